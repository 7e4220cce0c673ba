/*
 * Holds an ApiClient in cycle, a RefreshResult in round, an items list and a key for
 * NoticesRepository.resolve. r stores the value it receives and calls resolve again with itself.
 */
package app.sync2;

import app.api.ApiClient;
import java.util.List;

public final class ResolveContinuation extends x7.c_2 {

    public ApiClient cycle;
    public RefreshResult round;
    public List items;
    public String key;
    public java.lang.Object result;
    public int label;
    public final NoticesRepository repository;

    public ResolveContinuation(NoticesRepository repository, x7.c_2 $completion) {
        super($completion);
        this.repository = repository;
    }

    public final java.lang.Object r(java.lang.Object result) {
        this.result = result;
        // The sign bit is set on label, and resolve gets null for both of its first two arguments.
        this.label |= Integer.MIN_VALUE;
        return this.repository.resolve(null, null, this);
    }

}
