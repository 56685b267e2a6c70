package com.welrolor.lianlian.np.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.welrolor.lianlian.np.bean.LocalDialRecord
import com.welrolor.lianlian.np.bean.SysRecording
import com.welrolor.lianlian.np.database.dao.LocalDialRecordDao
import com.welrolor.lianlian.np.database.dao.SysRecordingDao

/**
 * Raising the version needs a matching Migration. Migration1to2 adds the sys_recording table.
 */
@Database(
    entities = [LocalDialRecord::class, SysRecording::class],
    version = 2
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun localDialRecordDao(): LocalDialRecordDao
    abstract fun sysRecordingDao(): SysRecordingDao
}
