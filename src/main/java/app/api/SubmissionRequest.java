/*
 * Holds a submission's instanceId, formId, version, unitId, capturedAt and deviceId strings, an
 * app version string and code, and a JSON object of data. Built directly, it stamps a fixed app
 * version string and code. Decoded, it takes every field from the input and rejects any that is
 * missing. Equality, hashing and toString cover all nine fields.
 */
package app.api;

import kotlinx.serialization.json.JsonObject;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import org.lordalix.mobile_app.api.SubmissionRequest$$serializer;

public final class SubmissionRequest {

    public static final SubmissionRequestSerializers Companion = new SubmissionRequestSerializers();

    public final String instanceId;

    public final String formId;

    public final String version;

    public final String unitId;

    public final String capturedAt;

    public final String deviceId;

    public final String appVersion;

    public final int appVersionCode;

    public final JsonObject data;

    /**
     * appVersion and appVersionCode are not parameters, so every request built here carries
     * "2.0.1" and 20001, and those two lines change together.
     */
    public SubmissionRequest(String instanceId, String formId, String version, String unitId, String capturedAt, String deviceId, JsonObject data) {
        this.instanceId = instanceId;
        this.formId = formId;
        this.version = version;
        this.unitId = unitId;
        this.capturedAt = capturedAt;
        this.deviceId = deviceId;
        this.appVersion = "2.0.1";
        this.appVersionCode = 20001;
        this.data = data;
    }

    // Deserialization constructor: the bits of seen1 mark the fields present in the input.
    public SubmissionRequest(int seen1, String instanceId, String formId, String version, String unitId, String capturedAt, String deviceId, String appVersion, int appVersionCode, JsonObject data) {
        // 511 covers bits 1 through 256, one for each of the nine properties, so no field has a
        // default. seen1 = 255 gives 255 & 511 = 255 and throws, because data (bit 256) is absent.
        if (511 != (seen1 & 511)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 511, SubmissionRequest$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.instanceId = instanceId;
        this.formId = formId;
        this.version = version;
        this.unitId = unitId;
        this.capturedAt = capturedAt;
        this.deviceId = deviceId;
        this.appVersion = appVersion;
        // Here appVersion and appVersionCode come from the input rather than the fixed values, so
        // a decoded request may carry any version.
        this.appVersionCode = appVersionCode;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubmissionRequest)) {
            return false;
        }
        SubmissionRequest submissionRequest = (SubmissionRequest) obj;
        if (!Intrinsics.areEqual(this.instanceId, submissionRequest.instanceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formId, submissionRequest.formId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, submissionRequest.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unitId, submissionRequest.unitId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.capturedAt, submissionRequest.capturedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceId, submissionRequest.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appVersion, submissionRequest.appVersion)) {
            return false;
        }
        // appVersionCode is a primitive int, so it is compared with != instead of areEqual.
        if (this.appVersionCode != submissionRequest.appVersionCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, submissionRequest.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // instanceId, formId, version, capturedAt, deviceId and appVersion are dereferenced too,
        // so unitId is the only field that may be null here.
        int result = this.instanceId.hashCode() * 31;
        int hashString = (result + this.formId.hashCode()) * 31;
        int hashString2 = (hashString + this.version.hashCode()) * 31;
        String str = this.unitId;
        // Fields are folded in declaration order with 31. A null unitId adds 0. data is
        // dereferenced, so it may not be null.
        return this.data.hashCode() + (((((hashString2 + (str == null ? 0 : str.hashCode())) * 31 + this.capturedAt.hashCode()) * 31 + this.deviceId.hashCode()) * 31 + this.appVersion.hashCode()) * 31 + Integer.hashCode(this.appVersionCode)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SubmissionRequest(instanceId=").append(this.instanceId).append(", formId=").append(this.formId).append(", version=");
        sb.append(this.version).append(", unitId=").append(this.unitId).append(", capturedAt=");
        sb.append(this.capturedAt).append(", deviceId=").append(this.deviceId).append(", appVersion=");
        sb.append(this.appVersion);
        sb.append(", appVersionCode=");
        sb.append(this.appVersionCode);
        sb.append(", data=");
        // data prints through JsonObject's own toString, so the whole JSON content appears in the
        // output.
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }
}
