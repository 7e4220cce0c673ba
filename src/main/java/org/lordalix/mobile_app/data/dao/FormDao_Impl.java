/*
 * Each write method runs its statement on Room's coroutine executor inside a transaction that
 * commits only once setTransactionSuccessful is reached, so an exception rolls the change back.
 * Inserts and the update go through entity adapters whose bind positions follow the column lists
 * in their SQL. Deletes reuse shared compiled statements, acquired and released around each call.
 * Reads take a pooled query, bind its arguments, map the cursor through readForms, readFilledForms
 * or an inline loop, then close the cursor and release the query; a cancelled coroutine cancels
 * the running query. Status values pass through the one Converters instance in both directions.
 */
package org.lordalix.mobile_app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.lordalix.mobile_app.data.Converters;
import org.lordalix.mobile_app.data.model.FormStatus;
import org.lordalix.mobile_app.data.model.entity.Answer;
import org.lordalix.mobile_app.data.model.entity.FilledForm;
import org.lordalix.mobile_app.data.model.entity.Form;

/**
 * Maps the form, filled_form and answer tables for FormDao. The SQL here follows the columns of
 * LordalixDatabase_Impl's schema; every value is bound as a parameter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FormDao_Impl implements FormDao {
  // Every adapter, shared statement and query below runs against this one database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Form> __insertionAdapterOfForm;

  private final EntityInsertionAdapter<FilledForm> __insertionAdapterOfFilledForm;

  private final EntityInsertionAdapter<Answer> __insertionAdapterOfAnswer;

  // Used only for updates of filled_form; its createQuery explains why it is not an
  // insert-or-replace like the adapters above.
  private final EntityDeletionOrUpdateAdapter<FilledForm> __updateAdapterOfFilledForm;

  // Each shared statement compiles its SQL once and hands out the same statement between acquire
  // and release.
  private final SharedSQLiteStatement __preparedStmtOfClearAllForms;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAnswersByFilledFormId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrphanedFilledForms;

  // Created here, as in AnswerDao_Impl, so getRequiredConverters returns an empty list.
  private final Converters __converters = new Converters();

  public FormDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfForm = new EntityInsertionAdapter<Form>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // When a row conflicts on a unique key, REPLACE deletes that row and inserts the new one,
        // so upsertAll both adds new forms and overwrites existing ones.
        return "INSERT OR REPLACE INTO `form` (`code_form`,`isLB`,`fullname_form`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Form entity) {
        // Positions 1 to 3 follow the column list in createQuery; reordering one without the other
        // writes values into the wrong columns.
        statement.bindString(1, entity.getCode_form());
        // Kotlin names the getter of the isLB property isLB().
        statement.bindLong(2, entity.isLB());
        statement.bindString(3, entity.getFullname_form());
      }
    };
    this.__insertionAdapterOfFilledForm = new EntityInsertionAdapter<FilledForm>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so AUTOINCREMENT assigns a new id for a new row.
        return "INSERT OR REPLACE INTO `filled_form` (`id`,`code_form`,`date`,`status`,`localSavedAt`,`lastSendAttemptAt`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FilledForm entity) {
        // A nonzero id targets the existing row with that id, which REPLACE deletes and writes
        // again with these values.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getCode_form());
        statement.bindLong(3, entity.getDate());
        // The enum is stored as the text that fromStatus produces, and toStatus in the readers
        // turns it back, so the two must agree for a value to round-trip.
        final String _tmp = __converters.fromStatus(entity.getStatus());
        statement.bindString(4, _tmp);
        statement.bindLong(5, entity.getLocalSavedAt());
        // A null lastSendAttemptAt is written as SQL NULL; passing it straight to bindLong would
        // unbox null and throw.
        if (entity.getLastSendAttemptAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getLastSendAttemptAt());
        }
        statement.bindLong(7, entity.getCreatedAt());
      }
    };
    this.__insertionAdapterOfAnswer = new EntityInsertionAdapter<Answer>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // As with filled_form, an id of 0 lets the database pick a new id, so upsertAnswer adds a
        // new answer for id 0 and replaces the answer with that id otherwise.
        return "INSERT OR REPLACE INTO `answer` (`id`,`question_id`,`filled_form_id`,`value`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Answer entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getQuestion_id());
        // filled_form_id and value may be null and are bound as NULL. An answer with a NULL
        // filled_form_id is left out of the subquery in deleteOrphanedFilledForms.
        if (entity.getFilled_form_id() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getFilled_form_id());
        }
        if (entity.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getValue());
        }
      }
    };
    this.__updateAdapterOfFilledForm = new EntityDeletionOrUpdateAdapter<FilledForm>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // An UPDATE rewrites the row in place. A REPLACE would delete it first, and the answer
        // foreign key's ON DELETE CASCADE would then remove all of its answers.
        return "UPDATE OR ABORT `filled_form` SET `id` = ?,`code_form` = ?,`date` = ?,`status` = ?,`localSavedAt` = ?,`lastSendAttemptAt` = ?,`createdAt` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FilledForm entity) {
        // Position 8 binds the id a second time for the WHERE clause, so the row is found by the
        // entity's own id and setting id leaves it unchanged. If no row has that id, nothing is
        // written and no error is raised.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getCode_form());
        statement.bindLong(3, entity.getDate());
        final String _tmp = __converters.fromStatus(entity.getStatus());
        statement.bindString(4, _tmp);
        statement.bindLong(5, entity.getLocalSavedAt());
        if (entity.getLastSendAttemptAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getLastSendAttemptAt());
        }
        statement.bindLong(7, entity.getCreatedAt());
        statement.bindLong(8, entity.getId());
      }
    };
    this.__preparedStmtOfClearAllForms = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM form";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM filled_form WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAnswersByFilledFormId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // An id with no answers deletes nothing and gives 0.
        final String _query = "DELETE FROM answer WHERE filled_form_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrphanedFilledForms = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The IS NOT NULL filter keeps a NULL filled_form_id out of the list, since NOT IN against
        // a list holding NULL matches nothing.
        final String _query = "\n"
                + "    DELETE FROM filled_form \n"
                + "    WHERE id NOT IN (\n"
                + "        SELECT DISTINCT filled_form_id FROM answer \n"
                + "        WHERE filled_form_id IS NOT NULL\n"
                + "    )";
        return _query;
      }
    };
  }

  @Override
  public Object upsertAll(final List<Form> forms, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable on Room's transaction executor. The explicit begin and end
    // make the whole list a single transaction, so either every form is written or none is.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfForm.insert(forms);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction without an earlier setTransactionSuccessful rolls back, which is what
          // happens when insert throws.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertFilledForm(final FilledForm filledForm,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The result is the rowid, which for filled_form is its id.
          final Long _result = __insertionAdapterOfFilledForm.insertAndReturnId(filledForm);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertAnswer(final Answer answer, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAnswer.insert(answer);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateFilledForm(final FilledForm filledForm,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of updated rows, which this method discards, so a caller
          // cannot tell whether a row with that id existed.
          __updateAdapterOfFilledForm.handle(filledForm);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object saveCompleteForm(final FilledForm filledForm, final List<Answer> answers,
      final Continuation<? super Long> $completion) {
    // The interface's own body runs inside one transaction; the DAO calls it makes join it.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FormDao.super.saveCompleteForm(filledForm, answers, __cont), $completion);
  }

  @Override
  public Object clearAllForms(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it returns to its shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllForms.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAllForms.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final int filledFormId, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // bindLong takes a long; the int id widens to it without loss.
        _stmt.bindLong(_argIndex, filledFormId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the count of rows removed, which is 0 when no filled
            // form had this id.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAnswersByFilledFormId(final int filledFormId,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAnswersByFilledFormId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, filledFormId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAnswersByFilledFormId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteOrphanedFilledForms(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrphanedFilledForms.acquire();
        try {
          __db.beginTransaction();
          try {
            // Example: with filled forms 1, 2 and 3 and answers pointing only at 1 and 3, form 2
            // is deleted and the result is 1. A filled form whose answers have not been written
            // yet also counts as orphaned, so call this only after its answers are saved.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteOrphanedFilledForms.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<Form>> $completion) {
    // The false flag runs this read outside a transaction, and the cancellation signal lets a
    // cancelled coroutine stop the query.
    final String _sql = "SELECT * FROM form";
    // acquire takes a pooled query sized for its argument count, here 0. The release in the
    // finally returns it to the pool after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Form>>() {
      @Override
      @NonNull
      public List<Form> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table gives an empty list, not null.
          final List<Form> _result = readForms(_cursor);
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSavedForms(final Continuation<? super List<Form>> $completion) {
    // The two patterns are fixed text of the query, not caller values.
    final String _sql = "SELECT * FROM form WHERE code_form LIKE 'CSC%' OR code_form LIKE 'CSC2%' ORDER BY code_form";
    // The query matches any code starting with CSC. Because SQLite's LIKE ignores ASCII case by
    // default, a code such as csc7 matches too. Rows come back sorted by code_form.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Form>>() {
      @Override
      @NonNull
      public List<Form> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Form> _result = readForms(_cursor);
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getFilledForms(final String codeForm,
      final Continuation<? super List<FilledForm>> $completion) {
    // Newest date first; a code with no filled forms gives an empty list.
    final String _sql = "SELECT * FROM filled_form WHERE code_form = ? ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, codeForm);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FilledForm>>() {
      @Override
      @NonNull
      public List<FilledForm> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FilledForm> _result = readFilledForms(_cursor);
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<FilledForm>> getFilledFormsLive(final String codeForm) {
    final String _sql = "SELECT * FROM filled_form WHERE code_form = ? ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, codeForm);
    // Every write to filled_form reruns this query for active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"filled_form"}, false, new Callable<List<FilledForm>>() {
      @Override
      @NonNull
      public List<FilledForm> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FilledForm> _result = readFilledForms(_cursor);
          return _result;
        } finally {
          // Only the cursor is closed here; _statement stays bound so the query can run again on
          // the next invalidation.
          _cursor.close();
        }
      }

      // Because the query reruns on each invalidation, it cannot be released after each run as the
      // suspend reads do. It returns to the pool only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getFilledFormById(final int filledFormId,
      final Continuation<? super FilledForm> $completion) {
    final String _sql = "SELECT * FROM filled_form WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, filledFormId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FilledForm>() {
      @Override
      @Nullable
      public FilledForm call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // null when no row has this id.
          final List<FilledForm> _rows = readFilledForms(_cursor);
          // LIMIT 1 caps the list at one row, so readFilledForms can be reused here.
          final FilledForm _result = _rows.isEmpty() ? null : _rows.get(0);
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getFilledFormsWithType(final FormStatus rejected,
      final Continuation<? super List<FormDao.FilledFormWithType>> $completion) {
    // isLB is 1 when the filled form's form is a Línea Base form (form.isLB = 1), otherwise 0.
    final String _sql = "SELECT f.*, EXISTS(SELECT 1 FROM form fo WHERE fo.code_form = f.code_form AND fo.isLB = 1) AS isLB FROM filled_form f WHERE f.status = ? ORDER BY f.localSavedAt DESC";
    // Example: a filled form with code_form A gets isLB 1 when form A has isLB = 1, and gets 0
    // when form A has isLB = 0 or when no form row has code A. Rows come back most recently saved
    // first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The parameter named rejected is only the status to filter on; whatever FormStatus is passed
    // is converted to its stored text and matched exactly.
    final String _tmp = __converters.fromStatus(rejected);
    _statement.bindString(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FormDao.FilledFormWithType>>() {
      @Override
      @NonNull
      public List<FormDao.FilledFormWithType> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // FilledFormWithType carries an eighth value, isLB, so the rows are mapped here instead
          // of through readFilledForms.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCodeForm = CursorUtil.getColumnIndexOrThrow(_cursor, "code_form");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLocalSavedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "localSavedAt");
          final int _cursorIndexOfLastSendAttemptAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSendAttemptAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfIsLB = CursorUtil.getColumnIndexOrThrow(_cursor, "isLB");
          final List<FormDao.FilledFormWithType> _result = new ArrayList<FormDao.FilledFormWithType>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FormDao.FilledFormWithType _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCode_form;
            _tmpCode_form = _cursor.getString(_cursorIndexOfCodeForm);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final FormStatus _tmpStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __converters.toStatus(_tmp_1);
            final long _tmpLocalSavedAt;
            _tmpLocalSavedAt = _cursor.getLong(_cursorIndexOfLocalSavedAt);
            final Long _tmpLastSendAttemptAt;
            // The isNull check keeps a NULL lastSendAttemptAt as null; getLong alone would not
            // tell it apart from a stored number.
            if (_cursor.isNull(_cursorIndexOfLastSendAttemptAt)) {
              _tmpLastSendAttemptAt = null;
            } else {
              _tmpLastSendAttemptAt = _cursor.getLong(_cursorIndexOfLastSendAttemptAt);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final int _tmpIsLB;
            _tmpIsLB = _cursor.getInt(_cursorIndexOfIsLB);
            _item = new FormDao.FilledFormWithType(_tmpId,_tmpCode_form,_tmpDate,_tmpStatus,_tmpLocalSavedAt,_tmpLastSendAttemptAt,_tmpCreatedAt,_tmpIsLB);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getFilledFormsList(final FormStatus rejected,
      final Continuation<? super List<FilledForm>> $completion) {
    // Same filter and order as getFilledFormsWithType, without the isLB column.
    final String _sql = "SELECT * FROM filled_form WHERE status = ? ORDER BY localSavedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __converters.fromStatus(rejected);
    _statement.bindString(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FilledForm>>() {
      @Override
      @NonNull
      public List<FilledForm> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FilledForm> _result = readFilledForms(_cursor);
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads every row of a cursor over form's three columns.
  @NonNull
  private List<Form> readForms(@NonNull final Cursor _cursor) {
    // getColumnIndexOrThrow throws if the cursor lacks a column, so any query passed here must
    // select all three.
    final int _cursorIndexOfCodeForm = CursorUtil.getColumnIndexOrThrow(_cursor, "code_form");
    final int _cursorIndexOfIsLB = CursorUtil.getColumnIndexOrThrow(_cursor, "isLB");
    final int _cursorIndexOfFullnameForm = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname_form");
    // getCount sizes the list. moveToNext starts from before the first row, so a fresh cursor is
    // read from its start, and an empty cursor yields an empty list.
    final List<Form> _result = new ArrayList<Form>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final Form _item;
      final String _tmpCode_form;
      _tmpCode_form = _cursor.getString(_cursorIndexOfCodeForm);
      final int _tmpIsLB;
      _tmpIsLB = _cursor.getInt(_cursorIndexOfIsLB);
      final String _tmpFullname_form;
      _tmpFullname_form = _cursor.getString(_cursorIndexOfFullnameForm);
      _item = new Form(_tmpCode_form,_tmpIsLB,_tmpFullname_form);
      _result.add(_item);
    }
    return _result;
  }

  // Reads every row of a cursor over filled_form's seven columns.
  @NonNull
  private List<FilledForm> readFilledForms(@NonNull final Cursor _cursor) {
    // Each index is looked up once per cursor, not once per row.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfCodeForm = CursorUtil.getColumnIndexOrThrow(_cursor, "code_form");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final int _cursorIndexOfLocalSavedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "localSavedAt");
    final int _cursorIndexOfLastSendAttemptAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSendAttemptAt");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
    final List<FilledForm> _result = new ArrayList<FilledForm>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final FilledForm _item;
      final int _tmpId;
      _tmpId = _cursor.getInt(_cursorIndexOfId);
      final String _tmpCode_form;
      _tmpCode_form = _cursor.getString(_cursorIndexOfCodeForm);
      final long _tmpDate;
      _tmpDate = _cursor.getLong(_cursorIndexOfDate);
      final FormStatus _tmpStatus;
      final String _tmp;
      _tmp = _cursor.getString(_cursorIndexOfStatus);
      // toStatus rebuilds the enum from the text that fromStatus stored.
      _tmpStatus = __converters.toStatus(_tmp);
      final long _tmpLocalSavedAt;
      _tmpLocalSavedAt = _cursor.getLong(_cursorIndexOfLocalSavedAt);
      final Long _tmpLastSendAttemptAt;
      if (_cursor.isNull(_cursorIndexOfLastSendAttemptAt)) {
        _tmpLastSendAttemptAt = null;
      } else {
        _tmpLastSendAttemptAt = _cursor.getLong(_cursorIndexOfLastSendAttemptAt);
      }
      final long _tmpCreatedAt;
      _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
      _item = new FilledForm(_tmpId,_tmpCode_form,_tmpDate,_tmpStatus,_tmpLocalSavedAt,_tmpLastSendAttemptAt,_tmpCreatedAt);
      _result.add(_item);
    }
    return _result;
  }

  // No type converter has to be provided by the database builder for this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
