/*
 * Response payload with a status flag that defaults to false and a message.
 */
package org.lordalix.mobile_app.data.model

data class AnswerResponse(
    val status: Boolean = false,
    val msg: String
)
