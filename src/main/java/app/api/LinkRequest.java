package app.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import org.lordalix.mobile_app.api.LinkRequest$$serializer;

public final class LinkRequest {

    public final String code;

    public final String device;

    public static final LinkRequestSerializer Companion = new LinkRequestSerializer();

    // Used by the generated serializer; each bit of seen marks a field present in the input.
    public LinkRequest(int seen, String code, String device) {
        // Both code (bit 0) and device (bit 1) are required. Input lacking either key fails with a
        // missing-field error.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, LinkRequest$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        this.device = device;
    }

    /**
     * code and device are null-checked before any field is assigned, so a null one throws before the
     * object is built.
     */
    public LinkRequest(String code, String device) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(device, "device");
        this.code = code;
        this.device = device;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof LinkRequest)) {
                return false;
            }
            LinkRequest linkRequest = (LinkRequest) object;
            if (!Intrinsics.areEqual(this.code, linkRequest.code) || !Intrinsics.areEqual(this.device, linkRequest.device)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines code and then device with multiplier 31, the same fields equals compares.
        return this.device.hashCode() + (this.code.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "LinkRequest(code=" + this.code + ", device=" + this.device + ")";
    }
}
