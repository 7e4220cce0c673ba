/*
 * Stores and reads question rows in a SQLite table named question through the Room persistence
 * library. Every public method is a suspend-style call: it takes a Continuation and hands a
 * Callable to CoroutinesRoom.execute, which runs the database work off the caller and resumes the
 * coroutine with the result. Writes either wipe the table or upsert a list of Question objects,
 * each inside a transaction. Reads bind their arguments into a pooled query, walk the resulting
 * cursor, and turn each row into a Question through the same column-by-column mapping. All methods
 * share the one RoomDatabase passed to the constructor.
 */
package org.lordalix.mobile_app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.lordalix.mobile_app.data.model.entity.Question;

/**
 * Implements QuestionDao by pairing SQL text with manual binding and cursor mapping, so the column
 * order here must stay in step with the seventeen-argument Question constructor and with the
 * getters used when binding.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionDao_Impl implements QuestionDao {
  // Database every statement, transaction and query in this class runs against; it is set once in
  // the constructor and never replaced.
  private final RoomDatabase __db;

  // Reusable compiled DELETE statement; callers must pair each acquire with a release so the
  // single shared statement is returned for the next clearAllQuestions call.
  private final SharedSQLiteStatement __preparedStmtOfClearAllQuestions;

  // Combines an insert adapter and an update adapter so one call can store a Question whether or
  // not its row already exists.
  private final EntityUpsertionAdapter<Question> __upsertionAdapterOfQuestion;

  // Builds the shared delete statement and the upsert adapter up front; neither touches the
  // database until a method first uses it.
  public QuestionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // A SharedSQLiteStatement compiles its SQL lazily on first acquire and then reuses it, rather
    // than compiling a new statement per call.
    this.__preparedStmtOfClearAllQuestions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed regardless of code_form.
        return "DELETE FROM question";
      }
    };
    // The first adapter supplies the plain INSERT, the second the UPDATE; the upsertion adapter
    // tries the insert and switches to the update when the insert fails on a unique constraint.
    this.__upsertionAdapterOfQuestion = new EntityUpsertionAdapter<Question>(new EntityInsertionAdapter<Question>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Seventeen columns and seventeen placeholders; the bind method below fills them by
        // position, so reordering a column here without reordering the binds would write values
        // into the wrong columns.
        return "INSERT INTO `question` (`id`,`code_form`,`orden`,`title_question`,`type_result`,`result_question`,`next_question`,`result_min`,`result_max`,`next_min`,`next_max`,`lmbd0`,`q_lmbd0`,`lmbd1`,`q_lmbd1`,`lmbd2`,`q_lmbd2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Question entity) {
        // The first six columns are bound without a null check, so their getters are treated as
        // never returning null; the int id and type_result are widened to long for bindLong.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getCode_form());
        // orden is stored as a floating-point value, which is why lookups by order later compare
        // it with a double.
        statement.bindDouble(3, entity.getOrden());
        statement.bindString(4, entity.getTitle_question());
        statement.bindLong(5, entity.getType_result());
        statement.bindString(6, entity.getResult_question());
        // Each nullable column is checked first so a missing value is written as SQL NULL instead
        // of being passed to a typed bind call.
        if (entity.getNext_question() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNext_question());
        }
        if (entity.getResult_min() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getResult_min());
        }
        if (entity.getResult_max() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getResult_max());
        }
        // next_min comes back boxed as a Double; checking for null before bindDouble avoids an
        // unboxing NullPointerException, and a present value such as 2.5 is stored as 2.5.
        if (entity.getNext_min() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getNext_min());
        }
        if (entity.getNext_max() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getNext_max());
        }
        if (entity.getLmbd0() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getLmbd0());
        }
        // q_lmbd0 is a boxed Integer; after the null check it is widened to long, so a value of 3
        // is bound as 3L.
        if (entity.getQ_lmbd0() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getQ_lmbd0());
        }
        if (entity.getLmbd1() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getLmbd1());
        }
        if (entity.getQ_lmbd1() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getQ_lmbd1());
        }
        if (entity.getLmbd2() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getLmbd2());
        }
        if (entity.getQ_lmbd2() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getQ_lmbd2());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<Question>(__db) {
      // Update half of the upsert pair, used only for entities whose insert hit a
      // unique-constraint conflict.
      @Override
      @NonNull
      protected String createQuery() {
        // Sets all seventeen columns, id included, and matches the target row by id, giving
        // eighteen placeholders in total.
        return "UPDATE `question` SET `id` = ?,`code_form` = ?,`orden` = ?,`title_question` = ?,`type_result` = ?,`result_question` = ?,`next_question` = ?,`result_min` = ?,`result_max` = ?,`next_min` = ?,`next_max` = ?,`lmbd0` = ?,`q_lmbd0` = ?,`lmbd1` = ?,`q_lmbd1` = ?,`lmbd2` = ?,`q_lmbd2` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Question entity) {
        // Positions 1 to 17 are bound exactly as in the insert adapter; both bind methods must be
        // edited together whenever a column changes.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getCode_form());
        statement.bindDouble(3, entity.getOrden());
        statement.bindString(4, entity.getTitle_question());
        statement.bindLong(5, entity.getType_result());
        statement.bindString(6, entity.getResult_question());
        if (entity.getNext_question() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNext_question());
        }
        if (entity.getResult_min() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getResult_min());
        }
        if (entity.getResult_max() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getResult_max());
        }
        if (entity.getNext_min() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getNext_min());
        }
        if (entity.getNext_max() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getNext_max());
        }
        if (entity.getLmbd0() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getLmbd0());
        }
        if (entity.getQ_lmbd0() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getQ_lmbd0());
        }
        if (entity.getLmbd1() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getLmbd1());
        }
        if (entity.getQ_lmbd1() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getQ_lmbd1());
        }
        if (entity.getLmbd2() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getLmbd2());
        }
        if (entity.getQ_lmbd2() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getQ_lmbd2());
        }
        // The eighteenth placeholder is the WHERE id; because it is bound from the same getter as
        // position 1, a Question with id 7 rewrites the row whose id is 7 and leaves its id at 7.
        statement.bindLong(18, entity.getId());
      }
    });
  }

  // Deletes all questions and resumes the coroutine with Unit once the delete has committed.
  @Override
  public Object clearAllQuestions(final Continuation<? super Unit> $completion) {
    // The true flag tells Room this work is a transaction, so it is run on Room's transaction
    // executor rather than the plain query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction begins, so the outer finally can return it even if
        // beginTransaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllQuestions.acquire();
        try {
          // The single DELETE is wrapped in an explicit transaction so it commits as one unit and
          // is rolled back if executeUpdateDelete throws.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Marking success before endTransaction is what makes the delete commit; if an
            // exception skips this line, endTransaction rolls the delete back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returning the statement here lets later calls reuse the same compiled DELETE instead
          // of compiling another.
          __preparedStmtOfClearAllQuestions.release(_stmt);
        }
      }
    }, $completion);
  }

  // Inserts or updates every Question in the list in one transaction and resumes with Unit when
  // all have been written.
  @Override
  public Object upsertAll(final List<Question> questions,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One transaction covers the whole list: with three questions where the second fails, the
        // exception skips setTransactionSuccessful and the first write is rolled back too. An
        // empty list commits with no statements run.
        __db.beginTransaction();
        try {
          // Processes the list in iteration order, trying the insert for each entity and falling
          // back to the update only on a unique-constraint failure; any other error propagates and
          // aborts the transaction.
          __upsertionAdapterOfQuestion.upsert(questions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns every stored question as a list, empty when the table has no rows.
  @Override
  public Object getAll(final Continuation<? super List<Question>> continuation) {
    // No ORDER BY, so the order of the returned list is whatever SQLite yields and callers must
    // not rely on it.
    final String _sql = "SELECT * FROM question";
    // Borrows a query object sized for zero arguments from Room's pool; the finally block below
    // releases it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Handed to CoroutinesRoom.execute, which cancels it when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read, so the query runs on Room's ordinary
    // query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Question>>() {
      @Override
      @NonNull
      public List<Question> call() throws Exception {
        // The false argument asks Room not to copy the cursor into memory, so rows are read
        // straight from the live cursor until it is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; if any name is missing
          // from the result, getColumnIndexOrThrow throws and no list is returned.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCodeForm = CursorUtil.getColumnIndexOrThrow(_cursor, "code_form");
          final int _cursorIndexOfOrden = CursorUtil.getColumnIndexOrThrow(_cursor, "orden");
          final int _cursorIndexOfTitleQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "title_question");
          final int _cursorIndexOfTypeResult = CursorUtil.getColumnIndexOrThrow(_cursor, "type_result");
          final int _cursorIndexOfResultQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "result_question");
          final int _cursorIndexOfNextQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "next_question");
          final int _cursorIndexOfResultMin = CursorUtil.getColumnIndexOrThrow(_cursor, "result_min");
          final int _cursorIndexOfResultMax = CursorUtil.getColumnIndexOrThrow(_cursor, "result_max");
          final int _cursorIndexOfNextMin = CursorUtil.getColumnIndexOrThrow(_cursor, "next_min");
          final int _cursorIndexOfNextMax = CursorUtil.getColumnIndexOrThrow(_cursor, "next_max");
          final int _cursorIndexOfLmbd0 = CursorUtil.getColumnIndexOrThrow(_cursor, "lmbd0");
          final int _cursorIndexOfQLmbd0 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_lmbd0");
          final int _cursorIndexOfLmbd1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lmbd1");
          final int _cursorIndexOfQLmbd1 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_lmbd1");
          final int _cursorIndexOfLmbd2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lmbd2");
          final int _cursorIndexOfQLmbd2 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_lmbd2");
          // The list is pre-sized to the row count so it does not grow while rows are added.
          final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext both advances and ends the loop;
          // with zero rows the body never runs and an empty, non-null list is returned.
          while (_cursor.moveToNext()) {
            final Question _item;
            final int _tmpId;
            // id, code_form, orden, title_question, type_result and result_question are read with
            // no null check, matching the unconditional binds used when writing them.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCode_form;
            _tmpCode_form = _cursor.getString(_cursorIndexOfCodeForm);
            final double _tmpOrden;
            _tmpOrden = _cursor.getDouble(_cursorIndexOfOrden);
            final String _tmpTitle_question;
            _tmpTitle_question = _cursor.getString(_cursorIndexOfTitleQuestion);
            final int _tmpType_result;
            _tmpType_result = _cursor.getInt(_cursorIndexOfTypeResult);
            final String _tmpResult_question;
            _tmpResult_question = _cursor.getString(_cursorIndexOfResultQuestion);
            final String _tmpNext_question;
            // Every nullable column is tested with isNull first so an SQL NULL becomes a Java null
            // rather than a default value.
            if (_cursor.isNull(_cursorIndexOfNextQuestion)) {
              _tmpNext_question = null;
            } else {
              _tmpNext_question = _cursor.getString(_cursorIndexOfNextQuestion);
            }
            final String _tmpResult_min;
            if (_cursor.isNull(_cursorIndexOfResultMin)) {
              _tmpResult_min = null;
            } else {
              _tmpResult_min = _cursor.getString(_cursorIndexOfResultMin);
            }
            final String _tmpResult_max;
            if (_cursor.isNull(_cursorIndexOfResultMax)) {
              _tmpResult_max = null;
            } else {
              _tmpResult_max = _cursor.getString(_cursorIndexOfResultMax);
            }
            // The isNull check matters most for the boxed numbers: Cursor.getDouble returns 0.0
            // for a NULL cell, so without it a missing next_min would come back as 0.0 instead of
            // null.
            final Double _tmpNext_min;
            if (_cursor.isNull(_cursorIndexOfNextMin)) {
              _tmpNext_min = null;
            } else {
              _tmpNext_min = _cursor.getDouble(_cursorIndexOfNextMin);
            }
            final Double _tmpNext_max;
            if (_cursor.isNull(_cursorIndexOfNextMax)) {
              _tmpNext_max = null;
            } else {
              _tmpNext_max = _cursor.getDouble(_cursorIndexOfNextMax);
            }
            final String _tmpLmbd0;
            if (_cursor.isNull(_cursorIndexOfLmbd0)) {
              _tmpLmbd0 = null;
            } else {
              _tmpLmbd0 = _cursor.getString(_cursorIndexOfLmbd0);
            }
            // Same reasoning for Integer columns: getInt on NULL yields 0, so a row whose q_lmbd0
            // is NULL keeps null, while a stored 4 becomes Integer 4.
            final Integer _tmpQ_lmbd0;
            if (_cursor.isNull(_cursorIndexOfQLmbd0)) {
              _tmpQ_lmbd0 = null;
            } else {
              _tmpQ_lmbd0 = _cursor.getInt(_cursorIndexOfQLmbd0);
            }
            final String _tmpLmbd1;
            if (_cursor.isNull(_cursorIndexOfLmbd1)) {
              _tmpLmbd1 = null;
            } else {
              _tmpLmbd1 = _cursor.getString(_cursorIndexOfLmbd1);
            }
            final Integer _tmpQ_lmbd1;
            if (_cursor.isNull(_cursorIndexOfQLmbd1)) {
              _tmpQ_lmbd1 = null;
            } else {
              _tmpQ_lmbd1 = _cursor.getInt(_cursorIndexOfQLmbd1);
            }
            final String _tmpLmbd2;
            if (_cursor.isNull(_cursorIndexOfLmbd2)) {
              _tmpLmbd2 = null;
            } else {
              _tmpLmbd2 = _cursor.getString(_cursorIndexOfLmbd2);
            }
            final Integer _tmpQ_lmbd2;
            if (_cursor.isNull(_cursorIndexOfQLmbd2)) {
              _tmpQ_lmbd2 = null;
            } else {
              _tmpQ_lmbd2 = _cursor.getInt(_cursorIndexOfQLmbd2);
            }
            // Arguments are passed in the table's column order; this call must match the Question
            // constructor's parameter order exactly, since the values are positional.
            _item = new Question(_tmpId,_tmpCode_form,_tmpOrden,_tmpTitle_question,_tmpType_result,_tmpResult_question,_tmpNext_question,_tmpResult_min,_tmpResult_max,_tmpNext_min,_tmpNext_max,_tmpLmbd0,_tmpQ_lmbd0,_tmpLmbd1,_tmpQ_lmbd1,_tmpLmbd2,_tmpQ_lmbd2);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and then releasing the pooled query in a finally runs on both
          // success and exception, so neither leaks when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the questions belonging to one form, sorted by orden.
  @Override
  public Object getByForm(final String codeForm,
      final Continuation<? super List<Question>> continuation) {
    // ORDER BY orden sorts numerically ascending, so rows with orden 2, 0 and 1.5 come back in the
    // order 0, 1.5, 2; rows sharing the same orden have no fixed relative order.
    final String _sql = "SELECT * FROM question WHERE code_form = ? ORDER BY orden";
    // The pooled query is acquired with room for one argument, which is filled by the bind that
    // follows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The form code is bound as a parameter rather than concatenated into the SQL, so quotes or
    // other characters in it are matched literally.
    _statement.bindString(_argIndex, codeForm);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Question>>() {
      @Override
      @NonNull
      public List<Question> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCodeForm = CursorUtil.getColumnIndexOrThrow(_cursor, "code_form");
          final int _cursorIndexOfOrden = CursorUtil.getColumnIndexOrThrow(_cursor, "orden");
          final int _cursorIndexOfTitleQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "title_question");
          final int _cursorIndexOfTypeResult = CursorUtil.getColumnIndexOrThrow(_cursor, "type_result");
          final int _cursorIndexOfResultQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "result_question");
          final int _cursorIndexOfNextQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "next_question");
          final int _cursorIndexOfResultMin = CursorUtil.getColumnIndexOrThrow(_cursor, "result_min");
          final int _cursorIndexOfResultMax = CursorUtil.getColumnIndexOrThrow(_cursor, "result_max");
          final int _cursorIndexOfNextMin = CursorUtil.getColumnIndexOrThrow(_cursor, "next_min");
          final int _cursorIndexOfNextMax = CursorUtil.getColumnIndexOrThrow(_cursor, "next_max");
          final int _cursorIndexOfLmbd0 = CursorUtil.getColumnIndexOrThrow(_cursor, "lmbd0");
          final int _cursorIndexOfQLmbd0 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_lmbd0");
          final int _cursorIndexOfLmbd1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lmbd1");
          final int _cursorIndexOfQLmbd1 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_lmbd1");
          final int _cursorIndexOfLmbd2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lmbd2");
          final int _cursorIndexOfQLmbd2 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_lmbd2");
          // Mapping from here on is identical to getAll; only the SQL and its bound argument
          // differ, so a column change must be repeated in every read method.
          final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Question _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCode_form;
            _tmpCode_form = _cursor.getString(_cursorIndexOfCodeForm);
            final double _tmpOrden;
            _tmpOrden = _cursor.getDouble(_cursorIndexOfOrden);
            final String _tmpTitle_question;
            _tmpTitle_question = _cursor.getString(_cursorIndexOfTitleQuestion);
            final int _tmpType_result;
            _tmpType_result = _cursor.getInt(_cursorIndexOfTypeResult);
            final String _tmpResult_question;
            _tmpResult_question = _cursor.getString(_cursorIndexOfResultQuestion);
            final String _tmpNext_question;
            if (_cursor.isNull(_cursorIndexOfNextQuestion)) {
              _tmpNext_question = null;
            } else {
              _tmpNext_question = _cursor.getString(_cursorIndexOfNextQuestion);
            }
            final String _tmpResult_min;
            if (_cursor.isNull(_cursorIndexOfResultMin)) {
              _tmpResult_min = null;
            } else {
              _tmpResult_min = _cursor.getString(_cursorIndexOfResultMin);
            }
            final String _tmpResult_max;
            if (_cursor.isNull(_cursorIndexOfResultMax)) {
              _tmpResult_max = null;
            } else {
              _tmpResult_max = _cursor.getString(_cursorIndexOfResultMax);
            }
            final Double _tmpNext_min;
            if (_cursor.isNull(_cursorIndexOfNextMin)) {
              _tmpNext_min = null;
            } else {
              _tmpNext_min = _cursor.getDouble(_cursorIndexOfNextMin);
            }
            final Double _tmpNext_max;
            if (_cursor.isNull(_cursorIndexOfNextMax)) {
              _tmpNext_max = null;
            } else {
              _tmpNext_max = _cursor.getDouble(_cursorIndexOfNextMax);
            }
            final String _tmpLmbd0;
            if (_cursor.isNull(_cursorIndexOfLmbd0)) {
              _tmpLmbd0 = null;
            } else {
              _tmpLmbd0 = _cursor.getString(_cursorIndexOfLmbd0);
            }
            final Integer _tmpQ_lmbd0;
            if (_cursor.isNull(_cursorIndexOfQLmbd0)) {
              _tmpQ_lmbd0 = null;
            } else {
              _tmpQ_lmbd0 = _cursor.getInt(_cursorIndexOfQLmbd0);
            }
            final String _tmpLmbd1;
            if (_cursor.isNull(_cursorIndexOfLmbd1)) {
              _tmpLmbd1 = null;
            } else {
              _tmpLmbd1 = _cursor.getString(_cursorIndexOfLmbd1);
            }
            final Integer _tmpQ_lmbd1;
            if (_cursor.isNull(_cursorIndexOfQLmbd1)) {
              _tmpQ_lmbd1 = null;
            } else {
              _tmpQ_lmbd1 = _cursor.getInt(_cursorIndexOfQLmbd1);
            }
            final String _tmpLmbd2;
            if (_cursor.isNull(_cursorIndexOfLmbd2)) {
              _tmpLmbd2 = null;
            } else {
              _tmpLmbd2 = _cursor.getString(_cursorIndexOfLmbd2);
            }
            final Integer _tmpQ_lmbd2;
            if (_cursor.isNull(_cursorIndexOfQLmbd2)) {
              _tmpQ_lmbd2 = null;
            } else {
              _tmpQ_lmbd2 = _cursor.getInt(_cursorIndexOfQLmbd2);
            }
            _item = new Question(_tmpId,_tmpCode_form,_tmpOrden,_tmpTitle_question,_tmpType_result,_tmpResult_question,_tmpNext_question,_tmpResult_min,_tmpResult_max,_tmpNext_min,_tmpNext_max,_tmpLmbd0,_tmpQ_lmbd0,_tmpLmbd1,_tmpQ_lmbd1,_tmpLmbd2,_tmpQ_lmbd2);
            _result.add(_item);
          }
          // An empty list, never null, is returned when no row has the given code_form.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the question of the given form whose orden is zero, or null when there is none.
  @Override
  public Object getFirstByForm(final String codeForm,
      final Continuation<? super Question> continuation) {
    // orden is compared numerically, so a stored 0.0 matches the literal 0; when several rows of
    // one form have orden 0, which one is returned is not fixed because there is no ORDER BY.
    final String _sql = "SELECT * FROM question WHERE code_form = ? AND orden = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, codeForm);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The Callable yields a single nullable Question rather than a list, so the coroutine resumes
    // with null when nothing matches.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Question>() {
      @Override
      @Nullable
      public Question call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCodeForm = CursorUtil.getColumnIndexOrThrow(_cursor, "code_form");
          final int _cursorIndexOfOrden = CursorUtil.getColumnIndexOrThrow(_cursor, "orden");
          final int _cursorIndexOfTitleQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "title_question");
          final int _cursorIndexOfTypeResult = CursorUtil.getColumnIndexOrThrow(_cursor, "type_result");
          final int _cursorIndexOfResultQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "result_question");
          final int _cursorIndexOfNextQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "next_question");
          final int _cursorIndexOfResultMin = CursorUtil.getColumnIndexOrThrow(_cursor, "result_min");
          final int _cursorIndexOfResultMax = CursorUtil.getColumnIndexOrThrow(_cursor, "result_max");
          final int _cursorIndexOfNextMin = CursorUtil.getColumnIndexOrThrow(_cursor, "next_min");
          final int _cursorIndexOfNextMax = CursorUtil.getColumnIndexOrThrow(_cursor, "next_max");
          final int _cursorIndexOfLmbd0 = CursorUtil.getColumnIndexOrThrow(_cursor, "lmbd0");
          final int _cursorIndexOfQLmbd0 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_lmbd0");
          final int _cursorIndexOfLmbd1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lmbd1");
          final int _cursorIndexOfQLmbd1 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_lmbd1");
          final int _cursorIndexOfLmbd2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lmbd2");
          final int _cursorIndexOfQLmbd2 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_lmbd2");
          // Assigned exactly once on either branch below, which lets it stay final.
          final Question _result;
          // moveToFirst returns false on an empty result, which selects the null branch; when it
          // succeeds only that first row is mapped and any further rows are ignored.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCode_form;
            _tmpCode_form = _cursor.getString(_cursorIndexOfCodeForm);
            final double _tmpOrden;
            _tmpOrden = _cursor.getDouble(_cursorIndexOfOrden);
            final String _tmpTitle_question;
            _tmpTitle_question = _cursor.getString(_cursorIndexOfTitleQuestion);
            final int _tmpType_result;
            _tmpType_result = _cursor.getInt(_cursorIndexOfTypeResult);
            final String _tmpResult_question;
            _tmpResult_question = _cursor.getString(_cursorIndexOfResultQuestion);
            final String _tmpNext_question;
            if (_cursor.isNull(_cursorIndexOfNextQuestion)) {
              _tmpNext_question = null;
            } else {
              _tmpNext_question = _cursor.getString(_cursorIndexOfNextQuestion);
            }
            final String _tmpResult_min;
            if (_cursor.isNull(_cursorIndexOfResultMin)) {
              _tmpResult_min = null;
            } else {
              _tmpResult_min = _cursor.getString(_cursorIndexOfResultMin);
            }
            final String _tmpResult_max;
            if (_cursor.isNull(_cursorIndexOfResultMax)) {
              _tmpResult_max = null;
            } else {
              _tmpResult_max = _cursor.getString(_cursorIndexOfResultMax);
            }
            final Double _tmpNext_min;
            if (_cursor.isNull(_cursorIndexOfNextMin)) {
              _tmpNext_min = null;
            } else {
              _tmpNext_min = _cursor.getDouble(_cursorIndexOfNextMin);
            }
            final Double _tmpNext_max;
            if (_cursor.isNull(_cursorIndexOfNextMax)) {
              _tmpNext_max = null;
            } else {
              _tmpNext_max = _cursor.getDouble(_cursorIndexOfNextMax);
            }
            final String _tmpLmbd0;
            if (_cursor.isNull(_cursorIndexOfLmbd0)) {
              _tmpLmbd0 = null;
            } else {
              _tmpLmbd0 = _cursor.getString(_cursorIndexOfLmbd0);
            }
            final Integer _tmpQ_lmbd0;
            if (_cursor.isNull(_cursorIndexOfQLmbd0)) {
              _tmpQ_lmbd0 = null;
            } else {
              _tmpQ_lmbd0 = _cursor.getInt(_cursorIndexOfQLmbd0);
            }
            final String _tmpLmbd1;
            if (_cursor.isNull(_cursorIndexOfLmbd1)) {
              _tmpLmbd1 = null;
            } else {
              _tmpLmbd1 = _cursor.getString(_cursorIndexOfLmbd1);
            }
            final Integer _tmpQ_lmbd1;
            if (_cursor.isNull(_cursorIndexOfQLmbd1)) {
              _tmpQ_lmbd1 = null;
            } else {
              _tmpQ_lmbd1 = _cursor.getInt(_cursorIndexOfQLmbd1);
            }
            final String _tmpLmbd2;
            if (_cursor.isNull(_cursorIndexOfLmbd2)) {
              _tmpLmbd2 = null;
            } else {
              _tmpLmbd2 = _cursor.getString(_cursorIndexOfLmbd2);
            }
            final Integer _tmpQ_lmbd2;
            if (_cursor.isNull(_cursorIndexOfQLmbd2)) {
              _tmpQ_lmbd2 = null;
            } else {
              _tmpQ_lmbd2 = _cursor.getInt(_cursorIndexOfQLmbd2);
            }
            _result = new Question(_tmpId,_tmpCode_form,_tmpOrden,_tmpTitle_question,_tmpType_result,_tmpResult_question,_tmpNext_question,_tmpResult_min,_tmpResult_max,_tmpNext_min,_tmpNext_max,_tmpLmbd0,_tmpQ_lmbd0,_tmpLmbd1,_tmpQ_lmbd1,_tmpLmbd2,_tmpQ_lmbd2);
          } else {
            // No matching row yields null rather than an exception, so callers must handle the
            // absent case.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Looks up one question by its id and resumes with it, or with null when no row has that id.
  @Override
  public Object getById(final int id, final Continuation<? super Question> continuation) {
    final String _sql = "SELECT * FROM question WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding; an id of 12 matches a stored 12.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Question>() {
      @Override
      @Nullable
      public Question call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCodeForm = CursorUtil.getColumnIndexOrThrow(_cursor, "code_form");
          final int _cursorIndexOfOrden = CursorUtil.getColumnIndexOrThrow(_cursor, "orden");
          final int _cursorIndexOfTitleQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "title_question");
          final int _cursorIndexOfTypeResult = CursorUtil.getColumnIndexOrThrow(_cursor, "type_result");
          final int _cursorIndexOfResultQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "result_question");
          final int _cursorIndexOfNextQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "next_question");
          final int _cursorIndexOfResultMin = CursorUtil.getColumnIndexOrThrow(_cursor, "result_min");
          final int _cursorIndexOfResultMax = CursorUtil.getColumnIndexOrThrow(_cursor, "result_max");
          final int _cursorIndexOfNextMin = CursorUtil.getColumnIndexOrThrow(_cursor, "next_min");
          final int _cursorIndexOfNextMax = CursorUtil.getColumnIndexOrThrow(_cursor, "next_max");
          final int _cursorIndexOfLmbd0 = CursorUtil.getColumnIndexOrThrow(_cursor, "lmbd0");
          final int _cursorIndexOfQLmbd0 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_lmbd0");
          final int _cursorIndexOfLmbd1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lmbd1");
          final int _cursorIndexOfQLmbd1 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_lmbd1");
          final int _cursorIndexOfLmbd2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lmbd2");
          final int _cursorIndexOfQLmbd2 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_lmbd2");
          final Question _result;
          // Only the first matching row is read, so if the table held more than one row with the
          // same id the rest would be ignored.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCode_form;
            _tmpCode_form = _cursor.getString(_cursorIndexOfCodeForm);
            final double _tmpOrden;
            _tmpOrden = _cursor.getDouble(_cursorIndexOfOrden);
            final String _tmpTitle_question;
            _tmpTitle_question = _cursor.getString(_cursorIndexOfTitleQuestion);
            final int _tmpType_result;
            _tmpType_result = _cursor.getInt(_cursorIndexOfTypeResult);
            final String _tmpResult_question;
            _tmpResult_question = _cursor.getString(_cursorIndexOfResultQuestion);
            final String _tmpNext_question;
            if (_cursor.isNull(_cursorIndexOfNextQuestion)) {
              _tmpNext_question = null;
            } else {
              _tmpNext_question = _cursor.getString(_cursorIndexOfNextQuestion);
            }
            final String _tmpResult_min;
            if (_cursor.isNull(_cursorIndexOfResultMin)) {
              _tmpResult_min = null;
            } else {
              _tmpResult_min = _cursor.getString(_cursorIndexOfResultMin);
            }
            final String _tmpResult_max;
            if (_cursor.isNull(_cursorIndexOfResultMax)) {
              _tmpResult_max = null;
            } else {
              _tmpResult_max = _cursor.getString(_cursorIndexOfResultMax);
            }
            final Double _tmpNext_min;
            if (_cursor.isNull(_cursorIndexOfNextMin)) {
              _tmpNext_min = null;
            } else {
              _tmpNext_min = _cursor.getDouble(_cursorIndexOfNextMin);
            }
            final Double _tmpNext_max;
            if (_cursor.isNull(_cursorIndexOfNextMax)) {
              _tmpNext_max = null;
            } else {
              _tmpNext_max = _cursor.getDouble(_cursorIndexOfNextMax);
            }
            final String _tmpLmbd0;
            if (_cursor.isNull(_cursorIndexOfLmbd0)) {
              _tmpLmbd0 = null;
            } else {
              _tmpLmbd0 = _cursor.getString(_cursorIndexOfLmbd0);
            }
            final Integer _tmpQ_lmbd0;
            if (_cursor.isNull(_cursorIndexOfQLmbd0)) {
              _tmpQ_lmbd0 = null;
            } else {
              _tmpQ_lmbd0 = _cursor.getInt(_cursorIndexOfQLmbd0);
            }
            final String _tmpLmbd1;
            if (_cursor.isNull(_cursorIndexOfLmbd1)) {
              _tmpLmbd1 = null;
            } else {
              _tmpLmbd1 = _cursor.getString(_cursorIndexOfLmbd1);
            }
            final Integer _tmpQ_lmbd1;
            if (_cursor.isNull(_cursorIndexOfQLmbd1)) {
              _tmpQ_lmbd1 = null;
            } else {
              _tmpQ_lmbd1 = _cursor.getInt(_cursorIndexOfQLmbd1);
            }
            final String _tmpLmbd2;
            if (_cursor.isNull(_cursorIndexOfLmbd2)) {
              _tmpLmbd2 = null;
            } else {
              _tmpLmbd2 = _cursor.getString(_cursorIndexOfLmbd2);
            }
            final Integer _tmpQ_lmbd2;
            if (_cursor.isNull(_cursorIndexOfQLmbd2)) {
              _tmpQ_lmbd2 = null;
            } else {
              _tmpQ_lmbd2 = _cursor.getInt(_cursorIndexOfQLmbd2);
            }
            _result = new Question(_tmpId,_tmpCode_form,_tmpOrden,_tmpTitle_question,_tmpType_result,_tmpResult_question,_tmpNext_question,_tmpResult_min,_tmpResult_max,_tmpNext_min,_tmpNext_max,_tmpLmbd0,_tmpQ_lmbd0,_tmpLmbd1,_tmpQ_lmbd1,_tmpLmbd2,_tmpQ_lmbd2);
          } else {
            // A missing id produces null, mirroring getFirstByForm.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Finds the question at a given position within a form, or null when no row has exactly that
  // code_form and orden.
  @Override
  public Object getByOrder(final String codeForm, final double orden,
      final Continuation<? super Question> continuation) {
    // Both conditions must hold, and orden is tested with exact equality against a double rather
    // than with a range.
    final String _sql = "SELECT * FROM question WHERE code_form = ? AND orden = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, codeForm);
    _argIndex = 2;
    // Because the match is exact, a stored orden of 1.5 is found with 1.5 but not with 1.5000001;
    // callers must pass the same double value that was stored.
    _statement.bindDouble(_argIndex, orden);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Question>() {
      @Override
      @Nullable
      public Question call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCodeForm = CursorUtil.getColumnIndexOrThrow(_cursor, "code_form");
          final int _cursorIndexOfOrden = CursorUtil.getColumnIndexOrThrow(_cursor, "orden");
          final int _cursorIndexOfTitleQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "title_question");
          final int _cursorIndexOfTypeResult = CursorUtil.getColumnIndexOrThrow(_cursor, "type_result");
          final int _cursorIndexOfResultQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "result_question");
          final int _cursorIndexOfNextQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "next_question");
          final int _cursorIndexOfResultMin = CursorUtil.getColumnIndexOrThrow(_cursor, "result_min");
          final int _cursorIndexOfResultMax = CursorUtil.getColumnIndexOrThrow(_cursor, "result_max");
          final int _cursorIndexOfNextMin = CursorUtil.getColumnIndexOrThrow(_cursor, "next_min");
          final int _cursorIndexOfNextMax = CursorUtil.getColumnIndexOrThrow(_cursor, "next_max");
          final int _cursorIndexOfLmbd0 = CursorUtil.getColumnIndexOrThrow(_cursor, "lmbd0");
          final int _cursorIndexOfQLmbd0 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_lmbd0");
          final int _cursorIndexOfLmbd1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lmbd1");
          final int _cursorIndexOfQLmbd1 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_lmbd1");
          final int _cursorIndexOfLmbd2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lmbd2");
          final int _cursorIndexOfQLmbd2 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_lmbd2");
          final Question _result;
          // As in getById, at most one Question is built, from the first row the cursor returns.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCode_form;
            _tmpCode_form = _cursor.getString(_cursorIndexOfCodeForm);
            final double _tmpOrden;
            _tmpOrden = _cursor.getDouble(_cursorIndexOfOrden);
            final String _tmpTitle_question;
            _tmpTitle_question = _cursor.getString(_cursorIndexOfTitleQuestion);
            final int _tmpType_result;
            _tmpType_result = _cursor.getInt(_cursorIndexOfTypeResult);
            final String _tmpResult_question;
            _tmpResult_question = _cursor.getString(_cursorIndexOfResultQuestion);
            final String _tmpNext_question;
            if (_cursor.isNull(_cursorIndexOfNextQuestion)) {
              _tmpNext_question = null;
            } else {
              _tmpNext_question = _cursor.getString(_cursorIndexOfNextQuestion);
            }
            final String _tmpResult_min;
            if (_cursor.isNull(_cursorIndexOfResultMin)) {
              _tmpResult_min = null;
            } else {
              _tmpResult_min = _cursor.getString(_cursorIndexOfResultMin);
            }
            final String _tmpResult_max;
            if (_cursor.isNull(_cursorIndexOfResultMax)) {
              _tmpResult_max = null;
            } else {
              _tmpResult_max = _cursor.getString(_cursorIndexOfResultMax);
            }
            final Double _tmpNext_min;
            if (_cursor.isNull(_cursorIndexOfNextMin)) {
              _tmpNext_min = null;
            } else {
              _tmpNext_min = _cursor.getDouble(_cursorIndexOfNextMin);
            }
            final Double _tmpNext_max;
            if (_cursor.isNull(_cursorIndexOfNextMax)) {
              _tmpNext_max = null;
            } else {
              _tmpNext_max = _cursor.getDouble(_cursorIndexOfNextMax);
            }
            final String _tmpLmbd0;
            if (_cursor.isNull(_cursorIndexOfLmbd0)) {
              _tmpLmbd0 = null;
            } else {
              _tmpLmbd0 = _cursor.getString(_cursorIndexOfLmbd0);
            }
            final Integer _tmpQ_lmbd0;
            if (_cursor.isNull(_cursorIndexOfQLmbd0)) {
              _tmpQ_lmbd0 = null;
            } else {
              _tmpQ_lmbd0 = _cursor.getInt(_cursorIndexOfQLmbd0);
            }
            final String _tmpLmbd1;
            if (_cursor.isNull(_cursorIndexOfLmbd1)) {
              _tmpLmbd1 = null;
            } else {
              _tmpLmbd1 = _cursor.getString(_cursorIndexOfLmbd1);
            }
            final Integer _tmpQ_lmbd1;
            if (_cursor.isNull(_cursorIndexOfQLmbd1)) {
              _tmpQ_lmbd1 = null;
            } else {
              _tmpQ_lmbd1 = _cursor.getInt(_cursorIndexOfQLmbd1);
            }
            final String _tmpLmbd2;
            if (_cursor.isNull(_cursorIndexOfLmbd2)) {
              _tmpLmbd2 = null;
            } else {
              _tmpLmbd2 = _cursor.getString(_cursorIndexOfLmbd2);
            }
            final Integer _tmpQ_lmbd2;
            if (_cursor.isNull(_cursorIndexOfQLmbd2)) {
              _tmpQ_lmbd2 = null;
            } else {
              _tmpQ_lmbd2 = _cursor.getInt(_cursorIndexOfQLmbd2);
            }
            _result = new Question(_tmpId,_tmpCode_form,_tmpOrden,_tmpTitle_question,_tmpType_result,_tmpResult_question,_tmpNext_question,_tmpResult_min,_tmpResult_max,_tmpNext_min,_tmpNext_max,_tmpLmbd0,_tmpQ_lmbd0,_tmpLmbd1,_tmpQ_lmbd1,_tmpLmbd2,_tmpQ_lmbd2);
          } else {
            // Null here means no question of that form sits at that exact orden, for example when
            // asking for orden 3 in a form whose rows stop at 2.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reports the type converter classes this DAO needs from the database; it needs none, since
  // every column maps to a primitive, boxed number or String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty, immutable list is returned, so callers can read it but must not add to it.
    return Collections.emptyList();
  }
}
