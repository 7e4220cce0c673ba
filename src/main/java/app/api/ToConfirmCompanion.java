/*
 * Returns the shared serializer instance for ToConfirm, reached through ToConfirm.Companion.
 */
package app.api;

import kotlinx.serialization.KSerializer;

import org.lordalix.mobile_app.api.ToConfirm$$serializer;

public final class ToConfirmCompanion {
    public final KSerializer<ToConfirm> serializer() {
        return ToConfirm$$serializer.INSTANCE;
    }
}
