package app.api

import java.io.Serializable
import kotlinx.serialization.DeserializationStrategy
import okhttp3.FormBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Runs a request and decodes its JSON response: a POST with a form body, or a POST with a JSON body. */
class FormRequest(
    private val client: ApiClient,
    private val path: String,
    private val payload: Serializable,
    private val deserializer: DeserializationStrategy<*>,
    private val kind: Int,
) {
    suspend fun invokeSuspend(): Any? {
        // Kind 0 POSTs payload's pairs as a form body, so credentials stay out of the URL; every
        // other kind POSTs payload, which must be a JSON string.
        val response = if (kind == CREDENTIAL_FORM) {
            @Suppress("UNCHECKED_CAST") val form = payload as Array<Pair<String, String?>>
            val body = FormBody.Builder().apply {
                // Pairs without a value are left out of the form.
                for ((name, value) in form) if (value != null) this.add(name, value)
            }.build()
            val builder = client.buildRequest(path)
            builder.method("POST", body)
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
        const val CREDENTIAL_FORM = 0
    }
}
