package com.calrovik.model;

/**
 * One entry of an order-status filter: the status code sent to the server and its label. Status
 * codes are ints so that -1 can stand for "no status chosen" in the callers.
 */
public class OrderListStatus {
    int statusId;
    String statusName;

    public OrderListStatus(int statusId, String statusName) {
        this.statusId = statusId;
        this.statusName = statusName;
    }

    public int getStatusId() {
        return statusId;
    }

    /**
     * Shows the status label, which is what the status drop-down displays.
     */
    @Override
    public String toString() {
        return statusName;
    }
}
