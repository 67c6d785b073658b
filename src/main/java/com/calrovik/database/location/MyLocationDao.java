package com.calrovik.database.location;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface MyLocationDao {

    /**
     * Returns the new row id.
     */
    @Insert
    long insertLocation(MyLocation myLocation);

    /**
     * Every stored fix, in the order they were stored.
     */
    @Query("SELECT * FROM tbl_location ORDER BY id ASC")
    List<MyLocation> getAllLocations();

    /**
     * The fix stored last, or null when the table is empty.
     */
    @Query("SELECT * FROM tbl_location ORDER BY id DESC LIMIT 1")
    MyLocation getLastLocation();

    /**
     * Fixes taken at or before the given time (milliseconds), latest first.
     */
    @Query("SELECT * FROM tbl_location WHERE time <= :timestamp ORDER BY time DESC")
    List<MyLocation> getLocationsUpTo(long timestamp);

    /**
     * Deletes the fixes stored up to and including that row id.
     */
    @Query("DELETE FROM tbl_location WHERE id <= :lastId")
    void deleteLocationsUpTo(int lastId);
}
