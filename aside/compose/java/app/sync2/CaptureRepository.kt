package app.sync2

import app.api.ApiClient
import app.api.Problem
import app.store.CaptureDao
import app.store.CaptureEntity
import app.store.FormEntity
import app.store.SyncStatuses
import app.store.UnitEntity
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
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
        // A single reading keeps clientSubmitTime, createdAtMillis and updatedAtMillis in step;
        // clientSubmitTime drops the milliseconds, so 12:00:05.900 becomes 12:00:05.
        val now = clock()
        val draft = CaptureEntity(
            captureId = UUID.randomUUID().toString(),
            instanceId = "uuid:${UUID.randomUUID()}",
            formKey = form.id,
            formVersion = form.version,
            formName = form.title,
            groupKey = form.group,
            calendar = form.calendar,
            userId = userId,
            departmentId = unit?.id,
            departmentName = unit?.title,
            status = "draft",
            title = null,
            formDataJson = "[]",
            instanceXml = null,
            // The instant is truncated to whole seconds before it is formatted.
            clientSubmitTime = OffsetDateTime.ofInstant(now.truncatedTo(ChronoUnit.SECONDS), zone()).format(timestampFormatter),
            createdAtMillis = now.toEpochMilli(),
            updatedAtMillis = now.toEpochMilli(),
            fixedAtMillis = null,
            lastAttemptAtMillis = null,
            attemptCount = 0,
            lastProblem = null,
            submittedInstanceId = null,
            deprecatedInstanceId = null,
            baseVersionId = null,
            submittedAtMillis = null,
            serverMessage = null,
            problemsJson = "[]",
            mediaJson = "[]",
            correctedBy = null,
        )
        captures.insert(draft)
        return draft
    }

    /**
     * This counts captures of any status, so it is true even where getCapture would throw.
     */
    suspend fun hasCapture(captureId: String): Boolean = captures.countById(captureId) > 0

    /** Saves (or re-saves) the title and the answer items of an editable capture. */
    suspend fun updateDraft(captureId: String, title: String, items: Collection<String>): CaptureEntity {
        val current = getCapture(captureId)
        // Clearing instanceXml and fixedAtMillis means an edited queued capture has to be queued
        // again.
        val updated = current.copy(
            title = title,
            formDataJson = ApiClient.json.encodeToString(itemsSerializer, items.toList()),
            status = "draft", // editing a fixed capture reopens it
            instanceXml = null,
            updatedAtMillis = clock().toEpochMilli(),
            fixedAtMillis = null,
        )
        captures.insert(updated)
        return updated
    }

    /** Marks a capture fixed and queues it for sending. */
    suspend fun queueCapture(captureId: String, title: String, items: Collection<String>, instanceXml: f9.x_2): CaptureEntity {
        val current = getCapture(captureId)
        // A single reading makes fixedAtMillis and updatedAtMillis equal.
        val now = clock().toEpochMilli()
        val queued = current.copy(
            title = title,
            status = "queued",
            formDataJson = ApiClient.json.encodeToString(itemsSerializer, items.toList()),
            instanceXml = instanceXml.toString(),
            fixedAtMillis = now,
            updatedAtMillis = now,
            lastProblem = null,
        )
        captures.insert(queued)
        return queued
    }

    /** Loads a capture that may still be edited; throws when it is missing or read-only. */
    suspend fun getCapture(captureId: String): CaptureEntity {
        val capture = captures.findById(captureId) ?: throw IllegalArgumentException("No capture $captureId")
        // updateDraft, queueCapture and markDraft all load through here, so each one throws
        // IllegalStateException for a capture whose status is not in unsentStatuses.
        check(capture.status in SyncStatuses.unsentStatuses) { "A ${capture.status} capture is read-only" }
        return capture
    }

    /** Reopens a fixed capture as a draft. */
    suspend fun markDraft(captureId: String): CaptureEntity {
        val capture = getCapture(captureId)
        // An existing draft is returned as is, without a write or a new updatedAtMillis.
        if (capture.status == "draft") return capture
        val draft = capture.copy(
            status = "draft",
            instanceXml = null,
            updatedAtMillis = clock().toEpochMilli(),
            fixedAtMillis = null,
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
        val original = captures.findById(captureId) ?: throw IllegalArgumentException("No capture $captureId")
        check(original.status == "rejected") { "Only a rejected capture is corrected" }
        // An already corrected capture returns its linked correction instead of creating a second
        // one; the !! throws if that linked capture no longer exists.
        original.correctedBy?.let { return captures.findById(it)!! }
        val now = clock().toEpochMilli()
        // The copy keeps the original's form, user, department, title and answers but resets every
        // sending field, so the correction starts as an unsent draft with no attempts.
        val correction = original.copy(
            captureId = UUID.randomUUID().toString(),
            instanceId = "uuid:${UUID.randomUUID()}",
            status = "draft",
            instanceXml = null,
            createdAtMillis = now,
            updatedAtMillis = now,
            fixedAtMillis = null,
            lastAttemptAtMillis = null,
            attemptCount = 0,
            lastProblem = null,
            submittedInstanceId = null,
            deprecatedInstanceId = null,
            baseVersionId = null,
            submittedAtMillis = null,
            serverMessage = null,
            problemsJson = "[]",
            mediaJson = "[]",
            correctedBy = null,
        )
        // The correction is stored before the original is linked to it, so correctedBy never names
        // a capture that was not written.
        captures.insert(correction)
        captures.insert(original.copy(updatedAtMillis = now, correctedBy = correction.captureId))
        return correction
    }

    companion object {
        /**
         * XXX prints "Z" for a zero offset and a form like "+05:30" otherwise.
         */
        val timestampFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
        val itemsSerializer = ListSerializer(String.serializer())
        val problemsSerializer = ListSerializer(Problem.serializer())
    }
}
