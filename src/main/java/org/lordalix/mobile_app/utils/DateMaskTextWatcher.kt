package org.lordalix.mobile_app.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class DateMaskTextWatcher(private val editText: EditText) : TextWatcher {
    private val pattern = "##/##/####"
    private var isUpdating = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // setText below fires this watcher again; the flag turns that nested call into a no-op so
        // it cannot recurse.
        if (isUpdating) return
        isUpdating = true

        // Elimina los caracteres no numéricos
        val cleaned = s.toString().replace("\\D".toRegex(), "")

        // Inserta los separadores "/"
        val formatted = buildString {
            for (i in cleaned.indices) {
                append(cleaned[i])
                when (i) {
                    // A slash follows the 2nd and 4th digits when another digit comes after it,
                    // so "01022000" becomes "01/02/2000", the form ExpressionEvaluator parses,
                    // and a slash deleted after "01" is not put back.
                    1, 3 -> if (i < cleaned.lastIndex) append("/")
                }
            }
        }

        // Limita la longitud total a 10 caracteres
        val finalText = if (formatted.length > 10) formatted.substring(0, 10) else formatted

        // Actualiza el texto solo si ha cambiado
        if (finalText != s.toString()) {
            editText.setText(finalText)
            // Rewriting the text resets the caret, so it is put back at the end.
            editText.setSelection(finalText.length)
        }

        isUpdating = false
    }
}
