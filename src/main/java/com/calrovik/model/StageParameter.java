/*
 * Parameter belonging to a stage, identified by its own id and by fld_stage_id, with a label and a
 * settable result.
 */
package com.calrovik.model;

public class StageParameter {
    String fld_stage_parameter_id;
    String fld_stage_id;
    String fld_parameter;
    /**
     * Starts as an empty string on construction, so getFld_result returns "" rather than null
     * until a result is set.
     */
    String fld_result="";

    public String getFld_result() {
        return fld_result;
    }

    public void setFld_result(String fld_result) {
        this.fld_result = fld_result;
    }

    public String getFld_stage_parameter_id() {
        return fld_stage_parameter_id;
    }

    public String getFld_stage_id() {
        return fld_stage_id;
    }

    public String getFld_parameter() {
        return fld_parameter;
    }
}
