/*
 * Holds a scheme type id and label, and toString returns the label so list views display it.
 */
package com.calrovik.model;

public class ModelSchemeTypes {
    String fld_scheme_type_id;
    public String getFld_scheme_type_id() {
        return fld_scheme_type_id;
    }

    String fld_scheme_type;
    public String getFld_scheme_type() {
        return fld_scheme_type;
    }

    @Override
    public String toString() {
        return fld_scheme_type;
    }
}
