package com.calrovik.utils;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.Priority;

/**
 * Gets one fresh fix per request and hands it to a LocationUpdateListener. Every fix is also sent
 * as the "location_update" broadcast with the Location under the "location" extra, which the home
 * screen reads to warn about mock locations, and added to the route history.
 *
 * With Google Play services the location settings are checked first and the fused provider is
 * used; a settings problem reaches onFailureLoc as the ApiException Play services reports.
 * Without Play services the platform GPS and network providers are used; when both are off,
 * onFailureLoc gets an ApiException with LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE.
 */
public class MyLocationHelper {

    private static final String TAG = "MyLocationHelper";

    /**
     * Action of the broadcast sent with every fix.
     */
    public static final String ACTION_LOCATION_UPDATE = "location_update";

    private static final long UPDATE_INTERVAL_IN_MIL = 1000;

    private final Context mContext;
    private final LocationUpdateListener listener;
    private final boolean usePlayServices;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private LocationCallback locationCallback;
    private LocationManager locationManager;
    private LocationListener locationListener;

    /**
     * Receives the result of each request.
     */
    public interface LocationUpdateListener {
        /**
         * A request has started; a fix or a failure follows.
         */
        void onStartLoc();

        /**
         * The fix of the request.
         */
        void onUpdateLoc(Location location);

        /**
         * The request could not get a fix, usually because location is switched off. The
         * exception is an ApiException carrying a LocationSettingsStatusCodes status, or
         * CommonStatusCodes.ERROR when location permission is missing.
         */
        void onFailureLoc(Exception e);
    }

    /**
     * Creates the helper and requests a fix at once. The listener may be null, in which case the
     * fix is only broadcast.
     */
    public MyLocationHelper(Context context, LocationUpdateListener listener) {
        this(context, listener, true);
    }

    /**
     * Creates the helper; with requestNow false no fix is requested until requestLocationUpdate.
     */
    public MyLocationHelper(Context context, LocationUpdateListener listener, boolean requestNow) {
        this.mContext = context;
        this.listener = listener;
        this.usePlayServices = GetLocationUsingGoogleApi.isGooglePlayServicesAvailable(context);
        if (usePlayServices) {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        } else {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        if (requestNow) {
            requestLocationUpdate();
        }
    }

    /**
     * Requests one fresh fix: onStartLoc is called now, then onUpdateLoc with the fix or
     * onFailureLoc. A request still waiting for its fix is replaced.
     */
    public void requestLocationUpdate() {
        removeLocationUpdates();
        if (listener != null) {
            listener.onStartLoc();
        }
        if (usePlayServices) {
            LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
                    .addLocationRequest(createLocationRequest())
                    .build();
            LocationServices.getSettingsClient(mContext).checkLocationSettings(settingsRequest)
                    .addOnSuccessListener(response -> startFusedUpdates())
                    .addOnFailureListener(this::notifyFailure);
        } else {
            startPlatformUpdates();
        }
    }

    private void startFusedUpdates() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                Location location = locationResult.getLastLocation();
                if (location != null) {
                    onNewLocation(location);
                }
            }
        };
        try {
            fusedLocationProviderClient.requestLocationUpdates(createLocationRequest(), locationCallback, Looper.getMainLooper());
        } catch (SecurityException e) {
            locationCallback = null;
            notifyFailure(new ApiException(new Status(CommonStatusCodes.ERROR, e.getMessage())));
        }
    }

    private void startPlatformUpdates() {
        if (locationManager == null) {
            notifyFailure(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
            return;
        }
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                onNewLocation(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(@NonNull String provider) {
            }

            @Override
            public void onProviderDisabled(@NonNull String provider) {
            }
        };
        boolean requested = false;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.getAllProviders().contains(provider) && locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_IN_MIL, 0, locationListener, Looper.getMainLooper());
                    requested = true;
                }
            }
        } catch (SecurityException e) {
            removeLocationUpdates();
            notifyFailure(new ApiException(new Status(CommonStatusCodes.ERROR, e.getMessage())));
            return;
        }
        if (!requested) {
            locationListener = null;
            notifyFailure(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
        }
    }

    /**
     * Ends the request with its first fix: stops the updates, stores and broadcasts the fix and
     * passes it to the listener.
     */
    private void onNewLocation(Location location) {
        removeLocationUpdates();
        new Utilities(mContext).saveLocationHistory(location);

        Intent intent = new Intent(ACTION_LOCATION_UPDATE);
        intent.setPackage(mContext.getPackageName());
        intent.putExtra("location", location);
        mContext.sendBroadcast(intent);

        if (listener != null) {
            listener.onUpdateLoc(location);
        }
    }

    private void notifyFailure(Exception e) {
        Log.i(TAG, "Location request failed: " + e);
        if (listener != null) {
            listener.onFailureLoc(e);
        }
    }

    private void removeLocationUpdates() {
        if (fusedLocationProviderClient != null && locationCallback != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
            locationCallback = null;
        }
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
            locationListener = null;
        }
    }

    private LocationRequest createLocationRequest() {
        return new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_IN_MIL)
                .setMaxUpdates(1)
                .build();
    }
}
