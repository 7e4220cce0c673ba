/*
 * Draws a lazy-list item by calling showGroupCard with the captured Group and flag. Its click
 * callback is an ActionWrapper(26, group, selected), obtained from composer.K and replaced through
 * composer.f0 when needed.
 */
package app.ui2;

import app.dispatch.ActionWrapper;
import app.sync2.Group;

public final class ItemContent implements f8.f_2 {
    public final Group $state;
    public final boolean $vigente;
    public final v0.x0_2 $selected$delegate;

    public ItemContent(Group group, boolean z, v0.x0_2 mutableState) {
        this.$state = group;
        this.$vigente = z;
        this.$selected$delegate = mutableState;
    }

    @Override
    public final Object d(Object $this$item, Object p1, Object p2) {
        androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) $this$item;
        v0.r_2 composer = (v0.r_2) p1;
        int $dirty = ((Number) p2).intValue();
        g8.k_2.e(itemScope, "$this$item");
        // The body runs only when N returns true. Its second argument is false only when bit 4 of
        // $dirty is set and bit 0 is clear: $dirty 16 gives 16 & 17 = 16, so false, while 17 or 0
        // give true.
        if (composer.N($dirty & 1, ($dirty & 17) != 16)) {
            v0.x0_2 selected = this.$selected$delegate;
            boolean changed = composer.f(selected);
            Group state = this.$state;
            boolean invalid = changed | composer.h(state);
            Object onClick = composer.K();
            // A new ActionWrapper is built when f reports true for the selected state, h reports
            // true for the group, or K returns v0.n_2.a; otherwise the object K returned is passed
            // on as is.
            if (invalid || onClick == v0.n_2.a) {
                onClick = new ActionWrapper(26, state, selected);
                composer.f0(onClick);
            }
            SubmissionScreensKt.showGroupCard(
                state,
                this.$vigente,
                (f8.a_2) onClick,
                composer,
                0
            );
        } else {
            composer.Q();
        }
        return r7.y_2.a;
    }
}
