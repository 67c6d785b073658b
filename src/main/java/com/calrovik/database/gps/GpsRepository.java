package com.calrovik.database.gps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calrovik.database.MyDataBase;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Access to the stored GPS/network state records (Room table tbl_gps_info). insertGpsInfo and
 * removeALl run on the caller's thread; getGpsInfo reads on a background thread and hands the
 * list to its listener on the main thread.
 */
public class GpsRepository {

    /**
     * One thread for the asynchronous reads, so they run in the order they were asked for.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final GpsInfoDao gpsInfoDao;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public GpsRepository(Context context) {
        gpsInfoDao = MyDataBase.getInstance(context).gpsInfoDao();
    }

    public void insertGpsInfo(GpsInfo gpsInfo) {
        gpsInfoDao.insertGpsInfo(gpsInfo);
    }

    /**
     * Reads every stored record off the main thread and passes the list, oldest first, to
     * setGpsInfo.setGpsInfo on the main thread. An empty table gives an empty list.
     */
    public void getGpsInfo(final SetGpsInfo setGpsInfo) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final List<GpsInfo> gpsInfos = gpsInfoDao.getAllGpsInfo();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setGpsInfo.setGpsInfo(gpsInfos);
                    }
                });
            }
        });
    }

    /**
     * Deletes every stored record.
     */
    public void removeALl() {
        gpsInfoDao.deleteAllGpsInfo();
    }

    /**
     * Receives the stored records asked for with getGpsInfo.
     */
    public interface SetGpsInfo {
        void setGpsInfo(List<GpsInfo> gpsInfos);
    }
}
