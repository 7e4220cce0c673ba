package org.lordalix.mobile_app

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.graphics.Color
import android.graphics.Rect
import android.graphics.text.LineBreaker
import android.icu.util.Calendar
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import java.security.MessageDigest
import java.time.DateTimeException
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.lordalix.mobile_app.data.dao.FormDao
import org.lordalix.mobile_app.data.dao.QuestionDao
import org.lordalix.mobile_app.data.model.FormStatus
import org.lordalix.mobile_app.data.model.entity.Answer
import org.lordalix.mobile_app.data.model.entity.FilledForm
import org.lordalix.mobile_app.data.model.entity.Question
import org.lordalix.mobile_app.databinding.ActivityFormInBinding
import org.lordalix.mobile_app.utils.DateMaskTextWatcher

@AndroidEntryPoint(AppCompatActivity::class)
class FormInActivity : Hilt_FormInActivity() {
    @Inject
    lateinit var questionDao: QuestionDao
    @Inject
    lateinit var formDao: FormDao

    internal lateinit var binding: ActivityFormInBinding

    internal val questions = mutableListOf<Question>()
    internal val answers = mutableMapOf<Int, Answer>()
    private var lastFocusedEditText: TextInputEditText? = null  // Track última vista con foco
    internal var isSubmitting = false  // Flag para prevenir doble submit
    /**
     * Zero means no FilledForm row exists yet. saveFormStateLocally inserts on the first call and
     * updates that same row afterwards.
     */
    private var currentFilledFormId = 0

    /**
     * The java.time types used throughout need API 26.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reiniciamos el ID cada vez que se crea la Activity
        currentFilledFormId = 0

        binding = ActivityFormInBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ID del formulario
        val formCode = intent.getStringExtra("ITEM_ID")

        //Cargar primera pregunta
        lifecycleScope.launch {
            // lifecycleScope cancels loadForm if the activity is destroyed first. formCode may be
            // null here.
            loadForm(formCode)
        }



        // Configuración INICIAL del botón de acción (Fullscreen)
        binding.btnAction.setOnClickListener {
            // While isSubmitting is true every tap is ignored, so one form is not sent twice.
            if (isSubmitting) return@setOnClickListener
            // Dropping focus runs the date fields' focus-loss check, which stores or clears that
            // answer before submitOrAdvance reads answers.
            lastFocusedEditText?.clearFocus()  // Forzar foco final para disparar validaciones en campos pendientes

            // Without an ITEM_ID extra the tap does nothing.
            val codeForm = intent.getStringExtra("ITEM_ID") ?: return@setOnClickListener
            // lógica: ¿Es la última pregunta?
            val lastQuestion = questions.lastOrNull()
            // The step counts as final when the last loaded question has order 99.0 or is an
            // informative label (type 9).
            val isFinalStep = lastQuestion?.orden == 99.0 || lastQuestion?.type_result == 9

            // Llamar a la lógica de negocio (submitOrAdvance)
            lifecycleScope.launch {
                submitOrAdvance(isFinalStep, lastQuestion, codeForm)
            }
        }

    }


    // --- Helper para detectar campos obligatorios ---
    // Esta función centraliza qué tipos son obligatorios para evitar repetir lógica.
    private fun isQuestionRequired(question: Question): Boolean {
        // Todo es obligatorio excepto: 9 (Etiqueta informativa) y 5 (Checkbox/MultiChoice)
        return question.type_result != 9 && question.type_result != 5
    }

    /**
     * Appends the starting question, plus any questions linked through lmbd0, to questions. A null
     * question triggers a lookup by order instead.
     */
    internal suspend fun build(codeForm: String, question: Question?, order: Double) {
        var currentQuestion = question
        var currentOrder = order
        var lastOrden = 0.0

        while (true) {
            // A local copy lets the null check smart-cast within one pass.
            val question = currentQuestion
            if (question == null) {
                // Buscar la siguiente pregunta por orden
                val ceilValue = Math.ceil(currentOrder)
                // When currentOrder is whole, the next slot is the following integer; otherwise it
                // is the ceiling. For example, 2.0 asks for 3.0, and 2.5 also asks for 3.0.
                val next = if (ceilValue == currentOrder) ceilValue + 1 else ceilValue
                currentQuestion = questionDao.getByOrder(codeForm, next)
                // currentOrder goes up by one after every lookup, so a null result makes the next
                // pass ask for the slot after it.
                currentOrder += 1
                continue
            }


            questions.add(question)
            lastOrden = question.orden

            // Si no hay lambda o no es "true", terminamos de procesar las lógicas
            if (question.orden == 99.0) {
                // Order 99.0 marks the closing question. The action button becomes the send button
                // and the chain stops.
                binding.btnAction.text = "Enviar"
                break
            } else if (question.lmbd0 == "true") {
                // Whenever lmbd0 is "true", q_lmbd0 must hold an id, or the !! throws. The linked
                // question is appended, and the loop keeps following links until one is not "true"
                // or order 99.0 is reached.
                currentQuestion = questionDao.getById(question.q_lmbd0!!)
                // currentOrder takes the order of the question that holds the link, so a later
                // null lookup continues from there.
                currentOrder = lastOrden
            } else break
        }
    }

