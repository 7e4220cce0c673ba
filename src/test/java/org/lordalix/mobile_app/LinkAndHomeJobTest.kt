/*
 * Runs the Compose MainActivity from its launcher against the Stub server. It covers linking by
 * code, QR, or user and password, with each refusal message, and syncing with and without signal.
 * It also checks the home counts and notice badge and unlinking from the profile. Each test resets
 * the server first. linkByCode only types and taps, so callers wait for home or for the "problem"
 * message themselves.
 */
package org.lordalix.mobile_app

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lordalix.mobile_app.ui.MainActivity
import org.robolectric.Shadows.shadowOf

/** The Compose version from its launcher against the stand-in: link the phone, home, notices, profile. */
@RunWith(AppTestRunner::class)
class LinkAndHomeJobTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun startStub() {
        Stub.start()
        Stub.reset()
    }

    private fun container() = (rule.activity.application as LordalixApp).container

    /** Links with the web's code, as a user does, and waits for home. */
    private fun linkByCode(code: String = "PUCARA-2026") {
        rule.onNodeWithTag("code").performScrollTo().performTextInput(code)
        rule.onNodeWithTag("link").performScrollTo().performClick()
    }

    private fun sync() {
        rule.onNodeWithTag("sync").performScrollTo().performClick()
        // Any text containing "Sincronizado" ends the wait, with a 30-second limit.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Sincronizado", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun linkByCodeOpensHomeAndAUsedCodeIsRefused() {
        linkByCode()
        rule.waitForText("Rosa Quispe")
        // The session keeps the default server chosen on the link screen.
        assertEquals("https://server.example", container().session.current.value!!.server)
        // Signed out on this phone only (as a 401 does), the same code is refused by the server.
        rule.runOnUiThread { container().session.clear() }
        linkByCode()
        rule.waitForTag("problem").assertTextEquals("El código no existe, ya se usó o venció. Pida uno nuevo en la web.")
    }

    @Test
    fun anotherServerIsWrittenAndItsProblemsAreShown() {
        rule.onNodeWithTag("environment-OTHER").performScrollTo().performClick().assertIsSelected()
        val server = rule.onNodeWithTag("server")
        // A plain-HTTP server is refused with its own message.
        server.performScrollTo().performTextReplacement("http://app.example")
        linkByCode()
        rule.waitForTag("problem").assertTextEquals("El servidor debe usar HTTPS: http://app.example")
        // A server whose name does not resolve here is no signal.
        server.performScrollTo().performTextReplacement("https://sin-senal.example")
        // With an empty code, the problem shown is still the no-connection one.
        linkByCode("")
        rule.waitForTag("problem").assertTextEquals("Sin conexión con el servidor. Revise la señal e intente de nuevo.")
    }

    @Test
    fun theScannedQrLinksAndAnotherQrIsRefused() {
        fun scan(text: String) {
            rule.onNodeWithTag("qr").performScrollTo().performClick()
            // The QR button starts the SCAN intent for a result. receiveResult hands back the
            // scanned text as SCAN_RESULT.
            val scanner = shadowOf(rule.activity).nextStartedActivityForResult
            assertEquals("com.google.zxing.client.android.SCAN", scanner.intent.action)
            shadowOf(rule.activity).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", text))
        }
        // JSON of another type is refused.
        scan("""{"type":"wifi","host":"https://app.example","token":"PUCARA-2026"}""")
        rule.waitForTag("problem").assertTextEquals("Ese QR no es de «Vincular un teléfono» de SMI.")
        // The right type with version 1 links even with spaces around it, and the session's server
        // becomes the QR's host.
        scan(""" {"type":"lordalix-smi-link","version":1,"host":"https://app.example","token":"PUCARA-2026"} """)
        rule.waitForText("Rosa Quispe")
        assertEquals("https://app.example", container().session.current.value!!.server)
    }

    @Test
    fun linkByUserAndPasswordOpensHome() {
        rule.onNodeWithText("Entrar con usuario y contraseña").performScrollTo().performClick()
        rule.onNodeWithText("Usuario").performScrollTo().performTextInput("promotora")
        rule.onNodeWithText("Contraseña").performScrollTo().performTextInput("otra")
        rule.onNodeWithText("Entrar").performScrollTo().performClick()
        // A wrong password shows the lockout warning, and the same form is then retried with the
        // right one.
        rule.waitForTag("problem").assertTextEquals(
            "Usuario o contraseña incorrectos. Cuidado: 5 intentos fallidos bloquean el usuario 15 minutos.",
        )
        rule.onNodeWithText("Contraseña").performScrollTo().performTextReplacement("campo2026")
        rule.onNodeWithText("Entrar").performScrollTo().performClick()
        rule.waitForText("Rosa Quispe")
    }

    @Test
    fun afterASyncHomeShowsTheStandInsCountsAndTheNoticesOpenFromTheBadge() {
        linkByCode()
        rule.waitForText("Rosa Quispe")
        // The count is 0 before any sync.
        rule.onNodeWithTag("toSend").assertTextEquals("Por enviar: 0")
        sync()
        rule.onNodeWithText("Sincronizado.").assertExists()
        // The summary follows the database a moment after the message: last_sync, written last,
        // tells that it has caught up.
        rule.waitForText("Última sincronización: hace un momento")
        // The stand-in has one measurement still to confirm; the other one is confirmed.
        rule.onNodeWithTag("toMeasureAgain").assertTextEquals("Mediciones por tomar de nuevo: 1")
        // The feed's notice, the version's and the forms' and measurements' ones.
        rule.onNodeWithContentDescription("Avisos: 4 sin leer").assertExists()
        rule.onNodeWithTag("notices").performClick()
        rule.waitForText("Nueva ronda")
        // Opened, the notices are read: back home, the badge has no count.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        // Only an exact "Avisos" matches, so the wait ends once the count has left the
        // description.
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescriptionExact("Avisos") }
    }

    @Test
    fun aManualSyncWithNoSignalSaysSo() {
        linkByCode()
        rule.waitForText("Rosa Quispe")
        // The server no longer answers: its name does not resolve on this machine.
        val session = container().session.current.value!!
        // Same token and user, but a host that does not resolve, so the sync fails for lack of
        // signal.
        rule.runOnUiThread { container().session.save("https://sin-senal.example", session.token, session.user) }
        rule.onNodeWithTag("sync").performScrollTo().performClick()
        rule.waitForText("Sin señal: lo capturado queda en el teléfono.")
    }

    @Test
    fun unlinkAsksWithThePendingCountThenReturnsToTheLinkScreen() {
        linkByCode()
        rule.waitForText("Rosa Quispe")
        rule.onNodeWithText("Perfil").performScrollTo().performClick()
        rule.waitForTag("unlink").performScrollTo().performClick()
        rule.onNodeWithText("Para volver a usarlo deberá vincularlo otra vez desde la web.").assertExists()
        rule.onNodeWithText("Desvincular").performClick()
        rule.waitForTag("code")
        // Unlinking leaves no current session.
        assertEquals(null, container().session.current.value)
    }

    /**
     * Returns a Boolean so it can serve as a waitUntil condition. hasContentDescription matches
     * the whole description here.
     */
    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithContentDescriptionExact(text: String) =
        onAllNodes(androidx.compose.ui.test.hasContentDescription(text)).fetchSemanticsNodes().isNotEmpty()
}
