package com.welrolor.lianlian.np.database.dbupdate

import android.annotation.SuppressLint

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 升级表sys_recording
 */
@SuppressLint("RestrictedApi")
class Migration1to2 : Migration(1, 2) {
    /**
     * Column names, types and NOT NULL flags must match the SysRecording entity, or Room rejects
     * the schema on open. IF NOT EXISTS leaves an existing table alone.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        //增加表建表语句
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS sys_recording(" +
                    "'id' INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                    "'absolute_path' TEXT," +
                    "'file_name' TEXT," +
                    "'duration' INTEGER NOT NULL," +
                    "'file_generate_time' INTEGER NOT NULL," +
                    "'file_size' INTEGER NOT NULL," +
                    "'phone_number' TEXT," +
                    "'phone_name' TEXT," +
                    "'call_time' INTEGER NOT NULL," +
                    "'upload_status' INTEGER NOT NULL," +
                    "'file_md5' TEXT" +
                    ")"
        )
    }

}
