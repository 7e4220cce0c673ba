/*
 * Binds entity objects into Room insert statements for seven tables, with one adapter instance per
 * table chosen by the integer kind given at construction. Room takes the SQL text from createQuery
 * and, for each entity to insert, calls bind to fill that statement's placeholders. The two
 * methods must therefore agree, for every kind, on table, column order and placeholder count. The
 * kind field is the only state and is final, so one instance serves a single table for its whole
 * life. Nullable columns are written with bindNull rather than skipped, which keeps every
 * placeholder filled.
 */
package app.store;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

/**
 * Typed on Object so that one class can serve every table; the real entity type is recovered by a
 * cast inside bind, so correctness depends on the kind passed to the constructor.
 */
public final class EntityInsertAdapter extends androidx.room.EntityInsertAdapter<Object> {
    /**
     * Selects the table: 0 captures, 1 forms, 2 records, 3 to_confirm, 4 merged_units, 5 units,
     * and any other value, negatives included, the values table. This numbering differs from the
     * one in the update adapter.
     */
    public final int kind;

    public EntityInsertAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * The entity passed in must be the type that kind selects, or the cast fails with
     * ClassCastException. Each placeholder index must equal the column's position in the list that
     * createQuery() returns for the same kind. Adding, removing or reordering a column means
     * renumbering both places together.
     */
    @Override
    public final void bind(SQLiteStatement sqlStatement, Object entity) {
        // Any kind outside 0 to 5 reaches default, so a kind of 7 binds a ValueEntity and pairs
        // with the values statement from createQuery.
        switch (this.kind) {
            case 0:
                // The cast runs before the null checks, so a null entity passes the cast and is
                // then rejected by the check two lines below, while an entity of another class
                // fails here with ClassCastException.
                CaptureEntity captureEntity = (CaptureEntity) entity;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(captureEntity, "entity");
                // captureId feeds placeholder 1, which the statement names `id`; in this table it
                // is the only column whose name differs from its field name.
                sqlStatement.bindText(1, captureEntity.captureId);
                sqlStatement.bindText(2, captureEntity.instanceId);
                sqlStatement.bindText(3, captureEntity.formId);
                sqlStatement.bindText(4, captureEntity.formVersion);
                sqlStatement.bindText(5, captureEntity.formTitle);
                sqlStatement.bindText(6, captureEntity.formFolder);
                sqlStatement.bindText(7, captureEntity.calendar);
                sqlStatement.bindText(8, captureEntity.userId);
                // Each nullable text field is read into a local once and tested, so a null becomes
                // SQL NULL through bindNull and a value goes through bindText; the fields above it
                // are passed to bindText with no such test.
                String captureUnitId = captureEntity.unitId;
                if (captureUnitId == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindText(9, captureUnitId);
                }
                String unitName = captureEntity.unitName;
                if (unitName == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindText(10, unitName);
                }
                sqlStatement.bindText(11, captureEntity.status);
                String instanceXml = captureEntity.instanceXml;
                if (instanceXml == null) {
                    sqlStatement.bindNull(12);
                } else {
                    sqlStatement.bindText(12, instanceXml);
                }
                sqlStatement.bindText(13, captureEntity.noData);
                String data = captureEntity.data;
                if (data == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindText(14, data);
                }
                sqlStatement.bindText(15, captureEntity.capturedAt);
                // createdAt and updatedAt go to bindLong with no null test, so from this path
                // these two columns always receive a number.
                sqlStatement.bindLong(16, captureEntity.createdAt);
                sqlStatement.bindLong(17, captureEntity.updatedAt);
                // queuedAt and sentAt are boxed Long, and unboxing a null into bindLong would
                // throw, hence the test first: queuedAt null binds NULL at 18, while queuedAt 42
                // binds 42.
                Long queuedAt = captureEntity.queuedAt;
                if (queuedAt == null) {
                    sqlStatement.bindNull(18);
                } else {
                    sqlStatement.bindLong(18, queuedAt);
                }
                Long sentAt = captureEntity.sentAt;
                if (sentAt == null) {
                    sqlStatement.bindNull(19);
                } else {
                    sqlStatement.bindLong(19, sentAt);
                }
                // attempts is passed straight to bindLong, so this column never gets NULL from
                // this method.
                sqlStatement.bindLong(20, captureEntity.attempts);
                String lastError = captureEntity.lastError;
                if (lastError == null) {
                    sqlStatement.bindNull(21);
                } else {
                    sqlStatement.bindText(21, lastError);
                }
                String result = captureEntity.result;
                if (result == null) {
                    sqlStatement.bindNull(22);
                } else {
                    sqlStatement.bindText(22, result);
                }
                String serverId = captureEntity.serverId;
                if (serverId == null) {
                    sqlStatement.bindNull(23);
                } else {
                    sqlStatement.bindText(23, serverId);
                }
                String serverStatus = captureEntity.serverStatus;
                if (serverStatus == null) {
                    sqlStatement.bindNull(24);
                } else {
                    sqlStatement.bindText(24, serverStatus);
                }
                String statusLabel = captureEntity.statusLabel;
                if (statusLabel == null) {
                    sqlStatement.bindNull(25);
                } else {
                    sqlStatement.bindText(25, statusLabel);
                }
                String reason = captureEntity.reason;
                if (reason == null) {
                    sqlStatement.bindNull(26);
                } else {
                    sqlStatement.bindText(26, reason);
                }
                sqlStatement.bindText(27, captureEntity.errors);
                sqlStatement.bindText(28, captureEntity.warnings);
                String correctedBy = captureEntity.correctedBy;
                if (correctedBy == null) {
                    sqlStatement.bindNull(29);
                } else {
                    sqlStatement.bindText(29, correctedBy);
                }
                // Without the break, control would run on into the forms case and recast the same
                // entity as FormEntity, which fails with ClassCastException.
                break;
            case 1:
                FormEntity formEntity = (FormEntity) entity;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(formEntity, "entity");
                sqlStatement.bindText(1, formEntity.formId);
                sqlStatement.bindText(2, formEntity.title);
                sqlStatement.bindText(3, formEntity.version);
                sqlStatement.bindText(4, formEntity.hash);
                sqlStatement.bindText(5, formEntity.calendar);
                sqlStatement.bindText(6, formEntity.downloadUrl);
                String manifestUrl = formEntity.manifestUrl;
                if (manifestUrl == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindText(7, manifestUrl);
                }
                sqlStatement.bindText(8, formEntity.folder);
                // SQLite has no boolean storage class, so available is stored as an integer: true
                // binds 1 and false binds 0.
                sqlStatement.bindLong(9, formEntity.available ? 1L : 0L);
                sqlStatement.bindText(10, formEntity.mediaHashes);
                sqlStatement.bindLong(11, formEntity.downloadedAt);
                break;
            case 2:
                RecordEntity recordEntity = (RecordEntity) entity;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(recordEntity, "entity");
                // records takes four text values with no null tests; its updatedAt is bound with
                // bindText here, whereas the captures case binds a field of the same name with
                // bindLong.
                sqlStatement.bindText(1, recordEntity.personId);
                sqlStatement.bindText(2, recordEntity.unitId);
                sqlStatement.bindText(3, recordEntity.json);
                sqlStatement.bindText(4, recordEntity.updatedAt);
                break;
            case 3:
                ToConfirmEntity toConfirmEntity = (ToConfirmEntity) entity;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(toConfirmEntity, "entity");
                sqlStatement.bindText(1, toConfirmEntity.id);
                sqlStatement.bindText(2, toConfirmEntity.personId);
                // unitId is optional for to_confirm rows, so a null still fills placeholder 3 with
                // NULL and json stays at 4.
                String confirmUnitId = toConfirmEntity.unitId;
                if (confirmUnitId == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindText(3, confirmUnitId);
                }
                sqlStatement.bindText(4, toConfirmEntity.json);
                break;
            case 4:
                // merged_units appears only in this adapter, at kind 4; both ids are bound as
                // text, and this is the one kind whose statement replaces on conflict.
                MergedUnitEntity mergedUnitEntity = (MergedUnitEntity) entity;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(mergedUnitEntity, "entity");
                sqlStatement.bindText(1, mergedUnitEntity.fromId);
                sqlStatement.bindText(2, mergedUnitEntity.intoId);
                break;
            case 5:
                // Kind 5 here is units, whereas the update adapter uses 4 for units, so instances
                // of the two classes for the same table are built with different numbers.
                UnitEntity unitEntity = (UnitEntity) entity;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(unitEntity, "entity");
                sqlStatement.bindText(1, unitEntity.id);
                sqlStatement.bindText(2, unitEntity.name);
                sqlStatement.bindText(3, unitEntity.kind);
                sqlStatement.bindText(4, unitEntity.cycle);
                // community and mainPerson are the two nullable columns of units, at placeholders
                // 5 and 8.
                String community = unitEntity.community;
                if (community == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindText(5, community);
                }
                sqlStatement.bindText(6, unitEntity.communityName);
                sqlStatement.bindText(7, unitEntity.enrollment);
                String mainPerson = unitEntity.mainPerson;
                if (mainPerson == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindText(8, mainPerson);
                }
                sqlStatement.bindText(9, unitEntity.members);
                sqlStatement.bindText(10, unitEntity.updatedAt);
                break;
            default:
                // Fallback for every other kind; key and value are both bound as text with no null
                // test.
                ValueEntity valueEntity = (ValueEntity) entity;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(valueEntity, "entity");
                sqlStatement.bindText(1, valueEntity.key);
                sqlStatement.bindText(2, valueEntity.value);
                break;
        }
    }

