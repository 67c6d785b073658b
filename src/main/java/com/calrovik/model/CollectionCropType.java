/*
 * Mutable crop type id and label pair with a no-arg constructor. It has no toString override, so
 * printing it gives Object's default class-and-hash text.
 */
package com.calrovik.model;

public class CollectionCropType {
    public CollectionCropType() {
    }

    public String getFld_crop_type_id() {
        return fld_crop_type_id;
    }

    public void setFld_crop_type_id(String fld_crop_type_id) {
        this.fld_crop_type_id = fld_crop_type_id;
    }

    public String getFld_crop_type() {
        return fld_crop_type;
    }

    public void setFld_crop_type(String fld_crop_type) {
        this.fld_crop_type = fld_crop_type;
    }

    String fld_crop_type_id;
    String fld_crop_type;


}
