/*
 * Answer holding a BigDecimal. Equality uses BigDecimal.equals, which also compares scale, so
 * answers of 1.0 and 1.00 are unequal and usually hash differently.
 */
package app.form;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

public final class DecimalAnswer implements Answer {
    public final BigDecimal number;

    public DecimalAnswer(BigDecimal number) {
        this.number = number;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DecimalAnswer)) {
            return false;
        }
        DecimalAnswer that = (DecimalAnswer) obj;
        if (!Intrinsics.areEqual(this.number, that.number)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The number is dereferenced, so it must be non-null to hash.
        return this.number.hashCode();
    }

    @Override
    public final String toString() {
        return "Decimal(number=" + this.number + ")";
    }
}
