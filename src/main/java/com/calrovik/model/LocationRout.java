/*
 * Bundles a list of LocationDetails with a list of LocationPoints; both getters return the stored
 * lists, which are null until assigned.
 */
package com.calrovik.model;

import java.util.ArrayList;

public class LocationRout {

    ArrayList<LocationDetails> locationDetails;
    ArrayList<LocationPoints> locationPoint;

    public ArrayList<LocationPoints> getLocationPoint() {
        return locationPoint;
    }

    public ArrayList<LocationDetails> getLocationDetails() {
        return locationDetails;
    }
}
