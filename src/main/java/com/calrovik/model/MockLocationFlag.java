/*
 * Wraps a single flag stored as a String, so callers must compare its text rather than test a
 * boolean.
 */
package com.calrovik.model;

public class MockLocationFlag {

    String fld_mock_location_enable;

    public String getFld_mock_location_enable() {
        return fld_mock_location_enable;
    }

    public void setFld_mock_location_enable(String fld_mock_location_enable) {
        this.fld_mock_location_enable = fld_mock_location_enable;
    }

}
