/*
 * Serves a filled form's question-answer rows as LiveData, and deletes that filled form together
 * with its answers off the main thread.
 */
package org.lordalix.mobile_app.data.dto

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.lordalix.mobile_app.data.dao.AnswerDao
import org.lordalix.mobile_app.data.dao.FormDao

/**
 * ViewModel para administrar preguntas y respuestas.
 */
@HiltViewModel
class QuestionAnswerViewModel @Inject constructor(
    private val answerDao: AnswerDao,
    private val formDao: FormDao
) : ViewModel() {

    fun getAnswerWithQuestions(filledFormId: Int): LiveData<List<QuestionAnswer>> {
        return answerDao.getByFilledFormLive(filledFormId)
    }

    /**
     * Deletes the answers first and then the form, both on the IO dispatcher; returns true once
     * both finish, and false if either call throws, including a failure after the answers are
     * already gone.
     */
    suspend fun deleteFormWithAnswers(filledFormId: Int): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                answerDao.deleteByFilledFormId(filledFormId)
                formDao.delete(filledFormId)
            }
            true
        } catch (e: Exception) {
            false
        }
    }
}
