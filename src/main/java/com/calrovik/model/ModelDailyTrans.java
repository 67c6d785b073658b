/*
 * Carries one daily in/out transaction read from JSON, with each field mapped by @SerializedName
 * to its snake_case key. It can also build a Date from its separate date and time strings. It
 * implements Serializable, so the whole object can go through Java serialization.
 */
package com.calrovik.model;

import com.calrovik.utils.DateTimeUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class ModelDailyTrans implements Serializable {
    @SerializedName("fld_daily_tran_id")
    private String fldDailyTranId;
    @SerializedName("fld_date")
    private String fldDate;
    @SerializedName("fld_time")
    private String fldTime;
    @SerializedName("fld_in_out_status")
    private String fldInOutStatus;
    @SerializedName("fld_starting_km")
    private String fldStartingKm;

    public String getFldStartingKm() {
        return fldStartingKm;
    }

    public void setFldStartingKm(String fldStartingKm) {
        this.fldStartingKm = fldStartingKm;
    }

    public String getFldDailyTranId() {
        return fldDailyTranId;
    }

    public void setFldDailyTranId(String fldDailyTranId) {
        this.fldDailyTranId = fldDailyTranId;
    }

    public String getFldDate() {
        return fldDate;
    }

    public void setFldDate(String fldDate) {
        this.fldDate = fldDate;
    }

    public String getFldTime() {
        return fldTime;
    }

    public void setFldTime(String fldTime) {
        this.fldTime = fldTime;
    }

    public String getFldInOutStatus() {
        return fldInOutStatus;
    }

    public void setFldInOutStatus(String fldInOutStatus) {
        this.fldInOutStatus = fldInOutStatus;
    }

    /**
     * Joins fldDate and fldTime with one space and parses the result as year-month-day plus a
     * 12-hour time with an AM/PM marker. fldTime must therefore use the hh:mm:ss a form, not
     * 24-hour time.
     */
    public Date getInPunchTime(){
        return DateTimeUtils.getDateFromString("yyyy-MM-dd hh:mm:ss a",fldDate+" "+fldTime);
    }
}
