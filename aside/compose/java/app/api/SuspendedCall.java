package app.api;

/**
 * Continuation of a suspending call on an ApiClient.
 */
public final class SuspendedCall extends x7.c_2 {
    public f6.a_2 sink;
    public boolean resumed;
    public Object lastValue;
    /**
     * OR-ing in the sign bit keeps the low bits; for example, label 2 becomes 0x80000002.
     */
    public int label;
    public final ApiClient owner;

    public SuspendedCall(ApiClient owner, x7.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the result and re-enters the suspended call.
     */
    @Override
    public final Object r(Object result) {
        // The result is stored before re-entering, so it is already in place when execute runs.
        lastValue = result;
        // The sign bit marks a resumption.
        label = label | 0x80000000;
        return owner.execute(null, false, this);
    }
}
