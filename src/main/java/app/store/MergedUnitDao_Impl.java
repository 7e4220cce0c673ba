/*
 * Implements the unit DAO. Reads and counts run on read-only connections, every write runs in a
 * transaction, and observeAll yields a Flow that is re-queried on each change to the units table.
 * Unit rows are mapped by readAll, which observeAll and get share. The two upsert paths hand this
 * DAO to MergedUnitsAction, which can reach the public binder and queries fields. Deletions go
 * through deleteIds, which RecordStore_Impl also calls for to_confirm.
 */
package app.store;

import static app.store.CaptureDao_Impl.column;
import static app.store.CaptureDao_Impl.text;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class MergedUnitDao_Impl implements MergedUnitDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter binder;
    public final EntityUpsertAdapter<Object> queries;

    public MergedUnitDao_Impl(RoomDatabase database) {
        this.database = database;
        // Binder variant 4 serves the INSERT OR REPLACE path in MergedUnitsAction, separate from
        // the upsert's insert variant 5.
        binder = new EntityInsertAdapter(4);
        queries = new EntityUpsertAdapter<>(new EntityInsertAdapter(5), new EntityUpdateAdapter(4));
    }

    /**
     * Watches the units table, sorted by communityName first, then by name within each community.
     */
    @Override
    public final Flow<List<UnitEntity>> observeAll() {
        String[] tables = {"units"};
        return FlowUtil.createFlow(database, false, tables,
                _connection -> readAll(_connection, "SELECT * FROM units ORDER BY communityName, name", null));
    }

    @Override
    public final Object get(String id, Continuation<? super UnitEntity> continuation) {
        return DBUtil.performSuspending(this.database, true, false, _connection -> {
            List<UnitEntity> rows = readAll(_connection, "SELECT * FROM units WHERE id = ?", id);
            // An id absent from units gives null rather than an exception, and only the first
            // matching row is kept.
            return rows.isEmpty() ? null : rows.get(0);
        }, continuation);
    }

    @Override
    public final Object count(Continuation<? super Integer> continuation) {
        return DBUtil.performSuspending(this.database, true, false, _connection -> {
            SQLiteStatement _statement = _connection.prepare("SELECT COUNT(*) FROM units");
            try {
                // COUNT(*) always yields one row, so the 0 branch only guards step() returning
                // false. The long result is narrowed to int.
                return _statement.step() ? (int) _statement.getLong(0) : 0;
            } finally {
                _statement.close();
            }
        }, continuation);
    }

    @Override
    public final Object upsert(List<UnitEntity> units, Continuation<? super Unit> continuation) {
        // upsert and upsertMerged share MergedUnitsAction and differ only in the list type and the
        // final argument, 1 here and 0 below. Each runs in one write transaction.
        return DBUtil.performSuspending(this.database, false, true, new MergedUnitsAction(this, units, 1), continuation);
    }

    @Override
    public final Object upsertMerged(List<MergedUnitEntity> merged, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, new MergedUnitsAction(this, merged, 0), continuation);
    }

    @Override
    public final Object deleteAll(List<String> ids, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, _connection -> {
            // The whole id list goes into a single DELETE, so all the ids are removed in the same
            // transaction.
            deleteIds(_connection, "DELETE FROM units WHERE id IN (", ids);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object nextPage(String fromId, Continuation<? super String> continuation) {
        return DBUtil.performSuspending(this.database, true, false, _connection -> {
            // Looks up a single hop only. With A merged into B and B into C, nextPage("A") returns
            // "B", and a caller must call again with "B" to reach "C".
            SQLiteStatement _statement = _connection.prepare("SELECT intoId FROM merged_units WHERE fromId = ?");
            try {
                _statement.bindText(1, fromId);
                // Null both when no row matches fromId and when the matching intoId is NULL.
                return _statement.step() && !_statement.isNull(0) ? _statement.getText(0) : null;
            } finally {
                _statement.close();
            }
        }, continuation);
    }

    /** Runs sqlStart followed by one placeholder per id and ")", with the ids bound in order. */
    static void deleteIds(SQLiteConnection _connection, String sqlStart, List<String> ids) {
        StringBuilder sql = new StringBuilder(sqlStart);
        for (int i = 0; i < ids.size(); i++) {
            // For ids [a, b, c] the loop appends ?,?,? and the closing parenthesis yields DELETE
            // FROM units WHERE id IN (?,?,?).
            sql.append(i == 0 ? "?" : ",?");
        }
        SQLiteStatement _statement = _connection.prepare(sql.append(")").toString());
        try {
            for (int i = 0; i < ids.size(); i++) {
                // Placeholders are 1-based, so ids.get(i) fills placeholder i + 1. The count of ?
                // equals ids.size(), since both loops run over the same list.
                _statement.bindText(i + 1, ids.get(i));
            }
            // A DELETE returns no rows, so one step runs it to completion.
            _statement.step();
        } finally {
            _statement.close();
        }
    }

    /**
     * Has the same shape as readAll in DatabaseCache_Impl. A null arg skips binding, each row
     * becomes one UnitEntity, and an empty result is an empty list rather than null.
     */
    private static List<UnitEntity> readAll(SQLiteConnection _connection, String sql, String arg) {
        SQLiteStatement _statement = _connection.prepare(sql);
        try {
            if (arg != null) {
                _statement.bindText(1, arg);
            }
            List<UnitEntity> _result = new ArrayList<>();
            while (_statement.step()) {
                // Only community and mainPerson may be NULL.
                _result.add(new UnitEntity(_statement.getText(column(_statement, "id")), _statement.getText(column(_statement, "name")),
                        _statement.getText(column(_statement, "kind")), _statement.getText(column(_statement, "cycle")),
                        text(_statement, "community"), _statement.getText(column(_statement, "communityName")),
                        _statement.getText(column(_statement, "enrollment")), text(_statement, "mainPerson"),
                        _statement.getText(column(_statement, "members")), _statement.getText(column(_statement, "updatedAt"))));
            }
            return _result;
        } finally {
            _statement.close();
        }
    }
}
