/*
 * Wraps a single day value as a String, set through the constructor or the setter.
 */
package com.calrovik.model;

public class Days {
    String fld_days;

    public Days(String fld_days) {
        this.fld_days = fld_days;
    }

    public String getFld_days() {
        return fld_days;
    }

    public void setFld_days(String fld_days) {
        this.fld_days = fld_days;
    }
}
