package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One employee row of the employee output report (getEmployeeOutputReport). The counts are kept
 * as the Strings the server sends; callers parse them to add up totals.
 */
public class EmpOutPutReport {

    @SerializedName("fld_id")
    @Expose
    String fld_id;

    @SerializedName("fld_adm_name")
    @Expose
    String fld_adm_name;

    /**
     * Dealer (outlet) visits in the period.
     */
    @SerializedName("outlet_cnt")
    @Expose
    String outlet_cnt;

    /**
     * Farmer visits in the period.
     */
    @SerializedName("farmer_cnt")
    @Expose
    String farmer_cnt;

    /**
     * Current-location (pin) entries in the period.
     */
    @SerializedName("current_cnt")
    @Expose
    String current_cnt;

    @SerializedName("total_visits")
    @Expose
    String total_visits;

    public String getFld_id() {
        return fld_id;
    }

    public void setFld_id(String fld_id) {
        this.fld_id = fld_id;
    }

    public String getFld_adm_name() {
        return fld_adm_name;
    }

    public void setFld_adm_name(String fld_adm_name) {
        this.fld_adm_name = fld_adm_name;
    }

    public String getOutlet_cnt() {
        return outlet_cnt;
    }

    public void setOutlet_cnt(String outlet_cnt) {
        this.outlet_cnt = outlet_cnt;
    }

    public String getFarmer_cnt() {
        return farmer_cnt;
    }

    public void setFarmer_cnt(String farmer_cnt) {
        this.farmer_cnt = farmer_cnt;
    }

    public String getCurrent_cnt() {
        return current_cnt;
    }

    public void setCurrent_cnt(String current_cnt) {
        this.current_cnt = current_cnt;
    }

    public String getTotal_visits() {
        return total_visits;
    }

    public void setTotal_visits(String total_visits) {
        this.total_visits = total_visits;
    }
}
