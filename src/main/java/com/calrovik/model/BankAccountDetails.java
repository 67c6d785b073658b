/*
 * Bank account record with a number and a type, both mapped to snake_case JSON keys by Gson
 * annotations; toString gives the account number alone, or null if it is unset.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankAccountDetails {
    /**
     * The blank line between these annotations and the field changes nothing, so both still apply
     * to fldAccNo.
     */
    @Expose
    @SerializedName("fld_acc_no")

    private String fldAccNo;

    public String getFldAccNo() {
        return fldAccNo;
    }

    @Override
    public String toString() {
        return fldAccNo;
    }

    public void setFldAccNo(String fldAccNo) {
        this.fldAccNo = fldAccNo;
    }

    public String getFldAccType() {
        return fldAccType;
    }

    public void setFldAccType(String fldAccType) {
        this.fldAccType = fldAccType;
    }

    @Expose
    @SerializedName("fld_acc_type")
    private String fldAccType;


}
