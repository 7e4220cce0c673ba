package app.core

import app.api.ApiClient
import app.api.SubmissionStatus
import app.store.CaptureDao
import app.store.ValueStore
import app.sync2.copy
import java.time.Instant
import kotlinx.serialization.builtins.ListSerializer

/**
 * The status step: reads what the server decided on the sent captures since the last time, and
 * keeps it on each capture (a rejected one becomes "rejected", with its reason).
 */
class RecordQueries(private val captures: CaptureDao, private val values: ValueStore) {
    private val clock: () -> Instant = { Instant.now() }

    /** Returns the number of statuses read. */
    suspend fun syncAcks(api: ApiClient): Int {
        val since = values.get(KEY)
        // Taken before the request, so a status changed meanwhile is read again next time.
        val now = clock()
        val statuses = api.sendRequest("submissions", ListSerializer(SubmissionStatus.Companion.serializer()), "updated_since" to since)
        for (status in statuses) {
            val capture = captures.findByInstanceId(status.instanceId) ?: continue
            captures.insert(capture.copy(
                status = if (status.status == "rejected") "rejected" else capture.status, updatedAt = System.currentTimeMillis(),
                serverStatus = status.status, statusLabel = status.statusLabel, reason = status.reason ?: capture.reason,
            ))
        }
        values.put(KEY, now.toString())
        return statuses.size
    }

    private companion object {
        const val KEY = "submissions_synced_at"
    }
}
