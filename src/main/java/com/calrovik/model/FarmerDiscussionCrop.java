/*
 * Maps one category entry, an id and a name, from JSON through Gson. toString returns the category
 * name, so anything that renders the object through toString shows the name instead of an object
 * reference.
 */
package com.calrovik.model;

import com.google.gson.annotations.SerializedName;

public class FarmerDiscussionCrop {

    @SerializedName("fld_category_id")
    String fld_category_id;
    @SerializedName("fld_category_name")
    String fld_category_name;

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

    @Override
    public String toString() {
        return this.fld_category_name;
    }
}
