/*
 * Gson model that maps a dispatch request header and its dispatch list onto fields, with plain
 * getters and setters and no logic of its own.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One dispatch request as getDispatchRequestDetails returns it: the request header and the
 * dispatches made against it. Each Dispatch (and each of its DispatchDetail lines) carries the
 * same fld_dispatch_request_id.
 */
public class DispatchRequest {

    /**
     * SerializedName maps the snake_case JSON key onto the camelCase field. Expose only matters
     * when the Gson instance excludes fields that lack it.
     */
    @SerializedName("fld_dispatch_request_id")
    @Expose
    private String fldDispatchRequestId;
    @SerializedName("fld_dispatch_request_no")
    @Expose
    private String fldDispatchRequestNo;
    @SerializedName("fld_dispatch_request_date")
    @Expose
    private String fldDispatchRequestDate;
    /**
     * The total quantity arrives as a String, so callers must parse it before doing arithmetic.
     */
    @SerializedName("fld_total_qty")
    @Expose
    private String fldTotalQty;
    @SerializedName("fld_status")
    @Expose
    private String fldStatus;
    /**
     * Stays null when dispatch is absent, because no empty list is supplied.
     */
    @SerializedName("dispatch")
    @Expose
    private ArrayList<Dispatch> dispatch = null;

    public String getFldDispatchRequestId() {
        return fldDispatchRequestId;
    }

    public void setFldDispatchRequestId(String fldDispatchRequestId) {
        this.fldDispatchRequestId = fldDispatchRequestId;
    }

    public String getFldDispatchRequestNo() {
        return fldDispatchRequestNo;
    }

    public void setFldDispatchRequestNo(String fldDispatchRequestNo) {
        this.fldDispatchRequestNo = fldDispatchRequestNo;
    }

    public String getFldDispatchRequestDate() {
        return fldDispatchRequestDate;
    }

    public void setFldDispatchRequestDate(String fldDispatchRequestDate) {
        this.fldDispatchRequestDate = fldDispatchRequestDate;
    }

    public String getFldTotalQty() {
        return fldTotalQty;
    }

    public void setFldTotalQty(String fldTotalQty) {
        this.fldTotalQty = fldTotalQty;
    }

    public String getFldStatus() {
        return fldStatus;
    }

    public void setFldStatus(String fldStatus) {
        this.fldStatus = fldStatus;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public ArrayList<Dispatch> getDispatch() {
        return dispatch;
    }

    /**
     * Stores the given list as it is, without copying it.
     */
    public void setDispatch(ArrayList<Dispatch> dispatch) {
        this.dispatch = dispatch;
    }
}
