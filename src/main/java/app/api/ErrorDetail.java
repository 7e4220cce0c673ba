/*
 * Carries an error detail message and an optional code, and no property is required. The bitmask
 * constructor fills an absent detail with an empty string and an absent code with null. The
 * one-argument constructor always leaves code null.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorDetail {
    public static final ErrorDetailCompanion Companion = new ErrorDetailCompanion();
    public final String code;
    public final String detail;

    // Each bit of seen marks a field that was present in the decoded input; absent ones get defaults.
    public ErrorDetail(int seen, String detail, String code) {
        // Bit 1 is detail and bit 2 is code, so seen 2 gives an empty detail and keeps the passed
        // code.
        this.detail = (seen & 1) == 0 ? "" : detail;
        if ((seen & 2) == 0) {
            this.code = null;
            return;
        }
        this.code = code;
    }

    public ErrorDetail(String detail) {
        this.detail = detail;
        this.code = null;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof ErrorDetail)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.detail, ((ErrorDetail)other).detail)) {
            return false;
        }

        return Intrinsics.areEqual(this.code, ((ErrorDetail)other).code);
    }

    @Override
    public final int hashCode() {
        // code may be null and then adds 0. detail is hashed without a guard, so callers of either
        // constructor must supply a non-null detail.
        return this.detail.hashCode() * 0x1F + (this.code == null ? 0 : this.code.hashCode());
    }

    @Override
    public final String toString() {
        return "ErrorDetail(detail=" + this.detail + ", code=" + this.code + ')';
    }
}
