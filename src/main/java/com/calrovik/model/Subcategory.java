/*
 * Read-only subcategory with an id, a name and a list of Product entries; its text form is the
 * name.
 */
package com.calrovik.model;

import java.util.ArrayList;

public class Subcategory {

    String fld_subcategory_id, fld_subcategory_name;

    ArrayList<Product> products;

    /**
     * Hands back the stored list itself, or null.
     */
    public ArrayList<Product> getProducts() {
        return products;
    }

    public String getFld_subcategory_id() {
        return fld_subcategory_id;
    }

    public String getFld_subcategory_name() {
        return fld_subcategory_name;
    }

    @Override
    public String toString() {

        return fld_subcategory_name;
    }
}
