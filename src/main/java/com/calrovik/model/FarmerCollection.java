/*
 * Plain mutable holder for one row of a collection entry: season, crop, class, variety, packing
 * and quantity, plus the product and product-detail ids. Values are set and read one by one
 * through the setters and getters. No field has a Gson annotation, so a JSON mapping, if used,
 * matches keys to the field names as written.
 */
package com.calrovik.model;

public class FarmerCollection {
    /**
     * Quantity is kept as a string, so callers must parse it before any arithmetic.
     */
    String fld_season,fld_crop,fld_class,fld_veriety,fld_packing,fld_qty;
    String fld_product_id,fld_product_details_id;


    public String getFld_product_id() {
        return fld_product_id;
    }

    public void setFld_product_id(String fld_product_id) {
        this.fld_product_id = fld_product_id;
    }

    public String getFld_product_details_id() {
        return fld_product_details_id;
    }

    public void setFld_product_details_id(String fld_product_details_id) {
        this.fld_product_details_id = fld_product_details_id;
    }

    public String getFld_season() {
        return fld_season;
    }

    public void setFld_season(String fld_season) {
        this.fld_season = fld_season;
    }

    public String getFld_crop() {
        return fld_crop;
    }

    public void setFld_crop(String fld_crop) {
        this.fld_crop = fld_crop;
    }

    public String getFld_class() {
        return fld_class;
    }

    public void setFld_class(String fld_class) {
        this.fld_class = fld_class;
    }

    public String getFld_veriety() {
        return fld_veriety;
    }

    public void setFld_veriety(String fld_veriety) {
        this.fld_veriety = fld_veriety;
    }

    public String getFld_packing() {
        return fld_packing;
    }

    public void setFld_packing(String fld_packing) {
        this.fld_packing = fld_packing;
    }

    public String getFld_qty() {
        return fld_qty;
    }

    public void setFld_qty(String fld_qty) {
        this.fld_qty = fld_qty;
    }
}
