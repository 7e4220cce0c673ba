/*
 * Holds a code and label with an optional title, read from serialized input; a missing title
 * becomes the empty string. equals, hashCode and toString use code, label, title in that order.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import org.lordalix.mobile_app.api.RecordTag$$serializer;

public final class RecordTag {

    public final String code;

    public final String label;

    public final String title;

    public static final RecordTagSerializer Companion = new RecordTagSerializer();

    // Used by the generated serializer; each bit of seen marks a field present in the input.
    public RecordTag(int seen, String code, String label, String title) {
        // Mask 3 demands code (bit 1) and label (bit 2), and title is bit 4. For example, seen = 3
        // yields title "", and seen = 6 fails because code is missing.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, RecordTag$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        this.label = label;
        if ((seen & 4) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof RecordTag)) {
                return false;
            }
            RecordTag recordTag = (RecordTag) object;
            if (!Intrinsics.areEqual(this.code, recordTag.code) || !Intrinsics.areEqual(this.label, recordTag.label) || !Intrinsics.areEqual(this.title, recordTag.title)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds code and label by 31 and adds title's hash last, with no null check on any field.
        return this.title.hashCode() + (this.code.hashCode() * 31 + this.label.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RecordTag(code=");
        sb.append(this.code);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", title=");
        return sb.append(this.title).append(")").toString();
    }
}
