/*
 * Draws the phone-linking screen and turns linking failures into user messages. LinkScreen keeps
 * the typed fields in saveable state and reads busy, problem and askOtp from PairingViewModel's
 * uiState. The scanned QR, the pasted code and the user-and-password login all go through the view
 * model's submit, so while one runs, the linking buttons and the picker are disabled.
 * Environment.from maps the server text back to a row, so the picked row follows the field unless
 * the user has chosen to write a server.
 */
package app.ui2

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.sync2.BadCredentials
import app.sync2.BadServerError
import app.sync2.CodeExpired
import app.sync2.Offline
import app.sync2.OtherError
import app.sync2.OtpInvalid
import app.sync2.OtpRequired
import app.sync2.SecondFactorRequired
import app.sync2.SyncError
import app.sync2.WrongQr
import app.theme.AppColors

/** The server of a phone not linked before. */
const val baseUrl = "https://server.example"

/** The servers to link to; [OTHER] is one that the user writes. */
enum class Environment(val label: String, val detail: String, val server: String?) {
    /**
     * Its server is baseUrl, so when LinkScreen gets no server the field starts at baseUrl and
     * this row shows as picked.
     */
    PRODUCTION("Producción", "server.example", baseUrl),
    TESTS("Pruebas", "Para practicar: lo que se envíe aquí no cuenta.", "https://pruebas.server.example"),
    /**
     * The null server means no fixed address: from() falls back to this entry for any text that
     * matches no listed server.
     */
    OTHER("Otro servidor", "Escriba su dirección.", null);

    companion object {
        fun from(server: String?): Environment = entries.firstOrNull { it.server == server?.trim()?.trimEnd('/') } ?: OTHER
    }
}

/** Asks a scanner app for one QR code: its text, or null when nothing was read. */
class ScanQr : ActivityResultContract<Unit, String?>() {
    /**
     * Sends the SCAN action with QR mode as an implicit intent, so whichever installed scanner app
     * handles that action reads the code.
     */
    override fun createIntent(context: Context, input: Unit) =
        Intent("com.google.zxing.client.android.SCAN").putExtra("SCAN_MODE", "QR_CODE_MODE")

    /**
     * Cancelling, or any result code other than RESULT_OK, gives null, which
     * PairingViewModel.scanned ignores, so backing out of the scanner leaves the screen unchanged.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String? =
        if (resultCode == Activity.RESULT_OK) intent?.getStringExtra("SCAN_RESULT") else null
}

/** Links the phone: with the web's QR, with its code, or with user and password. */
@Composable
fun LinkScreen(server: String?) {
    val vm = viewModel<PairingViewModel>(factory = ViewModelFactory(currentLordalixApp(), 0))
    // Every new PairingState recomposes the screen; busy, problem and askOtp below are read from
    // this value.
    val state by vm.uiState.collectAsState()
    // Keyed on server: a different server argument resets the field to it, and a null server
    // starts it at baseUrl; saveable state keeps this and the other fields across activity
    // recreation.
    var serverText by rememberSaveable(server) { mutableStateOf(server ?: baseUrl) }
    // True after the user picks OTHER; it keeps the server field shown and the OTHER row picked
    // even while the typed text matches a listed server.
    var showServer by rememberSaveable { mutableStateOf(false) }
    var code by rememberSaveable { mutableStateOf("") }
    var passwordMode by rememberSaveable { mutableStateOf(false) }
    var user by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    var otp by rememberSaveable { mutableStateOf("") }
    // The scanner's text goes straight to vm.scanned, which checks the QR and links with the host
    // and token inside it, not with serverText.
    val scan = rememberLauncherForActivityResult(ScanQr(), vm::scanned)
    ActionCard("Vincular el teléfono", null) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text("Asociación Ejemplo", Modifier.semantics { heading() }, style = MaterialTheme.typography.titleLarge)
            Text(
                "En la web, abra «Vincular un teléfono» y lea el QR. No necesita escribir usuario, contraseña ni servidor.",
                style = MaterialTheme.typography.bodyMedium,
            )
            // Example: picking Otro sets showServer, so the row stays on OTHER with serverText
            // unchanged until the user edits it; picking Pruebas then writes its address into
            // serverText and hides the field again.
            EnvironmentPicker(if (showServer) Environment.OTHER else Environment.from(serverText), !state.busy) { environment ->
                // A listed server is taken as it is; another one is written in the server field.
                environment.server?.let { serverText = it }
                showServer = environment.server == null
            }
            // Disabled while busy, so no scan can start while a link or login is running.
            Button(
                onClick = { scan.launch(Unit) },
                modifier = Modifier.fillMaxWidth().height(56.dp).testTag("qr"),
                enabled = !state.busy,
            ) {
                Icon(Icons.Filled.QrCode, contentDescription = null)
                Text("Vincular con QR", Modifier.padding(start = 8.dp))
            }
            HorizontalDivider(Modifier.padding(vertical = 8.dp))
            Text("O pegue el código que muestra la web", Modifier.semantics { heading() }, style = MaterialTheme.typography.titleSmall)
            // Characters capitalization only suggests capitals to the keyboard; the code goes to
            // link exactly as typed, with no trimming or case change here.
            OutlinedTextField(
                code, { code = it }, Modifier.fillMaxWidth().testTag("code"),
                label = { Text("Código") }, singleLine = true,
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
            )
            if (showServer) {
                OutlinedTextField(
                    serverText, { serverText = it }, Modifier.fillMaxWidth().testTag("server"),
                    label = { Text("Servidor") }, singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
                )
            }
            // Linking needs a code with at least one letter or digit.
            val linkEnabled = !state.busy && code.any { it.isLetterOrDigit() }
            // serverText and code are read at click time, then link runs inside submit on the view
            // model's scope, so anything it throws becomes state.problem.
            Button(
                onClick = { vm.submit { link(serverText, code) } },
                modifier = Modifier.fillMaxWidth().testTag("link"),
                enabled = linkEnabled,
            ) { Text("Pegar código") }
            // submit clears problem when a try starts, so the message vanishes while the next one
            // runs; the polite live region lets screen readers announce a new message without
            // interrupting.
            state.problem?.let { problem ->
                Text(
                    problemMessage(problem),
                    Modifier.testTag("problem").semantics { liveRegion = LiveRegionMode.Polite },
                    color = AppColors.errorText,
                )
            }
            if (state.busy) {
                CircularProgressIndicator(Modifier.semantics { contentDescription = "Vinculando" })
            }
            HorizontalDivider(Modifier.padding(vertical = 8.dp))
            // Nothing here sets passwordMode back to false, so once opened the user-and-password
            // fields stay.
            if (!passwordMode) {
                TextButton(onClick = { passwordMode = true }, modifier = Modifier.fillMaxWidth()) {
                    Text("Entrar con usuario y contraseña")
                }
            } else {
                OutlinedTextField(user, { user = it }, Modifier.fillMaxWidth(), label = { Text("Usuario") }, singleLine = true)
                OutlinedTextField(
                    password, { password = it }, Modifier.fillMaxWidth(),
                    label = { Text("Contraseña") }, singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                )
                // The server asked for the one-time code of the user's authenticator app.
                if (state.askOtp) {
                    OutlinedTextField(
                        otp, { otp = it }, Modifier.fillMaxWidth(),
                        label = { Text("Código de autenticación") }, singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    )
                }
                // otp is always sent, empty until the server has asked for it; a non-blank user
                // and a non-empty password are enough to enable the button.
                Button(
                    onClick = { vm.submit { login(serverText, user, password, otp) } },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.busy && user.isNotBlank() && password.isNotEmpty(),
                ) { Text("Entrar") }
            }
        }
    }
}

