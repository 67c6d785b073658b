package com.calrovik.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.calrovik.ClassGlobal;
import com.calrovik.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file (the schemes' PDFs) from a URL and opens it. Creating the task starts it: the
 * file is saved under its own name in the app's Documents folder, in ClassGlobal.DIRECTORY_NAME,
 * where the screens look for it before downloading again, and is then opened with
 * ClassGlobal.openPDF. A failed download leaves no file behind and shows the error toast.
 */
public class DownloadTask {

    private static final String TAG = "DownloadTask";

    private final Activity activity;
    private final String downloadUrl;
    /**
     * The file name with its leading slash, as the screens pass it to openPDF: ".../x.pdf" gives
     * "/x.pdf".
     */
    private final String fileName;
    private ProgressDialog progressDialog;

    public DownloadTask(Activity activity, String downloadUrl) {
        this.activity = activity;
        this.downloadUrl = downloadUrl;
        this.fileName = downloadUrl.substring(downloadUrl.lastIndexOf('/'));
        start();
    }

    /**
     * Shows a progress dialog and downloads on the app's background executor. The result is
     * handled on the main thread.
     */
    private void start() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Downloading..");
        progressDialog.setCancelable(false);
        progressDialog.show();

        App.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                final boolean isDownloaded = download();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (isDownloaded) {
                            ClassGlobal.openPDF(fileName, activity);
                        } else {
                            Toast.makeText(activity, R.string.error_message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Fetches the URL into the local file. False, with any partial file deleted, when the server
     * does not answer 200 or the transfer fails.
     */
    private boolean download() {
        File folder = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), ClassGlobal.DIRECTORY_NAME);
        File outputFile = new File(folder, fileName);
        HttpURLConnection connection = null;
        try {
            if (!folder.exists() && !folder.mkdirs()) {
                return false;
            }
            connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
            connection.connect();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "Server returned HTTP " + connection.getResponseCode() + " for " + downloadUrl);
                return false;
            }
            InputStream inputStream = connection.getInputStream();
            try {
                OutputStream outputStream = new FileOutputStream(outputFile);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, read);
                    }
                } finally {
                    outputStream.close();
                }
            } finally {
                inputStream.close();
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "Download failed: " + downloadUrl, e);
            outputFile.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
