/*
 * Top level of the state, district, taluka hierarchy: a state's id and name with its districts,
 * each of which holds its own talukas.
 */
package com.calrovik.model;

import java.util.ArrayList;

public class ModelSpinnerState {

    private String state_id;
    private String state_name;
    private ArrayList<ModelSpinnerDistrict> districtsList;


    //state with its districts
    public ModelSpinnerState(String state_id, String state_name, ArrayList<ModelSpinnerDistrict> districtsList) {
        this.state_id = state_id;
        this.state_name = state_name;
        this.districtsList = districtsList;
    }

    /**
     * Leaves districtsList null, so getDistrictsList returns null for states built this way; check
     * it before iterating.
     */
    public ModelSpinnerState(String state_id, String state_name) {
        this.state_id = state_id;
        this.state_name = state_name;
    }

    public String getState_id() {
        return state_id;
    }

    public String getState_name() {
        return state_name;
    }

    public ArrayList<ModelSpinnerDistrict> getDistrictsList() {
        return districtsList;
    }

    @Override
    public String toString() {
        return state_name;
    }
}
