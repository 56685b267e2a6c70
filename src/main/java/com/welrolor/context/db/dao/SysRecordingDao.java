package com.welrolor.context.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.welrolor.context.bean.SysRecording;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * The phone's call recordings waiting for or done with upload (table sys_recording, keyed by
 * call_time). The app's older copy is com.welrolor.lianlian.np.database.dao.SysRecordingDao, over
 * the older bean and database.
 */
@Dao
public interface SysRecordingDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(List<SysRecording> sysRecordings);

    @Delete
    void deleteRecording(SysRecording... sysRecordings);

    @Update
    void updateRecording(SysRecording sysRecording);

    @Update
    void updateStatusList(List<SysRecording> sysRecordings);

    @Query("DELETE FROM sys_recording WHERE upload_status = :status")
    void deleteRecording(int status);

    @Query("UPDATE sys_recording SET upload_status= :newStatus WHERE call_id = :callId AND upload_status = :oldStatus")
    void updateStatusByKey(Long callId, int newStatus, int oldStatus);

    @Query("SELECT * FROM sys_recording WHERE call_id in (:callId) LIMIT 1")
    SysRecording queryByCallId(long callId);

    @Query("SELECT * FROM sys_recording WHERE upload_status in (:uploadStatus) ORDER BY call_time ")
    List<SysRecording> queryAll(List<Integer> uploadStatus);

    @Query("SELECT * FROM sys_recording WHERE upload_status in (:status) ORDER BY call_time DESC LIMIT :num")
    Observable<List<SysRecording>> queryLimitRecordingByStatus(List<Integer> status, int num);

    @Query("SELECT count(*) as count FROM sys_recording WHERE upload_status in (:status)")
    Observable<Integer> queryCountByStatus(List<Integer> status);

    @Query("SELECT * FROM sys_recording WHERE upload_status in (:status) AND retry_count <= :reTryCount AND :curTime - last_retry_time > 10*60*1000 ORDER BY id DESC LIMIT :limit")
    Observable<List<SysRecording>> queryLimitRecordingByStatus(List<Integer> status, int reTryCount, long curTime, int limit);

    @Query("SELECT * FROM sys_recording WHERE upload_status in (:status) AND retry_count <= :reTryCount AND :curTime - last_retry_time > 10*60*1000 ORDER BY id DESC LIMIT :limit")
    List<SysRecording> queryLimitRecordingByStatus2(List<Integer> status, int reTryCount, long curTime, int limit);

    @Query("DELETE FROM sys_recording WHERE call_time in (:callTime)")
    void deleteRecording(List<Long> callTime);

    @Query("DELETE FROM sys_recording WHERE file_generate_time < :oldTime AND upload_status IN (:status)")
    void deleteOldRecording(long oldTime, List<Integer> status);
}
