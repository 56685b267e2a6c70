package com.welrolor.context.db;

import android.content.Context;

import androidx.room.Room;

import com.welrolor.context.AppContext;
import com.welrolor.context.db.dao.CallTaskDao;
import com.welrolor.context.db.dao.CallTaskDetailsDao;
import com.welrolor.context.db.dao.SysRecordingDao;

/**
 * The SDK's local database (call recordings to upload, local call tasks), opened on first use.
 * Its DAOs must be used off the main thread, as Room requires.
 */
public class AppDBManager {

    private static final String DB_NAME = "welrolor_context.db";

    private static volatile AppDatabase sDatabase;

    private AppDBManager() {
    }

    private static AppDatabase db() {
        if (sDatabase == null) {
            synchronized (AppDBManager.class) {
                if (sDatabase == null) {
                    Context context = AppContext.getAppContext();
                    sDatabase = Room.databaseBuilder(context, AppDatabase.class, DB_NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return sDatabase;
    }

    public static SysRecordingDao getSysRecordingDao() {
        return db().sysRecordingDao();
    }

    public static CallTaskDao getCallTaskDao() {
        return db().callTaskDao();
    }

    public static CallTaskDetailsDao getCallTaskDetailsDao() {
        return db().callTaskDetailsDao();
    }

    /**
     * Empties every table (the signed-out account's recordings and call tasks). Off the main
     * thread only.
     */
    public static void clearAllTables() {
        db().clearAllTables();
    }
}
