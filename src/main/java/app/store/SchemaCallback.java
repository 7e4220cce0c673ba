/*
 * Defines the Room open callbacks for a version 1 database of seven tables: forms, units,
 * merged_units, captures, values, records and to_confirm. Room calls createAllTables and
 * dropAllTables to build or discard the tables and onValidateSchema to compare the live layout
 * against the expected one. onOpen starts change tracking on the shared AppDatabase_Impl. Table
 * names, column names, nullability, primary keys and index definitions appear twice, once as SQL
 * text and once as TableInfo objects, and validation passes only while both copies agree.
 */
package app.store;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.lordalix.mobile_app.data.AppDatabase_Impl;

/**
 * Creates, drops and checks the seven app tables. The CREATE statements in createAllTables and
 * the expected layouts in onValidateSchema describe one schema, so a change to either must be
 * copied into the other.
 */
public final class SchemaCallback extends RoomOpenDelegate {
    /**
     * Shared database instance; only onOpen uses it, to start its invalidation tracker on the
     * opened connection.
     */
    public final AppDatabase_Impl database;

    /**
     * The 1 is the schema version handed to Room; the second hash string is the legacy identity
     * hash Room also accepts.
     */
    public SchemaCallback(final AppDatabase_Impl database) {
        // The first string is the same one written into room_master_table at the end of
        // createAllTables; keep both copies identical.
        super(1, "0f4d73fffe2f8bddce72cf887d847093", "b113038e9f18e66c56d4294b1c53d2fa");
        this.database = database;
    }

    /**
     * Every statement uses IF NOT EXISTS, so a repeat call on a partly built database only adds
     * what is missing. Each index statement runs after the CREATE TABLE of the table it indexes.
     */
    @Override
    public void createAllTables(final SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // formId is the sole primary key; manifestUrl is the only column here without NOT NULL,
        // matching the nullable column expected in onValidateSchema.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `forms` (`formId` TEXT NOT NULL, `title` TEXT NOT NULL, `version` TEXT NOT NULL, `hash` TEXT NOT NULL, `calendar` TEXT NOT NULL, `downloadUrl` TEXT NOT NULL, `manifestUrl` TEXT, `folder` TEXT NOT NULL, `available` INTEGER NOT NULL, `mediaHashes` TEXT NOT NULL, `downloadedAt` INTEGER NOT NULL, PRIMARY KEY(`formId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `units` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `kind` TEXT NOT NULL, `cycle` TEXT NOT NULL, `community` TEXT, `communityName` TEXT NOT NULL, `enrollment` TEXT NOT NULL, `mainPerson` TEXT, `members` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Both units indexes are single-column, non-unique and ascending by default, which is the
        // form validation expects for index_units_community and index_units_cycle.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_units_community` ON `units` (`community`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_units_cycle` ON `units` (`cycle`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `merged_units` (`fromId` TEXT NOT NULL, `intoId` TEXT NOT NULL, PRIMARY KEY(`fromId`))");
        // Columns left without NOT NULL here, such as unitId, instanceXml, queuedAt or
        // correctedBy, must stay nullable in the captures expectations below, or validation
        // reports a mismatch.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `captures` (`id` TEXT NOT NULL, `instanceId` TEXT NOT NULL, `formId` TEXT NOT NULL, `formVersion` TEXT NOT NULL, `formTitle` TEXT NOT NULL, `formFolder` TEXT NOT NULL, `calendar` TEXT NOT NULL, `userId` TEXT NOT NULL, `unitId` TEXT, `unitName` TEXT, `status` TEXT NOT NULL, `instanceXml` TEXT, `noData` TEXT NOT NULL, `data` TEXT, `capturedAt` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `queuedAt` INTEGER, `sentAt` INTEGER, `attempts` INTEGER NOT NULL, `lastError` TEXT, `result` TEXT, `serverId` TEXT, `serverStatus` TEXT, `statusLabel` TEXT, `reason` TEXT, `errors` TEXT NOT NULL, `warnings` TEXT NOT NULL, `correctedBy` TEXT, PRIMARY KEY(`id`))");
        // Unique on instanceId, so inserting a second capture with an existing instanceId but a
        // different id violates this index.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_captures_instanceId` ON `captures` (`instanceId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_captures_status` ON `captures` (`status`)");
        // The table name is quoted with backticks because VALUES is an SQL keyword; key is the
        // primary key, so each key holds one value.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `values` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        // personId alone is the key, so each person has at most one records row; unitId is NOT
        // NULL and indexed.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `records` (`personId` TEXT NOT NULL, `unitId` TEXT NOT NULL, `json` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`personId`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_records_unitId` ON `records` (`unitId`)");
        // Unlike records, unitId may be null here, and rows are keyed by their own id with
        // personId indexed but not unique.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `to_confirm` (`id` TEXT NOT NULL, `personId` TEXT NOT NULL, `unitId` TEXT, `json` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_to_confirm_personId` ON `to_confirm` (`personId`)");
        // Room reads the identity hash from this table on later opens to detect a schema change.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id with INSERT OR REPLACE keeps exactly one row, overwriting any earlier
        // hash instead of adding a second.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f4d73fffe2f8bddce72cf887d847093')");
    }

