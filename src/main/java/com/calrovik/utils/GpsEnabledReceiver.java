package com.calrovik.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.util.Log;

import com.calrovik.database.gps.GpsInfo;
import com.calrovik.database.gps.GpsRepository;

/**
 * Logs the device's location and network state whenever it may have changed. The home screen
 * registers it for connectivity changes, location provider changes, screen on/off and the user
 * going to the background. Each event is stored as a GpsInfo record in the GpsRepository, which
 * UpdateGPSStatus uploads (addGpsInfo) at punch in and out.
 */
public class GpsEnabledReceiver extends BroadcastReceiver {

    private static final String TAG = "GpsEnabledReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean isGpsEnabled = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            GpsInfo gpsInfo = new GpsInfo();
            gpsInfo.setTime(System.currentTimeMillis());
            gpsInfo.setGpsStatus(isGpsEnabled ? "On" : "Off");
            gpsInfo.setNetworkInfo(NetworkUtils.getNetworkInfo(context));
            gpsInfo.setEvent(intent.getAction());

            Log.d(TAG, intent.getAction() + " gps " + gpsInfo.getGpsStatus());
            // The database write runs on the shared executor, off the main thread.
            Context appContext = context.getApplicationContext();
            App.getExecutorService().execute(() -> new GpsRepository(appContext).insertGpsInfo(gpsInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
