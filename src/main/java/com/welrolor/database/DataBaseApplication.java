package com.welrolor.database;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.welrolor.context.AppContext;
import com.welrolor.database.dao.LocalDialRecordingDao;
import com.welrolor.database.update.Migration1to2;

/**
 * Module entry of the database module (the device's own dial records). Loaded by class name from
 * {@code ModuleRegister.modules}; the host application creates it and calls
 * {@link #initModuleApp(Application)} once at start (before it, the app context of AppContext is
 * used). The database is opened on first use; its DAO must be used off the main thread.
 */
public class DataBaseApplication extends Application {

    private static final String DB_NAME = "welrolor_database.db";

    private static volatile Context appContext;
    private static volatile AppDatabase database;

    public void initModuleApp(Application app) {
        appContext = app.getApplicationContext() != null ? app.getApplicationContext() : app;
    }

    /**
     * The module's database (schema 2, upgraded from 1 by Migration1to2).
     */
    public static AppDatabase getAppDatabase() {
        if (database == null) {
            synchronized (DataBaseApplication.class) {
                if (database == null) {
                    Context context = appContext != null ? appContext : AppContext.getAppContext();
                    database = Room.databaseBuilder(context, AppDatabase.class, DB_NAME)
                            .addMigrations(new Migration1to2())
                            .build();
                }
            }
        }
        return database;
    }

    public static LocalDialRecordingDao getLocalDialRecordingDao() {
        return getAppDatabase().localDialRecordingDao();
    }
}
