/*
 * Gives companion-style access to the generated Person serializer.
 */
package app.api;

import kotlinx.serialization.KSerializer;
import org.lordalix.mobile_app.api.Person$$serializer;

public final class PersonSerializers {

    public final KSerializer<Person> serializer() {
        return Person$$serializer.INSTANCE;
    }
}
