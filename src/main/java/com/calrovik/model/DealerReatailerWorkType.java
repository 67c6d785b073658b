/*
 * Holds an outlet's id, name, contact and location fields plus its outlet state and registration
 * type. An instance is built either empty and then filled by setters, or all at once through the
 * nine-argument constructor. The class has no Gson annotations, so any JSON binding relies on the
 * field names matching the keys. toString returns the outlet name for display.
 */
package com.calrovik.model;

public class DealerReatailerWorkType {

    /**
     * These fields are package-private, so classes in com.calrovik.model can read and write them
     * directly without the accessors.
     */
    String fld_outlet_id;
    String fld_outlet_name;
    String fld_taluka_name;
    String fld_outletper_mobile;
    String fld_dist_name;
    String fld_state_name;
    String fld_village;
    String fld_outlet_state;
    String fld_registration_type;

    /**
     * Leaves every field null until the setters run.
     */
    public DealerReatailerWorkType() {
    }

    /**
     * The arguments are positional and all Strings, so passing them in the wrong order still
     * compiles. The order is id, name, taluka, mobile, district, state, village, outlet state,
     * registration type.
     */
    public DealerReatailerWorkType(String fld_outlet_id, String fld_outlet_name, String fld_taluka_name, String fld_outletper_mobile, String fld_dist_name, String fld_state_name, String fld_village, String fld_outlet_state, String fld_registration_type) {
        this.fld_outlet_id = fld_outlet_id;
        this.fld_outlet_name = fld_outlet_name;
        this.fld_taluka_name = fld_taluka_name;
        this.fld_outletper_mobile = fld_outletper_mobile;
        this.fld_dist_name = fld_dist_name;
        this.fld_state_name = fld_state_name;
        this.fld_village = fld_village;
        this.fld_outlet_state = fld_outlet_state;
        this.fld_registration_type = fld_registration_type;
    }

    public String getFld_outlet_id() {
        return fld_outlet_id;
    }

    public void setFld_outlet_id(String fld_outlet_id) {
        this.fld_outlet_id = fld_outlet_id;
    }

    public String getFld_outlet_name() {
        return fld_outlet_name;
    }

    public void setFld_outlet_name(String fld_outlet_name) {
        this.fld_outlet_name = fld_outlet_name;
    }

    public String getFld_taluka_name() {
        return fld_taluka_name;
    }

    public void setFld_taluka_name(String fld_taluka_name) {
        this.fld_taluka_name = fld_taluka_name;
    }

    public String getFld_outletper_mobile() {
        return fld_outletper_mobile;
    }

    public void setFld_outletper_mobile(String fld_outletper_mobile) {
        this.fld_outletper_mobile = fld_outletper_mobile;
    }

    public String getFld_dist_name() {
        return fld_dist_name;
    }

    public void setFld_dist_name(String fld_dist_name) {
        this.fld_dist_name = fld_dist_name;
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

    public String getFld_outlet_state() {
        return fld_outlet_state;
    }

    public void setFld_outlet_state(String fld_outlet_state) {
        this.fld_outlet_state = fld_outlet_state;
    }

    public String getFld_registration_type() {
        return fld_registration_type;
    }

    public void setFld_registration_type(String fld_registration_type) {
        this.fld_registration_type = fld_registration_type;
    }

    /**
     * Returns null when no name was set, for example after the empty constructor.
     */
    @Override
    public String toString() {
        return fld_outlet_name;
    }

}
