/*
 * Returns the shared serializer instance for Reason, reached through Reason.Companion.
 */
package app.api;

import kotlinx.serialization.KSerializer;

import org.lordalix.mobile_app.api.Reason$$serializer;

public final class ReasonCompanion {
    public final KSerializer<Reason> serializer() {
        return Reason$$serializer.INSTANCE;
    }
}
