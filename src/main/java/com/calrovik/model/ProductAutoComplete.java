/*
 * Holds a product id and name for suggestion lists; toString returns the name, so an
 * ArrayAdapter's default filter matches and shows names.
 */
package com.calrovik.model;

public class ProductAutoComplete {
    String fld_product_id;
    String fld_product_name;

    public String getFld_product_id() {
        return fld_product_id;
    }

    public String getFld_product_name() {
        return fld_product_name;
    }

    @Override
    public String toString() {
        return fld_product_name;
    }
}
