package com.welrolor.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.welrolor.database.bean.LocalDialRecord;

import java.util.List;

@Dao
public interface LocalDialRecordingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(LocalDialRecord record);

    /**
     * Newest first, at most limit rows; the records whose number contains the given digits, all
     * records for an empty text.
     */
    @Query("SELECT * FROM local_dial_record WHERE phone LIKE '%' || :phone || '%' ORDER BY call_time DESC, id DESC LIMIT :limit")
    List<LocalDialRecord> queryRecordList(String phone, int limit);

    /**
     * Removes the records older than the time ("yyyy-MM-dd HH:mm:ss", compared as text); returns
     * how many.
     */
    @Query("DELETE FROM local_dial_record WHERE call_time < :time")
    int deleteByTime(String time);
}
