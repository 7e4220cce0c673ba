/*
 * Holds an immutable chart point with x, y and a tip text, built by the generated serializer
 * through the seen1 constructor, with value equality and a Kotlin-style toString.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import org.lordalix.mobile_app.api.ChartMark$$serializer;

public final class ChartMark {

    public static final ChartMarkCompanion Companion = new ChartMarkCompanion();

    public final double x;

    public final double y;

    public final String tip;

    // Deserialization constructor: the bits of seen1 mark the fields present in the input.
    public ChartMark(int seen1, double x, double y, String tip) {
        // Mask 3 requires x (bit 1) and y (bit 2). seen1 = 5 gives 5 & 3 = 1, so a missing y
        // throws. tip is bit 4 and falls back to an empty string.
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, ChartMark$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.x = x;
        this.y = y;
        if ((seen1 & 4) == 0) {
            this.tip = "";
        } else {
            this.tip = tip;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartMark)) {
            return false;
        }
        ChartMark chartMark = (ChartMark) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==, which
        // keeps equals consistent with Double.hashCode.
        if (Double.compare(this.x, chartMark.x) != 0) {
            return false;
        }
        if (Double.compare(this.y, chartMark.y) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tip, chartMark.tip)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(this.x) * 31;
        int result2 = (Double.hashCode(this.y) + result) * 31;
        return this.tip.hashCode() + result2;
    }

    @Override
    public final String toString() {
        return "ChartMark(x=" + this.x + ", y=" + this.y + ", tip=" + this.tip + ")";
    }
}
