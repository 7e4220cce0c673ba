package app.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.lordalix.mobile_app.api.Reason$$serializer;

/**
 * Decoded reason. code is required and text defaults to "".
 */
public final class Reason {
    public static final ReasonCompanion Companion = new ReasonCompanion();
    public final String code;
    public final String text;

    // Each bit of seen marks a field that was present in the decoded input; absent ones get defaults.
    public Reason(int seen, String code, String text) {
        // Mask 1 requires bit 0, which is code. Example: seen 2 fails, while seen 1 passes with
        // text "".
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, Reason$$serializer.INSTANCE.getDescriptor());
            // Reached only if throwMissingFieldException returns. Throwing null prevents a half-built object.
            throw null;
        }
        this.code = code;
        if ((seen & 2) == 0) {
            this.text = "";
            return;
        }
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof Reason)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.code, ((Reason)other).code)) {
            return false;
        }
        return Intrinsics.areEqual(this.text, ((Reason)other).text);
    }

    @Override
    public final int hashCode() {
        // Both code and text are dereferenced, so neither may be null.
        return this.code.hashCode() * 0x1F + this.text.hashCode();
    }

    @Override
    public final String toString() {
        return "Reason(code=" + this.code + ", text=" + this.text + ')';
    }
}
