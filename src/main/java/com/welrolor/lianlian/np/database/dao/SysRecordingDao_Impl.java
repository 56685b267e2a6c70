/*
 * Implements SysRecordingDao with Room against the sys_recording table. The constructor builds
 * three entity adapters and one reusable delete statement from the same RoomDatabase, and every
 * call shares them. Each write runs between beginTransaction and endTransaction and calls
 * setTransactionSuccessful only after the statement returns, so a thrown exception rolls the
 * change back. Each read builds an IN clause with one placeholder per status value, binds the
 * values in order, and copies each cursor row into a new SysRecording. Every method first calls
 * assertNotSuspendingTransaction before touching the database.
 */
package com.welrolor.lianlian.np.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welrolor.lianlian.np.bean.SysRecording;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SysRecordingDao_Impl implements SysRecordingDao {
  // Database that every adapter and statement below is bound to; it also holds the transaction
  // state that the begin and end calls in each method share.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SysRecording> __insertionAdapterOfSysRecording;

  private final EntityDeletionOrUpdateAdapter<SysRecording> __deletionAdapterOfSysRecording;

  private final EntityDeletionOrUpdateAdapter<SysRecording> __updateAdapterOfSysRecording;

  // One compiled delete statement, reused across calls; each caller must acquire it, bind it and
  // release it.
  private final SharedSQLiteStatement __preparedStmtOfDelOutOfDateRecording;

  public SysRecordingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSysRecording = new EntityInsertionAdapter<SysRecording>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) makes an entity whose id is still 0 insert NULL into the id column instead
        // of 0. OR ABORT makes a constraint conflict throw, which rolls back the surrounding
        // transaction in insert.
        return "INSERT OR ABORT INTO `sys_recording` (`id`,`absolute_path`,`file_name`,`duration`,`file_generate_time`,`file_size`,`phone_number`,`phone_name`,`call_time`,`upload_status`,`file_md5`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SysRecording value) {
        // Bind indexes follow the column list above, from 1 for id to 11 for file_md5. Nullable
        // string fields bind SQL NULL, while numeric fields are always bound as long values.
        stmt.bindLong(1, value.getId());
        if (value.getAbsolutePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAbsolutePath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
        stmt.bindLong(4, value.getDuration());
        stmt.bindLong(5, value.getFileGenerateTime());
        stmt.bindLong(6, value.getFileSize());
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoneNumber());
        }
        if (value.getPhoneName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoneName());
        }
        stmt.bindLong(9, value.getCallTime());
        stmt.bindLong(10, value.getUploadStatus());
        if (value.getFileMD5() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFileMD5());
        }
      }
    };
    this.__deletionAdapterOfSysRecording = new EntityDeletionOrUpdateAdapter<SysRecording>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so the other fields of the passed entity have no effect on
        // which row is removed.
        return "DELETE FROM `sys_recording` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SysRecording value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSysRecording = new EntityDeletionOrUpdateAdapter<SysRecording>(__db) {
      @Override
      public String createQuery() {
        // Every column is written, including id, and the row is found by the id given in the last
        // placeholder.
        return "UPDATE OR ABORT `sys_recording` SET `id` = ?,`absolute_path` = ?,`file_name` = ?,`duration` = ?,`file_generate_time` = ?,`file_size` = ?,`phone_number` = ?,`phone_name` = ?,`call_time` = ?,`upload_status` = ?,`file_md5` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SysRecording value) {
        stmt.bindLong(1, value.getId());
        if (value.getAbsolutePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAbsolutePath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
        stmt.bindLong(4, value.getDuration());
        stmt.bindLong(5, value.getFileGenerateTime());
        stmt.bindLong(6, value.getFileSize());
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoneNumber());
        }
        if (value.getPhoneName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoneName());
        }
        stmt.bindLong(9, value.getCallTime());
        stmt.bindLong(10, value.getUploadStatus());
        if (value.getFileMD5() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFileMD5());
        }
        // Placeholder 12 is the WHERE id, bound from the same getId as placeholder 1, so this
        // update never moves a row to a new key. An id with no matching row changes nothing.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfDelOutOfDateRecording = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The cutoff is strict. With outTime 1000, a row whose file_generate_time is 999 is
        // deleted but one at 1000 is kept, and only rows whose upload_status equals the given
        // status are affected.
        final String _query = "DELETE FROM sys_recording WHERE file_generate_time < ? AND upload_status = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SysRecording sysRecording) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and the finally block ends the
      // transaction without committing.
      __insertionAdapterOfSysRecording.insert(sysRecording);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends SysRecording> sysRecordingList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so one failing element rolls back every row
      // of the batch. An empty list inserts nothing and commits.
      __insertionAdapterOfSysRecording.insert(sysRecordingList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delItem(final SysRecording sysRecording) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter returns the number of deleted rows, but that count is not passed back to the
      // caller.
      __deletionAdapterOfSysRecording.handle(sysRecording);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStatus(final SysRecording sysRecording) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Despite the method name, the update writes every column, not just upload_status. A partly
      // filled entity therefore overwrites the stored fields with whatever values it holds.
      __updateAdapterOfSysRecording.handle(sysRecording);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delOutOfDateRecording(final long outTime, final int status) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts, and it is released in the
    // finally block after the transaction ends, so it goes back for reuse even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelOutOfDateRecording.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, outTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, status);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelOutOfDateRecording.release(_stmt);
    }
  }

  // Builds the SQL at run time because the number of IN placeholders depends on the varargs. For
  // status {1, 2} and limitNum 10 the text is "... upload_status in (?,?) ORDER BY id DESC LIMIT
  // ?", and 3 arguments are bound: 1, 2, 10.
  @Override
  public List<SysRecording> queryLimitRecordingByStatus(final int limitNum, final int... status) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM sys_recording WHERE upload_status in (");
    final int _inputSize = status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY id DESC LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : status) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The limit always follows the status values. With two statuses it sits at index 3, which is 1
    // + _inputSize.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, limitNum);
    __db.assertNotSuspendingTransaction();
    // The cursor is opened without copying and without a cancellation signal, so it must be closed
    // in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. If a column is missing from
      // the result, getColumnIndexOrThrow fails here, before any rows are read.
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
      final int _cursorIndexOfFileMD5 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_md5");
      // The list is sized to the row count, and rows keep the id DESC order of the query, newest
      // id first.
      final List<SysRecording> _result = new ArrayList<SysRecording>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SysRecording _item_1;
        _item_1 = new SysRecording();
        _item_1.setId(_cursor.getLong(_cursorIndexOfId));
        _item_1.setAbsolutePath(_cursor.getString(_cursorIndexOfAbsolutePath));
        _item_1.setFileName(_cursor.getString(_cursorIndexOfFileName));
        // duration and upload_status are read back with getInt, although the adapters bind them
        // with bindLong.
        _item_1.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        _item_1.setFileGenerateTime(_cursor.getLong(_cursorIndexOfFileGenerateTime));
        _item_1.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        _item_1.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
        _item_1.setPhoneName(_cursor.getString(_cursorIndexOfPhoneName));
        _item_1.setCallTime(_cursor.getLong(_cursorIndexOfCallTime));
        _item_1.setUploadStatus(_cursor.getInt(_cursorIndexOfUploadStatus));
        _item_1.setFileMD5(_cursor.getString(_cursorIndexOfFileMD5));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both happen whether the
      // mapping completes or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping as the limited query, but it returns every row whose upload_status is in the
  // given set, ordered by id from highest to lowest.
  @Override
  public List<SysRecording> queryRecordingByStatus(final int... status) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM sys_recording WHERE upload_status in (");
    final int _inputSize = status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY id DESC");
    final String _sql = _stringBuilder.toString();
    // There is no LIMIT here, so the argument count is just the number of status values. For
    // status {0} that is one argument, bound at index 1.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : status) {
      _statement.bindLong(_argIndex, _item);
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
      final int _cursorIndexOfFileMD5 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_md5");
      // Each iteration builds a fresh entity, so the returned objects share no state with the
      // cursor or with each other.
      final List<SysRecording> _result = new ArrayList<SysRecording>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SysRecording _item_1;
        _item_1 = new SysRecording();
        _item_1.setId(_cursor.getLong(_cursorIndexOfId));
        _item_1.setAbsolutePath(_cursor.getString(_cursorIndexOfAbsolutePath));
        _item_1.setFileName(_cursor.getString(_cursorIndexOfFileName));
        _item_1.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        _item_1.setFileGenerateTime(_cursor.getLong(_cursorIndexOfFileGenerateTime));
        _item_1.setFileSize(_cursor.getLong(_cursorIndexOfFileSize));
        _item_1.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
        _item_1.setPhoneName(_cursor.getString(_cursorIndexOfPhoneName));
        _item_1.setCallTime(_cursor.getLong(_cursorIndexOfCallTime));
        _item_1.setUploadStatus(_cursor.getInt(_cursorIndexOfUploadStatus));
        _item_1.setFileMD5(_cursor.getString(_cursorIndexOfFileMD5));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
