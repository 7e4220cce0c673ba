package app.store;

import f8.a_2;

import org.lordalix.mobile_app.data.AppDatabase_Impl;

/** Lazily creates one of the database's DAOs, chosen by kind. */
public final class DaoProvider implements a_2 {
    /**
     * Each call builds a new store; nothing here is cached.
     */
    public final int kind;
    public final AppDatabase_Impl database;

    public DaoProvider(final AppDatabase_Impl database, final int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public Object a() {
        switch (this.kind) {
            case 0:
                return new DatabaseCache(this.database);
            case 1:
                return new MergedUnitDao(this.database);
            case 2:
                return new CaptureDao(this.database);
            case 3:
                return new ValueStore(this.database);

            // Any kind outside 0 to 3, negatives included, yields a RecordStore.
            default:
                return new RecordStore(this.database);
        }
    }
}
