/*
 * Holds one captured form submission as an immutable value: its identity, the form, user and unit
 * it belongs to, its instance content, local timestamps, send bookkeeping and the server's reply.
 * The constructor rejects null for thirteen of the twenty-nine fields and accepts null for the
 * rest. copy builds a changed instance by choosing, field by field, between the source and a new
 * argument under a bit mask, then goes through the same constructor and its checks. equals,
 * hashCode and toString cover the same twenty-nine fields in declaration order, so instances that
 * compare equal also hash equally.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

public final class CaptureEntity {
    /**
     * Required. The null checks and toString both report this field under the name id, not
     * captureId.
     */
    public final String captureId;
    public final String instanceId;
    /**
     * formId through userId are required, and copy has no parameter for formId, formVersion,
     * formTitle, formFolder, calendar or userId, so a copy always stays on the source's form and
     * user.
     */
    public final String formId;
    public final String formVersion;
    public final String formTitle;
    public final String formFolder;
    public final String calendar;
    public final String userId;
    /**
     * unitId and unitName may be null. copy can replace unitId but always keeps the source's
     * unitName, so a copy given a new unitId still carries the old name.
     */
    public final String unitId;
    public final String unitName;
    public final String status;
    /**
     * instanceXml and data may be null, while noData between them is required.
     */
    public final String instanceXml;
    public final String noData;
    public final String data;
    /**
     * capturedAt is a required String that copy always takes from the source; createdAt and
     * updatedAt are primitive longs and so can never be null.
     */
    public final String capturedAt;
    public final long createdAt;
    public final long updatedAt;
    /**
     * queuedAt and sentAt are boxed, so null is allowed; equals compares them with areEqual and
     * hashCode counts a null as 0.
     */
    public final Long queuedAt;
    public final Long sentAt;
    public final int attempts;
    /**
     * lastError through reason and correctedBy may be null, but errors and warnings are required
     * strings.
     */
    public final String lastError;
    public final String result;
    public final String serverId;
    public final String serverStatus;
    public final String statusLabel;
    public final String reason;
    public final String errors;
    public final String warnings;
    public final String correctedBy;

    /**
     * Checks the thirteen required references before assigning anything, so a failed check leaves
     * no partly built object; the other references and the numeric fields pass unchecked.
     */
    public CaptureEntity(String captureId, String instanceId, String formId, String formVersion, String formTitle, String formFolder,
            String calendar, String userId, String unitId, String unitName, String status, String instanceXml, String noData, String data,
            String capturedAt, long createdAt, long updatedAt, Long queuedAt, Long sentAt, int attempts, String lastError, String result,
            String serverId, String serverStatus, String statusLabel, String reason, String errors, String warnings, String correctedBy) {
        // The label given here is the name the failure message reports, which is why captureId
        // appears as id.
        Intrinsics.checkNotNullParameter(captureId, "id");
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        Intrinsics.checkNotNullParameter(formId, "formId");
        Intrinsics.checkNotNullParameter(formVersion, "formVersion");
        Intrinsics.checkNotNullParameter(formTitle, "formTitle");
        Intrinsics.checkNotNullParameter(formFolder, "formFolder");
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(noData, "noData");
        Intrinsics.checkNotNullParameter(capturedAt, "capturedAt");
        Intrinsics.checkNotNullParameter(errors, "errors");
        Intrinsics.checkNotNullParameter(warnings, "warnings");
        this.captureId = captureId;
        this.instanceId = instanceId;
        this.formId = formId;
        this.formVersion = formVersion;
        this.formTitle = formTitle;
        this.formFolder = formFolder;
        this.calendar = calendar;
        this.userId = userId;
        this.unitId = unitId;
        this.unitName = unitName;
        this.status = status;
        this.instanceXml = instanceXml;
        this.noData = noData;
        this.data = data;
        this.capturedAt = capturedAt;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.queuedAt = queuedAt;
        this.sentAt = sentAt;
        this.attempts = attempts;
        this.lastError = lastError;
        this.result = result;
        this.serverId = serverId;
        this.serverStatus = serverStatus;
        this.statusLabel = statusLabel;
        this.reason = reason;
        this.errors = errors;
        this.warnings = warnings;
        this.correctedBy = correctedBy;
    }

    // Each bit set in flags keeps the source's value for the matching field.
    public static CaptureEntity copy(CaptureEntity source, String newCaptureId, String newInstanceId, String newUnitId, String newStatus,
            String newInstanceXml, String newNoData, String newData, long newCreatedAt, long newUpdatedAt, Long newQueuedAt,
            Long newSentAt, int newAttempts, String newLastError, String newResult, String newServerId, String newServerStatus,
            String newStatusLabel, String newReason, String newErrors, String newWarnings, String newCorrectedBy, int flags) {
        // Bits read below: 0x1 captureId, 0x2 instanceId, 0x100 unitId, 0x400 status, 0x800
        // instanceXml, 0x1000 noData, 0x2000 data, 0x8000 createdAt, then doubling from 0x10000
        // updatedAt up to 0x10000000 correctedBy. Bits 0x4 to 0x80, 0x200 and 0x4000 are never
        // read. Example: flags 0x403 keeps captureId, instanceId and status from the source,
        // ignores newCaptureId, newInstanceId and newStatus, and takes every other parameterised
        // field from the arguments; flags 0 takes them all from the arguments.
        String captureId;
        if ((flags & 1) != 0) {
            captureId = source.captureId;
        } else {
            captureId = newCaptureId;
        }
        String instanceId;
        if ((flags & 2) != 0) {
            instanceId = source.instanceId;
        } else {
            instanceId = newInstanceId;
        }
        // These six, plus unitName and capturedAt further down, have neither a parameter nor a
        // flag bit, so they are always the source's values.
        String formId = source.formId;
        String formVersion = source.formVersion;
        String formTitle = source.formTitle;
        String formFolder = source.formFolder;
        String calendar = source.calendar;
        String userId = source.userId;
        String unitId = (flags & 0x100) != 0 ? source.unitId : newUnitId;
        String unitName = source.unitName;
        String status;
        if ((flags & 0x400) != 0) {
            status = source.status;
        } else {
            status = newStatus;
        }
        String instanceXml = (flags & 0x800) != 0 ? source.instanceXml : newInstanceXml;
        String noData;
        if ((flags & 0x1000) != 0) {
            noData = source.noData;
        } else {
            noData = newNoData;
        }
        String data = (flags & 0x2000) != 0 ? source.data : newData;
        String capturedAt = source.capturedAt;
        // newCreatedAt doubles as the result variable; with bit 0x8000 clear the argument passes
        // through unchanged.
        if ((flags & 0x8000) != 0) {
            newCreatedAt = source.createdAt;
        }
        long updatedAt = (0x10000 & flags) != 0 ? source.updatedAt : newUpdatedAt;
        Long queuedAt = (0x20000 & flags) != 0 ? source.queuedAt : newQueuedAt;
        Long sentAt = (0x40000 & flags) != 0 ? source.sentAt : newSentAt;
        int attempts = (0x80000 & flags) != 0 ? source.attempts : newAttempts;
        String lastError = (0x100000 & flags) != 0 ? source.lastError : newLastError;
        String result = (0x200000 & flags) != 0 ? source.result : newResult;
        String serverId = (0x400000 & flags) != 0 ? source.serverId : newServerId;
        String serverStatus = (0x800000 & flags) != 0 ? source.serverStatus : newServerStatus;
        String statusLabel = (0x1000000 & flags) != 0 ? source.statusLabel : newStatusLabel;
        String reason = (0x2000000 & flags) != 0 ? source.reason : newReason;
        String errors;
        if ((0x4000000 & flags) != 0) {
            errors = source.errors;
        } else {
            errors = newErrors;
        }
        String warnings;
        if ((0x8000000 & flags) != 0) {
            warnings = source.warnings;
        } else {
            warnings = newWarnings;
        }
        String correctedBy = (flags & 0x10000000) != 0 ? source.correctedBy : newCorrectedBy;
        source.getClass();
        // Checks the chosen values before construction: passing null for a required field fails
        // here when its bit is clear, but with the bit set the source's non-null value is used and
        // the null argument is never looked at.
        Intrinsics.checkNotNullParameter(captureId, "id");
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        Intrinsics.checkNotNullParameter(formId, "formId");
        Intrinsics.checkNotNullParameter(formVersion, "formVersion");
        Intrinsics.checkNotNullParameter(formTitle, "formTitle");
        Intrinsics.checkNotNullParameter(formFolder, "formFolder");
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(noData, "noData");
        Intrinsics.checkNotNullParameter(capturedAt, "capturedAt");
        Intrinsics.checkNotNullParameter(errors, "errors");
        Intrinsics.checkNotNullParameter(warnings, "warnings");
        // Arguments must follow the constructor's parameter order; most positions are Strings, so
        // swapping two of them would still compile and silently misplace data.
        return new CaptureEntity(captureId, instanceId, formId, formVersion, formTitle, formFolder, calendar, userId, unitId, unitName,
                status, instanceXml, noData, data, capturedAt, newCreatedAt, updatedAt, queuedAt, sentAt, attempts, lastError, result,
                serverId, serverStatus, statusLabel, reason, errors, warnings, correctedBy);
    }

    /**
     * Returns false at the first differing field, checked in declaration order, and true only when
     * all twenty-nine match.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false rather than failing.
        if (!(other instanceof CaptureEntity)) {
            return false;
        }
        CaptureEntity that = (CaptureEntity) other;
        // areEqual is null-safe and treats two nulls as equal, which the nullable fields rely on.
        if (!Intrinsics.areEqual(captureId, that.captureId)) {
            return false;
        }
        if (!Intrinsics.areEqual(instanceId, that.instanceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(formId, that.formId)) {
            return false;
        }
        if (!Intrinsics.areEqual(formVersion, that.formVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(formTitle, that.formTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(formFolder, that.formFolder)) {
            return false;
        }
        if (!Intrinsics.areEqual(calendar, that.calendar)) {
            return false;
        }
        if (!Intrinsics.areEqual(userId, that.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(unitId, that.unitId)) {
            return false;
        }
        if (!Intrinsics.areEqual(unitName, that.unitName)) {
            return false;
        }
        if (!Intrinsics.areEqual(status, that.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(instanceXml, that.instanceXml)) {
            return false;
        }
        if (!Intrinsics.areEqual(noData, that.noData)) {
            return false;
        }
        if (!Intrinsics.areEqual(data, that.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(capturedAt, that.capturedAt)) {
            return false;
        }
        // createdAt, updatedAt and attempts are primitives compared by value; queuedAt and sentAt
        // are boxed and go through areEqual to handle null.
        if (createdAt != that.createdAt) {
            return false;
        }
        if (updatedAt != that.updatedAt) {
            return false;
        }
        if (!Intrinsics.areEqual(queuedAt, that.queuedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(sentAt, that.sentAt)) {
            return false;
        }
        if (attempts != that.attempts) {
            return false;
        }
        if (!Intrinsics.areEqual(lastError, that.lastError)) {
            return false;
        }
        if (!Intrinsics.areEqual(result, that.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(serverId, that.serverId)) {
            return false;
        }
        if (!Intrinsics.areEqual(serverStatus, that.serverStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(statusLabel, that.statusLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(reason, that.reason)) {
            return false;
        }
        if (!Intrinsics.areEqual(errors, that.errors)) {
            return false;
        }
        if (!Intrinsics.areEqual(warnings, that.warnings)) {
            return false;
        }
        if (!Intrinsics.areEqual(correctedBy, that.correctedBy)) {
            return false;
        }
        return true;
    }

    /**
     * Folds each field into a running value in the same order as equals, multiplying by 31 between
     * fields; the last field, correctedBy, is added without a final multiply.
     */
    @Override
    public final int hashCode() {
        // captureId is required by the constructor, so its hashCode is called directly without a
        // null test.
        int hash = captureId.hashCode() * 31;
        int hash1 = support.DataClassHelpers.addHash(instanceId, hash, 31);
        int hash2 = support.DataClassHelpers.addHash(formId, hash1, 31);
        int hash3 = support.DataClassHelpers.addHash(formVersion, hash2, 31);
        int hash4 = support.DataClassHelpers.addHash(formTitle, hash3, 31);
        int hash5 = support.DataClassHelpers.addHash(formFolder, hash4, 31);
        int hash6 = support.DataClassHelpers.addHash(calendar, hash5, 31);
        int hash7 = support.DataClassHelpers.addHash(userId, hash6, 31);
        // Used as correctedBy's contribution in the last step when it is null.
        int nullHash = 0;
        String unitId = this.unitId;
        // Nullable fields are folded inline as (running + field hash, or 0 if null) * 31. Example:
        // a running value of 5 with a null unitId gives 5 * 31 = 155.
        int hash10 = (hash7 + (unitId == null ? 0 : unitId.hashCode())) * 31;
        String unitName = this.unitName;
        int hash11 = (hash10 + (unitName == null ? 0 : unitName.hashCode())) * 31;
        int hash12 = support.DataClassHelpers.addHash(status, hash11, 31);
        String instanceXml = this.instanceXml;
        int hash13 = (hash12 + (instanceXml == null ? 0 : instanceXml.hashCode())) * 31;
        int hash14 = support.DataClassHelpers.addHash(noData, hash13, 31);
        String data = this.data;
        int hash15 = (hash14 + (data == null ? 0 : data.hashCode())) * 31;
        // Nested calls run innermost first: capturedAt, then createdAt, then updatedAt. The long
        // helper takes (running, 31, value), unlike addHash's (value, running, 31), so the
        // argument order must be kept per helper.
        int hashTimes = support.DataClassHelpers.addLongHash(support.DataClassHelpers.addLongHash(support.DataClassHelpers.addHash(capturedAt, hash15, 31), 31, createdAt), 31, updatedAt);
        Long queuedAt = this.queuedAt;
        int hash16 = (hashTimes + (queuedAt == null ? 0 : queuedAt.hashCode())) * 31;
        Long sentAt = this.sentAt;
        int hash17 = (hash16 + (sentAt == null ? 0 : sentAt.hashCode())) * 31;
        int hashAttempts = support.DataClassHelpers.addIntHash(attempts, hash17, 31);
        String lastError = this.lastError;
        int hash18 = (hashAttempts + (lastError == null ? 0 : lastError.hashCode())) * 31;
        String result = this.result;
        int hash19 = (hash18 + (result == null ? 0 : result.hashCode())) * 31;
        String serverId = this.serverId;
        int hash20 = (hash19 + (serverId == null ? 0 : serverId.hashCode())) * 31;
        String serverStatus = this.serverStatus;
        int hash21 = (hash20 + (serverStatus == null ? 0 : serverStatus.hashCode())) * 31;
        String statusLabel = this.statusLabel;
        int hash22 = (hash21 + (statusLabel == null ? 0 : statusLabel.hashCode())) * 31;
        String reason = this.reason;
        int hash23 = (hash22 + (reason == null ? 0 : reason.hashCode())) * 31;
        int hash24 = support.DataClassHelpers.addHash(errors, hash23, 31);
        int hash25 = support.DataClassHelpers.addHash(warnings, hash24, 31);
        String correctedBy = this.correctedBy;
        // Because correctedBy is not multiplied, changing the field order or adding a field after
        // it changes every hash value.
        return hash25 + (correctedBy != null ? correctedBy.hashCode() : nullHash);
    }

    @Override
    public final String toString() {
        // Helper arguments alternate value and label, and each call ends with the label of the
        // next field, which the following call or append fills with its value.
        StringBuilder builder = support.DataClassHelpers.startString("CaptureEntity(id=", captureId, ", instanceId=", instanceId, ", formId=");
        support.DataClassHelpers.appendFields(builder, formId, ", formVersion=", formVersion, ", formTitle=");
        support.DataClassHelpers.appendFields(builder, formTitle, ", formFolder=", formFolder, ", calendar=");
        support.DataClassHelpers.appendFields(builder, calendar, ", userId=", userId, ", unitId=");
        support.DataClassHelpers.appendFields(builder, unitId, ", unitName=", unitName, ", status=");
        support.DataClassHelpers.appendFields(builder, status, ", instanceXml=", instanceXml, ", noData=");
        support.DataClassHelpers.appendFields(builder, noData, ", data=", data, ", capturedAt=");
        // capturedAt through lastError are appended directly; a null Long or String appends as the
        // text null.
        builder.append(capturedAt);
        builder.append(", createdAt=");
        builder.append(createdAt);
        builder.append(", updatedAt=");
        builder.append(updatedAt);
        builder.append(", queuedAt=");
        builder.append(queuedAt);
        builder.append(", sentAt=");
        builder.append(sentAt);
        builder.append(", attempts=");
        builder.append(attempts);
        builder.append(", lastError=");
        builder.append(lastError);
        // The result= label is appended here, and the next helper call supplies its value as its
        // first argument.
        builder.append(", result=");
        support.DataClassHelpers.appendFields(builder, result, ", serverId=", serverId, ", serverStatus=");
        support.DataClassHelpers.appendFields(builder, serverStatus, ", statusLabel=", statusLabel, ", reason=");
        support.DataClassHelpers.appendFields(builder, reason, ", errors=", errors, ", warnings=");
        return builder.append(warnings).append(", correctedBy=").append(correctedBy).append(")").toString();
    }
}
