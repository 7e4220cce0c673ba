package org.lordalix.mobile_app.ui

import androidx.activity.ComponentActivity
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.theme.AppTheme
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lordalix.mobile_app.AppTestRunner

@RunWith(AppTestRunner::class)
class ComposeBuildTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun composeRuns() {
        rule.setContent {
            AppTheme {
                val n = remember { mutableStateOf(0) }
                Button(onClick = { n.value++ }) { Text("n=${n.value}") }
            }
        }
        rule.onNodeWithText("n=0").performClick()
        rule.onNodeWithText("n=1").assertExists()
    }
}
