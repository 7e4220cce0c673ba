/*
 * Builds a Question entity from a QuestionResponse and a given form code.
 */
@file:JvmName("QuestionResponseKt")

package org.lordalix.mobile_app.data.dto

import org.lordalix.mobile_app.data.model.entity.Question

/**
 * Arguments are positional, with codeForm second, so Question's constructor parameters must stay
 * in this order.
 */
fun QuestionResponse.toQuestion(codeForm: String) : Question =
    Question(
        id, codeForm, orden, title_question, type_result, result_question, next_question,
        result_min, result_max, next_min, next_max, lmbd0, q_lmbd0, lmbd1, q_lmbd1, lmbd2, q_lmbd2
    )
