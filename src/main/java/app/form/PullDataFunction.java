/*
 * Handles the XPath function pulldata(table, replyColumn, searchColumn, value). It reads table.csv
 * from a base directory, using the first row as headers, and returns the replyColumn cell of the
 * first row whose searchColumn cell equals value, or "" when there is none. Each loaded table,
 * including the empty result for a missing file or directory, is kept in loadedTables. Each name
 * is therefore read at most once per instance, and later edits to a CSV go unseen.
 */
package app.form;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;
import org.javarosa.core.model.condition.EvaluationContext;
import org.javarosa.core.model.condition.IFunctionHandler;
import org.javarosa.xpath.expr.XPathFuncExpr;

public final class PullDataFunction implements IFunctionHandler {
    /**
     * May be null, in which case every table is empty and every lookup returns "".
     */
    public final File baseDir;
    /**
     * Maps table name to a List of row maps, each keyed by header name.
     */
    public final LinkedHashMap loadedTables;

    public PullDataFunction(File baseDir) {
        this.baseDir = baseDir;
        this.loadedTables = new LinkedHashMap();
    }

    public final boolean realTime() {
        return false;
    }

    public final String getName() {
        return "pulldata";
    }

    /**
     * All four arguments are unpacked and turned into text before use. Any other argument count
     * throws IllegalArgumentException.
     */
    public final Object eval(Object[] args, EvaluationContext ec) {
        File file;

        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(ec, "ec");
        if (args.length == 4) {
            ArrayList textArgs = new ArrayList(args.length);
            for (Object arg : args) {
                textArgs.add(XPathFuncExpr.toString(XPathFuncExpr.unpack(arg)));
            }
            String tableName = (String) textArgs.get(0);
            String replyCode = (String) textArgs.get(1);
            String searchColumn = (String) textArgs.get(2);
            String value = (String) textArgs.get(3);
            // Each table is read from <name>.csv once and then served from the cache.
            Object table = this.loadedTables.get(tableName);
            if (table == null) {
                Intrinsics.checkNotNull(tableName);
                File dir = this.baseDir;
                if (dir != null) {
                    file = new File(dir, tableName + ".csv");
                    // A missing file becomes an empty table, and that empty table is cached too.
                    if (!file.exists()) {
                        file = null;
                    }
                    List records;
                    if (file != null) {
                        try {
                            InputStreamReader reader = new InputStreamReader(new FileInputStream(file), Charsets.UTF_8);
                            ArrayList rows;
                            try {
                                // withFirstRecordAsHeader makes the first line the keys of each
                                // row map from toMap.
                                Iterable csvRecords = CSVFormat.DEFAULT.withFirstRecordAsHeader().parse(reader).getRecords();
                                Intrinsics.checkNotNullExpressionValue(csvRecords, "getRecords(...)");
                                rows = new ArrayList(CollectionsKt.collectionSizeOrDefault(csvRecords, 10));
                                for (Object csvRecord : csvRecords) {
                                    rows.add(((CSVRecord) csvRecord).toMap());
                                }
                            } catch (Throwable e) {
                                // Closes the reader, adding any close failure as suppressed,
                                // before the parse error is rethrown.
                                CloseableKt.closeFinally(reader, e);
                                throw e;
                            }
                            reader.close();
                            records = rows;
                        } catch (Throwable thrown) {
                            // Read or parse errors leave eval unchanged. Nothing is cached for
                            // that name, so the next call reads the file again.
                            throw sneakyThrow(thrown);
                        }
                    } else {
                        records = CollectionsKt.emptyList();
                    }
                    table = records;
                    this.loadedTables.put(tableName, table);
                } else {
                    table = CollectionsKt.emptyList();
                    this.loadedTables.put(tableName, table);
                }
            }
            Map row = null;
            // Linear scan where the first match wins. For rows {id=1,name=A} and {id=1,name=B},
            // pulldata('t','name','id','1') returns "A".
            for (Object entry : (List) table) {
                Map candidate = (Map) entry;
                if (Intrinsics.areEqual(candidate.get(searchColumn), value)) {
                    row = candidate;
                    break;
                }
            }
            // No matching row, or a reply column missing from the headers, yields null, which is
            // returned as "".
            String result = row != null ? (String) row.get(replyCode) : null;
            if (result == null) {
                return "";
            }
            return result;
        }
        throw new IllegalArgumentException("pulldata needs 4 arguments");
    }

    public final List getPrototypes() {
        return CollectionsKt.emptyList();
    }

    /**
     * With rawArgs true and getPrototypes empty, arguments arrive as they are, which is why eval
     * unpacks each one itself.
     */
    public final boolean rawArgs() {
        return true;
    }

    // Rethrows checked exceptions without declaring them, as eval declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
