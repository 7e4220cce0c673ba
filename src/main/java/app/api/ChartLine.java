/*
 * Describes one chart guide line: a numeric sd value, a path string d, a label and the label's y
 * position, all required when decoded. Equality and hashing treat the two doubles by
 * Double.compare and Double.hashCode.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.lordalix.mobile_app.api.ChartLine$$serializer;

/**
 * One guide line on a chart, with its path and label.
 */
public final class ChartLine {
    public static final ChartLineCompanion Companion = new ChartLineCompanion();
    public final double sd;
    public final String d;
    public final String label;
    public final double labelY;

    /**
     * Deserialization constructor; the bits of seen1 mark which fields were present.
     */
    public ChartLine(int seen1, double sd, String d, String label, double labelY) {
        // Mask 15 covers bits 0 to 3, which is every field, so no default exists; any seen1
        // missing one of them, such as 7 without labelY, throws.
        if (15 != (seen1 & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 15, ChartLine$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sd = sd;
        this.d = d;
        this.label = label;
        this.labelY = labelY;
    }

    @Override
    public final String toString() {
        return "ChartLine(sd=" + this.sd + ", d=" + this.d + ", label=" + this.label + ", labelY=" + this.labelY + ")";
    }

    @Override
    public final int hashCode() {
        return (((((Double.hashCode(this.sd) * 31) + this.d.hashCode()) * 31) + this.label.hashCode()) * 31) + Double.hashCode(this.labelY);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChartLine)) {
            return false;
        }
        ChartLine chartLine = (ChartLine) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode, so equal lines hash alike.
        return Double.compare(this.sd, chartLine.sd) == 0 && Intrinsics.areEqual(this.d, chartLine.d) && Intrinsics.areEqual(this.label, chartLine.label) && Double.compare(this.labelY, chartLine.labelY) == 0;
    }
}
