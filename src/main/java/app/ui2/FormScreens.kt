@file:JvmName("FormScreens")

package app.ui2

import android.view.ViewTreeObserver
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import app.api.Problem
import app.form.AddRepeat
import app.form.Ask
import app.form.Choice
import app.form.DayAnswer
import app.form.Finished
import app.form.Implausible
import app.form.LabelParts
import app.form.Limits
import app.form.MeasureType
import app.form.Question
import app.form.QuestionKind
import app.text.ResourceHelper
import app.theme.AppColors
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/** Minimum height of tappable rows and of the bottom bar's buttons; the finish button is 56. */
const val MIN_ROW_HEIGHT = 48

/**
 * The capture of [title] (the capture's id): its questions one at a time, or the saved message
 * once it is queued. Back saves the draft, then closes.
 */
@Composable
fun FormScreen(title: String, onClose: () -> Unit) {
    val context = LocalContext.current
    val container = currentLordalixApp()
    val viewModel = viewModel<FormViewModel>(key = title, factory = OmsChartFactory(container, context, title))
    val state = viewModel.uiState.collectAsState()
    BackHandler { viewModel.saveThenClose(onClose) }
    if (state.value.done) {
        SavedMessage(onClose)
        return
    }
    // The card title comes from the current UI state, not from the title argument.
    ActionCard(
        state.value.title,
        onBack = { viewModel.saveThenClose(onClose) },
        bottomBar = { QuestionBar(viewModel, state.value) },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            val current = state.value
            // Loading takes precedence, then a capture that was sent; only otherwise the form.
            if (current.loading) {
                CircularProgressIndicator()
            } else if (current.readOnly) {
                Text("Este formulario ya se envió y no se puede cambiar en el teléfono. Las correcciones se hacen en la web.")
            } else {
                @Suppress("UNCHECKED_CAST")
                val problems = current.serverErrors as Map<String, List<Problem>>
                if (problems.isNotEmpty()) ErrorSummary(problems, viewModel::goTo)
                when (val step = current.screen) {
                    is Ask -> QuestionBody(step.question, current, viewModel)
                    is AddRepeat -> RepeatPanel(step, viewModel)
                    Finished.INSTANCE -> {
                        @Suppress("UNCHECKED_CAST")
                        CompleteFooter(current.pending as List<PendingItem>, viewModel)
                    }
                }
            }
        }
    }
}

/** Confirmation shown once the capture is queued. */
@Composable
fun SavedMessage(onClose: () -> Unit) {
    ActionCard("Guardado", onClose) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("El formulario está en la cola.", Modifier.testTag("queued"), style = MaterialTheme.typography.headlineSmall)
            Text("Se enviará solo cuando haya señal. Puede ver su estado en «Mis envíos».")
            Button(onClick = onClose) { Text("Listo") }
        }
    }
}

/**
 * Full body of one question, in this order: context path, label, hint, no-data note, problems,
 * the answer widget for its kind, limits, message or range error, and the implausibility warning.
 */
