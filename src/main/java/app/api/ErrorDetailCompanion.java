/*
 * Returns the single shared serializer for ErrorDetail, reached through ErrorDetail.Companion.
 */
package app.api;

import kotlinx.serialization.KSerializer;

import org.lordalix.mobile_app.api.ErrorDetail$$serializer;

public final class ErrorDetailCompanion {
    public final KSerializer<ErrorDetail> serializer() {
        return ErrorDetail$$serializer.INSTANCE;
    }
}
