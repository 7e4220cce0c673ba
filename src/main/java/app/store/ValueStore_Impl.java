/*
 * Implements the key-value settings table with Room: get and section run the same read query, get
 * once and section again after every change to the values table, while insert and delete run as
 * write transactions. insert upserts through the one adapter built in the constructor, so writing
 * a key that is already stored replaces its value.
 */
package app.store;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class ValueStore_Impl implements ValueStore {
    public final RoomDatabase database;
    /** Insert variant 6 and update variant 5 both fall to the values table. */
    public final EntityUpsertAdapter<Object> insertAdapter;

    public ValueStore_Impl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new EntityUpsertAdapter<>(new EntityInsertAdapter(6), new EntityUpdateAdapter(5));
    }

    @Override
    public final Object get(String key, Continuation<? super String> continuation) {
        // Runs the read once, read-only and outside a transaction.
        return DBUtil.performSuspending(this.database, true, false, _connection -> read(_connection, key), continuation);
    }

    @Override
    public final Flow<String> section(String key) {
        // Emits the current value, then again after any write or delete in the values table, even
        // one for another key; a deleted key emits null.
        return FlowUtil.createFlow(this.database, false, new String[]{"values"}, _connection -> read(_connection, key));
    }

    @Override
    public final Object insert(ValueEntity value, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, _connection -> {
            insertAdapter.upsert(_connection, value);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object delete(String key, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, _connection -> {
            // Deleting a key that is not stored changes nothing and raises no error.
            SQLiteStatement _statement = _connection.prepare("DELETE FROM `values` WHERE `key` = ?");
            try {
                _statement.bindText(1, key);
                _statement.step();
                return Unit.INSTANCE;
            } finally {
                _statement.close();
            }
        }, continuation);
    }

    /**
     * The table and key names are backquoted so they are read as identifiers rather than SQL
     * keywords. The result is null when the key is absent.
     */
    private static String read(SQLiteConnection _connection, String key) {
        SQLiteStatement _statement = _connection.prepare("SELECT value FROM `values` WHERE `key` = ?");
        try {
            _statement.bindText(1, key);
            // A missing row and a row whose value is NULL both give null, so callers cannot tell
            // them apart.
            return _statement.step() && !_statement.isNull(0) ? _statement.getText(0) : null;
        } finally {
            _statement.close();
        }
    }
}
