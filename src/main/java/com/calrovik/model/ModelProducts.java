/*
 * Pairs a product id and name from JSON with an in-memory selection flag.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelProducts {

    @Expose
    @SerializedName("fld_product_id")
    private String fldProductId;
    @Expose
    @SerializedName("fld_product_name")
    private String fldProductName;
    private boolean isSelectedProduct;

    public boolean isSelectedProduct() {
        return isSelectedProduct;
    }

    public void setSelectedProduct(boolean selectedProduct) {
        isSelectedProduct = selectedProduct;
    }

    public String getFldProductId() {
        return fldProductId;
    }

    public void setFldProductId(String fldProductId) {
        this.fldProductId = fldProductId;
    }

    public String getFldProductName() {
        return fldProductName;
    }

    public void setFldProductName(String fldProductName) {
        this.fldProductName = fldProductName;
    }

}
