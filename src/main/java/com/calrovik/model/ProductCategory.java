/*
 * Holds one category's id, name and path together with its list of ProductDetails. The constructor
 * sets all four values once, and there are no setters, so they can only be read back.
 */
package com.calrovik.model;

import java.util.ArrayList;

public class ProductCategory {
    String fld_category_name,fld_category_path,fld_category_id;
    private ArrayList<ProductDetails> product;
    /**
     * Takes the id first and then name and path, which differs from the order the fields are
     * declared in. Callers must pass arguments in this order.
     */
    public ProductCategory(String fld_category_id,String fld_category_name, String fld_category_path, ArrayList<ProductDetails> product) {
        this.fld_category_name = fld_category_name;
        this.fld_category_path = fld_category_path;
        this.fld_category_id = fld_category_id;
        this.product = product;
    }

    public String getFld_category_name() {
        return fld_category_name;
    }

    public String getFld_category_path() {
        return fld_category_path;
    }

    public String getFld_category_id() {
        return fld_category_id;
    }

    /**
     * Returns the same list the constructor received, so changes made through it show in this
     * category.
     */
    public ArrayList<ProductDetails> getProduct() {
        return product;
    }
}
