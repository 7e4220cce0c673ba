/*
 * Shows a list of QuestionAnswer items in a RecyclerView, one row per item; a new list is handed
 * over with submitList and QuestionDiffCallback decides which rows change. Each row inflates
 * item_question_answer, and bind copies the title and value into its two text views.
 */
package org.lordalix.mobile_app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.lordalix.mobile_app.data.dto.QuestionAnswer

/**
 * One row per question and answer. A question with several answers gets one row for each.
 */
class QuestionsAnswersAdapter :
    ListAdapter<QuestionAnswer, QuestionsAnswersAdapter.ViewHolder>(QuestionDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_question_answer, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so rebinding a recycled row does not search the view tree
         * again.
         */
        private val questionTitleTextView: TextView = itemView.findViewById(R.id.questionTitleTextView)
        private val answerValueTextView: TextView = itemView.findViewById(R.id.answerValueTextView)

        fun bind(item: QuestionAnswer) {
            questionTitleTextView.text = item.title_question
            // A null value shows an empty string, so a recycled row never keeps the previous
            // item's answer.
            answerValueTextView.text = item.value ?: ""
        }
    }
}
