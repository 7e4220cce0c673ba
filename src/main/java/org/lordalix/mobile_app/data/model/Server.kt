package org.lordalix.mobile_app.data.model

/**
 * The login spinner shows name; url becomes the session's server URL.
 */
data class Server(
    val name: String,
    val url: String
)
