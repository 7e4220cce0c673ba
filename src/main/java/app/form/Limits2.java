/*
 * Four bounds, a minimum and a maximum for weight and for height. Each bound may be null, so
 * equals uses the null-safe areEqual and hashCode counts a null bound as 0.
 */
package app.form;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

public final class Limits2 {
    public final BigDecimal weightMin;
    public final BigDecimal weightMax;
    public final BigDecimal heightMin;
    public final BigDecimal heightMax;

    public Limits2(BigDecimal weightMin, BigDecimal weightMax, BigDecimal heightMin, BigDecimal heightMax) {
        this.weightMin = weightMin;
        this.weightMax = weightMax;
        this.heightMin = heightMin;
        this.heightMax = heightMax;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Limits2)) {
            return false;
        }
        Limits2 that = (Limits2) obj;
        if (!Intrinsics.areEqual(this.weightMin, that.weightMin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weightMax, that.weightMax)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.heightMin, that.heightMin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.heightMax, that.heightMax)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes (((weightMin*31 + weightMax)*31 + heightMin)*31) + heightMax, with each null as
        // 0. When all are null the hash is 0. When only heightMax is set, the hash is
        // heightMax.hashCode().
        return (this.heightMax == null ? 0 : this.heightMax.hashCode())
                + ((((((this.weightMax == null ? 0 : this.weightMax.hashCode())
                + ((this.weightMin == null ? 0 : this.weightMin.hashCode()) * 31)) * 31)
                + (this.heightMin == null ? 0 : this.heightMin.hashCode())) * 31));
    }

    @Override
    public final String toString() {
        return "Limits(weightMin=" + this.weightMin + ", weightMax=" + this.weightMax + ", heightMin=" + this.heightMin + ", heightMax=" + this.heightMax + ")";
    }
}
