/*
 * Implements the captures table over Room's SQLite connection: each suspending method hands a
 * small block to DBUtil.performSuspending, and each observing method hands one to
 * FlowUtil.createFlow, which runs it again whenever the captures table changes. Queries that read
 * rows go through readAll, which binds at most one text argument and turns every row into a
 * CaptureEntity by column name; readFirst keeps the first of those rows. Reads pass the read-only
 * flag without a transaction, while delete, requeueSending and insert pass the opposite pair, so
 * writes run inside a transaction. Every insert call writes through the one upsert adapter held in
 * a field.
 */
package app.store;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

public final class CaptureDao_Impl implements CaptureDao {
    public final RoomDatabase database;
    /**
     * Upserts a capture: a new id is inserted and an existing id has its row updated, which is how
     * status changes such as queued, then sending, then sent are recorded by rewriting the whole
     * entity.
     */
    public final EntityUpsertAdapter<Object> adapters = new EntityUpsertAdapter<>(new EntityInsertAdapter(0), new EntityUpdateAdapter(0));

    public CaptureDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public final Flow<List<CaptureEntity>> observeAll() {
        // Lists every capture, most recently updated first, and emits the list again after each
        // write to captures; readAll gets a null argument because this query has no placeholder.
        return FlowUtil.createFlow(this.database, false, new String[]{"captures"},
                _connection -> readAll(_connection, "SELECT * FROM captures ORDER BY updatedAt DESC", null));
    }

    @Override
    public final Object findByKey(String str, Continuation<? super CaptureEntity> continuation) {
        // Gives null when no capture has this id.
        return DBUtil.performSuspending(this.database, true, false,
                _connection -> readFirst(_connection, "SELECT * FROM captures WHERE id = ?", str), continuation);
    }

    @Override
    public final Flow<CaptureEntity> observeById(String id) {
        // Emits the capture with this id, or null once it is deleted, each time the captures table
        // changes, even when only another row changed.
        return FlowUtil.createFlow(this.database, false, new String[]{"captures"},
                _connection -> readFirst(_connection, "SELECT * FROM captures WHERE id = ?", id));
    }

    @Override
    public final Object findByInstanceId(String instanceId, Continuation<? super CaptureEntity> continuation) {
        // Only the first matching row is read, and the result stays null when none match.
        return DBUtil.performSuspending(this.database, true, false,
                _connection -> readFirst(_connection, "SELECT * FROM captures WHERE instanceId = ?", instanceId), continuation);
    }

    @Override
    public final Object findCorrectedBy(String correctionId, Continuation<? super CaptureEntity> continuation) {
        // When several captures hold this correctedBy value, the first row SQLite returns wins,
        // since readFirst keeps only that one.
        return DBUtil.performSuspending(this.database, true, false,
                _connection -> readFirst(_connection, "SELECT * FROM captures WHERE correctedBy = ?", correctionId), continuation);
    }

    @Override
    public final Object countById(String id, Continuation<? super Integer> continuation) {
        return DBUtil.performSuspending(this.database, true, false, _connection -> {
            SQLiteStatement _statement = _connection.prepare("SELECT COUNT(*) FROM captures WHERE id = ?");
            try {
                _statement.bindText(1, id);
                // COUNT(*) always yields one row, so the 0 fallback applies only to a step that
                // gives none; the long count is narrowed to int.
                return _statement.step() ? (int) _statement.getLong(0) : 0;
            } finally {
                _statement.close();
            }
        }, continuation);
    }

    @Override
    public final Object delete(String id, Continuation<? super Integer> continuation) {
        return DBUtil.performSuspending(this.database, false, true, _connection -> {
            // Only drafts and queued captures can be removed; for a capture already sending, sent,
            // rejected or failed the statement matches nothing and the row stays stored.
            SQLiteStatement _statement = _connection.prepare("DELETE FROM captures WHERE id = ? AND status IN ('draft', 'queued')");
            try {
                _statement.bindText(1, id);
                _statement.step();
                return SQLiteConnectionUtil.getTotalChangedRows(_connection);
            } finally {
                _statement.close();
            }
        }, continuation);
    }

    @Override
    public final Object pendingFor(String userId, Continuation<? super List<CaptureEntity>> continuation) {
        // Includes 'sending' so that a capture left in that state is sent again. SQLite sorts NULL
        // first in ascending order, so a capture with no queuedAt comes before those with one;
        // equal queuedAt values fall back to createdAt, e.g. two captures both queued at 100 and
        // created at 5 and 3 come out with the one created at 3 first.
        return DBUtil.performSuspending(this.database, true, false,
                _connection -> readAll(_connection, "SELECT * FROM captures WHERE status IN ('queued', 'sending') AND userId = ? ORDER BY queuedAt, createdAt", userId),
                continuation);
    }

