/*
 * Gson model of a taluka, with the id from fld_taluka_id and the name from fld_name, the same name
 * key that State uses.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Taluka {

    @Expose
    @SerializedName("fld_taluka_id")
    private String fldTalukaId;
    @Expose
    @SerializedName("fld_name")
    private String fldName;


    public String getFldTalukaId() {
        return fldTalukaId;
    }



    /**
     * Returns the name alone, so text output shows the taluka name, or null while it is unset.
     */
    @Override
    public String toString() {

        return fldName;


    }

    public void setFldTalukaId(String fldTalukaId) {
        this.fldTalukaId = fldTalukaId;
    }

    public String getFldName() {
        return fldName;
    }

    public void setFldName(String fldName) {
        this.fldName = fldName;
    }

}