    /**
     * Returns false if any required field is empty or breaks its type rules. As a side effect, it
     * copies valid values into answers.
     */
    internal fun validateForm(): Boolean {
        var isValid = true
        val container = binding.formContainer
        var firstErrorView: View? = null

        // Every descendant is visited, but only views whose tag is an Int question id take part;
        // TextInputLayout wrappers and untagged views drop out. RadioGroup extends LinearLayout,
        // so its branch must stay before the LinearLayout branch.
        container.allViews.forEach { view ->
            when (view) {
                is TextInputEditText -> {
                    // Date fields are also TextInputEditText, so type 1 is validated in this
                    // branch.
                    val questionId = view.tag as? Int ?: return@forEach
                    val question = questions.find { it.id == questionId } ?: return@forEach

                    // Si la pregunta NO es obligatoria (ej: Checkbox, D9), saltamos su validación.
                    if (!isQuestionRequired(question)) {
                        return@forEach
                    }

                    try {
                        if (view.text.isNullOrEmpty()) {
                            view.error = "Campo obligatorio *"
                            firstErrorView = firstErrorView ?: view // ❗ Guardar primer campo con error
                            isValid = false
                            return@forEach
                        }

                        when (question.type_result) {
                            // --- D0: TEXTO ---
                            0 -> {
                                val newAnswer = Answer(
                                    question_id = question.id,
                                    value = view.text.toString(),
                                )
                                // Writes only when an equal Answer is not already stored. Both the
                                // removeIf and the keyed put leave one answer per question id.
                                if (!answers.values.contains(newAnswer)) {
                                    // Eliminar respuesta anterior de la misma pregunta (evita duplicados)
                                    answers.values.removeIf { it.question_id == question.id }
                                    answers[question.id] = newAnswer
                                }
                            }

                            // --- D1: FECHA ---
                            1 -> {
                                val formatterUser = DateTimeFormatter.ofPattern("dd/MM/yyyy")  // Formato usuario
                                val formatterDb = DateTimeFormatter.ofPattern("yyyy-MM-dd")  // Formato rangos DB
                                val inputText = view.text.toString().trim()

                                // Validación 1: Campo vacío
                                if (inputText.isEmpty()) {
                                    view.error = "Fecha requerida *"
                                    firstErrorView = firstErrorView ?: view // ❗ Guardar primer campo con error
                                    isValid = false
                                    return@forEach
                                }

                                // Validación 2: Formato de fecha
                                if (!inputText.matches(Regex("\\d{2}/\\d{2}/\\d{4}"))) {
                                    view.error = "Formato inválido *"
                                    firstErrorView = firstErrorView ?: view // ❗ Guardar primer campo con error
                                    isValid = false
                                    return@forEach
                                }

                                try {
                                    // The regex checks only the shape. parse can still throw
                                    // DateTimeException, for instance for month 13, and a day the
                                    // month lacks (31/02/2026, which parse would turn into the
                                    // 28th) is refused the same way; both are caught below.
                                    val selectedDate = LocalDate.parse(inputText, formatterUser)
                                    if (!isRealDate(selectedDate, inputText, formatterUser)) throw DateTimeException(inputText)

                                    // Validación 3: Rango de fechas (usando formato correcto)
                                    question.result_min?.let { minStr ->
                                        question.result_max?.let { maxStr ->
                                            val minDate = LocalDate.parse(minStr.replace("'", ""), formatterDb)
                                            // Bounds are stored as yyyy-MM-dd, possibly wrapped in
                                            // single quotes, which are stripped before parsing. A
                                            // range is checked only when both bounds are present.
                                            val maxDate = LocalDate.parse(maxStr.replace("'", ""), formatterDb)

                                            if (!isValidDate(selectedDate, minDate, maxDate)) {
                                                view.error = "Fecha fuera de rango *"
                                                firstErrorView = firstErrorView ?: view // ❗ Guardar primer campo con error
                                                isValid = false
                                                return@forEach
                                            }
                                        }
                                    }

                                    // Guardar la fecha tal como la ingresó el usuario (dd/MM/yyyy)
                                    answers[question.id] = Answer(
                                        question_id = question.id,
                                        value = inputText,
                                    )

                                } catch (e: DateTimeException) {
                                    view.error = "Fecha no válida *"
                                    firstErrorView = firstErrorView ?: view // ❗ Guardar primer campo con error
                                    isValid = false
                                }
                            }

                            // --- D2: NÚMERO ---
                            2 -> {
                                val min = question.result_min
                                val max = question.result_max

                                if (!min.isNullOrEmpty() && !max.isNullOrEmpty()) {
                                    val value = view.text.toString().toIntOrNull()
                                    // Bounds must be whole numbers: toInt() throws on anything
                                    // else, and the outer catch marks this field as invalid with
                                    // no answer stored. Text beyond Int
                                    // range fails toIntOrNull and is reported as out of range.
                                    // With bounds "1" and "10", "10" passes and "11" fails.
                                    if (value == null || value !in min.toInt()..max.toInt()) {
                                        view.error = "Valor fuera de rango *"
                                        firstErrorView = firstErrorView ?: view // ❗ Guardar primer campo con error
                                        isValid = false
                                        return@forEach
                                    }
                                }

                                answers[question.id] = Answer(
                                    question_id = question.id,
                                    value = view.text.toString(),
                                )
                            }

                            // --- D3: DECIMAL ---
                            3 -> {
                                val inputText = view.text.toString().trim()
                                // Validación 1: Campo vacío (si no es obligatorio ya se saltó con el return@forEach anterior)
                                if (inputText.isEmpty()) return@forEach

                                // Validación 2: Formato decimal
                                val value = inputText.toDoubleOrNull()
                                if (value == null) {
                                    view.error = "Ingrese un número válido *"
                                    firstErrorView = firstErrorView ?: view // ❗ Guardar primer campo con error
                                    isValid = false
                                    return@forEach
                                }

                                // Validación 3: Rango de valores
                                val min = question.result_min
                                val max = question.result_max

                                if (!min.isNullOrEmpty() && !max.isNullOrEmpty()) {
                                    val minVal = min.toDoubleOrNull()
                                    val maxVal = max.toDoubleOrNull()

                                    // Bounds that are not numbers make every value fail. The range
                                    // is inclusive: with "0.5" and "2.5", 2.5 passes.
                                    if (minVal == null || maxVal == null || value !in minVal..maxVal) {
                                        view.error = "Valor fuera de rango *"
                                        firstErrorView = firstErrorView ?: view // ❗ Guardar primer campo con error
                                        isValid = false
                                        return@forEach
                                    }
                                }

                                answers[question.id] = Answer(
                                    question_id = question.id,
                                    value = inputText, // Guardamos como String
                                )
                            }
                        }

                    } catch (e: Exception) {
                        // Any other exception is logged and the field is marked invalid. The
                        // stored answer stays as it was.
                        Log.e("VALIDATE", "Error: ${e.message}", e)
                        view.error = "Valor no válido *"
                        firstErrorView = firstErrorView ?: view
                        isValid = false
                    }
                }

                is RadioGroup -> {
                    val questionId = view.tag as? Int ?: return@forEach
                    val question = questions.find { it.id == questionId } ?: return@forEach

                    // Lógica de validación estandarizada
                    if (isQuestionRequired(question)) {
                        // -1 means no button in the group is checked.
                        val selectedId = view.checkedRadioButtonId
                        if (selectedId == -1) {
                            // El error se muestra en la primera opción del grupo
                            view.getChildAt(0)?.let { firstOption ->
                                (firstOption as? TextView)?.error = "Selecciona una opción *"
                                firstErrorView = firstErrorView ?: view // ❗ Guardar primer campo con error
                                isValid = false
                            }
                        } else {
                            // RadioGroup gives its id-less children generated ids, so the checked
                            // id resolves through findViewById.
                            val radioButton = findViewById<RadioButton>(selectedId)
                            answers.values.removeAll { it.question_id == questionId }
                            answers[questionId] = Answer(
                                question_id = questionId,
                                value = radioButton.text.toString(),
                            )
                        }
                    }
                }

                is LinearLayout -> { // Para D5 (Checkboxes)
                    val questionId = view.tag as? Int ?: return@forEach
                    val question = questions.find { it.id == questionId } ?: return@forEach

                    // LÓGICA PARA CHECKBOXES (Minimalista)
                    // "Si es obligatorio, debe tener al menos uno seleccionado" en lugar de marcarlos todos.
                    if (isQuestionRequired(question)) {
                        // This reads answers rather than the boxes, so it depends on the checkbox
                        // listeners having stored a value.
                        val hasAnswer = answers.values.any { it.question_id == questionId }

                        // Si no hay respuestas guardadas para esta pregunta, marcamos error en el primer Checkbox
                        if (!hasAnswer) {
                            view.children.find { it is CheckBox }?.let { firstChk ->
                                (firstChk as CheckBox).error = "Obligatorio *"
                                firstErrorView = firstErrorView ?: firstChk // ❗ Guardar primer campo con error
                                isValid = false
                            }
                        }
                    }
                }
            }
        }

        // Hacer scroll al primer error (solo una vez)
        lifecycleScope.launch {
            // Only the first failing view is scrolled to. Its top is measured within the scroll
            // content.
            firstErrorView?.let { errorView ->
                val rect = Rect(0, 0, errorView.width, errorView.height)
                binding.formScrollView.offsetDescendantRectToMyCoords(errorView, rect)
                binding.formScrollView.smoothScrollTo(0, rect.top)
            }
        }

        return isValid
    }

