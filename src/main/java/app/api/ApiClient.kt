package app.api

import app.scroll.UnauthorizedHandler
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.w3c.dom.Element
import org.xml.sax.InputSource

/** Reads the session token for each request; null when there is none. */
typealias TokenStore = () -> String?

/**
 * Único punto de salida hacia la API v2. Inyecta `Authorization` si hay
 * token, traduce errores del servidor a [ApiException] y, ante un 401 de una
 * petición con token, avisa a [UnauthorizedHandler].
 */
class ApiClient internal constructor(
    server: String,
    private val tokenStore: TokenStore,
    private val unauthorizedHandler: UnauthorizedHandler,
    httpClient: OkHttpClient? = null,
) {

    internal val baseUrl: HttpUrl
    private val httpClient: OkHttpClient

    init {
        val cleaned = server.trim().trimEnd('/')
        baseUrl = (cleaned.toHttpUrlOrNull()
            ?: throw IllegalArgumentException("Dirección del servidor no válida: $server"))
            .newBuilder()
            .addPathSegments("api/v2/")
            .build()
        // Plain http addresses are rejected at construction.
        require(baseUrl.isHttps) { "El servidor debe usar HTTPS: $server" }
        this.httpClient = httpClient ?: defaultHttpClient()
    }

    /** The session as callers clear it on a 401: the same sign-out as [unauthorizedHandler]. */
    inner class Session {
        fun clear() = unauthorizedHandler()
    }

    val session = Session()

    suspend fun fetchVersion(): AppVersion =
        sendRequest("app/version", AppVersion.Companion.serializer(), "version_code" to 20001.toString())

    internal fun buildRequest(path: String): Request.Builder {
        val builder = Request.Builder()
        builder.url(baseUrl.newBuilder().addPathSegments(path).build())
        prepare(builder)
        return builder
    }

    internal fun prepare(builder: Request.Builder) {
        builder.header("Accept", "application/json")
        // The token is read on every request, so a new or cleared token applies to the next call.
        val token = tokenStore()
        if (token != null) {
            builder.header("Authorization", "Token $token")
        }
    }

    /**
     * Ejecuta [request] en el hilo de E/S. Devuelve la respuesta si es 2xx (o 304
     * cuando [allowNotModified]); si no, la cierra y lanza [ApiException].
     */
    internal suspend fun execute(request: Request, allowNotModified: Boolean): Response {
        // The blocking OkHttp call runs on the IO dispatcher.
        val response = withContext(Dispatchers.IO) { call(request) }
        val code = response.code
        if (code in 200..299 || allowNotModified && code == 304) {
            return response
        }
        // The body is read inside use, so the response is closed before the exception is thrown.
        val body = response.use { it.body?.string() ?: "" }
        if (code != 401) {
            val error = parseErrorBody(body)
            throw ApiException(code, error.code, error.detail)
        }
        // Solo una petición que llevaba token avisa del 401.
        if (request.headers["Authorization"] != null) {
            unauthorizedHandler()
        }
        val error = parseErrorBody(body)
        throw ApiException(401, error.code, error.detail)
    }

    suspend fun <T> sendRequest(
        path: String,
        serializer: KSerializer<T>,
        vararg params: Pair<String, String?>,
    ): T = runOnIo {
        val builder = buildRequest(path)
        // The URL from buildRequest is replaced so the query parameters can be added, while its
        // auth headers are kept.
        val url = baseUrl.newBuilder().addPathSegments(path)
        for ((name, value) in params) {
            url.addQueryParameter(name, value)
        }
        builder.url(url.build())
        execute(builder.build(), allowNotModified = false).use { response ->
            json.decodeFromString(serializer, response.body?.string().orEmpty())
        }
    }

    // The serializer is looked up at run time (the models' Companion.serializer()), as the
    // compile-time serializer<T>() knows only Kotlin @Serializable classes.
    @Suppress("UNCHECKED_CAST")
    suspend inline fun <reified T> sendRequest(path: String, vararg params: Pair<String, String?>): T =
        sendRequest(path, serializer(typeOf<T>()) as KSerializer<T>, *params)

    suspend fun me(): User = sendRequest("me", User.Companion.serializer())

    /** Links the phone with the code that the web shows. */
    suspend fun link(request: LinkRequest): LoginResponse =
        signIn("auth/link", requestJson.encodeToString(LinkRequest.Companion.serializer(), request))

    /** Signs in with user and password, and the one-time code when the server asks for it. */
    suspend fun login(request: LoginRequestBody): LoginResponse =
        signIn("auth/login", requestJson.encodeToString(LoginRequestBody.Companion.serializer(), request))

    private suspend fun signIn(path: String, body: String): LoginResponse =
        FormRequest(this, path, body, LoginResponse.Companion.serializer(), 1).invokeSuspend() as LoginResponse

    /** GET a un enlace resuelto contra la URL base de la API. */
    suspend fun fetchMediaManifest(url: String): List<MediaFile> {
        val builder = Request.Builder()
        // A link that doesn't resolve against baseUrl throws IllegalArgumentException.
        val resolved = baseUrl.resolve(url) ?: throw IllegalArgumentException("Not a URL: $url")
        builder.url(resolved)
        prepare(builder)
        return execute(builder.build(), allowNotModified = false).use { parseMediaManifest(it.body?.string().orEmpty()) }
    }

    /** GET notifications.rss con If-None-Match y allowNotModified=true. */
    suspend fun fetchSafe(etag: String?): Feed {
        val builder = buildRequest("notifications.rss")
        // Without a known ETag the full feed is requested.
        if (etag != null) builder.header("If-None-Match", etag)
        return execute(builder.build(), allowNotModified = true).use { response ->
            // 304 o respuesta sin cuerpo: no hay contenido nuevo.
            val body = if (response.code == 304 || response.body == null) null else response.body!!.string()
            // Keeps the previous ETag when the server sends none, so the next poll can still send
            // If-None-Match.
            Feed(response.header("ETag") ?: etag, body)
        }
    }

    suspend fun getRecords(since: String?): List<PersonRecordDto> =
        sendRequest("records", ListSerializer(PersonRecordDto.Companion.serializer()), "updated_since" to since)

    suspend fun getToConfirm(since: String?): List<ToConfirm> =
        sendRequest("measurements/to-confirm", ListSerializer(ToConfirm.Companion.serializer()), "updated_since" to since)

    suspend fun downloadFile(link: String, file: File) {
        val builder = Request.Builder()
        // resolve returns null when the link cannot form a valid URL against the base.
        val url = baseUrl.resolve(link) ?: throw IllegalArgumentException("Not a URL: $link")
        builder.url(url)
        if (url.isHttps && url.host == baseUrl.host && url.port == baseUrl.port) prepare(builder)
        execute(builder.build(), false).use { response ->
            file.parentFile?.mkdirs()
            // The body goes to a ".part" file first, which is then moved over the target.
            val part = File(file.parentFile, file.name + ".part")
            // The whole body is copied before any rename, so an interrupted download leaves only
            // the ".part" file and never a partial target.
            FileOutputStream(part).use { response.body!!.byteStream().copyTo(it) }
            // The rename can fail when the target already exists, so the old file is deleted and
            // the rename tried once more; a second failure throws IllegalStateException.
            if (!part.renameTo(file)) {
                file.delete()
                check(part.renameTo(file)) { "Cannot write $file" }
            }
        }
    }

    suspend fun logout() {
        val builder = buildRequest("auth/logout")
        builder.method("POST", postBody)
        // Only the status matters; the response is closed without reading its body.
        execute(builder.build(), false).close()
    }

    /** The blocking OkHttp call; no connection (an [IOException]) is no signal, a [TransportException]. */
    private fun call(request: Request): Response = try {
        httpClient.newCall(request).execute()
    } catch (e: IOException) {
        throw TransportException("Network error: ${e.message}", e)
    }

    /**
     * Runs [request] on the IO dispatcher without [execute]'s checks: an [IOException] becomes a
     * [TransportException], and so does a 5xx response, which is closed. Every other status is
     * returned open, and the caller must close it.
     */
    suspend fun executeRequest(request: Request): Response = withContext(Dispatchers.IO) {
        val response: Response = call(request)
        val code = response.code
        if (code >= 500) {
            response.close()
            throw TransportException("HTTP $code", null)
        }
        response
    }

    /**
     * POST submissions: 409 gives [Conflict], 200, 201 and 422 give [Answered] with the server's
     * result, any other answer [Refused]. A 401 clears the session and throws.
     */
    suspend fun submit(request: SubmissionRequest): ApiOutcome {
        val body = json.encodeToString(SubmissionRequest.Companion.serializer(), request)
        val builder = buildRequest("submissions")
        builder.method("POST", body.toRequestBody(jsonMediaType))
        return executeRequest(builder.build()).use { response ->
            val code = response.code
            val text = response.body?.string() ?: ""
            when (code) {
                200, 201, 422 -> Answered(code, json.decodeFromString(SubmissionResult.Companion.serializer(), text))
                401 -> {
                    session.clear()
                    val error = parseErrorBody(text)
                    throw ApiException(401, error.code, error.detail)
                }
                409 -> Conflict(parseErrorBody(text).detail)
                else -> parseErrorBody(text).let { Refused(code, it.code, it.detail) }
            }
        }
    }

    suspend fun <T> runOnIo(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }

    companion object {
        // Unknown fields sent by the server do not break decoding.
        @JvmField
        val json: Json = Json { ignoreUnknownKeys = true }
        // Null properties are left out of request bodies instead of being sent as null.
        val requestJson: Json = Json(json) { explicitNulls = false }
        @JvmField
        val jsonMediaType: MediaType = "application/json; charset=utf-8".toMediaType()
        val postBody: RequestBody = ByteArray(0).toRequestBody()
    }
}

internal fun defaultHttpClient(): OkHttpClient = OkHttpClient()

/** The error the server sent: its JSON `{detail, code}`, or else the whole body as the detail. */
internal fun parseErrorBody(body: String): ErrorDetail = try {
    ApiClient.json.decodeFromString(ErrorDetail.Companion.serializer(), body)
} catch (e: SerializationException) {
    ErrorDetail(body)
}

/** A media manifest (OpenRosa xformsManifest): one [MediaFile] per `mediaFile` element. */
internal fun parseMediaManifest(body: String): List<MediaFile> {
    val factory = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
    val files = factory.newDocumentBuilder().apply { setEntityResolver { _, _ -> InputSource(StringReader("")) } }
        .parse(InputSource(StringReader(body))).getElementsByTagNameNS("*", "mediaFile")
    return (0 until files.length).map { i ->
        val file = files.item(i) as Element
        fun text(name: String) = file.getElementsByTagNameNS("*", name).item(0)?.textContent?.trim().orEmpty()
        MediaFile(text("filename"), text("hash"), text("downloadUrl"))
    }
}
