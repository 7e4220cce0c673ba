/*
 * Value object for a range from min to max for a measure type, with a month count and an optional
 * height. The constructor rejects only a null min or max. Equality compares all five fields, and
 * the hash combines them in the same order.
 */
package app.form;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

public final class Implausible {
    public final MeasureType measure;
    public final BigDecimal min;
    public final BigDecimal max;
    public final int months;
    public final BigDecimal height;

    public Implausible(MeasureType measure, BigDecimal min, BigDecimal max, int months, BigDecimal height) {
        Intrinsics.checkNotNullParameter(min, "min");
        Intrinsics.checkNotNullParameter(max, "max");
        this.measure = measure;
        this.min = min;
        this.max = max;
        this.months = months;
        this.height = height;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Implausible)) {
            return false;
        }
        Implausible that = (Implausible) obj;
        // measure is compared by reference, not with equals.
        if (this.measure != that.measure) {
            return false;
        }
        if (!Intrinsics.areEqual(this.min, that.min)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.max, that.max)) {
            return false;
        }
        if (this.months != that.months) {
            return false;
        }
        if (!Intrinsics.areEqual(this.height, that.height)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes (((measure*31 + min)*31 + max)*31 + months)*31 + height. A null height counts
        // as 0, but measure, min and max are dereferenced and must be non-null.
        return (this.height == null ? 0 : this.height.hashCode())
                + ((((((this.max.hashCode() + ((this.min.hashCode() + (this.measure.hashCode() * 31)) * 31)) * 31)
                + this.months) * 31)));
    }

    @Override
    public final String toString() {
        return "Implausible(measure=" + this.measure + ", min=" + this.min + ", max=" + this.max + ", months=" + this.months + ", height=" + this.height + ")";
    }
}
