/*
 * SyncStatus that carries an AppRelease in latest, checked for null on construction. Equality,
 * hash and toString all come from that one field, so two instances with equal releases are equal.
 */
package app.sync2;

import app.api.AppRelease;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateAvailable implements SyncStatus {
    public final AppRelease latest;

    public UpdateAvailable(AppRelease latest) {
        Intrinsics.checkNotNullParameter(latest, "latest");
        this.latest = latest;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateAvailable)) {
            return false;
        }
        return Intrinsics.areEqual(this.latest, ((UpdateAvailable) obj).latest);
    }

    public final int hashCode() {
        return this.latest.hashCode();
    }

    public final String toString() {
        return "UpdateAvailable(latest=" + this.latest + ")";
    }
}
