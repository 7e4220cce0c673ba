/*
 * Drives the Compose MainActivity against the Stub server: link with a code, sync, then fill
 * "Visita al hogar" through test tags and texts. Afterwards it reads what the capture DAO stored.
 * The helpers chain together: openNewCapture links, syncs and opens a capture, answer replaces the
 * answer field's text, and next taps next and waits for the following question's label. open
 * reopens a capture by recreating the activity with a route extra. The third test inserts a
 * rejected capture and gets its correction from captureStore.correctCapture.
 */
package org.lordalix.mobile_app

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.store.CaptureEntity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lordalix.mobile_app.ui.MainActivity

/** A capture of the stand-in's form, filled from the forms screen through MainActivity. */
@RunWith(AppTestRunner::class)
class CaptureJobTest {
    // The screens' coroutines resume on the main thread, as on a device.
    @OptIn(ExperimentalTestApi::class)
    @get:Rule val rule = createAndroidComposeRule<MainActivity>(Dispatchers.Main)

    /**
     * Reset runs after start, so whatever earlier tests left on the server is cleared before
     * linking.
     */
    @Before
    fun startStub() {
        Stub.start()
        Stub.reset()
    }

    private fun container() = (rule.activity.application as LordalixApp).container

    private fun linkAndSync() {
        // Each node is scrolled into view before input or a tap, because the screen scrolls.
        rule.onNodeWithTag("code").performScrollTo().performTextInput("PUCARA-2026")
        rule.onNodeWithTag("link").performScrollTo().performClick()
        // The linked user's name appearing is taken as the sign that home is showing.
        rule.waitForText("Rosa Quispe")
        rule.onNodeWithTag("sync").performScrollTo().performClick()
        // The forms come down with this sync, so "Llenar" has a form to list afterwards.
        rule.waitForText("Sincronizado.")
    }

    /** Opens the capture at its route, as the app does when it is started at one. */
    private fun open(id: String) {
        // The route goes on the activity's intent, and the recreated MainActivity opens that
        // capture.
        rule.activity.intent.putExtra("route", "capture/$id")
        rule.activityRule.scenario.recreate()
    }

    /** Links, syncs, and opens a new capture of "Visita al hogar" from the forms screen; gives its id. */
    private fun openNewCapture(): String {
        linkAndSync()
        rule.onNodeWithText("Llenar").performScrollTo().performClick()
        rule.waitForText("Visita al hogar")
        rule.onNodeWithText("Visita al hogar").performClick()
        // Choosing the community creates the capture; the first required question then appears.
        rule.onNodeWithText("Pucará").performClick()
        rule.waitForText("Nombre del niño o niña *")
        // single() holds because the capture just opened is the only one; a second capture would
        // fail here.
        return runBlocking { container().database.captureDao().observeAll().first().single().captureId }
    }

    /**
     * A replacement, not an append: each call overwrites what the answer field held, as with "7a"
     * then "75" below.
     */
    private fun answer(text: String) = rule.onNodeWithTag("answer").performTextReplacement(text)

    /**
     * Tapping next when a question blocks it leaves the label unseen, so the wait fails.
     */
    private fun next(label: String) {
        rule.onNodeWithTag("next").performClick()
        rule.waitForText(label)
    }

