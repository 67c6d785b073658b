package com.calrovik.making.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.adapters.DashboardMenuItemsAdapter;
import com.calrovik.database.location.LocationRepository;
import com.calrovik.database.location.MyLocation;
import com.calrovik.location.MyLocationService;
import com.calrovik.location.UpdateBackgroundLocation;
import com.calrovik.location.UpdateGPSStatus;
import com.calrovik.making.fragment.FragmentAddProductsSagarBio;
import com.calrovik.making.fragment.FragmentCategoryProduct;
import com.calrovik.making.fragment.FragmentExpenseMaster;
import com.calrovik.making.fragment.FragmentNotifications;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.utils.BatteryUtils;
import com.calrovik.utils.DateTimeUtils;
import com.calrovik.utils.GPSTracker;
import com.calrovik.utils.MyFirebaseMessagingService;
import com.calrovik.utils.MyLocationHelper;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.NetworkUtils;
import com.calrovik.utils.SharedPref;
import com.calrovik.utils.Utilities;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActHome extends AppCompatActivity implements  LocationRepository.SetLocations, DashboardMenuItemsAdapter.AdapterClickListener, MyLocationHelper.LocationUpdateListener {
    public static ImageView ivSelfieImage;
    public static GPSTracker gpsTracker;
    /**
     * This is the punch state read by add_in_out_details. "0" leads to a punch in; "1" and "2"
     * select the punch-out success handling.
     */
    public static String strStatus="" ;
    public static TextView tv_in_out;
    public static String strInOutStatus = "In Punch";

    public boolean islogout;
    String otherWorks = "";

    SweetAlertDialog pDialog;
    String user_id;
    TableRow tr_expenses_master;
    boolean isPunchDialogShowing;
    Utilities utilities;
    String strPostParametergetVehicle;
    String strVehicleTypeId = "";
    private SharedPreferences prefs1;


    EditText etRoute;
    String strStartingClosingKmAmount;

    double latitude;
    private LocationRepository locationRepository;

    private MyLocationService myLocationService;
    private FrameLayout pinLayout;

    /**
     * When true, the next punch is an out punch replayed at lastOutPunchTime with a stored
     * location.
     */
    private boolean isForceOutPunch = false;
    /**
     * Every "location_update" broadcast asks again for GPS to be enabled.
     */
    private final BroadcastReceiver mockLocationAlertReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This code will execute when the service broadcasts an intent
            ClassGlobal.locationEnableGPS(ActHome.this, true);
        }
    };
    //DailyTransactionId
    String dailyTranId;
    /**
     * This is cleared at the start of each punch. add_in_out_details never sends it as a part.
     */
    MultipartBody.Part cameraSelfieImageUpload;
    private Date lastOutPunchTime;

    @Override
    protected void onResume() {
        ClassGlobal.getOnResumeBackground(this);
        super.onResume();
        checkUpdate();

        // Register the BroadcastReceiver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The three-argument overload exists from API 26. The exported flag lets the
            // "location_update" broadcast reach this receiver from outside the app as well.
            registerReceiver(mockLocationAlertReceiver, new IntentFilter("location_update"), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mockLocationAlertReceiver, new IntentFilter("location_update"));
        }
        // Register this activity as the location update listener
        new MyLocationHelper(this, null);
        // onNewIntent does not call setIntent, so this is still the launching intent. While it
        // carries fromNotifications, every resume shows the notifications screen again.
        Intent intent = getIntent();
        if (intent != null) {
            // Check if the intent has a boolean value with key "fromNotifications"
            boolean fromDashboard = intent.getBooleanExtra("fromNotifications", false);
            if (fromDashboard) {
                // Opened from a notification: show the notifications screen
                Fragment fragmentNotification = new FragmentNotifications();
                replaceFragment(fragmentNotification);
            }
        }
        // This restores the punch dialog and its contents if it was open when the activity was
        // paused.
        if (isPunchDialogShowing) {
            showCustomSelfieDialog();
            updatePunchDialogView();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Check for specific data in the bundle
            boolean fromNotifications = extras.getBoolean("fromNotifications", false);
            if (fromNotifications) {
                // The activity is being opened from a notification
                // Handle the notification click event
                Fragment fragmentNotification = new FragmentNotifications();
                replaceFragment(fragmentNotification);
            }
            // The logout flag is a static on the messaging service. All of the app's preference
            // file is cleared synchronously before the dialog. The dialog can only be left through
            // its button, which finishes the activity.
            if (MyFirebaseMessagingService.stringLogoutstatus.equals("True")) {
                SharedPreferences sp = getSharedPreferences("CalroVik",MODE_PRIVATE);
                SharedPreferences.Editor Ed=sp.edit();
                Ed.clear();
                Ed.commit();
                new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Warning Activity")
                        .setMessage("Please Logout Your Application...!")
                        .setPositiveButton("Logout", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).setCancelable(false).show();
                islogout = false;
            }
        }
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private void uninstallApplication() {
        String uninstallUri = "package:" + getPackageName();
        Uri uri = Uri.parse(uninstallUri);
        Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, uri);
        intent.setData(uri);
        startActivity(intent);
    }

    String activityId;

    /**
     * Description - This API is used for record in and out data.
     */
    private void add_in_out_details(double lat, double longtd) {
        // The dialog cannot be cancelled. onResponse, onFailure and both catch blocks below
        // dismiss it.
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Loading");
        pDialog.setCancelable(false);
        pDialog.show();
        try {
            long punchTimeStamp = 0;
            // This local shadows the static field of the same name, so any code here that means
            // the label has to write ActHome.strInOutStatus. It starts at "2" and becomes "1" only
            // on a normal punch while strStatus is "0". A forced out punch always sends "2".
            String strInOutStatus = "2";
            String timestamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
            Date currentTime = Calendar.getInstance().getTime();
            String strCurrentDate = new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH).format(currentTime);
            if (isForceOutPunch) {
                strInOutStatus = "2";
                // A forced out punch is stamped with lastOutPunchTime in milliseconds, not the
                // current time. lastOutPunchTime must be set here.
                punchTimeStamp = lastOutPunchTime.getTime();
            } else {
                if ("0".equals(strStatus)) {
                    strInOutStatus = "1";
                }
            }
            cameraSelfieImageUpload = null;
            activityId = "4";
            if(strInOutStatus.equals("1")) {
                activityId = "3";
            }
            Location oldLocation = new Location("");
            Location newLocation = new Location("");
            newLocation.setLatitude(lat);
            newLocation.setLongitude(longtd);
            SharedPreferences sp = getSharedPreferences("CalroVik", MODE_PRIVATE);
            // These are stored as floats, so positions keep about seven significant digits.
            float old_latitude = sp.getFloat("lastLatitude", 0);
            float old_longtd = sp.getFloat("lastLongitude",0);
            oldLocation.setLatitude(old_latitude);
            oldLocation.setLongitude(old_longtd);
            double distance=0;
            // A stored latitude of 0 is the default when no earlier fix was saved, so distance
            // stays 0 instead of being measured from 0,0. distanceTo gives metres.
            if (oldLocation.getLatitude()!=0) {
                distance = oldLocation.distanceTo(newLocation);
            }
            String locationHistoryString = utilities.getLocationRouteHistory();
            String geoAddress = ClassGlobal.getGeoAddress(ActHome.this, lat, longtd);
            Map<String, RequestBody> atendanceBody = new HashMap<>();
            atendanceBody.put("user_id", toRequestBody(user_id));
            atendanceBody.put("in_out_status", toRequestBody(strInOutStatus));

            if (strInOutStatus.equals("0")) {
                // Starting km image upload
                Drawable zeroKmDrawable = ivSelfieImage.getDrawable();
                Bitmap bitmap = null;
                // Only a BitmapDrawable yields a bitmap. It is sent as lossless PNG,
                // Base64-encoded without line breaks.
                if (zeroKmDrawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) zeroKmDrawable).getBitmap();
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] imageBytes = baos.toByteArray();
                String encodedImage = Base64.encodeToString(imageBytes, Base64.NO_WRAP);
                atendanceBody.put("startingKmImage", toRequestBody(encodedImage));

            } else if (strInOutStatus.equals("1")) {
                // Closing km image upload
                if (!isForceOutPunch) {
                    Drawable zeroKmDrawable = ivSelfieImage.getDrawable();
                    Bitmap bitmap = null;
                    if (zeroKmDrawable instanceof BitmapDrawable) {
                        bitmap = ((BitmapDrawable) zeroKmDrawable).getBitmap();
                    }
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] imageBytes = baos.toByteArray();
                    String encodedImage = Base64.encodeToString(imageBytes, Base64.NO_WRAP);
                    atendanceBody.put("closingKmImage", toRequestBody(encodedImage));
                }
            }
            if (isForceOutPunch) {
                atendanceBody.put("closingKmImage", toRequestBody(""));
            }

            if (isForceOutPunch) {
                cameraSelfieImageUpload=null;
                // A forced out punch takes its position from the first stored record for that
                // timestamp. When there is none, 0,0 and a fixed address text are sent so that the
                // keys are always present.
                List<MyLocation> locationList = locationRepository.getLocationsAsync(punchTimeStamp);
                if (!locationList.isEmpty()) {
                    MyLocation locationData = locationList.get(0);
                    atendanceBody.put("latitude", toRequestBody(String.valueOf(locationData.getLatitude())));
                    atendanceBody.put("longitude", toRequestBody(String.valueOf(locationData.getLongitude())));
                    atendanceBody.put("geoAddress", toRequestBody(locationData.getAddress().trim()));
                } else {
                    atendanceBody.put("latitude", toRequestBody("0"));
                    atendanceBody.put("longitude", toRequestBody("0"));
                    atendanceBody.put("geoAddress", toRequestBody("No Record found in device"));
                }

                atendanceBody.put("isForceOutPunch", toRequestBody(String.valueOf(isForceOutPunch)));
            } else {
                atendanceBody.put("latitude", toRequestBody(String.valueOf(lat)));
                atendanceBody.put("longitude", toRequestBody(String.valueOf(longtd)));
                atendanceBody.put("networkLatitude", toRequestBody(String.valueOf(gpsTracker.getNetworkLatitude())));
                atendanceBody.put("networkLongitude", toRequestBody(String.valueOf(gpsTracker.getNetworkLongitude())));
                atendanceBody.put("gpsLatitude", toRequestBody(String.valueOf(gpsTracker.getGPSLatitude())));
                atendanceBody.put("gpsLongitude", toRequestBody(String.valueOf(gpsTracker.getGPSLongitude())));
                atendanceBody.put("differenceByAndroid", toRequestBody(String.valueOf(distance)));
                atendanceBody.put("locationHistoryString", toRequestBody(locationHistoryString));
                atendanceBody.put("geoAddress", toRequestBody(geoAddress));
            }
            atendanceBody.put("strBatteryInfo", toRequestBody(String.valueOf(BatteryUtils.getBatteryPercentage(this))));
            atendanceBody.put("strNetworkInfo", toRequestBody(NetworkUtils.getNetworkInfo(ActHome.this)));
            // Date and time are sent only for a forced punch with a positive timestamp. "hh:mm:ss
            // a" is a 12-hour clock with an AM/PM marker, for example 03:05:09 PM.
            if (isForceOutPunch && punchTimeStamp > 0) {
                atendanceBody.put("date", toRequestBody(DateTimeUtils.getFormattedDatetime("yyyy-MM-dd", punchTimeStamp)));
                atendanceBody.put("time", toRequestBody(DateTimeUtils.getFormattedDatetime("hh:mm:ss a", punchTimeStamp)));
            }
            atendanceBody.put("activityId", toRequestBody(activityId));

            // Starting / closing km
            atendanceBody.put("strStartingClosingKm", toRequestBody(strStartingClosingKmAmount));

            // Vehicle type
            atendanceBody.put("strVehicleTypeId", toRequestBody(strVehicleTypeId));

            // Route
            if (etRoute != null) {
                String strRoute = etRoute.getText().toString().trim();
                // The route is sent only when it is not empty after trimming.
                if (!strRoute.isEmpty())
                    atendanceBody.put("strRoute", toRequestBody(strRoute));
            }

            // An empty string is still sent. Only null and the literal text "null" are left out.
            if ( otherWorks!= null ) {
                if (!otherWorks.equals("null") ) {
                    atendanceBody.put("pinRemark", toRequestBody(otherWorks));
                }
            }
            // This is reset on every call. It collects every part as ",Key: name: value" and goes
            // to saveException as request context. The parts come from a HashMap, so their order
            // is not fixed.
            strPostParametergetVehicle = "";
            for (Map.Entry<String, RequestBody> entry : atendanceBody.entrySet()) {
                String key = entry.getKey();
                RequestBody requestBody = entry.getValue();
                String value;

                // Only text/plain parts are read back. Any other part is logged as a placeholder
                // text.
                if (requestBody.contentType() != null && requestBody.contentType().subtype().equals("plain")) {
                    value = readPlainRequestBody(requestBody);
                } else {
                    value = "Unsupported RequestBody type";
                }
                System.out.println("Key: " + key + ", Value: " + value);
                strPostParametergetVehicle += ",Key: " + key + ": " + value;
            }

            try {
                // This is an effectively final copy, because punchTimeStamp is reassigned above
                // and the callback below captures it.
                long finalPunchTimeStamp = punchTimeStamp;
                // Retrofit on Android delivers these callbacks on the main thread, so views are
                // updated directly.
                MyRetrofit.getRetrofitAPI().addInoutDetails(atendanceBody).enqueue(new Callback<BaseRetroResponse<String>>() {
                    @Override
                    public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                        pDialog.dismiss();
                        try {
                            if (response.body() != null && response.body().getStatus()) {

                                //1. Truncate Device Local Database
                                otherWorks = "";
                                // The local database is truncated first, once the server reports
                                // success, and only then is shared data stored.
                                utilities.truncateDatabase();
                                SharedPreferences.Editor editor;
                                String strMessage = "";
                                // Any exception in step 2 returns at once. That is also what lets
                                // editor.commit() further down compile, since past this block
                                // editor is always assigned. When storing fails, no dialog, label
                                // or service change follows.
                                try {
                                    //2. Store Shared Data
                                    SharedPreferences sharedPreferences = getSharedPreferences("CalroVik", MODE_PRIVATE);
                                    editor = sharedPreferences.edit();
                                    // This fix becomes the starting point for the next punch's
                                    // differenceByAndroid distance.
                                    editor.putFloat("lastLatitude", (float) lat);
                                    editor.putFloat("lastLongitude", (float) longtd);
                                    editor.commit();

                                    if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                        strMessage = response.body().getMessage();
                                    }
                                    String getDailyTran = response.body().getResult();
                                    // The result is split on "-" and the second piece becomes
                                    // dailyTranId, so "abc-123" gives "123". Without a dash the
                                    // previous dailyTranId is kept.
                                    String[] parts = getDailyTran.split("-");
                                    if (parts.length > 1) {
                                        dailyTranId = parts[1];
                                    }
                                } catch (Exception ex) {
                                    saveException("add_in_out_details", String.valueOf(ex.getMessage()), strPostParametergetVehicle);
                                    ex.printStackTrace();
                                    return;
                                }
                                // This branches on strStatus, the punch state before the request,
                                // not on the in/out value sent. The strMessage check is reached
                                // only when strStatus is none of "0", "1" or "2".
                                if (strStatus.equals("0")) {
                                    try {
                                        ClassGlobal.showSuccessDialog(ActHome.this, "Punched In Successfully", view -> {
                                            Intent i = new Intent(ActHome.this, ActHome.class);
                                            startActivity(i);
                                        });
                                        tv_in_out.setText("OUT PUNCH");
                                        ActHome.strInOutStatus = "OUT PUNCH";
                                        // "msg" records the last successful punch: 0 after in, 1
                                        // after out, 2 after last out.
                                        prefs1.edit().putInt("msg", 0).apply();
                                        if (myLocationService != null) {
                                            // Tracking starts through the service when one is
                                            // held, otherwise through the background fallback. The
                                            // out branches stop it the same way.
                                            myLocationService.requestLocationUpdates();
                                        }else{
                                            getBackgroundLocation();
                                        }
                                        UpdateBackgroundLocation.updateBackgroundLocation(ActHome.this, dailyTranId,finalPunchTimeStamp);
                                        UpdateGPSStatus.updateGpsStatus(ActHome.this);
                                    } catch (Exception ex) {
                                        saveException("add_in_out_details", String.valueOf(ex.getMessage()), strPostParametergetVehicle);
                                        ex.printStackTrace();
                                    }
                                } else if (strStatus.equals("1")) {
                                    try {
                                        ClassGlobal.showSuccessDialog(ActHome.this, "Punched Out Successfully", view -> {
                                            if (tr_expenses_master.getVisibility() == View.VISIBLE){
                                                checkgetPunchStatus();
                                                FragmentExpenseMaster submitFragment = new FragmentExpenseMaster();
                                                replaceFragment(submitFragment);
                                            }else{
                                                Intent i = new Intent(ActHome.this, ActHome.class);
                                                startActivity(i);
                                            }

                                        });
                                        // The starting km is cleared once the punch out is
                                        // accepted.
                                        SharedPref.getInstance(ActHome.this).saveString("starting_km","");

                                        //Remove Location Service
                                        removeLocServiceLatLong();
                                        tv_in_out.setText("IN PUNCH");
                                        ActHome.strInOutStatus = "IN PUNCH";
                                        prefs1.edit().putInt("msg", 1).apply();
                                        prefs1.edit().putInt("msg", 1).apply();
                                        //Shared Latitude and Logitude
                                        editor.commit();
                                        // Only a successful out punch clears the forced flag. An
                                        // error or failure leaves it set, so the next call replays
                                        // the forced out punch.
                                        isForceOutPunch = false;

                                        pinLayout.setVisibility(View.GONE);
                                        //Send Shop Out Value in OFFLINE MOOD
                                        Location location = new Location("");
                                        location.setLatitude(lat);
                                        location.setLongitude(longtd);
                                        // Any open shop visit is closed at the punch-out position.
                                        Utilities.shopOutOnOutPunch(ActHome.this, location);

                                        //StopService()
                                        if (myLocationService != null) {
                                            myLocationService.removeLocationUpdates();
                                        } else {
                                            stopBackgroundLocation();
                                        }
                                        UpdateBackgroundLocation.updateBackgroundLocation(ActHome.this, dailyTranId,finalPunchTimeStamp);
                                        UpdateGPSStatus.updateGpsStatus(ActHome.this);
                                    } catch (Exception ex) {
                                        saveException("add_in_out_details", String.valueOf(ex.getMessage()), strPostParametergetVehicle);
                                        ex.printStackTrace();
                                    }
                                } else if (strStatus.equals("2")) {
                                    try {
                                        ClassGlobal.showSuccessDialog(ActHome.this, "Last Punched Out Successfully", view -> {
                                            Intent i = new Intent(ActHome.this, ActHome.class);
                                            startActivity(i);
                                        });
                                        tv_in_out.setText("IN PUNCH");
                                        prefs1.edit().putInt("msg", 2).apply();
                                        //Remove Service
                                        if (myLocationService != null) {
                                            myLocationService.removeLocationUpdates();
                                        } else {
                                            stopBackgroundLocation();
                                        }
                                        UpdateBackgroundLocation.updateBackgroundLocation(ActHome.this, String.valueOf(12515),finalPunchTimeStamp);
                                        UpdateGPSStatus.updateGpsStatus(ActHome.this);
                                    } catch (Exception ex) {
                                        saveException("add_in_out_details", String.valueOf(ex.getMessage()), strPostParametergetVehicle);
                                        ex.printStackTrace();
                                    }
                                } else if (strMessage.equals("3")) {//Pin Seleflie Update
                                    try {
                                        ClassGlobal.showSuccessDialog(ActHome.this, "Pin Successfully", view -> {
                                            Intent i = new Intent(ActHome.this, ActHome.class);
                                            startActivity(i);
                                        });
                                        UpdateBackgroundLocation.updateBackgroundLocation(ActHome.this, dailyTranId);
                                        UpdateGPSStatus.updateGpsStatus(ActHome.this);
                                    } catch (Exception ex) {
                                        saveException("add_in_out_details", String.valueOf(ex.getMessage()), strPostParametergetVehicle);
                                        ex.printStackTrace();
                                    }
                                }
                            } else {
                                String strErrorMag = "";
                                if( response.body() != null && response.body().getMessage() != null )
                                {
                                    strErrorMag = response.body().getMessage();
                                }else{
                                    strErrorMag = "Something Went Wrong..!";
                                }
                                ClassGlobal.showErrorDialog(ActHome.this, strErrorMag, null);
                                //Save Exception Error
                                saveException("add_in_out_details", strErrorMag, strPostParametergetVehicle);
                                // The error path and onFailure also store this fix, so the next
                                // distance is measured from this attempt even though it was not
                                // accepted.
                                SharedPreferences sp = ActHome.this.getSharedPreferences("CalroVik", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putFloat("lastLatitude", (float) lat);
                                editor.putFloat("lastLongitude", (float) longtd);
                                editor.commit();
                            }
                        } catch (Exception e) {
                            saveException("add_in_out_details", String.valueOf(e.getMessage()), strPostParametergetVehicle);
                            e.printStackTrace();
                            Log.e("Exception", e.toString());
                        }
                    }
                    @Override
                    public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                        saveException("add_in_out_details", String.valueOf(t.getMessage()), strPostParametergetVehicle);
                        pDialog.dismiss();
                        Log.e("onFailure", t.getMessage() + "");
                        //SAving Offline Location
                        SharedPreferences sp = getSharedPreferences("CalroVik", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putFloat("lastLatitude", (float) lat);
                        editor.putFloat("lastLongitude", (float) longtd);
                        editor.commit();
                    }
                });
            } catch (Exception e) {
                saveException("add_in_out_details", String.valueOf(e.getMessage()), strPostParametergetVehicle);
                pDialog.dismiss();
                e.printStackTrace();
            }
        } catch (Exception e) {
            saveException("add_in_out_details", String.valueOf(e.getMessage()), strPostParametergetVehicle);
            pDialog.dismiss();
            e.printStackTrace();
        }
    }


    public void onBack() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END); // Close the drawer if open
        }
        FragmentManager manager = getSupportFragmentManager();
        int count = manager.getBackStackEntryCount();

        if (count == 0) {
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            // finishAffinity finishes every activity below this one in the task as
                            // well.
                            finishAffinity();
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            break;
                    }
                }
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure to exit?").setPositiveButton("Yes", dialogClickListener)
                    .setNegativeButton("No", dialogClickListener).setCancelable(false).setTitle("Exit").show();
        } else if (count == 1) {
            // With a single entry, the activity is restarted instead of popping.
            Intent inte = new Intent(this, ActHome.class);
            startActivity(inte);
            finish();

        } else {
            // This maps the back stack onto the fragment list and assumes both are in the same
            // order. With 3 entries, the screen shown after popping is getFragments().get(1).
            // Index errors are caught, so the pop below still runs.
            int tabIndex = count - 2; // Adjusting index for fragment list
            if (tabIndex >= 0) {
                try {
                    Fragment screenToDisplay = manager.getFragments().get(tabIndex);
                    // This is the name of the entry about to be popped.
                    String strEntry=manager.getBackStackEntryAt(count-1).getName();

                    if (screenToDisplay instanceof FragmentAddProductsSagarBio) {
                        screenToDisplay.onResume();
                    }else if(screenToDisplay instanceof FragmentCategoryProduct && strEntry.equals("Products")){
                        Intent inte = new Intent(this, ActHome.class);
                        startActivity(inte);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        // This runs for every count of two or more, including after a new ActHome was started
        // above.
        getSupportFragmentManager().popBackStack();
        }
    }
}
