package com.calrovik.location;

import android.content.Context;
import android.location.Location;
import android.preference.PreferenceManager;

/**
 * Static helpers shared by the location classes. The updates flag is kept in default shared
 * preferences under a single key.
 */
public class Common {
    public static final String KEY_REQUESTING_LOCATION_UPDATES = "LocationUpdates";

    //if requesting the location updates set true else false
    public static void setRequestingLocationUpdates(Context context, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_REQUESTING_LOCATION_UPDATES, value).apply();
    }

    //if requesting the location updates return true otherwise return false
    public static boolean requestingLocationUpdates(Context context) {
        // This reads false until a value has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_REQUESTING_LOCATION_UPDATES, false);
    }

    //here we give the notification title string
    public static CharSequence getNotificationTitle() {
        return "2131886128";
    }

    public static String getLocationText(Location mLocation) {
        return "Welcome To 2131886128";
    }
}
