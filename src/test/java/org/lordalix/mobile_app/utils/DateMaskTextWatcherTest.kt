/*
 * Checks that DateMaskTextWatcher keeps at most eight digits, drops other characters, inserts
 * slashes as dd/mm/yyyy and removes a slash left trailing after a delete.
 */
package org.lordalix.mobile_app.utils

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.lordalix.mobile_app.AppTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class DateMaskTextWatcherTest {
    @Test
    fun digitsGetSlashesAtMostEightDigitsAndDeletingPastASlash() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.addTextChangedListener(DateMaskTextWatcher(field))
        // Nine digits with dashes: the dashes are dropped and the ninth digit is cut.
        field.setText("15-03-20261")
        assertEquals("15/03/2026", field.text.toString())
        field.setText("150")
        assertEquals("15/0", field.text.toString())
        field.text.delete(3, 4)              // backspace: the slash goes with the digit after it
        assertEquals("15", field.text.toString())
    }
}
