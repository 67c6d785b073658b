/*
 * Gson model of one sales return header: id, number, dates, status, outlet, unit, remarks and
 * total quantity, all as strings, plus a list of its detail lines. Each annotated field maps to
 * the JSON key named in its @SerializedName, so Java field names can change freely but the key
 * strings must keep matching the JSON.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SalesReturn {

    @Expose
    @SerializedName("fld_sales_return_id")
    private String fldSalesReturnId;

    /**
     * Like fld_unit_name, this field keeps the JSON key spelling as its Java name; the mapping
     * still comes from the annotation.
     */
    @Expose
    @SerializedName("fld_delivery_within_date")
    private String fld_delivery_within_date;

    @Expose
    @SerializedName("fld_unit_name")
    private String fld_unit_name;

    @Expose
    @SerializedName("fld_cancel_reason")
    private String fldCancelReason;

    @Expose
    @SerializedName("fld_sales_return_no")
    private String fldSalesReturnNo;

    @Expose
    @SerializedName("fld_sales_return_date")
    private String fldSalesReturnDate;

    @Expose
    @SerializedName("fld_status")
    private String fldStatus;

    @Expose
    @SerializedName("fld_outlet_name")
    private String fldOutletName;

    private ArrayList<SalesReturnDetail> salesReturnDetails = null;

    @Expose
    @SerializedName("fld_remark")
    private String fldRemark;

    public String getFld_unit_name() {
        return fld_unit_name;
    }

    public void setFld_unit_name(String fld_unit_name) {
        this.fld_unit_name = fld_unit_name;
    }

    /**
     * Declared after some accessors; the order of field declarations does not affect Gson mapping.
     */
    @Expose
    @SerializedName("fld_order_date")
    private String fldOrderDate;

    @Expose
    @SerializedName("fld_total_qty")
    private String fldTotalQty;

    public String getFld_delivery_within_date() {
        return fld_delivery_within_date;
    }

    public void setFld_delivery_within_date(String fld_delivery_within_date) {
        this.fld_delivery_within_date = fld_delivery_within_date;
    }

    public String getFldSalesReturnId() {
        return fldSalesReturnId;
    }

    public void setFldSalesReturnId(String fldSalesReturnId) {
        this.fldSalesReturnId = fldSalesReturnId;
    }

    public String getFldSalesReturnDate() {
        return fldSalesReturnDate;
    }

    public void setFldSalesReturnDate(String fldSalesReturnDate) {
        this.fldSalesReturnDate = fldSalesReturnDate;
    }

    public String getFldOrderDate() {
        return fldOrderDate;
    }

    public void setFldOrderDate(String fldOrderDate) {
        this.fldOrderDate = fldOrderDate;
    }

    public String getFldTotalQty() {
        return fldTotalQty;
    }

    public void setFldTotalQty(String fldTotalQty) {
        this.fldTotalQty = fldTotalQty;
    }

    public String getFldSalesReturnNo() {
        return fldSalesReturnNo;
    }

    public void setFldSalesReturnNo(String fldSalesReturnNo) {
        this.fldSalesReturnNo = fldSalesReturnNo;
    }

    public String getFldStatus() {
        return fldStatus;
    }

    public void setFldStatus(String fldStatus) {
        this.fldStatus = fldStatus;
    }

    public String getFldOutletName() {
        return fldOutletName;
    }

    public void setFldOutletName(String fldOutletName) {
        this.fldOutletName = fldOutletName;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object; it is null
     * until a list is set or parsed.
     */
    public ArrayList<SalesReturnDetail> getSalesReturnDetails() {
        return salesReturnDetails;
    }

    public void setSalesReturnDetails(ArrayList<SalesReturnDetail> salesReturnDetails) {
        this.salesReturnDetails = salesReturnDetails;
    }

    public String getFldRemark() {
        return fldRemark;
    }

    public void setFldRemark(String fldRemark) {
        this.fldRemark = fldRemark;
    }

    public String getFldCancelReason() {
        return fldCancelReason;
    }

    public void setFldCancelReason(String fldCancelReason) {
        this.fldCancelReason = fldCancelReason;
    }

}
