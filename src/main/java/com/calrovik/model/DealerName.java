/*
 * Holds one outlet record deserialized by Gson, with contact, registration and location details.
 * Several JSON keys differ from the Java field names. The location appears under more than one key
 * (fld_state_name and state_name, fld_dist_name and fld_outlet_district), and each key is bound to
 * its own field with no fallback between them. Fields reached only through getters have no
 * setters, so deserialization is the only way to fill them.
 */
package com.calrovik.model;

import com.google.gson.annotations.SerializedName;

public class DealerName {


    /**
     * The JSON key fld_outlet_id lands in outlet_id, so it is read through getOutlet_id rather
     * than through a getter with a fld_ name.
     */
    @SerializedName("fld_outlet_id")
    String outlet_id;
    @SerializedName("fld_outlet_name")
    String fld_outlet_name;
    @SerializedName("fld_outlet_person")
    String fld_outlet_person;
    /**
     * The key fld_outletper_mobile maps to the camel-case field fldOutletperMobile, which
     * getFldOutletperMobile reads.
     */
    @SerializedName("fld_outletper_mobile")
    String fldOutletperMobile;
    @SerializedName("fld_registration_type")
    String fld_registration_type;

    @SerializedName("fld_outlet_state")
    String fld_outlet_state;
    @SerializedName("fld_outlet_address")
    String fld_outlet_address;
    @SerializedName("fld_dist_name")
    String fld_dist_name;
    @SerializedName("fld_outlet_district")
    String fld_outlet_district;
    @SerializedName("fld_state_name")
    String fld_state_name;


    @SerializedName("fld_name")
    String fld_name;

    /**
     * Bound to the key state_name, separately from fld_state_name above, so a response that
     * carries only one of them leaves the other null.
     */
    @SerializedName("state_name")
    String state_name;
    @SerializedName("fld_village")
    String fld_village;
    @SerializedName("fld_taluka_name")
    String fld_taluka_name;


    public String getFld_outlet_district() {
        return fld_outlet_district;
    }

    public void setFld_outlet_district(String fld_outlet_district) {
        this.fld_outlet_district = fld_outlet_district;
    }

    public String getFld_state_name() {
        return fld_state_name;
    }

    public void setFld_state_name(String fld_state_name) {
        this.fld_state_name = fld_state_name;
    }

    public String getFld_village() {
        return fld_village;
    }

    public void setFld_village(String fld_village) {
        this.fld_village = fld_village;
    }

    public String getFld_taluka_name() {
        return fld_taluka_name;
    }

    public void setFld_taluka_name(String fld_taluka_name) {
        this.fld_taluka_name = fld_taluka_name;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public String getFld_dist_name() {
        return fld_dist_name;
    }

    public void setFld_dist_name(String fld_dist_name) {
        this.fld_dist_name = fld_dist_name;
    }

    public String getFld_name() {
        return fld_name;
    }

    public void setFld_name(String fld_name) {
        this.fld_name = fld_name;
    }

    public String getFld_outlet_address() {
        return fld_outlet_address;
    }

    public void setFld_outlet_address(String fld_outlet_address) {
        this.fld_outlet_address = fld_outlet_address;
    }

    public String getFldOutletperMobile() {
        return fldOutletperMobile;
    }

    public String getFld_registration_type() {
        return fld_registration_type;
    }

    public String getFld_outlet_state() {
        return fld_outlet_state;
    }

    public String getOutlet_id() {
        return outlet_id;
    }

    public String getFld_outlet_person() {
        return fld_outlet_person;
    }

    public String getFld_outlet_name() {
        return fld_outlet_name;
    }

    /**
     * toString gives the outlet name so that list displays show it, and it returns null if that
     * key was absent.
     */
    @Override
    public String toString() {
        return fld_outlet_name;
    }

}
