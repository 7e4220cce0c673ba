package app.sync2

import app.api.ApiClient
import app.api.ApiException
import app.api.PersonRecordDto
import app.api.ToConfirm
import app.store.RecordEntity
import app.store.RecordStore
import app.store.ToConfirmEntity
import app.store.ValueStore
import java.time.Instant

/**
 * Re-reads the records and to_confirm caches from the API into local storage.
 * Each cache is read from the time of its last sync, which is stored in
 * [ValueStore] under its own key.
 */
class SyncRepository(private val people: RecordStore, private val values: ValueStore) {
    // Source of the sync timestamps.
    private val clock: () -> Instant = { Instant.now() }

    // Runs the call, substituting `fallback` when the API answers 404.
    private suspend fun <A> callIgnoringNotFound(fallback: A, call: suspend () -> A): A = try {
        call()
    } catch (err: ApiException) {
        if (err.statusCode == 404) fallback else throw err
    }

    /** Rebuilds the records cache, incrementally from the stored sync time
     *  when there is one and the records table is not empty, in full
     *  otherwise. Returns the number of records fetched. */
    suspend fun syncRecords(client: ApiClient): Int {
        val cached = values.get("records_synced_at")
        // An empty records table is always re-read in full.
        val hasRecords = cached != null && people.countRecords() > 0
        // hasRecords implies cached is non-null, so since is either a stored time or null.
        val since = if (hasRecords) cached else null
        val syncedAt = clock()
        // A 404 yields an empty list, and the sync time is still stored afterwards, so the next
        // call reads from this sync's time.
        val recs = callIgnoringNotFound<List<PersonRecordDto>>(emptyList()) { client.getRecords(since) }
        people.replaceRecords(recs.map { r -> RecordEntity(r.person.id, r.unit, ApiClient.json.encodeToString(PersonRecordDto.Companion.serializer(), r), r.updatedAt) })
        people.deletePendingUnions()
        // The sync time is taken before the fetch, so nothing changed meanwhile is skipped next time.
        values.put("records_synced_at", syncedAt.toString())
        return recs.size
    }

    /** Re-reads the to_confirm cache; returns the fetched entries whose ids
     *  were not stored before this sync. */
    suspend fun confirmSynced(client: ApiClient): List<ToConfirm> {
        val since = values.get("to_confirm_synced_at")
        val syncedAt = clock()
        val tcs = callIgnoringNotFound<List<ToConfirm>>(emptyList()) { client.getToConfirm(since) }
        // Read before the upsert below, so entries stored by this sync are not counted as known;
        // reading it afterwards would treat this sync's own new entries as already stored.
        val known = people.toConfirmIds().toSet()
        // Entries still to confirm are stored; all others are deleted by id.
        val (upserts, tombstones) = tcs.partition { it.status == "to_confirm" }
        people.replaceToConfirm(upserts.map { t -> ToConfirmEntity(t.id, t.person, t.unit, ApiClient.json.encodeToString(ToConfirm.Companion.serializer(), t)) })
        people.deleteToConfirm(tombstones.map { tx -> tx.id })
        values.put("to_confirm_synced_at", syncedAt.toString())
        // Entries with any status other than "to_confirm" are never returned, even when their id
        // is new.
        return upserts.filter { t -> t.id !in known }
    }
}
