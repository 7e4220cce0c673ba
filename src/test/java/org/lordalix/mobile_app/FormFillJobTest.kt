/*
 * Fills forms in the View-based FormInActivity after a login, page by page, until the form is
 * saved or sent. Views are found inside binding.formContainer by a tag equal to the question id.
 * next taps btnAction and waits until the next page's first question appears. Outcomes are read
 * back in two places: the filled forms in formDao with their FormStatus, and the submissions the
 * Stub server received.
 */
package org.lordalix.mobile_app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.allViews
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.lordalix.mobile_app.data.model.FormStatus
import org.lordalix.mobile_app.data.model.User
import org.lordalix.mobile_app.network.NetworkManager
import org.lordalix.mobile_app.ui.login.SessionManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Filling a form in FormInActivity after a login, page by page, to its local save or its sending. */
@RunWith(AppTestRunner::class)
class FormFillJobTest {
    @Before
    fun logInOnline() {
        // The order is login, then a server reset, then online.
        logIn()
        Stub.reset()
        goOnline()
    }

    private fun open(code: String): FormInActivity {
        // The form code travels in the ITEM_ID extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), FormInActivity::class.java).putExtra("ITEM_ID", code)
        // setup() brings the activity to resumed. The wait keeps going while no question is
        // loaded, because shows(null) is false.
        return Robolectric.buildActivity(FormInActivity::class.java, intent).setup().get().also { form ->
            waitUntil { form.shows(form.questions.firstOrNull()?.id) }
        }
    }

    private fun FormInActivity.shows(id: Int?) = id != null && binding.formContainer.allViews.any { it.tag == id }

    /**
     * Takes the first view of type T whose tag equals the id; it throws if no such view exists.
     */
    private inline fun <reified T : View> FormInActivity.field(id: Int): T =
        binding.formContainer.allViews.filterIsInstance<T>().first { it.tag == id }

    private fun FormInActivity.type(id: Int, text: String) = field<TextInputEditText>(id).setText(text)

    private fun FormInActivity.choose(id: Int, option: String) =
        field<RadioGroup>(id).allViews.filterIsInstance<RadioButton>().first { it.text == option }.performClick()

    /**
     * Searches the whole container, so the first checkbox with that text on the page is clicked.
     */
    private fun FormInActivity.tick(option: String) =
        binding.formContainer.allViews.filterIsInstance<CheckBox>().first { it.text == option }.performClick()

    /** Taps the action button and waits for the next page, whose first question is nextId. */
    private fun FormInActivity.next(nextId: Int) {
        binding.btnAction.performClick()
        waitUntil { shows(nextId) }
    }

    /**
     * All filled forms stored for this activity's form code.
     */
    private fun FormInActivity.saved() = runBlocking { formDao.getFilledForms(intent.getStringExtra("ITEM_ID")!!) }

    /** CSC-MON by its shortest path: the first page, then "Sano", which skips to the closing page. */
    private fun shortMonitoring() = open("CSC-MON").apply {
        // Digits only: the date field formats "15032026" as "15/03/2026".
        type(201, "15032026"); type(202, "12.5"); type(203, "85")
        next(204)
        // "Sano" jumps straight to 209, the closing page, where the button reads "Enviar".
        choose(204, "Sano")
        next(209)
        assertEquals("Enviar", binding.btnAction.text.toString())
        binding.btnAction.performClick()
    }

