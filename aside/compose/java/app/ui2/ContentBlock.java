/*
 * Supplies two Compose content bodies through one d method, chosen by classId, and the two state
 * holders change meaning between them. In case 0, state holds an app.sync2.State, and the body
 * lays out a padded row in a Card: a weighted column with a heading and the current community's
 * name, then a change button only when more than one choice exists. In the default case, counts
 * holds a list of capture entities and state a set of selected statuses; the body emits one chip
 * per CaptureStatus entry with its entity count and a selected flag.
 */
package app.ui2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import s0.i7_2;
import s0.j7_2;
import s0.u5_2;
import s0.w6_2;

public final class ContentBlock implements f8.f_2 {
    // Picks which of the merged lambda bodies runs.
    public final int classId;
    /**
     * Case 0 only hands it to the change button's StateAction; the default case reads it as the
     * list of app.store.CaptureEntity values to count.
     */
    public final v0.x0_2 counts;
    public final v0.x0_2 state;

    public ContentBlock(v0.x0_2 mutableState, v0.x0_2 mutableState2, int classId) {
        this.classId = classId;
        this.state = mutableState;
        this.counts = mutableState2;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        r7.y_2 unitResult = r7.y_2.a;
        v0.x0_2 mutableStateHolder = this.state;
        v0.x0_2 mutableStateHolder2 = this.counts;
        switch (this.classId) {
            case 0:
                v.r_2 CardScope = (v.r_2) obj;
                v0.r_2 composer = (v0.r_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                g8.k_2.e(CardScope, "$this$Card");
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    h1.m_2 modifierCompanion = h1.m_2.a;
                    h1.p_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(modifierCompanion, 16);
                    h1.g_2 verticalAlignment = h1.c_2.q;
                    v.z0_2 rowMeasurePolicy = v.y0_2.a(v.i_2.a, verticalAlignment, composer, 48);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    v0.k1_2 localMap = composer.l();
                    h1.p_2 rowModifier = h1.a_2.c(paddedModifier, composer);
                    g2.j_2.c.getClass();
                    g2.h_2 composerFactory = g2.i_2.b;
                    // The row node is set up in a fixed order. First composer.Y runs, then
                    // composer.k with the factory when composer.S is true, or composer.i0 when
                    // not. After that come the measure policy, local map, hash and modifier, under
                    // layout keys f, e, g and d. The column below repeats this order with its own
                    // policy and modifier.
                    composer.Y();
                    if (composer.S) {
                        composer.k(composerFactory);
                    } else {
                        composer.i0();
                    }
                    g2.g_2 layoutKey = g2.i_2.f;
                    v0.b_2.z(layoutKey, rowMeasurePolicy, composer);
                    g2.g_2 layoutKey2 = g2.i_2.e;
                    v0.b_2.z(layoutKey2, localMap, composer);
                    g2.g_2 layoutKey3 = g2.i_2.g;
                    // The hash under key g is rewritten only when composer.S is true or the value
                    // from composer.K differs from compositeKeyHash.
                    if (composer.S || !g8.k_2.a(composer.K(), Integer.valueOf(compositeKeyHash))) {
                        a5.m_2.v(compositeKeyHash, composer, compositeKeyHash, layoutKey3);
                    }
                    g2.g_2 layoutKey4 = g2.i_2.d;
                    v0.b_2.z(layoutKey4, rowModifier, composer);
                    // A weight of 1.0 passes this above-zero check, and with fill set to true the
                    // column takes the row width left beside the button.
                    if (!(1.0f > 0.0)) {
                        w.a_2.a("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0f, true);
                    v.q_2 columnMeasurePolicy = v.p_2.a(v.i_2.c, h1.c_2.s, composer, 0);
                    int compositeKeyHash2 = Long.hashCode(composer.T);
                    v0.k1_2 localMap2 = composer.l();
                    h1.p_2 columnModifier = h1.a_2.c(layoutWeightElement, composer);
                    composer.Y();
                    if (composer.S) {
                        composer.k(composerFactory);
                    } else {
                        composer.i0();
                    }
                    v0.b_2.z(layoutKey, columnMeasurePolicy, composer);
                    v0.b_2.z(layoutKey2, localMap2, composer);
                    if (composer.S || !g8.k_2.a(composer.K(), Integer.valueOf(compositeKeyHash2))) {
                        a5.m_2.v(compositeKeyHash2, composer, compositeKeyHash2, layoutKey3);
                    }
                    v0.b_2.z(layoutKey4, columnModifier, composer);
                    v0.n2_2 typographyLocal = j7_2.a;
                    w6_2.b("Comunidad de trabajo", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((i7_2) composer.j(typographyLocal)).n, composer, 6, 0, 131070);
                    app.api.Community community = ((app.sync2.State) mutableStateHolder.getValue()).current;
                    String str;
                    // Falls back to "Sin elegir" when no community is current or its name is null;
                    // the text carries the tag "workCommunity".
                    w6_2.b((community == null || (str = community.name) == null) ? "Sin elegir" : str, androidx.compose.ui.platform.a_2.a(modifierCompanion, "workCommunity"), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((i7_2) composer.j(typographyLocal)).h, composer, 48, 0, 131068);
                    // This composer.p(true) ends the column, so a button that follows sits in the
                    // row beside it; the last composer.p(true) ends the row.
                    composer.p(true);
                    if (((app.sync2.State) mutableStateHolder.getValue()).choices.size() > 1) {
                        composer.V(590174321);
                        Object remembered = composer.K();
                        if (remembered == v0.n_2.a) {
                            // Created once, while composer.K returns the marker, and then kept
                            // through composer.f0; it receives the counts holder, not state.
                            remembered = new app.dispatch.StateAction(mutableStateHolder2, 12);
                            composer.f0(remembered);
                        }
                        u5_2.i((f8.a_2) remembered, androidx.compose.ui.platform.a_2.a(modifierCompanion, "changeCommunity"), false, null, null, null, d1.k_2.d(1343774095, new StateContentLambda(mutableStateHolder, 0), composer), composer, 805306422, 508);
                    } else {
                        composer.V(586559659);
                    }
                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return unitResult;
            default:
                v.h0_2 FlowRow = (v.h0_2) obj;
                v0.r_2 composer2 = (v0.r_2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                g8.k_2.e(FlowRow, "$this$FlowRow");
                if (composer2.N(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // One chip is emitted for each CaptureStatus entry in entries order, even when
                    // no entity has that status.
                    for (app.sync2.CaptureStatus status : (Iterable<app.sync2.CaptureStatus>) app.sync2.CaptureStatus.entries) {
                        List entities = (List) mutableStateHolder2.getValue();
                        int count;
                        if (entities != null && entities.isEmpty()) {
                            count = 0;
                        } else {
                            // Counts the entities whose status is this one.
                            Iterator iterator = entities.iterator();
                            count = 0;
                            while (iterator.hasNext()) {
                                // With three entities whose statuses map to this one, count ends
                                // at 3. The ++count < 0 test holds only if count overflows past
                                // Integer.MAX_VALUE, which leads to x5.n_2.i0 and a thrown null.
                                if (app.status.StatusMapper.statusOf((app.store.CaptureEntity) iterator.next()) == status && ++count < 0) {
                                    x5.n_2.i0();
                                    throw null;
                                }
                            }
                        }
                        v0.m2_2 stateFlowHolder = mutableStateHolder;
                        boolean contains = ((Set) stateFlowHolder.getValue()).contains(status);
                        // The click action is rebuilt when composer.f or composer.d reports a
                        // change, or when nothing is stored yet. The plain | makes both calls run
                        // every time.
                        boolean changed = composer2.f(stateFlowHolder) | composer2.d(status.ordinal());
                        Object remembered2 = composer2.K();
                        if (changed || remembered2 == v0.n_2.a) {
                            remembered2 = new app.dispatch.ActionWrapper(28, status, stateFlowHolder);
                            composer2.f0(remembered2);
                        }
                        f8.a_2 clock = (f8.a_2) remembered2;
                        // The chip is selected when the set in state holds this status. Its label
                        // is a ContentLambda with the count, and its tag is "status-" plus the
                        // status name.
                        s0.b1_2.e(contains, clock, d1.k_2.d(2116935269, new app.dispatch.ContentLambda(count, 2, status), composer2), androidx.compose.ui.platform.a_2.a(h1.m_2.a, "status-" + status.name()), false, null, null, null, null, composer2, 384);
                    }
                } else {
                    composer2.Q();
                }
                return unitResult;
        }
    }
}
