package app.ui2;

/**
 * Failure result that carries a message. Equality and hash depend on message alone, so two results
 * with the same text are equal and land in the same hash bucket.
 */
public final class BadResult implements CheckResult {
    public final String message;

    public BadResult(String str) {
        g8.k_2.e(str, "message");
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BadResult)) {
            return false;
        }
        return g8.k_2.a(this.message, ((BadResult) obj).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return p.r_2.d("Bad(message=", this.message, ")");
    }
}
