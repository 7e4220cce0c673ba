/*
 * Runs the sync manager and SyncWorker under Robolectric against the server at SERVER, signed in
 * as promotora before each test. The fields take the database, sync manager and session from the
 * application's container, so the assertions read exactly what the sync stored. The tests check
 * three things: what a full sync stores and notifies; how queued captures are sent, refused,
 * re-sent and later updated from the server; and what happens when no server answers or the token
 * is unknown.
 */
package org.lordalix.mobile_app

import android.app.Notification
import android.app.NotificationManager
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.api.ApiClient
import app.api.FormRequest
import app.api.LoginRequestBody
import app.api.LoginResponse
import app.api.SubmissionStatus
import app.store.CaptureEntity
import app.sync2.FormStore
import app.sync2.SyncCompleted
import app.sync2.SyncNoSignal
import app.sync2.copy
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.lordalix.mobile_app.work.SyncWorker
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Compose version's sync against the stand-in server, signed in as promotora. */
@RunWith(AppTestRunner::class)
class SyncJobTest {
    private val app = RuntimeEnvironment.getApplication() as LordalixApp
    private val container = app.getContainer()
    private val db = container.database
    private val sync = container.syncManager
    private lateinit var login: LoginResponse

    @Before
    fun signIn() = runBlocking {
        Stub.start()
        Stub.reset()
        // The request body carries the session's device id and no OTP.
        val body = ApiClient.requestJson.encodeToString(LoginRequestBody.Companion.serializer(),
            LoginRequestBody("promotora", "campo2026", null, container.session.deviceId))
        login = FormRequest(container.client(SERVER), "auth/login", body, LoginResponse.Companion.serializer(), 1).invokeSuspend() as LoginResponse
        // The saved session is what the sync manager and the worker send their requests with.
        container.session.save(SERVER, login.token, login.user)
    }

    /**
     * A queued capture in which only the data JSON varies; whether the server accepts it depends
     * on that data.
     */
    private fun capture(id: String, data: String) = CaptureEntity(id, "uuid:$id", "visita_hogar", "2026010101", "Visita al hogar",
        "forms/visita_hogar", "general", "u-1", "un-2", "Familia Condori", "queued", "<data/>", "[]", data,
        "2026-03-01T10:00:00Z", 1, 1, 1, null, 0, null, null, null, null, null, null, "[]", "[]", null)

    /**
     * Runs SyncWorker's doWork directly and returns its Result, with no WorkManager scheduling.
     */
    private fun worker() = runBlocking { TestListenableWorkerBuilder.from(app, SyncWorker::class.java).build().doWork() }

    @Test
    fun aFullSyncStoresWhatTheScreensReadAndNotifiesOnlyNewNotices() = runBlocking {
        // With nothing queued the sync reports 0 to 0 and no errors. In the second test, one
        // accepted and one refused capture give 1 to 1.
        assertEquals(SyncCompleted(0 to 0, emptyList()), sync.runFullSync())
        val form = db.formDao().get("visita_hogar")!!
        assertTrue(FormStore.formFileIn(form.folder).readText().contains("<h:html"))
        // The media file listed in the manifest is stored under the form's folder with exactly its
        // served content.
        assertEquals("id,nombre\nc-1,Pucará\nc-2,Ayaviri\n", File(form.folder, "media/comunidades.csv").readText())
        val values = db.valueStore()
        assertTrue(values.get("cycles")!!.contains("Ciclo 2026"))
        assertTrue(values.get("unit_forms")!!.contains("household"))
        assertEquals(1, db.unitDao().count())
        assertEquals("un-1", db.unitDao().nextPage("un-2"))
        assertEquals(2, db.recordStore().countRecords())
        assertEquals(listOf("tc-1"), db.recordStore().toConfirmIds())
        assertNotNull(values.get("last_sync"))
        // Each notice's id is cut at its first colon and joined with its kind, so exactly these
        // four id-and-kind pairs are expected.
        val notices = container.noticesRepository.loadNotices().map { it.id.substringBefore(":") + ":" + it.kind }
        assertEquals(setOf("rss:smi", "version:app_version", "forms-new:forms", "to-confirm:to_confirm"), notices.toSet())

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val posted = notifications.allNotifications
        assertEquals(setOf("Nueva ronda", "Nueva versión 2.0.2", "Formularios nuevos", "Medición por confirmar"),
            posted.map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() }.toSet())
        // Every notification goes to the avisos channel, and tapping the first one opens
        // MainActivity with route notices.
        assertEquals(listOf("avisos"), posted.map { it.channelId }.distinct())
        val open = shadowOf(posted[0].contentIntent).savedIntent
        assertEquals("org.lordalix.mobile_app.ui.MainActivity" to "notices", open.component!!.className to open.getStringExtra("route"))

