package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One distributor of a dealer, as getDistributors returns it, shown in the distributor spinner.
 */
public class DistributorNameUpdate {

    @SerializedName("fld_distributor_id")
    @Expose
    String fld_distributor_id;

    @SerializedName("fld_distributor_name")
    @Expose
    String fld_distributor_name;

    public String getFld_distributor_id() {
        return fld_distributor_id;
    }

    public void setFld_distributor_id(String fld_distributor_id) {
        this.fld_distributor_id = fld_distributor_id;
    }

    public String getFld_distributor_name() {
        return fld_distributor_name;
    }

    public void setFld_distributor_name(String fld_distributor_name) {
        this.fld_distributor_name = fld_distributor_name;
    }

    /**
     * Returns the distributor name, which is what the spinner shows; null when absent.
     */
    @Override
    public String toString() {
        return fld_distributor_name;
    }
}
