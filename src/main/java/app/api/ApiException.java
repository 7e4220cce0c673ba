/*
 * Carries an HTTP status code, an optional reason and a required detail, and formats them as the
 * message; for example, 404, null and "gone" give "HTTP 404 : gone".
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class ApiException extends Exception {
    public final String detail;
    public final String reason;
    public final int statusCode;

    public ApiException(int statusCode, String reason, String detail) {
        super("HTTP " + statusCode + " " + (reason == null ? "" : reason) + ": " + detail);
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.statusCode = statusCode;
        this.reason = reason;
        this.detail = detail;
    }
}
