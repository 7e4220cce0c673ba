/*
 * Wraps a receiver, held in the inherited field a, as a no-argument action that casts it to e4.u_2
 * and calls c(). Every mode, including unknown ones, does the same thing and returns r7.y_2.a, so
 * mode only tells instances apart.
 */
package app.ui2;

public final class FlushAction extends g8.a_2 implements f8.a_2 {
    public final int mode;

    public FlushAction(int arity, Object receiver, Class klass, String name, String signature, int flags, int mode) {
        // The superclass takes the arguments in a different order from this constructor: flags
        // comes before klass and receiver.
        super(arity, flags, klass, receiver, name, signature);
        this.mode = mode;
    }

    @Override
    public final Object a() {
        switch (mode) {
            case 0:
                ((e4.u_2) a).c();
                return r7.y_2.a;
            case 1:
                ((e4.u_2) a).c();
                return r7.y_2.a;
            case 2:
                ((e4.u_2) a).c();
                return r7.y_2.a;
            case 3:
                ((e4.u_2) a).c();
                return r7.y_2.a;
            case 4:
                ((e4.u_2) a).c();
                return r7.y_2.a;
            case 5:
                ((e4.u_2) a).c();
                return r7.y_2.a;
            case 6:
                ((e4.u_2) a).c();
                return r7.y_2.a;
            case 7:
                ((e4.u_2) a).c();
                return r7.y_2.a;
            default:
                ((e4.u_2) a).c();
                return r7.y_2.a;
        }
    }
}