    /**
     * Drops only the seven app tables; room_master_table is left in place, and SQLite removes each
     * table's indexes along with it. No foreign keys are declared, so the drop order does not
     * matter.
     */
    @Override
    public void dropAllTables(final SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `forms`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `units`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `merged_units`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `captures`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `values`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `records`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `to_confirm`");
    }

    /**
     * No extra work after creation beyond the null check on the connection.
     */
    @Override
    public void onCreate(final SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
    }

    /**
     * Runs on every open, so the invalidation tracker is set up on each new connection before
     * queries are observed.
     */
    @Override
    public void onOpen(final SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        this.database.initInvalidationTracker(connection);
    }

    /**
     * Nothing to do after a migration beyond the null check.
     */
    @Override
    public void onPostMigrate(final SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
    }

    /**
     * Removes Room's full-text sync triggers so a migration starts from tables without them.
     */
    @Override
    public void onPreMigrate(final SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        DBUtil.dropFtsSyncTriggers(connection);
    }

    /**
     * Checks the seven tables in order (forms, units, merged_units, captures, values, records,
     * to_confirm), each by building an expected TableInfo, reading the actual one from the
     * connection and comparing the two. The first table that differs ends the check with a false
     * result and a message that shows both layouts, so any later tables go unchecked. For example,
     * if captures.status were nullable on disk, the four tables before it pass and the result
     * names captures with both dumps.
     */
    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Keyed by column name; every column of the CREATE statement needs one entry, since an
        // extra or missing column makes the comparison fail.
        final Map<String, TableInfo.Column> props = new LinkedHashMap<>();
        // Arguments are name, declared type, NOT NULL flag, and position in the primary key (1 for
        // the first and here only key column, 0 for columns outside the key), then a null default
        // value.
        props.put("formId", new TableInfo.Column("formId", "TEXT", true, 1, (String)null, 1));
        props.put("title", new TableInfo.Column("title", "TEXT", true, 0, (String)null, 1));
        props.put("version", new TableInfo.Column("version", "TEXT", true, 0, (String)null, 1));
        props.put("hash", new TableInfo.Column("hash", "TEXT", true, 0, (String)null, 1));
        props.put("calendar", new TableInfo.Column("calendar", "TEXT", true, 0, (String)null, 1));
        props.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", true, 0, (String)null, 1));
        // false marks the column as nullable, matching the CREATE statement that omits NOT NULL
        // for manifestUrl.
        props.put("manifestUrl", new TableInfo.Column("manifestUrl", "TEXT", false, 0, (String)null, 1));
        props.put("folder", new TableInfo.Column("folder", "TEXT", true, 0, (String)null, 1));
        props.put("available", new TableInfo.Column("available", "INTEGER", true, 0, (String)null, 1));
        props.put("mediaHashes", new TableInfo.Column("mediaHashes", "TEXT", true, 0, (String)null, 1));
        props.put("downloadedAt", new TableInfo.Column("downloadedAt", "INTEGER", true, 0, (String)null, 1));
        // Empty because no table declares foreign keys; the expected set for forms is also empty,
        // matching its CREATE statement with no indexes.
        final Set foreignKeys = new LinkedHashSet<>();
        final Set<TableInfo.Index> indices = new LinkedHashSet<>();
        final TableInfo expected = new TableInfo("forms", props, foreignKeys, indices);
        // Reads the columns, foreign keys and indexes SQLite reports for the forms table on this
        // connection.
        final TableInfo found = TableInfo.read(connection, "forms");
        // On a mismatch, the message starts with the table name and its entity class, then both
        // layouts, to show which column or index differs.
        if (!expected.equals(found)) {
            return new RoomOpenDelegate.ValidationResult(false, "forms(org.lordalix.mobile_app.data.FormEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        final Map<String, TableInfo.Column> props2 = new LinkedHashMap<>();
        props2.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String)null, 1));
        props2.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String)null, 1));
        props2.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, (String)null, 1));
        props2.put("cycle", new TableInfo.Column("cycle", "TEXT", true, 0, (String)null, 1));
        props2.put("community", new TableInfo.Column("community", "TEXT", false, 0, (String)null, 1));
        props2.put("communityName", new TableInfo.Column("communityName", "TEXT", true, 0, (String)null, 1));
        props2.put("enrollment", new TableInfo.Column("enrollment", "TEXT", true, 0, (String)null, 1));
        props2.put("mainPerson", new TableInfo.Column("mainPerson", "TEXT", false, 0, (String)null, 1));
        props2.put("members", new TableInfo.Column("members", "TEXT", true, 0, (String)null, 1));
        props2.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, (String)null, 1));
        final Set foreignKeys2 = new LinkedHashSet<>();
        final Set<TableInfo.Index> indices2 = new LinkedHashSet<>();
        // Arguments are index name, unique flag, indexed columns and their sort orders; ASC
        // matches SQLite's default order for the plain CREATE INDEX statements.
        indices2.add(new TableInfo.Index("index_units_community", false, CollectionsKt.listOf("community"), CollectionsKt.listOf("ASC")));
        indices2.add(new TableInfo.Index("index_units_cycle", false, CollectionsKt.listOf("cycle"), CollectionsKt.listOf("ASC")));
        final TableInfo expected2 = new TableInfo("units", props2, foreignKeys2, indices2);
        final TableInfo found2 = TableInfo.read(connection, "units");
        if (!expected2.equals(found2)) {
            return new RoomOpenDelegate.ValidationResult(false, "units(org.lordalix.mobile_app.data.UnitEntity).\n Expected:\n" + expected2 + "\n Found:\n" + found2);
        }
        final Map<String, TableInfo.Column> props3 = new LinkedHashMap<>();
        props3.put("fromId", new TableInfo.Column("fromId", "TEXT", true, 1, (String)null, 1));
        props3.put("intoId", new TableInfo.Column("intoId", "TEXT", true, 0, (String)null, 1));
        final Set foreignKeys3 = new LinkedHashSet<>();
        final Set<TableInfo.Index> indices3 = new LinkedHashSet<>();
        final TableInfo expected3 = new TableInfo("merged_units", props3, foreignKeys3, indices3);
        final TableInfo found3 = TableInfo.read(connection, "merged_units");
        if (!expected3.equals(found3)) {
            return new RoomOpenDelegate.ValidationResult(false, "merged_units(org.lordalix.mobile_app.data.MergedUnitEntity).\n Expected:\n" + expected3 + "\n Found:\n" + found3);
        }
        final Map<String, TableInfo.Column> props4 = new LinkedHashMap<>();
        // id is the primary key of captures; instanceId below is a separate NOT NULL column with
        // its own unique index.
        props4.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String)null, 1));
        props4.put("instanceId", new TableInfo.Column("instanceId", "TEXT", true, 0, (String)null, 1));
        props4.put("formId", new TableInfo.Column("formId", "TEXT", true, 0, (String)null, 1));
        props4.put("formVersion", new TableInfo.Column("formVersion", "TEXT", true, 0, (String)null, 1));
        props4.put("formTitle", new TableInfo.Column("formTitle", "TEXT", true, 0, (String)null, 1));
        props4.put("formFolder", new TableInfo.Column("formFolder", "TEXT", true, 0, (String)null, 1));
        props4.put("calendar", new TableInfo.Column("calendar", "TEXT", true, 0, (String)null, 1));
        props4.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, (String)null, 1));
        props4.put("unitId", new TableInfo.Column("unitId", "TEXT", false, 0, (String)null, 1));
        props4.put("unitName", new TableInfo.Column("unitName", "TEXT", false, 0, (String)null, 1));
        props4.put("status", new TableInfo.Column("status", "TEXT", true, 0, (String)null, 1));
        props4.put("instanceXml", new TableInfo.Column("instanceXml", "TEXT", false, 0, (String)null, 1));
        props4.put("noData", new TableInfo.Column("noData", "TEXT", true, 0, (String)null, 1));
        props4.put("data", new TableInfo.Column("data", "TEXT", false, 0, (String)null, 1));
        props4.put("capturedAt", new TableInfo.Column("capturedAt", "TEXT", true, 0, (String)null, 1));
        props4.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, (String)null, 1));
        props4.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, (String)null, 1));
        props4.put("queuedAt", new TableInfo.Column("queuedAt", "INTEGER", false, 0, (String)null, 1));
        props4.put("sentAt", new TableInfo.Column("sentAt", "INTEGER", false, 0, (String)null, 1));
        props4.put("attempts", new TableInfo.Column("attempts", "INTEGER", true, 0, (String)null, 1));
        props4.put("lastError", new TableInfo.Column("lastError", "TEXT", false, 0, (String)null, 1));
        props4.put("result", new TableInfo.Column("result", "TEXT", false, 0, (String)null, 1));
        props4.put("serverId", new TableInfo.Column("serverId", "TEXT", false, 0, (String)null, 1));
        props4.put("serverStatus", new TableInfo.Column("serverStatus", "TEXT", false, 0, (String)null, 1));
        props4.put("statusLabel", new TableInfo.Column("statusLabel", "TEXT", false, 0, (String)null, 1));
        props4.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, (String)null, 1));
        props4.put("errors", new TableInfo.Column("errors", "TEXT", true, 0, (String)null, 1));
        props4.put("warnings", new TableInfo.Column("warnings", "TEXT", true, 0, (String)null, 1));
        props4.put("correctedBy", new TableInfo.Column("correctedBy", "TEXT", false, 0, (String)null, 1));
        final Set foreignKeys4 = new LinkedHashSet<>();
        final Set<TableInfo.Index> indices4 = new LinkedHashSet<>();
        // true matches CREATE UNIQUE INDEX for instanceId; if it were false here, validation would
        // fail against a database built by createAllTables.
        indices4.add(new TableInfo.Index("index_captures_instanceId", true, CollectionsKt.listOf("instanceId"), CollectionsKt.listOf("ASC")));
        indices4.add(new TableInfo.Index("index_captures_status", false, CollectionsKt.listOf("status"), CollectionsKt.listOf("ASC")));
        final TableInfo expected4 = new TableInfo("captures", props4, foreignKeys4, indices4);
        final TableInfo found4 = TableInfo.read(connection, "captures");
        if (!expected4.equals(found4)) {
            return new RoomOpenDelegate.ValidationResult(false, "captures(org.lordalix.mobile_app.data.CaptureEntity).\n Expected:\n" + expected4 + "\n Found:\n" + found4);
        }
        final Map<String, TableInfo.Column> props5 = new LinkedHashMap<>();
        // key is both NOT NULL and the single primary key column, as in the CREATE statement for
        // values.
        props5.put("key", new TableInfo.Column("key", "TEXT", true, 1, (String)null, 1));
        props5.put("value", new TableInfo.Column("value", "TEXT", true, 0, (String)null, 1));
        final Set foreignKeys5 = new LinkedHashSet<>();
        final Set<TableInfo.Index> indices5 = new LinkedHashSet<>();
        final TableInfo expected5 = new TableInfo("values", props5, foreignKeys5, indices5);
        final TableInfo found5 = TableInfo.read(connection, "values");
        if (!expected5.equals(found5)) {
            return new RoomOpenDelegate.ValidationResult(false, "values(org.lordalix.mobile_app.data.ValueEntity).\n Expected:\n" + expected5 + "\n Found:\n" + found5);
        }
        final Map<String, TableInfo.Column> props6 = new LinkedHashMap<>();
        props6.put("personId", new TableInfo.Column("personId", "TEXT", true, 1, (String)null, 1));
        // NOT NULL here, unlike to_confirm.unitId below, mirroring the two CREATE statements.
        props6.put("unitId", new TableInfo.Column("unitId", "TEXT", true, 0, (String)null, 1));
        props6.put("json", new TableInfo.Column("json", "TEXT", true, 0, (String)null, 1));
        props6.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, (String)null, 1));
        final Set foreignKeys6 = new LinkedHashSet<>();
        final Set<TableInfo.Index> indices6 = new LinkedHashSet<>();
        indices6.add(new TableInfo.Index("index_records_unitId", false, CollectionsKt.listOf("unitId"), CollectionsKt.listOf("ASC")));
        final TableInfo expected6 = new TableInfo("records", props6, foreignKeys6, indices6);
        final TableInfo found6 = TableInfo.read(connection, "records");
        if (!expected6.equals(found6)) {
            return new RoomOpenDelegate.ValidationResult(false, "records(org.lordalix.mobile_app.data.RecordEntity).\n Expected:\n" + expected6 + "\n Found:\n" + found6);
        }
        final Map<String, TableInfo.Column> props7 = new LinkedHashMap<>();
        props7.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String)null, 1));
        props7.put("personId", new TableInfo.Column("personId", "TEXT", true, 0, (String)null, 1));
        // Nullable, matching the to_confirm CREATE statement, which leaves unitId without NOT
        // NULL.
        props7.put("unitId", new TableInfo.Column("unitId", "TEXT", false, 0, (String)null, 1));
        props7.put("json", new TableInfo.Column("json", "TEXT", true, 0, (String)null, 1));
        final Set foreignKeys7 = new LinkedHashSet<>();
        final Set<TableInfo.Index> indices7 = new LinkedHashSet<>();
        indices7.add(new TableInfo.Index("index_to_confirm_personId", false, CollectionsKt.listOf("personId"), CollectionsKt.listOf("ASC")));
        final TableInfo expected7 = new TableInfo("to_confirm", props7, foreignKeys7, indices7);
        final TableInfo found7 = TableInfo.read(connection, "to_confirm");
        if (!expected7.equals(found7)) {
            return new RoomOpenDelegate.ValidationResult(false, "to_confirm(org.lordalix.mobile_app.data.ToConfirmEntity).\n Expected:\n" + expected7 + "\n Found:\n" + found7);
        }
        // Reached only when all seven tables match; a passing result carries no message.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
