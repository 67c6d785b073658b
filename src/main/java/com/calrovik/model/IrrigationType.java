/*
 * Pairs an irrigation id with a name that are set in the constructor and have no setters; toString
 * returns the name.
 */
package com.calrovik.model;

public class IrrigationType {

    String fld_id,fld_irrigation_name;

    public String getFld_id() {
        return fld_id;
    }

    public String getFld_irrigation_name() {
        return fld_irrigation_name;
    }

    /**
     * A null name yields null.
     */
    @Override
    public String toString() {
        return fld_irrigation_name;
    }

    public IrrigationType(String fld_id, String fld_irrigation_name) {
        this.fld_id = fld_id;
        this.fld_irrigation_name = fld_irrigation_name;
    }
}
