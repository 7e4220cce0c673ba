/*
 * Holds the suspended state of CaptureSource.awaitCapture. r keeps the resumed value in result,
 * ORs Integer.MIN_VALUE into label without touching its low bits, and calls awaitCapture again.
 */
package app.sync2;

import app.capture.CaptureSource;

public final class CaptureRepoSuspendContinuation extends x7.c_2 {
    public Object result;
    public int label;
    public final CaptureSource this$0;

    public CaptureRepoSuspendContinuation(CaptureSource captureSource, x7.c_2 completion) {
        super(completion);
        this.this$0 = captureSource;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.awaitCapture(this);
    }
}
