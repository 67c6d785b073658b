/*
 * Represents one order header and the list of its lines as OrderDetailList objects. The header
 * holds outlet, order number and id, date, employee id, totals, admin name, address, status,
 * season, scheme type, cancel reason and retailer name. Only the retailer name has Gson
 * annotations, which map it to the JSON key retailer_name; the other fields use their Java names
 * as keys under Gson's default naming. A Gson instance built to keep only @Expose fields would
 * read and write nothing but the retailer name.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderList {

    /**
     * The kilogram total is stored text and is not computed from orderDetails, so it can differ
     * from the sum of the lines.
     */
    String tot_qty_kg;

    @SerializedName("retailer_name")
    @Expose
    String fld_retailer_name;

    public String getTot_qty_kg() {
        return tot_qty_kg;
    }

    public void setTot_qty_kg(String tot_qty_kg) {
        this.tot_qty_kg = tot_qty_kg;
    }

    public String getFld_retailer_name() {
        return fld_retailer_name;
    }

    public void setFld_retailer_name(String fld_retailer_name) {
        this.fld_retailer_name = fld_retailer_name;
    }

    String fld_cancel_reason;
    String fld_scheme_type;
    String fld_outlet_name;
    String fld_order_no;
    String fld_order_id;
    String fld_order_date;
    String fld_emp_id;
    /**
     * The total quantity and grand total are strings filled from outside; nothing here keeps them
     * in step with orderDetails.
     */
    String fld_total_qty;
    String fld_grand_total;
    String fld_adm_name;
    String fld_address;
    String fld_status;
    String fld_season;
    /**
     * getOrderDetails returns this list itself, not a copy, so a caller's changes are seen by
     * every holder of this order; it is null until set.
     */
    ArrayList<OrderDetailList> orderDetails;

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

    public ArrayList<OrderDetailList> getOrderDetails() {
        return orderDetails;
    }

    public String getFld_status() {
        return fld_status;
    }

    public String getFld_season() {
        return fld_season;
    }
}
