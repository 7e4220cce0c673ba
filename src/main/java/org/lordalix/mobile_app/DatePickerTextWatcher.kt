/*
 * Validates a date field after each edit and updates its error and labels to match. Only
 * afterTextChanged does any work. A complete dd/MM/yyyy entry is parsed strictly, and a date that
 * fails to parse sets an error on the field. For required questions, the helper text and title
 * switch between a normal black state and a red required marker, depending on whether the field is
 * empty. Partial input such as 12/0 matches neither branch and leaves every view unchanged.
 */
package org.lordalix.mobile_app

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.time.DateTimeException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.ResolverStyle

import org.lordalix.mobile_app.data.model.entity.Question

class DatePickerTextWatcher(
    private val editText: TextInputEditText,
    private val isRequired: Boolean,
    private val textInputLayout: TextInputLayout,
    private val textView: TextView,
    private val question: Question
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?,
                                   start: Int,
                                   count: Int,
                                   after: Int
    ) {}
    override fun onTextChanged(s: CharSequence?,
                               start: Int,
                               before: Int,
                               count: Int
    ) {}

    override fun afterTextChanged(s: Editable?) {
        if (s?.isNotEmpty() == true) {
            val inputText = s.toString()
            // The length and pattern check keep half-typed text from being parsed, so an error
            // appears only once all ten characters are in place.
            if (inputText.length == 10 && inputText.matches(Regex("\\d{2}/\\d{2}/\\d{4}"))) {
                try {
                    // STRICT resolving with uuuu rejects impossible dates such as 31/02/2024
                    // instead of adjusting them to a nearby valid date.
                    val formatter = DateTimeFormatter.ofPattern("dd/MM/uuuu")
                        .withResolverStyle(ResolverStyle.STRICT)
                    LocalDate.parse(inputText, formatter)
                    editText.error = null
                    if(isRequired){
                        textInputLayout.helperText = null
                        textView.text = question.title_question
                        textView.setTextColor(ContextCompat.getColor(editText.context, R.color.black))
                    }
                } catch (e: DateTimeException) {
                    editText.error = "Fecha no válida *"
                }
            }
        } else {
            // An empty field only reaches the red required state when the question is required;
            // optional fields stay as they are.
            if(isRequired){
                textInputLayout.helperText = "Obligatorio *"
                textInputLayout.setHelperTextColor(
                    ContextCompat.getColorStateList(editText.context, R.color.red)
                )
                textView.text = "${question.title_question} *"
                textView.setTextColor(ContextCompat.getColor(editText.context, R.color.red))
            }
        }
    }
}
