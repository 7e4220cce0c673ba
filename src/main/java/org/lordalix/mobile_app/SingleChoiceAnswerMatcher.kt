/*
 * Predicate that matches answers belonging to the wrapped question, comparing answer.question_id
 * with question.id on each call.
 */
package org.lordalix.mobile_app

import org.lordalix.mobile_app.data.model.entity.Answer
import org.lordalix.mobile_app.data.model.entity.Question

class SingleChoiceAnswerMatcher(
    private val question: Question
) : (Answer) -> Boolean {

    override fun invoke(answer: Answer): Boolean {
        return answer.question_id == question.id
    }
}
