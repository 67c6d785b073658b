package com.calrovik.greendaodb;

/**
 * Entity for table TBL_LOCATION_MASTER, mapped by TblLocationMasterDao: one location fix of the
 * route history. Every field is a boxed type, so a NULL column comes back as null rather than zero.
 */
public class TblLocationMaster {

    /**
     * Primary key, assigned by SQLite on insert (AUTOINCREMENT), so ids are never reused.
     */
    private Long id;
    private Double latitude;
    private Double longitude;
    /**
     * Accuracy radius in metres, as Location.getAccuracy gives it.
     */
    private Float accuracy;
    private String provider;
    /**
     * Fix time in milliseconds since the epoch (Location.getTime).
     */
    private Long time;

    public TblLocationMaster() {
    }

    public TblLocationMaster(Long id) {
        this.id = id;
    }

    public TblLocationMaster(Long id, Double latitude, Double longitude, Float accuracy, String provider, Long time) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.provider = provider;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(Float accuracy) {
        this.accuracy = accuracy;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

}
