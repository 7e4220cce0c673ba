/*
 * Immutable snapshot of one pairing attempt: whether a request is running, the last SyncError if
 * there is one, and the askOtp flag. The view model swaps in a whole new instance for each change,
 * and equality over all three fields lets a state holder tell a real change from a repeat.
 */
package app.ui2;

import app.sync2.SyncError;
import java.util.Objects;

public final class PairingState {
    public final boolean busy;
    public final SyncError problem;
    public final boolean askOtp;

    public PairingState(boolean busy, SyncError problem, boolean askOtp) {
        this.busy = busy;
        this.problem = problem;
        this.askOtp = askOtp;
    }

    /**
     * In this constructor busy is always false. Mask bit 2 forces problem to null and bit 4 forces
     * askOtp to false. For example, (null, false, 7) gives busy false, problem null and askOtp
     * false, the view model's start state.
     */
    public PairingState(SyncError problem, boolean askOtp, int mask) {
        this(false, (mask & 2) != 0 ? null : problem, (mask & 4) != 0 ? false : askOtp);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("State(busy=");
        stringBuilder.append(this.busy);
        stringBuilder.append(", problem=");
        stringBuilder.append(this.problem);
        stringBuilder.append(", askOtp=");
        stringBuilder.append(this.askOtp);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        int busyHash = Boolean.hashCode(this.busy) * 31;
        SyncError problem = this.problem;
        // Fields are folded in the order busy, problem, askOtp with a factor of 31. A null problem
        // adds 0, which fits equals, where Objects.equals treats two nulls as equal.
        int problemHash = (busyHash + (problem == null ? 0 : problem.hashCode())) * 31;
        return Boolean.hashCode(this.askOtp) + problemHash;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PairingState)) {
            return false;
        }
        PairingState pairingState = (PairingState) o;
        if (this.busy != pairingState.busy) {
            return false;
        }
        if (!Objects.equals(this.problem, pairingState.problem)) {
            return false;
        }
        return this.askOtp == pairingState.askOtp;
    }
}
