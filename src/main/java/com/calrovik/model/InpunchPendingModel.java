/*
 * Holds three Strings that Gson fills from the keys fld_adm_name, fld_mobile_no and
 * fld_reporting_person. Two fields use camel-case Java names linked to their keys by
 * @SerializedName, and the third is named after its key.
 */
package com.calrovik.model;

import com.google.gson.annotations.SerializedName;

public class InpunchPendingModel {

    /**
     * The key string is what Gson matches, so renaming the Java field keeps the mapping but
     * changing the string breaks it.
     */
    @SerializedName("fld_adm_name")
    private String fldAdmName;

    @SerializedName("fld_mobile_no")
    private String fldMobileNo;

    public String getFld_reporting_person() {
        return fld_reporting_person;
    }

    public void setFld_reporting_person(String fld_reporting_person) {
        this.fld_reporting_person = fld_reporting_person;
    }

    @SerializedName("fld_reporting_person")
    private String fld_reporting_person;
    @SerializedName("fld_adm_name")
    public String getFldAdmName() {
        return fldAdmName;
    }

    @SerializedName("fld_adm_name")
    public void setFldAdmName(String fldAdmName) {
        this.fldAdmName = fldAdmName;
    }

    @SerializedName("fld_mobile_no")
    public String getFldMobileNo() {
        return fldMobileNo;
    }

    @SerializedName("fld_mobile_no")
    public void setFldMobileNo(String fldMobileNo) {
        this.fldMobileNo = fldMobileNo;
    }

}
