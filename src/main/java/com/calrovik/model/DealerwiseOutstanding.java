/*
 * Carries a dealer's id, outlet name, dispatched amount and paid amount as read-only Strings, so
 * callers compute any balance after parsing them.
 */
package com.calrovik.model;

public class DealerwiseOutstanding {

    public String getDispatchAmount() {
        return dispatchAmount;
    }

    public String getTotalPaid() {
        return totalPaid;
    }

    public String getFld_dealer_id() {
        return fld_dealer_id;
    }

    public String getFld_outlet_name() {
        return fld_outlet_name;
    }

    String dispatchAmount;
    String totalPaid;
    String fld_dealer_id;
    String fld_outlet_name;

}
