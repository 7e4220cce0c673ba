package org.lordalix.mobile_app.data.model

/**
 * SessionManager stores this as JSON, so the property names are the JSON keys.
 */
data class User(
    val username: String,
    val password: String
)
