package org.lordalix.mobile_app

import org.lordalix.stubs.AndroidKeyStoreStandIn
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric with the device's Android Keystore stood in, as SessionManager needs it at start. The
 * stand-in server starts before any test opens the app: the app's HTTP client reads the stand-in's
 * trust store, which the stand-in writes at its first start.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        AndroidKeyStoreStandIn.install()
        Stub.start()
    }
}
