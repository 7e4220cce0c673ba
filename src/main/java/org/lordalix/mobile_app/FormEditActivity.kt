/*
 * Lets the user edit a stored filled form and then either save it on the device or send it to a
 * server. onCreate loads the form, its questions and its recorded answers through the DAOs, using
 * the id passed in the intent. generateFormUI then builds widgets for each question according to
 * its type_result code. Choice and date widgets write into the shared answers list as the user
 * works, and validateForm copies typed values into that list and must pass before anything is
 * stored. The action button groups the answers by question order. Offline it replaces the stored
 * answers; online it posts them with the session credentials and deletes the local form once the
 * server accepts them. Views are linked to questions through their tag, which holds the question
 * id.
 */
package org.lordalix.mobile_app

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.text.Layout
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.ResolverStyle

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.lordalix.mobile_app.data.dao.AnswerDao
import org.lordalix.mobile_app.data.dao.FormDao
import org.lordalix.mobile_app.data.dao.QuestionDao
import org.lordalix.mobile_app.data.dto.AnswerResponse
import org.lordalix.mobile_app.data.dto.QuestionAnswerDetail
import org.lordalix.mobile_app.data.model.entity.Answer
import org.lordalix.mobile_app.data.model.entity.FilledForm
import org.lordalix.mobile_app.databinding.ActivityFormEditBinding
import org.lordalix.mobile_app.network.AnswerService
import org.lordalix.mobile_app.network.NetworkManager
import org.lordalix.mobile_app.ui.login.SessionManager
import org.lordalix.mobile_app.utils.getRetrofit

