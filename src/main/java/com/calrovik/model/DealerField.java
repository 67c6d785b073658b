/*
 * Describes how one named field is shown, using a hide/show flag and a compulsory flag that are
 * held as Strings, not booleans, so callers compare text. The fields are public and also have
 * accessors, so they can be read or written either way.
 */
package com.calrovik.model;

public class DealerField {
    public String fld_field_name;
    public String fld_hide_show;
    public String fld_iscompulsory;

    public String getFld_field_name() {
        return fld_field_name;
    }

    public void setFld_field_name(String fld_field_name) {
        this.fld_field_name = fld_field_name;
    }

    public String getFld_hide_show() {
        return fld_hide_show;
    }

    public void setFld_hide_show(String fld_hide_show) {
        this.fld_hide_show = fld_hide_show;
    }

    public String getFld_iscompulsory() {
        return fld_iscompulsory;
    }

    public void setFld_iscompulsory(String fld_iscompulsory) {
        this.fld_iscompulsory = fld_iscompulsory;
    }
}
