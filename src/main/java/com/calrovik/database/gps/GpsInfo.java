package com.calrovik.database.gps;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One record of the device's GPS and network state, taken when that state may have changed
 * (GpsEnabledReceiver). Stored in the Room table tbl_gps_info and uploaded as one element of
 * addGpsInfo's strAllGpsInfo JSON array (Gson uses the field names as keys).
 */
@Entity(tableName = "tbl_gps_info")
public class GpsInfo {

    /**
     * Row id, generated on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * When the record was taken, in milliseconds since the epoch.
     */
    private long time;
    /**
     * "On" or "Off": whether the GPS provider was enabled.
     */
    private String gpsStatus;
    /**
     * The network description NetworkUtils.getNetworkInfo gave at that time.
     */
    private String networkInfo;
    /**
     * The broadcast action that caused the record.
     */
    private String event;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getGpsStatus() {
        return gpsStatus;
    }

    public void setGpsStatus(String gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    public String getNetworkInfo() {
        return networkInfo;
    }

    public void setNetworkInfo(String networkInfo) {
        this.networkInfo = networkInfo;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
