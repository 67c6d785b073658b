/*
 * Generic Gson envelope of message, response flag and result list; parsing needs the full generic
 * type, or result elements become maps.
 */
package com.calrovik.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GlobalRetroResponse<model> {

    String message;
    boolean response;

    public String getMessage() {
        return message;
    }

    public boolean isResponse() {
        return response;
    }

    @SerializedName("result")
    public ArrayList<model> modelArrayList;


    public ArrayList<model> getModelArrayList() {
        return modelArrayList;
    }
}
