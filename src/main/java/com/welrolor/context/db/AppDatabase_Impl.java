package com.welrolor.context.db;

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

import com.welrolor.context.db.dao.CallTaskDao;
import com.welrolor.context.db.dao.CallTaskDao_Impl;
import com.welrolor.context.db.dao.CallTaskDetailsDao;
import com.welrolor.context.db.dao.CallTaskDetailsDao_Impl;
import com.welrolor.context.db.dao.SysRecordingDao;
import com.welrolor.context.db.dao.SysRecordingDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of {@link AppDatabase} (written by hand in the shape Room generates, as the
 * checked-in *Dao_Impl classes are). Schema version 1: tables sys_recording (key call_time),
 * call_task and call_task_details (key id), with the columns the DAO implementations read and
 * write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile SysRecordingDao _sysRecordingDao;

  private volatile CallTaskDao _callTaskDao;

  private volatile CallTaskDetailsDao _callTaskDetailsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `sys_recording` (`id` INTEGER NOT NULL, `absolute_path` TEXT, `file_name` TEXT, `duration` INTEGER NOT NULL, `file_generate_time` INTEGER NOT NULL, `file_size` INTEGER NOT NULL, `phone_number` TEXT, `phone_name` TEXT, `call_time` INTEGER NOT NULL, `upload_status` INTEGER NOT NULL, `retry_count` INTEGER NOT NULL, `last_retry_time` INTEGER NOT NULL, `call_result` INTEGER NOT NULL, `call_type` INTEGER NOT NULL, `file_md5` TEXT, `call_id` INTEGER NOT NULL, `caller` TEXT, `upload_result` TEXT, PRIMARY KEY(`call_time`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `call_task` (`id` INTEGER NOT NULL, `name` TEXT, `total` INTEGER NOT NULL, `executed` INTEGER NOT NULL, `status` INTEGER NOT NULL, `extend1` INTEGER NOT NULL, `extend2` INTEGER NOT NULL, `extend3` INTEGER NOT NULL, `extend4` TEXT, `extend5` TEXT, `extend6` TEXT, `ctime` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `call_task_details` (`id` INTEGER NOT NULL, `task_id` INTEGER NOT NULL, `callee` TEXT, `callee_area` TEXT, `callee_status` INTEGER NOT NULL, `status` INTEGER NOT NULL, `call_time` TEXT, `extend1` INTEGER NOT NULL, `extend2` INTEGER NOT NULL, `extend3` INTEGER NOT NULL, `extend4` TEXT, `extend5` TEXT, `extend6` TEXT, `ctime` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35b6b447924c803610af9ff6b5579cea')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `sys_recording`");
        db.execSQL("DROP TABLE IF EXISTS `call_task`");
        db.execSQL("DROP TABLE IF EXISTS `call_task_details`");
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

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsSysRecording = new HashMap<String, TableInfo.Column>(18);
        _columnsSysRecording.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecording.put("absolute_path", new TableInfo.Column("absolute_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecording.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecording.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecording.put("file_generate_time", new TableInfo.Column("file_generate_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecording.put("file_size", new TableInfo.Column("file_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecording.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecording.put("phone_name", new TableInfo.Column("phone_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecording.put("call_time", new TableInfo.Column("call_time", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecording.put("upload_status", new TableInfo.Column("upload_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecording.put("retry_count", new TableInfo.Column("retry_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecording.put("last_retry_time", new TableInfo.Column("last_retry_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecording.put("call_result", new TableInfo.Column("call_result", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecording.put("call_type", new TableInfo.Column("call_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecording.put("file_md5", new TableInfo.Column("file_md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecording.put("call_id", new TableInfo.Column("call_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecording.put("caller", new TableInfo.Column("caller", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRecording.put("upload_result", new TableInfo.Column("upload_result", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSysRecording = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSysRecording = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSysRecording = new TableInfo("sys_recording", _columnsSysRecording, _foreignKeysSysRecording, _indicesSysRecording);
        final TableInfo _existingSysRecording = TableInfo.read(db, "sys_recording");
        if (!_infoSysRecording.equals(_existingSysRecording)) {
          return new RoomOpenHelper.ValidationResult(false, "sys_recording(com.welrolor.context.bean.SysRecording).\n"
                  + " Expected:\n" + _infoSysRecording + "\n"
                  + " Found:\n" + _existingSysRecording);
        }
        final HashMap<String, TableInfo.Column> _columnsCallTask = new HashMap<String, TableInfo.Column>(13);
        _columnsCallTask.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTask.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTask.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTask.put("executed", new TableInfo.Column("executed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTask.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTask.put("extend1", new TableInfo.Column("extend1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTask.put("extend2", new TableInfo.Column("extend2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTask.put("extend3", new TableInfo.Column("extend3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTask.put("extend4", new TableInfo.Column("extend4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTask.put("extend5", new TableInfo.Column("extend5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTask.put("extend6", new TableInfo.Column("extend6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTask.put("ctime", new TableInfo.Column("ctime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTask.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCallTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallTask = new TableInfo("call_task", _columnsCallTask, _foreignKeysCallTask, _indicesCallTask);
        final TableInfo _existingCallTask = TableInfo.read(db, "call_task");
        if (!_infoCallTask.equals(_existingCallTask)) {
          return new RoomOpenHelper.ValidationResult(false, "call_task(com.welrolor.context.bean.CallTask).\n"
                  + " Expected:\n" + _infoCallTask + "\n"
                  + " Found:\n" + _existingCallTask);
        }
        final HashMap<String, TableInfo.Column> _columnsCallTaskDetails = new HashMap<String, TableInfo.Column>(15);
        _columnsCallTaskDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTaskDetails.put("task_id", new TableInfo.Column("task_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTaskDetails.put("callee", new TableInfo.Column("callee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTaskDetails.put("callee_area", new TableInfo.Column("callee_area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTaskDetails.put("callee_status", new TableInfo.Column("callee_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTaskDetails.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTaskDetails.put("call_time", new TableInfo.Column("call_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTaskDetails.put("extend1", new TableInfo.Column("extend1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTaskDetails.put("extend2", new TableInfo.Column("extend2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTaskDetails.put("extend3", new TableInfo.Column("extend3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTaskDetails.put("extend4", new TableInfo.Column("extend4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTaskDetails.put("extend5", new TableInfo.Column("extend5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTaskDetails.put("extend6", new TableInfo.Column("extend6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTaskDetails.put("ctime", new TableInfo.Column("ctime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTaskDetails.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallTaskDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCallTaskDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallTaskDetails = new TableInfo("call_task_details", _columnsCallTaskDetails, _foreignKeysCallTaskDetails, _indicesCallTaskDetails);
        final TableInfo _existingCallTaskDetails = TableInfo.read(db, "call_task_details");
        if (!_infoCallTaskDetails.equals(_existingCallTaskDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "call_task_details(com.welrolor.context.bean.CallTaskDetails).\n"
                  + " Expected:\n" + _infoCallTaskDetails + "\n"
                  + " Found:\n" + _existingCallTaskDetails);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "35b6b447924c803610af9ff6b5579cea", "35b6b447924c803610af9ff6b5579cea");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sys_recording","call_task","call_task_details");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sys_recording`");
      _db.execSQL("DELETE FROM `call_task`");
      _db.execSQL("DELETE FROM `call_task_details`");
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
    _typeConvertersMap.put(SysRecordingDao.class, SysRecordingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CallTaskDao.class, CallTaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CallTaskDetailsDao.class, CallTaskDetailsDao_Impl.getRequiredConverters());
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
  public SysRecordingDao sysRecordingDao() {
    if (_sysRecordingDao != null) {
      return _sysRecordingDao;
    } else {
      synchronized(this) {
        if(_sysRecordingDao == null) {
          _sysRecordingDao = new SysRecordingDao_Impl(this);
        }
        return _sysRecordingDao;
      }
    }
  }

  @Override
  public CallTaskDao callTaskDao() {
    if (_callTaskDao != null) {
      return _callTaskDao;
    } else {
      synchronized(this) {
        if(_callTaskDao == null) {
          _callTaskDao = new CallTaskDao_Impl(this);
        }
        return _callTaskDao;
      }
    }
  }

  @Override
  public CallTaskDetailsDao callTaskDetailsDao() {
    if (_callTaskDetailsDao != null) {
      return _callTaskDetailsDao;
    } else {
      synchronized(this) {
        if(_callTaskDetailsDao == null) {
          _callTaskDetailsDao = new CallTaskDetailsDao_Impl(this);
        }
        return _callTaskDetailsDao;
      }
    }
  }

}
