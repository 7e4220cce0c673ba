package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.ApiException
import app.container.ClientHolder
import app.sync2.BadCredentials
import app.sync2.BadServerError
import app.sync2.CodeExpired
import app.sync2.LinkQr
import app.sync2.Offline
import app.sync2.OtherError
import app.sync2.OtpInvalid
import app.sync2.OtpRequired
import app.sync2.SecondFactorRequired
import app.sync2.SyncError
import app.sync2.SyncException
import app.sync2.WrongQr
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Holds the pairing state and links the phone when the user submits. */
class PairingViewModel(private val access: ClientHolder) : ViewModel() {
    // Mask 7 gives the starting state: not busy, no problem, no code asked.
    private val state = MutableStateFlow(PairingState(null, false, 7))
    val uiState: StateFlow<PairingState> = state.asStateFlow()

    /** A submit made while one is already busy does nothing. */
    fun submit(block: suspend ClientHolder.() -> Unit) {
        if (state.value.busy) return
        // The busy state clears any earlier problem but keeps askOtp.
        state.value = PairingState(true, null, state.value.askOtp)
        viewModelScope.launch {
            state.value = try {
                access.block()
                PairingState(null, false, 7)
            } catch (e: Exception) {
                val problem = problemOf(e)
                // Once the server asks for the one-time code, its field stays.
                PairingState(false, problem, problem == OtpRequired || problem == OtpInvalid || state.value.askOtp)
            }
        }
    }

    /** The text a scanner app read: a «Vincular un teléfono» QR links to its server with its code. */
    fun scanned(text: String?) {
        if (text == null) return
        submit {
            val qr = try {
                ApiClient.json.decodeFromString(LinkQr.serializer(), text.trim())
            } catch (e: Exception) {
                null
            }
            if (qr == null || qr.type != "lordalix-smi-link" || qr.host.isBlank() || qr.token.isBlank()) {
                throw SyncException(WrongQr)
            }
            link(qr.host, qr.token)
        }
    }

    private fun problemOf(e: Exception): SyncError = when (e) {
        is SyncException -> e.error
        is ApiException -> when (e.reason) {
            "invalid_code" -> CodeExpired
            "invalid_credentials" -> BadCredentials
            "otp_required" -> OtpRequired
            "otp_invalid" -> OtpInvalid
            "second_factor_required" -> SecondFactorRequired
            else -> OtherError(e.detail)
        }
        is IOException -> Offline
        // ApiClient refuses an address that is not a server's, or not HTTPS, with its message.
        is IllegalArgumentException -> BadServerError(e.message ?: "")
        else -> throw e
    }
}
