/*
 * Starts a one-off upload of stored locations through a new LocationHelper; the second overload
 * also passes the last punch-out timestamp.
 */
package com.calrovik.location;

import android.content.Context;

public class UpdateBackgroundLocation {
    public static void updateBackgroundLocation(Context mContext,String dailyTranId) {
        new LocationHelper(mContext,dailyTranId).getAllLocations();
    }

    public static void updateBackgroundLocation(Context mContext,String dailyTranId,long lastOutPunchTimestamp) {
        new LocationHelper(mContext,dailyTranId,lastOutPunchTimestamp).getAllLocations();
    }
}
