/*
 * On each global layout pass of the given view, re-reads that view's insets and stores a
 * visibility flag in the shared state holder that readers observe.
 */
package app.ui2;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ImeVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final v0.x0_2 visibleState;

    public ImeVisibilityListener(View view, v0.x0_2 visibleState) {
        this.view = view;
        this.visibleState = visibleState;
    }

    @Override
    public final void onGlobalLayout() {
        int i = r3.o_2.a;
        // A null insets result publishes false instead of throwing.
        r3.n0_2 insets = r3.k_2.a(this.view);
        // Publishes whether insets of type 8 are currently visible.
        this.visibleState.setValue(insets != null && insets.a.p(8));
    }
}
