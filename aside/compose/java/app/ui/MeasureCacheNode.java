/*
 * Computes bounds through positionCalc and keeps the last result, returning it when the inherited
 * flag t is false. While attached, it registers itself in owner's b field and clears that field on
 * detach.
 */
package app.ui;

import app.scroll.a_2;

import app.coroutine.y_2;

import app.dispatch.e0_2;

import e2.w_2;

import g2.k_2;
import g2.m_2;

import o0.l0_2;
import o0.m0_2;

import r8.m1_2;

/**
 * Registers itself on [owner] while attached and caches the bounds computed by
 * [positionCalc]; while detached the last cached bounds are returned.
 */
public final class MeasureCacheNode extends m_2 implements k_2, k0.e_2 {
    public m1_2 anchorNode;
    public y_2 owner;
    public l0_2 menuState;
    public m0_2 menuProvider;
    public e0_2 positionCalc;
    public final v0.e0_2 cachedScope;
    public n1.c_2 cachedOffset;

    public MeasureCacheNode(y_2 owner, l0_2 menuState, m0_2 menuProvider, e0_2 initialPositionCalc) {
        this.owner = owner;
        this.menuState = menuState;
        this.menuProvider = menuProvider;
        this.positionCalc = initialPositionCalc;
        this.cachedScope = v0.b_2.n(new a_2(this, 19));
        // Starts from n1.c_2.e, so a read before any computation returns it.
        this.cachedOffset = n1.c_2.e;
    }

    @Override
    public final long n(w_2 coordinates) {
        // Takes its value from the bounds that Y returns.
        return this.Y(coordinates).c();
    }

    @Override
    public final n1.c_2 Y(w_2 coordinates) {
        // When t is false, positionCalc is skipped and the cached value returned.
        if (!t) {
            return this.cachedOffset;
        }
        Object bounds = this.positionCalc.f(coordinates);
        // Each fresh computation replaces the cache, so the next read with t false gets this
        // result.
        this.cachedOffset = (n1.c_2) bounds;
        return (n1.c_2) bounds;
    }

    @Override
    public final g0.c_2 k0() {
        return (g0.c_2) this.cachedScope.getValue();
    }

    @Override
    public final void x0() {
        // Registration assumes one node per owner, because a second attach would overwrite this
        // reference.
        this.owner.b = this;
    }

    @Override
    public final void y0() {
        this.owner.b = null;
    }
}
