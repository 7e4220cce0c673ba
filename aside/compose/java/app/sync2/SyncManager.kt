package app.sync2

import app.api.ApiClient
import app.api.ApiException
import app.api.Cycle
import app.api.TransportException
import app.api.User
import app.auth.AuthStore
import app.data.RecordRepository
import app.data.RemoteState
import app.knowledge.KnowledgeResolver
import app.model.toModel
import app.store.ValueStore
import java.time.Instant
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer

/** Orchestrates the full sync cycle:
 *
 *  1. `/me` is fetched and stored
 *  2. Forms, groups and cycles are synced
 *  3. Pending measurements and records are handled
 *  4. Upload status and notices are fetched
 *
 *  Step errors are collected; `last_sync` is
 *  stamped only when no step failed. */
class SyncManager(
    private val auth: AuthStore,
    private val resolver: KnowledgeResolver,
    private val remoteState: RemoteState,
    private val forms: FormsSyncOrchestrator,
    private val cycles: CycleRepository,
    private val visits: AuthStore,
    private val records: RecordRepository,
    private val notices: NoticesRepository?,
    private val values: ValueStore,
    private val uploader: FormRecordUploader?,
) {
    private val clock: () -> Instant = { Instant.now() }
    /**
     * Serializes runFullSync and uploadPending. Mutex is not reentrant, so calling either from
     * inside the other would suspend forever.
     */
    private val mutex = Mutex()

    companion object {
        @JvmField
        val profileSerializer =
            ListSerializer(Cycle.serializer())
    }

    /** Full sync cycle. Executed under a mutex. */
    suspend fun runFullSync() = mutex.withLock {
        val token = auth.loggedIn.value ?: return@withLock SyncSignedOut
        val api = try {
            resolver.get(token.username)
        } catch (e: IllegalArgumentException) {
            auth.logout()
            null
        } ?: return@withLock SyncSignedOut
        val syncErrors = mutableListOf<String>()
        remoteState.refresh(api)

        try {
            val user = api.me()
            auth.updateUser(user)
            values.put("me", ApiClient.json.encodeToString(User.serializer(), user))
        } catch (e: TransportException) {
            // No signal on /me ends the whole sync. Later steps are not attempted and last_sync is
            // not stamped.
            return@withLock SyncNoSignal
        } catch (e: ApiException) {
            // unauthorized: stop without running the remaining steps
            if (e.statusCode == 401) return@withLock SyncSignedOut
            // Other API errors are recorded, and the sync continues with the remaining steps.
            syncErrors.add("Perfil: ${e.detail}")
        }

        val syncedForms = safeStep(syncErrors, "Formularios") {
            forms.syncForms(api)
        }
        safeStep(syncErrors, "Familias y grupos") {
            forms.deleteStaleGroups(api)
        }

        safeStep(syncErrors, "Ciclos") {
            cycles.syncCycles(api)
        }

        if (uploader != null) {
            val pending = safeStep(syncErrors, "Mediciones por confirmar") {
                uploader.pendingMeasurements(api)
            }
            // A null here means the step failed, so the previous pending list is left unchanged.
            if (pending != null && notices != null) {
                notices.updatePendingMeasurements(pending.map { it.toModel() })
            }
            safeStep(syncErrors, "Fichas") {
                uploader.uploadPendingRecords(api)
            }
        }

        // Not wrapped in safeStep, so its exceptions leave runFullSync and no later step runs.
        val status = visits.syncVisits(api, token.account.id)
        safeStep(syncErrors, "Estado de los envíos") {
            records.syncUploadStatus(api)
        }

        if (notices != null) {
            safeStep(syncErrors, "Avisos") {
                // syncedForms is null when the forms step failed.
                notices.fetchNotices(api, syncedForms)
            }
        }

        if (syncErrors.isEmpty()) {
            values.put(
                "last_sync",
                clock().toString(),
            )
        }
        SyncCompleted(status, syncErrors)
    }

    suspend fun uploadPending() = mutex.withLock {
        val token = auth.loggedIn.value ?: return@withLock null
        val api = try {
            resolver.get(token.username)
        } catch (e: IllegalArgumentException) {
            auth.logout()
            null
        } ?: return@withLock null
        remoteState.refresh(api)
        val status = visits.syncVisits(api, token.account.id)
        // The status was computed before the upload, so any upload failure leaves it unchanged.
        try {
            records.uploadPendingRecords(api)
        } catch (e: Exception) {
            // upload failures don't affect the returned status
        }
        status
    }

    /**
     * Returns null only for transport or API failures, after recording them. Any other exception
     * propagates. A blank detail falls back to the code, e.g. "Fichas: error 500".
     */
    suspend fun <T> safeStep(
        errors: MutableList<String>,
        area: String,
        step: suspend () -> T,
    ): T? {
        try {
            return step()
        } catch (e: TransportException) {
            errors.add("$area: sin señal")
        } catch (e: ApiException) {
            val detail = e.detail
            errors.add("$area: ${if (detail.isBlank()) "error ${e.statusCode}" else detail}")
        }
        return null
    }
}
