/*
 * Runs one of fifteen three-argument bodies in d, chosen by the int kind in a and working on the
 * object captured in b, so one class serves many call sites. Kinds 2 to 10 share one shape: they
 * test the changed flags through composer.N and either build their content or call composer.Q
 * instead. Kind 0 measures a child against narrowed constraints, and kind 1 applies a selection
 * range to a text manager and reports success as a Boolean. Kind 11 forwards a position, and kinds
 * 12, 13 and every other value run one call on the captured object. Calls share no state beyond
 * the two final fields.
 */
package d0;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Iterator;

import app.store.FormEntity;
import app.store.UnitEntity;
import app.api.AppRelease;
import app.api.MonitoringRound;
import app.api.Reason;
import app.api.RecordFigure;
import app.api.ToConfirm;
import s0.i7_2;
import s0.j7_2;
import s0.p5_2;
import s0.v6;
import s0.w6_2;
import app.sync2.OpenRound;
import theme.AppColors;
import ui.ScreensKt3;
import app.ui2.SemanticsAction;

/** Three-argument lambda bodies; {@code a} selects which one runs on {@code b}. */
public final class t2_2 implements f8.f_2 {
    /**
     * Selects the branch of d; 0 to 13 each pick their own case and every other value reaches the
     * default branch.
     */
    public final int a;
    /**
     * Captured object, cast in d to the type the selected branch expects; a kind paired with the
     * wrong object fails there with ClassCastException.
     */
    public final Object b;

    /**
     * Stores the object and kind exactly as given; nothing checks that the two match.
     */
    public t2_2(Object captured, int kind) {
        a = kind;
        b = captured;
    }

    /**
     * Fixes the kind at 13, so d always runs the branch that clears and releases the captured
     * z8.c_2.
     */
    public t2_2(z8.c_2 captured, z8.b_2 field) {
        a = 13;
        this.b = captured;
    }