    // Función auxiliar separada para validación de fechas
    private fun isValidDate(
        inputDate: LocalDate,
        minDate: LocalDate,
        maxDate: LocalDate
    ): Boolean {
        // Both bounds are inclusive: a date equal to minDate or maxDate passes.
        return !inputDate.isBefore(minDate) && !inputDate.isAfter(maxDate)
    }

    /**
     * Builds views only for questions from index onward, so ones already on screen are not added
     * again. Types other than 0–5 and 9 produce no view.
     */
    internal fun generateFormUI(index: Int = 0) {
        val container = binding.formContainer
        questions.subList(index, questions.size).forEach { question ->
            when (question.type_result) {
                0 -> addEditText(container, question, InputType.TYPE_CLASS_TEXT)
                1 -> addDatePicker(container, question)
                2 -> addEditText(container, question, InputType.TYPE_CLASS_NUMBER)
                // The decimal and signed flags let the keyboard accept a point and a minus sign.
                3 -> addEditText(
                    container,
                    question,
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                )

                4 -> addSingleChoiceList(container, question)
                5 -> addMultiChoiceList(container, question)
                9 -> addLabelOnly(container, question)
            }
        }
    }


    // --- Métodos addEditText y addLabelOnly (Reutilizables) ---
    private fun addEditText(container: LinearLayout, question: Question, inputType: Int) {
        // Obtener si es obligatorio una vez para usar en todo el método
        val isRequired = isQuestionRequired(question)

        val title = question.title_question

        val textInputLayout = TextInputLayout(this).apply {
            boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
            setBoxBackgroundColor(Color.TRANSPARENT)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, 0, 32)
            }
            this.hint = title

