/*
 * Holds one pregnancy record and its checkups list, decoded by kotlinx.serialization. The bitmask
 * constructor requires id and status and gives defaults to the seven optional properties.
 * statusLabel, deliveryType and deliveryTypeLabel default to empty strings, weeks and the two
 * dates to null, and checkups to EmptyList.INSTANCE. equals, hashCode and toString cover all nine
 * fields in declaration order, and hashCode null-guards only the fields whose default is null.
 * childSerializers supplies the checkups list serializer, and Companion returns the serializer
 * object.
 */
package app.api;

import kotlinx.serialization.internal.ArrayListSerializer;
import org.lordalix.mobile_app.api.Checkup$$serializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;

import org.lordalix.mobile_app.api.PregnancyDto$$serializer;

public final class PregnancyDto {
    public static final PregnancyDtoSerializers Companion = new PregnancyDtoSerializers();
    /**
     * Slots follow the constructor parameters after seen. Only slot 8, checkups, holds a lazily
     * built list-of-Checkup serializer, and the other eight slots are null.
     */
    public static final Lazy[] childSerializers;
    public final List checkups;
    public final String deliveredOn;
    public final String deliveryType;
    public final String deliveryTypeLabel;
    public final String estimatedDueDate;
    public final String id;
    public final String status;
    public final String statusLabel;
    /**
     * Boxed so that an absent week count is stored as null, which stays distinct from a decoded 0.
     */
    public final Integer weeks;

    // Each bit of seen marks a field that was present in the decoded input; absent ones get defaults.
    public PregnancyDto(final int seen, final String id, final String status, final String statusLabel, final Integer weeks, final String estimatedDueDate, final String deliveredOn, final String deliveryType, final String deliveryTypeLabel, final List checkups) {

        super();
        // Mask 3 covers bit 0 (id) and bit 1 (status). Example: seen 0x105 has id and checkups but
        // not status, so 0x105 & 3 is 1 and the missing-field exception is raised.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, PregnancyDto$$serializer.INSTANCE.getDescriptor());
            // Reached only if throwMissingFieldException returns. Throwing null raises NullPointerException, so
            // a half-built object never escapes.
            throw null;
        }
        this.id = id;
        this.status = status;
        // The optional bits run in parameter order: 4 is statusLabel, 8 weeks, 0x10
        // estimatedDueDate, 0x20 deliveredOn, 0x40 deliveryType, 0x80 deliveryTypeLabel and 0x100
        // checkups. Seen 3 therefore leaves every optional field at its default.
        if ((seen & 4) == 0) {
            this.statusLabel = "";
        } else {
            this.statusLabel = statusLabel;
        }
        if ((seen & 8) == 0) {
            this.weeks = null;
        } else {
            this.weeks = weeks;
        }
        if ((seen & 0x10) == 0) {
            this.estimatedDueDate = null;
        } else {
            this.estimatedDueDate = estimatedDueDate;
        }
        if ((seen & 0x20) == 0) {
            this.deliveredOn = null;
        } else {
            this.deliveredOn = deliveredOn;
        }
        if ((seen & 0x40) == 0) {
            this.deliveryType = "";
        } else {
            this.deliveryType = deliveryType;
        }
        if ((seen & 0x80) == 0) {
            this.deliveryTypeLabel = "";
        } else {
            this.deliveryTypeLabel = deliveryTypeLabel;
        }
        if ((seen & 0x100) == 0) {
            // An absent list becomes EmptyList.INSTANCE rather than null, so hashCode can call
            // checkups.hashCode() directly.
            this.checkups = EmptyList.INSTANCE;
            return;
        }
        this.checkups = checkups;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PregnancyDto)) {
            return false;
        } else {
            final PregnancyDto that = (PregnancyDto) other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.status, that.status)) {
                return false;
            } else if (!Intrinsics.areEqual(this.statusLabel, that.statusLabel)) {
                return false;
            } else if (!Intrinsics.areEqual(this.weeks, that.weeks)) {
                return false;
            } else if (!Intrinsics.areEqual(this.estimatedDueDate, that.estimatedDueDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deliveredOn, that.deliveredOn)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deliveryType, that.deliveryType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deliveryTypeLabel, that.deliveryTypeLabel)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.checkups, that.checkups);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash and then multiplies by 31. The last line adds the
        // checkups hash without multiplying, which gives the same value as the usual fold. Only
        // weeks, estimatedDueDate and deliveredOn are null-checked, matching the fields the
        // constructor defaults to null. The other strings default to empty strings.
        int result = this.id.hashCode() * 31;
        result = (result + this.status.hashCode()) * 31;
        result = (result + this.statusLabel.hashCode()) * 31;
        result = (result + (this.weeks == null ? 0 : this.weeks.hashCode())) * 31;
        result = (result + (this.estimatedDueDate == null ? 0 : this.estimatedDueDate.hashCode())) * 31;
        result = (result + (this.deliveredOn == null ? 0 : this.deliveredOn.hashCode())) * 31;
        result = (result + this.deliveryType.hashCode()) * 31;
        result = (result + this.deliveryTypeLabel.hashCode()) * 31;
        return this.checkups.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PregnancyDto(id=" + this.id + ", status=" + this.status + ", statusLabel=" + this.statusLabel + ", weeks=" + this.weeks + ", estimatedDueDate=" + this.estimatedDueDate + ", deliveredOn=" + this.deliveredOn + ", deliveryType=" + this.deliveryType + ", deliveryTypeLabel=" + this.deliveryTypeLabel + ", checkups=" + this.checkups + ")";
    }

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // PUBLICATION mode takes no lock: threads that race may each build the checkups
        // serializer, but only one result is published.
        childSerializers = new Lazy[]{null, null, null, null, null, null, null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(Checkup$$serializer.INSTANCE))};
    }
}
