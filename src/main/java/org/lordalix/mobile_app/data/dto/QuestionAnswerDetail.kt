/*
 * Repeats the QuestionAnswer fields and adds an id, result string and type, nullable lmbd and
 * q_lmbd pairs, and optional min and max results.
 */
package org.lordalix.mobile_app.data.dto

data class QuestionAnswerDetail(
    val id: Int,
    val code_form : String,
    val orden: Double,
    val title_question: String,
    val value: String?,
    val date: Long,
    val result_question: String,
    val type_result: Int,
    val lmbd0: String?,
    val q_lmbd0: Int?,
    val lmbd1: String?,
    val q_lmbd1: Int?,
    val result_min: String?,
    val result_max: String?
)
