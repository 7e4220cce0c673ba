package app.sync2;

/**
 * Sync error whose equality and hash depend on detail alone; its toString becomes the message of a
 * SyncException wrapping it.
 */
public final class OtherError implements SyncError {
    public final String detail;

    public OtherError(String detail) {
        g8.k_2.e(detail, "detail");
        this.detail = detail;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtherError)) {
            return false;
        }
        return g8.k_2.a(this.detail, ((OtherError) obj).detail);
    }

    public final int hashCode() {
        return this.detail.hashCode();
    }

    public final String toString() {
        return p.r_2.d("Other(detail=", this.detail, ")");
    }
}
