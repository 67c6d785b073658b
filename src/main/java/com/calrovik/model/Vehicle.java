/*
 * Carries vehicle details as text fields: type ids and names, the vehicle, starting and closing km
 * readings, route, travelling type and admin fields. Its string form is the vehicle type name, so
 * a list or spinner that renders items through toString shows that name.
 */
package com.calrovik.model;

public class Vehicle {
    String fld_vehicle_type_id;
    String fld_vehicle_type;

    /**
     * vehicle_type_id is separate from fld_vehicle_type_id and fld_vehicle_type_id_admin; each
     * accessor touches only its own field, so nothing here keeps them in step.
     */
    String vehicle_type_id;
    String inpunch_work_type_id;
    /**
     * Km readings are strings, so a distance such as closing 1250 minus starting 1200 = 50 needs
     * both parsed first; fld_todays_route can be read but not set through this class.
     */
    String fld_vehicle,fld_starting_km,fld_todays_route,fld_closing_km,fld_vehicle_da,fld_vehicle_haltda,travellingType;

    String fld_vehicle_type_id_admin,fld_vehicle_rate_admin,fld_opening_closing_km;

    public String getVehicle_type_id() {
        return vehicle_type_id;
    }

    public void setVehicle_type_id(String vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }

    public String getInpunch_work_type_id() {
        return inpunch_work_type_id;
    }

    public void setInpunch_work_type_id(String inpunch_work_type_id) {
        this.inpunch_work_type_id = inpunch_work_type_id;
    }

    public String getFld_vehicle() {
        return fld_vehicle;
    }

    public void setFld_vehicle(String fld_vehicle) {
        this.fld_vehicle = fld_vehicle;
    }

    public String getFld_starting_km() {
        return fld_starting_km;
    }

    public void setFld_starting_km(String fld_starting_km) {
        this.fld_starting_km = fld_starting_km;
    }

    public String getFld_todays_route() {
        return fld_todays_route;
    }

    public String getFld_closing_km() {
        return fld_closing_km;
    }

    public void setFld_closing_km(String fld_closing_km) {
        this.fld_closing_km = fld_closing_km;
    }

    public String getFld_vehicle_da() {
        return fld_vehicle_da;
    }

    public void setFld_vehicle_da(String fld_vehicle_da) {
        this.fld_vehicle_da = fld_vehicle_da;
    }

    public String getFld_vehicle_haltda() {
        return fld_vehicle_haltda;
    }

    public void setFld_vehicle_haltda(String fld_vehicle_haltda) {
        this.fld_vehicle_haltda = fld_vehicle_haltda;
    }

    public String getTravellingType() {
        return travellingType;
    }

    public String getFld_vehicle_rate_admin() {
        return fld_vehicle_rate_admin;
    }

    public void setTravellingType(String travellingType) {
        this.travellingType = travellingType;
    }

    public String getFld_vehicle_type_id_admin() {
        return fld_vehicle_type_id_admin;
    }

    public String getFld_vehicle_type_id() {
        return fld_vehicle_type_id;
    }

    public String getFld_vehicle_type() {
        return fld_vehicle_type;
    }

    public String getFld_opening_closing_km() {
        return fld_opening_closing_km;
    }

    @Override
    public String toString() {
        // Returns null when fld_vehicle_type was never assigned.
        return fld_vehicle_type;
    }
}