        // With the tray cleared, a second sync finds only notices it already stored, so it posts
        // nothing.
        app.getSystemService(NotificationManager::class.java).cancelAll()
        sync.runFullSync()
        assertTrue(notifications.allNotifications.isEmpty())
        // One new notice gives exactly one notification and raises the stored count from 4 to 5.
        Stub.addNotice("""{"guid": "n-2", "title": "Campaña de vacunación", "pub_date": "Mon, 02 Feb 2026 08:00:00 GMT"}""")
        sync.runFullSync()
        assertEquals("Campaña de vacunación", notifications.allNotifications.single().extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(5, container.noticesRepository.loadNotices().size)
    }

    @Test
    fun queuedCapturesAreSentOrRefusedAndTheServersDecisionFollowed() = runBlocking {
        val captures = db.captureDao()
        captures.insert(capture("a", """{"nombre": "Mateo"}"""))
        captures.insert(capture("b", "{}"))
        // Capture a has nombre and is accepted, while b's empty data lacks it and is refused,
        // giving 1 to 1.
        assertEquals(SyncCompleted(1 to 1, emptyList()), sync.runFullSync())
        val sent = captures.findByKey("a")!!
        assertEquals(listOf("sent", "s-1", "received", "Recibido"), listOf(sent.status, sent.serverId, sent.serverStatus, sent.statusLabel))
        // Reads the server's own list of received submissions to check that only a arrived, with
        // its instance id and unit.
        val received = container.client(SERVER).sendRequest("submissions", ListSerializer(SubmissionStatus.Companion.serializer())).single()
        assertEquals("uuid:a" to "un-1", received.instanceId to received.unit)
        val refused = captures.findByKey("b")!!
        assertEquals("rejected", refused.status)
        assertTrue(refused.errors.contains("\"nombre\""))

        // Its answer was lost: sent again, the server knows it (409), and it counts as sent.
        captures.insert(sent.copy(status = "queued", updatedAt = System.currentTimeMillis()))
        assertEquals(1 to 0, sync.uploadPending())
        assertEquals("sent", captures.findByKey("a")!!.status)

        // A decision made on the server is pulled into the capture's status, label and reason by
        // the next full sync.
        Stub.changeStatus("""{"instance_id": "uuid:a", "status": "rejected", "status_label": "Rechazado", "reason": "Peso fuera de rango"}""")
        sync.runFullSync()
        val rejected = captures.findByKey("a")!!
        assertEquals(listOf("rejected", "Rechazado", "Peso fuera de rango"), listOf(rejected.status, rejected.statusLabel, rejected.reason))
    }

    @Test
    fun withoutSignalCapturesStayQueuedAndA401SignsOut() = runBlocking {
        val captures = db.captureDao()
        captures.insert(capture("c", """{"nombre": "Mateo"}"""))
        // Same token, but the host is on port 4443, where the test expects no answer: nothing is
        // sent or refused, and the capture stays queued with one attempt counted.
        container.session.save("https://app.example:4443", login.token, login.user)
        assertEquals(0 to 0, sync.uploadPending())
        assertEquals("queued" to 1, captures.findByKey("c")!!.let { it.status to it.attempts })
        assertEquals(SyncNoSignal, sync.runFullSync())
        // Without signal the worker asks WorkManager to retry.
        assertEquals(ListenableWorker.Result.retry(), worker())

        // An unknown token makes the server answer 401: uploadPending returns null, the session is
        // cleared and the capture stays queued.
        container.session.save(SERVER, "expired", login.user)
        assertNull(sync.uploadPending())
        assertNull(container.session.current.value)
        assertEquals("queued", captures.findByKey("c")!!.status)
        // Once signed out, the worker reports success instead of retry.
        assertEquals(ListenableWorker.Result.success(), worker())
    }

    private companion object {
        const val SERVER = "https://app.example"
    }
}
