/*
 * Shows a red required helper when a required field is empty and clears it once text is entered.
 * Only afterTextChanged acts, and for a non-required field every edit is ignored.
 */
package org.lordalix.mobile_app

import android.text.Editable
import android.text.TextWatcher

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class RequiredEditTextWatcher(
    private val isRequired: Boolean,
    private val textInputLayout: TextInputLayout,
    private val editText: TextInputEditText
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
        if (isRequired && s?.isNotEmpty() == true) {
            textInputLayout.helperText = null
        } else if (isRequired && (s == null || s.isEmpty())) {
            textInputLayout.helperText = "Obligatorio *"
            textInputLayout.setHelperTextColor(
                ContextCompat.getColorStateList(editText.context, R.color.red)
            )
        }
    }
}
