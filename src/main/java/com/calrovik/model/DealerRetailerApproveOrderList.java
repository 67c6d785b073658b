/*
 * Models one order, with its number, date, totals, season, status, scheme type and cancel reason,
 * plus a list of per-line details. Most fields have only getters, so they are filled by
 * deserialization. tot_qty_kg, the retailer name, the cancel reason and the scheme type also have
 * setters.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DealerRetailerApproveOrderList {
    String fld_order_no;
    String fld_order_id;
    String fld_order_date;
    String fld_emp_id;
    String fld_total_qty;
    /**
     * The accessors for tot_qty_kg sit above its declaration. The field is a String, so the caller
     * must parse any kilogram total.
     */
    public String getTot_qty_kg() {
        return tot_qty_kg;
    }

    public void setTot_qty_kg(String tot_qty_kg) {
        this.tot_qty_kg = tot_qty_kg;
    }

    String tot_qty_kg;
    String fld_grand_total;
    String fld_adm_name;
    String fld_address;
    String fld_season;
    String fld_status;
    String fld_scheme_type;
    String fld_cancel_reason;
    String fld_outlet_name;

    public String getFld_retailer_name() {
        return fld_retailer_name;
    }

    public void setFld_retailer_name(String fld_retailer_name) {
        this.fld_retailer_name = fld_retailer_name;
    }

    @SerializedName("retailer_name")
    @Expose
    String fld_retailer_name;

    public String getFld_cancel_reason() {
        return fld_cancel_reason;
    }

    public void setFld_cancel_reason(String fld_cancel_reason) {
        this.fld_cancel_reason = fld_cancel_reason;
    }

    public String getFld_scheme_type() {
        return fld_scheme_type;
    }

    public void setFld_scheme_type(String fld_scheme_type) {
        this.fld_scheme_type = fld_scheme_type;
    }

    /**
     * Stays null when the response has no orderDetails key, so callers that iterate it must check
     * for null.
     */
    ArrayList<OrderDistributorTransferDetailList> orderDetails;

    public String getFld_outlet_name() {
        return fld_outlet_name;
    }

    public String getFld_order_no() {
        return fld_order_no;
    }

    public String getFld_order_id() {
        return fld_order_id;
    }

    public String getFld_order_date() {
        return fld_order_date;
    }

    public String getFld_emp_id() {
        return fld_emp_id;
    }

    public String getFld_total_qty() {
        return fld_total_qty;
    }

    public String getFld_grand_total() {
        return fld_grand_total;
    }

    public String getFld_adm_name() {
        return fld_adm_name;
    }

    public String getFld_address() {
        return fld_address;
    }

    public ArrayList<OrderDistributorTransferDetailList> getOrderDetails() {
        return orderDetails;
    }

    public String getFld_status() {
        return fld_status;
    }

    public String getFld_season() {
        return fld_season;
    }
}
