/*
 * A published form's descriptor as read by kotlinx.serialization, compared and hashed by value
 * over all eight fields. The serializer passes a bitmask of the fields it found to the
 * constructor. The constructor requires the first five fields and sets null or a default for the
 * last three when their bits are clear. The fields are final, so an instance never changes after
 * construction.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.lordalix.mobile_app.api.FormInfo$$serializer;

/**
 * A published form: its id, title, version, content hash, where to download it and its media
 * manifest, its calendar and the unit it creates, if any.
 */
public final class FormInfo {
    public static final FormInfoCompanion Companion = new FormInfoCompanion();
    public final String formId;
    public final String title;
    public final String version;
    public final String hash;
    public final String downloadUrl;
    public final String manifestUrl;
    public final String calendar;
    public final CreatedUnit createsUnit;

    /**
     * Deserialization constructor; the bits of seen1 mark which fields were present.
     */
    public FormInfo(int seen1, String formId, String title, String version, String hash, String downloadUrl, String manifestUrl, String calendar, CreatedUnit createsUnit) {
        // Mask 31: formId, title, version, hash and downloadUrl are required.
        if (31 != (seen1 & 31)) {
            // Bits 1, 2, 4, 8 and 16 stand for the five required fields; e.g. seen1 30 gives 30 &
            // 31 = 30, so formId counts as missing and construction fails here.
            PluginExceptionsKt.throwMissingFieldException(seen1, 31, FormInfo$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.formId = formId;
        this.title = title;
        this.version = version;
        this.hash = hash;
        this.downloadUrl = downloadUrl;
        // Bit 32 marks manifestUrl; without it the field is null whatever argument came in.
        if ((seen1 & 32) == 0) {
            this.manifestUrl = null;
        } else {
            this.manifestUrl = manifestUrl;
        }
        // Bit 64 marks calendar; e.g. seen1 31 gives calendar "general", with manifestUrl and
        // createsUnit null.
        if ((seen1 & 64) == 0) {
            this.calendar = "general";
        } else {
            this.calendar = calendar;
        }
        // Bit 128 marks createsUnit, so seen1 255 keeps every argument as given.
        if ((seen1 & 128) == 0) {
            this.createsUnit = null;
        } else {
            this.createsUnit = createsUnit;
        }
    }

    @Override
    public final String toString() {
        return "FormInfo(formId=" + this.formId + ", title=" + this.title + ", version=" + this.version + ", hash=" + this.hash + ", downloadUrl=" + this.downloadUrl + ", manifestUrl=" + this.manifestUrl + ", calendar=" + this.calendar + ", createsUnit=" + this.createsUnit + ")";
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash in declaration order;
        // manifestUrl and createsUnit add 0 when null.
        int result = (((((((this.formId.hashCode() * 31) + this.title.hashCode()) * 31) + this.version.hashCode()) * 31) + this.hash.hashCode()) * 31) + this.downloadUrl.hashCode();
        result = (((result * 31) + (this.manifestUrl == null ? 0 : this.manifestUrl.hashCode())) * 31) + this.calendar.hashCode();
        return (result * 31) + (this.createsUnit == null ? 0 : this.createsUnit.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FormInfo)) {
            return false;
        }
        FormInfo formInfo = (FormInfo) other;
        // Intrinsics.areEqual handles null on either side, so two forms that both lack a
        // manifestUrl or createsUnit still compare equal.
        return Intrinsics.areEqual(this.formId, formInfo.formId) && Intrinsics.areEqual(this.title, formInfo.title) && Intrinsics.areEqual(this.version, formInfo.version) && Intrinsics.areEqual(this.hash, formInfo.hash) && Intrinsics.areEqual(this.downloadUrl, formInfo.downloadUrl) && Intrinsics.areEqual(this.manifestUrl, formInfo.manifestUrl) && Intrinsics.areEqual(this.calendar, formInfo.calendar) && Intrinsics.areEqual(this.createsUnit, formInfo.createsUnit);
    }
}
