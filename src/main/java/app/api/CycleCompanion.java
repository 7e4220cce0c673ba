/*
 * Returns the shared serializer instance for Cycle, reached through Cycle.Companion.
 */
package app.api;

import kotlinx.serialization.KSerializer;

import org.lordalix.mobile_app.api.Cycle$$serializer;

public final class CycleCompanion {
    public final KSerializer<Cycle> serializer() {
        return Cycle$$serializer.INSTANCE;
    }
}
