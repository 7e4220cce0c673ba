/*
 * SyncError variant that holds a detail string, which must not be null. Two OtherError values are
 * equal exactly when their details are equal, and toString labels it Other.
 */
package app.sync2;

import kotlin.jvm.internal.Intrinsics;

public final class OtherError implements SyncError {
    public final String detail;

    public OtherError(String detail) {
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.detail = detail;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtherError)) {
            return false;
        }
        return Intrinsics.areEqual(this.detail, ((OtherError) obj).detail);
    }

    public final int hashCode() {
        return this.detail.hashCode();
    }

    public final String toString() {
        return "Other(detail=" + this.detail + ")";
    }
}
