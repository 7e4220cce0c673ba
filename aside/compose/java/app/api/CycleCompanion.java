package app.api;

import org.lordalix.mobile_app.api.Cycle$$serializer;
import serializers.Serializer;

public final class CycleCompanion {
    /**
     * Returns the same generated serializer instance for Cycle on every call.
     */
    public final Serializer serializer() {
        return Cycle$$serializer.INSTANCE;
    }
}
