package com.welrolor.context.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.welrolor.context.bean.CallTaskDetails;
import com.welrolor.context.bean.CallTaskDetailsCount;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * The numbers of the local call tasks (table call_task_details).
 */
@Dao
public interface CallTaskDetailsDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(List<CallTaskDetails> list);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(CallTaskDetails callTaskList);

    @Update
    void update(CallTaskDetails taskDetails);

    @Update
    void update(List<CallTaskDetails> taskDetails);

    @Query("DELETE FROM call_task_details WHERE id = :id")
    void deleteRecord(Long id);

    @Query("UPDATE call_task_details SET status=:status , callee_status = :calleeStatus, call_time = :callTime WHERE task_id = :taskId AND callee = :callee")
    void update(long taskId, String callee, int calleeStatus, int status, String callTime);

    @Query("SELECT * FROM call_task_details WHERE deleted != 1 AND task_id = :taskId")
    List<CallTaskDetails> queryById(long taskId);

    @Query("SELECT * FROM call_task_details WHERE deleted != 1 AND task_id = :taskId")
    Observable<List<CallTaskDetails>> queryById1(long taskId);

    @Query("SELECT * FROM call_task_details WHERE deleted != 1 AND status = :status AND task_id IN (:ids)")
    List<CallTaskDetails> queryByIds(List<Long> ids, Integer status);

    @Query("SELECT * FROM call_task_details WHERE deleted != 1 AND task_id IN (:ids)")
    Observable<List<CallTaskDetails>> queryByIds(List<Long> ids);

    @Query("SELECT task_id as taskId, count(task_id) as count FROM call_task_details WHERE deleted != 1 AND task_id IN (:ids) AND status IN (:status) GROUP BY task_id")
    List<CallTaskDetailsCount> queryDetailsByIdsAndStatus(List<Long> ids, Integer... status);
}
