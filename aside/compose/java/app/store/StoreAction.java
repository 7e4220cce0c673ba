/*
 * Runs one of many small operations, chosen by the integer action, on the stored string arg and
 * the object passed to execute. Actions 0 to 12 treat that object as a SqlConnection and run one
 * parameterised statement against the captures, forms, records, merged_units, units or values
 * tables. They map the first row or every row into CaptureRecord, FormRecord, PersonRecord,
 * UnitRecord, a String, a row count or UnitResult.INSTANCE. Action 13 folds one string into an
 * accumulator, and actions 14 to 21 plus the default write arg onto a PropertyReceiver through
 * Properties and PropertyKeys. Every prepared statement is closed in a finally block, and any
 * Throwable raised in execute is rethrown unchanged through sneakyThrow.
 */
package app.store;

import java.util.ArrayList;

import semantics.Properties;
import semantics.PropertyKey;
import semantics.PropertyKeys;
import semantics.PropertyReceiver;

import reflect.PropertyRef;

import results.UnitResult;

import callbacks.Callback;

import sql.SqlConnection;
import sql.SqlStatement;

import checks.NullChecks;

import cursors.CursorUtils;

import connections.ConnectionUtils;

import runtime.ComposeRuntime;

import strings.StringUtils;

import text.StyledText;

/**
 * Holds only the two final fields set by the constructor, so one instance can be executed
 * repeatedly; each call prepares and closes its own statement and nothing is cached between calls.
 */
final public class StoreAction implements Callback {
    /**
     * Selects the branch in execute. Values 0 to 21 have their own cases, and every other value,
     * negative ones included, falls to the default branch, which writes arg under
     * PropertyKeys.textKey.
     */
    public final int action;
    /**
     * The only input carried by the instance. Actions 0 to 12 bind it as the single SQL parameter,
     * action 13 uses it as the running accumulator, and the remaining actions write it to the
     * receiver.
     */
    public final String arg;
    
    /**
     * Parameters come in the order (arg, action), the reverse of the field declarations, so
     * callers pass the string first; because the types differ, swapping them does not compile.
     */
    public StoreAction(String arg, int action) {
        this.action = action;
        this.arg = arg;
    }

