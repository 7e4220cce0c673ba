/*
 * Describes one monitoring round decoded by the kotlinx serializer: id, cycle, calendar, sequence
 * number, name, and start and end date strings. The constructor's presence mask enforces five
 * required fields and defaults the other two. Equality and hashing span all seven fields.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.lordalix.mobile_app.api.MonitoringRound$$serializer;

/**
 * A monitoring round: its cycle, calendar, number, name and date range.
 */
public final class MonitoringRound {
    public static final MonitoringRoundCompanion Companion = new MonitoringRoundCompanion();
    public final String id;
    public final String cycle;
    public final String calendar;
    public final int number;
    public final String name;
    public final String startDate;
    public final String endDate;

    /**
     * Deserialization constructor; the bits of seen1 mark which fields were present.
     */
    public MonitoringRound(int seen1, String id, String cycle, String calendar, int number, String name, String startDate, String endDate) {
        // 107 sets bits 0, 1, 3, 5 and 6, so id, cycle, number, startDate and endDate are
        // required. For example, seen1 = 107 decodes with calendar and name defaulted, while seen1
        // = 43 lacks endDate (bit 6) and throws.
        if (107 != (seen1 & 107)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 107, MonitoringRound$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.cycle = cycle;
        // Bit 2 marks calendar; an absent calendar becomes the string "general" rather than an
        // empty string, unlike name.
        if ((seen1 & 4) == 0) {
            this.calendar = "general";
        } else {
            this.calendar = calendar;
        }
        this.number = number;
        // Bit 4 marks name, which falls back to an empty string when absent.
        if ((seen1 & 16) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final String toString() {
        return "MonitoringRound(id=" + this.id + ", cycle=" + this.cycle + ", calendar=" + this.calendar + ", number=" + this.number + ", name=" + this.name + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ")";
    }

    @Override
    public final int hashCode() {
        return (((((((((((this.id.hashCode() * 31) + this.cycle.hashCode()) * 31) + this.calendar.hashCode()) * 31) + Integer.hashCode(this.number)) * 31) + this.name.hashCode()) * 31) + this.startDate.hashCode()) * 31) + this.endDate.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MonitoringRound)) {
            return false;
        }
        MonitoringRound monitoringRound = (MonitoringRound) other;
        return Intrinsics.areEqual(this.id, monitoringRound.id) && Intrinsics.areEqual(this.cycle, monitoringRound.cycle) && Intrinsics.areEqual(this.calendar, monitoringRound.calendar) && this.number == monitoringRound.number && Intrinsics.areEqual(this.name, monitoringRound.name) && Intrinsics.areEqual(this.startDate, monitoringRound.startDate) && Intrinsics.areEqual(this.endDate, monitoringRound.endDate);
    }
}
