package app.store

import kotlinx.coroutines.flow.Flow

/** The values table of stored settings, one text per key; ValueStore_Impl runs it. */
interface ValueStore {
    suspend fun get(key: String): String?

    /** Follows the value of [key]. */
    fun section(key: String): Flow<String?>

    /** Writes the value, replacing the one stored under its key. */
    suspend fun insert(value: ValueEntity)

    suspend fun delete(key: String)

    suspend fun put(key: String, value: String) = insert(ValueEntity(key, value))

    suspend fun set(key: String, value: String) = put(key, value)

    suspend fun getString(key: String): String? = get(key)

    suspend fun putString(key: String, value: String) = put(key, value)
}
