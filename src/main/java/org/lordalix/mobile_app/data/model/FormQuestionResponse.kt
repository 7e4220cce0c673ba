/*
 * Response payload with a status flag, a message and a list of question responses.
 */
package org.lordalix.mobile_app.data.model

data class FormQuestionResponse(
    val status: Boolean,
    val msg: String,
    val data: List<QuestionResponse>
)
