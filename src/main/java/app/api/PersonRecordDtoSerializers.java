/*
 * Gives companion-style access to the generated PersonRecordDto serializer.
 */
package app.api;

import kotlinx.serialization.KSerializer;
import org.lordalix.mobile_app.api.PersonRecordDto$$serializer;

public final class PersonRecordDtoSerializers {

    public final KSerializer<PersonRecordDto> serializer() {
        return PersonRecordDto$$serializer.INSTANCE;
    }
}
