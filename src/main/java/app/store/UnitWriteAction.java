/*
 * Passes a list to one of the store's two upsert paths on the connection received as the callback
 * argument, returning Unit either way.
 */
package app.store;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs inside a database callback. kind 0 upserts to_confirm rows through unitQueries; any other
 * kind sends the same list through recordQueries.
 */
public final class UnitWriteAction implements Function1<Object, Unit> {
    public final int kind;
    public final RecordStore_Impl store;
    public final List units;

    public UnitWriteAction(RecordStore_Impl store, List units, int kind) {
        this.kind = kind;
        this.store = store;
        this.units = units;
    }

    @Override
    public final Unit invoke(Object input) {
        int kind = this.kind;
        // The cast happens before the switch, so an argument that is not a connection fails for
        // every kind.
        SQLiteConnection connection = (SQLiteConnection) input;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // The list is handed over unchanged; statement handling belongs to the query
                // object.
                store.unitQueries.upsert(connection, units);
                break;
            default:
                Intrinsics.checkNotNullParameter(connection, "_connection");
                store.recordQueries.upsert(connection, units);
                break;
        }
        return Unit.INSTANCE;
    }
}
