package app.api;

import org.lordalix.mobile_app.api.Organization$$serializer;

public final class OrganizationCompanion {
    /**
     * Every call returns the same Organization$$serializer.INSTANCE, never a new object.
     */
    public final a9.a_2 serializer() {
        return Organization$$serializer.INSTANCE;
    }
}
