package org.lordalix.mobile_app.data.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// -- ENTIDAD "FORM" --
@Entity(tableName = "form")
data class Form(
    @PrimaryKey val code_form: String,
    val isLB: Int,
    val fullname_form: String
)
