package app.api

import app.scroll.UnauthorizedHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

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

    suspend fun fetchAppVersion(): AppVersion =
        sendRequest("app/version", AppVersion.serializer(), "version_code" to 20001.toString())

    internal fun buildRequest(path: String): Request.Builder {
        val builder = Request.Builder()
        builder.url(baseUrl.newBuilder().addPathSegments(path).build())
        addAuthHeaders(builder)
        return builder
    }

    internal fun addAuthHeaders(builder: Request.Builder) {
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
        val response = withContext(Dispatchers.IO) { httpClient.newCall(request).execute() }
        val code = response.code
        if (code in 200..299 || allowNotModified && code == 304) {
            return response
        }
        // The body is read inside use, so the response is closed before the exception is thrown.
        val body = response.use { it.body?.string() ?: "" }
        if (code != 401) {
            val error = parseErrorBody(body)
            throw ApiException(code, error.message, error.detail)
        }
        // Solo una petición que llevaba token avisa del 401.
        if (request.headers["Authorization"] != null) {
            unauthorizedHandler()
        }
        val error = parseErrorBody(body)
        throw ApiException(401, error.message, error.detail)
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

    suspend fun fetchCurrentUser(): CurrentUser = sendRequest("me", CurrentUser.serializer())

    companion object {
        // Unknown fields sent by the server do not break decoding.
        val json: Json = Json { ignoreUnknownKeys = true }
        // Null properties are left out of request bodies instead of being sent as null.
        val requestJson: Json = Json(json) { explicitNulls = false }
        val jsonMediaType: MediaType = "application/json; charset=utf-8".toMediaType()
        val emptyBody: RequestBody = ByteArray(0).toRequestBody()

        suspend fun <T> runOnIo(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }
    }
}
