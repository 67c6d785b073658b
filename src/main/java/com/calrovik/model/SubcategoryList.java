/*
 * Subcategory model filled either by Gson from JSON, including a nested products list, or by its
 * constructor. The constructor sets id, name, sequence number, path and a category id, but leaves
 * products null until setProducts runs. The category id is the one field without Gson annotations.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubcategoryList {

    /**
     * Every value, sequence number included, is a string, so ordering by fldSequenceNo needs a
     * numeric parse: as text, "10" sorts before "9".
     */
    @Expose
    @SerializedName("fld_subcategory_id")
    private String fldSubcategoryId;
    @Expose
    @SerializedName("fld_subcategory_name")
    private String fldSubcategoryName;
    @Expose
    @SerializedName("fld_sequence_no")
    private String fldSequenceNo;
    @Expose
    @SerializedName("fld_sub_category_path")
    private String fldSubCategoryPath;
    /**
     * The blank line between the two annotations changes nothing; both apply to products.
     */
    @Expose

    @SerializedName("products")
    private List<Product> products;

    public String getStrfld_category_id() {
        return strfld_category_id;
    }

    public void setStrfld_category_id(String strfld_category_id) {
        this.strfld_category_id = strfld_category_id;
    }

    private String strfld_category_id;

    public SubcategoryList(String fldSubcategoryId, String fldSubcategoryName, String fldSequenceNo, String fldSubCategoryPath,String strfld_category_id) {
        this.fldSubcategoryId = fldSubcategoryId;
        this.fldSubcategoryName = fldSubcategoryName;
        this.fldSequenceNo = fldSequenceNo;
        this.fldSubCategoryPath = fldSubCategoryPath;
        this.strfld_category_id = strfld_category_id;
    }

    public String getFldSubcategoryId() {
        return fldSubcategoryId;
    }

    public void setFldSubcategoryId(String fldSubcategoryId) {
        this.fldSubcategoryId = fldSubcategoryId;
    }

    public String getFldSubcategoryName() {
        return fldSubcategoryName;
    }

    public void setFldSubcategoryName(String fldSubcategoryName) {
        this.fldSubcategoryName = fldSubcategoryName;
    }

    public String getFldSequenceNo() {
        return fldSequenceNo;
    }

    public void setFldSequenceNo(String fldSequenceNo) {
        this.fldSequenceNo = fldSequenceNo;
    }

    public String getFldSubCategoryPath() {
        return fldSubCategoryPath;
    }

    public void setFldSubCategoryPath(String fldSubCategoryPath) {
        this.fldSubCategoryPath = fldSubCategoryPath;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

}