    /**
     * Case 0 returns whatever measureScope.K returns, case 1 returns a Boolean, and all other
     * branches return r7.y_2.a.
     */
    @Override
    public final Object d(Object first, Object second, Object third) {
        int kind = this.a;
        // Compared with composer.K() in cases 5 and 6; an equal result makes those branches build
        // a fresh object and pass it to composer.f0.
        v0.t0_2 empty = v0.n_2.a;
        String noText = null;
        h1.m_2 modifier = h1.m_2.a;
        // Starts true and is only lowered on case 1's rejection paths, so an applied selection
        // returns true.
        boolean result = true;
        // Used as the false arm of the changed-flag ternaries, which makes them equal to the plain
        // (changed & 0x11) != 16 test.
        boolean alwaysFalse = false;
        r7.y_2 unit = r7.y_2.a;
        Object captured = this.b;
        switch (kind) {
            // Measures the single measurable with constraints narrowed by holder.f, then reports a
            // layout of the placeable's own size that places it through a u2_2 of kind 0.
            case 0:
                {
                    s2_2 holder = (s2_2) captured;
                    e2.r0_2 measureScope = (e2.r0_2) first;
                    e2.o0_2 measurable = (e2.o0_2) second;
                    d3.a_2 constraints = (d3.a_2) third;
                    // holder.f packs two ints: the high 32 bits feed the first bound pair and the
                    // low 32 bits the second; for 0x0000006400000032 that is 100 and 50.
                    long size = holder.f;
                    long packed = constraints.a;
                    int minWidth = d3.a_2.j(packed);
                    long packedAgain = constraints.a;
                    // Each half of size goes through a5.h0_2.m with two values read from the same
                    // packed constraints, and d3.a_2.a builds the new constraints from the two
                    // results.
                    e2.c1_2 placeable = measurable.e(d3.a_2.a(packed, a5.h0_2.m((int) (size >> 32), minWidth, d3.a_2.h(packedAgain)), 0,
                            a5.h0_2.m((int) (size & 0xffffffffL), d3.a_2.i(packedAgain), d3.a_2.g(packedAgain)), 0, 10));
                    int width = placeable.a;
                    int height = placeable.b;
                    u2_2 placement = new u2_2(placeable, 0);
                    // Width and height come straight from the placeable, so the reported size is
                    // whatever measurable.e produced.
                    return measureScope.K(width, height, s7.t_2.a, placement);
                }
            // Moves the selection held by manager to start and end, and returns whether the move
            // was applied.
            case 1:
                {
                    m0.e_2 manager = (m0.e_2) captured;
                    int start = (Integer) first;
                    int end = (Integer) second;
                    boolean isRaw = (Boolean) third;
                    // Unless isRaw is true, both offsets go through manager.C.p first, so the
                    // equality and bounds tests below see the converted values.
                    if (!isRaw) {
                        start = manager.C.p(start);
                    }
                    if (!isRaw) {
                        end = manager.C.p(end);
                    }
                    // Three cases return false without touching the selection: manager.A is false,
                    // the offsets already equal the stored selection, or the range lies outside
                    // the text.
                    if (manager.A) {
                        long selection = manager.x.b;
                        int rangeCompanion = r2.m0_2.c;
                        // manager.x.b packs the current selection with start in the high 32 bits
                        // and end in the low 32 bits; the branch goes on only when either one
                        // differs.
                        if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                            // Reversed offsets pass because min and max are used: with text length
                            // 5, (4, 1) is accepted, while (2, 7) fails since 7 > 5 and resets the
                            // text state.
                            if (Math.min(start, end) >= 0 && Math.max(start, end) <= manager.x.a.b.length()) {
                                // A converted, non-empty range calls manager.D.h(true); a raw or
                                // collapsed range resets manager.D with s(false) and p(b1_2.None)
                                // instead.
                                if (!isRaw && start != end) {
                                    manager.D.h(true);
                                } else {
                                    o0.u0_2 textState = manager.D;
                                    textState.s(false);
                                    textState.p(b1_2.None);
                                }
                                // The new value keeps the text from manager.x.a and carries only
                                // the new range built by r2.d0_2.b, and it is handed to
                                // manager.y.v.f.
                                manager.y.v.f(new w2.x_2(manager.x.a, r2.d0_2.b(start, end), null));
                            } else {
                                o0.u0_2 textState = manager.D;
                                textState.s(false);
                                textState.p(b1_2.None);
                                result = false;
                            }
                        } else {
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                    return result;
                }
            // Builds the date picker body for pickerState with every optional argument left at its
            // default.
            case 2:
                {
                    s0.f3_2 pickerState = (s0.f3_2) captured;
                    v.r_2 scope = (v.r_2) first;
                    v0.r_2 composer = (v0.r_2) second;
                    int changed = (Integer) third;
                    g8.k_2.e(scope, "$this$DatePickerDialog");
                    // The flags test is (changed & 0x11) != 16: changed = 16 gives false, while 17
                    // or 0 give true, and that result goes to composer.N together with changed &
                    // 1.
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        s0.d3_2.b(pickerState, null, null, null, null, null, false, null, composer, 0);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            // Button body: a layout node holding the fixed label "Siguiente" and, when counter is
            // non-null, the counter text with its own style.
            case 3:
                {
                    String counter = (String) captured;
                    v.a1_2 scope = (v.a1_2) first;
                    v0.r_2 composer = (v0.r_2) second;
                    int changed = (Integer) third;
                    g8.k_2.e(scope, "$this$Button");
                    if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                        h1.f_2 vertical = h1.c_2.t;
                        v.q_2 measurePolicy = v.p_2.a(v.i_2.c, vertical, composer, 48);
                        int compositeKey = Long.hashCode(composer.T);
                        v0.k1_2 locals = composer.l();
                        h1.p_2 materialized = h1.a_2.c(modifier, composer);
                        g2.j_2.c.getClass();
                        g2.h_2 factory = g2.i_2.b;
                        // emit the layout node, creating it when inserting
                        composer.Y();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.i0();
                        }
                        // The measure policy, the locals from composer.l() and the materialized
                        // modifier are applied through v0.b_2.z on both paths, under g2.i_2.f, e
                        // and d.
                        v0.b_2.z(g2.i_2.f, measurePolicy, composer);
                        v0.b_2.z(g2.i_2.e, locals, composer);
                        g2.g_2 setKey = g2.i_2.g;
                        // compositeKey hashes composer.T, and a5.m_2.v runs only when composer.S
                        // is true or composer.K() differs from it, so an unchanged key is not set
                        // again.
                        if (composer.S || !g8.k_2.a(composer.K(), compositeKey)) {
                            a5.m_2.v(compositeKey, composer, compositeKey, setKey);
                        }
                        v0.b_2.z(g2.i_2.d, materialized, composer);
                        w6_2.b("Siguiente", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                        // Each branch makes exactly one composer.V call, with its own key, before
                        // the shared composer.p(false), so both paths make the same number of
                        // calls.
                        if (counter == null) {
                            composer.V(297842315);
                        } else {
                            composer.V(297842316);
                            r2.n0_2 counterStyle = ((i7_2) composer.j(j7_2.a)).o;
                            // The counter text gets a modifier built from modifier and the string
                            // "counter", and style o from the j7_2.a value.
                            w6_2.b(counter, androidx.compose.ui.platform.a_2.a(modifier, "counter"), 0L, 0L, null, 0L, null, 0L, 0,
                                    false, 0, 0, counterStyle, composer, 48, 0, 131068);
                        }
                        // These two calls mirror the composer.V and composer.Y calls made earlier
                        // in this branch, in reverse order.
                        composer.p(false);
                        composer.p(true);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            // Passes composer and 0 on to the captured content when the changed check passes.
            case 4:
                {
                    f8.e_2 content = (f8.e_2) captured;
                    v.a1_2 scope = (v.a1_2) first;
                    v0.r_2 composer = (v0.r_2) second;
                    int changed = (Integer) third;
                    g8.k_2.e(scope, "$this$TopAppBar");
                    if (composer.N(1 & changed, (changed & 0x11) != 16)) {
                        content.e(composer, 0);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            // Shows a unit's community heading, padded and colored with color a read from
            // s0.f1_2.a.
            case 5:
                {
                    UnitEntity unitEntity = (UnitEntity) captured;
                    androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) first;
                    v0.r_2 composer = (v0.r_2) second;
                    int changed = (Integer) third;
                    g8.k_2.e(itemScope, "$this$item");
                    if (composer.N(1 & changed, (changed & 0x11) != 16)) {
                        String community = unitEntity.community;
                        // When o8.n_2.h0 holds for community, the fixed text "Sin comunidad" is
                        // shown in its place.
                        String label = o8.n_2.h0(community) ? "Sin comunidad" : community;
                        r2.n0_2 labelStyle = ((i7_2) composer.j(j7_2.a)).i;
                        long color = ((s0.e1_2) composer.j(s0.f1_2.a)).a;
                        h1.p_2 padded = androidx.compose.foundation.layout.a_2.l(h1.m_2.a, 16, 12, 0.0F, 4, 4);
                        Object remembered = composer.K();
                        // SemanticsAction(23) is built and passed to composer.f0 only when
                        // composer.K() returns the empty marker; otherwise the returned object is
                        // used as is.
                        if (remembered == empty) {
                            remembered = new SemanticsAction(23);
                            composer.f0(remembered);
                        }
                        // The remembered object goes to o2.m_2.b together with the padded modifier
                        // and false, and the result becomes the heading's modifier.
                        w6_2.b(label, o2.m_2.b(padded, false, (f8.c_2) remembered), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer,
                                0, 0, 131064);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            // Card for an open round: title with calendar label, cycle number, a progress bar,
            // visited counts, an optional per-community list and the closing date.
            case 6:
                {
                    OpenRound openRound = (OpenRound) captured;
                    v.r_2 scope = (v.r_2) first;
                    v0.r_2 composer = (v0.r_2) second;
                    int changed = (Integer) third;
                    g8.k_2.e(scope, "$this$Card");
                    if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                        h1.p_2 padded = androidx.compose.foundation.layout.a_2.i(modifier, 16);
                        v.q_2 measurePolicy = v.p_2.a(v.i_2.g(4), h1.c_2.s, composer, 6);
                        int compositeKey = Long.hashCode(composer.T);
                        v0.k1_2 locals = composer.l();
                        h1.p_2 materialized = h1.a_2.c(padded, composer);
                        g2.j_2.c.getClass();
                        g2.h_2 factory = g2.i_2.b;
                        composer.Y();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.i0();
                        }
                        v0.b_2.z(g2.i_2.f, measurePolicy, composer);
                        v0.b_2.z(g2.i_2.e, locals, composer);
                        g2.g_2 setKey = g2.i_2.g;
                        if (composer.S || !g8.k_2.a(composer.K(), compositeKey)) {
                            a5.m_2.v(compositeKey, composer, compositeKey, setKey);
                        }
                        v0.b_2.z(g2.i_2.d, materialized, composer);
                        MonitoringRound round = openRound.round;
                        ArrayList byCommunity = openRound.byCommunity;
                        int visited = openRound.visited;
                        int total = openRound.total;
                        String name = round.name;
                        // A name for which o8.n_2.h0 holds falls back to "Monitoreo " combined
                        // with the round number by p.r_2.b.
                        String title = o8.n_2.h0(name) ? p.r_2.b(round.number, "Monitoreo ") : name;
                        String calendar = round.calendar;
                        String endDate = round.endDate;
                        String calendarText = ScreensKt3.calendarLabel(calendar);
                        w6_2.b(title + " \u00b7 " + calendarText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((i7_2) composer.j(j7_2.a)).h, composer, 0, 0, 131070);
                        w6_2.b(a5.m_2.A("Ciclo ", openRound.cycle.number), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                0, 0, 262142);
                        float progress;
                        // Guards total == 0 so progress is 0 rather than NaN or Infinity from
                        // float division; otherwise 3 visited of 4 gives 0.75.
                        if (total == 0) {
                            progress = 0.0F;
                        } else {
                            progress = (float) visited / total;
                        }
                        boolean progressChanged = composer.c(progress);
                        Object remembered = composer.K();
                        // The progress lambda is rebuilt when composer.c(progress) returns true or
                        // nothing is stored; it captures the copy currentProgress, so each stored
                        // lambda keeps the value it was built with.
                        if (progressChanged || remembered == empty) {
                            float currentProgress = progress;
                            remembered = (f8.a_2) () -> Float.valueOf(currentProgress);
                            composer.f0(remembered);
                        }
                        p5_2.b((f8.a_2) remembered,
                                androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.a, 8),
                                0L, 0L, 0, 0.0F, null, composer, 48);
                        w6_2.b(visited + " de " + total + " visitados", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                        // per-community breakdown only when there is more than one
                        if (byCommunity.size() > 1) {
                            composer.V(2006610363);
                            // size is read once before the loop; each entry's a, b and d give the
                            // community, visited and total counts, and b and d must be Number
                            // instances.
                            int size = byCommunity.size();
                            int index = 0;
                            while (index < size) {
                                Object element = byCommunity.get(index);
                                index++;
                                r7.o_2 entry = (r7.o_2) element;
                                String community = (String) entry.a;
                                int visitedHere = ((Number) entry.b).intValue();
                                int totalHere = ((Number) entry.d).intValue();
                                if (o8.n_2.h0(community)) {
                                    community = "Sin comunidad";
                                }
                                w6_2.b(community + ": " + visitedHere + " de " + totalHere, null, 0L, 0L, null, 0L, null, 0L, 0,
                                        false, 0, 0, ((i7_2) composer.j(j7_2.a)).l, composer, 0, 0, 131070);
                            }
                        } else {
                            composer.V(1995758689);
                        }
                        composer.p(false);
                        // endDate must be an ISO yyyy-MM-dd string, since LocalDate.parse throws
                        // DateTimeParseException otherwise and also throws on null; days count
                        // from today's date in the system default zone.
                        long daysLeft = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(endDate));
                        // Zero or negative days show "Cierra hoy", so a past end date reads the
                        // same as today; 1 shows "Cierra mañana"; 5 gives "Cierra en 5 días (…)"
                        // with the formatted date.
                        String closing = daysLeft <= 0L ? "Cierra hoy"
                                : daysLeft == 1L ? "Cierra ma\u00f1ana"
                                : "Cierra en " + daysLeft + " d\u00edas (" + ScreensKt3.formatIsoDate(endDate) + ")";
                        long closingColor;
                        // Three days or fewer use AppColors.urgent and later dates use theme color
                        // q; both branches make one composer.V and one composer.p(false) call.
                        if (daysLeft <= 3L) {
                            composer.V(618935979);
                            composer.p(false);
                            closingColor = AppColors.urgent;
                        } else {
                            composer.V(618937322);
                            closingColor = ((s0.e1_2) composer.j(s0.f1_2.a)).q;
                            composer.p(false);
                        }
                        w6_2.b(closing, null, closingColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                        composer.p(true);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            // Button label built by a5.m_2.A from "Actualizar a " and release.version.
            case 7:
                {
                    AppRelease release = (AppRelease) captured;
                    v.a1_2 scope = (v.a1_2) first;
                    v0.r_2 composer = (v0.r_2) second;
                    int changed = (Integer) third;
                    g8.k_2.e(scope, "$this$Button");
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        w6_2.b(a5.m_2.A("Actualizar a ", release.version), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            // Card for a measurement awaiting confirmation: title, optional detail, a summary of
            // date, weight and height, and one line per reason.
            case 8:
                {
                    ToConfirm pending = (ToConfirm) captured;
                    v.r_2 scope = (v.r_2) first;
                    v0.r_2 composer = (v0.r_2) second;
                    int changed = (Integer) third;
                    g8.k_2.e(scope, "$this$Card");
                    if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                        h1.p_2 padded = androidx.compose.foundation.layout.a_2.i(modifier, 12);
                        v.q_2 measurePolicy = v.p_2.a(v.i_2.g(2), h1.c_2.s, composer, 6);
                        int compositeKey = Long.hashCode(composer.T);
                        v0.k1_2 locals = composer.l();
                        h1.p_2 materialized = h1.a_2.c(padded, composer);
                        g2.j_2.c.getClass();
                        g2.h_2 factory = g2.i_2.b;
                        composer.Y();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.i0();
                        }
                        v0.b_2.z(g2.i_2.f, measurePolicy, composer);
                        v0.b_2.z(g2.i_2.e, locals, composer);
                        g2.g_2 setKey = g2.i_2.g;
                        if (composer.S || !g8.k_2.a(composer.K(), compositeKey)) {
                            a5.m_2.v(compositeKey, composer, compositeKey, setKey);
                        }
                        v0.b_2.z(g2.i_2.d, materialized, composer);
                        w6_2.b(pending.title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((i7_2) composer.j(j7_2.a)).h, composer,
                                0, 0, 131070);
                        String detail = pending.detail;
                        if (detail == null) {
                            composer.V(1264342408);
                        } else {
                            composer.V(1264342409);
                            w6_2.b(detail, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        }
                        composer.p(false);
                        String measuredOn = ScreensKt3.formatIsoDate(pending.measuredOn);
                        Number weight = pending.weight;
                        // weightText is null without a weight, as is the height piece without a
                        // height; weight 12.5 becomes "peso " plus formatDecimal(12.5) plus " kg".
                        String weightText = weight != null ? p.r_2.d("peso ", ScreensKt3.formatDecimal(weight.doubleValue()), " kg") : null;
                        Number height = pending.height;
                        // Both pieces pass through s7.k_2.e0 and then s7.l_2.x0 with the separator
                        // ", ", and that result follows the formatted date after "Medición del ".
                        w6_2.b(p.r_2.e("Medici\u00f3n del ", measuredOn, ": ",
                                s7.l_2.x0(s7.k_2.e0(new String[]{weightText,
                                height != null ? p.r_2.d("talla ", ScreensKt3.formatDecimal(height.doubleValue()), " cm") : noText}), ", ", null,
                                null, null, 62)), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                262142);
                        // One composer.V and one composer.p(false) wrap the whole loop, so an
                        // empty reasons list still makes both calls; each reason adds a bulleted
                        // line in AppColors.alert.
                        composer.V(-2037411743);
                        Iterator iterator = pending.reasons.iterator();
                        while (iterator.hasNext()) {
                            w6_2.b(a5.m_2.A("\u2022 ", ((Reason) iterator.next()).description), null, AppColors.alert, 0L, null, 0L,
                                    null, 0L, 0, false, 0, 0, ((i7_2) composer.j(j7_2.a)).l, composer, 384, 0, 131066);
                        }
                        composer.p(false);
                        composer.p(true);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            // Button label built by a5.m_2.A from "Llenar " and form.name.
            case 9:
                {
                    FormEntity form = (FormEntity) captured;
                    v.a1_2 scope = (v.a1_2) first;
                    v0.r_2 composer = (v0.r_2) second;
                    int changed = (Integer) third;
                    g8.k_2.e(scope, "$this$Button");
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        w6_2.b(a5.m_2.A("Llenar ", form.name), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0,
                                0, 262142);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            // Card showing a figure's label and note in AppColors.highlight around its value, with
            // three styles read from the same j7_2.a value.
            case 10:
                {
                    RecordFigure figure = (RecordFigure) captured;
                    v.r_2 scope = (v.r_2) first;
                    v0.r_2 composer = (v0.r_2) second;
                    int changed = (Integer) third;
                    g8.k_2.e(scope, "$this$Card");
                    if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                        h1.p_2 padded = androidx.compose.foundation.layout.a_2.i(modifier, 12);
                        v.q_2 measurePolicy = v.p_2.a(v.i_2.c, h1.c_2.s, composer, 0);
                        int compositeKey = Long.hashCode(composer.T);
                        v0.k1_2 locals = composer.l();
                        h1.p_2 materialized = h1.a_2.c(padded, composer);
                        g2.j_2.c.getClass();
                        g2.h_2 factory = g2.i_2.b;
                        composer.Y();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.i0();
                        }
                        v0.b_2.z(g2.i_2.f, measurePolicy, composer);
                        v0.b_2.z(g2.i_2.e, locals, composer);
                        g2.g_2 setKey = g2.i_2.g;
                        if (composer.S || !g8.k_2.a(composer.K(), compositeKey)) {
                            a5.m_2.v(compositeKey, composer, compositeKey, setKey);
                        }
                        v0.b_2.z(g2.i_2.d, materialized, composer);
                        String label = figure.label;
                        v0.n2_2 typography = j7_2.a;
                        r2.n0_2 labelStyle = ((i7_2) composer.j(typography)).n;
                        long highlight = AppColors.highlight;
                        w6_2.b(label, null, highlight, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 384, 0, 131066);
                        w6_2.b(figure.value, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((i7_2) composer.j(typography)).g, composer, 0, 0,
                                131070);
                        // The note line is added only when o8.n_2.h0 does not hold for
                        // figure.note; each branch calls composer.V with a different key.
                        if (!o8.n_2.h0(figure.note)) {
                            composer.V(634568568);
                            w6_2.b(figure.note, null, highlight, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((i7_2) composer.j(typography)).l, composer,
                                    384, 0, 131066);
                        } else {
                            composer.V(627694659);
                        }
                        composer.p(false);
                        composer.p(true);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            // The c value of the second argument is what observer.b.c receives; the first and
            // third are still cast, so a wrong type there fails.
            case 11:
                {
                    q1_2 observer = (q1_2) captured;
                    a2.w_2 previous = (a2.w_2) first;
                    a2.w_2 current = (a2.w_2) second;
                    n1.b_2 offset = (n1.b_2) third;
                    long position = current.c;
                    observer.b.c(position);
                    return unit;
                }
            // Hands the Throwable to host.f; the third argument is cast to v7.h_2, while the
            // second is not cast and may be any value.
            case 12:
                {
                    v6 host = (v6) captured;
                    Throwable cause = (Throwable) first;
                    v7.h_2 context = (v7.h_2) third;
                    host.f(cause);
                    return unit;
                }
            // Clears the value kept through z8.c_2.n for this mutex first and only then calls
            // mutex.b(null); all three arguments are cast, so each must have the stated type.
            case 13:
                {
                    z8.c_2 mutex = (z8.c_2) captured;
                    Throwable cause = (Throwable) first;
                    r7.y_2 value = (r7.y_2) second;
                    v7.h_2 context = (v7.h_2) third;
                    z8.c_2.n.set(mutex, null);
                    mutex.b(null);
                    return unit;
                }
            // Reached by every kind other than 0 to 13; casts all three arguments, then calls
            // semaphore.c().
            default:
                {
                    z8.g_2 semaphore = (z8.g_2) captured;
                    Throwable cause = (Throwable) first;
                    r7.y_2 value = (r7.y_2) second;
                    v7.h_2 context = (v7.h_2) third;
                    semaphore.c();
                    return unit;
                }
        }
    }
}
