/*
 * Runs one of five one-shot coroutine bodies chosen by kind, casting the three untyped slots to
 * whatever that body needs: a file download, a value-store write or delete, a notices fetch, a
 * pairing store update, or a timed LogoutTask wait. The secondary constructor fixes kind to the
 * notices fetch and puts client, repository and result into label, source and target.
 */
package app.api

import app.store.ValueEntity
import app.store.ValueStore
import app.sync2.NoticesRepository
import app.sync2.RefreshResult
import app.ui2.PairingViewModel
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.withTimeout
import okhttp3.Request
import p.t0_2
import s0.d7_2

/** Coroutine bodies for several one-shot tasks; [kind] selects which one runs. */
class RequestTask(
    private val label: Any?,
    private val source: Any?,
    private val target: Any?,
    private val kind: Int,
) {
    constructor(repository: NoticesRepository, client: ApiClient, result: RefreshResult) :
        this(client, repository, result, FETCH_NOTICES)

    suspend fun invokeSuspend() {
        when (kind) {
            DOWNLOAD_FILE -> {
                val client = label as ApiClient
                val link = source as String
                val file = target as File
                val builder = Request.Builder()
                // resolve returns null when the link cannot form a URL against baseUrl, so such
                // links fail with IllegalArgumentException before any request is sent.
                val url = client.baseUrl.resolve(link)
                    ?: throw IllegalArgumentException("Not a URL: $link")
                builder.url(url)
                client.prepare(builder)
                client.execute(builder.build(), false).use { response ->
                    file.parentFile?.mkdirs()
                    // The body goes to a ".part" file first, which is then moved over the target.
                    val part = File(file.parentFile, file.name + ".part")
                    FileOutputStream(part).use { response.body!!.byteStream().copyTo(it) }
                    // If renameTo fails, for example because the target already exists, the old
                    // file is deleted and the move retried once; a second failure makes check
                    // throw IllegalStateException.
                    if (!part.renameTo(file)) {
                        file.delete()
                        check(part.renameTo(file)) { "Cannot write $file" }
                    }
                }
            }
            TEMP_VALUE_WRITE -> {
                val store = label as ValueStore
                val key = source as String
                val value = target as String?
                // A null value removes the key.
                if (value == null) {
                    store.delete(key)
                } else {
                    store.insert(ValueEntity(key, value))
                }
            }
            FETCH_NOTICES -> (source as NoticesRepository).fetchNotices(
                label as ApiClient, target as RefreshResult
            )
            REQUEST_SCROLL -> {
                val store = (label as PairingViewModel).store
                val key = source as String
                val value = target as String?
                store.update(key) { store.put(value) }
            }
            else -> {
                val priority = target as t0_2
                val show = source as LogoutTask
                val state = label as d7_2
                try {
                    // withTimeout cancels the wait after 1500 ms with
                    // TimeoutCancellationException, so it ends either when the stored continuation
                    // is resumed or on timeout.
                    withTimeout(1500L) { show.invokeSuspend() }
                } finally {
                    // Runs after a normal return, a timeout or a cancellation alike, but is
                    // skipped when priority is PreventUserInput.
                    if (priority != t0_2.PreventUserInput) state.a()
                }
            }
        }
    }
    private companion object {
        const val DOWNLOAD_FILE = 0
        const val TEMP_VALUE_WRITE = 1
        const val FETCH_NOTICES = 2
        const val REQUEST_SCROLL = 3
    }
}
