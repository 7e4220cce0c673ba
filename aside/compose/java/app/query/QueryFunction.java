/*
 * Runs one of thirty small function bodies through the single f entry point, chosen by the
 * lambdaId stored at construction. Twelve bodies take a t4.a_2 connection, pass a fixed SQL string
 * to Y, read or change rows of the captures, forms, to_confirm, records or units tables, and close
 * the statement in a finally block before returning a list, an Integer or r7.y_2.a. The others set
 * builder flags, compare destination objects with their parents, parse bind text or
 * comma-separated lines, or return one field of an app.api object. The instance holds no state
 * besides lambdaId, so calls do not depend on each other and need no particular order.
 */
package app.query;

import androidx.lifecycle.l0_2;
import androidx.lifecycle.p0;

import e4.o_2;
import e4.q_2;
import e4.y_2;

import app.api.MonitoringRound;
import app.api.Reason;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.store.ToConfirmEntity;
import app.store.UnitEntity;
import app.store.CaptureEntity;
import app.store.FormEntity;

import o8.n_2;
import o8.t_2;
import o8.u_2;

import app.form.FormEntryHelper;

/**
 * Several small function bodies merged into one class; {@link #lambdaId} picks the body to run.
 */
public final class QueryFunction implements f8.c_2 {
    /**
     * Set once in the constructor, so an instance always runs the same body; any value outside 0
     * to 28, negatives included, reaches the default branch.
     */
    public final int lambdaId;

    public QueryFunction(int i) {
        this.lambdaId = i;
    }

