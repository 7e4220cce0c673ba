package app.sync2

import app.api.ApiClient
import app.api.ApiException
import app.api.Cycle
import app.api.TransportException
import app.api.User
import app.core.RecordQueries
import app.core.VersionState
import app.runner.SyncRunner
import app.state.SessionStore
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
    private val session: SessionStore,
    private val clientFor: (String) -> ApiClient,
    private val versionState: VersionState,
    val forms: FormStore,
    private val units: UnitSync,
    private val sender: SyncRunner,
    val statuses: RecordQueries,
    private val notices: NoticesRepository?,
    val store: ValueStore,
    val records: SyncRepository?,
) {
    private val clock: () -> Instant = { Instant.now() }
    /**
     * Serializes runFullSync and uploadPending. Mutex is not reentrant, so calling either from
     * inside the other would suspend forever.
     */
    private val mutex = Mutex()

    companion object {
        @JvmField
        val cyclesSerializer =
            ListSerializer(Cycle.Companion.serializer())
    }

    /** Full sync cycle. Executed under a mutex. */
    suspend fun runFullSync(): SyncOutcome = mutex.withLock {
        val token = session.current.value ?: return@withLock SyncSignedOut
        val api = try {
            clientFor(token.server)
        } catch (e: IllegalArgumentException) {
            session.clear()
            null
        } ?: return@withLock SyncSignedOut
        val syncErrors = mutableListOf<String>()
        versionState.refresh(api)

        try {
            val user = api.me()
            session.updateUser(user)
            store.put("me", ApiClient.json.encodeToString(User.Companion.serializer(), user))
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
            units.sync(api)
        }

        safeStep(syncErrors, "Ciclos") {
            CycleSyncStep(this, api)()
        }

        if (records != null) {
            val pending = safeStep(syncErrors, "Mediciones por confirmar") {
                records.confirmSynced(api)
            }
            // A null here means the step failed, so the previous pending list is left unchanged.
            if (pending != null && notices != null) {
                notices.updatePendingMeasurements(pending.map { it.toModel() })
            }
            safeStep(syncErrors, "Fichas") {
                records.syncRecords(api)
            }
        }

        // Not wrapped in safeStep, so its exceptions leave runFullSync and no later step runs; a
        // 401 has signed the phone out.
        val status = signedIn { sender.runSync(api, token.user.id) } ?: return@withLock SyncSignedOut
        safeStep(syncErrors, "Estado de los envíos") {
            statuses.syncAcks(api)
        }

        if (notices != null) {
            safeStep(syncErrors, "Avisos") {
                // syncedForms is null when the forms step failed.
                notices.fetchNotices(api, syncedForms)
            }
        }

        if (syncErrors.isEmpty()) {
            store.put(
                "last_sync",
                clock().toString(),
            )
        }
        SyncCompleted(status, syncErrors)
    }

    /** Sends the queued captures; null when signed out. */
    suspend fun uploadPending(): Pair<Int, Int>? = mutex.withLock {
        val token = session.current.value ?: return@withLock null
        val api = try {
            clientFor(token.server)
        } catch (e: IllegalArgumentException) {
            session.clear()
            null
        } ?: return@withLock null
        versionState.refresh(api)
        val status = signedIn { sender.runSync(api, token.user.id) } ?: return@withLock null
        // The status was computed before the upload, so any upload failure leaves it unchanged.
        try {
            records?.syncRecords(api)
        } catch (e: Exception) {
            // upload failures don't affect the returned status
        }
        status
    }

    /** The step's result; null when the server answered 401, which has cleared the session. */
    private suspend fun <T> signedIn(step: suspend () -> T): T? = try {
        step()
    } catch (e: ApiException) {
        if (e.statusCode != 401) throw e
        null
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
