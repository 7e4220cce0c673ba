package app.sync2

import app.api.ApiClient
import app.api.Problem
import app.form.FormEntryHelper
import app.store.CaptureDao
import app.store.CaptureEntity
import app.store.FormEntity
import app.store.SyncStatuses
import app.store.UnitEntity
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonObject
import java.io.File
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID

class CaptureRepository(
    private val captures: CaptureDao,
) {
    private val clock: () -> Instant = { Instant.now() }
    private val zone: () -> ZoneId = { ZoneId.systemDefault() }

    /** Opens a fresh draft of [form] for [userId]. */
    suspend fun createDraft(form: FormEntity, unit: UnitEntity?, userId: String): CaptureEntity {
        // A single reading keeps capturedAt, createdAt and updatedAt in step; capturedAt drops the
        // milliseconds, so 12:00:05.900 becomes 12:00:05.
        val now = clock()
        val draft = CaptureEntity(
            UUID.randomUUID().toString(), "uuid:${UUID.randomUUID()}", form.formId, form.version, form.title, form.folder,
            form.calendar, userId, unit?.id, unit?.name, "draft", null, "[]", null,
            // The instant is truncated to whole seconds before it is formatted.
            OffsetDateTime.ofInstant(now.truncatedTo(ChronoUnit.SECONDS), zone()).format(timestampFormatter),
            now.toEpochMilli(), now.toEpochMilli(), null, null, 0, null, null, null, null, null, null, "[]", "[]", null,
        )
        captures.insert(draft)
        return draft
    }

    /**
     * This counts captures of any status, so it is true even where getCapture would throw.
     */
    suspend fun hasCapture(captureId: String): Boolean = captures.countById(captureId) > 0

    /** Saves (or re-saves) the instance XML and the "Sin dato" paths of an editable capture. */
    suspend fun updateDraft(captureId: String, instanceXml: String, noData: Collection<String>): CaptureEntity {
        val current = getCapture(captureId)
        // Clearing data and queuedAt means an edited queued capture has to be queued again.
        val updated = current.copy(
            instanceXml = instanceXml,
            noData = ApiClient.json.encodeToString(itemsSerializer, noData.toList()),
            status = "draft", // editing a queued capture reopens it
            data = null,
            updatedAt = clock().toEpochMilli(),
            queuedAt = null,
        )
        captures.insert(updated)
        return updated
    }

    /** Queues a capture for sending: its instance XML, its "Sin dato" paths and the [data] sent. */
    suspend fun queueCapture(captureId: String, instanceXml: String, noData: Collection<String>, data: JsonObject): CaptureEntity {
        val current = getCapture(captureId)
        // A single reading makes queuedAt and updatedAt equal.
        val now = clock().toEpochMilli()
        val queued = current.copy(
            instanceXml = instanceXml,
            status = "queued",
            noData = ApiClient.json.encodeToString(itemsSerializer, noData.toList()),
            data = data.toString(),
            queuedAt = now,
            updatedAt = now,
            lastError = null,
        )
        captures.insert(queued)
        return queued
    }

    /** Loads a capture that may still be edited; throws when it is missing or read-only. */
    suspend fun getCapture(captureId: String): CaptureEntity {
        val capture = captures.findByKey(captureId) ?: throw IllegalArgumentException("No capture $captureId")
        // updateDraft, queueCapture and markDraft all load through here, so each one throws
        // IllegalStateException for a capture whose status is not in unsentStatuses.
        check(capture.status in SyncStatuses.unsentStatuses) { "A ${capture.status} capture is read-only" }
        return capture
    }

    /** Reopens a fixed capture as a draft. */
    suspend fun markDraft(captureId: String): CaptureEntity {
        val capture = getCapture(captureId)
        // An existing draft is returned as is, without a write or a new updatedAt.
        if (capture.status == "draft") return capture
        val draft = capture.copy(
            status = "draft",
            data = null,
            updatedAt = clock().toEpochMilli(),
            queuedAt = null,
        )
        captures.insert(draft)
        return draft
    }

    /**
     * Opens a correction draft for a rejected capture and links it from the original.
     * A capture that was already corrected returns its existing correction.
     */
    suspend fun correctCapture(captureId: String): CaptureEntity {
        // This looks the capture up directly, without the editable-status check in getCapture.
        val original = captures.findByKey(captureId) ?: throw IllegalArgumentException("No capture $captureId")
        check(original.status == "rejected") { "Only a rejected capture is corrected" }
        // An already corrected capture returns its linked correction instead of creating a second
        // one; the !! throws if that linked capture no longer exists.
        original.correctedBy?.let { return captures.findByKey(it)!! }
        val now = clock().toEpochMilli()
        // The copy keeps the original's form, user, unit, answers and "Sin dato" paths but resets
        // every sending field, so the correction starts as an unsent draft with no attempts.
        val correction = original.copy(
            captureId = UUID.randomUUID().toString(),
            instanceId = "uuid:${UUID.randomUUID()}",
            status = "draft",
            data = null,
            createdAt = now,
            updatedAt = now,
            queuedAt = null,
            sentAt = null,
            attempts = 0,
            lastError = null,
            result = null,
            serverId = null,
            serverStatus = null,
            statusLabel = null,
            reason = null,
            errors = "[]",
            warnings = "[]",
            correctedBy = null,
        )
        // The correction is stored before the original is linked to it, so correctedBy never names
        // a capture that was not written.
        captures.insert(correction)
        captures.insert(original.copy(updatedAt = now, correctedBy = correction.captureId))
        return correction
    }

    companion object {
        /**
         * XXX prints "Z" for a zero offset and a form like "+05:30" otherwise.
         */
        val timestampFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
        val itemsSerializer = ListSerializer(String.serializer())
        val problemsSerializer = ListSerializer(Problem.Companion.serializer())
    }
}

/** The capture with the given fields changed; the form, user, unit name and capturedAt stay. */
fun CaptureEntity.copy(
    captureId: String = this.captureId, instanceId: String = this.instanceId, status: String = this.status,
    instanceXml: String? = this.instanceXml, noData: String = this.noData, data: String? = this.data,
    createdAt: Long = this.createdAt, updatedAt: Long = this.updatedAt, queuedAt: Long? = this.queuedAt,
    sentAt: Long? = this.sentAt, attempts: Int = this.attempts, lastError: String? = this.lastError,
    result: String? = this.result, serverId: String? = this.serverId, serverStatus: String? = this.serverStatus,
    statusLabel: String? = this.statusLabel, reason: String? = this.reason, errors: String = this.errors,
    warnings: String = this.warnings, correctedBy: String? = this.correctedBy,
) = CaptureEntity.copy(
    this, captureId, instanceId, unitId, status, instanceXml, noData, data, createdAt, updatedAt, queuedAt, sentAt,
    attempts, lastError, result, serverId, serverStatus, statusLabel, reason, errors, warnings, correctedBy, 0,
)

/** The capture's form opened with its saved instance and its «Sin dato» paths. */
fun CaptureEntity.openForm(): FormEntryHelper =
    FormEntryHelper.open(FormStore.formFileIn(formFolder), File(formFolder, "media"), instanceXml).also {
        it.excludedNames.addAll(ApiClient.json.decodeFromString(CaptureRepository.itemsSerializer, noData))
    }
