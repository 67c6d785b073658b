/*
 * Pairs a formatted date with a visit count, read from the JSON keys formatted_date and
 * visit_count. The count is a string, so summing or charting it needs parsing and null handling.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreDetails {
    @SerializedName("formatted_date")
    @Expose
    private String formattedDate;
    @SerializedName("visit_count")
    @Expose
    private String visitCount;

    public String getFormattedDate() {
        return formattedDate;
    }

    public void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
    }

    public String getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(String visitCount) {
        this.visitCount = visitCount;
    }
}
