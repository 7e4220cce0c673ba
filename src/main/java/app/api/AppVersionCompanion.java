/*
 * Returns the AppVersion$$serializer singleton, the KSerializer that encodes and decodes
 * AppVersion values.
 */
package app.api;

import kotlinx.serialization.KSerializer;

import org.lordalix.mobile_app.api.AppVersion$$serializer;

public final class AppVersionCompanion {
    public final KSerializer<AppVersion> serializer() {
        return AppVersion$$serializer.INSTANCE;
    }
}
