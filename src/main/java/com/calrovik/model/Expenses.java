/*
 * Holds one expense record as text fields plus a list of ModelExpenseDetail entries, shaped for
 * Gson. The list reads the JSON key "details", and every other field reads the key spelled like
 * its own name, since none of them carries @SerializedName. Apart from the details list and the
 * paid amount, each value can only be filled by deserialization, because the class offers getters
 * and no setters for it.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Expenses {

    @Expose
    @SerializedName("details")
    private List<ModelExpenseDetail> details;

    /**
     * Amounts, totals and the date stay strings, so any arithmetic or date handling has to parse
     * them first and deal with null when a key was absent from the JSON.
     */
    String fld_visited_place,fld_travelling_mode,fld_travelling_expenses,fld_local_convenience,fld_daily_allowance,fld_boarding_expenses,fld_lodging_expenses,
            fld_postage,fld_internet_expenses,fld_miscellaneous_expenses,fld_expense_date,fld_daily_tot,fld_approve_amount,fld_status
            ,fld_paid_amount,fld_daily_tot_paid;

    public List<ModelExpenseDetail> getDetails() {
        return details;
    }

    public void setDetails(List<ModelExpenseDetail> details) {
        this.details = details;
    }


    public String getFld_daily_tot_paid() {
        return fld_daily_tot_paid;
    }

    public String getFld_approve_amount() {
        return fld_approve_amount;
    }

    public String getFld_daily_tot() {
        return fld_daily_tot;
    }

    public String getFld_status() {
        return fld_status;
    }

    public String getFld_travelling_expenses() {
        return fld_travelling_expenses;
    }

    public String getFld_local_convenience() {
        return fld_local_convenience;
    }

    public String getFld_daily_allowance() {
        return fld_daily_allowance;
    }

    public String getFld_boarding_expenses() {
        return fld_boarding_expenses;
    }

    public String getFld_lodging_expenses() {
        return fld_lodging_expenses;
    }

    public String getFld_postage() {
        return fld_postage;
    }

    public String getFld_internet_expenses() {
        return fld_internet_expenses;
    }

    public String getFld_miscellaneous_expenses() {
        return fld_miscellaneous_expenses;
    }

    public String getFld_expense_date() {
        return fld_expense_date;
    }

    public String getFld_travelling_mode() {
        return fld_travelling_mode;
    }

    public String getFld_visited_place() {
        return fld_visited_place;
    }

    public String getFld_paid_amount() {
        return fld_paid_amount;
    }

    public void setFld_paid_amount(String fld_paid_amount) {
        this.fld_paid_amount = fld_paid_amount;
    }
}
