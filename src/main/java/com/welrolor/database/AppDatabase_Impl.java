package com.welrolor.database;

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

import com.welrolor.database.dao.LocalDialRecordingDao;
import com.welrolor.database.dao.LocalDialRecordingDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of {@link AppDatabase} (written by hand in the shape Room generates, as the
 * checked-in *Dao_Impl classes are). Schema version 2: table local_dial_record (key id, generated),
 * and table sys_recording, which version 2 added (see update.Migration1to2; a new database gets
 * the same table).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile LocalDialRecordingDao _localDialRecordingDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `local_dial_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phone` TEXT, `call_time` TEXT, `call_type` INTEGER, `phone_area` TEXT, `name` TEXT, `customer_id` INTEGER, `stage` TEXT, `gender` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS sys_recording('id' INTEGER NOT NULL,'absolute_path' TEXT,'file_name' TEXT,'duration' INTEGER NOT NULL,'file_generate_time' INTEGER NOT NULL,'file_size' INTEGER NOT NULL,'phone_number' TEXT,'phone_name' TEXT,'call_time' INTEGER PRIMARY KEY NOT NULL,'upload_status' INTEGER NOT NULL,'retry_count' INTEGER NOT NULL,'last_retry_time' INTEGER NOT NULL,'call_result' INTEGER NOT NULL,'call_type' INTEGER NOT NULL,'file_md5' TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fcd91e67602b368a55bca34340fadbba')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `local_dial_record`");
        db.execSQL("DROP TABLE IF EXISTS `sys_recording`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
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
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      /**
       * Checks the table of the DAO; sys_recording only has to exist (its columns are those of the
       * migration).
       */
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsLocalDialRecord = new HashMap<String, TableInfo.Column>(9);
        _columnsLocalDialRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalDialRecord.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalDialRecord.put("call_time", new TableInfo.Column("call_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalDialRecord.put("call_type", new TableInfo.Column("call_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalDialRecord.put("phone_area", new TableInfo.Column("phone_area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalDialRecord.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalDialRecord.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalDialRecord.put("stage", new TableInfo.Column("stage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalDialRecord.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalDialRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalDialRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalDialRecord = new TableInfo("local_dial_record", _columnsLocalDialRecord, _foreignKeysLocalDialRecord, _indicesLocalDialRecord);
        final TableInfo _existingLocalDialRecord = TableInfo.read(db, "local_dial_record");
        if (!_infoLocalDialRecord.equals(_existingLocalDialRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "local_dial_record(com.welrolor.database.bean.LocalDialRecord).\n"
                  + " Expected:\n" + _infoLocalDialRecord + "\n"
                  + " Found:\n" + _existingLocalDialRecord);
        }
        final TableInfo _existingSysRecording = TableInfo.read(db, "sys_recording");
        if (_existingSysRecording.columns == null || _existingSysRecording.columns.isEmpty()) {
          return new RoomOpenHelper.ValidationResult(false, "sys_recording is missing");
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fcd91e67602b368a55bca34340fadbba", "fcd91e67602b368a55bca34340fadbba");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "local_dial_record","sys_recording");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `local_dial_record`");
      _db.execSQL("DELETE FROM `sys_recording`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LocalDialRecordingDao.class, LocalDialRecordingDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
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
  public LocalDialRecordingDao localDialRecordingDao() {
    if (_localDialRecordingDao != null) {
      return _localDialRecordingDao;
    } else {
      synchronized(this) {
        if(_localDialRecordingDao == null) {
          _localDialRecordingDao = new LocalDialRecordingDao_Impl(this);
        }
        return _localDialRecordingDao;
      }
    }
  }
}
