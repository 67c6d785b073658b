/*
 * Holds an id and an irrigation name as Strings; toString returns only the name, so any text
 * rendering shows the name.
 */
package com.calrovik.model;

public class Irregation {
    String fld_id,fld_irrigation_name;

    public String getFld_id() {
        return fld_id;
    }

    public void setFld_id(String fld_id) {
        this.fld_id = fld_id;
    }

    public String getFld_irrigation_name() {
        return fld_irrigation_name;
    }

    public void setFld_irrigation_name(String fld_irrigation_name) {
        this.fld_irrigation_name = fld_irrigation_name;
    }

    /**
     * Returns null when the name was never set.
     */
    @Override
    public String toString() {
        return fld_irrigation_name;
    }
}
