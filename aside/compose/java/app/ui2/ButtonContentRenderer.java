/*
 * Supplies the bodies of many small callbacks through one class implementing f8.f_2: the
 * constructor stores an index, and the three-argument method d switches on it to run exactly one
 * branch. Indexes 0 to 26 cast their arguments to a receiver scope, a composer and an int, then
 * pass a fixed Spanish label to w6_2.b. Two of them first hand over a vector icon that is built
 * once and cached in a static field, and case 17 does its work inside a longer sequence of
 * composer calls. Index 27 and every other value cast their arguments to a measure scope, a
 * measurable and constraints, measure once, and return the result of measureScope.K with twice a
 * padding value subtracted from one dimension.
 */
package app.ui2;

import app.style.PlaceholderStyle;
import app.style.TextDefaults;
import app.theme.ColorPalette;
import s0.i7_2;
import s0.j7_2;
import s0.w6_2;
import s0.z3_2;

/**
 * Each instance serves one use site. The caseIndex given at construction fixes which branch of d
 * runs on every call, so the caller must pass arguments of the types that branch casts to, or the
 * cast throws ClassCastException.
 */
public final class ButtonContentRenderer implements f8.f_2 {
    /**
     * Selects the branch in d. Values 0 to 27 have their own cases, and every other int, negative
     * ones included, falls to the default branch. It is set only by the constructor.
     */
    public final int caseIndex;

