/*
 * Read-only stage with an id and a name; its text form is the stage name, or null if unset.
 */
package com.calrovik.model;

public class Stage {


    String fld_stage_id, fld_stage_name;

    public String getFld_stage_id() {
        return fld_stage_id;
    }

    public String getFld_stage_name() {
        return fld_stage_name;
    }


    @Override
    public String toString() {


        return fld_stage_name;

    }
}
