/*
 * Returns the single User$$serializer instance as the KSerializer for User.
 */
package app.api;

import kotlinx.serialization.KSerializer;
import org.lordalix.mobile_app.api.User$$serializer;

public final class UserSerializer {
    public final KSerializer<User> serializer() {
        return User$$serializer.INSTANCE;
    }
}
