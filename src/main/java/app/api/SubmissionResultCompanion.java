/*
 * Returns the shared serializer instance for SubmissionResult, reached through
 * SubmissionResult.Companion.
 */
package app.api;

import kotlinx.serialization.KSerializer;

import org.lordalix.mobile_app.api.SubmissionResult$$serializer;

public final class SubmissionResultCompanion {
    public final KSerializer<SubmissionResult> serializer() {
        return SubmissionResult$$serializer.INSTANCE;
    }
}
