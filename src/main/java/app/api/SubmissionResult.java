/*
 * Holds the outcome of a submission as decoded by kotlinx.serialization. It has a required result
 * string, optional id, instanceId, status and reason, lists of warning and error Problem entries,
 * and an updateRequired flag. The bitmask constructor rejects input without result and gives every
 * absent property a default. id, instanceId and status default to null, reason to an empty string,
 * both lists to EmptyList.INSTANCE and the flag to false. equals, hashCode and toString cover all
 * eight fields in declaration order, and Companion returns the serializer object.
 */
package app.api;

import kotlinx.serialization.internal.ArrayListSerializer;
import org.lordalix.mobile_app.api.Problem$$serializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;

import org.lordalix.mobile_app.api.SubmissionResult$$serializer;

public final class SubmissionResult {
    public static final SubmissionResultCompanion Companion = new SubmissionResultCompanion();
    /**
     * Slots follow the constructor parameters after seen. Slots 5 and 6, warnings and errors, each
     * lazily build their own list-of-Problem serializer, and the other six slots are null.
     */
    public static final Lazy[] childSerializers;
    public final List errors;
    public final String id;
    public final String instanceId;
    public final String reason;
    public final String result;
    public final String status;
    public final boolean updateRequired;
    public final List warnings;

    // Each bit of seen marks a field that was present in the decoded input; absent ones get defaults.
    public SubmissionResult(final int seen,
        final String result,
        final String id,
        final String instanceId,
        final String status,
        final String reason,
        final List warnings,
        final List errors,
        final boolean updateRequired) {
        super();
        // Mask 1 is result alone. Example: seen 0xe0 carries both lists and the flag but no
        // result, so 0xe0 & 1 is 0 and the exception is raised. Seen 1 passes, and every other
        // field then takes its default.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, SubmissionResult$$serializer.INSTANCE.getDescriptor());
            // Reached only if throwMissingFieldException returns. NullPointerException stops construction.
            throw null;
        }
        this.result = result;
        if ((seen & 2) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        if ((seen & 4) == 0) {
            this.instanceId = null;
        } else {
            this.instanceId = instanceId;
        }
        if ((seen & 8) == 0) {
            this.status = null;
        } else {
            this.status = status;
        }
        // reason defaults to an empty string, while the three fields before it default to null.
        // hashCode depends on this because it hashes reason without a null check.
        if ((seen & 0x10) == 0) {
            this.reason = "";
        } else {
            this.reason = reason;
        }
        if ((seen & 0x20) == 0) {
            // Absent lists become EmptyList.INSTANCE rather than null, so hashCode can call
            // warnings.hashCode() and errors.hashCode() unguarded.
            this.warnings = EmptyList.INSTANCE;
        } else {
            this.warnings = warnings;
        }
        if ((seen & 0x40) == 0) {
            this.errors = EmptyList.INSTANCE;
        } else {
            this.errors = errors;
        }
        // Bit 0x80 is updateRequired. Without that bit the flag is false, whatever value was
        // passed in.
        if ((seen & 0x80) == 0) {
            this.updateRequired = false;
            return;
        }
        this.updateRequired = updateRequired;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SubmissionResult)) {
            return false;
        } else {
            final SubmissionResult that = (SubmissionResult) other;
            if (!Intrinsics.areEqual(this.result, that.result)) {
                return false;
            } else if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.instanceId, that.instanceId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.status, that.status)) {
                return false;
            } else if (!Intrinsics.areEqual(this.reason, that.reason)) {
                return false;
            } else if (!Intrinsics.areEqual(this.warnings, that.warnings)) {
                return false;
            } else if (!Intrinsics.areEqual(this.errors, that.errors)) {
                return false;
            } else {
                return this.updateRequired == that.updateRequired;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash and then multiplies by 31, and the flag's hash is added
        // last without multiplying. Only id, instanceId and status are null-checked, matching
        // their null defaults.
        int hash = this.result.hashCode() * 31;
        hash = (hash + (this.id == null ? 0 : this.id.hashCode())) * 31;
        hash = (hash + (this.instanceId == null ? 0 : this.instanceId.hashCode())) * 31;
        hash = (hash + (this.status == null ? 0 : this.status.hashCode())) * 31;
        hash = (hash + this.reason.hashCode()) * 31;
        hash = (hash + this.warnings.hashCode()) * 31;
        hash = (hash + this.errors.hashCode()) * 31;
        return Boolean.hashCode(this.updateRequired) + hash;
    }

    @Override
    public final String toString() {
        return "SubmissionResult(result=" + this.result + ", id=" + this.id + ", instanceId=" + this.instanceId + ", status=" + this.status + ", reason=" + this.reason + ", warnings=" + this.warnings + ", errors=" + this.errors + ", updateRequired=" + this.updateRequired + ")";
    }

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // PUBLICATION mode lets racing first calls each build a serializer while only one result
        // is kept. The two slots create separate instances even though both serialize Problem
        // lists.
        childSerializers = new Lazy[]{null, null, null, null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(Problem$$serializer.INSTANCE)), LazyKt.lazy(mode, () -> new ArrayListSerializer(Problem$$serializer.INSTANCE)), null};
    }
}
