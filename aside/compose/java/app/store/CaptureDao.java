package app.store;

import a5.h0_2;

import app.dispatch.SwitchCallback;
import app.query.QueryFunction;
import r7.y_2;
import w7.a_2;
import x7.c_2;

public final class CaptureDao {
    public final j4.t_2 database;
    /**
     * Both adapters use kind 0, the captures table, which matches the only table named elsewhere
     * in this class.
     */
    public final m0.i_2 adapters = new m0.i_2(4, new EntityInsertAdapter(0), new EntityUpdateAdapter(0));

    public CaptureDao(j4.t_2 database) {
        this.database = database;
    }

    public final l4.h_2 observeAll() {
        return x5.n_2.P(this.database, new String[]{"captures"}, new QueryFunction(12));
    }

    public final Object findByKey(String str, c_2 continuation) {
        return h0_2.y(new StoreAction(str, 3), this.database, continuation, true, false);
    }

    public final Object insert(final CaptureEntity captureEntity, c_2 continuation) {
        Object outcome = h0_2.y(new SwitchCallback(9, this, captureEntity), this.database, continuation, false, true);
        // Following the Kotlin coroutine convention, the suspension marker is passed back
        // unchanged. A call that completes returns y_2.a instead of the inner result.
        return outcome == a_2.COROUTINE_SUSPENDED ? outcome : y_2.a;
    }
}
