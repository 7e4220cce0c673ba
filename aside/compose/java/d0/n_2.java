/*
 * Implements a single-method callback whose behaviour is chosen by the integer in a, using b and d
 * as two stored operands and p1 as the call argument. Each case casts those three values to the
 * types it expects, so the kind number and the objects passed in must agree, or the cast fails
 * when f runs. Cases cover layout placement, text styling, navigation setup, lifecycle observer
 * moves, database writes, input filtering, drawing and scroll hand-off. Some cases return
 * r7.y_2.a; the effect-style cases return a fresh l2_2 or another object built from the same
 * operands.
 */
package d0;

import android.content.Context;
import android.view.View;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

// Shared callback; the field a selects which behaviour invoke runs.
public final class n_2 implements f8.c_2 {
    /**
     * Picks the case in f; any value outside 0 to 28 falls through to the default case, which
     * joins two strings.
     */
    public final int a;
    /**
     * First operand, read by every case; its expected type depends on a.
     */
    public final Object b;
    /**
     * Second operand; some cases allow it to be null and check for that, others cast and use it
     * directly.
     */
    public final Object d;

    /**
     * General constructor: the caller must pass objects whose types match the casts in the case
     * chosen by kind, otherwise f throws ClassCastException on its first call.
     */
    public n_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.d = second;
    }

    /**
     * Fixes the kind at 3, storing range as the first operand and state as the second. The scope
     * argument is not kept in any field.
     */
    public n_2(z2_2 scope, r2.e_2 range, o1_2 state) {
        this.a = 3;
        this.b = range;
        this.d = state;
    }

    @Override
    public final Object f(Object p1) {
        // Anything thrown inside a case, including a failed cast, is caught and passed unchanged
        // to rethrow, so callers see the original exception type rather than a wrapper.
        try {
            int kind = this.a;
            // Returned by every case that has no object of its own to hand back.
            r7.y_2 unitResult = r7.y_2.a;
            Object second = this.d;
            Object first = this.b;
            switch (kind) {
                case 0: {
                    w2.x_2 value = (w2.x_2) first;
                    f8.c_2 updateId = (f8.c_2) second;
                    w2.x_2 displayState = (w2.x_2) p1;
                    // Forwards only when g8.k_2.a returns false for the pair. The stored value is
                    // final, so each call is compared with the value given at construction, not
                    // with the last one forwarded.
                    if (!g8.k_2.a(value, displayState)) {
                        updateId.f(displayState);
                    }
                    return unitResult;
                }
                case 1: {
                    List list2 = (List) first;
                    p1_2 measureResult = (p1_2) second;
                    e2.b1_2 placementScope = (e2.b1_2) p1;
                    // j1_2.k may return null, and in that case nothing is placed.
                    ArrayList arrayList = j1_2.k(list2, measureResult.a);
                    if (arrayList != null) {
                        int size = arrayList.size();
                        for (int i = 0; i < size; i++) {
                            r7.j_2 pair = (r7.j_2) arrayList.get(i);
                            e2.c1_2 placeable = (e2.c1_2) pair.a;
                            f8.a_2 offsetProvider = (f8.a_2) pair.b;
                            // A pair whose provider is null is placed with offset 0L. Otherwise
                            // the provider is called on every invocation, so the offset is read
                            // fresh each time.
                            e2.b1_2.i(placementScope, placeable, offsetProvider != null ? ((d3.j_2) offsetProvider.a()).a : 0L);
                        }
                    }
                    return unitResult;
                }
                case 2: {
                    v0.x0_2 state = (v0.x0_2) first;
                    t.i_2 source = (t.i_2) second;
                    v0.h0_2 effectScope = (v0.h0_2) p1;
                    // Hands back an l2_2 of kind 0 holding the same state and source, without
                    // doing anything first.
                    return new l2_2(0, state, source);
                }
                case 3: {
                    r2.e_2 range = (r2.e_2) first;
                    // The b field of the stored state supplies the bit mask read through h()
                    // below.
                    v0.c1_2 res = ((o1_2) second).b;
                    v1_2 targetColor = (v1_2) p1;
                    r2.n_2 link = (r2.n_2) range.a;
                    r2.k0_2 inputSpans = link.a();
                    r2.e0_2 baseStyle = inputSpans != null ? inputSpans.a : null;

                    r2.k0_2 bit1Styles;
                    r2.e0_2 bit1Style;
                    // Each of the bits 1, 2 and 4 enables one style slot (b, c, d) of link.a().
                    // link.a() is called again for each enabled slot, so it is read up to three
                    // times.
                    if ((res.h() & 1) != 0 && (bit1Styles = link.a()) != null) {
                        bit1Style = bit1Styles.b;
                    } else {
                        bit1Style = null;
                    }
                    if (baseStyle != null) {
                        // Styles are chained in the order base, then b, then c, then d, each
                        // passed to c() of the result so far. With h() == 5, bit 1 gives b merged
                        // over base, bit 2 is off so c(null) is applied, and bit 4 adds d.
                        bit1Style = baseStyle.c(bit1Style);
                    }

                    r2.k0_2 bit2Styles;
                    r2.e0_2 bit2Style;
                    if ((res.h() & 2) != 0 && (bit2Styles = link.a()) != null) {
                        bit2Style = bit2Styles.c;
                    } else {
                        bit2Style = null;
                    }
                    if (bit1Style != null) {
                        bit2Style = bit1Style.c(bit2Style);
                    }

                    r2.e0_2 bit4Style = null;
                    if ((res.h() & 4) != 0) {
                        r2.k0_2 bit4Styles = link.a();
                        if (bit4Styles != null) {
                            bit4Style = bit4Styles.d;
                        }
                    }

                    // When no earlier slot produced a style, the bit-4 style (possibly null) is
                    // used on its own.
                    Object typographySpans = bit2Style != null ? bit2Style.c(bit4Style) : bit4Style;
                    g8.r_2 type = new g8.r_2();
                    // The merged style goes into a new q_2 of variant 2 together with the range
                    // and a fresh g8.r_2. The result of targetColor.a.b replaces targetColor.b.
                    targetColor.b = targetColor.a.b(new q_2(type, range, typographySpans, 2));
                    return unitResult;
                }
                case 4: {
                    z2_2 scope = (z2_2) first;
                    r2.e_2 range = (r2.e_2) second;
                    o1.i0_2 target = (o1.i0_2) p1;
                    r2.g_2 expected = scope.b;
                    v0.f1_2 layoutState = scope.a;
                    // The layout is read from layoutState twice, here and again below. A layout is
                    // only used when its input's first field matches scope.b under g8.k_2.a.
                    r2.j0_2 layout = (r2.j0_2) layoutState.getValue();
                    r2.i0_2 layoutInput;
                    r2.g_2 anchor;
                    if (layout != null && (layoutInput = layout.a) != null) {
                        anchor = layoutInput.a;
                    } else {
                        anchor = null;
                    }
                    o1.i_2 args;
                    if (g8.k_2.a(expected, anchor)) {
                        r2.j0_2 currentLayout = (r2.j0_2) layoutState.getValue();
                        if (currentLayout != null) {
                            r2.o_2 modifier = currentLayout.b;
                            // z2_2.c maps the range onto the current layout. A null result means
                            // nothing is drawn for this call.
                            r2.e_2 offset = z2_2.c(range, currentLayout);

                            if (offset != null) {
                                int state = offset.c;
                                int selectable = offset.b;
                                args = currentLayout.i(selectable, state);
                                n1.c_2 value = currentLayout.b(selectable);
                                // actual is the last index inside the range: offset.b = 3 and
                                // offset.c = 7 give actual = 6.
                                int actual = state - 1;
                                n1.c_2 offsetState = currentLayout.b(actual);
                                // The smaller of the two a values is kept only when modifier.d
                                // gives the same result for the first and last index. Otherwise
                                // the packed high half is 0f.
                                float size = modifier.d(selectable) == modifier.d(actual) ? Math.min(offsetState.a, value.a) : 0f;
                                // packs (x, y) into one long, then flips the sign bit of both halves
                                long singleRef2 = 0xffffffffL & (long) Float.floatToRawIntBits(value.b) | ((long) Float.floatToRawIntBits(size) << 32);
                                args.f(singleRef2 ^ -9223372034707292160L);
                            } else {
                                args = null;
                            }
                        } else {
                            args = null;
                        }
                    } else {
                        args = null;
                    }

                    // Only when all the lookups above succeeded does args hold a path, and only
                    // then is the target given a shape and e(true).
                    y2_2 shape = null;
                    if (args != null) {
                        shape = new y2_2(args);
                    }

                    if (shape != null) {
                        target.j(shape);
                        target.e(true);
                    }
                    return unitResult;
                }
                case 5: {
                    List list3 = (List) first;
                    List list3a = (List) second;
                    e2.b1_2 placementScope = (e2.b1_2) p1;
                    // Either list may be null, and each is skipped on its own, so the first list's
                    // items are always placed before the second's.
                    if (list3 != null) {
                        int size = list3.size();
                        for (int i = 0; i < size; i++) {
                            r7.j_2 pair = (r7.j_2) list3.get(i);
                            // Entries in the first list must carry a non-null d3.j_2 offset,
                            // because it is cast and read directly. Entries in the second list may
                            // have a null provider, which places them at 0L.
                            e2.b1_2.i(placementScope, (e2.c1_2) pair.a, ((d3.j_2) pair.b).a);
                        }
                    }
                    if (list3a != null) {
                        int size = list3a.size();
                        for (int i = 0; i < size; i++) {
                            r7.j_2 pair = (r7.j_2) list3a.get(i);
                            e2.c1_2 placeable = (e2.c1_2) pair.a;
                            f8.a_2 offsetProvider = (f8.a_2) pair.b;
                            e2.b1_2.i(placementScope, placeable, offsetProvider != null ? ((d3.j_2) offsetProvider.a()).a : 0L);
                        }
                    }
                    return unitResult;
                }
                case 6: {
                    e4.o_2 destination = (e4.o_2) first;
                    h4.i_2 controllerState = ((e4.u_2) second).b;
                    e4.y_2 optionsBuilder = (e4.y_2) p1;
                    g8.k_2.e(optionsBuilder, "$this$navOptions");
                    e4.w_2 options = optionsBuilder.a;
                    // Both option fields are reset to 0 before any destination check, so they are
                    // cleared even when the destination is not an e4.q_2.
                    options.d = 0;
                    options.e = 0;
                    if (destination instanceof e4.q_2) {
                        int numericID = e4.o_2.k;
                        Iterator it = a5.h0_2.x(destination).iterator();
                        e4.o_2 destRoute;
                        e4.o_2 stateCopy;
                        // Walks the values from a5.h0_2.x(destination) until one matches
                        // controllerState.g()'s d. A match returns straight away and leaves
                        // optionsBuilder.d and f untouched.
                        do {
                            if (!it.hasNext()) {
                                int graphID = e4.q_2.m;
                                // Reached only when no value matched. The last element of the
                                // filtered sequence supplies optionsBuilder.d, and an empty
                                // sequence throws NoSuchElementException.
                                Iterator it2 = n8.i_2.M(controllerState.h(), new b0.a_2(19)).iterator();
                                if (!it2.hasNext()) {
                                    throw new NoSuchElementException("Sequence is empty.");
                                }
                                Object lastElement = it2.next();
                                while (it2.hasNext()) {
                                    lastElement = it2.next();
                                }
                                optionsBuilder.d = ((e4.o_2) lastElement).b.a;
                                optionsBuilder.f = true;
                                return unitResult;
                            }
                            destRoute = (e4.o_2) it.next();
                            stateCopy = controllerState.g();
                        } while (!g8.k_2.a(destRoute, stateCopy != null ? stateCopy.d : null));
                    }
                    return unitResult;
                }
                case 7: {
                    v0.m2_2 state = (v0.m2_2) first;
                    f4.i_2 entry = (f4.i_2) second;
                    v0.h0_2 effectScope = (v0.h0_2) p1;
                    // Returns an l2_2 of kind 3 over the same state and entry, without other work.
                    return new l2_2(3, state, entry);
                }
                case 8: {
                    e4.u_2 navController = (e4.u_2) first;
                    androidx.lifecycle.u_2 owner = (androidx.lifecycle.u_2) second;
                    v0.h0_2 effectScope = (v0.h0_2) p1;
                    g8.k_2.e(owner, "owner");
                    h4.i_2 controllerState = navController.b;
                    h4.f_2 observer = controllerState.r;
                    // Nothing happens when the same owner is passed again, which keeps the
                    // observer from being added twice. A new owner first has the observer removed
                    // from the previous owner's lifecycle, when there is one, and then receives
                    // it.
                    if (!owner.equals(controllerState.n)) {
                        androidx.lifecycle.u_2 previousOwner = controllerState.n;
                        if (previousOwner != null) {
                            androidx.lifecycle.w_2 previousLifecycle = previousOwner.g();
                            if (previousLifecycle != null) {
                                previousLifecycle.f(observer);
                            }
                        }
                        controllerState.n = owner;
                        owner.g().a(observer);
                    }
                    // A new f4.a0_2 is returned whether or not the owner changed.
                    return new f4.a0_2();
                }
                case 9: {
                    app.store.CaptureDao captureDao = (app.store.CaptureDao) first;
                    app.store.CaptureEntity captureEntity = (app.store.CaptureEntity) second;
                    t4.a_2 connection = (t4.a_2) p1;
                    g8.k_2.e(connection, "_connection");
                    // The connection is checked by g8.k_2.e under the name _connection before the
                    // adapter writes the entity.
                    captureDao.adapters.t(connection, captureEntity);
                    return unitResult;
                }
                case 10: {
                    String sqlStatement = (String) first;
                    List scope = (List) second;
                    t4.a_2 connection = (t4.a_2) p1;
                    g8.k_2.e(connection, "_connection");
                    // The string in b is passed to Y, and the strings in d are bound in list order
                    // at positions starting from 1. For the list ["a", "b"], D(1, "a") and D(2,
                    // "b") are called before Q.
                    t4.c_2 statement = connection.Y(sqlStatement);

                    try {
                        int index = 1;
                        for (String str : (List<String>) scope) {
                            statement.D(index, str);
                            index++;
                        }
                        statement.Q();
                    } finally {
                        statement.close();
                    }
                    return unitResult;
                }
                case 11: {
                    data.FormDao formDao = (data.FormDao) first;
                    app.store.FormEntity formEntity = (app.store.FormEntity) second;
                    t4.a_2 connection = (t4.a_2) p1;
                    g8.k_2.e(connection, "_connection");
                    // Same pattern as the capture case: check the connection, then let the DAO's
                    // adapter write the entity.
                    formDao.insertAdapter.t(connection, formEntity);
                    return unitResult;
                }
                case 12: {
                    data.ValueDao valueDao = (data.ValueDao) first;
                    app.store.ValueEntity valueEntity = (app.store.ValueEntity) second;
                    t4.a_2 connection = (t4.a_2) p1;
                    g8.k_2.e(connection, "_connection");
                    // Same pattern again, for the value entity.
                    valueDao.insertAdapter.t(connection, valueEntity);
                    return unitResult;
                }
                case 13: {
                    n.e0_2 entryHolder = (n.e0_2) first;
                    n.c0_2 entry = (n.c0_2) second;
                    v0.h0_2 effectScope = (v0.h0_2) p1;
                    // Registers the entry with entryHolder.a and sets b to true before returning
                    // an l2_2 of kind 6 over the same holder and entry.
                    entryHolder.a.b(entry);
                    entryHolder.b.setValue(Boolean.TRUE);
                    return new l2_2(6, entryHolder, entry);
                }
                case 14: {
                    r8.v_2 coroutineScope = (r8.v_2) first;
                    n.q1_2 transition = (n.q1_2) second;
                    v0.h0_2 effectScope = (v0.h0_2) p1;
                    // Starts f4.x_2 for the transition in the stored scope with
                    // r8.w_2.UNDISPATCHED, then returns a new n.p1_2 regardless of how the launch
                    // proceeds.
                    r8.x_2.v(coroutineScope, null, r8.w_2.UNDISPATCHED, new f4.x_2(transition, null), 1);
                    return new n.p1_2();
                }
                case 15: {
                    n.q1_2 transition = (n.q1_2) first;
                    n.n1_2 child = (n.n1_2) second;
                    v0.h0_2 effectScope = (v0.h0_2) p1;
                    // The child is added to list i before an l2_2 of kind 9 is built over the same
                    // pair. Each call adds it again, so calling twice adds it twice.
                    transition.i.add(child);
                    return new l2_2(9, transition, child);
                }
                case 16: {
                    n.q1_2 transition = (n.q1_2) first;
                    n.q1_2 value = (n.q1_2) second;
                    v0.h0_2 effectScope = (v0.h0_2) p1;
                    // Like the child case, but adds to list j and returns kind 7.
                    transition.j.add(value);
                    return new l2_2(7, transition, value);
                }
                case 17: {
                    n.q1_2 transition = (n.q1_2) first;
                    n.k1_2 child = (n.k1_2) second;
                    v0.h0_2 effectScope = (v0.h0_2) p1;
                    // No registration here; only an l2_2 of kind 8 is returned.
                    return new l2_2(8, transition, child);
                }
                case 18: {
                    f8.a_2 action = (f8.a_2) first;
                    f8.a_2 closeCheck = (f8.a_2) second;
                    g0.g_2 closeable = (g0.g_2) p1;
                    // The action always runs first. The check is consulted only afterwards, so it
                    // sees the state that the action left behind.
                    action.a();

                    // closes unless a check is given and it returns false
                    boolean shouldClose = true;

                    if (closeCheck != null) {
                        shouldClose = ((Boolean) closeCheck.a()).booleanValue();
                    }

                    if (shouldClose) {
                        closeable.close();
                    }

                    return unitResult;
                }
                case 19: {
                    e4.u_2 navController = (e4.u_2) first;
                    v0.m2_2 state = (v0.m2_2) second;
                    e4.r_2 graphBuilder = (e4.r_2) p1;
                    g8.k_2.e(graphBuilder, "$this$NavHost");
                    ui.HomeScreenContent homeContent = new ui.HomeScreenContent(navController, state);
                    // Registers ten routes in this order. Home gets its own content type; the
                    // other nine use NavDestinationContent with the selector numbers 4, 5, 6, 7,
                    // 8, 0, 1, 2, 3 in route order. Braced segments, such as {id} or the form
                    // query, are placeholders in the route text.
                    w5.c_2.k(graphBuilder, "home", new d1.e_2(-2145303556, homeContent, true));
                    app.ui2.NavDestinationContent toConfirmContent = new app.ui2.NavDestinationContent(navController, 4);
                    w5.c_2.k(graphBuilder, "to-confirm", new d1.e_2(-1611298957, toConfirmContent, true));
                    app.ui2.NavDestinationContent formsContent = new app.ui2.NavDestinationContent(navController, 5);
                    w5.c_2.k(graphBuilder, "forms", new d1.e_2(-662809228, formsContent, true));
                    app.ui2.NavDestinationContent unitsContent = new app.ui2.NavDestinationContent(navController, 6);
                    w5.c_2.k(graphBuilder, "units?form={form}", new d1.e_2(285680501, unitsContent, true));
                    app.ui2.NavDestinationContent captureContent = new app.ui2.NavDestinationContent(navController, 7);
                    w5.c_2.k(graphBuilder, "capture/{id}", new d1.e_2(1234170230, captureContent, true));
                    app.ui2.NavDestinationContent submissionsContent = new app.ui2.NavDestinationContent(navController, 8);
                    w5.c_2.k(graphBuilder, "submissions", new d1.e_2(-2112307337, submissionsContent, true));
                    app.ui2.NavDestinationContent submissionContent = new app.ui2.NavDestinationContent(navController, 0);
                    w5.c_2.k(graphBuilder, "submission/{id}", new d1.e_2(-1163817608, submissionContent, true));
                    app.ui2.NavDestinationContent profileContent = new app.ui2.NavDestinationContent(navController, 1);
                    w5.c_2.k(graphBuilder, "profile", new d1.e_2(-215327879, profileContent, true));
                    app.ui2.NavDestinationContent noticesContent = new app.ui2.NavDestinationContent(navController, 2);
                    w5.c_2.k(graphBuilder, "notices", new d1.e_2(733161850, noticesContent, true));
                    app.ui2.NavDestinationContent recordContent = new app.ui2.NavDestinationContent(navController, 3);
                    w5.c_2.k(graphBuilder, "record/{unit}/{person}", new d1.e_2(1681651579, recordContent, true));
                    return unitResult;
                }
                case 20: {
                    View view = (View) first;
                    v0.x0_2 state = (v0.x0_2) second;
                    g8.k_2.e((v0.h0_2) p1, "$this$DisposableEffect");
                    // The listener is attached to the view's tree observer here. The returned l2_2
                    // of kind 10 holds the same view and listener.
                    app.ui2.ImeVisibilityListener globalLayoutListener = new app.ui2.ImeVisibilityListener(view, state);
                    view.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
                    return new l2_2(10, view, globalLayoutListener);
                }
                case 21: {
                    app.form.Question question = (app.form.Question) first;
                    app.ui2.FormViewModel formViewModel = (app.ui2.FormViewModel) second;
                    String answerText = (String) p1;
                    g8.k_2.e(answerText, "text");
                    app.form.Limits limits = question.limits;
                    BigDecimal min;
                    // a non-negative minimum rules out the minus sign
                    boolean nonNegativeOnly = limits != null && (min = limits.min) != null && min.compareTo(BigDecimal.ZERO) >= 0;

                    // Only ordinals 1 and 2 are filtered. Any other kind passes the text straight
                    // to updateText.
                    int ordinal = question.kind.ordinal();
                    if (ordinal == 1) {
                        // Ordinal 1 accepts digits, plus '-' unless negatives are ruled out. Any
                        // other character returns without updating, so the rejected text never
                        // reaches the view model.
                        for (int i = 0; i < answerText.length(); i++) {
                            char offset = answerText.charAt(i);

                            if (!Character.isDigit(offset) && (nonNegativeOnly || offset != '-')) {
                                return unitResult;
                            }
                        }
                    } else if (ordinal == 2) {
                        for (int i = 0; i < answerText.length(); i++) {
                            char offset = answerText.charAt(i);

                            // Ordinal 2 also allows ',' and '.' here; the count below limits them
                            // to one.
                            if (!Character.isDigit(offset) && offset != ',' && offset != '.'
                                    && (nonNegativeOnly || offset != '-')) {
                                return unitResult;
                            }
                        }

                        int separatorCount = 0;
                        for (int i = 0; i < answerText.length(); i++) {
                            char offset = answerText.charAt(i);

                            if (offset == ',' || offset == '.') {
                                separatorCount++;
                            }
                        }

                        // "1.5" has one separator and is accepted; "1.5,3" has two and is
                        // rejected. An empty string passes every check and is forwarded.
                        if (separatorCount > 1) {
                            return unitResult;
                        }
                    }
                    formViewModel.updateText(answerText);
                    return unitResult;
                }
                case 22: {
                    v0.m2_2 itemsState = (v0.x0_2) first;
                    Context context = (Context) second;
                    x.i_2 listScope = (x.i_2) p1;
                    g8.k_2.e(listScope, "$this$LazyColumn");
                    List list7 = (List) itemsState.getValue();
                    ui.IndexedLambda keySelector = new ui.IndexedLambda(28);
                    // The item count is the list size at this moment. The key, type and content
                    // callbacks all share this same list instance.
                    int sizeLong = list7.size();
                    y0_2 itemKey = new y0_2(5, keySelector, list7);
                    ui.ListLambda itemType = new ui.ListLambda(2, list7);
                    app.ui2.ListItemContent itemContent = new app.ui2.ListItemContent(list7, context, 0);
                    listScope.o(sizeLong, itemKey, itemType, new d1.e_2(802480018, itemContent, true));
                    return unitResult;
                }
                case 23: {
                    o1.i_2 path = (o1.i_2) first;
                    o1.o_2 brush = (o1.o_2) second;
                    g2.k0_2 drawScope = (g2.k0_2) p1;
                    // Both drawing cases call drawScope.a() before drawing with the stored brush,
                    // fixed values 0f and null, and flag value 60.
                    drawScope.a();
                    q1.d_2.p(drawScope, path, brush, 0f, null, 60);
                    return unitResult;
                }
                case 24: {
                    o1.c0_2 outline = (o1.c0_2) first;
                    o1.o_2 brush = (o1.o_2) second;
                    g2.k0_2 drawScope = (g2.k0_2) p1;
                    drawScope.a();
                    // Uses the outline's e field as the path instead of a stored path.
                    q1.d_2.p(drawScope, outline.e, brush, 0f, null, 60);
                    return unitResult;
                }
                case 25: {
                    t.i_2 source = (t.i_2) first;
                    t.h_2 interaction = (t.h_2) second;
                    Throwable th = (Throwable) p1;
                    // The stored interaction is handed to source.b whatever value p1 carries.
                    source.b(interaction);
                    return unitResult;
                }
                case 26: {
                    r.a_2 holder = (r.a_2) first;
                    r.g_2 item = (r.g_2) second;
                    Throwable th = (Throwable) p1;
                    // The stored item is handed to holder.a.j, independent of p1.
                    holder.a.j(item);
                    return unitResult;
                }
                case 27: {
                    r.l1_2 dragScope = (r.l1_2) first;
                    r.n1_2 dragNode = (r.n1_2) second;
                    long delta = ((r.n_2) p1).a;
                    // Orientation selects the third argument to n1.b_2.a: 1 when the node's d is
                    // Horizontal, 2 otherwise.
                    dragScope.a(1, dragNode.d == r.s0_2.Horizontal ? n1.b_2.a(delta, 0.0F, 1) : n1.b_2.a(delta, 0.0F, 2));
                    return unitResult;
                }
                case 28: {
                    r.b2_2 scrollState = (r.b2_2) first;
                    f8.c_2 callback = (f8.c_2) second;
                    ((Long) p1).longValue();

                    // The pending amount is read and reset before the callback runs, so amounts
                    // added during or after the callback start again from 0. For example, e = 12.5
                    // gives callback(12.5) and leaves e = 0.
                    float pending = scrollState.e;
                    scrollState.e = 0.0f;
                    callback.f(Float.valueOf(pending));
                    return unitResult;
                }
                default: {
                    String label = (String) first;
                    String text = (String) second;
                    // The label and text are joined with ", ". For example, "Name" and "Ada" give
                    // "Name, Ada".
                    o2.v_2.c((o2.k_2) p1, label + ", " + text);
                    return unitResult;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown without a throws
     * clause or a wrapper. The declared return type only lets callers write throw rethrow(...);
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