    /**
     * Stores the index without a range check. An out-of-range value is not rejected here; it
     * simply reaches the default measuring branch when d runs.
     */
    public ButtonContentRenderer(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Switches on caseIndex and reads p1, p2 and p3 according to the chosen branch. Cases 0 to 26
     * return the shared r7.y_2.a value after their composer work. Case 27 and the default return
     * whatever measureScope.K builds. No case falls through, since each block ends in a return.
     */
    @Override
    public final Object d(Object p1, Object p2, Object p3) {
        int index = this.caseIndex;
        // Base modifier: case 0 passes it through a_2.i with 4, and case 17 both passes it through
        // a_2.i with 16 and hands it to o2.m_2.b for the first string.
        h1.m_2 modifier = h1.m_2.a;
        // Used only as the third argument of measureScope.K in the two measuring branches.
        s7.t_2 noAlignmentLines = s7.t_2.a;
        // Returned by every label branch, 0 to 26, whether the composer work ran or composer.Q was
        // called instead.
        r7.y_2 unit = r7.y_2.a;
        // Only ever used as the else value of the ternaries, so each cond ? true : alwaysFalse
        // equals the comparison alone; case 17 writes that comparison directly.
        boolean alwaysFalse = false;
        switch (index) {
            case 0:
                {
                    v.a1_2 scope = (v.a1_2) p1;
                    v0.r_2 composer = (v0.r_2) p2;
                    // Unboxing the Integer here means a null p3 throws NullPointerException before
                    // any composer call.
                    int changed = (Integer) p3;
                    // The scope is handed to g8.k_2.e with a receiver label string. Each case
                    // passes the label of the receiver it expects: Button, OutlinedButton,
                    // TextButton, ElevatedButton or Card.
                    g8.k_2.e(scope, "$this$Button");
                    // The second argument to composer.N is false only when changed has bit 4 set
                    // and bit 0 clear. For example, 16 gives 16 & 0x11 = 16, so false, while 17
                    // and 0 both give true. When N returns false, everything below is skipped and
                    // composer.Q runs instead.
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        // Build the QR scanner icon once and cache it
                        u1.f_2 icon = y1.c_2.b;
                        // The icon lives in the static y1.c_2.b, so the path below is built only
                        // while that field is null. Every later call, on any instance, reuses the
                        // stored object.
                        if (icon == null) {
                            // The path commands reach this builder only through u1.e_2.a near the
                            // end, and iconBuilder.b() then yields the finished icon.
                            u1.e_2 iconBuilder = new u1.e_2("Filled.QrCodeScanner", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFillType = u1.g0_2.a;
                            o1.m0_2 fill = new o1.m0_2(o1.s_2.b);
                            // Collects every command that follows. path.c() is called fifteen
                            // times, and the accumulated path.a is read only after the last of
                            // them.
                            i9.k_2 path = new i9.k_2(1);
                            path.j(9.5F, 6.5F);
                            path.o(3.0F);
                            path.g(-3.0F);
                            path.o(-3.0F);
                            path.f(9.5F);
                            path.j(11.0F, 5.0F);
                            path.f(5.0F);
                            path.o(6.0F);
                            path.g(6.0F);
                            path.n(5.0F);
                            path.h(11.0F, 5.0F);
                            path.c();
                            path.j(9.5F, 14.5F);
                            path.o(3.0F);
                            path.g(-3.0F);
                            path.o(-3.0F);
                            path.f(9.5F);
                            path.j(11.0F, 13.0F);
                            path.f(5.0F);
                            path.o(6.0F);
                            path.g(6.0F);
                            path.n(13.0F);
                            path.h(11.0F, 13.0F);
                            path.c();
                            path.j(17.5F, 6.5F);
                            path.o(3.0F);
                            path.g(-3.0F);
                            path.o(-3.0F);
                            path.f(17.5F);
                            path.j(19.0F, 5.0F);
                            path.g(-6.0F);
                            path.o(6.0F);
                            path.g(6.0F);
                            path.n(5.0F);
                            path.h(19.0F, 5.0F);
                            path.c();
                            path.j(13.0F, 13.0F);
                            path.g(1.5F);
                            path.o(1.5F);
                            path.f(13.0F);
                            path.n(13.0F);
                            path.c();
                            path.j(14.5F, 14.5F);
                            path.f(16.0F);
                            path.n(16.0F);
                            path.g(-1.5F);
                            path.n(14.5F);
                            path.c();
                            path.j(16.0F, 13.0F);
                            path.g(1.5F);
                            path.o(1.5F);
                            path.f(16.0F);
                            path.n(13.0F);
                            path.c();
                            path.j(13.0F, 16.0F);
                            path.g(1.5F);
                            path.o(1.5F);
                            path.f(13.0F);
                            path.n(16.0F);
                            path.c();
                            path.j(14.5F, 17.5F);
                            path.f(16.0F);
                            path.n(19.0F);
                            path.g(-1.5F);
                            path.n(17.5F);
                            path.c();
                            path.j(16.0F, 16.0F);
                            path.g(1.5F);
                            path.o(1.5F);
                            path.f(16.0F);
                            path.n(16.0F);
                            path.c();
                            path.j(17.5F, 14.5F);
                            path.f(19.0F);
                            path.n(16.0F);
                            path.g(-1.5F);
                            path.n(14.5F);
                            path.c();
                            path.j(17.5F, 17.5F);
                            path.f(19.0F);
                            path.n(19.0F);
                            path.g(-1.5F);
                            path.n(17.5F);
                            path.c();
                            path.j(22.0F, 7.0F);
                            path.g(-2.0F);
                            path.n(4.0F);
                            path.g(-3.0F);
                            path.n(2.0F);
                            path.g(5.0F);
                            path.n(7.0F);
                            path.c();
                            path.j(22.0F, 22.0F);
                            path.o(-5.0F);
                            path.g(-2.0F);
                            path.o(3.0F);
                            path.g(-3.0F);
                            path.o(2.0F);
                            path.f(22.0F);
                            path.c();
                            path.j(2.0F, 22.0F);
                            path.g(5.0F);
                            path.o(-2.0F);
                            path.f(4.0F);
                            path.o(-3.0F);
                            path.f(2.0F);
                            path.n(22.0F);
                            path.c();
                            path.j(2.0F, 2.0F);
                            path.o(5.0F);
                            path.g(2.0F);
                            path.n(4.0F);
                            path.g(3.0F);
                            path.n(2.0F);
                            path.f(2.0F);
                            path.c();
                            // Adds the accumulated path.a with the fill made from o1.s_2.b. This
                            // runs before iconBuilder.b(), which produces the icon stored next.
                            u1.e_2.a(iconBuilder, path.a, fill);
                            icon = iconBuilder.b();
                            // Writing the field here is what makes the null check above skip the
                            // rebuild on later calls.
                            y1.c_2.b = icon;
                        }
                        // The icon goes to z3_2.b with a null second argument and the ints 48 and
                        // 12. Case 16 uses the same call shape for its own icon.
                        z3_2.b(icon, null, null, 0L, composer, 48, 12);
                        // Sits between icon and label, taking the base modifier passed through
                        // a_2.i with 4. Case 16 has no such call and starts its label with a space
                        // instead.
                        v.c_2.c(androidx.compose.foundation.layout.a_2.i(modifier, 4), composer);
                        // The plain label call shared by most cases: only the string varies, with
                        // 6, 0 and 262142 as the trailing ints.
                        w6_2.b("Vincular con QR", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                                262142);
                    } else {
                        // Taken when composer.N returns false; nothing else runs before unit is
                        // returned.
                        composer.Q();
                    }
                    return unit;
                }
            case 1:
                {
                    // Cases 1 to 15 and 18 to 26 all keep this shape: cast the arguments, pass the
                    // receiver label, test composer.N, then make one w6_2.b call or call
                    // composer.Q.
                    v.a1_2 scope = (v.a1_2) p1;
                    v0.r_2 composer = (v0.r_2) p2;
                    int changed = (Integer) p3;
                    g8.k_2.e(scope, "$this$Button");
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        w6_2.b("Pegar c\u00f3digo", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                                262142);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 2:
                {
                    v.a1_2 scope = (v.a1_2) p1;
                    v0.r_2 composer = (v0.r_2) p2;
                    int changed = (Integer) p3;
                    g8.k_2.e(scope, "$this$OutlinedButton");
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        w6_2.b("Entrar con usuario y contrase\u00f1a", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 6, 0, 262142);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 3:
                {
                    v.a1_2 scope = (v.a1_2) p1;
                    v0.r_2 composer = (v0.r_2) p2;
                    int changed = (Integer) p3;
                    g8.k_2.e(scope, "$this$Button");
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        w6_2.b("Entrar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 4:
                {
                    v.a1_2 scope = (v.a1_2) p1;
                    v0.r_2 composer = (v0.r_2) p2;
                    int changed = (Integer) p3;
                    g8.k_2.e(scope, "$this$OutlinedButton");
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        w6_2.b("Lo med\u00ed otra vez: confirmar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 6, 0, 262142);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 5:
                {
                    v.a1_2 scope = (v.a1_2) p1;
                    v0.r_2 composer = (v0.r_2) p2;
                    int changed = (Integer) p3;
                    g8.k_2.e(scope, "$this$TextButton");
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        // Cancelar appears in cases 6, 15, 21 and 26, and Aceptar only here.
                        // Because each is a separate index, callers choose between identical
                        // labels by index alone.
                        w6_2.b("Aceptar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 6:
                {
                    v.a1_2 scope = (v.a1_2) p1;
                    v0.r_2 composer = (v0.r_2) p2;
                    int changed = (Integer) p3;
                    g8.k_2.e(scope, "$this$TextButton");
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        w6_2.b("Cancelar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 7:
                {
                    v.a1_2 scope = (v.a1_2) p1;
                    v0.r_2 composer = (v0.r_2) p2;
                    int changed = (Integer) p3;
                    g8.k_2.e(scope, "$this$Button");
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        w6_2.b("Agregar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 8:
                {
                    v.a1_2 scope = (v.a1_2) p1;
                    v0.r_2 composer = (v0.r_2) p2;
                    int changed = (Integer) p3;
                    g8.k_2.e(scope, "$this$OutlinedButton");
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        w6_2.b("No, seguir", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 9:
                {
                    v.a1_2 scope = (v.a1_2) p1;
                    v0.r_2 composer = (v0.r_2) p2;
                    int changed = (Integer) p3;
                    g8.k_2.e(scope, "$this$TextButton");
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        // Atrás also appears in case 14, but there with an OutlinedButton receiver
                        // and an extra c3.k_2 argument.
                        w6_2.b("Atr\u00e1s", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 10:
                {
                    v.a1_2 scope = (v.a1_2) p1;
                    v0.r_2 composer = (v0.r_2) p2;
                    int changed = (Integer) p3;
                    g8.k_2.e(scope, "$this$Button");
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        w6_2.b("Guardar y enviar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                                262142);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 11:
                {
                    v.a1_2 scope = (v.a1_2) p1;
                    v0.r_2 composer = (v0.r_2) p2;
                    int changed = (Integer) p3;
                    g8.k_2.e(scope, "$this$OutlinedButton");
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        w6_2.b("Revisar las respuestas", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                                0, 262142);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 12:
                {
                    v.a1_2 scope = (v.a1_2) p1;
                    v0.r_2 composer = (v0.r_2) p2;
                    int changed = (Integer) p3;
                    g8.k_2.e(scope, "$this$Button");
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        w6_2.b("Listo", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 13:
                {
                    v.a1_2 scope = (v.a1_2) p1;
                    v0.r_2 composer = (v0.r_2) p2;
                    int changed = (Integer) p3;
                    g8.k_2.e(scope, "$this$OutlinedButton");
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        // Unlike the plain labels, this call passes new c3.k_2(3) in the seventh
                        // slot, and its last int is 261118, which is 1024 below the usual 262142.
                        w6_2.b("Sin dato", null, 0L, 0L, null, 0L, new c3.k_2(3), 0L, 0, false, 0, 0, null, composer, 6, 0,
                                261118);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 14:
                {
                    v.a1_2 scope = (v.a1_2) p1;
                    v0.r_2 composer = (v0.r_2) p2;
                    int changed = (Integer) p3;
                    g8.k_2.e(scope, "$this$OutlinedButton");
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        // Same call as case 13 apart from the label.
                        w6_2.b("Atr\u00e1s", null, 0L, 0L, null, 0L, new c3.k_2(3), 0L, 0, false, 0, 0, null, composer, 6, 0,
                                261118);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 15:
                {
                    v.a1_2 scope = (v.a1_2) p1;
                    v0.r_2 composer = (v0.r_2) p2;
                    int changed = (Integer) p3;
                    g8.k_2.e(scope, "$this$TextButton");
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        w6_2.b("Cancelar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 16:
                {
                    v.a1_2 scope = (v.a1_2) p1;
                    v0.r_2 composer = (v0.r_2) p2;
                    int changed = (Integer) p3;
                    // ElevatedButton receiver label, shared only with case 18.
                    g8.k_2.e(scope, "$this$ElevatedButton");
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        // Build the sync icon once and cache it
                        u1.f_2 icon = i8.a_2.b;
                        if (icon == null) {
                            u1.e_2 iconBuilder = new u1.e_2("Filled.Sync", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFillType = u1.g0_2.a;
                            o1.m0_2 fill = new o1.m0_2(o1.s_2.b);
                            i9.k_2 path = new i9.k_2(1);
                            // Here path.c() is called twice. The decimal values in the d and e
                            // calls are passed exactly as written.
                            path.j(12.0F, 4.0F);
                            path.h(12.0F, 1.0F);
                            path.h(8.0F, 5.0F);
                            path.i(4.0F, 4.0F);
                            path.h(12.0F, 6.0F);
                            path.e(3.31F, 0.0F, 6.0F, 2.69F, 6.0F, 6.0F);
                            path.e(0.0F, 1.01F, -0.25F, 1.97F, -0.7F, 2.8F);
                            path.i(1.46F, 1.46F);
                            path.d(19.54F, 15.03F, 20.0F, 13.57F, 20.0F, 12.0F);
                            path.e(0.0F, -4.42F, -3.58F, -8.0F, -8.0F, -8.0F);
                            path.c();
                            path.j(12.0F, 18.0F);
                            path.e(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
                            path.e(0.0F, -1.01F, 0.25F, -1.97F, 0.7F, -2.8F);
                            path.h(5.24F, 7.74F);
                            path.d(4.46F, 8.97F, 4.0F, 10.43F, 4.0F, 12.0F);
                            path.e(0.0F, 4.42F, 3.58F, 8.0F, 8.0F, 8.0F);
                            path.o(3.0F);
                            path.i(4.0F, -4.0F);
                            path.i(-4.0F, -4.0F);
                            path.o(3.0F);
                            path.c();
                            // As in case 0, the path is added to the builder before
                            // iconBuilder.b() produces the icon that is stored in i8.a_2.b.
                            u1.e_2.a(iconBuilder, path.a, fill);
                            icon = iconBuilder.b();
                            i8.a_2.b = icon;
                        }
                        z3_2.b(icon, null, null, 0L, composer, 48, 12);
                        // The label begins with a space, and no call sits between icon and label
                        // here, unlike case 0.
                        w6_2.b(" Sincronizar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 17:
                {
                    // This branch expects a v.r_2 scope rather than v.a1_2, and passes Card as the
                    // receiver label.
                    v.r_2 cardScope = (v.r_2) p1;
                    v0.r_2 composer = (v0.r_2) p2;
                    int changed = (Integer) p3;
                    g8.k_2.e(cardScope, "$this$Card");
                    // Same bit test as the button cases, written without the ternary.
                    if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                        // Padded column holding the sandbox title and hint
                        h1.p_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(modifier, 16);
                        // Built from v.i_2.c and h1.c_2.s, and written through the g2.i_2.f slot
                        // further down.
                        v.q_2 measurePolicy = v.p_2.a(v.i_2.c, h1.c_2.s, composer, 0);
                        // Long.hashCode folds composer.T into an int by XOR of its upper and lower
                        // 32 bits. The result feeds both the comparison and the a5.m_2.v call
                        // below.
                        int hashCode = Long.hashCode(composer.T);
                        v0.k1_2 localMap = composer.l();
                        h1.p_2 materializedModifier = h1.a_2.c(paddedModifier, composer);
                        g2.j_2.c.getClass();
                        g2.h_2 nodeFactory = g2.i_2.b;
                        // Order of composer calls in this branch: Y first, then k with the node
                        // factory when composer.S is true or i0 otherwise, then the z writes, and
                        // p(true) after both strings.
                        composer.Y();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.i0();
                        }
                        // Three g2.i_2 slots are written on every pass: f with the measure policy,
                        // e with the local map, and d with the materialized modifier.
                        v0.b_2.z(g2.i_2.f, measurePolicy, composer);
                        v0.b_2.z(g2.i_2.e, localMap, composer);
                        g2.g_2 setCompositeKeyHash = g2.i_2.g;
                        // The g slot is set through a5.m_2.v only when composer.S is true or
                        // g8.k_2.a reports that composer.K() does not match hashCode. Otherwise
                        // that step is skipped.
                        if (composer.S || !g8.k_2.a(composer.K(), hashCode)) {
                            a5.m_2.v(hashCode, composer, hashCode, setCompositeKeyHash);
                        }
                        v0.b_2.z(g2.i_2.d, materializedModifier, composer);
                        // Reads field h of the i7_2 value returned by composer.j(j7_2.a). Only the
                        // first string gets it; the second passes null in that slot.
                        r2.n0_2 titleStyle = ((i7_2) composer.j(j7_2.a)).h;
                        Object semanticsBlock = composer.K();
                        // When composer.K() returns the v0.n_2.a marker, a new SingleArgLambda(19)
                        // is created and given to composer.f0. Any other returned object is used
                        // as is and cast to f8.c_2 below.
                        if (semanticsBlock == v0.n_2.a) {
                            semanticsBlock = new SingleArgLambda(19);
                            composer.f0(semanticsBlock);
                        }
                        // This call passes the modifier from o2.m_2.b, built with false and the
                        // semantics block, together with titleStyle, and ends with 131068 instead
                        // of 262142.
                        w6_2.b("Entorno de pruebas", o2.m_2.b(modifier, false, (f8.c_2) semanticsBlock), 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, titleStyle, composer, 6, 0, 131068);
                        PlaceholderStyle defaultStyle = TextDefaults.DEFAULT_STYLE;
                        w6_2.b("Para practicar: lo que se env\u00ede aqu\u00ed no cuenta.", null, 0L, 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                        // The last composer call in this branch, made after the Y, k or i0, and z
                        // calls above.
                        composer.p(true);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 18:
                {
                    v.a1_2 scope = (v.a1_2) p1;
                    v0.r_2 composer = (v0.r_2) p2;
                    int changed = (Integer) p3;
                    g8.k_2.e(scope, "$this$ElevatedButton");
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        w6_2.b("Actualizar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 19:
                {
                    v.a1_2 scope = (v.a1_2) p1;
                    v0.r_2 composer = (v0.r_2) p2;
                    int changed = (Integer) p3;
                    g8.k_2.e(scope, "$this$OutlinedButton");
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        // Destructive variants pass ColorPalette.DESTRUCTIVE in the third slot,
                        // use 390 instead of 6, and end with 262138, 4 below 262142. Cases 20, 22
                        // and 25 use the same shape.
                        w6_2.b("Desvincular este tel\u00e9fono", null, ColorPalette.DESTRUCTIVE, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 390, 0, 262138);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 20:
                {
                    v.a1_2 scope = (v.a1_2) p1;
                    v0.r_2 composer = (v0.r_2) p2;
                    int changed = (Integer) p3;
                    g8.k_2.e(scope, "$this$TextButton");
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        w6_2.b("Desvincular", null, ColorPalette.DESTRUCTIVE, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                                262138);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 21:
                {
                    v.a1_2 scope = (v.a1_2) p1;
                    v0.r_2 composer = (v0.r_2) p2;
                    int changed = (Integer) p3;
                    g8.k_2.e(scope, "$this$TextButton");
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        w6_2.b("Cancelar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 22:
                {
                    v.a1_2 scope = (v.a1_2) p1;
                    v0.r_2 composer = (v0.r_2) p2;
                    int changed = (Integer) p3;
                    g8.k_2.e(scope, "$this$OutlinedButton");
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        // Descartar appears here and in case 25 with the same colour and ints;
                        // only the receiver label differs, OutlinedButton here and TextButton
                        // there.
                        w6_2.b("Descartar", null, ColorPalette.DESTRUCTIVE, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                                262138);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 23:
                {
                    v.a1_2 scope = (v.a1_2) p1;
                    v0.r_2 composer = (v0.r_2) p2;
                    int changed = (Integer) p3;
                    g8.k_2.e(scope, "$this$Button");
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        w6_2.b("Corregir y enviar de nuevo", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                6, 0, 262142);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 24:
                {
                    v.a1_2 scope = (v.a1_2) p1;
                    v0.r_2 composer = (v0.r_2) p2;
                    int changed = (Integer) p3;
                    g8.k_2.e(scope, "$this$OutlinedButton");
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        w6_2.b("Reportar a soporte", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                                262142);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 25:
                {
                    v.a1_2 scope = (v.a1_2) p1;
                    v0.r_2 composer = (v0.r_2) p2;
                    int changed = (Integer) p3;
                    g8.k_2.e(scope, "$this$TextButton");
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        w6_2.b("Descartar", null, ColorPalette.DESTRUCTIVE, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                                262138);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 26:
                {
                    v.a1_2 scope = (v.a1_2) p1;
                    v0.r_2 composer = (v0.r_2) p2;
                    int changed = (Integer) p3;
                    g8.k_2.e(scope, "$this$TextButton");
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                        w6_2.b("Cancelar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 27:
                {
                    // Measure with horizontally widened constraints, then report the width minus that extra space
                    e2.r0_2 measureScope = (e2.r0_2) p1;
                    e2.o0_2 measurable = (e2.o0_2) p2;
                    // Unlike the label branches, which unbox p3 as Integer, this branch casts it
                    // to d3.a_2 and reads its field a.
                    d3.a_2 constraints = (d3.a_2) p3;
                    // padding is the int measureScope.J gives for t0.b_2.a, and totalPadding
                    // doubles it; for example, 8 gives 16.
                    int padding = measureScope.J(t0.b_2.a);
                    long constraintsValue = constraints.a;
                    int totalPadding = padding * 2;
                    // The constraints for measurable.e come from d3.b_2.i with totalPadding first
                    // and 0 second. The default branch swaps these two.
                    e2.c1_2 placeable = measurable.e(d3.b_2.i(totalPadding, 0, constraintsValue));
                    int height = placeable.b;
                    // The first K argument subtracts totalPadding again: with padding 8 and
                    // placeable.a 116 it gets 100, while placeable.b passes through unchanged. No
                    // clamping happens, so a placeable.a below totalPadding yields a negative
                    // value. The placement object gets padding, flag 1 and the placeable.
                    return measureScope.K(placeable.a - totalPadding, height, noAlignmentLines, new t0.a_2(padding, 1, placeable));
                }
            default:
                {
                    // Measure with vertically widened constraints, then report the height minus that extra space
                    e2.r0_2 measureScope = (e2.r0_2) p1;
                    e2.o0_2 measurable = (e2.o0_2) p2;
                    d3.a_2 constraints = (d3.a_2) p3;
                    // Uses t0.b_2.b where case 27 uses t0.b_2.a. This branch also serves every
                    // caseIndex outside 0 to 27.
                    int padding = measureScope.J(t0.b_2.b);
                    long constraintsValue = constraints.a;
                    int totalPadding = padding * 2;
                    // 0 comes first and totalPadding second, the mirror of case 27.
                    e2.c1_2 placeable = measurable.e(d3.b_2.i(0, totalPadding, constraintsValue));
                    // The second dimension loses totalPadding: padding 8 and placeable.b 66 give
                    // 50. With padding 0, both values equal the placeable's own.
                    int height = placeable.b - totalPadding;
                    // placeable.a passes through unchanged, and the placement object gets flag 0,
                    // where case 27 uses 1.
                    return measureScope.K(placeable.a, height, noAlignmentLines, new t0.a_2(padding, 0, placeable));
                }
        }
    }
}
