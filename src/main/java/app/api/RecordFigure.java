/*
 * Holds one labeled value with a code and an optional note, read from serialized input. The
 * bitmask constructor demands code, label and value and fills a missing note with the empty
 * string. equals, hashCode and toString follow the order code, label, value, note.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import org.lordalix.mobile_app.api.RecordFigure$$serializer;

public final class RecordFigure {

    public final String code;

    public final String label;

    public final String note;

    public final String value;

    public static final RecordFigureSerializer Companion = new RecordFigureSerializer();

    // Used by the generated serializer; each bit of seen marks a field present in the input.
    public RecordFigure(int seen, String code, String label, String value, String note) {
        // Mask 7 covers bits 1, 2 and 4, for code, label and value. For example, seen = 7 passes
        // with note "", while seen = 11 has bit 8 but lacks bit 4, so value is reported missing.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, RecordFigure$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        this.label = label;
        this.value = value;
        if ((seen & 8) == 0) {
            this.note = "";
        } else {
            this.note = note;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof RecordFigure)) {
                return false;
            }
            RecordFigure recordFigure = (RecordFigure) object;
            if (!Intrinsics.areEqual(this.code, recordFigure.code) || !Intrinsics.areEqual(this.label, recordFigure.label) || !Intrinsics.areEqual(this.value, recordFigure.value) || !Intrinsics.areEqual(this.note, recordFigure.note)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds code, label and value by 31, then adds the note hash, with no null checks on any
        // field.
        return this.note.hashCode() + ((this.code.hashCode() * 31 + this.label.hashCode()) * 31 + this.value.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RecordFigure(code=");
        sb.append(this.code);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", note=");
        return sb.append(this.note).append(")").toString();
    }
}
