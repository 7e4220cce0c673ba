/*
 * Checks that SyncViewModel's uiState sums up what the database holds. The test writes cycles,
 * units, captures, the last sync time, notices and a record to confirm through the app container's
 * database. It then takes the first state that has lastSync set and checks five counts, the time,
 * and the single open round with its visits per community. The Main dispatcher is set to
 * Unconfined before the view model is built and is reset after each test.
 */
package app.ui2

import app.store.CaptureEntity
import app.store.ToConfirmEntity
import app.store.UnitEntity
import app.sync2.OpenRound
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.lordalix.mobile_app.AppTestRunner
import org.lordalix.mobile_app.LordalixApp
import org.robolectric.RuntimeEnvironment

/** The home's summary (SyncViewModel) from what the database holds: its counts and the open rounds. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AppTestRunner::class)
class HomeSummaryTest {
    /**
     * Round dates are set relative to the clock, so which round contains today does not depend on
     * the day the test runs.
     */
    private val today = LocalDate.now()

    /**
     * Restores the Main dispatcher, so the Unconfined dispatcher set in a test does not carry into
     * other tests.
     */
    @After
    fun main() = Dispatchers.resetMain()

    /**
     * Only the id, status, unit, day and correctedBy vary. The capture time is 10:00 at UTC-5 on
     * the given day, and that day decides whether the capture falls inside a round.
     */
    private fun capture(id: String, status: String, unit: String, day: LocalDate, correctedBy: String? = null) =
        CaptureEntity(id, "uuid:$id", "f1", "1", "Form", "f/$id", "childhood", "u-1", unit, null, status, null, "[]", null,
            "${day}T10:00:00-05:00", 1, 1, null, null, 0, null, null, null, null, null, null, "[]", "[]", correctedBy)

    /**
     * Ties a unit id to a cycle and a community. The community name is passed twice.
     */
    private fun unit(id: String, cycle: String, community: String) =
        UnitEntity(id, id, "household", cycle, community, community, "", null, "[]", "")

    /**
     * Round JSON in which only the id and the two dates vary.
     */
    private fun round(id: String, start: LocalDate, end: LocalDate) =
        """{"id":"$id","cycle":"c","calendar":"childhood","number":1,"name":"","start_date":"$start","end_date":"$end"}"""

    @Test
    fun countsAndTheOpenRoundsOfTheActiveCycles() = runBlocking {
        // Set before the view model exists, so its main-dispatcher coroutines run at once on this
        // thread.
        Dispatchers.setMain(Dispatchers.Unconfined)
        val container = (RuntimeEnvironment.getApplication() as LordalixApp).container
        val db = container.database
        // r-open runs from today-10 to today+2 and so contains today. r-past ended 20 days ago.
        // r-old also contains today but belongs to the closed cycle, so only r-open is expected.
        val open = round("r-open", today.minusDays(10), today.plusDays(2))
        db.valueStore().put("cycles", """[
            {"id":"cy","organization":"o","name":"Ciclo","start_date":"2026-01-01","end_date":"2026-12-31","status":"active","communities":[],
             "rounds":[$open,${round("r-past", today.minusDays(40), today.minusDays(20))}]},
            {"id":"old","organization":"o","name":"Viejo","start_date":"2025-01-01","end_date":"2025-12-31","status":"closed","communities":[],
             "rounds":[${round("r-old", today.minusDays(1), today.plusDays(1))}]}]""")
        // n1 and n2 belong to the active cycle and n3 to the closed one, so the round's total is
        // 2.
        db.unitDao().upsert(listOf(unit("n1", "cy", "Pucará"), unit("n2", "cy", "Ayaviri"), unit("n3", "old", "Pucará")))
        // n2's captures today are a draft and a failed one, and c4 falls one day before the round
        // start of today-10. The expected visit count for n2 is 0.
        listOf(
            capture("c1", "queued", "n1", today),
            capture("c2", "sending", "n1", today),
            capture("c3", "draft", "n2", today),
            // Rejected and not corrected: to correct; captured before the round opened, so no visit.
            capture("c4", "rejected", "n2", today.minusDays(11)),
            capture("c5", "failed", "n2", today, correctedBy = "c6"),
            capture("c7", "queued", "n3", today),
        ).forEach { db.captureDao().insert(it) }
        db.valueStore().put("last_sync", "2026-01-02T03:04:05Z")
        // Two notices, one of them marked read, give an unread count of 1.
        db.valueStore().put("notices", """[{"id":"a","kind":"feed","title":"A","at":"x"},{"id":"b","kind":"feed","title":"B","at":"x","read":true}]""")
        // One record to confirm gives toMeasureAgain 1.
        db.recordStore().replaceToConfirm(listOf(ToConfirmEntity("t1", "p1", "n1", "{}")))

        // Waiting for lastSync makes the assertions run on a state built from the stored values.
        val state = SyncViewModel(container).uiState.first { it.lastSync != null }
        // The order is toSend 3, drafts 1, toCorrect 1, unread 1, toMeasureAgain 1.
        assertEquals(listOf(3, 1, 1, 1, 1), listOf(state.toSend, state.drafts, state.toCorrect, state.unread, state.toMeasureAgain))
        assertEquals(Instant.parse("2026-01-02T03:04:05Z"), state.lastSync)
        // single() fails if the past round or the closed cycle's round also shows up.
        val round = state.rounds.single() as OpenRound
        assertEquals("r-open", round.round.id)
        assertEquals(1 to 2, round.visited to round.total)
        // Each Triple is a community, its visited units and its total units. Ayaviri is expected
        // before Pucará.
        assertEquals(listOf(Triple("Ayaviri", 0, 1), Triple("Pucará", 1, 1)), round.communities)
    }
}
