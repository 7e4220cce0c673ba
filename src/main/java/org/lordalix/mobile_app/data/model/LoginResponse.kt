/*
 * Response payload with a status defaulting to false, a message and Boolean data.
 */
package org.lordalix.mobile_app.data.model

data class LoginResponse(
    val status: Boolean = false,
    val msg: String,
    val data: Boolean
)
