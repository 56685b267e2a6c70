package com.welrolor.context.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welrolor.context.bean.CallTask;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the call_task table. Writes run inside their own transaction; reads return
 * observables that re-query whenever call_task changes.
 */
@SuppressWarnings("unchecked")
public final class CallTaskDao_Impl implements CallTaskDao {
  /**
   * Every statement, transaction and observable here runs against this one database.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for both insert overloads, so the column list and the bind indexes are
   * kept in one place.
   */
  private final EntityInsertionAdapter<CallTask> __insertionAdapterOfCallTask;

  private final SharedSQLiteStatement __preparedStmtOfUpdateExecutedById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAutoTotalById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAutoExecutedById;

  /**
   * Backs the overload of updateExecutedById that also sets status. It is a separate statement
   * because its SQL has three parameters, not two.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateExecutedById_1;

  private final SharedSQLiteStatement __preparedStmtOfDelCallTask;

  public CallTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCallTask = new EntityInsertionAdapter<CallTask>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that clashes with an existing key or constraint is silently
        // skipped. The stored row is not updated and no exception is thrown, so inserting the same
        // task again leaves the old values in place.
        return "INSERT OR IGNORE INTO `call_task` (`id`,`name`,`total`,`executed`,`status`,`extend1`,`extend2`,`extend3`,`extend4`,`extend5`,`extend6`,`ctime`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallTask value) {
        // Bind indexes 1 to 13 follow the column order in the INSERT text. Reordering either one
        // without the other stores values in the wrong columns.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getTotal());
        stmt.bindLong(4, value.getExecuted());
        stmt.bindLong(5, value.getStatus());
        stmt.bindLong(6, value.getExtend1());
        stmt.bindLong(7, value.getExtend2());
        stmt.bindLong(8, value.getExtend3());
        // The executeTime property is stored in column extend4, index 9. Every query below sorts
        // or filters on extend4, so this value decides the ordering.
        if (value.getExecuteTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExecuteTime());
        }
        if (value.getExtend5() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExtend5());
        }
        if (value.getExtend6() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExtend6());
        }
        if (value.getCtime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCtime());
        }
        // Queries below exclude only rows whose deleted value is exactly 1.
        stmt.bindLong(13, value.getDeleted());
      }
    };
    this.__preparedStmtOfUpdateExecutedById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE call_task SET executed= ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAutoTotalById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adds the bound delta inside SQL rather than reading and writing back the value, so two
        // concurrent calls cannot lose an increment. A negative delta decreases total.
        final String _query = "UPDATE call_task SET total= total + (?) WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAutoExecutedById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same in-place increment as total. Once executed reaches total, a row moves from
        // queryRunning results to queryFinished results.
        final String _query = "UPDATE call_task SET executed= executed + (?) WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateExecutedById_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites executed and status together in a single statement, so an observer never sees
        // one changed without the other.
        final String _query = "UPDATE call_task SET executed= ?, status =? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelCallTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Physically removes the row, unlike the deleted flag that the queries filter on.
        final String _query = "DELETE from call_task WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<CallTask> task) {
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction. If any row throws, none of the list is kept.
    // Rows skipped by OR IGNORE do not count as failures.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCallTask.insert(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CallTask task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCallTask.insert(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateExecutedById(final long id, final int executed) {
    __db.assertNotSuspendingTransaction();
    // A shared statement is reused across calls. If it is already in use, acquire hands out a
    // fresh one. Binding happens before the transaction opens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExecutedById.acquire();
    _stmt.bindLong(1, executed);
    _stmt.bindLong(2, id);
    // Any row change here invalidates call_task, so every live observable below re-runs its query.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction in the finally block, so the shared statement returns to
      // the pool even when the update throws.
      __preparedStmtOfUpdateExecutedById.release(_stmt);
    }
  }

  @Override
  public void updateAutoTotalById(final long id, final int autoTotal) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAutoTotalById.acquire();
    // autoTotal is a delta, not a new total. For example, a total of 10 with autoTotal 3 becomes
    // 13.
    _stmt.bindLong(1, autoTotal);
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAutoTotalById.release(_stmt);
    }
  }

  @Override
  public void updateAutoExecutedById(final long id, final int autoExecuted) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAutoExecutedById.acquire();
    // autoExecuted is a delta. For example, executed 4 with autoExecuted 1 becomes 5.
    _stmt.bindLong(1, autoExecuted);
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAutoExecutedById.release(_stmt);
    }
  }

  @Override
  public void updateExecutedById(final long id, final int executed, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExecutedById_1.acquire();
    // Unlike updateAutoExecutedById, this sets executed to an absolute value.
    _stmt.bindLong(1, executed);
    _stmt.bindLong(2, status);
    _stmt.bindLong(3, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateExecutedById_1.release(_stmt);
    }
  }

  @Override
  public int delCallTask(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelCallTask.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      // This is the number of rows removed: 0 when no row has this id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelCallTask.release(_stmt);
    }
  }

  @Override
  public Observable<List<CallTask>> queryAll(final List<Integer> status) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // A row with deleted = 0 or any value other than 1 still shows up.
    _stringBuilder.append("SELECT * FROM call_task WHERE deleted != 1 AND status in (");
    final int _inputSize = status.size();
    // One placeholder per list entry. With an empty list, the IN clause matches nothing and the
    // observable emits empty lists.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    // Newest extend4 comes first, with id breaking ties. SQLite sorts NULL as the smallest value,
    // so rows with no extend4 come last.
    _stringBuilder.append("ORDER BY extend4 desc, id desc");
    // At most 200 rows. With the ordering above, these are the 200 highest extend4 values.
    _stringBuilder.append(" LIMIT 200");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders, or binding past the end fails.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null entry binds NULL, and status IN (NULL) never matches, so that entry selects nothing.
    for (Integer _item : status) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is bound once, here, and the same bound statement is re-executed on every
    // invalidation. Later changes to the status list are not seen.
    return RxRoom.createObservable(__db, false, new String[]{"call_task"}, new Callable<List<CallTask>>() {
      @Override
      public List<CallTask> call() throws Exception {
        // The cursor is closed in finally, so a failed column lookup does not leak it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per query, not per row. A missing column throws
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfExecuted = CursorUtil.getColumnIndexOrThrow(_cursor, "executed");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfExtend1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend1");
          final int _cursorIndexOfExtend2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend2");
          final int _cursorIndexOfExtend3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend3");
          // Column extend4 is read into executeTime, the reverse of the mapping in bind.
          final int _cursorIndexOfExecuteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "extend4");
          final int _cursorIndexOfExtend5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend5");
          final int _cursorIndexOfExtend6 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend6");
          final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, "ctime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // The list is presized to the row count, which is at most 200 because of LIMIT.
          final List<CallTask> _result = new ArrayList<CallTask>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallTask _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpExecuted;
            _tmpExecuted = _cursor.getInt(_cursorIndexOfExecuted);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpExtend1;
            _tmpExtend1 = _cursor.getInt(_cursorIndexOfExtend1);
            final int _tmpExtend2;
            _tmpExtend2 = _cursor.getInt(_cursorIndexOfExtend2);
            final int _tmpExtend3;
            _tmpExtend3 = _cursor.getInt(_cursorIndexOfExtend3);
            final String _tmpExecuteTime;
            if (_cursor.isNull(_cursorIndexOfExecuteTime)) {
              _tmpExecuteTime = null;
            } else {
              _tmpExecuteTime = _cursor.getString(_cursorIndexOfExecuteTime);
            }
            final String _tmpExtend5;
            if (_cursor.isNull(_cursorIndexOfExtend5)) {
              _tmpExtend5 = null;
            } else {
              _tmpExtend5 = _cursor.getString(_cursorIndexOfExtend5);
            }
            final String _tmpExtend6;
            if (_cursor.isNull(_cursorIndexOfExtend6)) {
              _tmpExtend6 = null;
            } else {
              _tmpExtend6 = _cursor.getString(_cursorIndexOfExtend6);
            }
            final String _tmpCtime;
            if (_cursor.isNull(_cursorIndexOfCtime)) {
              _tmpCtime = null;
            } else {
              _tmpCtime = _cursor.getString(_cursorIndexOfCtime);
            }
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item = new CallTask();
            _item.setId(_tmpId);
            _item.setName(_tmpName);
            _item.setTotal(_tmpTotal);
            _item.setExecuted(_tmpExecuted);
            _item.setStatus(_tmpStatus);
            _item.setExtend1(_tmpExtend1);
            _item.setExtend2(_tmpExtend2);
            _item.setExtend3(_tmpExtend3);
            _item.setExecuteTime(_tmpExecuteTime);
            _item.setExtend5(_tmpExtend5);
            _item.setExtend6(_tmpExtend6);
            _item.setCtime(_tmpCtime);
            _item.setDeleted(_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement can only be released once the callable is garbage-collected. Each re-run
        // of the query reuses it, so releasing it earlier would break later emissions.
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<CallTask>> queryRunning() {
    // A task counts as running while total differs from executed. This includes executed exceeding
    // total, which the increment updates can cause.
    final String _sql = "SELECT * FROM call_task WHERE deleted != 1 AND total != executed ORDER BY extend4 desc, id desc LIMIT 200";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"call_task"}, new Callable<List<CallTask>>() {
      @Override
      public List<CallTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfExecuted = CursorUtil.getColumnIndexOrThrow(_cursor, "executed");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfExtend1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend1");
          final int _cursorIndexOfExtend2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend2");
          final int _cursorIndexOfExtend3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend3");
          final int _cursorIndexOfExecuteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "extend4");
          final int _cursorIndexOfExtend5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend5");
          final int _cursorIndexOfExtend6 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend6");
          final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, "ctime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<CallTask> _result = new ArrayList<CallTask>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallTask _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpExecuted;
            _tmpExecuted = _cursor.getInt(_cursorIndexOfExecuted);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpExtend1;
            _tmpExtend1 = _cursor.getInt(_cursorIndexOfExtend1);
            final int _tmpExtend2;
            _tmpExtend2 = _cursor.getInt(_cursorIndexOfExtend2);
            final int _tmpExtend3;
            _tmpExtend3 = _cursor.getInt(_cursorIndexOfExtend3);
            final String _tmpExecuteTime;
            if (_cursor.isNull(_cursorIndexOfExecuteTime)) {
              _tmpExecuteTime = null;
            } else {
              _tmpExecuteTime = _cursor.getString(_cursorIndexOfExecuteTime);
            }
            final String _tmpExtend5;
            if (_cursor.isNull(_cursorIndexOfExtend5)) {
              _tmpExtend5 = null;
            } else {
              _tmpExtend5 = _cursor.getString(_cursorIndexOfExtend5);
            }
            final String _tmpExtend6;
            if (_cursor.isNull(_cursorIndexOfExtend6)) {
              _tmpExtend6 = null;
            } else {
              _tmpExtend6 = _cursor.getString(_cursorIndexOfExtend6);
            }
            final String _tmpCtime;
            if (_cursor.isNull(_cursorIndexOfCtime)) {
              _tmpCtime = null;
            } else {
              _tmpCtime = _cursor.getString(_cursorIndexOfCtime);
            }
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item = new CallTask();
            _item.setId(_tmpId);
            _item.setName(_tmpName);
            _item.setTotal(_tmpTotal);
            _item.setExecuted(_tmpExecuted);
            _item.setStatus(_tmpStatus);
            _item.setExtend1(_tmpExtend1);
            _item.setExtend2(_tmpExtend2);
            _item.setExtend3(_tmpExtend3);
            _item.setExecuteTime(_tmpExecuteTime);
            _item.setExtend5(_tmpExtend5);
            _item.setExtend6(_tmpExtend6);
            _item.setCtime(_tmpCtime);
            _item.setDeleted(_tmpDeleted);
            _result.add(_item);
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
  public Observable<List<CallTask>> queryFinished() {
    // A task is finished only when executed equals total exactly. A task with total and executed
    // both 0 is listed here.
    final String _sql = "SELECT * FROM call_task WHERE deleted != 1 AND total = executed ORDER BY extend4 desc, id desc LIMIT 200";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"call_task"}, new Callable<List<CallTask>>() {
      @Override
      public List<CallTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfExecuted = CursorUtil.getColumnIndexOrThrow(_cursor, "executed");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfExtend1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend1");
          final int _cursorIndexOfExtend2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend2");
          final int _cursorIndexOfExtend3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend3");
          final int _cursorIndexOfExecuteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "extend4");
          final int _cursorIndexOfExtend5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend5");
          final int _cursorIndexOfExtend6 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend6");
          final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, "ctime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<CallTask> _result = new ArrayList<CallTask>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallTask _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpExecuted;
            _tmpExecuted = _cursor.getInt(_cursorIndexOfExecuted);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpExtend1;
            _tmpExtend1 = _cursor.getInt(_cursorIndexOfExtend1);
            final int _tmpExtend2;
            _tmpExtend2 = _cursor.getInt(_cursorIndexOfExtend2);
            final int _tmpExtend3;
            _tmpExtend3 = _cursor.getInt(_cursorIndexOfExtend3);
            final String _tmpExecuteTime;
            if (_cursor.isNull(_cursorIndexOfExecuteTime)) {
              _tmpExecuteTime = null;
            } else {
              _tmpExecuteTime = _cursor.getString(_cursorIndexOfExecuteTime);
            }
            final String _tmpExtend5;
            if (_cursor.isNull(_cursorIndexOfExtend5)) {
              _tmpExtend5 = null;
            } else {
              _tmpExtend5 = _cursor.getString(_cursorIndexOfExtend5);
            }
            final String _tmpExtend6;
            if (_cursor.isNull(_cursorIndexOfExtend6)) {
              _tmpExtend6 = null;
            } else {
              _tmpExtend6 = _cursor.getString(_cursorIndexOfExtend6);
            }
            final String _tmpCtime;
            if (_cursor.isNull(_cursorIndexOfCtime)) {
              _tmpCtime = null;
            } else {
              _tmpCtime = _cursor.getString(_cursorIndexOfCtime);
            }
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item = new CallTask();
            _item.setId(_tmpId);
            _item.setName(_tmpName);
            _item.setTotal(_tmpTotal);
            _item.setExecuted(_tmpExecuted);
            _item.setStatus(_tmpStatus);
            _item.setExtend1(_tmpExtend1);
            _item.setExtend2(_tmpExtend2);
            _item.setExtend3(_tmpExtend3);
            _item.setExecuteTime(_tmpExecuteTime);
            _item.setExtend5(_tmpExtend5);
            _item.setExtend6(_tmpExtend6);
            _item.setCtime(_tmpCtime);
            _item.setDeleted(_tmpDeleted);
            _result.add(_item);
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
  public Observable<List<CallTask>> queryRunningByExecutedTime(final String now,
      final String now2) {
    // This keeps rows whose extend4 lies between now and now2, both ends included. The comparison
    // is on text, not on numbers or parsed times, so "9" sorts after "10". The bounds and extend4
    // must share one fixed-width format for the range to hold. Unlike the other queries, results
    // are ordered by ctime, oldest first.
    final String _sql = "SELECT * FROM call_task WHERE deleted != 1 AND total != executed AND extend4 >= ? AND ? >= extend4 ORDER BY ctime LIMIT 200";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound makes its comparison NULL, so no row matches and every emission is an empty
    // list.
    if (now == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, now);
    }
    _argIndex = 2;
    if (now2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, now2);
    }
    return RxRoom.createObservable(__db, false, new String[]{"call_task"}, new Callable<List<CallTask>>() {
      @Override
      public List<CallTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfExecuted = CursorUtil.getColumnIndexOrThrow(_cursor, "executed");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfExtend1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend1");
          final int _cursorIndexOfExtend2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend2");
          final int _cursorIndexOfExtend3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend3");
          final int _cursorIndexOfExecuteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "extend4");
          final int _cursorIndexOfExtend5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend5");
          final int _cursorIndexOfExtend6 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend6");
          final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, "ctime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<CallTask> _result = new ArrayList<CallTask>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallTask _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpTotal;
            _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            final int _tmpExecuted;
            _tmpExecuted = _cursor.getInt(_cursorIndexOfExecuted);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpExtend1;
            _tmpExtend1 = _cursor.getInt(_cursorIndexOfExtend1);
            final int _tmpExtend2;
            _tmpExtend2 = _cursor.getInt(_cursorIndexOfExtend2);
            final int _tmpExtend3;
            _tmpExtend3 = _cursor.getInt(_cursorIndexOfExtend3);
            final String _tmpExecuteTime;
            if (_cursor.isNull(_cursorIndexOfExecuteTime)) {
              _tmpExecuteTime = null;
            } else {
              _tmpExecuteTime = _cursor.getString(_cursorIndexOfExecuteTime);
            }
            final String _tmpExtend5;
            if (_cursor.isNull(_cursorIndexOfExtend5)) {
              _tmpExtend5 = null;
            } else {
              _tmpExtend5 = _cursor.getString(_cursorIndexOfExtend5);
            }
            final String _tmpExtend6;
            if (_cursor.isNull(_cursorIndexOfExtend6)) {
              _tmpExtend6 = null;
            } else {
              _tmpExtend6 = _cursor.getString(_cursorIndexOfExtend6);
            }
            final String _tmpCtime;
            if (_cursor.isNull(_cursorIndexOfCtime)) {
              _tmpCtime = null;
            } else {
              _tmpCtime = _cursor.getString(_cursorIndexOfCtime);
            }
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item = new CallTask();
            _item.setId(_tmpId);
            _item.setName(_tmpName);
            _item.setTotal(_tmpTotal);
            _item.setExecuted(_tmpExecuted);
            _item.setStatus(_tmpStatus);
            _item.setExtend1(_tmpExtend1);
            _item.setExtend2(_tmpExtend2);
            _item.setExtend3(_tmpExtend3);
            _item.setExecuteTime(_tmpExecuteTime);
            _item.setExtend5(_tmpExtend5);
            _item.setExtend6(_tmpExtend6);
            _item.setCtime(_tmpCtime);
            _item.setDeleted(_tmpDeleted);
            _result.add(_item);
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

  /**
   * Every column maps to long, int or String, so no type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
