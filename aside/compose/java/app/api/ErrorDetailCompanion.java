package app.api;

import org.lordalix.mobile_app.api.ErrorDetail$$serializer;
import serializers.Serializer;

public final class ErrorDetailCompanion {
    /**
     * Returns the same generated serializer instance for ErrorDetail on every call.
     */
    public final Serializer serializer() {
        return ErrorDetail$$serializer.INSTANCE;
    }
}
