/*
 * Returns the ChartMark$$serializer singleton, the KSerializer that encodes and decodes ChartMark
 * values.
 */
package app.api;

import kotlinx.serialization.KSerializer;

import org.lordalix.mobile_app.api.ChartMark$$serializer;

public final class ChartMarkCompanion {
    public final KSerializer<ChartMark> serializer() {
        return ChartMark$$serializer.INSTANCE;
    }
}
