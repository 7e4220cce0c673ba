package app.runner

import app.api.ApiClient
import app.api.ApiException
import app.api.Answered
import app.api.Conflict
import app.api.Problem
import app.api.Refused
import app.api.SubmissionRequest
import app.api.TransportException
import app.core.VersionState
import app.store.CaptureDao
import app.store.CaptureEntity
import app.sync2.CaptureRepository
import app.sync2.UnitSync
import app.sync2.copy
import app.sync2.VersionBlocked
import kotlinx.serialization.json.jsonObject

/**
 * Sends the queued captures of a user, one at a time in queue order: accepted (or already taken,
 * 409) → "sent"; refused with problems (422) → "rejected"; any other refusal → "failed". Without
 * signal the capture goes back to the queue and the run stops; so it does when this version may no
 * longer send. A capture whose unit was merged is sent to the unit it was merged into.
 */
class SyncRunner(
    private val captures: CaptureDao,
    private val units: UnitSync,
    private val versionState: VersionState,
    private val deviceId: String,
) {
    /** Returns (sent, refused). A 401 puts the capture back in the queue and is thrown. */
    suspend fun runSync(api: ApiClient, userId: String): Pair<Int, Int> {
        var sent = 0
        var refused = 0
        for (queued in captures.pendingFor(userId)) {
            if (versionState.state.value is VersionBlocked) break
            val capture = queued.copy(status = "sending", updatedAt = System.currentTimeMillis(), attempts = queued.attempts + 1)
            captures.insert(capture)
            val outcome = try {
                callApi(api, capture)
            } catch (e: TransportException) {
                captures.insert(capture.copy(status = "queued", updatedAt = System.currentTimeMillis()))
                break
            } catch (e: ApiException) {
                captures.insert(capture.copy(status = "queued", updatedAt = System.currentTimeMillis()))
                throw e
            }
            // One reading for the answer's write: its updatedAt and, when sent, its sentAt.
            val now = System.currentTimeMillis()
            when (outcome) {
                is Answered -> {
                    val result = outcome.result
                    if (outcome.httpStatus == 422) {
                        refused++
                        captures.insert(capture.copy(status = "rejected", updatedAt = now, lastError = null, result = result.result,
                            reason = result.reason, errors = problems(result.errors), warnings = problems(result.warnings)))
                    } else {
                        sent++
                        captures.insert(capture.copy(status = "sent", updatedAt = now, sentAt = now, lastError = null,
                            result = result.result, serverId = result.id, serverStatus = result.status,
                            warnings = problems(result.warnings)))
                    }
                    // The server no longer takes this version: the version state says so, and the run stops.
                    if (result.updateRequired) {
                        versionState.refresh(api)
                        break
                    }
                }
                is Conflict -> {
                    sent++
                    captures.insert(capture.copy(status = "sent", updatedAt = now, sentAt = now, lastError = null))
                }
                is Refused -> {
                    refused++
                    captures.insert(capture.copy(status = "failed", updatedAt = now,
                        lastError = outcome.detail.ifBlank { "HTTP ${outcome.httpStatus}" }))
                }
            }
        }
        return sent to refused
    }

    private suspend fun callApi(api: ApiClient, capture: CaptureEntity) = api.submit(
        SubmissionRequest(
            capture.instanceId, capture.formId, capture.formVersion, units.drain(capture.unitId), capture.capturedAt,
            deviceId, ApiClient.json.parseToJsonElement(capture.data ?: "{}").jsonObject,
        )
    )

    private fun problems(list: List<*>) =
        ApiClient.json.encodeToString(CaptureRepository.problemsSerializer, list.filterIsInstance<Problem>())
}
