/*
 * Supplies the label text for two buttons as a three-argument callback. Variant 0 reads a
 * SelectionState from the shared state holder and any other variant reads a Boolean. Each draws
 * one text through w6_2.b, or calls Q on the composer instead when the flags check fails.
 */
package app.ui2;

import app.model.SelectionState;

import s0.w6_2;

public final class ButtonLabelContent implements f8.f_2 {
    public final int variant;
    /**
     * Holds a SelectionState for variant 0 and a Boolean for any other variant; a value of the
     * other type fails with ClassCastException in d.
     */
    public final v0.x0_2 state;

    public ButtonLabelContent(v0.x0_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object d(Object scopeObject, Object composerObject, Object changedObject) {
        switch (variant) {
            case 0:
                {
                    v.a1_2 scope = (v.a1_2) scopeObject;
                    v0.r_2 composer = (v0.r_2) composerObject;
                    int changed = (Integer) changedObject;
                    g8.k_2.e(scope, "$this$TextButton");
                    // The second argument is false only when bits 0 and 4 of changed read exactly
                    // 16: changed 16 gives 16 & 0x11 = 16, so false, while changed 17 gives 17, so
                    // true.
                    if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                        // Shows "Elegir" while selected is null and "Cambiar" once it is non-null.
                        w6_2.b(((SelectionState) state.getValue()).selected == null ? "Elegir" : "Cambiar", null, 0L,
                                0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.Q();
                    }
                    return r7.y_2.a;
                }
            default:
                {
                    v.a1_2 scope = (v.a1_2) scopeObject;
                    v0.r_2 composer = (v0.r_2) composerObject;
                    int changed = (Integer) changedObject;
                    g8.k_2.e(scope, "$this$Button");
                    if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                        // Unboxing a null Boolean here throws NullPointerException.
                        w6_2.b(((Boolean) state.getValue()).booleanValue() ? "Sincronizando\u2026" : "Sincronizar ahora",
                                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.Q();
                    }
                    return r7.y_2.a;
                }
        }
    }
}
