/*
 * Maps one subcategory entry from JSON through Gson, holding its own id, its parent category id
 * and its display name. toString returns the subcategory name, so a list or spinner rendering
 * these objects by toString shows that name, and a missing name gives null.
 */
package com.calrovik.model;

import com.google.gson.annotations.SerializedName;

public class FarmerDiscussionClass {
    @SerializedName("fld_subcategory_id")
    String fld_subcategory_id;
    @SerializedName("fld_category_id")
    String fld_category_id;
    @SerializedName("fld_subcategory_name")
    String fld_subcategory_name;

    public String getFld_subcategory_id() {
        return fld_subcategory_id;
    }

    public void setFld_subcategory_id(String fld_subcategory_id) {
        this.fld_subcategory_id = fld_subcategory_id;
    }

    public String getFld_category_id() {
        return fld_category_id;
    }

    public void setFld_category_id(String fld_category_id) {
        this.fld_category_id = fld_category_id;
    }

    public String getFld_subcategory_name() {
        return fld_subcategory_name;
    }

    public void setFld_subcategory_name(String fld_subcategory_name) {
        this.fld_subcategory_name = fld_subcategory_name;
    }

    @Override
    public String toString() {
        return this.fld_subcategory_name;
    }
}
