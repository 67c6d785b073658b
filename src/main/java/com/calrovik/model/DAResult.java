/*
 * Wraps a total distance and a total time together with a list of DAType allowance rows, as
 * deserialized by Gson.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DAResult {
    /**
     * The two ints have no setters, so only deserialization fills them, and a key missing from the
     * JSON leaves its value at 0.
     */
    @SerializedName("total_km")
    @Expose
    private int totalKm;
    @SerializedName("total_time")
    @Expose
    private int totalTime;
    @SerializedName("userDa")
    @Expose
    private List<DAType> userDa = null;

    public int getTotalKm() {
        return totalKm;
    }



    public int getTotalTime() {
        return totalTime;
    }



    public List<DAType> getUserDa() {
        return userDa;
    }

    public void setUserDa(List<DAType> userDa) {
        this.userDa = userDa;
    }
}
