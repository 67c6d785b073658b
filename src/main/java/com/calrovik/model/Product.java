/*
 * Describes a product. It holds catalogue data (id, name, code, category and subcategory ids,
 * image path, description, strength, MRP, NRV, unit, packing, rates), closing-stock figures,
 * target and achievement strings, and a quantity and total amount that callers set. Nothing
 * computes totalAmount from quantity and price, so whoever changes quantity must also set the
 * total. toString returns the name, so lists of products show names.
 */
package com.calrovik.model;

public class Product {
    /**
     * The id is a long while the category id is a String and the subcategory id an int, so
     * comparing across them needs conversion.
     */
    long fld_product_id;
    String fld_product_name;
    String fld_product_code;
    int fld_subcategory_id;
    /**
     * Read through getFld_product_image; no getter carries the path name.
     */
    String fld_product_path;
    String fld_product_description;
    String fld_strength;
    /**
     * Read through getFld_mrp, not a getter named after the field.
     */
    float fld_product_mrp;
    float fld_nrv;
    /**
     * Defaults to 0 until set and is an int, so fractional quantities cannot be held.
     */
    int  quantity;
    /**
     * As a float it keeps about seven significant digits; for example 123456.78 is stored as
     * 123456.78125, so displays should format it and money sums should not rely on exact equality.
     */
    float totalAmount;
    /**
     * A string total kept apart from the float totalAmount; neither setter updates the other.
     */
    String fld_final_total;
    String fld_category_id;
    /**
     * Closing stock exists as one float and as separate case and unit counts; each has its own
     * setter and none updates the others.
     */
    float fld_closing_stock;
    int fld_product_details_id;
    String fld_unit;
    String fld_packing;
    /**
     * A float, so dividing by it when it is 0 gives Infinity or NaN instead of throwing.
     */
    float fld_units_per_case;
    float fld_closing_stock_cases;
    float fld_closing_stock_units;
    /**
     * Target, achieved and the percentage are stored strings with getters only; the percentage is
     * not derived from the other two.
     */
    String target;
    String achieved;
    String achievedPercentage;

    public String getFld_final_total() {
        return fld_final_total;
    }

    public String getFld_rate_with_gst() {
        return fld_rate_with_gst;
    }

    public void setFld_rate_with_gst(String fld_rate_with_gst) {
        this.fld_rate_with_gst = fld_rate_with_gst;
    }

    public String getFld_rate() {
        return fld_rate;
    }

    public void setFld_rate(String fld_rate) {
        this.fld_rate = fld_rate;
    }

    /**
     * Rates are strings while MRP and NRV are floats, so mixing them in arithmetic needs parsing.
     */
    String fld_rate_with_gst;
    String  fld_rate;

    public void setFld_final_total(String fld_final_total) {
        this.fld_final_total = fld_final_total;
    }

    public String getTarget() {
        return target;
    }

    public String getAchieved() {
        return achieved;
    }

    public String getAchievedPercentage() {
        return achievedPercentage;
    }

    public long getFld_product_id() {
        return fld_product_id;
    }

    public String getFld_product_name() {
        return fld_product_name;
    }

    public String getFld_product_code() {
        return fld_product_code;
    }

    public int getFld_subcategory_id() {
        return fld_subcategory_id;
    }

    public String getFld_product_image() {
        return fld_product_path;
    }

    public String getFld_product_description() {
        return fld_product_description;
    }

    public String getFld_strength() {
        return fld_strength;
    }

    public float getFld_mrp() {
        return fld_product_mrp;
    }

    public float getFld_nrv() {
        return fld_nrv;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getFld_category_id() {
        return fld_category_id;
    }

    public float getFld_closing_stock() {
        return fld_closing_stock;
    }

    @Override
    public String toString() {
        return fld_product_name;
    }

    public int getFld_product_details_id() {
        return fld_product_details_id;
    }

    public String getFld_unit() {
        return fld_unit;
    }

    public String getFld_packing() {
        return fld_packing;
    }

    public void setFld_closing_stock(float fld_closing_stock) {
        this.fld_closing_stock = fld_closing_stock;
    }

    public float getFld_units_per_case() {
        return fld_units_per_case;
    }

    public void setFld_units_per_case(float fld_units_per_case) {
        this.fld_units_per_case = fld_units_per_case;
    }

    public float getFld_closing_stock_cases() {
        return fld_closing_stock_cases;
    }

    public void setFld_closing_stock_cases(float fld_closing_stock_cases) {
        this.fld_closing_stock_cases = fld_closing_stock_cases;
    }

    public float getFld_closing_stock_units() {
        return fld_closing_stock_units;
    }

    public void setFld_closing_stock_units(float fld_closing_stock_units) {
        this.fld_closing_stock_units = fld_closing_stock_units;
    }
}
