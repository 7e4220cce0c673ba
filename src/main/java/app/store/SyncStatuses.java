/*
 * Holds a fixed set of two status strings, draft and queued.
 */
package app.store;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class SyncStatuses {
    public static final Set unsentStatuses = SetsKt.setOf(new String[]{"draft", "queued"});
}
