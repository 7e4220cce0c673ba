package app.ui2

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.api.ApiJson
import app.api.Chart
import app.api.Community
import app.api.Person
import app.api.PersonRecordDto
import app.api.ToConfirm
import app.container.AppContainer
import app.container.Environment
import app.container.WorkContext
import app.form.AnswerValue
import app.form.ChoiceAnswer
import app.form.DateAnswer
import app.form.TextAnswer
import app.store.FormEntity
import app.store.UnitEntity
import app.sync2.CommunityState
import app.sync2.CycleCodec
import app.sync2.Notice
import app.sync2.UnitCodec
import app.sync2.Units
import app.sync2.UpdateAvailable
import app.sync2.UpdateRequired
import app.sync2.VersionState
import app.theme.Palette
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Respuestas que se precargan con la comunidad elegida, si hay una. */
suspend fun communityAnswers(container: AppContainer): Map<String, AnswerValue> {
    val community = container.work.selectedCommunity.first()
    // Only the selected community is prefilled, under the "comunidad" key, with its id as the
    // choice.
    val answers = if (community != null) mapOf("comunidad" to ChoiceAnswer(community.id)) else null
    return answers ?: emptyMap()
}

/** Diálogo para elegir la comunidad de trabajo. */
@Composable
fun ScreensMeasurePicker(
    communities: List<Community>,
    selected: Community?,
    onChoose: (Community) -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancelar") } },
        title = { Text("Comunidad") },
        text = {
            Column {
                communities.forEach { community ->
                    TextButton(onClick = { onChoose(community) }) {
                        // The current choice is matched by id and marked with a check. When
                        // nothing is selected, no row is marked.
                        Text(if (community.id == selected?.id) "✓ ${community.name}" else community.name)
                    }
                }
            }
        },
    )
}

/** Selector de formulario; antes de abrir uno se pide la comunidad si hay varias. */
@Composable
fun FormsScreen(onBack: () -> Unit, onUnit: (String) -> Unit, onCapture: (String) -> Unit) {
    val container = appContainer()
    val forms = container.db.formDao().observeAll().collectAsState(emptyList())
    val scope = rememberCoroutineScope()
    val communities = container.work.communities.collectAsState(CommunityState(emptyList(), null))
    val picking = remember { mutableStateOf<FormEntity?>(null) }
    // The form is copied to a local value here. The onChoose lambda still has it after picking is
    // set back to null.
    val form = picking.value
    if (form != null) {
        ScreensMeasurePicker(
            communities = communities.value.communities,
            selected = communities.value.selected,
            onChoose = { community ->
                scope.launch {
                    // select runs to completion before createCapture, so communityAnswers in
                    // createCapture runs after the new selection has been stored.
                    container.work.select(community)
                    picking.value = null
                    // "general" forms open a capture with no unit. Any other calendar goes to the
                    // unit list first.
                    if (form.calendar == "general") onCapture(createCapture(container, form, null, null)) else onUnit(form.id)
                }
            },
            onDismiss = { picking.value = null },
        )
    }
    ScreenScaffold(title = "Llenar formulario", onBack = onBack) { padding ->
        LazyColumn(contentPadding = padding) {
            items(forms.value) { item ->
                ListItem(
                    headlineContent = { Text(item.title) },
                    supportingContent = { Text(calendarLabel(item.calendar)) },
                    modifier = Modifier.clickable {
                        // With no communities there is nothing to choose, so the picker is
                        // skipped.
                        if (communities.value.communities.isEmpty()) {
                            scope.launch {
                                if (item.calendar == "general") {
                                    onCapture(createCapture(container, item, null, null))
                                } else {
                                    onUnit(item.id)
                                }
                            }
                        } else {
                            picking.value = item
                        }
                    },
                )
            }
        }
    }
}

