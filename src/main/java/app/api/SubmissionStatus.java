/*
 * Holds the status of one submission, built from a bitmask of the fields that were seen. Seven
 * properties are required: id, instanceId, formId, status, statusLabel, receivedAt and changedAt.
 * reason defaults to an empty string and unit defaults to null. equals, hashCode and toString
 * handle all nine fields in declaration order, and hashCode null-checks only unit.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.lordalix.mobile_app.api.SubmissionStatus$$serializer;

public final class SubmissionStatus {
    public static final SubmissionStatusCompanion Companion = new SubmissionStatusCompanion();
    public final String changedAt;
    public final String formId;
    public final String id;
    public final String instanceId;
    public final String reason;
    public final String receivedAt;
    public final String status;
    public final String statusLabel;
    public final String unit;

    // Each bit of seen marks a field that was present in the decoded input; absent ones get defaults.
    public SubmissionStatus(int seen, String id, String instanceId, String formId, String status, String statusLabel, String reason, String receivedAt, String changedAt, String unit) {
        // 223 is 0xdf, bits 0 to 4 plus 6 and 7, which is every field except reason (0x20) and
        // unit (0x100). Example: seen 0x1df lacks only reason, and 0x1df & 0xdf is 0xdf, so it
        // passes. Seen 0x9f lacks receivedAt (0x40), gives 0x9f and throws.
        if (223 != (seen & 0xdf)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 223, SubmissionStatus$$serializer.INSTANCE.getDescriptor());
            // Reached only if throwMissingFieldException returns. NullPointerException stops construction.
            throw null;
        }
        this.id = id;
        this.instanceId = instanceId;
        this.formId = formId;
        this.status = status;
        this.statusLabel = statusLabel;
        if ((seen & 0x20) == 0) {
            this.reason = "";
        } else {
            this.reason = reason;
        }
        // receivedAt and changedAt are set without a bit test because the mask check already
        // required bits 0x40 and 0x80.
        this.receivedAt = receivedAt;
        this.changedAt = changedAt;
        if ((seen & 0x100) == 0) {
            this.unit = null;
            return;
        }
        this.unit = unit;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SubmissionStatus)) {
            return false;
        } else {
            final SubmissionStatus that = (SubmissionStatus) other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.instanceId, that.instanceId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.formId, that.formId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.status, that.status)) {
                return false;
            } else if (!Intrinsics.areEqual(this.statusLabel, that.statusLabel)) {
                return false;
            } else if (!Intrinsics.areEqual(this.reason, that.reason)) {
                return false;
            } else if (!Intrinsics.areEqual(this.receivedAt, that.receivedAt)) {
                return false;
            } else if (!Intrinsics.areEqual(this.changedAt, that.changedAt)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.unit, that.unit);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the eight fields that are hashed without null checks, then multiplies once more by
        // 31. Adding unit's hash below then gives the usual fold over all nine fields.
        int result = (((((((this.id.hashCode() * 31 + this.instanceId.hashCode()) * 31 + this.formId.hashCode()) * 31 + this.status.hashCode()) * 31 + this.statusLabel.hashCode()) * 31 + this.reason.hashCode()) * 31 + this.receivedAt.hashCode()) * 31 + this.changedAt.hashCode()) * 31;
        int unitHash;
        // unit is the only field that defaults to null, so it alone contributes 0 when it is
        // missing.
        if (this.unit == null) {
            unitHash = 0;
        } else {
            unitHash = this.unit.hashCode();
        }

        return result + unitHash;
    }

    @Override
    public final String toString() {
        return "SubmissionStatus(id=" + this.id + ", instanceId=" + this.instanceId + ", formId=" + this.formId + ", status=" + this.status + ", statusLabel=" + this.statusLabel + ", reason=" + this.reason + ", receivedAt=" + this.receivedAt + ", changedAt=" + this.changedAt + ", unit=" + this.unit + ")";
    }
}
