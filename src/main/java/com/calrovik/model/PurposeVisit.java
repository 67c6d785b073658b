/*
 * Pairs a purpose-of-visit id with its label, both strings, and renders as the label.
 */
package com.calrovik.model;

public class PurposeVisit {

    String fld_purpose_of_visit_id, fld_purpose_of_visit;

    public String getFld_purpose_of_visit_id() {
        return fld_purpose_of_visit_id;
    }

    public void setFld_purpose_of_visit_id(String fld_purpose_of_visit_id) {
        this.fld_purpose_of_visit_id = fld_purpose_of_visit_id;
    }

    public String getFld_purpose_of_visit() {
        return fld_purpose_of_visit;
    }

    public void setFld_purpose_of_visit(String fld_purpose_of_visit) {
        this.fld_purpose_of_visit = fld_purpose_of_visit;
    }

    /**
     * Returns the label only, so the id never appears in text output; it is null while the label
     * is unset.
     */
    @Override
    public String toString() {
        return fld_purpose_of_visit;
    }
}
