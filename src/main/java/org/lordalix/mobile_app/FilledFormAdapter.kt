/*
 * Shows a fixed list of filled forms in a RecyclerView, one row per form with its id, status label
 * and formatted timestamp, tinted by status. onCreateViewHolder inflates each row through view
 * binding. onBindViewHolder fills it, using getStatusIconAndColor to pick the drawable and color.
 * Tapping a row opens QuestionsAnswersActivity with that form's id. The list is only read by
 * position and is never modified here.
 */
package org.lordalix.mobile_app

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.lordalix.mobile_app.data.model.FormStatus
import org.lordalix.mobile_app.data.model.entity.FilledForm
import org.lordalix.mobile_app.databinding.ItemFilledFormBinding

class FilledFormAdapter(private val filledForms: List<FilledForm>) :
    RecyclerView.Adapter<FilledFormAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemFilledFormBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemFilledFormBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val filledForm = filledForms[position]
        val context = holder.itemView.context

        // 1️⃣ Fecha: guardado local si existe, si no la fecha del formulario
        val timestamp = if (filledForm.localSavedAt > 0) filledForm.localSavedAt else filledForm.date
        // A new formatter is built on every bind; the pattern gives day/month/year with 24-hour
        // time.
        val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")
        // The timestamp is read as epoch milliseconds and converted to the device's current time
        // zone, so the same form can show different times on different devices.
        val date = Instant.ofEpochMilli(timestamp)
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()

        // 2️⃣ Texto del item
        holder.binding.itemFilledTextView.text =
            "#${filledForm.id} • ${filledForm.status.label} • ${date.format(formatter)}"

        // 3️⃣ Ícono y color según estado
        val (iconRes, colorRes) = getStatusIconAndColor(filledForm.status)
        holder.binding.iconImageView.setImageResource(iconRes)
        // The same color tints both the icon and the text, so the whole row carries one status
        // color.
        holder.binding.iconImageView.setColorFilter(ContextCompat.getColor(context, colorRes))
        holder.binding.itemFilledTextView.setTextColor(ContextCompat.getColor(context, colorRes))

        // 4️⃣ Click listener
        holder.itemView.setOnClickListener {
            val intent = Intent(context, QuestionsAnswersActivity::class.java)
            // The form id travels under the key ITEM_ID, the same key FormAdapter uses for a
            // different value.
            intent.putExtra("ITEM_ID", filledForm.id)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int = filledForms.size

    /**
     * Devuelve icono y color según el estado del formulario lleno
     */
    private fun getStatusIconAndColor(status: FormStatus): Pair<Int, Int> {
        // This when has no else branch, so adding a FormStatus value will not compile until it is
        // mapped here; ENVIADO_EXITOSAMENTE, VALIDADO and APROBADO all share the green check icon.
        return when (status) {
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
    }
}
