/*
 * Supplies one of two labels for a FormEntity through e: kind 0 passes the form title to w6_2.b,
 * and any other kind passes updatedAt formatted by UiHelpers.formatTimestamp, joined by p.r_2.m
 * with " · versión " and the form version.
 */
package app.ui2;

import app.store.FormEntity;
import s0.w6_2;

public final class AppInfoLabel implements f8.e_2 {
    public final int kind;
    public final FormEntity form;

    public AppInfoLabel(FormEntity form, int kind) {
        this.kind = kind;
        this.form = form;
    }

    @Override
    public final Object e(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    v0.r_2 composer = (v0.r_2) o;
                    int changed = ((Number) o1).intValue();
                    // The second argument is false only when the low two bits of changed are
                    // exactly 2; e.g. changed 2 passes false and leads to composer.Q, while
                    // changed 3 passes true.
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        w6_2.b(this.form.title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                262142);
                    } else {
                        composer.Q();
                    }
                    return r7.y_2.a;
                }
            default:
                {
                    v0.r_2 composer = (v0.r_2) o;
                    int changed = ((Number) o1).intValue();
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        FormEntity form = this.form;
                        w6_2.b(p.r_2.m(UiHelpers.formatTimestamp(form.updatedAt), " \u00b7 versi\u00f3n ", form.version),
                                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.Q();
                    }
                    return r7.y_2.a;
                }
        }
    }
}
