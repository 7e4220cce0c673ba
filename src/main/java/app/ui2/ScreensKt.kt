/*
 * Shows the phone's screens for household and group units, their people, follow-up forms, notices,
 * profile and remeasure lists, all in one navigation graph that starts at "home". Most screens
 * collect flows from the container's database (DAOs and named value sections), decode stored JSON
 * with ApiClient.json, and redraw whenever those flows emit. Every new capture made in this file
 * goes through createCapture, which creates a draft, fills it with answers from the unit, the
 * person and the chosen work community, and returns the id that the "capture/{id}" route opens.
 * The work community is state shared through the container's WorkContext: FormsScreen and
 * PendingWorkSection both set it through ScreensMeasurePicker, and communityAnswers reads it back
 * when a capture is created. ServerStatusCheck shows the graph only while a session exists, and
 * otherwise shows the link screen.
 */
package app.ui2

import android.Manifest
import android.content.Intent
import android.net.Uri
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.api.AnthropometryDto
import app.api.ApiClient
import app.api.AppRelease
import app.api.Chart
import app.api.ChartLine
import app.api.ChartMark
import app.api.Checkup
import app.api.Community
import app.api.MonitoringRound
import app.api.Organization
import app.api.Person
import app.api.PersonRecordDto
import app.api.Reason
import app.api.RecordEvent
import app.api.RecordFigure
import app.api.RecordTag
import app.api.Tick
import app.api.ToConfirm
import app.container.AppContainer
import app.container.WorkContext
import app.form.Answer
import app.form.DayAnswer
import app.form.FormEntryHelper
import app.form.OneAnswer
import app.form.TextAnswer
import app.store.FormEntity
import app.store.UnitEntity
import app.sync2.CycleCodec
import app.sync2.FormStore
import app.sync2.Notice
import app.sync2.OpenRound
import app.sync2.State as CommunityState
import app.sync2.SyncStatus
import app.sync2.UnitCodec
import app.sync2.Units
import app.sync2.UpdateAvailable
import app.sync2.VersionBlocked
import app.theme.AppColors
import java.io.File
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.Period
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Respuestas que se precargan con la comunidad elegida, si hay una. */
suspend fun communityAnswers(container: AppContainer): Map<String, Answer> {
    // first() takes a single snapshot of the communities flow instead of observing it, so the
    // prefill uses whatever community is current when the capture is created. With no current
    // community the result is an empty map, and nothing is prefilled for the community question.
    val community = container.workContext.communities.first().current
    // The answer holds the community's id, not its display name, as a single-choice answer.
    // createCapture adds this map after the unit and person answers, and the right-hand map wins
    // in Kotlin's map plus, so a "comunidad" key here overrides any same-named key from the
    // prefill.
    return if (community != null) mapOf("comunidad" to OneAnswer(community.id)) else emptyMap()
}

/** Diálogo para elegir la comunidad de trabajo. */
@Composable
fun ScreensMeasurePicker(
    communities: List<Community>,
    selected: Community?,
    onChoose: (Community) -> Unit,
    onDismiss: () -> Unit,
) {
    // The confirm slot is left empty on purpose. Tapping a row calls onChoose at once, and
    // Cancelar, like a tap outside the dialog, only dismisses without changing the selection.
    // Callers close the dialog themselves in both callbacks.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancelar") } },
        title = { Text("Comunidad") },
        text = {
            Column {
                communities.forEach { community ->
                    // The current choice is matched by id. When nothing is selected, no row is
                    // marked.
                    val chosen = community.id == selected?.id
                    // The whole row is selectable with the radio role, so it forms one touch
                    // target and one accessibility node. The RadioButton below gets a null
                    // onClick, so it only shows the state and never takes a click of its own.
                    Row(
                        Modifier.fillMaxWidth().selectable(chosen, role = Role.RadioButton) { onChoose(community) }.padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = chosen, onClick = null)
                        Text(community.name)
                    }
                }
            }
        },
    )
}

