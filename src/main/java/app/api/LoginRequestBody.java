/*
 * Holds login credentials with an optional one-time code and a device value, built either by
 * decoding or directly. Decoding demands username, password and device and sets otp to null when
 * it is absent. equals, hashCode and toString cover all four fields in the same order.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import org.lordalix.mobile_app.api.LoginRequest$$serializer;

public final class LoginRequestBody {

    /**
     * Null when absent from decoded input (mask bit 4) or when passed as null.
     */
    public final String otp;

    public final String password;

    public final String username;

    public final String device;
    public static final LoginRequestSerializer Companion = new LoginRequestSerializer();

    // Used by the generated serializer; each bit of seen marks a field present in the input.
    public LoginRequestBody(int seen, String username, String password, String otp, String device) {
        // Mask 11 is bits 1, 2 and 8, for username, password and device. otp at bit 4 is the only
        // optional, so seen = 11 decodes with otp null.
        if (11 != (seen & 11)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 11, LoginRequest$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.username = username;
        this.password = password;
        if ((seen & 4) == 0) {
            this.otp = null;
        } else {
            this.otp = otp;
        }
        this.device = device;
    }

    /**
     * Null-checks only username and device; password and otp are stored as given.
     */
    public LoginRequestBody(String username, String password, String otp, String device) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(device, "device");
        this.username = username;
        this.password = password;
        this.otp = otp;
        this.device = device;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof LoginRequestBody)) {
                return false;
            }
            LoginRequestBody loginRequestBody = (LoginRequestBody) object;
            if (!Intrinsics.areEqual(this.username, loginRequestBody.username) || !Intrinsics.areEqual(this.password, loginRequestBody.password) || !Intrinsics.areEqual(this.otp, loginRequestBody.otp) || !Intrinsics.areEqual(this.device, loginRequestBody.device)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds username, password, otp (0 when null) and device with multiplier 31.
        int result = (this.username.hashCode() * 31 + this.password.hashCode()) * 31;
        String otp = this.otp;
        return this.device.hashCode() + ((result + (otp == null ? 0 : otp.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // The printed prefix is LoginRequest, not the class name.
        StringBuilder sb = new StringBuilder("LoginRequest(username=");
        sb.append(this.username);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(", otp=");
        sb.append(this.otp);
        sb.append(", device=");
        return sb.append(this.device).append(")").toString();
    }
}
