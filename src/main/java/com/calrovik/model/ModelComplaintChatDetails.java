/*
 * Holds one complaint entry with its id, details, date, time and complaint text, all as Strings
 * with package-access fields and plain accessors.
 */
package com.calrovik.model;

public class ModelComplaintChatDetails {
    String fld_complaint_det_id;
    String fld_complaint_details;
    /**
     * Date and time are separate Strings, so to put entries in time order a caller must parse or
     * compare both together.
     */
    String fld_complaint_date;
    String fld_complaint_time;
    String fld_complaint;

    public String getFld_complaint() {
        return fld_complaint;
    }

    public void setFld_complaint(String fld_complaint) {
        this.fld_complaint = fld_complaint;
    }

    public String getFld_complaint_det_id() {
        return fld_complaint_det_id;
    }

    public void setFld_complaint_det_id(String fld_complaint_det_id) {
        this.fld_complaint_det_id = fld_complaint_det_id;
    }

    public String getFld_complaint_details() {
        return fld_complaint_details;
    }

    public void setFld_complaint_details(String fld_complaint_details) {
        this.fld_complaint_details = fld_complaint_details;
    }

    public String getFld_complaint_date() {
        return fld_complaint_date;
    }

    public void setFld_complaint_date(String fld_complaint_date) {
        this.fld_complaint_date = fld_complaint_date;
    }

    public String getFld_complaint_time() {
        return fld_complaint_time;
    }

    public void setFld_complaint_time(String fld_complaint_time) {
        this.fld_complaint_time = fld_complaint_time;
    }
}
