/*
 * Represents one outlet in a ranked dealer list, mapping snake_case JSON keys onto camelCase
 * fields through Gson's SerializedName and carrying a nested list of PreDetails entries.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopTenDealerModel {

    @SerializedName("fld_outlet_id")
    @Expose
    private String fldOutletId;
    @SerializedName("fld_outlet_name")
    @Expose
    private String fldOutletName;
    @SerializedName("fld_outlet_address")
    @Expose
    private String fldOutletAddress;
    /**
     * Held as a String, so comparing counts needs parsing first; as text, "10" sorts before "9".
     */
    @SerializedName("visit_count")
    @Expose
    private String visitCount;
    @SerializedName("preDetails")
    @Expose
    private List<PreDetails> preDetails;

    /**
     * Returns the stored list itself, so changes made through it affect this object; it is null
     * when the key was absent.
     */
    public List<PreDetails> getPreDetails() {
        return preDetails;
    }

    public void setPreDetails(List<PreDetails> preDetails) {
        this.preDetails = preDetails;
    }

    public String getFldOutletId() {
        return fldOutletId;
    }

    public void setFldOutletId(String fldOutletId) {
        this.fldOutletId = fldOutletId;
    }

    public String getFldOutletName() {
        return fldOutletName;
    }

    public void setFldOutletName(String fldOutletName) {
        this.fldOutletName = fldOutletName;
    }

    public String getFldOutletAddress() {
        return fldOutletAddress;
    }

    public void setFldOutletAddress(String fldOutletAddress) {
        this.fldOutletAddress = fldOutletAddress;
    }

    public String getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(String visitCount) {
        this.visitCount = visitCount;
    }
}
