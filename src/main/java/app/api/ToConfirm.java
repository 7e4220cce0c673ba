/*
 * Holds one measurement entry: an id and status, a person reference with unit and community names,
 * weight, height and muac values, a list of reasons and an update stamp. The bitmask constructor
 * demands id, status, person, measuredOn and updatedAt and gives each other field a default, with
 * reasons falling back to an empty list. childSerializers supplies the element serializer for that
 * list. equals, hashCode and toString all follow the constructor's field order.
 */
package app.api;

import kotlinx.serialization.internal.ArrayListSerializer;
import org.lordalix.mobile_app.api.Reason$$serializer;

import kotlin.LazyKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import org.lordalix.mobile_app.api.ToConfirm$$serializer;

public final class ToConfirm {

    public final String communityName;

    public final Double heightCm;

    public final String id;

    public final Double muacCm;

    public final String measuredOn;

    public final String person;

    public final String personName;

    /**
     * Raw List decoded with the Reason serializer from childSerializers. It is an empty list, not
     * null, when bit 2048 is clear.
     */
    public final List reasons;

    public final String status;

    public final String unit;

    public final String unitName;

    public final String updatedAt;

    public final Double weightKg;

    /**
     * One slot per field in constructor order; only slot 11, reasons, is filled, with a lazily
     * built list serializer. PUBLICATION mode lets concurrent first reads each build one, but all
     * then see the same published instance.
     */
    public static final Lazy[] childSerializers = {null, null, null, null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(Reason$$serializer.INSTANCE)), null};

    public static final ToConfirmCompanion Companion = new ToConfirmCompanion();

    // Used by the generated serializer; each bit of seen marks a field present in the input.
    public ToConfirm(int seen, String id, String status, String person, String personName, String unit, String unitName, String communityName, String measuredOn, Double weightKg, Double heightCm, Double muacCm, List reasons, String updatedAt) {
        // 4231 is 1 + 2 + 4 + 128 + 4096, for id, status, person, measuredOn and updatedAt. For
        // example, seen = 135 lacks 4096, so updatedAt is reported missing.
        if (4231 != (seen & 4231)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 4231, ToConfirm$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.status = status;
        this.person = person;
        // personName defaults to "", while unit, unitName and communityName default to null, so
        // hashCode checks for null only on the latter three.
        if ((seen & 8) == 0) {
            this.personName = "";
        } else {
            this.personName = personName;
        }
        if ((seen & 16) == 0) {
            this.unit = null;
        } else {
            this.unit = unit;
        }
        if ((seen & 32) == 0) {
            this.unitName = null;
        } else {
            this.unitName = unitName;
        }
        if ((seen & 64) == 0) {
            this.communityName = null;
        } else {
            this.communityName = communityName;
        }
        // measuredOn needs no bit test because bit 128 is part of the required mask.
        this.measuredOn = measuredOn;
        if ((seen & 256) == 0) {
            this.weightKg = null;
        } else {
            this.weightKg = weightKg;
        }
        if ((seen & 512) == 0) {
            this.heightCm = null;
        } else {
            this.heightCm = heightCm;
        }
        if ((seen & 1024) == 0) {
            this.muacCm = null;
        } else {
            this.muacCm = muacCm;
        }
        if ((seen & 2048) == 0) {
            this.reasons = EmptyList.INSTANCE;
        } else {
            this.reasons = reasons;
        }
        // updatedAt is likewise required, by bit 4096, so it is assigned as given.
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof ToConfirm)) {
                return false;
            }
            ToConfirm toConfirm = (ToConfirm) object;
            // Compares all thirteen fields in constructor order with null-safe
            // Intrinsics.areEqual. reasons compares by List.equals, element by element.
            if (!Intrinsics.areEqual(this.id, toConfirm.id) || !Intrinsics.areEqual(this.status, toConfirm.status) || !Intrinsics.areEqual(this.person, toConfirm.person) || !Intrinsics.areEqual(this.personName, toConfirm.personName) || !Intrinsics.areEqual(this.unit, toConfirm.unit) || !Intrinsics.areEqual(this.unitName, toConfirm.unitName) || !Intrinsics.areEqual(this.communityName, toConfirm.communityName) || !Intrinsics.areEqual(this.measuredOn, toConfirm.measuredOn) || !Intrinsics.areEqual(this.weightKg, toConfirm.weightKg) || !Intrinsics.areEqual(this.heightCm, toConfirm.heightCm) || !Intrinsics.areEqual(this.muacCm, toConfirm.muacCm) || !Intrinsics.areEqual(this.reasons, toConfirm.reasons) || !Intrinsics.areEqual(this.updatedAt, toConfirm.updatedAt)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fields by 31 in constructor order, adding 0 for each null optional. reasons is
        // hashed through its List.hashCode, and updatedAt is added last.
        int result = (((this.id.hashCode() * 31 + this.status.hashCode()) * 31 + this.person.hashCode()) * 31 + this.personName.hashCode()) * 31;
        String unit = this.unit;
        result = (result + (unit == null ? 0 : unit.hashCode())) * 31;
        String unitName = this.unitName;
        result = (result + (unitName == null ? 0 : unitName.hashCode())) * 31;
        String communityName = this.communityName;
        result = ((result + (communityName == null ? 0 : communityName.hashCode())) * 31 + this.measuredOn.hashCode()) * 31;
        Double weightKg = this.weightKg;
        result = (result + (weightKg == null ? 0 : weightKg.hashCode())) * 31;
        Double heightCm = this.heightCm;
        result = (result + (heightCm == null ? 0 : heightCm.hashCode())) * 31;
        Double muacCm = this.muacCm;
        return this.updatedAt.hashCode() + ((result + (muacCm != null ? muacCm.hashCode() : 0)) * 31 + this.reasons.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // Prints fields in constructor order, with absent nullable ones as null and reasons
        // through the list's own toString.
        StringBuilder sb = new StringBuilder("ToConfirm(id=");
        sb.append(this.id);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", person=");
        sb.append(this.person);
        sb.append(", personName=");
        sb.append(this.personName);
        sb.append(", unit=");
        sb.append(this.unit);
        sb.append(", unitName=");
        sb.append(this.unitName);
        sb.append(", communityName=");
        sb.append(this.communityName);
        sb.append(", measuredOn=");
        sb.append(this.measuredOn);
        sb.append(", weightKg=");
        sb.append(this.weightKg);
        sb.append(", heightCm=");
        sb.append(this.heightCm);
        sb.append(", muacCm=");
        sb.append(this.muacCm);
        sb.append(", reasons=");
        sb.append(this.reasons);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(')');
        return sb.toString();
    }
}
