/*
 * Packs three unrelated one-argument callbacks into one class, and kind chooses which one runs.
 * Kind 0 fills a lazy list with a header, then one collapsible item per group, each followed by
 * that group's captures when expanded. Kind 1 fills a lazy list with twelve cells for each year of
 * a range. Kind 2 runs one frame of recomposition for the frame time it receives. Each constructor
 * sets kind and stores its arguments in the shared untyped fields, and f casts them back using the
 * same mapping, so a constructor and its case must be changed together.
 */
package app.ui2;

import android.os.Trace;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import s0.g6_2;

public final class ComposeBlock implements f8.c_2 {
    /**
     * Kind is fixed by the constructor that ran (0, 1 or 2), and it decides the meaning and
     * runtime type of every other field.
     */
    public final int kind;
    public final Iterable items;
    public final Object owner;
    public final Object list;
    public final Object left;
    public final Object right;
    public final Object extra;
    public final Object source;
    public final Object other;
    public final Object block;

    /**
     * Kind 0 setup: the filter goes into source, the set state of toggled group keys goes into
     * other, and the callback goes into block for the capture rows.
     */
    public ComposeBlock(f8.c_2 callback, List list, List list2, app.sync2.Filter filter, v0.x0_2 state, v0.x0_2 mutableState, v0.x0_2 mutableState2, v0.x0_2 mutableState3, v0.x0_2 mutableState4) {
        this.kind = 0;
        this.items = list;
        this.owner = state;
        this.list = list2;
        this.left = mutableState;
        this.right = mutableState2;
        this.extra = mutableState3;
        this.source = filter;
        this.other = mutableState4;
        this.block = callback;
    }

    /**
     * Kind 1 setup: the range goes into items, and the remaining date-picker values are only
     * handed on to the s0.v2_2 cell content.
     */
    public ComposeBlock(l8.d_2 range, t0.i_2 model, t0.l_2 month, f8.c_2 callback, t0.h_2 date, Long selection, s0.x1_2 formatter, g6_2 selectable, s0.q1_2 colors) {
        this.kind = 1;
        this.items = range;
        this.list = model;
        this.owner = month;
        this.block = callback;
        this.left = date;
        this.right = selection;
        this.extra = formatter;
        this.other = selectable;
        this.source = colors;
    }

    /**
     * Kind 2 setup: the working collections are passed in rather than created per frame, and the
     * apply and error paths clear or hand them on after each use.
     */
    public ComposeBlock(v0.r1_2 recomposer, k.o0_2 modifiedValues, k.o0_2 alreadyComposed, List toRecompose, List toInsert, k.o0_2 toLateApply, List toApply, k.o0_2 toComplete, Set invalidScopes) {
        this.kind = 2;
        this.owner = recomposer;
        this.left = modifiedValues;
        this.right = alreadyComposed;
        this.items = toRecompose;
        this.list = toInsert;
        this.extra = toLateApply;
        this.other = toApply;
        this.source = toComplete;
        this.block = invalidScopes;
    }

