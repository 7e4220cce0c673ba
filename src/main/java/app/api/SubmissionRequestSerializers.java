/*
 * Gives companion-style access to the generated SubmissionRequest serializer.
 */
package app.api;

import kotlinx.serialization.KSerializer;
import org.lordalix.mobile_app.api.SubmissionRequest$$serializer;

public final class SubmissionRequestSerializers {

    public final KSerializer<SubmissionRequest> serializer() {
        return SubmissionRequest$$serializer.INSTANCE;
    }
}
