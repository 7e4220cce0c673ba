/*
 * Represents the API outcome in which the server answered. It carries the HTTP status and a
 * SubmissionResult, and it compares, hashes and prints by both fields, next to the Refused and
 * Conflict outcomes.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

/**
 * The server answered with an HTTP status and a result.
 */
public final class Answered implements ApiOutcome {
    public final int httpStatus;
    public final SubmissionResult result;

    public Answered(int httpStatus, SubmissionResult result) {
        // The result must be non-null because hashCode calls result.hashCode, so a null argument
        // fails here rather than later.
        Intrinsics.checkNotNullParameter(result, "result");
        this.httpStatus = httpStatus;
        this.result = result;
    }

    @Override
    public final String toString() {
        return "Answered(httpStatus=" + this.httpStatus + ", result=" + this.result + ")";
    }

    @Override
    public final int hashCode() {
        return (Integer.hashCode(this.httpStatus) * 31) + this.result.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Answered)) {
            return false;
        }
        Answered answered = (Answered) other;
        return this.httpStatus == answered.httpStatus && Intrinsics.areEqual(this.result, answered.result);
    }
}
