package app.api;

import org.lordalix.mobile_app.api.Problem$$serializer;
import serializers.Serializer;

public final class ProblemCompanion {
    /**
     * Returns the same generated serializer instance for Problem on every call.
     */
    public final Serializer serializer() {
        return Problem$$serializer.INSTANCE;
    }
}
