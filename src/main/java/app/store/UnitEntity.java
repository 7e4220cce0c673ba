/*
 * Holds one row of the units table as an immutable value with Kotlin data-class equality. The
 * constructor rejects null for the eight required fields. equals, hashCode and toString each cover
 * all ten fields in declaration order, so two rows read from the database compare equal exactly
 * when every column matches.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

/**
 * A row of the units table. community and mainPerson may be null; every other field is required
 * non-null.
 */
public final class UnitEntity {
    public final String id;
    public final String name;
    public final String kind;
    public final String cycle;
    public final String community;
    public final String communityName;
    public final String enrollment;
    public final String mainPerson;
    public final String members;
    public final String updatedAt;

    /**
     * Each required field is checked before any assignment, so a null there throws without
     * producing a partly built object. community and mainPerson are not checked.
     */
    public UnitEntity(String id, String name, String kind, String cycle, String community, String communityName, String enrollment,
            String mainPerson, String members, String updatedAt) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(cycle, "cycle");
        Intrinsics.checkNotNullParameter(communityName, "communityName");
        Intrinsics.checkNotNullParameter(enrollment, "enrollment");
        Intrinsics.checkNotNullParameter(members, "members");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        this.id = id;
        this.name = name;
        this.kind = kind;
        this.cycle = cycle;
        this.community = community;
        this.communityName = communityName;
        this.enrollment = enrollment;
        this.mainPerson = mainPerson;
        this.members = members;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, and since the class is final no subclass can break the
        // symmetry of equals.
        if (!(other instanceof UnitEntity)) {
            return false;
        }
        UnitEntity that = (UnitEntity) other;
        // Intrinsics.areEqual treats two nulls as equal, which lets the nullable community and
        // mainPerson compare without a null check.
        return Intrinsics.areEqual(id, that.id) && Intrinsics.areEqual(name, that.name) && Intrinsics.areEqual(kind, that.kind)
                && Intrinsics.areEqual(cycle, that.cycle) && Intrinsics.areEqual(community, that.community)
                && Intrinsics.areEqual(communityName, that.communityName) && Intrinsics.areEqual(enrollment, that.enrollment)
                && Intrinsics.areEqual(mainPerson, that.mainPerson) && Intrinsics.areEqual(members, that.members)
                && Intrinsics.areEqual(updatedAt, that.updatedAt);
    }

    @Override
    public final int hashCode() {
        int hash = id.hashCode() * 31;
        int hash1 = support.DataClassHelpers.addHash(name, hash, 31);
        int hash2 = support.DataClassHelpers.addHash(kind, hash1, 31);
        int hash3 = support.DataClassHelpers.addHash(cycle, hash2, 31);
        // Nullable fields are hashed inline with null counting as 0, so with community null hash4
        // is just hash3 * 31.
        int hash4 = (hash3 + (community == null ? 0 : community.hashCode())) * 31;
        int hash5 = support.DataClassHelpers.addHash(communityName, hash4, 31);
        int hash6 = support.DataClassHelpers.addHash(enrollment, hash5, 31);
        int hash7 = (hash6 + (mainPerson == null ? 0 : mainPerson.hashCode())) * 31;
        int hash8 = support.DataClassHelpers.addHash(members, hash7, 31);
        // The last field is added without a further multiply by 31, which ends the chain. Because
        // equals uses the same ten fields, equal objects get equal hashes.
        return updatedAt.hashCode() + hash8;
    }

    @Override
    public final String toString() {
        // The text is built in field order, as UnitEntity(id=..., name=..., ..., updatedAt=...).
        StringBuilder builder = support.DataClassHelpers.startString("UnitEntity(id=", id, ", name=", name, ", kind=");
        support.DataClassHelpers.appendFields(builder, kind, ", cycle=", cycle, ", community=");
        support.DataClassHelpers.appendFields(builder, community, ", communityName=", communityName, ", enrollment=");
        support.DataClassHelpers.appendFields(builder, enrollment, ", mainPerson=", mainPerson, ", members=");
        return builder.append(members).append(", updatedAt=").append(updatedAt).append(")").toString();
    }
}
