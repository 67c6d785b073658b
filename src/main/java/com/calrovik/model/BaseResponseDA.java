package com.calrovik.model;

import java.util.List;

/**
 * Reply wrapper of getDaAmount: status, message and the DA rows of the user's designation.
 * Read-only; populated only by reflection.
 */
public class BaseResponseDA {
    /**
     * This is a primitive, so an absent status reads as false.
     */
    private boolean status;
    private String message;
    /**
     * Null when the result key is absent.
     */
    private List<DAAmontType> result;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DAAmontType> getResult() {
        return result;
    }
}
