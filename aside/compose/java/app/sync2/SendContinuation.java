/*
 * Holds an ApiClient, a UserState, a SendResult and an index and count for
 * SyncManager.uploadPending. r calls that static method again with the manager and itself.
 */
package app.sync2;

import app.api.ApiClient;
import app.text.UserState;

public final class SendContinuation extends x7.c_2 {

    public ApiClient apiClient;
    public z8.a_2 context;
    public UserState state;
    public SendResult sending;
    public int index;
    public int count;
    public java.lang.Object result;
    public int label;
    public final SyncManager manager;

    public SendContinuation(SyncManager manager, x7.c_2 $completion) {
        super($completion);
        this.manager = manager;
    }

    public final java.lang.Object r(java.lang.Object result) {
        this.result = result;
        // Only the sign bit is ORed in, so the existing low bits of label remain as they are.
        this.label |= Integer.MIN_VALUE;
        return SyncManager.uploadPending(this.manager, this);
    }
}
