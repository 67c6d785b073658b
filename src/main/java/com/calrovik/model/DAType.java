/*
 * Holds three allowance amounts read by Gson: a local rate and night-stay rates for the own state
 * and for other states. All three are Strings that callers must parse before use.
 */
package com.calrovik.model;

import com.google.gson.annotations.SerializedName;

public class DAType {


    @SerializedName("fld_local_da")
    String fld_local_da;

    @SerializedName("fld_night_stay_da_own_state")
    String fld_night_stay_da_own_state;

    @SerializedName("fld_night_stay_da_other_state")
    String fld_night_stay_da_other_state;

    public String getFld_local_da() {
        return fld_local_da;
    }

    public void setFld_local_da(String fld_local_da) {
        this.fld_local_da = fld_local_da;
    }

    public String getFld_night_stay_da_own_state() {
        return fld_night_stay_da_own_state;
    }

    public void setFld_night_stay_da_own_state(String fld_night_stay_da_own_state) {
        this.fld_night_stay_da_own_state = fld_night_stay_da_own_state;
    }

    public String getFld_night_stay_da_other_state() {
        return fld_night_stay_da_other_state;
    }

    public void setFld_night_stay_da_other_state(String fld_night_stay_da_other_state) {
        this.fld_night_stay_da_other_state = fld_night_stay_da_other_state;
    }
}
