/*
 * Maps an integer kind to a newly built DAO implementation bound to the shared AppDatabase_Impl.
 * It is exposed as a Kotlin Function0, so a holder can defer construction until invoke, and each
 * call returns a fresh instance.
 */
package app.store;

import kotlin.jvm.functions.Function0;

import org.lordalix.mobile_app.data.AppDatabase_Impl;

/** Lazily creates one of the database's DAOs, chosen by kind. */
public final class DaoProvider implements Function0<Object> {
    public final int kind;
    public final AppDatabase_Impl database;

    public DaoProvider(final AppDatabase_Impl database, final int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return new DatabaseCache_Impl(this.database);
            case 1:
                return new MergedUnitDao_Impl(this.database);
            case 2:
                return new CaptureDao_Impl(this.database);
            case 3:
                return new ValueStore_Impl(this.database);

            // Any kind outside 0 to 3, including negative values, falls through to
            // RecordStore_Impl rather than failing.
            default:
                return new RecordStore_Impl(this.database);
        }
    }
}
