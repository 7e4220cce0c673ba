/*
 * PairingInput that wraps a single typed string; equality and hashing depend on that string alone.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

/** Text the user has typed. */
public final class TypedInput implements PairingInput {
    public final String text;

    public TypedInput(String text) {
        this.text = text;
    }

    @Override
    public final String toString() {
        return "Typed(text=" + this.text + ")";
    }

    @Override
    public final int hashCode() {
        // The hash is the string's own hash, so equal texts hash alike as equals requires; a null
        // text throws here.
        return this.text.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TypedInput)) {
            return false;
        }
        TypedInput typedInput = (TypedInput) o;
        // Intrinsics.areEqual treats two null texts as equal and otherwise uses String.equals.
        if (!Intrinsics.areEqual(this.text, typedInput.text)) {
            return false;
        }
        return true;
    }
}
