package app.api;

import org.lordalix.mobile_app.api.FormInfo$$serializer;
import serializers.Serializer;

public final class FormInfoCompanion {
    /**
     * Returns the same generated serializer instance for FormInfo on every call.
     */
    public final Serializer serializer() {
        return FormInfo$$serializer.INSTANCE;
    }
}
