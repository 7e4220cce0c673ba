package app.sync2

import app.api.ApiClient
import app.api.ToConfirm
import app.core.VersionState
import app.store.ValueStore
import java.io.StringReader
import java.time.Instant
import kotlinx.serialization.builtins.ListSerializer
import org.kxml2.io.KXmlParser
import org.xmlpull.v1.XmlPullParser

class NoticesRepository(
    private val values: ValueStore,
    private val versionState: VersionState,
    private val listener: (List<Notice>) -> Unit
) {
    private val clock: () -> Instant = { Instant.now() }

    /**
     * Mezcla las noticias entrantes con las existentes: descarta las ya guardadas y los
     * duplicados por [Notice.id], las nuevas van primero y se conservan a lo mas [MAX].
     * Avisa a [listener] con las nuevas.
     */
    suspend fun mergeNotices(incoming: List<Notice>) {
        val current = loadNotices()
        val existingIds = current.map { it.id }.toSet()
        // Drop notices whose id is already stored, so re-sent feed items or the same version
        // notice never show up twice.
        val unseen = incoming.filter { it.id !in existingIds }
        val newNotices = mutableListOf<Notice>()
        // Duplicates inside the same batch keep only their first occurrence.
        val seen = HashSet<String>()
        for (notice in unseen) {
            if (seen.add(notice.id)) newNotices += notice
        }
        // Nothing new means no write and no listener call.
        if (newNotices.isEmpty()) return

        // New notices go before stored ones and the oldest are cut. With 3 new and 100 stored, 3
        // new plus the first 97 stored are kept.
        val merged = (newNotices + current).take(MAX)
        values.put(KEY, ApiClient.json.encodeToString(noticesSerializer, merged))
        // The listener gets only the new notices, after they have been saved.
        listener(newNotices)
    }

    /** The measurements newly waiting for confirmation, as notices. */
    suspend fun updatePendingMeasurements(pending: List<Notice>) = mergeNotices(pending)

    suspend fun loadNotices(): List<Notice> {
        // With nothing saved yet, the list is empty.
        val raw = values.get(KEY) ?: return emptyList()
        return ApiClient.json.decodeFromString(noticesSerializer, raw)
    }

    /** Marca todo lo guardado como leido. */
    suspend fun markNoticesRead() {
        val current = loadNotices()
        // Skip the write if there is nothing left to mark.
        if (current.isEmpty() || current.all { it.read }) return
        val updated = current.map { it.copy(read = true) }
        values.put(KEY, ApiClient.json.encodeToString(noticesSerializer, updated))
    }

    // Junta el feed del servidor, el aviso de version y los formularios nuevos o
    // actualizados, y los mezcla con las noticias guardadas.
    suspend fun fetchNotices(api: ApiClient, forms: RefreshResult?) {
        // One ISO-8601 timestamp is shared by every notice built in this call.
        val now = clock().toString()

        val etag = values.get(NOTICES_ETAG)
        val result = api.fetchSafe(etag)

        val arrivals = ArrayList<Notice>()
        result.body?.let { arrivals += parseFeed(it) }
        // The etag is saved even when no body came back, so the next request sends it again; a
        // server that sends none leaves nothing to save.
        result.etag?.let { values.put(NOTICES_ETAG, it) }

        // La version no viene en el feed: sale del estado de la version.
        when (val state = versionState.state.value) {
            is UpdateAvailable -> {
                // The id depends only on the version code, so one version gives a single notice.
                val release = state.latest
                arrivals += Notice(
                    "version:${release.versionCode}", "app_version",
                    "Nueva versión ${release.versionName}", release.notes, release.url, now
                )
            }
            is VersionBlocked -> {
                // If release is null the id becomes "version:null".
                val release = state.release
                arrivals += Notice(
                    "version:${release?.versionCode}", "app_version",
                    "Debe actualizar la app",
                    "Esta versión ya no puede enviar formularios. Lo capturado se queda en el teléfono.",
                    release?.url, now
                )
            }
            else -> Unit // sin aviso de version
        }

        // Formularios nuevos y actualizados.
        if (forms != null) {
            // The timestamp in the id makes each call that finds forms add a new notice.
            if (forms.newItems.isNotEmpty()) {
                arrivals += Notice(
                    "forms-new:$now", "forms", "Formularios nuevos",
                    forms.newItems.joinToString(), null, now
                )
            }
            if (forms.updatedItems.isNotEmpty()) {
                arrivals += Notice(
                    "forms-updated:$now", "forms", "Formularios actualizados",
                    forms.updatedItems.joinToString(), null, now
                )
            }
        }

        mergeNotices(arrivals)
    }

    // Item del feed: <title>, <description>, <link>, <pubDate> y <guid>. Sin guid
    // usamos titulo + fecha.
    private fun parseFeed(xml: String): List<Notice> {
        val parser = KXmlParser().apply { setInput(StringReader(xml)) }
        val items = mutableListOf<Notice>()
        var fields: MutableMap<String, String>? = null
        var current: String? = null
        var event = parser.next()
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> {
                    current = parser.name
                    // Text outside an item is ignored because fields stays null until this point.
                    if (current == "item") fields = mutableMapOf()
                }
                XmlPullParser.TEXT, XmlPullParser.CDSECT -> {
                    val item = fields
                    val name = current
                    if (item != null && name != null) {
                        // Text and CDATA can arrive in several events for one tag, so they are
                        // appended.
                        item[name] = (item[name] ?: "") + parser.text
                    }
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "item") {
                        fields?.let { items += buildNotice(it) }
                        fields = null
                    }
                    // Reset on every closing tag so whitespace between tags is not added to a
                    // field.
                    current = null
                }
            }
            event = parser.next()
        }
        return items
    }

    // Un guid `remeasure-<id>` marca una solicitud de re-medicion; el resto son avisos "smi".
    private fun buildNotice(fields: Map<String, String>): Notice {
        val title = (fields["title"] ?: "").trim()
        // The fallback uses the untrimmed title joined to pubDate. Trimming happens after joining.
        val guid = (fields["guid"] ?: title + fields["pubDate"]).trim()
        // "remeasure-42" gives id "remeasure:42" and kind "remeasure".
        val editId = guid.takeIf { it.startsWith("remeasure-") }?.removePrefix("remeasure-")
        return Notice(
            id = if (editId != null) "remeasure:$editId" else "rss:$guid",
            kind = if (editId != null) "remeasure" else "smi",
            title = title,
            text = (fields["description"] ?: "").trim(),
            link = fields["link"]?.trim(),
            at = (fields["pubDate"] ?: "").trim()
        )
    }

    companion object {
        // Tope de noticias guardadas.
        const val MAX = 100
        const val KEY = "notices"
        const val NOTICES_ETAG = "notices_etag"

        val noticesSerializer = ListSerializer(Notice.serializer())
    }
}

/** A measurement to confirm, as its notice. */
fun ToConfirm.toModel() = Notice(
    "to-confirm:$id", "to_confirm", "Medición por confirmar", listOfNotNull(personName, unitName).joinToString(" · "), null, updatedAt ?: measuredOn ?: ""
)
