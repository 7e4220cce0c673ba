package app.container

import app.api.ApiClient
import app.api.LinkRequest
import app.api.LoginRequestBody
import app.api.LoginResponse
import app.state.SessionStore

/** Links the phone to a server, with a code from the web or with user and password, and keeps the session. */
class ClientHolder(private val session: SessionStore, private val client: (String) -> ApiClient) {
    suspend fun link(server: String, code: String) =
        save(server, client(server).link(LinkRequest(code.trim(), session.deviceId)))

    suspend fun login(server: String, user: String, password: String, otp: String) =
        save(server, client(server).login(LoginRequestBody(user.trim(), password, otp.trim().ifEmpty { null }, session.deviceId)))

    private fun save(server: String, response: LoginResponse) = session.save(server.trim(), response.token, response.user)
}
