package com.calrovik.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calrovik.ClassGlobal;
import com.google.gson.Gson;

/**
 * Typed access to the app's preferences file ClassGlobal.PREFERENCES ("CalroVik"), the same file
 * the screens open with getSharedPreferences, so values written either way are seen by both.
 * Writes are committed at once. One instance per process.
 */
public class SharedPref {

    private static SharedPref instance;

    private final SharedPreferences sharedPreferences;

    private SharedPref(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences(ClassGlobal.PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * synchronized so that concurrent first calls build only one instance. Any context works;
     * only its application context is kept.
     */
    public static synchronized SharedPref getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPref(context);
        }
        return instance;
    }

    /**
     * Returns the stored text, or null when the key was never written.
     */
    public String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    public void saveString(String key, String value) {
        sharedPreferences.edit().putString(key, value).commit();
    }

    /**
     * Returns the stored flag, or false when the key was never written.
     */
    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public void saveBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    /**
     * Returns the object stored as JSON under the class's simple name (for example
     * "ModelUserPreferences"), or null when none is stored.
     */
    public <T> T getModel(Class<T> modelClass) {
        String json = sharedPreferences.getString(modelClass.getSimpleName(), null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, modelClass);
    }
}
