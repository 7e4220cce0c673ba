/*
 * Wrapper for a validation message, with equality and hash based on that message alone.
 */
package app.form;

import kotlin.jvm.internal.Intrinsics;

public final class Invalid {
    public final String message;

    public Invalid(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Invalid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, ((Invalid)other).message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences message, so a null message works in equals but throws here.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Invalid(message=" + this.message + ")";
    }
}
