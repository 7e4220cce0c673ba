/*
 * Builds a set of form action buttons, or repeats a call to s0.d3_2.m, depending on variant.
 * Variant 0 emits a column node, calls u5_2.e first, then picks one of three layouts from
 * actionFirst and actionOnly: the action button alone, the action button above a row holding the
 * question and secondary buttons, or all three in one row. Every layout node follows the same
 * sequence on the composer: Y, then k with the node factory when S is set or i0 otherwise, then
 * the policy, locals, key and modifier setters, and later one p(true) that closes it.
 */
package app.ui2;

import androidx.compose.foundation.layout.FillElement;

import app.form.Question;

import s0.u5_2;

public final class MeasurementFormContent implements f8.e_2 {
    // 0: the question action area, 1: re-invocation of s0.d3_2.m
    public final int variant;
    public final String label;
    /**
     * Holds the h1.p_2 modifier for variant 1 and the question callback for variant 0.
     * textOrOnSecondary and questionOrStyle are shared the same way, so e must cast them by
     * variant.
     */
    public final Object modifierOrOnQuestion;
    public final boolean actionFirst;
    public final boolean actionOnly;
    public final f8.a_2 onAction;
    public final boolean actionEnabled;
    public final Object textOrOnSecondary;
    public final Object questionOrStyle;

    /**
     * Variant 1 keeps the arguments for s0.d3_2.m; e passes flags from the constant 49 instead of
     * changed.
     */
    public MeasurementFormContent(String label, h1.p_2 modifier, boolean actionFirst, boolean actionOnly,
            f8.a_2 onAction, boolean actionEnabled, String text, s0.q1_2 style, int changed) {
        variant = 1;
        this.label = label;
        modifierOrOnQuestion = modifier;
        this.actionFirst = actionFirst;
        this.actionOnly = actionOnly;
        this.onAction = onAction;
        this.actionEnabled = actionEnabled;
        textOrOnSecondary = text;
        questionOrStyle = style;
    }

    /**
     * Variant 0 puts the question and the two extra callbacks into the shared Object fields.
     */
    public MeasurementFormContent(boolean actionFirst, boolean actionOnly, f8.a_2 onAction, boolean actionEnabled,
            String label, Question question, f8.a_2 onQuestion, f8.a_2 onSecondary) {
        variant = 0;
        this.actionFirst = actionFirst;
        this.actionOnly = actionOnly;
        this.onAction = onAction;
        this.actionEnabled = actionEnabled;
        this.label = label;
        questionOrStyle = question;
        modifierOrOnQuestion = onQuestion;
        textOrOnSecondary = onSecondary;
    }