/** Gráfica de la ficha: trazos en coordenadas propias, escalados al ancho disponible. */
@Composable
fun ChartCard(chart: Chart) {
    val measurer = rememberTextMeasurer()
    // If the chart has no width or height entry, nothing is drawn at all, not even the section
    // title.
    val width = chart.size["width"] ?: return
    val height = chart.size["height"] ?: return
    // Parsing is keyed on the chart, so path strings are parsed again only when a different chart
    // arrives, not on every recomposition.
    val paths = remember(chart) {
        chart.series.map { series -> series to PathParser().parsePathString(series.path).toPath() }
    }
    // A blank band string means no shaded band. Only the series lines are drawn.
    val band = remember(chart) {
        chart.band.takeUnless { it.isBlank() }?.let { PathParser().parsePathString(it).toPath() }
    }
    val labelStyle = MaterialTheme.typography.labelSmall
    Section(chart.title) {
        val lineColor = MaterialTheme.colorScheme.primary
        val bandColor = MaterialTheme.colorScheme.surfaceVariant
        Canvas(Modifier.fillMaxWidth().aspectRatio((width / height).toFloat())) {
            // Scale from chart units to pixels. A chart 300 units wide on a 900 px canvas gives
            // factor 3. The aspect ratio keeps the height in step, so one factor serves both axes.
            val factor = size.width / width.toFloat()
            scale(factor, pivot = Offset.Zero) {
                band?.let { drawPath(it, bandColor) }
                // The stroke width is divided by the factor so that, after scale() multiplies it
                // back, lines are always 2 px on screen. With factor 3 the path stroke is about
                // 0.67 units.
                paths.forEach { (_, path) -> drawPath(path, lineColor, style = Stroke(width = 2f / factor)) }
            }
            // Labels are drawn outside the scale block so the text is not enlarged. Their position
            // is converted by hand instead: path bounds are in chart units, times the factor.
            paths.forEach { (series, path) ->
                val bounds = path.getBounds()
                // Each label is anchored at the top-right corner of its series' bounds, which is
                // the rightmost and highest point of the line.
                drawTextLayout(this, measurer, labelStyle, series.label, bounds.right * factor, bounds.top * factor)
            }
        }
    }
}

/** Dibuja un texto en una sola línea, sin ajuste, con su esquina superior izquierda en (x, y). */
fun drawTextLayout(scope: DrawScope, measurer: TextMeasurer, style: TextStyle, text: String, x: Float, y: Float) {
    val layout = measurer.measure(text, style, softWrap = false)
    scope.drawText(layout, topLeft = Offset(x, y))
}

/** Pantalla principal: accesos, avisos y estado de la sincronización. */
@Composable
fun MainScreen(
    version: VersionState,
    onFill: () -> Unit, onUnits: () -> Unit, onSubmissions: () -> Unit,
    onProfile: () -> Unit, onNotices: () -> Unit, onAbout: () -> Unit,
) {
    val notices = viewModel<NoticesViewModel>(factory = ViewModelFactory(appContainer(), 1))
    val sync = viewModel<SyncViewModel>(factory = ViewModelFactory(appContainer(), 2))
    val unread = notices.unread.collectAsState()
    val syncing = sync.syncing.collectAsState()
    val syncMessage = sync.message.collectAsState()
    val session by appContainer().session.current.collectAsState()
    val userName = session?.user?.name ?: ""
    ScreenScaffold(
        title = "Tallo",
        onBack = null,
        actions = {
            IconButton(onClick = onNotices) {
                // The badge is drawn only when there are unread notices.
                BadgedBox(badge = { if (unread.value > 0) Badge { Text(unread.value.toString()) } }) {
                    Icon(Icons.Default.Notifications, contentDescription = "Avisos")
                }
            }
        },
    ) { padding ->
        Column(
            Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            if (userName.isNotEmpty()) {
                Text(userName, style = MaterialTheme.typography.titleMedium)
            }
            TopBanner()
            VersionBanner(version)
            if (syncing.value) {
                LinearProgressIndicator(Modifier.fillMaxWidth())
            }
            syncMessage.value?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                ActionTile("Llenar", Icons.Default.Edit, Modifier.weight(1f), onClick = onFill)
                ActionTile("Unidades", Icons.Default.Home, Modifier.weight(1f), onClick = onUnits)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                ActionTile("Enviados", Icons.Default.List, Modifier.weight(1f), onClick = onSubmissions)
                ActionTile("Perfil", Icons.Default.Person, Modifier.weight(1f), onClick = onProfile)
            }
            // Disabled while a sync runs, so this button cannot start another one.
            Button(onClick = sync::sync, enabled = !syncing.value) { Text("Sincronizar") }
            TextButton(onClick = onAbout) { Text("Acerca de") }
        }
    }
}

