/*
 * Room DAO behind GpsRepository for tbl_gps_info: inserts one record, reads all records oldest
 * first, deletes them all.
 */
package com.calrovik.database.gps;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface GpsInfoDao {

    @Insert
    void insertGpsInfo(GpsInfo gpsInfo);

    /**
     * Every stored record, oldest first.
     */
    @Query("SELECT * FROM tbl_gps_info ORDER BY id ASC")
    List<GpsInfo> getAllGpsInfo();

    /**
     * Empties the whole table; no delete here takes a row id.
     */
    @Query("DELETE FROM tbl_gps_info")
    void deleteAllGpsInfo();
}
