/*
 * An immutable holder, through final fields, of a rounds list, five int counts and a lastSync
 * Instant that may be null. Its equals, hashCode and toString all cover the same seven fields,
 * which the constructor sets in one step.
 */
package app.ui2;

import java.time.Instant;
import java.util.List;
import java.util.Objects;

public final class SyncState {
    public final int drafts;
    public final Instant lastSync;
    public final List rounds;
    public final int toCorrect;
    public final int toMeasureAgain;
    public final int toSend;
    public final int unread;

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SyncState)) {
            return false;
        }
        SyncState obj = (SyncState) object;
        // All seven fields must match for equality. lastSync is compared with Objects.equals, so
        // two null instants count as equal.
        if (!Objects.equals(this.rounds, obj.rounds)) {
            return false;
        }
        if (this.toSend != obj.toSend) {
            return false;
        }
        if (this.drafts != obj.drafts) {
            return false;
        }
        if (this.toCorrect != obj.toCorrect) {
            return false;
        }
        if (!Objects.equals(this.lastSync, obj.lastSync)) {
            return false;
        }
        if (this.unread != obj.unread) {
            return false;
        }
        return this.toMeasureAgain == obj.toMeasureAgain;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // rounds is hashed without a null check because the constructor rejects null, while a null
        // lastSync adds 0. With an empty rounds list (hash 1), zero counts and null lastSync the
        // result is 31^6 = 887503681, because toMeasureAgain is added last with no further
        // multiply.
        int i = this.rounds.hashCode() * 31;
        int i2 = (i + Integer.hashCode(toSend)) * 31;
        int i3 = (i2 + Integer.hashCode(drafts)) * 31;
        int i4 = (i3 + Integer.hashCode(toCorrect)) * 31;
        int i5 = 0;
        if (lastSync != null) {
            i5 = lastSync.hashCode();
        }
        int i6 = (i4 + i5) * 31;
        int result = (i6 + Integer.hashCode(unread)) * 31;
        return Integer.hashCode(toMeasureAgain) + result;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text begins with "State(" rather than the class name and lists the fields in hash
        // order.
        StringBuilder builder = new StringBuilder("State(rounds=").append(rounds).append(", toSend=").append(toSend).append(", drafts=").append(drafts).append(", toCorrect=").append(toCorrect).append(", lastSync=").append(lastSync).append(", unread=").append(unread).append(", toMeasureAgain=");
        return builder.append(toMeasureAgain).append(")").toString();
    }

    public SyncState(List rounds, int toSend, int drafts, int toCorrect, Instant lastSync, int unread, int toMeasureAgain) {
        // A null rounds fails here with a NullPointerException whose message is "rounds"; no other
        // argument is checked.
        Objects.requireNonNull(rounds, "rounds");
        this.rounds = rounds;
        this.toSend = toSend;
        this.drafts = drafts;
        this.toCorrect = toCorrect;
        this.lastSync = lastSync;
        this.unread = unread;
        this.toMeasureAgain = toMeasureAgain;
    }
}
