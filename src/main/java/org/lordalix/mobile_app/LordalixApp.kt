package org.lordalix.mobile_app

import android.app.Application
import dagger.hilt.android.HiltAndroidApp
import org.lordalix.mobile_app.ui.login.SessionManager

@HiltAndroidApp
class LordalixApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // Application.onCreate runs before any activity, so the session is ready before any screen
        // uses it.
        SessionManager.initialize(this)
    }
}
