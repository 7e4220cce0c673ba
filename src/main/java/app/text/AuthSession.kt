package app.text

import app.api.User

/** The signed-in session of a linked phone: its server, the token the server gave, the user. */
data class AuthSession(val server: String, val token: String, val user: User)
