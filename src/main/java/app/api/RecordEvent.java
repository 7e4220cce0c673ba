/*
 * Holds one record event with the strings on, title, detail and kind, built from a bitmask of the
 * fields that were seen. on and title are required. detail and kind become empty strings when
 * absent, so hashCode hashes all four fields without null guards. equals compares the fields in
 * the order on, title, detail, kind.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.lordalix.mobile_app.api.RecordEvent$$serializer;

public final class RecordEvent {
    public static final RecordEventCompanion Companion = new RecordEventCompanion();
    public final String detail;
    public final String kind;
    public final String on;
    public final String title;

    // Each bit of seen marks a field that was present in the decoded input; absent ones get defaults.
    public RecordEvent(int seen, String on, String title, String detail, String kind) {
        // Mask 3 is on (bit 1) together with title (bit 2). Example: seen 0xd has on, detail and
        // kind but not title, so 0xd & 3 is 1 and the exception is raised.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, RecordEvent$$serializer.INSTANCE.getDescriptor());
            // Reached only if throwMissingFieldException returns. NullPointerException keeps the object from
            // being used.
            throw null;
        }
        this.on = on;
        this.title = title;
        // Bit 4 is detail and bit 8 is kind, so seen 3 leaves both of them empty.
        if ((seen & 4) == 0) {
            this.detail = "";
        } else {
            this.detail = detail;
        }
        if ((seen & 8) == 0) {
            this.kind = "";
            return;
        }
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof RecordEvent)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.on, ((RecordEvent)other).on)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.title, ((RecordEvent)other).title)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.detail, ((RecordEvent)other).detail)) {
            return false;
        }
        return Intrinsics.areEqual(this.kind, ((RecordEvent)other).kind);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier fold in field order, so swapping title and detail generally
        // changes the hash.
        return (((this.on.hashCode() * 0x1F + this.title.hashCode()) * 0x1F + this.detail.hashCode()) * 0x1F + this.kind.hashCode());
    }

    @Override
    public final String toString() {
        return "RecordEvent(on=" + this.on + ", title=" + this.title + ", detail=" + this.detail + ", kind=" + this.kind + ')';
    }
}
