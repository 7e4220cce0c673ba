package app.store;

import app.query.QueryFunction;

public final class MergedUnitDao {
    public final storage.Database database;
    public final EntityInsertAdapter binder;
    public final adapters.UpsertAdapter queries;

    public MergedUnitDao(storage.Database database) {
        this.database = database;
        // Binder variant 4 serves the INSERT OR REPLACE path in MergedUnitsAction, separate from
        // the upsert's insert variant 5.
        binder = new EntityInsertAdapter(4);
        queries = new adapters.UpsertAdapter(4, new EntityInsertAdapter(5), new EntityUpdateAdapter(4));
    }

    /**
     * Watches the units table. QueryFunction variant 20 decides what each emission contains.
     */
    public final streams.QueryStream observeUnits() {
        String[] tables = {"units"};
        QueryFunction queryFunction = new QueryFunction(20);
        return observation.QueryObserver.observe(database, tables, queryFunction);
    }
}
