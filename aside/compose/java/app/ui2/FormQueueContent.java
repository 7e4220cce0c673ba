/*
 * Serves two unrelated three-argument callbacks chosen by variant. Variant 0 builds the
 * queued-form body: a layout node padded from the incoming padding, two Spanish notices, and a
 * u5_2.b call bound to content. Any other variant is a measure step: it reads a width from
 * content, measures the child with constraints derived from that width, and reports the child's
 * own size.
 */
package app.ui2;

import s0.i7_2;
import s0.j7_2;
import s0.u5_2;
import s0.w6_2;

public final class FormQueueContent implements f8.f_2 {
    public final f8.a_2 content;
    public final int variant;

    public FormQueueContent(int variant, f8.a_2 content) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object d(Object first, Object second, Object third) {
        switch (variant) {
            case 0:
                {
                    v.t0_2 padding = (v.t0_2) first;
                    v0.r_2 composer = (v0.r_2) second;
                    int intValue = (Integer) third;
                    g8.k_2.e(padding, "padding");
                    // When bits 1–2 of the flags are clear, the padding's change state is folded
                    // in: 4 if composer.f reports a change, else 2. For example, flags 0 with no
                    // change become 2.
                    if ((intValue & 6) == 0) {
                        intValue |= composer.f(padding) ? 4 : 2;
                    }
                    // Bits 0, 1 and 4 are tested: flags 18 (0x12) give false for the second
                    // argument, while 19 (0x13) gives true.
                    if (composer.N(intValue & 1, (intValue & 0x13) != 18)) {
                        h1.p_2 modifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.b_2.b,
                                padding), 24);
                        v.q_2 measurePolicy = v.p_2.a(v.i_2.g(16), h1.c_2.s, composer, 6);
                        int hashCode = Long.hashCode(composer.T);
                        v0.k1_2 locals = composer.l();
                        h1.p_2 modifier1 = h1.a_2.c(modifier, composer);
                        g2.j_2.c.getClass();
                        g2.h_2 factory = g2.i_2.b;
                        // Node setup runs in a fixed order: Y, then k(factory) when S is true or
                        // i0 otherwise, then z with the measure policy, the locals and the
                        // modifier. The children are emitted before p(true).
                        composer.Y();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.i0();
                        }
                        v0.b_2.z(g2.i_2.f, measurePolicy, composer);
                        v0.b_2.z(g2.i_2.e, locals, composer);
                        g2.g_2 key = g2.i_2.g;
                        // The hash is written only when S is set or when the value read by K
                        // differs from it.
                        if (composer.S || !g8.k_2.a(composer.K(), hashCode)) {
                            a5.m_2.v(hashCode, composer, hashCode, key);
                        }
                        v0.b_2.z(g2.i_2.d, modifier1, composer);
                        r2.n0_2 f1 = ((i7_2) composer.j(j7_2.a)).f;
                        w6_2.b("El formulario está en la cola.",
                                androidx.compose.ui.platform.a_2.a(h1.m_2.a, "queued"), 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, f1, composer, 54, 0, 131068);
                        w6_2.b("Se enviará solo cuando haya señal. Puede ver su estado en «Mis envíos».",
                                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                        d1.e_2 lambda = ScreensKt.lambdaSlot21;
                        u5_2.b(this.content, null, false, null, null, null, null, null, lambda, composer, 805306368, 510);
                        composer.p(true);
                    } else {
                        composer.Q();
                    }
                    return r7.y_2.a;
                }
            default:
                {
                    e2.r0_2 measureScope = (e2.r0_2) first;
                    e2.o0_2 measurable = (e2.o0_2) second;
                    d3.a_2 constraints = (d3.a_2) third;
                    // content must return a d3.f_2 here, and its field a is taken as the width.
                    float maxWidth = ((d3.f_2) this.content.a()).a;
                    long size = constraints.a;
                    // A NaN width gives 0 before d3.b_2.f is applied with the constraint value;
                    // any other width is first converted through J.
                    int width = d3.b_2.f(!d3.f_2.a(maxWidth, Float.NaN) ? measureScope.J(maxWidth) : 0, size);
                    e2.c1_2 placeable = measurable.e(d3.a_2.a(constraints.a, 0, width, 0, 0, 13));
                    int placeableWidth = placeable.a;
                    int placeableHeight = placeable.b;
                    app.dispatch.PlacementLambda layout = new app.dispatch.PlacementLambda(placeable, 3);
                    // The reported size is exactly the placeable's; for example, a child measured
                    // at 120 by 40 yields a 120 by 40 layout.
                    return measureScope.K(placeableWidth, placeableHeight, s7.t_2.a, layout);
                }
        }
    }
}
