package app.api

import kotlinx.serialization.builtins.ListSerializer
import okhttp3.Request

internal suspend fun fetchCoroutine(kind: Int, client: ApiClient, arg: String?) = when (kind) {
    /** GET a un enlace resuelto contra la URL base de la API. */
    0 -> {
        val builder = Request.Builder()
        // A null arg throws here, and a link that doesn't resolve against baseUrl throws
        // IllegalArgumentException.
        val raw = client.baseUrl.resolve(arg!!) ?: throw IllegalArgumentException("Not a URL: $arg")
        builder.url(raw)
        client.addAuthHeaders(builder)
        client.execute(builder.build(), allowNotModified = false).use { parseRawBody(it.body?.string().orEmpty()) }
    }
    /** GET notifications.rss con If-None-Match y allowNotModified=true. */
    1 -> {
        val builder = client.buildRequest("notifications.rss")
        // Without a known ETag the full feed is requested.
        if (arg != null) builder.header("If-None-Match", arg)
        client.execute(builder.build(), allowNotModified = true).use { response ->
            // 304 o respuesta sin cuerpo: no hay contenido nuevo.
            val body = if (response.code == 304 || response.body == null) null else response.body!!.string()
            // Keeps the previous ETag when the server sends none, so the next poll can still send
            // If-None-Match.
            Feed(response.header("ETag") ?: arg, body)
        }
    }
    2 -> client.sendRequest(
        "records",
        ListSerializer(PersonRecordDto.serializer()),
        "updated_since" to arg,
    )
    else -> client.sendRequest(
        "measurements/to-confirm",
        ListSerializer(ToConfirm.serializer()),
        "updated_since" to arg,
    )
}
