/*
 * SendResult that carries only a count of sent items. equals and hashCode depend on sent alone, so
 * Retry(3) equals any other Retry(3).
 */
package app.sync2;

public final class Retry implements SendResult {
    public final int sent;

    public Retry(int sent) {
        this.sent = sent;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Retry)) {
            return false;
        }
        return this.sent == ((Retry) obj).sent;
    }

    public final int hashCode() {
        return Integer.hashCode(this.sent);
    }

    public final String toString() {
        return p.r_2.c(this.sent, "Retry(sent=", ")");
    }
}
