/*
 * Pairs a dealer name, fixed at construction and returned by toString, with an id that stays an
 * empty string rather than null until setDealerId is called.
 */
package com.calrovik.model;

public class DealerNameList {
    String dealerId = "";
    String dealerName;

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public DealerNameList(String dealerName) {
        this.dealerName = dealerName;
    }

    @Override
    public String toString() {
        return dealerName;
    }

    public String getDealerName() {
        return dealerName;
    }
}
