/*
 * Fetches units changed since the stored sync time, stores active ones, deletes the others, and
 * records gone ids and merge targets. sync reads and writes "units_synced_at" and "units_gone" in
 * the value store. drain walks page cursors from the unit table.
 */
package app.sync2

import app.api.ApiClient
import app.api.Member
import app.api.Person
import app.api.UnitDto
import app.store.MergedUnitDao
import app.store.MergedUnitEntity
import app.store.UnitEntity
import app.store.ValueStore
import java.time.Instant
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

class UnitSync(
  private val units: MergedUnitDao,
  private val values: ValueStore,
) {
  private val clock: () -> Instant = { Instant.now() }

  suspend fun sync(client: ApiClient): SyncResult {
    // A stored sync time only counts while the local table still has rows.
    val since = values.get("units_synced_at")
      ?.takeIf { units.count() > 0 }
    // The time is taken before the request, so units updated while it runs fall after the saved
    // time and are fetched again next sync.
    val now = clock()
    val dtos = client.sendRequest(
      "units",
      ListSerializer(UnitDto.Companion.serializer()),
      "updated_since" to since,
    )
    // Any status other than "active" counts as gone, so merged units are deleted and listed too.
    val (active, gone) = dtos.partition { it.status == "active" }
    val rows = active.map { dto ->
      UnitEntity(
        dto.id,
        dto.name,
        dto.kind,
        dto.cycle,
        dto.community,
        dto.communityName,
        dto.enrollment,
        dto.mainPerson?.let { ApiClient.json.encodeToString(Person.Companion.serializer(), it) },
        ApiClient.json.encodeToString(stateSerializer, dto.members as List<Member>),
        dto.updatedAt,
      )
    }
    units.upsert(rows)
    val goneIds = gone.map { it.id }
    units.deleteAll(goneIds)

    if (gone.isNotEmpty()) {
      // Gone ids build up across syncs; stored [a, b] plus new [b, c] is saved as [a, b, c].
      val existing = values.get("units_gone")
        ?.let { ApiClient.json.decodeFromString(idListSerializer, it) }
        .orEmpty()
      values.set(
        "units_gone",
        ApiClient.json.encodeToString(idListSerializer, (existing + goneIds).distinct()),
      )
    }
    val merged = gone.filter { it.status == "merged" && it.mergedInto != null }
    units.upsertMerged(merged.map { MergedUnitEntity(it.id, it.mergedInto!!) })
    // Written last, so a failure in an earlier step keeps the old time and the next sync asks
    // again.
    values.set("units_synced_at", now.toString())
    // Removed excludes merged ones: 5 gone with 2 merged gives removed 3.
    return SyncResult(active.size, gone.size - merged.size, merged.size)
  }

  // Follows the page chain for at most 10 steps and returns the last cursor reached.
  suspend fun drain(after: String?): String? {
    var cursor = after
    var page = 0
    // A null start cursor returns null without calling nextPage.
    while (page < 10) {
      cursor = units.nextPage(cursor ?: break) ?: break
      page++
    }
    return cursor
  }

  companion object {
    val stateSerializer = ListSerializer(Member.Companion.serializer())
    val idListSerializer = ListSerializer(String.serializer())
  }
}

/** One units sync: the active units stored, the ones removed, the ones merged into another. */
data class SyncResult(val active: Int, val removed: Int, val merged: Int)
