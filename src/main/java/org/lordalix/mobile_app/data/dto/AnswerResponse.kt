/*
 * Holds a status flag, defaulting to false, and a message.
 */
package org.lordalix.mobile_app.data.dto

data class AnswerResponse(
    val status: Boolean = false,
    val msg: String
)