/** Raíz de la app: sin vinculación muestra la pantalla de enlace; si no, la navegación. */
@Composable
fun ServerStatusCheck(startRoute: String, navController: NavHostController = rememberNavController()) {
    val container = appContainer()
    val store = container.session
    val session by store.current.collectAsState()
    val pending = container.navigation.pending.collectAsState()
    // Without a session only the link screen is composed. The permission request and start
    // navigation below happen only once a session exists.
    if (session == null) {
        LinkScreen(store.prefs.getString("server", null))
        return
    }
    val notificationPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    // Keyed on Unit, so this runs once each time this part enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. The result callback ignores
        // the outcome.
        if (Build.VERSION.SDK_INT >= 33) {
            notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        // The start route is pushed on top of "home", so going back lands on the home screen.
        if (startRoute.isNotEmpty()) {
            navController.navigate(startRoute)
        }
    }
    NavHost(navController, startDestination = "home") {
        appRoutes(navController, pending)
    }
}

@Composable
fun NoticesScreen(onBack: () -> Unit) {
    val container = appContainer()
    // Notices are loaded once, when the screen enters composition. They are not observed for
    // changes.
    val notices = produceState(emptyList<Notice>()) { value = container.notices.load() }
    // This also runs once with the initial empty list, before the load finishes. It runs again
    // with the loaded notices.
    LaunchedEffect(notices.value) { container.notices.markRead(notices.value) }
    ScreenScaffold(title = "Avisos", onBack = onBack) { padding ->
        LazyColumn(contentPadding = padding) {
            items(notices.value) { NoticeCard(it) }
        }
    }
}

/** Aviso cuando la última sincronización tiene 3 días o más. */
@Composable
fun OfflineWarning(instant: Instant?) {
    val now = Instant.now()
    val message = if (instant != null) {
        // toDays truncates. Two days and 23 hours counts as 2 and shows no warning. A moment in
        // the future gives a negative count and no warning either.
        val days = Duration.between(instant, now).toDays()
        if (days >= 3L) "Lleva $days días sin sincronizar" else null
    } else {
        null
    }
    if (message == null) return
    Column(Modifier.testTag("offlineWarning")) {
        Text(message, color = Palette.Warning, style = MaterialTheme.typography.titleSmall)
        Text(
            "Sincronice en cuanto tenga señal: así recibe los cambios y lo capturado llega a SMI.",
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/** Perfil del usuario, estado de la sincronización y desvinculación del teléfono. */
@Composable
fun ProfileScreen(onBack: () -> Unit) {
    val container = appContainer()
    val db = container.db
    val sync = viewModel<SyncViewModel>(factory = ViewModelFactory(appContainer(), 3))
    val session = container.session.current.collectAsState()
    val syncing = sync.syncing.collectAsState()
    val syncMessage = sync.message.collectAsState()
    val lastSync = db.metaDao().observe("last_sync").collectAsState(null)
    val cycles = db.metaDao().observe("cycles").collectAsState(null)
    val units = db.unitDao().observeAll().collectAsState(emptyList())
    // The pending count is recounted whenever the last-sync value or the syncing flag changes, so
    // it updates after each sync.
    val pending = produceState(0, lastSync.value, syncing.value) { value = container.captures.countPending() }
    val confirmUnlink = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    ScreenScaffold(title = "Perfil", onBack = onBack) { padding ->
        Column(
            Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(session.value?.user?.name ?: "", style = MaterialTheme.typography.titleMedium)
            // Instant.parse expects an ISO instant and throws on any other text.
            val last = lastSync.value?.let { Instant.parse(it) }
            Text(if (last != null) "Última sincronización: ${timeAgo(last)}" else "Sin sincronizar")
            OfflineWarning(last)
            Text("Unidades: ${units.value.size}")
            // Only a missing "cycles" entry shows this message. A stored empty list does not.
            if (cycles.value == null) {
                Text("Sin ciclos de medición", color = Palette.Muted)
            }
            syncMessage.value?.let { Text(it) }
            Button(onClick = sync::sync, enabled = !syncing.value) { Text("Sincronizar") }
            TextButton(onClick = { confirmUnlink.value = true }) { Text("Desvincular este teléfono") }
        }
    }
    if (confirmUnlink.value) {
        AlertDialog(
            onDismissRequest = { confirmUnlink.value = false },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch {
                        container.session.unlink()
                        confirmUnlink.value = false
                    }
                }) { Text("Desvincular") }
            },
            dismissButton = { TextButton(onClick = { confirmUnlink.value = false }) { Text("Cancelar") } },
            title = { Text("Desvincular el teléfono") },
            text = { Text("Capturas sin enviar: ${pending.value}") },
        )
    }
}

