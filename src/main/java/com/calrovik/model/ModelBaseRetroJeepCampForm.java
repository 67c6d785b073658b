package com.calrovik.model;

/**
 * Reply wrapper of submitJeepCampaining, shaped like BaseRetroResponse: status, message and a
 * result of the type parameter. Read-only; populated only by reflection.
 */
public class ModelBaseRetroJeepCampForm<model> {
    /**
     * This is a primitive, so an absent status reads as false.
     */
    private boolean status;
    private String message;
    private model result;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public model getResult() {
        return result;
    }
}
