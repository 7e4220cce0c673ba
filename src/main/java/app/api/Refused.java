/*
 * Represents the API outcome in which the server refused a request. It carries the HTTP status, an
 * optional code and a required detail message, and all three take part in equality and hashing.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

/**
 * The server refused the request, with an HTTP status, an optional code and a detail message.
 */
public final class Refused implements ApiOutcome {
    public final int httpStatus;
    public final String code;
    public final String detail;

    public Refused(int httpStatus, String code, String detail) {
        // Only detail is checked; code may be null, and hashCode maps a null code to 0.
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.httpStatus = httpStatus;
        this.code = code;
        this.detail = detail;
    }

    @Override
    public final String toString() {
        return "Refused(httpStatus=" + this.httpStatus + ", code=" + this.code + ", detail=" + this.detail + ")";
    }

    @Override
    public final int hashCode() {
        return (((Integer.hashCode(this.httpStatus) * 31) + (this.code == null ? 0 : this.code.hashCode())) * 31) + this.detail.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Refused)) {
            return false;
        }
        Refused refused = (Refused) other;
        // Intrinsics.areEqual compares code null-safely, so two refusals with null codes and
        // matching status and detail are equal.
        return this.httpStatus == refused.httpStatus && Intrinsics.areEqual(this.code, refused.code) && Intrinsics.areEqual(this.detail, refused.detail);
    }
}
