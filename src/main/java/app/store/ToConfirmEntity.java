/*
 * Holds one pending confirmation as an immutable value: an id, a person id, an optional unit id
 * and a JSON text payload. Only unitId may be null, and equals, hashCode and toString use all four
 * fields in declaration order.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

public final class ToConfirmEntity {
    public final String id;
    public final String personId;
    /**
     * The one nullable field: equals compares it with areEqual, hashCode counts a null as 0, and
     * toString prints it as null.
     */
    public final String unitId;
    public final String json;

    /**
     * Checks id, personId and json; unitId passes unchecked.
     */
    public ToConfirmEntity(String id, String personId, String unitId, String json) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(json, "json");
        this.id = id;
        this.personId = personId;
        this.unitId = unitId;
        this.json = json;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToConfirmEntity)) {
            return false;
        }
        ToConfirmEntity that = (ToConfirmEntity) other;
        if (!Intrinsics.areEqual(id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(personId, that.personId)) {
            return false;
        }
        if (!Intrinsics.areEqual(unitId, that.unitId)) {
            return false;
        }
        if (!Intrinsics.areEqual(json, that.json)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = id.hashCode() * 31;
        int hash1 = support.DataClassHelpers.addHash(personId, hash, 31);
        String unitId = this.unitId;
        // Example: a running value of 2 with a null unitId gives (2 + 0) * 31 = 62, and json's
        // hash is then added without a multiply.
        int hash2 = (hash1 + (unitId == null ? 0 : unitId.hashCode())) * 31;
        return json.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        return support.DataClassHelpers.startString("ToConfirmEntity(id=", id, ", personId=", personId, ", unitId=").append(unitId).append(", json=").append(json)
                .append(")").toString();
    }
}
