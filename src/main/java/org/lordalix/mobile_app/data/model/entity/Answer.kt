/*
 * Room entity for one stored answer, tied to a question and to a filled form. Both foreign keys
 * cascade, so deleting either parent row deletes its answers.
 */
package org.lordalix.mobile_app.data.model.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Each foreign-key column gets its own index, so looking up or cascading by question or by filled
 * form does not scan the whole table.
 */
@Entity(
    tableName = "answer",
    foreignKeys = [
        // FK para question
        ForeignKey(
            entity = Question::class,
            parentColumns = ["id"],
            childColumns = ["question_id"],
            onDelete = ForeignKey.CASCADE
        ),
        // FK para filled_form
        ForeignKey(
            entity = FilledForm::class,
            parentColumns = ["id"],
            childColumns = ["filled_form_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = ["question_id"]),
        Index(value = ["filled_form_id"])
    ]
)
/**
 * An id of 0 lets Room assign the key on insert. filled_form_id is mutable and nullable, so an
 * answer row can exist before it is linked to a form.
 */
data class Answer(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val question_id: Int,
    var filled_form_id: Int? = null,
    val value: String?
)
