/*
 * Pairs a work type id with its display label, set through the constructor or the setters.
 */
package com.calrovik.model;

public class WorkType {
    String fld_work_type_id;
    String fld_work_type;

    public WorkType(String fld_work_type_id, String fld_work_type){
        this.fld_work_type_id = fld_work_type_id;
        this.fld_work_type = fld_work_type;
    }

    public String getFld_work_type_id() {
        return fld_work_type_id;
    }

    public void setFld_work_type_id(String fld_work_type_id) {
        this.fld_work_type_id = fld_work_type_id;
    }

    public String getFld_work_type() {
        return fld_work_type;
    }

    public void setFld_work_type(String fld_work_type) {
        this.fld_work_type = fld_work_type;
    }

    @Override
    public String toString() {
        // Returning the label means a view that renders items by toString shows the name, while
        // code reads the id through getFld_work_type_id.
        return fld_work_type;
    }
}
