package app.api;

import kotlinx.serialization.KSerializer;

import org.lordalix.mobile_app.api.Tick$$serializer;

/**
 * Returns the shared serializer instance for Tick, reached through Tick.Companion.
 */
public final class TickCompanion {
    public final KSerializer<Tick> serializer() {
        return Tick$$serializer.INSTANCE;
    }
}
