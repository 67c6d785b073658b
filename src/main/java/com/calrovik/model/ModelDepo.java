/*
 * Holds a depot's id, name and short code as read from JSON keys via @SerializedName and @Expose.
 * toString exposes the name for display.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelDepo {

    @SerializedName("fld_depot_id")
    @Expose
    private String fldDepotId;
    @SerializedName("fld_depot_name")
    @Expose
    private String fldDepotName;
    @SerializedName("fld_short_code")
    @Expose
    private String fldShortCode;

    public String getFldDepotId() {
        return fldDepotId;
    }

    public void setFldDepotId(String fldDepotId) {
        this.fldDepotId = fldDepotId;
    }

    public String getFldDepotName() {
        return fldDepotName;
    }

    public void setFldDepotName(String fldDepotName) {
        this.fldDepotName = fldDepotName;
    }

    public String getFldShortCode() {
        return fldShortCode;
    }

    public void setFldShortCode(String fldShortCode) {
        this.fldShortCode = fldShortCode;
    }

    /**
     * Returns the name, so an adapter that renders items through toString, such as ArrayAdapter,
     * shows the depot name. Returns null if the name key was absent.
     */
    @Override
    public String toString() {
        return fldDepotName;
    }
}
