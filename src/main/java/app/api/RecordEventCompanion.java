/*
 * Returns the shared serializer instance for RecordEvent, reached through RecordEvent.Companion.
 */
package app.api;

import kotlinx.serialization.KSerializer;

import org.lordalix.mobile_app.api.RecordEvent$$serializer;

public final class RecordEventCompanion {
    public final KSerializer<RecordEvent> serializer() {
        return RecordEvent$$serializer.INSTANCE;
    }
}
