/*
 * Downloads the cycle list from the "cycles" request, re-encodes it with SyncManager's serializer
 * and stores the JSON text under "cycles" in the manager's store.
 */
package app.sync2

import app.api.ApiClient
import app.api.Cycle
import kotlinx.serialization.builtins.ListSerializer

/**
 * Descarga los ciclos y los guarda en el almacén local.
 */
class CycleSyncStep(
    private val manager: SyncManager,
    private val api: ApiClient
) {
    suspend operator fun invoke() {
        // If sendRequest throws, put is never reached, so the stored value stays as it was.
        manager.store.put(
            "cycles",
            ApiClient.json.encodeToString(
                SyncManager.cyclesSerializer,
                api.sendRequest("cycles",
                    ListSerializer(Cycle.Companion.serializer()))
            )
        )
    }
}
