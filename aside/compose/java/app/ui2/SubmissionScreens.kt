/*
 * Compose screens that list the user's stored submissions and show one submission in detail. The
 * list screen collects captures, units and the cached "cycles" JSON from the database as state. It
 * filters the captures by form and search text, buckets them by cycle and round into Group values,
 * and draws each group with showGroupCard, followed by showCaptureImage cards when the group is
 * open. The detail screen observes one capture by id, lists its answers through showGroupedRows,
 * and offers edit and a confirmed delete. showJsonObject and showLabeledValue turn a JSON tree
 * into label/value rows.
 */
package app.ui2

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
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
import app.api.Cycle
import app.api.apiJson
import app.form.Answered
import app.store.CaptureEntity
import app.sync2.Filter
import app.sync2.Group
import app.text.searchKey
import app.theme.MutedText
import app.util.captureStatus
import app.util.isWithin
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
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
            color = MutedText,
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
    var previousPath = emptyList<String>()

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
                color = MutedText,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = row.answer,
                color = if(row.answer == "Sin dato") MutedText
                else MaterialTheme.colorScheme.onSurface
            )
        }
    }
}

/**
 * A tap anywhere on the card hands this capture to onClick.
 */
@Composable
fun showCaptureImage(g: CaptureEntity, onClick: (CaptureEntity) -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth()
            .padding(vertical = 4.dp)
            .clickable { onClick(g) }
            .testTag("capture-${g.captureId}")
    ) {
        Column(Modifier.padding(12.dp)) {
            Text(g.formTitle, style = MaterialTheme.typography.titleSmall)
            // createdAt must be an ISO-8601 timestamp with an offset, or parse throws. The time is
            // formatted in its stored offset, not in the device's zone.
            Text(
                OffsetDateTime.parse(g.createdAt).format(dateTimeFmt),
                color = MutedText,
                style = MaterialTheme.typography.bodySmall
            )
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
                (round.calendar.calendarLabel() +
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
                .testTag("group-${grupo.id}"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            Text(titulo,
                 style = MaterialTheme.typography.titleSmall)
            subtitulo?.let {
                Text(it,
                     color = MutedText,
                     style = MaterialTheme.typography.bodySmall)
            }
            // For 5 captures with 2 pending in the current group, the line reads "5 envíos · 2 por
            // atender · actual"; a count of zero drops the middle part.
            val porAtender =
                if(grupo.pendingCount > 0) " · ${grupo.pendingCount} por atender" else ""
            Text(
                "${grupo.captures.size} envíos$porAtender" +
                    if(grupo.current) " · actual" else "",
                color = MutedText,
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

@Composable
fun showSubmissionsScreen(
    onBack: () -> Unit,
    onOpen: (CaptureEntity) -> Unit
) {
    // Before the first emissions, captures and units are empty and cycles is null, so the
    // empty-list message can flash briefly.
    val db = currentAppContainer().database
    val ctx = LocalContext.current
    val captures by db.captureDao().observeAll().collectAsState(initial = emptyList())
    val units by db.unitDao().observeAll().collectAsState(initial = emptyList())
    val cyclesJson by db.metaDao().observe("cycles").collectAsState(initial = null)
    // rememberSaveable keeps the filters and the set of open groups across configuration changes.
    var query by rememberSaveable { mutableStateOf("") }
    var statuses by rememberSaveable { mutableStateOf(emptySet<String>()) }
    var formId by rememberSaveable { mutableStateOf<String?>(null) }
    var expanded by rememberSaveable { mutableStateOf(emptySet<String>()) }
    // Rebuilt on every composition and used as a remember key, so changing any filter recomputes
    // the groups.
    val filter = Filter(query, statuses, formId)

    val groups = remember(captures, units, cyclesJson, filter) {
        // With no cached "cycles" entry, every capture falls into the single "none" group.
        val cycles = cyclesJson?.let {
            apiJson.decodeFromString(ListSerializer(Cycle.serializer()), it)
        } ?: emptyList()
        val filtered = captures.filter { capture ->
            (filter.formId == null || capture.formId == filter.formId) &&
                (filter.statuses.isEmpty() || captureStatus(capture) in filter.statuses) &&
                run {
                    // Both the query and each label or title go through searchKey, so the match is
                    // a substring test on normalized keys; a query that normalizes to empty
                    // matches everything.
                    val search = searchKey(filter.query)
                    search.isEmpty() ||
                        listOfNotNull(capture.label, capture.formTitle).any {
                            searchKey(it).contains(search)
                        }
                }
        }
        // Maps unit id to cycle id so that a capture's unit can pick its cycle.
        val cycleByUnit = units.associate { it.id to it.cycleId }
        val today = LocalDate.now()
        val cyclesById = cycles.associateBy { it.id }
        filtered
            .groupBy { capture ->
                val date = OffsetDateTime.parse(capture.createdAt).toLocalDate()
                // Ciclo de la unidad del envío o, si no, el que contiene su fecha
                val cycle = capture.unitId?.let { cycleByUnit[it] }?.let { cyclesById[it] }
                    ?: cycles.firstOrNull { isWithin(it.startDate, it.endDate, date) }
                // All cycles and rounds in the keys come from the one decoded list, so captures
                // with the same cycle and round land in the same group.
                if(cycle == null) Pair(null, null)
                else Pair(
                    cycle,
                    cycle.rounds.firstOrNull {
                        it.calendar == capture.calendar &&
                            isWithin(it.startDate, it.endDate, date)
                    }
                )
            }
            .map { (key, list) ->
                val (cycle, round) = key
                // The prefixes keep round and cycle ids from colliding. The id also serves as the
                // key in the expanded set and in the test tag.
                val id = round?.let { "round:${it.id}" }
                    ?: cycle?.let { "cycle:${it.id}" }
                    ?: "none"
                Group(
                    id,
                    cycle,
                    round,
                    list.sortedByDescending { it.createdAt },
                    when {
                        round != null -> isWithin(round.startDate, round.endDate, today)
                        cycle != null -> isWithin(cycle.startDate, cycle.endDate, today)
                        else -> false
                    }
                )
            }
            .sortedWith { a, b ->
                compareValues(b.captures.first().createdAt, a.captures.first().createdAt)
            }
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
        trailingContent = {
            IconButton(onClick = {
                Toast.makeText(ctx, "Toque un envío para ver su detalle", Toast.LENGTH_SHORT).show()
            }) {
                Icon(Icons.Default.Info, contentDescription = null)
            }
        }
    ) {
        Column {
            OutlinedTextField(
                value = query,
                onValueChange = { query = it },
                label = { Text("Buscar") },
                modifier = Modifier.fillMaxWidth()
            )
            Row(Modifier.horizontalScroll(rememberScrollState())) {
                // Tapping the selected chip clears the form filter, and tapping another chip
                // switches to it.
                forms.forEach { (id, title) ->
                    FilterChip(
                        selected = formId == id,
                        onClick = { formId = if(formId == id) null else id },
                        label = { Text(title) }
                    )
                }
            }
            if(query.isNotEmpty() || statuses.isNotEmpty() || formId != null)
                TextButton(onClick = {
                    query = ""
                    statuses = emptySet()
                    formId = null
                }) { Text("Limpiar filtros") }
            // Shown only when there are no captures at all; when the filters exclude everything,
            // the list is simply blank.
            if(captures.isEmpty())
                Text("Todavía no hay envíos.", color = MutedText)
            groups.forEach { group ->
                val abierta = group.id in expanded
                showGroupCard(
                    group,
                    abierta,
                    onToggle = {
                        expanded = if(abierta) expanded - group.id else expanded + group.id
                    }
                )
                if(abierta)
                    group.captures.forEach { showCaptureImage(it, onOpen) }
            }
        }
    }
}

@Composable
fun showCaptureDetail(
    id: String,
    onBack: () -> Unit,
    onEdit: (CaptureEntity) -> Unit,
) {
    val container = currentAppContainer()
    val ctx = LocalContext.current
    val p by container.database.captureDao()
        .observeById(id)
        .collectAsState(initial = null)
    val scope = rememberCoroutineScope()
    var confirmDelete by remember { mutableStateOf(false) }
    // Draws nothing while the capture has not loaded, or once the flow emits null after a delete.
    // The state holders above still run first on every composition.
    val gift = p ?: return

    ActionCard(
        gift.formTitle,
        onBack = onBack
    ) {
        Column {
            showGroupedRows(
                Answered.rows(gift)
            )
            Row {
                TextButton(onClick = { onEdit(gift) }) { Text("Editar") }
                TextButton(onClick = { confirmDelete = true }) { Text("Eliminar") }
            }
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
                        container.database.captureDao().delete(gift)
                        onBack()
                    }
                }) { Text("Eliminar") }
            },
            dismissButton = {
                TextButton(onClick = { confirmDelete = false }) { Text("Cancelar") }
            },
            title = { Text("Eliminar envío") },
            text = { Text("¿Eliminar este envío?") }
        )
}
