/*
 * Shows saved forms in two vertical lists, one card per form, each card listing that form's filled
 * entries and keeping them current. onCreate reads the saved forms off the main thread, splits
 * them by isLB, then builds one card per form with createSavedFormBlock back on the main thread.
 * Each card subscribes to a LiveData of filled forms for its code_form. Every emission rebuilds
 * the card's rows, sorted by sortByStatusPriority and styled by configureFilledFormView. Tapping a
 * row opens QuestionsAnswersActivity with that row's id.
 */
package org.lordalix.mobile_app

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.lordalix.mobile_app.data.dao.FormDao
import org.lordalix.mobile_app.data.model.FormStatus
import org.lordalix.mobile_app.data.model.entity.FilledForm
import org.lordalix.mobile_app.data.model.entity.Form
import org.lordalix.mobile_app.databinding.ItemFilledFormBinding

@AndroidEntryPoint(AppCompatActivity::class)
class SavedFormListActivity : Hilt_SavedFormListActivity() {

    /**
     * Hilt fills this through the generated base class during super.onCreate, so it is set before
     * the coroutine below reads it.
     */
    @Inject
    lateinit var formDao: FormDao

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saved_form_list)

        val containerLB = findViewById<LinearLayout>(R.id.containerLB)
        val containerM = findViewById<LinearLayout>(R.id.containerM)

        // The DAO query runs on the IO dispatcher, and lifecycleScope cancels it if the activity
        // is destroyed first. Views cannot be touched from this thread, which is why the view work
        // is done after the switch to the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val forms = formDao.getSavedForms()

                // Only forms whose isLB is exactly 1 go to containerLB. Any other value
                // lands in containerM, so each form appears in one list only.
                val lBFormList = forms.filter { it.isLB == 1 }
                val mFormList = forms.filterNot { it.isLB == 1 }

                // Building the cards must happen on the main thread, both to add views and because
                // createSavedFormBlock calls LiveData.observe, which must be called on the main
                // thread.
                withContext(Dispatchers.Main) {
                    lBFormList.forEach { form ->
                        containerLB.addView(createSavedFormBlock(form))
                    }
                    mFormList.forEach { form ->
                        containerM.addView(createSavedFormBlock(form))
                    }

                    // The empty message goes only into containerLB, and containerM stays empty.
                    if (forms.isEmpty()) {
                        val emptyTv = TextView(this@SavedFormListActivity).apply {
                            text = "No hay cuestionarios guardados aún."
                            textSize = 16f
                            setTextColor(Color.GRAY)
                            setPadding(16, 32, 16, 32)
                        }
                        containerLB.addView(emptyTv)
                    }
                }
            } catch (e: Exception) {
                // Any exception from the query or from building views is only printed, so the
                // screen keeps whatever was added before the failure.
                e.printStackTrace()
            }
        }
    }

    private fun createSavedFormBlock(form: Form): LinearLayout {
        val block = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(24, 24, 24, 24)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = 24
            }
        }

        val titleTv = TextView(this).apply {
            // A null fullname_form falls back to the fixed title "Formulario".
            text = form.fullname_form ?: "Formulario"
            textSize = 18f
            setTextColor(Color.BLACK)
            setTypeface(null, Typeface.BOLD)
        }
        block.addView(titleTv)

        // Contenedor para items con LiveData
        val formsContainer = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { topMargin = 16 }
        }
        block.addView(formsContainer)

        // Observar LiveData de FilledForm
        formDao.getFilledFormsLive(form.code_form).observe(this, Observer { filledForms ->
            // Ordenar por prioridad de estado
            val sortedForms = sortByStatusPriority(filledForms)

            // Each emission carries the whole list for this form, so the old rows are cleared
            // first. Without this, every change would add the rows again.
            formsContainer.removeAllViews()

            if (sortedForms.isEmpty()) {
                // GONE takes no layout space, so a form with no filled entries shows only its
                // title, without the container's top margin.
                formsContainer.visibility = View.GONE
            } else {
                formsContainer.visibility = View.VISIBLE

                val inflater = LayoutInflater.from(this)
                sortedForms.forEach { item ->
                    val itemBinding = ItemFilledFormBinding.inflate(inflater, formsContainer, false)
                    configureFilledFormView(itemBinding, item)
                    formsContainer.addView(itemBinding.root)
                }
            }
        })

        return block
    }

    private fun configureFilledFormView(binding: ItemFilledFormBinding, filledForm: FilledForm) {
        val context = binding.root.context
        // localSavedAt is used when it is positive; zero or a negative value falls back to date.
        // Both values are read as epoch milliseconds.
        val timestamp = if (filledForm.localSavedAt > 0) filledForm.localSavedAt else filledForm.date

        val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")
        // The conversion uses the device's default time zone, so the same entry can show a
        // different time on devices set to different zones.
        val date = Instant.ofEpochMilli(timestamp)
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()

        val formattedDate = date.format(formatter)
        binding.itemFilledTextView.text = "#${filledForm.id} • ${filledForm.status.label} • $formattedDate"

        val (iconRes, colorRes) = getStatusIconAndColor(filledForm.status)
        binding.iconImageView.setImageResource(iconRes)
        // The same color resource tints both the icon and the row text.
        binding.iconImageView.setColorFilter(ContextCompat.getColor(context, colorRes))
        binding.itemFilledTextView.setTextColor(ContextCompat.getColor(context, colorRes))

        binding.root.setOnClickListener {
            val intent = Intent(context, QuestionsAnswersActivity::class.java).apply {
                putExtra("ITEM_ID", filledForm.id)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Several statuses share a pair: VALIDADO, APROBADO and ENVIADO_EXITOSAMENTE all map to
     * check_circle in green, and EN_PROCESO and ENVIADO both map to cloud_upload in light blue.
     */
    private fun getStatusIconAndColor(status: FormStatus): Pair<Int, Int> = when (status) {
        FormStatus.INCOMPLETO -> Pair(R.drawable.file_edit, R.color.orange)
        FormStatus.BORRADOR -> Pair(R.drawable.file_save, R.color.gray)
        FormStatus.EN_PROCESO -> Pair(R.drawable.cloud_upload, R.color.light_blue)
        FormStatus.ENVIADO_EXITOSAMENTE -> Pair(R.drawable.check_circle, R.color.green)
        FormStatus.ERROR -> Pair(R.drawable.file_alert, R.color.red)
        FormStatus.RECHAZADO -> Pair(R.drawable.cancel, R.color.red)
        FormStatus.VALIDADO -> Pair(R.drawable.check_circle, R.color.green)
        FormStatus.APROBADO -> Pair(R.drawable.check_circle, R.color.green)
        FormStatus.ENVIADO -> Pair(R.drawable.cloud_upload, R.color.light_blue)
    }

    private fun sortByStatusPriority(list: List<FilledForm>): List<FilledForm> {
        // VALIDADO, APROBADO and ENVIADO have no entry here, so they take rank 99 and sort after
        // RECHAZADO. The map is rebuilt on every call.
        val priority = mapOf(
            FormStatus.INCOMPLETO to 1,
            FormStatus.BORRADOR to 2,
            FormStatus.ERROR to 3,
            FormStatus.EN_PROCESO to 4,
            FormStatus.ENVIADO_EXITOSAMENTE to 5,
            FormStatus.RECHAZADO to 6
        )

        // Los estados sin prioridad asignada van al final
        return list.sortedWith(
            compareBy<FilledForm> {
                // For example, entries with statuses ERROR, APROBADO and INCOMPLETO sort as
                // INCOMPLETO (1), ERROR (3), APROBADO (99). The tie-break uses localSavedAt only,
                // not the date fallback, so entries with localSavedAt 0 come after others with the
                // same status.
                priority[it.status] ?: 99
            }.thenByDescending { it.localSavedAt } // si tienen mismo estado, los más recientes arriba
        )
    }

}
