/*
 * Returns the single AppRelease$$serializer instance as the KSerializer for AppRelease.
 */
package app.api;

import kotlinx.serialization.KSerializer;
import org.lordalix.mobile_app.api.AppRelease$$serializer;

public final class AppReleaseSerializer {
    public final KSerializer<AppRelease> serializer() {
        return AppRelease$$serializer.INSTANCE;
    }
}
