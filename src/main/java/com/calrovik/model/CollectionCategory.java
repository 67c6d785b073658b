/*
 * Mutable category id and name pair with a no-arg constructor and plain accessors; toString
 * returns the name, so the name is what appears wherever toString is used.
 */
package com.calrovik.model;

public class CollectionCategory {
    /**
     * No serialization annotations are present, so any JSON mapping goes by the field names.
     */
    String fld_category_id;

    public CollectionCategory() {
    }

    public String getFld_category_id() {
        return fld_category_id;
    }

    public void setFld_category_id(String fld_category_id) {
        this.fld_category_id = fld_category_id;
    }

    public String getFld_category_name() {
        return fld_category_name;
    }

    public void setFld_category_name(String fld_category_name) {
        this.fld_category_name = fld_category_name;
    }

    String fld_category_name;

    @Override
    public String toString() {
        return fld_category_name;
    }
}
