/*
 * Holds fields for SyncRepository.confirmSynced to fill, among them an ApiClient, a key set,
 * several lists and an Instant. r stores the value it receives and calls confirmSynced again with
 * this object.
 */
package app.sync2;

import app.api.ApiClient;
import java.time.Instant;
import java.util.List;
import java.util.Set;

public final class CommitContinuation extends x7.c_2 {

    public ApiClient apiClient;
    public Set keys;
    public List values;
    public Instant timestamp;
    public List remaining;
    public List pending;
    public java.lang.Object result;
    public int label;
    public final SyncRepository repository;

    public CommitContinuation(SyncRepository repository, x7.c_2 $completion) {
        super($completion);
        this.repository = repository;
    }

    public final java.lang.Object r(java.lang.Object result) {
        this.result = result;
        // The sign bit is set on label, and the method's first argument is passed as null.
        this.label |= Integer.MIN_VALUE;
        return this.repository.confirmSynced(null, this);
    }

}
