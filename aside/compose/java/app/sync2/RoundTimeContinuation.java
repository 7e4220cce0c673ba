/*
 * Holds an ApiClient, a key, an items list and an Instant for SyncRepository.syncRecords. r stores
 * the value it receives and calls syncRecords again with itself.
 */
package app.sync2;

import app.api.ApiClient;
import java.time.Instant;
import java.util.List;

public final class RoundTimeContinuation extends x7.c_2 {

    public ApiClient apiClient;
    public String key;
    public List items;
    public Instant timestamp;
    public Object result;
    public int label;
    public final SyncRepository repository;

    public RoundTimeContinuation(SyncRepository repository, x7.c_2 $completion) {
        super($completion);
        this.repository = repository;
    }

    public final Object r(Object result) {
        this.result = result;
        // The sign bit of label is set before the call, and syncRecords gets null as its first
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncRecords(null, this);
    }
}
