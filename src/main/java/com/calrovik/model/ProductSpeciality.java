/*
 * Read-only record that ties a speciality id to a product id and an image string; no setter or
 * constructor here assigns its fields.
 */
package com.calrovik.model;

public class ProductSpeciality {

    String fld_product_speciality_id, fld_product_id, fld_image;

    public String getFld_product_speciality_id() {
        return fld_product_speciality_id;
    }


    public String getFld_product_id() {
        return fld_product_id;
    }


    public String getFld_image() {
        return fld_image;
    }


}
