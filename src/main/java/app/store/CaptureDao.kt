package app.store

import kotlinx.coroutines.flow.Flow

/**
 * The captures table; CaptureDao_Impl runs it. [insert] writes a new capture or replaces the one
 * with its id.
 */
interface CaptureDao {
    suspend fun insert(capture: CaptureEntity)

    suspend fun findByKey(id: String): CaptureEntity?

    fun observeById(id: String): Flow<CaptureEntity?>

    suspend fun findByInstanceId(instanceId: String): CaptureEntity?

    /** The capture whose correction is [correctionId]. */
    suspend fun findCorrectedBy(correctionId: String): CaptureEntity?

    suspend fun countById(id: String): Int

    /** Deletes a draft or queued capture; returns the number of rows deleted. */
    suspend fun delete(id: String): Int

    /** The queued and sending captures of [userId], in queue order. */
    suspend fun pendingFor(userId: String): List<CaptureEntity>

    /** Captures not yet accepted by the server, corrected ones left out. */
    suspend fun countPending(): Int

    /** Puts back in the queue the captures left in "sending". */
    suspend fun requeueSending()

    /** The form folders that unsent or rejected captures still use. */
    suspend fun getCapturedFoldersAsync(): List<String>

    fun observeAll(): Flow<List<CaptureEntity>>
}
