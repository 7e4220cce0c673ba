package app.sync2

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that runs a full sync through [manager]. */
fun fullSyncBlock(manager: SyncManager): suspend CoroutineScope.() -> Unit = { manager.runFullSync() }

/** Coroutine body that uploads pending items through [manager]. */
fun uploadPendingBlock(manager: SyncManager): suspend CoroutineScope.() -> Pair<Int, Int>? = { manager.uploadPending() }
