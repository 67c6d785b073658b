package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One expense head of getExpenseParameters (for example travelling, food, lodging). The form
 * fills in amount and fldImageName, and the list goes back to the server as the expenseJson of
 * add_expense_details under the same keys.
 */
public class ExpenseParameters {

    @SerializedName("fld_exp_id")
    @Expose
    private String fldExpId;

    @SerializedName("fld_exp_name")
    @Expose
    private String fldExpName;

    /**
     * The amount entered for this head. A primitive, so an absent key reads as 0.
     */
    @SerializedName("amount")
    @Expose
    private double amount;

    /**
     * The bill image: a file path while the form is open, replaced by its Base64 text on submit.
     * Null when no image was chosen.
     */
    @SerializedName("fld_image_name")
    @Expose
    private String fldImageName;

    public String getFldExpId() {
        return fldExpId;
    }

    public void setFldExpId(String fldExpId) {
        this.fldExpId = fldExpId;
    }

    public String getFldExpName() {
        return fldExpName;
    }

    public void setFldExpName(String fldExpName) {
        this.fldExpName = fldExpName;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getFldImageName() {
        return fldImageName;
    }

    public void setFldImageName(String fldImageName) {
        this.fldImageName = fldImageName;
    }
}
