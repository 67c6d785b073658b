package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One day of an employee's output report (getEmpOutputDetail). Kilometres and expense are kept as
 * the Strings the server sends; callers parse them.
 */
public class EmpOutPutReportDetails {

    @SerializedName("fld_date")
    @Expose
    String fld_date;

    /**
     * "P" when present that day, "A" when absent.
     */
    @SerializedName("fld_present_status")
    @Expose
    String fld_present_status;

    @SerializedName("fld_total_kilometer")
    @Expose
    String fld_total_kilometer;

    @SerializedName("fld_total_expense")
    @Expose
    String fld_total_expense;

    public String getFld_date() {
        return fld_date;
    }

    public void setFld_date(String fld_date) {
        this.fld_date = fld_date;
    }

    public String getFld_present_status() {
        return fld_present_status;
    }

    public void setFld_present_status(String fld_present_status) {
        this.fld_present_status = fld_present_status;
    }

    public String getFld_total_kilometer() {
        return fld_total_kilometer;
    }

    public void setFld_total_kilometer(String fld_total_kilometer) {
        this.fld_total_kilometer = fld_total_kilometer;
    }

    public String getFld_total_expense() {
        return fld_total_expense;
    }

    public void setFld_total_expense(String fld_total_expense) {
        this.fld_total_expense = fld_total_expense;
    }
}
