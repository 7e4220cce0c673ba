/*
 * Returns the single UnitDto$$serializer instance, reached through UnitDto.Companion.
 */
package app.api;

import kotlinx.serialization.KSerializer;
import org.lordalix.mobile_app.api.UnitDto$$serializer;

public final class UnitDtoSerializer {
    public final KSerializer<UnitDto> serializer() {
        return UnitDto$$serializer.INSTANCE;
    }
}
