/*
 * Holds one media file reference (a filename, a hash string and a download URL) and compares,
 * hashes and prints it by all three fields.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

/**
 * One referenced media file.
 */
public final class MediaFile {
    public final String filename;
    public final String hash;
    public final String downloadUrl;

    /**
     * Takes the values as given, without null checks; hashCode calls hashCode on each field, so
     * all three must be non-null before the object is hashed.
     */
    public MediaFile(String filename, String hash, String downloadUrl) {
        this.filename = filename;
        this.hash = hash;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public final String toString() {
        return "MediaFile(filename=" + this.filename + ", hash=" + this.hash + ", downloadUrl=" + this.downloadUrl + ")";
    }

    @Override
    public final int hashCode() {
        return (((this.filename.hashCode() * 31) + this.hash.hashCode()) * 31) + this.downloadUrl.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaFile)) {
            return false;
        }
        MediaFile mediaFile = (MediaFile) other;
        return Intrinsics.areEqual(this.filename, mediaFile.filename) && Intrinsics.areEqual(this.hash, mediaFile.hash) && Intrinsics.areEqual(this.downloadUrl, mediaFile.downloadUrl);
    }
}
