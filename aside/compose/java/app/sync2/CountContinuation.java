/*
 * Stores a label and a result for CaptureRepository.hasCapture. r sets the sign bit of label and
 * calls hasCapture again with null and this object.
 */
package app.sync2;

public final class CountContinuation extends x7.c_2 {

    public java.lang.Object result;
    public int label;
    public final CaptureRepository repository;

    public CountContinuation(CaptureRepository repository, x7.c_2 $completion) {
        super($completion);
        this.repository = repository;
    }

    public final java.lang.Object r(java.lang.Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.hasCapture(null, this);
    }

}
