/*
 * Handles a single argument in one of two ways chosen by kind. Kind 0 takes a TextValue, stores
 * its text in firstState and sets secondState to false. Any other kind writes a description built
 * from both states into a semantics scope.
 */
package app.ui2;

import app.text.TextValue;

// kind 0 stores a picked value and resets the flag; otherwise sets the semantics state description.
public final class SearchChangeHandler implements f8.c_2 {
    public final int kind;
    public final v0.x0_2 firstState;
    public final v0.x0_2 secondState;

    public SearchChangeHandler(v0.x0_2 firstState, v0.x0_2 secondState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object f(Object arg) {
        switch (this.kind) {
            case 0:
                {
                    TextValue textValue = (TextValue) arg;
                    String text = textValue.text;
                    this.firstState.setValue(text);
                    Boolean reset = Boolean.FALSE;
                    secondState.setValue(reset);
                    break;
                }
            default:
                {
                    o2.k_2 semanticsScope = (o2.k_2) arg;
                    o2.v_2.b(semanticsScope);
                    // firstState must hold a non-null Boolean here. The text is "Cerrada" only
                    // when firstState is false and o8.n_2.h0 accepts the text in secondState. When
                    // firstState is true, the result is "Abierta" whatever the text.
                    String description = !((Boolean) this.firstState.getValue()).booleanValue()
                            && o8.n_2.h0((String) secondState.getValue()) ? "Cerrada" : "Abierta";
                    o2.w_2 propertyKey = o2.t_2.b;
                    m8.e_2 property = o2.v_2.a[0];
                    propertyKey.a(semanticsScope, description);
                    break;
                }
        }
        return r7.y_2.a;
    }
}
