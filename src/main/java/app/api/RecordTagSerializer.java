/*
 * Returns the single RecordTag$$serializer instance, reached through RecordTag.Companion.
 */
package app.api;

import kotlinx.serialization.KSerializer;
import org.lordalix.mobile_app.api.RecordTag$$serializer;

public final class RecordTagSerializer {
    public final KSerializer<RecordTag> serializer() {
        return RecordTag$$serializer.INSTANCE;
    }
}
