/*
 * Answer for a multi-choice selection, holding a list of codes. Equality and hashing delegate to
 * the list, so order counts: with standard List types, [a, b] and [b, a] are different answers.
 */
package app.form;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ManyAnswer implements Answer {
    public final List<String> codes;

    public ManyAnswer(List<String> codes) {
        this.codes = codes;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManyAnswer)) {
            return false;
        }
        ManyAnswer manyAnswer = (ManyAnswer) obj;
        if (Intrinsics.areEqual(this.codes, manyAnswer.codes)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The list is dereferenced, so codes must be non-null to hash.
        return this.codes.hashCode();
    }

    @Override
    public final String toString() {
        return "Many(codes=" + this.codes + ")";
    }
}