/** Ficha guardada de una persona, o un aviso si aún no llega. */
@Composable
fun RecordDetail(container: AppContainer, personId: String) {
    val record by container.db.recordDao().observe(personId).collectAsState(null)
    // The payload is decoded again on every recomposition. A payload that does not decode throws
    // here.
    val data = record?.let { ApiJson.json.decodeFromString(PersonRecordDto.serializer(), it.payload) }
    if (data == null) {
        Text("La ficha con sus mediciones llega al sincronizar.", color = Palette.Muted)
        return
    }
    PersonSheet(data)
}

/** Pantalla de una persona de la unidad: los formularios que le tocan hoy y su ficha. */
@Composable
fun UnitScreen(unitId: String, personId: String, onBack: () -> Unit, onCapture: (String) -> Unit) {
    val container = appContainer()
    val db = container.db
    val unitState = produceState<UnitEntity?>(null, unitId) { value = container.db.unitDao().get(unitId) }
    val forms by db.formDao().observeAll().collectAsState(emptyList())
    val cyclesJson by db.metaDao().observe("cycles").collectAsState(null)
    val scope = rememberCoroutineScope()
    // Nothing is drawn until the unit has been loaded from the database. A unit id that is not
    // found also renders nothing.
    val unit = unitState.value ?: return
    // The person must be the unit's head or one of its members. Otherwise the screen renders
    // nothing.
    val person = (listOfNotNull(UnitCodec.head(unit)) + UnitCodec.members(unit).map { it.person })
        .firstOrNull { it.id == personId } ?: return
    // When there is no "cycles" entry, the list is empty, no calendar is open, and the screen
    // shows no forms.
    val cycles = cyclesJson?.let { ApiJson.json.decodeFromString(CycleCodec.listSerializer, it) } ?: emptyList()
    // Round start and end dates are both inclusive. A round that ends today still counts as open.
    val today = LocalDate.now()
    // Calendarios con una ronda abierta hoy en la localidad de la unidad.
    val openCalendars = cycles.filter { it.localityId == unit.localityId }
        .flatMap { it.rounds }
        .filter { LocalDate.parse(it.start) <= today && today <= LocalDate.parse(it.end) }
        .map { it.calendar }
        .toSet()
    val record by db.recordDao().observe(personId).collectAsState(null)
    val relation = UnitCodec.members(unit).firstOrNull { it.person.id == personId }?.relation
    val program = record?.let { ApiJson.json.decodeFromString(PersonRecordDto.serializer(), it.payload).program }
    // The order of these branches decides the result. A program of childhood, or a member whose
    // relation is "child", gets childhood even when the program says pregnancy. Only then is the
    // program checked for pregnancy. A person with no program gets pregnancy only when female.
    // Anyone else gets no calendars.
    val calendars = when {
        program == "childhood" || relation == "child" -> setOf("childhood")
        program == "pregnancy" -> setOf("pregnancy")
        // Compared in upper case with Locale.ROOT, so "f" and "F" both match whatever the device
        // language.
        person.sex.uppercase(Locale.ROOT) == "F" -> setOf("pregnancy")
        else -> emptySet()
    }
    // A form is offered only if its calendar fits the person and also has a round open today.
    // "general" forms are never in either set, so they never appear here.
    val available = forms.filter { it.calendar in calendars && it.calendar in openCalendars }
    ScreenScaffold(title = fullName(person), onBack = onBack) { padding ->
        Column(
            Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(unit.name, style = MaterialTheme.typography.titleMedium)
            if (available.isEmpty()) {
                Text("No hay mediciones abiertas el ${formatIsoDate(today.toString())}.", color = Palette.Muted)
            }
            available.forEach { form ->
                Button(
                    onClick = { scope.launch { onCapture(createCapture(container, form, unit, person)) } },
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(form.title) }
            }
            RecordDetail(container, personId)
        }
    }
}

