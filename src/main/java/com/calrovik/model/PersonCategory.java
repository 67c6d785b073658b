/*
 * Pairs a category id with its display name, both fixed by the constructor.
 */
package com.calrovik.model;

public class PersonCategory {
    String fld_category_id;
    String fld_category_name;

    public String getFld_category_id() {
        return fld_category_id;
    }

    public String getFld_category_name() {
        return fld_category_name;
    }

    /**
     * Returns the name so that code showing the object through toString, such as an ArrayAdapter,
     * displays it; a null name gives null.
     */
    @Override
    public String toString() {
        return fld_category_name;
    }

    public PersonCategory(String fld_category_id, String fld_category_name) {
        this.fld_category_id = fld_category_id;
        this.fld_category_name = fld_category_name;
    }
}
