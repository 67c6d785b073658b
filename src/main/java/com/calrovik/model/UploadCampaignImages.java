/*
 * Wraps one string that callers can read or write through the public field or its accessors.
 */
package com.calrovik.model;

public class UploadCampaignImages {

    public String stringImgeBitmap;

    public String getStringImgeBitmap() {
        return stringImgeBitmap;
    }

    public void setStringImgeBitmap(String stringImgeBitmap) {
        this.stringImgeBitmap = stringImgeBitmap;
    }
}
