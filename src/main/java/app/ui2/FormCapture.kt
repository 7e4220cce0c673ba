/*
 * Gives capture screens their shared Compose pieces and turns a capture's stored state into what
 * the user sees. statusSpec reads a CaptureEntity's local status, server status, result and label,
 * and picks an icon, colour, Spanish text and sort order; CaptureStatusRow draws that choice as a
 * tinted icon beside a label. ActionCard, SectionHeader and StatusMessage wrap Scaffold, a titled
 * column and a centred muted text. issueMessage and issueSummary turn issue codes into messages,
 * led by a field path when one is given.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.HourglassTop
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.ReportProblem
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.container.AppContainer
import app.store.CaptureEntity
import app.theme.AppColors
import org.lordalix.mobile_app.LordalixApp

/**
 * The default is null so that currentLordalixApp falls back to the application's container. That
 * fallback casts the application context to LordalixApp and throws if the application is of any
 * other class. Because this is a static local, changing the provided value recomposes the whole
 * subtree below the provider.
 */
val LordalixAppLocal = staticCompositionLocalOf<AppContainer?> { null }

/**
 * The caller's modifier comes first and fillMaxSize follows it, so the box takes all the space its
 * parent allows and centres the muted text inside 32dp of padding on every side.
 */
@Composable
internal fun StatusMessage(
    text: String,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize().padding(32.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text,
            color = AppColors.muted,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/**
 * Wraps Scaffold with a TopAppBar that holds the title, the optional back arrow and the caller's
 * actions. content receives Scaffold's PaddingValues and must apply them, or it is drawn under the
 * bars.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ActionCard(
    title: String,
    onBack: (() -> Unit)?,
    actions: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    // A screen with no way back (the link screen, home) has no arrow.
                    if (onBack != null) {
                        IconButton(onClick = onBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                },
                actions = { actions() },
            )
        },
        bottomBar = bottomBar,
        content = content,
    )
}

/**
 * The title and the content share one column, with 8dp above and below the whole section and 6dp
 * between the title and the content.
 */
@Composable
internal fun SectionHeader(
    title: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(vertical = 8.dp),
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium,
            modifier =
                Modifier.padding(bottom = 6.dp).semantics {
                    // Marks the title as a heading in the semantics tree, so accessibility
                    // services can move from section to section.
                    heading()
                },
        )
        content()
    }
}

@Composable
internal fun CaptureStatusRow(
    capture: CaptureEntity,
    modifier: Modifier = Modifier,
) {
    // Recomputed on every recomposition; statusSpec only compares strings and builds one small
    // object.
    val spec = statusSpec(capture)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = spec.icon,
            contentDescription = null,
            tint = spec.color,
            modifier = Modifier.size(18.dp),
        )
        Text(text = spec.text, style = MaterialTheme.typography.labelMedium, color = spec.color)
    }
}

