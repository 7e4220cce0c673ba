/*
 * Answer holding free text. The constructor rejects null, and equality is exact, case-sensitive
 * string comparison, so "Yes" and "yes" are different answers.
 */
package app.form;

import kotlin.jvm.internal.Intrinsics;

public final class TextAnswer implements Answer {

    public final String text;

    public TextAnswer(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TextAnswer) {
                if (Intrinsics.areEqual(this.text, ((TextAnswer) obj).text)) {
                    return true;
                }
            }
            return false;
        }
        return true;

    }

    public final int hashCode() {
        // The constructor already rejects null, so the text can be hashed directly.
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return "Text(text=" + this.text + ")";
    }
}
