/*
 * A SyncStatus that pairs a SendResult with a list of Throwables, each passed to g8.k_2.e with its
 * name before it is stored. equals compares the two fields through g8.k_2.a.
 */
package app.sync2;

import java.util.List;

public final class Done implements SyncStatus {

    public final SendResult sending;
    public final List<Throwable> problems;

    public Done(SendResult sending, List<Throwable> problems) {
        g8.k_2.e(sending, "sending");
        g8.k_2.e(problems, "problems");
        this.sending = sending;
        this.problems = problems;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Done)) {
            return false;
        }
        Done that = (Done) other;
        if (!g8.k_2.a(this.sending, that.sending)) {
            return false;
        }
        if (!g8.k_2.a(this.problems, that.problems)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The sending hash is multiplied by 31 and the problems hash is added; for example, hashes
        // 2 and 5 give 62 + 5 = 67, and a sum past the int range wraps.
        return this.problems.hashCode() + (this.sending.hashCode() * 31);
    }

    public final String toString() {
        return "Done(sending=" + this.sending + ", problems=" + this.problems + ")";
    }

}
