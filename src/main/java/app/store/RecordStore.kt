package app.store

import kotlinx.coroutines.flow.Flow

/** The records and to_confirm tables; RecordStore_Impl runs them. */
interface RecordStore {
    suspend fun countRecords(): Int

    suspend fun replaceRecords(records: List<RecordEntity>)

    /** Deletes the records of units that are no longer stored; returns how many. */
    suspend fun deletePendingUnions(): Int

    suspend fun toConfirmIds(): List<String>

    suspend fun replaceToConfirm(rows: List<ToConfirmEntity>)

    suspend fun deleteToConfirm(ids: List<String>)

    fun observe(personId: String): Flow<RecordEntity?>

    fun observeToConfirm(): Flow<List<ToConfirmEntity>>
}
