/*
 * Holds a dealer's id, name, mobile number, address and taluka name as strings, and implements
 * Serializable so the whole object can go through standard Java serialization.
 */
package com.calrovik.model;

import java.io.Serializable;

public class MultipleAddDealer implements Serializable {

    /**
     * All five fields are Strings and start null; with only the implicit default constructor,
     * values come from the setters or from same-package field access.
     */
    String fld_dealer_id;
    String fld_name, fld_mobileno, fld_Address;
    String fld_taluka_name;

    public String getFld_taluka_name() {
        return fld_taluka_name;
    }

    public void setFld_taluka_name(String fld_taluka_name) {
        this.fld_taluka_name = fld_taluka_name;
    }

    public String getFld_dealer_id(String strFarmerId) {
        return fld_dealer_id;
    }

    public void setFld_dealer_id(String fld_dealer_id) {
        this.fld_dealer_id = fld_dealer_id;
    }

    public String getFld_name() {
        return fld_name;
    }

    public void setFld_name(String fld_name) {
        this.fld_name = fld_name;
    }

    public String getFld_mobileno() {
        return fld_mobileno;
    }

    public void setFld_mobileno(String fld_mobileno) {
        this.fld_mobileno = fld_mobileno;
    }

    public String getFld_Address() {
        return fld_Address;
    }

    public void setFld_Address(String fld_Address) {
        this.fld_Address = fld_Address;
    }

}
