/*
 * Plain holder for one question's fields; toQuestion turns it into the Question entity and
 * supplies the form code this class lacks.
 */
package org.lordalix.mobile_app.data.dto

data class QuestionResponse(
    val id: Int,
    val orden: Double,
    val title_question: String,
    val type_result: Int,
    val result_question: String,
    val next_question: String,
    val result_min: String?,
    val result_max: String?,
    val next_min: Double?,
    val next_max: Double?,
    val lmbd0: String,
    val q_lmbd0: Int,
    val lmbd1: String,
    val q_lmbd1: Int,
    val lmbd2: String,
    val q_lmbd2: Int,
)
