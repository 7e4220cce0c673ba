/*
 * Room access to form definitions and to filled forms with their answers. Form lists are replaced
 * in bulk with upsertAll and clearAllForms. Filled forms are written by saveCompleteForm, which
 * keeps a filled form and its answer set consistent in one transaction. The read queries return
 * rejected forms, and flag the ones referenced from lambda_a through an EXISTS subquery. The
 * cleanup methods, such as deleteOrphanedFilledForms, act on the relation between filled_form and
 * answer.
 */
package org.lordalix.mobile_app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import org.lordalix.mobile_app.data.model.FormStatus
import org.lordalix.mobile_app.data.model.entity.Answer
import org.lordalix.mobile_app.data.model.entity.FilledForm
import org.lordalix.mobile_app.data.model.entity.Form

@Dao
interface FormDao {

  @Query("SELECT * FROM form")
  suspend fun getAll(): List<Form>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun upsertAll(forms: List<Form>)

  @Query("DELETE FROM form")
  suspend fun clearAllForms()

  /**
   * isLB is filled from an EXISTS subquery, so it is always 0 or 1.
   */
  data class FilledFormWithType(
      val id: Int,
      val code_form: String,
      val date: Long,
      val status: FormStatus,
      val localSavedAt: Long,
      val lastSendAttemptAt: Long?,
      val createdAt: Long,
      val isLB: Int // 0 = normal, 1 = con registro en lambda_a
  )

  /**
   * Returns the rowid of the inserted row, which saveCompleteForm uses as the new form id.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertFilledForm(filledForm: FilledForm): Long

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun upsertAnswer(answer: Answer)

  @Query("SELECT * FROM filled_form WHERE code_form = :codeForm ORDER BY date DESC")
  suspend fun getFilledForms(codeForm: String): List<FilledForm>

  @Query("SELECT * FROM filled_form WHERE code_form = :codeForm ORDER BY date DESC")
  fun getFilledFormsLive(codeForm: String): LiveData<List<FilledForm>>

  /**
   * Uses an insert with REPLACE, so the row with the same primary key is overwritten whole, and a
   * missing one is created.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun updateFilledForm(filledForm: FilledForm)

  @Query("DELETE FROM filled_form WHERE id = :filledFormId")
  suspend fun delete(filledFormId: Int): Int

  /**
   * Only forms whose code starts with CSC, sorted by code.
   */
  @Query("SELECT * FROM form WHERE code_form LIKE 'CSC%' OR code_form LIKE 'CSC2%' ORDER BY code_form")
  suspend fun getSavedForms(): List<Form>


  /**
   * All steps run in one transaction, so a failure keeps the previous answers. An id of 0 means a
   * new row, and its generated rowid becomes each answer's filled_form_id.
   */
  @Transaction
  suspend fun saveCompleteForm(filledForm: FilledForm, answers: List<Answer>): Long {
    val formId = if (filledForm.id == 0) {
      insertFilledForm(filledForm)
    } else {
      updateFilledForm(filledForm)
      // Old answers are cleared first, because REPLACE only overwrites matching keys and answers
      // dropped from the new list would otherwise remain.
      deleteAnswersByFilledFormId(filledForm.id)
      filledForm.id.toLong()
    }

    answers.forEach { answer ->
      val answerWithFormId = answer.copy(filled_form_id = formId.toInt())
      upsertAnswer(answerWithFormId)
    }

    return formId
  }

  @Query("DELETE FROM answer WHERE filledFormId = :filledFormId")
  suspend fun deleteAnswersByFilledFormId(filledFormId: Int): Int

  @Query("""
    DELETE FROM filled_form 
    WHERE id NOT IN (
        SELECT DISTINCT filledFormId FROM answer 
        WHERE filledFormId IS NOT NULL
    )""")
  /**
   * The IS NOT NULL filter matters because NOT IN against a list holding NULL matches no row; any
   * filled form saved with an empty answer list is deleted here.
   */
  suspend fun deleteOrphanedFilledForms(): Int

  @Query("""
SELECT * FROM filled_form WHERE id = :filledFormId LIMIT 1""")
  suspend fun getFilledFormById(filledFormId: Int): FilledForm?

  @Query("SELECT *,EXISTS(SELECT 1 FROM lambda_a WHERE id_form = f.id) as isLB FROM filled_form f WHERE status = :rejected ORDER BY localSavedAt DESC")
  suspend fun getFilledFormsWithType(rejected: FormStatus = FormStatus.RECHAZADO): List<FilledFormWithType>

  @Query("""
    SELECT 
    id, 
    code_form, 
    date, 
    (SELECT EXISTS(SELECT * FROM lambda_a WHERE filled_form.id = lambda_a.id_form LIMIT 1)) as isLB 
    FROM filled_form WHERE status= :rejected ORDER BY localSavedAt DESC
""")
  /**
   * Lists forms with the given status, RECHAZADO by default, newest local save first, selecting
   * only id, code_form, date and an isLB flag from lambda_a.
   */
  suspend fun getFilledFormsList(rejected: FormStatus = FormStatus.RECHAZADO): List<FilledForm>
}
