package org.lordalix.mobile_app

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.store.CaptureEntity
import app.theme.AppTheme
import app.ui2.ServerStatusCheck
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lordalix.mobile_app.ui.MainActivity

/** The forms, units, person record and remeasure screens from the launcher, after a sync against the stand-in. */
@OptIn(ExperimentalTestApi::class)
@RunWith(AppTestRunner::class)
class ScreensJobTest {
    // The screens' coroutines resume on the main thread, as on a device (the test's default
    // dispatcher resumes them on the thread of the database call they waited for).
    @get:Rule val rule = createAndroidComposeRule<MainActivity>(Dispatchers.Main)

    private lateinit var nav: NavHostController

    @Before
    fun linkAndSync() {
        Stub.start()
        Stub.reset()
        // MainActivity's content, with a hold on its navigation.
        rule.runOnUiThread { rule.activity.setContent { AppTheme { ServerStatusCheck("", rememberNavController().also { nav = it }) } } }
        rule.onNodeWithTag("code").performScrollTo().performTextInput("PUCARA-2026")
        rule.onNodeWithTag("link").performScrollTo().performClick()
        // The first test of a run also waits for the stand-in and the sandbox to warm up.
        rule.waitForTag("sync", 60).performScrollTo().performClick()
        rule.waitForText("Sincronizado.")
    }

    private fun db() = (rule.activity.application as LordalixApp).container.database

    private fun capture(id: String, form: String, calendar: String, unit: String?, status: String, data: String) =
        CaptureEntity(id, "uuid:$id", form, "2026010101", form, "forms/$form", calendar, "u-1", unit, null, status, "<data/>", "[]", data,
            "${LocalDate.now()}T10:00:00-05:00", 1, 1, null, null, 0, null, null, null, null, null, null, "[]", "[]", null)

    private fun insert(capture: CaptureEntity) = runBlocking { db().captureDao().insert(capture) }

    /** Waits for the capture screen, then gives the draft it opened. */
    private fun openedDraft(): CaptureEntity {
        rule.waitUntil(20_000) { rule.waitForIdle(); nav.currentBackStackEntry?.destination?.route == "capture/{id}" }
        return runBlocking { db().captureDao().findByKey(nav.currentBackStackEntry!!.arguments!!.getString("id")!!)!! }
    }

    private fun absent(tag: String) = rule.onAllNodesWithTag(tag).fetchSemanticsNodes().isEmpty()

