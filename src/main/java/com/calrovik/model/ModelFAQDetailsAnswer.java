/*
 * Holds one answer on an FAQ: who assigned it, a remark, a description, and created and solved
 * dates. Each is bound to its JSON key by @SerializedName and @Expose, and an expanded flag is
 * added for display. The two-argument constructor sets only the assignee and the remark.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelFAQDetailsAnswer implements Serializable {
    @SerializedName("fld_assign_by")
    @Expose
    private String fld_assign_by;
    @SerializedName("fld_remark")
    @Expose
    private String fld_remark;
    @SerializedName("fld_test_desc")
    @Expose
    private String fld_test_desc;
    @SerializedName("fld_created_date")
    @Expose
    private String fld_created_date;
    @SerializedName("fld_solved_date")
    @Expose
    private String fld_solved_date;

    /**
     * Dates are kept as strings in whatever format the server sends, and nothing here parses them.
     */
    public String getFld_solved_date() {
        return fld_solved_date;
    }

    public void setFld_solved_date(String fld_solved_date) {
        this.fld_solved_date = fld_solved_date;
    }

    private boolean expandable;

    /**
     * Only fld_assign_by and fld_remark come from the arguments, so fill the description and dates
     * through their setters.
     */
    public ModelFAQDetailsAnswer(String fld_assign_by, String fld_remark) {
        this.fld_assign_by = fld_assign_by;
        this.fld_remark = fld_remark;
        this.fld_test_desc = fld_test_desc;
        this.fld_created_date = fld_created_date;
        this.fld_solved_date = fld_solved_date;
        this.expandable = expandable;
    }

    public String getFld_assign_by() {
        return fld_assign_by;
    }

    public void setFld_assign_by(String fld_assign_by) {
        this.fld_assign_by = fld_assign_by;
    }

    public String getFld_remark() {
        return fld_remark;
    }

    public void setFld_remark(String fld_remark) {
        this.fld_remark = fld_remark;
    }

    public String getFld_test_desc() {
        return fld_test_desc;
    }

    public void setFld_test_desc(String fld_test_desc) {
        this.fld_test_desc = fld_test_desc;
    }

    public String getFld_created_date() {
        return fld_created_date;
    }

    public void setFld_created_date(String fld_created_date) {
        this.fld_created_date = fld_created_date;
    }

    public boolean isExpandable()
    {
        return expandable;
    }

    public void setExpandable(boolean expandable)
    {
        this.expandable = expandable;
    }
}
