/*
 * Carries the allowance amounts for one designation, filled by Gson from the JSON keys named in
 * the @SerializedName annotations. Every value, the amounts included, is a String, so callers must
 * parse them before doing arithmetic.
 */
package com.calrovik.model;

import com.google.gson.annotations.SerializedName;

public class DAAmontType {



    @SerializedName("fld_designation_id")
    String fld_designation_id;

    @SerializedName("fld_da")
    String fld_da;

    @SerializedName("fld_night_halt_da")
    String fld_night_halt_da;

    @SerializedName("fld_head_office")
    String fld_head_office;

    @SerializedName("fld_designation_da")
    String fld_designation_da;

    public String getFld_designation_id() {
        return fld_designation_id;
    }

    public void setFld_designation_id(String fld_designation_id) {
        this.fld_designation_id = fld_designation_id;
    }

    public String getFld_da() {
        return fld_da;
    }

    public void setFld_da(String fld_da) {
        this.fld_da = fld_da;
    }

    public String getFld_night_halt_da() {
        return fld_night_halt_da;
    }

    public void setFld_night_halt_da(String fld_night_halt_da) {
        this.fld_night_halt_da = fld_night_halt_da;
    }

    public String getFld_head_office() {
        return fld_head_office;
    }

    public void setFld_head_office(String fld_head_office) {
        this.fld_head_office = fld_head_office;
    }

    public String getFld_designation_da() {
        return fld_designation_da;
    }

    public void setFld_designation_da(String fld_designation_da) {
        this.fld_designation_da = fld_designation_da;
    }
}