@Composable
fun QuestionBody(question: Question, state: PairingUiState, viewModel: FormViewModel) {
    val kind = question.kind
    val limits = question.limits
    // Context items are joined with " › ", e.g. [Hogar, Niño] gives "Hogar › Niño".
    if (question.context.isNotEmpty()) {
        Text(question.context.joinToString(" › "), color = AppColors.secondaryText, style = MaterialTheme.typography.labelMedium)
    }
    // A required question gets " *" appended to its label unless it is read-only.
    Text(
        parseMarkdown(question.label + if (question.required && !question.readOnly) " *" else ""),
        Modifier.testTag("label").semantics { heading(); liveRegion = LiveRegionMode.Polite },
        style = MaterialTheme.typography.titleLarge,
    )
    question.hint?.let { Text(it, color = AppColors.secondaryText) }
    if (question.noData) {
        Text("Marcada «Sin dato».", color = AppColors.secondaryText, style = MaterialTheme.typography.labelMedium)
    }
    // Problems are looked up by the question's path, else by its name.
    @Suppress("UNCHECKED_CAST")
    val problems = state.serverErrors as Map<String, List<Problem>>
    (problems[question.path] ?: problems[question.name])?.forEach {
        Text(issueMessage(it.code), Modifier.semantics { liveRegion = LiveRegionMode.Polite }, color = AppColors.errorText)
    }
    val input = state.input
    val typed = (input as? TypedInput)?.text.orEmpty()
    val codes = (input as? Chosen)?.codes.orEmpty()
    when (kind) {
        QuestionKind.TEXT, QuestionKind.INTEGER, QuestionKind.DECIMAL, QuestionKind.LONG_TEXT, QuestionKind.OTHER ->
            OutlinedTextField(
                typed,
                { text -> if (accepts(question, text)) viewModel.updateText(text) },
                Modifier.fillMaxWidth().testTag("answer").semantics { contentDescription = question.label },
                readOnly = question.readOnly,
                keyboardOptions = KeyboardOptions(
                    keyboardType = when (kind) {
                        QuestionKind.INTEGER -> KeyboardType.Number
                        QuestionKind.DECIMAL -> KeyboardType.Decimal
                        else -> KeyboardType.Text
                    },
                ),
                // Only TEXT questions may span several lines.
                singleLine = kind != QuestionKind.TEXT,
            )
        QuestionKind.DATE -> DateAnswer(typed, limits, viewModel::updateText)
        QuestionKind.ONE -> SingleChoiceList(choicesOf(question), codes) { viewModel.updateCodes(it) }
        QuestionKind.MANY -> ChoiceList(question, codes) { viewModel.updateCodes(it) }
        QuestionKind.CONSENT, QuestionKind.NOTE -> Unit
    }
    // The limits line appears only for editable questions that are not dates; DateAnswer shows
    // its own.
    if (!question.readOnly && kind != QuestionKind.DATE && limits != null) {
        Text(limits.describe(LocalDate.now()), Modifier.testTag("limits"), color = AppColors.secondaryText)
    }
    // A message takes precedence over the range error.
    val message = state.message
    val outOfRange = ResourceHelper.validateRange(question, input)
    if (message != null) {
        Text(message, Modifier.testTag("message").semantics { liveRegion = LiveRegionMode.Polite }, color = AppColors.errorText)
    } else if (outOfRange != null) {
        Text(outOfRange, Modifier.testTag("outOfRange").semantics { liveRegion = LiveRegionMode.Polite }, color = AppColors.errorText)
    }
    state.implausible?.let { ImplausibleWarning(it, viewModel) }
}

@Suppress("UNCHECKED_CAST")
private fun choicesOf(question: Question) = question.choices as List<Choice>

// Integers take digits, and '-' unless the minimum is 0 or more; decimals also one ',' or '.'.
// Refused text keeps the old value.
private fun accepts(question: Question, text: String): Boolean {
    val min = question.limits?.min
    val minus = min == null || min < BigDecimal.ZERO
    return when (question.kind) {
        QuestionKind.INTEGER -> text.all { it.isDigit() || (minus && it == '-') }
        QuestionKind.DECIMAL ->
            text.all { it.isDigit() || it == ',' || it == '.' || (minus && it == '-') } && text.count { it == ',' || it == '.' } <= 1
        else -> true
    }
}

