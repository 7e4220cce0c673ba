/*
 * Returns the shared serializer instance for FormInfo, reached through FormInfo.Companion.
 */
package app.api;

import kotlinx.serialization.KSerializer;

import org.lordalix.mobile_app.api.FormInfo$$serializer;

public final class FormInfoCompanion {
    public final KSerializer<FormInfo> serializer() {
        return FormInfo$$serializer.INSTANCE;
    }
}
