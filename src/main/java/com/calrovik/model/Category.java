/*
 * Category with an int id, a name, and lists of products and subcategories, all read-only through
 * getters; toString returns the name.
 */
package com.calrovik.model;

import java.util.ArrayList;

public class Category {
    int fld_category_id;

    public ArrayList<Product> getProducts() {
        return products;
    }

    public ArrayList<Subcategory> getSubcategories() {
        return subcategories;
    }

    public int getFld_category_id() {
        return fld_category_id;
    }

    public String getFld_category_name() {
        return fld_category_name;
    }

    String fld_category_name;
    /**
     * Neither list is created here, so both getters return null until a list is assigned, and
     * callers must handle that.
     */
    ArrayList<Product> products;
    ArrayList<Subcategory> subcategories;

    @Override
    public String toString() {
        return  fld_category_name ;
    }
}
