/*
 * Holds one order line with its product, quantities, remark, kilogram weight and lot number. The
 * class has no annotations, so any Gson binding uses the field names as keys.
 */
package com.calrovik.model;

public class DispatchDetailList {
    String  fld_details_id  ;
    String  fld_order_id    ;
    String  fld_product_name;
    /**
     * As ints, these fall back to 0 when a key is absent, so a missing quantity cannot be told
     * apart from a real zero.
     */
    int fld_product_qty   ;
    int fld_pending_qty   ;
    int fld_actual_dispatch_qty;
    String  fld_remark     ;

    public Double getFld_qty_kg() {
        return fld_qty_kg;
    }

    public void setFld_qty_kg(Double fld_qty_kg) {
        this.fld_qty_kg = fld_qty_kg;
    }

    /**
     * A boxed Double, so it stays null when absent, and unboxing it into a double then throws a
     * NullPointerException.
     */
    Double fld_qty_kg;

    public String getFld_remark() {
        return fld_remark;
    }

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

    public int getFld_pending_qty() {
        return fld_pending_qty;
    }


    public String getFld_lot_no() {
        return fld_lot_no;
    }

    public void setFld_lot_no(String fld_lot_no) {
        this.fld_lot_no = fld_lot_no;
    }

    String fld_lot_no;
}