/**
 * Date field with a picker. Typed text is checked for errors only once it is long enough. The
 * picker starts on the typed date when it parses, otherwise on today, clamped into the limits.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateAnswer(text: String, limits: Limits?, onChange: (String) -> Unit) {
    var showPicker by remember { mutableStateOf(false) }
    val error = if (text.length < 10) null else (ResourceHelper.parseDateInput(text) as? BadResult)?.message
    OutlinedTextField(
        TextFieldValue(text, TextRange(text.length)),
        { onChange(it.text) },
        Modifier.fillMaxWidth().testTag("answer"),
        label = { Text("DD/MM/AAAA") },
        trailingIcon = {
            IconButton(onClick = { showPicker = true }) { Icon(Icons.Filled.DateRange, contentDescription = "Calendario") }
        },
        supportingText = {
            if (error != null) {
                Text(error)
            } else if (limits != null) {
                Text(limits.describe(LocalDate.now()), Modifier.testTag("limits"))
            }
        },
        isError = error != null,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
    )
    if (!showPicker) return
    // Without limits both bounds stay null, and only the year span applies.
    val today = LocalDate.now()
    val from = limits?.resolveFrom(today)
    val to = limits?.resolveTo(today)
    var initial = ((ResourceHelper.parseDateInput(text) as? GoodResult)?.answer as? DayAnswer)?.date ?: today
    if (from != null && initial < from) initial = from else if (to != null && initial > to) initial = to
    val selectable = remember(from, to) { DateRangeFilter(from, to) }
    val pickerState = rememberDatePickerState(
        initialSelectedDateMillis = initial.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
        yearRange = (from?.year ?: 1900)..(to?.year ?: 2100),
        selectableDates = selectable,
    )
    DatePickerDialog(
        onDismissRequest = { showPicker = false },
        confirmButton = {
            TextButton(onClick = {
                pickerState.selectedDateMillis?.let {
                    onChange(Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate().format(DATE_FORMAT))
                }
                showPicker = false
            }) { Text("Aceptar") }
        },
        dismissButton = { TextButton(onClick = { showPicker = false }) { Text("Cancelar") } },
    ) { DatePicker(pickerState) }
}

/** Search input of the long choice lists. */
@Composable
fun SearchField(query: String, onQueryChange: (String) -> Unit) {
    OutlinedTextField(query, onQueryChange, Modifier.fillMaxWidth().testTag("searchChoice"), label = { Text("Buscar") }, singleLine = true)
}

private fun visibleChoices(choices: List<Choice>, query: String) =
    choices.filter { query.isBlank() || Choice.normalize(it.displayLabel()).contains(Choice.normalize(query)) }

