/*
 * Starts the application under Robolectric and checks what it sets up. Each launcher activity the
 * package manager lists is built and resumed, and its window is drawn into a bitmap and written as
 * a PNG. The second test inspects the application's container, its notification channel and its
 * periodic sync work. Only the first test starts Stub before building activities.
 */
package org.lordalix.mobile_app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.app.NotificationManager
import android.widget.Spinner
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start (README: bash start.sh): the application, then each launcher activity of the
 * manifest, whose first screen is saved as target/screens/<activity>.png.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun applicationStartsAndEachLauncherActivityShowsItsFirstScreen() {
        Stub.start()
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is LordalixApp)
        val launchers = app.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0)
        assertTrue(launchers.isNotEmpty())
        for (launcher in launchers) {
            val type = Class.forName(launcher.activityInfo.name).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(type).setup().get()
            if (activity is org.lordalix.mobile_app.ui.login.LoginActivity) {
                assertEquals(3, activity.findViewById<Spinner>(R.id.serverSpinner).adapter.count)
            }
            val view = activity.window.decorView
            // The bitmap takes the decor view's width and height as already laid out by setup;
            // NATIVE graphics mode makes the draw produce real pixels.
            val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(picture))
            // The path is relative to the test's working directory, and mkdirs creates
            // target/screens the first time.
            val file = File("target/screens/${type.simpleName}.png").apply { parentFile!!.mkdirs() }
            file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    @Test
    fun applicationBuildsItsContainerAndSchedulesTheSync() {
        val app = RuntimeEnvironment.getApplication() as LordalixApp
        assertNull(app.getContainer().session.current.value)
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("avisos"))
        // single() fails unless exactly one work item is registered under the unique name sync.
        val sync = WorkManager.getInstance(app).getWorkInfosForUniqueWork("sync").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, sync.state)
        // Three hours: 3 × 60 × 60 × 1000 = 10,800,000 ms between runs.
        assertEquals(3 * 60 * 60 * 1000L, sync.periodicityInfo!!.repeatIntervalMillis)
    }
}
