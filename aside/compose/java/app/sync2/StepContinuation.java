/*
 * Holds the label and the received value for SyncRepository.callIgnoringNotFound. r calls that
 * method again with two nulls and itself.
 */
package app.sync2;

public final class StepContinuation extends x7.c_2 {

    public final SyncRepository repository;
    public Object result;
    public Object value;
    public int label;

    public StepContinuation(SyncRepository syncRepository, x7.c_2 continuation) {
        super(continuation);
        this.repository = syncRepository;
    }

    public final Object r(Object obj) {
        // The received value goes into value, not into result, which r leaves untouched.
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.callIgnoringNotFound(null, null, this);
    }
}
