/*
 * Read-only farmer id and name in private fields with no setter, so only reflection, such as Gson,
 * fills them.
 */
package com.calrovik.model;

public class ModelFarmer {
    private String fld_farmer_id;
    private String fld_farmer_name;

    public String getStrFarmerId() {
        return fld_farmer_id;
    }
    public String getStrFarmerName() {
        return fld_farmer_name;
    }

    @Override
    public String toString() {
        return fld_farmer_name;
    }
}
