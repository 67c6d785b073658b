/*
 * Bottom level of the state, district, taluka hierarchy: a taluka's id and name, fixed by the
 * constructor. toString returns the name for display.
 */
package com.calrovik.model;

public class ModelSpinnerTaluka {

    private String taluka_id;
    private String taluka_name;

    public ModelSpinnerTaluka(String taluka_id, String taluka_name) {
        this.taluka_id = taluka_id;
        this.taluka_name = taluka_name;
    }

    public String getTaluka_id() {
        return taluka_id;
    }

    public String getTaluka_name() {
        return taluka_name;
    }

    @Override
    public String toString() {
        return taluka_name;
    }
}
