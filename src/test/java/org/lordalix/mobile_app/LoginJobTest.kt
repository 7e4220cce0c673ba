/*
 * Drives the login screen against the Stub server in two clicks. With the password still empty, it
 * must show the empty-fields message and store no user. With both fields set, it must start
 * WelcomeActivity, keep the user and the server at spinner position 1 in SessionManager, and fill
 * the local form and question tables with CSC-LB and CSC-MON.
 */
package org.lordalix.mobile_app

import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.lordalix.mobile_app.ui.login.LoginActivity
import org.lordalix.mobile_app.ui.login.SessionManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class LoginJobTest {
    @Before
    fun startStub() = Stub.start()

    @Test
    fun logInStoresTheSessionDownloadsFormsAndOpensHome() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val message = activity.findViewById<TextView>(R.id.messageTextView)
        activity.findViewById<Spinner>(R.id.serverSpinner).setSelection(1)
        activity.findViewById<EditText>(R.id.usernameEditText).setText("demo")
        activity.findViewById<Button>(R.id.loginButton).performClick()
        assertEquals(activity.getString(R.string.error_empty_fields), message.text.toString())
        assertNull(SessionManager.getUser())

        activity.findViewById<EditText>(R.id.passwordEditText).setText("demo123")
        activity.findViewById<Button>(R.id.loginButton).performClick()
        val started = shadowOf(activity)
        var next: android.content.Intent? = null
        // nextStartedActivity hands out each started intent only once, so the poll keeps what it
        // got in next for the assertions below.
        waitUntil { next = started.nextStartedActivity; next != null }
        assertEquals(WelcomeActivity::class.java.name, next!!.component!!.className)
        assertEquals("demo", SessionManager.getUser()!!.username)
        assertEquals("https://datos.app.example", SessionManager.getServerUrl())
        runBlocking {
            assertEquals(setOf("CSC-LB", "CSC-MON"), activity.formDao.getAll().map { it.code_form }.toSet())
            assertTrue(activity.questionDao.getByForm("CSC-MON").isNotEmpty())
            assertTrue(activity.questionDao.getByForm("CSC-LB").isNotEmpty())
        }
    }
}