    /**
     * Each case casts obj to the type it expects, so passing the wrong type for a given lambdaId
     * throws ClassCastException. The locals found and i are shared by several cases; found starts
     * as null, so any path that never assigns it returns null.
     */
    @Override
    public final Object f(Object obj) {
        Object found = null;
        int i;
        switch (this.lambdaId) {
            case 0:
                // A new HandleViewModel is built on every call, wrapping the l0_2 that p0.b
                // returns for the initializer.
                b4.b_2 initializer = (b4.b_2) obj;
                g8.k_2.e(initializer, "$this$initializer");
                l0_2 handle = p0.b(initializer);
                return new HandleViewModel(handle);
            case 1:
                // Sets field c of the options to true and returns r7.y_2.a rather than a computed
                // value.
                y_2 navOptions = (y_2) obj;
                g8.k_2.e(navOptions, "$this$navOptions");
                navOptions.c = true;
                return r7.y_2.a;
            case 2:
                // The parent d is returned only when it is non-null and its l.b equals the
                // destination's own b.a under ==; a null parent or a mismatch yields null.
                o_2 destination = (o_2) obj;
                g8.k_2.e(destination, "destination");
                q_2 parent = destination.d;
                found = null;
                if (parent != null && parent.l.b == destination.b.a) {
                    found = parent;
                }
                return found;
            case 3:
                // Identical test to case 2 under a separate id, so both ids give the same result
                // for the same destination.
                o_2 destination2 = (o_2) obj;
                g8.k_2.e(destination2, "destination");
                q_2 parent2 = destination2.d;
                found = null;
                if (parent2 != null && parent2.l.b == destination2.b.a) {
                    found = parent2;
                }
                return found;
            case 4:
                // Returns destination.b.a, the same value that cases 2 and 3 compare against the
                // parent's l.b.
                o_2 destination3 = (o_2) obj;
                g8.k_2.e(destination3, "it");
                return destination3.b.a;
            case 5:
                // Calls Q() once and returns its boolean boxed, the same call the loops below use
                // as their row condition.
                t4.c_2 stepStatement = (t4.c_2) obj;
                g8.k_2.e(stepStatement, "it");
                return stepStatement.Q();
            case 6:
                t4.c_2 statement = (t4.c_2) obj;
                g8.k_2.e(statement, "statement");
                // Column 0 of every row is cast from long to int before being added, which keeps
                // only the low 32 bits: a stored 4294967297 becomes 1. The filled t7.h_2 is then
                // passed to a.a_2.f, whose result is returned.
                t7.h_2 ids = new t7.h_2();
                while (statement.Q()) {
                    ids.add((int) statement.getLong(0));
                }
                return a.a_2.f(ids);
            case 7:
                // Sets c, b and a together; case 8 clears only b and case 27 sets only c, so each
                // of the three ids leaves the builder in a different state.
                f9.h_2 jsonBuilder = (f9.h_2) obj;
                g8.k_2.e(jsonBuilder, "$this$Json");
                jsonBuilder.c = true;
                jsonBuilder.b = true;
                jsonBuilder.a = true;
                return r7.y_2.a;
            case 8:
                f9.h_2 jsonBuilder2 = (f9.h_2) obj;
                g8.k_2.e(jsonBuilder2, "$this$Json");
                jsonBuilder2.b = false;
                return r7.y_2.a;
            case 9:
                t4.a_2 conn = (t4.a_2) obj;
                g8.k_2.e(conn, "_connection");
                // One UPDATE moves every capture in status 'sending' back to 'queued'; rows in any
                // other status are untouched. The finally block closes the statement even if Q()
                // throws.
                t4.c_2 stmt = conn.Y("UPDATE captures SET status = 'queued' WHERE status = 'sending'");
                try {
                    stmt.Q();
                    return r7.y_2.a;
                } finally {
                    stmt.close();
                }
            case 10:
                t4.a_2 conn2 = (t4.a_2) obj;
                g8.k_2.e(conn2, "_connection");
                // DISTINCT makes a folder with several open captures appear once; 'failed' is not
                // in this status list, unlike the count in case 11. With no matching capture the
                // returned list is empty.
                t4.c_2 stmt2 = conn2.Y("SELECT DISTINCT formFolder FROM captures WHERE status IN ('draft', 'queued', 'sending', 'rejected')");
                try {
                    ArrayList arrayList = new ArrayList();
                    while (stmt2.Q()) {
                        arrayList.add(stmt2.i(0));
                    }
                    return arrayList;
                } finally {
                    stmt2.close();
                }
            case 11:
                t4.a_2 conn3 = (t4.a_2) obj;
                g8.k_2.e(conn3, "_connection");
                // Counts captures whose status includes 'failed' as well and whose correctedBy is
                // NULL. The count arrives as a long and is narrowed to int; the else branch gives
                // 0 if Q() yields no row.
                t4.c_2 stmt3 = conn3.Y("SELECT COUNT(*) FROM captures WHERE status IN ('draft', 'queued', 'sending', 'rejected', 'failed') AND correctedBy IS NULL");
                try {
                    if (stmt3.Q()) {
                        i = (int) stmt3.getLong(0);
                    } else {
                        i = 0;
                    }
                    return Integer.valueOf(i);
                } finally {
                    stmt3.close();
                }
            case 12:
                t4.a_2 conn4 = (t4.a_2) obj;
                g8.k_2.e(conn4, "_connection");
                // Newest captures come first by updatedAt. Every column position is resolved by
                // name through g.a_2.l once before the loop and reused for each row, so the
                // mapping does not depend on the column order of SELECT *.
                t4.c_2 stmt4 = conn4.Y("SELECT * FROM captures ORDER BY updatedAt DESC");
                try {
                    int _columnIndexOfId = g.a_2.l(stmt4, "id");
                    int _columnIndexOfInstanceId = g.a_2.l(stmt4, "instanceId");
                    int _columnIndexOfFormId = g.a_2.l(stmt4, "formId");
                    int _columnIndexOfFormVersion = g.a_2.l(stmt4, "formVersion");
                    int _columnIndexOfFormTitle = g.a_2.l(stmt4, "formTitle");
                    int _columnIndexOfFormFolder = g.a_2.l(stmt4, "formFolder");
                    int _columnIndexOfCalendar = g.a_2.l(stmt4, "calendar");
                    int _columnIndexOfUserId = g.a_2.l(stmt4, "userId");
                    int _columnIndexOfUnitId = g.a_2.l(stmt4, "unitId");
                    int _columnIndexOfUnitName = g.a_2.l(stmt4, "unitName");
                    int _columnIndexOfStatus = g.a_2.l(stmt4, "status");
                    int _columnIndexOfInstanceXml = g.a_2.l(stmt4, "instanceXml");
                    int _columnIndexOfNoData = g.a_2.l(stmt4, "noData");
                    int _columnIndexOfData = g.a_2.l(stmt4, "data");
                    int _columnIndexOfCapturedAt = g.a_2.l(stmt4, "capturedAt");
                    int _columnIndexOfCreatedAt = g.a_2.l(stmt4, "createdAt");
                    int _columnIndexOfUpdatedAt = g.a_2.l(stmt4, "updatedAt");
                    int _columnIndexOfQueuedAt = g.a_2.l(stmt4, "queuedAt");
                    int _columnIndexOfSentAt = g.a_2.l(stmt4, "sentAt");
                    int _columnIndexOfAttempts = g.a_2.l(stmt4, "attempts");
                    int _columnIndexOfLastError = g.a_2.l(stmt4, "lastError");
                    int _columnIndexOfResult = g.a_2.l(stmt4, "result");
                    int _columnIndexOfServerId = g.a_2.l(stmt4, "serverId");
                    int _columnIndexOfServerStatus = g.a_2.l(stmt4, "serverStatus");
                    int _columnIndexOfStatusLabel = g.a_2.l(stmt4, "statusLabel");
                    int _columnIndexOfReason = g.a_2.l(stmt4, "reason");
                    int _columnIndexOfErrors = g.a_2.l(stmt4, "errors");
                    int _columnIndexOfWarnings = g.a_2.l(stmt4, "warnings");
                    int _columnIndexOfCorrectedBy = g.a_2.l(stmt4, "correctedBy");
                    ArrayList _result = new ArrayList();
                    while (stmt4.Q()) {
                        String id = stmt4.i(_columnIndexOfId);
                        String instanceId = stmt4.i(_columnIndexOfInstanceId);
                        String formId = stmt4.i(_columnIndexOfFormId);
                        String formVersion = stmt4.i(_columnIndexOfFormVersion);
                        String formTitle = stmt4.i(_columnIndexOfFormTitle);
                        String formFolder = stmt4.i(_columnIndexOfFormFolder);
                        String calendar = stmt4.i(_columnIndexOfCalendar);
                        String userId = stmt4.i(_columnIndexOfUserId);
                        // Columns read behind an isNull check map SQL NULL to Java null; the
                        // others are read directly, so the code treats them as always present.
                        String unitId = stmt4.isNull(_columnIndexOfUnitId) ? null : stmt4.i(_columnIndexOfUnitId);
                        String unitName = stmt4.isNull(_columnIndexOfUnitName) ? null : stmt4.i(_columnIndexOfUnitName);
                        String status = stmt4.i(_columnIndexOfStatus);
                        String instanceXml = stmt4.isNull(_columnIndexOfInstanceXml) ? null : stmt4.i(_columnIndexOfInstanceXml);
                        String noData = stmt4.i(_columnIndexOfNoData);
                        String data = stmt4.isNull(_columnIndexOfData) ? null : stmt4.i(_columnIndexOfData);
                        String capturedAt = stmt4.i(_columnIndexOfCapturedAt);
                        long createdAt = stmt4.getLong(_columnIndexOfCreatedAt);
                        long updatedAt = stmt4.getLong(_columnIndexOfUpdatedAt);
                        // queuedAt and sentAt are boxed Longs so a missing value stays null
                        // instead of turning into 0, unlike createdAt and updatedAt, which are
                        // primitive longs.
                        Long queuedAt = stmt4.isNull(_columnIndexOfQueuedAt) ? null : Long.valueOf(stmt4.getLong(_columnIndexOfQueuedAt));
                        Long sentAt = stmt4.isNull(_columnIndexOfSentAt) ? null : Long.valueOf(stmt4.getLong(_columnIndexOfSentAt));
                        // attempts is stored as a long and narrowed to int here.
                        int attempts = (int) stmt4.getLong(_columnIndexOfAttempts);
                        String lastError = stmt4.isNull(_columnIndexOfLastError) ? null : stmt4.i(_columnIndexOfLastError);
                        String result = stmt4.isNull(_columnIndexOfResult) ? null : stmt4.i(_columnIndexOfResult);
                        String serverId = stmt4.isNull(_columnIndexOfServerId) ? null : stmt4.i(_columnIndexOfServerId);
                        String serverStatus = stmt4.isNull(_columnIndexOfServerStatus) ? null : stmt4.i(_columnIndexOfServerStatus);
                        String statusLabel = stmt4.isNull(_columnIndexOfStatusLabel) ? null : stmt4.i(_columnIndexOfStatusLabel);
                        String reason = stmt4.isNull(_columnIndexOfReason) ? null : stmt4.i(_columnIndexOfReason);
                        String errors = stmt4.i(_columnIndexOfErrors);
                        String warnings = stmt4.i(_columnIndexOfWarnings);
                        String correctedBy = stmt4.isNull(_columnIndexOfCorrectedBy) ? null : stmt4.i(_columnIndexOfCorrectedBy);
                        // Arguments follow the CaptureEntity constructor order; swapping two of
                        // the many String reads above would silently exchange those fields without
                        // any error.
                        CaptureEntity captureEntity = new CaptureEntity(id, instanceId, formId, formVersion, formTitle, formFolder, calendar, userId, unitId, unitName, status, instanceXml, noData, data, capturedAt, createdAt, updatedAt, queuedAt, sentAt, attempts, lastError, result, serverId, serverStatus, statusLabel, reason, errors, warnings, correctedBy);
                        _result.add(captureEntity);
                    }
                    return _result;
                } finally {
                    stmt4.close();
                }
            case 13:
                t4.a_2 conn5 = (t4.a_2) obj;
                g8.k_2.e(conn5, "_connection");
                // No ORDER BY, so rows come back in whatever order the database returns; the name
                // lookup before the loop works as in case 12.
                t4.c_2 stmt5 = conn5.Y("SELECT * FROM forms");
                try {
                    int _columnIndexOfFormId = g.a_2.l(stmt5, "formId");
                    int _columnIndexOfTitle = g.a_2.l(stmt5, "title");
                    int _columnIndexOfVersion = g.a_2.l(stmt5, "version");
                    int _columnIndexOfHash = g.a_2.l(stmt5, "hash");
                    int _columnIndexOfCalendar2 = g.a_2.l(stmt5, "calendar");
                    int _columnIndexOfDownloadUrl = g.a_2.l(stmt5, "downloadUrl");
                    int _columnIndexOfManifestUrl = g.a_2.l(stmt5, "manifestUrl");
                    int _columnIndexOfFolder = g.a_2.l(stmt5, "folder");
                    int _columnIndexOfAvailable = g.a_2.l(stmt5, "available");
                    int _columnIndexOfMediaHashes = g.a_2.l(stmt5, "mediaHashes");
                    int _columnIndexOfDownloadedAt = g.a_2.l(stmt5, "downloadedAt");
                    ArrayList _result2 = new ArrayList();
                    while (stmt5.Q()) {
                        String formId = stmt5.i(_columnIndexOfFormId);
                        String title = stmt5.i(_columnIndexOfTitle);
                        String version = stmt5.i(_columnIndexOfVersion);
                        String hash = stmt5.i(_columnIndexOfHash);
                        String calendar = stmt5.i(_columnIndexOfCalendar2);
                        String downloadUrl = stmt5.i(_columnIndexOfDownloadUrl);
                        String manifestUrl = stmt5.isNull(_columnIndexOfManifestUrl) ? null : stmt5.i(_columnIndexOfManifestUrl);
                        String folder = stmt5.i(_columnIndexOfFolder);
                        // available is read as an integer and any nonzero value maps to true: 1
                        // and 2 both give true, 0 gives false.
                        boolean _tmp = ((int) stmt5.getLong(_columnIndexOfAvailable)) != 0;
                        String mediaHashes = stmt5.i(_columnIndexOfMediaHashes);
                        // downloadedAt is read inline as a primitive long, so the entity never
                        // gets a null for it.
                        FormEntity formEntity = new FormEntity(formId, title, version, hash, calendar, downloadUrl, manifestUrl, folder, _tmp, mediaHashes, stmt5.getLong(_columnIndexOfDownloadedAt));
                        _result2.add(formEntity);
                    }
                    return _result2;
                } finally {
                    stmt5.close();
                }
            case 14:
                t4.a_2 conn6 = (t4.a_2) obj;
                g8.k_2.e(conn6, "_connection");
                // WHERE available keeps only rows whose available value is neither 0 nor NULL,
                // sorted by title; the row mapping repeats case 13 line for line, so a change to
                // FormEntity's columns must be made in both cases.
                t4.c_2 stmt6 = conn6.Y("SELECT * FROM forms WHERE available ORDER BY title");
                try {
                    int _columnIndexOfFormId2 = g.a_2.l(stmt6, "formId");
                    int _columnIndexOfTitle2 = g.a_2.l(stmt6, "title");
                    int _columnIndexOfVersion2 = g.a_2.l(stmt6, "version");
                    int _columnIndexOfHash2 = g.a_2.l(stmt6, "hash");
                    int _columnIndexOfCalendar3 = g.a_2.l(stmt6, "calendar");
                    int _columnIndexOfDownloadUrl2 = g.a_2.l(stmt6, "downloadUrl");
                    int _columnIndexOfManifestUrl2 = g.a_2.l(stmt6, "manifestUrl");
                    int _columnIndexOfFolder2 = g.a_2.l(stmt6, "folder");
                    int _columnIndexOfAvailable2 = g.a_2.l(stmt6, "available");
                    int _columnIndexOfMediaHashes2 = g.a_2.l(stmt6, "mediaHashes");
                    int _columnIndexOfDownloadedAt2 = g.a_2.l(stmt6, "downloadedAt");
                    ArrayList _result3 = new ArrayList();
                    while (stmt6.Q()) {
                        String formId = stmt6.i(_columnIndexOfFormId2);
                        String title = stmt6.i(_columnIndexOfTitle2);
                        String version = stmt6.i(_columnIndexOfVersion2);
                        String hash = stmt6.i(_columnIndexOfHash2);
                        String calendar = stmt6.i(_columnIndexOfCalendar3);
                        String downloadUrl = stmt6.i(_columnIndexOfDownloadUrl2);
                        String manifestUrl = stmt6.isNull(_columnIndexOfManifestUrl2) ? null : stmt6.i(_columnIndexOfManifestUrl2);
                        String folder = stmt6.i(_columnIndexOfFolder2);
                        boolean _tmp2 = ((int) stmt6.getLong(_columnIndexOfAvailable2)) != 0;
                        String mediaHashes = stmt6.i(_columnIndexOfMediaHashes2);
                        FormEntity formEntity2 = new FormEntity(formId, title, version, hash, calendar, downloadUrl, manifestUrl, folder, _tmp2, mediaHashes, stmt6.getLong(_columnIndexOfDownloadedAt2));
                        _result3.add(formEntity2);
                    }
                    return _result3;
                } finally {
                    stmt6.close();
                }
            case 15:
                t4.a_2 conn7 = (t4.a_2) obj;
                g8.k_2.e(conn7, "_connection");
                // Returns only the id column of each to_confirm row, without building the
                // ToConfirmEntity objects that case 18 creates.
                t4.c_2 stmt7 = conn7.Y("SELECT id FROM to_confirm");
                try {
                    ArrayList arrayList2 = new ArrayList();
                    while (stmt7.Q()) {
                        arrayList2.add(stmt7.i(0));
                    }
                    return arrayList2;
                } finally {
                    stmt7.close();
                }
            case 16:
                t4.a_2 conn8 = (t4.a_2) obj;
                g8.k_2.e(conn8, "_connection");
                // Counts all rows in records, narrowing the long to int, with 0 as the fallback
                // when Q() yields no row.
                t4.c_2 stmt8 = conn8.Y("SELECT COUNT(*) FROM records");
                try {
                    if (stmt8.Q()) {
                        i = (int) stmt8.getLong(0);
                    } else {
                        i = 0;
                    }
                    return Integer.valueOf(i);
                } finally {
                    stmt8.close();
                }
            case 17:
                t4.a_2 conn9 = (t4.a_2) obj;
                g8.k_2.e(conn9, "_connection");
                // Deletes records whose unitId is absent from units.id. A record with a NULL
                // unitId is kept, because NULL NOT IN a non-empty list is not true; if units is
                // empty, every record with a non-NULL unitId is removed. The returned int comes
                // from i8.a_2.o(conn9), called only after Q() has run the DELETE.
                t4.c_2 stmt9 = conn9.Y("DELETE FROM records WHERE unitId NOT IN (SELECT id FROM units)");
                try {
                    stmt9.Q();
                    return Integer.valueOf(i8.a_2.o(conn9));
                } finally {
                    stmt9.close();
                }
            case 18:
                t4.a_2 conn10 = (t4.a_2) obj;
                g8.k_2.e(conn10, "_connection");
                // Only unitId may be null; id, personId and json are read directly for every row.
                t4.c_2 stmt10 = conn10.Y("SELECT * FROM to_confirm");
                try {
                    int _columnIndexOfId3 = g.a_2.l(stmt10, "id");
                    int _columnIndexOfPersonId = g.a_2.l(stmt10, "personId");
                    int _columnIndexOfUnitId2 = g.a_2.l(stmt10, "unitId");
                    int _columnIndexOfJson = g.a_2.l(stmt10, "json");
                    ArrayList _result4 = new ArrayList();
                    while (stmt10.Q()) {
                        String id = stmt10.i(_columnIndexOfId3);
                        String personId = stmt10.i(_columnIndexOfPersonId);
                        String unitId = stmt10.isNull(_columnIndexOfUnitId2) ? null : stmt10.i(_columnIndexOfUnitId2);
                        String json = stmt10.i(_columnIndexOfJson);
                        ToConfirmEntity toConfirmEntity = new ToConfirmEntity(id, personId, unitId, json);
                        _result4.add(toConfirmEntity);
                    }
                    return _result4;
                } finally {
                    stmt10.close();
                }
            case 19:
                t4.a_2 conn11 = (t4.a_2) obj;
                g8.k_2.e(conn11, "_connection");
                // Counts units the same way case 16 counts records.
                t4.c_2 stmt11 = conn11.Y("SELECT COUNT(*) FROM units");
                try {
                    if (stmt11.Q()) {
                        i = (int) stmt11.getLong(0);
                    } else {
                        i = 0;
                    }
                    return Integer.valueOf(i);
                } finally {
                    stmt11.close();
                }
            case 20:
                t4.a_2 conn12 = (t4.a_2) obj;
                g8.k_2.e(conn12, "_connection");
                // Sorting by communityName then name keeps units of one community together and
                // alphabetical within it.
                t4.c_2 stmt12 = conn12.Y("SELECT * FROM units ORDER BY communityName, name");
                try {
                    int _columnIndexOfId4 = g.a_2.l(stmt12, "id");
                    int _columnIndexOfName = g.a_2.l(stmt12, "name");
                    int _columnIndexOfKind = g.a_2.l(stmt12, "kind");
                    int _columnIndexOfCycle = g.a_2.l(stmt12, "cycle");
                    int _columnIndexOfCommunity = g.a_2.l(stmt12, "community");
                    int _columnIndexOfCommunityName = g.a_2.l(stmt12, "communityName");
                    int _columnIndexOfEnrollment = g.a_2.l(stmt12, "enrollment");
                    int _columnIndexOfMainPerson = g.a_2.l(stmt12, "mainPerson");
                    int _columnIndexOfMembers = g.a_2.l(stmt12, "members");
                    int _columnIndexOfUpdatedAt3 = g.a_2.l(stmt12, "updatedAt");
                    ArrayList _result5 = new ArrayList();
                    while (stmt12.Q()) {
                        String id = stmt12.i(_columnIndexOfId4);
                        String name = stmt12.i(_columnIndexOfName);
                        String kind = stmt12.i(_columnIndexOfKind);
                        String cycle = stmt12.i(_columnIndexOfCycle);
                        String community = stmt12.isNull(_columnIndexOfCommunity) ? null : stmt12.i(_columnIndexOfCommunity);
                        String communityName = stmt12.i(_columnIndexOfCommunityName);
                        String enrollment = stmt12.i(_columnIndexOfEnrollment);
                        String mainPerson = stmt12.isNull(_columnIndexOfMainPerson) ? null : stmt12.i(_columnIndexOfMainPerson);
                        String members = stmt12.i(_columnIndexOfMembers);
                        // updatedAt is read as a String here, unlike the long updatedAt read for
                        // captures in case 12.
                        UnitEntity unitEntity = new UnitEntity(id, name, kind, cycle, community, communityName, enrollment, mainPerson, members, stmt12.i(_columnIndexOfUpdatedAt3));
                        _result5.add(unitEntity);
                    }
                    return _result5;
                } finally {
                    stmt12.close();
                }
            case 21:
                // Reads the attributes of a bind element and returns its nodeset with the unescaped constraint
                o8.j_2 binds = (o8.j_2) obj;
                g8.k_2.e(binds, "bind");
                o8.l_2 attributePattern = FormEntryHelper.attributePattern;
                String bindText = binds.a.group();
                g8.k_2.d(bindText, "group(...)");
                c8.g_2 matches = o8.l_2.a(attributePattern, bindText);
                LinkedHashMap attributes = new LinkedHashMap();
                b1.c_2 iterator = new b1.c_2(matches);
                while (iterator.hasNext()) {
                    o8.j_2 match = (o8.j_2) iterator.next();
                    // Index 1 of match.a() becomes the key and index 2 the value; if an attribute
                    // name repeats, put keeps the last value while LinkedHashMap keeps the
                    // position where the name was first seen.
                    attributes.put(((o8.i_2) match.a()).get(1), ((o8.i_2) match.a()).get(2));
                }
                // A missing nodeset, or a nodeset without a constraint, both return null.
                String nodeset = (String) attributes.get("nodeset");
                if (nodeset != null) {
                    String oper = (String) attributes.get("constraint");
                    if (oper != null) {
                        // The calls are nested so the &gt; pair is applied first, then &lt;, and
                        // the &amp; pair last.
                        String constraint = u_2.S(u_2.S(u_2.S(oper, "&gt;", ">"), "&lt;", "<"), "&amp;", "&");
                        // The pair holds the nodeset first and the constraint second.
                        found = new r7.j_2(nodeset, constraint);
                    } else {
                        found = null;
                    }
                }
                return found;
            case 22:
                // Cases 22 and 24 run the same test, returning the negation of n_2.h0(text) as a
                // Boolean.
                String text = (String) obj;
                g8.k_2.e(text, "it");
                return Boolean.valueOf(!n_2.h0(text));
            case 23:
                // Pairs the first comma-separated field with the two numbers that follow it
                String line = (String) obj;
                g8.k_2.e(line, "line");
                // Only entries 0, 1 and 2 of parts are used, so fields after the third are
                // ignored. If entry 1 or 2 is missing or not a number, found stays null and null
                // is returned.
                List parts = n_2.o0(line, new char[]{','});
                String firstValue = (String) s7.l_2.t0(1, parts);
                if (firstValue != null) {
                    BigDecimal firstNumber;
                    try {
                        // t_2.L guards the BigDecimal constructor, and NumberFormatException is
                        // also caught, so a value such as 'abc' gives null rather than an
                        // exception.
                        firstNumber = t_2.L(firstValue) ? new BigDecimal(firstValue) : null;
                    } catch (NumberFormatException e) {
                        firstNumber = null;
                    }
                    if (firstNumber != null) {
                        String secondValue = (String) s7.l_2.t0(2, parts);
                        if (secondValue != null) {
                            BigDecimal secondNumber;
                            try {
                                secondNumber = t_2.L(secondValue) ? new BigDecimal(secondValue) : null;
                            } catch (NumberFormatException e) {
                                secondNumber = null;
                            }
                            if (secondNumber != null) {
                                // The result nests one pair inside another: for a line that splits
                                // into 'site', '1.5' and '2', it is ('site', (1.5, 2)).
                                found = new r7.j_2(parts.get(0), new r7.j_2(firstNumber, secondNumber));
                            }
                        }
                    }
                }
                return found;
            case 24:
                String text2 = (String) obj;
                g8.k_2.e(text2, "it");
                return Boolean.valueOf(!n_2.h0(text2));
            case 25:
                // Cases 25 and 26 read nothing from their argument and always return r7.y_2.a.
                List list = (List) obj;
                return r7.y_2.a;
            case 26:
                w2.j_2 item = (w2.j_2) obj;
                return r7.y_2.a;
            case 27:
                // Sets only c, leaving a and b as the builder already had them.
                f9.h_2 jsonBuilder3 = (f9.h_2) obj;
                g8.k_2.e(jsonBuilder3, "$this$Json");
                jsonBuilder3.c = true;
                return r7.y_2.a;
            case 28:
                // Returns reason.code as it is, with no lookup or conversion.
                Reason reason = (Reason) obj;
                g8.k_2.e(reason, "it");
                return reason.code;
            default:
                // Every lambdaId not matched above, not only 29, lands here, treats obj as a
                // MonitoringRound and returns its serverId.
                MonitoringRound round = (MonitoringRound) obj;
                g8.k_2.e(round, "it");
                return round.serverId;
        }
    }
}
