/*
 * Holds one location entry: 29 String fields covering dates, outlet, farmer, cheque, address and
 * staff data, plus two double coordinates. Every field has a getter, and the class has no setters
 * or constructor. Its values therefore come from outside the class, because it never assigns them
 * itself.
 */
package com.calrovik.model;

public class LocationDetails {
    String fld_daily_tran_id,fld_date,fld_in_out_status,fld_remark,fld_outlet_id,fld_outlet_name,fld_selfie_image,
    fld_cheque_no,fld_bank_name,fld_cheque_amount,fld_cheque_depo_bank_name,fld_cheque_date,
    fld_farmer_id,fld_outlet_person,fld_outletper_mobile,fld_outlet_address,fld_mobile_no,fld_outlet_type,fld_outlet_district,fld_taluka_name,fld_dist_name,fld_address,fld_emp_code,
    fld_geo_address,fld_time,fld_farmer_name,fld_adm_name,fld_branch_name,fld_reporting_to_id;
    /**
     * Coordinates are primitive doubles that default to 0.0. An entry without a position reads as
     * latitude 0, longitude 0 rather than null, and callers cannot tell that from a real point.
     */
    double fld_latitude,fld_longitude;

    public String getFld_outlet_name() {
        return fld_outlet_name;
    }

    public String getFld_adm_name() {
        return fld_adm_name;
    }
    public String getFld_branch_name() {
        return fld_branch_name;
    }

    public String getFld_emp_code() {
        return fld_emp_code;
    }

    public String getFld_outlet_person() {
        return fld_outlet_person;
    }

    public String getFld_outletper_mobile() {
        return fld_outletper_mobile;
    }

    public String getFld_outlet_address() {
        return fld_outlet_address;
    }

    public String getFld_outlet_district() {
        return fld_outlet_district;
    }

    public String getFld_dist_name() {
        return fld_dist_name;
    }

    public String getFld_taluka_name() {
        return fld_taluka_name;
    }

    public String getFld_date() {
        return fld_date;
    }

    public String getFld_farmer_name() {
        return fld_farmer_name;
    }

    public String getFld_address() {
        return fld_address;
    }

    public String getFld_outlet_id() {
        return fld_outlet_id;
    }

    public String getFld_time() {
        return fld_time;
    }

    public String getFld_remark() {
        return fld_remark;
    }

    public String getFld_geo_address() {
        return fld_geo_address;
    }

    public String getFld_daily_tran_id() {
        return fld_daily_tran_id;
    }

    public String getFld_farmer_id() {
        return fld_farmer_id;
    }

    /**
     * This status is a plain String, and the class does not limit which values it may hold.
     */
    public String getFld_in_out_status() {
        return fld_in_out_status;
    }

    public String getFld_mobile_no() {
        return fld_mobile_no;
    }

    public String getFld_cheque_no() {
        return fld_cheque_no;
    }

    /**
     * The cheque amount and date are kept as text, so sums or date comparisons need parsing by the
     * caller, and a malformed value fails there rather than here.
     */
    public String getFld_cheque_amount() {
        return fld_cheque_amount;
    }

    public String getFld_bank_name() {
        return fld_bank_name;
    }

    public String getFld_cheque_depo_bank_name() {
        return fld_cheque_depo_bank_name;
    }

    public String getFld_cheque_date() {
        return fld_cheque_date;
    }

    public String getFld_reporting_to_id() {
        return fld_reporting_to_id;
    }

    public String getFld_selfie_image() {
        return fld_selfie_image;
    }

    public String getFld_outlet_type() {
        return fld_outlet_type;
    }

    public double getFld_longitude() {
        return fld_longitude;
    }

    public double getFld_latitude() {
        return fld_latitude;
    }
}
