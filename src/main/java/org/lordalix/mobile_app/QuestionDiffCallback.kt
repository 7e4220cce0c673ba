/*
 * Lets DiffUtil match QuestionAnswer items by orden plus title_question, and treats a matched item
 * as unchanged only when == holds for both.
 */
package org.lordalix.mobile_app

import androidx.recyclerview.widget.DiffUtil
import org.lordalix.mobile_app.data.dto.QuestionAnswer

class QuestionDiffCallback : DiffUtil.ItemCallback<QuestionAnswer>() {
    override fun areItemsTheSame(oldItem: QuestionAnswer, newItem: QuestionAnswer): Boolean {
        return oldItem.orden == newItem.orden && oldItem.title_question == newItem.title_question

    }
    override fun areContentsTheSame(oldItem: QuestionAnswer, newItem: QuestionAnswer): Boolean {
        return oldItem == newItem
    }
}
