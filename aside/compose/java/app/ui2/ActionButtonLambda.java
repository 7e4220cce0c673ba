/*
 * Adapts one stored content action and a variant number to a two-argument callback whose first
 * argument is cast to v0.r_2 and whose second is cast to an Integer of flags. Variant 0 passes the
 * content to u5_2.f only when it is non-null. Variant 1 passes it to u5_2.i. Variant 2 calls
 * ScreensKt.ProfileScreen, and every other variant calls ScreensKt.NoticesScreen. Each path
 * returns r7.y_2.a.
 */
package app.ui2;

import s0.u5_2;

public final class ActionButtonLambda implements f8.e_2 {
    public final int variant;
    public final f8.a_2 content;

    /**
     * The first argument is ignored, so both constructors fill the same two fields.
     */
    public ActionButtonLambda(int unused, int variant, f8.a_2 content) {
        this.variant = variant;
        this.content = content;
    }

    public ActionButtonLambda(int variant, f8.a_2 content) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object e(Object first, Object second) {
        switch (variant) {
            case 0:
                {
                    v0.r_2 composer = (v0.r_2) first;
                    int intValue = (Integer) second;
                    // N gets bit 0 of the flags and whether bits 0–1 differ from 2: flags 2 give
                    // false for the second argument and flags 3 give true. When N returns false,
                    // only Q runs and nothing is rendered.
                    if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                        f8.a_2 content = this.content;
                        // A null content still makes a V call, with a different constant, so both
                        // branches reach the shared p(false) that follows.
                        if (content != null) {
                            composer.V(547103345);
                            u5_2.f(content, null, false, null, null, ScreensKt.lambdaSlot26, composer, 1572864, 62);
                        } else {
                            composer.V(543257268);
                        }
                        composer.p(false);
                    } else {
                        composer.Q();
                    }
                    return r7.y_2.a;
                }
            case 1:
                {
                    v0.r_2 composer = (v0.r_2) first;
                    int intValue = (Integer) second;
                    if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                        d1.e_2 lambda = ScreensKt.lambdaSlot28;
                        // Unlike variant 0, the content goes to u5_2.i without a null check.
                        u5_2.i(this.content, null, false, null, null, null, lambda, composer, 805306368, 510);
                    } else {
                        composer.Q();
                    }
                    return r7.y_2.a;
                }
            case 2:
                {
                    v0.r_2 composer = (v0.r_2) first;
                    ((Integer) second).getClass();
                    // The second argument was only cast and dereferenced through getClass, which
                    // throws on null. The screen's flags come from C(1), not from that argument's
                    // value.
                    int flags = v0.b_2.C(1);
                    ScreensKt.ProfileScreen(this.content, composer, flags);
                    break;
                }
            default:
                {
                    v0.r_2 composer = (v0.r_2) first;
                    ((Integer) second).getClass();
                    int flags = v0.b_2.C(1);
                    ScreensKt.NoticesScreen(this.content, composer, flags);
                    break;
                }
        }
        return r7.y_2.a;
    }
}
