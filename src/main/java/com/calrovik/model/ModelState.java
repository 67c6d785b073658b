/*
 * Holds a state's id and name as two mutable strings, and toString returns only the name, so any
 * text built from the object shows the name and never the id.
 */
package com.calrovik.model;

public class ModelState {
    private String fld_state_id,fld_name;

    public String getFld_state_id() {
        return fld_state_id;
    }

    public void setFld_state_id(String fld_state_id) {
        this.fld_state_id = fld_state_id;
    }

    public String getFld_name() {
        return fld_name;
    }

    public void setFld_name(String fld_name) {
        this.fld_name = fld_name;
    }

    public ModelState(String fld_state_id,String fld_name){
        this.fld_state_id = fld_state_id;
        this.fld_name = fld_name;
    }

    @Override
    public String toString() {
        return fld_name;
    }
}
