package app.ui2

import android.util.Log
import app.api.ApiClient
import app.api.Problem
import app.container.AppContainer
import app.form.Ask
import app.form.BmiConfig
import app.form.FormAction
import app.form.FormEntryHelper
import app.form.Finished
import app.form.Invalid
import app.form.LabelParts
import app.store.CaptureEntity
import app.store.SyncStatuses
import app.sync2.CaptureRepository
import app.sync2.openForm
import app.text.ResourceHelper
import formutil.FormValues
import java.util.LinkedHashSet
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.javarosa.core.model.FormIndex
import org.javarosa.core.model.data.DecimalData
import org.javarosa.core.model.data.IAnswerData
import org.javarosa.core.model.data.IntegerData
import org.javarosa.core.model.data.LongData
import org.javarosa.core.model.data.SelectMultiData
import org.javarosa.core.model.data.helper.Selection
import org.javarosa.core.model.instance.TreeElement
import org.javarosa.core.model.instance.TreeReference
import org.javarosa.form.api.FormEntryController

/**
 * Holds the form state for one capture, found by formKey, and loads it once on creation.
 */
class FormViewModel(
    private val container: AppContainer,
    private val formKey: String,
    private val bmiConfig: BmiConfig?,
) : ViewModel() {
    // Loading, with an empty title, until the capture is read.
    private val publicState = MutableStateFlow(PairingUiState("", null, null, null, emptyMap<String, List<Problem>>(), false, 0x83))
    val uiState: StateFlow<PairingUiState> = publicState.asStateFlow()
    private var form: FormEntryHelper? = null
    private lateinit var capture: CaptureEntity
    private val stepLock = Mutex()
    // Paths whose implausible measure was confirmed.
    private val confirmedPaths = LinkedHashSet<String>()

    init {
        viewModelScope.launch { loadForm() }
    }

    suspend fun loadForm() {
        // With no capture for the key, the state stays at its defaults and the form is never
        // opened.
        val entity = container.database.captureDao().findByKey(formKey) ?: return
        capture = entity
        // Captures in other states are shown read-only, without opening the form.
        if (capture.status !in SyncStatuses.unsentStatuses) {
            publicState.value = PairingUiState(capture.formTitle, capture.unitName, null, null, emptyMap<String, List<Problem>>(), false, 0)
            return
        }
        // Opening the form runs on the IO dispatcher, off the main thread. The saved instance and
        // its "Sin dato" paths come back with it.
        val helper = withContext(Dispatchers.IO) { capture.openForm() }
        form = helper
        // The capture is read again so the server errors come from the latest stored record. A
        // correction shows the problems of the capture it corrects. No errors gives an empty map.
        val latest = container.database.captureDao().findByKey(formKey)
        val errors = container.database.captureDao().findCorrectedBy(formKey)?.errors ?: latest?.errors ?: "[]"
        val items = ApiClient.json.decodeFromString(CaptureRepository.problemsSerializer, errors).groupBy { it.path }
        val step = withContext(Dispatchers.Default) {
            // Start at the first question that has a server error, if any can be found.
            val next = items.keys.asSequence().mapNotNull { indexOf(helper, it) }.firstOrNull()
            // next stays null when no error path maps to an index in this form; a saved draft then
            // starts at its first validation error.
            helper.start(next, capture.status == "draft" && capture.instanceXml != null)
        }
        publicState.value = PairingUiState(false, capture.formTitle, capture.unitName, null, null, null, null, false, items, false, false, emptyList<PendingItem>())
        publicState.value = buildState(step)
    }

    // The question of a server problem's path: the full path, else a name under the form's root.
    private fun indexOf(helper: FormEntryHelper, path: String): FormIndex? =
        helper.findFormIndexByPath(path)
            ?: helper.findFormIndexByPath("/${helper.form.mainInstance.root.name}/$path")

    suspend fun submitAnswers() {
        val helper = form ?: return
        val entity = container.database.captureDao().findByKey(formKey)
        // The status is checked again because it can change after loading. Drafts are only written
        // while the capture is editable.
        if (entity == null || entity.status !in SyncStatuses.unsentStatuses) return
        val text = withContext(Dispatchers.Default) { String(helper.writeData(), Charsets.UTF_8) }
        // Only a change is saved, so a queued capture that was opened and left stays queued.
        val noData = ApiClient.json.encodeToString(CaptureRepository.itemsSerializer, helper.excludedNames.toList())
        if (text == entity.instanceXml && noData == entity.noData) return
        container.captureStore.updateDraft(formKey, text, helper.excludedNames)
    }

    /**
     * Validation errors are gathered only at the end of the form. Input, message and the
     * implausible warning are always cleared.
     */
    fun buildState(value: FormAction): PairingUiState {
        val current = publicState.value
        val input = ResourceHelper.toJsonElement(value)
        val errors = if (value === Finished.INSTANCE) {
            form?.validationErrors().orEmpty()
                .map { (index, label, message) -> PendingItem(index as FormIndex, LabelParts.parse(label as String).text, message as String) }
        } else {
            emptyList()
        }
        // Keeps done and blocked.
        return PairingUiState.copy(current, value, input, null, null, errors, 0xC00)
    }

    // The state with a message under the question; the rest kept.
    private fun PairingUiState.withMessage(message: String) = PairingUiState.copy(this, null, null, message, null, null, 0x1C58)

    fun updateCodes(codes: List<String>) {
        publicState.value = PairingUiState.copy(publicState.value, null, Chosen(codes), null, null, null, 0x1C48)
    }

    /**
     * Does nothing until loadForm has opened the form. Each step runs under the lock and publishes
     * the state it gives; a failed step leaves a message with the kind of error. While the form is
     * not done, the answers are saved.
     */
    fun launchAction(action: suspend (FormEntryHelper) -> PairingUiState) {
        val helper = form ?: return
        viewModelScope.launch {
            // The lock spans the step and the save, so steps never overlap.
            stepLock.withLock {
                val ui = try {
                    withContext(Dispatchers.Default) { action(helper) }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.e("Lordalix", "Paso de la captura", e)
                    publicState.value.withMessage(
                        "No se pudo guardar esta respuesta (${e.javaClass.simpleName}). Revísela e intente otra vez."
                    )
                }
                publicState.value = ui
                // After a failure this checks the previous done flag, since the copy keeps it.
                if (!publicState.value.done) {
                    submitAnswers()
                }
            }
        }
    }

    fun updateText(text: String) {
        publicState.value = PairingUiState.copy(publicState.value, null, TypedInput(text), null, null, null, 0x1C48)
    }

    /** Reads the typed input, checks it and stores it, then runs the growth plausibility check. */
    fun next() = launchAction { helper ->
        val state = publicState.value
        val question = (state.screen as? Ask)?.question
        // Read-only questions skip all of this and move straight on.
        if (question == null || question.readOnly) return@launchAction buildState(helper.nextPrompt())
        // A parse failure keeps the user on the question and shows its message.
        val answer = when (val parsed = ResourceHelper.parseInput(question, state.input)) {
            is BadResult -> return@launchAction state.withMessage(parsed.message)
            else -> (parsed as GoodResult).answer
        }
        ResourceHelper.validateRange(question, state.input)?.let { return@launchAction state.withMessage(it) }
        val check = helper.checkAnswer(answer)
        if (check is Invalid) return@launchAction state.withMessage(check.message)
        // A warning is shown only for paths the user has not already confirmed. Otherwise entry
        // moves on.
        val implausible = bmiConfig?.check(helper, question, answer)
        if (implausible != null && question.path !in confirmedPaths) {
            PairingUiState.copy(state, null, null, null, implausible, null, 0x1C18)
        } else {
            buildState(helper.nextPrompt())
        }
    }

    /** Steps back to the nearest earlier question; at the start the user stays where they are. */
    fun back() = launchAction { helper ->
        val controller = helper.controller
        val index = controller.model.formIndex
        var prompt: FormAction? = null
        while (prompt == null) {
            val event = controller.stepToPreviousEvent()
            if (event == FormEntryController.EVENT_BEGINNING_OF_FORM) {
                // Reaching the start: the user stays on the current question, or on the next one
                // when there is none.
                prompt = helper.promptAt(index)
            } else if (event == FormEntryController.EVENT_QUESTION) {
                prompt = helper.currentPrompt()
            }
        }
        buildState(prompt)
    }

    /** Clears the answer and marks the question «Sin dato», so next accepts it empty. */
    fun noData() = launchAction { helper ->
        val index = helper.controller.model.formIndex
        helper.controller.saveAnswer(index, null, true)
        helper.excludedNames.add(FormEntryHelper.pathOf(index))
        buildState(helper.nextPrompt())
    }

    /** Adds a repeat group, then moves on to the prompt that follows it. */
    fun addRepeat() = launchAction { helper ->
        helper.controller.newRepeat()
        buildState(helper.nextPrompt())
    }

    fun skipRepeat() = launchAction { helper -> buildState(helper.nextPrompt()) }

    /** The measure was taken again and is the same: its warning no longer stops it. */
    fun confirmMeasure() = launchAction { helper ->
        val ask = publicState.value.screen as? Ask ?: return@launchAction publicState.value
        confirmedPaths.add(ask.question.path)
        buildState(helper.nextPrompt())
    }

    /** Opens the question of a server problem; an unknown path is ignored. */
    fun goTo(path: String) = launchAction { helper ->
        indexOf(helper, path)?.let { buildState(helper.promptAt(it)) } ?: publicState.value
    }

    /** Opens the question of an item of the review. */
    fun jumpTo(item: PendingItem) = launchAction { helper -> buildState(helper.promptAt(item.index)) }

    /** Saves the draft, then runs [then] (closes the screen). */
    fun saveThenClose(then: () -> Unit) {
        viewModelScope.launch {
            stepLock.withLock { submitAnswers() }
            then()
        }
    }

    /**
     * Queues the capture: the first validation issue is shown at its question instead. The data
     * sent is the instance without the «Sin dato» answers, with meta.instanceID, meta.sin_dato and
     * meta.confirmado_oms.
     */
    fun finish() = launchAction { helper ->
        val issue = helper.validationErrors().firstOrNull()
        if (issue != null) {
            return@launchAction buildState(helper.promptAt(issue.first as FormIndex)).withMessage(issue.third as String)
        }
        val excluded = helper.excludedNames
        val document = ((treeToJson(helper.form.mainInstance.root, excluded) as? JsonObject) ?: JsonObject(emptyMap())).toMutableMap()
        val meta = linkedMapOf<String, JsonElement>("instanceID" to JsonPrimitive(capture.instanceId))
        // Both lists are sorted and trimmed, and each is added only when it has an entry.
        if (excluded.isNotEmpty()) meta["sin_dato"] = JsonArray(excluded.sorted().map { JsonPrimitive(it.trim()) })
        if (confirmedPaths.isNotEmpty()) meta["confirmado_oms"] = JsonArray(confirmedPaths.sorted().map { JsonPrimitive(it.trim()) })
        document["meta"] = JsonObject(meta)
        val xml = String(helper.writeData(), Charsets.UTF_8)
        container.captureStore.queueCapture(formKey, xml, excluded, JsonObject(document))
        // Done: the save after the step is skipped.
        PairingUiState.copy(publicState.value, null, null, null, null, null, 0x1BFF)
    }
}

/**
 * The answers under [element] as JSON: a group is an object of its children, a repeat an array of
 * its instances, a number a number, many choices a list of codes, any other answer its text and no
 * answer null. Repeat templates and the [excluded] paths are left out.
 */
private fun treeToJson(element: TreeElement, excluded: Set<String>): JsonElement {
    if (element.numChildren == 0) return answerJson(element.value)
    val fields = LinkedHashMap<String, JsonElement>()
    for (i in 0 until element.numChildren) {
        val child = element.getChildAt(i)
        if (child.mult == TreeReference.INDEX_TEMPLATE || FormValues.referencePath(child.ref) in excluded) continue
        val value = treeToJson(child, excluded)
        fields[child.name] = if (child.isRepeatable) JsonArray(((fields[child.name] as? JsonArray) ?: JsonArray(emptyList())) + value) else value
    }
    return JsonObject(fields)
}

private fun answerJson(data: IAnswerData?): JsonElement = when (data) {
    null -> JsonNull
    is IntegerData, is LongData, is DecimalData -> JsonPrimitive(data.value as Number)
    is SelectMultiData -> JsonArray((data.value as List<*>).map { JsonPrimitive((it as Selection).value) })
    else -> JsonPrimitive(data.uncast().string)
}
