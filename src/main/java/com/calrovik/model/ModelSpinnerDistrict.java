/*
 * A district with its id, name and talukas, forming the middle level of the state, district,
 * taluka hierarchy. toString returns the name for display.
 */
package com.calrovik.model;

import java.util.ArrayList;

public class ModelSpinnerDistrict {

    private String district_id;
    private String district_name;
    private ArrayList<ModelSpinnerTaluka> talukaList;


    public ModelSpinnerDistrict(String district_id, String district_name, ArrayList<ModelSpinnerTaluka> talukaList) {
        this.district_id = district_id;
        this.district_name = district_name;
        this.talukaList = talukaList;
    }

    /**
     * Returns the list passed to the constructor itself, so edits made through it change this
     * district.
     */
    public ArrayList<ModelSpinnerTaluka> getTalukaList() {
        return talukaList;
    }

    public String getDistrict_id() {
        return district_id;
    }
    public String getDistrict_name() {
        return district_name;
    }

    @Override
    public String toString() {
        return district_name;
    }
}
