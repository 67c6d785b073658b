/*
 * Complaint record holding an id, number, source and source name, date, details, lot number,
 * status, remark, category, class and variety names, and an open flag. Each field has a getter and
 * a setter except emp_name, which is read-only. All fields are strings except the boolean
 * fld_isOpen.
 */
package com.calrovik.model;

public class ComplaintList {
    String fld_complaint_id;
    String fld_complaint_from;
    /**
     * The date is kept as an unparsed string, so sorting complaints by it compares text, which
     * matches date order only for a fixed year-first format.
     */
    String fld_date;
    String fld_complaint_details;
    String fld_lot_number;

    public String getFld_complaint_no() {
        return fld_complaint_no;
    }

    public void setFld_complaint_no(String fld_complaint_no) {
        this.fld_complaint_no = fld_complaint_no;
    }

    /**
     * The complaint number is separate from fld_complaint_id, and neither is checked for
     * uniqueness here.
     */
    String fld_complaint_no;
    String fld_type_mobile;
    String fld_status;
    String fld_complaint_from_name;

    /**
     * Named isFld_isOpen by the JavaBeans rule for booleans; the field defaults to false, so it
     * reads false until it is set.
     */
    public boolean isFld_isOpen() {
        return fld_isOpen;
    }

    public void setFld_isOpen(boolean fld_isOpen) {
        this.fld_isOpen = fld_isOpen;
    }

    /**
     * This field is private, unlike the package-private string fields, so other classes reach it
     * only through the accessors.
     */
    private boolean fld_isOpen;

    public String getEmp_name() {
        return emp_name;
    }

    /**
     * emp_name has no setter, so it can be assigned only by reflection or from within this
     * package.
     */
    String emp_name;

    /**
     * This is the only constructor and it takes no arguments, which lets reflection-based readers
     * create empty instances.
     */
    public ComplaintList() {
    }

    public String getFld_complaint_id() {
        return fld_complaint_id;
    }

    public void setFld_complaint_id(String fld_complaint_id) {
        this.fld_complaint_id = fld_complaint_id;
    }

    public String getFld_complaint_from() {
        return fld_complaint_from;
    }

    public void setFld_complaint_from(String fld_complaint_from) {
        this.fld_complaint_from = fld_complaint_from;
    }

    public String getFld_date() {
        return fld_date;
    }

    public void setFld_date(String fld_date) {
        this.fld_date = fld_date;
    }

    public String getFld_complaint_details() {
        return fld_complaint_details;
    }

    public void setFld_complaint_details(String fld_complaint_details) {
        this.fld_complaint_details = fld_complaint_details;
    }

    public String getFld_lot_number() {
        return fld_lot_number;
    }

    public void setFld_lot_number(String fld_lot_number) {
        this.fld_lot_number = fld_lot_number;
    }

    public String getFld_type_mobile() {
        return fld_type_mobile;
    }

    public void setFld_type_mobile(String fld_type_mobile) {
        this.fld_type_mobile = fld_type_mobile;
    }

    public String getFld_status() {
        return fld_status;
    }

    public void setFld_status(String fld_status) {
        this.fld_status = fld_status;
    }

    public String getFld_complaint_from_name() {
        return fld_complaint_from_name;
    }

    public void setFld_complaint_from_name(String fld_complaint_from_name) {
        this.fld_complaint_from_name = fld_complaint_from_name;
    }

    public String getFld_complaint_remark() {
        return fld_complaint_remark;
    }

    public void setFld_complaint_remark(String fld_complaint_remark) {
        this.fld_complaint_remark = fld_complaint_remark;
    }

    String fld_complaint_remark;

    public String getFld_category_name() {
        return fld_category_name;
    }

    public void setFld_category_name(String fld_category_name) {
        this.fld_category_name = fld_category_name;
    }

    String fld_category_name;
    /**
     * class_name and variety_name have no fld_ prefix, so any name-based JSON mapping expects the
     * keys class_name and variety_name.
     */
    String  class_name ;

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getVariety_name() {
        return variety_name;
    }

    public void setVariety_name(String variety_name) {
        this.variety_name = variety_name;
    }

    String  variety_name ;
}
