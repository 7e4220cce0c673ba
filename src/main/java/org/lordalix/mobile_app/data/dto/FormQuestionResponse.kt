/*
 * Pairs a status flag and message with a list of QuestionResponse items.
 */
package org.lordalix.mobile_app.data.dto

data class FormQuestionResponse(val status: Boolean, val msg: String, val data: List<QuestionResponse>)
