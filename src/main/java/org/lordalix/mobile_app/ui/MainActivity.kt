package org.lordalix.mobile_app.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.theme.AppTheme
import app.ui2.ServerStatusCheck

/** The Compose version's start: the link screen, or the app from home (or from the "route" it is opened at). */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val startRoute = intent.getStringExtra("route") ?: ""
        setContent { AppTheme { ServerStatusCheck(startRoute) } }
    }
}
