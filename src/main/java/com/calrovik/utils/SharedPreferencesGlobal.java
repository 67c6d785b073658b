package com.calrovik.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calrovik.ClassGlobal;

/**
 * The organisation's pages cached from getOrganizationDetails (home, about us, contact us and user
 * guide HTML), the first-run flags of the user-guide and location dialogs, and the date of the
 * last forced out-punch. Kept in the app's preferences file ClassGlobal.PREFERENCES ("CalroVik").
 * Writes are committed at once. One instance per process.
 */
public class SharedPreferencesGlobal {

    private static final String KEY_ABOUT_US_DATA = "aboutUsData";
    private static final String KEY_CONTACT_US_DATA = "contactUsData";
    private static final String KEY_HOME_DATA = "homeData";
    private static final String KEY_USER_GUIDELINE_DATA = "userGuidelineData";
    private static final String KEY_IS_USERGUIDELINE_DATA_SHOWN = "isUserguidelinedataShown";
    private static final String KEY_IS_USER_LOCATION_PERMISSION = "isUserglocationPermission";
    private static final String KEY_LAST_DATE = "lastDate";

    private static SharedPreferencesGlobal instance;

    private final SharedPreferences sharedPreferences;

    private SharedPreferencesGlobal(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences(ClassGlobal.PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * synchronized so that concurrent first calls build only one instance. Any context works;
     * only its application context is kept.
     */
    public static synchronized SharedPreferencesGlobal getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesGlobal(context);
        }
        return instance;
    }

    public void saveAboutUsData(String aboutUsData) {
        sharedPreferences.edit().putString(KEY_ABOUT_US_DATA, aboutUsData).commit();
    }

    /**
     * The cached about-us HTML, or "" when none is cached.
     */
    public String getAboutUsData() {
        return sharedPreferences.getString(KEY_ABOUT_US_DATA, "");
    }

    public void saveContactUsData(String contactUsData) {
        sharedPreferences.edit().putString(KEY_CONTACT_US_DATA, contactUsData).commit();
    }

    /**
     * The cached contact-us HTML, or "" when none is cached.
     */
    public String getContactUsData() {
        return sharedPreferences.getString(KEY_CONTACT_US_DATA, "");
    }

    public void saveHomeData(String homeData) {
        sharedPreferences.edit().putString(KEY_HOME_DATA, homeData).commit();
    }

    /**
     * The cached home-page HTML, or "" when none is cached.
     */
    public String getHomeData() {
        return sharedPreferences.getString(KEY_HOME_DATA, "");
    }

    public void saveUserGuideLine(String userGuideLine) {
        sharedPreferences.edit().putString(KEY_USER_GUIDELINE_DATA, userGuideLine).commit();
    }

    /**
     * The cached user-guide HTML, or "" when none is cached.
     */
    public String getUserGuidelineData() {
        return sharedPreferences.getString(KEY_USER_GUIDELINE_DATA, "");
    }

    /**
     * Whether the user guide was shown once already; false until setIsUserguidelinedataShown(true).
     */
    public boolean getIsUserguidelinedataShown() {
        return sharedPreferences.getBoolean(KEY_IS_USERGUIDELINE_DATA_SHOWN, false);
    }

    public void setIsUserguidelinedataShown(boolean isShown) {
        sharedPreferences.edit().putBoolean(KEY_IS_USERGUIDELINE_DATA_SHOWN, isShown).commit();
    }

    /**
     * Whether the user agreed to the location prompt; false until set.
     */
    public boolean getIsUserglocationPermission() {
        return sharedPreferences.getBoolean(KEY_IS_USER_LOCATION_PERMISSION, false);
    }

    public void setIsUserglocationPermission(boolean isGranted) {
        sharedPreferences.edit().putBoolean(KEY_IS_USER_LOCATION_PERMISSION, isGranted).commit();
    }

    /**
     * Stores the date (dd-MM-yyyy) of the day closed by a forced out-punch.
     */
    public void setLastDate(String lastDate) {
        sharedPreferences.edit().putString(KEY_LAST_DATE, lastDate).commit();
    }

    /**
     * Forgets the stored last date; called once that day's expenses are saved.
     */
    public void removeLastDate() {
        sharedPreferences.edit().remove(KEY_LAST_DATE).commit();
    }
}
