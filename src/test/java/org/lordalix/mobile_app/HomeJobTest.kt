/*
 * Exercises WelcomeActivity. A refresh replaces form titles and questions, keeps filled forms, and
 * leaves stored data in place when the server refuses. The connection switch turns the network off
 * and on, logout clears the session and tables, and a session older than seven days sends the user
 * to LoginActivity. Each test first starts the Stub server and stores a server URL and user in
 * SessionManager.
 */
package org.lordalix.mobile_app

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.lordalix.mobile_app.data.model.User
import org.lordalix.mobile_app.data.model.entity.Answer
import org.lordalix.mobile_app.data.model.entity.FilledForm
import org.lordalix.mobile_app.data.model.entity.Form
import org.lordalix.mobile_app.data.model.entity.Question
import org.lordalix.mobile_app.network.NetworkManager
import org.lordalix.mobile_app.ui.login.LoginActivity
import org.lordalix.mobile_app.ui.login.SessionManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class HomeJobTest {
    @Before
    fun logIn() {
        Stub.start()
        SessionManager.setServerUrl("https://datos.app.example")
        SessionManager.setUser(User("demo", "demo123"))
    }

    private fun home() = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()

    @Test
    fun homeGreetsAndRefreshKeepsFilledForms() {
        val activity = home()
        assertEquals("Bienvenido, demo", activity.findViewById<TextView>(R.id.welcomeTextView).text.toString())
        // The date is shown as dd/MM/yyyy.
        assertTrue(activity.findViewById<TextView>(R.id.dateTextView).text.matches(Regex("\\d\\d/\\d\\d/\\d{4}")))
        // An old title, one question and a filled form with one answer are stored. The returned id
        // is used to find them again after the refresh.
        val filledId = runBlocking {
            activity.formDao.upsertAll(listOf(Form("CSC-LB", 1, "viejo")))
            activity.questionDao.upsertAll(listOf(Question(102, "CSC-LB", 2.0, "Nombre", 0, "", null, null, null,
                null, null, null, null, null, null, null, null)))
            activity.formDao.saveCompleteForm(FilledForm(0, "CSC-LB", 1L), listOf(Answer(question_id = 102, value = "Ana")))
        }
        activity.findViewById<View>(R.id.btnRefresh).performClick()
        // Success is known only from the toast text.
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.refresh_success) }
        runBlocking {
            // The refresh replaced the old title with the server's and downloaded CSC-MON's
            // questions, while the filled form and its answer remain.
            assertEquals("Línea Base - Salud Comunitaria", activity.formDao.getAll().first { it.code_form == "CSC-LB" }.fullname_form)
            assertTrue(activity.questionDao.getByForm("CSC-MON").isNotEmpty())
            assertEquals("CSC-LB", activity.formDao.getFilledFormById(filledId.toInt())!!.code_form)
            assertEquals(listOf("Ana"), activity.answerDao.getOnlyAnswerByFilledForm(filledId.toInt()).map { it.value })
        }
        // A refresh whose forms list the server refuses keeps the stored forms and questions.
        SessionManager.setUser(User("demo", "clave-cambiada"))
        activity.findViewById<View>(R.id.btnRefresh).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith(activity.getString(R.string.refresh_error)) == true }
        runBlocking { assertTrue(activity.formDao.getAll().isNotEmpty() && activity.questionDao.getByForm("CSC-MON").isNotEmpty()) }
    }

    @Test
    fun switchTurnsNetworkOffAndOnAndLogOutClearsEverything() {
        goOnline()
        val activity = home()
        val network = NetworkManager.getInstance(activity)
        val switch = activity.findViewById<SwitchMaterial>(R.id.connectionButton)
        switch.performClick()
        // Off means both internet disabled and no active connection; refresh is hidden while off.
        assertFalse(network.isInternetEnabled() || network.hasActiveConnection())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnRefresh).visibility)
        switch.performClick()
        assertTrue(network.isInternetEnabled() && network.hasActiveConnection())

        // A stored form makes it visible that logout empties the tables.
        runBlocking { activity.formDao.upsertAll(listOf(Form("CSC-LB", 1, "Línea Base"))) }
        activity.findViewById<View>(R.id.btnLogout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var next: android.content.Intent? = null
        // The start of LoginActivity is polled, because logout completes after the click returns.
        waitUntil { next = shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        assertNull(SessionManager.getUser())
        runBlocking { assertTrue(activity.formDao.getAll().isEmpty() && activity.questionDao.getAll().isEmpty()) }
    }

    @Test
    fun sessionOlderThanSevenDaysExpiresAndHomeSendsToLogin() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("secure_prefs_v3", Context.MODE_PRIVATE)
        // The timestamp is set 7 days plus one second ago (604,800,000 + 1,000 ms).
        prefs.edit().putLong("user_timestamp", System.currentTimeMillis() - 7L * 24 * 60 * 60 * 1000 - 1000).commit()
        assertEquals(0L, SessionManager.getSessionRemainingTime())
        assertNull(SessionManager.getUser())
        // Reading the expired session removes both stored keys as well as returning no user.
        assertFalse(prefs.contains("user") || prefs.contains("user_timestamp"))
        val activity = home()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
