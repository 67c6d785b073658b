package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One language version of a product (getProductDetailsByProductId): the language label shown on
 * its tab, the product name in that language and its HTML description.
 */
public class ProductLanguage {

    @SerializedName("productName")
    @Expose
    private String productName;

    @SerializedName("productLanguage")
    @Expose
    private String productLanguage;

    /**
     * HTML text; null or empty when the product has no description in this language.
     */
    @SerializedName("productDescription")
    @Expose
    private String productDescription;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductLanguage() {
        return productLanguage;
    }

    public void setProductLanguage(String productLanguage) {
        this.productLanguage = productLanguage;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }
}
