/*
 * Room access to the question table, where questions belong to a form through code_form and are
 * ordered within it by the numeric orden field.
 */
package org.lordalix.mobile_app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.lordalix.mobile_app.data.model.entity.Question

@Dao
interface QuestionDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun upsertAll(questions: List<Question>)

  /**
   * Groups questions by form, then by position within each form.
   */
  @Query("SELECT * FROM question ORDER BY code_form, orden")
  suspend fun getAll(): List<Question>

  @Query("DELETE FROM question")
  suspend fun clearAllQuestions()

  @Query("SELECT * FROM question WHERE id = :id")
  suspend fun getById(id: Int): Question?

  @Query("SELECT * FROM question WHERE code_form = :codeForm ORDER BY orden")
  suspend fun getByForm(codeForm: String): List<Question>

  /**
   * Matches orden exactly as a Double, and returns the first row only if several share it.
   */
  @Query("SELECT * FROM question WHERE code_form = :codeForm AND orden = :orden LIMIT 1")
  suspend fun getByOrder(codeForm: String, orden: Double): Question?

  // Obtener la primera pregunta del formulario
  @Query("SELECT * FROM question WHERE code_form = :codeForm ORDER BY orden LIMIT 1")
  suspend fun getFirstByForm(codeForm: String): Question?
}
