/*
 * Value for an open round: a Cycle, a required MonitoringRound, the visited and total counts and a
 * list of communities. Objects.requireNonNull rejects a null round with the message "round".
 */
package app.sync2;

import app.api.Cycle;
import app.api.MonitoringRound;
import java.util.ArrayList;
import java.util.Objects;

public final class OpenRound {

    public final Cycle cycle;
    public final MonitoringRound round;
    public final int visited;
    public final int total;
    public final ArrayList communities;

    public OpenRound(Cycle cycle, MonitoringRound round, int visited, int total, ArrayList communities) {
        Objects.requireNonNull(round, "round");
        this.cycle = cycle;
        this.round = round;
        this.visited = visited;
        this.total = total;
        this.communities = communities;
    }

    public final boolean equals(Object that) {
        if (this != that) {
            if (that instanceof OpenRound) {
                OpenRound other = (OpenRound) that;
                // cycle and communities call their own equals, so a null in either on this side
                // throws; round goes through Objects.equals, which handles null on both sides.
                return this.cycle.equals(other.cycle) && Objects.equals(this.round, other.round) && this.visited == other.visited && this.total == other.total && this.communities.equals(other.communities);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds cycle, round, visited, total and communities in that order, multiplying by 31
        // between them; cycle and communities must be non-null here.
        return (((((this.round.hashCode() + (this.cycle.hashCode() * 31)) * 31) + Integer.hashCode(this.visited)) * 31 + this.total) * 31) + this.communities.hashCode();
    }

    public final String toString() {
        return "OpenRound(cycle=" + this.cycle + ", round=" + this.round + ", visited=" + this.visited + ", total=" + this.total + ", communities=" + this.communities + ")";
    }

}
