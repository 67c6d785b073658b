/*
 * Maps one product entry from JSON through Gson: the product id and name, plus category and
 * subcategory ids and names. Every field has a getter and setter, and toString returns the product
 * name, so list widgets that render by toString show it.
 */
package com.calrovik.model;

import com.google.gson.annotations.SerializedName;

public class FarmerDiscussionVeriety {

    @SerializedName("fld_product_id")
    String fld_product_id;
    @SerializedName("fld_category_id")
    String fld_category_id;
    @SerializedName("fld_product_name")
    String fld_product_name;
    @SerializedName("fld_subcategory_id")
    String fld_subcategory_id;
    String fld_category_name;
    String fld_subcategory_name;

    public String getFld_product_id() {
        return fld_product_id;
    }

    public void setFld_product_id(String fld_product_id) {
        this.fld_product_id = fld_product_id;
    }

    public String getFld_category_id() {
        return fld_category_id;
    }

    public void setFld_category_id(String fld_category_id) {
        this.fld_category_id = fld_category_id;
    }

    public String getFld_product_name() {
        return fld_product_name;
    }

    public void setFld_product_name(String fld_product_name) {
        this.fld_product_name = fld_product_name;
    }

    public String getFld_subcategory_id() {
        return fld_subcategory_id;
    }

    public void setFld_subcategory_id(String fld_subcategory_id) {
        this.fld_subcategory_id = fld_subcategory_id;
    }

    public String getFld_category_name() {
        return fld_category_name;
    }

    public void setFld_category_name(String fld_category_name) {
        this.fld_category_name = fld_category_name;
    }

    public String getFld_subcategory_name() {
        return fld_subcategory_name;
    }

    public void setFld_subcategory_name(String fld_subcategory_name) {
        this.fld_subcategory_name = fld_subcategory_name;
    }

    @Override
    public String toString() {
        return this.fld_product_name;
    }
}