/** One radio row per visible choice; a search above 12 choices. */
@Composable
fun SingleChoiceList(choices: List<Choice>, selected: List<String>, onChoose: (List<String>) -> Unit) {
    var query by rememberSaveable(choices) { mutableStateOf("") }
    if (choices.size > 12) SearchField(query) { query = it }
    for (choice in visibleChoices(choices, query)) {
        val chosen = choice.code in selected
        Row(
            Modifier.fillMaxWidth().heightIn(min = MIN_ROW_HEIGHT.dp)
                .selectable(chosen, role = Role.RadioButton) { onChoose(listOf(choice.code)) }
                .padding(vertical = 6.dp).testTag("choice-${choice.code}"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(chosen, null)
            Text(choice.label, Modifier.padding(start = 8.dp), style = MaterialTheme.typography.bodyLarge)
        }
    }
}

/** One checkable row for a choice. */
@Composable
fun ChoiceItem(choice: Choice, selected: Boolean, text: String = choice.label, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().heightIn(min = MIN_ROW_HEIGHT.dp)
            .toggleable(selected, role = Role.Checkbox) { onClick() }
            .padding(vertical = 4.dp).testTag("choice-${choice.code}"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(selected, null)
        Text(text, Modifier.padding(start = 8.dp))
    }
}

private fun toggled(selected: List<String>, code: String) = if (code in selected) selected - code else selected + code

/**
 * Multiple-choice list with a summary of ticked choices and a search field for long lists. When
 * any choice has a category, the list is drawn as sections per category.
 */
@Composable
fun ChoiceList(question: Question, selected: List<String>, onChoose: (List<String>) -> Unit) {
    val choices = choicesOf(question)
    var query by rememberSaveable(question.path) { mutableStateOf("") }
    // The summary lists ticked choices in the order of the choices.
    if (selected.isNotEmpty()) {
        Text(
            "Marcadas: " + choices.filter { it.code in selected }.joinToString(" · ") { it.displayLabel() },
            Modifier.testTag("ticked"),
            color = MaterialTheme.colorScheme.primary,
            maxLines = 2,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    if (choices.size > 12) SearchField(query) { query = it }
    val visible = visibleChoices(choices, query)
    if (visible.none { it.category != null }) {
        for (choice in visible) ChoiceItem(choice, choice.code in selected) { onChoose(toggled(selected, choice.code)) }
        return
    }
    // Categories in the order they first appear; choices without one gather under "Otras".
    for ((category, group) in visible.groupBy { it.category }) {
        var expanded by rememberSaveable(question.path, category) { mutableStateOf(false) }
        val open = expanded || query.isNotBlank()
        Surface(Modifier.fillMaxWidth(), tonalElevation = 1.dp) {
            Column {
                Row(
                    Modifier.fillMaxWidth()
                        .clickable(onClickLabel = if (expanded) "Cerrar" else "Abrir") { expanded = !expanded }
                        .semantics { heading(); stateDescription = if (expanded) "Abierta" else "Cerrada" }
                        .padding(12.dp).testTag("category-${category ?: "otras"}"),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(category ?: "Otras", Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
                    Text(markedCountText(group.count { it.code in selected }), color = AppColors.muted, style = MaterialTheme.typography.labelMedium)
                    Icon(if (open) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, null)
                }
                // Closed and without a search, the options are not listed.
                if (open) {
                    for (choice in group) {
                        ChoiceItem(choice, choice.code in selected, choice.shortLabel()) { onChoose(toggled(selected, choice.code)) }
                    }
                }
            }
        }
    }
}

fun markedCountText(count: Int) = if (count == 1) "1 marcada" else "$count marcadas"

/** The bottom bar of a question: «Sin dato», back and next with its counter. */
@Composable
private fun QuestionBar(viewModel: FormViewModel, state: PairingUiState) {
    val step = state.screen
    if (state.loading || state.done || step !is Ask) return
    val question = step.question
    // A message in the state, or input that does not read or is out of range, blocks advancing.
    val canAdvance = state.message == null && errorFor(question, state.input) == null
    val count = (state.input as? Chosen)?.codes?.size ?: 0
    // With a minimum count, the label always has both parts; without one it appears once a
    // choice is ticked.
    val counter = when {
        question.kind != QuestionKind.MANY -> null
        question.minSelected != null -> markedCountText(count) + " · " + question.minSelected + " necesarias"
        count > 0 -> markedCountText(count)
        else -> null
    }
    QuestionNavigation(question, canAdvance, counter, viewModel::noData, viewModel::back, viewModel::next)
}

private fun errorFor(question: Question, input: PairingInput?): String? =
    (ResourceHelper.parseInput(question, input) as? BadResult)?.message ?: ResourceHelper.validateRange(question, input)

/**
 * Bottom navigation for a question (no data, back, next), laid out according to the font scale
 * and whether the keyboard is open.
 */
@Composable
fun QuestionNavigation(question: Question, canGoNext: Boolean, nextText: String?, onNoData: () -> Unit, onBack: () -> Unit, onNext: () -> Unit) {
    // A font scale of exactly 1.3 counts as large.
    val largeFont = LocalDensity.current.fontScale >= 1.3f
    val view = LocalView.current
    var keyboardOpen by remember { mutableStateOf(false) }
    DisposableEffect(view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            keyboardOpen = ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }
    val noData = @Composable { modifier: Modifier ->
        // A read-only question cannot be marked as having no data.
        OutlinedButton(onNoData, modifier.heightIn(min = MIN_ROW_HEIGHT.dp).testTag("noData"), enabled = !question.readOnly) {
            Text("Sin dato", textAlign = TextAlign.Center)
        }
    }
    val back = @Composable { modifier: Modifier ->
        OutlinedButton(onBack, modifier.heightIn(min = MIN_ROW_HEIGHT.dp).testTag("back")) { Text("Atrás", textAlign = TextAlign.Center) }
    }
    val next = @Composable { modifier: Modifier ->
        Button(onNext, modifier.heightIn(min = MIN_ROW_HEIGHT.dp).testTag("next"), enabled = canGoNext) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text("Siguiente")
                nextText?.let { Text(it, Modifier.testTag("counter"), style = MaterialTheme.typography.labelSmall) }
            }
        }
    }
    Surface(tonalElevation = 3.dp) {
        Column(Modifier.navigationBarsPadding()) {
            HorizontalDivider()
            if (largeFont && keyboardOpen) {
                next(Modifier.fillMaxWidth().padding(8.dp))
            } else if (largeFont) {
                next(Modifier.fillMaxWidth().padding(8.dp))
                Row(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    noData(Modifier.weight(1f))
                    back(Modifier.weight(1f))
                }
            } else {
                Row(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    noData(Modifier.weight(1f))
                    back(Modifier.weight(1f))
                    next(Modifier.weight(1.2f))
                }
            }
        }
    }
}

/** Asks whether to add another repeat of a group: add, skip or back. */
@Composable
fun RepeatPanel(addRepeat: AddRepeat, viewModel: FormViewModel) {
    val count = addRepeat.count
    Text(
        (if (count == 0) "¿Agregar " else "¿Agregar otro u otra: ") + addRepeat.label + "?",
        style = MaterialTheme.typography.titleLarge,
    )
    if (count > 0) Text("Ya hay $count.")
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Button(viewModel::addRepeat, Modifier.testTag("addRepeat")) { Text("Agregar") }
        OutlinedButton(viewModel::skipRepeat, Modifier.testTag("skipRepeat")) { Text("No, seguir") }
    }
    TextButton(viewModel::back) { Text("Atrás") }
}

/** The end of the form: what to review, the send queue, finish and back. */
@Composable
fun CompleteFooter(pending: List<PendingItem>, viewModel: FormViewModel) {
    Text("Formulario completo", style = MaterialTheme.typography.headlineSmall)
    if (pending.isNotEmpty()) {
        Card(Modifier.testTag("pending"), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)) {
            Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text("Revise antes de enviar:", style = MaterialTheme.typography.titleSmall)
                for (item in pending) {
                    Card(onClick = { viewModel.jumpTo(item) }) { Text("${item.label}: ${item.message}", Modifier.padding(12.dp)) }
                }
            }
        }
    }
    Text("Al guardarlo queda en la cola y se envía solo cuando haya señal. Hasta que se envíe lo puede revisar y cambiar desde «Mis envíos».")
    Button(viewModel::finish, Modifier.fillMaxWidth().height(56.dp).testTag("finish")) { Text("Guardar y enviar") }
    OutlinedButton(viewModel::back, Modifier.fillMaxWidth()) { Text("Revisar las respuestas") }
}

