package app.sync2

import app.api.ApiClient

/**
 * Paso de sincronización que delega en un componente de [SyncManager] según [kind].
 */
class NoticeSyncStep(
    private val manager: SyncManager,
    private val api: ApiClient,
    private val kind: Kind,
) {
    enum class Kind { RECORDS, STATUSES, FORMS }

    /**
     * This when is an expression and must cover every Kind, so a new Kind needs its own branch
     * here.
     */
    suspend operator fun invoke() = when (kind) {
        Kind.RECORDS -> manager.records?.syncRecords(api)
        Kind.STATUSES -> manager.statuses.syncAcks(api)
        Kind.FORMS -> manager.forms.syncForms(api)
    }
}
