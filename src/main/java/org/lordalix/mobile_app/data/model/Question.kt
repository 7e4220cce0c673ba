package org.lordalix.mobile_app.data.model

/**
 * Representa una pregunta en el cuestionario dinámico.
 */
data class Question(
    val id: Int,
    val code_form: String,
    val orden: Double,
    val title_question: String,
    val type_result: Int,
    val result_question: String,
    val next_question: String?,
    val result_min: String?,
    val result_max: String?,
    val next_min: Double?,
    val next_max: Double?,
    val lmbd0: String?,
    val q_lmbd0: Int?,
    val lmbd1: String?,
    val q_lmbd1: Int?
)
