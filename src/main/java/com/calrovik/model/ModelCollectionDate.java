/*
 * Holds one monthly collection period read by Gson: an id, month names and numbers for the start
 * and end, the start and end years, and an fld_adm_name, all as Strings. toString builds the label
 * shown when the object is rendered as text, with a special case for the "Select Month" entry.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelCollectionDate {

    @SerializedName("fld_monthly_collection_id")
    @Expose
    private String fldMonthlyCollectionId;

    @SerializedName("fromMonth")
    @Expose
    private String fromMonth;

    @SerializedName("toMonth")
    @Expose
    private String toMonth;

    @SerializedName("fld_from_year")
    @Expose
    private String fldFromYear;

    @SerializedName("fld_to_year")
    @Expose
    private String fldToYear;


    /**
     * Month numbers are kept apart from the month names, and toString uses only the names and
     * years, never these numbers.
     */
    @SerializedName("fromMonthNo")
    @Expose
    private String fromMonthNo;

    @SerializedName("toMonthNo")
    @Expose
    private String toMonthNo;

    @SerializedName("fld_adm_name")
    @Expose
    private String fldAdmName;

    public String getFromMonth() {
        return fromMonth;
    }

    public void setFromMonth(String fromMonth) {
        this.fromMonth = fromMonth;
    }

    public String getToMonth() {
        return toMonth;
    }

    public void setToMonth(String toMonth) {
        this.toMonth = toMonth;
    }

    public String getFldMonthlyCollectionId() {
        return fldMonthlyCollectionId;
    }

    public void setFldMonthlyCollectionId(String fldMonthlyCollectionId) {
        this.fldMonthlyCollectionId = fldMonthlyCollectionId;
    }


    public String getFldFromYear() {
        return fldFromYear;
    }

    public void setFldFromYear(String fldFromYear) {
        this.fldFromYear = fldFromYear;
    }

    public String getFldToYear() {
        return fldToYear;
    }

    public void setFldToYear(String fldToYear) {
        this.fldToYear = fldToYear;
    }

    public String getFromMonthNo() {
        return fromMonthNo;
    }

    public void setFromMonthNo(String fromMonthNo) {
        this.fromMonthNo = fromMonthNo;
    }

    public String getToMonthNo() {
        return toMonthNo;
    }

    public void setToMonthNo(String toMonthNo) {
        this.toMonthNo = toMonthNo;
    }



    public String getFldAdmName() {
        return fldAdmName;
    }

    public void setFldAdmName(String fldAdmName) {
        this.fldAdmName = fldAdmName;
    }

    @Override
    public String toString() {

        // When fromMonth is exactly "Select Month", only that text is returned, without years, so
        // such an entry can serve as a prompt row. A null fromMonth throws NullPointerException
        // here, because equals is called on it.
        if(fromMonth.equals("Select Month")){
            return fromMonth;
        }else {
            // With fromMonth Apr, toMonth Mar and years X and Y, this gives "Apr (X) - Mar
            // (Y) " with a trailing space. Any other null value prints as "null".
            return fromMonth+" ("+fldFromYear+") - "+toMonth+" ("+fldToYear+") ";
        }

    }
}
