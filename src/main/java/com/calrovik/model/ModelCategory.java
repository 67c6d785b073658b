/*
 * Holds a category id and name with a nested list of ModelProducts, all mapped by Gson from
 * fld_category_id, fld_category_name and productDetails.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelCategory {

    @SerializedName("fld_category_id")
    @Expose
    private String fldCategoryId;
    @SerializedName("fld_category_name")
    @Expose
    private String fldCategoryName;
    /**
     * Starts as null and stays null when productDetails is absent, so callers must check for null
     * before iterating. The getter and setter pass the list itself.
     */
    @SerializedName("productDetails")
    @Expose
    private List<ModelProducts> productDetails = null;

    public String getFldCategoryId() {
        return fldCategoryId;
    }

    public void setFldCategoryId(String fldCategoryId) {
        this.fldCategoryId = fldCategoryId;
    }

    public String getFldCategoryName() {
        return fldCategoryName;
    }

    public void setFldCategoryName(String fldCategoryName) {
        this.fldCategoryName = fldCategoryName;
    }

    public List<ModelProducts> getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(List<ModelProducts> productDetails) {
        this.productDetails = productDetails;
    }

}
