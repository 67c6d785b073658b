/*
 * Holds one leave record's id, day count, from and to dates, type, remark and status as Strings,
 * together with a list of LeaveDetails rows. Only the day count and the list have setters; the
 * other fields are only read here.
 */
package com.calrovik.model;

import java.util.ArrayList;

public class Leave {
    String fld_leave_id,fld_leave_days,fld_from_date,fld_to_date,
    fld_leave_type,fld_remark,fld_status;

    /**
     * Null until it is set. The getter returns this list itself, so a caller that changes it
     * changes this object.
     */
    ArrayList<LeaveDetails> allocatedLeavesDetails;



    public ArrayList<LeaveDetails> getAllocatedLeavesDetails() {
        return allocatedLeavesDetails;
    }

    public void setAllocatedLeavesDetails(ArrayList<LeaveDetails> allocatedLeavesDetails) {
        this.allocatedLeavesDetails = allocatedLeavesDetails;
    }

    /**
     * The day count is text and must be parsed by any caller that needs a number.
     */
    public String getFld_leave_days() {
        return fld_leave_days;
    }

    public void setFld_leave_days(String fld_leave_days) {
        this.fld_leave_days = fld_leave_days;
    }

    public String getFld_leave_id() {
        return fld_leave_id;
    }

    public String getFld_from_date() {
        return fld_from_date;
    }

    public String getFld_to_date() {
        return fld_to_date;
    }

    public String getFld_leave_type() {
        return fld_leave_type;
    }

    public String getFld_remark() {
        return fld_remark;
    }

    public String getFld_status() {
        return fld_status;
    }
}
