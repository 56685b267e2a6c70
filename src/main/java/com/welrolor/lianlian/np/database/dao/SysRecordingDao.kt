package com.welrolor.lianlian.np.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.welrolor.lianlian.np.bean.SysRecording

@Dao
interface SysRecordingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(recordList: List<SysRecording>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: SysRecording)

    @Query("SELECT * FROM sys_recording WHERE upload_status in (:uploadStatus)")
    fun queryRecordingByStatus(vararg uploadStatus: Int): List<SysRecording>

    /**
     * There is no ORDER BY, so which rows fill the limit is not defined.
     */
    @Query("SELECT * FROM sys_recording WHERE upload_status in (:uploadStatus) limit :limit")
    fun queryLimitRecordingByStatus(limit : Int , vararg uploadStatus: Int): List<SysRecording>

    /**
     * Takes a single status. Only rows with that status and a call_time strictly older than
     * timestamp are deleted.
     */
    @Query("DELETE FROM sys_recording WHERE call_time < :timestamp  and  upload_status in (:status)")
    fun delOutOfDateRecording(timestamp: Long, status: Int)

    @Delete
    fun delItem(sysRecording: SysRecording)

    /**
     * Matches by primary key. A missing row is not inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateStatus(sysRecording: SysRecording)
}
