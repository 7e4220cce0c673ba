/*
 * Records one pairing of a fromId with an intoId as an immutable value with both ends required.
 * equals and hashCode depend on the order of the pair, so (a, b) and (b, a) are different values.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

public final class MergedUnitEntity {
    public final String fromId;
    public final String intoId;

    public MergedUnitEntity(String fromId, String intoId) {
        Intrinsics.checkNotNullParameter(fromId, "fromId");
        Intrinsics.checkNotNullParameter(intoId, "intoId");
        this.fromId = fromId;
        this.intoId = intoId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MergedUnitEntity)) {
            return false;
        }
        MergedUnitEntity that = (MergedUnitEntity) other;
        if (!Intrinsics.areEqual(fromId, that.fromId)) {
            return false;
        }
        if (!Intrinsics.areEqual(intoId, that.intoId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: field hashes 1 and 2 give 1 * 31 + 2 = 33, while the swapped pair gives 2 * 31
        // + 1 = 63.
        int hash = fromId.hashCode() * 31;
        return intoId.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Joins the labels and both values into the text MergedUnitEntity(fromId=..., intoId=...).
        return support.DataClassHelpers.joinString("MergedUnitEntity(fromId=", fromId, ", intoId=", intoId, ")");
    }
}
