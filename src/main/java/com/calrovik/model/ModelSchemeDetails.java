/*
 * Read-only scheme line: product name, amount, discount, minimum quantity, other scheme text and
 * image path, all strings with getters only. The fields are package-private, so only same-package
 * code or reflection fills them.
 */
package com.calrovik.model;

public class ModelSchemeDetails {
    String productName;
    public String getProductName() {
        return productName;
    }
    String Amount;
    public String getAmount() {
        return Amount;
    }
    String discount;
    public String getDiscount() {
        return discount;
    }
    String minQty;
    public String getMinQty() {
        return minQty;
    }
    String otherScheme;
    public String getOtherScheme() {
        return otherScheme;
    }
    String imagePath;
    public String getImagePath() {
        return imagePath;
    }

}
