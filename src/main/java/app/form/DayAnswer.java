/*
 * Answer holding a calendar date. Equality and hash follow LocalDate, so two answers for the same
 * day are interchangeable as map or set keys. The printed form uses the prefix Day.
 */
package app.form;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class DayAnswer implements Answer {

    public final LocalDate date;

    public DayAnswer(LocalDate date) {
        this.date = date;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayAnswer)) {
            return false;
        }
        DayAnswer dayAnswer = (DayAnswer) obj;

        if (Intrinsics.areEqual(this.date, dayAnswer.date)) {
            return true;
        }
        return false;

    }

    public final int hashCode() {
        // A null date would throw here, although equals tolerates it through areEqual.
        return this.date.hashCode();
    }

    @Override
    public final String toString() {
        return "Day(date=" + this.date + ")";
    }
}
