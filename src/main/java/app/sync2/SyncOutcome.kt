package app.sync2

/** How a full sync ended. */
sealed interface SyncOutcome

/** No session, or the server no longer knows it: the phone must be linked again. */
data object SyncSignedOut : SyncOutcome

/** No signal: what was captured stays on the phone. */
data object SyncNoSignal : SyncOutcome

/** The sync ran; [status] is (sent, refused) of the queued captures, [errors] one line per failed step. */
data class SyncCompleted(val status: Pair<Int, Int>, val errors: List<String>) : SyncOutcome
