package app.sync2

import app.api.ApiClient

/**
 * Tarea de sincronización que delega en [SyncRepository] según [kind].
 */
class NoticeTask(
    private val repository: SyncRepository,
    private val api: ApiClient,
    private val kind: Kind
) {
    enum class Kind { RECORDS, STATUSES }

    /**
     * This when must cover every Kind, so adding one requires a branch here.
     */
    suspend operator fun invoke() = when (kind) {
        Kind.STATUSES -> repository.confirmSynced(api)
        Kind.RECORDS -> repository.syncRecords(api)
    }
}
