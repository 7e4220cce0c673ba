/*
 * Compose screens that list the user's stored submissions and show one submission in detail. The
 * list screen collects captures, units and the cached "cycles" JSON from the database as state. It
 * filters the captures by form, status and search text, buckets them by cycle and round into Group
 * values, and draws each group with showGroupCard, followed by showCaptureImage cards when the
 * group is open. The detail screen observes one capture by id, shows its status and the server's
 * problems, lists its answers through showGroupedRows, and offers the actions of its status: edit
 * and a confirmed discard, correct, report. showJsonObject and showLabeledValue turn a JSON tree
 * into label/value rows.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import app.api.ApiClient
import app.api.Cycle
import app.api.MonitoringRound
import app.api.Problem
import app.container.AppContainer
import app.form.Answered
import app.form.Choice
import app.store.CaptureEntity
import app.sync2.CaptureRepository
import app.sync2.CaptureStatus
import app.sync2.ChainedComparator
import app.sync2.CycleCodec
import app.sync2.Filter
import app.sync2.Group
import app.sync2.SortKeyComparator
import app.sync2.openForm
import app.theme.AppColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * Day first with a 24-hour clock; used for capture timestamps on the cards.
 */
val dateTimeFmt: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")
val dateFmt: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")

/**
 * The label and the value each take half the row width through equal weights.
 */
@Composable
fun showLabeledValue(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp)
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = AppColors.muted,
            style = MaterialTheme.typography.bodySmall
        )
        Text(
            text = value,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * Recursively flattens a JSON tree into label/value rows, carrying the key path in the label. For
 * example, {"a":{"b":1}} yields the row "a › b" = "1", and {"x":[{"y":2}]} yields "x 1 › y" = "2".
 */
@Composable
fun showJsonObject(json: JsonObject, prefix: String = "") {
    json.forEach { (key, element) ->

        // Solo salto "meta" si estamos en la raíz (prefix vacío)
        if (key == "meta" && prefix.isEmpty()) return@forEach

        when (element) {
            is JsonObject -> {
                // Recursión directa sin título
                val newPrefix = prefix + key + " › "
                showJsonObject(element, newPrefix)
            }

            is JsonArray -> {
                // Si el array no contiene sólo objetos, concatenamos
                if (element.any { it !is JsonObject }) {
                    showLabeledValue(prefix + key, element.joinToString { it.toString() })
                } else {
                    // Array de objetos → recursión por cada índice, sin título extra
                    element.forEachIndexed { index, item ->
                        val subPrefix = prefix + key + " " + (index + 1) + " › "
                        // The cast holds because this branch is reached only when every element is
                        // a JsonObject.
                        showJsonObject(item as JsonObject, subPrefix)
                    }
                }
            }

            else -> {
                // Primitives show their unquoted content; JsonNull is a JsonPrimitive whose
                // content is "null".
                showLabeledValue(
                    prefix + key,
                    (element as? JsonPrimitive)?.content ?: element.toString()
                )
            }
        }
    }
}

/**
 * Respuestas con un encabezado por cada cambio de contextos, seguido de
 * pregunta y respuesta ("Sin dato" se muestra atenuado).
 */
@Composable
fun showGroupedRows(rows: List<Answered>) {
    // A plain local rather than Compose state, so it restarts on every composition and tracks the
    // last header drawn in this pass. A header appears only when the contexts change, so rows
    // sharing contexts must be adjacent; if a context comes back later, it gets a second header.
    var previousPath: List<*> = emptyList<String>()

    rows.forEach { row ->
        // Si cambió el path, se muestra el encabezado
        val currentPath = row.contexts
        if(currentPath != previousPath) {
            // Switching to an empty context list draws no header but still updates previousPath.
            if(currentPath.isNotEmpty())
                Text(
                    text = currentPath.joinToString(" › "),
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier.padding(top = 8.dp)
                )

            previousPath = currentPath
        }

        // Pregunta y respuesta
        Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Text(
                row.question,
                color = AppColors.muted,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = row.answer,
                color = if(row.answer == "Sin dato") AppColors.muted
                else MaterialTheme.colorScheme.onSurface
            )
        }
    }
}

