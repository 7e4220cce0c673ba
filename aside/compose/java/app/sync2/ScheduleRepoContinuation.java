/*
 * Holds the suspended state of UnitSync.drain, with two g8.v_2 locals and two ints. r stores the
 * resumed value, sets the top bit of label and calls drain again with null and this object.
 */
package app.sync2;

public final class ScheduleRepoContinuation extends x7.c_2 {
    public g8.v_2 L$0;
    public g8.v_2 L$1;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final UnitSync this$0;

    public ScheduleRepoContinuation(UnitSync unitSync, x7.c_2 completion) {
        super(completion);
        this.this$0 = unitSync;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.drain(null, this);
    }
}
