/*
 * Bundles nine parameterless actions behind one f8.a_2, picked by kind, each using up to three
 * captured values whose types depend on that kind. The actions compute a bring-into-view
 * rectangle, drain settled requesters, confirm a picked date, submit a pairing request,
 * conditionally act on a d7_2 and clear a visible flag, clear a flag and then hand off work, swap
 * composer state, assemble visible and prefetched items, and build a list item provider. Callers
 * must pass first, second and third in the order the chosen branch casts them, or a
 * ClassCastException follows.
 */
package app.scroll;

import app.api.RequestTask;

import app.container.AppContainer;

import app.coroutine.LambdaContinuation;
import app.coroutine.ScopeAccessor;

import app.ui2.FormViewModel;
import app.ui2.PairingViewModel;

import d3.l_2;

import g2.g1_2;

import java.util.NoSuchElementException;

import app.trie.z_2;

import n5.u0_2;

import r.b2_2;

import r7.y_2;

import r8.v_2;
import r8.x_2;

import s0.d7_2;
import s0.f3_2;

import v0.e0_2;
import v0.r_2;
import v0.w0_2;
import v0.x0_2;
import v0.x1_2;

import w0.j0_2;

import x.w_2;

import x5.n_2;

public final class DispatchTask implements f8.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind must match a case in a; any value outside 0 to 7 reaches the default branch.
     */
    public DispatchTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public DispatchTask(r_2 composer, w0.a_2 newSnapshot, x1_2 newProvider, w0_2 applier) {
        this.kind = 6;
        this.first = composer;
        this.second = newSnapshot;
        this.third = newProvider;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                IntoViewRequesterNode node = (IntoViewRequesterNode) first;
                g1_2 measurable = (g1_2) second;
                ScopeAccessor parentBase = (ScopeAccessor) third;
                // When resolveTarget yields null, the action returns null and the requester is
                // never consulted.
                n1.c_2 target = IntoViewRequesterNode.resolveTarget(node, measurable, parentBase);
                if (target != null) {
                    r.h_2 requesterNode = node.viewRequester;
                    if (l_2.a(requesterNode.B, 0L)) {
                        // The message is reported, but the target is still computed with the
                        // current B.
                        u.b_2.c("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // flips the sign of both packed offset components
                    return target.h(requesterNode.J0(target, requesterNode.B) ^ 0x8000000080000000L);
                }
                return null;
            }
            case 4: {
                r.h_2 node = (r.h_2) first;
                b2_2 calculated = (b2_2) second;
                r.d_2 request = (r.d_2) third;
                r.a_2 requesters = node.x;
                // Pops requesters from the end of node.x, completing each with unit, until the
                // vector empties or the last one has non-null coordinates for which H0 returns
                // false.
                while (true) {
                    x0.b_2 v = requesters.a;
                    if (v.d == 0) break;
                    if (v.d == 0) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    n1.c_2 coords = (n1.c_2) ((r.g_2) v.a[v.d - 1]).a_3.a();
                    if (coords != null && !node.H0(coords, node.B)) break;
                    ((r.g_2) requesters.a.k(requesters.a.d - 1)).b.i(y_2.a);
                }
                // z is cleared only once a parent exists and H0 accepts it with B.
                if (node.z) {
                    n1.c_2 parent = node.G0();
                    if (parent != null && node.H0(parent, node.B)) {
                        node.z = false;
                    }
                }
                // The result goes into calculated.e for the caller to read; the action itself
                // returns unit.
                calculated.e = r.h_2.F0(node, request);
                return y_2.a;
            }
            case 2: {
                // converts the picked UTC millis to a date string, then clears the open flag
                f3_2 state = (f3_2) first;
                f8.c_2 onChange = (f8.c_2) second;
                x0_2 open = (x0_2) third;
                Number millis = state.b();
                if (millis != null) {
                    java.time.LocalDate date = java.time.Instant.ofEpochMilli(millis.longValue()).atZone(java.time.ZoneOffset.UTC).toLocalDate();
                    onChange.f(date.format(FormViewModel.DATE_FORMAT));
                }
                open.setValue(false);
                return y_2.a;
            }
            case 1: {
                PairingViewModel host = (PairingViewModel) first;
                x0_2 server = (x0_2) second;
                x0_2 code = (x0_2) third;
                // Both holders are read at call time, so the submitted server and code are the
                // latest values, not those at capture.
                host.submit(new RequestTask(host,
                        (String) server.getValue(),
                        (String) code.getValue(), null, 3));
                return y_2.a;
            }
            case 5: {
                d7_2 dismiss = (d7_2) first;
                v_2 scope = (v_2) second;
                x0_2 visible = (x0_2) third;
                // When dismiss.b() is false, nothing happens and visible keeps its value.
                if (dismiss.b()) {
                    x_2.v(scope, null, null, new g3.a_2(dismiss, null, 4), 3);
                    visible.setValue(false);
                }
                return y_2.a;
            }
            case 3: {
                v_2 scope = (v_2) first;
                x0_2 showState = (x0_2) second;
                AppContainer container = (AppContainer) third;
                // The flag is cleared first, so it is already false when x_2.v receives the work.
                showState.setValue(false);
                x_2.v(scope, null, null, new LambdaContinuation(container, null, 8), 3);
                return y_2.a;
            }
            case 6: {
                // swaps in the given changes and locals, restoring each on the way out
                r_2 composer = (r_2) first;
                w0.a_2 newSnapshot = (w0.a_2) second;
                x1_2 newProvider = (x1_2) third;
                w0.b_2 stats = composer.M;
                w0.a_2 prevSnapshot = stats.b;
                // Each try restores what it replaced in its finally, innermost first: stats.e,
                // then G, o and v, then stats.b, so an exception at any depth still leaves the
                // composer as it was.
                try {
                    stats.b = newSnapshot;
                    x1_2 prevProvider = composer.G;
                    int[] prevSlots = composer.o;
                    z_2 prevTxLog = composer.v;
                    composer.o = null;
                    composer.v = null;
                    try {
                        composer.G = newProvider;
                        boolean prevTick = stats.e;
                        try {
                            stats.e = false;
                            throw null;
                        } finally {
                            stats.e = prevTick;
                        }
                    } finally {
                        composer.G = prevProvider;
                        composer.o = prevSlots;
                        composer.v = prevTxLog;
                    }
                } finally {
                    stats.b = prevSnapshot;
                }
            }
            case 7: {
                v0.a_2 keyIndexMap = (v0.a_2) first;
                v0.b2_2 state = (v0.b2_2) second;
                j0_2 itemProvider = (j0_2) third;
                // With a key map, the state is moved by the difference between the key's line and
                // t; for example, c returning 12 with t at 10 calls a(2).
                if (keyIndexMap != null) {
                    int lineIndex = state.c(keyIndexMap);
                    int scrollOffset = state.t;
                    state.a(lineIndex - scrollOffset);
                }
                java.util.List<g1.b_2> visibleItems = u0_2.h(state, null, state.t, null);
                g1.b_2 visible0 = (g1.b_2) s7.l_2.z0(visibleItems);
                // The anchor is field a of the item z0 picks from the visible list, or null when
                // z0 gives null.
                Integer anchorIdx = visible0 != null ? visible0.a : null;
                java.util.List<g1.b_2> prefetched = itemProvider.c(anchorIdx);
                // The list is rebuilt only when there is an anchor and the prefetch list is
                // non-empty: r0 and q0 act on it, and C0 joins a list from n_2.Z wrapping a new
                // g1.b_2 for the anchor with the rest.
                if (anchorIdx != null && !prefetched.isEmpty()) {
                    s7.l_2.r0(prefetched);
                    java.util.List<g1.b_2> rest = s7.l_2.q0(prefetched);
                    prefetched = s7.l_2.C0(
                            n_2.Z(new g1.b_2(null, anchorIdx)),
                            rest);
                }
                return s7.l_2.C0(visibleItems, prefetched);
            }
            default: {
                e0_2 contentState = (e0_2) first;
                w_2 listState = (w_2) second;
                x.d_2 scope = (x.d_2) third;
                // Content is read from contentState on every call, so each provider reflects the
                // latest content and its index map is rebuilt with it.
                x.i_2 content = (x.i_2) contentState.getValue();
                f1.z_2 indexMap = new f1.z_2((l8.d_2) listState.e.f.getValue(), content);
                return new x.k_2(listState, content, scope, indexMap);
            }
        }
    }
}