/**
 * A tap anywhere on the card hands this capture's id to onClick.
 */
@Composable
fun showCaptureImage(capture: CaptureEntity, onClick: (String) -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth()
            .padding(vertical = 4.dp)
            .clickable { onClick(capture.captureId) }
            .testTag("capture-${capture.captureId}")
    ) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(capture.formTitle, style = MaterialTheme.typography.titleSmall)
            capture.unitName?.let { Text(it) }
            // capturedAt must be an ISO-8601 timestamp with an offset, or parse throws. The time is
            // formatted in its stored offset, not in the device's zone.
            Text(
                OffsetDateTime.parse(capture.capturedAt).format(dateTimeFmt),
                color = AppColors.muted,
                style = MaterialTheme.typography.bodySmall
            )
            CaptureStatusRow(capture)
            if (capture.correctedBy != null)
                Text("Corregido con otro envío", color = AppColors.muted, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Header row for a group. With no cycle the title is "Fuera de los ciclos" and there is no
 * subtitle. With a cycle but no round, the subtitle is "Fuera de las rondas". With both, the title
 * joins the cycle and round names, and the subtitle gives the calendar label and the round's date
 * range.
 */
@Composable
fun showGroupCard(
    grupo: Group,
    abierta: Boolean,
    onToggle: () -> Unit
) {
    val cycle = grupo.cycle
    val round = grupo.round
    // Infix `to` binds looser than `+`, so each side's whole concatenation becomes one element of
    // the pair. A blank round name falls back to "Ronda" plus its number.
    val (titulo, subtitulo) = when {
        cycle == null -> "Fuera de los ciclos" to null
        round == null -> cycle.name to "Fuera de las rondas"
        else ->
            cycle.name +
                " · " +
                round.name.ifBlank { "Ronda ${round.number}" } to
                (calendarLabel(round.calendar) +
                    ": " +
                    LocalDate.parse(round.startDate).format(dateFmt) +
                    " al " +
                    LocalDate.parse(round.endDate).format(dateFmt))
    }
    // The click label and state description let accessibility services announce "Abrir"/"Cerrar"
    // as the action and "Abierto"/"Cerrado" as the state.
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .clickable(
                    onClickLabel = if(abierta) "Cerrar" else "Abrir",
                    onClick = onToggle
                )
                .semantics {
                    stateDescription = if(abierta) "Abierto" else "Cerrado"
                }
                .padding(vertical = 10.dp)
                .testTag("group-${grupo.key}"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            Text(titulo,
                 style = MaterialTheme.typography.titleSmall)
            subtitulo?.let {
                Text(it,
                     color = AppColors.muted,
                     style = MaterialTheme.typography.bodySmall)
            }
            // For 5 captures with 2 pending in the current group, the line reads "5 envíos · 2 por
            // atender · actual"; a count of zero drops the middle part.
            val pendientes = grupo.unsentCount()
            val porAtender =
                if(pendientes > 0) " · $pendientes por atender" else ""
            Text(
                "${grupo.captures.size} envíos$porAtender" +
                    if(grupo.current) " · actual" else "",
                color = AppColors.muted,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // The icon has no description because the row's semantics already report the open state.
        Icon(
            if(abierta) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
            contentDescription = null
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showSubmissionsScreen(
    onBack: () -> Unit,
    onOpen: (String) -> Unit
) {
    // Before the first emissions, captures and units are empty and cycles is null, so the
    // empty-list message can flash briefly.
    val db = currentLordalixApp().database
    val ctx = LocalContext.current
    val captures by db.captureDao().observeAll().collectAsState(initial = emptyList())
    val units by db.unitDao().observeAll().collectAsState(initial = emptyList())
    val cyclesJson by db.valueStore().section("cycles").collectAsState(initial = null)
    // rememberSaveable keeps the filters and the set of toggled groups across configuration changes.
    var query by rememberSaveable { mutableStateOf("") }
    var statuses by rememberSaveable { mutableStateOf(emptySet<CaptureStatus>()) }
    var formId by rememberSaveable { mutableStateOf<String?>(null) }
    var toggled by rememberSaveable { mutableStateOf(emptySet<String>()) }
    // Rebuilt on every composition and used as a remember key, so changing any filter recomputes
    // the groups.
    val filter = Filter(query, statuses, formId)

    val groups = remember(captures, units, cyclesJson, filter) {
        // With no cached "cycles" entry, every capture falls into the single "none" group.
        val cycles = cyclesJson?.let {
            ApiClient.json.decodeFromString(CycleCodec.listSerializer, it)
        } ?: emptyList()
        val filtered = captures.filter { capture ->
            (filter.formId == null || capture.formId == filter.formId) &&
                (filter.statuses.isEmpty() || CaptureStatus.statusOf(capture) in filter.statuses) &&
                run {
                    // Both the query and each label or title go through searchKey, so the match is
                    // a substring test on normalized keys; a query that normalizes to empty
                    // matches everything.
                    val search = searchKey(filter.query)
                    search.isEmpty() ||
                        listOfNotNull(capture.unitName, capture.formTitle).any {
                            searchKey(it).contains(search)
                        }
                }
        }
        // Maps unit id to cycle id so that a capture's unit can pick its cycle.
        val cycleByUnit = units.associate { it.id to it.cycle }
        val today = LocalDate.now()
        val cyclesById = cycles.associateBy { it.id }
        filtered
            .groupBy { capture ->
                val date = OffsetDateTime.parse(capture.capturedAt).toLocalDate()
                // Ciclo de la unidad del envío o, si no, el que contiene su fecha
                val cycle = capture.unitId?.let { cycleByUnit[it] }?.let { cyclesById[it] }
                    ?: cycles.firstOrNull { isWithin(it.startDate, it.endDate, date) }
                // All cycles and rounds in the keys come from the one decoded list, so captures
                // with the same cycle and round land in the same group.
                if(cycle == null) Pair<Cycle?, MonitoringRound?>(null, null)
                else Pair(
                    cycle,
                    (cycle.rounds as List<MonitoringRound>).firstOrNull {
                        it.calendar == capture.calendar &&
                            isWithin(it.startDate, it.endDate, date)
                    }
                )
            }
            .map { (key, list) ->
                val (cycle, round) = key
                // The prefixes keep round and cycle ids from colliding. The key also serves in the
                // toggled set and in the test tag.
                val id = round?.let { "round:${it.id}" }
                    ?: cycle?.let { "cycle:${it.id}" }
                    ?: "none"
                // By status (the ones to attend first), then the latest first.
                Group(
                    id,
                    cycle,
                    round,
                    list.sortedWith(ChainedComparator(SortKeyComparator(0), 0)),
                    when {
                        round != null -> isWithin(round.startDate, round.endDate, today)
                        cycle != null -> isWithin(cycle.startDate, cycle.endDate, today)
                        else -> false
                    }
                )
            }
            // The group with the latest capture first.
            .sortedWith(SortKeyComparator(1))
    }

    // One chip per form id; if captures disagree on a form's title, the last one wins. Chips are
    // ordered by title.
    val forms = remember(captures) {
        captures.associate { it.formId to it.formTitle }
            .toList()
            .sortedWith { a, b -> a.second.compareTo(b.second) }
    }

    ActionCard(
        "Mis envíos",
        onBack = onBack,
        actions = {
            IconButton(onClick = {
                Toast.makeText(ctx, "Toque un envío para ver su detalle", Toast.LENGTH_SHORT).show()
            }) {
                Icon(Icons.Default.Info, contentDescription = null)
            }
        }
    ) { padding ->
        // Shown only when there are no captures at all; when the filters exclude everything, the
        // header says so.
        if(captures.isEmpty()) {
            StatusMessage("Todavía no hay formularios en el teléfono.", Modifier.padding(padding))
            return@ActionCard
        }
        val filtering = query.isNotBlank() || statuses.isNotEmpty() || formId != null
        LazyColumn(Modifier.fillMaxSize().padding(padding).padding(horizontal = 12.dp)) {
            item {
                Column {
                    OutlinedTextField(
                        value = query,
                        onValueChange = { query = it },
                        label = { Text("Buscar") },
                        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).testTag("search")
                    )
                    // One chip per status with how many captures have it; tapping one adds it to
                    // the filter or takes it out.
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        CaptureStatus.entries.forEach { status ->
                            val count = captures.count { CaptureStatus.statusOf(it) == status }
                            FilterChip(
                                selected = status in statuses,
                                onClick = { statuses = if(status in statuses) statuses - status else statuses + status },
                                label = { Text("${status.label} ($count)") },
                                modifier = Modifier.testTag("status-${status.name}")
                            )
                        }
                    }
                    // Tapping the selected chip clears the form filter, and tapping another chip
                    // switches to it. With one form there is nothing to choose.
                    if(forms.size > 1)
                        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            forms.forEach { (id, title) ->
                                FilterChip(
                                    selected = formId == id,
                                    onClick = { formId = if(formId == id) null else id },
                                    label = { Text(title) },
                                    modifier = Modifier.testTag("form-$id")
                                )
                            }
                        }
                    if(filtering)
                        TextButton(onClick = {
                            query = ""
                            statuses = emptySet()
                            formId = null
                        }) { Text("Limpiar filtros") }
                    if(groups.isEmpty())
                        Text(
                            "Ningún envío cumple el filtro.",
                            Modifier.padding(vertical = 16.dp),
                            color = AppColors.muted
                        )
                }
            }
            groups.forEachIndexed { index, group ->
                // While a filter is active every group is open; otherwise the current group, or
                // the first when none is current. A toggled key inverts that default.
                val openByDefault = filtering || group.current ||
                    (index == 0 && groups.none { it.current })
                val abierta = openByDefault != (group.key in toggled)
                item(key = "group-${group.key}") {
                    showGroupCard(
                        group,
                        abierta,
                        onToggle = {
                            toggled = if(group.key in toggled) toggled - group.key else toggled + group.key
                        }
                    )
                }
                if(abierta)
                    items(group.captures, key = { it.captureId }) { showCaptureImage(it, onOpen) }
            }
        }
    }
}

@Composable
fun showCaptureDetail(
    id: String,
    onBack: () -> Unit,
    onEdit: (String) -> Unit,
) {
    val container = currentLordalixApp()
    val ctx = LocalContext.current
    val loaded by container.database.captureDao()
        .observeById(id)
        .collectAsState(initial = null)
    val scope = rememberCoroutineScope()
    var confirmDelete by remember { mutableStateOf(false) }
    // Draws nothing while the capture has not loaded, or once the flow emits null after a delete.
    // The state holders above still run first on every composition.
    val capture = loaded ?: return
    // The answers as the form engine reads them from the saved instance and its «Sin dato» paths,
    // off the main thread.
    val rows by produceState<List<Answered>?>(null, capture.formFolder, capture.instanceXml, capture.noData) {
        value = withContext(Dispatchers.IO) { capture.openForm().summaryRows() }
    }

    ActionCard(
        capture.formTitle,
        onBack = onBack
    ) { padding ->
        Column(
            Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            capture.unitName?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
            // The capture time keeps the offset it was stored with; the sent time is in the
            // device's zone.
            Text("Capturado: " + OffsetDateTime.parse(capture.capturedAt).format(dateTimeFmt))
            capture.sentAt?.let {
                Text("Enviado: " + formatTimestamp(it))
            }
            CaptureStatusRow(capture, Modifier.testTag("status"))
            // The server's reason, without the label before its first ':'.
            capture.reason?.trim()?.substringAfter(":")?.trim()?.takeIf { it.isNotBlank() }?.let { Text(it) }
            capture.lastError?.let {
                Text(it, color = if(capture.status == "failed") AppColors.error else AppColors.muted)
            }
            val errors = problems(capture.errors)
            val warnings = problems(capture.warnings)
            if(errors.isNotEmpty())
                SectionHeader("Errores") { errors.forEach { Text(problemText(it), color = AppColors.error) } }
            if(warnings.isNotEmpty())
                SectionHeader("Avisos") { warnings.forEach { Text(problemText(it)) } }
            when(capture.status) {
                "failed" ->
                    OutlinedButton(
                        onClick = { reportCapture(ctx, container, capture) },
                        modifier = Modifier.testTag("report")
                    ) { Text("Reportar a soporte") }
                "queued", "draft" ->
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // A queued capture leaves the queue while it is edited.
                        Button(
                            onClick = { scope.launch { onEdit(container.captureStore.markDraft(capture.captureId).captureId) } },
                            modifier = Modifier.testTag("edit")
                        ) { Text(if(capture.status == "draft") "Continuar" else "Editar") }
                        OutlinedButton(
                            onClick = { confirmDelete = true },
                            modifier = Modifier.testTag("discard")
                        ) { Text("Descartar", color = AppColors.destructive) }
                    }
                // Once corrected, the correction is another capture with its own detail.
                "rejected" ->
                    if(capture.correctedBy == null)
                        Button(
                            onClick = { scope.launch { onEdit(container.captureStore.correctCapture(capture.captureId).captureId) } },
                            modifier = Modifier.testTag("correct")
                        ) { Text("Corregir y enviar de nuevo") }
                else ->
                    Text(
                        "Enviado: ya no se cambia en el teléfono. Las correcciones las hace en la web alguien con permiso, y quedan registradas.",
                        color = AppColors.muted
                    )
            }
            HorizontalDivider()
            SectionHeader("Respuestas") { rows?.let { showGroupedRows(it) } }
        }
    }

    // The dialog sits outside the ActionCard content, so it overlays the whole screen.
    if(confirmDelete)
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            confirmButton = {
                TextButton(onClick = {
                    confirmDelete = false
                    scope.launch {
                        // The flag is cleared before the launch so the dialog closes at once. The
                        // delete runs in this composition's scope and navigates back only after it
                        // finishes.
                        container.database.captureDao().delete(capture.captureId)
                        onBack()
                    }
                }) { Text("Descartar", color = AppColors.destructive) }
            },
            dismissButton = {
                TextButton(onClick = { confirmDelete = false }) { Text("Cancelar") }
            },
            title = { Text("Eliminar envío") },
            text = { Text("¿Eliminar este envío?") }
        )
}

