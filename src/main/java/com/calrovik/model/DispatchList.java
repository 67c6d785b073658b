package com.calrovik.model;

import java.util.ArrayList;

/**
 * One dispatch of an order (OrderWiseDispatch.dispatch). No Gson annotations, so keys must match
 * the field names. fld_total_dispatch_qty is an int, so a missing key reads as 0.
 */
public class DispatchList {
    String fld_dispatch_no;
    String fld_dispatch_date;
    String fld_dispatch_time;
    String fld_dispatch_mode;
    String fld_lr_no;
    String fld_transportation_date;
    String fld_transportation_name;
    String fld_vehicle_no;
    String fld_driver_mobile;
    int fld_total_dispatch_qty;
    /**
     * The products of this dispatch. Returns the stored list itself; it may be null.
     */
    ArrayList<DispatchDetailList> dispatchDetails;

    public String getFld_dispatch_no() {
        return fld_dispatch_no;
    }

    public String getFld_dispatch_date() {
        return fld_dispatch_date;
    }

    public String getFld_dispatch_time() {
        return fld_dispatch_time;
    }

    public String getFld_dispatch_mode() {
        return fld_dispatch_mode;
    }

    public String getFld_lr_no() {
        return fld_lr_no;
    }

    public String getFld_transportation_date() {
        return fld_transportation_date;
    }

    public String getFld_transportation_name() {
        return fld_transportation_name;
    }

    public String getFld_vehicle_no() {
        return fld_vehicle_no;
    }

    public String getFld_driver_mobile() {
        return fld_driver_mobile;
    }

    public int getFld_total_dispatch_qty() {
        return fld_total_dispatch_qty;
    }

    public ArrayList<DispatchDetailList> getDispatchDetails() {
        return dispatchDetails;
    }
}
