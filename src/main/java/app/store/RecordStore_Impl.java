/*
 * Implements the records store. Counts and id reads run read-only, each write or delete runs in a
 * transaction, and observe and observeToConfirm return Flows that Room re-runs when records or
 * to_confirm change. Bulk replacement of records and of to_confirm rows goes through
 * UnitWriteAction with this store passed in, and deleteToConfirm borrows
 * MergedUnitDao_Impl.deleteIds. deletePendingUnions removes records whose unitId has no row in
 * units, so its result depends on what units currently holds.
 */
package app.store;

import static app.store.CaptureDao_Impl.column;
import static app.store.CaptureDao_Impl.text;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class RecordStore_Impl implements RecordStore {
    public final RoomDatabase database;
    public final EntityUpsertAdapter<Object> recordQueries;
    public final EntityUpsertAdapter<Object> unitQueries;

    /**
     * Record upserts use adapter variant 2 and to_confirm upserts variant 3, for insert and update
     * alike.
     */
    public RecordStore_Impl(RoomDatabase database) {
        this.database = database;
        recordQueries = new EntityUpsertAdapter<>(new EntityInsertAdapter(2), new EntityUpdateAdapter(2));
        unitQueries = new EntityUpsertAdapter<>(new EntityInsertAdapter(3), new EntityUpdateAdapter(3));
    }

    @Override
    public final Object countRecords(Continuation<? super Integer> continuation) {
        return DBUtil.performSuspending(this.database, true, false, _connection -> {
            SQLiteStatement _statement = _connection.prepare("SELECT COUNT(*) FROM records");
            try {
                // COUNT(*) always returns one row. Its long value is narrowed to int.
                return _statement.step() ? (int) _statement.getLong(0) : 0;
            } finally {
                _statement.close();
            }
        }, continuation);
    }

    @Override
    public final Object replaceRecords(List<RecordEntity> records, Continuation<? super Unit> continuation) {
        // Both replace methods build UnitWriteAction with this store and the rows, 1 for records
        // and 0 for to_confirm, inside one write transaction.
        return DBUtil.performSuspending(this.database, false, true, new UnitWriteAction(this, records, 1), continuation);
    }

    @Override
    public final Object replaceToConfirm(List<ToConfirmEntity> rows, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, new UnitWriteAction(this, rows, 0), continuation);
    }

    @Override
    public final Object deletePendingUnions(Continuation<? super Integer> continuation) {
        return DBUtil.performSuspending(this.database, false, true, _connection -> {
            // NOT IN follows SQL null rules; with an empty units table every record goes.
            SQLiteStatement _statement = _connection.prepare("DELETE FROM records WHERE unitId NOT IN (SELECT id FROM units)");
            try {
                _statement.step();
                // The changed-row count is read on the same connection right after the DELETE and
                // within the same transaction, so it reflects this statement. With no orphaned
                // records it is 0.
                return SQLiteConnectionUtil.getTotalChangedRows(_connection);
            } finally {
                _statement.close();
            }
        }, continuation);
    }

    @Override
    public final Object toConfirmIds(Continuation<? super List<String>> continuation) {
        return DBUtil.performSuspending(this.database, true, false, _connection -> {
            // There is no ORDER BY, so the ids come back in whatever order SQLite scans
            // to_confirm. An empty table gives an empty list.
            SQLiteStatement _statement = _connection.prepare("SELECT id FROM to_confirm");
            try {
                List<String> ids = new ArrayList<>();
                while (_statement.step()) {
                    ids.add(_statement.getText(0));
                }
                return ids;
            } finally {
                _statement.close();
            }
        }, continuation);
    }

    @Override
    public final Object deleteToConfirm(List<String> ids, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, _connection -> {
            // Removes all the given ids with one DELETE ... IN (?,...) statement. Ids that are not
            // present are simply matched by no row.
            MergedUnitDao_Impl.deleteIds(_connection, "DELETE FROM to_confirm WHERE id IN (", ids);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Flow<RecordEntity> observe(String personId) {
        // Room re-runs this query after any write to the records table, not only after writes to
        // this person's row.
        return FlowUtil.createFlow(this.database, false, new String[]{"records"}, _connection -> {
            SQLiteStatement _statement = _connection.prepare("SELECT * FROM records WHERE personId = ?");
            try {
                _statement.bindText(1, personId);
                // All four columns are read as text, updatedAt included.
                return _statement.step()
                        ? new RecordEntity(_statement.getText(column(_statement, "personId")), _statement.getText(column(_statement, "unitId")),
                                _statement.getText(column(_statement, "json")), _statement.getText(column(_statement, "updatedAt")))
                        : null;
            } finally {
                _statement.close();
            }
        });
    }

    @Override
    public final Flow<List<ToConfirmEntity>> observeToConfirm() {
        // Rows are re-read in full after each write to to_confirm and emitted as a new list, which
        // is empty when the table is empty.
        return FlowUtil.createFlow(this.database, false, new String[]{"to_confirm"}, _connection -> {
            SQLiteStatement _statement = _connection.prepare("SELECT * FROM to_confirm");
            try {
                List<ToConfirmEntity> _result = new ArrayList<>();
                while (_statement.step()) {
                    // Only unitId may be NULL here.
                    _result.add(new ToConfirmEntity(_statement.getText(column(_statement, "id")),
                            _statement.getText(column(_statement, "personId")), text(_statement, "unitId"),
                            _statement.getText(column(_statement, "json"))));
                }
                return _result;
            } finally {
                _statement.close();
            }
        });
    }
}
