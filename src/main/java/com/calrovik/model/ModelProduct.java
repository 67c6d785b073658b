/*
 * Describes a product from JSON with its id, category id, name and subcategory id, each bound by
 * @SerializedName and @Expose. toString returns the name for display.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelProduct {
    @SerializedName("fld_product_id")
    @Expose
    private String fldProductId;
    /**
     * Category and subcategory ids are plain strings, and this class does not check that they
     * belong together.
     */
    @SerializedName("fld_category_id")
    @Expose
    private String fldCategoryId;
    @SerializedName("fld_product_name")
    @Expose
    private String fldProductName;
    @SerializedName("fld_subcategory_id")
    @Expose
    private String fldSubcategoryId;

    public String getFldProductId() {
        return fldProductId;
    }

    public void setFldProductId(String fldProductId) {
        this.fldProductId = fldProductId;
    }

    public String getFldCategoryId() {
        return fldCategoryId;
    }

    public void setFldCategoryId(String fldCategoryId) {
        this.fldCategoryId = fldCategoryId;
    }

    public String getFldProductName() {
        return fldProductName;
    }

    public void setFldProductName(String fldProductName) {
        this.fldProductName = fldProductName;
    }

    public String getFldSubcategoryId() {
        return fldSubcategoryId;
    }

    public void setFldSubcategoryId(String fldSubcategoryId) {
        this.fldSubcategoryId = fldSubcategoryId;
    }

    /**
     * Returns fldProductName, so adapters that call toString, such as ArrayAdapter, show the
     * product name. Returns null if the name was absent.
     */
    @Override
    public String toString() {
        return fldProductName;
    }
}