    @Override
    public final Object countPending(Continuation<? super Integer> continuation) {
        return DBUtil.performSuspending(this.database, true, false, _connection -> {
            // Counts drafts as well as queued, sending, rejected and failed captures; any capture
            // with correctedBy set is left out, whatever its status.
            SQLiteStatement _statement = _connection.prepare("SELECT COUNT(*) FROM captures WHERE status IN ('draft', 'queued', 'sending', 'rejected', 'failed') AND correctedBy IS NULL");
            try {
                return _statement.step() ? (int) _statement.getLong(0) : 0;
            } finally {
                _statement.close();
            }
        }, continuation);
    }

    @Override
    public final Object requeueSending(Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, _connection -> {
            // Only the status changes: attempts, updatedAt and queuedAt keep the values written
            // when sending began, so the order from pendingFor stays the same.
            SQLiteStatement _statement = _connection.prepare("UPDATE captures SET status = 'queued' WHERE status = 'sending'");
            try {
                _statement.step();
                return Unit.INSTANCE;
            } finally {
                _statement.close();
            }
        }, continuation);
    }

    @Override
    public final Object getCapturedFoldersAsync(Continuation<? super List<String>> continuation) {
        return DBUtil.performSuspending(this.database, true, false, _connection -> {
            // This status list omits 'failed', which countPending includes. DISTINCT yields each
            // folder once, in no guaranteed order.
            SQLiteStatement _statement = _connection.prepare("SELECT DISTINCT formFolder FROM captures WHERE status IN ('draft', 'queued', 'sending', 'rejected')");
            try {
                List<String> folders = new ArrayList<>();
                while (_statement.step()) {
                    folders.add(_statement.getText(0));
                }
                return folders;
            } finally {
                _statement.close();
            }
        }, continuation);
    }

    @Override
    public final Object insert(final CaptureEntity captureEntity, Continuation<? super Unit> continuation) {
        Object outcome = DBUtil.performSuspending(this.database, false, true, _connection -> {
            // Throws at once if a null connection is handed over, before the upsert starts.
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            this.adapters.upsert(_connection, captureEntity);
            return Unit.INSTANCE;
        }, continuation);
        // Following the Kotlin coroutine convention, the suspension marker is passed back
        // unchanged. A call that completes returns Unit instead of the inner result.
        return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : Unit.INSTANCE;
    }

    private static CaptureEntity readFirst(SQLiteConnection _connection, String sql, String arg) {
        // Reads every matching row and keeps the first; an empty result gives null.
        List<CaptureEntity> rows = readAll(_connection, sql, arg);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Runs sql with arg, when given, bound to its one placeholder, and reads every row. */
    private static List<CaptureEntity> readAll(SQLiteConnection _connection, String sql, String arg) {
        SQLiteStatement _statement = _connection.prepare(sql);
        try {
            // observeAll passes null because its query has no placeholder; the other queries bind
            // their one key.
            if (arg != null) {
                _statement.bindText(1, arg);
            }
            List<CaptureEntity> _result = new ArrayList<>();
            while (_statement.step()) {
                _result.add(readCapture(_statement));
            }
            return _result;
        } finally {
            _statement.close();
        }
    }

    /**
     * Columns are looked up by name because the queries use SELECT *. Columns read behind an
     * isNull check are optional and become Java null; queuedAt and sentAt are boxed so that a
     * stored NULL stays null instead of becoming 0.
     */
    private static CaptureEntity readCapture(SQLiteStatement s) {
        // Arguments follow the CaptureEntity constructor's order, so adding or moving a column
        // means changing this call at the same position; attempts is stored as a long and narrowed
        // to int.
        return new CaptureEntity(
                s.getText(column(s, "id")), s.getText(column(s, "instanceId")), s.getText(column(s, "formId")),
                s.getText(column(s, "formVersion")), s.getText(column(s, "formTitle")), s.getText(column(s, "formFolder")),
                s.getText(column(s, "calendar")), s.getText(column(s, "userId")), text(s, "unitId"), text(s, "unitName"),
                s.getText(column(s, "status")), text(s, "instanceXml"), s.getText(column(s, "noData")), text(s, "data"),
                s.getText(column(s, "capturedAt")), s.getLong(column(s, "createdAt")), s.getLong(column(s, "updatedAt")),
                number(s, "queuedAt"), number(s, "sentAt"), (int) s.getLong(column(s, "attempts")), text(s, "lastError"),
                text(s, "result"), text(s, "serverId"), text(s, "serverStatus"), text(s, "statusLabel"), text(s, "reason"),
                s.getText(column(s, "errors")), s.getText(column(s, "warnings")), text(s, "correctedBy"));
    }

    static int column(SQLiteStatement s, String name) {
        // Throws when the result has no column of that name, so a renamed column fails at read
        // time instead of reading a wrong value.
        return SQLiteStatementUtil.getColumnIndexOrThrow(s, name);
    }

    static String text(SQLiteStatement s, String name) {
        int index = column(s, name);
        // Checked first so that a NULL column reads as null rather than as text.
        return s.isNull(index) ? null : s.getText(index);
    }

    static Long number(SQLiteStatement s, String name) {
        int index = column(s, name);
        return s.isNull(index) ? null : Long.valueOf(s.getLong(index));
    }
}
