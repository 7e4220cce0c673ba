/*
 * Builds the sync summary from stored captures, stored units, a cycles JSON, a last-sync
 * timestamp, a notices JSON and a person list, all placed in the public fields before r runs. It
 * keeps the active cycles and finds each cycle's rounds whose date span contains today. For each
 * such round it counts which of the cycle's units have a qualifying capture, both overall and per
 * folder. It then tallies captures by status, parses the sync time, counts unread notices and
 * returns everything as one SyncState.
 */
package app.ui2;

import app.store.CaptureEntity;
import app.store.UnitEntity;
import app.sync2.Notice;
import app.sync2.NoticeSerializers;
import app.sync2.OpenRound;
import domain.RoundSelectors;
import app.sync2.SyncManager;
import app.api.ApiClient;
import app.api.Cycle;
import app.api.MonitoringRound;

import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class FormSummaryLoader extends x7.i_2 implements f8.i_2 {
    /**
     * Pair whose first element is the capture list and whose second is the unit list, as unpacked
     * in r.
     */
    public r7.j_2 unitsAndCaptures;
    /**
     * Cycles JSON decoded with SyncManager.serializer; null means no cycles are considered.
     */
    public String formsJson;
    public String lastSyncTime;
    /**
     * Notices JSON; null or undecodable text gives an unread count of zero.
     */
    public String pendingJson;
    public List persons;

    public FormSummaryLoader(v7.c_2 continuation) {
        super(6, continuation);
    }

    @Override
    public final Object r(Object result) {
        int count0;
        // Fields are copied to locals once, so the whole computation works on one snapshot of the
        // inputs.
        r7.j_2 pair = this.unitsAndCaptures;
        String syncJson = this.formsJson;
        String syncTime = this.lastSyncTime;
        String stateJson = this.pendingJson;
        List people = this.persons;
        w7.a_2 coroutineSingletons = w7.a_2.COROUTINE_SUSPENDED;
        i8.a_2.B(result);
        List captures = (List) pair.a;
        List units = (List) pair.b;
        Iterable iterable;
        if (syncJson != null) {
            iterable = (List) ApiClient.json.a(SyncManager.serializer, syncJson);
        } else {
            iterable = null;
        }
        // Missing cycles JSON falls back to s7.s_2.a, so the filtering loop below never iterates
        // null.
        if (iterable == null) {
            iterable = s7.s_2.a;
        }
        // Today is read once, so every round and capture in this call is judged against the same
        // date even if the call runs past midnight.
        LocalDate today = LocalDate.now();
        g8.k_2.d(today, "now(...)");
        g8.k_2.e(units, "units");
        g8.k_2.e(captures, "captures");
        ArrayList activeCycles = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Only cycles whose status is exactly "active" are kept; any other status, or null, is
            // dropped.
            if (g8.k_2.a(((Cycle) next).status, "active")) {
                activeCycles.add(next);
            }
        }
        ArrayList openRounds = new ArrayList();
        Iterator it2 = activeCycles.iterator();
        while (it2.hasNext()) {
            Cycle cycle = (Cycle) it2.next();
            ArrayList cycleUnits = new ArrayList();
            for (Object unitObj : units) {
                if (g8.k_2.a(((UnitEntity) unitObj).cycleId, cycle.id)) {
                    cycleUnits.add(unitObj);
                }
            }
            Iterable cycleRounds = cycle.rounds;
            ArrayList currentRounds = new ArrayList();
            for (Object roundObj : cycleRounds) {
                MonitoringRound cycleRound = (MonitoringRound) roundObj;
                // Both ends are inclusive, so a round whose endDate is today still counts as
                // current. Dates must be ISO yyyy-MM-dd or LocalDate.parse throws.
                if (LocalDate.parse(cycleRound.startDate).compareTo(today) <= 0 && today.compareTo(LocalDate.parse(cycleRound.endDate)) <= 0) {
                    currentRounds.add(roundObj);
                }
            }
            // Current rounds are ordered by the comparator built from h4.b_2 and RoundSelectors,
            // so the OpenRound entries of a cycle keep that order.
            Iterable sortedRounds = s7.l_2.H0(currentRounds, a.a_2.m(new h4.b_2(29), new RoundSelectors(0)));
            ArrayList rounds = new ArrayList<>(s7.m_2.k0(sortedRounds, 10));
            for (MonitoringRound round : (Iterable<MonitoringRound>) sortedRounds) {
                int formsInRound = cycleUnits.size();
                ArrayList unitIds = new ArrayList<>(s7.m_2.k0(cycleUnits, 10));
                Iterator iterator = cycleUnits.iterator();
                while (iterator.hasNext()) {
                    unitIds.add(((UnitEntity) iterator.next()).id);
                }
                // Unit ids go into a set, so each capture's membership test below is a lookup
                // instead of a scan of the unit list.
                Set postUnitIds = s7.l_2.P0(unitIds);
                ArrayList roundCaptures = new ArrayList<>();
                Iterator it4 = captures.iterator();
                while (it4.hasNext()) {
                    Object captureObj = it4.next();
                    CaptureEntity memberInRound = (CaptureEntity) captureObj;
                    boolean inCycle = s7.l_2.p0((Iterable) postUnitIds, memberInRound.unitId);
                    // A capture counts for a round only if it belongs to one of the cycle's units,
                    // has the round's calendar, is not a draft and has no correctedBy.
                    if (inCycle && g8.k_2.a(memberInRound.calendar, round.calendar) && !g8.k_2.a(memberInRound.status, "draft") && memberInRound.correctedBy == null) {
                        // The date is taken in the capture's own recorded offset, not converted to
                        // the phone's zone, and then gets the same inclusive range check as the
                        // round.
                        LocalDate captureDate = OffsetDateTime.parse(memberInRound.capturedAt).toLocalDate();
                        if (LocalDate.parse(round.startDate).compareTo(captureDate) <= 0 && captureDate.compareTo(LocalDate.parse(round.endDate)) <= 0) {
                            roundCaptures.add(captureObj);
                        }
                    }
                }
                ArrayList qualifyingPostUnitIds = new ArrayList<>();
                Iterator it6 = roundCaptures.iterator();
                while (it6.hasNext()) {
                    String qualifyingUnitId = ((CaptureEntity) it6.next()).unitId;
                    if (qualifyingUnitId != null) {
                        qualifyingPostUnitIds.add(qualifyingUnitId);
                    }
                }
                // A set, so several captures of one unit count once: two captures for unit U1 and
                // one for U2 give a captured count of 2.
                Set capturedUnitIds = s7.l_2.P0(qualifyingPostUnitIds);
                // Insertion-ordered grouping of the cycle's units by folder; a folder's list is
                // created the first time that folder is seen.
                LinkedHashMap unitsByFolder = new LinkedHashMap();
                Iterator it8 = cycleUnits.iterator();
                while (it8.hasNext()) {
                    Object unitObj = it8.next();
                    UnitEntity unit = (UnitEntity) unitObj;
                    String partitionKey = unit.folder;
                    Object folderUnits = unitsByFolder.get(partitionKey);
                    if (folderUnits == null) {
                        folderUnits = new ArrayList();
                        unitsByFolder.put(partitionKey, folderUnits);
                    }
                    ((List) folderUnits).add(unitObj);
                }
                // Copying into a TreeMap sorts folders in natural String order, so the per-folder
                // breakdown is alphabetical whatever order the units were stored in.
                TreeMap treeMap = new TreeMap(unitsByFolder);
                ArrayList formsByFolder = new ArrayList(treeMap.size());
                Iterator it9 = treeMap.entrySet().iterator();
                while (it9.hasNext()) {
                    Map.Entry entry = (Map.Entry) it9.next();
                    String str = (String) entry.getKey();
                    List forms = (List) entry.getValue();
                    g8.k_2.b(forms);
                    if (forms.isEmpty()) {
                        count0 = 0;
                    } else {
                        Iterator it10 = forms.iterator();
                        count0 = 0;
                        while (it10.hasNext()) {
                            // Counts the folder's units that have a qualifying capture. Example:
                            // folder A with units A1, A2 and A3, where only A1 was captured,
                            // yields (A, 1, 3).
                            if (capturedUnitIds.contains(((UnitEntity) it10.next()).id)) {
                                count0++;
                                // A count that wraps negative ends in a throw instead of returning
                                // a wrong total.
                                if (count0 < 0) {
                                    x5.n_2.i0();
                                    throw null;
                                }
                            }
                        }
                    }
                    Integer capturedInFolder = count0;
                    Integer num = forms.size();
                    formsByFolder.add(new r7.o_2(str, capturedInFolder, num));
                }
                // Example: folders A (1 of 3) and B (1 of 2) give an OpenRound with 2 captured out
                // of 5 units, plus both folder triples.
                rounds.add(new OpenRound(cycle, round, capturedUnitIds.size(), formsInRound, formsByFolder));
            }
            s7.q_2.m0(openRounds, rounds);
        }
        int count2;
        if (captures.isEmpty()) {
            count2 = 0;
        } else {
            Iterator it11 = captures.iterator();
            count2 = 0;
            while (it11.hasNext()) {
                CaptureEntity it21 = (CaptureEntity) it11.next();
                // Captures still going out: status "queued" or "sending".
                if (g8.k_2.a(it21.status, "queued") || g8.k_2.a(it21.status, "sending")) {
                    count2++;
                    if (count2 < 0) {
                        x5.n_2.i0();
                        throw null;
                    }
                }
            }
        }
        int count3;
        if (captures.isEmpty()) {
            count3 = 0;
        } else {
            Iterator it12 = captures.iterator();
            count3 = 0;
            while (it12.hasNext()) {
                CaptureEntity it22 = (CaptureEntity) it12.next();
                if (g8.k_2.a(it22.status, "draft")) {
                    count3++;
                    if (count3 < 0) {
                        x5.n_2.i0();
                        throw null;
                    }
                }
            }
        }
        int failed;
        if (captures.isEmpty()) {
            failed = 0;
        } else {
            Iterator it13 = captures.iterator();
            failed = 0;
            while (it13.hasNext()) {
                CaptureEntity it23 = (CaptureEntity) it13.next();
                // Rejected or failed captures count only while correctedBy is null; once it is set
                // they drop out of this count.
                if ((g8.k_2.a(it23.status, "rejected") || g8.k_2.a(it23.status, "failed")) && it23.correctedBy == null) {
                    failed++;
                    if (failed < 0) {
                        x5.n_2.i0();
                        throw null;
                    }
                }
            }
        }
        // A null sync time stays null; a non-null one must be an ISO-8601 instant for
        // Instant.parse.
        Instant parsedSyncTime = syncTime != null ? Instant.parse(syncTime) : null;
        int unreadNotices = 0;
        if (stateJson != null) {
            e9.c_2 serializer = NoticeSerializers.list;
            try {
                Iterable notices = (Iterable) ApiClient.json.a(NoticeSerializers.list, stateJson);
                // A non-Collection iterable cannot report emptiness without iteration, so it is
                // always walked.
                boolean hasItems = !(notices instanceof Collection) || !((Collection) notices).isEmpty();

                if (hasItems) {
                    Iterator noticeIter = notices.iterator();
                    int count1 = 0;
                    while (noticeIter.hasNext()) {
                        // Only notices with read false raise the count; the increment sits inside
                        // the condition and is guarded against wrapping negative.
                        if (!((Notice) noticeIter.next()).read && (count1 = count1 + 1) < 0) {
                            x5.n_2.i0();
                            throw null;
                        }
                    }
                    unreadNotices = count1;
                }
            } catch (Exception e10) {
                unreadNotices = 0;
            }
        }
        // The person list must be non-null; only its size reaches the result.
        int peopleCount = people.size();
        // Argument order: open rounds, outgoing, drafts, failed, last sync instant, unread
        // notices, people count.
        return new SyncState(openRounds, count2, count3, failed, parsedSyncTime, unreadNotices, peopleCount);
    }
}
