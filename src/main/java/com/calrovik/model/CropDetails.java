/*
 * Crop record whose id and name are fixed at construction, plus settable acer and irrigation id
 * strings; toString returns the crop name.
 */
package com.calrovik.model;

public class CropDetails {
    public String getAcer() {
        return acer;
    }

    public void setAcer(String acer) {
        this.acer = acer;
    }

    String acer ;
    String fld_crop_id;
    String fld_crop_name;

    /**
     * This only constructor needs the id and name, which have no setters afterwards; acer and the
     * irrigation id start as null until their setters run.
     */
    public CropDetails(String fld_crop_id, String fld_crop_name) {
        this.fld_crop_id = fld_crop_id;
        this.fld_crop_name = fld_crop_name;
    }

    public String getFld_crop_id() {
        return fld_crop_id;
    }

    public String getFld_crop_name() {
        return fld_crop_name;
    }

    public String getFld_irrigation_id() {
        return fld_irrigation_id;
    }

    public void setFld_irrigation_id(String fld_irrigation_id) {
        this.fld_irrigation_id = fld_irrigation_id;
    }

    String fld_irrigation_id;

    @Override
    public String toString() {
        return fld_crop_name ;
    }
}
