/*
 * Stores and reads rows of the call_task_details table as CallTaskDetails beans through Room,
 * implementing CallTaskDetailsDao. The constructor builds two entity adapters and two shared
 * statements. The adapters are a 15-column insert that skips conflicting rows and a full-row
 * update keyed by id. The shared statements are a delete by id and a status update keyed by task
 * and callee. Each write runs in its own transaction on the RoomDatabase held in __db. Reads bind
 * their arguments into a pooled RoomSQLiteQuery, walk the cursor and copy each column into a new
 * bean, skipping rows whose deleted flag equals 1; two of them return RxJava Observables that
 * rerun the same bound query whenever Room reports the table as changed.
 */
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

import com.welrolor.context.bean.CallTaskDetails;
import com.welrolor.context.bean.CallTaskDetailsCount;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class CallTaskDetailsDao_Impl implements CallTaskDetailsDao {
  /**
   * Database that every adapter, shared statement, transaction and cursor in this class goes
   * through; all of them are built against it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Supplies the INSERT OR IGNORE statement used by both insert overloads; a row that breaks a
   * table constraint is skipped without an exception, so callers get no signal that it was not
   * stored.
   */
  private final EntityInsertionAdapter<CallTaskDetails> __insertionAdapterOfCallTaskDetails;

  /**
   * Full-row update used by both update overloads that take beans; it rewrites every column of the
   * row whose id equals the bean's id, and a bean whose id matches no row changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<CallTaskDetails> __updateAdapterOfCallTaskDetails;

  /**
   * Reusable DELETE by id; acquire hands out the statement and release must follow so a later call
   * can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecord;

  /**
   * Reusable UPDATE that changes only status, callee_status and call_time for rows matched by
   * task_id and callee.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * The anonymous subclasses below only supply SQL text and per-bean binding; the Room base
   * classes prepare and execute statements from them.
   */
  public CallTaskDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCallTaskDetails = new EntityInsertionAdapter<CallTaskDetails>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers that bind uses: id is 1, task_id 2,
        // and so on through deleted at 15. Adding a column means changing both this list and every
        // index after it.
        return "INSERT OR IGNORE INTO `call_task_details` (`id`,`task_id`,`callee`,`callee_area`,`callee_status`,`status`,`call_time`,`extend1`,`extend2`,`extend3`,`extend4`,`extend5`,`extend6`,`ctime`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallTaskDetails value) {
        // Numeric fields are bound without a null check, while each String field is checked first
        // and written as SQL NULL when null, since bindString is not given a null value.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTaskId());
        if (value.getCallee() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCallee());
        }
        if (value.getCalleeArea() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCalleeArea());
        }
        stmt.bindLong(5, value.getCalleeStatus());
        stmt.bindLong(6, value.getStatus());
        if (value.getCallTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCallTime());
        }
        stmt.bindLong(8, value.getExtend1());
        stmt.bindLong(9, value.getExtend2());
        stmt.bindLong(10, value.getExtend3());
        if (value.getExtend4() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExtend4());
        }
        if (value.getExtend5() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExtend5());
        }
        if (value.getExtend6() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtend6());
        }
        if (value.getCtime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCtime());
        }
        // deleted is always bound as a number, so rows written through this adapter never hold
        // NULL in that column.
        stmt.bindLong(15, value.getDeleted());
      }
    };
    this.__updateAdapterOfCallTaskDetails = new EntityDeletionOrUpdateAdapter<CallTaskDetails>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 15 mirror the insert order and the 16th is the WHERE id, so the id is
        // bound twice; changing the SET list shifts that last index.
        return "UPDATE OR ABORT `call_task_details` SET `id` = ?,`task_id` = ?,`callee` = ?,`callee_area` = ?,`callee_status` = ?,`status` = ?,`call_time` = ?,`extend1` = ?,`extend2` = ?,`extend3` = ?,`extend4` = ?,`extend5` = ?,`extend6` = ?,`ctime` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallTaskDetails value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTaskId());
        if (value.getCallee() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCallee());
        }
        if (value.getCalleeArea() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCalleeArea());
        }
        stmt.bindLong(5, value.getCalleeStatus());
        stmt.bindLong(6, value.getStatus());
        if (value.getCallTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCallTime());
        }
        stmt.bindLong(8, value.getExtend1());
        stmt.bindLong(9, value.getExtend2());
        stmt.bindLong(10, value.getExtend3());
        if (value.getExtend4() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExtend4());
        }
        if (value.getExtend5() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExtend5());
        }
        if (value.getExtend6() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtend6());
        }
        if (value.getCtime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCtime());
        }
        stmt.bindLong(15, value.getDeleted());
        // The same id is bound as both the new value and the row key, so this update never moves a
        // row to a different id.
        stmt.bindLong(16, value.getId());
      }
    };
    this.__preparedStmtOfDeleteRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the row outright, unlike the reads, which only hide rows whose deleted flag is
        // 1.
        final String _query = "DELETE FROM call_task_details WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order is status, callee_status, call_time, task_id, callee, which
        // differs from the parameter order of the Java method that binds it.
        final String _query = "UPDATE call_task_details SET status=? , callee_status = ?, call_time = ? WHERE task_id = ? AND callee = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction, so on an exception none of the rows are kept;
   * conflicting rows are skipped, not reported.
   */
  @Override
  public void insert(final List<CallTaskDetails> list) {
    // Room throws here if the call is made from inside a suspending coroutine transaction, where
    // this blocking form may not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCallTaskDetails.insert(list);
      // Without this mark endTransaction rolls back, which is what happens when the adapter throws
      // before reaching it.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even after an exception so the transaction is never left open on the connection.
      __db.endTransaction();
    }
  }

  /**
   * Single-bean form of the same insert; a row that conflicts with a table constraint is silently
   * skipped by OR IGNORE.
   */
  @Override
  public void insert(final CallTaskDetails callTaskList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCallTaskDetails.insert(callTaskList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes every column of the matching row from the bean, including null Strings, so a partially
   * filled bean overwrites stored values with NULL.
   */
  @Override
  public void update(final CallTaskDetails taskDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows, which is dropped, so callers cannot tell
      // whether the id matched.
      __updateAdapterOfCallTaskDetails.handle(taskDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies the full-row update to each bean in turn inside one transaction; if OR ABORT fails on
   * any bean, the exception skips setTransactionSuccessful and the earlier updates are rolled back
   * as well.
   */
  @Override
  public void update(final List<CallTaskDetails> taskDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCallTaskDetails.handleMultiple(taskDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Hard-deletes by primary key. A null id binds SQL NULL, and since id = NULL is never true, no
   * row is removed.
   */
  @Override
  public void deleteRecord(final Long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and handed back in the finally block below,
    // after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecord.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is returned whether or not execution threw.
      __preparedStmtOfDeleteRecord.release(_stmt);
    }
  }

  /**
   * Sets new statuses and a call time on the rows for one callee in one task, leaving other
   * columns untouched. For example, update(12, c, 3, 1, t) runs SET status=1, callee_status=3,
   * call_time=t WHERE task_id=12 AND callee=c. A null callee matches no row, because callee = NULL
   * is never true.
   */
  @Override
  public void update(final long taskId, final String callee, final int calleeStatus,
      final int status, final String callTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // Index 1 takes status even though calleeStatus comes first in the signature; the indices
    // follow the SQL placeholders, not the Java parameters.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, calleeStatus);
    _argIndex = 3;
    // A null callTime stores SQL NULL in call_time rather than leaving the old value.
    if (callTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, callTime);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, taskId);
    _argIndex = 5;
    if (callee == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, callee);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so a caller cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  /**
   * Returns the not-deleted details of one task, as an empty list when none match, reading on the
   * calling thread. The filter deleted != 1 also drops rows where deleted is NULL, because that
   * comparison yields NULL rather than true.
   */
  @Override
  public List<CallTaskDetails> queryById(final long taskId) {
    final String _sql = "SELECT * FROM call_task_details WHERE deleted != 1 AND task_id = ?";
    // Pooled query sized for one argument; it goes back to the pool in the finally block and must
    // not be used afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    __db.assertNotSuspendingTransaction();
    // The two trailing arguments request no cursor copy and no cancellation signal, so the cursor
    // is read directly and must be closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException instead of silently reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
      final int _cursorIndexOfCallee = CursorUtil.getColumnIndexOrThrow(_cursor, "callee");
      final int _cursorIndexOfCalleeArea = CursorUtil.getColumnIndexOrThrow(_cursor, "callee_area");
      final int _cursorIndexOfCalleeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callee_status");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "call_time");
      final int _cursorIndexOfExtend1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend1");
      final int _cursorIndexOfExtend2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend2");
      final int _cursorIndexOfExtend3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend3");
      final int _cursorIndexOfExtend4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend4");
      final int _cursorIndexOfExtend5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend5");
      final int _cursorIndexOfExtend6 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend6");
      final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, "ctime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      // Presized to the cursor's row count so the list does not grow while rows are added.
      final List<CallTaskDetails> _result = new ArrayList<CallTaskDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CallTaskDetails _item;
        _item = new CallTaskDetails();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTaskId;
        _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
        _item.setTaskId(_tmpTaskId);
        final String _tmpCallee;
        // String columns are checked with isNull so SQL NULL stays null in the bean, while numeric
        // columns are read directly with getInt or getLong, which on Android's SQLite cursor turn
        // NULL into 0.
        if (_cursor.isNull(_cursorIndexOfCallee)) {
          _tmpCallee = null;
        } else {
          _tmpCallee = _cursor.getString(_cursorIndexOfCallee);
        }
        _item.setCallee(_tmpCallee);
        final String _tmpCalleeArea;
        if (_cursor.isNull(_cursorIndexOfCalleeArea)) {
          _tmpCalleeArea = null;
        } else {
          _tmpCalleeArea = _cursor.getString(_cursorIndexOfCalleeArea);
        }
        _item.setCalleeArea(_tmpCalleeArea);
        final int _tmpCalleeStatus;
        _tmpCalleeStatus = _cursor.getInt(_cursorIndexOfCalleeStatus);
        _item.setCalleeStatus(_tmpCalleeStatus);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpCallTime;
        if (_cursor.isNull(_cursorIndexOfCallTime)) {
          _tmpCallTime = null;
        } else {
          _tmpCallTime = _cursor.getString(_cursorIndexOfCallTime);
        }
        _item.setCallTime(_tmpCallTime);
        final int _tmpExtend1;
        _tmpExtend1 = _cursor.getInt(_cursorIndexOfExtend1);
        _item.setExtend1(_tmpExtend1);
        final int _tmpExtend2;
        _tmpExtend2 = _cursor.getInt(_cursorIndexOfExtend2);
        _item.setExtend2(_tmpExtend2);
        final int _tmpExtend3;
        _tmpExtend3 = _cursor.getInt(_cursorIndexOfExtend3);
        _item.setExtend3(_tmpExtend3);
        final String _tmpExtend4;
        if (_cursor.isNull(_cursorIndexOfExtend4)) {
          _tmpExtend4 = null;
        } else {
          _tmpExtend4 = _cursor.getString(_cursorIndexOfExtend4);
        }
        _item.setExtend4(_tmpExtend4);
        final String _tmpExtend5;
        if (_cursor.isNull(_cursorIndexOfExtend5)) {
          _tmpExtend5 = null;
        } else {
          _tmpExtend5 = _cursor.getString(_cursorIndexOfExtend5);
        }
        _item.setExtend5(_tmpExtend5);
        final String _tmpExtend6;
        if (_cursor.isNull(_cursorIndexOfExtend6)) {
          _tmpExtend6 = null;
        } else {
          _tmpExtend6 = _cursor.getString(_cursorIndexOfExtend6);
        }
        _item.setExtend6(_tmpExtend6);
        final String _tmpCtime;
        if (_cursor.isNull(_cursorIndexOfCtime)) {
          _tmpCtime = null;
        } else {
          _tmpCtime = _cursor.getString(_cursorIndexOfCtime);
        }
        _item.setCtime(_tmpCtime);
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        _item.setDeleted(_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query in finally frees both even when a column
      // lookup or setter throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter as queryById, but returned as an Observable that emits the list on subscription
   * and again whenever Room marks call_task_details as changed, such as after the writes in this
   * class.
   */
  @Override
  public Observable<List<CallTaskDetails>> queryById1(final long taskId) {
    final String _sql = "SELECT * FROM call_task_details WHERE deleted != 1 AND task_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The task id is bound once, here; every later emission reruns this same bound query.
    _statement.bindLong(_argIndex, taskId);
    // The false flag runs the query outside a transaction, and the table array names the only
    // table whose changes trigger a rerun.
    return RxRoom.createObservable(__db, false, new String[]{"call_task_details"}, new Callable<List<CallTaskDetails>>() {
      @Override
      public List<CallTaskDetails> call() throws Exception {
        // Each run opens and closes its own cursor, but the RoomSQLiteQuery outlives the run
        // because later emissions reuse it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfCallee = CursorUtil.getColumnIndexOrThrow(_cursor, "callee");
          final int _cursorIndexOfCalleeArea = CursorUtil.getColumnIndexOrThrow(_cursor, "callee_area");
          final int _cursorIndexOfCalleeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callee_status");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "call_time");
          final int _cursorIndexOfExtend1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend1");
          final int _cursorIndexOfExtend2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend2");
          final int _cursorIndexOfExtend3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend3");
          final int _cursorIndexOfExtend4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend4");
          final int _cursorIndexOfExtend5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend5");
          final int _cursorIndexOfExtend6 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend6");
          final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, "ctime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<CallTaskDetails> _result = new ArrayList<CallTaskDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallTaskDetails _item;
            _item = new CallTaskDetails();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpTaskId;
            _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
            _item.setTaskId(_tmpTaskId);
            final String _tmpCallee;
            if (_cursor.isNull(_cursorIndexOfCallee)) {
              _tmpCallee = null;
            } else {
              _tmpCallee = _cursor.getString(_cursorIndexOfCallee);
            }
            _item.setCallee(_tmpCallee);
            final String _tmpCalleeArea;
            if (_cursor.isNull(_cursorIndexOfCalleeArea)) {
              _tmpCalleeArea = null;
            } else {
              _tmpCalleeArea = _cursor.getString(_cursorIndexOfCalleeArea);
            }
            _item.setCalleeArea(_tmpCalleeArea);
            final int _tmpCalleeStatus;
            _tmpCalleeStatus = _cursor.getInt(_cursorIndexOfCalleeStatus);
            _item.setCalleeStatus(_tmpCalleeStatus);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpCallTime;
            if (_cursor.isNull(_cursorIndexOfCallTime)) {
              _tmpCallTime = null;
            } else {
              _tmpCallTime = _cursor.getString(_cursorIndexOfCallTime);
            }
            _item.setCallTime(_tmpCallTime);
            final int _tmpExtend1;
            _tmpExtend1 = _cursor.getInt(_cursorIndexOfExtend1);
            _item.setExtend1(_tmpExtend1);
            final int _tmpExtend2;
            _tmpExtend2 = _cursor.getInt(_cursorIndexOfExtend2);
            _item.setExtend2(_tmpExtend2);
            final int _tmpExtend3;
            _tmpExtend3 = _cursor.getInt(_cursorIndexOfExtend3);
            _item.setExtend3(_tmpExtend3);
            final String _tmpExtend4;
            if (_cursor.isNull(_cursorIndexOfExtend4)) {
              _tmpExtend4 = null;
            } else {
              _tmpExtend4 = _cursor.getString(_cursorIndexOfExtend4);
            }
            _item.setExtend4(_tmpExtend4);
            final String _tmpExtend5;
            if (_cursor.isNull(_cursorIndexOfExtend5)) {
              _tmpExtend5 = null;
            } else {
              _tmpExtend5 = _cursor.getString(_cursorIndexOfExtend5);
            }
            _item.setExtend5(_tmpExtend5);
            final String _tmpExtend6;
            if (_cursor.isNull(_cursorIndexOfExtend6)) {
              _tmpExtend6 = null;
            } else {
              _tmpExtend6 = _cursor.getString(_cursorIndexOfExtend6);
            }
            _item.setExtend6(_tmpExtend6);
            final String _tmpCtime;
            if (_cursor.isNull(_cursorIndexOfCtime)) {
              _tmpCtime = null;
            } else {
              _tmpCtime = _cursor.getString(_cursorIndexOfCtime);
            }
            _item.setCtime(_tmpCtime);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item.setDeleted(_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared query returns to the pool only when this Callable is garbage-collected, which
      // is after the Observable and its subscribers let go of it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns not-deleted rows whose status equals the given value and whose task_id is in ids. For
   * example, ids [7, 9] and status 2 produce status = ? AND task_id IN (?,?), bound as 2, 7, 9. A
   * null status binds NULL and matches nothing, and a null list throws NullPointerException at
   * ids.size().
   */
  @Override
  public List<CallTaskDetails> queryByIds(final List<Long> ids, final Integer status) {
    // The SQL is rebuilt on every call because the number of IN placeholders depends on the list
    // size, so this query cannot be a shared statement.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM call_task_details WHERE deleted != 1 AND status = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND task_id IN (");
    final int _inputSize = ids.size();
    // Appends one comma-separated ? per id; an empty list gives IN (), which SQLite accepts and
    // which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One slot for status plus one per id; this count must match the placeholders built above so
    // every bind index exists.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, status);
    }
    // Ids start at index 2 because index 1 holds status.
    _argIndex = 2;
    for (Long _item : ids) {
      // A null element binds NULL, which no task_id equals, so it adds no rows.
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
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
      final int _cursorIndexOfCallee = CursorUtil.getColumnIndexOrThrow(_cursor, "callee");
      final int _cursorIndexOfCalleeArea = CursorUtil.getColumnIndexOrThrow(_cursor, "callee_area");
      final int _cursorIndexOfCalleeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callee_status");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "call_time");
      final int _cursorIndexOfExtend1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend1");
      final int _cursorIndexOfExtend2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend2");
      final int _cursorIndexOfExtend3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend3");
      final int _cursorIndexOfExtend4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend4");
      final int _cursorIndexOfExtend5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend5");
      final int _cursorIndexOfExtend6 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend6");
      final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, "ctime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final List<CallTaskDetails> _result = new ArrayList<CallTaskDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CallTaskDetails _item_1;
        _item_1 = new CallTaskDetails();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpTaskId;
        _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
        _item_1.setTaskId(_tmpTaskId);
        final String _tmpCallee;
        if (_cursor.isNull(_cursorIndexOfCallee)) {
          _tmpCallee = null;
        } else {
          _tmpCallee = _cursor.getString(_cursorIndexOfCallee);
        }
        _item_1.setCallee(_tmpCallee);
        final String _tmpCalleeArea;
        if (_cursor.isNull(_cursorIndexOfCalleeArea)) {
          _tmpCalleeArea = null;
        } else {
          _tmpCalleeArea = _cursor.getString(_cursorIndexOfCalleeArea);
        }
        _item_1.setCalleeArea(_tmpCalleeArea);
        final int _tmpCalleeStatus;
        _tmpCalleeStatus = _cursor.getInt(_cursorIndexOfCalleeStatus);
        _item_1.setCalleeStatus(_tmpCalleeStatus);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.setStatus(_tmpStatus);
        final String _tmpCallTime;
        if (_cursor.isNull(_cursorIndexOfCallTime)) {
          _tmpCallTime = null;
        } else {
          _tmpCallTime = _cursor.getString(_cursorIndexOfCallTime);
        }
        _item_1.setCallTime(_tmpCallTime);
        final int _tmpExtend1;
        _tmpExtend1 = _cursor.getInt(_cursorIndexOfExtend1);
        _item_1.setExtend1(_tmpExtend1);
        final int _tmpExtend2;
        _tmpExtend2 = _cursor.getInt(_cursorIndexOfExtend2);
        _item_1.setExtend2(_tmpExtend2);
        final int _tmpExtend3;
        _tmpExtend3 = _cursor.getInt(_cursorIndexOfExtend3);
        _item_1.setExtend3(_tmpExtend3);
        final String _tmpExtend4;
        if (_cursor.isNull(_cursorIndexOfExtend4)) {
          _tmpExtend4 = null;
        } else {
          _tmpExtend4 = _cursor.getString(_cursorIndexOfExtend4);
        }
        _item_1.setExtend4(_tmpExtend4);
        final String _tmpExtend5;
        if (_cursor.isNull(_cursorIndexOfExtend5)) {
          _tmpExtend5 = null;
        } else {
          _tmpExtend5 = _cursor.getString(_cursorIndexOfExtend5);
        }
        _item_1.setExtend5(_tmpExtend5);
        final String _tmpExtend6;
        if (_cursor.isNull(_cursorIndexOfExtend6)) {
          _tmpExtend6 = null;
        } else {
          _tmpExtend6 = _cursor.getString(_cursorIndexOfExtend6);
        }
        _item_1.setExtend6(_tmpExtend6);
        final String _tmpCtime;
        if (_cursor.isNull(_cursorIndexOfCtime)) {
          _tmpCtime = null;
        } else {
          _tmpCtime = _cursor.getString(_cursorIndexOfCtime);
        }
        _item_1.setCtime(_tmpCtime);
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        _item_1.setDeleted(_tmpDeleted);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable form without the status filter: emits the not-deleted rows whose task_id is in ids
   * and reruns after each change to call_task_details. The ids are bound once, when this method is
   * called, so changing the list afterwards does not affect later emissions.
   */
  @Override
  public Observable<List<CallTaskDetails>> queryByIds(final List<Long> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM call_task_details WHERE deleted != 1 AND task_id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is no leading fixed argument here, so the first id goes to index 1.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createObservable(__db, false, new String[]{"call_task_details"}, new Callable<List<CallTaskDetails>>() {
      @Override
      public List<CallTaskDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfCallee = CursorUtil.getColumnIndexOrThrow(_cursor, "callee");
          final int _cursorIndexOfCalleeArea = CursorUtil.getColumnIndexOrThrow(_cursor, "callee_area");
          final int _cursorIndexOfCalleeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callee_status");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "call_time");
          final int _cursorIndexOfExtend1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend1");
          final int _cursorIndexOfExtend2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend2");
          final int _cursorIndexOfExtend3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend3");
          final int _cursorIndexOfExtend4 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend4");
          final int _cursorIndexOfExtend5 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend5");
          final int _cursorIndexOfExtend6 = CursorUtil.getColumnIndexOrThrow(_cursor, "extend6");
          final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, "ctime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<CallTaskDetails> _result = new ArrayList<CallTaskDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallTaskDetails _item_1;
            _item_1 = new CallTaskDetails();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final long _tmpTaskId;
            _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
            _item_1.setTaskId(_tmpTaskId);
            final String _tmpCallee;
            if (_cursor.isNull(_cursorIndexOfCallee)) {
              _tmpCallee = null;
            } else {
              _tmpCallee = _cursor.getString(_cursorIndexOfCallee);
            }
            _item_1.setCallee(_tmpCallee);
            final String _tmpCalleeArea;
            if (_cursor.isNull(_cursorIndexOfCalleeArea)) {
              _tmpCalleeArea = null;
            } else {
              _tmpCalleeArea = _cursor.getString(_cursorIndexOfCalleeArea);
            }
            _item_1.setCalleeArea(_tmpCalleeArea);
            final int _tmpCalleeStatus;
            _tmpCalleeStatus = _cursor.getInt(_cursorIndexOfCalleeStatus);
            _item_1.setCalleeStatus(_tmpCalleeStatus);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item_1.setStatus(_tmpStatus);
            final String _tmpCallTime;
            if (_cursor.isNull(_cursorIndexOfCallTime)) {
              _tmpCallTime = null;
            } else {
              _tmpCallTime = _cursor.getString(_cursorIndexOfCallTime);
            }
            _item_1.setCallTime(_tmpCallTime);
            final int _tmpExtend1;
            _tmpExtend1 = _cursor.getInt(_cursorIndexOfExtend1);
            _item_1.setExtend1(_tmpExtend1);
            final int _tmpExtend2;
            _tmpExtend2 = _cursor.getInt(_cursorIndexOfExtend2);
            _item_1.setExtend2(_tmpExtend2);
            final int _tmpExtend3;
            _tmpExtend3 = _cursor.getInt(_cursorIndexOfExtend3);
            _item_1.setExtend3(_tmpExtend3);
            final String _tmpExtend4;
            if (_cursor.isNull(_cursorIndexOfExtend4)) {
              _tmpExtend4 = null;
            } else {
              _tmpExtend4 = _cursor.getString(_cursorIndexOfExtend4);
            }
            _item_1.setExtend4(_tmpExtend4);
            final String _tmpExtend5;
            if (_cursor.isNull(_cursorIndexOfExtend5)) {
              _tmpExtend5 = null;
            } else {
              _tmpExtend5 = _cursor.getString(_cursorIndexOfExtend5);
            }
            _item_1.setExtend5(_tmpExtend5);
            final String _tmpExtend6;
            if (_cursor.isNull(_cursorIndexOfExtend6)) {
              _tmpExtend6 = null;
            } else {
              _tmpExtend6 = _cursor.getString(_cursorIndexOfExtend6);
            }
            _item_1.setExtend6(_tmpExtend6);
            final String _tmpCtime;
            if (_cursor.isNull(_cursorIndexOfCtime)) {
              _tmpCtime = null;
            } else {
              _tmpCtime = _cursor.getString(_cursorIndexOfCtime);
            }
            _item_1.setCtime(_tmpCtime);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item_1.setDeleted(_tmpDeleted);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in queryById1, the bound query goes back to the pool only when this Callable is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts not-deleted rows per task among the given task ids whose status is one of the given
   * values. For example, ids [3, 5] and status (1, 2), where task 3 has two such rows and task 5
   * has none, yield one entry {taskId 3, count 2}; a task with no match is absent, not reported as
   * 0.
   */
  @Override
  public List<CallTaskDetailsCount> queryDetailsByIdsAndStatus(final List<Long> ids,
      final Integer... status) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The aliases taskId and count are the names the cursor lookups below depend on; renaming only
    // one side makes getColumnIndexOrThrow throw.
    _stringBuilder.append("SELECT task_id as taskId, count(task_id) as count FROM call_task_details WHERE deleted != 1 AND task_id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND status IN (");
    // An empty varargs array gives status IN (), which matches nothing; a null array throws at
    // .length.
    final int _inputSize_1 = status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append(" GROUP BY task_id");
    final String _sql = _stringBuilder.toString();
    // Total placeholders: with 2 ids and 2 statuses this is 4, with ids at indices 1 to 2 and
    // statuses at 3 to 4.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Points at the first status placeholder, right after the last id: 1 + 2 = 3 in the example
    // above.
    _argIndex = 1 + _inputSize;
    for (Integer _item_1 : status) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looked up by alias rather than column name, because the SELECT renames task_id.
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final List<CallTaskDetailsCount> _result = new ArrayList<CallTaskDetailsCount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CallTaskDetailsCount _item_2;
        _item_2 = new CallTaskDetailsCount();
        final Long _tmpTaskId;
        // Both values go into boxed fields, so a NULL in the cursor stays null instead of becoming
        // 0.
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
        }
        _item_2.setTaskId(_tmpTaskId);
        final Integer _tmpCount;
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _tmpCount = null;
        } else {
          _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        }
        _item_2.setCount(_tmpCount);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that no type converters are needed: every field mapped here is bound and read directly
   * as a number or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
