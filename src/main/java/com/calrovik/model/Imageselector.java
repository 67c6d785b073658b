/*
 * Pairs an image URI string and a file path with a status string and an int position.
 */
package com.calrovik.model;

/**
 * The fields are public as well as having accessors, so a write through either route changes the
 * same value.
 */
public class Imageselector {
    public String strImageUri;
    public String strImagepath;
    public String Checkstatus;
    public int Position;

    /**
     * Leaves every String null and Position at 0.
     */
    public Imageselector() {}

    /**
     * Arguments are stored in declared order: URI, path, status, position.
     */
    public Imageselector(String strimageUri, String strimagepath, String status, int position) {
        this.strImageUri = strimageUri;
        this.strImagepath = strimagepath;
        this.Checkstatus = status;
        this.Position = position;
    }

    public String getStrImageUri() {
        return strImageUri;
    }

    public void setStrImageUri(String strImageUri) {
        this.strImageUri = strImageUri;
    }

    public String getStrImagepath() {
        return strImagepath;
    }

    public void setStrImagepath(String strImagepath) {
        this.strImagepath = strImagepath;
    }

    public String getCheckstatus() {
        return Checkstatus;
    }

    public void setCheckstatus(String checkstatus) {
        Checkstatus = checkstatus;
    }

    public int getPosition() {
        return Position;
    }

    public void setPosition(int position) {
        Position = position;
    }



}
