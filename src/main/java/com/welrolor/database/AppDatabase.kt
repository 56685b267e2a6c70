/*
 * Abstract RoomDatabase subclass whose one accessor hands out the local dial recording DAO.
 */
package com.welrolor.database

import androidx.room.RoomDatabase

import com.welrolor.database.dao.LocalDialRecordingDao

/**
 * @desc：数据库入口
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun localDialRecordingDao(): LocalDialRecordingDao
}