/** The server's problems kept on a capture (a JSON list). */
private fun problems(json: String): List<Problem> =
    ApiClient.json.decodeFromString(CaptureRepository.problemsSerializer, json)

/** A problem as the server words it, or as the app does for its code; after its question's path. */
private fun problemText(problem: Problem): String =
    listOf(problem.path, problem.text.ifBlank { issueMessage(problem.code) })
        .filter { it.isNotBlank() }
        .joinToString(": ")

/** Hands support what it needs to look at a capture the app failed to send, through the phone's mail or chat. */
private fun reportCapture(context: Context, container: AppContainer, capture: CaptureEntity) {
    val text = listOf(
        "Formulario: ${capture.formTitle} (${capture.formId}, versión ${capture.formVersion})",
        "Envío: ${capture.instanceId}",
        "Teléfono: ${container.session.deviceId}",
        "Error: ${capture.lastError}",
    ).joinToString("\n")
    val send = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, "Error de la app al enviar")
        .putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(send, "Reportar a soporte"))
}

/** Lower case, without accents and with single spaces, so that a search finds "José" as "jose". */
internal fun searchKey(text: String): String =
    Choice.normalize(text).replace(Regex("\\s+"), " ").trim()

/** Whether [date] falls between the ISO dates [start] and [end], both included. */
internal fun isWithin(start: String, end: String, date: LocalDate): Boolean =
    !date.isBefore(LocalDate.parse(start)) && !date.isAfter(LocalDate.parse(end))
