package org.lordalix.mobile_app

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.lordalix.mobile_app.network.NetworkManager
import org.lordalix.mobile_app.ui.login.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The stand-in server of stubs/, started once on this machine's port 443 for the test JVM. The
 * app's server names reach it through -Djdk.net.hosts.file=stubs/hosts, and its certificate is
 * trusted through the trust store that surefire's argLine names (pom.xml).
 */
object Stub {
    fun start() = synchronized(Stub::class.java) {
        if (listening()) return
        val java = File(System.getProperty("java.home"), "bin/java").path
        val gson = Gson::class.java.getResource("Gson.class")!!.path.substringAfter("file:").substringBefore("!")
        val process = ProcessBuilder(java, "-cp", gson, "stubs/StubServer.java", "--port", "443")
            .redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val out = process.inputStream.bufferedReader()
        while (true) {
            val line = out.readLine() ?: error("stub server stopped before listening")
            if (line.startsWith("stub listening")) break
        }
        Thread { out.forEachLine { } }.apply { isDaemon = true }.start()
    }

    fun submissions(): JsonArray = JsonParser.parseString(call("GET", "stub/submissions")).asJsonArray

    fun reset() { call("POST", "stub/reset") }

    /** Adds an item to the api/v2 notices feed: {guid, title, description, link, pub_date}. */
    fun addNotice(json: String) { call("POST", "stub/notices", json) }

    /** The server decides on a received api/v2 submission: {instance_id, status, status_label, reason}. */
    fun changeStatus(json: String) { call("POST", "stub/submission-status", json) }

    private fun listening() = try {
        Socket().use { it.connect(InetSocketAddress("127.0.0.1", 443), 500); true }
    } catch (e: Exception) {
        false
    }

    private fun call(method: String, path: String, body: String? = null): String {
        val connection = URL("https://app.example/$path").openConnection() as HttpsURLConnection
        connection.requestMethod = method
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection.inputStream.bufferedReader().readText()
    }
}

/** Runs the main looper until the condition holds, while the app's network calls go on. */
fun waitUntil(seconds: Int = 20, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in $seconds s" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Waits until a node with [text] shows on a Compose screen. */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(20_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

/** Waits until the node tagged [tag] shows on a Compose screen, and gives it. */
fun ComposeTestRule.waitForTag(tag: String, seconds: Long = 20): SemanticsNodeInteraction {
    waitUntil(seconds * 1000) { onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }
    return onNodeWithTag(tag)
}

/** Logs in as demo through the login screen, as a user does, and waits for it to open home. */
fun logIn(): LoginActivity {
    Stub.start()
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<EditText>(R.id.usernameEditText).setText("demo")
    login.findViewById<EditText>(R.id.passwordEditText).setText("demo123")
    login.findViewById<Button>(R.id.loginButton).performClick()
    waitUntil { shadowOf(login).nextStartedActivity != null }
    return login
}

/**
 * Puts the device online: Robolectric's network has no internet capability. NetworkManager keeps
 * the first context it is given, so it is made again for this test's application.
 */
fun goOnline() {
    NetworkManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val internet = ShadowNetworkCapabilities.newInstance()
    shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
}
