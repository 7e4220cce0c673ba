/*
 * A composable body with two modes, set by whichever constructor ran. Kind 0 shows u5_2.i with a
 * ClickHandler over the captured scope, container, capture, onDone and state. Kind 1 forwards five
 * content slots to i4_2.b. The fields are typed Object so both modes can share them, and each
 * branch casts them back. Kind and field contents must therefore stay paired exactly as the
 * constructors set them.
 */
package app.ui2;

import app.container.AppContainer;
import app.store.CaptureEntity;
import s0.i4_2;
import s0.u5_2;

public final class ScaffoldContent implements f8.e_2 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final r7.e_2 fourth;
    public final Object fifth;

    /**
     * Sets kind 1 and stores first to fifth in the order i4_2.b later receives them; third must be
     * a d1.e_2, because the default branch casts it to that type.
     */
    public ScaffoldContent(f8.e_2 first, f8.e_2 second, d1.e_2 third, f8.e_2 fourth, f8.e_2 fifth, int i) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public ScaffoldContent(r8.v_2 scope, AppContainer container, CaptureEntity capture, f8.a_2 onDone, v0.x0_2 state) {
        this.kind = 0;
        this.first = scope;
        this.second = container;
        this.third = capture;
        this.fourth = onDone;
        this.fifth = state;
    }

    @Override
    public final Object e(Object dispatcher, Object orig) {
        switch (this.kind) {
            case 0: {
                r8.v_2 scope = (r8.v_2) this.first;
                AppContainer container = (AppContainer) this.second;
                CaptureEntity capture = (CaptureEntity) this.third;
                f8.a_2 onDone = (f8.a_2) this.fourth;
                v0.x0_2 state = (v0.x0_2) this.fifth;
                v0.r_2 $composer = (v0.r_2) dispatcher;
                int $changed = ((Number) orig).intValue();
                // The body runs only when N returns true. Its second argument is false only when
                // the low two bits of $changed are binary 10: 2 & 3 = 2 gives false, while 0, 1 or
                // 3 give true.
                if ($composer.N($changed & 1, ($changed & 3) != 2)) {
                    // The handler is rebuilt when h reports true for scope or container, when f
                    // reports true for capture or onDone, or when K returns v0.n_2.a. state is
                    // passed to the handler but is not part of this check.
                    boolean value$iv$iv = $composer.h(scope)
                            | $composer.h(container)
                            | $composer.f(capture)
                            | $composer.f(onDone);
                    Object it$iv$iv = $composer.K();
                    if (value$iv$iv || it$iv$iv == v0.n_2.a) {
                        it$iv$iv = new ClickHandler(scope, state, container, capture, onDone, 2);
                        $composer.f0(it$iv$iv);
                    }

                    u5_2.i(
                        (f8.a_2) it$iv$iv,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ScreensKt.lambdaSlot48,
                        $composer,
                        0x30000000,
                        0x1fe);
                } else {
                    $composer.Q();
                }

                return r7.y_2.a;
            }
            default: {
                f8.e_2 first = (f8.e_2) this.first;
                f8.e_2 second = (f8.e_2) this.second;
                d1.e_2 third = (d1.e_2) this.third;
                f8.e_2 fourth = (f8.e_2) this.fourth;
                f8.e_2 fifth = (f8.e_2) this.fifth;
                v0.r_2 $composer = (v0.r_2) dispatcher;
                // Passes the five slots in stored order, with v0.b_2.C(385) as the last argument.
                i4_2.b(first, second, third, fourth, fifth, $composer, v0.b_2.C(385));
                return r7.y_2.a;
            }
        }
    }
}
