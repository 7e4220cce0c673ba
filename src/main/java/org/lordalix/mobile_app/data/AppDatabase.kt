package org.lordalix.mobile_app.data

import androidx.room.RoomDatabase
import app.store.CaptureDao
import app.store.DatabaseCache
import app.store.MergedUnitDao
import app.store.RecordStore
import app.store.ValueStore

/**
 * The Compose version's database, "lordalix.db" (version 1): forms, units, merged_units, captures,
 * values, records and to_confirm. AppDatabase_Impl creates and checks the schema (SchemaCallback).
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun formDao(): DatabaseCache

    abstract fun unitDao(): MergedUnitDao

    abstract fun captureDao(): CaptureDao

    abstract fun valueStore(): ValueStore

    abstract fun recordStore(): RecordStore
}
