/*
 * SyncError variant that carries a detail string, checked for null on construction. Equality and
 * hashing use only detail, and toString prints it under the shorter label BadServer.
 */
package app.sync2;

import kotlin.jvm.internal.Intrinsics;

public final class BadServerError implements SyncError {
    public final String detail;

    public BadServerError(String detail) {
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.detail = detail;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BadServerError)) {
            return false;
        }
        return Intrinsics.areEqual(this.detail, ((BadServerError) obj).detail);
    }

    public final int hashCode() {
        return this.detail.hashCode();
    }

    public final String toString() {
        return "BadServer(detail=" + this.detail + ")";
    }
}
