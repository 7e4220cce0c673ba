/*
 * Holds the suspended state of CaptureRepository.createDraft, saving a CaptureEntity in L$0. r
 * stores the resumed value, sets the top bit of label and calls createDraft with three nulls and
 * this object.
 */
package app.sync2;

import app.store.CaptureEntity;

public final class UnitRepoContinuation extends x7.c_2 {
    public CaptureEntity L$0;
    public Object result;
    public int label;
    public final CaptureRepository this$0;

    public UnitRepoContinuation(CaptureRepository captureRepository, x7.c_2 completion) {
        super(completion);
        this.this$0 = captureRepository;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createDraft(null, null, null, this);
    }
}
