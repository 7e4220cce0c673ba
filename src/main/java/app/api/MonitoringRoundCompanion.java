/*
 * Returns the MonitoringRound$$serializer singleton, the KSerializer that encodes and decodes
 * MonitoringRound values.
 */
package app.api;

import kotlinx.serialization.KSerializer;

import org.lordalix.mobile_app.api.MonitoringRound$$serializer;

public final class MonitoringRoundCompanion {
    public final KSerializer<MonitoringRound> serializer() {
        return MonitoringRound$$serializer.INSTANCE;
    }
}
