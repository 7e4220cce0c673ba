/*
 * Value for one group of captures under a key, with an optional Cycle and MonitoringRound and a
 * current flag. Only key is checked as a non-null parameter. SortKeyComparator kind 1 orders
 * groups by their newest capturedAt. equals and hashCode cover all five fields.
 */
package app.sync2;

import app.api.Cycle;
import app.api.MonitoringRound;
import app.store.CaptureEntity;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Group {

    public final String key;
    public final Cycle cycle;
    public final MonitoringRound round;
    public final List<CaptureEntity> captures;
    public final boolean current;

    /**
     * captures is not checked here, but unsentCount, equals and hashCode all call methods on it,
     * so the list must be non-null.
     */
    public Group(String key, Cycle cycle, MonitoringRound round, List<CaptureEntity> captures, boolean current) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.cycle = cycle;
        this.round = round;
        this.captures = captures;
        this.current = current;
    }

    // Counts the captures whose status is not SENT.
    public final int unsentCount() {
        List<CaptureEntity> list = this.captures;
        // An empty list returns 0 before the loop starts.
        if (list.isEmpty()) {
            return 0;
        }
        int sum = 0;
        for (CaptureEntity capture : list) {
            // The sum < 0 test catches a wrap past Integer.MAX_VALUE.
            if (CaptureStatus.statusOf(capture) != CaptureStatus.SENT && (sum = sum + 1) < 0) {
                CollectionsKt.throwCountOverflow();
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
        if (!Intrinsics.areEqual(this.key, that.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cycle, that.cycle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.round, that.round)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.captures, that.captures)) {
            return false;
        }
        return this.current == that.current;
    }

    public final int hashCode() {
        int keyHash = this.key.hashCode() * 31;
        Cycle cycle = this.cycle;
        int cycleHash = (keyHash + (cycle == null ? 0 : cycle.hashCode())) * 31;
        MonitoringRound round = this.round;
        // Fields are folded in the order key, cycle, round, captures, current, with a multiply by
        // 31 between them; a null cycle or round adds 0.
        return Boolean.hashCode(this.current) + ((cycleHash + (round != null ? round.hashCode() : 0)) * 31 + this.captures.hashCode()) * 31;
    }

    public final String toString() {
        return "Group(key=" + this.key + ", cycle=" + this.cycle + ", round=" + this.round + ", captures=" + this.captures + ", current=" + this.current + ")";
    }

}
