package org.lordalix.mobile_app.data.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills questions with rows whose code_form equals the form's code_form; the list is empty
 * when none match.
 */
data class FormWithQuestions(
    @Embedded val form: Form,
    @Relation(
        parentColumn = "code_form",
        entityColumn = "code_form"
    )
    val questions: List<Question>
)
