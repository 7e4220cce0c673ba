/*
 * Bridges a two-argument callback to ScreensKt.UnitScreen, forwarding the stored label,
 * description, confirm action and select callback together with the v0.r_2 first argument. All
 * three switch branches are identical, so the variant never changes the output. The incoming
 * Integer is only cast and dereferenced, and its value is replaced by flags from v0.b_2.C(1).
 */
package app.ui2;

public final class ComposeActionLambda implements f8.e_2 {
    public final String label;
    public final String description;
    public final f8.a_2 onConfirm;
    public final f8.c_2 onSelect;
    public final int variant;

    /**
     * The fifth parameter is discarded and variant comes last, so argument order differs from
     * field order.
     */
    public ComposeActionLambda(String label, String description, f8.a_2 onConfirm, f8.c_2 onSelect, int unused, int variant) {
        this.variant = variant;
        this.label = label;
        this.description = description;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
    }

    @Override
    public final Object e(Object first, Object second) {
        switch (variant) {
            case 0:
                {
                    v0.r_2 composer = (v0.r_2) first;
                    ((Integer) second).getClass();
                    int flags = v0.b_2.C(1);
                    ScreensKt.UnitScreen(label, description, onConfirm, onSelect, composer, flags);
                    break;
                }
            case 1:
                {
                    v0.r_2 composer = (v0.r_2) first;
                    ((Integer) second).getClass();
                    int flags = v0.b_2.C(1);
                    ScreensKt.UnitScreen(label, description, onConfirm, onSelect, composer, flags);
                    break;
                }
            default:
                {
                    v0.r_2 composer = (v0.r_2) first;
                    ((Integer) second).getClass();
                    int flags = v0.b_2.C(1);
                    ScreensKt.UnitScreen(label, description, onConfirm, onSelect, composer, flags);
                    break;
                }
        }
        return r7.y_2.a;
    }
}
