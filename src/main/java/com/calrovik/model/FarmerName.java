/*
 * Maps one farmer search result from JSON through Gson: id, name, mobile number, address and the
 * state, district, taluka and village names, each under its fld_ key. Every field has a getter and
 * setter, and toString returns the farmer name, so an adapter rendering these objects by toString
 * lists farmers by name.
 */
package com.calrovik.model;

import com.google.gson.annotations.SerializedName;

public class FarmerName {
    @SerializedName("fld_farmer_name")
    String fld_farmer_name;
    @SerializedName("fld_address")
    String fld_address;
    @SerializedName("fld_taluka_name")
    String fld_taluka_name;
    @SerializedName("fld_mobile_no")
    String fld_mobile_no;
    /**
     * Kept as a string, so comparing ids means string equality, under which "07" and "7" differ.
     */
    @SerializedName("fld_farmer_id")
    String fld_farmer_id;
    @SerializedName("fld_state_name")
    String fld_state_name;
    @SerializedName("fld_dist_name")
    String fld_dist_name;

    public String getFld_state_name() {
        return fld_state_name;
    }

    public void setFld_state_name(String fld_state_name) {
        this.fld_state_name = fld_state_name;
    }

    public String getFld_dist_name() {
        return fld_dist_name;
    }

    public void setFld_dist_name(String fld_dist_name) {
        this.fld_dist_name = fld_dist_name;
    }

    public String getFld_village() {
        return fld_village;
    }

    public void setFld_village(String fld_village) {
        this.fld_village = fld_village;
    }

    /**
     * Placed after its accessors; Gson reads fields by reflection, so the declaration position
     * makes no difference to the mapping.
     */
    @SerializedName("fld_village")
    String fld_village;


    public String getFld_farmer_id() {
        return fld_farmer_id;
    }

    public void setFld_farmer_id(String fld_farmer_id) {
        this.fld_farmer_id = fld_farmer_id;
    }

    public String getFld_farmer_name() {
        return fld_farmer_name;
    }

    public void setFld_farmer_name(String fld_farmer_name) {
        this.fld_farmer_name = fld_farmer_name;
    }

    public String getFld_address() {
        return fld_address;
    }

    public void setFld_address(String fld_address) {
        this.fld_address = fld_address;
    }

    public String getFld_taluka_name() {
        return fld_taluka_name;
    }

    public void setFld_taluka_name(String fld_taluka_name) {
        this.fld_taluka_name = fld_taluka_name;
    }

    public String getFld_mobile_no() {
        return fld_mobile_no;
    }

    public void setFld_mobile_no(String fld_mobile_no) {
        this.fld_mobile_no = fld_mobile_no;
    }

    @Override
    public String toString() {
        // Returns null if fld_farmer_name was missing from the JSON and no setter filled it.
        return this.fld_farmer_name;
    }
}