    @Test
    fun aFormAsksTheCommunityThenOpensACaptureOrItsUnitsWhichAreFoundBySearchAndPending() {
        rule.onNodeWithText("Llenar").performScrollTo().performClick()
        rule.waitForTag("form-visita_hogar").assert(hasText("versión 2026010101", substring = true))
        // A form of no calendar opens a capture at once, in the community chosen.
        rule.onNodeWithTag("form-visita_hogar").performClick()
        rule.onNodeWithText("Pucará").performClick()
        val general = openedDraft()
        assertEquals(listOf("visita_hogar", "draft", null), listOf(general.formId, general.status, general.unitId))
        assertEquals("c-1", runBlocking { db().valueStore().get("work_community") })

        rule.runOnUiThread { nav.navigate("forms") }
        rule.waitForTag("form-control_nino").performClick()
        rule.onNodeWithText("Comunidad").assertIsDisplayed()
        rule.onNodeWithText("Ayaviri").performClick()
        rule.waitForText("1 de 1")
        assertEquals("c-2", runBlocking { db().valueStore().get("work_community") })
        rule.onNodeWithText("Pucará").assertExists()
        rule.onNodeWithText("Falta").assertExists()
        rule.onNodeWithText("Jefe(a) de familia: Lucía Mamani").assertExists()
        // A household registered with the form that creates one is listed until the server knows it.
        insert(capture("c-1", "visita_hogar", "general", null, "draft", """{"nombre": "Familia Ticona"}"""))
        rule.waitForText("2 de 2")
        rule.onNodeWithTag("local-c-1", useUnmergedTree = true).assertExists()

        // A person's name finds the unit; a name of nobody leaves it out.
        val search = rule.onNodeWithTag("search")
        search.performTextInput("mateo")
        rule.onNodeWithText("1 de 2").assertExists()
        search.performTextReplacement("nadie")
        rule.onNodeWithText("0 de 2").assertExists()
        search.performTextReplacement("")
        // Pending: the unit is still to visit in the open round, until a capture of the round's
        // calendar is sent for it; a unit with no open round is not pending.
        rule.onNodeWithTag("missing").performClick()
        rule.onNodeWithText("1 de 2").assertExists()
        insert(capture("c-2", "control_nino", "childhood", "un-1", "queued", "{}"))
        rule.waitForText("0 de 2")
        rule.onNodeWithTag("missing").performClick()
        rule.waitForText("Visitado")

        // The card's persons are those of the form's calendar: the child, not the mother.
        rule.onNodeWithTag("unit-un-1").performScrollTo().performClick()
        rule.waitForTag("person-p-2")
        rule.onNodeWithText("niño o niña").assertExists()
        assertTrue(absent("person-p-1"))
        rule.onNodeWithText("Niña o niño nuevo").assertExists()
        // The child chosen, a capture opens with the unit's and the child's answers.
        rule.onNodeWithTag("person-p-2").performScrollTo().performClick()
        val draft = openedDraft()
        assertEquals(listOf("control_nino", "un-1"), listOf(draft.formId, draft.unitId))
        listOf("<unit_id>un-1</unit_id>", "<nombre>Mateo Mamani</nombre>", "<sexo>M</sexo>", "<fecha_nacimiento>2024-08-15</fecha_nacimiento>")
            .forEach { assertTrue(it, draft.instanceXml!!.contains(it)) }
    }

    @Test
    fun aPersonsRecordShowsItsMeasurementsChartAndFollowUps() {
        rule.onNodeWithText("Unidades").performScrollTo().performClick()
        rule.waitForTag("unit-un-1").performClick()
        // Without a form every person is listed, and a person opens the record.
        rule.waitForTag("person-p-1")
        rule.onNodeWithTag("person-p-2").performClick()
        rule.waitForTag("tag-measure_again")
        rule.onNodeWithTag("figure-weight").assertExists()
        rule.onNodeWithText("20/01/2026 · 17 meses").assertExists()
        rule.onNodeWithText("9,8 kg · 78,5 cm · peso/edad -1,2 DE").assertExists()
        rule.onNodeWithText("Medir de nuevo").assertExists()
        rule.onNodeWithTag("chart-wfa").assertExists()
        rule.onNodeWithText("Peso para la edad").assertExists()
        rule.onNodeWithText("20/01/2026 · Medición").assertExists()
        rule.onNodeWithText("Familia Mamani · Pucará").assertExists()
        // A child's calendar has a round open today.
        rule.onNodeWithTag("followUp-control_nino").performScrollTo().assertIsDisplayed()
        rule.onNodeWithText("Llenar Control del niño o niña").assertExists()

        // The mother: her pregnancy, and no round of hers open.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForTag("person-p-1").performClick()
        rule.waitForText("20 semanas hoy")
        rule.onNodeWithText("Mujer · nació 02/04/1998", substring = true).assertExists()
        rule.onNodeWithTag("checkups").assertExists()
        rule.onNodeWithText("• 01/02/2026: con control médico").assertExists()
        rule.onNodeWithText("No hay un seguimiento abierto hoy para esta persona.").assertExists()
    }

    @Test
    fun aRemeasureRowShowsItsReasonsAndOpensTheRecord() {
        rule.onNodeWithTag("toMeasureAgain").performScrollTo().performClick()
        rule.waitForTag("remeasure-tc-1")
        rule.onNodeWithText("Pucará").assertExists()
        rule.onNodeWithText("Medición del 20/01/2026: peso 9,8 kg, talla 70 cm").assertExists()
        rule.onNodeWithText("• La talla es menor que la anterior").assertExists()
        rule.onNodeWithTag("remeasure-tc-1").performClick()
        rule.waitForText("Hombre · nació 15/08/2024", substring = true)
    }
}
