/*
 * Holds a variety's id and name plus a selection flag, and toString returns the name alone, so
 * displayed text shows the name rather than the id.
 */
package com.calrovik.model;

public class ModelVariety {

    String strVarietyId;
    String strVarietyName;
    /**
     * Starts false, so a variety is unselected until setVarietySelected(true) runs.
     */
    boolean isVarietySelected=false;

    public boolean isVarietySelected() {
        return isVarietySelected;
    }

    public void setVarietySelected(boolean varietySelected) {
        isVarietySelected = varietySelected;
    }

    public String getStrVarietyId() {
        return strVarietyId;
    }

    public void setStrVarietyId(String strVarietyId) {
        this.strVarietyId = strVarietyId;
    }

    public String getStrVarietyName() {
        return strVarietyName;
    }

    public void setStrVarietyName(String strVarietyName) {
        this.strVarietyName = strVarietyName;
    }

    @Override
    public String toString() {
        return strVarietyName;
    }
}
