/*
 * Read-only pair of a remark and an image string, with no setters.
 */
package com.calrovik.model;

public class Schemes {
    String fld_remark, fld_image;


    public String getFld_image() {
        return fld_image;
    }

    public String getFld_remark() {
        return fld_remark;
    }



}
