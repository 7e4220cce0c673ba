package app.store;

import java.util.ArrayList;

import core.UnitResult;

/**
 * kind 0 writes each row with INSERT OR REPLACE through the DAO's binder. Any other kind sends the
 * list through the DAO's upsert adapter.
 */
public final class MergedUnitsAction implements functions.Callback {
    public final int kind;
    public final MergedUnitDao store;
    public final ArrayList units;

    public MergedUnitsAction(MergedUnitDao store, ArrayList units, int kind) {
        this.kind = kind;
        this.store = store;
        this.units = units;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                {
                    ArrayList units = this.units;
                    db.SqlConnection connection = (db.SqlConnection) input;
                    checks.NullChecks.requireParameter(connection, "_connection");
                    EntityInsertAdapter binder = this.store.binder;
                    // A row that clashes on a unique key replaces the existing row instead of
                    // failing the insert.
                    db.SqlStatement statement = connection.prepare("INSERT OR REPLACE INTO `merged_units` (`fromId`,`intoId`) VALUES (?,?)");
                    try {
                        int size = units.size();
                        int i = 0;
                        while (i < size) {
                            Object value = units.get(i);
                            i++;
                            // Null entries are skipped, and no row is written for them.
                            if (value != null) {
                                binder.bind(statement, value);
                                statement.step();
                                // Resetting lets the one prepared statement be reused for the next
                                // row.
                                statement.reset();
                            }
                        }
                    } catch (Throwable error) {
                        // On failure the statement is closed and the original error is rethrown.
                        try {
                            throw error;
                        } finally {
                            util.ModifierUtils.closeFinally(statement, error);
                        }
                    }
                    // This close covers only the success path; the catch block above handles
                    // failures.
                    util.ModifierUtils.closeFinally(statement, null);
                    break;
                }
            default:
                {
                    db.SqlConnection connection = (db.SqlConnection) input;
                    checks.NullChecks.requireParameter(connection, "_connection");
                    store.queries.upsert(connection, units);
                    break;
                }
        }
        return UnitResult.INSTANCE;
    }
}
