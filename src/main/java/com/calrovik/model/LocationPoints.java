/*
 * Holds one tracked point: a transaction id and time as Strings, and latitude, longitude and
 * distance as doubles, all read through getters only.
 */
package com.calrovik.model;

public class LocationPoints {
    String fld_daily_tran_id,fld_time;
    /**
     * Unset doubles read as 0.0, so a missing distance looks like zero.
     */
    double fld_latitude,fld_longitude, fld_distance;

    public String getFld_time() {
        return fld_time;
    }

    public String getFld_daily_tran_id() {
        return fld_daily_tran_id;
    }

    public double getFld_distance() {
        return fld_distance;
    }

    public double getFld_longitude() {
        return fld_longitude;
    }

    public double getFld_latitude() {
        return fld_latitude;
    }
}