/** Ficha de la persona: etiquetas, gráficas, mediciones, embarazo y línea de tiempo. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PersonSheet(personRecord: PersonRecordDto) {
    if (personRecord.tags.isNotEmpty()) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            personRecord.tags.forEach { SuggestionChip(onClick = {}, label = { Text(it) }) }
        }
    }
    val gap = 8.dp
    FlowRow(horizontalArrangement = Arrangement.spacedBy(gap), verticalArrangement = Arrangement.spacedBy(gap)) {
        Text(calendarLabel(personRecord.program), style = MaterialTheme.typography.labelLarge)
    }
    personRecord.charts.forEach { ChartCard(it) }
    if (personRecord.measurements.isNotEmpty()) {
        Section("Mediciones") {
            personRecord.measurements.forEach { Text("${it.label}: ${formatDecimal(it.value)}") }
        }
    }
    val pregnancy = personRecord.pregnancy
    if (pregnancy != null) {
        Section("Embarazo") {
            pregnancy.dueDate?.let { Text("Fecha probable de parto: ${formatIsoDate(it)}") }
        }
    }
    if (personRecord.timeline.isNotEmpty()) {
        Section("Línea de tiempo") {
            personRecord.timeline.forEach { Text("${formatIsoDate(it.date)} · ${it.text}") }
        }
    }
}

@Composable
fun NoticeCard(notice: Notice) {
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text(notice.title, style = MaterialTheme.typography.titleSmall)
            Text(notice.body, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** Banner visible solo cuando la sesión está en el entorno de pruebas. */
@Composable
fun TopBanner() {
    val session by appContainer().session.current.collectAsState()
    if (Environment.from(session?.environment) != Environment.TESTS) return
    Card(
        Modifier.fillMaxWidth().testTag("testsBanner"),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer),
    ) {
        Text("Entorno de pruebas", Modifier.padding(12.dp))
    }
}

/** Botón de acceso con icono y texto. */
@Composable
fun ActionTile(label: String, icon: ImageVector, modifier: Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier.widthIn(min = 96.dp),
        enabled = enabled,
        contentPadding = PaddingValues(6.dp, 12.dp, 6.dp, 12.dp),
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(icon, contentDescription = null)
            Text(label)
        }
    }
}

/** Personas que hay que volver a medir. */
@Composable
fun RemeasureScreen(onBack: () -> Unit, onPerson: (String, String) -> Unit) {
    val toConfirm by appContainer().db.recordDao().observeToConfirm().collectAsState(emptyList())
    val people = toConfirm.map { entity -> ApiJson.json.decodeFromString(ToConfirm.serializer(), entity.payload) }
    // Due dates are ISO yyyy-MM-dd strings, so sorting the text also sorts by date. People with
    // the same date are ordered by name.
    val ordered = people.sortedWith(compareBy({ it.dueDate }, { it.name }))
    ScreenScaffold(title = "Medir de nuevo", onBack = onBack) { padding ->
        LazyColumn(contentPadding = padding) {
            items(ordered) { item ->
                ListItem(
                    headlineContent = { Text(item.name) },
                    supportingContent = { Text(formatIsoDate(item.dueDate)) },
                    modifier = Modifier.clickable { onPerson(item.unitId, item.personId) },
                )
            }
        }
    }
}

/** Tarjeta de una unidad; al abrirla muestra sus personas. */
@Composable
fun UnitCard(
    unit: UnitEntity, persons: ArrayList<Person>, name: String, onClick: () -> Unit, done: Boolean?,
    expanded: Boolean, enabled: Boolean, onToggle: () -> Unit, onCapture: (String) -> Unit,
) {
    val modifier = Modifier.fillMaxWidth()
        .padding(horizontal = 12.dp, vertical = 3.dp)
        .clickable(onClickLabel = if (expanded) "Cerrar" else "Ver las personas", onClick = onToggle)
    // The open or closed state is exposed to accessibility services. The "unit-<id>" tag lets
    // tests find a specific card.
    Card(modifier.semantics { stateDescription = if (expanded) "Abierta" else "Cerrada" }.testTag("unit-" + unit.id)) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(unit.name, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
                // Both false and null (no open round) leave the card without the check icon.
                if (done == true) {
                    Icon(Icons.Default.CheckCircle, contentDescription = "Medida")
                }
            }
            if (unit.communityName.isNotEmpty()) {
                Text(unit.communityName, style = MaterialTheme.typography.bodySmall)
            }
            if (expanded) {
                persons.forEach { person ->
                    TextButton(onClick = { onCapture(person.id) }, enabled = enabled) { Text(fullName(person)) }
                }
                Button(onClick = onClick, enabled = enabled) { Text(name) }
            }
        }
    }
}

