/*
 * Gson model of a scheme period holding scheme id, from and to dates, and a ready-made
 * from_date_to_date label that serves as its text form.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchemeSpinner {

    @Expose
    @SerializedName("fld_scheme_id")
    private String fldSchemeId;
    @Expose
    @SerializedName("fld_to_date")
    private String fldToDate;
    @Expose
    @SerializedName("fld_from_date")
    private String fldFromDate;

    /**
     * Read from its own JSON key rather than built from fldFromDate and fldToDate, so it stays
     * null when that key is missing even if both dates are present.
     */
    @Expose
    @SerializedName("from_date_to_date")
    private String fromDateToDate;


    public String getFromDateToDate() {
        return fromDateToDate;
    }

    public void setFromDateToDate(String fromDateToDate) {
        this.fromDateToDate = fromDateToDate;
    }

    public String getFldSchemeId() {
        return fldSchemeId;
    }

    public void setFldSchemeId(String fldSchemeId) {
        this.fldSchemeId = fldSchemeId;
    }

    public String getFldToDate() {
        return fldToDate;
    }

    public void setFldToDate(String fldToDate) {
        this.fldToDate = fldToDate;
    }

    public String getFldFromDate() {
        return fldFromDate;
    }

    public void setFldFromDate(String fldFromDate) {
        this.fldFromDate = fldFromDate;
    }

    /**
     * Returns that label as is, so text output shows the combined range, or null.
     */
    @Override
    public String toString() {
        return fromDateToDate;
    }
}
