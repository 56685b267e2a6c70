/*
 * Abstract RoomDatabase subclass for the context package; its three abstract methods hand out the
 * DAOs for system recordings, call tasks and call task details.
 */
package com.welrolor.context.db

import androidx.room.RoomDatabase

import com.welrolor.context.db.dao.CallTaskDao
import com.welrolor.context.db.dao.CallTaskDetailsDao
import com.welrolor.context.db.dao.SysRecordingDao

/**
 * @desc：数据库入口
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun sysRecordingDao(): SysRecordingDao
    abstract fun callTaskDao(): CallTaskDao
    abstract fun callTaskDetailsDao(): CallTaskDetailsDao
}
