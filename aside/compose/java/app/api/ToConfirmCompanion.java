package app.api;

import org.lordalix.mobile_app.api.ToConfirm$$serializer;
import serializers.Serializer;

public final class ToConfirmCompanion {
    /**
     * Returns the same generated serializer instance for ToConfirm on every call.
     */
    public final Serializer serializer() {
        return ToConfirm$$serializer.INSTANCE;
    }
}
