/*
 * Room entity for one filled-in instance of a form, found by code_form. Its status starts as
 * INCOMPLETO, with timestamps for saving and for send attempts.
 */
package org.lordalix.mobile_app.data.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.lordalix.mobile_app.data.model.FormStatus

/**
 * id has no default and is autoGenerate, so callers pass 0 to have Room assign it. Both time
 * defaults come from the clock when the object is built.
 */
@Entity(tableName = "filled_form")
data class FilledForm(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val code_form: String,

    val date: Long,

    val status: FormStatus = FormStatus.INCOMPLETO,
    val localSavedAt: Long = System.currentTimeMillis(),
    val lastSendAttemptAt: Long? = null,
    val createdAt: Long = System.currentTimeMillis()
)
