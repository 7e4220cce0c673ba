/*
 * Supplies the app's Room database and its three DAOs to Hilt's application-wide graph. The
 * database is built once from the application context with migrations registered, so older on-disk
 * versions are upgraded instead of failing to open. Each DAO provider asks that shared database
 * for its accessor.
 */
package org.lordalix.mobile_app.di

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import org.lordalix.mobile_app.data.LordalixDatabase
import org.lordalix.mobile_app.data.MIGRATION_13_14
import org.lordalix.mobile_app.data.MIGRATION_14_15
import org.lordalix.mobile_app.data.dao.AnswerDao
import org.lordalix.mobile_app.data.dao.FormDao
import org.lordalix.mobile_app.data.dao.QuestionDao

@Suppress("unused")
@Module
@InstallIn(SingletonComponent::class)
object DaoProvider {
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): LordalixDatabase {
        // Upgrades can start only from version 13 and go through these two steps. Room refuses to
        // open a file that needs any other migration path.
        return Room.databaseBuilder(
            context,
            LordalixDatabase::class.java, "lordalix_views.db"
        ).addMigrations(
            MIGRATION_13_14,
            MIGRATION_14_15
        ).build()
    }

    @Provides
    fun provideQuestionDao(database: LordalixDatabase): QuestionDao {
        return database.questionDao()
    }

    @Provides
    fun provideFormDao(database: LordalixDatabase): FormDao {
        return database.formDao()
    }

    @Provides
    fun provideAnswerDao(database: LordalixDatabase): AnswerDao {
        return database.answerDao()
    }
}
