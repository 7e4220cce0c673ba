/*
 * Limits a Material3 date picker to an inclusive span of days; a null bound leaves that side open.
 */
package app.ui2;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;

import androidx.compose.material3.SelectableDates;

/** The days a date picker offers: those within the limits. */
public final class DateRangeFilter implements SelectableDates {
    public final LocalDate minDate;
    public final LocalDate maxDate;

    public DateRangeFilter(LocalDate start, LocalDate end) {
        this.minDate = start;
        this.maxDate = end;
    }

    @Override
    public final boolean isSelectableYear(int year) {
        // Compares whole years, so with minDate 2023-06-15 the year 2023 stays selectable even
        // though its earlier days are not.
        return (this.minDate == null || year >= this.minDate.getYear()) && (this.maxDate == null || year <= this.maxDate.getYear());
    }

    @Override
    public final boolean isSelectableDate(long timestamp) {
        // The picker's millisecond timestamp is read as a UTC date, e.g. 0 becomes 1970-01-01, and
        // then checked against both bounds inclusively.
        LocalDate date = Instant.ofEpochMilli(timestamp).atZone(ZoneOffset.UTC).toLocalDate();
        return (this.minDate == null || date.compareTo(this.minDate) >= 0) && (this.maxDate == null || date.compareTo(this.maxDate) <= 0);
    }
}
