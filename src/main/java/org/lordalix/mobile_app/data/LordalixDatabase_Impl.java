/*
 * Backs the app's Room database, which has four tables (form, question, answer and filled_form) at
 * schema version 15. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and
 * validates those tables. On every open, the delegate stores the connection in mDatabase and turns
 * on foreign keys so the cascade rules take effect. The DAO accessors build each implementation
 * lazily against this instance and cache it in a volatile field guarded by this object's lock.
 * clearAllTables empties every table in one transaction, then checkpoints and compacts the file.
 */
package org.lordalix.mobile_app.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.lordalix.mobile_app.data.dao.AnswerDao;
import org.lordalix.mobile_app.data.dao.AnswerDao_Impl;
import org.lordalix.mobile_app.data.dao.FormDao;
import org.lordalix.mobile_app.data.dao.FormDao_Impl;
import org.lordalix.mobile_app.data.dao.QuestionDao;
import org.lordalix.mobile_app.data.dao.QuestionDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LordalixDatabase_Impl extends LordalixDatabase {
  // formDao() fills this on first use. It is volatile so that a thread reading it without the lock
  // still sees a fully built instance.
  private volatile FormDao _formDao;

  private volatile QuestionDao _questionDao;

  private volatile AnswerDao _answerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // RoomOpenHelper compares the version 15 passed here with the version stored in the file. It
    // then either creates all tables, runs migrations or recreates the tables destructively, and
    // afterwards calls onValidateSchema. The first string passed after this delegate is the same
    // one createAllTables writes into room_master_table. RoomOpenHelper checks the stored value
    // against it on later opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(15) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // code_form is the text primary key of form, and filled_form.code_form references it. isLB
        // is stored as an INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `form` (`code_form` TEXT NOT NULL, `isLB` INTEGER NOT NULL, `fullname_form` TEXT NOT NULL, PRIMARY KEY(`code_form`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `question` (`id` INTEGER NOT NULL, `code_form` TEXT NOT NULL, `orden` REAL NOT NULL, `title_question` TEXT NOT NULL, `type_result` INTEGER NOT NULL, `result_question` TEXT NOT NULL, `next_question` TEXT, `result_min` TEXT, `result_max` TEXT, `next_min` REAL, `next_max` REAL, `lmbd0` TEXT, `q_lmbd0` INTEGER, `lmbd1` TEXT, `q_lmbd1` INTEGER, `lmbd2` TEXT, `q_lmbd2` INTEGER, PRIMARY KEY(`id`))");
        // answer references filled_form, which is created two statements later. SQLite resolves
        // foreign key targets only when rows are written, so this order works. Both references
        // cascade on delete: removing a question or a filled form removes its answers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `answer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question_id` INTEGER NOT NULL, `filled_form_id` INTEGER, `value` TEXT, FOREIGN KEY(`question_id`) REFERENCES `question`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`filled_form_id`) REFERENCES `filled_form`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The two indices cover the child columns of answer's foreign keys. Cascades and lookups
        // by question or by filled form can use them instead of scanning the whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_answer_question_id` ON `answer` (`question_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_answer_filled_form_id` ON `answer` (`filled_form_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `filled_form` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code_form` TEXT NOT NULL, `date` INTEGER NOT NULL, `status` TEXT NOT NULL, `localSavedAt` INTEGER NOT NULL, `lastSendAttemptAt` INTEGER, `createdAt` INTEGER NOT NULL, FOREIGN KEY(`code_form`) REFERENCES `form`(`code_form`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_filled_form_code_form` ON `filled_form` (`code_form`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity string in room_master_table so that later opens can compare
        // against it.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9a24031f999bacdedae9a775cecb26e0')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // These drops run only on a destructive migration. Once the tables are gone, each
        // registered callback is told through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `form`");
        db.execSQL("DROP TABLE IF EXISTS `question`");
        db.execSQL("DROP TABLE IF EXISTS `answer`");
        db.execSQL("DROP TABLE IF EXISTS `filled_form`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // mCallbacks is null when no callbacks were registered, hence the check before each loop.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set first so that the later steps and the callbacks see the open
        // connection.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection before the user onOpen callbacks run.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes any full-text-search sync triggers present in the file before migrations run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file. Tables are checked in the order form, question, answer, filled_form. The
        // first mismatch returns failure with an Expected/Found message, so later tables are not
        // examined. Column arguments are name, type, not-null flag, primary-key position (0 for
        // none) and default value. For example, code_form is TEXT, not null, at key position 1.
        final HashMap<String, TableInfo.Column> _columnsForm = new HashMap<String, TableInfo.Column>(3);
        _columnsForm.put("code_form", new TableInfo.Column("code_form", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm.put("isLB", new TableInfo.Column("isLB", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm.put("fullname_form", new TableInfo.Column("fullname_form", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysForm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesForm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoForm = new TableInfo("form", _columnsForm, _foreignKeysForm, _indicesForm);
        final TableInfo _existingForm = TableInfo.read(db, "form");
        if (!_infoForm.equals(_existingForm)) {
          return new RoomOpenHelper.ValidationResult(false, "form(org.lordalix.mobile_app.data.model.entity.Form).\n"
                  + " Expected:\n" + _infoForm + "\n"
                  + " Found:\n" + _existingForm);
        }
        // The question table has seventeen columns. next_question, result_min, result_max,
        // next_min, next_max and the lmbd and q_lmbd columns pass false for not-null, matching the
        // nullable declarations in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap<String, TableInfo.Column>(17);
        _columnsQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("code_form", new TableInfo.Column("code_form", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("orden", new TableInfo.Column("orden", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("title_question", new TableInfo.Column("title_question", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("type_result", new TableInfo.Column("type_result", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("result_question", new TableInfo.Column("result_question", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("next_question", new TableInfo.Column("next_question", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("result_min", new TableInfo.Column("result_min", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("result_max", new TableInfo.Column("result_max", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("next_min", new TableInfo.Column("next_min", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("next_max", new TableInfo.Column("next_max", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("lmbd0", new TableInfo.Column("lmbd0", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("q_lmbd0", new TableInfo.Column("q_lmbd0", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("lmbd1", new TableInfo.Column("lmbd1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("q_lmbd1", new TableInfo.Column("q_lmbd1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("lmbd2", new TableInfo.Column("lmbd2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("q_lmbd2", new TableInfo.Column("q_lmbd2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestion = new TableInfo("question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
        final TableInfo _existingQuestion = TableInfo.read(db, "question");
        if (!_infoQuestion.equals(_existingQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "question(org.lordalix.mobile_app.data.model.entity.Question).\n"
                  + " Expected:\n" + _infoQuestion + "\n"
                  + " Found:\n" + _existingQuestion);
        }
        final HashMap<String, TableInfo.Column> _columnsAnswer = new HashMap<String, TableInfo.Column>(4);
        _columnsAnswer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("filled_form_id", new TableInfo.Column("filled_form_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Foreign key arguments are referenced table, on-delete action, on-update action, child
        // columns and parent columns. They mirror the two REFERENCES clauses in the CREATE
        // statement for answer.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnswer = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysAnswer.add(new TableInfo.ForeignKey("question", "CASCADE", "NO ACTION", Arrays.asList("question_id"), Arrays.asList("id")));
        _foreignKeysAnswer.add(new TableInfo.ForeignKey("filled_form", "CASCADE", "NO ACTION", Arrays.asList("filled_form_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAnswer = new HashSet<TableInfo.Index>(2);
        // Index arguments are name, unique flag, columns and sort orders. Both indices are
        // non-unique, ascending and single-column.
        _indicesAnswer.add(new TableInfo.Index("index_answer_question_id", false, Arrays.asList("question_id"), Arrays.asList("ASC")));
        _indicesAnswer.add(new TableInfo.Index("index_answer_filled_form_id", false, Arrays.asList("filled_form_id"), Arrays.asList("ASC")));
        final TableInfo _infoAnswer = new TableInfo("answer", _columnsAnswer, _foreignKeysAnswer, _indicesAnswer);
        final TableInfo _existingAnswer = TableInfo.read(db, "answer");
        if (!_infoAnswer.equals(_existingAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "answer(org.lordalix.mobile_app.data.model.entity.Answer).\n"
                  + " Expected:\n" + _infoAnswer + "\n"
                  + " Found:\n" + _existingAnswer);
        }
        final HashMap<String, TableInfo.Column> _columnsFilledForm = new HashMap<String, TableInfo.Column>(7);
        _columnsFilledForm.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilledForm.put("code_form", new TableInfo.Column("code_form", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilledForm.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilledForm.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilledForm.put("localSavedAt", new TableInfo.Column("localSavedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilledForm.put("lastSendAttemptAt", new TableInfo.Column("lastSendAttemptAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilledForm.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilledForm = new HashSet<TableInfo.ForeignKey>(1);
        // Links filled_form.code_form to form.code_form with cascade on delete. Deleting a form
        // removes its filled forms and, through answer's key, their answers.
        _foreignKeysFilledForm.add(new TableInfo.ForeignKey("form", "CASCADE", "NO ACTION", Arrays.asList("code_form"), Arrays.asList("code_form")));
        final HashSet<TableInfo.Index> _indicesFilledForm = new HashSet<TableInfo.Index>(1);
        _indicesFilledForm.add(new TableInfo.Index("index_filled_form_code_form", false, Arrays.asList("code_form"), Arrays.asList("ASC")));
        final TableInfo _infoFilledForm = new TableInfo("filled_form", _columnsFilledForm, _foreignKeysFilledForm, _indicesFilledForm);
        final TableInfo _existingFilledForm = TableInfo.read(db, "filled_form");
        if (!_infoFilledForm.equals(_existingFilledForm)) {
          return new RoomOpenHelper.ValidationResult(false, "filled_form(org.lordalix.mobile_app.data.model.entity.FilledForm).\n"
                  + " Expected:\n" + _infoFilledForm + "\n"
                  + " Found:\n" + _existingFilledForm);
        }
        // Reached only when all four tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9a24031f999bacdedae9a775cecb26e0", "9038d15393809529809d3cc3e6f41f2b");
    // Combines the configured database name and the callback above, then asks the factory supplied
    // in the configuration for the helper. The helper opens the file when a database is first
    // requested from it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and the tracker watches only the
    // four named tables. Observers of any of those tables are notified after writes to it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "form","question","answer","filled_form");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Set to true, which selects the defer_foreign_keys path below rather than switching foreign
    // keys off and on around the transaction.
    final boolean _supportsDeferForeignKeys = true;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Tables are emptied in declared order. Cascades from the question and form deletions can
      // already remove answer and filled_form rows before those tables' own DELETE statements run.
      _db.execSQL("DELETE FROM `form`");
      _db.execSQL("DELETE FROM `question`");
      _db.execSQL("DELETE FROM `answer`");
      _db.execSQL("DELETE FROM `filled_form`");
      // Without this call, endTransaction in the finally block rolls every delete back. That is
      // also what happens when any statement throws before reaching this line.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces a full write-ahead-log checkpoint so the deletions reach the main file before
      // VACUUM rebuilds it. The cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still holds
      // an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing. This
    // lets the base class check that those converters were supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FormDao.class, FormDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionDao.class, QuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnswerDao.class, AnswerDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so this method and
    // getAutoMigrations return a new empty collection on each call.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public FormDao formDao() {
    // Uses double-checked locking. The unlocked read returns the cached DAO cheaply, and the
    // second check under the lock stops two threads that both saw null from building two
    // instances.
    if (_formDao != null) {
      return _formDao;
    } else {
      synchronized(this) {
        if(_formDao == null) {
          _formDao = new FormDao_Impl(this);
        }
        return _formDao;
      }
    }
  }

  @Override
  public QuestionDao questionDao() {
    // Follows the same lazy, once-per-database pattern as formDao(), with its own cached field.
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        if(_questionDao == null) {
          _questionDao = new QuestionDao_Impl(this);
        }
        return _questionDao;
      }
    }
  }

  @Override
  public AnswerDao answerDao() {
    // Follows the same lazy, once-per-database pattern as formDao(), with its own cached field.
    if (_answerDao != null) {
      return _answerDao;
    } else {
      synchronized(this) {
        if(_answerDao == null) {
          _answerDao = new AnswerDao_Impl(this);
        }
        return _answerDao;
      }
    }
  }
}
