/*
 * Wraps the single fld_status string of a JSON response, mapped by @SerializedName and marked
 * @Expose.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelEmpStatus {
    @SerializedName("fld_status")
    @Expose
    private String fldStatus;

    public String getFldStatus() {
        return fldStatus;
    }

    public void setFldStatus(String fldStatus) {
        this.fldStatus = fldStatus;
    }
}
