/*
 * Holds a reporting person's id and name, and toString returns the name for display in lists.
 */
package com.calrovik.model;

public class ModelReportingPersonName {

    String fld_id;
    String fld_adm_name;
    public String getFld_id() {
        return fld_id;
    }
    public String getFld_adm_name() {
        return fld_adm_name;
    }

    @Override
    public String toString() {
        return fld_adm_name;
    }
}
