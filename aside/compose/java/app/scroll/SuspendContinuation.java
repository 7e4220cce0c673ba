/*
 * Holds the saved locals of a suspended bringIntoView call and resumes it by storing the result,
 * setting the top bit of resultFlags and calling bringIntoView with itself.
 */
package app.scroll;

public final class SuspendContinuation extends x7.c_2 {
    public n1.c_2 savedBounds;
    public Object[] savedArray;
    public int savedIndex;
    public int savedSize;
    public Object result;
    public int resultFlags;
    public final IntoViewRequester owner;

    public SuspendContinuation(IntoViewRequester owner, x7.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        resultFlags |= 0x80000000;
        return owner.bringIntoView(null, this);
    }
}
