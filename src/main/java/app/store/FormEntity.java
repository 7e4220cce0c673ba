/*
 * Holds one downloadable form's metadata as an immutable value: identity, title, version, a hash,
 * calendar, download and manifest locations, folder, an availability flag, media hashes and the
 * download time. The constructor rejects null for every reference field except manifestUrl.
 * equals, hashCode and toString cover all eleven fields in declaration order, so equal instances
 * hash equally.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

public final class FormEntity {
    public final String formId;
    public final String title;
    public final String version;
    public final String hash;
    public final String calendar;
    public final String downloadUrl;
    /**
     * The only reference field that may be null; equals compares it with areEqual and hashCode
     * counts a null as 0.
     */
    public final String manifestUrl;
    public final String folder;
    /**
     * Primitive, so equals compares it with != and hashCode folds it through the boolean helper.
     */
    public final boolean available;
    /**
     * Required and held as a single String, not a collection.
     */
    public final String mediaHashes;
    /**
     * Primitive long, so it needs no null handling in equals or hashCode.
     */
    public final long downloadedAt;

    public FormEntity(String formId, String title, String version, String hash, String calendar, String downloadUrl, String manifestUrl,
            String folder, boolean available, String mediaHashes, long downloadedAt) {
        // Eight checks cover all reference fields but manifestUrl; a null among them fails before
        // any field is assigned.
        Intrinsics.checkNotNullParameter(formId, "formId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(hash, "hash");
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        Intrinsics.checkNotNullParameter(downloadUrl, "downloadUrl");
        Intrinsics.checkNotNullParameter(folder, "folder");
        Intrinsics.checkNotNullParameter(mediaHashes, "mediaHashes");
        this.formId = formId;
        this.title = title;
        this.version = version;
        this.hash = hash;
        this.calendar = calendar;
        this.downloadUrl = downloadUrl;
        this.manifestUrl = manifestUrl;
        this.folder = folder;
        this.available = available;
        this.mediaHashes = mediaHashes;
        this.downloadedAt = downloadedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FormEntity)) {
            return false;
        }
        FormEntity that = (FormEntity) other;
        // Stops at the first differing field; the boolean and the long are compared as primitives.
        if (!Intrinsics.areEqual(formId, that.formId)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(version, that.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(hash, that.hash)) {
            return false;
        }
        if (!Intrinsics.areEqual(calendar, that.calendar)) {
            return false;
        }
        if (!Intrinsics.areEqual(downloadUrl, that.downloadUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(manifestUrl, that.manifestUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(folder, that.folder)) {
            return false;
        }
        if (available != that.available) {
            return false;
        }
        if (!Intrinsics.areEqual(mediaHashes, that.mediaHashes)) {
            return false;
        }
        return downloadedAt == that.downloadedAt;
    }

    @Override
    public final int hashCode() {
        // Folds fields in equals order with a 31 multiplier; formId is required, so its hashCode
        // is called directly.
        int hash0 = formId.hashCode() * 31;
        int hash1 = support.DataClassHelpers.addHash(title, hash0, 31);
        int hash2 = support.DataClassHelpers.addHash(version, hash1, 31);
        int hash3 = support.DataClassHelpers.addHash(hash, hash2, 31);
        int hash4 = support.DataClassHelpers.addHash(calendar, hash3, 31);
        int hash5 = support.DataClassHelpers.addHash(downloadUrl, hash4, 31);
        String manifestUrl = this.manifestUrl;
        int hash6 = (hash5 + (manifestUrl == null ? 0 : manifestUrl.hashCode())) * 31;
        // folder is folded with addHash, then available with the boolean helper, whose argument
        // order (running, 31, value) differs from addHash's (value, running, 31).
        int availableHash = support.DataClassHelpers.addBooleanHash(support.DataClassHelpers.addHash(this.folder, hash6, 31), 31, this.available);
        int hash7 = support.DataClassHelpers.addHash(mediaHashes, availableHash, 31);
        // downloadedAt is added last without a multiply; Long.hashCode xors its high and low 32
        // bits, so a value of 1 contributes 1.
        return Long.hashCode(downloadedAt) + hash7;
    }

    @Override
    public final String toString() {
        // Helper arguments alternate value and label, each call ending with the next field's label
        // for the following call or append to fill.
        StringBuilder builder = support.DataClassHelpers.startString("FormEntity(formId=", formId, ", title=", title, ", version=");
        support.DataClassHelpers.appendFields(builder, version, ", hash=", hash, ", calendar=");
        support.DataClassHelpers.appendFields(builder, calendar, ", downloadUrl=", downloadUrl, ", manifestUrl=");
        support.DataClassHelpers.appendFields(builder, manifestUrl, ", folder=", folder, ", available=");
        return builder.append(available).append(", mediaHashes=").append(mediaHashes).append(", downloadedAt=").append(downloadedAt).append(")")
                .toString();
    }
}
