/*
 * Runs one SQL statement on a connection received as the callback argument, binding each list
 * element as text to successive positional parameters and then stepping once. Both kind branches
 * do the same work, so kind does not change behaviour. Any throwable, checked or not, leaves
 * invoke unchanged without being wrapped.
 */
package app.store;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StringListInsertAction implements Function1<Object, Unit> {
    public final int kind;
    public final String sql;
    public final List values;

    public StringListInsertAction(String sql, List values, int kind) {
        this.kind = kind;
        this.sql = sql;
        this.values = values;
    }

    @Override
    public final Unit invoke(Object input) {
        try {
            switch (kind) {
                case 0:
                    {
                        List values = this.values;
                        SQLiteConnection connection = (SQLiteConnection) input;
                        Intrinsics.checkNotNullParameter(connection, "_connection");
                        // The statement needs a parameter slot for every list element; binding
                        // starts at index 1 because SQLite parameters are one-based.
                        SQLiteStatement statement = connection.prepare(sql);
                        try {
                            int size = values.size();
                            int bindIndex = 1;
                            int position = 0;
                            while (position < size) {
                                Object value = values.get(position);
                                position++;
                                // Each element is cast to String, so a list holding any other type
                                // fails here; example: ["a", "b"] binds a to parameter 1 and b to
                                // parameter 2.
                                statement.bindText(bindIndex, (String) value);
                                bindIndex++;
                            }
                            // step runs once after all bindings, so the whole list supplies one
                            // statement's values rather than one row per element.
                            statement.step();
                        } finally {
                            // Closes the statement whether binding or stepping succeeded or
                            // failed.
                            statement.close();
                        }
                        break;
                    }
                default:
                    {
                        List values = this.values;
                        SQLiteConnection connection = (SQLiteConnection) input;
                        Intrinsics.checkNotNullParameter(connection, "_connection");
                        SQLiteStatement statement = connection.prepare(sql);
                        try {
                            int size = values.size();
                            int bindIndex = 1;
                            int position = 0;
                            while (position < size) {
                                Object value = values.get(position);
                                position++;
                                statement.bindText(bindIndex, (String) value);
                                bindIndex++;
                            }
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        break;
                    }
            }
            return Unit.INSTANCE;
        } catch (Throwable error) {
            // rethrow never returns; the throw here only lets invoke end without a return value on
            // this path.
            throw rethrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so at run time the original throwable is thrown as is,
        // whatever its type.
        throw (T) thrown;
    }
}
