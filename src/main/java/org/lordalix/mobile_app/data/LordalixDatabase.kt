/*
 * Room database over four entity tables, with FormStatus columns stored through Converters, and
 * one DAO per area: answers, forms and filled forms, and questions.
 */
package org.lordalix.mobile_app.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import org.lordalix.mobile_app.data.dao.AnswerDao
import org.lordalix.mobile_app.data.dao.FormDao
import org.lordalix.mobile_app.data.dao.QuestionDao
import org.lordalix.mobile_app.data.model.entity.Answer
import org.lordalix.mobile_app.data.model.entity.FilledForm
import org.lordalix.mobile_app.data.model.entity.Form

@Database(
    entities = [
      FilledForm::class,
      Answer::class,
      Form::class,
      org.lordalix.mobile_app.data.model.entity.Question::class
    ],
    version = 15,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class LordalixDatabase : RoomDatabase() {

  /**
   * Runs the statement straight on the writable database, bypassing the DAOs and Room's
   * compile-time query checks.
   */
  fun executeRawSql(sql: String) {
    openHelper.writableDatabase.execSQL(sql)
  }
  abstract fun answerDao(): AnswerDao
  abstract fun formDao(): FormDao
  abstract fun questionDao(): QuestionDao
}
