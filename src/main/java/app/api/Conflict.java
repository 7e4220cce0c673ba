/*
 * Represents the API outcome in which the server reported a conflict. It carries only a non-null
 * detail message, and equality and hashing follow that message alone.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

/**
 * The server reported a conflict, with a detail message.
 */
public final class Conflict implements ApiOutcome {
    public final String detail;

    public Conflict(String detail) {
        // Rejects a null detail at construction, since hashCode and equals depend on it.
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.detail = detail;
    }

    @Override
    public final String toString() {
        return "Conflict(detail=" + this.detail + ")";
    }

    @Override
    public final int hashCode() {
        return this.detail.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Conflict)) {
            return false;
        }
        Conflict conflict = (Conflict) other;
        return Intrinsics.areEqual(this.detail, conflict.detail);
    }
}
