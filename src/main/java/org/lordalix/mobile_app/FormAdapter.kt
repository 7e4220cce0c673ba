/*
 * Lists forms by their full name in a RecyclerView. Each row is inflated from item_form, and
 * FormViewHolder writes the name into its text view. Tapping a row opens FormInActivity, passing
 * that form's code.
 */
package org.lordalix.mobile_app

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.lordalix.mobile_app.data.model.entity.Form

class FormAdapter(private val forms: List<Form>) :
    RecyclerView.Adapter<FormAdapter.FormViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_form, parent, false)
        return FormViewHolder(view)
    }

    override fun onBindViewHolder(holder: FormViewHolder, position: Int) {
        val form = forms[position]
        holder.bind(form.fullname_form)

        // Click listener: abre el formulario seleccionado
        holder.itemView.setOnClickListener {
            val context = holder.itemView.context
            val intent = Intent(context, FormInActivity::class.java)
            // The form's code_form is passed, not a row id, under the same ITEM_ID key that
            // FilledFormAdapter uses for a filled form's id.
            intent.putExtra("ITEM_ID", form.code_form)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int = forms.size

    class FormViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The text view is looked up once when the holder is created, so rebinding a recycled row
         * skips the findViewById search.
         */
        private val itemTextView: TextView = itemView.findViewById(R.id.itemTextView)

        fun bind(formName: String) {
            itemTextView.text = formName
        }
    }
}
