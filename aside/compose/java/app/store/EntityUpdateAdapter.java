package app.store;

import g8.k_2;
import t4.c_2;

/**
 * Kind numbering here is 0 captures, 1 forms, 2 records, 3 to_confirm, 4 units, and any other
 * value values. There is no merged_units case, so kind 4 names a different table than kind 4 in
 * EntityInsertAdapter.
 */
public final class EntityUpdateAdapter extends q9.l_2 {
    public final int kind;

    public EntityUpdateAdapter(int kind) {
        super(7);
        this.kind = kind;
    }

    /**
     * Binds the same SET columns in the same order as the insert adapter does for that table, then
     * binds the key once more for the WHERE clause. For captures that makes 29 SET placeholders
     * plus 1, 30 in all.
     */
    @Override // q9.l_2
    public final void h(c_2 sqlStatement, Object entity) {
        switch (this.kind) {
            case 0:
                CaptureEntity captureEntity = (CaptureEntity) entity;
                k_2.e(sqlStatement, "statement");
                k_2.e(captureEntity, "entity");
                // The key is read once and bound twice, as the new `id` and as the WHERE match.
                // The matched row therefore keeps its id.
                String captureId = captureEntity.captureId;
                sqlStatement.D(1, captureId);
                sqlStatement.D(2, captureEntity.instanceId);
                sqlStatement.D(3, captureEntity.formId);
                sqlStatement.D(4, captureEntity.formVersion);
                sqlStatement.D(5, captureEntity.formTitle);
                sqlStatement.D(6, captureEntity.formFolder);
                sqlStatement.D(7, captureEntity.calendar);
                sqlStatement.D(8, captureEntity.userId);
                String captureUnitId = captureEntity.unitId;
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
                sqlStatement.D(27, captureEntity.errors);
                sqlStatement.D(28, captureEntity.warnings);
                String correctedBy = captureEntity.correctedBy;
                if (correctedBy == null) {
                    sqlStatement.a(29);
                } else {
                    sqlStatement.D(29, correctedBy);
                }
                // Placeholder 30 is the WHERE `id`. If no row has this id, the update affects zero
                // rows and nothing is written.
                sqlStatement.D(30, captureId);
                break;
            case 1:
                FormEntity formEntity = (FormEntity) entity;
                k_2.e(sqlStatement, "statement");
                k_2.e(formEntity, "entity");
                String formId = formEntity.formId;
                sqlStatement.D(1, formId);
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
                sqlStatement.d(9, formEntity.available ? 1L : 0L);
                sqlStatement.D(10, formEntity.mediaHashes);
                sqlStatement.d(11, formEntity.downloadedAt);
                // The 11 SET columns plus the WHERE key give 12 placeholders. Position 12 must
                // stay the last one.
                sqlStatement.D(12, formId);
                break;
            case 2:
                RecordEntity recordEntity = (RecordEntity) entity;
                k_2.e(sqlStatement, "statement");
                k_2.e(recordEntity, "entity");
                String personId = recordEntity.personId;
                sqlStatement.D(1, personId);
                sqlStatement.D(2, recordEntity.unitId);
                sqlStatement.D(3, recordEntity.json);
                sqlStatement.D(4, recordEntity.updatedAt);
                // personId is both the first SET value and the WHERE key at position 5, so the
                // row's key is rewritten to the value it already has.
                sqlStatement.D(5, personId);
                break;
            case 3:
                ToConfirmEntity toConfirmEntity = (ToConfirmEntity) entity;
                k_2.e(sqlStatement, "statement");
                k_2.e(toConfirmEntity, "entity");
                String confirmId = toConfirmEntity.id;
                sqlStatement.D(1, confirmId);
                sqlStatement.D(2, toConfirmEntity.personId);
                String confirmUnitId = toConfirmEntity.unitId;
                if (confirmUnitId == null) {
                    sqlStatement.a(3);
                } else {
                    sqlStatement.D(3, confirmUnitId);
                }
                sqlStatement.D(4, toConfirmEntity.json);
                // The same id fills the SET `id` at position 1 and the WHERE at position 5.
                sqlStatement.D(5, confirmId);
                break;
            case 4:
                UnitEntity unitEntity = (UnitEntity) entity;
                k_2.e(sqlStatement, "statement");
                k_2.e(unitEntity, "entity");
                String unitId = unitEntity.id;
                sqlStatement.D(1, unitId);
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
                // The 10 SET columns plus the WHERE `id` give 11 placeholders.
                sqlStatement.D(11, unitId);
                break;
            // Every kind not listed above, including 5 and negative values, is treated as a
            // ValueEntity.
            default:
                ValueEntity valueEntity = (ValueEntity) entity;
                k_2.e(sqlStatement, "statement");
                k_2.e(valueEntity, "entity");
                String key = valueEntity.key;
                sqlStatement.D(1, key);
                sqlStatement.D(2, valueEntity.value);
                // key fills both the SET `key` at position 1 and the WHERE match at position 3.
                sqlStatement.D(3, key);
                break;
        }
    }

    /**
     * Each string pairs with the case in h that has the same kind. The WHERE placeholder is always
     * the highest index in that statement.
     */
    @Override // q9.l_2
    public final String o() {
        int kind = this.kind;
        if (kind == 0) {
            return "UPDATE `captures` SET `id` = ?,`instanceId` = ?,`formId` = ?,`formVersion` = ?,`formTitle` = ?,`formFolder` = ?,`calendar` = ?,`userId` = ?,`unitId` = ?,`unitName` = ?,`status` = ?,`instanceXml` = ?,`noData` = ?,`data` = ?,`capturedAt` = ?,`createdAt` = ?,`updatedAt` = ?,`queuedAt` = ?,`sentAt` = ?,`attempts` = ?,`lastError` = ?,`result` = ?,`serverId` = ?,`serverStatus` = ?,`statusLabel` = ?,`reason` = ?,`errors` = ?,`warnings` = ?,`correctedBy` = ? WHERE `id` = ?";
        }
        if (kind == 1) {
            return "UPDATE `forms` SET `formId` = ?,`title` = ?,`version` = ?,`hash` = ?,`calendar` = ?,`downloadUrl` = ?,`manifestUrl` = ?,`folder` = ?,`available` = ?,`mediaHashes` = ?,`downloadedAt` = ? WHERE `formId` = ?";
        }
        if (kind == 2) {
            return "UPDATE `records` SET `personId` = ?,`unitId` = ?,`json` = ?,`updatedAt` = ? WHERE `personId` = ?";
        }
        if (kind == 3) {
            return "UPDATE `to_confirm` SET `id` = ?,`personId` = ?,`unitId` = ?,`json` = ? WHERE `id` = ?";
        }
        if (kind == 4) {
            return "UPDATE `units` SET `id` = ?,`name` = ?,`kind` = ?,`cycle` = ?,`community` = ?,`communityName` = ?,`enrollment` = ?,`mainPerson` = ?,`members` = ?,`updatedAt` = ? WHERE `id` = ?";
        }
        return "UPDATE `values` SET `key` = ?,`value` = ? WHERE `key` = ?";
    }
}
