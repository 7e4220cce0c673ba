/*
 * Holds a community id and name decoded by the generated serializer, and compares, hashes and
 * prints it by both fields.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import org.lordalix.mobile_app.api.Community$$serializer;

public final class Community {

    public static final CommunitySerializers Companion = new CommunitySerializers();

    public final String id;

    public final String name;

    // Deserialization constructor: the bits of seen1 mark the fields present in the input.
    public Community(int seen1, String id, String name) {
        // Both fields are required, so any seen1 lacking bit 1 or bit 2 throws, and neither field
        // has a default.
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, Community$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Community)) {
            return false;
        }
        Community community = (Community) obj;
        if (!Intrinsics.areEqual(this.id, community.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, community.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * id hash + name hash, so both fields must be non-null, and swapping id and
        // name usually changes the result.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Community(id=" + this.id + ", name=" + this.name + ")";
    }
}
