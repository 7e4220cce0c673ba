package app.api;

import org.lordalix.mobile_app.api.RecordEvent$$serializer;
import serializers.Serializer;

public final class RecordEventCompanion {
    public final Serializer serializer() {
        return RecordEvent$$serializer.INSTANCE;
    }
}
