/*
 * Reads the current battery charge as a percentage, 0 to 100, from BatteryManager's capacity
 * property.
 */
package com.calrovik.utils;

import android.content.Context;
import android.os.BatteryManager;

public class BatteryUtils {
    public static int getBatteryPercentage(Context context) {
        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }
}
