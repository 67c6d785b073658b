/*
 * Holds an irrigation id and name given at construction, plus an int position; toString returns
 * the name.
 */
package com.calrovik.model;

public class IrrigationDetails {

    String fld_id,fld_irrigation_name;
    /**
     * The constructor does not set position, so it stays 0 until setPosition is called.
     */
    int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public IrrigationDetails(String fld_id, String fld_irrigation_name ) {
        this.fld_id = fld_id;
        this.fld_irrigation_name = fld_irrigation_name;
    }

    public String getFld_id() {
        return fld_id;
    }

    public String getFld_irrigation_name() {
        return fld_irrigation_name;
    }

    public void setFld_id(String fld_id) {
        this.fld_id = fld_id;
    }

    public void setFld_irrigation_name(String fld_irrigation_name) {
        this.fld_irrigation_name = fld_irrigation_name;
    }

    /**
     * Text rendering shows only the name, or null if the name was passed as null.
     */
    @Override
    public String toString() {
        return fld_irrigation_name;
    }
}
