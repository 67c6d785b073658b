/*
 * Gson model of one line of a sales return: product name, quantity, unit, packet quantity, amount,
 * kilogram quantity and season, all stored as strings. It carries fld_sales_return_id, the same
 * JSON key that SalesReturn uses for its own id.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SalesReturnDetail {

    @Expose
    @SerializedName("fld_sales_return_det_id")
    private String fldSalesReturnDetId;

    @Expose
    @SerializedName("fld_product_name")
    private String fldProductName;
    @Expose
    @SerializedName("fld_product_qty")
    private String fldProductQty;

    @Expose
    @SerializedName("fld_unit")
    private String fldUnit;

    private String fld_product_amt;

    private String fld_qty_kg;

    private String fld_season;

    @Expose
    @SerializedName("fld_qty_in_pkt")
    private String fld_qty_in_pkt;

    @Expose
    @SerializedName("fld_sales_return_id")
    private String fldSalesReturnId;


    /**
     * Accessors for the unannotated fields keep the snake_case spelling of the fields themselves.
     */
    public String getFld_qty_kg() {
        return fld_qty_kg;
    }

    public void setFld_qty_kg(String fld_qty_kg) {
        this.fld_qty_kg = fld_qty_kg;
    }

    public String getFld_product_amt() {
        return fld_product_amt;
    }

    public void setFld_product_amt(String fld_product_amt) {
        this.fld_product_amt = fld_product_amt;
    }

    public void setFldUnit(String fldUnit) {
        this.fldUnit = fldUnit;
    }

    public String getFld_qty_in_pkt() {
        return fld_qty_in_pkt;
    }

    public void setFld_qty_in_pkt(String fld_qty_in_pkt) {
        this.fld_qty_in_pkt = fld_qty_in_pkt;
    }

    public String getFldSalesReturnDetId() {
        return fldSalesReturnDetId;
    }

    public void setFldSalesReturnDetId(String fldSalesReturnDetId) {
        this.fldSalesReturnDetId = fldSalesReturnDetId;
    }

    public String getFldSalesReturnId() {
        return fldSalesReturnId;
    }

    public void setFldSalesReturnId(String fldSalesReturnId) {
        this.fldSalesReturnId = fldSalesReturnId;
    }

    public String getFldProductName() {
        return fldProductName;
    }

    public void setFldProductName(String fldProductName) {
        this.fldProductName = fldProductName;
    }

    /**
     * Quantity is a string, so any arithmetic on it needs a parse that handles null or non-numeric
     * text.
     */
    public String getFldProductQty() {
        return fldProductQty;
    }

    public void setFldProductQty(String fldProductQty) {
        this.fldProductQty = fldProductQty;
    }

    public String getFldUnit() {
        return fldUnit;
    }

    public String getFld_season() {
        return fld_season;
    }

    public void setFld_season(String fld_season) {
        this.fld_season = fld_season;
    }
}
