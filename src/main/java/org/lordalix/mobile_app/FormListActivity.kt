/*
 * Shows every stored form as a tappable row, split between two containers by the isLB flag.
 * onCreate inflates the layout, loads all forms from FormDao on the IO dispatcher and splits them
 * into two lists. It then switches to the main thread to add one row per form, or an empty-state
 * message, to each container. Tapping a row opens FormInActivity with that form's code_form as the
 * ITEM_ID extra. An exception while loading is only printed, and then neither container gets rows
 * or messages.
 */
package org.lordalix.mobile_app

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.lordalix.mobile_app.data.dao.FormDao
import org.lordalix.mobile_app.data.model.entity.Form

@AndroidEntryPoint(AppCompatActivity::class)
class FormListActivity : Hilt_FormListActivity() {

    @Inject lateinit var formDao: FormDao

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form_list)

        val containerLB = findViewById<LinearLayout>(R.id.containerLB)
        val containerM = findViewById<LinearLayout>(R.id.containerM)

        // The query runs on the IO dispatcher to keep database access off the main thread, and
        // lifecycleScope cancels it if the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val forms = formDao.getAll()
                val lBFormList = forms.filter { it.isLB == 1 }
                // filterNot takes every form whose isLB is anything other than 1, so each form
                // lands in exactly one of the two lists.
                val mFormList = forms.filterNot { it.isLB == 1 }

                // Views may only be changed on the main thread, hence the switch before any
                // addView.
                withContext(Dispatchers.Main) {
                    // Add Línea Base forms
                    lBFormList.forEach { form ->
                        containerLB.addView(createFormButton(form))
                    }
                    // Add Monitoreo forms
                    mFormList.forEach { form ->
                        containerM.addView(createFormButton(form))
                    }
                    // Show empty state
                    if (lBFormList.isEmpty()) {
                        // Runs only when the list is empty, so this message is the container's
                        // sole child.
                        containerLB.addView(createEmptyText("No hay formularios de Línea Base"))
                    }
                    if (mFormList.isEmpty()) {
                        containerM.addView(createEmptyText("No hay formularios de Monitoreo"))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun createFormButton(form: Form): TextView {
        return TextView(this).apply {
            // A null name falls back to the placeholder label.
            text = form.fullname_form ?: "Sin nombre"
            textSize = 18f
            setTextColor(0xFF000000.toInt())
            setBackgroundColor(0xFFFFFFFF.toInt())
            // setPadding and the bottomMargin below are raw pixels, not dp, so spacing varies with
            // screen density.
            setPadding(40, 48, 40, 48)

            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { bottomMargin = 16 }

            setOnClickListener {
                val intent = Intent(this@FormListActivity, FormInActivity::class.java)
                // Each row's listener captures its own form, so the code_form sent is always that
                // of the tapped row.
                intent.putExtra("ITEM_ID", form.code_form)
                startActivity(intent)
            }
        }
    }

    private fun createEmptyText(msg: String): TextView = TextView(this).apply {
        text = msg
        textSize = 16f
        setTextColor(0xFF888888.toInt())
        setPadding(16, 32, 16, 32)
    }
}
