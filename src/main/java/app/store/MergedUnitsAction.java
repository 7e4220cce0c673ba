/*
 * Writes a list of merged-unit rows on a database connection received as the callback argument, in
 * one of two ways picked by kind. Kind 0 prepares an INSERT OR REPLACE into merged_units and runs
 * it once per non-null element, binding each through the store's binder; any other kind hands the
 * whole list to the store's queries.upsert. Both paths return Unit.
 */
package app.store;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MergedUnitsAction implements Function1<Object, Unit> {
    public final int kind;
    public final MergedUnitDao_Impl store;
    public final List units;

    public MergedUnitsAction(MergedUnitDao_Impl store, List units, int kind) {
        this.kind = kind;
        this.store = store;
        this.units = units;
    }

    @Override
    public final Unit invoke(Object input) {
        switch (kind) {
            case 0:
                {
                    List units = this.units;
                    // The argument must be a SQLiteConnection; anything else fails this cast
                    // before the null check runs.
                    SQLiteConnection connection = (SQLiteConnection) input;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    EntityInsertAdapter binder = this.store.binder;
                    // INSERT OR REPLACE makes a row that conflicts with a uniqueness constraint
                    // replace the existing row instead of failing the statement.
                    SQLiteStatement statement = connection.prepare("INSERT OR REPLACE INTO `merged_units` (`fromId`,`intoId`) VALUES (?,?)");
                    try {
                        int size = units.size();
                        int i = 0;
                        while (i < size) {
                            Object value = units.get(i);
                            i++;
                            // Null elements are skipped. reset after each step lets the one
                            // prepared statement be bound and run again for the next element.
                            if (value != null) {
                                binder.bind(statement, value);
                                statement.step();
                                statement.reset();
                            }
                        }
                    } catch (Throwable error) {
                        // On failure the statement is closed with the error attached to
                        // closeFinally, then the original error propagates; on success the close
                        // after the loop runs with no error.
                        try {
                            throw error;
                        } finally {
                            AutoCloseableKt.closeFinally(statement, error);
                        }
                    }
                    AutoCloseableKt.closeFinally(statement, null);
                    break;
                }
            default:
                {
                    SQLiteConnection connection = (SQLiteConnection) input;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Leaves statement handling to queries.upsert; the list is passed through
                    // unchanged.
                    store.queries.upsert(connection, units);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
