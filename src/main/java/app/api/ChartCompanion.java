/*
 * Returns the Chart$$serializer singleton, the KSerializer used to encode and decode Chart values.
 */
package app.api;

import kotlinx.serialization.KSerializer;

import org.lordalix.mobile_app.api.Chart$$serializer;

public final class ChartCompanion {
    public final KSerializer<Chart> serializer() {
        return Chart$$serializer.INSTANCE;
    }
}
