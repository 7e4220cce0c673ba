/*
 * Describes what an answer may be: an optional numeric range whose ends are each inclusive or
 * exclusive, and an optional date window held as day offsets from a reference date. accepts tests
 * a number, and resolveFrom and resolveTo turn the offsets into dates. describe renders either the
 * window or the range as Spanish text. The static patterns match constraint expressions such as ".
 * >= 5" and ". < today() + 3", and copy rebuilds an instance with selected fields kept.
 */
package app.form;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class Limits {
    public final BigDecimal min;
    public final boolean minIncluded;
    public final BigDecimal max;
    public final boolean maxIncluded;
    public final Long fromDays;
    public final Long toDays;
    public static final Regex numericPattern;
    public static final Regex todayPattern;
    public static final DateTimeFormatter dateFormat;

    /**
     * No bounds and no offsets, so accepts takes any number and describe returns an empty string.
     */
    public Limits() {
        this(null, true, null, true, null, null);
    }

    public Limits(BigDecimal min, boolean minIncluded, BigDecimal max, boolean maxIncluded, Long fromDays, Long toDays) {
        this.min = min;
        this.minIncluded = minIncluded;
        this.max = max;
        this.maxIncluded = maxIncluded;
        this.fromDays = fromDays;
        this.toDays = toDays;
    }

    /**
     * A null end is open. With min 5 exclusive, 5 fails (comparison 0 is <= 0) while 5.01 passes;
     * compareTo ignores scale, so 5.0 counts as equal to 5.
     */
    public final boolean accepts(BigDecimal v) {
        BigDecimal min = this.min;
        if (min != null) {
            boolean minIncluded = this.minIncluded;
            int comparison = v.compareTo(min);
            if (minIncluded ? comparison < 0 : comparison <= 0) {
                return false;
            }
        }

        BigDecimal max = this.max;
        if (max != null) {
            boolean maxIncluded = this.maxIncluded;
            int comparison = v.compareTo(max);
            if (maxIncluded ? comparison > 0 : comparison >= 0) {
                return false;
            }
        }

        return true;
    }

    public final LocalDate resolveFrom(LocalDate date) {
        Long fromDays = this.fromDays;
        if (fromDays != null) {
            // Offsets may be negative, giving dates before the reference; the result is null when
            // no offset is set.
            return date.plusDays(fromDays.longValue());
        }
        return null;
    }

    public final LocalDate resolveTo(LocalDate date) {
        Long toDays = this.toDays;
        if (toDays != null) {
            return date.plusDays(toDays.longValue());
        }
        return null;
    }

    public final String describe(LocalDate today) {
        Long fromDays = this.fromDays;
        // If either day offset is set, only the date text is produced and the numeric bounds are
        // not mentioned.
        if (fromDays == null && this.toDays == null) {
            BigDecimal min = this.min;
            String minText = null;
            if (min != null) {
                // toPlainString avoids exponent notation, so 1E+2 prints as 100.
                minText = min.toPlainString();
            }

            BigDecimal max = this.max;
            String maxText = null;
            if (max != null) {
                maxText = max.toPlainString();
            }

            if (minText != null && maxText != null && this.minIncluded && this.maxIncluded) {
                return "Entre " + minText + " y " + maxText;
            }
            // Mixed inclusion joins the two phrases: min 1 inclusive and max 10 exclusive give
            // "Desde 1 y menor que 10".
            if (minText != null && maxText != null) {
                String lower = prefixMin(minText);
                String upper = prefixMax(maxText).toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upper, "toLowerCase(...)");
                return lower + " y " + upper;
            }
            if (minText != null) {
                return prefixMin(minText);
            }
            if (maxText != null) {
                return prefixMax(maxText);
            }
        } else {
            LocalDate from = this.resolveFrom(today);
            DateTimeFormatter fmt = dateFormat;
            String fromText = null;
            if (from != null) {
                // An offset of zero resolves to today itself and reads "hoy"; any other date shows
                // as "el" plus the date in dd/MM/yyyy.
                if (from.equals(today)) {
                    fromText = "hoy";
                } else {
                    fromText = "el " + from.format(fmt);
                }
            }

            LocalDate to = this.resolveTo(today);
            String toText = null;
            if (to != null) {
                if (to.equals(today)) {
                    toText = "hoy";
                } else {
                    toText = "el " + to.format(fmt);
                }
            }

            if (fromText != null && toText != null) {
                return "Desde " + fromText + " hasta " + toText;
            }
            if (fromText != null) {
                return "Desde ".concat(fromText);
            }
            if (toText != null) {
                return "Hasta ".concat(toText);
            }
        }

        // Reached only when no bound and no offset exists.
        return "";
    }

    public final String prefixMin(String string) {
        return (this.minIncluded ? "Desde " : "Mayor que ").concat(string);
    }

    public final String prefixMax(String string) {
        return (this.maxIncluded ? "Hasta " : "Menor que ").concat(string);
    }

    // Bits of mask select which values are taken from source instead of the arguments.
    public static Limits copy(Limits source, BigDecimal min, boolean minIncluded, BigDecimal max, boolean maxIncluded, Long fromDays, Long toDays, int mask) {
        // Bit 1 is min, 2 minIncluded, 4 max, 8 maxIncluded, 16 fromDays and 32 toDays. Mask 12
        // keeps the source's upper bound and takes the rest from the arguments, and mask 63 copies
        // the source entirely.
        BigDecimal newMin = (mask & 1) != 0 ? source.min : min;
        boolean newMinIncluded = (mask & 2) != 0 ? source.minIncluded : minIncluded;
        BigDecimal newMax = (mask & 4) != 0 ? source.max : max;
        boolean newMaxIncluded = (mask & 8) != 0 ? source.maxIncluded : maxIncluded;
        Long newFromDays = (mask & 16) != 0 ? source.fromDays : fromDays;
        Long newToDays = (mask & 32) != 0 ? source.toDays : toDays;
        return new Limits(newMin, newMinIncluded, newMax, newMaxIncluded, newFromDays, newToDays);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Limits)) {
            return false;
        }
        Limits limits = (Limits) other;
        if (!Intrinsics.areEqual(this.min, limits.min)) {
            return false;
        }
        if (this.minIncluded != limits.minIncluded) {
            return false;
        }
        if (!Intrinsics.areEqual(this.max, limits.max)) {
            return false;
        }
        if (this.maxIncluded != limits.maxIncluded) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromDays, limits.fromDays)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toDays, limits.toDays)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        BigDecimal min = this.min;
        // Combines the same six fields equals compares, each null one as 0, in one 31-multiplier
        // chain.
        int minHash = ((min == null ? 0 : min.hashCode()) * 31 + Boolean.hashCode(this.minIncluded)) * 31;
        BigDecimal max = this.max;
        int maxHash = ((minHash + (max == null ? 0 : max.hashCode())) * 31 + Boolean.hashCode(this.maxIncluded)) * 31;
        Long fromDays = this.fromDays;
        int result = (maxHash + (fromDays == null ? 0 : fromDays.hashCode())) * 31;
        Long toDays = this.toDays;
        return result + (toDays != null ? toDays.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Limits(min=" + this.min + ", minIncluded=" + this.minIncluded + ", max=" + this.max + ", maxIncluded=" + this.maxIncluded + ", fromDays=" + this.fromDays
                + ", toDays=" + this.toDays + ")";
    }

    static {
        dateFormat = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        // Captures the operator and a signed decimal: ".<= -2.5" gives "<=" and "-2.5", while a
        // trailing point as in "5." does not match.
        numericPattern = new Regex("^\\.\\s*(>=|<=|>|<)\\s*(-?\\d+(?:\\.\\d+)?)$");
        // The offset is optional: ". > today() - 30" gives ">", "-" and "30", while ". < today()"
        // leaves groups 2 and 3 unmatched.
        todayPattern = new Regex("^\\.\\s*(>=|<=|>|<)\\s*today\\(\\s*\\)\\s*(?:([+-])\\s*(\\d+))?$");
    }
}
