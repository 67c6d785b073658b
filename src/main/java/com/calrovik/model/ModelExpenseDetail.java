/*
 * Describes one expense line read from JSON: two ids, an amount, a remark, an image reference and
 * an expense name. Each is bound to its snake_case key by @SerializedName and marked @Expose, so a
 * Gson instance limited to exposed fields still reads them.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelExpenseDetail {
    /**
     * fldExpId reads fld_exp_id and fldExpenseId reads fld_expense_id, and swapping the
     * annotations would swap the values read.
     */
    @SerializedName("fld_exp_id")
    @Expose
    private String fldExpId;
    @SerializedName("fld_expense_id")
    @Expose
    private String fldExpenseId;
    /**
     * The amount stays a String as received, so any total needs parsing first.
     */
    @SerializedName("fld_amount")
    @Expose
    private String fldAmount;
    @SerializedName("fld_expense_remark")
    @Expose
    private String fldExpenseRemark;
    @SerializedName("fld_expense_image")
    @Expose
    private String fldExpenseImage;
    @SerializedName("fld_exp_name")
    @Expose
    private String fldExpName;

    public String getFldExpId() {
        return fldExpId;
    }

    public void setFldExpId(String fldExpId) {
        this.fldExpId = fldExpId;
    }

    public String getFldExpenseId() {
        return fldExpenseId;
    }

    public void setFldExpenseId(String fldExpenseId) {
        this.fldExpenseId = fldExpenseId;
    }

    public String getFldAmount() {
        return fldAmount;
    }

    public void setFldAmount(String fldAmount) {
        this.fldAmount = fldAmount;
    }

    public String getFldExpenseRemark() {
        return fldExpenseRemark;
    }

    public void setFldExpenseRemark(String fldExpenseRemark) {
        this.fldExpenseRemark = fldExpenseRemark;
    }

    public String getFldExpenseImage() {
        return fldExpenseImage;
    }

    public void setFldExpenseImage(String fldExpenseImage) {
        this.fldExpenseImage = fldExpenseImage;
    }

    public String getFldExpName() {
        return fldExpName;
    }

    public void setFldExpName(String fldExpName) {
        this.fldExpName = fldExpName;
    }
}
