/*
 * Returns the single AnthropometryDto$$serializer instance, reached through
 * AnthropometryDto.Companion.
 */
package app.api;

import kotlinx.serialization.KSerializer;
import org.lordalix.mobile_app.api.AnthropometryDto$$serializer;

public final class AnthropometryDtoSerializer {
    public final KSerializer<AnthropometryDto> serializer() {
        return AnthropometryDto$$serializer.INSTANCE;
    }
}
