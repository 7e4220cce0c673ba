/*
 * Holds a decoded user: id, username, name, a list of role strings and a list of organizations.
 * The kotlinx serializer passes a presence mask that requires id and name and defaults the rest,
 * while childSerializers supplies list serializers for roles and organizations. Equality and
 * hashing cover all five fields.
 */
package app.api;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import org.lordalix.mobile_app.api.Organization$$serializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;

import org.lordalix.mobile_app.api.User$$serializer;

/**
 * A user with their roles and organizations.
 */
public final class User {
    public static final UserSerializer Companion = new UserSerializer();
    /**
     * Slots 3 and 4 match the roles and organizations fields and serialize them as a list of
     * strings and a list of Organization values; the first three slots are null. PUBLICATION mode
     * keeps one serializer even if several threads build it at once.
     */
    public static final Lazy[] childSerializers = {null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(StringSerializer.INSTANCE)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(Organization$$serializer.INSTANCE))};
    public final String id;
    public final String username;
    public final String name;
    public final List roles;
    public final List organizations;

    /**
     * Deserialization constructor; the bits of seen1 mark which fields were present.
     */
    public User(int seen1, String id, String username, String name, List roles, List organizations) {
        // Mask 5 sets bits 0 and 2, which are id and name, leaving username at bit 1 optional.
        // With seen1 = 5, the username is empty and both lists are empty, while seen1 = 3 lacks
        // name and throws.
        if (5 != (seen1 & 5)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 5, User$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        // Absent optional fields fall back: username to an empty string, roles and organizations
        // to EmptyList.INSTANCE.
        if ((seen1 & 2) == 0) {
            this.username = "";
        } else {
            this.username = username;
        }
        this.name = name;
        if ((seen1 & 8) == 0) {
            this.roles = EmptyList.INSTANCE;
        } else {
            this.roles = roles;
        }
        if ((seen1 & 16) == 0) {
            this.organizations = EmptyList.INSTANCE;
        } else {
            this.organizations = organizations;
        }
    }

    @Override
    public final String toString() {
        return "User(id=" + this.id + ", username=" + this.username + ", name=" + this.name + ", roles=" + this.roles + ", organizations=" + this.organizations + ")";
    }

    @Override
    public final int hashCode() {
        // Each field's hashCode is called directly, relying on the defaults above to keep the
        // optional fields non-null.
        return (((((((this.id.hashCode() * 31) + this.username.hashCode()) * 31) + this.name.hashCode()) * 31) + this.roles.hashCode()) * 31) + this.organizations.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof User)) {
            return false;
        }
        User user = (User) other;
        return Intrinsics.areEqual(this.id, user.id) && Intrinsics.areEqual(this.username, user.username) && Intrinsics.areEqual(this.name, user.name) && Intrinsics.areEqual(this.roles, user.roles) && Intrinsics.areEqual(this.organizations, user.organizations);
    }
}
