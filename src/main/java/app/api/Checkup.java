/*
 * Holds one checkup record as decoded by the generated serializer: a required id and checkedOn
 * string plus four optional answers that stay null when the input omits them. Equality, hashing
 * and toString cover every field, and null answers are compared and hashed as nulls.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import org.lordalix.mobile_app.api.Checkup$$serializer;

public final class Checkup {

    /**
     * Exposes serializer() through CheckupSerializers, which returns the generated Checkup
     * serializer.
     */
    public static final CheckupSerializers Companion = new CheckupSerializers();

    public final String id;

    public final String checkedOn;

    public final Boolean hadMedicalCheckup;

    public final Integer checkupsCount;

    public final Boolean hadProblems;

    public final Boolean takesSupplements;

    // Deserialization constructor: the bits of seen1 mark the fields present in the input.
    public Checkup(int seen1, String id, String checkedOn, Boolean hadMedicalCheckup, Integer checkupsCount, Boolean hadProblems, Boolean takesSupplements) {
        // id (bit 1) and checkedOn (bit 2) are required. For seen1 = 23 (16 + 4 + 2 + 1) the check
        // passes, and hadMedicalCheckup and hadProblems take their arguments. checkupsCount (bit
        // 8) and takesSupplements (bit 32) become null.
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, Checkup$$serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws, so this line runs only if the helper
            // returns. It lets the compiler treat the branch as ended, so the final fields need no
            // assignment here.
            throw null;
        }
        this.id = id;
        this.checkedOn = checkedOn;
        if ((seen1 & 4) == 0) {
            this.hadMedicalCheckup = null;
        } else {
            this.hadMedicalCheckup = hadMedicalCheckup;
        }
        if ((seen1 & 8) == 0) {
            this.checkupsCount = null;
        } else {
            this.checkupsCount = checkupsCount;
        }
        if ((seen1 & 16) == 0) {
            this.hadProblems = null;
        } else {
            this.hadProblems = hadProblems;
        }
        if ((seen1 & 32) == 0) {
            this.takesSupplements = null;
        } else {
            this.takesSupplements = takesSupplements;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Checkup)) {
            return false;
        }
        Checkup checkup = (Checkup) obj;
        // Intrinsics.areEqual is null-safe, so two checkups with the same null answers compare
        // equal.
        if (!Intrinsics.areEqual(this.id, checkup.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.checkedOn, checkup.checkedOn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hadMedicalCheckup, checkup.hadMedicalCheckup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.checkupsCount, checkup.checkupsCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hadProblems, checkup.hadProblems)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.takesSupplements, checkup.takesSupplements)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id and checkedOn are dereferenced and must be non-null. Each null answer adds 0 before
        // the next multiply by 31.
        int result = this.id.hashCode() * 31;
        int hashString = (result + this.checkedOn.hashCode()) * 31;
        Boolean bool = this.hadMedicalCheckup;
        int result2 = (hashString + (bool == null ? 0 : bool.hashCode())) * 31;
        Integer num = this.checkupsCount;
        int result3 = (result2 + (num == null ? 0 : num.hashCode())) * 31;
        Boolean bool2 = this.hadProblems;
        int result4 = (result3 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Boolean bool3 = this.takesSupplements;
        return result4 + (bool3 != null ? bool3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Checkup(id=").append(this.id).append(", checkedOn=").append(this.checkedOn).append(", hadMedicalCheckup=");
        sb.append(this.hadMedicalCheckup);
        sb.append(", checkupsCount=");
        sb.append(this.checkupsCount);
        sb.append(", hadProblems=");
        sb.append(this.hadProblems);
        sb.append(", takesSupplements=");
        sb.append(this.takesSupplements);
        sb.append(")");
        return sb.toString();
    }
}
