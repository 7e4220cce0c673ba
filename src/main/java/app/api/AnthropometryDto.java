/*
 * Holds one anthropometric measurement record as read from serialized input: the raw measurements,
 * four z-scores, a category with its label and a re-measure flag. Decoding goes through the
 * bitmask constructor. It demands id and measuredOn and gives every other absent field a fixed
 * default. Companion hands out the serializer that calls it. equals, hashCode and toString walk
 * the fields in the same order, so two records decoded from the same input compare equal and hash
 * alike.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import org.lordalix.mobile_app.api.AnthropometryDto$$serializer;

public final class AnthropometryDto {

    /**
     * Null when bit 4 of the decode mask is clear. The other numeric measurement and z-score
     * fields follow the same rule, each with its own bit.
     */
    public final Integer ageMonths;

    public final Double bmi;

    /**
     * Defaults to the empty string rather than null when absent, so hashCode can call
     * category.hashCode() directly. categoryLabel follows the same rule.
     */
    public final String category;

    public final String categoryLabel;

    public final Double heightCm;

    /**
     * Required together with measuredOn, as mask bits 1 and 2.
     */
    public final String id;

    public final Double muacCm;

    public final String measuredOn;

    /**
     * False when bit 8192 is clear, since a primitive boolean cannot be null.
     */
    public final boolean toMeasureAgain;

    public final Double weightKg;

    public final Double zBmiAge;

    public final Double zHeightAge;

    public final Double zWeightAge;

    public final Double zWeightHeight;

    /**
     * Its serializer() returns the shared AnthropometryDto$$serializer instance.
     */
    public static final AnthropometryDtoSerializer Companion = new AnthropometryDtoSerializer();

    // Used by the generated serializer; each bit of seen marks a field present in the input.
    public AnthropometryDto(int seen, String id, String measuredOn, Integer ageMonths, Double weightKg, Double heightCm, Double muacCm, Double bmi, Double zWeightAge, Double zHeightAge, Double zWeightHeight, Double zBmiAge, String category, String categoryLabel, boolean toMeasureAgain) {
        // seen & 3 keeps only the id and measuredOn bits. For example, seen = 5 leaves 1, so
        // measuredOn is reported missing. seen = 11 passes, sets weightKg and leaves every other
        // optional at its default.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, AnthropometryDto$$serializer.INSTANCE.getDescriptor());
            // The library call above throws. This statement only ends the branch, so the
            // assignments below are never reached with a required field absent.
            throw null;
        }
        this.id = id;
        this.measuredOn = measuredOn;
        // Each optional field tests its own bit, doubling from 4 for ageMonths up to 8192 for
        // toMeasureAgain, in constructor parameter order.
        if ((seen & 4) == 0) {
            this.ageMonths = null;
        } else {
            this.ageMonths = ageMonths;
        }
        if ((seen & 8) == 0) {
            this.weightKg = null;
        } else {
            this.weightKg = weightKg;
        }
        if ((seen & 16) == 0) {
            this.heightCm = null;
        } else {
            this.heightCm = heightCm;
        }
        if ((seen & 32) == 0) {
            this.muacCm = null;
        } else {
            this.muacCm = muacCm;
        }
        if ((seen & 64) == 0) {
            this.bmi = null;
        } else {
            this.bmi = bmi;
        }
        if ((seen & 128) == 0) {
            this.zWeightAge = null;
        } else {
            this.zWeightAge = zWeightAge;
        }
        if ((seen & 256) == 0) {
            this.zHeightAge = null;
        } else {
            this.zHeightAge = zHeightAge;
        }
        if ((seen & 512) == 0) {
            this.zWeightHeight = null;
        } else {
            this.zWeightHeight = zWeightHeight;
        }
        if ((seen & 1024) == 0) {
            this.zBmiAge = null;
        } else {
            this.zBmiAge = zBmiAge;
        }
        if ((seen & 2048) == 0) {
            this.category = "";
        } else {
            this.category = category;
        }
        if ((seen & 4096) == 0) {
            this.categoryLabel = "";
        } else {
            this.categoryLabel = categoryLabel;
        }
        if ((seen & 8192) == 0) {
            this.toMeasureAgain = false;
        } else {
            this.toMeasureAgain = toMeasureAgain;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof AnthropometryDto)) {
                return false;
            }
            AnthropometryDto anthropometryDto = (AnthropometryDto) object;
            // Compares fields pairwise with Intrinsics.areEqual, which handles nulls. The Double
            // fields compare by Double.equals, so NaN matches NaN but 0.0 and -0.0 differ.
            if (!Intrinsics.areEqual(this.id, anthropometryDto.id) || !Intrinsics.areEqual(this.measuredOn, anthropometryDto.measuredOn) || !Intrinsics.areEqual(this.ageMonths, anthropometryDto.ageMonths) || !Intrinsics.areEqual(this.weightKg, anthropometryDto.weightKg) || !Intrinsics.areEqual(this.heightCm, anthropometryDto.heightCm) || !Intrinsics.areEqual(this.muacCm, anthropometryDto.muacCm) || !Intrinsics.areEqual(this.bmi, anthropometryDto.bmi) || !Intrinsics.areEqual(this.zWeightAge, anthropometryDto.zWeightAge) || !Intrinsics.areEqual(this.zHeightAge, anthropometryDto.zHeightAge) || !Intrinsics.areEqual(this.zWeightHeight, anthropometryDto.zWeightHeight) || !Intrinsics.areEqual(this.zBmiAge, anthropometryDto.zBmiAge) || !Intrinsics.areEqual(this.category, anthropometryDto.category) || !Intrinsics.areEqual(this.categoryLabel, anthropometryDto.categoryLabel) || this.toMeasureAgain != anthropometryDto.toMeasureAgain) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from id and measuredOn, then adds each field and multiplies by 31, counting a
        // null number as 0. The boolean's hash is added last, with no final multiply.
        int result = (this.id.hashCode() * 31 + this.measuredOn.hashCode()) * 31;
        Integer ageMonths = this.ageMonths;
        result = (result + (ageMonths == null ? 0 : ageMonths.hashCode())) * 31;
        Double weightKg = this.weightKg;
        result = (result + (weightKg == null ? 0 : weightKg.hashCode())) * 31;
        Double heightCm = this.heightCm;
        result = (result + (heightCm == null ? 0 : heightCm.hashCode())) * 31;
        Double muacCm = this.muacCm;
        result = (result + (muacCm == null ? 0 : muacCm.hashCode())) * 31;
        Double bmi = this.bmi;
        result = (result + (bmi == null ? 0 : bmi.hashCode())) * 31;
        Double zWeightAge = this.zWeightAge;
        result = (result + (zWeightAge == null ? 0 : zWeightAge.hashCode())) * 31;
        Double zHeightAge = this.zHeightAge;
        result = (result + (zHeightAge == null ? 0 : zHeightAge.hashCode())) * 31;
        Double zWeightHeight = this.zWeightHeight;
        result = (result + (zWeightHeight == null ? 0 : zWeightHeight.hashCode())) * 31;
        Double zBmiAge = this.zBmiAge;
        result = (((result + (zBmiAge != null ? zBmiAge.hashCode() : 0)) * 31 + this.category.hashCode()) * 31 + this.categoryLabel.hashCode()) * 31;
        return Boolean.hashCode(this.toMeasureAgain) + result;
    }

    @Override
    public final String toString() {
        // Prints every field in constructor order, with absent numbers shown as null.
        StringBuilder sb = new StringBuilder("AnthropometryDto(id=");
        sb.append(this.id);
        sb.append(", measuredOn=");
        sb.append(this.measuredOn);
        sb.append(", ageMonths=");
        sb.append(this.ageMonths);
        sb.append(", weightKg=");
        sb.append(this.weightKg);
        sb.append(", heightCm=");
        sb.append(this.heightCm);
        sb.append(", muacCm=");
        sb.append(this.muacCm);
        sb.append(", bmi=");
        sb.append(this.bmi);
        sb.append(", zWeightAge=");
        sb.append(this.zWeightAge);
        sb.append(", zHeightAge=");
        sb.append(this.zHeightAge);
        sb.append(", zWeightHeight=");
        sb.append(this.zWeightHeight);
        sb.append(", zBmiAge=");
        sb.append(this.zBmiAge);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", categoryLabel=");
        sb.append(this.categoryLabel);
        sb.append(", toMeasureAgain=");
        sb.append(this.toMeasureAgain);
        sb.append(')');
        return sb.toString();
    }
}
