/*
 * Lists forms as expandable rows, each holding a nested list of that form's filled instances read
 * live from FormDao. Binding a row drops the holder's previous LiveData observer and subscribes to
 * getFilledFormsLive for the row's code_form. Each emission rebuilds the nested FilledFormAdapter,
 * sorted by status and save time. Expansion is tracked by adapter position, and a tap toggles it
 * and rebinds the row. Rebinding and onViewRecycled both call stopObserving, so each holder keeps
 * at most one observer.
 */
package org.lordalix.mobile_app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.lordalix.mobile_app.data.dao.FormDao
import org.lordalix.mobile_app.data.model.FormStatus
import org.lordalix.mobile_app.data.model.entity.FilledForm
import org.lordalix.mobile_app.data.model.entity.Form
import org.lordalix.mobile_app.databinding.ItemSavedFormBinding

class SavedFormAdapter(
    private val forms: List<Form>,
    private val formDao: FormDao,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<SavedFormAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemSavedFormBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Removes the observer added by the last bind; null before the first bind and after
         * recycling.
         */
        var stopObserving: (() -> Unit)? = null
    }

    /**
     * Holds adapter positions of expanded rows; the adapter never replaces forms, so a position
     * keeps pointing to the same form.
     */
    private val expandedPositions = mutableSetOf<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSavedFormBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val form = forms[position]

        holder.binding.itemTextView.text = form.fullname_form

        // Show or hide the nested RecyclerView based on expansion state
        holder.binding.nestedRecyclerView.visibility =
            if (expandedPositions.contains(position)) View.VISIBLE else View.GONE

        // The observer is bound to lifecycleOwner and is removed when this holder is
        // rebound or recycled.
        holder.stopObserving?.invoke()
        // Removing the old observer first matters: otherwise a reused holder would keep receiving
        // another form's filled forms into the same nested list.
        val filledFormsLive = formDao.getFilledFormsLive(form.code_form)

        // Observe changes and update the adapter
        val observer = Observer<List<FilledForm>> { filledForms ->
            val sortedForms = sortByStatusPriority(filledForms)

            // A new adapter and layout manager are set on every emission, so the nested list is
            // fully replaced, not diffed.
            holder.binding.nestedRecyclerView.adapter = FilledFormAdapter(sortedForms)
            holder.binding.nestedRecyclerView.layoutManager =
                LinearLayoutManager(holder.itemView.context)

            // Update visibility once data has been set
            holder.binding.nestedRecyclerView.visibility =
                if (expandedPositions.contains(position) && sortedForms.isNotEmpty())
                    View.VISIBLE
                else
                    View.GONE
        }
        // Tied to lifecycleOwner, so updates stop when that owner is destroyed; LiveData also
        // delivers its current value soon after subscribing while the owner is active.
        filledFormsLive.observe(lifecycleOwner, observer)
        holder.stopObserving = { filledFormsLive.removeObserver(observer) }

        holder.itemView.setOnClickListener {
            // position is captured at bind time; notifyItemChanged rebinds the row, which sets a
            // fresh listener.
            toggleExpansion(position)
        }
    }

    private fun toggleExpansion(position: Int) {
        if (expandedPositions.contains(position)) {
            expandedPositions.remove(position)
        } else {
            expandedPositions.add(position)
        }
        notifyItemChanged(position)
    }

    private fun sortByStatusPriority(filledForms: List<FilledForm>): List<FilledForm> {
        // Priority order: INCOMPLETO > BORRADOR > ERROR > EN_PROCESO > ENVIADO_EXITOSAMENTE > RECHAZADO, unknown last
        val priority = mapOf(
            FormStatus.INCOMPLETO to 1,
            FormStatus.BORRADOR to 2,
            FormStatus.ERROR to 3,
            FormStatus.EN_PROCESO to 4,
            FormStatus.ENVIADO_EXITOSAMENTE to 5,
            FormStatus.RECHAZADO to 6
        )

        // Example: two BORRADOR entries saved at 10 and 20 plus one ERROR sort as BORRADOR(20),
        // BORRADOR(10), ERROR; a status missing from the map gets 99 and goes last.
        return filledForms.sortedWith(
            compareBy<FilledForm> { priority[it.status] ?: 99 }
                .thenByDescending { it.localSavedAt } // Most recent first within same priority
        )
    }
    override fun onViewRecycled(holder: ViewHolder) {
        // Detaching here stops updates from reaching a holder that no longer shows this form.
        holder.stopObserving?.invoke()
        holder.stopObserving = null
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int = forms.size
}