/** The message of each problem of linking. */
fun problemMessage(problem: SyncError): String = when (problem) {
    // Each error kind has fixed text except BadServerError, which shows the refusal message as it
    // is, and OtherError, whose blank detail falls back to the generic text; the else branch
    // covers any other SyncError.
    CodeExpired -> "El código no existe, ya se usó o venció. Pida uno nuevo en la web."
    BadCredentials -> "Usuario o contraseña incorrectos. Cuidado: 5 intentos fallidos bloquean el usuario 15 minutos."
    OtpRequired -> "Escriba el código de su aplicación de autenticación."
    OtpInvalid -> "El código de autenticación no es válido o ya se usó."
    SecondFactorRequired -> "Su usuario debe configurar el segundo factor en la web antes de entrar."
    // Comes from scanned when the text does not decode as a link QR, or has another type, a blank
    // host or a blank token.
    WrongQr -> "Ese QR no es de «Vincular un teléfono» de SMI."
    is BadServerError -> problem.detail
    Offline -> "Sin conexión con el servidor. Revise la señal e intente de nuevo."
    is OtherError -> problem.detail.ifBlank { "No se pudo entrar." }
    else -> "No se pudo entrar."
}

/** The server to link to: one radio row per [Environment], its label over its detail. */
@Composable
fun EnvironmentPicker(selected: Environment?, enabled: Boolean, onSelect: (Environment) -> Unit) {
    // Tests find the picker by this tag and each row by "environment-" plus the entry's name, for
    // example environment-TESTS.
    Column(Modifier.testTag("environment")) {
        Text("Entorno", Modifier.semantics { heading() }, style = MaterialTheme.typography.titleSmall)
        Environment.entries.forEach { environment ->
            Row(
                Modifier.fillMaxWidth().heightIn(min = MIN_ROW_HEIGHT.dp)
                    .selectable(environment == selected, enabled, Role.RadioButton) { onSelect(environment) }
                    .padding(vertical = 4.dp)
                    .testTag("environment-" + environment.name),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // No click handler here, so the row's selectable alone handles the tap.
                RadioButton(environment == selected, null, enabled = enabled)
                Column(Modifier.padding(start = 8.dp)) {
                    Text(environment.label, style = MaterialTheme.typography.bodyLarge)
                    Text(environment.detail, color = AppColors.muted, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
