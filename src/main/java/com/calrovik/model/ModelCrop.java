/*
 * Holds a crop id and name, its list of ModelVariety and a checked flag; toString returns the
 * name, or null if unset.
 */
package com.calrovik.model;

import java.util.ArrayList;

public class ModelCrop {

    String strCropId;
    String strCropName;

    /**
     * Null until setVarietyList runs; the getter returns the stored list itself, so changes to it
     * are seen here.
     */
    ArrayList<ModelVariety> varietyList;
    /**
     * A new crop starts unchecked and stays so until setCropChecked(true) is called.
     */
    boolean isCropChecked = false;

    public boolean isCropChecked() {
        return isCropChecked;
    }

    public void setCropChecked(boolean cropChecked) {
        isCropChecked = cropChecked;
    }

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

    public ArrayList<ModelVariety> getVarietyList() {
        return varietyList;
    }

    public void setVarietyList(ArrayList<ModelVariety> varietyList) {
        this.varietyList = varietyList;
    }

    @Override
    public String toString() {
        return strCropName;
    }
}
