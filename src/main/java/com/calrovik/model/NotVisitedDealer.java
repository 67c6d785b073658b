/*
 * Holds an outlet's name, address, mobile number and last transaction date as strings, set through
 * the constructor and changeable through setters.
 */
package com.calrovik.model;

public class NotVisitedDealer {

    /**
     * Kept as a string, so no date parsing or format check happens here.
     */
    String last_transaction_date;
    String fld_outlet_name;
    String fld_outlet_address;
    String fld_outletper_mobile;

    public String getLast_transaction_date() {
        return last_transaction_date;
    }

    public void setLast_transaction_date(String last_transaction_date) {
        this.last_transaction_date = last_transaction_date;
    }

    /**
     * Takes the transaction date last, though it is declared first. All four parameters are
     * Strings, so passing them in the wrong order still compiles and silently stores values in the
     * wrong fields.
     */
    public NotVisitedDealer(String fld_outlet_name, String fld_outlet_address, String fld_outletper_mobile, String last_transaction_date) {
        this.fld_outlet_name = fld_outlet_name;
        this.fld_outlet_address = fld_outlet_address;
        this.fld_outletper_mobile = fld_outletper_mobile;
        this.last_transaction_date = last_transaction_date;
    }

    public String getFld_outlet_name() {
        return fld_outlet_name;
    }

    public void setFld_outlet_name(String fld_outlet_name) {
        this.fld_outlet_name = fld_outlet_name;
    }

    public String getFld_outlet_address() {
        return fld_outlet_address;
    }

    public void setFld_outlet_address(String fld_outlet_address) {
        this.fld_outlet_address = fld_outlet_address;
    }

    public String getFld_outletper_mobile() {
        return fld_outletper_mobile;
    }

    public void setFld_outletper_mobile(String fld_outletper_mobile) {
        this.fld_outletper_mobile = fld_outletper_mobile;
    }
}
