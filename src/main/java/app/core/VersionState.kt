package app.core

import app.api.ApiClient
import app.api.ApiException
import app.api.AppVersion
import app.api.TransportException
import app.store.ValueStore
import app.sync2.NoUpdate
import app.sync2.SyncStatus
import app.sync2.UpdateAvailable
import app.sync2.VersionBlocked
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * What the server says of this app's version, kept under "app_version": null until known, then
 * [VersionBlocked] when an update is required, [UpdateAvailable] while a newer release is not yet
 * seen, else [NoUpdate].
 */
class VersionState(private val values: ValueStore) {
    private val mutableState = MutableStateFlow<SyncStatus?>(null)
    val state: StateFlow<SyncStatus?> = mutableState.asStateFlow()

    fun publish(version: AppVersion) {
        val latest = version.latest
        mutableState.value = when {
            version.updateRequired -> VersionBlocked(latest)
            version.updateAvailable && latest != null -> UpdateAvailable(latest)
            else -> NoUpdate
        }
    }

    /** A failed check keeps the last published state. */
    suspend fun refresh(client: ApiClient) {
        try {
            val version = client.fetchVersion()
            values.put(KEY, ApiClient.json.encodeToString(AppVersion.Companion.serializer(), version))
            publish(version)
        } catch (e: ApiException) {
        } catch (e: TransportException) {
        }
    }

    /** Publishes the kept version again; nothing when none is kept. */
    suspend fun restore() {
        val stored = values.get(KEY) ?: return
        publish(ApiClient.json.decodeFromString(AppVersion.Companion.serializer(), stored))
    }

    /** The update notice was seen: it is not shown again until the next check. A required update stays. */
    suspend fun markSeen() {
        val stored = values.get(KEY) ?: return
        val version = ApiClient.json.decodeFromString(AppVersion.Companion.serializer(), stored)
        val seen = AppVersion(version.latest, version.minimumVersionCode, false, version.updateRequired)
        values.put(KEY, ApiClient.json.encodeToString(AppVersion.Companion.serializer(), seen))
        publish(seen)
    }

    private companion object {
        const val KEY = "app_version"
    }
}