/** Selector de formulario; antes de abrir uno se pide la comunidad si hay varias. */
@Composable
fun FormsScreen(onBack: () -> Unit, onUnit: (String) -> Unit, onCapture: (String) -> Unit) {
    val container = currentLordalixApp()
    // The list starts empty until the DAO flow first emits, so the "no forms" message below is
    // what shows until the stored forms arrive.
    val forms = container.database.formDao().observeAll().collectAsState(emptyList())
    val scope = rememberCoroutineScope()
    val communities = container.workContext.communities.collectAsState(CommunityState(emptyList(), null))
    // Holds the form that was tapped while the community picker is open. Null means no picker.
    // Choosing a community and dismissing both reset it to null, which closes the dialog.
    val picking = remember { mutableStateOf<FormEntity?>(null) }
    val form = picking.value
    if (form != null) {
        ScreensMeasurePicker(
            communities = communities.value.choices,
            selected = communities.value.current,
            onChoose = { community ->
                scope.launch {
                    // select is awaited before the form is opened, so createCapture, through
                    // communityAnswers, reads the community just chosen and not the previous one.
                    container.workContext.select(community)
                    picking.value = null
                    // A "general" form needs no unit, so its capture is created and opened at
                    // once. Any other calendar goes to the unit list filtered by this form, where
                    // the unit and the person are chosen. The direct branch in the list below
                    // makes the same split.
                    if (form.calendar == "general") onCapture(createCapture(container, form, null, null)) else onUnit(form.formId)
                }
            },
            onDismiss = { picking.value = null },
        )
    }
    ActionCard(title = "Llenar formulario", onBack = onBack) { padding ->
        if (forms.value.isEmpty()) {
            StatusMessage("No hay formularios en el teléfono. Sincronice con señal para descargarlos.", Modifier.padding(padding))
            return@ActionCard
        }
        LazyColumn(contentPadding = padding) {
            items(forms.value) { item ->
                ListItem(
                    headlineContent = { Text(item.title) },
                    supportingContent = { Text("${formatTimestamp(item.downloadedAt)} · versión ${item.version}") },
                    modifier = Modifier.testTag("form-" + item.formId).clickable {
                        // With no communities at all there is nothing to choose, and the form
                        // opens directly. With one or more, the picker opens on every tap, even
                        // when there is only one or one is already chosen. The current one then
                        // shows as preselected.
                        if (communities.value.choices.isEmpty()) {
                            // createCapture suspends, so it runs in the screen's coroutine scope.
                            // The unit branch is launched the same way even though it only
                            // navigates.
                            scope.launch {
                                if (item.calendar == "general") {
                                    onCapture(createCapture(container, item, null, null))
                                } else {
                                    onUnit(item.formId)
                                }
                            }
                        } else {
                            // Storing the tapped form opens the picker on the next recomposition.
                            // The form is kept so that the picker's onChoose knows what to open
                            // afterwards.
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
    // The measurer is remembered across recompositions, so the labels drawn below reuse its layout
    // cache instead of starting fresh each frame.
    val measurer = rememberTextMeasurer()
    // If the chart has no width or height entry, nothing is drawn at all, not even the title.
    val width = (chart.frame["width"] as? Number)?.toDouble() ?: return
    val height = (chart.frame["height"] as? Number)?.toDouble() ?: return
    // Each series' path string, in SVG path syntax, is parsed once per chart value (remember is
    // keyed on chart). It is paired with its ChartLine so that the colour and label code below can
    // read sd, label and labelY.
    val paths = remember(chart) {
        chart.lines.map { series -> series as ChartLine to PathParser().parsePathString(series.d).toPath() }
    }
    // A blank outline string means no outline. Only the series lines are drawn.
    val outline = remember(chart) {
        chart.path.takeUnless { it.isNullOrBlank() }?.let { PathParser().parsePathString(it).toPath() }
    }
    // The style is read here, in composition, because MaterialTheme cannot be read inside the
    // Canvas draw lambda.
    val labelStyle = MaterialTheme.typography.labelSmall
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // The frame's width-to-height ratio fixes the canvas height: a 300 by 200 frame gives 1.5,
        // so a canvas 900 px wide is 600 px tall, and the chart is never stretched on one axis.
        Canvas(Modifier.fillMaxWidth().aspectRatio((width / height).toFloat()).testTag("chart-" + chart.key)) {
            // Pixels per chart unit. A 300-unit frame on a 900 px canvas gives a factor of 3.
            // Everything inside scale() is then drawn three times larger, measured from the
            // top-left corner, so chart coordinates map straight onto the canvas.
            val factor = size.width / width.toFloat()
            scale(factor, pivot = Offset.Zero) {
                // Stroke widths and radii are divided by the factor so that, after scale()
                // multiplies them back, they have the same size in pixels on any screen.
                paths.forEach { (series, path) ->
                    // The median line (0 SD), the lines at 3 SD or more, and those between.
                    val color = when {
                        // sd is compared exactly, so only a line tagged exactly 0.0 gets this
                        // colour. Through abs, -3.0 and 3.0 both get the high colour, and a line
                        // at 2.0 or -1.0 gets the middle one.
                        series.sd == 0.0 -> AppColors.low
                        abs(series.sd) >= 3.0 -> AppColors.high
                        else -> AppColors.mid
                    }
                    // Worked number: with a factor of 3 the stroke is 0.5 chart units, and scale()
                    // brings it back to 1.5 px.
                    drawPath(path, color, style = Stroke(width = 1.5f / factor))
                }
                // The outline is drawn after the series, so it sits on top of them. The marks come
                // last, as circles at their own chart coordinates with a 4 px radius once scaled.
                outline?.let { drawPath(it, AppColors.grid, style = Stroke(width = 2f / factor)) }
                chart.marks.forEach {
                    val mark = it as ChartMark
                    drawCircle(AppColors.grid, 4f / factor, Offset(mark.x.toFloat(), mark.y.toFloat()))
                }
            }
            // Texts are drawn outside the scale block so that they are not enlarged. Their
            // positions are converted by hand instead: chart units times the factor.
            val bottom = (chart.frame["bottom"] as? Number)?.toDouble() ?: height
            // A tick with no y is skipped. Each y label starts at the canvas's left edge and is
            // lifted 8 px above its line: with a factor of 3, a tick at y 100 has its text top at
            // 292 px.
            chart.yTicks.forEach {
                val tick = it as Tick
                tick.y?.let { y -> drawTextLayout(this, measurer, labelStyle, tick.text, 0f, y.toFloat() * factor - 8f) }
            }
            chart.xTicks.forEach {
                val tick = it as Tick
                // A tick with no x is skipped. x labels start 8 px left of their tick and 2 px
                // below the frame's bottom. With no bottom in the frame, the full height is used,
                // which puts the labels right at the canvas's lower edge.
                tick.x?.let { x -> drawTextLayout(this, measurer, labelStyle, tick.text, x.toFloat() * factor - 8f, bottom.toFloat() * factor + 2f) }
            }
            // Each line's label sits 4 units right of the frame's right edge, at the line's end.
            val right = (chart.frame["right"] as? Number)?.toDouble() ?: width
            paths.forEach { (series, _) ->
                drawTextLayout(this, measurer, labelStyle, series.label, ((right + 4) * factor).toFloat(), series.labelY.toFloat() * factor - 8f)
            }
        }
        // The title and note are plain Text below the canvas, so they follow the theme and are not
        // scaled with the drawing. A null or blank note is left out.
        Text(chart.title, color = AppColors.muted, style = MaterialTheme.typography.labelSmall)
        if (!chart.note.isNullOrBlank()) {
            Text(chart.note, color = AppColors.muted, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** Dibuja un texto en una sola línea, sin ajuste, con su esquina superior izquierda en (x, y). */
fun drawTextLayout(scope: DrawScope, measurer: TextMeasurer, style: TextStyle, text: String, x: Float, y: Float) {
    // The text is measured with softWrap off and no width limit, so a label stays on one line
    // whatever its length. It is measured on each draw call, and the measurer's cache is what
    // spares repeated layouts of the same text.
    val layout = measurer.measure(text, style, softWrap = false)
    scope.drawText(layout, topLeft = Offset(x, y))
}

/** Pantalla principal: accesos, avisos y estado de la sincronización. */
@Composable
fun MainScreen(
    version: SyncStatus?,
    onFill: () -> Unit, onUnits: () -> Unit, onSubmissions: () -> Unit,
    onProfile: () -> Unit, onNotices: () -> Unit, onRemeasure: () -> Unit,
) {
    val container = currentLordalixApp()
    // Both view models are created through viewModel(), so they belong to this destination's back
    // stack entry and survive recomposition. The factory gets the container and an integer that
    // differs from one call site to the next.
    val summary = viewModel<SyncViewModel>(factory = ViewModelFactory(container, 1))
    val sync = viewModel<FormsViewModel>(factory = ViewModelFactory(container, 2))
    // stats supplies the unread count, the send counts, the last sync and the open rounds. syncing
    // and message drive the sync button and the result text in SendStatusCard.
    val stats = summary.uiState.collectAsState()
    val syncing = sync.syncing.collectAsState()
    val syncMessage = sync.message.collectAsState()
    val session by container.session.current.collectAsState()
    // With no session or no user, the name is empty and the name line below is not shown.
    val userName = session?.user?.name ?: ""
    ActionCard(
        title = "Tallo",
        onBack = null,
        actions = {
            val unread = stats.value.unread
            IconButton(onClick = onNotices, modifier = Modifier.testTag("notices")) {
                // The badge appears only when there are unread notices. The content description
                // carries the count as well, because the badge alone is only visual.
                BadgedBox(badge = { if (unread > 0) Badge { Text(unread.toString()) } }) {
                    Icon(Icons.Default.Notifications, contentDescription = if (unread > 0) "Avisos: $unread sin leer" else "Avisos")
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
            // The column order is fixed: the test-environment banner, the update banner, the
            // status card, the open rounds, the work community, and then the four shortcut tiles.
            TopBanner()
            UpdateBanner(version)
            Card(Modifier.fillMaxWidth()) {
                // The view model's sync method is passed as a reference, so the card only reports
                // state and calls back. It holds no sync logic of its own.
                SendStatusCard(stats.value, syncing.value, syncMessage.value, sync::sync, onRemeasure)
            }
            if (stats.value.rounds.isEmpty()) {
                Text("No hay rondas abiertas hoy, o falta sincronizar.", style = MaterialTheme.typography.bodyMedium)
            }
            // Each stored round is cast to OpenRound and gets its own card. When there are none,
            // only the message above shows.
            stats.value.rounds.forEach { OpenRoundRow(it as OpenRound) }
            // The section hides itself when there are no communities, so nothing takes space in
            // that case.
            PendingWorkSection(container.workContext)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // weight(1f) on both tiles splits each row into two equal halves, whatever their
                // labels are.
                ActionTile("Llenar", Icons.Default.Edit, Modifier.weight(1f), onClick = onFill)
                ActionTile("Unidades", Icons.Default.Home, Modifier.weight(1f), onClick = onUnits)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                ActionTile("Enviados", Icons.Default.List, Modifier.weight(1f), onClick = onSubmissions)
                ActionTile("Perfil", Icons.Default.Person, Modifier.weight(1f), onClick = onProfile)
            }
        }
    }
}

/** Lo que falta enviar, la última sincronización y el botón para sincronizar. */
@Composable
fun SendStatusCard(stats: SyncState, syncing: Boolean, message: String?, onSync: () -> Unit, onRemeasure: () -> Unit) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // The pending count always shows, even at zero. Drafts, corrections and remeasures show
        // only when their count is above zero.
        Text("Por enviar: ${stats.toSend}", Modifier.testTag("toSend"), style = MaterialTheme.typography.titleSmall)
        if (stats.drafts > 0) {
            Text("Borradores sin terminar: ${stats.drafts}")
        }
        if (stats.toCorrect > 0) {
            Text("Para corregir: ${stats.toCorrect}", color = AppColors.alert)
        }
        if (stats.toMeasureAgain > 0) {
            // Only the remeasure count is a button. onRemeasure opens the list of people to
            // measure again ("to-confirm" in appRoutes).
            TextButton(onClick = onRemeasure, modifier = Modifier.testTag("toMeasureAgain")) {
                Text("Mediciones por tomar de nuevo: ${stats.toMeasureAgain}", color = AppColors.highlight)
            }
        }
        // A null last sync reads "nunca". Otherwise timeAgo gives the relative time, so a sync 90
        // minutes ago reads "hace 1 h".
        Text("Última sincronización: " + (stats.lastSync?.let(::timeAgo) ?: "nunca"))
        // The warning starts at 3 days. A phone that has never synced passes null and gets "nunca"
        // above but no warning.
        OfflineWarning(stats.lastSync)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The button is disabled while a sync runs, so repeated taps cannot start a second
            // sync from here.
            Button(onClick = onSync, modifier = Modifier.testTag("sync"), enabled = !syncing) {
                Icon(Icons.Default.Refresh, contentDescription = null)
                Text(" Sincronizar")
            }
            if (syncing) {
                // The spinner has its own content description, so screen readers report the sync
                // in progress even though the spinner is only visual.
                CircularProgressIndicator(Modifier.size(24.dp).semantics { contentDescription = "Sincronizando" })
            }
        }
        message?.let {
            // A polite live region makes screen readers announce a new result message when it
            // changes, without interrupting what they are reading.
            Text(it, Modifier.semantics { liveRegion = LiveRegionMode.Polite }, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** Una ronda abierta: cuántas unidades se visitaron y cuándo cierra. */
@Composable
fun OpenRoundRow(open: OpenRound) {
    val round = open.round
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // A round with a blank name is titled by its number, for example "Monitoreo 3".
            val title = round.name.ifBlank { "Monitoreo ${round.number}" }
            Text("$title · ${calendarLabel(round.calendar)}", style = MaterialTheme.typography.titleSmall)
            Text(open.cycle.name)
            // Guards against 0/0: a cycle with no units shows no progress.
            val progress = if (open.total == 0) 0f else open.visited.toFloat() / open.total
            // Worked number: 7 visited of 20 gives 0.35, so the bar is 35% filled. The progress is
            // passed as a lambda that the indicator reads when it draws.
            LinearProgressIndicator({ progress }, Modifier.fillMaxWidth().height(8.dp))
            Text("${open.visited} de ${open.total} visitados")
            // The split by community shows only when there are several.
            if (open.communities.size > 1) {
                open.communities.forEach {
                    // Each entry is destructured as a Triple of community name, visited count and
                    // total. A blank name reads "Sin comunidad", so units with no community are
                    // still counted in the split.
                    val (community, visited, total) = it as Triple<*, *, *>
                    Text(
                        "${(community as String).ifBlank { "Sin comunidad" }}: $visited de $total",
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // A round past its end reads "Cierra hoy" too.
            val daysLeft = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(round.endDate))
            // The count runs from the phone's today to the round's end date in whole days. An end
            // date tomorrow gives 1 ("Cierra mañana"), and one five days away gives "Cierra en 5
            // días" followed by the date.
            val closing = when {
                daysLeft <= 0L -> "Cierra hoy"
                daysLeft == 1L -> "Cierra mañana"
                else -> "Cierra en $daysLeft días (${formatIsoDate(round.endDate)})"
            }
            // Three days left or fewer, which includes today and rounds already past their end,
            // uses the urgent colour. More days use the muted surface colour.
            Text(closing, color = if (daysLeft <= 3L) AppColors.urgent else MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** Raíz de la app: sin vinculación muestra la pantalla de enlace; si no, la navegación. */
@Composable
fun ServerStatusCheck(startRoute: String, navController: NavHostController = rememberNavController()) {
    val container = currentLordalixApp()
    val store = container.session
    val session by store.current.collectAsState()
    // The version is passed down as a State, not a value, so the home route reads its latest value
    // each time it recomposes.
    val version = container.versionState.state.collectAsState()
    // Without a session only the link screen is shown, given the last server saved in preferences
    // (which may be null). Because of the early return, nothing below runs, so the permission
    // request and the start route wait until the phone is linked.
    if (session == null) {
        LinkScreen(store.prefs.getString("server", null))
        return
    }
    // The result callback is empty: granting or refusing changes nothing here.
    val notificationPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    // Keyed on Unit, the effect runs once each time this point enters composition. The unlinked
    // branch returns before it, so linking again after an unlink runs it again.
    LaunchedEffect(Unit) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older systems skip the
        // request.
        if (Build.VERSION.SDK_INT >= 33) {
            notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        if (startRoute.isNotEmpty()) {
            // The start route is pushed on top of "home", so back from it returns to the home
            // screen. An empty string leaves the app on home.
            navController.navigate(startRoute)
        }
    }
    // "home" is the fixed start destination, so every other screen is reached by navigating from
    // it or from the start route above.
    NavHost(navController, startDestination = "home") {
        appRoutes(navController, version)
    }
}

/** Las pantallas de la app y cómo se pasa de una a otra; volver saca la pantalla de la pila. */
fun NavGraphBuilder.appRoutes(navController: NavHostController, version: State<SyncStatus?>) {
    // Every screen's back action shares this lambda. It pops one entry and ignores the Boolean
    // that popBackStack returns.
    val back: () -> Unit = { navController.popBackStack() }
    // A capture opened from a list keeps only home below it, so back from the capture lands there.
    val capture: (String) -> Unit = { id -> navController.navigate("capture/$id") { popUpTo("home") } }
    // Unlike capture, opening a person's screen leaves the stack below it untouched. Both the
    // remeasure list and the unit list use it.
    val record: (String, String) -> Unit = { unit, person -> navController.navigate("record/$unit/$person") }
    composable("home") {
        MainScreen(
            version.value,
            onFill = { navController.navigate("forms") },
            onUnits = { navController.navigate("units") },
            onSubmissions = { navController.navigate("submissions") },
            onProfile = { navController.navigate("profile") },
            onNotices = { navController.navigate("notices") },
            onRemeasure = { navController.navigate("to-confirm") },
        )
    }
    // Tapping a person in the remeasure list opens their unit screen through record.
    composable("to-confirm") { RemeasureScreen(back, record) }
    // FormsScreen's second callback opens the unit list filtered to the tapped form, and its third
    // opens a newly created capture.
    composable("forms") { FormsScreen(back, { navController.navigate("units?form=$it") }, capture) }
    // The form is optional: the home's "Unidades" opens the units of every form.
    composable("units?form={form}", listOf(navArgument("form") { type = NavType.StringType; nullable = true; defaultValue = null })) { entry ->
        PersonListScreen(entry.arguments?.getString("form"), back, capture, record)
    }
    composable("profile") { ProfileScreen(back) }
    composable("notices") { NoticesScreen(back) }
    // The route pattern requires the id segment, so the argument is there whenever this
    // destination matches, and the !! calls rely on that.
    composable("capture/{id}") { entry -> FormScreen(entry.arguments!!.getString("id")!!, back) }
    composable("record/{unit}/{person}") { entry ->
        UnitScreen(entry.arguments!!.getString("unit")!!, entry.arguments!!.getString("person")!!, back, capture)
    }
    // Tapping a sent capture opens its detail by id, and the detail can reopen that capture for
    // editing.
    composable("submissions") { showSubmissionsScreen(back) { navController.navigate("submission/$it") } }
    // A capture opened from its detail keeps the list below it.
    composable("submission/{id}") { entry ->
        showCaptureDetail(entry.arguments!!.getString("id")!!, back) { navController.navigate("capture/$it") { popUpTo("submissions") } }
    }
}

/**
 * Lists the stored notices, newest order as stored, and marks all of them read once they have
 * loaded.
 */
@Composable
fun NoticesScreen(onBack: () -> Unit) {
    val container = currentLordalixApp()
    // produceState has no keys, so the notices load once when the screen opens. Notices stored
    // while it stays open show only after it is reopened.
    val notices = produceState<List<Notice>?>(null) { value = container.noticesRepository.loadNotices() }
    // Once shown, every stored notice counts as read.
    LaunchedEffect(notices.value) { if (notices.value != null) container.noticesRepository.markNoticesRead() }
    ActionCard(title = "Avisos", onBack = onBack) { padding ->
        val loaded = notices.value ?: return@ActionCard
        if (loaded.isEmpty()) {
            StatusMessage("Sin avisos. Llegan al sincronizar.", Modifier.padding(padding))
            return@ActionCard
        }
        LazyColumn(contentPadding = padding) {
            items(loaded) { NoticeCard(it) }
        }
    }
}


/** Aviso cuando la última sincronización tiene 3 días o más. */
@Composable
fun OfflineWarning(instant: Instant?) {
    // The current time is read on each recomposition. There is no timer, so the warning changes
    // only when the caller recomposes.
    val now = Instant.now()
    val message = if (instant != null) {
        // toDays truncates. 71 hours gives 2 days and no warning, while 72 hours gives 3 and
        // "Lleva 3 días sin sincronizar". A last sync in the future gives negative days and no
        // warning.
        val days = Duration.between(instant, now).toDays()
        if (days >= 3L) "Lleva $days días sin sincronizar" else null
    } else {
        null
    }
    if (message == null) return
    // The test tag lets UI tests check that the warning appears or does not.
    Column(Modifier.testTag("offlineWarning")) {
        Text(message, color = AppColors.warning, style = MaterialTheme.typography.titleSmall)
        Text(
            "Sincronice en cuanto tenga señal: así recibe los cambios y lo capturado llega a SMI.",
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/** Perfil del usuario, estado de la sincronización y desvinculación del teléfono. */
@Composable
fun ProfileScreen(onBack: () -> Unit) {
    val container = currentLordalixApp()
    val db = container.database
    // The sync view model comes from the same factory as on the home screen, with this call site's
    // own integer.
    val sync = viewModel<FormsViewModel>(factory = ViewModelFactory(container, 3))
    val session = container.session.current.collectAsState()
    val syncing = sync.syncing.collectAsState()
    val syncMessage = sync.message.collectAsState()
    // The last_sync section holds instant text that is parsed further down. It is null until the
    // first sync stores it.
    val lastSync = db.valueStore().section("last_sync").collectAsState(null)
    val cycles = db.valueStore().section("cycles").collectAsState(null)
    val work = container.workContext.communities.collectAsState(CommunityState(emptyList(), null))
    // The count is taken again whenever the last sync or the syncing flag changes, so after a sync
    // finishes the number in the unlink dialog is current.
    val pending = produceState(0, lastSync.value, syncing.value) { value = db.captureDao().countPending() }
    val confirmUnlink = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    ActionCard(title = "Perfil", onBack = onBack) { padding ->
        Column(
            Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            val user = session.value?.user
            Text("Usuario: ${user?.name ?: ""}", style = MaterialTheme.typography.titleMedium)
            // Roles are joined with commas. With no user the line reads "Rol: " with nothing after
            // it.
            Text("Rol: ${user?.roles.orEmpty().joinToString(", ")}")
            user?.organizations.orEmpty().forEach {
                val organization = it as Organization
                Text("Organización: ${organization.name} (${organization.acronym})")
            }
            // The cycles section is decoded again on each recomposition. Only the first cycle
            // whose status is exactly "active" is shown, and with none the line is left out.
            val active = cycles.value?.let { ApiClient.json.decodeFromString(CycleCodec.listSerializer, it) }
                ?.firstOrNull { it.status == "active" }
            if (active != null) {
                Text("Ciclo activo: ${active.name} (${formatIsoDate(active.startDate)} a ${formatIsoDate(active.endDate)})")
            }
            // The communities listed are the choices from WorkContext, the same list the picker
            // offers.
            if (work.value.choices.isNotEmpty()) {
                Text("Comunidades: ${work.value.choices.joinToString(", ") { it.name }}")
            }
            Text("Servidor: ${session.value?.server ?: ""}", color = AppColors.muted)
            Text("Teléfono: ${container.session.deviceId}", color = AppColors.muted)
            Text("Versión de la app: 2.0.1 (20001)", color = AppColors.muted)
            // Instant.parse expects the stored text in ISO-8601 instant form, ending in Z.
            val last = lastSync.value?.let { Instant.parse(it) }
            Text("Última sincronización: " + (last?.let(::timeAgo) ?: "nunca"), Modifier.testTag("lastSync"))
            OfflineWarning(last)
            syncMessage.value?.let { Text(it) }
            // The button calls the same sync as on the home screen and is disabled while one runs.
            // Its label switches to show the sync in progress.
            Button(onClick = sync::sync, enabled = !syncing.value) {
                Text(if (syncing.value) "Sincronizando…" else "Sincronizar ahora")
            }
            TextButton(onClick = { confirmUnlink.value = true }, modifier = Modifier.testTag("unlink")) {
                Text("Desvincular este teléfono", color = AppColors.destructive)
            }
        }
    }
    // The dialog is drawn outside ActionCard, so it appears over the whole screen. Its text
    // depends on the pending count collected above.
    if (confirmUnlink.value) {
        AlertDialog(
            onDismissRequest = { confirmUnlink.value = false },
            confirmButton = {
                TextButton(onClick = {
                    // The dialog closes first, so closing never waits on the server.
                    confirmUnlink.value = false
                    scope.launch { container.session.unlink() }
                }) { Text("Desvincular", color = AppColors.destructive) }
            },
            dismissButton = { TextButton(onClick = { confirmUnlink.value = false }) { Text("Cancelar") } },
            title = { Text("Desvincular el teléfono") },
            text = {
                Text(
                    if (pending.value > 0) {
                        "Hay ${pending.value} formularios sin enviar o por corregir. Se quedan en el teléfono y se enviarán cuando vuelva a vincularlo con su usuario."
                    } else {
                        "Para volver a usarlo deberá vincularlo otra vez desde la web."
                    },
                )
            },
        )
    }
}


/** Ficha guardada de una persona, o un aviso si aún no llega. */
@Composable
fun RecordDetail(container: AppContainer, personId: String) {
    // The record is observed by person id, so the sheet appears as soon as a sync stores it,
    // without reopening the screen.
    val record by container.database.recordStore().observe(personId).collectAsState(null)
    // The stored JSON is decoded again on each recomposition into the record DTO that PersonSheet
    // draws.
    val data = record?.let { ApiClient.json.decodeFromString(PersonRecordDto.Companion.serializer(), it.json) }
    if (data == null) {
        Text("La ficha con sus mediciones llega al sincronizar.", color = AppColors.muted)
        return
    }
    PersonSheet(data)
}

/** Pantalla de una persona de la unidad: los formularios que le tocan hoy y su ficha. */
@Composable
fun UnitScreen(unitId: String, personId: String, onBack: () -> Unit, onCapture: (String) -> Unit) {
    val container = currentLordalixApp()
    val db = container.database
    // The unit is loaded once per unitId. Until it arrives, or if no unit has that id, the screen
    // draws nothing at all, not even the top bar.
    val unitState = produceState<UnitEntity?>(null, unitId) { value = container.database.unitDao().get(unitId) }
    val forms by db.formDao().observeAll().collectAsState(emptyList())
    val cyclesJson by db.valueStore().section("cycles").collectAsState(null)
    val scope = rememberCoroutineScope()
    val unit = unitState.value ?: return
    // The person is looked for first among the head and then among the members. An id found in
    // neither also leaves the screen blank.
    val person = (listOfNotNull(UnitCodec.head(unit)) + UnitCodec.members(unit).map { it.person })
        .firstOrNull { it.id == personId } ?: return
    // Missing or never-synced cycles give an empty list, so no calendar is open and no follow-up
    // buttons appear.
    val cycles = cyclesJson?.let { ApiClient.json.decodeFromString(CycleCodec.listSerializer, it) } ?: emptyList()
    val today = LocalDate.now()
    // Calendarios con una ronda abierta hoy en el ciclo de la unidad.
    val openCalendars = cycles.filter { it.id == unit.cycle }
        .flatMap { it.rounds as List<MonitoringRound> }
        .filter { LocalDate.parse(it.startDate) <= today && today <= LocalDate.parse(it.endDate) }
        .map { it.calendar }
        .toSet()
    // The same stored record that RecordDetail shows. Here only its module is read, to choose the
    // calendars.
    val record by db.recordStore().observe(personId).collectAsState(null)
    // The role comes only from the members list. A person listed only as head gets null here, so
    // only the record or the sex can give that person a calendar.
    val relation = UnitCodec.members(unit).firstOrNull { it.person.id == personId }?.role
    val program = record?.let { ApiClient.json.decodeFromString(PersonRecordDto.Companion.serializer(), it.json).module }
    // The first match wins. A record in "childhood", or a member with the role "child", gets
    // childhood even if female. A record in "pregnancy" gets pregnancy. A woman with neither gets
    // pregnancy. Anyone else, such as a man with no record, gets none and sees the message below.
    val calendars = when {
        program == "childhood" || relation == "child" -> setOf("childhood")
        program == "pregnancy" -> setOf("pregnancy")
        person.sex.uppercase(Locale.ROOT) == "F" -> setOf("pregnancy")
        else -> emptySet()
    }
    // A form must fit the person and also have its calendar open today. A woman with no pregnancy
    // round open today gets no buttons, even though pregnancy forms are stored.
    val available = forms.filter { it.calendar in calendars && it.calendar in openCalendars }
    ActionCard(title = fullName(person), onBack = onBack) { padding ->
        Column(
            Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(fullName(person), Modifier.semantics { heading() }, style = MaterialTheme.typography.headlineSmall)
            // Only "F" and "M", in any letter case, get a label.
            val sex = when (person.sex.uppercase(Locale.ROOT)) {
                "F" -> "Mujer"
                "M" -> "Hombre"
                else -> null
            }
            // Whole months up to today; under two years the age is in months, else in whole years
            // (30 months is "2 años").
            val born = person.birthDate?.let {
                // Months are counted from the birth date to the phone's today. The date text must
                // be ISO, or LocalDate.parse throws.
                val months = ChronoUnit.MONTHS.between(LocalDate.parse(it), today)
                "nació ${formatIsoDate(it)} (" + (if (months < 24) "$months meses" else "${months / 12} años") + ")"
            }
            // When both the sex and the birth date are missing, the line is empty and not left
            // out.
            Text(listOfNotNull(sex, born).joinToString(" · "))
            Text("${unit.name} · ${unit.communityName}", color = AppColors.muted)
            // RecordDetail shows the synced sheet, or a note that it arrives with the next sync.
            RecordDetail(container, personId)
            if (available.isEmpty()) {
                Text("No hay un seguimiento abierto hoy para esta persona.", color = AppColors.muted)
            }
            available.forEach { form ->
                Button(
                    onClick = { scope.launch { onCapture(createCapture(container, form, unit, person)) } },
                    modifier = Modifier.fillMaxWidth().testTag("followUp-" + form.formId),
                ) { Text("Llenar ${form.title}") }
            }
        }
    }
}

/** Ficha de la persona: etiquetas, cifras, gráficas, mediciones, embarazo y línea de tiempo. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PersonSheet(personRecord: PersonRecordDto) {
    // The tags row is left out entirely when there are no tags.
    if (personRecord.tags.isNotEmpty()) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            personRecord.tags.forEach {
                val tag = it as RecordTag
                // A measure to take again and a severe category stand out in the alert colour.
                val alert = tag.code == "measure_again" || tag.code.startsWith("category_severe")
                // The empty onClick makes the chips display only: tapping one does nothing.
                SuggestionChip(
                    onClick = {},
                    label = { Text(tag.label) },
                    modifier = Modifier.testTag("tag-" + tag.code),
                    colors = SuggestionChipDefaults.suggestionChipColors(
                        labelColor = if (alert) AppColors.alert else MaterialTheme.colorScheme.onSurfaceVariant,
                    ),
                )
            }
        }
    }
    val gap = 8.dp
    FlowRow(horizontalArrangement = Arrangement.spacedBy(gap), verticalArrangement = Arrangement.spacedBy(gap)) {
        personRecord.figures.forEach {
            val figure = it as RecordFigure
            // mergeDescendants makes the label, value and note one accessibility node, so screen
            // readers read each figure as a single item.
            Card(Modifier.testTag("figure-" + figure.code).semantics(mergeDescendants = true) {}) {
                Column(Modifier.padding(12.dp)) {
                    Text(figure.label, color = AppColors.highlight, style = MaterialTheme.typography.labelMedium)
                    Text(figure.value, style = MaterialTheme.typography.titleLarge)
                    if (!figure.note.isNullOrBlank()) {
                        Text(figure.note, color = AppColors.highlight, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
    // Each chart goes to ChartCard. A chart whose frame lacks a width or a height draws nothing
    // there.
    personRecord.charts.forEach { ChartCard(it as Chart) }
    if (personRecord.anthropometry.isNotEmpty()) {
        SectionHeader("Mediciones") {
            personRecord.anthropometry.forEach {
                val measure = it as AnthropometryDto
                Column(Modifier.padding(vertical = 4.dp)) {
                    Text(
                        formatIsoDate(measure.measuredOn) + (measure.ageMonths?.let { months -> " · $months meses" } ?: ""),
                        style = MaterialTheme.typography.titleSmall,
                    )
                    // Each figure is left out when the measurement lacks it.
                    Text(
                        listOfNotNull(
                            measure.weightKg?.let { kg -> formatDecimal(kg) + " kg" },
                            measure.heightCm?.let { cm -> formatDecimal(cm) + " cm" },
                            measure.zHeightAge?.let { z -> "talla/edad ${formatDecimal(z)} DE" },
                            measure.zWeightAge?.let { z -> "peso/edad ${formatDecimal(z)} DE" },
                        ).joinToString(" · "),
                    )
                    // A measurement to take again says so instead of its category.
                    Text(
                        if (measure.toMeasureAgain) "Medir de nuevo" else measure.categoryLabel?.takeUnless { label -> label.isBlank() } ?: "Sin categoría",
                        color = if (measure.toMeasureAgain) AppColors.primary else AppColors.muted,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
    val pregnancy = personRecord.pregnancy
    if (pregnancy != null) {
        SectionHeader("Embarazo") {
            // The status label always shows. Weeks, the due date and the delivery each show only
            // when present.
            Text(pregnancy.statusLabel)
            pregnancy.weeks?.let { Text("$it semanas hoy") }
            pregnancy.estimatedDueDate?.let { Text("Fecha probable de parto: ${formatIsoDate(it)}") }
            // The delivery type label follows the date after a space.
            pregnancy.deliveredOn?.let { Text("Parto: ${formatIsoDate(it)} ${pregnancy.deliveryTypeLabel}") }
            // The count is taken from the list itself, so it always matches the bullets below,
            // including zero.
            Text("Controles prenatales: ${pregnancy.checkups.size}", Modifier.testTag("checkups"))
            pregnancy.checkups.forEach {
                val checkup = it as Checkup
                // Only true reads "con control médico". Both false and null read "sin control
                // médico".
                Text("• ${formatIsoDate(checkup.checkedOn)}: " + if (checkup.hadMedicalCheckup == true) "con control médico" else "sin control médico")
            }
        }
    }
    if (personRecord.events.isNotEmpty()) {
        SectionHeader("Línea de tiempo") {
            personRecord.events.forEach {
                val event = it as RecordEvent
                // A null or blank detail gives just the date and the title, without a colon.
                Text("${formatIsoDate(event.on)} · ${event.title}" + if (event.detail.isNullOrBlank()) "" else ": ${event.detail}")
            }
        }
    }
}

/**
 * Draws one notice as a card with its title, text and time. The card opens the notice's link when
 * it has one.
 */
@Composable
fun NoticeCard(notice: Notice) {
    val context = LocalContext.current
    // Only a notice with a link opens something.
    val open = notice.link?.let { link ->
        Modifier.clickable(onClickLabel = "Abrir el enlace") { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
    } ?: Modifier
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).then(open)) {
        Column(Modifier.padding(12.dp)) {
            Text(notice.title, style = MaterialTheme.typography.titleSmall)
            Text(notice.text, style = MaterialTheme.typography.bodyMedium)
            // The time is shown as the text stored with the notice, without any formatting.
            Text(notice.at, color = AppColors.muted, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** Banner visible solo cuando la sesión está en el entorno de pruebas. */
@Composable
fun TopBanner() {
    val session by currentLordalixApp().session.current.collectAsState()
    // Any environment other than TESTS draws nothing. The check runs on each session change, so
    // the banner follows the linked server.
    if (Environment.from(session?.server) != Environment.TESTS) return
    Card(
        Modifier.fillMaxWidth().testTag("testsBanner"),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer),
    ) {
        Column(Modifier.padding(12.dp)) {
            Text("Entorno de pruebas", style = MaterialTheme.typography.titleSmall)
            Text("Para practicar: lo que se envíe aquí no cuenta.", style = MaterialTheme.typography.bodySmall)
        }
    }
}


/** Botón de acceso con icono y texto. */
@Composable
fun ActionTile(label: String, icon: ImageVector, modifier: Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    // The minimum width keeps the tiles usable when labels are short. The icon has a null
    // description because the label below already names the action.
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

/** Personas que hay que volver a medir, por comunidad. */
@Composable
fun RemeasureScreen(onBack: () -> Unit, onPerson: (String, String) -> Unit) {
    // The flow of records to confirm is decoded on every recomposition into ToConfirm rows.
    val toConfirm by currentLordalixApp().database.recordStore().observeToConfirm().collectAsState(emptyList())
    val people = toConfirm.map { entity -> ApiClient.json.decodeFromString(ToConfirm.Companion.serializer(), entity.json) }
    // measuredOn is ISO date text (formatIsoDate parses it), so a plain string sort is
    // chronological, oldest first. Ties are broken by name, and compareBy puts null names first.
    val ordered = people.sortedWith(compareBy({ it.measuredOn }, { it.personName }))
    ActionCard(title = "Medir de nuevo", onBack = onBack) { padding ->
        if (ordered.isEmpty()) {
            StatusMessage("No hay mediciones por tomar de nuevo.", Modifier.padding(padding))
            return@ActionCard
        }
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(12.dp)) {
            // Communities keep the order in which they first appear.
            ordered.groupBy { it.communityName.orEmpty() }.forEach { (community, rows) ->
                Text(
                    community.ifBlank { "Sin comunidad" },
                    Modifier.padding(top = 8.dp).semantics { heading() },
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleSmall,
                )
                rows.forEach { item ->
                    // Only a row that names its unit and person opens the record.
                    val open = if (item.unit != null && item.person != null) Modifier.clickable { onPerson(item.unit, item.person) } else Modifier
                    // Only the row's id makes the test tag, so each card can be found even when
                    // names repeat.
                    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).then(open).testTag("remeasure-" + item.id)) {
                        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                            Text(item.personName.orEmpty(), style = MaterialTheme.typography.titleMedium)
                            item.unitName?.let { Text(it) }
                            // Weight and height are each left out when missing.
                            val figures = listOfNotNull(
                                item.weightKg?.let { "peso ${formatDecimal(it)} kg" },
                                item.heightCm?.let { "talla ${formatDecimal(it)} cm" },
                            )
                            // When both weight and height are missing, the line ends after the
                            // date, with nothing after the colon.
                            Text("Medición del ${formatIsoDate(item.measuredOn)}: " + figures.joinToString(", "))
                            item.reasons.forEach {
                                // Each reason is cast and shown as its own bullet in the alert
                                // colour.
                                Text("• ${(it as Reason).text}", color = AppColors.alert, style = MaterialTheme.typography.bodySmall)
                            }
                        }
                    }
                }
            }
        }
    }
}

/** Tarjeta de una unidad; al abrirla muestra sus personas. */
@Composable
fun UnitCard(
    unit: UnitEntity, persons: List<Pair<Person, String>>, newPerson: String?, onNewPerson: () -> Unit, done: Boolean?,
    expanded: Boolean, selectable: Boolean, local: Boolean, onToggle: () -> Unit, onPerson: (Person) -> Unit,
) {
    // The whole card toggles open and closed. The click label says what a tap will do in the
    // current state.
    val modifier = Modifier.fillMaxWidth()
        .padding(horizontal = 12.dp, vertical = 3.dp)
        .clickable(onClickLabel = if (expanded) "Cerrar" else "Ver las personas", onClick = onToggle)
    // The state description lets screen readers say whether the card is open or closed, which the
    // visual layout only shows by its contents.
    Card(modifier.semantics { stateDescription = if (expanded) "Abierta" else "Cerrada" }.testTag("unit-" + unit.id)) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(unit.name, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                // No badge when there is no open round (null).
                if (done == true) {
                    Text("Visitado", color = AppColors.success, style = MaterialTheme.typography.labelMedium)
                } else if (done == false) {
                    Text("Falta", color = AppColors.warning, style = MaterialTheme.typography.labelMedium)
                }
            }
            UnitCodec.head(unit)?.let { head ->
                Text((if (unit.kind == "group") "Responsable" else "Jefe(a) de familia") + ": " + fullName(head), color = AppColors.muted)
            }
            if (local) {
                Text(
                    "Registrado en este teléfono: aún no está en SMI", Modifier.testTag("local-" + unit.id),
                    color = AppColors.warning, style = MaterialTheme.typography.labelMedium,
                )
            }
            if (expanded) {
                // With a form to fill, nobody left after the calendar's filter is told apart from
                // a unit with no persons at all.
                if (persons.isEmpty()) {
                    Text(if (newPerson != null) "Nadie registrado a quien corresponda este formulario." else "Sin personas registradas.")
                }
                persons.forEach { (person, role) ->
                    ListItem(
                        headlineContent = { Text(fullName(person)) },
                        supportingContent = { Text(role) },
                        modifier = Modifier.clickable(onClickLabel = if (selectable) "Elegir" else "Abrir la ficha") { onPerson(person) }
                            .testTag("person-" + person.id),
                    )
                }
                // The new-person row is there only while a form is being filled.
                if (newPerson != null) {
                    // Tapping the new-person row runs onNewPerson, which here creates a capture
                    // with no person.
                    ListItem(headlineContent = { Text(newPerson) }, modifier = Modifier.clickable(onClick = onNewPerson).testTag("new-person"))
                }
            }
        }
    }
}

/** Las personas de la unidad que el calendario admite, con su papel: el jefe(a) primero, luego los demás. */
fun unitPersons(unit: UnitEntity, calendar: String, today: LocalDate): List<Pair<Person, String>> {
    // The head is read once and used both as the list's first entry and to drop a duplicate from
    // the members.
    val head = UnitCodec.head(unit)
    // A member who is also the head is listed once, as the head.
    val all = listOfNotNull(head?.let { it to "head" }) +
        UnitCodec.members(unit).filter { it.person.id != head?.id }.map { it.person to it.role }
    // The filter runs on the raw role codes. The labels from roleLabels are applied only
    // afterwards, so the "child" checks below see the code and not "niño o niña".
    return all.filter { (person, role) ->
        // Whole years up to today: 4 years and 11 months is 4.
        val age = person.birthDate?.let { Period.between(LocalDate.parse(it), today).years }
        // Examples: on a "childhood" calendar, a member with no birth date and the role "adult" is
        // left out, while one with the role "child" is kept. On "pregnancy", a 9-year-old girl is
        // left out, while a woman with no birth date is kept. The "general" calendar, or any
        // other, keeps everyone.
        when (calendar) {
            // Under 5; without a birth date, the role decides.
            "childhood" -> if (age == null) role == "child" else age < 5
            // Women who are not listed as a child, 10 or older when the age is known.
            "pregnancy" -> person.sex.uppercase(Locale.ROOT) == "F" && role != "child" && (age == null || age >= 10)
            else -> true
        }
    }.map { (person, role) -> person to (roleLabels[role] ?: role) }
}

/** Nombre visible del papel de una persona en su unidad; otro papel se muestra tal cual. */
val roleLabels = mapOf(
    "student" to "estudiante", "pregnant" to "embarazada", "adult" to "adulto", "child" to "niño o niña", "head" to "jefe(a) de familia",
)

/** Unidades de un formulario: las sincronizadas y las creadas en el teléfono, con búsqueda y filtro de pendientes. */
@Composable
fun PersonListScreen(formId: String?, onBack: () -> Unit, onCapture: (String) -> Unit, onPerson: (String, String) -> Unit) {
    val container = currentLordalixApp()
    val db = container.database
    // The screen merges six database flows. Each starts empty or null, so the list can draw once
    // before the data arrives.
    val units by db.unitDao().observeAll().collectAsState(emptyList())
    val captures by db.captureDao().observeAll().collectAsState(emptyList())
    val unitForms by db.valueStore().section("unit_forms").collectAsState(null)
    val unitsGone by db.valueStore().section("units_gone").collectAsState(null)
    val communities by container.workContext.communities.collectAsState(CommunityState(emptyList(), null))
    val cyclesJson by db.valueStore().section("cycles").collectAsState(null)
    // The form is loaded once per formId. A null formId leaves it null, which means browsing units
    // without filling a form.
    val form = produceState<FormEntity?>(null, formId) { value = formId?.let { container.database.formDao().get(it) } }
    // The search text, the pending filter and the open card are saved, so they survive rotation
    // and a recreated activity.
    val query = rememberSaveable { mutableStateOf("") }
    val onlyPending = rememberSaveable { mutableStateOf(false) }
    val expanded = rememberSaveable { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    // The cycles are decoded on every recomposition. They are only needed for the done check
    // below.
    val cycles = cyclesJson?.let { ApiClient.json.decodeFromString(CycleCodec.listSerializer, it) } ?: emptyList()
    // With no form, the calendar is "general". Done is then judged against general rounds, and
    // unitPersons keeps everyone.
    val calendar = form.value?.calendar ?: "general"
    // The merge and sort are recomputed only when these inputs change. Cycles and the form are not
    // keys, because done is worked out below on every recomposition.
    // Every unit, and the ids of those created on this phone.
    val (allUnits, localIds) = remember(units, captures, unitForms, unitsGone, communities) {
        // unit_forms maps a form id to the definition of a unit-creating form. That definition
        // gives the answer keys for the unit's name and community and a default kind.
        val unitFormDefs = unitForms?.let { ApiClient.json.decodeFromString(Units.formsSerializer, it) } ?: emptyMap()
        // Ids listed in units_gone count as known as well, so a capture that points at one of them
        // is not turned back into a phone-made unit.
        val gone = unitsGone?.let { ApiClient.json.decodeFromString(UnitCodec.goneSerializer, it) } ?: emptyList()
        val communityNames = communities.choices.associate { it.id to it.name }
        val known = units.map { it.id }.toSet() + gone
        // Unidades creadas en el teléfono que el servidor aún no conoce.
        val created = captures
            .filter { capture -> capture.formId in unitFormDefs && (capture.unitId?.let { it !in known } ?: true) }
            .sortedBy { it.createdAt }
            .mapNotNull { capture ->
                val def = unitFormDefs.getValue(capture.formId)
                val answers = Units.answers(capture)
                // A capture with no answer for the name key is dropped, so an unfinished unit form
                // shows no card.
                val name = answers[def.name] ?: return@mapNotNull null
                val communityId = def.community?.let { answers[it] }
                val head = Person(
                    capture.captureId,
                    answers["nombre_participante"] ?: name,
                    answers["sexo"]?.lowercase()?.let { Units.sexLabels[it] } ?: "",
                    answers["fecha_nacimiento"],
                )
                // An unknown community id is shown as the raw id. A capture with no community
                // answer gets an empty name and falls under "Sin comunidad".
                val communityName = communityId?.let { communityNames[it] ?: it } ?: ""
                UnitEntity(
                    capture.captureId, name, answers["tipo_familia"] ?: def.kind, "", communityId, communityName, "",
                    ApiClient.json.encodeToString(Person.Companion.serializer(), head), "[]", "",
                )
            }
        (units + created).sortedWith(compareBy({ it.communityName }, { it.name })) to created.map { it.id }.toSet()
    }
    val matching = allUnits.filter { unit ->
        if (query.value.isBlank()) {
            true
        } else {
            // The search text is trimmed and lowercased, and it matches anywhere in the unit's
            // name or in any head's or member's full name, so "sur" finds a unit called "Barrio
            // Sur".
            val needle = query.value.trim().lowercase()
            unit.name.lowercase().contains(needle) ||
                (listOfNotNull(UnitCodec.head(unit)) + UnitCodec.members(unit).map { it.person })
                    .any { fullName(it).lowercase().contains(needle) }
        }
    }
    val today = LocalDate.now()
    // Medida: true/false si hay una ronda abierta hoy para el calendario; null si no la hay.
    val withDone = matching.map { unit ->
        val round = (cycles.firstOrNull { it.id == unit.cycle }?.rounds as List<MonitoringRound>?)?.firstOrNull {
            it.calendar == calendar && LocalDate.parse(it.startDate) <= today && today <= LocalDate.parse(it.endDate)
        }
        val done = if (round != null) {
            // A unit counts as measured if it has a capture for this calendar that is not a draft
            // and created within the round's inclusive dates. The creation day is
            // taken in the capture's own stored offset, not the device time zone.
            captures.any { capture ->
                capture.unitId == unit.id && capture.calendar == calendar && capture.status != "draft" &&
                    OffsetDateTime.parse(capture.capturedAt).toLocalDate().let { day ->
                        LocalDate.parse(round.startDate) <= day && day <= LocalDate.parse(round.endDate)
                    }
            }
        } else {
            null
        }
        unit to done
    }
    // With "Solo pendientes" on, only units marked false are kept. Units with no open round (null)
    // are hidden as well, not only the visited ones.
    val shown = withDone.filter { !onlyPending.value || it.second == false }
    val title = form.value?.title ?: "Familias y grupos"
    ActionCard(title = title, onBack = onBack) { padding ->
        Column(Modifier.padding(padding)) {
            OutlinedTextField(
                value = query.value,
                onValueChange = { query.value = it },
                modifier = Modifier.fillMaxWidth().padding(12.dp).testTag("search"),
                label = { Text("Buscar") },
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                singleLine = true,
            )
            Row(Modifier.padding(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                FilterChip(
                    selected = onlyPending.value,
                    onClick = { onlyPending.value = !onlyPending.value },
                    label = { Text("Solo pendientes") },
                    modifier = Modifier.testTag("missing"),
                )
                // The count compares what is shown with all units before search and filter, so a
                // search that matches 4 of 50 reads "4 de 50".
                Text("${shown.size} de ${allUnits.size}", color = AppColors.secondaryText)
            }
            // Only a phone with no units at all says so; a filter that hides every unit leaves
            // the count at "0 de N".
            if (allUnits.isEmpty()) {
                StatusMessage("No hay familias ni grupos en el teléfono. Sincronice con señal.")
            }
            LazyColumn {
                // The list is sorted by community, so each community's units follow its heading.
                shown.groupBy { it.first.communityName.orEmpty() }.forEach { (community, group) ->
                    item(key = "community:$community") {
                        Text(
                            community.ifBlank { "Sin comunidad" },
                            Modifier.padding(16.dp, 12.dp, 16.dp, 4.dp).semantics { heading() },
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.titleSmall,
                        )
                    }
                    // Items are keyed by unit id so each card keeps its own state when the list is
                    // filtered or reordered.
                    items(group, key = { it.first.id }) { (unit, done) ->
                        val current = form.value
                        UnitCard(
                            unit = unit,
                            // Only an open card lists its persons.
                            persons = if (expanded.value == unit.id) unitPersons(unit, calendar, today) else emptyList(),
                            // Without a form there is nothing to fill for a new person.
                            newPerson = current?.let { if (it.calendar == "pregnancy") "Mujer nueva" else "Niña o niño nuevo" },
                            onNewPerson = { current?.let { scope.launch { onCapture(createCapture(container, it, unit, null)) } } },
                            done = done,
                            expanded = expanded.value == unit.id,
                            selectable = current != null,
                            local = unit.id in localIds,
                            onToggle = { expanded.value = if (expanded.value == unit.id) null else unit.id },
                            // With a form, the person is the one measured; without, the person's
                            // record opens.
                            onPerson = { person ->
                                if (current != null) {
                                    scope.launch { onCapture(createCapture(container, current, unit, person)) }
                                } else {
                                    onPerson(unit.id, person.id)
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}

/** Aviso de versión: obligatoria o disponible; en otro caso no se muestra nada. */
@Composable
fun UpdateBanner(version: SyncStatus?) {
    val context = LocalContext.current
    // Both banners open the release's URL the same way, with an ACTION_VIEW intent chosen by the
    // system.
    val open = { release: AppRelease -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(release.url))) }
    // A blocking version takes precedence and shows the error-coloured card. Any other status,
    // including null, shows nothing.
    if (version is VersionBlocked) {
        Card(
            Modifier.fillMaxWidth().testTag("updateRequired"),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer),
        ) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text("Debe actualizar la app", style = MaterialTheme.typography.titleSmall)
                Text("Esta versión ya no puede capturar ni enviar. Lo que ya capturó se queda en el teléfono y se enviará después de actualizar.")
                // With no release known there is nothing to install.
                version.release?.let { release ->
                    Button(onClick = { open(release) }) { Text("Actualizar a ${release.versionName}") }
                }
            }
        }
    } else if (version is UpdateAvailable) {
        Card(
            Modifier.fillMaxWidth().testTag("updateAvailable"),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer),
        ) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // The available-version card shows the release notes only when they are present
                // and not blank.
                Text("Hay una versión nueva: ${version.latest.versionName}", style = MaterialTheme.typography.titleSmall)
                if (!version.latest.notes.isNullOrBlank()) {
                    Text(version.latest.notes)
                }
                TextButton(onClick = { open(version.latest) }) { Text("Actualizar") }
            }
        }
    }
}

/** Comunidad de trabajo elegida, con opción de cambiarla; oculta si no hay comunidades. */
@Composable
fun PendingWorkSection(work: WorkContext) {
    val communities = work.communities.collectAsState(CommunityState(emptyList(), null))
    // With no communities the section returns before drawing anything, so the home screen does not
    // reserve space for it.
    if (communities.value.choices.isEmpty()) return
    val picking = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text("Comunidad de trabajo", style = MaterialTheme.typography.labelMedium)
                Text(communities.value.current?.name ?: "Sin elegir", Modifier.testTag("workCommunity"), style = MaterialTheme.typography.titleSmall)
            }
            // With a single community there is nothing to change.
            if (communities.value.choices.size > 1) {
                TextButton(onClick = { picking.value = true }, modifier = Modifier.testTag("changeCommunity")) {
                    // The button reads "Elegir" while no community is chosen, and "Cambiar" after
                    // one is.
                    Text(if (communities.value.current == null) "Elegir" else "Cambiar")
                }
            }
        }
    }
    if (picking.value) {
        ScreensMeasurePicker(
            communities = communities.value.choices,
            selected = communities.value.current,
            onChoose = { community ->
                scope.launch {
                    // The dialog closes only after select returns, so it stays open while the
                    // choice is being saved.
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
    // Any calendar other than "childhood" or "pregnancy", unknown ones included, is labelled
    // "General".
    if (calendar == "childhood") {
        return "Niñez"
    }
    if (calendar == "pregnancy") {
        return "Embarazo"
    }
    return "General"
}

/** Fecha ISO (`2025-11-18`) en formato día/mes/año (`18/11/2025`). */
fun formatIsoDate(iso: String): String {
    // LocalDate.parse accepts only ISO dates and throws on any other text. The day and month are
    // padded to two digits, and the year is printed as it is.
    val date = LocalDate.parse(iso)
    return String.format("%02d/%02d/%d", date.dayOfMonth, date.monthValue, date.year)
}

/** Momento en milisegundos como día/mes/año hora:minuto, en la zona del teléfono. */
fun formatTimestamp(millis: Long): String =
    Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).format(dateTimeFmt)

/** Nombre completo: las partes no vacías unidas por un espacio. */
fun fullName(person: Person): String {
    // Blank parts are dropped, so a missing last name leaves no trailing space, and a person with
    // both parts blank gets an empty string.
    return listOf(person.firstName, person.lastName).filter { it.isNotBlank() }.joinToString(" ")
}

/** Número con hasta dos decimales, sin ceros sobrantes y con coma decimal. */
fun formatDecimal(value: Double): String {
    // BigDecimal(value) takes the double's exact binary value, which is then rounded half-up to
    // two decimals. 3.10 becomes 3.1 and then "3,1", and 1200.0 becomes "1200", because
    // toPlainString avoids the 1.2E+3 form.
    val decimal = BigDecimal(value).setScale(2, RoundingMode.HALF_UP)
    // Zero is rebuilt with scale 0, so any value that rounds to zero, such as -0.004, prints as
    // "0" and not "0.00" or a signed zero.
    val text = (if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros())
        .toPlainString()
    return text.replace('.', ',')
}

/** Cuánto hace que se sincronizó por última vez. */
fun timeAgo(moment: Instant): String {
    // Whole minutes since the moment. A moment in the future gives a negative count and reads
    // "hace un momento".
    val minutes = Duration.between(moment, Instant.now()).toMinutes()
    if (minutes < 1L) {
        return "hace un momento"
    }
    if (minutes < 60L) {
        return "hace $minutes min"
    }
    // Under a day the text is in whole hours (150 minutes gives "hace 2 h"). From 1440 minutes on
    // it is whole days (3000 minutes gives "hace 2 días").
    if (minutes < 1440L) {
        return "hace ${minutes / 60} h"
    }
    return "hace ${minutes / 1440} días"
}

/** Crea una captura del formulario y la precarga con los datos de la unidad, la persona y la comunidad. */
suspend fun createCapture(container: AppContainer, form: FormEntity, unit: UnitEntity?, person: Person?): String {
    // A capture cannot be created without a linked session, because the draft records the user's
    // id. This throws when the phone is not linked.
    val session = container.session.current.value ?: throw IllegalStateException("Not linked")
    val prefill: Map<String, Answer> = if (unit == null) {
        emptyMap()
    } else {
        // Every capture made for a unit carries the unit's id as a text answer under "unit_id",
        // which is also how the unit list later finds captures for that unit.
        val answers = mutableMapOf<String, Answer>("unit_id" to TextAnswer(unit.id))
        // For a group, both participant and group take the unit's name. Otherwise the participant
        // is the head's full name, and it is left out when the unit has no head.
        if (unit.kind == "group") {
            answers["participante"] = TextAnswer(unit.name)
            answers["grupo"] = TextAnswer(unit.name)
        } else {
            UnitCodec.head(unit)?.let { answers["participante"] = TextAnswer(fullName(it)) }
        }
        if (person != null) {
            val sex = person.sex
            val name = fullName(person)
            // The person's name goes under two keys, so that forms using either question name get
            // it prefilled.
            answers["nombre"] = TextAnswer(name)
            answers["nombre_mujer"] = TextAnswer(name)
            // The birth date is parsed into a day answer and left out when it is missing. The sex
            // is set only when it is not blank.
            person.birthDate?.let { answers["fecha_nacimiento"] = DayAnswer(LocalDate.parse(it)) }
            if (!sex.isNullOrBlank()) {
                answers["sexo"] = OneAnswer(sex)
            }
        }
        answers
    }
    // Community answers are added last, so "comunidad" from the work context overrides any prefill
    // under that key.
    val answers = prefill + communityAnswers(container)
    // The draft is created first, so that its captureId exists before the instance is built and
    // stored.
    val draft = container.captureStore.createDraft(form, unit, session.user.id)
    // The answers go into the draft's instance, which the capture screen opens.
    val instanceXml = withContext(Dispatchers.IO) {
        // Opening the form file and building the instance is file work, so it runs on the IO
        // dispatcher instead of the caller's thread.
        FormEntryHelper.open(FormStore.formFileIn(form.folder), File(form.folder, "media")).prefill(answers)
    }
    // Storing the prefilled instance in the draft is what lets the capture screen open with the
    // answers already filled. The empty list is passed along with the instance.
    container.captureStore.updateDraft(draft.captureId, instanceXml, emptyList())
    // The returned id is what callers pass to onCapture, which navigates to "capture/{id}".
    return draft.captureId
}
