/*
 * Captures the arguments of one of two composable calls so that e can repeat that call with a new
 * composer: variant 0 forwards to FormScreens.QuestionActions and variant 1 to a7_2.b. Each
 * constructor fixes the variant and fills the shared Object fields with its own types. e casts
 * those fields back by variant, so a field holds a Question or a g3.c0_2 depending on which
 * constructor ran.
 */
package app.ui2;

import app.form.Question;

import s0.a7_2;
import s0.d7_2;

public final class FormSectionContent implements f8.e_2 {
    // 0: re-invocation of FormScreens.QuestionActions, 1: re-invocation of s0.a7_2.b
    public final int variant;
    public final Object questionOrState;
    public final Object labelOrContent;
    public final Object onFirstOrOptions;
    public final Object onSecondOrModifier;
    public final boolean enabled;
    /**
     * Declared as r7.e_2 but cast back in e to f8.a_2 for variant 0 or to d1.e_2 for variant 1, so
     * the stored object must match its variant.
     */
    public final r7.e_2 onThirdOrContent;

    /**
     * Variant 1: the flags later passed to a7_2.b come from the constant 100663345 in e, not from
     * the changed argument.
     */
    public FormSectionContent(g3.c0_2 state, d1.e_2 labelContent, d7_2 options, h1.p_2 modifier, boolean enabled,
            d1.e_2 content, int changed) {
        variant = 1;
        this.questionOrState = state;
        labelOrContent = labelContent;
        this.onFirstOrOptions = options;
        this.onSecondOrModifier = modifier;
        this.enabled = enabled;
        this.onThirdOrContent = content;
    }

    /**
     * Variant 0 keeps the question and three callbacks in the fields that e reads back in
     * QuestionActions' parameter order.
     */
    public FormSectionContent(Question question, boolean enabled, String label, f8.a_2 onFirst, f8.a_2 onSecond,
            f8.a_2 onThird, int changed) {
        variant = 0;
        this.questionOrState = question;
        this.enabled = enabled;
        labelOrContent = label;
        this.onFirstOrOptions = onFirst;
        this.onSecondOrModifier = onSecond;
        this.onThirdOrContent = onThird;
    }

    @Override
    public final Object e(Object composerObject, Object changedObject) {
        switch (variant) {
            case 0:
                {
                    Question question = (Question) this.questionOrState;
                    String label = (String) labelOrContent;
                    f8.a_2 onFirst = (f8.a_2) this.onFirstOrOptions;
                    f8.a_2 onSecond = (f8.a_2) this.onSecondOrModifier;
                    f8.a_2 onThird = (f8.a_2) this.onThirdOrContent;
                    v0.r_2 composer = (v0.r_2) composerObject;
                    ((Integer) changedObject).getClass();
                    // The flags come from the constant 9. The incoming value is only unboxed,
                    // throwing if it is null or not an Integer.
                    int updatedChanged = v0.b_2.C(9);
                    FormScreens.QuestionActions(question, enabled, label, onFirst, onSecond, onThird, composer,
                            updatedChanged);
                    break;
                }
            default:
                {
                    g3.c0_2 state = (g3.c0_2) this.questionOrState;
                    d1.e_2 labelContent = (d1.e_2) labelOrContent;
                    d7_2 options = (d7_2) this.onFirstOrOptions;
                    h1.p_2 modifier = (h1.p_2) this.onSecondOrModifier;
                    d1.e_2 content = (d1.e_2) this.onThirdOrContent;
                    v0.r_2 composer = (v0.r_2) composerObject;
                    ((Integer) changedObject).getClass();
                    int updatedChanged = v0.b_2.C(100663345);
                    a7_2.b(state, labelContent, options, modifier, enabled, content, composer, updatedChanged);
                    break;
                }
        }
        return r7.y_2.a;
    }
}
