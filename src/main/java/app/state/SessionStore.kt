package app.state

import android.content.SharedPreferences
import app.api.ApiClient
import app.api.ApiException
import app.api.User
import app.text.AuthSession
import app.text.SecretStore
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The phone's session, kept in the preferences "session": the server, the token encrypted by
 * [secrets] and the user as JSON. [current] is null while signed out; the server stays stored, so
 * that linking again starts from it. [deviceId] is made once per installation.
 */
class SessionStore(
    private val secrets: SecretStore,
    val prefs: SharedPreferences,
    restored: AuthSession?,
    val deviceId: String,
) {
    private val state = MutableStateFlow(restored)
    val current: StateFlow<AuthSession?> = state.asStateFlow()

    fun save(server: String, token: String, user: User) {
        prefs.edit()
            .putString("server", server)
            .putString("token", secrets.encrypt(token))
            .putString("user", ApiClient.json.encodeToString(User.Companion.serializer(), user))
            .apply()
        state.value = AuthSession(server, token, user)
    }

    /** Signs out on this phone only; the handler of a 401. */
    fun clear() {
        prefs.edit().remove("token").remove("user").apply()
        state.value = null
    }

    fun updateUser(user: User) {
        val session = state.value ?: return
        prefs.edit().putString("user", ApiClient.json.encodeToString(User.Companion.serializer(), user)).apply()
        state.value = session.copy(user = user)
    }

    /** Ends the session on the server where it answers, then on this phone. */
    suspend fun unlink() {
        val session = state.value
        if (session != null) {
            try {
                ApiClient(session.server, { session.token }, {}).logout()
            } catch (e: ApiException) {
            } catch (e: IOException) {
            }
        }
        clear()
    }
}
