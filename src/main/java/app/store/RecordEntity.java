/*
 * Holds one person's record as an immutable value: a person id, a unit id, a JSON text payload and
 * an update time kept as text. All four fields are required and checked in the constructor, and
 * equals, hashCode and toString use all four in declaration order.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

public final class RecordEntity {
    public final String personId;
    public final String unitId;
    public final String json;
    /**
     * A String, so equals compares it as text: two instants written differently are unequal.
     */
    public final String updatedAt;

    public RecordEntity(String personId, String unitId, String json, String updatedAt) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(unitId, "unitId");
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        this.personId = personId;
        this.unitId = unitId;
        this.json = json;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordEntity)) {
            return false;
        }
        RecordEntity that = (RecordEntity) other;
        if (!Intrinsics.areEqual(personId, that.personId)) {
            return false;
        }
        if (!Intrinsics.areEqual(unitId, that.unitId)) {
            return false;
        }
        if (!Intrinsics.areEqual(json, that.json)) {
            return false;
        }
        if (!Intrinsics.areEqual(updatedAt, that.updatedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // No field can be null, so each hash is taken directly; the fold multiplies by 31 between
        // fields and adds updatedAt's hash last without a multiply.
        int hash = personId.hashCode() * 31;
        int hash1 = support.DataClassHelpers.addHash(unitId, hash, 31);
        int hash2 = support.DataClassHelpers.addHash(json, hash1, 31);
        return updatedAt.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        // Helper arguments alternate value and label, and the appends that follow fill in json and
        // updatedAt.
        return support.DataClassHelpers.startString("RecordEntity(personId=", personId, ", unitId=", unitId, ", json=").append(json).append(", updatedAt=")
                .append(updatedAt).append(")").toString();
    }
}
