package com.welrolor.context.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.welrolor.context.bean.CallTask;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * Local call tasks (table call_task). extend4 holds a task's execute time.
 */
@Dao
public interface CallTaskDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(List<CallTask> task);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(CallTask task);

    @Query("UPDATE call_task SET executed= :executed WHERE id = :id")
    void updateExecutedById(long id, int executed);

    /**
     * Adds autoTotal (may be negative) to the task's total.
     */
    @Query("UPDATE call_task SET total= total + (:autoTotal) WHERE id = :id")
    void updateAutoTotalById(long id, int autoTotal);

    /**
     * Adds autoExecuted (may be negative) to the task's executed count.
     */
    @Query("UPDATE call_task SET executed= executed + (:autoExecuted) WHERE id = :id")
    void updateAutoExecutedById(long id, int autoExecuted);

    @Query("UPDATE call_task SET executed= :executed, status =:status WHERE id = :id")
    void updateExecutedById(long id, int executed, int status);

    /**
     * @return number of rows deleted
     */
    @Query("DELETE from call_task WHERE id = :id")
    int delCallTask(long id);

    @Query("SELECT * FROM call_task WHERE deleted != 1 AND status in (:status) ORDER BY extend4 desc, id desc LIMIT 200")
    Observable<List<CallTask>> queryAll(List<Integer> status);

    @Query("SELECT * FROM call_task WHERE deleted != 1 AND total != executed ORDER BY extend4 desc, id desc LIMIT 200")
    Observable<List<CallTask>> queryRunning();

    @Query("SELECT * FROM call_task WHERE deleted != 1 AND total = executed ORDER BY extend4 desc, id desc LIMIT 200")
    Observable<List<CallTask>> queryFinished();

    @Query("SELECT * FROM call_task WHERE deleted != 1 AND total != executed AND extend4 >= :now AND :now2 >= extend4 ORDER BY ctime LIMIT 200")
    Observable<List<CallTask>> queryRunningByExecutedTime(String now, String now2);
}
