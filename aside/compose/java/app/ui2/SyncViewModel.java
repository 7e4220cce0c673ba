/*
 * Builds the Sync screen's state from five database streams: pending captures paired with pending
 * follow-ups, three setting values, and a query that re-runs on changes to "to_confirm".
 * SyncStateCombiner merges them into one SyncState, which is held in the view model scope. Until
 * the first combined value arrives, readers see an empty list and zero counts.
 */
package app.ui2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.container.AppContainer;

// SyncViewModel: the Sync screen. Database flows are combined into one screen state.
public final class SyncViewModel extends ViewModel {

    /**
     * Screen state read by the Sync UI; it starts as the SyncState given as the last argument
     * below.
     */
    public final u8.c0_2 uiState;

    public SyncViewModel(AppContainer container) {
        l4.h_2 pendingCaptures =
                container.database.captureDao().observePending();
        l4.h_2 pendingFollowUps =
                container.database.followUpDao().observePending();
        // Combines the two pending streams into one, using PairConstructorRef.PAIR_CONSTRUCTOR to
        // pair their latest values.
        l4.h_2 pending =
                new l4.h_2(
                        pendingCaptures,
                        pendingFollowUps,
                        PairConstructorRef.PAIR_CONSTRUCTOR,
                        1);
        // Despite its name, this stream observes the setting stored under "cycles".
        l4.h_2 failed =
                container.database.settingDao().observe("cycles");

        l4.h_2 lastSeq =
                container.database.settingDao().observe("last_sync");

        l4.h_2 noticesCount =
                container.database.settingDao().observe("notices");

        // Re-emits whenever the "to_confirm" table changes.
        l4.h_2 formsToConfirm =
                x5.n_2.P(
                        container.database.confirmationDao().db,
                        new String[]{"to_confirm"},
                        new h4.b_2(18));

        SyncStateCombiner initialValueFact =
                new SyncStateCombiner(null);

        // The flows are passed by position, so SyncStateCombiner sees them only in this order:
        // pending, failed, lastSeq, noticesCount, formsToConfirm.
        u8.h_2[] flows = new u8.h_2[]{pending, failed, lastSeq, noticesCount, formsToConfirm};

        // Shared while subscribed, kept alive for 5 s after the last subscriber leaves.
        uiState = u8.g0_2.l(
                new u8.q_2(flows, initialValueFact, 3),
                ViewModelKt.getViewModelScope(this),
                new u8.n0_2(5000L),
                new SyncState(
                        s7.s_2.a, 0, 0, 0, null, 0, 0
                )
        );
    }
}
