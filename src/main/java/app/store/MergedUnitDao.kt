package app.store

import kotlinx.coroutines.flow.Flow

/** The units and merged_units tables; MergedUnitDao_Impl runs them. */
interface MergedUnitDao {
    suspend fun count(): Int

    suspend fun upsert(units: List<UnitEntity>)

    suspend fun deleteAll(ids: List<String>)

    suspend fun upsertMerged(merged: List<MergedUnitEntity>)

    /** The unit that [fromId] was merged into, or null. */
    suspend fun nextPage(fromId: String): String?

    suspend fun get(id: String): UnitEntity?

    /** Units by community name, then name. */
    fun observeAll(): Flow<List<UnitEntity>>
}
