package app.api;

import org.lordalix.mobile_app.api.Reason$$serializer;
import serializers.Serializer;

public final class ReasonCompanion {
    /**
     * Returns the same generated serializer instance for Reason on every call.
     */
    public final Serializer serializer() {
        return Reason$$serializer.INSTANCE;
    }
}
