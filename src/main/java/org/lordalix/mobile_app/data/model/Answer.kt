/*
 * Room entity for the answers table; Room assigns id on insert when it is left at its default 0.
 */
package org.lordalix.mobile_app.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "answers")
data class Answer(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "id_question_usu") val questionId: Int,
    @ColumnInfo(name = "value") val value: String?
)
