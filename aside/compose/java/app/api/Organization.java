package app.api;

import java.util.List;

import org.lordalix.mobile_app.api.Organization$$serializer;

/**
 * An organization and its communities.
 */
public final class Organization {
    public static final OrganizationCompanion Companion = new OrganizationCompanion();
    /**
     * Only slot 3, matching communities, has an entry; the other fields use null slots.
     */
    public static final r7.g_2[] childSerializers = {null, null, null, b5.w_2.v(r7.h_2.PUBLICATION, new c4.a_2(25))};
    public final String id;
    public final String name;
    public final String acronym;
    public final List communities;

    /**
     * Deserialization constructor; the bits of seen1 mark which fields were present.
     */
    public Organization(int seen1, String id, String name, String acronym, List communities) {
        // Mask 3 requires id and name. Acronym, bit 4, and communities, bit 8, may be absent.
        if (3 != (seen1 & 3)) {
            e9.n0_2.e(seen1, 3, Organization$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        // A missing acronym becomes an empty string and missing communities become s7.s_2.a, so
        // omission never leaves either null.
        if ((seen1 & 4) == 0) {
            this.acronym = "";
        } else {
            this.acronym = acronym;
        }
        if ((seen1 & 8) == 0) {
            this.communities = s7.s_2.a;
        } else {
            this.communities = communities;
        }
    }

    @Override
    public final String toString() {
        return "Organization(id=" + this.id + ", name=" + this.name + ", acronym=" + this.acronym + ", communities=" + this.communities + ")";
    }

    @Override
    public final int hashCode() {
        // Example: field hashes 1, 2, 3 and 4 give ((1 × 31 + 2) × 31 + 3) × 31 + 4 = 31810.
        return (((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.acronym.hashCode()) * 31) + this.communities.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Organization)) {
            return false;
        }
        Organization organization = (Organization) other;
        return g8.k_2.a(this.id, organization.id) && g8.k_2.a(this.name, organization.name) && g8.k_2.a(this.acronym, organization.acronym) && g8.k_2.a(this.communities, organization.communities);
    }
}
