/*
 * Gives the context menu position as an offset relative to the anchor coordinates that
 * contextMenuState records. The anchor must be placed before any position is asked for.
 */
package app.ui;

import e2.w_2;

import n5.u0_2;

/**
 * Places the context menu at [anchorOffset] within the anchor coordinates
 * held by [contextMenuState].
 */
public final class AnchorOffsetProvider implements k0.e_2 {
    public final ContextMenuStateNode contextMenuState;
    public final long anchorOffset;

    public AnchorOffsetProvider(ContextMenuStateNode contextMenuState, long anchorOffset) {
        this.contextMenuState = contextMenuState;
        this.anchorOffset = anchorOffset;
    }

    @Override
    public final long n(w_2 coordinates) {
        // The anchor stays null until ContextMenuStateNode.D stores coordinates.
        w_2 anchor = (w_2) contextMenuState.anchorState.getValue();
        if (anchor != null) {
            return coordinates.P(anchor, anchorOffset);
        }
        // With no anchor there is no position to return, so after reporting the message the method
        // throws instead of returning a value.
        u.b_2.d("Tried to open context menu before the anchor was placed.");
        throw new m2.e_2();
    }

    @Override
    public final g0.c_2 k0() {
        return u0_2.l(contextMenuState);
    }

    @Override
    public final n1.c_2 Y(w_2 coordinates) {
        // Pairs n's position with 0L.
        return ta.d_2.c(n(coordinates), 0L);
    }
}
