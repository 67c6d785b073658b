/*
 * Holds a remark id and name for a selection list, and toString returns the name. The
 * constructor's remark_id and remark_name parameters fill fld_remark_id and fld_remark_name.
 */
package com.calrovik.model;

public class ModelSpinnerRemark {

    private String fld_remark_id;
    private String fld_remark_name;

    public ModelSpinnerRemark(String remark_id, String remark_name) {
        this.fld_remark_id = remark_id;
        this.fld_remark_name = remark_name;
    }

    public String getFld_remark_id() {
        return fld_remark_id;
    }

    public void setFld_remark_id(String fld_remark_id) {
        this.fld_remark_id = fld_remark_id;
    }

    public String getFld_remark_name() {
        return fld_remark_name;
    }

    public void setFld_remark_name(String fld_remark_name) {
        this.fld_remark_name = fld_remark_name;
    }

    @Override
    public String toString() {
        return fld_remark_name;
    }

}
