/*
 * Returns the single LoginRequest$$serializer instance, typed for LoginRequestBody.
 */
package app.api;

import kotlinx.serialization.KSerializer;
import org.lordalix.mobile_app.api.LoginRequest$$serializer;

public final class LoginRequestSerializer {
    public final KSerializer<LoginRequestBody> serializer() {
        return LoginRequest$$serializer.INSTANCE;
    }
}
