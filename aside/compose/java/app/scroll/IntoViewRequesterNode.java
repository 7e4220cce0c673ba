/*
 * Tracks whether its layout has been placed and answers bring-into-view calls. r sets placed
 * whenever it is called. resolveTarget offsets the rectangle from parentBase by root.q(in,
 * false).c(). s0 wraps that work in a kind 0 DispatchTask inside a kind 0 DateLabelLambda and runs
 * it through r8.x_2.h.
 */
package app.scroll;

import app.coroutine.ScopeAccessor;

import e2.w_2;

import g2.f_2;
import g2.g1_2;
import g2.x_2;

import h1.o_2;

import l2.a_2;

import r7.y_2;

public final class IntoViewRequesterNode extends o_2 implements a_2, x_2 {

    public r.h_2 viewRequester;
    public boolean placed;

    /**
     * Returns null until this node is attached and placed, or when the
     * coordinates are detached or the provider yields no bounds.
     */
    public static final n1.c_2 resolveTarget(IntoViewRequesterNode node, g1_2 measurable, ScopeAccessor parentBase) {
        if (!node.t || !node.placed) {
            return null;
        }
        g1_2 root = f_2.w(node);
        g1_2 in = measurable.S0().t ? measurable : null;
        if (in == null) {
            return null;
        }
        n1.c_2 base = (n1.c_2) parentBase.a();
        if (base == null) {
            return null;
        }
        return base.h(root.q(in, false).c());
    }

    @Override
    public final void r(w_2 size) {
        placed = true;
    }

    @Override
    public final Object s0(g1_2 layoutCoordinates, ScopeAccessor localRect, x7.c_2 continuation) {
        DispatchTask onBounds = new DispatchTask(this, layoutCoordinates, localRect, 0);
        Object result = r8.x_2.h(new DateLabelLambda(
                this, layoutCoordinates, localRect, onBounds, null), continuation);
        // Passes the suspension marker through so the caller suspends; any other completion value
        // is replaced by unit.
        return result == w7.a_2.COROUTINE_SUSPENDED ? result : y_2.a;
    }

    @Override
    public final boolean u0() {
        return false;
    }
}
