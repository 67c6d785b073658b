package com.calrovik.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.calrovik.ClassGlobal;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers for taking pictures with the camera app: the file the camera writes to, its shareable
 * Uri, the permission check, the settings screen and the media scan of a saved picture.
 */
public class CameraUtils {

    /**
     * The media type callers pass to getOutputMediaFile for a picture.
     */
    private static final int MEDIA_TYPE_IMAGE = 1;

    /**
     * Asks the media scanner to index the file so it shows in gallery apps. Completion is
     * ignored.
     */
    public static void refreshGallery(Context context, String filePath) {
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    /**
     * True when the camera and reading pictures are both granted (READ_MEDIA_IMAGES from
     * Android 13, READ_EXTERNAL_STORAGE before).
     */
    public static boolean checkPermissions(Context context) {
        String readPermission = Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, readPermission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the app's page in the system settings, where refused permissions can be granted.
     */
    public static void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A new, not yet existing file for a picture (type 1): IMG_yyyyMMdd_HHmmss.jpg in the app's
     * Pictures folder, under ClassGlobal.DIRECTORY_NAME. Null for another type or when the folder
     * cannot be made.
     */
    public static File getOutputMediaFile(Context context, int type) {
        if (type != MEDIA_TYPE_IMAGE) {
            return null;
        }
        File mediaStorageDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), ClassGlobal.DIRECTORY_NAME);
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            return null;
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        return new File(mediaStorageDir, "IMG_" + timeStamp + ".jpg");
    }

    /**
     * The content Uri of the file through the app's FileProvider ("com.calrovik.provider"), to
     * hand to the camera app as EXTRA_OUTPUT.
     */
    public static Uri getOutputMediaFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, "com.calrovik.provider", file);
    }
}
