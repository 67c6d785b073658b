package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One driver of the getDriverDetails reply, offered in the jeep-campaign driver drop-down.
 */
public class DriverDetails {

    @Expose
    @SerializedName("fld_driver_id")
    private String fldDriverId;
    @Expose
    @SerializedName("fld_driver_name")
    private String fldDriverName;
    @Expose
    @SerializedName("fld_mobile_no")
    private String fldMobileNo;

    public String getFldDriverId() {
        return fldDriverId;
    }

    public void setFldDriverId(String fldDriverId) {
        this.fldDriverId = fldDriverId;
    }

    public String getFldDriverName() {
        return fldDriverName;
    }

    public void setFldDriverName(String fldDriverName) {
        this.fldDriverName = fldDriverName;
    }

    public String getFldMobileNo() {
        return fldMobileNo;
    }

    public void setFldMobileNo(String fldMobileNo) {
        this.fldMobileNo = fldMobileNo;
    }

    /**
     * Returns the driver name, which is what the drop-down shows; null when absent.
     */
    @Override
    public String toString() {
        return fldDriverName;
    }
}
