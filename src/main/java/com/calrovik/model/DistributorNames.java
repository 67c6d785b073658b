package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One distributor linked to an outlet, as getDistributorsNames returns it. Only the name is kept.
 */
public class DistributorNames {

    @SerializedName("fld_distributor_name")
    @Expose
    String fld_distributor_name;

    public String getFld_distributor_name() {
        return fld_distributor_name;
    }

    public void setFld_distributor_name(String fld_distributor_name) {
        this.fld_distributor_name = fld_distributor_name;
    }
}
