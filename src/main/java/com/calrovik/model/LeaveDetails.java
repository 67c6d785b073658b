/*
 * Holds one leave allocation row that Gson maps from seven JSON keys, with the pending count as a
 * float and the rest as Strings. Five of the String getters return "" instead of null, so callers
 * can show or compare the result without a null check. getFldLeaveAllocationMasterId returns the
 * raw value, which may be null.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveDetails {

    @SerializedName("fld_leave_allo_detail_id")
    @Expose
    private String fldLeaveAlloDetailId;


    /**
     * The Java name differs from the key fld_leave_allo_id, and only this annotation links them.
     * The field has a getter but no setter.
     */
    @SerializedName("fld_leave_allo_id")
    @Expose
    private String fldLeaveAllocationMasterId;

    @SerializedName("fld_allo_leaves")
    @Expose
    private String fldAlloLeaves;
    @SerializedName("fld_leave_type")
    @Expose
    private String fldLeaveType;
    @SerializedName("fld_leave_type_id")
    @Expose
    private String fldLeaveTypeId;

    /**
     * When the key is absent, this float keeps its default of 0.0f, which callers cannot tell
     * apart from a real zero.
     */
    @SerializedName("fld_pending_leaves")
    @Expose
    private float fldPendingLeaves;


    @SerializedName("fld_no_of_days")
    @Expose
    private String fldNoOfDays;

    public String getFldLeaveAllocationMasterId() {
        return fldLeaveAllocationMasterId;
    }

    /**
     * A missing or null fld_no_of_days gives "", so string calls on the result do not throw.
     */
    public String getFldNoOfDays() {
        if(fldNoOfDays==null)
            return "";
        return fldNoOfDays;
    }

    public void setFldNoOfDays(String fldNoOfDays) {
        this.fldNoOfDays = fldNoOfDays;
    }

    public String getFldLeaveAlloDetailId() {
        if(fldLeaveAlloDetailId==null)
            return "";
        return fldLeaveAlloDetailId;
    }

    public void setFldLeaveAlloDetailId(String fldLeaveAlloDetailId) {
        this.fldLeaveAlloDetailId = fldLeaveAlloDetailId;
    }

    public float getFldPendingLeaves() {
        return fldPendingLeaves;
    }

    public void setFldPendingLeaves(float fldPendingLeaves) {
        this.fldPendingLeaves = fldPendingLeaves;
    }

    public String getFldAlloLeaves() {
        if(fldAlloLeaves==null)
            return "";
        return fldAlloLeaves;
    }

    public void setFldAlloLeaves(String fldAlloLeaves) {
        this.fldAlloLeaves = fldAlloLeaves;
    }

    public String getFldLeaveType() {
        if(fldLeaveType==null)
            return "";
        return fldLeaveType;
    }

    public void setFldLeaveType(String fldLeaveType) {
        this.fldLeaveType = fldLeaveType;
    }
    public String getFldLeaveTypeId() {
        if(fldLeaveTypeId==null)
            return "";
        return fldLeaveTypeId;
    }

    public void setFldLeaveTypeId(String fldLeaveTypeId) {
        this.fldLeaveTypeId = fldLeaveTypeId;
    }


}
