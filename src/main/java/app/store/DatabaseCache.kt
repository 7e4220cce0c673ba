package app.store

import kotlinx.coroutines.flow.Flow

/** The forms table; DatabaseCache_Impl runs it. */
interface DatabaseCache {
    suspend fun getAllAsync(): List<FormEntity>

    /** The available forms, by title. */
    fun observeAll(): Flow<List<FormEntity>>

    suspend fun get(formId: String): FormEntity?

    suspend fun upsertAsync(form: FormEntity)

    /** Runs [sql] once with [args] bound as text, in order. */
    suspend fun executeUpdateAsync(sql: String, vararg args: String)
}
