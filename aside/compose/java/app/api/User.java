package app.api;

import java.util.List;

import org.lordalix.mobile_app.api.User$$serializer;

/**
 * A user with their roles and organizations.
 */
public final class User {
    public static final UserCompanion Companion = new UserCompanion();
    /**
     * Slot i pairs with the i-th field. Only roles and organizations, slots 3 and 4, carry an
     * entry; the rest are null.
     */
    public static final r7.g_2[] childSerializers = {null, null, null, b5.w_2.v(r7.h_2.PUBLICATION, new p0(6)), b5.w_2.v(r7.h_2.PUBLICATION, new p0(7))};
    public final String id;
    public final String username;
    public final String name;
    public final List roles;
    public final List organizations;

    /**
     * Deserialization constructor; the bits of seen1 mark which fields were present.
     */
    public User(int seen1, String id, String username, String name, List roles, List organizations) {
        // Mask 5 is bits 1 and 4, so id and name are required. For example, seen1 = 3 lacks name
        // and the constructor never returns normally.
        if (5 != (seen1 & 5)) {
            e9.n0_2.e(seen1, 5, User$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        // Absent optional fields fall back: username to an empty string, roles and organizations
        // to s7.s_2.a.
        if ((seen1 & 2) == 0) {
            this.username = "";
        } else {
            this.username = username;
        }
        this.name = name;
        if ((seen1 & 8) == 0) {
            this.roles = s7.s_2.a;
        } else {
            this.roles = roles;
        }
        if ((seen1 & 16) == 0) {
            this.organizations = s7.s_2.a;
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
        return g8.k_2.a(this.id, user.id) && g8.k_2.a(this.username, user.username) && g8.k_2.a(this.name, user.name) && g8.k_2.a(this.roles, user.roles) && g8.k_2.a(this.organizations, user.organizations);
    }
}
