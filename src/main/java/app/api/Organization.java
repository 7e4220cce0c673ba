/*
 * Holds a decoded organization: id, name, an optional acronym and a list of communities. The
 * kotlinx serializer passes a presence mask that requires id and name and defaults the rest, and
 * childSerializers supplies the list serializer for communities. Equality and hashing cover all
 * four fields.
 */
package app.api;

import kotlinx.serialization.internal.ArrayListSerializer;
import org.lordalix.mobile_app.api.Community$$serializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;

import org.lordalix.mobile_app.api.Organization$$serializer;

/**
 * An organization and its communities.
 */
public final class Organization {
    public static final OrganizationCompanion Companion = new OrganizationCompanion();
    /**
     * Slot 3 matches the position of the communities field and serializes it as a list of
     * Community values, while slots 0 to 2 stay null. PUBLICATION mode may build the serializer
     * more than once under contention but keeps one result.
     */
    public static final Lazy[] childSerializers = {null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(Community$$serializer.INSTANCE))};
    public final String id;
    public final String name;
    public final String acronym;
    public final List communities;

    /**
     * Deserialization constructor; the bits of seen1 mark which fields were present.
     */
    public Organization(int seen1, String id, String name, String acronym, List communities) {
        // Mask 3 sets bits 0 and 1, which are id and name. With seen1 = 3, acronym is empty and
        // communities is an empty list, while seen1 = 2 lacks id and throws.
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, Organization$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        // A missing acronym becomes an empty string and missing communities become EmptyList.INSTANCE, so
        // omission never leaves either null.
        if ((seen1 & 4) == 0) {
            this.acronym = "";
        } else {
            this.acronym = acronym;
        }
        if ((seen1 & 8) == 0) {
            this.communities = EmptyList.INSTANCE;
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
        // Calls communities.hashCode directly, so it depends on the empty-list default keeping
        // that field non-null.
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
        return Intrinsics.areEqual(this.id, organization.id) && Intrinsics.areEqual(this.name, organization.name) && Intrinsics.areEqual(this.acronym, organization.acronym) && Intrinsics.areEqual(this.communities, organization.communities);
    }
}
