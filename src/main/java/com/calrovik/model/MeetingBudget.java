/*
 * Holds an id and an fld_adm_name String mapped by Gson. toString returns the fld_adm_name value,
 * so text rendering shows only that value, or null if it was never set.
 */
package com.calrovik.model;

import com.google.gson.annotations.SerializedName;

public class MeetingBudget {

    @SerializedName("fld_id")
    String fld_id;

    public String getFld_id() {
        return fld_id;
    }

    public void setFld_id(String fld_id) {
        this.fld_id = fld_id;
    }

    @SerializedName("fld_adm_name")
    String fld_adm_name;

    public String getFld_adm_name() {
        return fld_adm_name;
    }

    public void setFld_adm_name(String fld_adm_name) {
        this.fld_adm_name = fld_adm_name;
    }

    @Override
    public String toString() {
        return fld_adm_name;
    }
}
