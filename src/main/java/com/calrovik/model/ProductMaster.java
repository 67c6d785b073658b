/*
 * Holds one product's descriptive data under a numeric long id, plus a ProductDetails list and a
 * selected position counter. Two constructors set either the id and name or the id, name and eight
 * more descriptive strings. The category id, MRP and ProductDetails list have getters only and are
 * never assigned in this class. Setters cover the id, name, path, technical details, contents,
 * dosage, the Hindi and Marathi contents and the selected position, and toString yields the name.
 */
package com.calrovik.model;

import java.util.ArrayList;

public class ProductMaster {
    /**
     * A long here, whereas ProductDetails keeps its product id as a String, so moving ids between
     * the two needs a conversion.
     */
    long fld_product_id;
    String fld_category_id;
    /**
     * Starts at 0 and changes only through its setter. Nothing here checks it against the size of
     * productDetails.
     */
    int selectedProductPosition=0;
    String fld_product_name, fld_product_path, fld_product_technical_details,
            fld_product_contents, fld_product_dosage, fld_product_short_details,
            fld_product_content_hindi,fld_product_content_marathi,fld_product_name_marathi,fld_product_name_hindi;
    /**
     * Never assigned in this class, so getFld_product_mrp returns 0.0f unless set by reflection.
     * fld_category_id stays null the same way.
     */
    float fld_product_mrp;
    /**
     * getProductDetails hands back this same list reference, so changes made to it show in this
     * object. It is null unless assigned from outside the shown methods.
     */
    ArrayList<ProductDetails>productDetails;
    /**
     * Fills only the id and name. The other strings stay null and selectedProductPosition stays 0.
     */
    public ProductMaster(long fld_product_id, String fld_product_name) {
        this.fld_product_id = fld_product_id;
        this.fld_product_name = fld_product_name;

    }

    public int getSelectedProductPosition() {
        return selectedProductPosition;
    }

    public void setSelectedProductPosition(int selectedProductPosition) {
        this.selectedProductPosition = selectedProductPosition;
    }

    /**
     * Argument order matters: contents before dosage, Hindi then Marathi content, then Marathi
     * then Hindi name. Technical details, category id, MRP and the list are not set here.
     */
    public ProductMaster(long fld_product_id, String fld_product_name, String fld_product_path, String fld_product_contents, String fld_product_dosage, String fld_product_short_details, String fld_product_content_hindi, String fld_product_content_marathi, String fld_product_name_marathi, String fld_product_name_hindi) {
        this.fld_product_id = fld_product_id;
        this.fld_product_name = fld_product_name;
        this.fld_product_path = fld_product_path;
        this.fld_product_contents = fld_product_contents;
        this.fld_product_dosage = fld_product_dosage;
        this.fld_product_short_details = fld_product_short_details;
        this.fld_product_content_hindi = fld_product_content_hindi;
        this.fld_product_content_marathi = fld_product_content_marathi;
        this.fld_product_name_marathi = fld_product_name_marathi;
        this.fld_product_name_hindi = fld_product_name_hindi;
    }

    public String getFld_category_id() {
        return fld_category_id;
    }

    public float getFld_product_mrp() {
        return fld_product_mrp;
    }

    public ArrayList<ProductDetails> getProductDetails() {
        return productDetails;
    }

    public String getFld_product_content_hindi() {
        return fld_product_content_hindi;
    }

    public void setFld_product_content_hindi(String fld_product_content_hindi) {
        this.fld_product_content_hindi = fld_product_content_hindi;
    }

    public String getFld_product_content_marathi() {
        return fld_product_content_marathi;
    }

    public void setFld_product_content_marathi(String fld_product_content_marathi) {
        this.fld_product_content_marathi = fld_product_content_marathi;
    }
    @Override
    public String toString() {
        // Yields null when the name was never set.
        return fld_product_name;
    }
    public long getFld_product_id() {
        return fld_product_id;
    }

    /**
     * @return The fld_product_name
     */
    public String getFld_product_name() {
        return fld_product_name;
    }

    /**
     * @param fld_product_id The fld_product_id
     */
    public void setFld_product_id(long fld_product_id) {
        this.fld_product_id = fld_product_id;
    }

    /**
     * @param fld_product_name The fld_product_name
     */
    public void setFld_product_name(String fld_product_name) {
        this.fld_product_name = fld_product_name;
    }

    /**
     * @return The fld_product_path
     */
    public String getFld_product_path() {
        return fld_product_path;
    }

    /**
     * @param fld_product_path The fld_product_path
     */
    public void setFld_product_path(String fld_product_path) {
        this.fld_product_path = fld_product_path;
    }

    /**
     * @return The fld_product_technical_details
     */
    public String getFld_product_technical_details() {
        return fld_product_technical_details;
    }

    /**
     * @param fld_product_technical_details The fld_product_technical_details
     */
    public void setFld_product_technical_details(String fld_product_technical_details) {
        this.fld_product_technical_details = fld_product_technical_details;
    }

    /**
     * @return The fld_product_contents
     */
    public String getFld_product_contents() {
        return fld_product_contents;
    }

    /**
     * @param fld_product_contents The fld_product_contents
     */
    public void setFld_product_contents(String fld_product_contents) {
        this.fld_product_contents = fld_product_contents;
    }

    /**
     * @return The fld_product_dosage
     */
    public String getFld_product_dosage() {
        return fld_product_dosage;
    }

    /**
     * @param fld_product_dosage The fld_product_dosage
     */
    public void setFld_product_dosage(String fld_product_dosage) {
        this.fld_product_dosage = fld_product_dosage;
    }

    /**
     * @return The fld_product_short_details
     */
    public String getFld_product_short_details() {
        // Short details and the Marathi and Hindi names have no setters, so only the ten-argument
        // constructor fills them.
        return fld_product_short_details;
    }

    /**
     * @return The fld_product_name_marathi
     */
    public String getFld_product_name_marathi() {
        return fld_product_name_marathi;
    }


    /**
     * @return The fld_product_name_hindi
     */
    public String getFld_product_name_hindi() {
        return fld_product_name_hindi;
    }
}
