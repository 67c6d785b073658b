package com.calrovik.utils;

import android.Manifest;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import backend.StandInServer;

import com.calrovik.ClassGlobal;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.IOException;

/**
 * Robolectric uses this in place of App (a class named Test + the manifest's application, in its
 * package): it starts the backend stand-in and points ClassGlobal.Base_Url and IMAGE_URL at it,
 * grants the install-time permissions and installs the manifest's content providers as a device
 * does, then runs App as the manifest joins it.
 */
public class TestApp extends App {

    private static StandInServer server;

    @Override
    public void onCreate() {
        try {
            if (server != null) server.stop();
            server = StandInServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ClassGlobal.Base_Url = server.baseUrl();
        ClassGlobal.IMAGE_URL = server.imageUrl();
        Shadows.shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.VIBRATE, Manifest.permission.FOREGROUND_SERVICE);
        installProviders();
        super.onCreate();
    }

    @SuppressWarnings("unchecked")
    private void installProviders() {
        try {
            for (ProviderInfo provider : getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stand-in the current test's app talks to. */
    public static StandInServer server() {
        return server;
    }
}
