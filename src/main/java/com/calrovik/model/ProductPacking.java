/*
 * Pairs a packing variant's details id with its packing label, both plain Strings set through
 * setters.
 */
package com.calrovik.model;

public class ProductPacking {
    String fld_product_details_id;
    String fld_product_packing;

    public String getFld_product_details_id() {
        return fld_product_details_id;
    }

    public void setFld_product_details_id(String fld_product_details_id) {
        this.fld_product_details_id = fld_product_details_id;
    }

    public String getFld_product_packing() {
        return fld_product_packing;
    }

    public void setFld_product_packing(String fld_product_packing) {
        this.fld_product_packing = fld_product_packing;
    }

    /**
     * Returns the label alone, so a text display of this object shows the packing. It is null if
     * never set.
     */
    @Override
    public String toString() {
        return fld_product_packing;
    }
}
