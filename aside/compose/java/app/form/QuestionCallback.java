/*
 * One callback with two behaviours picked by kind: 0 maps an answer string to its choice label
 * through FormEntryHelper.choiceLabel. Any other kind treats the input as a semantics receiver,
 * passes it with owner.label to o2.v_2.c and returns r7.y_2.a.
 */
package app.form;

public final class QuestionCallback implements f8.c_2 {
    public final int kind;
    public final Question owner;

    public QuestionCallback(Question owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object f(Object input) {
        switch (this.kind) {
            case 0:
                String text = (String) input;
                g8.k_2.e(text, "it");
                return FormEntryHelper.choiceLabel(this.owner, text);
            default:
                o2.k_2 receiver = (o2.k_2) input;
                g8.k_2.e(receiver, "$this$semantics");
                o2.v_2.c(receiver, this.owner.label);
                return r7.y_2.a;
        }
    }
}
