package app.store;

import java.util.ArrayList;

import core.UnitResult;

/**
 * Runs inside a database callback. kind 0 upserts units through unitQueries; any other kind sends
 * the same list through recordQueries.
 */
public final class UnitWriteAction implements functions.Callback {
    public final int kind;
    public final RecordStore store;
    public final ArrayList units;

    public UnitWriteAction(RecordStore store, ArrayList units, int kind) {
        this.kind = kind;
        this.store = store;
        this.units = units;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        db.SqlConnection connection = (db.SqlConnection) input;
        switch (kind) {
            case 0:
                checks.NullChecks.requireParameter(connection, "_connection");
                store.unitQueries.upsert(connection, units);
                break;
            default:
                checks.NullChecks.requireParameter(connection, "_connection");
                store.recordQueries.upsert(connection, units);
                break;
        }
        // The result is the same on both paths; callers get no count.
        return UnitResult.INSTANCE;
    }
}
