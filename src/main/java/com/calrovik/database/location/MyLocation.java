package com.calrovik.database.location;

import android.location.Location;
import android.os.Bundle;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One location fix recorded while the user is punched in, stored in the Room table tbl_location
 * and uploaded as one element of addLocation's strAllLocations JSON array (Gson uses the field
 * names as keys). Accuracy and distance are kept as text, as the tracking code writes them.
 */
@Entity(tableName = "tbl_location")
public class MyLocation {

    /**
     * Row id, generated on insert; it also gives the order in which fixes were stored.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private double latitude;
    private double longitude;
    /**
     * Fix time in milliseconds since the epoch.
     */
    private long time;
    /**
     * Accuracy radius in metres, as text (for example "12.5").
     */
    private String accuracy;
    private String provider;
    /**
     * Geocoded address of the fix; may be empty when none was found.
     */
    private String address;
    /**
     * Metres from the previously stored fix, as text; "0" or "0.0" for the first one.
     */
    private String distance;
    /**
     * 1 when the fix came from a mock location provider, else 0.
     */
    private int isMockLocation;

    public MyLocation() {
    }

    /**
     * Copies position, time, accuracy and provider from a platform Location. The fix counts as
     * mocked when the platform says so or when its extras carry "isMocked" true (set when a stored
     * fix is turned back into a Location). Address and distance stay unset.
     */
    @Ignore
    public MyLocation(Location location) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.time = location.getTime();
        this.accuracy = String.valueOf(location.getAccuracy());
        this.provider = location.getProvider();
        Bundle extras = location.getExtras();
        boolean isMocked = location.isFromMockProvider() || (extras != null && extras.getBoolean("isMocked"));
        this.isMockLocation = isMocked ? 1 : 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getIsMockLocation() {
        return isMockLocation;
    }

    public void setIsMockLocation(int isMockLocation) {
        this.isMockLocation = isMockLocation;
    }
}
