/*
 * Category id and name pair for search results, with both fields mapped by @SerializedName to
 * matching JSON keys; toString returns only the name, or null when it is unset.
 */
package com.calrovik.model;

import com.google.gson.annotations.SerializedName;

public class CategorySearch {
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

    /**
     * The id is a string here, whereas Category stores its category id as an int.
     */
    @SerializedName("fld_category_id")
    String fld_category_id;
    @SerializedName("fld_category_name")
    String  fld_category_name;

    @Override
    public String toString() {
        return fld_category_name;
    }
}
