/*
 * Reads and deletes rows of the answer table, either alone or joined with the question and
 * filled_form tables, through one RoomDatabase. Each suspending method wraps its SQL in a Callable
 * and passes it to CoroutinesRoom.execute, which runs it on Room's executors and resumes the
 * Continuation with the result. Deletes run inside a transaction and reads do not. Reads borrow a
 * pooled RoomSQLiteQuery, bind the integer ids, and map each Cursor row into an Answer,
 * QuestionAnswer, QuestionAnswerDetail or FilledForm. The LiveData methods keep their bound query
 * and rerun it whenever a watched table changes.
 */
package org.lordalix.mobile_app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import org.lordalix.mobile_app.data.Converters;
import org.lordalix.mobile_app.data.dto.QuestionAnswer;
import org.lordalix.mobile_app.data.dto.QuestionAnswerDetail;
import org.lordalix.mobile_app.data.model.FormStatus;
import org.lordalix.mobile_app.data.model.entity.Answer;
import org.lordalix.mobile_app.data.model.entity.FilledForm;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnswerDao_Impl implements AnswerDao {
  // Every statement, query and LiveData below runs against this one database instance.
  private final RoomDatabase __db;

  // Compiled once and shared between calls. Each acquire() must be matched by a release() so the
  // cached statement is handed back for the next delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFilledFormId;

  // Takes no parameters, so the same compiled statement serves every call unchanged.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrphanedAnswers;

  // Its only use is turning the stored status text back into a FormStatus in
  // getFilledFormByIdLive.
  private final Converters __converters = new Converters();

  public AnswerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteByFilledFormId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM answer WHERE filled_form_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrphanedAnswers = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A NULL question_id or filled_form_id makes its NOT IN test NULL rather than true, so
        // that clause alone never removes such a row. The one exception is an empty subquery
        // table, because NOT IN over an empty set is true.
        final String _query = "\n"
                + "    DELETE FROM answer \n"
                + "    WHERE question_id NOT IN (SELECT id FROM question)\n"
                + "    OR filled_form_id NOT IN (SELECT id FROM filled_form)\n"
                + "    ";
        return _query;
      }
    };
  }

  @Override
  public Object deleteByFilledFormId(final int filledFormId,
      final Continuation<? super Integer> $completion) {
    // Passing true runs the Callable in a transaction context. The coroutine resumes with the
    // number of deleted rows; for example, a form holding three answers yields 3, and an unknown
    // id yields 0.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFilledFormId.acquire();
        // Statement parameters are 1-based, so index 1 fills the single ? in the DELETE.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, filledFormId);
        try {
          // The transaction opens only after the id is bound. If executeUpdateDelete throws,
          // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The outer finally hands the statement back even when the transaction fails, so later
          // calls can reuse it.
          __preparedStmtOfDeleteByFilledFormId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteOrphanedAnswers(final Continuation<? super Integer> $completion) {
    // Follows the same transaction and release pattern as deleteByFilledFormId, but with nothing
    // to bind.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrphanedAnswers.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count covers rows matched by either condition; a row that fails both checks is
            // still counted once.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteOrphanedAnswers.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(
      final Continuation<? super List<Answer>> $completion) {
    final String _sql = "SELECT * FROM answer";
    // The query has no parameters. The pooled query object is returned to the pool in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the SQLite query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Answer>>() {
      @Override
      @NonNull
      public List<Answer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because the column order of SELECT * depends on the
          // table definition. A missing column throws IllegalArgumentException before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
          final int _cursorIndexOfFilledFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_form_id");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // The list is presized to the row count. An empty table gives an empty list, never null.
          final List<Answer> _result = new ArrayList<Answer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Answer _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpQuestion_id;
            _tmpQuestion_id = _cursor.getInt(_cursorIndexOfQuestionId);
            final Integer _tmpFilled_form_id;
            // isNull is checked first so a NULL filled_form_id stays null instead of being read as
            // 0.
            if (_cursor.isNull(_cursorIndexOfFilledFormId)) {
              _tmpFilled_form_id = null;
            } else {
              _tmpFilled_form_id = _cursor.getInt(_cursorIndexOfFilledFormId);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            // Arguments follow the Answer constructor order: id, question id, filled-form id,
            // value.
            _item = new Answer(_tmpId,_tmpQuestion_id,_tmpFilled_form_id,_tmpValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to the pool whether mapping finished or
          // threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByFilledForm(final int filledFormId,
      final Continuation<? super List<QuestionAnswer>> $completion) {
    // The inner joins keep only answers of the given form whose question row and filled_form row
    // both exist. Rows come back ordered by the question's orden.
    final String _sql = "SELECT q.code_form, q.orden, q.title_question, f.date, a.value FROM filled_form f INNER JOIN answer a ON f.id = a.filled_form_id INNER JOIN question q ON a.question_id = q.id WHERE a.filled_form_id = ? ORDER BY q.orden";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, filledFormId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<QuestionAnswer>>() {
      @Override
      @NonNull
      public List<QuestionAnswer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are read by position, which matches the SELECT list: 0 code_form, 1 orden, 2
          // title_question, 3 date, 4 value.
          final List<QuestionAnswer> _result = new ArrayList<QuestionAnswer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuestionAnswer _item;
            final String _tmpCode_form;
            _tmpCode_form = _cursor.getString(0);
            final double _tmpOrden;
            // orden is read as a double, so a stored value such as 2.5 comes back unchanged.
            _tmpOrden = _cursor.getDouble(1);
            final String _tmpTitle_question;
            _tmpTitle_question = _cursor.getString(2);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(3);
            final String _tmpValue;
            if (_cursor.isNull(4)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(4);
            }
            // The constructor takes value before date, which is the reverse of their SELECT
            // positions 3 and 4.
            _item = new QuestionAnswer(_tmpCode_form,_tmpOrden,_tmpTitle_question,_tmpValue,_tmpDate);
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
  public LiveData<List<QuestionAnswer>> getByFilledFormLive(final int filledFormId) {
    // Same SQL and row mapping as getByFilledForm, but delivered as LiveData.
    final String _sql = "SELECT q.code_form, q.orden, q.title_question, f.date, a.value FROM filled_form f INNER JOIN answer a ON f.id = a.filled_form_id INNER JOIN question q ON a.question_id = q.id WHERE a.filled_form_id = ? ORDER BY q.orden";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, filledFormId);
    // A change to any of the three listed tables reruns the Callable and posts a fresh list to
    // active observers. The false flag means the read does not run in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"filled_form","answer","question"}, false, new Callable<List<QuestionAnswer>>() {
      @Override
      @NonNull
      public List<QuestionAnswer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<QuestionAnswer> _result = new ArrayList<QuestionAnswer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuestionAnswer _item;
            final String _tmpCode_form;
            _tmpCode_form = _cursor.getString(0);
            final double _tmpOrden;
            _tmpOrden = _cursor.getDouble(1);
            final String _tmpTitle_question;
            _tmpTitle_question = _cursor.getString(2);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(3);
            final String _tmpValue;
            if (_cursor.isNull(4)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(4);
            }
            _item = new QuestionAnswer(_tmpCode_form,_tmpOrden,_tmpTitle_question,_tmpValue,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The bound query is not released here, because every invalidation reruns this Callable
          // with the same query.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only once the Callable itself is garbage-collected, after
        // the LiveData no longer needs it.
        _statement.release();
      }
    });
  }

  @Override
  public Object getOnlyAnswerByFilledForm(final int filledFormId,
      final Continuation<? super List<Answer>> $completion) {
    // Returns whole answer rows, but the joins still drop answers whose question row or
    // filled_form row is missing, unlike getAll. DISTINCT collapses identical rows.
    final String _sql = "SELECT DISTINCT a.* FROM filled_form f INNER JOIN answer a ON f.id = a.filled_form_id INNER JOIN question q ON a.question_id = q.id WHERE a.filled_form_id = ? ORDER BY q.orden";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, filledFormId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Answer>>() {
      @Override
      @NonNull
      public List<Answer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Resolved by name because a.* yields the answer table's own columns in table order.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
          final int _cursorIndexOfFilledFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_form_id");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<Answer> _result = new ArrayList<Answer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Answer _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpQuestion_id;
            _tmpQuestion_id = _cursor.getInt(_cursorIndexOfQuestionId);
            final Integer _tmpFilled_form_id;
            if (_cursor.isNull(_cursorIndexOfFilledFormId)) {
              _tmpFilled_form_id = null;
            } else {
              _tmpFilled_form_id = _cursor.getInt(_cursorIndexOfFilledFormId);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item = new Answer(_tmpId,_tmpQuestion_id,_tmpFilled_form_id,_tmpValue);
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

  // LiveData form of getOnlyAnswerByFilledForm, using the same query and mapping.
  @Override
  public LiveData<List<Answer>> getOnlyAnswerByFilledFormLive(final int filledFormId) {
    final String _sql = "SELECT DISTINCT a.* FROM filled_form f INNER JOIN answer a ON f.id = a.filled_form_id INNER JOIN question q ON a.question_id = q.id WHERE a.filled_form_id = ? ORDER BY q.orden";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, filledFormId);
    // Watches all three joined tables, because a deleted question or form changes which answers
    // pass the joins.
    return __db.getInvalidationTracker().createLiveData(new String[]{"filled_form","answer","question"}, false, new Callable<List<Answer>>() {
      @Override
      @NonNull
      public List<Answer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
          final int _cursorIndexOfFilledFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_form_id");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<Answer> _result = new ArrayList<Answer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Answer _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpQuestion_id;
            _tmpQuestion_id = _cursor.getInt(_cursorIndexOfQuestionId);
            final Integer _tmpFilled_form_id;
            if (_cursor.isNull(_cursorIndexOfFilledFormId)) {
              _tmpFilled_form_id = null;
            } else {
              _tmpFilled_form_id = _cursor.getInt(_cursorIndexOfFilledFormId);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item = new Answer(_tmpId,_tmpQuestion_id,_tmpFilled_form_id,_tmpValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The query stays bound for later reruns and is released in finalize below.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getByFilledFormWithLambdas(final int filledFormId,
      final Continuation<? super List<QuestionAnswerDetail>> $completion) {
    // Starts from question and outer-joins answer and filled_form. The WHERE test on
    // a.filled_form_id keeps only rows whose answer belongs to the given form, ordered by orden.
    final String _sql = "SELECT q.code_form, q.orden, q.title_question, f.date, a.value, q.q_lmbd1, q.q_lmbd0, q.lmbd0, q.lmbd1, q.result_question, q.result_min, q.result_max, q.type_result, q.id FROM question q LEFT OUTER JOIN answer a ON q.id = a.question_id LEFT OUTER JOIN filled_form f ON a.filled_form_id = f.id WHERE a.filled_form_id = ? ORDER BY q.orden";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, filledFormId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<QuestionAnswerDetail>>() {
      @Override
      @NonNull
      public List<QuestionAnswerDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions 0 to 13 follow the SELECT list. Note that q_lmbd1 (5) precedes q_lmbd0 (6),
          // while lmbd0 (7) precedes lmbd1 (8).
          final List<QuestionAnswerDetail> _result = new ArrayList<QuestionAnswerDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuestionAnswerDetail _item;
            final String _tmpCode_form;
            _tmpCode_form = _cursor.getString(0);
            final double _tmpOrden;
            _tmpOrden = _cursor.getDouble(1);
            final String _tmpTitle_question;
            _tmpTitle_question = _cursor.getString(2);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(3);
            final String _tmpValue;
            if (_cursor.isNull(4)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(4);
            }
            // q_lmbd0 and q_lmbd1 are nullable, so each is boxed as an Integer that stays null for
            // NULL.
            final Integer _tmpQ_lmbd1;
            if (_cursor.isNull(5)) {
              _tmpQ_lmbd1 = null;
            } else {
              _tmpQ_lmbd1 = _cursor.getInt(5);
            }
            final Integer _tmpQ_lmbd0;
            if (_cursor.isNull(6)) {
              _tmpQ_lmbd0 = null;
            } else {
              _tmpQ_lmbd0 = _cursor.getInt(6);
            }
            final String _tmpLmbd0;
            if (_cursor.isNull(7)) {
              _tmpLmbd0 = null;
            } else {
              _tmpLmbd0 = _cursor.getString(7);
            }
            final String _tmpLmbd1;
            if (_cursor.isNull(8)) {
              _tmpLmbd1 = null;
            } else {
              _tmpLmbd1 = _cursor.getString(8);
            }
            final String _tmpResult_question;
            // result_question and type_result are read without a null check, so the code expects
            // them to be present on every question.
            _tmpResult_question = _cursor.getString(9);
            final String _tmpResult_min;
            if (_cursor.isNull(10)) {
              _tmpResult_min = null;
            } else {
              _tmpResult_min = _cursor.getString(10);
            }
            final String _tmpResult_max;
            if (_cursor.isNull(11)) {
              _tmpResult_max = null;
            } else {
              _tmpResult_max = _cursor.getString(11);
            }
            final int _tmpType_result;
            _tmpType_result = _cursor.getInt(12);
            final int _tmpId;
            // This id is q.id, the question's id, not the answer's.
            _tmpId = _cursor.getInt(13);
            // The constructor order differs from the column order. It takes the id first, then
            // value before date, and pairs each lmbd string with its q_lmbd number: lmbd0 with
            // q_lmbd0, and lmbd1 with q_lmbd1.
            _item = new QuestionAnswerDetail(_tmpId,_tmpCode_form,_tmpOrden,_tmpTitle_question,_tmpValue,_tmpDate,_tmpResult_question,_tmpType_result,_tmpLmbd0,_tmpQ_lmbd0,_tmpLmbd1,_tmpQ_lmbd1,_tmpResult_min,_tmpResult_max);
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
  public Object getByFilledFormAndQuestion(final int filledFormId, final int questionId,
      final Continuation<? super QuestionAnswer> $completion) {
    // Two parameters are bound: 1 the filled-form id, and 2 the question id.
    final String _sql = "SELECT q.code_form, q.orden, q.title_question, f.date, a.value FROM filled_form f INNER JOIN answer a ON f.id = a.filled_form_id INNER JOIN question q ON a.question_id = q.id WHERE a.filled_form_id = ? AND q.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, filledFormId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, questionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<QuestionAnswer>() {
      @Override
      @Nullable
      public QuestionAnswer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final QuestionAnswer _result;
          // Only the first row is mapped. If the form has no answer for that question, the
          // coroutine resumes with null.
          if (_cursor.moveToFirst()) {
            final String _tmpCode_form;
            _tmpCode_form = _cursor.getString(0);
            final double _tmpOrden;
            _tmpOrden = _cursor.getDouble(1);
            final String _tmpTitle_question;
            _tmpTitle_question = _cursor.getString(2);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(3);
            final String _tmpValue;
            if (_cursor.isNull(4)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(4);
            }
            _result = new QuestionAnswer(_tmpCode_form,_tmpOrden,_tmpTitle_question,_tmpValue,_tmpDate);
          } else {
            _result = null;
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
  public LiveData<FilledForm> getFilledFormByIdLive(final int filledFormId) {
    // Selects a single form by primary key, with no join.
    final String _sql = "SELECT * FROM filled_form WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, filledFormId);
    // Only filled_form is watched, so changes to answers do not trigger a rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"filled_form"}, false, new Callable<FilledForm>() {
      @Override
      @Nullable
      public FilledForm call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCodeForm = CursorUtil.getColumnIndexOrThrow(_cursor, "code_form");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // Column names here are camelCase, unlike the snake_case code_form, so renaming either
          // spelling breaks this lookup.
          final int _cursorIndexOfLocalSavedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "localSavedAt");
          final int _cursorIndexOfLastSendAttemptAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSendAttemptAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final FilledForm _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCode_form;
            _tmpCode_form = _cursor.getString(_cursorIndexOfCodeForm);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final FormStatus _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            // status is stored as text and turned into a FormStatus through the shared Converters
            // instance.
            _tmpStatus = __converters.toStatus(_tmp);
            final long _tmpLocalSavedAt;
            _tmpLocalSavedAt = _cursor.getLong(_cursorIndexOfLocalSavedAt);
            final Long _tmpLastSendAttemptAt;
            // lastSendAttemptAt is the only nullable column in this row. It is null until a value
            // is stored, and is kept as a Long rather than read as 0.
            if (_cursor.isNull(_cursorIndexOfLastSendAttemptAt)) {
              _tmpLastSendAttemptAt = null;
            } else {
              _tmpLastSendAttemptAt = _cursor.getLong(_cursorIndexOfLastSendAttemptAt);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result = new FilledForm(_tmpId,_tmpCode_form,_tmpDate,_tmpStatus,_tmpLocalSavedAt,_tmpLastSendAttemptAt,_tmpCreatedAt);
          } else {
            // Posts null when no form has this id, for example after the form is deleted.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the bound query only when the Callable is collected, because every table change
        // reruns the same query.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty, so no converter instance has to be supplied from outside; the Converters
    // this class uses is created in its own field.
    return Collections.emptyList();
  }
}
