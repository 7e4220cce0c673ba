/*
 * Drives the app through MainActivity: it links the phone with a code, syncs, inserts three
 * captures straight into the database, syncs again and then works the submissions list and a
 * capture's detail screen. Database access goes through the running activity's application
 * container, so the test and the screens share one database. The captures can only be built once
 * the first sync has stored the form and a session. inList and shown wait for the lazy list and
 * scroll items into view before asserting them, because such a list composes only the items near
 * its viewport. The nav controller captured at setContent lets the test read and pop the back
 * stack.
 */
package org.lordalix.mobile_app

import androidx.activity.compose.setContent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.store.CaptureEntity
import app.theme.AppTheme
import app.ui2.ServerStatusCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lordalix.mobile_app.ui.MainActivity

/** "Mis envíos" and a capture's detail, from the launcher against the stand-in. */
@OptIn(ExperimentalTestApi::class)
@RunWith(AppTestRunner::class)
class SubmissionsJobTest {
    // The screens' coroutines resume on the main thread, as on a phone (the test's default
    // dispatcher resumes them on the thread of the database call they waited for).
    @get:Rule val rule = createAndroidComposeRule<MainActivity>(Dispatchers.Main)

    /**
     * Runs before each test, so every test starts after Stub.reset(), whatever an earlier one
     * sent.
     */
    @Before
    fun startStub() {
        Stub.start()
        Stub.reset()
    }


    private fun captures() = (rule.activity.application as LordalixApp).container.database.captureDao()

    /** The list's node that [matcher] finds, scrolled into view. */
    private fun inList(matcher: SemanticsMatcher): SemanticsNodeInteraction {
        // Waits up to 20 s for the list (the node with a scroll-to-index action) to exist, because
        // scrolling earlier would fail while the screen still loads; onNode below expects exactly
        // one such node.
        rule.waitUntil(20_000) { rule.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().isNotEmpty() }
        // Scrolling to the matcher first makes the list compose that item, so the onNode lookup
        // that follows can find it.
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(matcher)
        return rule.onNode(matcher)
    }

    /** The list holds these captures alone, in its one group. */
    private fun shown(vararg ids: String) {
        // The group header must show the count: shown("a", "b") needs "2 envíos". Only captures a,
        // b and d are checked, and an absent one must have no node with its tag.
        inList(hasText("${ids.size} envíos", substring = true))
        for (id in listOf("a", "b", "d")) {
            if (id in ids) inList(hasTestTag("capture-$id"))
            else rule.onAllNodesWithTag("capture-$id").assertCountEquals(0)
        }
    }

    private fun capture(id: String, status: String, unitName: String, answers: String, data: String?, noData: String = "[]"): CaptureEntity {
        // These !! calls fail unless the form was already synced and a user is signed in, so
        // captures are built only after the first sync.
        val form = runBlocking { (rule.activity.application as LordalixApp).container.database.formDao().get("visita_hogar")!! }
        val user = (rule.activity.application as LordalixApp).container.session.current.value!!.user.id
        // The instance XML wraps the given answers and carries instanceID uuid:<id>, matching the
        // second constructor argument.
        val xml = "<visita_hogar id=\"visita_hogar\" version=\"2026010101\">$answers<meta><instanceID>uuid:$id</instanceID></meta></visita_hogar>"
        return CaptureEntity(id, "uuid:$id", form.formId, form.version, form.title, form.folder, "general", user, "un-1", unitName,
            status, xml, noData, data, "2026-03-01T10:00:00-05:00", 1, 1, 1, null, 0, null, null, null, null, null, null,
            "[]", "[]", null)
    }

