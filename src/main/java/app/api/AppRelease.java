/*
 * Describes one downloadable release, decoded by the kotlinx serializer. A bit mask of present
 * fields decides which fields are required and which take defaults. Equality, hashing and printing
 * cover all four fields.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.lordalix.mobile_app.api.AppRelease$$serializer;

/**
 * One downloadable release.
 */
public final class AppRelease {
    public static final AppReleaseSerializer Companion = new AppReleaseSerializer();
    public final String versionName;
    public final int versionCode;
    public final String url;
    public final String notes;

    /**
     * Deserialization constructor; the bits of seen1 mark which fields were present.
     */
    public AppRelease(int seen1, String versionName, int versionCode, String url, String notes) {
        // Bits 0, 1 and 2 (versionName, versionCode, url) make up mask 7 and must all be set; for
        // example, seen1 = 5 lacks versionCode and raises a missing-field exception.
        if (7 != (seen1 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 7, AppRelease$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.url = url;
        // Bit 3 marks notes; with seen1 = 7 it is clear, so an omitted notes field is stored as an
        // empty string rather than null.
        if ((seen1 & 8) == 0) {
            this.notes = "";
        } else {
            this.notes = notes;
        }
    }

    @Override
    public final String toString() {
        return "AppRelease(versionName=" + this.versionName + ", versionCode=" + this.versionCode + ", url=" + this.url + ", notes=" + this.notes + ")";
    }

    @Override
    public final int hashCode() {
        return (((((this.versionName.hashCode() * 31) + Integer.hashCode(this.versionCode)) * 31) + this.url.hashCode()) * 31) + this.notes.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppRelease)) {
            return false;
        }
        AppRelease appRelease = (AppRelease) other;
        return Intrinsics.areEqual(this.versionName, appRelease.versionName) && this.versionCode == appRelease.versionCode && Intrinsics.areEqual(this.url, appRelease.url) && Intrinsics.areEqual(this.notes, appRelease.notes);
    }
}
