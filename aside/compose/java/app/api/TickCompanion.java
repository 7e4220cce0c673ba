package app.api;

import org.lordalix.mobile_app.api.Tick$$serializer;
import serializers.Serializer;

public final class TickCompanion {
    /**
     * Returns the same generated serializer instance for Tick on every call.
     */
    public final Serializer serializer() {
        return Tick$$serializer.INSTANCE;
    }
}
