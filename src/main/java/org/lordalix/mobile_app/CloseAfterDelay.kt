/*
 * Suspends for one second without blocking the thread, then finishes the form activity.
 */
package org.lordalix.mobile_app

import kotlinx.coroutines.delay

suspend fun FormInActivity.closeAfterDelay() {
    delay(1000)
    finish()
}
