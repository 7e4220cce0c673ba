/*
 * Checks the Room DAOs of AppDatabase on a file-backed database. Captures, forms, units, records,
 * items to confirm and key-value entries are written, queried in order, replaced and deleted.
 * capture, form and unit build entities that differ only in the fields a test cares about. The
 * first test closes and reopens the file to show that a capture outlives the connection.
 */
package app.store

import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.lordalix.mobile_app.AppTestRunner
import org.lordalix.mobile_app.data.AppDatabase
import org.robolectric.RuntimeEnvironment

/** The Compose version's database on its real file, "lordalix.db", opened as LordalixApp.java does. */
@RunWith(AppTestRunner::class)
class AppDatabaseTest {
    private fun open() =
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "lordalix.db").build()

    private var db = open()

    @After
    fun close() = db.close()

    /**
     * The timestamp after createdAt is createdAt plus 10, and the unit label is derived from
     * unitId, or null without one.
     */
    private fun capture(id: String, status: String, user: String = "u1", queuedAt: Long? = null, createdAt: Long = 1,
                        folder: String = "f/$id", correctedBy: String? = null, unitId: String? = null) =
        CaptureEntity(id, "uuid:$id", "form", "1", "Form", folder, "greg", user, unitId, unitId?.let { "Unit $it" }, status,
            null, "[]", null, "2024-01-01T00:00:00Z", createdAt, createdAt + 10, queuedAt, null, 0, null, null, null, null,
            null, null, "[]", "[]", correctedBy)

    @Test
    fun capturesAreSavedQueuedFoundAndListedAcrossAReopen() = runBlocking {
        val captures = db.captureDao()
        val draft = capture("c1", "draft", unitId = "n1")
        listOf(draft, capture("c2", "queued", queuedAt = 200, createdAt = 5), capture("c3", "sending", queuedAt = 200),
            capture("c4", "queued", user = "u2", queuedAt = 50), capture("c5", "rejected", folder = "f/c2", correctedBy = "c6"),
            capture("c6", "draft", createdAt = 7), capture("c7", "sent", createdAt = 9)).forEach { captures.insert(it) }
        assertEquals(draft, captures.findByKey("c1"))
        // This row has the same key c1 with new values. insert replaces the existing row, as
        // findByKey and countById confirm.
        val queued = CaptureEntity("c1", "uuid:c1", "form", "1", "Form", "f/c1", "greg", "u1", null, null, "queued", "<data/>",
            "[]", "{}", "2024-01-01T00:00:00Z", 1, 30, 300, 400, 2, "timeout", "ok", "s1", "accepted", "Aceptado", "r", "[1]", "[2]", null)
        captures.insert(queued)
        assertEquals(queued, captures.findByKey("c1"))
        assertEquals(1, captures.countById("c1"))
        assertEquals(queued, captures.observeById("c1").first())
        // Only u1's queued and sending captures are listed, so c4 (u2) is left out. They are
        // ordered by queue time, c3 and c2 at 200 before c1 at 300, and the tie is broken by
        // creation: c3 (1) comes before c2 (5).
        assertEquals(listOf("c3", "c2", "c1"), captures.pendingFor("u1").map { it.captureId })
        assertEquals(5, captures.countPending())
        assertEquals("c5", captures.findCorrectedBy("c6")!!.captureId)
        assertEquals("c4", captures.findByInstanceId("uuid:c4")!!.captureId)
        // The sent capture c7's folder is absent. c5 points at f/c2, which c2 already contributes.
        assertEquals(setOf("f/c1", "f/c2", "f/c3", "f/c4", "f/c6"), captures.getCapturedFoldersAsync().toSet())
        // Newest first by the timestamp after createdAt: c1 30, c7 19, c6 17, c2 15.
        assertEquals(listOf("c1", "c7", "c6", "c2"), captures.observeAll().first().map { it.captureId }.take(4))
        captures.requeueSending()
        // requeueSending has returned the sending capture c3 to queued.
        assertEquals("queued", captures.findByKey("c3")!!.status)
        // delete returns the number of rows removed: the sent capture c7 stays, and the draft c6
        // is removed.
        assertEquals(0, captures.delete("c7"))
        assertEquals(1, captures.delete("c6"))
        assertNull(captures.findByKey("c6"))

        db.close()
        // Reopening the same file shows that the replaced c1 was written to disk.
        db = open()
        assertEquals(queued, db.captureDao().findByKey("c1"))
    }

    private fun form(id: String, title: String, available: Boolean = true) =
        FormEntity(id, title, "1", "h-$id", "greg", "https://x/$id.xml", null, "f/$id", available, "{}", 5)

    private fun unit(id: String, name: String, community: String) =
        UnitEntity(id, name, "family", "2024", null, community, "2024-01-01", null, "[]", "2024-01-02")

    @Test
    fun formsUnitsRecordsToConfirmAndValuesAreUpsertedAndReadBack() = runBlocking {
        val forms = db.formDao()
        listOf(form("f1", "Peso"), form("f2", "Altura"), form("f3", "Agua", available = false)).forEach { forms.upsertAsync(it) }
        val renamed = FormEntity("f1", "Baño", "2", "h2", "greg", "https://x/f1.xml", "https://x/m", "f/f1b", true, "{\"a\":\"1\"}", 9)
        forms.upsertAsync(renamed)
        // Upserting f1 replaces it in place, and the count stays at 3.
        assertEquals(renamed, forms.get("f1"))
        assertEquals(3, forms.getAllAsync().size)
        // Only available forms are listed, sorted by title, so the unavailable f3 is left out.
        assertEquals(listOf("Altura", "Baño"), forms.observeAll().first().map { it.title })
        // Marks every form except f1 and f3 unavailable, which leaves f1 as the only available
        // form.
        forms.executeUpdateAsync("UPDATE forms SET available = 0 WHERE formId NOT IN (?,?)", "f1", "f3")
        assertEquals(listOf("f1"), forms.observeAll().first().map { it.formId })

        val units = db.unitDao()
        units.upsert(listOf(unit("n1", "Zapata", "B"), unit("n2", "Alba", "B"), unit("n3", "Rios", "A"), unit("n4", "Old", "C")))
        val moved = UnitEntity("n1", "Zapata", "family", "2025", "c9", "A", "2025-01-01", "{}", "[1]", "2025-01-02")
        units.upsert(listOf(moved))
        assertEquals(moved, units.get("n1"))
        // Units are ordered by community and then by name: A holds Rios (n3) and Zapata (n1), B
        // holds Alba (n2), C holds Old (n4).
        assertEquals(listOf("n3", "n1", "n2", "n4"), units.observeAll().first().map { it.id })
        // The unknown id n9 is ignored, so three units remain.
        units.deleteAll(listOf("n4", "n9"))
        assertEquals(3, units.count())
        units.upsertMerged(listOf(MergedUnitEntity("n4", "n2"), MergedUnitEntity("n2", "n9")))
        units.upsertMerged(listOf(MergedUnitEntity("n2", "n1")))
        // nextPage follows one merge step. n4 leads to n2, and the second upsert replaced n2's
        // entry so it now leads to n1 instead of n9.
        assertEquals("n2", units.nextPage("n4"))
        assertEquals("n1", units.nextPage("n2"))
        assertNull(units.nextPage("n1"))

        val records = db.recordStore()
        records.replaceRecords(listOf(RecordEntity("p1", "n1", "{}", "t1"), RecordEntity("p2", "n4", "{}", "t1")))
        // replaceRecords replaces p1 and keeps p2, so two records remain.
        records.replaceRecords(listOf(RecordEntity("p1", "n2", "{\"v\":2}", "t2")))
        assertEquals(RecordEntity("p1", "n2", "{\"v\":2}", "t2"), records.observe("p1").first())
        assertEquals(2, records.countRecords())
        // One row is removed, p2, whose unit n4 is no longer stored.
        assertEquals(1, records.deletePendingUnions())
        assertNull(records.observe("p2").first())
        records.replaceToConfirm(listOf(ToConfirmEntity("t1", "p1", null, "{}"), ToConfirmEntity("t2", "p2", "n1", "{}")))
        // t1 is replaced and t2 is kept.
        records.replaceToConfirm(listOf(ToConfirmEntity("t1", "p1", "n2", "{\"x\":1}")))
        assertEquals(setOf("t1", "t2"), records.toConfirmIds().toSet())
        records.deleteToConfirm(listOf("t2"))
        assertEquals(listOf(ToConfirmEntity("t1", "p1", "n2", "{\"x\":1}")), records.observeToConfirm().first())

        val values = db.valueStore()
        values.put("units_synced_at", "t1")
        // put on an existing key overwrites its value.
        values.put("units_synced_at", "t2")
        values.insert(ValueEntity("work_community", "c1"))
        assertEquals("t2", values.get("units_synced_at"))
        assertEquals("c1", values.section("work_community").first())
        values.delete("work_community")
        assertNull(values.get("work_community"))
    }
}
