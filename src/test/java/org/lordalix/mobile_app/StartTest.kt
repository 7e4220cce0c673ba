package org.lordalix.mobile_app

import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lordalix.mobile_app.ui.login.LoginActivity
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class StartTest {
    @Test
    fun applicationStartsAndLoginScreenOpens() {
        assertTrue(RuntimeEnvironment.getApplication() is LordalixApp)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.usernameEditText)
        activity.findViewById<EditText>(R.id.passwordEditText)
        activity.findViewById<Button>(R.id.loginButton)
        assertEquals(3, activity.findViewById<Spinner>(R.id.serverSpinner).adapter.count)
    }
}
