/*
 * Gson model of a state, with the id from fld_state_id and the name from fld_name; the name is its
 * text form.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class State {

    @Expose
    @SerializedName("fld_state_id")
    private String fldStateId;
    @Expose
    @SerializedName("fld_name")
    private String fldName;


    /**
     * Returns the name alone, or null while the name is unset.
     */
    @Override
    public String toString() {

        return fldName;


    }

    public String getFldStateId() {
        return fldStateId;
    }

    public void setFldStateId(String fldStateId) {
        this.fldStateId = fldStateId;
    }

    public String getFldName() {
        return fldName;
    }

    public void setFldName(String fldName) {
        this.fldName = fldName;
    }

}
