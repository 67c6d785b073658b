/*
 * Holds an order line like DispatchDetailList but without the pending quantity, kilogram weight or
 * lot number, with every field read-only through getters.
 */
package com.calrovik.model;

public class DispatchDetailListUpdated {
    String  fld_details_id  ;
    String  fld_order_id    ;
    String  fld_product_name;
    /**
     * The int quantities default to 0 when their keys are absent from the input.
     */
    int fld_product_qty   ;
    int fld_actual_dispatch_qty;

    public String getFld_remark() {
        return fld_remark;
    }

    String  fld_remark     ;
    public String getFld_details_id() {
        return fld_details_id;
    }

    public String getFld_order_id() {
        return fld_order_id;
    }

    public String getFld_product_name() {
        return fld_product_name;
    }

    public int getFld_product_qty() {
        return fld_product_qty;
    }

    public int getFld_actual_dispatch_qty() {
        return fld_actual_dispatch_qty;
    }

}
