/*
 * Returns the ChartLine$$serializer singleton, the KSerializer that encodes and decodes ChartLine
 * values.
 */
package app.api;

import kotlinx.serialization.KSerializer;

import org.lordalix.mobile_app.api.ChartLine$$serializer;

public final class ChartLineCompanion {
    public final KSerializer<ChartLine> serializer() {
        return ChartLine$$serializer.INSTANCE;
    }
}
