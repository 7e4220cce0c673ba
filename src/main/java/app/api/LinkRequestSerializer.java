/*
 * Returns the single LinkRequest$$serializer instance, reached through LinkRequest.Companion.
 */
package app.api;

import kotlinx.serialization.KSerializer;
import org.lordalix.mobile_app.api.LinkRequest$$serializer;

public final class LinkRequestSerializer {
    public final KSerializer<LinkRequest> serializer() {
        return LinkRequest$$serializer.INSTANCE;
    }
}
