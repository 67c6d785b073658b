/*
 * Groups a scheme id and name with its list of ModelSchemeDetails. getSchemeDetails returns that
 * list itself, or null if it was never set.
 */
package com.calrovik.model;

import java.util.ArrayList;

public class ModelSchemes {
    String fld_scheme_id;
    String fld_name;
    public String getFld_scheme_id() {
        return fld_scheme_id;
    }

    public String getFld_name() {
        return fld_name;
    }


    ArrayList<ModelSchemeDetails> schemeDetails;

    public ArrayList<ModelSchemeDetails> getSchemeDetails() {
        return schemeDetails;
    }
}
