/*
 * Category record with an id, name, path, description, colour and product list, each mapped by
 * @SerializedName to a snake_case JSON key. It can be built with the five text fields through the
 * constructor, or filled one field at a time through setters. The product list is set only through
 * setProducts or from the products key.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryList {
    /**
     * products has no initial value, so it is null until it is set, and code that iterates it must
     * check for null first.
     */
    @Expose
    @SerializedName("products")
    private List<Product> products;
    @Expose
    @SerializedName("fld_category_id")
    private String fldCategoryId;
    @Expose
    @SerializedName("fld_category_name")
    private String fldCategoryName;
    @Expose
    @SerializedName("fld_category_path")
    private String fldCategoryPath;
    @Expose
    @SerializedName("fld_category_description")
    private String fldCategoryDescription;
    /**
     * The colour is kept as a raw string; nothing here parses or validates it.
     */
    @Expose
    @SerializedName("fld_category_color")
    private String fldCategoryColor;

    /**
     * This constructor leaves products null, so call setProducts afterwards when a list is needed.
     * Because it is the only constructor, Gson has no no-arg constructor and creates instances
     * without running it.
     */
    public CategoryList(String fldCategoryId, String fldCategoryName, String fldCategoryPath, String fldCategoryDescription,String fldCategoryColor) {
        this.fldCategoryId = fldCategoryId;
        this.fldCategoryName = fldCategoryName;
        this.fldCategoryPath = fldCategoryPath;
        this.fldCategoryDescription = fldCategoryDescription;
        this.fldCategoryColor = fldCategoryColor;
    }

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

    public String getFldCategoryPath() {
        return fldCategoryPath;
    }

    public void setFldCategoryPath(String fldCategoryPath) {
        this.fldCategoryPath = fldCategoryPath;
    }

    public String getFldCategoryDescription() {
        return fldCategoryDescription;
    }

    public void setFldCategoryDescription(String fldCategoryDescription) {
        this.fldCategoryDescription = fldCategoryDescription;
    }

    public String getFldCategoryColor() {
        return fldCategoryColor;
    }

    public void setFldCategoryColor(String fldCategoryColor) {
        this.fldCategoryColor = fldCategoryColor;
    }

    public List<Product> getProducts() {
        return products;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getProducts.
     */
    public void setProducts(List<Product> products) {
        this.products = products;
    }

}
