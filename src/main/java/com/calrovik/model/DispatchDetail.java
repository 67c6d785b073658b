/*
 * Represents one product line of a dispatch as deserialized by Gson, holding the ordered quantity,
 * the quantity actually dispatched, the pending quantity and a remark. All fields are private and
 * carry @Expose and @SerializedName, so binding depends neither on field names nor on Gson's
 * exposure setting.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DispatchDetail {
    @SerializedName("fld_details_id")
    @Expose
    private String fldDetailsId;
    /**
     * Holds the parent Dispatch's request id under the same key, so lines can be grouped by
     * header.
     */
    @SerializedName("fld_dispatch_request_id")
    @Expose
    private String fldDispatchRequestId;
    @SerializedName("fld_product_name")
    @Expose
    private String fldProductName;
    /**
     * The quantities here are Strings, unlike the int fields of DispatchDetailList, so arithmetic
     * needs parsing, and a non-numeric value fails only at that point.
     */
    @SerializedName("fld_product_qty")
    @Expose
    private String fldProductQty;
    @SerializedName("fld_actual_dispatch_qty")
    @Expose
    private String fldActualDispatchQty;
    @SerializedName("fld_remark")
    @Expose
    private String fldRemark;

    /**
     * Kept separately from the other quantities, since nothing here derives it from the ordered
     * quantity minus the dispatched one.
     */
    @SerializedName("fld_pending_qty")
    @Expose
    private String fldPendingQty;

    public String getFldDetailsId() {
        return fldDetailsId;
    }

    public void setFldDetailsId(String fldDetailsId) {
        this.fldDetailsId = fldDetailsId;
    }

    public String getFldDispatchRequestId() {
        return fldDispatchRequestId;
    }

    public void setFldDispatchRequestId(String fldDispatchRequestId) {
        this.fldDispatchRequestId = fldDispatchRequestId;
    }

    public String getFldProductName() {
        return fldProductName;
    }

    public void setFldProductName(String fldProductName) {
        this.fldProductName = fldProductName;
    }

    public String getFldProductQty() {
        return fldProductQty;
    }

    public void setFldProductQty(String fldProductQty) {
        this.fldProductQty = fldProductQty;
    }

    public String getFldActualDispatchQty() {
        return fldActualDispatchQty;
    }

    public void setFldActualDispatchQty(String fldActualDispatchQty) {
        this.fldActualDispatchQty = fldActualDispatchQty;
    }

    public String getFldRemark() {
        return fldRemark;
    }

    public void setFldRemark(String fldRemark) {
        this.fldRemark = fldRemark;
    }

    public String getFldPendingQty() {
        return fldPendingQty;
    }

    public void setFldPendingQty(String fldPendingQty) {
        this.fldPendingQty = fldPendingQty;
    }
}
