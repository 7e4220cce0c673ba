/*
 * Result of a refresh, split into lists of new, updated and closed items. equals, hashCode and
 * toString all cover the three lists, and toString labels the result Refreshed.
 */
package app.sync2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshResult {
    public final ArrayList closedItems;
    public final List newItems;
    public final List updatedItems;

    /**
     * Only newItems and updatedItems are checked for null. closedItems is stored as given, yet
     * equals and hashCode call its methods, so callers must pass a non-null list.
     */
    public RefreshResult(List newItems, List updatedItems, ArrayList closedItems) {
        Intrinsics.checkNotNullParameter(newItems, "new");
        Intrinsics.checkNotNullParameter(updatedItems, "updated");
        this.newItems = newItems;
        this.updatedItems = updatedItems;
        this.closedItems = closedItems;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshResult)) {
            return false;
        }
        RefreshResult refreshResult = (RefreshResult) obj;
        return Intrinsics.areEqual(this.newItems, refreshResult.newItems) && Intrinsics.areEqual(this.updatedItems, refreshResult.updatedItems) && this.closedItems.equals(refreshResult.closedItems);
    }

    public final int hashCode() {
        // With list hashes n, u and c, the result is (n*31 + u)*31 + c, so swapping newItems and
        // updatedItems usually changes the hash.
        return this.closedItems.hashCode() + (this.newItems.hashCode() * 31 + this.updatedItems.hashCode()) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Refreshed(new=");
        sb.append(this.newItems);
        sb.append(", updated=");
        sb.append(this.updatedItems);
        sb.append(", closed=");
        sb.append(this.closedItems);
        sb.append(")");
        return sb.toString();
    }
}
