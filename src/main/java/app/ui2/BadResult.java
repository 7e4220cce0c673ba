/*
 * Failure variant of ParseResult carrying a message. Equality, hashing and toString depend only on
 * that message, so two BadResults with equal text are equal.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class BadResult implements ParseResult {
    public final String message;

    public BadResult(String message) {
        // A null message is rejected here, which lets hashCode call message.hashCode() directly.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BadResult)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((BadResult) obj).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Bad(message=" + this.message + ")";
    }
}
