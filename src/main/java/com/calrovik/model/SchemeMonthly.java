/*
 * Read-only scheme entry with remark, image and thumbnail image strings; nothing here assigns
 * them.
 */
package com.calrovik.model;

public class SchemeMonthly {

    String fld_remark, fld_image, fld_thumbnail_image;

    public String getFld_image() {
        return fld_image;
    }

    public String getFld_remark() {
        return fld_remark;
    }

    public String getFld_thumbnail_image() {
        return fld_thumbnail_image;
    }
}