    @Test
    fun capturesAreListedFilteredDiscardedAndARejectedOneCorrected() {
        lateinit var nav: NavHostController
        // Replaces the activity's content so the NavHostController can be kept in nav for the
        // back-stack checks at the end.
        rule.runOnUiThread { rule.activity.setContent { AppTheme { ServerStatusCheck("", rememberNavController().also { nav = it }) } } }
        rule.onNodeWithTag("code").performScrollTo().performTextInput("PUCARA-2026")
        rule.onNodeWithTag("link").performScrollTo().performClick()
        rule.waitForTag("sync").performScrollTo().performClick()
        // The first sync must finish before captures are inserted, since capture() reads the
        // synced form and the session.
        rule.waitUntil(60_000) { rule.onAllNodesWithText("Sincronizado", substring = true).fetchSemanticsNodes().isNotEmpty() }
        runBlocking {
            // Capture a carries nombre in its data. Capture b has no nombre and lists
            // /visita_hogar/lactancia as having no data. Capture d is a draft with no data.
            captures().insert(capture("a", "queued", "Familia Mamani", "<nombre>Mateo</nombre>", """{"nombre": "Mateo"}"""))
            captures().insert(capture("b", "queued", "Familia Mamani", "<edad_meses>14</edad_meses>", """{"edad_meses": 14}""",
                """["/visita_hogar/lactancia"]"""))
            captures().insert(capture("d", "draft", "Familia Quispe", "<nombre>Ana</nombre>", null))
        }
        // The stand-in takes one and refuses the other: its name is missing.
        rule.onNodeWithTag("sync").performScrollTo().performClick()
        // Polls the database rather than the screen, for up to 60 s, until the sync has marked b
        // rejected.
        rule.waitUntil(60_000) { runBlocking { captures().findByKey("b")!!.status == "rejected" } }

        rule.onNodeWithText("Enviados").performScrollTo().performClick()
        // One group per state: b to fix, d a draft, none waiting and a sent.
        listOf("Para corregir (1)", "Borradores (1)", "Por enviar (0)", "Enviados (1)").forEach { inList(hasText(it)) }
        shown("a", "b", "d")
        // Filtering by TO_FIX leaves only the rejected b.
        inList(hasTestTag("status-TO_FIX")).performClick()
        shown("b")
        inList(hasText("Limpiar filtros")).performClick()
        // Upper case and an accent still find Familia Quispe, so the search here ignores both.
        inList(hasTestTag("search")).performTextInput("QUISPÉ")
        shown("d")
        // The text becomes QUISPÉx, which matches nothing, so the empty-filter message shows.
        inList(hasTestTag("search")).performTextInput("x")
        inList(hasText("Ningún envío cumple el filtro."))
        inList(hasText("Limpiar filtros")).performClick()

        // A draft discarded leaves the phone and the list.
        inList(hasTestTag("capture-d")).performClick()
        rule.waitForTag("discard").performScrollTo().performClick()
        // Limiting the match to nodes inside a dialog clicks the confirmation button, not another
        // node with the same text.
        rule.onNode(hasText("Descartar") and hasAnyAncestor(isDialog())).performClick()
        shown("a", "b")
        // The draft is deleted from the database, not only hidden from the list.
        assertNull(runBlocking { captures().findByKey("d") })

        // The rejected one shows the server's problem and its answers; corrected, a new draft keeps them.
        inList(hasTestTag("capture-b")).performClick()
        rule.waitForTag("correct")
        // The error line joins the problem's path and text, and the next line shows the
        // rejection's reason.
        rule.onNodeWithText("nombre: Falta un dato obligatorio").assertExists()
        rule.onNodeWithText("El envío tiene errores").assertExists()
        // The answers appear after the errors, so this waits for one of b's question labels.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Edad (meses)").fetchSemanticsNodes().isNotEmpty() }
        // The question marked «Sin dato» is among its answers.
        rule.onNodeWithText("¿Recibe lactancia materna?").assertExists()
        // Sin dato shows for the lactancia question because b's no-data list names its path.
        rule.onNodeWithText("Sin dato").assertExists()
        rule.onNodeWithTag("correct").performScrollTo().performClick()
        // Waits until b records which capture corrects it.
        rule.waitUntil(20_000) { runBlocking { captures().findByKey("b")!!.correctedBy != null } }
        val rejected = runBlocking { captures().findByKey("b")!! }
        val correction = runBlocking { captures().findByKey(rejected.correctedBy!!)!! }
        // The correction is a new draft whose instance XML equals the rejected one's.
        assertEquals(listOf("draft", rejected.instanceXml), listOf(correction.status, correction.instanceXml))
        // After correcting, the app opens the new capture: the route is capture/{id}, carrying the
        // correction's id.
        rule.waitUntil(20_000) { nav.currentBackStackEntry?.destination?.route == "capture/{id}" }
        assertEquals(correction.captureId, nav.currentBackStackEntry!!.arguments!!.getString("id"))
        // Back from the capture is the list, where the rejected one reads as corrected.
        rule.runOnUiThread { nav.popBackStack() }
        inList(hasText("Corregido con otro envío"))
    }
}