    @Test
    fun aCaptureIsFilledAndQueuedWithItsData() {
        val id = openNewCapture()
        // Next with the required name empty shows the required message instead of moving on.
        rule.onNodeWithTag("next").performClick()
        rule.waitForTag("message").assertTextEquals("Esta pregunta es obligatoria. Si no se sabe, marque «Sin dato».")
        answer("Ana Mamani")
        next("Sexo *")
        rule.onNodeWithTag("choice-F").performClick()
        next("Fecha de nacimiento")
        // A year and 15 days old: 12 months, a row of the WHO sample tables.
        val birth = LocalDate.now().minusDays(380)
        // Typed as dd/MM/yyyy, but the stored data holds the ISO form, which is why the expected
        // JSON uses $birth.
        answer(birth.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
        next("Edad (meses)")
        // The keystroke filter refuses letters; a number out of the constraint blocks next.
        answer("7a")
        // 75 breaks the constraint of at least 0 and below 60, so next is disabled.
        answer("75")
        rule.onNodeWithTag("outOfRange").assertTextEquals("Fuera del rango: desde 0 y menor que 60.")
        rule.onNodeWithTag("next").assertIsNotEnabled()
        // 12 is in range and matches the 380-day-old birth date.
        answer("12")
        next("Peso (kg)")
        // 20 kg is above the 15.0 kg upper bound for 12 months, so a warning appears. Confirming
        // keeps the value and records the peso_kg path in meta.confirmado_oms.
        answer("20")
        rule.onNodeWithTag("next").performClick()
        rule.waitForTag("implausible")
        rule.onNodeWithText("El peso no es posible para un niño o niña de 12 meses según la OMS (de 4.5 a 15.0 kg). Corrija", substring = true)
            .assertExists()
        rule.onNodeWithTag("confirm").performScrollTo().performClick()
        rule.waitForText("¿Recibe lactancia materna?")
        // No data on lactancia puts its path into both capture.noData and meta.sin_dato.
        rule.onNodeWithTag("noData").performClick()
        rule.waitForText("Signos de alarma")
        rule.onNodeWithTag("choice-tos").performClick()
        rule.onNodeWithTag("choice-fiebre").performClick()
        // The counter's tag lies in a node merged into its parent, so it is looked up in the
        // unmerged tree.
        rule.onNodeWithTag("counter", useUnmergedTree = true).assertTextEquals("2 marcadas")
        // The screen lists "Fiebre · Tos", while the stored signos are ["tos","fiebre"]; the two
        // orders differ.
        rule.onNodeWithTag("ticked").assertTextEquals("Marcadas: Fiebre · Tos")
        next("¿Agregar Vacuna?")
        // Adds one Vacuna group. The next prompt counts it ("Ya hay 1."), and skipping ends the
        // repeat with one item.
        rule.onNodeWithTag("addRepeat").performClick()
        rule.waitForText("Nombre de la vacuna")
        answer("BCG")
        next("¿Agregar otro u otra: Vacuna?")
        rule.onNodeWithText("Ya hay 1.").assertExists()
        rule.onNodeWithTag("skipRepeat").performClick()
        rule.waitForText("Formulario completo")
        rule.onNodeWithTag("finish").performScrollTo().performClick()
        rule.waitForTag("queued").assertTextEquals("El formulario está en la cola.")
        // Back from the saved message leaves the capture in the queue: nothing changed to save.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForText("Llenar")

        val capture = runBlocking { container().database.captureDao().findByKey(id)!! }
        assertEquals("queued", capture.status)
        assertEquals("""["/visita_hogar/lactancia"]""", capture.noData)
        // edad_meses is expected as the integer 12 and peso_kg as the decimal 20.0. instanceID
        // comes from the stored capture.
        val expected = """{"nombre":"Ana Mamani","sexo":"F","fecha_nacimiento":"$birth","edad_meses":12,"peso_kg":20.0,
            "signos":["tos","fiebre"],"vacuna":[{"nombre_vacuna":"BCG"}],
            "meta":{"instanceID":"${capture.instanceId}","sin_dato":["/visita_hogar/lactancia"],"confirmado_oms":["/visita_hogar/peso_kg"]}}"""
        // Both sides are compared as parsed JSON, so key order and whitespace do not matter.
        assertEquals(Json.parseToJsonElement(expected), Json.parseToJsonElement(capture.data!!))
        assertTrue(capture.instanceXml!!.contains("<nombre_vacuna>BCG</nombre_vacuna>"))
    }

    @Test
    fun backSavesADraftThatReopensAtItsFirstError() {
        val id = openNewCapture()
        answer("Ana Mamani")
        next("Sexo *")
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForText("Llenar")
        val draft = runBlocking { container().database.captureDao().findByKey(id)!! }
        // Back after the first answer saves the capture as a draft whose XML holds the typed name.
        assertEquals("draft", draft.status)
        assertTrue(draft.instanceXml!!.contains("<nombre>Ana Mamani</nombre>"))
        // Opened again, the draft starts at its first question still unanswered that is required.
        open(id)
        // The name is answered, so the first unanswered required question is the sex question.
        rule.waitForText("Sexo *")
        rule.onNodeWithTag("back").performClick()
        rule.waitForText("Nombre del niño o niña *")
        // Going back shows that the name answer was kept.
        rule.onNodeWithTag("answer").assertTextEquals("Ana Mamani")
    }

    @Test
    fun aRejectedCaptureIsCorrectedAtTheQuestionsOfItsProblems() {
        linkAndSync()
        val db = container().database
        // The form is read after the sync, so the rejected capture points at a form id and version
        // the app has.
        val form = runBlocking { db.formDao().get("visita_hogar")!! }
        // The XML leaves edad_meses empty, and the one stored problem has code "integer" on path
        // edad_meses.
        val rejected = CaptureEntity("c-9", "uuid:c-9", form.formId, form.version, form.title, form.folder, form.calendar, "u-1", null, null,
            "rejected", """<visita_hogar id="visita_hogar" version="2026010101"><nombre>Ana</nombre><sexo>F</sexo><fecha_nacimiento/><edad_meses/>""" +
                """<peso_kg/><lactancia/><signos/><meta><instanceID>uuid:c-9</instanceID></meta></visita_hogar>""", "[]",
            "{}", "2026-03-01T10:00:00-05:00", 1, 1, 1, 1, 1, null, "rejected", null, null, null, "El envío tiene errores",
            """[{"code":"integer","path":"edad_meses","text":"No es un entero"}]""", "[]", null)
        // Insert comes first, because correctCapture works from the stored rejected capture. The
        // correction is a new capture, opened by its own id.
        val correction = runBlocking { db.captureDao().insert(rejected); container().captureStore.correctCapture("c-9") }
        open(correction.captureId)
        // The correction opens at the question the server refused, with the server's problem.
        rule.waitForText("Edad (meses)")
        rule.onNodeWithText("Corrija lo que el servidor rechazó:").assertExists()
        // The message shown differs from the stored problem text "No es un entero".
        rule.onNodeWithText("Debe ser un número entero, sin decimales.").assertExists()
        rule.onNodeWithTag("back").performClick()
        rule.waitForText("Fecha de nacimiento")
        // The listed problem, prefixed with its path, jumps back to its question when tapped.
        rule.onNodeWithText("edad_meses: Debe ser un número entero, sin decimales.").performClick()
        rule.waitForText("Edad (meses)")
    }
}
