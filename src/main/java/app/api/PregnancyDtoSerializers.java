/*
 * Gives companion-style access to the generated serializer for PregnancyDto.
 */
package app.api;

import kotlinx.serialization.KSerializer;
import org.lordalix.mobile_app.api.PregnancyDto$$serializer;

public final class PregnancyDtoSerializers {

    public final KSerializer<PregnancyDto> serializer() {
        return PregnancyDto$$serializer.INSTANCE;
    }
}
