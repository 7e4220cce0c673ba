/*
 * Supplies three pieces of the sync screen from one state holder, whose value is read as a
 * different type per variant. Variant 0 treats it as a SyncState and shows an empty notice
 * followed by one OpenRoundRow per open round. Variant 1 hands two StateSlotContent lambdas to
 * s0.t_2.b. Any other variant treats it as a Number and shows one of two messages about unsent
 * forms. The value type must match the variant, or the cast in e fails.
 */
package app.ui2;

import java.util.Iterator;

import app.sync2.OpenRound;

import s0.i7_2;
import s0.j7_2;
import s0.w6_2;

public final class PendingRoundsContent implements f8.e_2 {
    public final int variant;
    public final v0.m2_2 state;

    public PendingRoundsContent(v0.m2_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object e(Object composerObject, Object changedObject) {
        switch (variant) {
            case 0:
                {
                    v0.r_2 composer = (v0.r_2) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        v0.m2_2 state = this.state;
                        // With no rounds, the notice is drawn in style k. Both branches open a
                        // group with their own key, p(false) closes it, and the loop below then
                        // runs zero times.
                        if (((SyncState) state.getValue()).rounds.isEmpty()) {
                            composer.V(482289890);
                            w6_2.b("No hay rondas abiertas hoy, o falta sincronizar.", null, 0L, 0L, null, 0L, null, 0L,
                                    0, false, 0, 0, ((i7_2) composer.j(j7_2.a)).k, composer, 6, 0, 131070);
                        } else {
                            composer.V(472391311);
                        }
                        composer.p(false);
                        // Rows are emitted in the iteration order of rounds.
                        Iterator iterator = ((SyncState) state.getValue()).rounds.iterator();
                        while (iterator.hasNext()) {
                            ScreensKt.OpenRoundRow((OpenRound) iterator.next(), composer, 0);
                        }
                    } else {
                        composer.Q();
                    }
                    return r7.y_2.a;
                }
            case 1:
                {
                    v0.r_2 composer = (v0.r_2) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        v0.m2_2 state = this.state;
                        // Each StateSlotContent is wrapped by d1.k_2.d with a fixed integer key,
                        // and both share this state; the middle argument is null.
                        s0.t_2.b(d1.k_2.d(-1777874460, new StateSlotContent(state, 0), composer), null,
                                d1.k_2.d(2117586406, new StateSlotContent(state, 1), composer), composer, 390);
                    } else {
                        composer.Q();
                    }
                    return r7.y_2.a;
                }
            default:
                {
                    v0.r_2 composer = (v0.r_2) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        v0.m2_2 state = this.state;
                        // A positive count such as 3 goes into the "Hay … formularios" sentence
                        // through p.r_2.c, while 0 or a negative count shows the relink message.
                        // The value is read and unboxed twice.
                        w6_2.b(((Number) state.getValue()).intValue() > 0
                                ? p.r_2.c(((Number) state.getValue()).intValue(), "Hay ",
                                " formularios sin enviar o por corregir. Se quedan en el tel\u00e9fono y se enviar\u00e1n cuando vuelva a vincularlo con su usuario.")
                                : "Para volver a usarlo deber\u00e1 vincularlo otra vez desde la web.", null, 0L, 0L,
                                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.Q();
                    }
                    return r7.y_2.a;
                }
        }
    }
}
