package app.ui2

import app.answer.toJsonElement
import app.container.AppContainer
import app.form.BmiConfig
import app.form.FormElement
import app.form.FormEntryHelper
import app.form.FormText
import app.form.IntegerAnswer
import app.form.DecimalAnswer
import app.form.NoValue
import app.form.Question
import app.store.CaptureEntity
import app.store.EDITABLE_STATUSES
import app.sync2.CaptureRepository
import app.sync2.ConnectionUtils
import java.math.BigDecimal
import java.time.format.DateTimeFormatter
import java.time.format.ResolverStyle
import java.util.LinkedHashSet
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Holds the form state for one capture, found by formKey, and loads it once on creation.
 */
class FormViewModel(
    private val container: AppContainer,
    private val formKey: String,
    private val formRepository: BmiConfig,
    private val navigator: ActionRunner,
) : ViewModel() {
    private val publicState = MutableStateFlow(PairingUiState())
    val uiState: StateFlow<PairingUiState> = publicState.asStateFlow()
    private var form: FormEntryHelper? = null
    private lateinit var capture: CaptureEntity
    private val events = Mutex()
    private val pending = LinkedHashSet<String>()

    init {
        viewModelScope.launch { loadForm() }
    }

    suspend fun loadForm() {
        // With no capture for the key, the state stays at its defaults and the form is never
        // opened.
        val entity = container.database.captureDao().findByKey(formKey) ?: return
        capture = entity
        // Captures in other states are shown read-only, without opening the form.
        if (capture.status !in EDITABLE_STATUSES) {
            publicState.value = PairingUiState(formId = capture.formId, editable = false)
            return
        }
        // Opening the form runs on the IO dispatcher, off the main thread.
        val helper = withContext(Dispatchers.IO) { FormEntryHelper.open(container, capture) }
        form = helper
        // The capture is read again so the server errors come from the latest stored record. A
        // missing record or no errors gives an empty map.
        val latest = container.database.captureDao().getByKey(formKey)
        val items = (latest?.let { CaptureRepository.parseServerErrors(it.serverErrors) } ?: emptyList())
            .groupBy { it.path }
        // Start at the first question that has a server error, if any can be found.
        val next = items
            .asSequence()
            .mapNotNull { helper.findIndexByPath(it.key) }
            .firstOrNull()
        // next stays null when no error path maps to an index in this form.
        val answer = withContext(Dispatchers.Default) {
            helper.jumpTo(next)
        }
        publicState.value = PairingUiState(
            formId = capture.formId,
            unitId = capture.unitId,
            repeatable = answer,
            input = answer.toJsonElement(),
            serverErrors = items,
            isOnline = container.repository.formStatus.value is ConnectionUtils
        )
    }

    suspend fun submitAnswers() {
        val helper = form ?: return
        val entity = container.database.captureDao().findByKey(formKey)
        // The status is checked again because it can change after loading. Drafts are only written
        // while the capture is editable.
        if (entity == null || entity.status !in EDITABLE_STATUSES) return
        val text = withContext(Dispatchers.Default) { helper.serializeForm() }
        container.captureRepository.updateDraft(formKey, text, helper.changedPaths)
    }

    /**
     * Validation errors are gathered only when the value is NoValue. Input and constraint messages
     * are always cleared.
     */
    fun buildState(value: Question): PairingUiState {
        val current = publicState.value
        val text = value.toJsonElement()
        val errors = if (value is NoValue) {
            form?.validationErrors().orEmpty()
                .map { (index, label, message) -> PendingItem(index, FormText.parse(label).text, message) }
        } else {
            emptyList()
        }
        return current.copy(
            repeatable = value,
            input = text,
            inputError = null,
            constraintMessage = null,
            validationErrors = errors
        )
    }

    fun updateCodes(codes: List<String>) {
        publicState.value = publicState.value.copy(input = Chosen(codes), inputError = null)
    }

    /**
     * Does nothing until loadForm has opened the form.
     */
    fun launchAction(action: suspend (FormEntryHelper) -> Question) {
        val helper = form ?: return
        viewModelScope.launch {
            publicState.value = buildState(action(helper))
        }
    }

    fun updateText(text: String) {
        publicState.value = publicState.value.copy(
            input = TypedInput(text),
            inputError = null,
            constraintMessage = null
        )
    }

    companion object {
        /**
         * With STRICT and "uuuu", impossible dates such as 31/02/2024 fail to parse instead of
         * being adjusted.
         */
        val DATE_FORMAT: DateTimeFormatter =
            DateTimeFormatter.ofPattern("dd/MM/uuuu").withResolverStyle(ResolverStyle.STRICT)

        // Returns the first of the named answers, seen from the element, that holds a number.
        fun evaluateNumber(source: FormEntryHelper, element: FormElement, key: List<String>): java.math.BigDecimal? {
            // Names are tried in list order, and the first numeric answer wins. Integers are
            // widened to BigDecimal. An empty list gives null.
            val index = element.index
            return key.firstNotNullOfOrNull { name ->
                source.findAncestorAnswer(name, index)?.run {
                    when (this) {
                        is DecimalAnswer -> number
                        is IntegerAnswer -> number.toBigDecimal()
                        else -> null
                    }
                }
            }
        }
    }
}
