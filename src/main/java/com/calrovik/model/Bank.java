/*
 * Bank record holding a name and an identifier, with toString giving the name alone, or null if it
 * is unset.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bank {
    public String getFld_bank_name() {
        return fld_bank_name;
    }

    String fld_bank_name;

    @Override
    public String toString() {
        return fld_bank_name;
    }

    /**
     * Only the id carries Gson mapping, to the JSON key fld_bank_id; the name field has no
     * annotations and no setter.
     */
    @Expose
    @SerializedName("fld_bank_id")
    private String fldBankId;

    public String getFldBankId() {
        return fldBankId;
    }

    public void setFldBankId(String fldBankId) {
        this.fldBankId = fldBankId;
    }
}
