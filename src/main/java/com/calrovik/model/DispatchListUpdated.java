package com.calrovik.model;

import java.util.ArrayList;

/**
 * One order with its dispatch totals, as getDispatchDetails returns it for the order dispatch
 * list. No Gson annotations, so keys must match the field names. Quantities are int: a missing
 * key reads as 0.
 */
public class DispatchListUpdated {
    String fld_order_no;
    String fld_order_date;
    String fld_outlet_name;
    String fld_status;
    int fld_total_qty;
    int fld_total_dispatch_qty;
    int fld_remaining_dispatch_qty;
    String fld_driver_name;
    String fld_vehicle_no;
    String fld_driver_mobile;
    /**
     * The dispatched products. Returns the stored list itself; it may be null.
     */
    ArrayList<DispatchDetailListUpdated> dispatchDetails;

    public String getFld_order_no() {
        return fld_order_no;
    }

    public String getFld_order_date() {
        return fld_order_date;
    }

    public String getFld_outlet_name() {
        return fld_outlet_name;
    }

    public String getFld_status() {
        return fld_status;
    }

    public int getFld_total_qty() {
        return fld_total_qty;
    }

    public int getFld_total_dispatch_qty() {
        return fld_total_dispatch_qty;
    }

    public int getFld_remaining_dispatch_qty() {
        return fld_remaining_dispatch_qty;
    }

    public String getFld_driver_name() {
        return fld_driver_name;
    }

    public String getFld_vehicle_no() {
        return fld_vehicle_no;
    }

    public String getFld_driver_mobile() {
        return fld_driver_mobile;
    }

    public ArrayList<DispatchDetailListUpdated> getDispatchDetails() {
        return dispatchDetails;
    }
}