/** Unidades de un formulario: las sincronizadas y las creadas en el teléfono, con búsqueda y filtro de pendientes. */
@Composable
fun PersonListScreen(formId: String, onBack: () -> Unit, onCapture: (String) -> Unit, onPerson: (String, String) -> Unit) {
    val container = appContainer()
    val db = container.db
    val units by db.unitDao().observeAll().collectAsState(emptyList())
    val captures by db.captureDao().observeAll().collectAsState(emptyList())
    val unitForms by db.metaDao().observe("unit_forms").collectAsState(null)
    val unitsGone by db.metaDao().observe("units_gone").collectAsState(null)
    val communities by container.work.communities.collectAsState(CommunityState(emptyList(), null))
    val cyclesJson by db.metaDao().observe("cycles").collectAsState(null)
    val form = produceState<FormEntity?>(null, formId) { value = container.db.formDao().get(formId) }
    val query = rememberSaveable { mutableStateOf("") }
    val onlyPending = rememberSaveable { mutableStateOf(false) }
    val expanded = rememberSaveable { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    val cycles = cyclesJson?.let { ApiJson.json.decodeFromString(CycleCodec.listSerializer, it) } ?: emptyList()
    // Until the form has loaded, done is computed against the "general" calendar.
    val calendar = form.value?.calendar ?: "general"
    // The merge and sort are recomputed only when these inputs change. Cycles and the form are not
    // keys, because done is worked out below on every recomposition.
    val allUnits = remember(units, captures, unitForms, unitsGone, communities) {
        val unitFormDefs = unitForms?.let { ApiJson.json.decodeFromString(Units.formsSerializer, it) } ?: emptyMap()
        val gone = unitsGone?.let { ApiJson.json.decodeFromString(UnitCodec.goneSerializer, it) } ?: emptyList()
        val communityNames = communities.communities.associate { it.id to it.name }
        val synced = units.map { Units.withStatus(it, captures) }
        // Ids the server reported as gone count as known. A capture whose unit id is in that set
        // is therefore not shown again as a unit created on the phone.
        val known = units.map { it.id }.toSet() + gone
        // Unidades creadas en el teléfono que el servidor aún no conoce.
        val created = Units.latest(captures)
            .filter { capture ->
                capture.formId in unitFormDefs &&
                    (capture.unitId?.let { it !in known } ?: (capture.origin in Units.creatingOrigins))
            }
            .sortedWith(Units.captureOrder)
            .mapNotNull { capture ->
                val def = unitFormDefs.getValue(capture.formId)
                val answers = Units.answers(capture)
                // A capture whose answers lack the form's name field is dropped from the list.
                val name = answers[def.nameField] ?: return@mapNotNull null
                val communityId = def.communityField?.let { answers[it] }
                // The head's id and the unit's id are both the capture uuid. The head's first name
                // falls back to the unit name, and an unmapped sex answer becomes "".
                val head = Person(
                    id = capture.uuid,
                    firstName = answers["nombre_participante"] ?: name,
                    sex = answers["sexo"]?.lowercase()?.let { Units.sexLabels[it] } ?: "",
                    birthDate = answers["fecha_nacimiento"],
                )
                // An unknown community id is shown as the id itself. A unit with no community gets
                // "".
                val communityName = communityId?.let { communityNames[it] ?: it } ?: ""
                Units.withStatus(
                    UnitEntity(
                        capture.uuid, name, def.id, "", communityId, communityName, answers["tipo_familia"] ?: "",
                        ApiJson.json.encodeToString(Person.serializer(), head), "[]", "",
                    ),
                    captures,
                )
            }
        (synced + created).sortedWith(compareBy({ it.communityName }, { it.name }))
    }
    val matching = allUnits.filter { unit ->
        if (query.value.isBlank()) {
            true
        } else {
            // The query is trimmed and lower-cased once. It matches the unit name or the full name
            // of any person in the unit. A blank query matches every unit.
            val needle = query.value.trim().lowercase()
            unit.name.lowercase().contains(needle) ||
                (listOfNotNull(UnitCodec.head(unit)) + UnitCodec.members(unit).map { it.person })
                    .any { fullName(it).lowercase().contains(needle) }
        }
    }
    // Medida: true/false si hay una ronda abierta hoy para el calendario; null si no la hay.
    val withDone = matching.map { unit ->
        val today = LocalDate.now()
        // Only the first cycle for the unit's locality is consulted, and within it only the first
        // round for this calendar that covers today.
        val round = cycles.firstOrNull { it.localityId == unit.localityId }?.rounds?.firstOrNull {
            it.calendar == calendar && LocalDate.parse(it.start) <= today && today <= LocalDate.parse(it.end)
        }
        val done = if (round != null) {
            // A unit counts as measured if it has a capture for this calendar that is not a draft,
            // not deleted, and created within the round's inclusive dates. The creation day is
            // taken in the capture's own stored offset, not the device time zone.
            captures.any { capture ->
                capture.unitId == unit.id && capture.calendar == calendar && capture.status != "draft" &&
                    capture.deletedAt == null &&
                    OffsetDateTime.parse(capture.createdAt).toLocalDate().let { day ->
                        LocalDate.parse(round.start) <= day && day <= LocalDate.parse(round.end)
                    }
            }
        } else {
            null
        }
        unit to done
    }
    // With the filter on, only units whose done value is false remain. Units with no open round
    // (null) are hidden as well.
    val shown = withDone.filter { !onlyPending.value || it.second == false }
    val title = form.value?.title ?: "Familias y grupos"
    ScreenScaffold(title = title, onBack = onBack) { padding ->
        Column(Modifier.padding(padding)) {
            OutlinedTextField(
                value = query.value,
                onValueChange = { query.value = it },
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                label = { Text("Buscar") },
                singleLine = true,
            )
            FilterChip(
                selected = onlyPending.value,
                onClick = { onlyPending.value = !onlyPending.value },
                label = { Text("Solo pendientes") },
                modifier = Modifier.padding(horizontal = 12.dp),
            )
            // The first count is after search and filter; the second is every unit, synced plus
            // created on the phone.
            Text("${shown.size} de ${allUnits.size}", Modifier.padding(horizontal = 12.dp), style = MaterialTheme.typography.bodySmall)
            LazyColumn {
                // Items are keyed by unit id so each card keeps its own state when the list is
                // filtered or reordered. The cards stay disabled until the form has loaded.
                items(shown, key = { it.first.id }) { (unit, done) ->
                    UnitCard(
                        unit = unit,
                        persons = ArrayList(listOfNotNull(UnitCodec.head(unit)) + UnitCodec.members(unit).map { it.person }),
                        name = form.value?.title ?: "",
                        onClick = {
                            form.value?.let { current ->
                                scope.launch { onCapture(createCapture(container, current, unit, null)) }
                            }
                        },
                        done = done,
                        expanded = expanded.value == unit.id,
                        enabled = form.value != null,
                        onToggle = { expanded.value = if (expanded.value == unit.id) null else unit.id },
                        onCapture = { personId -> onPerson(unit.id, personId) },
                    )
                }
            }
        }
    }
}

/** Aviso de versión: obligatoria o disponible; en otro caso no se muestra nada. */
@Composable
fun VersionBanner(version: VersionState) {
    if (version is UpdateRequired) {
        Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)) {
            Text("Debe actualizar la aplicación", Modifier.padding(12.dp))
        }
    } else if (version is UpdateAvailable) {
        Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)) {
            Text("Hay una versión nueva de la aplicación", Modifier.padding(12.dp))
        }
    }
}

