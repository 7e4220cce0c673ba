/*
 * Ties a form code, question order and title to a nullable value and Long date.
 */
package org.lordalix.mobile_app.data.dto

data class QuestionAnswer(
    val code_form : String,
    val orden: Double,
    val title_question: String,
    val value: String?,
    val date: Long
)
