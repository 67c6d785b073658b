/*
 * Carries one packing variant of a product as Gson reads it from JSON. Each field is a String
 * bound to the key of the same name by @SerializedName, including quantity, unit id, GST percent,
 * the rates and MRP, so no numeric parsing happens here. Each field has a getter and a setter, and
 * toString yields the packing text alone.
 */
package com.calrovik.model;

import com.google.gson.annotations.SerializedName;

public class ProductDeatlsSearch {
    /**
     * Gson fills these package-private fields by reflection. A field can be renamed without
     * breaking JSON binding as long as its annotation key stays the same.
     */
    @SerializedName("fld_product_details_id")
    String fld_product_details_id;
    @SerializedName("fld_product_id")
    String fld_product_id;
    @SerializedName("fld_qty")
    String fld_qty;

    public String getFld_product_details_id() {
        return fld_product_details_id;
    }

    public void setFld_product_details_id(String fld_product_details_id) {
        this.fld_product_details_id = fld_product_details_id;
    }

    public String getFld_product_id() {
        return fld_product_id;
    }

    public void setFld_product_id(String fld_product_id) {
        this.fld_product_id = fld_product_id;
    }

    public String getFld_qty() {
        return fld_qty;
    }

    public void setFld_qty(String fld_qty) {
        this.fld_qty = fld_qty;
    }

    public String getFld_packing() {
        return fld_packing;
    }

    public void setFld_packing(String fld_packing) {
        this.fld_packing = fld_packing;
    }

    public String getFld_unit_id() {
        return fld_unit_id;
    }

    public void setFld_unit_id(String fld_unit_id) {
        this.fld_unit_id = fld_unit_id;
    }

    public String getFld_gst_per() {
        return fld_gst_per;
    }

    public void setFld_gst_per(String fld_gst_per) {
        this.fld_gst_per = fld_gst_per;
    }

    public String getFld_basic_rate() {
        return fld_basic_rate;
    }

    public void setFld_basic_rate(String fld_basic_rate) {
        this.fld_basic_rate = fld_basic_rate;
    }

    public String getFld_rate_with_gst() {
        return fld_rate_with_gst;
    }

    public void setFld_rate_with_gst(String fld_rate_with_gst) {
        this.fld_rate_with_gst = fld_rate_with_gst;
    }

    public String getFld_mrp() {
        return fld_mrp;
    }

    public void setFld_mrp(String fld_mrp) {
        this.fld_mrp = fld_mrp;
    }

    public String getFld_unit() {
        return fld_unit;
    }

    public void setFld_unit(String fld_unit) {
        this.fld_unit = fld_unit;
    }

    /**
     * The remaining annotated fields are declared below the accessors. Declaration order has no
     * effect on Gson binding.
     */
    @SerializedName("fld_packing")
    String fld_packing;
    @SerializedName("fld_unit_id")
    String fld_unit_id;
    @SerializedName("fld_gst_per")
    String fld_gst_per;
    @SerializedName("fld_basic_rate")
    String fld_basic_rate;
    @SerializedName("fld_rate_with_gst")
    String fld_rate_with_gst;
    @SerializedName("fld_mrp")
    String fld_mrp;

    @SerializedName("fld_unit")
    String fld_unit;


    /**
     * Returns only the packing label, which is what appears when this object is turned into text.
     * It is null until packing is set or read from JSON.
     */
    @Override
    public String toString() {
        return fld_packing;
    }


}
