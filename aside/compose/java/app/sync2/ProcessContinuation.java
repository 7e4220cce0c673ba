/*
 * Holds fields for SyncManager.runFullSync: an ApiClient, a RefreshResult, a UserState, an items
 * list, and the index, size and count of a pass over those items. r calls that static method again
 * with the manager and itself.
 */
package app.sync2;

import app.api.ApiClient;
import app.text.UserState;
import java.util.List;

public final class ProcessContinuation extends x7.c_2 {

    public ApiClient apiClient;
    public z8.a_2 context;
    public RefreshResult refresh;
    public UserState state;
    public List items;
    public int index;
    public int size;
    public int count;
    public java.lang.Object value;
    public java.lang.Object result;
    public int label;
    public final SyncManager manager;

    public ProcessContinuation(SyncManager manager, x7.c_2 $completion) {
        super($completion);
        this.manager = manager;
    }

    public final java.lang.Object r(java.lang.Object result) {
        this.result = result;
        // Setting the sign bit leaves the lower bits of label unchanged, so the step number kept
        // there is not lost.
        this.label |= Integer.MIN_VALUE;
        return SyncManager.runFullSync(this.manager, this);
    }
}
