package com.calrovik.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.calrovik.database.gps.GpsInfo;
import com.calrovik.database.gps.GpsInfoDao;
import com.calrovik.database.location.MyLocation;
import com.calrovik.database.location.MyLocationDao;
import com.calrovik.database.menu.DashboardMenuDao;
import com.calrovik.model.ModelDashboardMenu;

/**
 * The app's Room database: the dashboard menu, the tracked location fixes and the GPS state
 * records. One instance per process. Main-thread queries are allowed, because the dashboard menu
 * and the location lookups of the punch are read synchronously on the main thread.
 */
@Database(entities = {ModelDashboardMenu.class, MyLocation.class, GpsInfo.class}, version = 1, exportSchema = false)
public abstract class MyDataBase extends RoomDatabase {

    private static final String DATABASE_NAME = "calrovik_room.db";

    private static volatile MyDataBase instance;

    public abstract DashboardMenuDao dashboardMenuDao();

    public abstract MyLocationDao myLocationDao();

    public abstract GpsInfoDao gpsInfoDao();

    /**
     * Builds the database on the first call; later calls return the same instance, whatever
     * context they pass.
     */
    public static MyDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (MyDataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), MyDataBase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
