/*
 * Room queries over the answer table, keyed by the filled form id, returning either whole Answer
 * rows or the QuestionAnswer and QuestionAnswerDetail projections. Suspend methods read once, and
 * the LiveData methods emit again whenever the queried tables change. The cleanup deletes return
 * how many rows they removed.
 */
package org.lordalix.mobile_app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import org.lordalix.mobile_app.data.dto.QuestionAnswer
import org.lordalix.mobile_app.data.dto.QuestionAnswerDetail
import org.lordalix.mobile_app.data.model.entity.Answer
import org.lordalix.mobile_app.data.model.entity.FilledForm

@Dao
interface AnswerDao {
  @Query("SELECT * FROM answer")
  suspend fun getAll(): List<Answer>

  @Query("""
    SELECT * FROM answer
    WHERE filledFormId = :filledFormId
    AND questionId = :questionId
    ORDER BY questionId
  """)
  /**
   * Returns one QuestionAnswer for the pair, so it expects at most one matching row.
   */
  suspend fun getByFilledFormAndQuestion(filledFormId: Int,questionId: Int): QuestionAnswer

  @Query("""
    SELECT * FROM answer
    WHERE filledFormId = :filledFormId
    ORDER BY questionId
  """)
  suspend fun getByFilledForm(filledFormId: Int): List<QuestionAnswer>

  @Query("""
select * from answer where filledFormId = :filledFormId
""")
  suspend fun getOnlyAnswerByFilledForm(filledFormId: Int): List<Answer>

  @Query("""
select * from answer where filledFormId = :filledFormId
""")
fun getOnlyAnswerByFilledFormLive(filledFormId: Int):LiveData<List<Answer>>

  /**
   * Fills filledFormId from the parameter rather than the row, casts answerText to TEXT, and sorts
   * by fieldKey rather than questionId.
   */
  @Query("""
    SELECT 
      fieldKey,
      :filledFormId AS filledFormId,
      CAST(answerText AS TEXT) AS answerText,
      answerBool,
      answerCoords,
      answerTime,
      code_lam AS code_lam,
      type_lam AS type_lam
    FROM answer 
    WHERE filledFormId = :filledFormId
    ORDER BY fieldKey
  """)
  suspend fun getByFilledFormWithLambdas(filledFormId: Int): List<QuestionAnswerDetail>

    @Query("""
    DELETE FROM answer 
    WHERE filledFormId = :filledFormId
  """)
    suspend fun deleteByFilledFormId(filledFormId:Int): Int

  @Query("""
    DELETE FROM answer 
    WHERE filledFormId NOT IN (SELECT id FROM filled_form)
  """)
  /**
   * Removes answers whose filled form row no longer exists, for example after FormDao.delete
   * removed the parent.
   */
  suspend fun deleteOrphanedAnswers(): Int

  /**
   * Reads filled_form, not answer, and emits null while no row has that id.
   */
  @Query("SELECT * FROM filled_form WHERE id = :filledFormId LIMIT 1")
  fun getFilledFormByIdLive(filledFormId: Int): LiveData<FilledForm?>


  @Query("""
    SELECT 
      fieldKey,
      :filledFormId AS filledFormId,
      CAST(answerText AS TEXT) AS answerText,
      answerBool,
      answerCoords,
      answerTime,
      code_lam AS code_lam,
      type_lam AS type_lam
    FROM answer 
    WHERE filledFormId = :filledFormId
    ORDER BY fieldKey
  """)
  /**
   * Uses the same projection and ordering as getByFilledFormWithLambdas, but maps it to
   * QuestionAnswer and observes it.
   */
  fun getByFilledFormLive(filledFormId: Int): LiveData<List<QuestionAnswer>>

}
