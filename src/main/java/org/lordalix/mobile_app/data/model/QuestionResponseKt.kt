@file:JvmName("QuestionResponseKt")

package org.lordalix.mobile_app.data.model

/**
 * Extensión que convierte una respuesta de la API (sin `code_form`)
 * en una entidad `Question`, incluyendo el `code_form` provisto externamente.
 */
fun QuestionResponse.toQuestion(codeForm: String): Question {
    // code_form comes only from the caller; all other fields are copied unchanged, so
    // next_question, lmbd0, q_lmbd0, lmbd1 and q_lmbd1 are never null here.
    return Question(
        id = this.id,
        code_form = codeForm, // ⚠️ Se define externamente
        orden = this.orden,
        title_question = this.title_question,
        type_result = this.type_result,
        result_question = this.result_question,
        next_question = this.next_question,
        result_min = this.result_min,
        result_max = this.result_max,
        next_min = this.next_min,
        next_max = this.next_max,
        lmbd0 = this.lmbd0,
        q_lmbd0 = this.q_lmbd0,
        lmbd1 = this.lmbd1,
        q_lmbd1 = this.q_lmbd1
    )
}
