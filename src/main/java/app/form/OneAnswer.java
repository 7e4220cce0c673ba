/*
 * Answer for a single-choice selection holding one code. The constructor rejects null, so hashCode
 * can use the code directly. Equality is exact string comparison of the codes.
 */
package app.form;

import kotlin.jvm.internal.Intrinsics;

public final class OneAnswer implements Answer {
    public final String code;

    public OneAnswer(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OneAnswer) {
                OneAnswer that = (OneAnswer) obj;
                if (Intrinsics.areEqual(this.code, that.code)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        return "One(code=" + this.code + ")";
    }
}
