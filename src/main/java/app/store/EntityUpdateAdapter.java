/*
 * Binds entity objects into Room update statements that overwrite every column of one row, where
 * the row is found by the entity's own primary key value. Room takes the SQL from createQuery and
 * calls bind for each entity, so for each kind both methods must agree on table, column order and
 * placeholder count. bind fills the SET placeholders in column order, then binds the key value
 * once more into the trailing WHERE placeholder. The kind field is fixed at construction, picks
 * one of six tables and is the only state.
 */
package app.store;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

/**
 * Typed on Object like the insert adapter; this subclass only produces UPDATE statements, and bind
 * recovers the entity type by casting according to kind.
 */
public final class EntityUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter<Object> {
    /**
     * 0 captures, 1 forms, 2 records, 3 to_confirm, 4 units, and any other value the values table.
     * There is no merged_units case, and units is 5 in the insert adapter but 4 here.
     */
    public final int kind;

    public EntityUpdateAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void bind(SQLiteStatement sqlStatement, Object entity) {
        // Any kind outside 0 to 4 falls to default and is treated as a ValueEntity, matching the
        // fallback statement in createQuery.
        switch (this.kind) {
            case 0:
                // Same cast-then-check order as the insert adapter: an entity of the wrong class
                // fails at this cast, and a null fails at the check below.
                CaptureEntity captureEntity = (CaptureEntity) entity;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(captureEntity, "entity");
                // The id is read into a local once so that the same value fills both the SET `id`
                // slot at 1 and the WHERE slot at 30; the row is matched by the id it already
                // holds, and that id is rewritten to itself.
                String captureId = captureEntity.captureId;
                sqlStatement.bindText(1, captureId);
                sqlStatement.bindText(2, captureEntity.instanceId);
                sqlStatement.bindText(3, captureEntity.formId);
                sqlStatement.bindText(4, captureEntity.formVersion);
                sqlStatement.bindText(5, captureEntity.formTitle);
                sqlStatement.bindText(6, captureEntity.formFolder);
                sqlStatement.bindText(7, captureEntity.calendar);
                sqlStatement.bindText(8, captureEntity.userId);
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
                sqlStatement.bindLong(16, captureEntity.createdAt);
                sqlStatement.bindLong(17, captureEntity.updatedAt);
                // Boxed Long fields are tested before bindLong because unboxing a null would
                // throw; a null sentAt binds NULL at 19, and 42 binds 42.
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
                // Placeholder 30 is the WHERE `id` = ?, one past the 29 SET columns; if no row has
                // this id, the UPDATE changes nothing and no row is added.
                sqlStatement.bindText(30, captureId);
                break;
            case 1:
                FormEntity formEntity = (FormEntity) entity;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(formEntity, "entity");
                // Like captureId above, formId serves twice: in the SET at 1 and in the WHERE at
                // 12.
                String formId = formEntity.formId;
                sqlStatement.bindText(1, formId);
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
                // true becomes 1 and false becomes 0, the same encoding the insert adapter writes,
                // so updated rows store the flag the same way inserted ones do.
                sqlStatement.bindLong(9, formEntity.available ? 1L : 0L);
                sqlStatement.bindText(10, formEntity.mediaHashes);
                sqlStatement.bindLong(11, formEntity.downloadedAt);
                sqlStatement.bindText(12, formId);
                break;
            case 2:
                RecordEntity recordEntity = (RecordEntity) entity;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(recordEntity, "entity");
                // records is matched on personId, which is bound at 1 and again in the WHERE slot
                // at 5.
                String personId = recordEntity.personId;
                sqlStatement.bindText(1, personId);
                sqlStatement.bindText(2, recordEntity.unitId);
                sqlStatement.bindText(3, recordEntity.json);
                sqlStatement.bindText(4, recordEntity.updatedAt);
                sqlStatement.bindText(5, personId);
                break;
            case 3:
                ToConfirmEntity toConfirmEntity = (ToConfirmEntity) entity;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(toConfirmEntity, "entity");
                // to_confirm is matched on its id, bound at 1 and again in the WHERE slot at 5;
                // the optional unitId at 3 still gets NULL rather than being left unbound.
                String confirmId = toConfirmEntity.id;
                sqlStatement.bindText(1, confirmId);
                sqlStatement.bindText(2, toConfirmEntity.personId);
                String confirmUnitId = toConfirmEntity.unitId;
                if (confirmUnitId == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindText(3, confirmUnitId);
                }
                sqlStatement.bindText(4, toConfirmEntity.json);
                sqlStatement.bindText(5, confirmId);
                break;
            case 4:
                // Kind 4 is units in this class; passing the insert adapter's number 5 here would
                // land in default and cast a UnitEntity to ValueEntity, which throws
                // ClassCastException.
                UnitEntity unitEntity = (UnitEntity) entity;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(unitEntity, "entity");
                String unitId = unitEntity.id;
                sqlStatement.bindText(1, unitId);
                sqlStatement.bindText(2, unitEntity.name);
                sqlStatement.bindText(3, unitEntity.kind);
                sqlStatement.bindText(4, unitEntity.cycle);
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
                // Placeholder 11 is the WHERE slot, one past the ten SET columns.
                sqlStatement.bindText(11, unitId);
                break;
            default:
                ValueEntity valueEntity = (ValueEntity) entity;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(valueEntity, "entity");
                // values is matched on key, so a ValueEntity with key k and value v gives SET key
                // = k, value = v WHERE key = k.
                String key = valueEntity.key;
                sqlStatement.bindText(1, key);
                sqlStatement.bindText(2, valueEntity.value);
                sqlStatement.bindText(3, key);
                break;
        }
    }

    /**
     * Each string pairs with the case in bind that has the same kind. The WHERE placeholder is always
     * the highest index in that statement.
     */
    @Override
    public final String createQuery() {
        // Read once into a local; the order of the tests mirrors the switch cases in bind, with
        // kind 4 meaning units here.
        int kind = this.kind;
        if (kind == 0) {
            // `id` is among the SET columns as well as in the filter, and because bind puts the
            // same captureId in both places, this statement never changes a row's key.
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
        // Fallback for every kind other than 0 to 4, mirroring the default branch of bind, which
        // binds three placeholders for these two columns.
        return "UPDATE `values` SET `key` = ?,`value` = ? WHERE `key` = ?";
    }
}
