/*
 * Room entity for one question belonging to a form through code_form. The foreign key cascades, so
 * deleting a form deletes its questions, and code_form is indexed for that lookup.
 */
package org.lordalix.mobile_app.data.model.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

// -- ENTIDAD "QUESTION" --
@Entity(
    tableName = "question",
    foreignKeys = [ForeignKey(
        entity = Form::class,
        parentColumns = ["code_form"],
        childColumns = ["code_form"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["code_form"])]
)
data class Question(
    @PrimaryKey val id: Int,
    val code_form: String,

    val orden: Double,
    val title_question: String,
    val type_result: Int,
    val result_question: String,
    val next_question: String?,

    // Rangos de "result_question"
    val result_min: String?,
    val result_max: String?,

    // Rangos en "next_question"
    val next_min: Double?,
    val next_max: Double?,

    // Rangos de Liberación
    val lmbd0: String?,
    val q_lmbd0: Int?,
    val lmbd1: String?,
    val q_lmbd1: Int?,
    val lmbd2: String?,
    val q_lmbd2: Int?
)
