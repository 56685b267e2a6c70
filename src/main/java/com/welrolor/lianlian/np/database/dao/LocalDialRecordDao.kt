package com.welrolor.lianlian.np.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.welrolor.lianlian.np.bean.LocalDialRecord

@Dao
interface LocalDialRecordDao {
    /**
     * REPLACE overwrites a row that has the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(recordList: List<LocalDialRecord>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: LocalDialRecord)

    @Query("DELETE FROM local_dial_record")
    fun deleteAll()

    /**
     * Newest first, at most limit rows, and an empty list when the number has no records.
     */
    @Query("SELECT * FROM local_dial_record WHERE phoneNumber = :phone ORDER BY time DESC limit :limit")
    fun queryRecordList(phone: String, limit: Int): List<LocalDialRecord>
}
