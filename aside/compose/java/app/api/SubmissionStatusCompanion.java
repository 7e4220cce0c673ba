package app.api;

import org.lordalix.mobile_app.api.SubmissionStatus$$serializer;
import serializers.Serializer;

public final class SubmissionStatusCompanion {
    /**
     * Returns the same generated serializer instance for SubmissionStatus on every call.
     */
    public final Serializer serializer() {
        return SubmissionStatus$$serializer.INSTANCE;
    }
}
