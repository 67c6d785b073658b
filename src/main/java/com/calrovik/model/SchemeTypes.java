/*
 * Gson model pairing a scheme type id with its name, read from the fld_scheme_type_id and
 * fld_scheme_type keys.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has no toString override, so its text form is Object's default class-name-and-hash string, not
 * the type name.
 */
public class SchemeTypes {

    @Expose
    @SerializedName("fld_scheme_type_id")
    private String fldSchemeTypeId;
    @Expose
    @SerializedName("fld_scheme_type")
    private String fldSchemeType;

    public String getFldSchemeTypeId() {
        return fldSchemeTypeId;
    }

    public void setFldSchemeTypeId(String fldSchemeTypeId) {
        this.fldSchemeTypeId = fldSchemeTypeId;
    }

    public String getFldSchemeType() {
        return fldSchemeType;
    }

    public void setFldSchemeType(String fldSchemeType) {
        this.fldSchemeType = fldSchemeType;
    }

}
