package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of getExpensesStatus for one date: whether expenses for it may still be entered, and how
 * many days back the date picker may go. Primitives, so absent keys read as 0.
 */
public class ExpenseDate {

    /**
     * 0 opens the expense form for the date, 1 means expenses were already submitted for it, and
     * 2 to 4 make the form show one of its punch notices instead.
     */
    @SerializedName("exp_status")
    @Expose
    private int exp_status;

    /**
     * Number of past days, counted back from today, that may still be chosen.
     */
    @SerializedName("allow_day")
    @Expose
    private int allow_day;

    public int getExp_status() {
        return exp_status;
    }

    public void setExp_status(int exp_status) {
        this.exp_status = exp_status;
    }

    public int getAllow_day() {
        return allow_day;
    }

    public void setAllow_day(int allow_day) {
        this.allow_day = allow_day;
    }
}
