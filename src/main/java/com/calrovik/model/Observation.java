/*
 * Exposes six strings for an observation through getters only: status, stage id and name,
 * fld_adm_name, visit date and remark.
 */
package com.calrovik.model;

public class Observation {

    /**
     * No setters or constructor, so values must come from code with field access.
     */
    String fld_plot_status;
    String fld_plotwise_stage_id, fld_stage_name, fld_adm_name, fld_visit_date, fld_remark;

    public String getFld_plot_status() {
        return fld_plot_status;
    }

    public String getFld_plotwise_stage_id() {
        return fld_plotwise_stage_id;
    }

    public String getFld_stage_name() {
        return fld_stage_name;
    }

    public String getFld_adm_name() {
        return fld_adm_name;
    }

    public String getFld_visit_date() {
        return fld_visit_date;
    }

    public String getFld_remark() {
        return fld_remark;
    }

}
