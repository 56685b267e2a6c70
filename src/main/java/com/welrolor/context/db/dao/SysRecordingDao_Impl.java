package com.welrolor.context.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welrolor.context.bean.SysRecording;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * This class gives data access to the sys_recording table. Every write runs in its own transaction
 * and rolls back if an exception escapes. Reads map rows by column name. The Observable reads
 * query again whenever the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SysRecordingDao_Impl implements SysRecordingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SysRecording> __insertionAdapterOfSysRecording;

  private final EntityDeletionOrUpdateAdapter<SysRecording> __deletionAdapterOfSysRecording;

  private final EntityDeletionOrUpdateAdapter<SysRecording> __updateAdapterOfSysRecording;

  // A shared statement holds one compiled statement for reuse. Each acquire must be paired with a
  // release, which the methods below do in finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecording;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusByKey;

  public SysRecordingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSysRecording = new EntityInsertionAdapter<SysRecording>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips any row that breaks a key or unique constraint. The stored row stays as
        // it was and no error is raised. This column order fixes bind positions 1 to 18 in bind()
        // below, so both must change together.
        return "INSERT OR IGNORE INTO `sys_recording` (`id`,`absolute_path`,`file_name`,`duration`,`file_generate_time`,`file_size`,`phone_number`,`phone_name`,`call_time`,`upload_status`,`retry_count`,`last_retry_time`,`call_result`,`call_type`,`file_md5`,`call_id`,`caller`,`upload_result`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Text fields bind NULL explicitly when absent. Numeric fields are always bound as long.
      @Override
      public void bind(SupportSQLiteStatement stmt, SysRecording entity) {
        // The id is written as given, not left for SQLite to assign.
        stmt.bindLong(1, entity.getId());
        if (entity.getAbsolutePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getAbsolutePath());
        }
        if (entity.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getFileName());
        }
        stmt.bindLong(4, entity.getDuration());
        stmt.bindLong(5, entity.getFileGenerateTime());
        stmt.bindLong(6, entity.getFileSize());
        if (entity.getPhoneNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getPhoneNumber());
        }
        if (entity.getPhoneName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getPhoneName());
        }
        stmt.bindLong(9, entity.getCallTime());
        stmt.bindLong(10, entity.getUploadStatus());
        stmt.bindLong(11, entity.getRetryCount());
        stmt.bindLong(12, entity.getLastRetryTime());
        stmt.bindLong(13, entity.getCallResult());
        stmt.bindLong(14, entity.getCallType());
        if (entity.getFileMD5() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getFileMD5());
        }
        stmt.bindLong(16, entity.getCallId());
        if (entity.getCaller() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getCaller());
        }
        if (entity.getUploadResult() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getUploadResult());
        }
      }
    };
    this.__deletionAdapterOfSysRecording = new EntityDeletionOrUpdateAdapter<SysRecording>(__db) {
      @Override
      public String createQuery() {
        // Deletion is keyed on call_time, not id. An entity removes whichever row has its
        // call_time, and one whose call_time matches no row removes nothing.
        return "DELETE FROM `sys_recording` WHERE `call_time` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SysRecording entity) {
        stmt.bindLong(1, entity.getCallTime());
      }
    };
    this.__updateAdapterOfSysRecording = new EntityDeletionOrUpdateAdapter<SysRecording>(__db) {
      @Override
      public String createQuery() {
        // Rows are found by call_time, and the same getCallTime value goes into the SET list
        // (position 9) and the WHERE key (position 19). This update therefore never moves a row to
        // a different call_time. An entity whose call_time is in no row updates nothing and raises
        // no error. OR ABORT makes a constraint violation throw, and the caller's transaction then
        // rolls back.
        return "UPDATE OR ABORT `sys_recording` SET `id` = ?,`absolute_path` = ?,`file_name` = ?,`duration` = ?,`file_generate_time` = ?,`file_size` = ?,`phone_number` = ?,`phone_name` = ?,`call_time` = ?,`upload_status` = ?,`retry_count` = ?,`last_retry_time` = ?,`call_result` = ?,`call_type` = ?,`file_md5` = ?,`call_id` = ?,`caller` = ?,`upload_result` = ? WHERE `call_time` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SysRecording entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getAbsolutePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getAbsolutePath());
        }
        if (entity.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getFileName());
        }
        stmt.bindLong(4, entity.getDuration());
        stmt.bindLong(5, entity.getFileGenerateTime());
        stmt.bindLong(6, entity.getFileSize());
        if (entity.getPhoneNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getPhoneNumber());
        }
        if (entity.getPhoneName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getPhoneName());
        }
        stmt.bindLong(9, entity.getCallTime());
        stmt.bindLong(10, entity.getUploadStatus());
        stmt.bindLong(11, entity.getRetryCount());
        stmt.bindLong(12, entity.getLastRetryTime());
        stmt.bindLong(13, entity.getCallResult());
        stmt.bindLong(14, entity.getCallType());
        if (entity.getFileMD5() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getFileMD5());
        }
        stmt.bindLong(16, entity.getCallId());
        if (entity.getCaller() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getCaller());
        }
        if (entity.getUploadResult() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getUploadResult());
        }
        // Position 19 is the WHERE key. It must match position 9, or the row found by one
        // call_time would be rewritten under another.
        stmt.bindLong(19, entity.getCallTime());
      }
    };
    this.__preparedStmtOfDeleteRecording = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This removes every row with the given status, not a single recording.
        final String _query = "DELETE FROM sys_recording WHERE upload_status = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This works as a compare-and-set. The status changes only while the row still holds
        // oldStatus. A row that another writer has already moved to a new status is left alone,
        // and the call affects zero rows.
        final String _query = "UPDATE sys_recording SET upload_status= ? WHERE call_id = ? AND upload_status = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<SysRecording> sysRecordings) {
    // This fails fast when called inside a suspending transaction, which a blocking call like this
    // cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSysRecording.insert(sysRecordings);
      // The commit happens only if this line is reached. An exception from any entity skips it,
      // and endTransaction then rolls back the whole list. Rows skipped by OR IGNORE do not count
      // as failures.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRecording(SysRecording... sysRecordings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are deleted in one transaction, so either every deletion commits or none
      // does.
      __deletionAdapterOfSysRecording.handleMultiple(sysRecordings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecording(SysRecording sysRecording) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so updating an entity with no matching row is silent.
      __updateAdapterOfSysRecording.handle(sysRecording);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStatusList(List<SysRecording> sysRecordings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is updated in one transaction. An ABORT on any item also rolls back the
      // items already updated.
      __updateAdapterOfSysRecording.handleMultiple(sysRecordings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRecording(int status) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction opens. The release in finally lets the next
    // caller reuse the statement even if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecording.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecording.release(_stmt);
    }
  }

  @Override
  public void updateStatusByKey(Long callId, int newStatus, int oldStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusByKey.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newStatus);
    _argIndex = 2;
    // A null callId binds NULL. In SQL, call_id = NULL is never true, so nothing is updated.
    if (callId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, callId);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, oldStatus);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatusByKey.release(_stmt);
    }
  }

  @Override
  public SysRecording queryByCallId(long callId) {
    // With one value, "in (?)" behaves like "=". There is no ORDER BY, so if several rows share a
    // call_id, which one LIMIT 1 returns is not defined.
    final String _sql = "SELECT * FROM sys_recording WHERE call_id in (?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, callId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name. getColumnIndexOrThrow throws if one is missing, so SELECT *
      // must keep yielding all eighteen columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, "absolute_path");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfFileGenerateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "file_generate_time");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfPhoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_name");
      final int _cursorIndexOfCallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "call_time");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
      final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retry_count");
      final int _cursorIndexOfLastRetryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_retry_time");
      final int _cursorIndexOfCallResult = CursorUtil.getColumnIndexOrThrow(_cursor, "call_result");
      final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final int _cursorIndexOfFileMD5 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_md5");
      final int _cursorIndexOfCallId = CursorUtil.getColumnIndexOrThrow(_cursor, "call_id");
      final int _cursorIndexOfCaller = CursorUtil.getColumnIndexOrThrow(_cursor, "caller");
      final int _cursorIndexOfUploadResult = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_result");
      final SysRecording _result;
      // Only the first row is read. When nothing matches, the method returns null.
      if (_cursor.moveToFirst()) {
        _result = new SysRecording();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpAbsolutePath;
        if (_cursor.isNull(_cursorIndexOfAbsolutePath)) {
          _tmpAbsolutePath = null;
        } else {
          _tmpAbsolutePath = _cursor.getString(_cursorIndexOfAbsolutePath);
        }
        _result.setAbsolutePath(_tmpAbsolutePath);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _result.setFileName(_tmpFileName);
        // Numeric columns are read without a null check, unlike the text columns. A NULL stored in
        // one is therefore not reported as null.
        _result.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        _result.setFileGenerateTime(_cursor.getLong(_cursorIndexOfFileGenerateTime));
        _result.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpPhoneName;
        if (_cursor.isNull(_cursorIndexOfPhoneName)) {
          _tmpPhoneName = null;
        } else {
          _tmpPhoneName = _cursor.getString(_cursorIndexOfPhoneName);
        }
        _result.setPhoneName(_tmpPhoneName);
        _result.setCallTime(_cursor.getLong(_cursorIndexOfCallTime));
        _result.setUploadStatus(_cursor.getInt(_cursorIndexOfUploadStatus));
        _result.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
        _result.setLastRetryTime(_cursor.getLong(_cursorIndexOfLastRetryTime));
        _result.setCallResult(_cursor.getInt(_cursorIndexOfCallResult));
        _result.setCallType(_cursor.getInt(_cursorIndexOfCallType));
        final String _tmpFileMD5;
        if (_cursor.isNull(_cursorIndexOfFileMD5)) {
          _tmpFileMD5 = null;
        } else {
          _tmpFileMD5 = _cursor.getString(_cursorIndexOfFileMD5);
        }
        _result.setFileMD5(_tmpFileMD5);
        _result.setCallId(_cursor.getLong(_cursorIndexOfCallId));
        final String _tmpCaller;
        if (_cursor.isNull(_cursorIndexOfCaller)) {
          _tmpCaller = null;
        } else {
          _tmpCaller = _cursor.getString(_cursorIndexOfCaller);
        }
        _result.setCaller(_tmpCaller);
        final String _tmpUploadResult;
        if (_cursor.isNull(_cursorIndexOfUploadResult)) {
          _tmpUploadResult = null;
        } else {
          _tmpUploadResult = _cursor.getString(_cursorIndexOfUploadResult);
        }
        _result.setUploadResult(_tmpUploadResult);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally also covers the case where
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SysRecording> queryAll(List<Integer> uploadStatus) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // An empty list produces "in ()". SQLite accepts this, and it matches no row, so the result is
    // empty. A null element binds NULL, which matches no row either.
    _stringBuilder.append("SELECT * FROM sys_recording WHERE upload_status in (");
    final int _inputSize = uploadStatus.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY call_time ");
    final String _sql = _stringBuilder.toString();
    // The acquired query must hold exactly as many arguments as placeholders were appended. Rows
    // come back in ascending call_time.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : uploadStatus) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, "absolute_path");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfFileGenerateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "file_generate_time");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfPhoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_name");
      final int _cursorIndexOfCallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "call_time");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
      final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retry_count");
      final int _cursorIndexOfLastRetryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_retry_time");
      final int _cursorIndexOfCallResult = CursorUtil.getColumnIndexOrThrow(_cursor, "call_result");
      final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final int _cursorIndexOfFileMD5 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_md5");
      final int _cursorIndexOfCallId = CursorUtil.getColumnIndexOrThrow(_cursor, "call_id");
      final int _cursorIndexOfCaller = CursorUtil.getColumnIndexOrThrow(_cursor, "caller");
      final int _cursorIndexOfUploadResult = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_result");
      // The list is sized from the row count so it does not grow while filling. moveToNext starts
      // before the first row, so an empty cursor skips the loop.
      final List<SysRecording> _result = new ArrayList<SysRecording>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SysRecording _item_1;
        _item_1 = new SysRecording();
        _item_1.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpAbsolutePath;
        if (_cursor.isNull(_cursorIndexOfAbsolutePath)) {
          _tmpAbsolutePath = null;
        } else {
          _tmpAbsolutePath = _cursor.getString(_cursorIndexOfAbsolutePath);
        }
        _item_1.setAbsolutePath(_tmpAbsolutePath);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item_1.setFileName(_tmpFileName);
        _item_1.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        _item_1.setFileGenerateTime(_cursor.getLong(_cursorIndexOfFileGenerateTime));
        _item_1.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item_1.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpPhoneName;
        if (_cursor.isNull(_cursorIndexOfPhoneName)) {
          _tmpPhoneName = null;
        } else {
          _tmpPhoneName = _cursor.getString(_cursorIndexOfPhoneName);
        }
        _item_1.setPhoneName(_tmpPhoneName);
        _item_1.setCallTime(_cursor.getLong(_cursorIndexOfCallTime));
        _item_1.setUploadStatus(_cursor.getInt(_cursorIndexOfUploadStatus));
        _item_1.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
        _item_1.setLastRetryTime(_cursor.getLong(_cursorIndexOfLastRetryTime));
        _item_1.setCallResult(_cursor.getInt(_cursorIndexOfCallResult));
        _item_1.setCallType(_cursor.getInt(_cursorIndexOfCallType));
        final String _tmpFileMD5;
        if (_cursor.isNull(_cursorIndexOfFileMD5)) {
          _tmpFileMD5 = null;
        } else {
          _tmpFileMD5 = _cursor.getString(_cursorIndexOfFileMD5);
        }
        _item_1.setFileMD5(_tmpFileMD5);
        _item_1.setCallId(_cursor.getLong(_cursorIndexOfCallId));
        final String _tmpCaller;
        if (_cursor.isNull(_cursorIndexOfCaller)) {
          _tmpCaller = null;
        } else {
          _tmpCaller = _cursor.getString(_cursorIndexOfCaller);
        }
        _item_1.setCaller(_tmpCaller);
        final String _tmpUploadResult;
        if (_cursor.isNull(_cursorIndexOfUploadResult)) {
          _tmpUploadResult = null;
        } else {
          _tmpUploadResult = _cursor.getString(_cursorIndexOfUploadResult);
        }
        _item_1.setUploadResult(_tmpUploadResult);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<List<SysRecording>> queryLimitRecordingByStatus(List<Integer> status,
      int num) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM sys_recording WHERE upload_status in (");
    final int _inputSize = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // With two statuses the SQL ends "in (?,?) ORDER BY call_time DESC LIMIT ?". num then binds at
    // position 3 and the argument count is 3. In SQLite a negative num removes the limit.
    _stringBuilder.append(") ORDER BY call_time DESC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : status) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, num);
    // The Observable re-runs the query and emits a new list each time a write through this
    // database invalidates sys_recording. The arguments were bound once above, so every emission
    // uses the same status list and num. Any other table the query read would have to be listed
    // here to trigger re-runs.
    return RxRoom.createObservable(__db, false, new String[]{"sys_recording"}, new Callable<List<SysRecording>>() {
      @Override
      public List<SysRecording> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, "absolute_path");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfFileGenerateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "file_generate_time");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfPhoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_name");
          final int _cursorIndexOfCallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "call_time");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
          final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retry_count");
          final int _cursorIndexOfLastRetryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_retry_time");
          final int _cursorIndexOfCallResult = CursorUtil.getColumnIndexOrThrow(_cursor, "call_result");
          final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
          final int _cursorIndexOfFileMD5 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_md5");
          final int _cursorIndexOfCallId = CursorUtil.getColumnIndexOrThrow(_cursor, "call_id");
          final int _cursorIndexOfCaller = CursorUtil.getColumnIndexOrThrow(_cursor, "caller");
          final int _cursorIndexOfUploadResult = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_result");
          final List<SysRecording> _result = new ArrayList<SysRecording>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SysRecording _item_1;
            _item_1 = new SysRecording();
            _item_1.setId(_cursor.getLong(_cursorIndexOfId));
            final String _tmpAbsolutePath;
            if (_cursor.isNull(_cursorIndexOfAbsolutePath)) {
              _tmpAbsolutePath = null;
            } else {
              _tmpAbsolutePath = _cursor.getString(_cursorIndexOfAbsolutePath);
            }
            _item_1.setAbsolutePath(_tmpAbsolutePath);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item_1.setFileName(_tmpFileName);
            _item_1.setDuration(_cursor.getInt(_cursorIndexOfDuration));
            _item_1.setFileGenerateTime(_cursor.getLong(_cursorIndexOfFileGenerateTime));
            _item_1.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            _item_1.setPhoneNumber(_tmpPhoneNumber);
            final String _tmpPhoneName;
            if (_cursor.isNull(_cursorIndexOfPhoneName)) {
              _tmpPhoneName = null;
            } else {
              _tmpPhoneName = _cursor.getString(_cursorIndexOfPhoneName);
            }
            _item_1.setPhoneName(_tmpPhoneName);
            _item_1.setCallTime(_cursor.getLong(_cursorIndexOfCallTime));
            _item_1.setUploadStatus(_cursor.getInt(_cursorIndexOfUploadStatus));
            _item_1.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
            _item_1.setLastRetryTime(_cursor.getLong(_cursorIndexOfLastRetryTime));
            _item_1.setCallResult(_cursor.getInt(_cursorIndexOfCallResult));
            _item_1.setCallType(_cursor.getInt(_cursorIndexOfCallType));
            final String _tmpFileMD5;
            if (_cursor.isNull(_cursorIndexOfFileMD5)) {
              _tmpFileMD5 = null;
            } else {
              _tmpFileMD5 = _cursor.getString(_cursorIndexOfFileMD5);
            }
            _item_1.setFileMD5(_tmpFileMD5);
            _item_1.setCallId(_cursor.getLong(_cursorIndexOfCallId));
            final String _tmpCaller;
            if (_cursor.isNull(_cursorIndexOfCaller)) {
              _tmpCaller = null;
            } else {
              _tmpCaller = _cursor.getString(_cursorIndexOfCaller);
            }
            _item_1.setCaller(_tmpCaller);
            final String _tmpUploadResult;
            if (_cursor.isNull(_cursorIndexOfUploadResult)) {
              _tmpUploadResult = null;
            } else {
              _tmpUploadResult = _cursor.getString(_cursorIndexOfUploadResult);
            }
            _item_1.setUploadResult(_tmpUploadResult);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Each re-run reuses the statement, so it cannot be released in call(). It goes back to the
      // pool only when this Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<Integer> queryCountByStatus(List<Integer> status) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT count(*) as count FROM sys_recording WHERE upload_status in (");
    final int _inputSize = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : status) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createObservable(__db, false, new String[]{"sys_recording"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) without GROUP BY yields exactly one row, holding 0 when nothing matches, so
          // the null branches are not reached for this query.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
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
  public Observable<List<SysRecording>> queryLimitRecordingByStatus(List<Integer> status,
      int reTryCount, long curTime, int limit) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM sys_recording WHERE upload_status in (");
    final int _inputSize = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The <= makes reTryCount inclusive: a row whose retry_count equals it still qualifies.
    _stringBuilder.append(") AND retry_count <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    // The comparison is strict. With curTime 1,000,000 and last_retry_time 300,000 the gap is
    // 700,000, which is past the 600,000 (10*60*1000) threshold, so the row qualifies. With
    // last_retry_time 400,000 the gap is exactly 600,000, and the row does not qualify.
    _stringBuilder.append(" - last_retry_time > 10*60*1000 ORDER BY id DESC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Three scalar arguments follow the status list. With two statuses, the statuses take
    // positions 1 and 2, reTryCount 3, curTime 4 and limit 5, so the count is 5.
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : status) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Scalar positions are computed from the list size, not read from the loop counter, so they
    // stay correct for any list length.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, reTryCount);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, curTime);
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    // This has the same argument rules as the list-and-num variant: the binding is fixed for the
    // life of the Observable, and the statement is released in finalize.
    return RxRoom.createObservable(__db, false, new String[]{"sys_recording"}, new Callable<List<SysRecording>>() {
      @Override
      public List<SysRecording> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, "absolute_path");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfFileGenerateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "file_generate_time");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfPhoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_name");
          final int _cursorIndexOfCallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "call_time");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
          final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retry_count");
          final int _cursorIndexOfLastRetryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_retry_time");
          final int _cursorIndexOfCallResult = CursorUtil.getColumnIndexOrThrow(_cursor, "call_result");
          final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
          final int _cursorIndexOfFileMD5 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_md5");
          final int _cursorIndexOfCallId = CursorUtil.getColumnIndexOrThrow(_cursor, "call_id");
          final int _cursorIndexOfCaller = CursorUtil.getColumnIndexOrThrow(_cursor, "caller");
          final int _cursorIndexOfUploadResult = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_result");
          final List<SysRecording> _result = new ArrayList<SysRecording>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SysRecording _item_1;
            _item_1 = new SysRecording();
            _item_1.setId(_cursor.getLong(_cursorIndexOfId));
            final String _tmpAbsolutePath;
            if (_cursor.isNull(_cursorIndexOfAbsolutePath)) {
              _tmpAbsolutePath = null;
            } else {
              _tmpAbsolutePath = _cursor.getString(_cursorIndexOfAbsolutePath);
            }
            _item_1.setAbsolutePath(_tmpAbsolutePath);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item_1.setFileName(_tmpFileName);
            _item_1.setDuration(_cursor.getInt(_cursorIndexOfDuration));
            _item_1.setFileGenerateTime(_cursor.getLong(_cursorIndexOfFileGenerateTime));
            _item_1.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            _item_1.setPhoneNumber(_tmpPhoneNumber);
            final String _tmpPhoneName;
            if (_cursor.isNull(_cursorIndexOfPhoneName)) {
              _tmpPhoneName = null;
            } else {
              _tmpPhoneName = _cursor.getString(_cursorIndexOfPhoneName);
            }
            _item_1.setPhoneName(_tmpPhoneName);
            _item_1.setCallTime(_cursor.getLong(_cursorIndexOfCallTime));
            _item_1.setUploadStatus(_cursor.getInt(_cursorIndexOfUploadStatus));
            _item_1.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
            _item_1.setLastRetryTime(_cursor.getLong(_cursorIndexOfLastRetryTime));
            _item_1.setCallResult(_cursor.getInt(_cursorIndexOfCallResult));
            _item_1.setCallType(_cursor.getInt(_cursorIndexOfCallType));
            final String _tmpFileMD5;
            if (_cursor.isNull(_cursorIndexOfFileMD5)) {
              _tmpFileMD5 = null;
            } else {
              _tmpFileMD5 = _cursor.getString(_cursorIndexOfFileMD5);
            }
            _item_1.setFileMD5(_tmpFileMD5);
            _item_1.setCallId(_cursor.getLong(_cursorIndexOfCallId));
            final String _tmpCaller;
            if (_cursor.isNull(_cursorIndexOfCaller)) {
              _tmpCaller = null;
            } else {
              _tmpCaller = _cursor.getString(_cursorIndexOfCaller);
            }
            _item_1.setCaller(_tmpCaller);
            final String _tmpUploadResult;
            if (_cursor.isNull(_cursorIndexOfUploadResult)) {
              _tmpUploadResult = null;
            } else {
              _tmpUploadResult = _cursor.getString(_cursorIndexOfUploadResult);
            }
            _item_1.setUploadResult(_tmpUploadResult);
            _result.add(_item_1);
          }
          return _result;
        } finally {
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
  public List<SysRecording> queryLimitRecordingByStatus2(List<Integer> status, int reTryCount,
      long curTime, int limit) {
    // This runs the same query as the Observable variant above, but only once, on the calling
    // thread. The statement is released right after use because nothing re-runs it.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM sys_recording WHERE upload_status in (");
    final int _inputSize = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND retry_count <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" - last_retry_time > 10*60*1000 ORDER BY id DESC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : status) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, reTryCount);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, curTime);
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, "absolute_path");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfFileGenerateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "file_generate_time");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfPhoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_name");
      final int _cursorIndexOfCallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "call_time");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_status");
      final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retry_count");
      final int _cursorIndexOfLastRetryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_retry_time");
      final int _cursorIndexOfCallResult = CursorUtil.getColumnIndexOrThrow(_cursor, "call_result");
      final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final int _cursorIndexOfFileMD5 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_md5");
      final int _cursorIndexOfCallId = CursorUtil.getColumnIndexOrThrow(_cursor, "call_id");
      final int _cursorIndexOfCaller = CursorUtil.getColumnIndexOrThrow(_cursor, "caller");
      final int _cursorIndexOfUploadResult = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_result");
      final List<SysRecording> _result = new ArrayList<SysRecording>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SysRecording _item_1;
        _item_1 = new SysRecording();
        _item_1.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpAbsolutePath;
        if (_cursor.isNull(_cursorIndexOfAbsolutePath)) {
          _tmpAbsolutePath = null;
        } else {
          _tmpAbsolutePath = _cursor.getString(_cursorIndexOfAbsolutePath);
        }
        _item_1.setAbsolutePath(_tmpAbsolutePath);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item_1.setFileName(_tmpFileName);
        _item_1.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        _item_1.setFileGenerateTime(_cursor.getLong(_cursorIndexOfFileGenerateTime));
        _item_1.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item_1.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpPhoneName;
        if (_cursor.isNull(_cursorIndexOfPhoneName)) {
          _tmpPhoneName = null;
        } else {
          _tmpPhoneName = _cursor.getString(_cursorIndexOfPhoneName);
        }
        _item_1.setPhoneName(_tmpPhoneName);
        _item_1.setCallTime(_cursor.getLong(_cursorIndexOfCallTime));
        _item_1.setUploadStatus(_cursor.getInt(_cursorIndexOfUploadStatus));
        _item_1.setRetryCount(_cursor.getInt(_cursorIndexOfRetryCount));
        _item_1.setLastRetryTime(_cursor.getLong(_cursorIndexOfLastRetryTime));
        _item_1.setCallResult(_cursor.getInt(_cursorIndexOfCallResult));
        _item_1.setCallType(_cursor.getInt(_cursorIndexOfCallType));
        final String _tmpFileMD5;
        if (_cursor.isNull(_cursorIndexOfFileMD5)) {
          _tmpFileMD5 = null;
        } else {
          _tmpFileMD5 = _cursor.getString(_cursorIndexOfFileMD5);
        }
        _item_1.setFileMD5(_tmpFileMD5);
        _item_1.setCallId(_cursor.getLong(_cursorIndexOfCallId));
        final String _tmpCaller;
        if (_cursor.isNull(_cursorIndexOfCaller)) {
          _tmpCaller = null;
        } else {
          _tmpCaller = _cursor.getString(_cursorIndexOfCaller);
        }
        _item_1.setCaller(_tmpCaller);
        final String _tmpUploadResult;
        if (_cursor.isNull(_cursorIndexOfUploadResult)) {
          _tmpUploadResult = null;
        } else {
          _tmpUploadResult = _cursor.getString(_cursorIndexOfUploadResult);
        }
        _item_1.setUploadResult(_tmpUploadResult);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteRecording(List<Long> callTime) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM sys_recording WHERE call_time in (");
    final int _inputSize = callTime.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The placeholder count varies with the list, so a new statement is compiled on each call
    // instead of using a shared one. An empty list gives "in ()" and deletes nothing, and a null
    // element matches no row.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : callTime) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOldRecording(long oldTime, List<Integer> status) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The comparison is strict, so a row generated exactly at oldTime is kept.
    _stringBuilder.append("DELETE FROM sys_recording WHERE file_generate_time < ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND upload_status IN (");
    final int _inputSize = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // oldTime takes position 1 and the statuses start at 2. With two statuses the SQL reads "< ?
    // AND upload_status IN (?,?)", using positions 1, 2 and 3.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, oldTime);
    _argIndex = 2;
    for (Integer _item : status) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This is empty because every column maps to a long, int or String, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
