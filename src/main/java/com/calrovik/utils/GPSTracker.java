package com.calrovik.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the last position the platform's GPS and network providers each know. Submits send both
 * pairs next to the fused fix (networkLatitude/networkLongitude, gpsLatitude/gpsLongitude), so
 * the server can compare the sources.
 */
public class GPSTracker {

    private final LocationManager locationManager;

    public GPSTracker(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Latitude of the GPS provider's last fix, or 0 when it has none.
     */
    public double getGPSLatitude() {
        Location location = getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return location != null ? location.getLatitude() : 0;
    }

    /**
     * Longitude of the GPS provider's last fix, or 0 when it has none.
     */
    public double getGPSLongitude() {
        Location location = getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return location != null ? location.getLongitude() : 0;
    }

    /**
     * Latitude of the network provider's last fix, or 0 when it has none.
     */
    public double getNetworkLatitude() {
        Location location = getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        return location != null ? location.getLatitude() : 0;
    }

    /**
     * Longitude of the network provider's last fix, or 0 when it has none.
     */
    public double getNetworkLongitude() {
        Location location = getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        return location != null ? location.getLongitude() : 0;
    }

    /**
     * The provider's last fix at the time of the call. Null when the provider is missing, has no
     * fix yet or location permission is not granted.
     */
    private Location getLastKnownLocation(String provider) {
        if (locationManager == null) {
            return null;
        }
        try {
            return locationManager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
