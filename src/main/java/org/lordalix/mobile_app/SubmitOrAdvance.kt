/*
 * Handles the form's action button. On the final step it validates the form, saves it locally with
 * a status that depends on connectivity and, when online, sends all answers to the server. It then
 * records ENVIADO_EXITOSAMENTE or ERROR depending on the result. On any other step it validates,
 * saves the form as INCOMPLETO and evaluates up to three branch expressions on the last question
 * to choose what is built next, then regenerates the UI. Both paths read and update the activity's
 * shared answers, questions, binding and isSubmitting.
 */
package org.lordalix.mobile_app

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.lordalix.mobile_app.data.model.entity.Question

suspend fun FormInActivity.submitOrAdvance(
    isFinalStep: Boolean,
    lastQuestion: Question?,
    formCode: String
) {
    if (isFinalStep && lastQuestion != null) {
        if (!validateForm()) {
            return
        }
        // Disables the button and shows the overlay while the request runs. These are restored
        // below only on the error paths, because the success and offline paths return after
        // finish().
        isSubmitting = true
        binding.btnAction.isEnabled = false
        binding.btnAction.text = "Enviando..."
        binding.progressOverlay.visibility = View.VISIBLE

        val isOnline = org.lordalix.mobile_app.network.NetworkManager.getInstance(this).hasActiveConnection()
        // Saving before any network work keeps the answers on the device even if the request
        // fails. Offline saves are stored as BORRADOR and the screen closes at once.
        val finalStatus = if (isOnline) org.lordalix.mobile_app.data.model.FormStatus.EN_PROCESO else org.lordalix.mobile_app.data.model.FormStatus.BORRADOR
        saveFormStateLocally(formCode, finalStatus, answers.values.toList())

        if (!isOnline) {
            Toast.makeText(this, "Formulario guardado como Borrador (Sin conexión)", Toast.LENGTH_LONG).show()
            lifecycleScope.launch {
                finish()
            }
            return
        }

        try {
            // Keys are each question's orden. Values are the values of every answer whose
            // question_id matches, so a question with several entries gets a longer list and one
            // with no entries gets an empty list.
            val finalAnswersMap = mutableMapOf<Double, List<Any?>>()
            questions.forEach { q ->
                val valuesForQuestion = answers.values
                    .filter { it.question_id == q.id }
                    .map { it.value }
                finalAnswersMap[q.orden] = valuesForQuestion
            }

            // These three fixed keys sit alongside the question orders. They carry the current
            // local timestamp, the session username and a new random UUID for each submission.
            finalAnswersMap[101.0] = listOf(java.time.LocalDateTime.now().toString())
            finalAnswersMap[102.0] = listOf(org.lordalix.mobile_app.ui.login.SessionManager.getUser()!!.username)
            finalAnswersMap[103.0] = listOf(java.util.UUID.randomUUID().toString())

            val apiService = org.lordalix.mobile_app.utils.getRetrofit().create(org.lordalix.mobile_app.network.AnswerService::class.java)
            
            // Each field is sent as its own request body with the application/json media type. The
            // answers map goes as a single JSON string.
            val usernamePart = org.lordalix.mobile_app.ui.login.SessionManager.getUser()!!.username.toRequestBody("application/json".toMediaTypeOrNull())
            val passwordPart = org.lordalix.mobile_app.ui.login.SessionManager.getUser()!!.password.toRequestBody("application/json".toMediaTypeOrNull())
            val codeFormPart = formCode.toRequestBody("application/json".toMediaTypeOrNull())
            val answersJson = com.google.gson.Gson().toJson(finalAnswersMap)
            val answersPart = answersJson.toRequestBody("application/json".toMediaTypeOrNull())

            val response = apiService.sendAnswers(usernamePart, passwordPart, codeFormPart, answersPart)
            
            // Success needs both an HTTP success code and status true in the body. A missing body
            // or status false falls through to the error branch.
            if (response.isSuccessful && response.body()?.status == true) {
                saveFormStateLocally(formCode, org.lordalix.mobile_app.data.model.FormStatus.ENVIADO_EXITOSAMENTE, answers.values.toList())
                Toast.makeText(this, "Formulario enviado exitosamente", Toast.LENGTH_SHORT).show()

                lifecycleScope.launch {
                    finish()
                }
                return

            } else {
                // Uses the server's msg when present and falls back to the HTTP reason phrase.
                val serverMsg = response.body()?.msg ?: response.message()
                saveFormStateLocally(formCode, org.lordalix.mobile_app.data.model.FormStatus.ERROR, answers.values.toList())
                Toast.makeText(this, "Error del servidor: $serverMsg", Toast.LENGTH_LONG).show()
            }

        } catch (e: Exception) {
            Log.e("FORM_SEND", "Fallo de red: ${e.message}", e)
            saveFormStateLocally(formCode, org.lordalix.mobile_app.data.model.FormStatus.ERROR, answers.values.toList())
            Toast.makeText(this, "Error de conexión. Revisa tu internet.", Toast.LENGTH_LONG).show()
        }

        // Only reached after a server error or an exception, so the button comes back for another
        // attempt.
        isSubmitting = false
        binding.btnAction.isEnabled = true
        binding.btnAction.text = "Enviar"
        binding.progressOverlay.visibility = View.GONE

    } else if (lastQuestion != null) {
        // Validamos la página ANTES de guardar
        if (!validateForm()) {
            return 
        }

        saveFormStateLocally(formCode, org.lordalix.mobile_app.data.model.FormStatus.INCOMPLETO, answers.values.toList())
        Toast.makeText(this, "Formulario guardado", Toast.LENGTH_SHORT).show()

        // Captured before the build calls and passed to generateFormUI as the index to start
        // rendering from.
        val currentIndex = questions.size
        // The evaluator reads these answers when evaluating expressions, so they must be set
        // first.
        org.lordalix.mobile_app.utils.ExpressionEvaluator.setAnswers(answers)
        var skip = false

        // Branches are tried in order 0, 1, 2, and each counts only if both its expression and
        // target id are non-null. The first one that evaluates true builds its target question and
        // stops the rest. For example, if lmbd0 is false and lmbd1 is true, q_lmbd1 is built and
        // lmbd2 is never evaluated.
        if (lastQuestion.lmbd0 != null && lastQuestion.q_lmbd0 != null) {
            skip = org.lordalix.mobile_app.utils.ExpressionEvaluator.evaluateExpression(lastQuestion.lmbd0)
            if (skip) build(lastQuestion.code_form, questionDao.getById(lastQuestion.q_lmbd0!!), lastQuestion.orden)
        }
        if (lastQuestion.lmbd1 != null && lastQuestion.q_lmbd1 != null && !skip) {
            skip = org.lordalix.mobile_app.utils.ExpressionEvaluator.evaluateExpression(lastQuestion.lmbd1)
            if (skip) build(lastQuestion.code_form, questionDao.getById(lastQuestion.q_lmbd1!!), lastQuestion.orden)
        }
        if (lastQuestion.lmbd2 != null && lastQuestion.q_lmbd2 != null && !skip) {
            skip = org.lordalix.mobile_app.utils.ExpressionEvaluator.evaluateExpression(lastQuestion.lmbd2)
            if (skip) build(lastQuestion.code_form, questionDao.getById(lastQuestion.q_lmbd2!!), lastQuestion.orden)
        }

        // No branch matched, so build gets a null question together with the last question's
        // orden.
        if (!skip) {
            build(lastQuestion.code_form, null, lastQuestion.orden)
        }

        generateFormUI(currentIndex)
    }
}