    @Test
    fun fillsMonitoringFormPageByPageAndSendsIt() {
        val form = open("CSC-MON")
        form.type(201, "15032026")
        assertEquals("15/03/2026", form.field<TextInputEditText>(201).text.toString())
        form.type(202, "12.5")
        form.type(203, "85")
        form.next(204)
        // Leaving the first page already stores the form as INCOMPLETO.
        assertEquals(FormStatus.INCOMPLETO, form.saved().single().status)
        form.choose(204, "Enfermo")
        form.next(205)
        form.type(205, "Fiebre alta")
        form.next(207)
        // Tos is tapped twice and so ends unticked, which leaves ["Fiebre","Vómitos"] for 5.0.
        form.tick("Fiebre"); form.tick("Tos"); form.tick("Vómitos"); form.tick("Tos")
        form.type(208, "Sin novedad")
        assertEquals("Enviar", form.binding.btnAction.text.toString())
        form.binding.btnAction.performClick()
        // The activity finishes after a successful send.
        waitUntil { form.isFinishing }

        val sent = Stub.submissions().single().asJsonObject
        assertEquals("CSC-MON", sent["code_form"].asString)
        val answers = sent["answers"].asJsonObject
        assertEquals("""["15/03/2026"]""", answers["1.0"].toString())
        assertEquals("""["Enfermo"]""", answers["4.0"].toString())
        assertEquals("""["Fiebre alta"]""", answers["4.1"].toString())
        assertEquals("""["Fiebre","Vómitos"]""", answers["5.0"].toString())
        // An answer this test never types is sent as "demo", the logged-in user's name.
        assertEquals("""["demo"]""", answers["102.0"].toString())
        assertEquals(0, sent["unknown_ordens"].asJsonArray.size())
        assertEquals(FormStatus.ENVIADO_EXITOSAMENTE, form.saved().single().status)
    }

    @Test
    fun offlineTheLastPageIsSavedAsDraft() {
        // With the internet switched off, the last page is stored as BORRADOR and nothing reaches
        // the server.
        NetworkManager.getInstance(RuntimeEnvironment.getApplication()).setInternetEnabled(false)
        val form = shortMonitoring()
        waitUntil { form.isFinishing }
        assertEquals(FormStatus.BORRADOR, form.saved().single().status)
        assertEquals(0, Stub.submissions().size())
    }

    @Test
    fun aSendingTheServerRefusesEndsInError() {
        // With a wrong password the server refuses the send. The form ends in ERROR, the button
        // comes back and the activity stays open.
        SessionManager.setUser(User("demo", "clave-cambiada"))   // the server no longer takes these
        val form = shortMonitoring()
        waitUntil { form.saved().single().status == FormStatus.ERROR }
        waitUntil { form.binding.btnAction.isEnabled }
        assertEquals("Error del servidor: Credenciales inválidas", ShadowToast.getTextOfLatestToast())
        assertFalse(form.isFinishing)
        assertEquals(0, Stub.submissions().size())
    }

    @Test
    fun requiredAndOutOfRangeValuesAreRefusedWithTheirMessages() {
        val form = open("CSC-MON")
        // 2020 is out of the allowed date range, 202 stays empty and 203 is out of range.
        form.type(201, "01012020")
        form.type(203, "200")
        form.binding.btnAction.performClick()
        // Idling the main looper lets the validation run before the errors are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Fecha fuera de rango *", form.field<TextInputEditText>(201).error)
        assertEquals("Campo obligatorio *", form.field<TextInputEditText>(202).error)
        assertEquals("Valor fuera de rango *", form.field<TextInputEditText>(203).error)
        // 31/02/2026 does not exist, so the date error changes to "no válida".
        form.type(201, "31022026")           // no such day
        form.binding.btnAction.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Fecha no válida *", form.field<TextInputEditText>(201).error)
        // Still three questions and nothing saved: the page did not advance.
        assertEquals(3, form.questions.size)
        assertEquals(0, form.saved().size)
    }

    @Test
    fun aSkipRuleTakesTheUserToTheSkippedToQuestion() {
        val form = open("CSC-LB")
        form.type(102, "Ana Quispe")
        // A woman born in 1990 is over 15, so question 105 is added to the page.
        form.type(103, "15031990")
        form.choose(104, "Femenino")
        form.next(105)                       // women over 15 are asked about pregnancy
        // The questions list grows as pages are walked.
        assertEquals(listOf(101, 102, 103, 104, 105), form.questions.map { it.id })
        form.choose(105, "No")
        form.next(106)                       // then the walk goes on by order
        assertEquals(listOf(106, 107), form.questions.drop(5).map { it.id })
    }

}
