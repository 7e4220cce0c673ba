/*
 * Holds sync state for the forms screen. sync checks the syncing flag, sets it to true, and then
 * launches the sync work as a coroutine, so only one run starts while the flag stays true.
 */
package app.ui2;

import androidx.lifecycle.v0_2;
import app.container.AppContainer;

public final class FormsViewModel extends v0_2 {
    public final AppContainer container;
    public final u8.q0 mutableSyncing;
    public final u8.q0 syncing;
    public final u8.q0 mutableError;
    public final u8.q0 error;

    public FormsViewModel(AppContainer appContainer) {
        this.container = appContainer;
        this.mutableSyncing = u8.g0_2.b(Boolean.FALSE);
        this.syncing = this.mutableSyncing;
        this.mutableError = u8.g0_2.b(null);
        this.error = this.mutableError;
    }

    public final void sync() {
        u8.q0 syncingFlow = this.mutableSyncing;
        // While the flag is true, further calls return at once without launching another run.
        if ((Boolean) syncingFlow.getValue()) {
            return;
        }
        Boolean trueVar = Boolean.TRUE;

        syncingFlow.i(null, trueVar);

        r8.v_2 coroutineScope = androidx.lifecycle.p0.g(this);
        r8.x_2.v(coroutineScope, null, null, new a0.h_2(this, null, 23), 3);
    }
}
