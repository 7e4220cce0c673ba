/*
 * Holds one chart description decoded by the kotlinx serializer. A presence mask in the
 * constructor enforces the required fields and fills defaults for the rest, while childSerializers
 * supplies serializers for the map and list fields. Equality and hashing run across all twelve
 * fields in declaration order, so two charts match only if every field, including the frame map
 * and each list, is equal.
 */
package app.api;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import org.lordalix.mobile_app.api.ChartLine$$serializer;
import org.lordalix.mobile_app.api.ChartMark$$serializer;
import org.lordalix.mobile_app.api.Tick$$serializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;
import java.util.Map;

import org.lordalix.mobile_app.api.Chart$$serializer;

/**
 * A small chart: its frame, guide lines, marks, series path, axis ticks and axis title.
 */
public final class Chart {
    public static final ChartCompanion Companion = new ChartCompanion();
    /**
     * Indexed by field position: slot 5 serializes frame as a String-to-Double map, slots 6 and 7
     * serialize the lines and marks lists, and slots 9 and 10 serialize the two tick lists. Null
     * slots mark fields that need no extra serializer. PUBLICATION mode lets concurrent first uses
     * each build a serializer, and one value is kept.
     */
    public static final Lazy[] childSerializers = {null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new LinkedHashMapSerializer(StringSerializer.INSTANCE, DoubleSerializer.INSTANCE)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(ChartLine$$serializer.INSTANCE)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(ChartMark$$serializer.INSTANCE)), null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(Tick$$serializer.INSTANCE)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(Tick$$serializer.INSTANCE)), null};
    public final String key;
    public final String title;
    public final String note;
    public final String measure;
    public final String unit;
    /**
     * Keys are Strings and values are Doubles, per the slot-5 serializer in childSerializers.
     */
    public final Map frame;
    public final List lines;
    public final List marks;
    public final String path;
    public final List xTicks;
    public final List yTicks;
    public final String xTitle;

    /**
     * Deserialization constructor; the bits of seen1 mark which fields were present.
     */
    public Chart(int seen1, String key, String title, String note, String measure, String unit, Map frame, List lines, List marks, String path, List xTicks, List yTicks, String xTitle) {
        // 227 sets bits 0, 1, 5, 6 and 7, so key, title, frame, lines and marks are required. With
        // seen1 = 227 alone, every optional field takes its default, while seen1 = 226 lacks key
        // and throws.
        if (227 != (seen1 & 227)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 227, Chart$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.key = key;
        this.title = title;
        // Absent strings default to an empty string and absent tick lists to EmptyList.INSTANCE, so omission
        // leaves no field null.
        if ((seen1 & 4) == 0) {
            this.note = "";
        } else {
            this.note = note;
        }
        if ((seen1 & 8) == 0) {
            this.measure = "";
        } else {
            this.measure = measure;
        }
        if ((seen1 & 16) == 0) {
            this.unit = "";
        } else {
            this.unit = unit;
        }
        // frame, lines and marks are required by the mask, so they are assigned without a default
        // branch.
        this.frame = frame;
        this.lines = lines;
        this.marks = marks;
        // Bits 8 to 11 (values 256, 512, 1024, 2048) cover path, the two tick lists and xTitle,
        // after the required block of bits 5 to 7.
        if ((seen1 & 256) == 0) {
            this.path = "";
        } else {
            this.path = path;
        }
        if ((seen1 & 512) == 0) {
            this.xTicks = EmptyList.INSTANCE;
        } else {
            this.xTicks = xTicks;
        }
        if ((seen1 & 1024) == 0) {
            this.yTicks = EmptyList.INSTANCE;
        } else {
            this.yTicks = yTicks;
        }
        if ((seen1 & 2048) == 0) {
            this.xTitle = "";
        } else {
            this.xTitle = xTitle;
        }
    }

    @Override
    public final String toString() {
        return "Chart(key=" + this.key + ", title=" + this.title + ", note=" + this.note + ", measure=" + this.measure + ", unit=" + this.unit + ", frame=" + this.frame + ", lines=" + this.lines + ", marks=" + this.marks + ", path=" + this.path + ", xTicks=" + this.xTicks + ", yTicks=" + this.yTicks + ", xTitle=" + this.xTitle + ")";
    }

    @Override
    public final int hashCode() {
        // Each field's hashCode is called directly, which relies on the defaults above keeping the
        // optional fields non-null.
        return (((((((((((((((((((((this.key.hashCode() * 31) + this.title.hashCode()) * 31) + this.note.hashCode()) * 31) + this.measure.hashCode()) * 31) + this.unit.hashCode()) * 31) + this.frame.hashCode()) * 31) + this.lines.hashCode()) * 31) + this.marks.hashCode()) * 31) + this.path.hashCode()) * 31) + this.xTicks.hashCode()) * 31) + this.yTicks.hashCode()) * 31) + this.xTitle.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Chart)) {
            return false;
        }
        Chart chart = (Chart) other;
        return Intrinsics.areEqual(this.key, chart.key) && Intrinsics.areEqual(this.title, chart.title) && Intrinsics.areEqual(this.note, chart.note) && Intrinsics.areEqual(this.measure, chart.measure) && Intrinsics.areEqual(this.unit, chart.unit) && Intrinsics.areEqual(this.frame, chart.frame) && Intrinsics.areEqual(this.lines, chart.lines) && Intrinsics.areEqual(this.marks, chart.marks) && Intrinsics.areEqual(this.path, chart.path) && Intrinsics.areEqual(this.xTicks, chart.xTicks) && Intrinsics.areEqual(this.yTicks, chart.yTicks) && Intrinsics.areEqual(this.xTitle, chart.xTitle);
    }
}