/** How [capture]'s status shows; its order is its [app.sync2.CaptureStatus]. */
fun statusSpec(capture: CaptureEntity): StatusSpec {
    val serverStatus = capture.serverStatus
    val result = capture.result
    val processingMessage = capture.statusLabel
    val statusCode = capture.status

    // The local status wins; the server's verdict is only consulted once the capture has left the device.
    return when {
        // Lower order values go to captures that need action: 0 for errors and rejections, 1 for
        // drafts, 2 for sending or queued, 3 for a pending link or warnings, 4 for sent. For
        // example, status "queued" with serverStatus "processed" shows "En cola: se enviará con
        // señal" with order 2, because the local branches are tested first.
        statusCode == "draft" ->
            StatusSpec(
                Icons.Filled.Edit,
                AppColors.muted,
                "Borrador",
                1,
            )
        statusCode == "sending" ->
            StatusSpec(
                sendingIcon(),
                AppColors.accent,
                "Enviando",
                2,
            )
        statusCode == "failed" ->
            StatusSpec(
                Icons.Filled.ReportProblem,
                AppColors.danger,
                "Error de la app: repórtelo",
                0,
            )
        statusCode == "queued" ->
            StatusSpec(
                Icons.Filled.Schedule,
                AppColors.warning,
                "En cola: se enviará con señal",
                2,
            )
        // A local rejection shows the capture's statusLabel when it has one, and a generic request
        // to correct it otherwise.
        statusCode == "rejected" ->
            StatusSpec(
                rejectedIcon(),
                AppColors.danger,
                processingMessage ?: "Rechazado: corríjalo",
                0,
            )
        // Tested before the warning branch, so serverStatus "pending_link" with result "duplicate"
        // still shows the link icon and the pending text.
        serverStatus == "pending_link" ->
            StatusSpec(
                Icons.Filled.Link,
                AppColors.warning,
                processingMessage ?: "Pendiente de enlace",
                3,
            )
        // The result alone can select this branch, whatever the server status. serverStatus
        // "processed" with result "duplicate" comes here first and gives Warning, order 3, not the
        // CheckCircle of the processed branch.
        serverStatus in statusList("processed_with_warnings") ||
            result == "accepted_with_warnings" ||
            result == "duplicate" ->
            StatusSpec(
                Icons.Filled.Warning,
                AppColors.warning,
                processingMessage ?: "Enviado con avisos",
                3,
            )
        // Reached only when the local status is none of the five codes above. It shares
        // rejectedIcon and order 0 with the local rejection, so both kinds of rejection look
        // alike.
        serverStatus == "rejected" ->
            StatusSpec(
                rejectedIcon(),
                AppColors.danger,
                processingMessage ?: "Rechazado",
                0,
            )
        // Any other server status, null included, falls through to the hourglass with "Enviado".
        // It shares order 4 and the success colour with this branch and differs only in icon and
        // default text.
        serverStatus in statusList("processed") ->
            StatusSpec(
                Icons.Filled.CheckCircle,
                AppColors.success,
                processingMessage ?: "Procesado",
                4,
            )
        else ->
            StatusSpec(
                Icons.Filled.HourglassTop,
                AppColors.success,
                processingMessage ?: "Enviado",
                4,
            )
    }
}

/** How a capture's status shows: its icon, its colour, its text and its order in a list. */
data class StatusSpec(val icon: ImageVector, val color: Color, val text: String, val order: Int)

/**
 * Used by the "sending" branch of statusSpec.
 */
internal fun sendingIcon(): ImageVector = Icons.AutoMirrored.Filled.Send

/**
 * Shared by both rejected branches of statusSpec, so they cannot drift apart.
 */
internal fun rejectedIcon(): ImageVector = Icons.Filled.Cancel

/** The server statuses that read as [status]. */
internal fun statusList(status: String): List<String> = listOf(status)

// Falls back to the application's own container when none is provided.
@Composable
internal fun currentLordalixApp(): AppContainer = LordalixAppLocal.current ?: (
    LocalContext.current.applicationContext as LordalixApp
).container

/**
 * Several codes share one message. Any code not listed falls to the last branch, which quotes the
 * code itself, so an unexpected code still produces readable text.
 */
internal fun issueMessage(code: String): String =
    when (code) {
        "single_code", "multiple_as_list", "repeat", "text", "group" ->
            "La app envió mal una respuesta. Repórtelo a soporte."
        "unknown_option" -> "Aviso: una opción no está en la lista del servidor."
        "unknown_question" ->
            "El formulario del teléfono no coincide con el del servidor. Sincronice y llénelo otra vez."
        "date", "time", "datetime" -> "La fecha u hora no se entendió. Escríbala otra vez."
        "unit" -> "Aviso: falta el hogar o grupo, o ya no está activo en su ciclo."
        "form_version" ->
            "Esta versión del formulario ya no existe en el servidor. Sincronice y llénelo otra vez."
        "decimal" -> "Debe ser un número; los decimales con punto o coma."
        "integer" -> "Debe ser un número entero, sin decimales."
        else -> "Problema «$code»."
    }

// Joins the messages for the given codes, prefixed by the field path when there is one.
internal fun issueSummary(path: String, codes: List<String>): String {
    // Each code's message is joined with a single space, in the order given. With an empty list
    // the result is an empty string, and with a path also present it is the path followed by ": "
    // and nothing more.
    val messages = codes.joinToString(" ") { issueMessage(it) }
    // Trimming first means a path of only spaces counts as no path, and a real path loses stray
    // spaces before the colon.
    val field = path.trim()
    if (field.isBlank()) {
        return messages
    }
    // For example, path " q1 " with codes ["integer", "unit"] gives "q1: Debe ser un número
    // entero, sin decimales. Aviso: falta el hogar o grupo, o ya no está activo en su ciclo."
    return "$field: $messages"
}
