/*
 * Holds one unit record: a name, kind and cycle, a community reference and name, enrollment and
 * status values, an optional merge target, a main person, a member list and an update stamp. The
 * bitmask constructor demands id, name, kind, cycle, status and updatedAt and gives every other
 * field a default, with members falling back to an empty list. childSerializers supplies the
 * element serializer for members. equals, hashCode and toString walk the fields in constructor
 * order rather than declaration order.
 */
package app.api;

import kotlinx.serialization.internal.ArrayListSerializer;
import org.lordalix.mobile_app.api.Member$$serializer;

import kotlin.LazyKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import org.lordalix.mobile_app.api.UnitDto$$serializer;

public final class UnitDto {

    public final String community;

    public final String communityName;

    public final String enrollment;

    public final String id;

    /**
     * Raw List decoded with the Member serializer. It is EmptyList.INSTANCE instead of null when
     * bit 1024 is clear.
     */
    public final List members;

    public final String mergedInto;

    public final String name;

    public final String status;

    public final String updatedAt;

    public final String cycle;

    public final String kind;

    /**
     * Null when bit 512 is clear. Its own hashCode and equals take part in this object's.
     */
    public final Person mainPerson;

    /**
     * Twelve slots in constructor order; only slot 10, members, holds a lazily built list
     * serializer. It is created under PUBLICATION, so concurrent first reads settle on one
     * instance.
     */
    public static final Lazy[] childSerializers = {null, null, null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(Member$$serializer.INSTANCE)), null};

    public static final UnitDtoSerializer Companion = new UnitDtoSerializer();

    // Used by the generated serializer; each bit of seen marks a field present in the input.
    public UnitDto(int seen, String id, String name, String kind, String cycle, String community, String communityName, String enrollment, String status, String mergedInto, Person mainPerson, List members, String updatedAt) {
        // 2191 is 1 + 2 + 4 + 8 + 128 + 2048, for id, name, kind, cycle, status and updatedAt. For
        // example, seen = 143 lacks 2048, so updatedAt is reported missing.
        if (2191 != (seen & 2191)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 2191, UnitDto$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        this.kind = kind;
        this.cycle = cycle;
        if ((seen & 16) == 0) {
            this.community = null;
        } else {
            this.community = community;
        }
        // communityName and enrollment default to "" rather than null, so hashCode calls them
        // directly, while community and mergedInto default to null.
        if ((seen & 32) == 0) {
            this.communityName = "";
        } else {
            this.communityName = communityName;
        }
        if ((seen & 64) == 0) {
            this.enrollment = "";
        } else {
            this.enrollment = enrollment;
        }
        // status and updatedAt are covered by the required mask, so they are assigned with no bit
        // test.
        this.status = status;
        if ((seen & 256) == 0) {
            this.mergedInto = null;
        } else {
            this.mergedInto = mergedInto;
        }
        if ((seen & 512) == 0) {
            this.mainPerson = null;
        } else {
            this.mainPerson = mainPerson;
        }
        if ((seen & 1024) == 0) {
            this.members = EmptyList.INSTANCE;
        } else {
            this.members = members;
        }
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof UnitDto)) {
                return false;
            }
            UnitDto unitDto = (UnitDto) object;
            // Compares the twelve fields in constructor order. mainPerson compares through its own
            // equals after Intrinsics.areEqual's null checks, and members through List.equals.
            if (!Intrinsics.areEqual(this.id, unitDto.id) || !Intrinsics.areEqual(this.name, unitDto.name) || !Intrinsics.areEqual(this.kind, unitDto.kind) || !Intrinsics.areEqual(this.cycle, unitDto.cycle) || !Intrinsics.areEqual(this.community, unitDto.community) || !Intrinsics.areEqual(this.communityName, unitDto.communityName) || !Intrinsics.areEqual(this.enrollment, unitDto.enrollment) || !Intrinsics.areEqual(this.status, unitDto.status) || !Intrinsics.areEqual(this.mergedInto, unitDto.mergedInto) || !Intrinsics.areEqual(this.mainPerson, unitDto.mainPerson) || !Intrinsics.areEqual(this.members, unitDto.members) || !Intrinsics.areEqual(this.updatedAt, unitDto.updatedAt)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fields in equals order with multiplier 31, and null optionals add 0. members add
        // their List.hashCode(), then updatedAt's hash is added last.
        int result = (((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.kind.hashCode()) * 31 + this.cycle.hashCode()) * 31;
        String community = this.community;
        result = ((((result + (community == null ? 0 : community.hashCode())) * 31 + this.communityName.hashCode()) * 31 + this.enrollment.hashCode()) * 31 + this.status.hashCode()) * 31;
        String mergedInto = this.mergedInto;
        result = (result + (mergedInto == null ? 0 : mergedInto.hashCode())) * 31;
        Person mainPerson = this.mainPerson;
        return this.updatedAt.hashCode() + ((result + (mainPerson != null ? mainPerson.hashCode() : 0)) * 31 + this.members.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // Prints fields in constructor order; mainPerson and members appear through their own
        // toString.
        StringBuilder sb = new StringBuilder("UnitDto(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", cycle=");
        sb.append(this.cycle);
        sb.append(", community=");
        sb.append(this.community);
        sb.append(", communityName=");
        sb.append(this.communityName);
        sb.append(", enrollment=");
        sb.append(this.enrollment);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", mergedInto=");
        sb.append(this.mergedInto);
        sb.append(", mainPerson=");
        sb.append(this.mainPerson);
        sb.append(", members=");
        sb.append(this.members);
        sb.append(", updatedAt=");
        return sb.append(this.updatedAt).append(")").toString();
    }
}
