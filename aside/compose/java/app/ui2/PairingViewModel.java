/*
 * View model that keeps a PairingState in a mutable cell, exposes the same cell read-only as
 * uiState, and runs at most one submission at a time in a coroutine tied to its own scope.
 */
package app.ui2;

import app.scroll.SyncCoroutine;

public final class PairingViewModel extends androidx.lifecycle.v0_2 {
    public final m0.Access access;
    public final u8.MutableStateCell state;
    public final u8.StateOwner uiState;

    public PairingViewModel(m0.Access access) {
        super();
        this.access = access;
        // Mask 7 sets bits 2 and 4, so the start state is not busy, has no problem and has askOtp
        // false.
        this.state = u8.StateFlows.create(new PairingState(null, false, 7));
        this.uiState = new u8.StateOwner(this.state);
    }

    public final void submit(f8.Callback onSubmit) {
        u8.MutableStateCell mutableStateFlow = this.state;
        // A call made while busy returns at once. compareAndSet also drops a call that lost a race
        // with another update, so only the caller that moves the state to busy launches the
        // coroutine, and askOtp carries over unchanged.
        if (((PairingState) mutableStateFlow.getValue()).busy) {
            return;
        }
        Object current = mutableStateFlow.getValue();
        boolean askOtp = ((PairingState) current).askOtp;
        PairingState pairingState = new PairingState(true, null, askOtp);
        if (!mutableStateFlow.compareAndSet(current, pairingState)) {
            return;
        }
        r8.CoroutineLauncher.launch(
                androidx.lifecycle.p0.g(this),
                null,
                null, new SyncCoroutine(onSubmit, this, null), 3);
    }
}
