/*
 * Read-only leave record holding type id and name, date range, remark and status as strings, plus
 * a list of LeaveDetails entries for allocated leaves. Its text form is the leave type name.
 */
package com.calrovik.model;

import java.util.ArrayList;

public class ReasionLeave {

    String fld_leave_type_id,fld_from_date,fld_to_date,fld_leave_type,fld_remark,fld_status,leaveStatus ;

    ArrayList<LeaveDetails> allocatedLeavesDetails;

    /**
     * Returns the stored list itself, or null when none was assigned.
     */
    public ArrayList<LeaveDetails> getAllocatedLeavesDetails() {
        return allocatedLeavesDetails;
    }

    public String getFld_leave_type_id() {
        return fld_leave_type_id;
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

    @Override
    public String toString() {
        return fld_leave_type;
    }


}
