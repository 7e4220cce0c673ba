package org.lordalix.mobile_app.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * code_form is the primary key, which FormWithQuestions matches to each question's
 * code_form.
 */
@Entity(tableName = "forms")
data class Form(
    @PrimaryKey val code_form: String,
    val isLB: Int,
    val fullname_form: String
)
