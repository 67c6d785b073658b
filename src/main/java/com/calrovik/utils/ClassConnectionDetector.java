package com.calrovik.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection before a request is sent.
 */
public class ClassConnectionDetector {

    private final Context _context;

    public ClassConnectionDetector(Context context) {
        this._context = context;
    }

    /**
     * True when the active network is connected (Wi-Fi, mobile data or any other type). False
     * when there is no active network or the connectivity service is not available.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        }
        return false;
    }
}
