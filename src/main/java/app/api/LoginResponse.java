/*
 * Holds a decoded login result: a token, an optional expiry string and the User it belongs to. The
 * presence mask makes token and user required and lets expiry be omitted, in which case it stays
 * null; hashing maps that null to 0.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.lordalix.mobile_app.api.LoginResponse$$serializer;

/**
 * Result of a login: the token, its optional expiry and the user.
 */
public final class LoginResponse {
    public static final LoginResponseSerializer Companion = new LoginResponseSerializer();
    public final String token;
    public final String expiry;
    public final User user;

    /**
     * Deserialization constructor; the bits of seen1 mark which fields were present.
     */
    public LoginResponse(int seen1, String token, String expiry, User user) {
        // Mask 5 sets bits 0 and 2, which are token and user; seen1 = 5 is accepted with no
        // expiry, whereas seen1 = 3 lacks user and throws.
        if (5 != (seen1 & 5)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 5, LoginResponse$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.token = token;
        // Bit 1 marks expiry; unlike the string defaults in the other types, it falls back to
        // null, not an empty string.
        if ((seen1 & 2) == 0) {
            this.expiry = null;
        } else {
            this.expiry = expiry;
        }
        this.user = user;
    }

    @Override
    public final String toString() {
        return "LoginResponse(token=" + this.token + ", expiry=" + this.expiry + ", user=" + this.user + ")";
    }

    @Override
    public final int hashCode() {
        int result = this.token.hashCode() * 31;
        String str = this.expiry;
        return ((result + (str == null ? 0 : str.hashCode())) * 31) + this.user.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginResponse)) {
            return false;
        }
        LoginResponse loginResponse = (LoginResponse) other;
        return Intrinsics.areEqual(this.token, loginResponse.token) && Intrinsics.areEqual(this.expiry, loginResponse.expiry) && Intrinsics.areEqual(this.user, loginResponse.user);
    }
}
