package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One activity of an employee's day (getEmployeeActivityDetails): the activity name, the dealer
 * or the farmer it concerned, and its time.
 */
public class EmployeeReport {

    @SerializedName("fld_activity_name")
    @Expose
    private String fldActivityName;

    /**
     * Empty or null when the activity concerned a farmer.
     */
    @SerializedName("fld_outlet_name")
    @Expose
    private String fldOutletName;

    @SerializedName("fld_farmer_name")
    @Expose
    private String fldFarmerName;

    /**
     * Time as the server sends it, for example "10:15:30 AM".
     */
    @SerializedName("fld_time")
    @Expose
    private String fld_time;

    public String getFldActivityName() {
        return fldActivityName;
    }

    public void setFldActivityName(String fldActivityName) {
        this.fldActivityName = fldActivityName;
    }

    public String getFldOutletName() {
        return fldOutletName;
    }

    public void setFldOutletName(String fldOutletName) {
        this.fldOutletName = fldOutletName;
    }

    public String getFldFarmerName() {
        return fldFarmerName;
    }

    public void setFldFarmerName(String fldFarmerName) {
        this.fldFarmerName = fldFarmerName;
    }

    public String getFld_time() {
        return fld_time;
    }

    public void setFld_time(String fld_time) {
        this.fld_time = fld_time;
    }
}
