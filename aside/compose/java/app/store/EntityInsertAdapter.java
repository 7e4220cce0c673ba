package app.store;

import g8.k_2;
import t4.c_2;

/**
 * Each instance serves one entity type, chosen by kind: 0 captures, 1 forms, 2 records, 3
 * to_confirm, 4 merged_units, 5 units, and any other value values. These numbers do not line up
 * with EntityUpdateAdapter, where kind 4 means units.
 */
public final class EntityInsertAdapter extends ta.d_2 {
    public final int kind;

    public EntityInsertAdapter(int kind) {
        super(0);
        this.kind = kind;
    }

    /**
     * The entity passed in must be the type that kind selects, or the cast fails with
     * ClassCastException. Each placeholder index must equal the column's position in the list that
     * q() returns for the same kind. Adding, removing or reordering a column means renumbering
     * both places together.
     */
    @Override // ta.d_2
    public final void h(c_2 sqlStatement, Object entity) {
        switch (this.kind) {
            case 0:
                CaptureEntity captureEntity = (CaptureEntity) entity;
                k_2.e(sqlStatement, "statement");
                k_2.e(captureEntity, "entity");
                // The entity's captureId fills placeholder 1, which is the `id` column, not a
                // column named captureId.
                sqlStatement.D(1, captureEntity.captureId);
                sqlStatement.D(2, captureEntity.instanceId);
                sqlStatement.D(3, captureEntity.formId);
                sqlStatement.D(4, captureEntity.formVersion);
                sqlStatement.D(5, captureEntity.formTitle);
                sqlStatement.D(6, captureEntity.formFolder);
                sqlStatement.D(7, captureEntity.calendar);
                sqlStatement.D(8, captureEntity.userId);
                String captureUnitId = captureEntity.unitId;
                // Fields that may be null take the a(...) branch when they are null. The other
                // fields are bound unconditionally, whatever they hold.
                if (captureUnitId == null) {
                    sqlStatement.a(9);
                } else {
                    sqlStatement.D(9, captureUnitId);
                }
                String unitName = captureEntity.unitName;
                if (unitName == null) {
                    sqlStatement.a(10);
                } else {
                    sqlStatement.D(10, unitName);
                }
                sqlStatement.D(11, captureEntity.status);
                String instanceXml = captureEntity.instanceXml;
                if (instanceXml == null) {
                    sqlStatement.a(12);
                } else {
                    sqlStatement.D(12, instanceXml);
                }
                sqlStatement.D(13, captureEntity.noData);
                String data = captureEntity.data;
                if (data == null) {
                    sqlStatement.a(14);
                } else {
                    sqlStatement.D(14, data);
                }
                sqlStatement.D(15, captureEntity.capturedAt);
                sqlStatement.d(16, captureEntity.createdAt);
                sqlStatement.d(17, captureEntity.updatedAt);
                Long queuedAt = captureEntity.queuedAt;
                if (queuedAt == null) {
                    sqlStatement.a(18);
                } else {
                    sqlStatement.d(18, queuedAt);
                }
                Long sentAt = captureEntity.sentAt;
                if (sentAt == null) {
                    sqlStatement.a(19);
                } else {
                    sqlStatement.d(19, sentAt);
                }
                sqlStatement.d(20, captureEntity.attempts);
                String lastError = captureEntity.lastError;
                if (lastError == null) {
                    sqlStatement.a(21);
                } else {
                    sqlStatement.D(21, lastError);
                }
                String result = captureEntity.result;
                if (result == null) {
                    sqlStatement.a(22);
                } else {
                    sqlStatement.D(22, result);
                }
                String serverId = captureEntity.serverId;
                if (serverId == null) {
                    sqlStatement.a(23);
                } else {
                    sqlStatement.D(23, serverId);
                }
                String serverStatus = captureEntity.serverStatus;
                if (serverStatus == null) {
                    sqlStatement.a(24);
                } else {
                    sqlStatement.D(24, serverStatus);
                }
                String statusLabel = captureEntity.statusLabel;
                if (statusLabel == null) {
                    sqlStatement.a(25);
                } else {
                    sqlStatement.D(25, statusLabel);
                }
                String reason = captureEntity.reason;
                if (reason == null) {
                    sqlStatement.a(26);
                } else {
                    sqlStatement.D(26, reason);
                }
                // Positions 27 and 28 are bound without a null check. correctedBy at 29 fills the
                // last of the 29 placeholders in the captures statement.
                sqlStatement.D(27, captureEntity.errors);
                sqlStatement.D(28, captureEntity.warnings);
                String correctedBy = captureEntity.correctedBy;
                if (correctedBy == null) {
                    sqlStatement.a(29);
                } else {
                    sqlStatement.D(29, correctedBy);
                }
                break;
            case 1:
                FormEntity formEntity = (FormEntity) entity;
                k_2.e(sqlStatement, "statement");
                k_2.e(formEntity, "entity");
                sqlStatement.D(1, formEntity.formId);
                sqlStatement.D(2, formEntity.title);
                sqlStatement.D(3, formEntity.version);
                sqlStatement.D(4, formEntity.hash);
                sqlStatement.D(5, formEntity.calendar);
                sqlStatement.D(6, formEntity.downloadUrl);
                String manifestUrl = formEntity.manifestUrl;
                if (manifestUrl == null) {
                    sqlStatement.a(7);
                } else {
                    sqlStatement.D(7, manifestUrl);
                }
                sqlStatement.D(8, formEntity.folder);
                // The boolean is stored as a number, 1 for true and 0 for false.
                sqlStatement.d(9, formEntity.available ? 1L : 0L);
                sqlStatement.D(10, formEntity.mediaHashes);
                sqlStatement.d(11, formEntity.downloadedAt);
                break;
            case 2:
                RecordEntity recordEntity = (RecordEntity) entity;
                k_2.e(sqlStatement, "statement");
                k_2.e(recordEntity, "entity");
                sqlStatement.D(1, recordEntity.personId);
                sqlStatement.D(2, recordEntity.unitId);
                sqlStatement.D(3, recordEntity.json);
                sqlStatement.D(4, recordEntity.updatedAt);
                break;
            case 3:
                ToConfirmEntity toConfirmEntity = (ToConfirmEntity) entity;
                k_2.e(sqlStatement, "statement");
                k_2.e(toConfirmEntity, "entity");
                sqlStatement.D(1, toConfirmEntity.id);
                sqlStatement.D(2, toConfirmEntity.personId);
                String confirmUnitId = toConfirmEntity.unitId;
                if (confirmUnitId == null) {
                    sqlStatement.a(3);
                } else {
                    sqlStatement.D(3, confirmUnitId);
                }
                sqlStatement.D(4, toConfirmEntity.json);
                break;
            case 4:
                MergedUnitEntity mergedUnitEntity = (MergedUnitEntity) entity;
                k_2.e(sqlStatement, "statement");
                k_2.e(mergedUnitEntity, "entity");
                sqlStatement.D(1, mergedUnitEntity.fromId);
                sqlStatement.D(2, mergedUnitEntity.intoId);
                break;
            case 5:
                UnitEntity unitEntity = (UnitEntity) entity;
                k_2.e(sqlStatement, "statement");
                k_2.e(unitEntity, "entity");
                sqlStatement.D(1, unitEntity.id);
                sqlStatement.D(2, unitEntity.name);
                sqlStatement.D(3, unitEntity.kind);
                sqlStatement.D(4, unitEntity.cycle);
                String community = unitEntity.community;
                if (community == null) {
                    sqlStatement.a(5);
                } else {
                    sqlStatement.D(5, community);
                }
                sqlStatement.D(6, unitEntity.communityName);
                sqlStatement.D(7, unitEntity.enrollment);
                String mainPerson = unitEntity.mainPerson;
                if (mainPerson == null) {
                    sqlStatement.a(8);
                } else {
                    sqlStatement.D(8, mainPerson);
                }
                sqlStatement.D(9, unitEntity.members);
                sqlStatement.D(10, unitEntity.updatedAt);
                break;
            // Every kind not listed above lands here, including negative values, so an unexpected
            // kind is treated as a ValueEntity.
            default:
                ValueEntity valueEntity = (ValueEntity) entity;
                k_2.e(sqlStatement, "statement");
                k_2.e(valueEntity, "entity");
                sqlStatement.D(1, valueEntity.key);
                sqlStatement.D(2, valueEntity.value);
                break;
        }
    }

    /**
     * Returns the statement whose placeholders h fills for the same kind. The placeholder count
     * always equals the column count, for example 29 for captures, 11 for forms and 2 for values.
     */
    @Override // ta.d_2
    public final String q() {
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
            // Only merged_units uses OR REPLACE, so a row that conflicts on a key is replaced
            // instead of rejected. The other statements have no conflict clause, so SQLite's
            // default ABORT makes a conflicting insert fail.
            return "INSERT OR REPLACE INTO `merged_units` (`fromId`,`intoId`) VALUES (?,?)";
        }
        if (kind == 5) {
            return "INSERT INTO `units` (`id`,`name`,`kind`,`cycle`,`community`,`communityName`,`enrollment`,`mainPerson`,`members`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        }
        return "INSERT INTO `values` (`key`,`value`) VALUES (?,?)";
    }
}
