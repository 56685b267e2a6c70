package com.welrolor.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welrolor.database.bean.LocalDialRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the local_dial_record table (written by hand in the shape Room generates). Writes
 * run inside their own transaction; all calls must run off the main thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDialRecordingDao_Impl implements LocalDialRecordingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalDialRecord> __insertionAdapterOfLocalDialRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTime;

  public LocalDialRecordingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalDialRecord = new EntityInsertionAdapter<LocalDialRecord>(__db) {
      @Override
      public String createQuery() {
        // id 0 is bound as NULL-like auto value: SQLite assigns the next rowid for it
        return "INSERT OR REPLACE INTO `local_dial_record` (`id`,`phone`,`call_time`,`call_type`,`phone_area`,`name`,`customer_id`,`stage`,`gender`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalDialRecord value) {
        stmt.bindLong(1, value.getId());
        if (value.getPhone() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhone());
        }
        if (value.getCallTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCallTime());
        }
        if (value.getCallType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCallType());
        }
        if (value.getPhoneArea() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoneArea());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCustomerId());
        }
        if (value.getStage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStage());
        }
        if (value.getGender() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGender());
        }
      }
    };
    this.__preparedStmtOfDeleteByTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM local_dial_record WHERE call_time < ?";
      }
    };
  }

  @Override
  public long insert(final LocalDialRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLocalDialRecord.insertAndReturnId(record);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByTime(final String time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTime.acquire();
    int _argIndex = 1;
    if (time == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, time);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTime.release(_stmt);
    }
  }

  @Override
  public List<LocalDialRecord> queryRecordList(final String phone, final int limit) {
    final String _sql = "SELECT * FROM local_dial_record WHERE phone LIKE '%' || ? || '%' ORDER BY call_time DESC, id DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfCallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "call_time");
      final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "call_type");
      final int _cursorIndexOfPhoneArea = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_area");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfStage = CursorUtil.getColumnIndexOrThrow(_cursor, "stage");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final List<LocalDialRecord> _result = new ArrayList<LocalDialRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalDialRecord _item = new LocalDialRecord();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setPhone(_cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone));
        _item.setCallTime(_cursor.isNull(_cursorIndexOfCallTime) ? null : _cursor.getString(_cursorIndexOfCallTime));
        _item.setCallType(_cursor.isNull(_cursorIndexOfCallType) ? null : _cursor.getInt(_cursorIndexOfCallType));
        _item.setPhoneArea(_cursor.isNull(_cursorIndexOfPhoneArea) ? null : _cursor.getString(_cursorIndexOfPhoneArea));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setCustomerId(_cursor.isNull(_cursorIndexOfCustomerId) ? null : _cursor.getLong(_cursorIndexOfCustomerId));
        _item.setStage(_cursor.isNull(_cursorIndexOfStage) ? null : _cursor.getString(_cursorIndexOfStage));
        _item.setGender(_cursor.isNull(_cursorIndexOfGender) ? null : _cursor.getString(_cursorIndexOfGender));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
