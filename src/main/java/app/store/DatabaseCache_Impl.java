/*
 * Implements the forms DAO over a Room database. One-shot reads and writes run through
 * DBUtil.performSuspending, and observeAll returns a Flow that Room re-queries whenever the forms
 * table changes. All three reads share readAll, which prepares a statement, binds at most one text
 * argument and maps each row through readForm into a FormEntity. Writes go either through the
 * shared upsert adapter or through StringListInsertAction for caller-supplied SQL.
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
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class DatabaseCache_Impl implements DatabaseCache {
    public final RoomDatabase database;
    public final EntityUpsertAdapter<Object> queries;

    public DatabaseCache_Impl(RoomDatabase database) {
        this.database = database;
        // Insert and update both use adapter variant 1 for this cache's upserts.
        queries = new EntityUpsertAdapter<>(new EntityInsertAdapter(1), new EntityUpdateAdapter(1));
    }

    /**
     * The true, false flags make this read-only and keep it outside a transaction. A null arg
     * means the query has no placeholder to bind.
     */
    @Override
    public final Object getAllAsync(Continuation<? super List<FormEntity>> continuation) {
        return DBUtil.performSuspending(this.database, true, false,
                _connection -> readAll(_connection, "SELECT * FROM forms", null), continuation);
    }

    @Override
    public final Flow<List<FormEntity>> observeAll() {
        // WHERE available keeps rows whose value is non-zero, which matches the boolean mapping in
        // readForm. Results are sorted by title.
        return FlowUtil.createFlow(this.database, false, new String[]{"forms"},
                _connection -> readAll(_connection, "SELECT * FROM forms WHERE available ORDER BY title", null));
    }

    @Override
    public final Object get(String formId, Continuation<? super FormEntity> continuation) {
        return DBUtil.performSuspending(this.database, true, false, _connection -> {
            // Only the first matching row is returned. Any further rows are still read by readAll
            // but dropped, and no match gives null.
            List<FormEntity> rows = readAll(_connection, "SELECT * FROM forms WHERE formId = ?", formId);
            return rows.isEmpty() ? null : rows.get(0);
        }, continuation);
    }

    @Override
    public final Object upsertAsync(FormEntity form, Continuation<? super Unit> continuation) {
        // The false, true flags open a writable connection inside a transaction, so the upsert
        // commits or rolls back as a whole.
        return DBUtil.performSuspending(this.database, false, true, _connection -> {
            queries.upsert(_connection, form);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object executeUpdateAsync(String sql, String[] args, Continuation<? super Unit> continuation) {
        // The Kotlin vararg arrives here as a String[]. It is copied into a new ArrayList, so the
        // action holds its own list rather than a view over the caller's array.
        return DBUtil.performSuspending(this.database, false, true,
                new StringListInsertAction(sql, new ArrayList<>(Arrays.asList(args)), 0), continuation);
    }

    private static List<FormEntity> readAll(SQLiteConnection _connection, String sql, String arg) {
        SQLiteStatement _statement = _connection.prepare(sql);
        try {
            // Binding is skipped for null, so only queries without a ? pass null. The one
            // placeholder, if any, is index 1.
            if (arg != null) {
                _statement.bindText(1, arg);
            }
            List<FormEntity> _result = new ArrayList<>();
            while (_statement.step()) {
                _result.add(readForm(_statement));
            }
            return _result;
        } finally {
            _statement.close();
        }
    }

    /** Only manifestUrl may be NULL. available is stored as a number; any non-zero value is true. */
    private static FormEntity readForm(SQLiteStatement s) {
        // Arguments must follow the FormEntity constructor order. downloadedAt stays a long while
        // available is reduced to a boolean.
        return new FormEntity(
                s.getText(column(s, "formId")), s.getText(column(s, "title")), s.getText(column(s, "version")),
                s.getText(column(s, "hash")), s.getText(column(s, "calendar")), s.getText(column(s, "downloadUrl")),
                text(s, "manifestUrl"), s.getText(column(s, "folder")), (int) s.getLong(column(s, "available")) != 0,
                s.getText(column(s, "mediaHashes")), s.getLong(column(s, "downloadedAt")));
    }
}
