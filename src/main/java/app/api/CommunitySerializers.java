/*
 * Gives companion-style access to the generated Community serializer.
 */
package app.api;

import kotlinx.serialization.KSerializer;
import org.lordalix.mobile_app.api.Community$$serializer;

public final class CommunitySerializers {

    public final KSerializer<Community> serializer() {
        return Community$$serializer.INSTANCE;
    }
}
