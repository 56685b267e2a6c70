/*
 * Upgrades the database schema from version 1 to 2 by creating the sys_recording table. migrate
 * joins the column definitions into one CREATE TABLE statement with a StringBuilder and runs it
 * once with execSQL. Because of IF NOT EXISTS, the statement does nothing when the table already
 * exists.
 */
package com.welrolor.database.update

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * @desc：数据库升级 1 -> 2，新建 sys_recording 表
 */
class Migration1to2 : Migration(1, 2) {

    override fun migrate(database: SupportSQLiteDatabase) {
        val sqlBuilder = StringBuilder()
        sqlBuilder.append("CREATE TABLE IF NOT EXISTS ")
        sqlBuilder.append("sys_recording")
        sqlBuilder.append("(")
        sqlBuilder.append("'id' INTEGER NOT NULL,")
        sqlBuilder.append("'absolute_path' TEXT,")
        sqlBuilder.append("'file_name' TEXT,")
        sqlBuilder.append("'duration' INTEGER NOT NULL,")
        sqlBuilder.append("'file_generate_time' INTEGER NOT NULL,")
        sqlBuilder.append("'file_size' INTEGER NOT NULL,")
        sqlBuilder.append("'phone_number' TEXT,")
        sqlBuilder.append("'phone_name' TEXT,")
        // call_time is the primary key, not id, so two rows with the same call time conflict. id
        // is only a required integer column.
        sqlBuilder.append("'call_time' INTEGER PRIMARY KEY NOT NULL,")
        sqlBuilder.append("'upload_status' INTEGER NOT NULL,")
        sqlBuilder.append("'retry_count' INTEGER NOT NULL,")
        sqlBuilder.append("'last_retry_time' INTEGER NOT NULL,")
        sqlBuilder.append("'call_result' INTEGER NOT NULL,")
        sqlBuilder.append("'call_type' INTEGER NOT NULL,")
        // This is the last column, so it has no trailing comma before the closing parenthesis.
        // Adding a column after it means adding a comma here.
        sqlBuilder.append("'file_md5' TEXT")
        sqlBuilder.append(")")
        database.execSQL(sqlBuilder.toString())
    }

}
