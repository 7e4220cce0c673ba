package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.MonitoringRound
import app.container.AppContainer
import app.store.CaptureEntity
import app.store.UnitEntity
import app.sync2.CycleCodec
import app.sync2.NoticesRepository
import app.sync2.OpenRound
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** The home's summary: what is left to send, the open rounds and their progress, the unread notices. */
class SyncViewModel(container: AppContainer) : ViewModel() {
    private val db = container.database

    // Starts from an empty summary, so the screen has a value before any source emits.
    val uiState: StateFlow<SyncState> = combine(
        combine(db.captureDao().observeAll(), db.unitDao().observeAll(), ::Pair),
        db.valueStore().section("cycles"),
        db.valueStore().section("last_sync"),
        db.valueStore().section("notices"),
        db.recordStore().observeToConfirm(),
    ) { (captures, units), cycles, lastSync, notices, toConfirm ->
        SyncState(
            openRounds(captures, units, cycles),
            captures.count { it.status == "queued" || it.status == "sending" },
            captures.count { it.status == "draft" },
            // Rejected or failed captures drop out of the count once a correction replaces them.
            captures.count { (it.status == "rejected" || it.status == "failed") && it.correctedBy == null },
            lastSync?.let(Instant::parse),
            unread(notices),
            toConfirm.size,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), SyncState(emptyList<OpenRound>(), 0, 0, 0, null, 0, 0))

    /** A notice list that does not read leaves the count at 0. */
    private fun unread(json: String?): Int = try {
        json?.let { ApiClient.json.decodeFromString(NoticesRepository.noticesSerializer, it).count { notice -> !notice.read } } ?: 0
    } catch (e: Exception) {
        0
    }

    /**
     * The rounds of the active cycles open today (both ends included). A unit is visited when it has a
     * capture of the round's calendar, not a draft and not corrected, captured within the round.
     */
    private fun openRounds(captures: List<CaptureEntity>, units: List<UnitEntity>, json: String?): List<OpenRound> {
        val cycles = json?.let { ApiClient.json.decodeFromString(CycleCodec.listSerializer, it) } ?: emptyList()
        val today = LocalDate.now()
        return cycles.filter { it.status == "active" }.flatMap { cycle ->
            val cycleUnits = units.filter { it.cycle == cycle.id }
            val unitIds = cycleUnits.map { it.id }.toSet()
            @Suppress("UNCHECKED_CAST")
            (cycle.rounds as List<MonitoringRound>)
                .filter { isWithin(it.startDate, it.endDate, today) }
                .sortedWith(compareBy({ it.startDate }, { it.number }))
                .map { round ->
                    val visited = captures.filter { capture ->
                        capture.unitId in unitIds && capture.calendar == round.calendar && capture.status != "draft" &&
                            capture.correctedBy == null &&
                            isWithin(round.startDate, round.endDate, OffsetDateTime.parse(capture.capturedAt).toLocalDate())
                    }.mapNotNull { it.unitId }.toSet()
                    // One entry per community: its name, the units visited and all its units.
                    val byCommunity = cycleUnits.groupBy { it.communityName.orEmpty() }.toSortedMap()
                        .map { (community, communityUnits) -> Triple(community, communityUnits.count { it.id in visited }, communityUnits.size) }
                    OpenRound(cycle, round, visited.size, cycleUnits.size, ArrayList(byCommunity))
                }
        }
    }
}
