/*
 * Mutable crop id and name pair; toString returns only the name, so the name is what appears
 * wherever string conversion is used, or null if it is unset.
 */
package com.calrovik.model;

public class Crop {

    @Override
    public String toString() {
        return strCropName;
    }

    String strCropId;

    public String getStrCropId() {
        return strCropId;
    }

    public void setStrCropId(String strCropId) {
        this.strCropId = strCropId;
    }

    public String getStrCropName() {
        return strCropName;
    }

    public void setStrCropName(String strCropName) {
        this.strCropName = strCropName;
    }

    String strCropName;

}
