/*
 * Represents an outlet as delivered by Gson from JSON, with its id, name, address and mobile
 * number and its location names from village up to state. Fields and accessors are interleaved,
 * but each field is bound to its own snake_case key. Beyond the accessors, the class adds only a
 * toString that yields the outlet name.
 */
package com.calrovik.model;

import com.google.gson.annotations.SerializedName;

public class DealerAndRetailer {
    @SerializedName("fld_outlet_id")
    String fld_outlet_id;

    @SerializedName("fld_outlet_name")
    String fld_outlet_name;

    public String getFld_outlet_name() {
        return fld_outlet_name;
    }

    public void setFld_outlet_name(String fld_outlet_name) {
        this.fld_outlet_name = fld_outlet_name;
    }

    public String getFld_outlet_id() {
        return fld_outlet_id;
    }

    public void setFld_outlet_id(String fld_outlet_id) {
        this.fld_outlet_id = fld_outlet_id;
    }


    @SerializedName("fld_outlet_address")
    String fld_outlet_address;


    public String getFld_outlet_address() {
        return fld_outlet_address;
    }

    public void setFld_outlet_address(String fld_outlet_address) {
        this.fld_outlet_address = fld_outlet_address;
    }

    @SerializedName("fld_taluka_name")
    String fld_taluka_name;

    public String getFld_taluka_name() {
        return fld_taluka_name;
    }

    public void setFld_taluka_name(String fld_taluka_name) {
        this.fld_taluka_name = fld_taluka_name;
    }

    @SerializedName("fld_outletper_mobile")
    String fld_outletper_mobile;

    public String getFld_outletper_mobile() {
        return fld_outletper_mobile;
    }

    public void setFld_outletper_mobile(String fld_outletper_mobile) {
        this.fld_outletper_mobile = fld_outletper_mobile;
    }


    @SerializedName("fld_dist_name")
    String fld_dist_name;

    public String getFld_dist_name() {
        return fld_dist_name;
    }

    public void setFld_dist_name(String fld_dist_name) {
        this.fld_dist_name = fld_dist_name;
    }

    @SerializedName("fld_state_name")
    String fld_state_name;

    public String getFld_state_name() {
        return fld_state_name;
    }

    public void setFld_state_name(String fld_state_name) {
        this.fld_state_name = fld_state_name;
    }

    @SerializedName("fld_village")
    String fld_village;

    public String getFld_village() {
        return fld_village;
    }

    public void setFld_village(String fld_village) {
        this.fld_village = fld_village;
    }


    /**
     * Returning the name lets any list or string join that calls toString show the outlet by name.
     * If the JSON lacked fld_outlet_name, this returns null.
     */
    @Override
    public String toString() {
        return fld_outlet_name;
    }
}
