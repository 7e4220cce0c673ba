/*
 * Passes "Abierto" when open is true, or "Cerrado" otherwise, to the a method of the object held
 * as stateDescription, for an o2.k_2 semantics receiver.
 */
package app.ui2;

public final class OpenStateSemantics implements f8.c_2 {
    public final int kind;
    public final boolean open;

    public OpenStateSemantics(int type, boolean param1) {
        this.kind = type;
        this.open = param1;
    }

    @Override
    public final Object f(Object p1) {
        String str;
        o2.k_2 receiver = (o2.k_2) p1;
        // Kind 0 only sets the string; every other kind first calls o2.v_2.b on the receiver and
        // then sets the same string.
        if (this.kind == 0) {
            g8.k_2.e(receiver, "$this$semantics");
            str = this.open ? "Abierto" : "Cerrado";
            m8.e_2[] properties = o2.v_2.a;
            o2.w_2 stateDescription = o2.t_2.b;
            m8.e_2 property = o2.v_2.a[0];
            stateDescription.a(receiver, str);
            return r7.y_2.a;
        }
        g8.k_2.e(receiver, "$this$semantics");
        o2.v_2.b(receiver);
        str = this.open ? "Abierto" : "Cerrado";
        o2.w_2 stateDescription = o2.t_2.b;
        m8.e_2 property = o2.v_2.a[0];
        stateDescription.a(receiver, str);
        return r7.y_2.a;
    }
}
