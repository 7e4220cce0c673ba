/*
 * Runs ApiClient against the local Stub: sign-in and device linking, the downloads a sync needs,
 * the ETag check on notices, submissions, the 401 callback and the HTTPS rules. The token is
 * passed as a lambda that reads the token field, so a test makes later calls authenticated by
 * signing in and assigning token. post wraps FormRequest for the auth endpoints. apiError turns an
 * expected ApiException into a value that the test can assert on.
 */
package app.api

import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.lordalix.mobile_app.Stub

/** ApiClient against the stand-in server's api/v2 (stubs/data-v2.json). */
class ApiClientTest {
    private var token: String? = null
    /**
     * Counts calls of the client's unauthorized callback.
     * a401WithTheTokenCallsTheUnauthorizedHandler expects it to stay 0 for a 401 sent without a
     * token and to reach 1 after logout.
     */
    private var unauthorized = 0
    private val client = ApiClient("https://app.example/", { token }, { unauthorized++ })

    @Before
    fun startStub() {
        Stub.start()
        // The tests need fresh server state before each run: the link code must still be unused
        // and instance i-1 must not yet be taken.
        Stub.reset()
    }

    private suspend fun post(path: String, body: String, into: kotlinx.serialization.KSerializer<*>) =
        FormRequest(client, path, body, into, 1).invokeSuspend()

    /**
     * Only the default password is accepted; signInAndLinkGiveASessionOnce shows that any other
     * password gets a 400.
     */
    private suspend fun signIn(password: String = "campo2026") = post(
        "auth/login",
        ApiClient.requestJson.encodeToString(LoginRequestBody.Companion.serializer(), LoginRequestBody("promotora", password, null, "android:1")),
        LoginResponse.Companion.serializer(),
    ) as LoginResponse

    /**
     * The function is inline so that block can call suspend functions inside the caller's
     * runBlocking. If block returns normally, the AssertionError thrown next is not an
     * ApiException, so it escapes the catch and fails the test.
     */
    private inline fun apiError(block: () -> Unit): ApiException = try {
        block()
        throw AssertionError("no ApiException")
    } catch (e: ApiException) {
        e
    }

    @Test
    fun signInAndLinkGiveASessionOnce() = runBlocking {
        val session = signIn()
        assertEquals("Rosa Quispe", session.user.name)
        // The user has exactly one organization, and its communities come back in the server's
        // order.
        assertEquals(listOf("Pucará", "Ayaviri"), (session.user.organizations.single() as Organization).communities.map { (it as Community).name })
        assertEquals(400, apiError { signIn("otra") }.statusCode)

        val link = ApiClient.requestJson.encodeToString(LinkRequest.Companion.serializer(), LinkRequest("PUCARA-2026", "android:2"))
        assertEquals("promotora", (post("auth/link", link, LoginResponse.Companion.serializer()) as LoginResponse).user.username)
        // Using the same link code a second time is refused with reason invalid_code and status
        // 400, so a code works once.
        val used = apiError { post("auth/link", link, LoginResponse.Companion.serializer()) }
        assertEquals("invalid_code" to 400, used.reason to used.statusCode)
        // Neither the wrong password nor the used code produced a 401, so the unauthorized
        // callback has not run.
        assertEquals(0, unauthorized)
    }

    @Test
    fun downloadsWhatASyncNeeds() = runBlocking {
        token = signIn().token
        val version = client.fetchVersion()
        // The Stub reports a newer version that is optional: an update is available but not
        // required.
        assertTrue(version.updateAvailable && !version.updateRequired)
        assertEquals(20002, version.latest!!.versionCode)
        assertEquals(listOf("promotor"), client.me().roles)

        val form = client.sendRequest<List<FormInfo>>("forms").first()
        assertEquals("household", form.createsUnit!!.kind)
        val dir = Files.createTempDirectory("forms").toFile()
        client.downloadFile(form.downloadUrl, File(dir, "form.xml"))
        assertTrue(File(dir, "form.xml").readText().contains("<visita_hogar id=\"visita_hogar\""))
        val media = client.fetchMediaManifest(form.manifestUrl!!).single()
        client.downloadFile(media.downloadUrl, File(dir, media.filename))
        assertEquals(listOf("comunidades.csv", "id,nombre"), listOf(media.filename, File(dir, media.filename).readLines().first()))
        // No file with the .part suffix may remain next to the finished download.
        assertFalse(File(dir, media.filename + ".part").exists())

        val cycle = client.sendRequest("cycles", ListSerializer(Cycle.Companion.serializer())).single()
        assertEquals(listOf("c-1", "c-2"), cycle.communities)
        assertEquals(1, (cycle.rounds.first() as MonitoringRound).number)
        // With updated_since set, only the unit changed after that moment comes back, and it is
        // merged into un-1. Passing null for the parameter returns both units.
        val units = client.sendRequest("units", ListSerializer(UnitDto.Companion.serializer()), "updated_since" to "2026-01-10T00:00:00Z")
        assertEquals("un-1", units.single().mergedInto)
        assertEquals(2, client.sendRequest("units", ListSerializer(UnitDto.Companion.serializer()), "updated_since" to null).size)

        // getRecords returns a pair, which is destructured here as child and then mother.
        val (child, mother) = client.getRecords(null)
        val chart = child.charts.single() as Chart
        assertEquals(180.0, chart.frame["bottom"])
        // assertEquals on doubles needs a delta; a delta of 0.0 demands the exact value.
        assertEquals(90.0, (chart.marks.single() as ChartMark).y, 0.0)
        assertEquals("12", (chart.xTicks[1] as Tick).text)
        assertEquals(listOf("measure_again"), child.tags.map { (it as RecordTag).code })
        assertEquals(true, (child.anthropometry.single() as AnthropometryDto).toMeasureAgain)
        assertEquals(2, (mother.pregnancy!!.checkups.single() as Checkup).checkupsCount)
        val toConfirm = client.getToConfirm("2026-01-01T00:00:00Z").single()
        assertEquals("height_drop", (toConfirm.reasons.single() as Reason).code)
    }

