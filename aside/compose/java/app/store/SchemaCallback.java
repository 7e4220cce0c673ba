package app.store;

import a5.h0_2;

import j4.v_2;
import j4.w_2;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import n5.u0_2;

import org.lordalix.mobile_app.data.AppDatabase_Impl;

import p4.h_2;
import p4.j_2;
import p4.k_2;

import q9.d_2;

import t4.a_2;

/**
 * Creates, drops and checks the seven app tables. The CREATE statements in a and the expected
 * layouts in g describe one schema, so a change to either must be copied into the other.
 */
public final class SchemaCallback extends w_2 {
    public final AppDatabase_Impl database;

    public SchemaCallback(final AppDatabase_Impl database) {
        // The first string is the same one written into room_master_table at the end of a; keep
        // both copies identical.
        super(1, "0f4d73fffe2f8bddce72cf887d847093", "b155bce6e1ac8d3987fdb0a068575d8f");
        this.database = database;
    }

    @Override
    public void a(final a_2 connection) {
        g8.k_2.e(connection, "connection");
        // IF NOT EXISTS on every table and index lets this run against a database that already has
        // some of them without failing.
        u0_2.n(connection, "CREATE TABLE IF NOT EXISTS `forms` (`formId` TEXT NOT NULL, `title` TEXT NOT NULL, `version` TEXT NOT NULL, `hash` TEXT NOT NULL, `calendar` TEXT NOT NULL, `downloadUrl` TEXT NOT NULL, `manifestUrl` TEXT, `folder` TEXT NOT NULL, `available` INTEGER NOT NULL, `mediaHashes` TEXT NOT NULL, `downloadedAt` INTEGER NOT NULL, PRIMARY KEY(`formId`))");
        u0_2.n(connection, "CREATE TABLE IF NOT EXISTS `units` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `kind` TEXT NOT NULL, `cycle` TEXT NOT NULL, `community` TEXT, `communityName` TEXT NOT NULL, `enrollment` TEXT NOT NULL, `mainPerson` TEXT, `members` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Each index follows its table's CREATE, since an index on a table that does not yet exist
        // fails.
        u0_2.n(connection, "CREATE INDEX IF NOT EXISTS `index_units_community` ON `units` (`community`)");
        u0_2.n(connection, "CREATE INDEX IF NOT EXISTS `index_units_cycle` ON `units` (`cycle`)");
        u0_2.n(connection, "CREATE TABLE IF NOT EXISTS `merged_units` (`fromId` TEXT NOT NULL, `intoId` TEXT NOT NULL, PRIMARY KEY(`fromId`))");
        u0_2.n(connection, "CREATE TABLE IF NOT EXISTS `captures` (`id` TEXT NOT NULL, `instanceId` TEXT NOT NULL, `formId` TEXT NOT NULL, `formVersion` TEXT NOT NULL, `formTitle` TEXT NOT NULL, `formFolder` TEXT NOT NULL, `calendar` TEXT NOT NULL, `userId` TEXT NOT NULL, `unitId` TEXT, `unitName` TEXT, `status` TEXT NOT NULL, `instanceXml` TEXT, `noData` TEXT NOT NULL, `data` TEXT, `capturedAt` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `queuedAt` INTEGER, `sentAt` INTEGER, `attempts` INTEGER NOT NULL, `lastError` TEXT, `result` TEXT, `serverId` TEXT, `serverStatus` TEXT, `statusLabel` TEXT, `reason` TEXT, `errors` TEXT NOT NULL, `warnings` TEXT NOT NULL, `correctedBy` TEXT, PRIMARY KEY(`id`))");
        // Because this index is unique, two captures can never share an instanceId; a second
        // insert with the same value hits a constraint conflict.
        u0_2.n(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_captures_instanceId` ON `captures` (`instanceId`)");
        u0_2.n(connection, "CREATE INDEX IF NOT EXISTS `index_captures_status` ON `captures` (`status`)");
        // The backquotes are required here: VALUES and KEY are SQL keywords and would break the
        // statement if left bare.
        u0_2.n(connection, "CREATE TABLE IF NOT EXISTS `values` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        u0_2.n(connection, "CREATE TABLE IF NOT EXISTS `records` (`personId` TEXT NOT NULL, `unitId` TEXT NOT NULL, `json` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`personId`))");
        u0_2.n(connection, "CREATE INDEX IF NOT EXISTS `index_records_unitId` ON `records` (`unitId`)");
        u0_2.n(connection, "CREATE TABLE IF NOT EXISTS `to_confirm` (`id` TEXT NOT NULL, `personId` TEXT NOT NULL, `unitId` TEXT, `json` TEXT NOT NULL, PRIMARY KEY(`id`))");
        u0_2.n(connection, "CREATE INDEX IF NOT EXISTS `index_to_confirm_personId` ON `to_confirm` (`personId`)");
        u0_2.n(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id of 42 with INSERT OR REPLACE keeps a single row, so running this again
        // overwrites it instead of adding a second one.
        u0_2.n(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f4d73fffe2f8bddce72cf887d847093')");
    }

    @Override
    public void b(final a_2 connection) {
        g8.k_2.e(connection, "connection");
        u0_2.n(connection, "DROP TABLE IF EXISTS `forms`");
        u0_2.n(connection, "DROP TABLE IF EXISTS `units`");
        u0_2.n(connection, "DROP TABLE IF EXISTS `merged_units`");
        u0_2.n(connection, "DROP TABLE IF EXISTS `captures`");
        u0_2.n(connection, "DROP TABLE IF EXISTS `values`");
        u0_2.n(connection, "DROP TABLE IF EXISTS `records`");
        u0_2.n(connection, "DROP TABLE IF EXISTS `to_confirm`");
    }

    @Override
    public void c(final a_2 connection) {
        g8.k_2.e(connection, "connection");
    }

    @Override
    public void d(final a_2 connection) {
        g8.k_2.e(connection, "connection");
        this.database.r(connection);
    }

    @Override
    public void e(final a_2 connection) {
        g8.k_2.e(connection, "connection");
    }

    @Override
    public void f(final a_2 connection) {
        g8.k_2.e(connection, "connection");
        h0_2.q(connection);
    }

    @Override
    public v_2 g(final a_2 connection) {
        g8.k_2.e(connection, "connection");
        // Columns go in the order of the CREATE statement. The third argument is true exactly
        // where the column is NOT NULL, and the fourth is 1 only on the PRIMARY KEY column.
        final Map<String, h_2> props = new LinkedHashMap<>();
        props.put("formId", new h_2("formId", "TEXT", true, 1, (String)null, 1));
        props.put("title", new h_2("title", "TEXT", true, 0, (String)null, 1));
        props.put("version", new h_2("version", "TEXT", true, 0, (String)null, 1));
        props.put("hash", new h_2("hash", "TEXT", true, 0, (String)null, 1));
        props.put("calendar", new h_2("calendar", "TEXT", true, 0, (String)null, 1));
        props.put("downloadUrl", new h_2("downloadUrl", "TEXT", true, 0, (String)null, 1));
        // Only manifestUrl is nullable in forms, matching its CREATE statement.
        props.put("manifestUrl", new h_2("manifestUrl", "TEXT", false, 0, (String)null, 1));
        props.put("folder", new h_2("folder", "TEXT", true, 0, (String)null, 1));
        props.put("available", new h_2("available", "INTEGER", true, 0, (String)null, 1));
        props.put("mediaHashes", new h_2("mediaHashes", "TEXT", true, 0, (String)null, 1));
        props.put("downloadedAt", new h_2("downloadedAt", "INTEGER", true, 0, (String)null, 1));
        // The sets stay empty because forms declares no foreign keys or indexes. Adding an index
        // to the CREATE without adding it here makes the check fail.
        final Set foreignKeys = new LinkedHashSet<>();
        final Set<j_2> indices = new LinkedHashSet<>();
        final k_2 expected = new k_2("forms", props, foreignKeys, indices);
        final k_2 found = d_2.z(connection, "forms");
        if (!expected.equals(found)) {
            return new v_2("forms(org.lordalix.mobile_app.data.FormEntity).\n Expected:\n" + expected + "\n Found:\n" + found, false);
        }
        final Map<String, h_2> props2 = new LinkedHashMap<>();
        props2.put("id", new h_2("id", "TEXT", true, 1, (String)null, 1));
        props2.put("name", new h_2("name", "TEXT", true, 0, (String)null, 1));
        props2.put("kind", new h_2("kind", "TEXT", true, 0, (String)null, 1));
        props2.put("cycle", new h_2("cycle", "TEXT", true, 0, (String)null, 1));
        props2.put("community", new h_2("community", "TEXT", false, 0, (String)null, 1));
        props2.put("communityName", new h_2("communityName", "TEXT", true, 0, (String)null, 1));
        props2.put("enrollment", new h_2("enrollment", "TEXT", true, 0, (String)null, 1));
        props2.put("mainPerson", new h_2("mainPerson", "TEXT", false, 0, (String)null, 1));
        props2.put("members", new h_2("members", "TEXT", true, 0, (String)null, 1));
        props2.put("updatedAt", new h_2("updatedAt", "TEXT", true, 0, (String)null, 1));
        final Set foreignKeys2 = new LinkedHashSet<>();
        final Set<j_2> indices2 = new LinkedHashSet<>();
        // Index names and columns copy the CREATE INDEX statements exactly; false marks the index
        // as non-unique.
        indices2.add(new j_2("index_units_community", false, x5.n_2.Z("community"), x5.n_2.Z("ASC")));
        indices2.add(new j_2("index_units_cycle", false, x5.n_2.Z("cycle"), x5.n_2.Z("ASC")));
        final k_2 expected2 = new k_2("units", props2, foreignKeys2, indices2);
        final k_2 found2 = d_2.z(connection, "units");
        if (!expected2.equals(found2)) {
            return new v_2("units(org.lordalix.mobile_app.data.UnitEntity).\n Expected:\n" + expected2 + "\n Found:\n" + found2, false);
        }
        final Map<String, h_2> props3 = new LinkedHashMap<>();
        props3.put("fromId", new h_2("fromId", "TEXT", true, 1, (String)null, 1));
        props3.put("intoId", new h_2("intoId", "TEXT", true, 0, (String)null, 1));
        final Set foreignKeys3 = new LinkedHashSet<>();
        final Set<j_2> indices3 = new LinkedHashSet<>();
        final k_2 expected3 = new k_2("merged_units", props3, foreignKeys3, indices3);
        final k_2 found3 = d_2.z(connection, "merged_units");
        if (!expected3.equals(found3)) {
            return new v_2("merged_units(org.lordalix.mobile_app.data.MergedUnitEntity).\n Expected:\n" + expected3 + "\n Found:\n" + found3, false);
        }
        // captures lists 29 columns here and 29 in its CREATE statement; both counts must change
        // together.
        final Map<String, h_2> props4 = new LinkedHashMap<>();
        props4.put("id", new h_2("id", "TEXT", true, 1, (String)null, 1));
        props4.put("instanceId", new h_2("instanceId", "TEXT", true, 0, (String)null, 1));
        props4.put("formId", new h_2("formId", "TEXT", true, 0, (String)null, 1));
        props4.put("formVersion", new h_2("formVersion", "TEXT", true, 0, (String)null, 1));
        props4.put("formTitle", new h_2("formTitle", "TEXT", true, 0, (String)null, 1));
        props4.put("formFolder", new h_2("formFolder", "TEXT", true, 0, (String)null, 1));
        props4.put("calendar", new h_2("calendar", "TEXT", true, 0, (String)null, 1));
        props4.put("userId", new h_2("userId", "TEXT", true, 0, (String)null, 1));
        props4.put("unitId", new h_2("unitId", "TEXT", false, 0, (String)null, 1));
        props4.put("unitName", new h_2("unitName", "TEXT", false, 0, (String)null, 1));
        props4.put("status", new h_2("status", "TEXT", true, 0, (String)null, 1));
        props4.put("instanceXml", new h_2("instanceXml", "TEXT", false, 0, (String)null, 1));
        props4.put("noData", new h_2("noData", "TEXT", true, 0, (String)null, 1));
        props4.put("data", new h_2("data", "TEXT", false, 0, (String)null, 1));
        props4.put("capturedAt", new h_2("capturedAt", "TEXT", true, 0, (String)null, 1));
        props4.put("createdAt", new h_2("createdAt", "INTEGER", true, 0, (String)null, 1));
        props4.put("updatedAt", new h_2("updatedAt", "INTEGER", true, 0, (String)null, 1));
        props4.put("queuedAt", new h_2("queuedAt", "INTEGER", false, 0, (String)null, 1));
        props4.put("sentAt", new h_2("sentAt", "INTEGER", false, 0, (String)null, 1));
        props4.put("attempts", new h_2("attempts", "INTEGER", true, 0, (String)null, 1));
        props4.put("lastError", new h_2("lastError", "TEXT", false, 0, (String)null, 1));
        props4.put("result", new h_2("result", "TEXT", false, 0, (String)null, 1));
        props4.put("serverId", new h_2("serverId", "TEXT", false, 0, (String)null, 1));
        props4.put("serverStatus", new h_2("serverStatus", "TEXT", false, 0, (String)null, 1));
        props4.put("statusLabel", new h_2("statusLabel", "TEXT", false, 0, (String)null, 1));
        props4.put("reason", new h_2("reason", "TEXT", false, 0, (String)null, 1));
        props4.put("errors", new h_2("errors", "TEXT", true, 0, (String)null, 1));
        props4.put("warnings", new h_2("warnings", "TEXT", true, 0, (String)null, 1));
        props4.put("correctedBy", new h_2("correctedBy", "TEXT", false, 0, (String)null, 1));
        final Set foreignKeys4 = new LinkedHashSet<>();
        final Set<j_2> indices4 = new LinkedHashSet<>();
        // true matches UNIQUE in the CREATE statement for this index, while the status index stays
        // non-unique.
        indices4.add(new j_2("index_captures_instanceId", true, x5.n_2.Z("instanceId"), x5.n_2.Z("ASC")));
        indices4.add(new j_2("index_captures_status", false, x5.n_2.Z("status"), x5.n_2.Z("ASC")));
        final k_2 expected4 = new k_2("captures", props4, foreignKeys4, indices4);
        final k_2 found4 = d_2.z(connection, "captures");
        if (!expected4.equals(found4)) {
            return new v_2("captures(org.lordalix.mobile_app.data.CaptureEntity).\n Expected:\n" + expected4 + "\n Found:\n" + found4, false);
        }
        final Map<String, h_2> props5 = new LinkedHashMap<>();
        props5.put("key", new h_2("key", "TEXT", true, 1, (String)null, 1));
        props5.put("value", new h_2("value", "TEXT", true, 0, (String)null, 1));
        final Set foreignKeys5 = new LinkedHashSet<>();
        final Set<j_2> indices5 = new LinkedHashSet<>();
        final k_2 expected5 = new k_2("values", props5, foreignKeys5, indices5);
        final k_2 found5 = d_2.z(connection, "values");
        if (!expected5.equals(found5)) {
            return new v_2("values(org.lordalix.mobile_app.data.ValueEntity).\n Expected:\n" + expected5 + "\n Found:\n" + found5, false);
        }
        final Map<String, h_2> props6 = new LinkedHashMap<>();
        props6.put("personId", new h_2("personId", "TEXT", true, 1, (String)null, 1));
        // unitId is NOT NULL in records but nullable in to_confirm, so the two tables differ on
        // this flag for the same column name.
        props6.put("unitId", new h_2("unitId", "TEXT", true, 0, (String)null, 1));
        props6.put("json", new h_2("json", "TEXT", true, 0, (String)null, 1));
        props6.put("updatedAt", new h_2("updatedAt", "TEXT", true, 0, (String)null, 1));
        final Set foreignKeys6 = new LinkedHashSet<>();
        final Set<j_2> indices6 = new LinkedHashSet<>();
        // records keeps its single index on unitId and none on the personId key.
        indices6.add(new j_2("index_records_unitId", false, x5.n_2.Z("unitId"), x5.n_2.Z("ASC")));
        final k_2 expected6 = new k_2("records", props6, foreignKeys6, indices6);
        final k_2 found6 = d_2.z(connection, "records");
        if (!expected6.equals(found6)) {
            return new v_2("records(org.lordalix.mobile_app.data.RecordEntity).\n Expected:\n" + expected6 + "\n Found:\n" + found6, false);
        }
        final Map<String, h_2> props7 = new LinkedHashMap<>();
        props7.put("id", new h_2("id", "TEXT", true, 1, (String)null, 1));
        props7.put("personId", new h_2("personId", "TEXT", true, 0, (String)null, 1));
        props7.put("unitId", new h_2("unitId", "TEXT", false, 0, (String)null, 1));
        props7.put("json", new h_2("json", "TEXT", true, 0, (String)null, 1));
        final Set foreignKeys7 = new LinkedHashSet<>();
        final Set<j_2> indices7 = new LinkedHashSet<>();
        indices7.add(new j_2("index_to_confirm_personId", false, x5.n_2.Z("personId"), x5.n_2.Z("ASC")));
        final k_2 expected7 = new k_2("to_confirm", props7, foreignKeys7, indices7);
        final k_2 found7 = d_2.z(connection, "to_confirm");
        if (!expected7.equals(found7)) {
            return new v_2("to_confirm(org.lordalix.mobile_app.data.ToConfirmEntity).\n Expected:\n" + expected7 + "\n Found:\n" + found7, false);
        }
        // Reached only after all seven tables have matched.
        return new v_2(null, true);
    }
}
