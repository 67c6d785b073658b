/*
 * Gson fills one integer preference from its JSON key, and the getter reads it back as a boolean.
 */
package com.calrovik.model;

import com.google.gson.annotations.SerializedName;

public class ModelUserPreferences {
    @SerializedName("fld_show_loc_column_in_dealer_farmer_list")
    private int showLocColumn;

    public boolean getShowLocColumn() {
        // Only 1 is true; 0, 2 or any other value is false.
        return showLocColumn == 1;
    }

    public void setShowLocColumn(int showLocColumn) {
        this.showLocColumn = showLocColumn;
    }
}
