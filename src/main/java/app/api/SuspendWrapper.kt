package app.api

/**
 * Runs [delegate] as a coroutine body; kind 0 returns its result, any other kind returns Unit.
 */
class SuspendWrapper(
    private val kind: Int,
    private val delegate: suspend () -> Any?,
) {
    suspend fun invokeSuspend(): Any? {
        return when (kind) {
            // Other kinds still run the delegate but discard its result.
            REQUEST_WRAPPER -> delegate()
            else -> {
                delegate()
                Unit
            }
        }
    }
    private companion object {
        const val REQUEST_WRAPPER = 0
    }
}
