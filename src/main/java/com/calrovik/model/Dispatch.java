/*
 * Represents one dispatch request header deserialized by Gson: its id, number, date, time and
 * total quantity, plus the nested dispatchDetails array, which Gson turns into DispatchDetail
 * objects. Every field is private, annotated with @Expose and mapped to its key, so it binds
 * whether or not Gson is limited to exposed fields.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Dispatch {
    /**
     * The same key appears in DispatchDetail, so each line can be tied back to this header by
     * comparing the two ids.
     */
    @SerializedName("fld_dispatch_request_id")
    @Expose
    private String fldDispatchRequestId;
    @SerializedName("fld_dispatch_no")
    @Expose
    private String fldDispatchNo;
    @SerializedName("fld_dispatch_date")
    @Expose
    private String fldDispatchDate;
    @SerializedName("fld_dispatch_time")
    @Expose
    private String fldDispatchTime;
    @SerializedName("fld_total_dispatch_qty")
    @Expose
    private String fldTotalDispatchQty;
    /**
     * Starts null and stays null when the key is missing, while an empty JSON array gives an empty
     * list, so callers should check for null before iterating.
     */
    @SerializedName("dispatchDetails")
    @Expose
    private ArrayList<DispatchDetail> dispatchDetails = null;

    public String getFldDispatchRequestId() {
        return fldDispatchRequestId;
    }

    public void setFldDispatchRequestId(String fldDispatchRequestId) {
        this.fldDispatchRequestId = fldDispatchRequestId;
    }

    public String getFldDispatchNo() {
        return fldDispatchNo;
    }

    public void setFldDispatchNo(String fldDispatchNo) {
        this.fldDispatchNo = fldDispatchNo;
    }

    public String getFldDispatchDate() {
        return fldDispatchDate;
    }

    public void setFldDispatchDate(String fldDispatchDate) {
        this.fldDispatchDate = fldDispatchDate;
    }

    public String getFldDispatchTime() {
        return fldDispatchTime;
    }

    public void setFldDispatchTime(String fldDispatchTime) {
        this.fldDispatchTime = fldDispatchTime;
    }

    public String getFldTotalDispatchQty() {
        return fldTotalDispatchQty;
    }

    public void setFldTotalDispatchQty(String fldTotalDispatchQty) {
        this.fldTotalDispatchQty = fldTotalDispatchQty;
    }

    public ArrayList<DispatchDetail> getDispatchDetails() {
        return dispatchDetails;
    }

    public void setDispatchDetails(ArrayList<DispatchDetail> dispatchDetails) {
        this.dispatchDetails = dispatchDetails;
    }
}
