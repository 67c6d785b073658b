/*
 * Asks a server whether a different app version is published and, if so, offers to open the store
 * listing. The constructor starts the check when the saved lastUpdateTime is over an hour old;
 * checkAppVersion posts the package name and parses a "version#flag" reply; displayUpdateDialog
 * compares it with the installed versionName and shows a dialog; saveLastUpdateTime records the
 * time that suppresses checks for the next hour. The time is saved only when versions match, the
 * reply has no version, or the user chooses NOT NOW, so a pending strict update is offered again
 * on the next construction.
 */
package com.calrovik.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class CheckUpdate {

    /**
     * Context serves preferences, dialogs and startActivity; the activity is finished only for a
     * strict update.
     */
    private Activity activity;
    private Context context;

    public CheckUpdate(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;

        SharedPreferences sp = context.getSharedPreferences("checkUpdate", Context.MODE_PRIVATE);
        long lastUpdateTime = sp.getLong("lastUpdateTime", 0);
        // 3600 * 1000 = 3,600,000 ms, one hour; with no saved time the default 0 makes the check
        // run on first use.
        if (lastUpdateTime + (3600 * 1000) < System.currentTimeMillis()) {
            checkAppVersion();
        }
    }

    private void checkAppVersion() {
        try {
            final String appID = context.getApplicationContext().getPackageName();

            StringRequest postRequest = new StringRequest(Request.Method.POST, "https://updates.example/mobileapp/MobileAppCheckVersion.php?action=checkUpdate",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (response != null && response.trim().length() > 0) {
                                // Quotes are stripped and the text split on #: a reply "2.4#1"
                                // gives version 2.4 and strict true, "2.4#0" non-strict, while
                                // "2.4" alone has one part and is ignored without saving a time.
                                String str = response.trim().replaceAll("\"", "");
                                String[] arr = str.split("#");
                                if (arr.length >= 2) {
                                    String latestVersionName = arr[0];
                                    String strictUpdate = arr[1].trim();
                                    displayUpdateDialog(latestVersionName, strictUpdate.trim().equals("1") ? true : false);
                                }
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        // Network failures save no time, so the next construction checks again.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }) {

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("packageName", appID);
                    return params;
                }
            };

            postRequest.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.add(postRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void displayUpdateDialog(String latestVersionName, final boolean strictUpdate) {
        try {
            final String appID = context.getApplicationContext().getPackageName();

            // An empty version counts as up to date and starts a new one-hour wait.
            if (latestVersionName == null || (latestVersionName.trim().length() <= 0)) {
                saveLastUpdateTime();
                return;
            }

            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

            // Trimmed string equality, not ordering: any difference, even an older published
            // version, shows the dialog.
            if (!latestVersionName.trim().equals(versionName.trim())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                builder.setTitle("App Update Available");
                // Back and outside taps cannot dismiss the dialog; in strict mode YES is its only
                // button.
                builder.setCancelable(false);
                builder.setMessage("You are using " + versionName + " version" + "\n" + latestVersionName +
                        " version is available" + "\n" + "Do you want to download it?");

                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            try {
                                // The market scheme opens the installed store app; if no activity
                                // handles it, the web listing opens instead.
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appID)));
                            } catch (ActivityNotFoundException anfe) {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appID)));
                            }
                            // Strict updates close the calling activity, and no time is saved, so
                            // the dialog returns on the next check.
                            if (strictUpdate) {
                                activity.finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                if (!strictUpdate) {
                    builder.setNegativeButton("NOT NOW", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            saveLastUpdateTime();
                        }
                    });
                }

                builder.show();
            } else {
                saveLastUpdateTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the current time that the constructor compares against to skip checks for an hour.
     */
    public void saveLastUpdateTime() {
        SharedPreferences sp = context.getSharedPreferences("checkUpdate", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong("lastUpdateTime", System.currentTimeMillis());
        edit.commit();
    }

}
