package app.sync2

import kotlinx.serialization.Serializable

/** What the web's «Vincular un teléfono» QR holds: the server and a link code for it. */
@Serializable
data class LinkQr(val type: String, val version: Int = 1, val host: String, val token: String)
