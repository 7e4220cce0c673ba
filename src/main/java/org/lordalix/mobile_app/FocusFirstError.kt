/*
 * After a 100 ms pause, requests focus on the stored view, doing nothing when none is set.
 */
package org.lordalix.mobile_app

import android.view.View

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

suspend fun focusFirstError(
    firstViewWithError: Ref.ObjectRef<View?>
) {
    delay(100)
    firstViewWithError.element?.requestFocus()
}
