/*
 * Holds the same transaction record as ModelDailyTrans plus the extra fld_expense_status key. JSON
 * keys map by @SerializedName, and the object is Java-serializable. getInPunchTime combines the
 * date and time strings into a Date.
 */
package com.calrovik.model;

import com.calrovik.utils.DateTimeUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class ModelDailyTrans2 implements Serializable {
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
    /**
     * Unlike the others, this field keeps its snake_case name, so its accessors are
     * getFld_expense_status and setFld_expense_status.
     */
    @SerializedName("fld_expense_status")
    private String fld_expense_status;

    public String getFld_expense_status() {
        return fld_expense_status;
    }

    public void setFld_expense_status(String fld_expense_status) {
        this.fld_expense_status = fld_expense_status;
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

    public String getFldStartingKm() {
        return fldStartingKm;
    }

    public void setFldStartingKm(String fldStartingKm) {
        this.fldStartingKm = fldStartingKm;
    }

    /**
     * Parses fldDate and fldTime joined by a space, using a 12-hour pattern that ends in an AM/PM
     * marker. A time written in 24-hour form without the marker does not match the pattern.
     */
    public Date getInPunchTime(){
        return DateTimeUtils.getDateFromString("yyyy-MM-dd hh:mm:ss a",fldDate+" "+fldTime);
    }
}