    @Override
    public final Object f(Object p0) {
        // Every branch returns r7.y_2.a, so the callback's result carries no data.
        switch (this.kind) {
            case 0: {
                x.i_2 lazyScope = (x.i_2) p0;
                List list = (List) this.items;
                ListHeader header = new ListHeader((v0.x0_2) this.owner, (List) this.list, list, (v0.x0_2) this.left, (v0.x0_2) this.right, (v0.x0_2) this.extra);
                // The header is added first and without a key, so it always sits above every group
                // item.
                x.i_2.n(lazyScope, null, new d1.e_2(195884808, header, true), 3);
                List<app.sync2.Group> list2 = list;
                int i = 0;
                for (app.sync2.Group group : list2) {
                    int nextIndex = i + 1;
                    if (i < 0) {
                        x5.n_2.j0();
                        throw null;
                    }
                    app.sync2.Group group2 = group;
                    // Groups start expanded unless a filter is active or the group is current;
                    // the first group also stays expanded when no group is current.
                    boolean expandedByDefault = true;
                    // The default is only overridden when the query check on h0 passes, statuses
                    // is empty, formId is null and the group is not current. For example, with no
                    // filter and three groups of which none is current, group 0 stays expanded and
                    // groups 1 and 2 collapse. If group 1 is current instead, group 0 and group 2
                    // collapse and group 1 stays expanded.
                    if (o8.n_2.h0(((app.sync2.Filter) this.source).query) && ((Collection) ((app.sync2.Filter) this.source).statuses).isEmpty() && ((app.sync2.Filter) this.source).formId == null && !group2.current) {
                        if (i == 0) {
                            if (!list.isEmpty()) {
                                Iterator it = list.iterator();
                                while (it.hasNext()) {
                                    if (((app.sync2.Group) it.next()).current) {
                                        expandedByDefault = false;
                                        break;
                                    }
                                }
                            }
                        } else {
                            expandedByDefault = false;
                        }
                    }
                    // The set in other holds the keys the user has toggled, so membership flips
                    // the default. A group that is collapsed by default but whose key is in the
                    // set shows expanded, and an expanded-by-default group whose key is in the set
                    // shows collapsed.
                    boolean expanded = expandedByDefault != ((Set) ((v0.x0_2) this.other).getValue()).contains(group.key);
                    // The item key is built from "group-" and the group key, which keeps group
                    // items distinct from the capture items that follow them.
                    x.i_2.n(lazyScope, a5.m_2.A("group-", group.key), new d1.e_2(-1694522302, new ItemContent(group, expanded, (v0.x0_2) this.other), true), 2);
                    if (expanded) {
                        List captures = group.captures;
                        // Capture rows are only emitted for expanded groups, one lazy item per
                        // capture, and each row gets the callback stored in block.
                        lazyScope.o(captures.size(), new d0.y0_2(6, new SwitchLambda(4), captures), new ItemKeys(3, captures), new d1.e_2(802480018, new ListItemContent(captures, (f8.c_2) this.block, 1), true));
                    }
                    i = nextIndex;
                }
                return r7.y_2.a;
            }
            case 1: {
                x.i_2 lazyScope = (x.i_2) p0;
                l8.b_2 range = (l8.d_2) this.items;
                t0.i_2 model = (t0.i_2) this.list;
                t0.l_2 month = (t0.l_2) this.owner;
                f8.c_2 callback = (f8.c_2) this.block;
                t0.h_2 date = (t0.h_2) this.left;
                Long selection = (Long) this.right;
                s0.x1_2 formatter = (s0.x1_2) this.extra;
                g6_2 selectable = (g6_2) this.other;
                s0.q1_2 colors = (s0.q1_2) this.source;
                float f = s0.d3_2.a;
                // The range is inclusive at both ends. For example, a = 10 and b = 12 gives 3
                // years and therefore 36 cells.
                int years = (range.b - range.a) + 1;
                d1.e_2 cellLambda = new d1.e_2(72599078, new s0.v2_2(model, month, callback, date, selection, formatter, selectable, colors), true);
                // twelve months per year in the range
                lazyScope.o(years * 12, null, x.r_2.a, cellLambda);
                return r7.y_2.a;
            }
            default: {
                v0.r1_2 recomposer = (v0.r1_2) this.owner;
                k.o0_2 modifiedValues = (k.o0_2) this.left;
                k.o0_2 alreadyComposed = (k.o0_2) this.right;
                List toRecompose = (List) this.items;
                List toInsert = (List) this.list;
                k.o0_2 toLateApply = (k.o0_2) this.extra;
                List toApply = (List) this.other;
                k.o0_2 toComplete = (k.o0_2) this.source;
                Set invalidScopes = (Set) this.block;
                // The argument of this case is the frame time as a boxed Long, which is then
                // passed to the recomposer's a.a.
                long frameTimeNanos = ((Long) p0).longValue();
                boolean hasFrameWork;
                // The check whether frame work is pending is made under the recomposer's lock b,
                // but the work itself runs outside the lock.
                synchronized (recomposer.b) {
                    hasFrameWork = recomposer.x();
                }
                if (hasFrameWork) {
                    Trace.beginSection("Recomposer:animation");
                    try {
                        recomposer.a.a(frameTimeNanos);
                        boolean hasPendingChanges;
                        synchronized (f1.p_2.c) {
                            k.o0_2 pendingChanges = f1.p_2.j.h;
                            hasPendingChanges = pendingChanges != null && pendingChanges.h();
                        }
                        // After the frame callbacks run, pending changes are only applied through
                        // f1.p_2.a when the set read under f1.p_2.c is non-null and h() reports it
                        // non-empty.
                        if (hasPendingChanges) {
                            f1.p_2.a();
                        }
                    } finally {
                        Trace.endSection();
                    }
                }
                // The beginSection here is paired with the endSection in the outer finally, so the
                // trace section closes even when a branch returns early or throws.
                Trace.beginSection("Recomposer:recompose");
                try {
                    recomposer.F();
                    // Compositions queued on recomposer.h are copied into toRecompose, and the
                    // queue is then cleared while the lock is still held, so no entry is lost or
                    // taken twice.
                    synchronized (recomposer.b) {
                        x0.b_2 pending = recomposer.h;
                        Object[] content = pending.a;
                        int size = pending.d;
                        for (int i = 0; i < size; i++) {
                            toRecompose.add((v0.x_2) content[i]);
                        }
                        recomposer.h.g();
                    }
                    // Both sets are cleared before the loop, so alreadyComposed only records
                    // compositions handled during this frame.
                    modifiedValues.b();
                    alreadyComposed.b();
                    // The loop repeats until one pass leaves both lists empty, because recomposing
                    // can invalidate further compositions and can queue new inserts.
                    while (!toRecompose.isEmpty() || !toInsert.isEmpty()) {
                        try {
                            int size = toRecompose.size();
                            for (int i = 0; i < size; i++) {
                                v0.x_2 composition = (v0.x_2) toRecompose.get(i);
                                // D returns the composition that needs applying, or null when it
                                // has nothing to apply. Every composition tried is still marked in
                                // alreadyComposed, so it is not picked again in this frame.
                                v0.x_2 composed = recomposer.D(composition, modifiedValues);
                                if (composed != null) {
                                    toApply.add(composed);
                                }
                                alreadyComposed.a(composition);
                            }
                        } catch (Throwable thE) {
                            // On any failure the error goes to recomposer.E, every working
                            // collection is passed to v0.q1_2.t, and the frame ends without the
                            // apply steps.
                            recomposer.E(thE, null);
                            v0.q1_2.t(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed);
                            return r7.y_2.a;
                        } finally {
                            // Clearing in finally empties toRecompose on both the normal path and
                            // the failure path before it is refilled below.
                            toRecompose.clear();
                        }
                        // New candidates are only gathered when values were modified or
                        // compositions were queued during the pass.
                        if (modifiedValues.h() || recomposer.h.d != 0) {
                            synchronized (recomposer.b) {
                                List known = recomposer.z();
                                int knownCount = known.size();
                                for (int i = 0; i < knownCount; i++) {
                                    v0.x_2 composition = (v0.x_2) known.get(i);
                                    // A known composition is scheduled again only if it was not
                                    // already composed in this frame and w reports that it uses
                                    // one of the invalid scopes.
                                    if (!alreadyComposed.c(composition) && composition.w(invalidScopes)) {
                                        toRecompose.add(composition);
                                    }
                                }
                                // move pending compositions not yet handled into toRecompose and compact the rest
                                x0.b_2 pending = recomposer.h;
                                int pendingCount = pending.d;
                                int removed = 0;
                                // Moved entries leave a gap, and kept entries slide left by the
                                // number moved so far. For example, with pending [A, B, C] where B
                                // was already composed: A moves (removed = 1), B shifts to slot 0,
                                // and C moves (removed = 2). This leaves remaining = 1.
                                for (int i = 0; i < pendingCount; i++) {
                                    v0.x_2 composition = (v0.x_2) pending.a[i];
                                    if (!alreadyComposed.c(composition) && !toRecompose.contains(composition)) {
                                        toRecompose.add(composition);
                                        removed++;
                                    } else if (removed > 0) {
                                        Object[] content = pending.a;
                                        content[i - removed] = content[i];
                                    }
                                }
                                Object[] content = pending.a;
                                int remaining = pendingCount - removed;
                                // The vacated tail slots are nulled so the array holds no stale
                                // references, and d shrinks to the kept count (1 in the example
                                // above).
                                Arrays.fill(content, remaining, pendingCount, null);
                                pending.d = remaining;
                            }
                        }
                        // Inserts are only handled once no recomposition is waiting, and the outer
                        // loop then checks again whether more work appeared.
                        if (toRecompose.isEmpty()) {
                            try {
                                v0.q1_2.u(toInsert, recomposer);
                                while (!toInsert.isEmpty()) {
                                    // Results of C are gathered into toLateApply, which is handled
                                    // after all regular applies.
                                    Iterable inserted = recomposer.C(toInsert, modifiedValues);
                                    for (Object value : inserted) {
                                        toLateApply.j(value);
                                    }
                                    v0.q1_2.u(toInsert, recomposer);
                                }
                            } catch (Throwable thE) {
                                recomposer.E(thE, null);
                                v0.q1_2.t(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed);
                                return r7.y_2.a;
                            }
                        }
                    }
                    f1.g_2 current = f1.p_2.k();
                    f1.g_2 snapshot;
                    // A nested snapshot is created from the current one, using f1.h0_2 when it is
                    // an f1.c_2 and f1.i0_2 otherwise. The apply steps run inside it.
                    if (current instanceof f1.c_2) {
                        snapshot = new f1.h0_2((f1.c_2) current, null, null, true, false);
                    } else {
                        snapshot = new f1.i0_2(current, null, true, false);
                    }
                    try {
                        // j() enters the snapshot and returns the one that was current before.
                        // That value is restored in the finally below, before the snapshot itself
                        // is released with c().
                        f1.g_2 previous = snapshot.j();
                        try {
                            if (!toApply.isEmpty()) {
                                try {
                                    // Two separate loops ensure every composition is in toComplete
                                    // before d() is called on any of them, so a failure partway
                                    // through still leaves all of them recorded for completion.
                                    int size = toApply.size();
                                    for (int i = 0; i < size; i++) {
                                        toComplete.a((v0.x_2) toApply.get(i));
                                    }
                                    int size2 = toApply.size();
                                    for (int i = 0; i < size2; i++) {
                                        ((v0.x_2) toApply.get(i)).d();
                                    }
                                } catch (Throwable thE) {
                                    recomposer.E(thE, null);
                                    v0.q1_2.t(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed);
                                    return r7.y_2.a;
                                } finally {
                                    toApply.clear();
                                }
                            }
                            if (toLateApply.h()) {
                                try {
                                    // Late-applied compositions are also added to toComplete
                                    // first, so they get the g() pass that follows.
                                    toComplete.k(toLateApply);
                                    // walk the occupied slots of the scatter set, eight metadata bytes per word
                                    Object[] elements = toLateApply.b;
                                    long[] metadata = toLateApply.a;
                                    int lastIndex = metadata.length - 2;
                                    if (lastIndex >= 0) {
                                        int index = 0;
                                        while (true) {
                                            long slot = metadata[index];
                                            if ((((~slot) << 7) & slot & (-9187201950435737472L)) != -9187201950435737472L) {
                                                // Every metadata word except the last covers 8
                                                // slots. When index equals lastIndex, ~(0) >>> 31 is
                                                // 1, so count is 7. For any smaller index the shift
                                                // gives 0 and count is 8.
                                                int count = 8 - ((~(index - lastIndex)) >>> 31);
                                                for (int j = 0; j < count; j++) {
                                                    // A low byte below 128 selects an element. For
                                                    // example, index 2 and j = 3 give position 19, and
                                                    // the slot is then shifted by 8 to test the next
                                                    // byte.
                                                    if ((slot & 255) < 128) {
                                                        int position = (index << 3) + j;
                                                        ((v0.x_2) elements[position]).f();
                                                    }
                                                    slot >>= 8;
                                                }
                                                if (count != 8) {
                                                    break;
                                                }
                                            }
                                            if (index == lastIndex) {
                                                break;
                                            }
                                            index++;
                                        }
                                    }
                                } catch (Throwable thE) {
                                    recomposer.E(thE, null);
                                    v0.q1_2.t(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed);
                                    return r7.y_2.a;
                                } finally {
                                    // The late-apply set is emptied whether or not f() throws.
                                    toLateApply.b();
                                }
                            }
                            // Completion runs last, after both apply steps, and calls g() on every
                            // composition gathered in toComplete.
                            if (toComplete.h()) {
                                try {
                                    Object[] elements = toComplete.b;
                                    long[] metadata = toComplete.a;
                                    int lastIndex = metadata.length - 2;
                                    if (lastIndex >= 0) {
                                        int index = 0;
                                        while (true) {
                                            long slot = metadata[index];
                                            if ((((~slot) << 7) & slot & (-9187201950435737472L)) != -9187201950435737472L) {
                                                int count = 8 - ((~(index - lastIndex)) >>> 31);
                                                for (int j = 0; j < count; j++) {
                                                    if ((slot & 255) < 128) {
                                                        int position = (index << 3) + j;
                                                        ((v0.x_2) elements[position]).g();
                                                    }
                                                    slot >>= 8;
                                                }
                                                if (count != 8) {
                                                    break;
                                                }
                                            }
                                            if (index == lastIndex) {
                                                break;
                                            }
                                            index++;
                                        }
                                    }
                                } catch (Throwable thE) {
                                    recomposer.E(thE, null);
                                    v0.q1_2.t(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed);
                                    return r7.y_2.a;
                                } finally {
                                    toComplete.b();
                                }
                            }
                        } finally {
                            f1.g_2.q(previous);
                        }
                    } finally {
                        snapshot.c();
                    }
                    synchronized (recomposer.b) {
                        // After the apply phases, w runs under the lock, the current snapshot gets
                        // m(), and the per-frame sets and recomposer.p are reset for the next
                        // frame.
                        recomposer.w();
                    }
                    f1.p_2.k().m();
                    alreadyComposed.b();
                    modifiedValues.b();
                    recomposer.p = null;
                } finally {
                    Trace.endSection();
                }
                return r7.y_2.a;
            }
        }
    }
}
