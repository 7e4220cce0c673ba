package app.api

import java.io.Serializable
import kotlinx.serialization.DeserializationStrategy
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Runs a request and decodes its JSON response: a GET with query parameters, or a POST with a JSON body. */
class FormRequest(
    private val client: ApiClient,
    private val path: String,
    private val payload: Serializable,
    private val deserializer: DeserializationStrategy<*>,
    private val kind: Int,
) {
    suspend fun invokeSuspend(): Any? {
        // Kind 0 sends a GET with query parameters; every other kind POSTs payload, which must be a
        // JSON string.
        val response = if (kind == QUERY_GET) {
            @Suppress("UNCHECKED_CAST") val form = payload as Array<Pair<String, String?>>
            // addPathSegments splits path on "/" into separate segments.
            val url = client.baseUrl.newBuilder().addPathSegments(path).apply {
                // Pairs without a value are left out of the query.
                for ((name, value) in form) if (value != null) this.addQueryParameter(name, value)
            }.build()
            val builder = Request.Builder()
            builder.url(url)
            client.prepare(builder)
            client.execute(builder.build(), false)
        } else {
            val builder = client.buildRequest(path)
            builder.method("POST", (payload as String).toRequestBody(ApiClient.jsonMediaType))
            client.execute(builder.build(), false)
        }
        // A missing body becomes an empty string, which fails JSON decoding instead of yielding
        // null; the response is closed either way.
        return response.use { ApiClient.json.decodeFromString(deserializer, it.body?.string() ?: "") }
    }
    private companion object {
        const val QUERY_GET = 0
    }
}
