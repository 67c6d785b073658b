package com.calrovik.database.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calrovik.database.MyDataBase;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Access to the stored location fixes (Room table tbl_location). Methods that return a value or
 * nothing run on the caller's thread; getLocations reads on a background thread and hands the
 * list to its listener on the main thread.
 */
public class LocationRepository {

    private static LocationRepository instance;

    /**
     * One thread for the asynchronous reads, so they run in the order they were asked for.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final MyLocationDao myLocationDao;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LocationRepository(Context context) {
        myLocationDao = MyDataBase.getInstance(context).myLocationDao();
    }

    /**
     * synchronized so that concurrent first calls build only one instance. The repository works
     * on the one shared database, so a separately constructed repository sees the same rows.
     */
    public static synchronized LocationRepository getInstance(Context context) {
        if (instance == null) {
            instance = new LocationRepository(context.getApplicationContext());
        }
        return instance;
    }

    public void insertLocation(MyLocation myLocation) {
        myLocationDao.insertLocation(myLocation);
    }

    /**
     * Reads every stored fix off the main thread and passes the list, oldest first, to
     * setLocations.setLocations on the main thread. An empty table gives an empty list.
     */
    public void getLocations(final SetLocations setLocations) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final List<MyLocation> locations = myLocationDao.getAllLocations();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setLocations.setLocations(locations);
                    }
                });
            }
        });
    }

    /**
     * The fix stored last, or null when none is stored.
     */
    public MyLocation getLastLocation() {
        return myLocationDao.getLastLocation();
    }

    /**
     * The fixes taken at or before timestamp (milliseconds), latest first, so the first element
     * is the position at that time. Empty when none is that old.
     */
    public List<MyLocation> getLocationsAsync(long timestamp) {
        return myLocationDao.getLocationsUpTo(timestamp);
    }

    /**
     * Deletes the fixes stored up to and including that row id; later ones stay.
     */
    public void removeUpTo(int lastId) {
        myLocationDao.deleteLocationsUpTo(lastId);
    }

    /**
     * Receives the stored fixes asked for with getLocations.
     */
    public interface SetLocations {
        void setLocations(List<MyLocation> locations);
    }
}
