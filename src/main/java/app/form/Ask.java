/*
 * Form action that asks one Question. Equality and hashing delegate wholly to that question, so
 * two Ask actions are equal exactly when Question.equals says their questions match.
 */
package app.form;

import kotlin.jvm.internal.Intrinsics;

public final class Ask implements FormAction {
    public final Question question;

    public Ask(Question question) {
        this.question = question;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Ask)) {
            return false;
        }
        Ask ask = (Ask) obj;
        if (Intrinsics.areEqual(this.question, ask.question)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The question is dereferenced, so it must be non-null to hash.
        return this.question.hashCode();
    }

    public final String toString() {
        return "Ask(question=" + this.question + ")";
    }
}
