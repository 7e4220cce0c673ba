/*
 * Carries app version info, either decoded by the kotlinx serializer or built directly with the
 * four-argument constructor. In decoded input only minimumVersionCode is required and the other
 * fields take defaults when absent. Equality, hashing and printing cover all four fields, and a
 * null latest release hashes as 0.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.lordalix.mobile_app.api.AppVersion$$serializer;

/**
 * App version info: the latest release (null if none), the minimum version code and the update flags.
 */
public final class AppVersion {
    public static final AppVersionCompanion Companion = new AppVersionCompanion();
    public final AppRelease latest;
    public final int minimumVersionCode;
    public final boolean updateAvailable;
    public final boolean updateRequired;

    /**
     * Deserialization constructor; the bits of seen1 mark which fields were present.
     */
    public AppVersion(int seen1, AppRelease latest, int minimumVersionCode, boolean updateAvailable, boolean updateRequired) {
        // Mask 2 is bit 1 alone, minimumVersionCode; seen1 = 13 (bits 0, 2, 3) lacks it and
        // throws, while seen1 = 2 succeeds with every other field defaulted.
        if (2 != (seen1 & 2)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 2, AppVersion$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bit 0 marks latest; when it is clear the release stays null, so readers must handle a
        // missing latest release.
        if ((seen1 & 1) == 0) {
            this.latest = null;
        } else {
            this.latest = latest;
        }
        this.minimumVersionCode = minimumVersionCode;
        // Bits 2 and 3 mark the two update flags, and each absent flag becomes false.
        if ((seen1 & 4) == 0) {
            this.updateAvailable = false;
        } else {
            this.updateAvailable = updateAvailable;
        }
        if ((seen1 & 8) == 0) {
            this.updateRequired = false;
        } else {
            this.updateRequired = updateRequired;
        }
    }

    /**
     * Builds a version directly with no presence mask and no checks, so latest may be null here as
     * well.
     */
    public AppVersion(AppRelease latest, int minimumVersionCode, boolean updateAvailable, boolean updateRequired) {
        this.latest = latest;
        this.minimumVersionCode = minimumVersionCode;
        this.updateAvailable = updateAvailable;
        this.updateRequired = updateRequired;
    }

    @Override
    public final String toString() {
        return "AppVersion(latest=" + this.latest + ", minimumVersionCode=" + this.minimumVersionCode + ", updateAvailable=" + this.updateAvailable + ", updateRequired=" + this.updateRequired + ")";
    }

    @Override
    public final int hashCode() {
        return ((((((this.latest == null ? 0 : this.latest.hashCode()) * 31) + Integer.hashCode(this.minimumVersionCode)) * 31) + Boolean.hashCode(this.updateAvailable)) * 31) + Boolean.hashCode(this.updateRequired);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppVersion)) {
            return false;
        }
        AppVersion appVersion = (AppVersion) other;
        return Intrinsics.areEqual(this.latest, appVersion.latest) && this.minimumVersionCode == appVersion.minimumVersionCode && this.updateAvailable == appVersion.updateAvailable && this.updateRequired == appVersion.updateRequired;
    }
}
