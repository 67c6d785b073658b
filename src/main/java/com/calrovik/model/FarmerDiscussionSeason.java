/*
 * Maps one season entry, its id and its label, from JSON through Gson; toString returns the label,
 * so a list or spinner showing these objects displays it.
 */
package com.calrovik.model;

import com.google.gson.annotations.SerializedName;

public class FarmerDiscussionSeason {

    @SerializedName("fld_season_id")
    String fld_season_id;
    @SerializedName("fld_season")
    String fld_season;

    public String getFld_season_id() {
        return fld_season_id;
    }

    public void setFld_season_id(String fld_season_id) {
        this.fld_season_id = fld_season_id;
    }

    public String getFld_season() {
        return fld_season;
    }

    public void setFld_season(String fld_season) {
        this.fld_season = fld_season;
    }

    @Override
    public String toString() {
        return this.fld_season;
    }
}
