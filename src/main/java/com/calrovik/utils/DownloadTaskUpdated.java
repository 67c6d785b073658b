package com.calrovik.utils;

import android.app.Activity;

/**
 * The download the crop-schedule screen starts for a schedule PDF. It works as DownloadTask does:
 * creating it downloads the file into the app's Documents folder, in ClassGlobal.DIRECTORY_NAME,
 * and opens it.
 */
public class DownloadTaskUpdated extends DownloadTask {

    public DownloadTaskUpdated(Activity activity, String downloadUrl) {
        super(activity, downloadUrl);
    }
}
