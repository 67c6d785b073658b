/*
 * Gson-mapped product search entry holding id, name and category id as strings, whose text form is
 * the product name.
 */
package com.calrovik.model;

import com.google.gson.annotations.SerializedName;

public class ProductSearch {


    @SerializedName("fld_product_id")
    String fld_product_id;

    @SerializedName("fld_product_name")
    String fld_product_name;

    @SerializedName("fld_category_id")
    String fld_category_id;

    public String getFld_product_id() {
        return fld_product_id;
    }

    public void setFld_product_id(String fld_product_id) {
        this.fld_product_id = fld_product_id;
    }

    public String getFld_product_name() {
        return fld_product_name;
    }

    public void setFld_product_name(String fld_product_name) {
        this.fld_product_name = fld_product_name;
    }

    public String getFld_category_id() {
        return fld_category_id;
    }

    public void setFld_category_id(String fld_category_id) {
        this.fld_category_id = fld_category_id;
    }

    /**
     * Returns the name alone, so anything that shows this object as text shows only the name, or
     * null if the name was never set.
     */
    @Override
    public String toString() {
        return fld_product_name;
    }
}
