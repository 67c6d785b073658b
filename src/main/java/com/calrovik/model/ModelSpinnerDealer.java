/*
 * Holds an outlet's id, contact person, name and city, set once through the constructor. toString
 * builds the display label.
 */
package com.calrovik.model;

public class ModelSpinnerDealer {

    private String fld_outlet_id;
    private String fld_outlet_person;
    private String fld_outlet_name;
    private String fld_outlet_city;

    public ModelSpinnerDealer(String fld_outlet_id, String fld_outlet_person, String fld_outlet_name, String fld_outlet_city) {
        this.fld_outlet_id = fld_outlet_id;
        this.fld_outlet_person = fld_outlet_person;
        this.fld_outlet_name = fld_outlet_name;
        this.fld_outlet_city = fld_outlet_city;
    }

    public String getFld_outlet_id() {
        return fld_outlet_id;
    }

    public String getFld_outlet_person() {
        return fld_outlet_person;
    }

    public String getFld_outlet_name() {
        return fld_outlet_name;
    }

    public String getFld_outlet_city() {
        return fld_outlet_city;
    }

    /**
     * With an empty name the label is the person alone; otherwise it is the person followed by the
     * name in brackets. For example, person "A" and name "B" give "A (B)". fld_outlet_name must
     * not be null, since equals is called on it.
     */
    @Override
    public String toString() {
        return fld_outlet_name.equals("") ? fld_outlet_person : fld_outlet_person + " (" + fld_outlet_name + ")";
    }
}
