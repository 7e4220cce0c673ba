/*
 * Keeps the latest anchor coordinates in observable state and installs a kind-0 pointer handler at
 * construction. AnchorOffsetProvider reads that anchor state.
 */
package app.ui;

import app.coroutine.f0_2;
import app.coroutine.m0_2;
import app.coroutine.o_2;

import g2.g1_2;
import g2.k_2;
import g2.m_2;
import g2.p_2;

import o0.l0_2;

import v0.f1_2;
import v0.t0_2;

/** Tracks the anchor's placed coordinates and installs the context-menu pointer-input handler. */
public final class ContextMenuStateNode extends m_2 implements k_2, p_2 {
    public l0_2 popupState;
    public final f1_2 anchorState;

    public ContextMenuStateNode(l0_2 popupState) {
        this.popupState = popupState;
        // Starts with no anchor, so positioning fails until D runs once.
        this.anchorState = new f1_2(null, t0_2.d);
        // Kind 0 makes the handler try to show the context menu on this node.
        PointerInputHandler handler = new PointerInputHandler(this, 0);
        o_2 pointerDefault = f0_2.a;
        this.F0(new m0_2(null, null, handler));
    }

    @Override
    public final void D(g1_2 coordinates) {
        anchorState.setValue(coordinates);
    }
}
