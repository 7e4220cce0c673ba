/*
 * Predicate that is true only for answers whose question_id equals the id given at construction.
 */
package org.lordalix.mobile_app

import org.lordalix.mobile_app.data.model.entity.Answer

class AnswerHasQuestionId(
    private val questionId: Int
) : (Answer) -> Boolean {
    override fun invoke(answer: Answer): Boolean {
        return answer.question_id == questionId
    }
}