    /**
     * Returns the statement whose placeholders bind fills for the same kind. The placeholder count
     * always equals the column count, for example 29 for captures, 11 for forms and 2 for values.
     */
    @Override
    public final String createQuery() {
        // Read once into a local so that the chain of comparisons below tests a single value; the
        // order of the tests mirrors the switch cases in bind.
        int kind = this.kind;
        if (kind == 0) {
            return "INSERT INTO `captures` (`id`,`instanceId`,`formId`,`formVersion`,`formTitle`,`formFolder`,`calendar`,`userId`,`unitId`,`unitName`,`status`,`instanceXml`,`noData`,`data`,`capturedAt`,`createdAt`,`updatedAt`,`queuedAt`,`sentAt`,`attempts`,`lastError`,`result`,`serverId`,`serverStatus`,`statusLabel`,`reason`,`errors`,`warnings`,`correctedBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
        if (kind == 1) {
            return "INSERT INTO `forms` (`formId`,`title`,`version`,`hash`,`calendar`,`downloadUrl`,`manifestUrl`,`folder`,`available`,`mediaHashes`,`downloadedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        }
        if (kind == 2) {
            return "INSERT INTO `records` (`personId`,`unitId`,`json`,`updatedAt`) VALUES (?,?,?,?)";
        }
        if (kind == 3) {
            return "INSERT INTO `to_confirm` (`id`,`personId`,`unitId`,`json`) VALUES (?,?,?,?)";
        }
        if (kind == 4) {
            // Only merged_units uses INSERT OR REPLACE, so a new row that clashes with an existing
            // key or unique constraint replaces the old row; every other statement here is a plain
            // INSERT, which SQLite aborts on such a clash.
            return "INSERT OR REPLACE INTO `merged_units` (`fromId`,`intoId`) VALUES (?,?)";
        }
        if (kind == 5) {
            return "INSERT INTO `units` (`id`,`name`,`kind`,`cycle`,`community`,`communityName`,`enrollment`,`mainPerson`,`members`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        }
        // Reached for any kind other than 0 to 5, matching the default branch of bind, so the two
        // methods agree even on unexpected values.
        return "INSERT INTO `values` (`key`,`value`) VALUES (?,?)";
    }
}
