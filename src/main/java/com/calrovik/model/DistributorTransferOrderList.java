/*
 * Gson model of one order and its detail lines, filled by reflection from the reply and read back
 * through plain accessors. No accessor checks, converts or copies anything, so each getter returns
 * exactly what the reply or the last setter stored, null included.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Dealer/retailer order as getOrderList returns it for the distributor-transfer lists. Only
 * fld_retailer_name has a different JSON key; every other field maps from a key spelled like the
 * field. Quantities and totals stay Strings and are not parsed here.
 */
public class DistributorTransferOrderList {
    String fld_order_no;
    String fld_order_id;
    /**
     * The date text is kept as received; no format is checked or parsed here.
     */
    String fld_order_date;
    String fld_emp_id;
    /**
     * Quantity and total are text, so a caller that adds them across orders must parse them itself
     * and cope with null, empty or non-numeric values.
     */
    String fld_total_qty;
    String fld_grand_total;
    String fld_adm_name;
    String fld_season;
    /**
     * The status stays a String, so callers compare it as text rather than as a number.
     */
    String fld_status;
    String fld_cancel_reason;
    String fld_outlet_name;

    /**
     * Read from the key retailer_name, not fld_retailer_name.
     */
    @SerializedName("retailer_name")
    @Expose
    String fld_retailer_name;

    /**
     * May be null if the key is absent. The getter hands out this same list.
     */
    ArrayList<OrderDistributorTransferDetailList> orderDetails;

    public String getFld_order_no() {
        return fld_order_no;
    }

    public void setFld_order_no(String fld_order_no) {
        this.fld_order_no = fld_order_no;
    }

    public String getFld_order_id() {
        return fld_order_id;
    }

    public void setFld_order_id(String fld_order_id) {
        this.fld_order_id = fld_order_id;
    }

    public String getFld_order_date() {
        return fld_order_date;
    }

    public void setFld_order_date(String fld_order_date) {
        this.fld_order_date = fld_order_date;
    }

    public String getFld_emp_id() {
        return fld_emp_id;
    }

    public void setFld_emp_id(String fld_emp_id) {
        this.fld_emp_id = fld_emp_id;
    }

    public String getFld_total_qty() {
        return fld_total_qty;
    }

    public void setFld_total_qty(String fld_total_qty) {
        this.fld_total_qty = fld_total_qty;
    }

    public String getFld_grand_total() {
        return fld_grand_total;
    }

    public void setFld_grand_total(String fld_grand_total) {
        this.fld_grand_total = fld_grand_total;
    }

    public String getFld_adm_name() {
        return fld_adm_name;
    }

    public void setFld_adm_name(String fld_adm_name) {
        this.fld_adm_name = fld_adm_name;
    }

    public String getFld_season() {
        return fld_season;
    }

    public void setFld_season(String fld_season) {
        this.fld_season = fld_season;
    }

    public String getFld_status() {
        return fld_status;
    }

    public void setFld_status(String fld_status) {
        this.fld_status = fld_status;
    }

    public String getFld_cancel_reason() {
        return fld_cancel_reason;
    }

    public void setFld_cancel_reason(String fld_cancel_reason) {
        this.fld_cancel_reason = fld_cancel_reason;
    }

    public String getFld_outlet_name() {
        return fld_outlet_name;
    }

    public void setFld_outlet_name(String fld_outlet_name) {
        this.fld_outlet_name = fld_outlet_name;
    }

    /**
     * Because of the annotation, this value also goes out under the key retailer_name if Gson
     * serializes the object.
     */
    public String getFld_retailer_name() {
        return fld_retailer_name;
    }

    public void setFld_retailer_name(String fld_retailer_name) {
        this.fld_retailer_name = fld_retailer_name;
    }

    public ArrayList<OrderDistributorTransferDetailList> getOrderDetails() {
        return orderDetails;
    }

    /**
     * The caller's list is stored as it is, so later changes the caller makes to that list show
     * through getOrderDetails.
     */
    public void setOrderDetails(ArrayList<OrderDistributorTransferDetailList> orderDetails) {
        this.orderDetails = orderDetails;
    }
}
