/*
 * Holds a status flag, a message and a separate Boolean data field.
 */
package org.lordalix.mobile_app.data.dto

data class LoginResponse(
    val status: Boolean = false,
    val msg: String,
    val data: Boolean
)