    @Test
    fun noticesAnswer304ToTheirETag() = runBlocking {
        token = signIn().token
        val feed = client.fetchSafe(null)
        assertTrue(feed.body!!.contains("<title>Nueva ronda</title>"))
        // Sending the ETag back returns the same etag with a null body, which is how the client
        // reports the unchanged (304) feed.
        assertEquals(Feed(feed.etag, null), client.fetchSafe(feed.etag))
    }

    @Test
    fun submissionsAreTakenOnceAndRefusedWithProblems() = runBlocking {
        token = signIn().token
        // send posts through buildRequest and executeRequest instead of a typed call, so the test
        // can read the raw status code (422, 201 or 409) and the body. use closes the response.
        fun send(instance: String, data: Map<String, String>) = runBlocking {
            val request = SubmissionRequest(instance, "visita_hogar", "2026010101", "un-1", "2026-03-01T10:00:00Z", "android:1",
                buildJsonObject { data.forEach { (k, v) -> put(k, JsonPrimitive(v)) } })
            val body = ApiClient.json.encodeToString(SubmissionRequest.Companion.serializer(), request)
            client.executeRequest(client.buildRequest("submissions").post(body.toRequestBody(ApiClient.jsonMediaType)).build()).use {
                it.code to it.body!!.string()
            }
        }
        // Empty answers get a 422 with one problem that names the missing required field. The
        // instance id is not used up by the refusal, because the same id is accepted next.
        val refused = send("i-1", emptyMap())
        assertEquals(422, refused.first)
        val problem = ApiClient.json.decodeFromString(SubmissionResult.Companion.serializer(), refused.second).errors.single() as Problem
        assertEquals("nombre" to "required", problem.path to problem.code)

        val taken = send("i-1", mapOf("nombre" to "Mateo"))
        assertEquals(201, taken.first)
        val result = ApiClient.json.decodeFromString(SubmissionResult.Companion.serializer(), taken.second)
        assertEquals("accepted" to "i-1", result.result to result.instanceId)
        // Resending an accepted instance id gets a 409, so a repeated upload cannot create a
        // second submission.
        assertEquals(409, send("i-1", mapOf("nombre" to "Mateo")).first)

        val sent = client.sendRequest("submissions", ListSerializer(SubmissionStatus.Companion.serializer())).single()
        assertEquals(listOf("i-1", "received", "un-1"), listOf(sent.instanceId, sent.status, sent.unit))
    }

    @Test
    fun a401WithTheTokenCallsTheUnauthorizedHandler() = runBlocking {
        // A 401 on a request sent without a token does not call the unauthorized handler.
        assertEquals(401, apiError { client.me() }.statusCode)
        assertEquals(0, unauthorized)
        token = signIn().token
        client.logout()
        // After logout the old token is still sent, and the resulting 401 calls the handler
        // exactly once.
        val e = apiError { client.me() }
        assertEquals("not_authenticated" to 401, e.reason to e.statusCode)
        assertEquals(1, unauthorized)
    }

    @Test
    fun theTokenGoesOnlyToTheServerOverHttps() = runBlocking {
        val tokens = mutableListOf<String?>()
        // The interceptor answers every request itself with a 200 and records its Authorization
        // header, so the test needs no network.
        val http = OkHttpClient.Builder().addInterceptor { chain ->
            tokens += chain.request().header("Authorization")
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("x".toResponseBody()).build()
        }.build()
        val recording = ApiClient("https://app.example/", { "t-1" }, {}, http)
        val media = File(Files.createTempDirectory("media").toFile(), "a.csv")
        for (link in listOf("forms/1/media/a.csv", "https://otro.example/a.csv", "http://app.example/a.csv")) {
            recording.downloadFile(link, media)
        }
        // Only the relative link, resolved against the HTTPS base, carries the token, written as
        // "Token" plus the value. The other host and the plain http link get no header.
        assertEquals(listOf("Token t-1", null, null), tokens)
    }

    @Test
    fun aPlainHttpServerIsRefused() {
        // The constructor rejects a base URL that is not HTTPS with IllegalArgumentException.
        val e = assertThrows(IllegalArgumentException::class.java) { ApiClient("http://app.example", { null }, {}) }
        assertTrue(e.message!!.startsWith("El servidor debe usar HTTPS"))
    }
}
