/*
 * Generic response envelope holding a status, a message, a typed result and a mac_address string;
 * only mac_address has a setter, and the other fields have getters alone.
 */
package com.calrovik.model;

public class BaseRetroResponse <model>{
    /**
     * This is a primitive boolean, so a status that was never set reads as false.
     */
    private boolean status;

    public String getMac_address() {
        return mac_address;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }

    private String mac_address;
    private String message;
    private model result;

    public String getMessage() {
        return message;
    }

    public boolean getStatus() {
        return status;
    }

    public model getResult() {
        return result;
    }
}
