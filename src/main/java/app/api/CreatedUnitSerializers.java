/*
 * Gives companion-style access to the generated serializer for CreatedUnit.
 */
package app.api;

import kotlinx.serialization.KSerializer;
import org.lordalix.mobile_app.api.CreatedUnit$$serializer;

public final class CreatedUnitSerializers {

    public final KSerializer<CreatedUnit> serializer() {
        return CreatedUnit$$serializer.INSTANCE;
    }
}
