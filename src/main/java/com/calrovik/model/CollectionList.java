/*
 * Flat record for one payment collection entry, holding its type, transaction number, status,
 * grand total, outlet and a set of fld_pc_ payment fields for cheque, bank, RTGS, NEFT, mode,
 * date, amount and user. Every value is a string, and there are no annotations, so any JSON
 * mapping uses the field names as keys.
 */
package com.calrovik.model;

public class CollectionList {
    public CollectionList() {
    }

    public String getFld_collection_type() {
        return fld_collection_type;
    }

    public void setFld_collection_type(String fld_collection_type) {
        this.fld_collection_type = fld_collection_type;
    }

    public String getFld_payment_collection_type() {
        return fld_payment_collection_type;
    }

    public void setFld_payment_collection_type(String fld_payment_collection_type) {
        this.fld_payment_collection_type = fld_payment_collection_type;
    }

    public String getFld_transaction_no() {
        return fld_transaction_no;
    }

    public void setFld_transaction_no(String fld_transaction_no) {
        this.fld_transaction_no = fld_transaction_no;
    }

    public String getFld_approve_remark() {
        return fld_approve_remark;
    }

    public void setFld_approve_remark(String fld_approve_remark) {
        this.fld_approve_remark = fld_approve_remark;
    }

    String fld_collection_type;
    String fld_payment_collection_type;
    String fld_transaction_no;
    String fld_approve_remark;

    /**
     * The cheque, bank, branch, deposit bank, RTGS and NEFT fields have getters only, so because
     * the fields are package-private they can be filled only by reflection or by code in this
     * package.
     */
    public String getFld_pc_cheque_no() {
        return fld_pc_cheque_no;
    }

    public String getFld_pc_cheque_date() {
        return fld_pc_cheque_date;
    }

    public String getFld_pc_bank_name() {
        return fld_pc_bank_name;
    }

    public String getFld_pc_branch_name() {
        return fld_pc_branch_name;
    }

    public String getFld_pc_deposit_bank_name() {
        return fld_pc_deposit_bank_name;
    }

    public String getFld_pc_rtgs_no() {
        return fld_pc_rtgs_no;
    }

    public String getFld_pc_neft_no() {
        return fld_pc_neft_no;
    }

    public String getFld_pc_payment_mode() {
        return fld_pc_payment_mode;
    }

    public void setFld_pc_payment_mode(String fld_pc_payment_mode) {
        this.fld_pc_payment_mode = fld_pc_payment_mode;
    }

    public String getFld_pc_payment_date() {
        return fld_pc_payment_date;
    }

    public void setFld_pc_payment_date(String fld_pc_payment_date) {
        this.fld_pc_payment_date = fld_pc_payment_date;
    }

    /**
     * None of these is initialised, so each getter returns null until a value is set.
     */
    String fld_pc_cheque_no;
    String fld_pc_cheque_date;
    String fld_pc_bank_name;
    String fld_pc_branch_name;
    String fld_pc_deposit_bank_name;
    String fld_pc_rtgs_no;
    String fld_pc_neft_no;
    String fld_pc_payment_mode;
    String fld_pc_payment_date;

    public String getFld_status() {
        return fld_status;
    }

    public void setFld_status(String fld_status) {
        this.fld_status = fld_status;
    }

    /**
     * The grand total is a string, so arithmetic needs parsing first; for example "1500.50" must
     * go through Double.parseDouble, which throws NumberFormatException on an empty or non-numeric
     * value.
     */
    public String getFld_grand_total() {
        return fld_grand_total;
    }

    public void setFld_grand_total(String fld_grand_total) {
        this.fld_grand_total = fld_grand_total;
    }

    /**
     * The status is free text, and no allowed values are enforced.
     */
    String fld_status;
    String fld_grand_total;

    /**
     * The payment amount is also a string and is separate from the grand total; nothing here keeps
     * the two consistent.
     */
    public String getFld_pc_payment_amount() {
        return fld_pc_payment_amount;
    }

    public void setFld_pc_payment_amount(String fld_pc_payment_amount) {
        this.fld_pc_payment_amount = fld_pc_payment_amount;
    }

    String fld_pc_payment_amount;

    public String getFld_outlet_name() {
        return fld_outlet_name;
    }

    public void setFld_outlet_name(String fld_outlet_name) {
        this.fld_outlet_name = fld_outlet_name;
    }

    String fld_outlet_name;

    public String getFld_pc_user_id() {
        return fld_pc_user_id;
    }

    public void setFld_pc_user_id(String fld_pc_user_id) {
        this.fld_pc_user_id = fld_pc_user_id;
    }

    /**
     * The user id is a string rather than a number, so comparisons must use equals, not ==.
     */
    String fld_pc_user_id;
}
