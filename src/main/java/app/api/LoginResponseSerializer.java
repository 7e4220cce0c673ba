/*
 * Returns the single LoginResponse$$serializer instance as the KSerializer for LoginResponse.
 */
package app.api;

import kotlinx.serialization.KSerializer;
import org.lordalix.mobile_app.api.LoginResponse$$serializer;

public final class LoginResponseSerializer {
    public final KSerializer<LoginResponse> serializer() {
        return LoginResponse$$serializer.INSTANCE;
    }
}
