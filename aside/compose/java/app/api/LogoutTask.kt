/*
 * Performs the suspending step of a logout task, choosing by kind between a network call built and
 * run through ApiClient and an open-ended wait.
 */
package app.api

import kotlinx.coroutines.suspendCancellableCoroutine
import s0.d7_2

/** Kind 0 posts to `auth/logout`; any other kind suspends on [d7_2] until its stored continuation is resumed. */
class LogoutTask(
    private val owner: Any,
    private val kind: Int,
) {
    suspend fun invokeSuspend() {
        when (kind) {
            LOGOUT -> {
                val client = owner as ApiClient
                val builder = ApiClient.buildRequest(client, "auth/logout")
                builder.method("POST", ApiClient.postBody)
                client.execute(builder.build(), false).close()
            }
            else -> {
                val state = owner as d7_2
                suspendCancellableCoroutine<Unit> { continuation ->
                    state.b.c.value = true
                    // The continuation is stored rather than resumed, so the coroutine stays
                    // suspended until other code resumes it or it is cancelled.
                    state.c = continuation
                }
            }
        }
    }
    private companion object {
        const val LOGOUT = 0
    }
}
