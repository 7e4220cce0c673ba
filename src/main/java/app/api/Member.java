/*
 * Pairs a Person with a role string. It is built either by the kotlinx serializer through its
 * presence mask or directly by the two-argument constructor, and equality and hashing cover both
 * fields.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.lordalix.mobile_app.api.Member$$serializer;

/**
 * A person together with their role.
 */
public final class Member {
    public static final MemberCompanion Companion = new MemberCompanion();
    public final Person person;
    public final String role;

    /**
     * Deserialization constructor; the bits of seen1 mark which fields were present.
     */
    public Member(int seen1, Person person, String role) {
        // Mask 1 requires only person; seen1 = 1 gives a member whose role is an empty string.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, Member$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.person = person;
        if ((seen1 & 2) == 0) {
            this.role = "";
        } else {
            this.role = role;
        }
    }

    /**
     * Direct constructor with no checks; person and role must be non-null for hashCode, which
     * calls hashCode on both.
     */
    public Member(Person person, String role) {
        this.person = person;
        this.role = role;
    }

    @Override
    public final String toString() {
        return "Member(person=" + this.person + ", role=" + this.role + ")";
    }

    @Override
    public final int hashCode() {
        return (this.person.hashCode() * 31) + this.role.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Member)) {
            return false;
        }
        Member member = (Member) other;
        return Intrinsics.areEqual(this.person, member.person) && Intrinsics.areEqual(this.role, member.role);
    }
}
