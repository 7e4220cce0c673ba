/*
 * Application subclass that enables Hilt injection and passes itself to SessionManager.initialize
 * in onCreate.
 */
package org.lordalix.mobile_app

import android.app.Application
import dagger.hilt.android.HiltAndroidApp
import org.lordalix.mobile_app.ui.login.SessionManager

@HiltAndroidApp(Application::class)
class LordalixApp : Hilt_LordalixApp() {
    override fun onCreate() {
        super.onCreate()
        SessionManager.initialize(this)
    }
}
