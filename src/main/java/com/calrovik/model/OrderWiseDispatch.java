/*
 * Groups an order's id, number, date, outlet name, status, kilogram total and total quantity with
 * its list of DispatchList entries. The total quantity is an int, unlike the other fields, so a
 * missing value reads as 0 rather than null.
 */
package com.calrovik.model;

import java.util.ArrayList;

public class OrderWiseDispatch {

    String fld_order_id;
    String total_qty_kg;

    public String getTotal_qty_kg() {
        return total_qty_kg;
    }

    public void setTotal_qty_kg(String total_qty_kg) {
        this.total_qty_kg = total_qty_kg;
    }

    public String getFld_status() {
        return fld_status;
    }

    public void setFld_status(String fld_status) {
        this.fld_status = fld_status;
    }

    public int getFld_total_qty() {
        return fld_total_qty;
    }

    String fld_status;
    String fld_order_no;
    String fld_order_date;
    String fld_outlet_name;
    int fld_total_qty;
    /**
     * getDispatch hands out this list directly; it stays null until something writes the field.
     */
    ArrayList<DispatchList> dispatch;

    public ArrayList<DispatchList> getDispatch() {
        return dispatch;
    }

    public String getFld_order_id() {
        return fld_order_id;
    }

    public String getFld_order_no() {
        return fld_order_no;
    }

    public String getFld_order_date() {
        return fld_order_date;
    }

    public String getFld_outlet_name() {
        return fld_outlet_name;
    }
}
