/*
 * A single composable class whose kind field selects what it draws from text. Kind 0 draws the
 * phone-linking screen, 1 draws text with a modifier built around a stored SemanticsAction, and 2
 * or any unlisted kind draws plain text. Kind 3 draws the app theme wrapping a kind 4 instance,
 * and kind 4 draws the server status check.
 */
package app.ui2;

import org.lordalix.mobile_app.ui.MainActivity;
import s0.w6_2;
import theme.Theme;

public final class ScreenContent2 implements f8.e_2 {
    public final int kind;

    public final String text;

    public ScreenContent2(String text, int kind) {
        this.kind = kind;

        this.text = text;
    }

    /**
     * Behaves the same as the two-argument constructor; the byte only gives a distinct signature
     * and is ignored.
     */
    public ScreenContent2(String text, int anInt, byte ignored) {
        this.kind = anInt;

        this.text = text;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        r7.y_2 unitResult = r7.y_2.a;

        switch (this.kind) {
            case 0: {
                v0.r_2 composer = (v0.r_2) composerArg;

                // Passes v0.b_2.C(1) instead of the incoming changed value, which kind 0 never
                // reads.
                PairingScreensKt.LinkPhoneScreen(this.text, composer, v0.b_2.C(1));

                return unitResult;
            } case 1: {
                v0.r_2 composer = (v0.r_2) composerArg;
                int changed = (Integer) changedArg;

                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    Object objK = composer.K();

                    // The SemanticsAction is built only when the slot read back equals v0.n_2.a;
                    // otherwise the stored instance is reused.
                    if (objK == v0.n_2.a) {
                        objK = new SemanticsAction(15);
                        composer.f0(objK);
                    }

                    h1.p_2 modifier = o2.m_2.b(h1.m_2.a, false, (f8.c_2) objK);

                    w6_2.b(this.text, modifier, 0L, 0L, null, 0L, null, 0L, 2, false, 2, 0, null, composer, 0, 24960, 241660);
                } else {
                    composer.Q();
                }

                return unitResult;
            } case 2: {
                v0.r_2 composer = (v0.r_2) composerArg;
                int changed = (Integer) changedArg;

                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    w6_2.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.Q();
                }

                return unitResult;
            } case 3: {
                v0.r_2 composer = (v0.r_2) composerArg;
                int changed = (Integer) changedArg;
                int value = MainActivity.initFlag;

                if (composer.N(1 & changed, (changed & 3) != 2)) {
                    // Nests a new kind 4 instance with the same text inside AppTheme, so the
                    // status check is drawn under the app theme.
                    Theme.AppTheme(d1.k_2.d(405495126, new ScreenContent2(text, 4, (byte) 0), composer), composer, 6);
                } else {
                    composer.Q();
                }

                return unitResult;
            } case 4: {
                v0.r_2 composer = (v0.r_2) composerArg;
                int changed = (Integer) changedArg;
                int value = MainActivity.initFlag;

                if (composer.N(1 & changed, (changed & 3) != 2)) {
                    ScreensKt.ServerStatusCheck(text, null, composer, 0);
                } else {
                    composer.Q();
                }

                return unitResult;
            } default: {
                v0.r_2 composer = (v0.r_2) composerArg;
                int changed = (Integer) changedArg;

                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    w6_2.b(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.Q();
                }

                return unitResult;
            }
        }
    }
}
