/*
 * Records device locations and reacts to unmet location settings. The first saveLocationInDb
 * stores a location through LocationRepository with an address and its distance from the
 * previously saved row; the second converts a stored MyLocation back into an
 * android.location.Location and passes it to the first. handleOnLocationFailure inspects the
 * status of a settings-check failure and may show the system resolution dialog.
 */
package com.calrovik.utils;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.calrovik.ClassGlobal;
import com.calrovik.database.location.LocationRepository;
import com.calrovik.database.location.MyLocation;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;

public class CommonUtil {

    private static final String TAG = "CommonUtil";

    /**
     * Does nothing for a null location. Distance is in metres from the last saved row, or 0 when
     * none exists, and is stored as text such as "0.0".
     */
    public static void saveLocationInDb(Context context, android.location.Location currentLocation) {
        if (currentLocation != null) {
            float distance = 0.0F;
            MyLocation oldLocation = LocationRepository.getInstance(context).getLastLocation();
            if (oldLocation != null) {
                android.location.Location oldLoc = new android.location.Location("old_location");
                oldLoc.setLatitude(oldLocation.getLatitude());
                oldLoc.setLongitude(oldLocation.getLongitude());
                distance = currentLocation.distanceTo(oldLoc);
            }

            String address = ClassGlobal.getGeoAddress(context, currentLocation.getLatitude(), currentLocation.getLongitude());

            MyLocation newLocation = new MyLocation(currentLocation);
            newLocation.setAddress(address);
            newLocation.setDistance(String.valueOf(distance));

            LocationRepository.getInstance(context).insertLocation(newLocation);

            // Logs the stored time in a 12-hour format with an AM/PM marker.
            Log.i(TAG, "New location saved in DB : " + DateTimeUtils.getFormattedDatetime("yyyy-MM-dd hh:mm a", newLocation.getTime()));
        }
    }

    /**
     * Accuracy is stored as text and parsed here; a null or non-numeric value throws and nothing
     * is saved. A mock flag of 1 becomes an isMocked extra of true, any other value false.
     */
    public static void saveLocationInDb(Context context, MyLocation newLocation) {
        android.location.Location location = new android.location.Location("old_location");
        location.setLatitude(newLocation.getLatitude());
        location.setLongitude(newLocation.getLongitude());
        location.setTime(newLocation.getTime());
        location.setAccuracy(Float.parseFloat(newLocation.getAccuracy()));

        Bundle bundle = new Bundle();
        bundle.putBoolean("isMocked", newLocation.getIsMockLocation() == 1);
        location.setExtras(bundle);

        saveLocationInDb(context, location);
    }

    public static void handleOnLocationFailure(Activity activity, Exception e) {
        // Assumes the failure is an ApiException; any other exception type throws
        // ClassCastException here.
        int statusCode = ((ApiException) e).getStatusCode();

        switch (statusCode) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                Log.i(TAG, "locationSettingsRequest: dialog positive clicked");
                // Locations Settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                    // Show the dialog by calling startResolutionForResult(),
                    // and check the result in onActivityResult().
                    ResolvableApiException rae = (ResolvableApiException) e;

                    // 214 is the request code for the GPS settings dialog
                    rae.startResolutionForResult(activity, 214);
                } catch (Exception sie) {
                    // When the resolution dialog cannot start, the user gets an error dialog
                    // instead.
                    Log.i(TAG, "Unable to Execute Request" + e);

                    ClassGlobal.showErrorDialog(activity, "Failed to retrieve location", null);
                }
                break;

            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                // Location Settings are inadequate, and cannot be fixed here.
                // Fix in Settings.
                Log.i(TAG, "Location Settings are Inadequate, and Cannot be fixed here. Fix in Settings");
                // Nothing beyond the log happens for this case, and status codes other than these
                // two pass through silently.
                break;
        }
    }

}
