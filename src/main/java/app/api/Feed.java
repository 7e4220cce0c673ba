/*
 * Pairs an etag string with a body string as a plain value holder. Either one may be null, and
 * equals, hashCode and toString treat null as an ordinary value.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class Feed {
    public final String etag;

    public final String body;

    public Feed(String etag, String body) {
        this.etag = etag;
        this.body = body;
    }

    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Feed)) return false;
        Feed that = (Feed) other;
        return Intrinsics.areEqual(etag, that.etag) && Intrinsics.areEqual(body, that.body);
    }

    @Override public final int hashCode() {
        // A null etag or body hashes as 0, so Feed(null, null) hashes to 0.
        int result = etag == null ? 0 : etag.hashCode();
        return 31 * result + (body == null ? 0 : body.hashCode());
    }

    @Override public final String toString() {
        return "Feed(etag=" + etag + ", body=" + body + ')';
    }
}
