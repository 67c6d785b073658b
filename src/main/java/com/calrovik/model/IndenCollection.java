/*
 * Holds one row of five id and name pairs (season, crop, class, variety, packing) plus a quantity,
 * all as Strings with plain accessors. The fields have package access, so other classes in
 * com.calrovik.model can read and write them directly as well as through the getters and setters.
 */
package com.calrovik.model;

public class IndenCollection {
    public String getFld_season_Id() {
        return fld_season_Id;
    }

    public void setFld_season_Id(String fld_season_Id) {
        this.fld_season_Id = fld_season_Id;
    }

    /**
     * This field sits between accessors, but where a field is declared has no effect in Java; it
     * belongs to the class like the rest.
     */
    String fld_season_Id;

    public String getFld_crop_Id() {
        return fld_crop_Id;
    }

    public void setFld_crop_Id(String fld_crop_Id) {
        this.fld_crop_Id = fld_crop_Id;
    }

    public String getFld_class_Id() {
        return fld_class_Id;
    }

    public void setFld_class_Id(String fld_class_Id) {
        this.fld_class_Id = fld_class_Id;
    }

    public String getFld_variety_Id() {
        return fld_variety_Id;
    }

    public void setFld_variety_Id(String fld_variety_Id) {
        this.fld_variety_Id = fld_variety_Id;
    }

    public String getFld_packing_Id() {
        return fld_packing_Id;
    }

    public void setFld_packing_Id(String fld_packing_Id) {
        this.fld_packing_Id = fld_packing_Id;
    }

    /**
     * Each *_Id field has a name field of the same stem below, such as fld_crop_Id and fld_crop.
     * Nothing in this class links the two, so a caller that changes one must set the other itself.
     */
    String fld_crop_Id;
    String fld_class_Id;
    String fld_variety_Id;
    String fld_packing_Id;

    String fld_season;
    String fld_crop;
    String fld_class;
    String fld_variety;
    String fld_packing;
    /**
     * Quantity is text, so a caller needing a number must parse it, for example
     * Integer.parseInt("12") gives 12, and must handle null or non-numeric text.
     */
    String fld_qty;
    public String getFld_season() {
        return fld_season;
    }

    public void setFld_season(String fld_season) {
        this.fld_season = fld_season;
    }

    public String getFld_crop() {
        return fld_crop;
    }

    public void setFld_crop(String fld_crop) {
        this.fld_crop = fld_crop;
    }

    public String getFld_class() {
        return fld_class;
    }

    public void setFld_class(String fld_class) {
        this.fld_class = fld_class;
    }

    public String getFld_variety() {
        return fld_variety;
    }

    public void setFld_variety(String fld_variety) {
        this.fld_variety = fld_variety;
    }

    public String getFld_packing() {
        return fld_packing;
    }

    public void setFld_packing(String fld_packing) {
        this.fld_packing = fld_packing;
    }

    public String getFld_qty() {
        return fld_qty;
    }

    public void setFld_qty(String fld_qty) {
        this.fld_qty = fld_qty;
    }
}
