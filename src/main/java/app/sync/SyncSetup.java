package app.sync;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.NetworkType;

/** The periodic sync's conditions: it runs only with a network. */
public final class SyncSetup {
    /** Set by {@link #init}; the application reads it when it schedules the work "sync". */
    public static Constraints constraints;

    private SyncSetup() {
    }

    public static void init(Context context) {
        constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
    }
}
