/*
 * Describes one cultivated plot as strings: its id and status, crop name and id, variety name,
 * farmer name and id, and cultivation date. Only the status has a setter, so it is the one value
 * callers change after the object is filled.
 */
package com.calrovik.model;

public class PlotDetails {
    String fld_plot_id;
    String fld_plot_status;
    String fld_variety_name;
    String fld_crop_name;
    String fld_farmer_name;
    /**
     * The date is raw text, so ordering or date arithmetic needs parsing first.
     */
    String fld_cultivation_date;
    String fld_farmer_id;
    String fld_crop_id;

    public String getFld_plot_status() {
        return fld_plot_status;
    }

    public void setFld_plot_status(String fld_plot_status) {
        this.fld_plot_status = fld_plot_status;
    }

    public String getFld_plot_id() {
        return fld_plot_id;
    }

    public String getFld_variety_name() {
        return fld_variety_name;
    }

    public String getFld_crop_name() {
        return fld_crop_name;
    }

    public String getFld_farmer_name() {
        return fld_farmer_name;
    }

    public String getFld_cultivation_date() {
        return fld_cultivation_date;
    }

    public String getFld_farmer_id() {
        return fld_farmer_id;
    }

    public String getFld_crop_id() {
        return fld_crop_id;
    }
}
