/*
 * Describes one line of a distributor transfer order. It holds the same product, quantity, amount,
 * unit, packing and season strings as an order line, plus the outlet name and order date. Setters
 * exist only for season, kilogram and packet quantity, category, subcategory, outlet name and
 * order date. The remaining fields are read-only here and must be written directly by same-package
 * code or a field-writing tool. No value is parsed or checked.
 */
package com.calrovik.model;

public class OrderDistributorTransferDetailList {
    String fld_qty_kg;
    String fld_qty_in_pkt;
    String fld_category_name;
    String fld_subcategory_name;
    /**
     * getFld_order_details_id and getFld_details_id both read this field, so they always agree.
     */
    String fld_details_id;
    String fld_product_id;
    /**
     * getFld_qty and getFld_product_qty both read this field, so changing it changes both.
     */
    String fld_product_qty;
    String fld_product_amt;
    String fld_product_name;
    String fld_product_path;
    String fld_total_case_quantity;
    String fld_unit;
    String fld_packing;
    String fld_outlet_name;
    /**
     * The date is a raw string in whatever form was stored, so sorting or comparing dates needs
     * parsing first.
     */
    String fld_order_date;
    String fld_season;

    public String getFld_season() {
        return fld_season;
    }

    public void setFld_season(String fld_season) {
        this.fld_season = fld_season;
    }

    public String getFld_qty_kg() {
        return fld_qty_kg;
    }

    public void setFld_qty_kg(String fld_qty_kg) {
        this.fld_qty_kg = fld_qty_kg;
    }

    public String getFld_qty_in_pkt() {
        return fld_qty_in_pkt;
    }

    public void setFld_qty_in_pkt(String fld_qty_in_pkt) {
        this.fld_qty_in_pkt = fld_qty_in_pkt;
    }

    public String getFld_category_name() {
        return fld_category_name;
    }

    public void setFld_category_name(String fld_category_name) {
        this.fld_category_name = fld_category_name;
    }

    public String getFld_subcategory_name() {
        return fld_subcategory_name;
    }

    public void setFld_subcategory_name(String fld_subcategory_name) {
        this.fld_subcategory_name = fld_subcategory_name;
    }

    public String getFld_order_details_id() {
        return fld_details_id;
    }

    public String getFld_product_id() {
        return fld_product_id;
    }

    public String getFld_qty() {
        return fld_product_qty;
    }

    public String getFld_product_amt() {
        return fld_product_amt;
    }

    public String getFld_product_name() {
        return fld_product_name;
    }

    public String getFld_product_path() {
        return fld_product_path;
    }

    public String getFld_total_case_quantity() {
        return fld_total_case_quantity;
    }

    public String getFld_details_id() {
        return fld_details_id;
    }

    public String getFld_product_qty() {
        return fld_product_qty;
    }

    public String getFld_unit() {
        return fld_unit;
    }

    public String getFld_packing() {
        return fld_packing;
    }

    public String getFld_outlet_name() {
        return fld_outlet_name;
    }

    public void setFld_outlet_name(String fld_outlet_name) {
        this.fld_outlet_name = fld_outlet_name;
    }

    public String getFld_order_date() {
        return fld_order_date;
    }

    public void setFld_order_date(String fld_order_date) {
        this.fld_order_date = fld_order_date;
    }

}
