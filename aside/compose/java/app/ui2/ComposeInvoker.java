/*
 * Adapts a two-argument callback to a call of FormScreens.l. The first argument is cast to the
 * composer type, and the stored question, list and callback are passed along with the value of
 * v0.b_2.C(9). Both kind branches make the same call, and the second argument is never read.
 */
package app.ui2;

import java.util.List;

public final class ComposeInvoker implements f8.e_2 {
    public final int kind;
    public final app.form.Question owner;
    public final List items;
    public final f8.c_2 next;

    public ComposeInvoker(app.form.Question question, List list, f8.c_2 callback, int i, int kind) {
        this.kind = kind;
        this.owner = question;
        this.items = list;
        this.next = callback;
    }

    @Override
    public final Object e(Object p0, Object p1) {
        int kind = this.kind;
        v0.r_2 composer = (v0.r_2) p0;
        switch (kind) {
            case 0: {
                int changed = v0.b_2.C(9);
                FormScreens.l(this.owner, this.items, this.next, composer, changed);
                break;
            }
            default: {
                int changed = v0.b_2.C(9);
                FormScreens.l(this.owner, this.items, this.next, composer, changed);
                break;
            }
        }
        return r7.y_2.a;
    }
}
