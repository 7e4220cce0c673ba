package app.sync2

import app.api.ApiClient
import app.api.CreatedUnit
import app.api.FormInfo
import app.store.CaptureDao
import app.store.DatabaseCache
import app.store.FormEntity
import app.store.ValueStore
import java.io.File
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Form storage: syncs forms from the server and manages them on disk
 * (one folder per form id + content hash, each holding `form.xml` and a
 * `media/` directory with hash-checked media files), plus cleanup of stale folders.
 */
class FormStore(
    private val forms: DatabaseCache,
    private val captures: CaptureDao,
    /** Root directory under which all form folders live. */
    private val directory: File,
    private val values: ValueStore,
) {

    /**
     * Deletes on-disk form folders that are no longer referenced by a form or by any capture.
     * Called automatically at the end of every [syncForms] call.
     */
    suspend fun deleteStaleFolders() {
        // Canonical paths make these entries comparable with the paths of the listed directories
        // in the loop below.
        val usedFolders = (forms.getAllAsync().map { it.folder } + captures.getCapturedFoldersAsync())
            .map { File(it).canonicalPath }
            .toSet()

        directory.listFiles()?.forEach { formFolder ->
            // Each entry under the root is a form-id directory containing version sub-directories.
            formFolder.listFiles()
                ?.filter { it.canonicalPath !in usedFolders }
                ?.forEach { staleVersionedFolder ->
                    staleVersionedFolder.deleteRecursively()
                }
            // Remove the now-empty form-id directory if it has no remaining children.
            if (formFolder.listFiles()?.isEmpty() != false) {
                formFolder.delete()
            }
        }
    }

    private suspend fun syncMediaFiles(
        client: ApiClient,
        form: FormInfo,
        folder: File,
        existingMediaJson: String
    ): String {
        // Without a manifest the stored hash map is empty and the media directory is not touched.
        val manifestUrl = form.manifestUrl ?: return "{}"
        val existingHashes = ApiClient.json.decodeFromString(mediaHashesSerializer, existingMediaJson).toMutableMap()
        val mediaDir = File(folder, "media")
        val mediaItems = client.runOnIo { client.fetchMediaManifest(manifestUrl) }
        for (item in mediaItems) {
            val mediaFile = File(mediaDir, safeFileName(item.filename))
            // Downloads again when the recorded hash differs or the file was removed from disk,
            // even if the hash matches.
            val needsDownload = existingHashes[item.filename] != item.hash || !mediaFile.exists()
            if (needsDownload) {
                client.runOnIo { client.downloadFile(item.downloadUrl, mediaFile) }
                existingHashes[item.filename] = item.hash
            }
        }
        val manifestNames = mediaItems.map { it.filename }.toSet()
        // Drops hashes of files no longer in the manifest so the stored map mirrors the manifest.
        existingHashes.keys.retainAll(manifestNames)
        // Files on disk carry sanitized names, so they are compared against the sanitized manifest
        // names.
        mediaDir.listFiles()
            ?.filter { it.name !in manifestNames.map { f -> safeFileName(f) }.toSet() }
            ?.forEach { it.delete() }
        return ApiClient.json.encodeToString(mediaHashesSerializer, existingHashes)
    }

    /**
     * Pulls the published forms from the server and mirrors them into the local
     * database + on-disk form folders. Returns the titles of new, updated and
     * closed forms.
     */
    suspend fun syncForms(client: ApiClient): RefreshResult {
        val serverForms = client.sendRequest<List<FormInfo>>("forms")
        val localFormsByCode = forms.getAllAsync().associateBy { it.formId }

        val newForms = mutableListOf<String>()
        val updatedForms = mutableListOf<String>()

        serverForms.forEach { form ->
            val local = localFormsByCode[form.formId]

            // Each content hash gets its own folder, so a new version never overwrites the files
            // of an older one.
            val folder = File(File(directory, safeFileName(form.formId)), safeFileName(form.hash))
            val formFile = formFileIn(folder.path)

            // A form is downloaded when it is new, its hash changed, or its form.xml is missing on
            // disk. The missing-file case is counted as neither new nor updated.
            if (local == null || local.hash != form.hash || !formFile.exists()) {
                client.runOnIo { client.downloadFile(form.downloadUrl, formFile) }

                if (local == null) {
                    newForms.add(form.title)
                } else if (local.hash != form.hash) {
                    updatedForms.add(form.title)
                }
            }

            // Only reuse hashes if the local folder still matches this version; otherwise start fresh.
            val existingMediaJson = if (local != null && local.folder == folder.path) {
                local.mediaHashes
            } else {
                "{}"
            }
            val mediaHashesJson = syncMediaFiles(client, form, folder, existingMediaJson)

            val formEntity = FormEntity(
                form.formId,
                form.title,
                form.version,
                form.hash,
                form.calendar,
                form.downloadUrl,
                form.manifestUrl,
                folder.path,
                true,
                mediaHashesJson,
                // keep downloadedAt while the hash is unchanged; otherwise stamp the current time
                if (local != null && local.hash == form.hash) local.downloadedAt
                else System.currentTimeMillis()
            )
            forms.upsertAsync(formEntity)
        }

        // Store each form's unit, keyed by form id.
        val unitFormsMap = serverForms
            .mapNotNull { form -> form.createsUnit?.let { form.formId to it } }
            .toMap()
        values.put("unit_forms", ApiClient.json.encodeToString(unitFormsSerializer, unitFormsMap))

        // Mark all forms whose formId is not in serverFormCodes as unavailable
        val serverFormCodes = serverForms.map { it.formId }
        // SQL does not allow an empty IN list, so at least one placeholder is always bound, even
        // when the server returns no forms.
        val safeNames = serverFormCodes.ifEmpty { listOf("") }
        val placeholders = safeNames.joinToString(",") { "?" }
        forms.executeUpdateAsync(
            "UPDATE forms SET available = 0 WHERE formId NOT IN ($placeholders)",
            *safeNames.toTypedArray()
        )
        // Runs after every upsert, so the folders of current versions are referenced and kept.
        // Folders of replaced versions are removed unless a capture still points at them.
        deleteStaleFolders()

        // Compute closed forms: were previously available, now missing from the server list.
        val closedForms = localFormsByCode.values
            .filter { it.available && it.formId !in serverFormCodes }
            .map { it.title }

        return RefreshResult(newForms, updatedForms, ArrayList(closedForms))
    }

    companion object {
        /** Serializer for the media hash map, file name to hash. */
        val mediaHashesSerializer = MapSerializer(String.serializer(), String.serializer())

        /** Serializer for the forms that create a unit, form id to the unit they create. */
        val unitFormsSerializer = MapSerializer(String.serializer(), CreatedUnit.Companion.serializer())

        @JvmStatic
        fun formFileIn(folder: String) = File(folder, "form.xml")

        /** A name safe for a file or folder (form ids, "md5:" hashes, media names): the same for the same name. */
        fun safeFileName(name: String) = name.replace(Regex("[^A-Za-z0-9._-]"), "_")
    }
}
