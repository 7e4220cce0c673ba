/*
 * Checks that FormListActivity puts each form in its own section and that a tap opens
 * FormInActivity with the form's code in ITEM_ID. A form with 1 in its second field is expected in
 * containerLB and one with 0 in containerM.
 */
package org.lordalix.mobile_app

import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.lordalix.mobile_app.data.model.entity.Form
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class FormListJobTest {
    @Test
    fun formsAppearInTheirSectionsAndATapOpensTheForm() {
        // This first activity only supplies the DAO. The second is built after the rows are
        // stored, so it lists them.
        val dao = Robolectric.buildActivity(FormListActivity::class.java).setup().get().formDao
        runBlocking { dao.upsertAll(listOf(Form("CSC-LB", 1, "Línea Base - Salud"), Form("CSC-MON", 0, "Monitoreo Mensual"))) }
        val activity = Robolectric.buildActivity(FormListActivity::class.java).setup().get()
        val lb = activity.findViewById<LinearLayout>(R.id.containerLB)
        val m = activity.findViewById<LinearLayout>(R.id.containerM)
        // The lists fill asynchronously.
        waitUntil { lb.childCount > 0 && m.childCount > 0 }
        assertEquals(listOf("Línea Base - Salud"), (0 until lb.childCount).map { (lb.getChildAt(it) as TextView).text.toString() })
        assertEquals(listOf("Monitoreo Mensual"), (0 until m.childCount).map { (m.getChildAt(it) as TextView).text.toString() })
        // Tapping the first item in the M section starts FormInActivity for CSC-MON.
        m.getChildAt(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FormInActivity::class.java.name, next.component!!.className)
        assertEquals("CSC-MON", next.getStringExtra("ITEM_ID"))
    }
}
