package app.store;

public final class DatabaseCache {
    public final storage.Database database;
    public final adapters.UpsertAdapter queries;

    public DatabaseCache(storage.Database database) {
        this.database = database;
        // Insert and update both use adapter variant 1 for this cache's upserts.
        queries = new adapters.UpsertAdapter(4, new EntityInsertAdapter(1), new EntityUpdateAdapter(1));
    }
}
