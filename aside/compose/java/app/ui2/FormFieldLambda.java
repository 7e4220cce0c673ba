/*
 * Holds the arguments of one composable call so it can be replayed with a v0.r_2 as first
 * argument. Variant 0 casts the four Object fields to a String, an action and two two-argument
 * callbacks, then calls FormCaptureKt.ActionCard. Any other variant casts them to h1.p_2, o1.k0_2,
 * s0.e0_2 and s0.f0_2 and calls u5_2.c. Both pass body and index unchanged.
 */
package app.ui2;

import s0.u5_2;

public final class FormFieldLambda implements f8.e_2 {
    /**
     * These four fields hold differently typed values for each variant, so pairing a variant with
     * the wrong values fails with ClassCastException in e.
     */
    public final Object title;
    public final Object onConfirm;
    public final Object header;
    public final Object content;
    public final d1.e_2 body;
    public final int changed;
    public final int index;
    public final int variant;

    public FormFieldLambda(Object title, Object onConfirm, Object header, Object content, d1.e_2 body, int changed, int index, int variant) {
        this.variant = variant;
        this.title = title;
        this.onConfirm = onConfirm;
        this.header = header;
        this.content = content;
        this.body = body;
        this.changed = changed;
        this.index = index;
    }

    @Override
    public final Object e(Object first, Object second) {
        switch (variant) {
            case 0:
                {
                    String title = (String) this.title;
                    f8.a_2 onConfirm = (f8.a_2) this.onConfirm;
                    f8.e_2 header = (f8.e_2) this.header;
                    f8.e_2 content = (f8.e_2) this.content;
                    v0.r_2 composer = (v0.r_2) first;
                    ((Integer) second).getClass();
                    // Bit 0 is forced on in the stored changed value before C is applied; for
                    // example, changed 6 becomes 7.
                    int flags = v0.b_2.C(changed | 1);
                    FormCaptureKt.ActionCard(title, onConfirm, header, content, body, composer, flags, index);
                    break;
                }
            default:
                {
                    h1.p_2 title = (h1.p_2) this.title;
                    o1.k0_2 onConfirm = (o1.k0_2) this.onConfirm;
                    s0.e0_2 header = (s0.e0_2) this.header;
                    s0.f0_2 content = (s0.f0_2) this.content;
                    v0.r_2 composer = (v0.r_2) first;
                    ((Integer) second).getClass();
                    int flags = v0.b_2.C(changed | 1);
                    u5_2.c(title, onConfirm, header, content, body, composer, flags, index);
                    break;
                }
        }
        return r7.y_2.a;
    }
}
