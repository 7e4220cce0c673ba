package app.api;

import org.lordalix.mobile_app.api.AppVersion$$serializer;

public final class AppVersionCompanion {
    /**
     * Every call returns the same AppVersion$$serializer.INSTANCE, never a new object.
     */
    public final a9.a_2 serializer() {
        return AppVersion$$serializer.INSTANCE;
    }
}
