/*
 * Supplies four composable bodies, and each passes a click action built from the shared state
 * holder to u5_2.f or u5_2.i, along with a ScreensKt content lambda. The branches differ only in
 * the number given to app.dispatch.StateAction (9, 8, 16 or 18), the content lambda, and which of
 * the two calls is made.
 */
package app.ui2;

import s0.u5_2;

public final class ScreenLambda implements f8.e_2 {
    // Picks which of the merged lambda bodies runs.
    public final int classId;
    public final v0.x0_2 state;

    public ScreenLambda(v0.x0_2 mutableState, int classId) {
        this.classId = classId;
        this.state = mutableState;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                v0.r_2 composer = (v0.r_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // The body runs only when composer.N returns true; otherwise composer.Q runs. For
                // the second argument, intValue 2 gives 2 & 3 = 2 and so false, while 0, 1 or 3
                // gives true.
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    Object remembered = composer.K();
                    Object emptyComposerMarker = v0.n_2.a;
                    // The StateAction is created only when composer.K yields the marker v0.n_2.a.
                    // It is then saved with composer.f0, so later calls reuse it.
                    if (remembered == emptyComposerMarker) {
                        remembered = new app.dispatch.StateAction(this.state, 9);
                        composer.f0(remembered);
                    }
                    // Case 0 alone uses u5_2.f, with flags 1572870 and 62; the other three call
                    // u5_2.i with 805306374 and 510.
                    u5_2.f((f8.a_2) remembered, null, false, null, null, ScreensKt.lambda$1038979516, composer, 1572870, 62);
                } else {
                    composer.Q();
                }
                return r7.y_2.a;
            case 1:
                v0.r_2 composer2 = (v0.r_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.N(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Object remembered2 = composer2.K();
                    Object emptyComposerMarker2 = v0.n_2.a;
                    if (remembered2 == emptyComposerMarker2) {
                        // Same pattern as case 0, with selector 8 and the content
                        // ScreensKt.lambda$1371384589.
                        remembered2 = new app.dispatch.StateAction(this.state, 8);
                        composer2.f0(remembered2);
                    }
                    u5_2.i((f8.a_2) remembered2, null, false, null, null, null, ScreensKt.lambda$1371384589, composer2, 805306374, 510);
                } else {
                    composer2.Q();
                }
                return r7.y_2.a;
            case 2:
                v0.r_2 composer3 = (v0.r_2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.N(intValue3 & 1, (intValue3 & 3) != 2)) {
                    Object remembered3 = composer3.K();
                    Object emptyComposerMarker3 = v0.n_2.a;
                    if (remembered3 == emptyComposerMarker3) {
                        remembered3 = new app.dispatch.StateAction(this.state, 16);
                        composer3.f0(remembered3);
                    }
                    u5_2.i((f8.a_2) remembered3, null, false, null, null, null, ScreensKt.lambda$2028505123, composer3, 805306374, 510);
                } else {
                    composer3.Q();
                }
                return r7.y_2.a;
            default:
                v0.r_2 composer4 = (v0.r_2) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.N(intValue4 & 1, (intValue4 & 3) != 2)) {
                    Object remembered4 = composer4.K();
                    Object emptyComposerMarker4 = v0.n_2.a;
                    if (remembered4 == emptyComposerMarker4) {
                        remembered4 = new app.dispatch.StateAction(this.state, 18);
                        composer4.f0(remembered4);
                    }
                    u5_2.i((f8.a_2) remembered4, null, false, null, null, null, ScreensKt.lambda$56269675, composer4, 805306374, 510);
                } else {
                    composer4.Q();
                }
                return r7.y_2.a;
        }
    }
}