/** Warning for an implausible measure, worded per measure with the WHO range. */
@Composable
fun ImplausibleWarning(implausible: Implausible, viewModel: FormViewModel) {
    val months = implausible.months
    val range = "de ${implausible.min.toPlainString()} a ${implausible.max.toPlainString()}"
    val message = when (implausible.measure) {
        MeasureType.WEIGHT -> "El peso no es posible para un niño o niña de $months meses según la OMS ($range kg)."
        MeasureType.HEIGHT -> "La talla no es posible para un niño o niña de $months meses según la OMS ($range cm)."
        MeasureType.WEIGHT_FOR_HEIGHT ->
            "El peso no corresponde a la talla según la OMS: para ${implausible.height?.toPlainString()} cm va $range kg. Revise el peso y la talla."
        MeasureType.BMI ->
            "El peso y la talla dan un índice de masa corporal imposible a los $months meses según la OMS ($range). Revise el peso y la talla."
    }
    Card(Modifier.testTag("implausible"), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Mida de nuevo", style = MaterialTheme.typography.titleMedium)
            Text("$message Corrija el valor, o confírmelo si lo midió otra vez y es el mismo.")
            OutlinedButton(viewModel::confirmMeasure, Modifier.testTag("confirm")) { Text("Lo medí otra vez: confirmar") }
        }
    }
}

/** What the server refused, one card per path; a tap opens its question. */
@Composable
fun ErrorSummary(problems: Map<String, List<Problem>>, onGoTo: (String) -> Unit) {
    Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("Corrija lo que el servidor rechazó:", style = MaterialTheme.typography.titleSmall)
            for ((path, list) in problems) {
                Card(onClick = { onGoTo(path) }) { Text(issueSummary(path, list.map { it.code }), Modifier.padding(12.dp)) }
            }
        }
    }
}

/** A label with its **bold** and *italic* spans drawn as such. */
fun parseMarkdown(text: String): AnnotatedString = buildAnnotatedString {
    var start = 0
    val matcher = LabelParts.emphasisPattern.matcher(text)
    while (matcher.find()) {
        append(text, start, matcher.start())
        val bold = matcher.group(1) != null
        withStyle(if (bold) SpanStyle(fontWeight = FontWeight.Bold) else SpanStyle(fontStyle = FontStyle.Italic)) {
            append(if (bold) matcher.group(2) else matcher.group(4))
        }
        start = matcher.end()
    }
    append(text, start, text.length)
}
