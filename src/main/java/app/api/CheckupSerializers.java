/*
 * Gives Kotlin-style companion access to the generated Checkup serializer.
 */
package app.api;

import kotlinx.serialization.KSerializer;
import org.lordalix.mobile_app.api.Checkup$$serializer;

public final class CheckupSerializers {

    public final KSerializer<Checkup> serializer() {
        return Checkup$$serializer.INSTANCE;
    }
}
