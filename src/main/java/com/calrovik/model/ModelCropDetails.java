/*
 * Holds one crop entry of a form: crop, acreage, record id, product fields, a new-crop value and
 * three int positions, plus lists of product and crop ids. The nine-argument constructor fills
 * most fields at once, while fld_product_name, productIds and cropIds stay null until their
 * setters run. No getter or setter copies or checks its value.
 */
package com.calrovik.model;

import java.util.ArrayList;

public class ModelCropDetails {

    /**
     * Fields are package-private, so other classes in com.calrovik.model can read or write them
     * directly and bypass the setters.
     */
    String fld_crop_id;
    /**
     * Acreage is kept as text, so callers must parse it before doing any arithmetic.
     */
    String fld_acre;
    String fld_id;
    String fld_product_used;
    String fld_product_id;
    String fld_product_name;
    String newCrop;
    /**
     * The three position fields are stored exactly as given, with no range check. A caller that
     * uses one as a list index must check it against that list's size.
     */
    int selectedCropPosition;
    int selectedIrrigationPosition;
    int selectedProductPosition;

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * up in this object.
     */
    public ArrayList<String> getProductIds() {
        return productIds;
    }

    public void setProductIds(ArrayList<String> productIds) {
        this.productIds = productIds;
    }

    ArrayList<String> productIds;
    ArrayList<String> cropIds;


    public String getFld_crop_id() {
        return fld_crop_id;
    }

    public void setFld_crop_id(String fld_crop_id) {
        this.fld_crop_id = fld_crop_id;
    }

    public ArrayList<String> getCropIds() {
        return cropIds;
    }

    public void setCropIds(ArrayList<String> cropIds) {
        this.cropIds = cropIds;
    }

    public String getNewCrop() {
        return newCrop;
    }

    public void setNewCrop(String newCrop) {
        this.newCrop = newCrop;
    }


    public String getFld_product_name() {
        return fld_product_name;
    }

    public void setFld_product_name(String fld_product_name) {
        this.fld_product_name = fld_product_name;
    }

    public int getSelectedProductPosition() {
        return selectedProductPosition;
    }

    public void setSelectedProductPosition(int selectedProductPosition) {
        this.selectedProductPosition = selectedProductPosition;
    }

    public void setFld_product_used(String fld_product_used) {
        this.fld_product_used = fld_product_used;
    }

    public void setFld_product_id(String fld_product_id) {
        this.fld_product_id = fld_product_id;
    }

    public String getFld_product_used() {
        return fld_product_used;
    }

    public String getFld_product_id() {
        return fld_product_id;
    }

    public String getFld_acre() {
        return fld_acre;
    }

    public void setFld_acre(String fld_acre) {
        this.fld_acre = fld_acre;
    }

    public String getFld_id() {
        return fld_id;
    }

    public void setFld_id(String fld_id) {
        this.fld_id = fld_id;
    }

    public int getSelectedCropPosition() {
        return selectedCropPosition;
    }

    public void setSelectedCropPosition(int selectedCropPosition) {
        this.selectedCropPosition = selectedCropPosition;
    }

    public int getSelectedIrrigationPosition() {
        return selectedIrrigationPosition;
    }

    public void setSelectedIrrigationPosition(int selectedIrrigationPosition) {
        this.selectedIrrigationPosition = selectedIrrigationPosition;
    }

    /**
     * Parameter order differs from field order: the two positions come before the product values,
     * and selectedProductPosition sits between fld_product_id and newCrop. Callers passing
     * arguments by position must follow this order.
     */
    public ModelCropDetails(String fld_crop_id, String fld_acre, String fld_id, int selectedCropPosition, int selectedIrrigationPosition, String fld_product_used, String fld_product_id, int selectedProductPosition, String newCrop) {
        this.fld_crop_id = fld_crop_id;
        this.fld_acre = fld_acre;
        this.fld_id = fld_id;
        this.selectedCropPosition = selectedCropPosition;
        this.selectedIrrigationPosition = selectedIrrigationPosition;
        this.selectedProductPosition = selectedProductPosition;
        this.fld_product_used = fld_product_used;
        this.fld_product_id = fld_product_id;
        this.newCrop = newCrop;
    }
}
