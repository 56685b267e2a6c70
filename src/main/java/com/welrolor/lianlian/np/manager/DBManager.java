/*
 * Static shortcuts to the application's database and its two DAOs, each looked up through
 * MyApplication on every call rather than kept here.
 */
package com.welrolor.lianlian.np.manager;

import com.welrolor.lianlian.np.MyApplication;
import com.welrolor.lianlian.np.database.AppDatabase;
import com.welrolor.lianlian.np.database.dao.LocalDialRecordDao;
import com.welrolor.lianlian.np.database.dao.SysRecordingDao;

/**
 * 数据库管理
 */
public class DBManager {

    public static AppDatabase getDB(){
        return MyApplication.getInstance().getDB();
    }

    /**
     * 获取本地拨号记录Dao
     * @return
     */
    public static LocalDialRecordDao getLocalDialRecordDao(){
        return getDB().localDialRecordDao();
    }

    /**
     * 获取系统录音Dao
     * @return
     */
    public static SysRecordingDao getSysRecordingDao(){
        return getDB().sysRecordingDao();
    }
}
