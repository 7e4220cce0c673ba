/*
 * Renders the items inside a FlowRow for one app.api.PersonRecordDto. Variant 0 emits one element
 * per entry in group.tags, and any other variant emits one per entry in group.figures. Both paths
 * pass the FlowRow receiver to g8.k_2.e with its parameter name, gate the work on composer.N built
 * from the flags, and call composer.Q instead when it returns false. Objects kept in the composer
 * are read with K and compared with the shared empty marker v0.n_2.a. They are created and stored
 * with f0 only when missing, or, for the tag click handler, also when the tag changed.
 */
package app.ui2;

import java.util.List;

import s0.u5_2;

public final class FlowRowItems implements f8.f_2 {
    public final app.api.PersonRecordDto group;
    public final int variant;

    public FlowRowItems(app.api.PersonRecordDto group, int variant) {
        this.variant = variant;
        this.group = group;
    }

    @Override
    public final Object d(Object first, Object second, Object third) {
        int variant = this.variant;
        r7.y_2 unit = r7.y_2.a;
        v0.t0_2 emptyMarker = v0.n_2.a;
        h1.m_2 companion = h1.m_2.a;
        boolean defaultFlag = false;
        app.api.PersonRecordDto group = this.group;
        switch (variant) {
            case 0:
                {
                    v.h0_2 flowRow = (v.h0_2) first;
                    v0.r_2 composer = (v0.r_2) second;
                    int intValue = (Integer) third;
                    g8.k_2.e(flowRow, "$this$FlowRow");
                    // Bits 0 and 4 of the flags are tested: flags 0x10 (16) make the second
                    // argument false, while 0x11 (17) or 0x01 make it true.
                    if (composer.N(intValue & 1, (intValue & 0x11) != 16)) {
                        // The list is cast without a check, so a non-RecordTag element fails at
                        // the loop variable's cast.
                        for (app.api.RecordTag tag : (List<app.api.RecordTag>) group.tags) {
                            Object cached = composer.K();
                            // The ProviderFactory(27) action captures nothing from the tag. It is
                            // created only when the slot read by K holds the empty marker.
                            if (cached == emptyMarker) {
                                cached = new app.api.ProviderFactory(27);
                                composer.f0(cached);
                            }
                            f8.a_2 action = (f8.a_2) cached;
                            d1.e_2 lambda = d1.k_2.d(1927986979, new app.dispatch.SwitchingLambda(tag, 13), composer);
                            String code = tag.code;
                            // Each element's modifier gets the string "tag-" followed by the tag
                            // code. For example, code "measure_again" gives "tag-measure_again".
                            h1.p_2 modifier = androidx.compose.ui.platform.a_2.a(companion, "tag-" + code);
                            // The click handler is rebuilt when composer.f reports the tag as
                            // changed or when the slot is empty, so a handler made for an earlier
                            // tag is replaced.
                            boolean changed = composer.f(tag);
                            Object cachedClick = composer.K();
                            if (changed || cachedClick == emptyMarker) {
                                cachedClick = new app.dispatch.LambdaDispatch(tag, 20);
                                composer.f0(cachedClick);
                            }
                            h1.p_2 clickable = o2.m_2.a(modifier, (f8.c_2) cachedClick);
                            float spacing = s0.q_2.a;
                            long color;
                            // Codes equal to "measure_again", or matching o8.u_2.U with
                            // "category_severe", take pa.AppColors.alertColor. All other codes
                            // take field q of the value read through s0.f1_2.a. Both branches make
                            // a V call followed by p(false).
                            if (!g8.k_2.a(code, "measure_again") && !o8.u_2.U(code, "category_severe")) {
                                composer.V(1540818761);
                                color = ((s0.e1_2) composer.j(s0.f1_2.a)).q;
                                composer.p(false);
                            } else {
                                composer.V(1540817635);
                                composer.p(false);
                                color = pa.AppColors.alertColor;
                            }
                            long textColor = o1.s_2.g_3;
                            s0.p0 colors = s0.q_2.a((s0.e1_2) composer.j(s0.f1_2.a));
                            long colorA;
                            // 16L marks an unset colour. Every slot except the second uses
                            // textColor when it is set, otherwise the matching field of the
                            // default set from s0.q_2.a. The second slot keeps the chosen color
                            // unless it is 16L, in which case it takes colors.b. So if o1.s_2.g_3
                            // is not 16L, seven of the eight slots share that one value.
                            if (textColor != 16L) {
                                colorA = textColor;
                            } else {
                                colorA = colors.a;
                            }
                            if (color == 16L) {
                                color = colors.b;
                            }
                            long colorC = textColor != 16L ? textColor : colors.c;
                            long colorD = textColor != 16L ? textColor : colors.d;
                            long colorE = textColor != 16L ? textColor : colors.e;
                            long colorF = textColor != 16L ? textColor : colors.f;
                            long colorG = textColor != 16L ? textColor : colors.g;
                            if (textColor == 16L) {
                                textColor = colors.h;
                            }
                            s0.b1_2.b(action, lambda, clickable, false, null, new s0.p0(colorA, color, colorC, colorD, colorE, colorF, colorG, textColor), null, null,
                                    composer, 54, 1912);
                        }
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            default:
                {
                    v.h0_2 flowRow = (v.h0_2) first;
                    v0.r_2 composer = (v0.r_2) second;
                    int intValue = (Integer) third;
                    g8.k_2.e(flowRow, "$this$FlowRow");
                    // This is the same flag test as the tags branch; the ternary with defaultFlag
                    // yields the same boolean.
                    if (composer.N(intValue & 1, (intValue & 0x11) != 16 ? true : defaultFlag)) {
                        // Each figure gets a modifier built from "figure-" plus its code and a
                        // SwitchLambda(3) handler created only when the slot is empty. Its content
                        // is built from ComposeContent(figure, 10).
                        for (app.api.RecordFigure figure : (List<app.api.RecordFigure>) group.figures) {
                            h1.p_2 modifier = androidx.compose.ui.platform.a_2.a(companion, "figure-" + figure.code);
                            Object cached = composer.K();
                            if (cached == emptyMarker) {
                                cached = new SwitchLambda(3);
                                composer.f0(cached);
                            }
                            u5_2.c(o2.m_2.b(modifier, true, (f8.c_2) cached), null, null, null,
                                    d1.k_2.d(1979093141, new app.dispatch.ComposeContent(figure, 10), composer), composer, 196608, 30);
                        }
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
        }
    }
}
