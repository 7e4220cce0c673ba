/*
 * Returns the Organization$$serializer singleton, the KSerializer that encodes and decodes
 * Organization values.
 */
package app.api;

import kotlinx.serialization.KSerializer;

import org.lordalix.mobile_app.api.Organization$$serializer;

public final class OrganizationCompanion {
    public final KSerializer<Organization> serializer() {
        return Organization$$serializer.INSTANCE;
    }
}
