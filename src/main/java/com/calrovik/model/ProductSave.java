/*
 * Holds one product line as chosen for saving. The constructor fixes name, package name, id, rate
 * and discount, and quantity, amount and extra discount are filled in later through setters. Every
 * value except the id is kept as a string.
 */
package com.calrovik.model;

public class ProductSave {

    String productName, productPackageName, productRate, productQty, productAmount, productDiscount, productExtraDiscount;
    long productId;

    /**
     * Quantity, amount and extra discount stay null until their setters run.
     */
    public ProductSave(String productName, String productPackageName, long productId, String productRate, String productDiscount) {

        this.productName = productName;
        this.productPackageName = productPackageName;
        this.productId = productId;
        this.productRate = productRate;
        this.productDiscount = productDiscount;
    }

    public void setProductExtraDiscount(String productExtraDiscount) {
        this.productExtraDiscount = productExtraDiscount;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }


    public String getProductDiscount() {
        return productDiscount;
    }


    public String getProductRate() {
        return productRate;
    }

    public void setProductQty(String productQty) {
        this.productQty = productQty;
    }


    public String getProductName() {
        return productName;
    }


    public String getProductPackageName() {
        return productPackageName;
    }
}
