/*
 * Describes one problem entry with a path, a text message and a code, built from a bitmask of the
 * fields that were seen. code, at bit 4, is the only required property. An absent path or text
 * becomes an empty string, which lets hashCode hash all three fields without null checks.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.lordalix.mobile_app.api.Problem$$serializer;

public final class Problem {
    public static final ProblemCompanion Companion = new ProblemCompanion();
    public final String code;

    public final String path;

    public final String text;

    // Each bit of seen marks a field that was present in the decoded input; absent ones get defaults.
    public Problem(final int seen, final String path, final String text, final String code) {

        super();
        // Only bit 4 matters here. Seen 3 (path and text, no code) gives 3 & 4 = 0 and throws,
        // while seen 4 alone passes and leaves path and text empty.
        if (4 != (seen & 4)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 4, Problem$$serializer.INSTANCE.getDescriptor());
            // Reached only if throwMissingFieldException returns. Throwing null aborts construction.
            throw null;
        }
        if ((seen & 1) == 0) {
            this.path = "";
        } else {
            this.path = path;
        }
        if ((seen & 2) == 0) {
            this.text = "";
        } else {
            this.text = text;
        }
        // Assigned without a bit test because the check above already required bit 4.
        this.code = code;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Problem)) {
            return false;
        } else {
            final Problem that = (Problem) other;
            if (!Intrinsics.areEqual(this.path, that.path)) {
                return false;
            } else if (!Intrinsics.areEqual(this.text, that.text)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.code, that.code);
            }
        }
    }

    @Override
    public final int hashCode() {
        return (this.path.hashCode() * 31 + this.text.hashCode()) * 31 + this.code.hashCode();
    }

    @Override
    public final String toString() {
        return "Problem(path=" + this.path + ", text=" + this.text + ", code=" + this.code + ")";
    }
}