    @Override
    public final Object e(Object composerObject, Object changedObject) {
        switch (variant) {
            case 0:
                {
                    Question question = (Question) questionOrStyle;
                    f8.a_2 onQuestion = (f8.a_2) modifierOrOnQuestion;
                    f8.a_2 onSecondary = (f8.a_2) textOrOnSecondary;
                    v0.r_2 composer = (v0.r_2) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        v.j1_2 outerInsets = new v.j1_2(1);
                        h1.m_2 emptyModifier = h1.m_2.a;
                        // The column's modifier chains two v.j1_2 values, built with 1 and then 0,
                        // onto the empty h1.m_2.a.
                        h1.p_2 columnModifier = h1.a_2.a(h1.a_2.a(emptyModifier, outerInsets), new v.j1_2(0));
                        v.d_2 topArrangement = v.i_2.c;
                        h1.f_2 startAlignment = h1.c_2.s;
                        v.q_2 columnPolicy = v.p_2.a(topArrangement, startAlignment, composer, 0);
                        // The key is Long.hashCode of the composer's T, i.e. its high and low 32
                        // bits XORed.
                        int compositeKey = Long.hashCode(composer.T);
                        v0.k1_2 locals = composer.l();
                        h1.p_2 materialized = h1.a_2.c(columnModifier, composer);
                        g2.j_2.c.getClass();
                        g2.h_2 nodeFactory = g2.i_2.b;
                        composer.Y();
                        // When S is set, k receives the factory; otherwise i0 is called instead.
                        // Every node below repeats this choice.
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.i0();
                        }
                        g2.g_2 setPolicy = g2.i_2.f;
                        v0.b_2.z(setPolicy, columnPolicy, composer);
                        g2.g_2 setLocals = g2.i_2.e;
                        v0.b_2.z(setLocals, locals, composer);
                        g2.g_2 setKey = g2.i_2.g;
                        // The key setter runs only when S is set or the value read back through K
                        // differs from compositeKey; a5.m_2.v then gets the key twice along with
                        // the setter.
                        if (composer.S || !g8.k_2.a(composer.K(), compositeKey)) {
                            a5.m_2.v(compositeKey, composer, compositeKey, setKey);
                        }
                        g2.g_2 setModifier = g2.i_2.d;
                        v0.b_2.z(setModifier, materialized, composer);
                        // Emitted inside the column ahead of every layout branch.
                        u5_2.e(null, 0.0F, 0L, composer, 0, 7);
                        boolean actionFirst = this.actionFirst;
                        f8.a_2 onAction = this.onAction;
                        boolean actionEnabled = this.actionEnabled;
                        String label = this.label;
                        // When actionFirst and actionOnly are both set, only the action button is
                        // drawn. With actionFirst alone, the action button sits above a row
                        // holding the other two. When actionFirst is false, all three share one
                        // row, so actionOnly has no effect in that case.
                        if (actionFirst && this.actionOnly) {
                            composer.V(1328808069);
                            // The action button receives b_2.a passed through a_2.i with 8, the
                            // same modifier the other branches build as paddedFill.
                            FormScreens.ActionButton(onAction, actionEnabled, label,
                                    androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.b_2.a,
                                    8), composer);
                            composer.p(false);
                        } else if (actionFirst) {
                            // action on top, the other two buttons in a row below it
                            composer.V(1328909377);
                            FillElement fillWidth = androidx.compose.foundation.layout.b_2.a;
                            float spacing = 8;
                            h1.p_2 paddedFill = androidx.compose.foundation.layout.a_2.i(fillWidth, spacing);
                            // The inner column gets spacing 8 through v.i_2.g and passes 6 as its
                            // flags.
                            v.q_2 innerColumnPolicy = v.p_2.a(v.i_2.g(spacing), startAlignment, composer, 6);
                            int innerKey = Long.hashCode(composer.T);
                            v0.k1_2 innerLocals = composer.l();
                            h1.p_2 innerMaterialized = h1.a_2.c(paddedFill, composer);
                            composer.Y();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.i0();
                            }
                            v0.b_2.z(setPolicy, innerColumnPolicy, composer);
                            v0.b_2.z(setLocals, innerLocals, composer);
                            if (composer.S || !g8.k_2.a(composer.K(), innerKey)) {
                                a5.m_2.v(innerKey, composer, innerKey, setKey);
                            }
                            v0.b_2.z(setModifier, innerMaterialized, composer);
                            // Inside the inner column the action button gets plain b_2.a; the 8
                            // given to a_2.i applies to the inner column itself.
                            FormScreens.ActionButton(onAction, actionEnabled, label, fillWidth, composer);
                            v.z0_2 rowPolicy = v.y0_2.a(v.i_2.g(spacing), h1.c_2.p, composer, 6);
                            int rowKey = Long.hashCode(composer.T);
                            v0.k1_2 rowLocals = composer.l();
                            h1.p_2 rowMaterialized = h1.a_2.c(emptyModifier, composer);
                            composer.Y();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.i0();
                            }
                            v0.b_2.z(setPolicy, rowPolicy, composer);
                            v0.b_2.z(setLocals, rowLocals, composer);
                            if (composer.S || !g8.k_2.a(composer.K(), rowKey)) {
                                a5.m_2.v(rowKey, composer, rowKey, setKey);
                            }
                            v0.b_2.z(setModifier, rowMaterialized, composer);
                            // Both buttons get the same value 1.0 through v.a1_2.a.
                            FormScreens.QuestionButton(question, onQuestion, v.a1_2.a(1.0F), composer);
                            FormScreens.SecondaryButton(onSecondary, v.a1_2.a(1.0F), composer);
                            // Closes the row, then the inner column, then the group opened by V,
                            // innermost first. Dropping or reordering one would leave the nodes
                            // closed in a different order than they were opened.
                            composer.p(true);
                            composer.p(true);
                            composer.p(false);
                        } else {
                            // all three buttons side by side
                            composer.V(1329309184);
                            FillElement fillWidth = androidx.compose.foundation.layout.b_2.a;
                            float spacing = 8;
                            h1.p_2 paddedFill = androidx.compose.foundation.layout.a_2.i(fillWidth, spacing);
                            // This row aligns by h1.c_2.q and passes 54 as flags, unlike the row
                            // in the branch above, which uses h1.c_2.p and 6.
                            v.z0_2 rowPolicy = v.y0_2.a(v.i_2.g(spacing), h1.c_2.q, composer, 54);
                            int rowKey = Long.hashCode(composer.T);
                            v0.k1_2 rowLocals = composer.l();
                            h1.p_2 rowMaterialized = h1.a_2.c(paddedFill, composer);
                            composer.Y();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.i0();
                            }
                            v0.b_2.z(setPolicy, rowPolicy, composer);
                            v0.b_2.z(setLocals, rowLocals, composer);
                            if (composer.S || !g8.k_2.a(composer.K(), rowKey)) {
                                a5.m_2.v(rowKey, composer, rowKey, setKey);
                            }
                            v0.b_2.z(setModifier, rowMaterialized, composer);
                            FormScreens.QuestionButton(question, onQuestion, v.a1_2.a(1.0F), composer);
                            FormScreens.SecondaryButton(onSecondary, v.a1_2.a(1.0F), composer);
                            // The action button gets 1.2 through v.a1_2.a, against 1.0 for each of
                            // the other two.
                            FormScreens.ActionButton(onAction, actionEnabled, label, v.a1_2.a(1.2F), composer);
                            composer.p(true);
                            composer.p(false);
                        }
                        // Closes the outer column opened before the layout branch.
                        composer.p(true);
                    } else {
                        composer.Q();
                    }
                    return r7.y_2.a;
                }
            default:
                {
                    h1.p_2 modifier = (h1.p_2) modifierOrOnQuestion;
                    String text = (String) textOrOnSecondary;
                    s0.q1_2 style = (s0.q1_2) questionOrStyle;
                    v0.r_2 composer = (v0.r_2) composerObject;
                    ((Integer) changedObject).getClass();
                    // Flags come from the constant 49; the incoming value is only checked to be a
                    // non-null Integer.
                    int updatedChanged = v0.b_2.C(49);
                    s0.d3_2.m(this.label, modifier, actionFirst, this.actionOnly, this.onAction, this.actionEnabled,
                            text, style, composer, updatedChanged);
                    return r7.y_2.a;
                }
        }
    }
}
