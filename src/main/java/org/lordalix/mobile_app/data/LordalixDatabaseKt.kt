/*
 * Schema migrations for the filled_form table, kept as top-level values.
 */
@file:JvmName("LordalixDatabaseKt")

package org.lordalix.mobile_app.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_13_14 = object : Migration(13, 14) {
  override fun migrate(database: SupportSQLiteDatabase) {
    // NOT NULL columns need defaults so existing rows get values, so old rows become 'INCOMPLETO'
    // with timestamps of 0.
    database.execSQL("ALTER TABLE filled_form ADD COLUMN status TEXT NOT NULL DEFAULT 'INCOMPLETO'")
    database.execSQL("ALTER TABLE filled_form ADD COLUMN localSavedAt INTEGER NOT NULL DEFAULT 0")
    database.execSQL("ALTER TABLE filled_form ADD COLUMN lastSendAttemptAt INTEGER")
    database.execSQL("ALTER TABLE filled_form ADD COLUMN createdAt INTEGER NOT NULL DEFAULT 0")
  }
}

/**
 * Has no SQL, so it only lets Room move the version from 14 to 15.
 */
val MIGRATION_14_15 = object : Migration(14, 15){
  override fun migrate(database: SupportSQLiteDatabase) {
    // Sin cambios de esquema
  }
}
