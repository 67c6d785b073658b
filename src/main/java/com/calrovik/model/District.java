package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One district of a get_district reply. Gson model whose JSON keys come from the annotations.
 */
public class District {

    @Expose
    @SerializedName("fld_dist_id")
    private String fldDistId;
    @Expose
    @SerializedName("fld_dist_name")
    private String fldDistName;


    public String getFldDistId() {
        return fldDistId;
    }

    public void setFldDistId(String fldDistId) {
        this.fldDistId = fldDistId;
    }

    public String getFldDistName() {
        return fldDistName;
    }

    public void setFldDistName(String fldDistName) {
        this.fldDistName = fldDistName;
    }

    /**
     * Returns the district name for display in the drop-down, or null when absent.
     */
    @Override
    public String toString() {

        return fldDistName;


    }

}
