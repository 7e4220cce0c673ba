package org.lordalix.mobile_app

import org.lordalix.stubs.AndroidKeyStoreStandIn
import org.robolectric.RobolectricTestRunner

/** Robolectric with the device's Android Keystore stood in, as SessionManager needs it at start. */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        AndroidKeyStoreStandIn.install()
    }
}
