/*
 * Supplies Room with the open delegate, the invalidation tracker and the five DAOs of AppDatabase.
 * Each DAO sits behind its own Kotlin lazy value, so DaoProvider builds it on the first call to
 * its accessor, and that same instance is returned afterwards. SchemaCallback receives this
 * database and, on open, calls initInvalidationTracker so that table-change tracking starts on the
 * opened connection.
 */
package org.lordalix.mobile_app.data;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import app.store.CaptureDao;
import app.store.DaoProvider;
import app.store.DatabaseCache;
import app.store.MergedUnitDao;
import app.store.RecordStore;
import app.store.SchemaCallback;
import app.store.ValueStore;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Room's implementation of AppDatabase: the schema of SchemaCallback and one DAO of each kind. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppDatabase_Impl extends AppDatabase {
    // Kotlin's lazy with no mode argument is synchronized, so concurrent first calls still create
    // a single DAO. The second DaoProvider argument is a different number, 0 to 4, for each of the
    // five fields.
    private final Lazy _formDao = LazyKt.lazy(new DaoProvider(this, 0));

    private final Lazy _unitDao = LazyKt.lazy(new DaoProvider(this, 1));

    private final Lazy _captureDao = LazyKt.lazy(new DaoProvider(this, 2));

    private final Lazy _valueStore = LazyKt.lazy(new DaoProvider(this, 3));

    private final Lazy _recordStore = LazyKt.lazy(new DaoProvider(this, 4));

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        return new SchemaCallback(this);
    }

    /** Called by SchemaCallback when the database opens. */
    public void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final Map<String, String> _shadowTablesMap = new HashMap<>(0);
        final Map<String, Set<String>> _viewTables = new HashMap<>(0);
        // Observers, such as the LiveData queries in the DAOs, are notified only of writes to the
        // tables named here. The two empty maps pass no shadow tables and no views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
                "forms", "units", "merged_units", "captures", "values", "records", "to_confirm");
    }

    @Override
    public void clearAllTables() {
        // Empties the same seven tables that the tracker watches, removing their rows while the
        // tables themselves remain.
        super.performClear(false, "forms", "units", "merged_units", "captures", "values", "records", "to_confirm");
    }

    @Override
    public DatabaseCache formDao() {
        return (DatabaseCache) _formDao.getValue();
    }

    @Override
    public MergedUnitDao unitDao() {
        return (MergedUnitDao) _unitDao.getValue();
    }

    @Override
    public CaptureDao captureDao() {
        return (CaptureDao) _captureDao.getValue();
    }

    @Override
    public ValueStore valueStore() {
        return (ValueStore) _valueStore.getValue();
    }

    @Override
    public RecordStore recordStore() {
        return (RecordStore) _recordStore.getValue();
    }
}
