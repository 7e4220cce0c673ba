/*
 * Stores a result and a label for NoticesRepository.refreshRound. r sets the sign bit of label and
 * calls refreshRound again with only this object.
 */
package app.sync2;

public final class RoundContinuation extends x7.c_2 {

    public java.lang.Object result;
    public int label;
    public final NoticesRepository repository;

    public RoundContinuation(NoticesRepository repository, x7.c_2 $completion) {
        super($completion);
        this.repository = repository;
    }

    public final java.lang.Object r(java.lang.Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.refreshRound(this);
    }

}
