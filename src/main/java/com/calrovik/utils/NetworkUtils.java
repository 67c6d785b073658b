package com.calrovik.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Describes the device's network for the strNetworkInfo field that submits carry next to the
 * battery level.
 */
public class NetworkUtils {

    /**
     * Returns the active network as text, for example "Type: WIFI, SubType: , Connected: true" or
     * "Type: MOBILE, SubType: LTE, Connected: true". Without an active network it returns
     * "No Network"; when the connectivity service cannot be read it returns "Unknown".
     */
    public static String getNetworkInfo(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
            if (activeNetwork == null) {
                return "No Network";
            }
            return "Type: " + activeNetwork.getTypeName()
                    + ", SubType: " + activeNetwork.getSubtypeName()
                    + ", Connected: " + activeNetwork.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return "Unknown";
        }
    }
}
