package app.container

import kotlinx.coroutines.CoroutineScope
import org.lordalix.mobile_app.LordalixApp

/**
 * The start step, launched once in the application's scope: captures that a stopped process left
 * "sending" go back to the queue, and the kept version state is published again.
 */
class AppBootstrap(private val app: LordalixApp) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val container = app.getContainer()
        container.database.captureDao().requeueSending()
        container.versionState.restore()
    }
}
