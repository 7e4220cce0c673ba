/*
 * Supplies four Compose content bodies through one d method, chosen by asset, and each reads the
 * SyncState in badgeState at the moment it runs. Case 0 is the BadgedBox content: it shows a badge
 * only while unread is above zero. That badge's content is a second BadgeContent with asset 3,
 * which falls to the default body that prints the count. Case 1 draws an icon, built once and
 * cached in w5.c_2.a_3, labelled with the unread total. Case 2 is a TextButton label showing
 * toMeasureAgain.
 */
package app.ui2;

import s0.w6_2;
import s0.z3_2;

public final class BadgeContent implements f8.f_2 {
    // Picks which of the merged lambda bodies runs.
    public final int asset;
    public final v0.m2_2 badgeState;

    public BadgeContent(v0.m2_2 state, int classId) {
        this.asset = classId;
        this.badgeState = state;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        v.o_2 badgedBox;
        v0.r_2 composer;
        v.o_2 badgedBox2;
        v0.r_2 composer2;
        v.a1_2 buttonScope;
        r7.y_2 unitResult = r7.y_2.a;
        switch (this.asset) {
            case 0:
                badgedBox = (v.o_2) obj;
                composer = (v0.r_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                g8.k_2.e(badgedBox, "$this$BadgedBox");
                // The body runs only when composer.N returns true; otherwise composer.Q runs. For
                // the second argument, an intValue of 16 gives 16 & 17 = 16 and so false, while 0
                // or 17 gives something other than 16 and so true.
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    if (((SyncState) this.badgeState.getValue()).unread > 0) {
                        composer.V(859628594);
                        // Selector 3 matches no numbered case, so the wrapped content is the
                        // default body below, which prints the unread number.
                        s0.t_2.a(null, 0L, 0L, d1.k_2.d(1305940892, new BadgeContent(this.badgeState, 3), composer), composer, 3072);
                    } else {
                        composer.V(872124094);
                    }
                    // Both branches of the unread test call composer.V with different keys, and
                    // composer.p(false) follows either one, so the calls stay paired whatever the
                    // count.
                    composer.p(false);
                } else {
                    composer.Q();
                }
                return unitResult;
            case 1:
                badgedBox2 = (v.o_2) obj;
                composer2 = (v0.r_2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                g8.k_2.e(badgedBox2, "$this$BadgedBox");
                if (composer2.N(intValue2 & 1, (intValue2 & 17) != 16)) {
                    u1.f_2 painter = w5.c_2.a_3;
                    // The painter is built only while the static w5.c_2.a_3 is null; once stored,
                    // later calls from any instance reuse it.
                    if (painter == null) {
                        u1.e_2 builder = new u1.e_2("Filled.Notifications", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        // The field is read only so that its class gets initialized.
                        int fillType = u1.g0_2.a;
                        o1.m0_2 fill = new o1.m0_2(o1.s_2.b);
                        i9.k_2 pathBuilder = new i9.k_2(1);
                        pathBuilder.j(12.0f, 22.0f);
                        pathBuilder.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.g(-4.0f);
                        pathBuilder.e(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.c();
                        pathBuilder.j(18.0f, 16.0f);
                        pathBuilder.o(-5.0f);
                        pathBuilder.e(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f);
                        pathBuilder.h(13.5f, 4.0f);
                        pathBuilder.e(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f);
                        pathBuilder.l(-1.5f, 0.67f, -1.5f, 1.5f);
                        pathBuilder.o(0.68f);
                        pathBuilder.d(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f);
                        pathBuilder.o(5.0f);
                        pathBuilder.i(-2.0f, 2.0f);
                        pathBuilder.o(1.0f);
                        pathBuilder.g(16.0f);
                        pathBuilder.o(-1.0f);
                        pathBuilder.i(-2.0f, -2.0f);
                        pathBuilder.c();
                        u1.e_2.a(builder, pathBuilder.a, fill);
                        painter = builder.b();
                        w5.c_2.a_3 = painter;
                    }
                    // With unread at 5, the count and the strings "Avisos: " and " sin leer" go to
                    // p.r_2.c to make the label. At 0 or below, the label is plain "Avisos".
                    z3_2.b(painter, ((SyncState) this.badgeState.getValue()).unread > 0 ? p.r_2.c(((SyncState) this.badgeState.getValue()).unread, "Avisos: ", " sin leer") : "Avisos", null, 0L, composer2, 0, 12);
                } else {
                    composer2.Q();
                }
                return unitResult;
            case 2:
                buttonScope = (v.a1_2) obj;
                composer2 = (v0.r_2) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                g8.k_2.e(buttonScope, "$this$TextButton");
                if (composer2.N(intValue3 & 1, (intValue3 & 17) != 16)) {
                    w6_2.b(p.r_2.b(((SyncState) this.badgeState.getValue()).toMeasureAgain, "Mediciones por tomar de nuevo: "), null, app.theme.Palette.highlight, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 384, 0, 262138);
                } else {
                    composer2.Q();
                }
                return unitResult;
            default:
                buttonScope = (v.a1_2) obj;
                composer = (v0.r_2) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                g8.k_2.e(buttonScope, "$this$Badge");
                if (composer.N(intValue4 & 1, (intValue4 & 17) != 16)) {
                    String valueOf = String.valueOf(((SyncState) this.badgeState.getValue()).unread);
                    // The CallbackLambda is made only when composer.K returns the marker v0.n_2.a.
                    // It is then stored with composer.f0, so later calls reuse the same instance.
                    Object remembered = composer.K();
                    if (remembered == v0.n_2.a) {
                        remembered = new CallbackLambda(24);
                        composer.f0(remembered);
                    }
                    w6_2.b(valueOf, o2.m_2.a(h1.m_2.a, (f8.c_2) remembered), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
                } else {
                    composer.Q();
                }
                return unitResult;
        }
    }
}
