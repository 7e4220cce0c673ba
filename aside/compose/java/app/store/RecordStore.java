package app.store;

public final class RecordStore {
    public final storage.Database database;
    public final adapters.UpsertAdapter recordQueries;
    public final adapters.UpsertAdapter unitQueries;

    /**
     * Record upserts use adapter variant 2 and unit upserts variant 3, for insert and update
     * alike.
     */
    public RecordStore(storage.Database database) {
        this.database = database;
        recordQueries = new adapters.UpsertAdapter(4, new EntityInsertAdapter(2), new EntityUpdateAdapter(2));
        unitQueries = new adapters.UpsertAdapter(4, new EntityInsertAdapter(3), new EntityUpdateAdapter(3));
    }
}