    /**
     * The type expected of arg2 depends on action: a SqlConnection for 0 to 12, a String for 13
     * and a PropertyReceiver otherwise. A mismatched object fails at the cast with
     * ClassCastException, which the catch below rethrows as it is. A null arg2 passes the cast and
     * is stopped by checkNotNull in the SQL and string branches, but reaches the Properties calls
     * unchecked in the receiver branches.
     */
    @Override
    public Object execute(Object arg2) {
        // The try spans the whole switch, so the checked exceptions declared by the private
        // loaders (throws Exception) are caught here and rethrown without execute having to
        // declare them.
        try {
            switch (action) {
                // Looks up a capture by instanceId and returns it as a CaptureRecord, or null when
                // no row matches.
                case 0: {
                    String searchedInstanceId = arg;
                    SqlConnection _connection = (SqlConnection) arg2;
                    // The null check runs before prepare, so no statement is opened for a missing
                    // connection.
                    NullChecks.checkNotNull(_connection, "_connection");
                    // SELECT * leaves the column order to the table definition, which is why each
                    // column position is looked up by name below instead of being hard-coded.
                    SqlStatement _statement = _connection.prepare("SELECT * FROM captures WHERE instanceId = ?");
                    // prepare sits outside the try, so if it throws there is no statement to
                    // close; once it succeeds, the finally block is responsible for closing it.
                    try {
                        // Placeholders are numbered from 1, so index 1 binds arg to the only ? in
                        // the query.
                        _statement.bindText(1, searchedInstanceId);
                        // All 29 indexes are resolved once, before the first step, and reused for
                        // every read of the row.
                        int _columnIndexOfId = CursorUtils.columnIndex(_statement, "id");
                        int _columnIndexOfInstanceId = CursorUtils.columnIndex(_statement, "instanceId");
                        int _columnIndexOfFormId = CursorUtils.columnIndex(_statement, "formId");
                        int _columnIndexOfFormVersion = CursorUtils.columnIndex(_statement, "formVersion");
                        int _columnIndexOfFormTitle = CursorUtils.columnIndex(_statement, "formTitle");
                        int _columnIndexOfFormFolder = CursorUtils.columnIndex(_statement, "formFolder");
                        int _columnIndexOfCalendar = CursorUtils.columnIndex(_statement, "calendar");
                        int _columnIndexOfUserId = CursorUtils.columnIndex(_statement, "userId");
                        int _columnIndexOfUnitId = CursorUtils.columnIndex(_statement, "unitId");
                        int _columnIndexOfUnitName = CursorUtils.columnIndex(_statement, "unitName");
                        int _columnIndexOfStatus = CursorUtils.columnIndex(_statement, "status");
                        int _columnIndexOfInstanceXml = CursorUtils.columnIndex(_statement, "instanceXml");
                        int _columnIndexOfNoData = CursorUtils.columnIndex(_statement, "noData");
                        int _columnIndexOfData = CursorUtils.columnIndex(_statement, "data");
                        int _columnIndexOfCapturedAt = CursorUtils.columnIndex(_statement, "capturedAt");
                        int _columnIndexOfCreatedAt = CursorUtils.columnIndex(_statement, "createdAt");
                        int _columnIndexOfUpdatedAt = CursorUtils.columnIndex(_statement, "updatedAt");
                        int _columnIndexOfQueuedAt = CursorUtils.columnIndex(_statement, "queuedAt");
                        int _columnIndexOfSentAt = CursorUtils.columnIndex(_statement, "sentAt");
                        int _columnIndexOfAttempts = CursorUtils.columnIndex(_statement, "attempts");
                        int _columnIndexOfLastError = CursorUtils.columnIndex(_statement, "lastError");
                        int _columnIndexOfResult = CursorUtils.columnIndex(_statement, "result");
                        int _columnIndexOfServerId = CursorUtils.columnIndex(_statement, "serverId");
                        int _columnIndexOfServerStatus = CursorUtils.columnIndex(_statement, "serverStatus");
                        int _columnIndexOfStatusLabel = CursorUtils.columnIndex(_statement, "statusLabel");
                        int _columnIndexOfReason = CursorUtils.columnIndex(_statement, "reason");
                        int _columnIndexOfErrors = CursorUtils.columnIndex(_statement, "errors");
                        int _columnIndexOfWarnings = CursorUtils.columnIndex(_statement, "warnings");
                        int _columnIndexOfCorrectedBy = CursorUtils.columnIndex(_statement, "correctedBy");
                        // Stays null unless a row is found, and that null is what the caller gets
                        // for an unknown instanceId.
                        CaptureRecord _result = null;
                        // A single step reads only the first matching row. If several captures
                        // share the instanceId the rest are ignored, and the query sets no order
                        // that decides which one comes first.
                        if (_statement.step()) {
                            // Columns read without an isNull guard, such as id, status, noData,
                            // capturedAt, errors and warnings, go straight into the record; only
                            // the guarded columns below can come back as null.
                            String id = _statement.getText(_columnIndexOfId);
                            String instanceId = _statement.getText(_columnIndexOfInstanceId);
                            String formId = _statement.getText(_columnIndexOfFormId);
                            String formVersion = _statement.getText(_columnIndexOfFormVersion);
                            String formTitle = _statement.getText(_columnIndexOfFormTitle);
                            String formFolder = _statement.getText(_columnIndexOfFormFolder);
                            String calendar = _statement.getText(_columnIndexOfCalendar);
                            String userId = _statement.getText(_columnIndexOfUserId);
                            String unitId = null;
                            // The isNull guard turns a SQL NULL into a Java null instead of
                            // calling getText on it; the same pattern repeats for each optional
                            // text column of the capture.
                            if (!_statement.isNull(_columnIndexOfUnitId)) {
                                unitId = _statement.getText(_columnIndexOfUnitId);
                            }
                            String unitName = null;
                            if (!_statement.isNull(_columnIndexOfUnitName)) {
                                unitName = _statement.getText(_columnIndexOfUnitName);
                            }
                            String status = _statement.getText(_columnIndexOfStatus);
                            String instanceXml = null;
                            if (!_statement.isNull(_columnIndexOfInstanceXml)) {
                                instanceXml = _statement.getText(_columnIndexOfInstanceXml);
                            }
                            String noData = _statement.getText(_columnIndexOfNoData);
                            String data = null;
                            if (!_statement.isNull(_columnIndexOfData)) {
                                data = _statement.getText(_columnIndexOfData);
                            }
                            String capturedAt = _statement.getText(_columnIndexOfCapturedAt);
                            // createdAt and updatedAt are read as primitive long with no null
                            // guard, while queuedAt and sentAt below are boxed in Long so that a
                            // missing value survives as null.
                            long createdAt = _statement.getLong(_columnIndexOfCreatedAt);
                            long updatedAt = _statement.getLong(_columnIndexOfUpdatedAt);
                            Long queuedAt = null;
                            if (!_statement.isNull(_columnIndexOfQueuedAt)) {
                                // Long.valueOf boxes only after isNull has been checked, so
                                // queuedAt stays null for a row whose queuedAt column is NULL.
                                queuedAt = Long.valueOf(_statement.getLong(_columnIndexOfQueuedAt));
                            }
                            Long sentAt = null;
                            if (!_statement.isNull(_columnIndexOfSentAt)) {
                                sentAt = Long.valueOf(_statement.getLong(_columnIndexOfSentAt));
                            }
                            // The stored long is narrowed to int, and Java keeps only the low 32
                            // bits: 5 stays 5, while 4294967301 would also become 5.
                            int attempts = (int) _statement.getLong(_columnIndexOfAttempts);
                            String lastError = null;
                            if (!_statement.isNull(_columnIndexOfLastError)) {
                                lastError = _statement.getText(_columnIndexOfLastError);
                            }
                            String result2 = null;
                            if (!_statement.isNull(_columnIndexOfResult)) {
                                result2 = _statement.getText(_columnIndexOfResult);
                            }
                            String serverId = null;
                            if (!_statement.isNull(_columnIndexOfServerId)) {
                                serverId = _statement.getText(_columnIndexOfServerId);
                            }
                            String serverStatus = null;
                            if (!_statement.isNull(_columnIndexOfServerStatus)) {
                                serverStatus = _statement.getText(_columnIndexOfServerStatus);
                            }
                            String statusLabel = null;
                            if (!_statement.isNull(_columnIndexOfStatusLabel)) {
                                statusLabel = _statement.getText(_columnIndexOfStatusLabel);
                            }
                            String reason = null;
                            if (!_statement.isNull(_columnIndexOfReason)) {
                                reason = _statement.getText(_columnIndexOfReason);
                            }
                            // errors and warnings sit between nullable columns but are read
                            // directly. Making either one optional would need a guard here and in
                            // the four other capture mappings.
                            String errors = _statement.getText(_columnIndexOfErrors);
                            String warnings = _statement.getText(_columnIndexOfWarnings);
                            String correctedBy2 = null;
                            if (!_statement.isNull(_columnIndexOfCorrectedBy)) {
                                correctedBy2 = _statement.getText(_columnIndexOfCorrectedBy);
                            }
                            // Arguments are positional and must follow CaptureRecord's parameter
                            // order, 29 values from id to correctedBy2. The same mapping is
                            // repeated in actions 2 and 3, in loadCorrectedCaptures and in
                            // loadCaptureById, so a new captures column must be added in all five
                            // places.
                            CaptureRecord captureRecord = new CaptureRecord(
                                id, instanceId, formId, formVersion, formTitle, formFolder, calendar,
                                userId, unitId, unitName, status, instanceXml, noData, data, capturedAt,
                                createdAt, updatedAt, queuedAt, sentAt, attempts, lastError, result2,
                                serverId, serverStatus, statusLabel, reason, errors, warnings,
                                correctedBy2
                            );
                            _result = captureRecord;
                        }
                        // Returned from inside the try, so the finally block still closes the
                        // statement before the caller receives the record.
                        return _result;
                    } finally {
                        // Runs on every exit, whether a normal return or an exception, so each
                        // execution releases its statement.
                        _statement.close();
                    }
                }
                // Deletes the capture with the given id only while its status is draft or queued,
                // and returns the number of rows removed as an Integer.
                case 1: {
                    String id2 = arg;
                    SqlConnection _connection2 = (SqlConnection) arg2;
                    NullChecks.checkNotNull(_connection2, "_connection");
                    // The status filter is part of the WHERE clause, so a capture in any other
                    // status, for example sending, is left in place and the call does not fail.
                    SqlStatement _statement2 = _connection2.prepare("DELETE FROM captures WHERE id = ? AND status IN ('draft', 'queued')");
                    try {
                        _statement2.bindText(1, id2);
                        // One step executes the delete; its boolean result is ignored because a
                        // DELETE yields no result rows to read.
                        _statement2.step();
                        // The count is read from the connection right after the step, while this
                        // delete is the latest statement run on it, and before the finally block
                        // closes the statement.
                        return Integer.valueOf(ConnectionUtils.changedRows(_connection2));
                    } finally {
                        _statement2.close();
                    }
                }
                // Returns every capture of the given user whose status is queued or sending, as a
                // list that is empty rather than null when nothing matches.
                case 2: {
                    String userId2 = arg;
                    SqlConnection _connection3 = (SqlConnection) arg2;
                    NullChecks.checkNotNull(_connection3, "_connection");
                    // Rows come back sorted by queuedAt and then by createdAt, so two captures
                    // with the same queuedAt appear in order of creation.
                    SqlStatement _statement3 = _connection3.prepare("SELECT * FROM captures WHERE status IN ('queued', 'sending') AND userId = ? ORDER BY queuedAt, createdAt");
                    try {
                        _statement3.bindText(1, userId2);
                        // The index lookup mirrors action 0 but runs against _statement3, so
                        // indexes resolved for one statement are never reused on another.
                        int _columnIndexOfId2 = CursorUtils.columnIndex(_statement3, "id");
                        int _columnIndexOfInstanceId2 = CursorUtils.columnIndex(_statement3, "instanceId");
                        int _columnIndexOfFormId2 = CursorUtils.columnIndex(_statement3, "formId");
                        int _columnIndexOfFormVersion2 = CursorUtils.columnIndex(_statement3, "formVersion");
                        int _columnIndexOfFormTitle2 = CursorUtils.columnIndex(_statement3, "formTitle");
                        int _columnIndexOfFormFolder2 = CursorUtils.columnIndex(_statement3, "formFolder");
                        int _columnIndexOfCalendar2 = CursorUtils.columnIndex(_statement3, "calendar");
                        int _columnIndexOfUserId2 = CursorUtils.columnIndex(_statement3, "userId");
                        int _columnIndexOfUnitId2 = CursorUtils.columnIndex(_statement3, "unitId");
                        int _columnIndexOfUnitName2 = CursorUtils.columnIndex(_statement3, "unitName");
                        int _columnIndexOfStatus2 = CursorUtils.columnIndex(_statement3, "status");
                        int _columnIndexOfInstanceXml2 = CursorUtils.columnIndex(_statement3, "instanceXml");
                        int _columnIndexOfNoData2 = CursorUtils.columnIndex(_statement3, "noData");
                        int _columnIndexOfData2 = CursorUtils.columnIndex(_statement3, "data");
                        int _columnIndexOfCapturedAt2 = CursorUtils.columnIndex(_statement3, "capturedAt");
                        int _columnIndexOfCreatedAt2 = CursorUtils.columnIndex(_statement3, "createdAt");
                        int _columnIndexOfUpdatedAt2 = CursorUtils.columnIndex(_statement3, "updatedAt");
                        int _columnIndexOfQueuedAt2 = CursorUtils.columnIndex(_statement3, "queuedAt");
                        int _columnIndexOfSentAt2 = CursorUtils.columnIndex(_statement3, "sentAt");
                        int _columnIndexOfAttempts2 = CursorUtils.columnIndex(_statement3, "attempts");
                        int _columnIndexOfLastError2 = CursorUtils.columnIndex(_statement3, "lastError");
                        int _columnIndexOfResult2 = CursorUtils.columnIndex(_statement3, "result");
                        int _columnIndexOfServerId2 = CursorUtils.columnIndex(_statement3, "serverId");
                        int _columnIndexOfServerStatus2 = CursorUtils.columnIndex(_statement3, "serverStatus");
                        int _columnIndexOfStatusLabel2 = CursorUtils.columnIndex(_statement3, "statusLabel");
                        int _columnIndexOfReason2 = CursorUtils.columnIndex(_statement3, "reason");
                        int _columnIndexOfErrors2 = CursorUtils.columnIndex(_statement3, "errors");
                        int _columnIndexOfWarnings2 = CursorUtils.columnIndex(_statement3, "warnings");
                        int _columnIndexOfCorrectedBy2 = CursorUtils.columnIndex(_statement3, "correctedBy");
                        // A raw ArrayList is filled in cursor order and returned as it is, which
                        // keeps the ORDER BY sequence for the caller.
                        ArrayList arrayList = new ArrayList();
                        // Each step moves to the next row until the cursor is exhausted. A fresh
                        // set of locals and a new CaptureRecord are built for every row, so values
                        // from one row never carry into the next.
                        while (_statement3.step()) {
                            String id2 = _statement3.getText(_columnIndexOfId2);
                            String instanceId2 = _statement3.getText(_columnIndexOfInstanceId2);
                            String formId2 = _statement3.getText(_columnIndexOfFormId2);
                            String formVersion2 = _statement3.getText(_columnIndexOfFormVersion2);
                            String formTitle2 = _statement3.getText(_columnIndexOfFormTitle2);
                            String formFolder2 = _statement3.getText(_columnIndexOfFormFolder2);
                            String calendar2 = _statement3.getText(_columnIndexOfCalendar2);
                            // userId3 holds the row's own userId and is separate from userId2, the
                            // bound parameter; the WHERE clause makes the two match for every row
                            // returned.
                            String userId3 = _statement3.getText(_columnIndexOfUserId2);
                            String unitId2 = null;
                            if (!_statement3.isNull(_columnIndexOfUnitId2)) {
                                unitId2 = _statement3.getText(_columnIndexOfUnitId2);
                            }
                            String unitName2 = null;
                            if (!_statement3.isNull(_columnIndexOfUnitName2)) {
                                unitName2 = _statement3.getText(_columnIndexOfUnitName2);
                            }
                            // status2 holds one of the two statuses named in the IN clause, since
                            // only those rows pass the query.
                            String status2 = _statement3.getText(_columnIndexOfStatus2);
                            String instanceXml2 = null;
                            if (!_statement3.isNull(_columnIndexOfInstanceXml2)) {
                                instanceXml2 = _statement3.getText(_columnIndexOfInstanceXml2);
                            }
                            String noData2 = _statement3.getText(_columnIndexOfNoData2);
                            String data2 = null;
                            if (!_statement3.isNull(_columnIndexOfData2)) {
                                data2 = _statement3.getText(_columnIndexOfData2);
                            }
                            String capturedAt2 = _statement3.getText(_columnIndexOfCapturedAt2);
                            long createdAt2 = _statement3.getLong(_columnIndexOfCreatedAt2);
                            long updatedAt2 = _statement3.getLong(_columnIndexOfUpdatedAt2);
                            // queuedAt2 is the first sort key of the query; a NULL in that column
                            // is still mapped to null here rather than rejected.
                            Long queuedAt2 = null;
                            if (!_statement3.isNull(_columnIndexOfQueuedAt2)) {
                                queuedAt2 = Long.valueOf(_statement3.getLong(_columnIndexOfQueuedAt2));
                            }
                            Long sentAt2 = null;
                            if (!_statement3.isNull(_columnIndexOfSentAt2)) {
                                sentAt2 = Long.valueOf(_statement3.getLong(_columnIndexOfSentAt2));
                            }
                            // The same int narrowing as in action 0 applies to attempts here.
                            int attempts2 = (int) _statement3.getLong(_columnIndexOfAttempts2);
                            String lastError2 = null;
                            if (!_statement3.isNull(_columnIndexOfLastError2)) {
                                lastError2 = _statement3.getText(_columnIndexOfLastError2);
                            }
                            String result3 = null;
                            if (!_statement3.isNull(_columnIndexOfResult2)) {
                                result3 = _statement3.getText(_columnIndexOfResult2);
                            }
                            String serverId2 = null;
                            if (!_statement3.isNull(_columnIndexOfServerId2)) {
                                serverId2 = _statement3.getText(_columnIndexOfServerId2);
                            }
                            String serverStatus2 = null;
                            if (!_statement3.isNull(_columnIndexOfServerStatus2)) {
                                serverStatus2 = _statement3.getText(_columnIndexOfServerStatus2);
                            }
                            String statusLabel2 = null;
                            if (!_statement3.isNull(_columnIndexOfStatusLabel2)) {
                                statusLabel2 = _statement3.getText(_columnIndexOfStatusLabel2);
                            }
                            String reason2 = null;
                            if (!_statement3.isNull(_columnIndexOfReason2)) {
                                reason2 = _statement3.getText(_columnIndexOfReason2);
                            }
                            String errors2 = _statement3.getText(_columnIndexOfErrors2);
                            String warnings2 = _statement3.getText(_columnIndexOfWarnings2);
                            String correctedBy3 = null;
                            if (!_statement3.isNull(_columnIndexOfCorrectedBy2)) {
                                correctedBy3 = _statement3.getText(_columnIndexOfCorrectedBy2);
                            }
                            // Uses the same 29-argument order as action 0, and the record is
                            // appended straight away, so its position in the list equals its row
                            // position.
                            arrayList.add(new CaptureRecord(
                                id2, instanceId2, formId2, formVersion2, formTitle2, formFolder2, calendar2,
                                userId3, unitId2, unitName2, status2, instanceXml2, noData2, data2,
                                capturedAt2, createdAt2, updatedAt2, queuedAt2, sentAt2, attempts2,
                                lastError2, result3, serverId2, serverStatus2, statusLabel2, reason2,
                                errors2, warnings2, correctedBy3
                            ));
                        }
                        return arrayList;
                    } finally {
                        _statement3.close();
                    }
                }
                // Fetches one capture by its id. This branch and loadCaptureById (action 5)
                // prepare the same query and build the record the same way, so both actions return
                // the same data for the same arg.
                case 3: {
                    String id3 = arg;
                    SqlConnection _connection4 = (SqlConnection) arg2;
                    NullChecks.checkNotNull(_connection4, "_connection");
                    // Only the first row is read below, and null is returned when the id is
                    // absent.
                    SqlStatement _statement4 = _connection4.prepare("SELECT * FROM captures WHERE id = ?");
                    try {
                        _statement4.bindText(1, id3);
                        int _columnIndexOfId3 = CursorUtils.columnIndex(_statement4, "id");
                        int _columnIndexOfInstanceId3 = CursorUtils.columnIndex(_statement4, "instanceId");
                        int _columnIndexOfFormId3 = CursorUtils.columnIndex(_statement4, "formId");
                        int _columnIndexOfFormVersion3 = CursorUtils.columnIndex(_statement4, "formVersion");
                        int _columnIndexOfFormTitle3 = CursorUtils.columnIndex(_statement4, "formTitle");
                        int _columnIndexOfFormFolder3 = CursorUtils.columnIndex(_statement4, "formFolder");
                        int _columnIndexOfCalendar3 = CursorUtils.columnIndex(_statement4, "calendar");
                        int _columnIndexOfUserId3 = CursorUtils.columnIndex(_statement4, "userId");
                        int _columnIndexOfUnitId3 = CursorUtils.columnIndex(_statement4, "unitId");
                        int _columnIndexOfUnitName3 = CursorUtils.columnIndex(_statement4, "unitName");
                        int _columnIndexOfStatus3 = CursorUtils.columnIndex(_statement4, "status");
                        int _columnIndexOfInstanceXml3 = CursorUtils.columnIndex(_statement4, "instanceXml");
                        int _columnIndexOfNoData3 = CursorUtils.columnIndex(_statement4, "noData");
                        int _columnIndexOfData3 = CursorUtils.columnIndex(_statement4, "data");
                        int _columnIndexOfCapturedAt3 = CursorUtils.columnIndex(_statement4, "capturedAt");
                        int _columnIndexOfCreatedAt3 = CursorUtils.columnIndex(_statement4, "createdAt");
                        int _columnIndexOfUpdatedAt3 = CursorUtils.columnIndex(_statement4, "updatedAt");
                        int _columnIndexOfQueuedAt3 = CursorUtils.columnIndex(_statement4, "queuedAt");
                        int _columnIndexOfSentAt3 = CursorUtils.columnIndex(_statement4, "sentAt");
                        int _columnIndexOfAttempts3 = CursorUtils.columnIndex(_statement4, "attempts");
                        int _columnIndexOfLastError3 = CursorUtils.columnIndex(_statement4, "lastError");
                        int _columnIndexOfResult3 = CursorUtils.columnIndex(_statement4, "result");
                        int _columnIndexOfServerId3 = CursorUtils.columnIndex(_statement4, "serverId");
                        int _columnIndexOfServerStatus3 = CursorUtils.columnIndex(_statement4, "serverStatus");
                        int _columnIndexOfStatusLabel3 = CursorUtils.columnIndex(_statement4, "statusLabel");
                        int _columnIndexOfReason3 = CursorUtils.columnIndex(_statement4, "reason");
                        int _columnIndexOfErrors3 = CursorUtils.columnIndex(_statement4, "errors");
                        int _columnIndexOfWarnings3 = CursorUtils.columnIndex(_statement4, "warnings");
                        int _columnIndexOfCorrectedBy3 = CursorUtils.columnIndex(_statement4, "correctedBy");
                        CaptureRecord _result2 = null;
                        if (_statement4.step()) {
                            // id4 holds the row's id, which the WHERE clause matched against arg.
                            String id4 = _statement4.getText(_columnIndexOfId3);
                            String instanceId3 = _statement4.getText(_columnIndexOfInstanceId3);
                            String formId3 = _statement4.getText(_columnIndexOfFormId3);
                            String formVersion3 = _statement4.getText(_columnIndexOfFormVersion3);
                            String formTitle3 = _statement4.getText(_columnIndexOfFormTitle3);
                            String formFolder3 = _statement4.getText(_columnIndexOfFormFolder3);
                            String calendar3 = _statement4.getText(_columnIndexOfCalendar3);
                            String userId4 = _statement4.getText(_columnIndexOfUserId3);
                            String unitId3 = null;
                            if (!_statement4.isNull(_columnIndexOfUnitId3)) {
                                unitId3 = _statement4.getText(_columnIndexOfUnitId3);
                            }
                            String unitName3 = null;
                            if (!_statement4.isNull(_columnIndexOfUnitName3)) {
                                unitName3 = _statement4.getText(_columnIndexOfUnitName3);
                            }
                            String status3 = _statement4.getText(_columnIndexOfStatus3);
                            String instanceXml3 = null;
                            if (!_statement4.isNull(_columnIndexOfInstanceXml3)) {
                                instanceXml3 = _statement4.getText(_columnIndexOfInstanceXml3);
                            }
                            String noData3 = _statement4.getText(_columnIndexOfNoData3);
                            String data3 = null;
                            if (!_statement4.isNull(_columnIndexOfData3)) {
                                data3 = _statement4.getText(_columnIndexOfData3);
                            }
                            String capturedAt3 = _statement4.getText(_columnIndexOfCapturedAt3);
                            long createdAt3 = _statement4.getLong(_columnIndexOfCreatedAt3);
                            long updatedAt3 = _statement4.getLong(_columnIndexOfUpdatedAt3);
                            Long queuedAt3 = null;
                            if (!_statement4.isNull(_columnIndexOfQueuedAt3)) {
                                queuedAt3 = Long.valueOf(_statement4.getLong(_columnIndexOfQueuedAt3));
                            }
                            Long sentAt3 = null;
                            if (!_statement4.isNull(_columnIndexOfSentAt3)) {
                                sentAt3 = Long.valueOf(_statement4.getLong(_columnIndexOfSentAt3));
                            }
                            // attempts is narrowed from long to int exactly as in action 0.
                            int attempts3 = (int) _statement4.getLong(_columnIndexOfAttempts3);
                            String lastError3 = null;
                            if (!_statement4.isNull(_columnIndexOfLastError3)) {
                                lastError3 = _statement4.getText(_columnIndexOfLastError3);
                            }
                            String result4 = null;
                            if (!_statement4.isNull(_columnIndexOfResult3)) {
                                result4 = _statement4.getText(_columnIndexOfResult3);
                            }
                            String serverId3 = null;
                            if (!_statement4.isNull(_columnIndexOfServerId3)) {
                                serverId3 = _statement4.getText(_columnIndexOfServerId3);
                            }
                            String serverStatus3 = null;
                            if (!_statement4.isNull(_columnIndexOfServerStatus3)) {
                                serverStatus3 = _statement4.getText(_columnIndexOfServerStatus3);
                            }
                            String statusLabel3 = null;
                            if (!_statement4.isNull(_columnIndexOfStatusLabel3)) {
                                statusLabel3 = _statement4.getText(_columnIndexOfStatusLabel3);
                            }
                            String reason3 = null;
                            if (!_statement4.isNull(_columnIndexOfReason3)) {
                                reason3 = _statement4.getText(_columnIndexOfReason3);
                            }
                            String errors3 = _statement4.getText(_columnIndexOfErrors3);
                            String warnings3 = _statement4.getText(_columnIndexOfWarnings3);
                            String correctedBy4 = null;
                            if (!_statement4.isNull(_columnIndexOfCorrectedBy3)) {
                                correctedBy4 = _statement4.getText(_columnIndexOfCorrectedBy3);
                            }
                            // Positional construction identical to action 0; a change to
                            // CaptureRecord's parameters must be mirrored here.
                            CaptureRecord captureRecord2 = new CaptureRecord(
                                id4, instanceId3, formId3, formVersion3, formTitle3, formFolder3, calendar3,
                                userId4, unitId3, unitName3, status3, instanceXml3, noData3, data3, capturedAt3,
                                createdAt3, updatedAt3, queuedAt3, sentAt3, attempts3, lastError3, result4,
                                serverId3, serverStatus3, statusLabel3, reason3, errors3, warnings3,
                                correctedBy4
                            );
                            _result2 = captureRecord2;
                        }
                        return _result2;
                    } finally {
                        _statement4.close();
                    }
                }
                // Delegates to loadCorrectedCaptures, which reads the capture whose correctedBy
                // equals arg.
                case 4: {
                    return loadCorrectedCaptures(arg2);
                }
                // Delegates to loadCaptureById, which repeats the query and mapping of action 3.
                case 5: {
                    return loadCaptureById(arg2);
                }
                // Reads one form by formId into a FormRecord, or returns null when the form is
                // absent.
                case 6: {
                    String formId4 = arg;
                    SqlConnection _connection5 = (SqlConnection) arg2;
                    NullChecks.checkNotNull(_connection5, "_connection");
                    SqlStatement _statement5 = _connection5.prepare("SELECT * FROM forms WHERE formId = ?");
                    try {
                        _statement5.bindText(1, formId4);
                        // The forms table has its own 11 columns, resolved by name in the same way
                        // as the captures columns.
                        int _columnIndexOfFormId4 = CursorUtils.columnIndex(_statement5, "formId");
                        int _columnIndexOfTitle = CursorUtils.columnIndex(_statement5, "title");
                        int _columnIndexOfVersion = CursorUtils.columnIndex(_statement5, "version");
                        int _columnIndexOfHash = CursorUtils.columnIndex(_statement5, "hash");
                        int _columnIndexOfCalendar4 = CursorUtils.columnIndex(_statement5, "calendar");
                        int _columnIndexOfDownloadUrl = CursorUtils.columnIndex(_statement5, "downloadUrl");
                        int _columnIndexOfManifestUrl = CursorUtils.columnIndex(_statement5, "manifestUrl");
                        int _columnIndexOfFolder = CursorUtils.columnIndex(_statement5, "folder");
                        int _columnIndexOfAvailable = CursorUtils.columnIndex(_statement5, "available");
                        int _columnIndexOfMediaHashes = CursorUtils.columnIndex(_statement5, "mediaHashes");
                        int _columnIndexOfDownloadedAt = CursorUtils.columnIndex(_statement5, "downloadedAt");
                        FormRecord _result3 = null;
                        if (_statement5.step()) {
                            String formId5 = _statement5.getText(_columnIndexOfFormId4);
                            // title, version, hash, calendar and downloadUrl are read directly,
                            // with no null guard.
                            String title = _statement5.getText(_columnIndexOfTitle);
                            String version = _statement5.getText(_columnIndexOfVersion);
                            String hash = _statement5.getText(_columnIndexOfHash);
                            String calendar4 = _statement5.getText(_columnIndexOfCalendar4);
                            String downloadUrl = _statement5.getText(_columnIndexOfDownloadUrl);
                            // manifestUrl is the only column guarded with isNull here; every other
                            // form column is read directly.
                            String str = null;
                            if (!_statement5.isNull(_columnIndexOfManifestUrl)) {
                                str = _statement5.getText(_columnIndexOfManifestUrl);
                            }
                            String manifestUrl = str;
                            String folder = _statement5.getText(_columnIndexOfFolder);
                            // i is another name for the available column index, used inline in the
                            // constructor call.
                            int i = _columnIndexOfAvailable;
                            // available is narrowed to int and then compared with 0, so 1 or 2
                            // gives true and 0 gives false; a stored 4294967296 narrows to 0 and
                            // also gives false. mediaHashes and downloadedAt are read inside the
                            // argument list, after available, with no null guard.
                            _result3 = new FormRecord(
                                formId5, title, version, hash, calendar4, downloadUrl, manifestUrl, folder,
                                (int) _statement5.getLong(i) != 0,
                                _statement5.getText(_columnIndexOfMediaHashes),
                                _statement5.getLong(_columnIndexOfDownloadedAt)
                            );
                        }
                        return _result3;
                    } finally {
                        _statement5.close();
                    }
                }
                // Reads one entry of the records table by personId into a PersonRecord, or returns
                // null when none exists.
                case 7: {
                    String personId = arg;
                    SqlConnection _connection6 = (SqlConnection) arg2;
                    NullChecks.checkNotNull(_connection6, "_connection");
                    SqlStatement _statement6 = _connection6.prepare("SELECT * FROM records WHERE personId = ?");
                    try {
                        _statement6.bindText(1, personId);
                        int _columnIndexOfPersonId = CursorUtils.columnIndex(_statement6, "personId");
                        int _columnIndexOfUnitId4 = CursorUtils.columnIndex(_statement6, "unitId");
                        int _columnIndexOfJson = CursorUtils.columnIndex(_statement6, "json");
                        int _columnIndexOfUpdatedAt4 = CursorUtils.columnIndex(_statement6, "updatedAt");
                        PersonRecord _result4 = null;
                        if (_statement6.step()) {
                            // All four columns are read as text, including updatedAt, which the
                            // captures queries read as a long.
                            PersonRecord personRecord = new PersonRecord(
                                _statement6.getText(_columnIndexOfPersonId),
                                _statement6.getText(_columnIndexOfUnitId4),
                                _statement6.getText(_columnIndexOfJson),
                                _statement6.getText(_columnIndexOfUpdatedAt4)
                            );
                            _result4 = personRecord;
                        }
                        return _result4;
                    } finally {
                        _statement6.close();
                    }
                }
                // Looks up the intoId stored for fromId in merged_units.
                case 8: {
                    String fromId = arg;
                    SqlConnection _connection7 = (SqlConnection) arg2;
                    NullChecks.checkNotNull(_connection7, "_connection");
                    // Only intoId is selected, so it is always column 0 and needs no lookup by
                    // name.
                    SqlStatement _statement7 = _connection7.prepare("SELECT intoId FROM merged_units WHERE fromId = ?");
                    try {
                        _statement7.bindText(1, fromId);
                        String _result5 = null;
                        if (_statement7.step()) {
                            // A missing row and a NULL intoId both leave _result5 null, so the
                            // caller cannot tell the two cases apart. If several rows share
                            // fromId, only the first is read.
                            if (!_statement7.isNull(0)) {
                                _result5 = _statement7.getText(0);
                            }
                        }
                        return _result5;
                    } finally {
                        _statement7.close();
                    }
                }
                // Delegates to loadUnitById, which reads one units row into a UnitRecord.
                case 9: {
                    return loadUnitById(arg2);
                }
                // Reads the value stored under arg in the values table. It returns null when the
                // key is absent or when its value is NULL.
                case 10: {
                    String key = arg;
                    SqlConnection _connection8 = (SqlConnection) arg2;
                    NullChecks.checkNotNull(_connection8, "_connection");
                    // The backticks quote values and key as identifiers, since VALUES is an SQL
                    // keyword and would otherwise be parsed as one.
                    SqlStatement _statement8 = _connection8.prepare("SELECT value FROM `values` WHERE `key` = ?");
                    try {
                        _statement8.bindText(1, key);
                        String _result6 = null;
                        if (_statement8.step()) {
                            if (!_statement8.isNull(0)) {
                                _result6 = _statement8.getText(0);
                            }
                        }
                        return _result6;
                    } finally {
                        _statement8.close();
                    }
                }
                // Runs the same query and mapping as action 10, so the two actions return the same
                // string for the same key.
                case 11: {
                    String key2 = arg;
                    SqlConnection _connection9 = (SqlConnection) arg2;
                    NullChecks.checkNotNull(_connection9, "_connection");
                    SqlStatement _statement9 = _connection9.prepare("SELECT value FROM `values` WHERE `key` = ?");
                    try {
                        _statement9.bindText(1, key2);
                        String _result7 = null;
                        if (_statement9.step()) {
                            if (!_statement9.isNull(0)) {
                                _result7 = _statement9.getText(0);
                            }
                        }
                        return _result7;
                    } finally {
                        _statement9.close();
                    }
                }
                // Removes the entry stored under arg from the values table.
                case 12: {
                    String key3 = arg;
                    SqlConnection _connection10 = (SqlConnection) arg2;
                    NullChecks.checkNotNull(_connection10, "_connection");
                    SqlStatement _statement10 = _connection10.prepare("DELETE FROM `values` WHERE `key` = ?");
                    try {
                        _statement10.bindText(1, key3);
                        // A key with no entry deletes nothing and still returns
                        // UnitResult.INSTANCE, so callers are not told whether a row was removed.
                        _statement10.step();
                        return UnitResult.INSTANCE;
                    } finally {
                        _statement10.close();
                    }
                }
                // Works as one step of a fold: arg is the accumulator so far, arg2 is the next
                // string, and the returned string becomes the accumulator for the next step.
                case 13: {
                    String longest = arg;
                    String it = (String) arg2;
                    // Only the incoming string is checked. arg is not, and its length is read when
                    // the incoming string matches, so a null arg fails at that point.
                    NullChecks.checkNotNull(it, "it");
                    // Matching strings replace the current one only when at least as long; others are combined with it
                    if (StringUtils.matches(it)) {
                        // The comparison uses >=, so among matching strings of equal length the
                        // later one wins. With "ab" held and a matching "cd" arriving, the result
                        // is "cd"; with "abc" held and a matching "xy" arriving, "abc" is kept.
                        if (it.length() >= longest.length()) {
                            longest = it;
                        }
                    } else {
                        longest = ComposeRuntime.combine(longest, it);
                    }
                    return longest;
                }
                // Sets mode 0 on the receiver and then stores arg as its label; action 18
                // (writeName) makes the same two calls in the same order.
                case 14: {
                    String value = arg;
                    // arg2 is cast separately for each call and has no null check of its own.
                    Properties.setMode((PropertyReceiver) arg2, 0);
                    Properties.setLabel((PropertyReceiver) arg2, value);
                    return UnitResult.INSTANCE;
                }
                // Actions 15 and 16 both delegate to methods that wrap arg in a StyledText and set
                // role 0.
                case 15: {
                    return sendPrimary(arg2);
                }
                case 16: {
                    return sendSecondary(arg2);
                }
                // Actions 17 and 19 both store arg under PropertyKeys.stringKey, and action 21
                // does the same after setting mode 1.
                case 17: {
                    return writeKey(arg2);
                }
                case 18: {
                    return writeName(arg2);
                }
                case 19: {
                    return writeValue(arg2);
                }
                case 20: {
                    return writeTitle(arg2);
                }
                case 21: {
                    return writeFlag(arg2);
                }
                // Handles every action outside 0 to 21 by storing arg under PropertyKeys.textKey
                // through receiver.set directly, without a Properties helper.
                default: {
                    String op2 = arg;
                    PropertyReceiver receiver = (PropertyReceiver) arg2;
                    PropertyRef[] delegates = Properties.delegates;
                    receiver.set(PropertyKeys.textKey, op2);
                    return UnitResult.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw is never reached at run time. It tells the
            // compiler that the catch block ends the method, while the original Throwable, checked
            // or not, propagates unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the query helpers without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast performs no runtime check. T is inferred as RuntimeException at
        // the call site, so execute does not have to declare the checked exceptions it passes on.
        throw (T) thrown;
    }

    /**
     * Sets mode 1 on the receiver and then stores arg under PropertyKeys.stringKey via setValue;
     * apart from the mode call, this matches writeValue and writeKey.
     */
    private Object writeFlag(Object arg2) {
        String str = arg;
        PropertyReceiver receiver = (PropertyReceiver) arg2;
        Properties.setMode(receiver, 1);
        PropertyKey stringKey = PropertyKeys.stringKey;
        PropertyRef delegate = Properties.delegates[2];
        stringKey.setValue(receiver, str);
        return UnitResult.INSTANCE;

    }

    /**
     * Stores arg as the receiver's label and then sets role 5; writeName makes the same label call
     * but sets mode 0 instead of a role.
     */
    private Object writeTitle(Object arg2) {
        String t = arg;
        Properties.setLabel((PropertyReceiver) arg2, t);
        Properties.setRole((PropertyReceiver) arg2, 5);
        return UnitResult.INSTANCE;
    }

    /**
     * Stores arg under PropertyKeys.stringKey via setValue, the same write that writeKey makes and
     * that writeFlag makes after its mode change.
     */
    private Object writeValue(Object arg2) {
        String value = arg;
        PropertyReceiver receiver = (PropertyReceiver) arg2;
        PropertyRef[] delegates = Properties.delegates;
        PropertyKey stringKey = PropertyKeys.stringKey;
        PropertyRef delegate = Properties.delegates[2];
        stringKey.setValue(receiver, value);
        return UnitResult.INSTANCE;

    }

    /**
     * Sets mode 0 and then the label, the same two calls as action 14 in execute.
     */
    private Object writeName(Object arg2) {
        String name = arg;
        Properties.setMode((PropertyReceiver) arg2, 0);
        Properties.setLabel((PropertyReceiver) arg2, name);
        return UnitResult.INSTANCE;
    }

    /**
     * Stores arg under PropertyKeys.stringKey exactly as writeValue does, so actions 17 and 19
     * leave the receiver in the same state.
     */
    private Object writeKey(Object arg2) {
        String key = arg;
        PropertyReceiver receiver = (PropertyReceiver) arg2;
        PropertyRef[] delegates = Properties.delegates;
        PropertyKey stringKey = PropertyKeys.stringKey;
        PropertyRef delegate = Properties.delegates[2];
        stringKey.setValue(receiver, key);
        return UnitResult.INSTANCE;

    }

    /**
     * Wraps arg in a new StyledText, stores it on the receiver and sets role 0. The body is the
     * same as sendPrimary, so actions 15 and 16 have the same effect.
     */
    private Object sendSecondary(Object arg2) {
        String str = arg;
        // A new StyledText is created on every call, so no two executions share the wrapper.
        Properties.setStyledText((PropertyReceiver) arg2, new StyledText(str));
        Properties.setRole((PropertyReceiver) arg2, 0);
        return UnitResult.INSTANCE;

    }

    /**
     * Same steps as sendSecondary: the styled text first, then role 0.
     */
    private Object sendPrimary(Object arg2) {
        String str = arg;
        Properties.setStyledText((PropertyReceiver) arg2, new StyledText(str));
        Properties.setRole((PropertyReceiver) arg2, 0);
        return UnitResult.INSTANCE;

    }

    /**
     * Fetches the capture whose correctedBy equals arg and returns it as a CaptureRecord, or null
     * if none matches. It is declared throws Exception, and execute's catch passes any such
     * exception on through sneakyThrow.
     */
    private Object loadCorrectedCaptures(Object arg2) throws Exception {
        String correctedBy = arg;
        SqlConnection _connection = (SqlConnection) arg2;
        NullChecks.checkNotNull(_connection, "_connection");
        // The query can match several captures, but only the first row, from the single step
        // below, is mapped.
        SqlStatement _statement = _connection.prepare("SELECT * FROM captures WHERE correctedBy = ?");
        try {
            _statement.bindText(1, correctedBy);
            // Index resolution and row mapping repeat action 0 column for column.
            int _columnIndexOfId = CursorUtils.columnIndex(_statement, "id");
            int _columnIndexOfInstanceId = CursorUtils.columnIndex(_statement, "instanceId");
            int _columnIndexOfFormId = CursorUtils.columnIndex(_statement, "formId");
            int _columnIndexOfFormVersion = CursorUtils.columnIndex(_statement, "formVersion");
            int _columnIndexOfFormTitle = CursorUtils.columnIndex(_statement, "formTitle");
            int _columnIndexOfFormFolder = CursorUtils.columnIndex(_statement, "formFolder");
            int _columnIndexOfCalendar = CursorUtils.columnIndex(_statement, "calendar");
            int _columnIndexOfUserId = CursorUtils.columnIndex(_statement, "userId");
            int _columnIndexOfUnitId = CursorUtils.columnIndex(_statement, "unitId");
            int _columnIndexOfUnitName = CursorUtils.columnIndex(_statement, "unitName");
            int _columnIndexOfStatus = CursorUtils.columnIndex(_statement, "status");
            int _columnIndexOfInstanceXml = CursorUtils.columnIndex(_statement, "instanceXml");
            int _columnIndexOfNoData = CursorUtils.columnIndex(_statement, "noData");
            int _columnIndexOfData = CursorUtils.columnIndex(_statement, "data");
            int _columnIndexOfCapturedAt = CursorUtils.columnIndex(_statement, "capturedAt");
            int _columnIndexOfCreatedAt = CursorUtils.columnIndex(_statement, "createdAt");
            int _columnIndexOfUpdatedAt = CursorUtils.columnIndex(_statement, "updatedAt");
            int _columnIndexOfQueuedAt = CursorUtils.columnIndex(_statement, "queuedAt");
            int _columnIndexOfSentAt = CursorUtils.columnIndex(_statement, "sentAt");
            int _columnIndexOfAttempts = CursorUtils.columnIndex(_statement, "attempts");
            int _columnIndexOfLastError = CursorUtils.columnIndex(_statement, "lastError");
            int _columnIndexOfResult = CursorUtils.columnIndex(_statement, "result");
            int _columnIndexOfServerId = CursorUtils.columnIndex(_statement, "serverId");
            int _columnIndexOfServerStatus = CursorUtils.columnIndex(_statement, "serverStatus");
            int _columnIndexOfStatusLabel = CursorUtils.columnIndex(_statement, "statusLabel");
            int _columnIndexOfReason = CursorUtils.columnIndex(_statement, "reason");
            int _columnIndexOfErrors = CursorUtils.columnIndex(_statement, "errors");
            int _columnIndexOfWarnings = CursorUtils.columnIndex(_statement, "warnings");
            int _columnIndexOfCorrectedBy = CursorUtils.columnIndex(_statement, "correctedBy");
            CaptureRecord _result = null;
            if (_statement.step()) {
                String id = _statement.getText(_columnIndexOfId);
                String instanceId = _statement.getText(_columnIndexOfInstanceId);
                String formId = _statement.getText(_columnIndexOfFormId);
                String formVersion = _statement.getText(_columnIndexOfFormVersion);
                String formTitle = _statement.getText(_columnIndexOfFormTitle);
                String formFolder = _statement.getText(_columnIndexOfFormFolder);
                String calendar = _statement.getText(_columnIndexOfCalendar);
                String userId = _statement.getText(_columnIndexOfUserId);
                String unitId = null;
                if (!_statement.isNull(_columnIndexOfUnitId)) {
                    unitId = _statement.getText(_columnIndexOfUnitId);
                }
                String unitName = null;
                if (!_statement.isNull(_columnIndexOfUnitName)) {
                    unitName = _statement.getText(_columnIndexOfUnitName);
                }
                String status = _statement.getText(_columnIndexOfStatus);
                String instanceXml = null;
                if (!_statement.isNull(_columnIndexOfInstanceXml)) {
                    instanceXml = _statement.getText(_columnIndexOfInstanceXml);
                }
                String noData = _statement.getText(_columnIndexOfNoData);
                String data = null;
                if (!_statement.isNull(_columnIndexOfData)) {
                    data = _statement.getText(_columnIndexOfData);
                }
                String capturedAt = _statement.getText(_columnIndexOfCapturedAt);
                long createdAt = _statement.getLong(_columnIndexOfCreatedAt);
                long updatedAt = _statement.getLong(_columnIndexOfUpdatedAt);
                Long queuedAt = null;
                if (!_statement.isNull(_columnIndexOfQueuedAt)) {
                    queuedAt = Long.valueOf(_statement.getLong(_columnIndexOfQueuedAt));
                }
                Long sentAt = null;
                if (!_statement.isNull(_columnIndexOfSentAt)) {
                    sentAt = Long.valueOf(_statement.getLong(_columnIndexOfSentAt));
                }
                int attempts = (int) _statement.getLong(_columnIndexOfAttempts);
                String lastError = null;
                if (!_statement.isNull(_columnIndexOfLastError)) {
                    lastError = _statement.getText(_columnIndexOfLastError);
                }
                // This local holds the capture's result column, not the method's return value,
                // which is kept in _result.
                String result = null;
                if (!_statement.isNull(_columnIndexOfResult)) {
                    result = _statement.getText(_columnIndexOfResult);
                }
                String serverId = null;
                if (!_statement.isNull(_columnIndexOfServerId)) {
                    serverId = _statement.getText(_columnIndexOfServerId);
                }
                String serverStatus = null;
                if (!_statement.isNull(_columnIndexOfServerStatus)) {
                    serverStatus = _statement.getText(_columnIndexOfServerStatus);
                }
                String statusLabel = null;
                if (!_statement.isNull(_columnIndexOfStatusLabel)) {
                    statusLabel = _statement.getText(_columnIndexOfStatusLabel);
                }
                String reason = null;
                if (!_statement.isNull(_columnIndexOfReason)) {
                    reason = _statement.getText(_columnIndexOfReason);
                }
                String errors = _statement.getText(_columnIndexOfErrors);
                String warnings = _statement.getText(_columnIndexOfWarnings);
                String correctedBy2 = null;
                if (!_statement.isNull(_columnIndexOfCorrectedBy)) {
                    correctedBy2 = _statement.getText(_columnIndexOfCorrectedBy);
                }
                // Positional order again follows CaptureRecord's 29 parameters.
                CaptureRecord captureRecord = new CaptureRecord(
                    id, instanceId, formId, formVersion, formTitle, formFolder, calendar, userId,
                    unitId, unitName, status, instanceXml, noData, data, capturedAt, createdAt,
                    updatedAt, queuedAt, sentAt, attempts, lastError, result, serverId, serverStatus,
                    statusLabel, reason, errors, warnings, correctedBy2
                );
                _result = captureRecord;
            }
            // Null when no capture has this correctedBy.
            return _result;
        } finally {
            _statement.close();
        }
    }

    /**
     * Reads a capture by its id; the query and mapping are the same as action 3.
     */
    private Object loadCaptureById(Object arg2) throws Exception {
        String id = arg;
        SqlConnection _connection = (SqlConnection) arg2;
        NullChecks.checkNotNull(_connection, "_connection");
        SqlStatement _statement = _connection.prepare("SELECT * FROM captures WHERE id = ?");
        try {
            _statement.bindText(1, id);
            int _columnIndexOfId = CursorUtils.columnIndex(_statement, "id");
            int _columnIndexOfInstanceId = CursorUtils.columnIndex(_statement, "instanceId");
            int _columnIndexOfFormId = CursorUtils.columnIndex(_statement, "formId");
            int _columnIndexOfFormVersion = CursorUtils.columnIndex(_statement, "formVersion");
            int _columnIndexOfFormTitle = CursorUtils.columnIndex(_statement, "formTitle");
            int _columnIndexOfFormFolder = CursorUtils.columnIndex(_statement, "formFolder");
            int _columnIndexOfCalendar = CursorUtils.columnIndex(_statement, "calendar");
            int _columnIndexOfUserId = CursorUtils.columnIndex(_statement, "userId");
            int _columnIndexOfUnitId = CursorUtils.columnIndex(_statement, "unitId");
            int _columnIndexOfUnitName = CursorUtils.columnIndex(_statement, "unitName");
            int _columnIndexOfStatus = CursorUtils.columnIndex(_statement, "status");
            int _columnIndexOfInstanceXml = CursorUtils.columnIndex(_statement, "instanceXml");
            int _columnIndexOfNoData = CursorUtils.columnIndex(_statement, "noData");
            int _columnIndexOfData = CursorUtils.columnIndex(_statement, "data");
            int _columnIndexOfCapturedAt = CursorUtils.columnIndex(_statement, "capturedAt");
            int _columnIndexOfCreatedAt = CursorUtils.columnIndex(_statement, "createdAt");
            int _columnIndexOfUpdatedAt = CursorUtils.columnIndex(_statement, "updatedAt");
            int _columnIndexOfQueuedAt = CursorUtils.columnIndex(_statement, "queuedAt");
            int _columnIndexOfSentAt = CursorUtils.columnIndex(_statement, "sentAt");
            int _columnIndexOfAttempts = CursorUtils.columnIndex(_statement, "attempts");
            int _columnIndexOfLastError = CursorUtils.columnIndex(_statement, "lastError");
            int _columnIndexOfResult = CursorUtils.columnIndex(_statement, "result");
            int _columnIndexOfServerId = CursorUtils.columnIndex(_statement, "serverId");
            int _columnIndexOfServerStatus = CursorUtils.columnIndex(_statement, "serverStatus");
            int _columnIndexOfStatusLabel = CursorUtils.columnIndex(_statement, "statusLabel");
            int _columnIndexOfReason = CursorUtils.columnIndex(_statement, "reason");
            int _columnIndexOfErrors = CursorUtils.columnIndex(_statement, "errors");
            int _columnIndexOfWarnings = CursorUtils.columnIndex(_statement, "warnings");
            int _columnIndexOfCorrectedBy = CursorUtils.columnIndex(_statement, "correctedBy");
            CaptureRecord _result = null;
            if (_statement.step()) {
                // The row's id goes in id2 because id already holds the bound argument that the
                // WHERE clause matched it against.
                String id2 = _statement.getText(_columnIndexOfId);
                String instanceId = _statement.getText(_columnIndexOfInstanceId);
                String formId = _statement.getText(_columnIndexOfFormId);
                String formVersion = _statement.getText(_columnIndexOfFormVersion);
                String formTitle = _statement.getText(_columnIndexOfFormTitle);
                String formFolder = _statement.getText(_columnIndexOfFormFolder);
                String calendar = _statement.getText(_columnIndexOfCalendar);
                String userId = _statement.getText(_columnIndexOfUserId);
                String unitId = null;
                if (!_statement.isNull(_columnIndexOfUnitId)) {
                    unitId = _statement.getText(_columnIndexOfUnitId);
                }
                String unitName = null;
                if (!_statement.isNull(_columnIndexOfUnitName)) {
                    unitName = _statement.getText(_columnIndexOfUnitName);
                }
                String status = _statement.getText(_columnIndexOfStatus);
                String instanceXml = null;
                if (!_statement.isNull(_columnIndexOfInstanceXml)) {
                    instanceXml = _statement.getText(_columnIndexOfInstanceXml);
                }
                String noData = _statement.getText(_columnIndexOfNoData);
                String data = null;
                if (!_statement.isNull(_columnIndexOfData)) {
                    data = _statement.getText(_columnIndexOfData);
                }
                String capturedAt = _statement.getText(_columnIndexOfCapturedAt);
                long createdAt = _statement.getLong(_columnIndexOfCreatedAt);
                long updatedAt = _statement.getLong(_columnIndexOfUpdatedAt);
                Long queuedAt = null;
                if (!_statement.isNull(_columnIndexOfQueuedAt)) {
                    queuedAt = Long.valueOf(_statement.getLong(_columnIndexOfQueuedAt));
                }
                Long sentAt = null;
                if (!_statement.isNull(_columnIndexOfSentAt)) {
                    sentAt = Long.valueOf(_statement.getLong(_columnIndexOfSentAt));
                }
                int attempts = (int) _statement.getLong(_columnIndexOfAttempts);
                String lastError = null;
                if (!_statement.isNull(_columnIndexOfLastError)) {
                    lastError = _statement.getText(_columnIndexOfLastError);
                }
                String result = null;
                if (!_statement.isNull(_columnIndexOfResult)) {
                    result = _statement.getText(_columnIndexOfResult);
                }
                String serverId = null;
                if (!_statement.isNull(_columnIndexOfServerId)) {
                    serverId = _statement.getText(_columnIndexOfServerId);
                }
                String serverStatus = null;
                if (!_statement.isNull(_columnIndexOfServerStatus)) {
                    serverStatus = _statement.getText(_columnIndexOfServerStatus);
                }
                String statusLabel = null;
                if (!_statement.isNull(_columnIndexOfStatusLabel)) {
                    statusLabel = _statement.getText(_columnIndexOfStatusLabel);
                }
                String reason = null;
                if (!_statement.isNull(_columnIndexOfReason)) {
                    reason = _statement.getText(_columnIndexOfReason);
                }
                String errors = _statement.getText(_columnIndexOfErrors);
                String warnings = _statement.getText(_columnIndexOfWarnings);
                // correctedBy here is the row's column value, read only when it is not NULL.
                String correctedBy = null;
                if (!_statement.isNull(_columnIndexOfCorrectedBy)) {
                    correctedBy = _statement.getText(_columnIndexOfCorrectedBy);
                }
                CaptureRecord captureRecord = new CaptureRecord(
                    id2, instanceId, formId, formVersion, formTitle, formFolder, calendar, userId,
                    unitId, unitName, status, instanceXml, noData, data, capturedAt, createdAt,
                    updatedAt, queuedAt, sentAt, attempts, lastError, result, serverId, serverStatus,
                    statusLabel, reason, errors, warnings, correctedBy
                );
                _result = captureRecord;
            }
            return _result;
        } finally {
            _statement.close();
        }
    }

    /**
     * Reads one units row by id into a UnitRecord, or returns null when the id is absent.
     */
    private Object loadUnitById(Object arg2) throws Exception {
        String str = arg;
        SqlConnection _connection = (SqlConnection) arg2;
        NullChecks.checkNotNull(_connection, "_connection");
        SqlStatement _statement = _connection.prepare("SELECT * FROM units WHERE id = ?");
        try {
            _statement.bindText(1, str);
            int _columnIndexOfId = CursorUtils.columnIndex(_statement, "id");
            int _columnIndexOfName = CursorUtils.columnIndex(_statement, "name");
            int _columnIndexOfKind = CursorUtils.columnIndex(_statement, "kind");
            int _columnIndexOfCycle = CursorUtils.columnIndex(_statement, "cycle");
            int _columnIndexOfCommunity = CursorUtils.columnIndex(_statement, "community");
            int _columnIndexOfCommunityName = CursorUtils.columnIndex(_statement, "communityName");
            int _columnIndexOfEnrollment = CursorUtils.columnIndex(_statement, "enrollment");
            int _columnIndexOfMainPerson = CursorUtils.columnIndex(_statement, "mainPerson");
            int _columnIndexOfMembers = CursorUtils.columnIndex(_statement, "members");
            int _columnIndexOfUpdatedAt = CursorUtils.columnIndex(_statement, "updatedAt");
            UnitRecord _result = null;
            if (_statement.step()) {
                String id = _statement.getText(_columnIndexOfId);
                String name = _statement.getText(_columnIndexOfName);
                String kind = _statement.getText(_columnIndexOfKind);
                String cycle = _statement.getText(_columnIndexOfCycle);
                // community and mainPerson are the only unit columns guarded with isNull; the
                // others are read as text directly.
                String community = null;
                if (!_statement.isNull(_columnIndexOfCommunity)) {
                    community = _statement.getText(_columnIndexOfCommunity);
                }
                String communityName = _statement.getText(_columnIndexOfCommunityName);
                String enrollment = _statement.getText(_columnIndexOfEnrollment);
                String mainPerson = null;
                if (!_statement.isNull(_columnIndexOfMainPerson)) {
                    mainPerson = _statement.getText(_columnIndexOfMainPerson);
                }
                // members and updatedAt are read as text inside the argument list, after
                // mainPerson; the ten arguments must keep UnitRecord's parameter order.
                UnitRecord unitRecord = new UnitRecord(
                    id, name, kind, cycle, community, communityName, enrollment, mainPerson,
                    _statement.getText(_columnIndexOfMembers),
                    _statement.getText(_columnIndexOfUpdatedAt)
                );
                _result = unitRecord;
            }
            return _result;
        } finally {
            // Closes the statement on every exit, including when a read or the constructor throws.
            _statement.close();
        }
    }
}
