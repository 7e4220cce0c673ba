package app.sync2;

import app.api.Cycle;
import app.api.MonitoringRound;
import app.store.CaptureEntity;
import hashing.ListHash;
import java.util.List;

public final class Group {

    public final String key;
    public final Cycle cycle;
    public final MonitoringRound round;
    public final List<CaptureEntity> captures;
    public final boolean current;

    /**
     * captures must not be null for unsentCount, and must be non-empty if groups are sorted with
     * SortKeyComparator kind 1, which throws on an empty list.
     */
    public Group(String key, Cycle cycle, MonitoringRound round, List<CaptureEntity> captures, boolean current) {
        g8.k_2.e(key, "key");
        this.key = key;
        this.cycle = cycle;
        this.round = round;
        this.captures = captures;
        this.current = current;
    }

    // Counts the captures whose status is not SENT.
    public final int unsentCount() {
        List<CaptureEntity> list = this.captures;
        if (list.isEmpty()) {
            return 0;
        }
        int sum = 0;
        for (CaptureEntity capture : list) {
            // The sum < 0 test catches a wrap past Integer.MAX_VALUE; if the call before it
            // returns, throw null still aborts with a NullPointerException.
            if (y1.c_2.C(capture) != CaptureStatus.SENT && (sum = sum + 1) < 0) {
                x5.n_2.i0();
                throw null;
            }
        }
        return sum;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Group)) {
            return false;
        }
        Group that = (Group) other;
        if (!g8.k_2.a(this.key, that.key)) {
            return false;
        }
        if (!g8.k_2.a(this.cycle, that.cycle)) {
            return false;
        }
        if (!g8.k_2.a(this.round, that.round)) {
            return false;
        }
        if (!g8.k_2.a(this.captures, that.captures)) {
            return false;
        }
        return this.current == that.current;
    }

    /**
     * key must not be null; a null cycle or round adds 0.
     */
    public final int hashCode() {
        int keyHash = this.key.hashCode() * 31;
        Cycle cycle = this.cycle;
        int cycleHash = (keyHash + (cycle == null ? 0 : cycle.hashCode())) * 31;
        MonitoringRound round = this.round;
        return Boolean.hashCode(this.current) + ListHash.addHash(this.captures, (cycleHash + (round != null ? round.hashCode() : 0)) * 31, 31);
    }

    public final String toString() {
        return "Group(key=" + this.key + ", cycle=" + this.cycle + ", round=" + this.round + ", captures=" + this.captures + ", current=" + this.current + ")";
    }

}
