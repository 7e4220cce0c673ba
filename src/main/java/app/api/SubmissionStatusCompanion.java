/*
 * Returns the shared serializer instance for SubmissionStatus, reached through
 * SubmissionStatus.Companion.
 */
package app.api;

import kotlinx.serialization.KSerializer;

import org.lordalix.mobile_app.api.SubmissionStatus$$serializer;

public final class SubmissionStatusCompanion {
    public final KSerializer<SubmissionStatus> serializer() {
        return SubmissionStatus$$serializer.INSTANCE;
    }
}
