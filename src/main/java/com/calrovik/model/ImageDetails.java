/*
 * Holds one gallery record as six String fields that Gson fills from JSON keys spelled exactly
 * like the field names. The setters let code build or change a record by hand. Because it
 * implements Serializable and every field is a String, a whole record can be written and read with
 * standard Java object serialization.
 */
package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageDetails implements Serializable {

    @SerializedName("fld_gallery_id")
    @Expose
    private String fld_gallery_id;

    @SerializedName("fld_gallery_path")
    @Expose
    private String fld_gallery_path;

    @SerializedName("fld_gallery_title")
    @Expose
    private String fld_gallery_title;

    @SerializedName("fld_gallery_description")
    @Expose
    private String fld_gallery_description;

    @SerializedName("fld_gallery_type")
    @Expose
    private String fld_gallery_type;

    /**
     * All ids here are Strings, so callers must compare them with equals, not ==, and must parse
     * them before any arithmetic.
     */
    @SerializedName("fld_crop_id")
    @Expose
    private String fld_crop_id;


    public String getFld_gallery_id() {
        return fld_gallery_id;
    }

    public void setFld_gallery_id(String fld_gallery_id) {
        this.fld_gallery_id = fld_gallery_id;
    }

    public String getFld_gallery_path() {
        return fld_gallery_path;
    }

    public void setFld_gallery_path(String fld_gallery_path) {
        this.fld_gallery_path = fld_gallery_path;
    }

    public String getFld_gallery_title() {
        return fld_gallery_title;
    }

    public void setFld_gallery_title(String fld_gallery_title) {
        this.fld_gallery_title = fld_gallery_title;
    }

    public String getFld_gallery_description() {
        return fld_gallery_description;
    }

    public void setFld_gallery_description(String fld_gallery_description) {
        this.fld_gallery_description = fld_gallery_description;
    }

    public String getFld_gallery_type() {
        return fld_gallery_type;
    }

    public void setFld_gallery_type(String fld_gallery_type) {
        this.fld_gallery_type = fld_gallery_type;
    }

    public String getFld_crop_id() {
        return fld_crop_id;
    }

    public void setFld_crop_id(String fld_crop_id) {
        this.fld_crop_id = fld_crop_id;
    }



}
