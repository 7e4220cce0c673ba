package app.store;

import java.util.Set;

public abstract class SyncStatuses {
    /**
     * Groups the two status values, draft and queued, as unsent.
     */
    public static final Set unsentStatuses = sets.SetFactory.setOf(new String[]{"draft", "queued"});
}
