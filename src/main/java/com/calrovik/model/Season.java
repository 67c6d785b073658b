/*
 * Season id and name as strings with getters and setters; toString returns the name, so text
 * output shows the season rather than the id.
 */
package com.calrovik.model;

public class Season {


    String fld_season_id, fld_season;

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
        return fld_season;
    }
}
