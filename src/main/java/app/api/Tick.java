/*
 * Holds a labelled point with optional x and y coordinates, built from a bitmask of the fields
 * that were seen. text, at bit 4, is required. An absent x (bit 1) or y (bit 2) is stored as null,
 * which is why the coordinates are boxed Double values and hashCode guards them.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.lordalix.mobile_app.api.Tick$$serializer;

public final class Tick {
    public static final TickCompanion Companion = new TickCompanion();
    public final Double x;
    public final Double y;
    public final String text;

    // Each bit of seen marks a field that was present in the decoded input; absent ones get defaults.
    public Tick(int seen, Double x, Double y, String text) {
        super();
        // Example: seen 3 gives both coordinates but no text, so 3 & 4 is 0 and the exception is
        // raised. Seen 4 passes and leaves x and y null.
        if (4 != (seen & 4)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 4, Tick$$serializer.INSTANCE.getDescriptor());
            // Reached only if throwMissingFieldException returns. Throwing null aborts construction.
            throw null;
        }
        if ((seen & 1) == 0) {
            this.x = null;
        } else {
            this.x = x;
        }
        if ((seen & 2) == 0) {
            this.y = null;
        } else {
            this.y = y;
        }
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof Tick)) {
            return false;
        }
        // Intrinsics.areEqual falls back to Double.equals, so NaN matches NaN while 0.0 and -0.0
        // differ.
        if(!Intrinsics.areEqual(this.x, ((Tick)other).x)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.y, ((Tick)other).y)) {
            return false;
        }
        return Intrinsics.areEqual(this.text, ((Tick)other).text);
    }

    @Override
    public final int hashCode() {
        int yHash = 0;
        int xHash = this.x == null ? 0 : this.x.hashCode();
        if(this.y != null) {
            yHash = this.y.hashCode();
        }

        return ((xHash * 0x1F + yHash) * 0x1F + this.text.hashCode());
    }

    @Override
    public final String toString() {
        return "Tick(x=" + this.x + ", y=" + this.y + ", text=" + this.text + ')';
    }
}
