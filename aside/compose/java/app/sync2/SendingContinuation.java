/*
 * Stores a result and a label for PendingSender.send. r sets the sign bit of label and calls send
 * again with null and this object.
 */
package app.sync2;

import app.frame.flow.PendingSender;

public final class SendingContinuation extends x7.c_2 {

    public java.lang.Object result;
    public int label;
    public final PendingSender sender;

    public SendingContinuation(PendingSender sender, v7.c_2 $completion) {
        super($completion);
        this.sender = sender;
    }

    public final java.lang.Object r(java.lang.Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.sender.send(null, this);
    }

}
