/*
 * Response payload with a status defaulting to false, a message and a list of Form entities.
 */
package org.lordalix.mobile_app.data.model

data class FormResponse(
    val status: Boolean = false,
    val msg: String,
    val data: List<Form>
)
