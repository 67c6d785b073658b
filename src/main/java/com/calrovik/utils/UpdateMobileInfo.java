package com.calrovik.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * Builds the device description sent as mobileInfo at login: model, app version, API level and
 * Android release in the form "MODEL_Maker Model#APK_1.0#API_34#OS_14",
 * the same form App and FragmentLogin build.
 */
public class UpdateMobileInfo {

    private static String mobileInfo = "";

    /**
     * Builds the description once the home screen is up, so later reads do not have to.
     */
    public static void initUploadInfo(Context context) {
        mobileInfo = buildMobileInfo(context);
    }

    /**
     * The device description; built now when initUploadInfo has not run yet.
     */
    public static String getMobileInfo(Context context) {
        if (mobileInfo.isEmpty()) {
            mobileInfo = buildMobileInfo(context);
        }
        return mobileInfo;
    }

    private static String buildMobileInfo(Context context) {
        String model = "";
        String apkVersion = "";
        try {
            String manufacturer = Build.MANUFACTURER;
            String modelName = Build.MODEL;
            if (modelName.startsWith(manufacturer)) {
                model = "MODEL_" + modelName;
            } else {
                model = "MODEL_" + manufacturer + " " + modelName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            apkVersion = "#APK_" + pInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String apiVersion = "#API_" + Build.VERSION.SDK_INT;
        String sdkVersion = "#OS_" + Build.VERSION.RELEASE;
        return model + apkVersion + apiVersion + sdkVersion;
    }
}