/** Comunidad de trabajo elegida, con opción de cambiarla; oculta si no hay comunidades. */
@Composable
fun PendingWorkSection(work: WorkContext) {
    val communities = work.communities.collectAsState(CommunityState(emptyList(), null))
    // With no communities the whole section is hidden, including the change button.
    if (communities.value.communities.isEmpty()) return
    val picking = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(communities.value.selected?.name ?: "Sin comunidad elegida", Modifier.weight(1f))
            TextButton(onClick = { picking.value = true }) { Text("Cambiar") }
        }
    }
    if (picking.value) {
        ScreensMeasurePicker(
            communities = communities.value.communities,
            selected = communities.value.selected,
            onChoose = { community ->
                scope.launch {
                    work.select(community)
                    picking.value = false
                }
            },
            onDismiss = { picking.value = false },
        )
    }
}

/** Nombre visible de un calendario de medición. */
fun calendarLabel(calendar: String): String {
    if (calendar == "childhood") {
        return "Niñez"
    }
    if (calendar == "pregnancy") {
        return "Embarazo"
    }
    // Any other value, including "general" and unknown calendars, shows as "General".
    return "General"
}

/** Fecha ISO (`2025-11-18`) en formato día/mes/año (`18/11/2025`). */
fun formatIsoDate(iso: String): String {
    val date = LocalDate.parse(iso)
    // Day and month are zero-padded to two digits and the year is printed as is, so yyyy-MM-dd
    // becomes dd/MM/yyyy. The parse throws on any input that is not an ISO date.
    return String.format("%02d/%02d/%d", date.dayOfMonth, date.monthValue, date.year)
}

