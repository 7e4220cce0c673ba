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
import app.sync2.UnitSync
import app.sync2.VersionBlocked
import kotlinx.serialization.builtins.ListSerializer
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
            val capture = queued.with("sending", attempts = queued.attempts + 1)
            captures.insert(capture)
            val outcome = try {
                callApi(api, capture)
            } catch (e: TransportException) {
                captures.insert(capture.with("queued"))
                break
            } catch (e: ApiException) {
                captures.insert(capture.with("queued"))
                throw e
            }
            when (outcome) {
                is Answered -> {
                    val result = outcome.result
                    if (outcome.httpStatus == 422) {
                        refused++
                        captures.insert(capture.with("rejected", lastError = null, result = result.result, reason = result.reason,
                            errors = problems(result.errors), warnings = problems(result.warnings)))
                    } else {
                        sent++
                        captures.insert(capture.with("sent", sentAt = System.currentTimeMillis(), lastError = null, result = result.result,
                            serverId = result.id, serverStatus = result.status, warnings = problems(result.warnings)))
                    }
                    // The server no longer takes this version: the version state says so, and the run stops.
                    if (result.updateRequired) {
                        versionState.refresh(api)
                        break
                    }
                }
                is Conflict -> {
                    sent++
                    captures.insert(capture.with("sent", sentAt = System.currentTimeMillis(), lastError = null))
                }
                is Refused -> {
                    refused++
                    captures.insert(capture.with("failed", lastError = outcome.detail.ifBlank { "HTTP ${outcome.httpStatus}" }))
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
        ApiClient.json.encodeToString(problemsSerializer, list.filterIsInstance<Problem>())

    private companion object {
        val problemsSerializer = ListSerializer(Problem.Companion.serializer())
    }
}

/** The capture in [status], with the given sending fields changed and the others kept. */
fun CaptureEntity.with(
    status: String,
    sentAt: Long? = this.sentAt,
    attempts: Int = this.attempts,
    lastError: String? = this.lastError,
    result: String? = this.result,
    serverId: String? = this.serverId,
    serverStatus: String? = this.serverStatus,
    statusLabel: String? = this.statusLabel,
    reason: String? = this.reason,
    errors: String = this.errors,
    warnings: String = this.warnings,
) = CaptureEntity(
    captureId, instanceId, formId, formVersion, formTitle, formFolder, calendar, userId, unitId, unitName, status,
    instanceXml, noData, data, capturedAt, createdAt, System.currentTimeMillis(), queuedAt, sentAt, attempts,
    lastError, result, serverId, serverStatus, statusLabel, reason, errors, warnings, correctedBy,
)
