/*
 * Pairs a status flag, defaulting to false, and a message with Form entities.
 */
package org.lordalix.mobile_app.data.dto

import org.lordalix.mobile_app.data.model.entity.Form

data class FormResponse(
    val status: Boolean = false,
    val msg: String,
    val data: List<Form>
)
