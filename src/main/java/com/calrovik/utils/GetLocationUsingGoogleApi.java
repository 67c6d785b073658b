package com.calrovik.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.Priority;

/**
 * Gets the position a submit is sent with. A round starts when the caller resets the three
 * counters and calls mRequestLocationUpdates; it ends with a broadcast of
 * ClassGlobal.BROADCAST_NAME (extras "latitude", "longitude") once MIN_LOCATION_CHECK_COUNT fixes
 * within MIN_LOCATION_RADIUS metres have arrived. The callers' own timeout can end the round
 * earlier with getLocation() through Utilities.broadcastLocation. Each fix of a round is kept in
 * the route history (Utilities.getLocationRouteHistory).
 *
 * Fixes come from the fused provider of Google Play services when Play services is available,
 * and from the platform LocationManager (GPS and network providers) otherwise.
 */
public class GetLocationUsingGoogleApi {

    private static final String TAG = "GetLocationUsingGoogleApi";

    /**
     * Accuracy radius in metres a fix must reach to count for the round. Set from the login
     * response ("minLocationRadius").
     */
    public static int MIN_LOCATION_RADIUS = 50;
    /**
     * Number of fixes within MIN_LOCATION_RADIUS that end a round. Set from the login response
     * ("minLocationCheckCount").
     */
    public static int MIN_LOCATION_CHECK_COUNT = 3;
    /**
     * Fixes received in the current round. Callers reset it to 0 before each round.
     */
    public static int locationCallCount = 0;
    /**
     * Fixes of the current round that were within MIN_LOCATION_RADIUS. Callers reset it to 0
     * before each round.
     */
    public static int locationRequestCount = 0;
    /**
     * True while a round is open. Callers set it before each round; it turns false once the
     * round's position has been broadcast, and later fixes only stop the updates.
     */
    public static boolean checkLocationForCount = true;

    /**
     * Interval between fused fixes while a round is open, in milliseconds.
     */
    private static final long UPDATE_INTERVAL_IN_MIL = 2000;

    private final Context mContext;
    private final boolean usePlayServices;
    private final LocationManager locationManager;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private LocationCallback locationCallback;
    private LocationListener locationListener;
    private Location mLocation;

    /**
     * Reads the thresholds saved at login and the last known position, so getLocation() may
     * already have a fix before the first round. Nothing is requested yet. The activity is the
     * screen that owns the helper; the settings dialog uses the one passed to enableGps.
     */
    public GetLocationUsingGoogleApi(Context context, Activity activity) {
        this.mContext = context;
        this.usePlayServices = isGooglePlayServicesAvailable(context);
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        SharedPreferences prefs = context.getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        MIN_LOCATION_RADIUS = prefs.getInt("minLocationRadius", MIN_LOCATION_RADIUS);
        MIN_LOCATION_CHECK_COUNT = prefs.getInt("minLocationCheckCount", MIN_LOCATION_CHECK_COUNT);

        if (usePlayServices) {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        }
        refreshLastLocation();
    }

    /**
     * True when Google Play services is installed and usable on this device. Any failure of the
     * check (for example a missing Play services version tag) counts as not available.
     */
    static boolean isGooglePlayServicesAvailable(Context context) {
        try {
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
        } catch (Exception e) {
            Log.i(TAG, "Google Play services not available: " + e);
            return false;
        }
    }

    /**
     * True when the GPS or the network location provider is switched on.
     */
    public boolean canGetLocation() {
        if (locationManager == null) {
            return false;
        }
        try {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The newest position known: the last fix of a round, or the providers' last known position
     * when that is newer. Null when there is none yet.
     */
    public Location getLocation() {
        refreshLastLocation();
        return mLocation;
    }

    /**
     * Asks the user to switch location on. With Play services this shows its settings dialog,
     * whose result reaches the activity's onActivityResult with requestCode, and returns true.
     * Without Play services it returns false and the caller shows its own dialog.
     */
    public boolean enableGps(Activity activity, int requestCode) {
        if (!usePlayServices) {
            return false;
        }
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(createLocationRequest())
                .setAlwaysShow(true)
                .build();
        LocationServices.getSettingsClient(activity).checkLocationSettings(settingsRequest)
                .addOnFailureListener(activity, e -> {
                    if (e instanceof ResolvableApiException) {
                        try {
                            ((ResolvableApiException) e).startResolutionForResult(activity, requestCode);
                        } catch (IntentSender.SendIntentException sendEx) {
                            sendEx.printStackTrace();
                        }
                    } else {
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
        return true;
    }

    /**
     * Starts location updates for a round. Updates already running are replaced, so repeated
     * calls never stack up listeners. Without location permission nothing is requested.
     */
    public void mRequestLocationUpdates() {
        removeLocationUpdates();
        try {
            if (usePlayServices) {
                locationCallback = new LocationCallback() {
                    @Override
                    public void onLocationResult(@NonNull LocationResult locationResult) {
                        Location location = locationResult.getLastLocation();
                        if (location != null) {
                            onNewLocation(location);
                        }
                    }
                };
                fusedLocationProviderClient.requestLocationUpdates(createLocationRequest(), locationCallback, Looper.getMainLooper());
            } else if (locationManager != null) {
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
                // No minimum time: each provider reports as often as it gets a fix (about once a
                // second for GPS), so a round does not wait longer than the fixes take.
                for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    if (locationManager.getAllProviders().contains(provider) && locationManager.isProviderEnabled(provider)) {
                        locationManager.requestLocationUpdates(provider, 0, 0, locationListener, Looper.getMainLooper());
                    }
                }
            }
        } catch (SecurityException e) {
            Log.e(TAG, "Location permission not granted", e);
        }
    }

    /**
     * Handles one fix of a round: keeps it, adds it to the route history and counts it. When the
     * round has enough fixes within MIN_LOCATION_RADIUS the updates stop and the fix is broadcast.
     * A fix arriving after the round ended only stops the updates.
     */
    private void onNewLocation(Location location) {
        mLocation = location;
        if (!checkLocationForCount) {
            removeLocationUpdates();
            return;
        }
        Utilities utilities = new Utilities(mContext);
        utilities.saveLocationHistory(location);
        locationCallCount++;
        if (location.getAccuracy() <= MIN_LOCATION_RADIUS) {
            locationRequestCount++;
        }
        Log.d(TAG, "fix " + locationCallCount + ", within radius " + locationRequestCount + "/" + MIN_LOCATION_CHECK_COUNT);
        if (locationRequestCount >= MIN_LOCATION_CHECK_COUNT) {
            removeLocationUpdates();
            utilities.broadcastLocation(mContext, location.getLatitude(), location.getLongitude());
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

    /**
     * Takes the providers' last known position when it is newer than the one held. The fused
     * provider answers asynchronously, so its position is there on a later read.
     */
    private void refreshLastLocation() {
        try {
            if (usePlayServices) {
                fusedLocationProviderClient.getLastLocation().addOnSuccessListener(location -> {
                    if (location != null && (mLocation == null || location.getTime() > mLocation.getTime())) {
                        mLocation = location;
                    }
                });
            } else if (locationManager != null) {
                for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    if (!locationManager.getAllProviders().contains(provider)) {
                        continue;
                    }
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null && (mLocation == null || location.getTime() > mLocation.getTime())) {
                        mLocation = location;
                    }
                }
            }
        } catch (SecurityException e) {
            Log.e(TAG, "Location permission not granted", e);
        }
    }

    private LocationRequest createLocationRequest() {
        return new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_IN_MIL)
                .setMinUpdateIntervalMillis(UPDATE_INTERVAL_IN_MIL / 2)
                .build();
    }
}
