/*
 * Returns the single RecordFigure$$serializer instance, reached through RecordFigure.Companion.
 */
package app.api;

import kotlinx.serialization.KSerializer;
import org.lordalix.mobile_app.api.RecordFigure$$serializer;

public final class RecordFigureSerializer {
    public final KSerializer<RecordFigure> serializer() {
        return RecordFigure$$serializer.INSTANCE;
    }
}