/** Nombre completo: las partes no vacías unidas por un espacio. */
fun fullName(person: Person): String {
    // Blank parts are dropped, so a missing last name leaves no trailing space. Two blank parts
    // give "".
    return listOf(person.firstName, person.lastName).filter { it.isNotBlank() }.joinToString(" ")
}

/** Número con hasta dos decimales, sin ceros sobrantes y con coma decimal. */
fun formatDecimal(value: Double): String {
    // BigDecimal(double) expands the exact binary value before rounding, so HALF_UP works on that
    // value and not on the decimal literal. For example 2.675 is stored just below 2.675 and
    // becomes 2.67. NaN and infinities make this constructor throw NumberFormatException.
    val decimal = BigDecimal(value).setScale(2, RoundingMode.HALF_UP)
    // Zero is rebuilt at scale 0 so that every zero input, including -0.0 and values that round to
    // 0.00, prints as "0". stripTrailingZeros can leave a zero with its scale.
    val text = (if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros())
        .toPlainString()
    // toPlainString is needed because stripTrailingZeros turns 100.00 into 1E+2. Examples: 12.5
    // gives "12,5", 3.0 gives "3", 100.0 gives "100".
    return text.replace('.', ',')
}

/** Cuánto hace que se sincronizó por última vez. */
fun timeAgo(moment: Instant): String {
    // Whole minutes, truncated. 59 gives "59 min", 60 gives "1 h", 1439 gives "23 h", 1440 gives
    // "1 días". A moment in the future falls under one minute and reads "hace un momento".
    val minutes = Duration.between(moment, Instant.now()).toMinutes()
    if (minutes < 1L) {
        return "hace un momento"
    }
    if (minutes < 60L) {
        return "hace $minutes min"
    }
    if (minutes < 1440L) {
        return "hace ${minutes / 60} h"
    }
    return "hace ${minutes / 1440} días"
}

/** Crea una captura del formulario y la precarga con los datos de la unidad, la persona y la comunidad. */
suspend fun createCapture(container: AppContainer, form: FormEntity, unit: UnitEntity?, person: Person?): String {
    // Throws before any capture is created if there is no session.
    val session = container.session.current.value ?: throw IllegalStateException("Not linked")
    val capture = container.captures.create(form, unit, session.user.id)
    val prefill: Map<String, AnswerValue> = if (unit == null) {
        emptyMap()
    } else {
        val answers = mutableMapOf<String, AnswerValue>("unit_id" to TextAnswer(unit.id))
        // Group units put their own name in both fields. Other units use the head's full name, and
        // "participante" is left out when there is no head.
        if (Units.isGroup(unit.id)) {
            answers["participante"] = TextAnswer(unit.name)
            answers["grupo"] = TextAnswer(unit.name)
        } else {
            UnitCodec.head(unit)?.let { answers["participante"] = TextAnswer(fullName(it)) }
        }
        if (person != null) {
            val sex = person.sex
            val name = fullName(person)
            answers["nombre"] = TextAnswer(name)
            answers["nombre_mujer"] = TextAnswer(name)
            // The birth date must be ISO yyyy-MM-dd. LocalDate.parse throws on anything else.
            person.birthDate?.let { answers["fecha_nacimiento"] = DateAnswer(LocalDate.parse(it)) }
            // A blank sex is left unanswered instead of being stored as an empty choice.
            if (!sex.isBlank()) {
                answers["sexo"] = ChoiceAnswer(sex)
            }
        }
        answers
    }
    // Maps are merged with plus, so the community answer wins over a prefill entry with the same
    // key. The result is empty only when there is no unit and no community is selected.
    val answers = prefill + communityAnswers(container)
    // With nothing to prefill, encoding and saving are skipped. The capture already exists either
    // way.
    if (answers.isEmpty()) {
        return capture.id
    }
    // Encoding runs on the IO dispatcher, off the main thread that calls this from the UI.
    val json = withContext(Dispatchers.IO) { container.captures.encodeAnswers(form, answers) }
    container.captures.saveAnswers(capture.id, json, emptyList())
    return capture.id
}