/**
 * Hilt sets the three DAO fields before the body of onCreate runs, so the load coroutine can use
 * them straight away.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class FormEditActivity : Hilt_FormEditActivity() {
    /**
     * Set in onCreate; later methods reach formContainer and btnAction through it.
     */
    private lateinit var binding: ActivityFormEditBinding

    /**
     * Question rows with their stored values, in the order the DAO returns them. That order sets
     * the order of the widgets and of the keys that are sent. The whole list is replaced by the
     * load in onCreate.
     */
    var questions: MutableList<QuestionAnswerDetail> = mutableListOf()
    /**
     * Working answer set shared by the widget listeners, validateForm and both store paths.
     * Single-value questions keep one entry per question_id, replaced on each change; a
     * multi-choice question may hold one entry per checked option.
     */
    var answers: MutableList<Answer> = mutableListOf()

    @Inject
    lateinit var questionDao: QuestionDao

    @Inject
    lateinit var formDao: FormDao

    @Inject
    lateinit var answerDao: AnswerDao

    /**
     * Null until the load coroutine finishes; the save and send paths dereference it with !!.
     */
    var filledForm: FilledForm? = null

    /**
     * Builds the screen, starts the asynchronous load and wires the back and action buttons. The
     * action button does nothing unless validateForm passes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFormEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Looked up by id rather than through binding. It is shown on a valid tap and hidden when
        // the send coroutine completes.
        val progressOverlay = findViewById<FrameLayout>(R.id.progressOverlay)

        // A missing extra gives -1, which is passed to the DAOs unchanged.
        val filledFormId = intent.getIntExtra("ITEM_ID", -1);
        // Runs in lifecycleScope, so it is cancelled with the activity. The UI is built only after
        // all three reads succeed; any failure is logged and leaves the form with no widgets.
        lifecycleScope.launch {
            try {
                filledForm = formDao.getFilledFormById(filledFormId)
                questions = answerDao.getByFilledFormWithLambdas(filledFormId).toMutableList()
                answers = answerDao.getOnlyAnswerByFilledForm(filledFormId).toMutableList()

                generateFormUI()
            } catch (e: Exception) {
                Log.e("onCreate", "Error: ${e.message}", e)
            }
        }

        val connectivityManager = NetworkManager.getInstance(this);

        // The label reflects connectivity only once, at creation. The tap handler checks again and
        // picks the path from the state at that moment, so the label and the path taken can
        // differ.
        val isOnline = connectivityManager.hasActiveConnection();
        if (isOnline) {
            binding.btnAction.text = "Enviar"
        } else {
            binding.btnAction.text = "Guardar"
        }

        val btnBack = findViewById<ImageView>(R.id.btnBack)
        // Finishes without saving; answers edited but neither saved nor sent are dropped.
        btnBack.setOnClickListener {
            checkUnsavedChangesAndNavigate()
        }

        binding.btnAction.setOnClickListener {
            try {
                lifecycleScope.launch {
                    if (validateForm()) {
                        showProgressWithAnimation(progressOverlay, true);

                        // Keyed by each question's orden and holding every answer value recorded
                        // for that question. A question with no answers maps to an empty list, and
                        // a multi-choice question maps to each checked option, so orden 1.0 with
                        // answers a and b gives 1.0 -> [a, b]. If two questions share an orden,
                        // the later one in the list overwrites the earlier.
                        val answersToSend = mutableMapOf<Double, List<String?>>()
                        questions.forEach { q ->
                            answersToSend[q.orden] =
                                answers.filter { it.question_id == q.id }.map { it.value }
                        }

                        // Offline path: the stored answers for this form are deleted first and the
                        // form is then saved with the current list, so the save replaces what was
                        // stored rather than adding to it. The overlay is left visible while the
                        // activity finishes.
                        if (!NetworkManager.getInstance(this@FormEditActivity).hasActiveConnection()) {
                            answerDao.deleteByFilledFormId(filledFormId)
                            formDao.saveCompleteForm(filledForm!!, answers)
                            Toast.makeText(
                                this@FormEditActivity,
                                "Formulario guardado con éxito",
                                Toast.LENGTH_SHORT
                            ).show()
                            delay(100)
                            finish();
                        } else {
                            // The return@launch calls below leave only this inner coroutine. A
                            // failed call (no connection, a timeout) is shown, not thrown, and the
                            // progress overlay is hidden however the send ends.
                            lifecycleScope.launch(CoroutineExceptionHandler { _, ex ->
                                Toast.makeText(
                                    this@FormEditActivity,
                                    "Ocurrió un error al enviar el formulario: ${ex.message}",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }) {
                                // A new service instance is created for each send.
                                val answerService = getRetrofit().create(AnswerService::class.java)

                                // Each part becomes its own request body labelled
                                // application/json. The username, password and code_form strings
                                // are sent as they are, not JSON-encoded.
                                val usernameRequest =
                                    SessionManager.getUser()!!.username.toRequestBody("application/json".toMediaType())
                                val passwordRequest =
                                    SessionManager.getUser()!!.password.toRequestBody("application/json".toMediaType())
                                val codeFormRequest =
                                    filledForm!!.code_form.toRequestBody("application/json".toMediaType())
                                // Gson writes the map as a JSON object whose keys are the Double
                                // values as text, so orden 1.0 is sent as the key "1.0".
                                val answersJson = Gson().toJson(answersToSend)
                                val answersRequest =
                                    answersJson.toRequestBody("application/json".toMediaType())

                                val response = answerService.sendAnswers(
                                    usernameRequest,
                                    passwordRequest,
                                    codeFormRequest,
                                    answersRequest
                                )

                                // An HTTP error status ends the send with the response message
                                // shown; the form stays on the device and the activity stays open.
                                if (!response.isSuccessful) {
                                    Toast.makeText(
                                        this@FormEditActivity,
                                        "Ocurrió un error al enviar el formulario:  ${response.message()}",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    return@launch
                                }

                                val dbResponse: AnswerResponse? = response.body()
                                // A successful status with no body ends the send silently. The
                                // overlay is still hidden through invokeOnCompletion, and the
                                // activity stays open.
                                if (dbResponse == null) {
                                    return@launch
                                }

                                // A false status means the server refused the answers; its msg is
                                // shown and nothing local changes.
                                if (!dbResponse.status) {
                                    Toast.makeText(
                                        this@FormEditActivity,
                                        "Ocurrió un error al enviar el formulario: ${dbResponse.msg}",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    return@launch
                                }

                                Toast.makeText(
                                    this@FormEditActivity,
                                    "Formulario enviado con éxito",
                                    Toast.LENGTH_SHORT
                                ).show()

                                // The local form is deleted by id only after the server has
                                // accepted the answers.
                                formDao.delete(filledFormId)
                                delay(100)
                                finish();
                            }.invokeOnCompletion { showProgressWithAnimation(progressOverlay, false) }
                        }
                    }
                }
            } catch (ex: Exception) {
                System.out.print(ex.message)
            }
        }
    }

    /**
     * Closes the activity at once without comparing the current answers with the stored ones.
     */
    private fun checkUnsavedChangesAndNavigate() {
        finish()
    }

    /**
     * Walks every view under formContainer and checks those whose tag is an Int question id. Valid
     * typed values are copied into answers. It returns false if any checked field is empty, out of
     * range or unparseable, or if a choice question has no recorded answer, and it marks those
     * fields. Choice and date questions pass only when answers already holds an entry for them,
     * which the widget listeners or the load in onCreate must have put there.
     */
    fun validateForm(): Boolean {
        var firstFieldWithError: View? = null
        val container = binding.formContainer;
        var isValid = true;

        // The branch order matters. TextInputEditText is a TextView, so it must be tested before
        // the TextView branch, and RadioGroup is a LinearLayout, so it must be tested before the
        // LinearLayout branch. Views without an Int tag, including TextInputLayout wrappers, fall
        // through with continue.
        for (view in container.allViews) {
            when (view) {
                is TextInputEditText -> {
                    // Date inputs get no tag in addDatePicker, so this branch skips them and their
                    // range is enforced only by the focus and dialog listeners.
                    val questionId = view.tag as? Int ?: continue
                    val question = questions.find { it.id == questionId } ?: continue

                    try {
                        // An empty field gets a red hint and skips the type checks through
                        // continue, which moves on to the next view in the walk.
                        if (view.text.isNullOrEmpty()) {
                            view.setHintTextColor(
                                ContextCompat.getColor(
                                    container.context,
                                    R.color.red
                                )
                            )
                            if (firstFieldWithError == null) firstFieldWithError = view
                            isValid = false;
                            continue;
                        }
                        // Type 0 text is recorded as soon as it is non-empty. Types 2 and 3 are
                        // recorded only when the number lies inside the bounds that are present,
                        // bounds included. For example, with min "1" and max "10", 10 is
                        // accepted and 11 is rejected; a missing bound leaves that side open. Type
                        // 2 is whole, type 3 decimal; text that is not such a number throws here
                        // and is caught below, so that field is not recorded and the form is
                        // refused.
                        if (question.type_result == 0) {
                            answers.removeIf { it.question_id == question.id }
                            answers.add(Answer(question_id = question.id, value = view.text.toString()))
                        }

                        if (question.type_result == 2) {
                            // toInt also throws for text outside the Int range, such as
                            // "3000000000", which lands in the catch below.
                            val currentValue = view.text.toString().toInt();
                            val minValue = question.result_min?.takeIf { it.isNotEmpty() }?.toInt() ?: Int.MIN_VALUE
                            val maxValue = question.result_max?.takeIf { it.isNotEmpty() }?.toInt() ?: Int.MAX_VALUE

                            if (currentValue in minValue..maxValue) {
                                answers.removeIf { it.question_id == question.id }
                                answers.add(
                                    Answer(question_id = question.id, value = view.text.toString())
                                )
                            } else {
                                isValid = false;
                                view.setHintTextColor(
                                    ContextCompat.getColor(
                                        container.context,
                                        R.color.red
                                    )
                                )
                                if (firstFieldWithError == null) firstFieldWithError = view
                            }
                        }

                        if (question.type_result == 3) {
                            val currentValue = view.text.toString().toDouble()
                            val minValue = question.result_min?.takeIf { it.isNotEmpty() }?.toDouble() ?: Double.NEGATIVE_INFINITY
                            val maxValue = question.result_max?.takeIf { it.isNotEmpty() }?.toDouble() ?: Double.POSITIVE_INFINITY

                            if (currentValue in minValue..maxValue) {
                                answers.removeIf { it.question_id == question.id }
                                answers.add(
                                    Answer(question_id = question.id, value = view.text.toString())
                                )
                            } else {
                                isValid = false;
                                view.setHintTextColor(
                                    ContextCompat.getColor(
                                        container.context,
                                        R.color.red
                                    )
                                )
                                if (firstFieldWithError == null) firstFieldWithError = view
                            }
                        }
                    } catch (ex: Exception) {
                        // A parse failure marks the form invalid and is the first focus target,
                        // but the field's hint is not recoloured.
                        System.out.print(ex.message)
                        isValid = false
                        if (firstFieldWithError == null) firstFieldWithError = view
                    }

                }

                is android.widget.TextView -> {
                    // Other text views (labels, check boxes, radio buttons) are not validated
                }

                is android.widget.RadioGroup -> {
                    // Passes when answers holds an entry for this id, not when a button is
                    // checked, so an answer loaded from storage counts even with no button
                    // selected.
                    val questionId = view.tag as? Int ?: continue;

                    try {
                        val firstRadioButton = view.getChildAt(0) as? android.widget.RadioButton
                        val answer = answers.firstOrNull { it.question_id == questionId };

                        if (answer == null) {
                            // The marker goes on the first radio button because a RadioGroup has
                            // no error display of its own.
                            firstRadioButton?.error = "*"
                            if (firstFieldWithError == null) firstFieldWithError = view
                            isValid = false;
                        } else {
                            firstRadioButton?.error = null
                        }
                    } catch (ex: Exception) {
                        System.out.print(ex.message)
                    }
                }

                is LinearLayout -> {
                    // Reached only by tagged LinearLayouts that are not RadioGroups. The check
                    // boxes from addMultiChoiceList are added straight to the container, not
                    // inside such a layout.
                    val questionId = view.tag as? Int ?: continue;

                    val answer = answers.firstOrNull { it.question_id == questionId };
                    val checkBox = view.children.filterIsInstance<CheckBox>().firstOrNull()

                    if (answer == null) {
                        checkBox?.error = "*";
                        if (firstFieldWithError == null) firstFieldWithError = checkBox;
                        // A layout with no direct CheckBox child has nowhere to show an error and
                        // does not fail the form.
                        if (checkBox != null) isValid = false;
                    } else {
                        checkBox?.error = null
                        if (firstFieldWithError == null) firstFieldWithError = checkBox;
                    }
                }
            }
        }

        // Focus moves after a 100 ms delay in a coroutine, so validateForm returns its result
        // before the focus changes.
        lifecycleScope.launch {
            delay(100)
            firstFieldWithError?.requestFocus()
        }

        return isValid;
    }

    /**
     * Both bounds are inclusive: with min 2024-01-01, an input of 2024-01-01 passes and 2023-12-31
     * fails.
     */
    private fun isValidDate(inputDate: LocalDate, minDate: LocalDate, maxDate: LocalDate): Boolean {
        return !inputDate.isBefore(minDate) && !inputDate.isAfter(maxDate)
    }

    /**
     * Adds widgets in question order. A type_result other than 0 to 5 or 9 adds nothing for that
     * question, and subList(0, size) covers the whole list.
     */
    private fun generateFormUI() {
        val container = binding.formContainer
        questions.subList(0, questions.size).forEach { question ->
            when (question.type_result) {
                0 -> addEditText(container, question, InputType.TYPE_CLASS_TEXT)
                1 -> addDatePicker(container, question)
                2 -> addEditText(container, question, InputType.TYPE_CLASS_NUMBER)
                // Type 3 uses the text keyboard; validateForm parses it as a decimal.
                3 -> addEditText(container, question, InputType.TYPE_CLASS_TEXT)
                4 -> addSingleChoiceList(container, question)
                5 -> addMultiChoiceList(container, question)
                9 -> addLabelOnly(container, question)
            }
        }
    }

    /**
     * The tag holding question.id is what validateForm uses to find the question for this field.
     * The text starts with the stored value, and the margins are in pixels.
     */
    private fun addEditText(
        container: LinearLayout,
        question: QuestionAnswerDetail,
        inputType: Int
    ) {
        val inputLayout = TextInputLayout(this).apply {
            boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
            boxBackgroundColor = Color.TRANSPARENT
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, 0, 32)
            }

            hint = question.title_question
        }

        val editText = TextInputEditText(inputLayout.context).apply {
            // this. is needed because the parameter named inputType shadows the view property.
            this.inputType = inputType
            tag = question.id
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            setText(question.value)
        }

        inputLayout.addView(editText)
        container.addView(inputLayout)
    }

    /**
     * Adds a label and then an outlined input with a calendar icon. An answer is recorded either
     * by typing a date and leaving the field or by picking one in the dialog. The input has no
     * tag, so validateForm does not check it.
     */
    private fun addDatePicker(container: LinearLayout, question: QuestionAnswerDetail) {
        val questionLabel = TextView(this).apply {
            text = question.title_question
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, 0, 16)
            }
        }


        val inputLayout = TextInputLayout(this).apply {
            boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
            boxBackgroundColor = Color.TRANSPARENT
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, 0, 32)
            }

            hint = "dd/mm/yyyy"
        }

        val editText = TextInputEditText(inputLayout.context).apply {
            inputType = InputType.TYPE_CLASS_DATETIME
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            setText(question.value)

            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.calendar_today, 0)

            // Touch listener para detectar clic en el ícono
            setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    val drawable = compoundDrawables[2] // Drawable a la derecha
                    // rawX is a screen coordinate and right is the edge within the parent. The tap
                    // counts when it lands at or beyond right minus the icon width; any other
                    // touch returns false so that normal editing goes on.
                    if (drawable != null && event.rawX >= (right - drawable.bounds.width())) {
                        v.performClick() // Llama explícitamente al clic
                        showDatePickerDialog(question, this)
                        return@setOnTouchListener true
                    }
                }
                false // No consume el evento
            }

            // When focus is lost, the typed text must be dd/MM/yyyy and the bounds yyyy-MM-dd,
            // possibly wrapped in single quotes, which are stripped. A null bound leaves that side
            // open. Unparseable text, such as a day the month lacks, throws, is caught, and leaves
            // answers unchanged.
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    try {
                        val dbFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                        // uuuu is used rather than yyyy because, under the STRICT resolver, yyyy
                        // is year-of-era and needs an era to resolve, so the parse would fail.
                        val userFormatter = DateTimeFormatter.ofPattern("dd/MM/uuuu")
                            .withResolverStyle(ResolverStyle.STRICT)

                        val dateMin = question.result_min
                            ?.let { LocalDate.parse(it.replace("'", ""), dbFormatter) } ?: LocalDate.MIN
                        val dateMax = question.result_max
                            ?.let { LocalDate.parse(it.replace("'", ""), dbFormatter) } ?: LocalDate.MAX

                        // dd and MM are fixed two-digit widths, so "5/3/2024" throws, while
                        // "05/03/2024" gives 2024-03-05 and is stored back as "05/03/2024".
                        val dateInput = LocalDate.parse(this.text.toString(), userFormatter)

                        if (isValidDate(dateInput, dateMin, dateMax)) {
                            answers.removeIf { it.question_id == question.id }
                            answers.add(
                                Answer(
                                    question_id = question.id,
                                    value = dateInput.format(userFormatter)
                                )
                            )
                            this.error = null;
                        } else {
                            this.error = "Fecha fuera del rango permitido";
                        }
                    } catch (ex: Exception) {
                        System.out.print(ex.message)
                    }
                }
            }
        }

        container.addView(questionLabel)
        inputLayout.addView(editText)
        container.addView(inputLayout)
    }

    /**
     * Opens a date dialog and, on a pick, fills the field and records the date when it lies within
     * the question's bounds, parsed as in the focus listener.
     */
    private fun showDatePickerDialog(question: QuestionAnswerDetail, editText: EditText) {
        DatePickerDialog(this).apply {
            setOnDateSetListener { _, year, month, dayOfMonth ->
                val selectedDate = LocalDate.of(year, month + 1, dayOfMonth)

                val dbFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                val userFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                // The text is set before the range check, so a date out of range stays visible
                // with the error shown and no answer recorded.
                editText.setText(selectedDate.format(userFormatter))

                try {
                    val dateMin = question.result_min
                        ?.let { LocalDate.parse(it.replace("'", ""), dbFormatter) } ?: LocalDate.MIN
                    val dateMax = question.result_max
                        ?.let { LocalDate.parse(it.replace("'", ""), dbFormatter) } ?: LocalDate.MAX

                    if (isValidDate(selectedDate, dateMin, dateMax)) {
                        answers.removeIf { it.question_id == question.id }
                        answers.add(
                            Answer(
                                question_id = question.id,
                                value = selectedDate.format(userFormatter)
                            )
                        )
                        editText.error = null;
                    } else {
                        editText.error = "Fecha fuera del rango permitido";
                    }
                } catch (ex: Exception) {
                    System.out.print(ex.message)
                }
            }
            show()
        }
    }

    /**
     * Options are result_question split on ';' and trimmed, so "Yes; No" gives "Yes" and "No". The
     * label and the group both carry the question id, but only the group is validated.
     */
    private fun addSingleChoiceList(container: LinearLayout, question: QuestionAnswerDetail) {
        val options = question.result_question.split(";")
        val questionId = question.id

        val questionLabel = TextView(this).apply {
            text = question.title_question
            tag = question.id
            layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
        }
        container.addView(questionLabel)

        val radioGroup = RadioGroup(this).apply {
            tag = question.id
            orientation = RadioGroup.VERTICAL
            layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, 0, 0, 32)
                }
        }
        options.forEach { option ->
            val radioButton = RadioButton(this).apply {
                text = option.trim()
            }
            radioGroup.addView(radioButton)

            // Preselection happens before the listener is attached, so it records nothing new; the
            // answer loaded in onCreate already stands for it.
            if (radioButton.text == question.value) {
                radioButton.isChecked = true
                // RadioGroup gives an id to a child added without one, which is why the id is read
                // after addView.
                radioGroup.check(radioButton.id)
            }
        }
        // Each change replaces this question's answer with the text of the chosen button. The
        // button is found through the activity by its generated id.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val radioButton = findViewById<RadioButton>(checkedId)
            val selectedValue = radioButton.text.toString()

            answers.removeAll { it.question_id == question.id }
            answers.add(Answer(question_id = questionId, value = selectedValue))
        }
        container.addView(radioGroup)
    }

    private fun addMultiChoiceList(container: LinearLayout, question: QuestionAnswerDetail) {
        val elements = question.result_question.split("@@");

        val questionLabel = TextView(this).apply {
            tag = question.id
            text = question.title_question
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }

        container.addView(questionLabel)

        elements.forEach { element ->
            if (!element.contains(";")) {
                val textView = TextView(this);
                textView.text = element;

                textView.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 16, 0, 32)
                    }
                container.addView(textView)
                return@forEach;
            }

            val options = element.split(";")
            options.forEach { option ->
                val checkBox = CheckBox(this).apply {
                    text = option.trim()
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                }

                // Only a box whose text equals the single stored value is prechecked. This runs
                // before the listener is attached, so nothing is added to answers.
                if (checkBox.text == question.value) {
                    checkBox.isChecked = true
                }

                // Checking adds one answer for that option unless an equal one already exists, and
                // unchecking removes only that option's answer, so one question can hold several
                // entries.
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    val selectedValue = option.trim()
                    if (isChecked) {
                        if (answers.none { it.question_id == question.id && it.value == selectedValue }) {
                            answers.add(
                                Answer(
                                    question_id = question.id,
                                    value = selectedValue
                                )
                            )
                        }
                    } else {
                        answers.removeIf { it.question_id == question.id && it.value == selectedValue }
                    }
                }
                container.addView(checkBox)
            }
        }

    }

    /**
     * Renders title_question as HTML. Type 9 collects no answer, and its tagged label goes through
     * the TextView branch in validateForm, so it is never checked. textSize 18 is in sp.
     */
    private fun addLabelOnly(container: LinearLayout, question: QuestionAnswerDetail) {
        val questionLabel = TextView(this).apply {
            tag = question.id
            text = Html.fromHtml(question.title_question, Html.FROM_HTML_MODE_COMPACT)
            justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
            textSize = 18f
            layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, 16, 0, 32)
                }
        }
        container.addView(questionLabel)
    }

    /**
     * Fades the overlay in over 300 ms, or out over 200 ms and then sets it to GONE. A view's
     * animator keeps its listener between animations, so showing clears it; otherwise a pending
     * hide listener could set GONE after a show.
     */
    fun showProgressWithAnimation(view: View, show: Boolean) {
        if (show) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(300).setListener(null)
        } else {
            view.animate().alpha(0f).setDuration(200)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        view.visibility = View.GONE
                    }
                })
        }
    }
}
