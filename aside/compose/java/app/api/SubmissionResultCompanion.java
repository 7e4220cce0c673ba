package app.api;

import org.lordalix.mobile_app.api.SubmissionResult$$serializer;
import serializers.Serializer;

public final class SubmissionResultCompanion {
    /**
     * Returns the same generated serializer instance for SubmissionResult on every call.
     */
    public final Serializer serializer() {
        return SubmissionResult$$serializer.INSTANCE;
    }
}
