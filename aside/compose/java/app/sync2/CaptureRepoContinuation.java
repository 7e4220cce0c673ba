/*
 * Holds the suspended state of CaptureSource.loadCapture. r stores the resumed value, sets the top
 * bit of label and calls loadCapture again with null arguments and this object.
 */
package app.sync2;

import app.capture.CaptureSource;

public final class CaptureRepoContinuation extends x7.c_2 {
    public String L$0;
    public Object result;
    public int label;
    public final CaptureSource this$0;

    public CaptureRepoContinuation(CaptureSource captureSource, x7.c_2 completion) {
        super(completion);
        this.this$0 = captureSource;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadCapture(null, null, this);
    }
}
