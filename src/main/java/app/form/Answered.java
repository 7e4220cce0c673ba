/*
 * Immutable record of an answered question together with the contexts it was asked in, compared
 * and hashed over all three fields.
 */
package app.form;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class Answered {
    public final ArrayList contexts;
    public final String question;
    public final String answer;

    /**
     * Only question is null-checked, yet equals and hashCode call methods on contexts and answer,
     * so both must be non-null as well.
     */
    public Answered(ArrayList context, String question, String answer) {
        Intrinsics.checkNotNullParameter(question, "question");
        this.contexts = context;
        this.question = question;
        this.answer = answer;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Answered) {
                if (this.contexts.equals(((Answered)other).contexts)
                        && Intrinsics.areEqual(this.question, ((Answered)other).question)
                        && this.answer.equals(((Answered)other).answer)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is (contexts·31 + question)·31 + answer, over the same fields equals compares,
        // so equal records hash alike.
        var result = this.contexts.hashCode() * 31;
        result = (result + this.question.hashCode()) * 31;
        return this.answer.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Answered(context=" + this.contexts + ", question=" + this.question + ", answer=" + this.answer + ")";
    }
}