            // helper (debajo) - Usamos helper porque no pide el * rojo
            if (isRequired) {
                helperText = "Obligatorio *"
                setHelperTextColor(ContextCompat.getColorStateList(context, R.color.red))
            }
        }

        val input = TextInputEditText(textInputLayout.context).apply {

            this.inputType = inputType
            // The tag carries the question id that validateForm uses to find the question.
            tag = question.id
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Actualiza el helper de obligatorio según haya texto o no
            addTextChangedListener(afterTextChanged = { editable ->
                if (isRequired) {
                    // For required fields, the helper reads "Obligatorio *" only while the field
                    // is empty. Any edit also clears a shown error.
                    textInputLayout.helperText = if (editable.isNullOrEmpty()) "Obligatorio *" else null
                }
                error = null
            })


        }

        textInputLayout.addView(input)
        container.addView(textInputLayout)
    }

    // --- Método addDatePicker ---
    @RequiresApi(Build.VERSION_CODES.O)
    private fun addDatePicker(container: LinearLayout, question: Question) {
        val isRequired = isQuestionRequired(question)

        // 1. Título
        val titleView = TextView(this).apply {
            val initialTitle = question.title_question

            // Muestra el asterisco y color si es obligatorio y no está lleno
            text = if (isRequired) "$initialTitle *" else initialTitle

            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isRequired) R.color.red else R.color.black
                )
            )

            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { setMargins(0, 0, 0, 16) }
        }

        // 2. Wrapper
        val textInputLayout = TextInputLayout(this).apply {
            boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
            setBoxBackgroundColor(Color.TRANSPARENT)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { setMargins(0, 0, 0, 32) }
            hint = "dd/mm/yyyy"

            // D. Helper Text (debajo) - Usamos helper porque no pide el * rojo
            if (isRequired) {
                // Ponemos el helper text permanente que pide el formato o es obligatorio (según tu preferencia)
                helperText = "Obligatorio *"
                setHelperTextColor(ContextCompat.getColorStateList(context, R.color.red))
            }

        }

        // 3. EditText
        val editText = TextInputEditText(textInputLayout.context).apply {
            // Digits only; the separators come from DateMaskTextWatcher.
            inputType = InputType.TYPE_CLASS_NUMBER
            tag = question.id
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Watcher para el formato dd/mm/yyyy
            addTextChangedListener(DateMaskTextWatcher(this))

            // 4. Calendar Icon
            val calendarIcon = R.drawable.calendar_today
            // The icon sits in the end slot, index 2 of compoundDrawables, which the touch
            // listener checks.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, calendarIcon, 0)

            // Si se borra la fecha de un campo obligatorio, se vuelve a marcar en rojo
            addTextChangedListener(afterTextChanged = { editable ->
                if (isRequired && editable.isNullOrEmpty()) {
                    textInputLayout.helperText = "Obligatorio *"
                    titleView.text = "${question.title_question} *"
                    titleView.setTextColor(ContextCompat.getColor(context, R.color.red))
                }
            })

            // 5. Touch to Show Dialog
            this.setOnTouchListener { v, event ->
                var handled = false
                // Only a release over the icon opens the dialog and consumes the event. Other
                // touches return false, so the field still takes focus and edits normally.
                if (event.action == MotionEvent.ACTION_UP) {
                    val drawable = this.compoundDrawables[2]
                    if (drawable != null && event.rawX >= (this.right - drawable.bounds.width())) {
                        // performClick keeps click and accessibility handling consistent for the
                        // consumed touch.
                        v.performClick()
                        showDatePickerDialog(question, this) // Pasa solo la pregunta y el editText
                        handled = true
                    }
                }
                handled
            }

            // 6. Focus Change Listener (VALIDACIÓN AL SALIR DEL CAMPO)
            this.setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    try {
                        // 1. Obtener y limpiar el texto
                        val formatterDb = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                        val formatterUser = DateTimeFormatter.ofPattern("dd/MM/yyyy")

                        // Runs whenever the field loses focus, including the clearFocus forced by
                        // the action button.
                        val inputText = text.toString().trim()
                        if (inputText.isEmpty()) {
                            // Forzar el error rojo si está vacío y es obligatorio
                            if (isRequired) {
                                this.error = "Fecha requerida *"
                                textInputLayout.helperText =
                                    "Obligatorio *" // Mantenemos el helper por si otro error lo quita
                                titleView.text = "${question.title_question} *" // Agrega el asterisco
                                titleView.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.red
                                    )
                                ) // Pinta en rojo
                                // A required field that is emptied also loses its stored answer.
                                answers.remove(question.id)
                            }
                            return@setOnFocusChangeListener
                        }

                        // 2. Validación de formato
                        if (!inputText.matches(Regex("\\d{2}/\\d{2}/\\d{4}"))) {
                            this.error = "Formato inválido *"
                            return@setOnFocusChangeListener
                        }

                        // 3. Parsear fecha
                        val selectedDate = try {
                            // ofPattern resolves in SMART mode, which turns a day too large for
                            // its month into the month's last day instead of failing. isRealDate
                            // below catches that case.
                            LocalDate.parse(inputText, formatterUser)
                        } catch (e: DateTimeException) {
                            this.error = "Fecha no válida *"
                            return@setOnFocusChangeListener
                        }


                        // Verificar que la fecha exista realmente
                        if (!isRealDate(selectedDate, inputText, formatterUser)) {
                            this.error = "Fecha no válida *" // Atrapa fechas como 31/02/2026
                            return@setOnFocusChangeListener
                        }


                        // 4. Validar Rango de Fechas (minDate y maxDate)
                        if (question.result_min != null && question.result_max != null) {
                            // Limpieza de apóstrofes
                            val minDate =
                                LocalDate.parse(question.result_min.replace("'", ""), formatterDb)
                            val maxDate =
                                LocalDate.parse(question.result_max.replace("'", ""), formatterDb)

                            // The range is checked only when both bounds exist. A bound that
                            // cannot be parsed throws, and the outer catch reports it as an
                            // invalid date.
                            if (!isValidDate(selectedDate, minDate, maxDate)) {
                                this.error = "Fecha fuera de rango *"
                                return@setOnFocusChangeListener
                            }
                        }


                        // 5. Guardar la respuesta si todo es válido
                        val dateStr = selectedDate.format(formatterUser)
                        // Because isRealDate passed, the stored text is the same as what was
                        // typed.
                        answers[question.id] = Answer(question_id = question.id, value = dateStr)
                        this.error = null

                        // Quitar el error rojo si la fecha es válida
                        if (isRequired) {
                            textInputLayout.helperText = null // Limpia el helper si usabas ese
                            titleView.text = question.title_question // Quita el asterisco
                            titleView.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.black
                                )
                            ) // Pinta en negro
                        }

                    } catch (e: Exception) {
                        Log.e("DATE_PICKER", "Error: ${e.message}", e)
                        this.error = "Fecha inválida *"
                        answers.remove(question.id)
                    }
                } else {
                    // Remembered so the action button can pull focus off it before submitting.
                    lastFocusedEditText = view as TextInputEditText
                }
            }
        }

        // 6. Assemble Views (Row atómico)
        container.addView(titleView)
        textInputLayout.addView(editText)
        container.addView(textInputLayout)
    }


    // --- Helper para el DatePicker ---
    @RequiresApi(Build.VERSION_CODES.O)
    private fun showDatePickerDialog(question: Question, editText: EditText) {
        // Opens a picker limited to the question's bounds and stores the picked date in answers.
        val formatterDb = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val formatterUser = DateTimeFormatter.ofPattern("dd/MM/yyyy")

        // Configuración de rangos
        var minDate: Long = 0
        // Without result_max the picker stops at the current moment. Without result_min it starts
        // at 0 epoch millis.
        var maxDate: Long = Calendar.getInstance().timeInMillis

        question.result_min?.takeIf { it.isNotEmpty() }?.let {
            try {
                val parsed = LocalDate.parse(it.replace("'", ""), formatterDb)
                // Bounds become local midnight in the device zone. A bound that fails to parse
                // keeps the default.
                minDate = parsed.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            } catch (e: Exception) {
                Log.e("DATE_PICKER", "Error: ${e.message}")
            }
        }
        question.result_max?.takeIf { it.isNotEmpty() }?.let {
            try {
                val parsed = LocalDate.parse(it.replace("'", ""), formatterDb)
                maxDate = parsed.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            } catch (e: Exception) {
                Log.e("DATE_PICKER", "Error: ${e.message}")
            }
        }

        val today = LocalDate.now()

        // The picker opens on result_min while that date is still ahead, otherwise on today. An
        // unreadable bound also falls back to today.
        val defaultStartDate = question.result_min?.let {
            try {
                // parsear y validar
                val parsedDate = LocalDate.parse(it.replace("'", ""), formatterDb)
                if (today.isBefore(parsedDate)) parsedDate
                else today  // Usar fecha actual si minDate ya pasó
            } catch (e: Exception) {
                today
            }
        } ?: today


        val datePicker = DatePickerDialog(
            this,
            { _, year, month, day ->
                // Convertir la fecha seleccionada
                val selectedDate = LocalDate.of(year, month + 1, day)
                val dateStr = selectedDate.format(formatterUser)
                // setText also runs this field's text watchers.
                editText.setText(dateStr)

                try {
                    question.result_min?.let { minStr ->
                        question.result_max?.let { maxStr ->
                            // Parsear con el formato exacto de la base de datos
                            val minDate =
                                LocalDate.parse(minStr.replace("'", ""), formatterDb)
                            val maxDate =
                                LocalDate.parse(maxStr.replace("'", ""), formatterDb)

                            // The range is enforced only when both bounds exist. With either one
                            // missing, the picked date is stored as is.
                            if (isValidDate(selectedDate, minDate, maxDate)) {
                                answers[question.id] =
                                    Answer(question_id = question.id, value = dateStr)
                                editText.error = null
                            } else {
                                editText.error = "Fecha fuera de rango *"
                                answers.remove(question.id)
                            }
                        } ?: run {
                            // Si solo hay minDate pero no maxDate
                            answers[question.id] =
                                Answer(question_id = question.id, value = dateStr)
                        }
                    } ?: run {
                        // Si no hay rangos definidos
                        answers[question.id] = Answer(question_id = question.id, value = dateStr)
                    }
                } catch (e: Exception) {
                    Log.e("DATE_PICKER", "Error: ${e.message}", e)
                    editText.error = "Error al guardar fecha *"
                    answers.remove(question.id)
                }
            },
            defaultStartDate.year,
            defaultStartDate.monthValue - 1,
            defaultStartDate.dayOfMonth
        )

        // Establecer rangos en el DatePicker
        datePicker.datePicker.minDate = minDate
        datePicker.datePicker.maxDate = maxDate

        datePicker.show()
    }


    // --- Métodos restantes ---
    private fun addSingleChoiceList(container: LinearLayout, question: Question) {
        // True when the question is required. This drives the asterisk and the red title.
        val isRequired = isQuestionRequired(question)
        // Each ';'-separated segment becomes one trimmed option. A trailing ';' yields an option
        // with empty text.
        val options = question.result_question.split(";")

        val titleView = TextView(this).apply {
            val initialTitle = question.title_question
            // Muestra el asterisco y color rojo si es obligatorio
            text = if (isRequired) "$initialTitle *" else initialTitle
            setTextColor(ContextCompat.getColor(context, if (isRequired) R.color.red else R.color.black))

            tag = question.id
            layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }
        container.addView(titleView)

        val radioGroup = RadioGroup(this).apply {
            tag = question.id
            orientation = RadioGroup.VERTICAL
            layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, 0, 0, 32)
                }
        }

        options.forEach { option ->
            val radioButton = RadioButton(this).apply {
                text = option.trim()
            }
            radioGroup.addView(radioButton)
        }

        // Escuchar cambios para guardar la respuesta inmediatamente
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            // Obtener el texto del RadioButton que tiene el ID 'checkedId'
            val selectedText = findViewById<RadioButton>(checkedId).text.toString()
            // Reemplaza la respuesta existente (si la hay) con el nuevo valor
            answers.values.removeAll { it.question_id == question.id }
            // answers keeps one answer per question id, so a new choice replaces the previous one.
            answers[question.id] = Answer(
                question_id = question.id,
                value = selectedText
            )

            // ⬇ INI helper for checkeable ⬇
            if (isRequired) {
                // 1. Forzar estilo NEGRO para eliminar cualquier estado de error
                titleView.text =
                    question.title_question // Usar la propiedad original sin el '*'
                titleView.setTextColor(
                    ContextCompat.getColor(
                        titleView.context,
                        R.color.black
                    )
                ) // Forzar NEGRO
                // 2. Limpiar el .setError() de todos los RadioButtons del grupo
                // (Esto elimina el globo de error, si persiste)
                for (i in 0 until radioGroup.childCount) {
                    val radioButton = radioGroup.getChildAt(i) as? RadioButton
                    radioButton?.error = null
                }
            } // ⬆ END helper for checkeable ⬆

        }
        container.addView(radioGroup)
    }

    // --- Método addMultiChoiceList ---
    private fun addMultiChoiceList(container: LinearLayout, question: Question) {
        // Usaremos @@ como separador principal de grupos de preguntas.
        val questionGroups = question.result_question.split("@@")

        // Título de la pregunta D5, a todo el ancho
        val titleView = TextView(this)
        titleView.tag = question.id
        titleView.text = question.title_question
        titleView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,  // Ancho total,tipo bloque
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        container.addView(titleView)

        // Each "@@" group without ';' is shown as plain text, and each group with ';' becomes one
        // checkbox per segment. For example, "Tip@@a;b" gives the label "Tip" and two checkboxes.
        questionGroups.forEach { group ->
            // ⬇ CHECK SI HAY OPCIONALES AQUÍ ⬇
            if (!group.contains(";")) {
                // CASO 1: Etiqueta/Tip (Grupo sin ";")
                val tipView = TextView(this@FormInActivity).apply {
                    text = group // Texto plano de la etiqueta
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 16, 0, 32)
                    }
                }
                container.addView(tipView)
            } else {
                val options = group.split(";")

                // ✅ CASO 2: Checkbox (Grupo con ";")
                options.forEach { option ->
                    val checkBox = CheckBox(this@FormInActivity).apply {
                        text = option.trim()
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        // Each checked box is kept under a key of its own (negative, so it never
                        // meets a question id), so every checked option is saved and sent as one
                        // answer of the question. Unchecking removes it.
                        val key = -View.generateViewId()
                        setOnCheckedChangeListener { _, isChecked ->
                            val value = option.trim()
                            if (isChecked) {
                                answers[key] = Answer(question_id = question.id, value = value)
                            } else {
                                answers.remove(key)
                            }
                        }
                    }
                    container.addView(checkBox)
                }
            }
            // ⬆ END CHECK SI HAY OPCIONALES AQUÍ ⬆

        }
    }


    private fun addLabelOnly(container: LinearLayout, question: Question) {
        val tipView = TextView(this).apply {
            tag = question.id
            // The title is read as HTML, so its tags are rendered rather than shown.
            text = Html.fromHtml(question.title_question, Html.FROM_HTML_MODE_COMPACT)
            justificationMode = LineBreaker.JUSTIFICATION_MODE_INTER_WORD
            textSize = 18f
            layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, 16, 0, 32)
                }
        }
        container.addView(tipView)
    }


    /**
     * Produces 32 lowercase hex characters from the UTF-8 bytes. %02x on a Byte adds 256 to
     * negative values, so -1 becomes "ff".
     */
    private fun String.toMD5(): String {
        val md = MessageDigest.getInstance("MD5")
        return md.digest(toByteArray())
            .joinToString("") {
                "%02x".format(it)
            }
    }

    private fun showProgressWithAnimation(view: View, show: Boolean) {
        if (show) {
            // Starting at alpha 0 makes the fade-in visible even if the view was already shown.
            // setListener(null) drops a hide listener left over from a fade-out, which would
            // otherwise set GONE when this animation ends.
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate()
                .alpha(1f)
                .setDuration(300)
                .setListener(null)
        } else {
            view.animate()
                .alpha(0f)
                .setDuration(200)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The view leaves the layout only after the fade finishes.
                        view.visibility = View.GONE
                    }
                })
        }
    }

    // Comprueba que la fecha parseada coincide exactamente con el texto ingresado
    private fun isRealDate(date: LocalDate, originalInput: String, formatter: DateTimeFormatter): Boolean {
        return try {
            // Rebuilding from the parsed fields and reformatting gives the canonical text. Any
            // difference from the input, such as a clamped day, means the typed date does not
            // exist.
            val reconstructed = LocalDate.of(date.year, date.monthValue, date.dayOfMonth)
            val reformatted = reconstructed.format(formatter)
            originalInput == reformatted
        } catch (e: Exception) {
            false
        }
    }

    // --- Helper function para confirmar salida con datos sin guardar ---
    private fun checkUnsavedChangesAndNavigate() {
        // finish() runs only on "Salir"; "Cancelar" just dismisses the dialog.
        AlertDialog.Builder(this)
            .setTitle("¿Salir sin guardar?")
            .setMessage("Si continua se perderán los datos ingresados en este formulario")
            .setPositiveButton("Salir") { _, _ ->
                // Salir del formulario
                finish()
            }
            .setNegativeButton("Cancelar", null)
            .create()
            .show()
    }


    // Guarda localmente el estado del formulario junto con sus respuestas
    internal suspend fun saveFormStateLocally(formCode: String, status: FormStatus, currentAnswers: List<Answer>) {
        val now = System.currentTimeMillis()
        // While currentFilledFormId is 0, this builds a new row and the database generates its id.
        // Later saves reuse the stored id. lastSendAttemptAt is filled only for EN_PROCESO, ERROR
        // and ENVIADO_EXITOSAMENTE.
        val form = FilledForm(

            id = currentFilledFormId, // id creado en caso no exista registro

            code_form = formCode,
            createdAt = now,
            status = status,
            date = now,
            lastSendAttemptAt = if (status == FormStatus.EN_PROCESO||
                status == FormStatus.ERROR||
                status == FormStatus.ENVIADO_EXITOSAMENTE) now else null

        )

        val newId = formDao.saveCompleteForm(form, currentAnswers)

        // Si acabamos de crear un formulario nuevo (ID era 0), guardamos el ID generado
        if (currentFilledFormId == 0) {
            // The id returned by saveCompleteForm is kept, narrowed to Int, so the next save from
            // this screen updates the same row.
            currentFilledFormId = newId.toInt()
            Log.d("FORM_STATE", "Creado nuevo formulario con id=$currentFilledFormId")
        } else {
            Log.d("FORM_STATE", "Actualizado formulario id=$currentFilledFormId a estado: ${status.label}")
        }


    }



}
