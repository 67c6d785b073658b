package com.calrovik.utils;

/**
 * Reply of getAppInfo. message tells whether the app may be used: "app on" lets it run, and
 * "comming soon" (spelled as the server sends it) makes the callers show the blocking screen.
 * Read-only; populated only by reflection.
 */
public class BaseResponseFlag {
    /**
     * This is a primitive, so an absent status reads as false.
     */
    private boolean status;
    private String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
