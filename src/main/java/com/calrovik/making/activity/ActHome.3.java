package com.calrovik.making.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.adapters.DashboardMenuItemsAdapter;
import com.calrovik.database.location.LocationRepository;
import com.calrovik.database.location.MyLocation;
import com.calrovik.location.MyLocationService;
import com.calrovik.making.fragment.FragmentAddProductsSagarBio;
import com.calrovik.making.fragment.FragmentNotifications;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.GetLocationUsingGoogleApi;
import com.calrovik.utils.MyFirebaseMessagingService;
import com.calrovik.utils.MyLocationHelper;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.SharedPreferencesGlobal;
import com.calrovik.utils.UpdateMobileInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActHome extends AppCompatActivity
        implements LocationRepository.SetLocations,
        DashboardMenuItemsAdapter.AdapterClickListener,
        MyLocationHelper.LocationUpdateListener {
    BroadcastReceiver localBroadcastReceiver;
    String dailyTranId;
    /**
     * This is static, so its value is shared by every ActHome instance and outlives any one of
     * them.
     */
    public static String strStatus = "";
    TextView txtPermission, txtNoThanks;
    float fontSize;
    private LocationRepository locationRepository;
    public boolean islogout, coming_from;
    WebView wvUserGuide;
    ClassConnectionDetector cd;
    String user_id;
    private ProgressDialog dialog;


    /**
     * Boolean.parseBoolean does not throw: null and any text other than "true" (case ignored) both
     * give false.
     */
    public boolean convertStringToBoolean(String inputStr, boolean defaultValue) {
        try {
            return Boolean.parseBoolean(inputStr);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    private void FirebaseLogout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The receiver registered here is unregistered in onStop. Each stop therefore needs a
            // fresh registration through this method.
            registerReceiver(mockLocationAlertReceiver, new IntentFilter("location_update"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mockLocationAlertReceiver, new IntentFilter("location_update"));
        }
        new MyLocationHelper(this, null);
        Intent intent = getIntent();
        if (intent != null) {
            coming_from = intent.getBooleanExtra("fromNotifications", false);


            // A missing extra counts as true here. It becomes false only when the forced-logout
            // branch below runs.
            islogout = intent.getBooleanExtra("islogout", true);
            if (coming_from) {
                replaceFragment(new FragmentNotifications());
                // This is reset so that a later pass through this method does not reopen the
                // notifications screen.
                coming_from = false;
            }
            // The match is case-sensitive: only the exact text "True" triggers the forced logout.
            if (MyFirebaseMessagingService.stringLogoutstatus.equals("True")) {
                SharedPreferences prf = getSharedPreferences("CalroVik", 0);
                SharedPreferences.Editor editor = prf.edit();
                // This wipes every key in the "CalroVik" file, including the user_id
                // that onPostCreate reads from the same file.
                editor.clear();
                editor.commit();

                new AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Warning Activity")
                        .setMessage("Please Logout Your Application...!")
                        .setPositiveButton("Logout", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // This runs after the clear above, so only these two keys are
                                // written back before the activity finishes.
                                SharedPreferences prf1 = getSharedPreferences("CalroVik", 0);
                                SharedPreferences.Editor editor1 = prf1.edit();
                                editor1.putString("Logoutstatus", "True");
                                editor1.putBoolean("is_login", false);
                                editor1.commit();

                                finish();
                            }
                        })
                        .setCancelable(false)
                        .show();

                islogout = false;
            }

        }
    }

    /**
     * This is static and is read by checkGPsEnable through the class name.
     */
    public static LinearLayout llBottomNavigationItems;

    //to check whether gps is enabled or not
    private void checkGPsEnable(final FragmentAddProductsSagarBio fragmentPlaceOrderAddProducts) {
        try {
            LocationManager locationManager = (LocationManager)
                    getSystemService(Context.LOCATION_SERVICE);
            // Getting GPS status
            boolean isGPSEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

            if (!isGPSEnabled) {
                // GPS is disabled, enable it
                if (!getLocationUsingGoogleApi.enableGps(this, 999)) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(ActHome.this);
                    alert.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                    startActivity((new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                    dialog.cancel();
                                }
                            });
                    final AlertDialog alertLocation = alert.create();
                    alertLocation.show();
                }
            } else {
                int permissionLocationFine = ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_FINE_LOCATION);
                int permissionLocationCoarse = ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                int permissionBackgroundLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                // The message appears only when fine, coarse and background location are all
                // denied. Any single grant lets the flow continue.
                if (permissionLocationFine != PackageManager.PERMISSION_GRANTED && permissionLocationCoarse != PackageManager.PERMISSION_GRANTED && permissionBackgroundLocation != PackageManager.PERMISSION_GRANTED) {
                    new android.app.AlertDialog.Builder(ActHome.this)
                            .setMessage("Please allow location permission from setting and try again..!")
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();
                } else {
                    // strStatus "1" opens the place-order screen, "2" checks the punch status, and
                    // any other value, including "", shows the punch dialog.
                    if (strStatus.equals("1")) {
                        setTitle("PLACE ORDER");
                        ClassGlobal.SIGNATURE_IMAGE_NAME = "";
                        ClassGlobal.ISDealerSelected = false;
                        // The static llBottomNavigationItems must already be set. A null here
                        // throws, and the catch below only prints it.
                        ActHome.llBottomNavigationItems.setVisibility(View.GONE);
                        replaceFragment(fragmentPlaceOrderAddProducts);
                    } else if (strStatus.equals("2")) {
                        checkPunchStatus();
                    } else {
                        punchDialog();
                    }
                }
            }
        } catch (Exception e) {
            // Every failure in this flow is only printed. That includes a null
            // getLocationUsingGoogleApi and a null LocationManager.
            e.printStackTrace();
        }
    }

    private void showLocationDialogFirstTime() {
        // The dialog is full screen with a transparent background, and it closes only through its
        // two buttons. setCanceledOnTouchOutside(false) blocks closing by an outside tap.
        Dialog popupDialog = new Dialog(ActHome.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.setContentView(R.layout.custom_location_page);
        popupDialog.setCanceledOnTouchOutside(false);

        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        txtPermission = popupDialog.findViewById(R.id.txtPermission);
        txtNoThanks = popupDialog.findViewById(R.id.txtNoThanks);

        txtPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user's choice is stored either way. Only this button goes on to request
                // permissions.
                SharedPreferencesGlobal.getInstance(getApplicationContext()).setIsUserglocationPermission(true);
                if (popupDialog != null) {
                    popupDialog.dismiss();
                }
                allowPermissions();
            }
        });
        txtNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesGlobal.getInstance(getApplicationContext()).setIsUserglocationPermission(false);
                if (popupDialog != null) {
                    popupDialog.dismiss();
                }
            }
        });
        popupDialog.show();
    }

    private final ServiceConnection mServiceConnection;
    private boolean mBound;

    // Ways to Starting a Service
    // 1. Send an Intent (Started SERVICE)
    // 2. Binding a service (BOUND SERVICE)
    private void stopBackgroundLocation() {
        // The mBound flag keeps unbindService to one call per bind. Unbinding a connection that is
        // not bound throws IllegalArgumentException.
        if (mBound) {
            unbindService(mServiceConnection);
            mBound = false;
        }
    }

    @Override
    protected void onStop() {
        if (mBound) {
            unbindService(mServiceConnection);
            mBound = false;
        }
        try {

            // This is inside the try because unregistering a receiver that is not registered
            // throws IllegalArgumentException, for example when onStop runs without a prior
            // FirebaseLogout.
            if (mockLocationAlertReceiver != null)
                unregisterReceiver(mockLocationAlertReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    private void getBackgroundLocation() {
        // Binding happens only when both fine and coarse location are granted.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
            bindService(new Intent(this, MyLocationService.class), mServiceConnection,
                    Context.BIND_AUTO_CREATE);

        }
        // The check Build.VERSION_CODES.Q >= SDK_INT holds only on API 29 and lower. When this and
        // the check above both pass, bindService is called twice with the same connection.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                Build.VERSION_CODES.Q >= Build.VERSION.SDK_INT) {
            bindService(new Intent(this, MyLocationService.class), mServiceConnection,
                    Context.BIND_AUTO_CREATE);

        }
    }

    /**
     * Sends every stored location as one JSON array together with user_id and dailyTranId. Two
     * stored points go out as "[{...},{...}]", and an empty list still posts "[]".
     */
    @Override
    public void setLocations(List<MyLocation> locations) {
        Gson gson = new Gson();
        JsonElement jsonElement = gson.toJsonTree(
                locations, new TypeToken<List<MyLocation>>() {
                }.getType());

        JsonArray jsonArray = jsonElement.getAsJsonArray();
        String strAllLocations = jsonArray.toString();
        Log.d("AllLocations", strAllLocations);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", user_id);
            params.put("strAllLocations", strAllLocations);
            params.put("dailyTranId", dailyTranId);

            Call<BaseRetroResponse> call = MyRetrofit.getRetrofitAPI().addLocation(params);
            call.enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    try {
                        // Stored locations are removed only on HTTP 200 with a true status. Any
                        // other reply, a failure or an exception keeps them for the next upload.
                        if (response.body() != null && response.code() == 200) {
                            if (response.body().getStatus()) {
                                locationRepository.removeALl();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {

                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * This matches showUserGuideDialog, except that it records the first showing and does not hide
     * the keyboard.
     */
    private void showUserGuideDialogFirstTime() {
        getAppInfo();
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View dialogLayout = inflater.inflate(R.layout.custom_userguide_view, null, false);
        wvUserGuide = (WebView) dialogLayout.findViewById(R.id.wvUserGuide);
        final ImageView ivClose = (ImageView) dialogLayout.findViewById(R.id.ivClose);
        WebSettings webSettings = wvUserGuide.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        wvUserGuide.setWebChromeClient(new WebChromeClient());
        fontSize = getResources().getDimension(R.dimen.webview_text_size);
        webSettings.setDefaultFontSize((int) fontSize);

        String userGuidelineData = SharedPreferencesGlobal.getInstance(this).getUserGuidelineData();
        if (userGuidelineData != null && !userGuidelineData.isEmpty()) {
            // NO_PADDING drops the trailing "=". For example, "<b>x" (4 bytes) encodes to "PGI+eA"
            // instead of "PGI+eA==". getBytes uses the platform default charset.
            String encodedData = Base64.encodeToString(userGuidelineData.getBytes(), Base64.NO_PADDING);
            if (encodedData != null && !encodedData.isEmpty()) {
                // loadData with "base64" decodes the encoded text back into the HTML that was
                // cached.
                wvUserGuide.loadData(encodedData, "text/html", "base64");
            } else {
                // The cached guide path checks connectivity before it fetches.
                if (cd.isConnectingToInternet()) {
                    getOrganizationDetails();
                }
            }
        } else {
            // With no cached guide, details are fetched without checking connectivity first.
            getOrganizationDetails();
        }

        AlertDialog.Builder dialogBuilderBox = new AlertDialog.Builder(this);
        dialogBuilderBox.setView(dialogLayout);
        dialogBuilderBox.setCancelable(false);
        AlertDialog alertDialog = dialogBuilderBox.create();
        ivClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // The guide counts as shown once the dialog is built, whether or not the user closes it.
        SharedPreferencesGlobal.getInstance(getApplicationContext()).setIsUserguidelinedataShown(true);
        alertDialog.show();
    }


    /**
     * This is the repeat view of the guide. It leaves the first-time flag untouched.
     */
    private void showUserGuideDialog() {
        getAppInfo();
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View dialogLayout = inflater.inflate(R.layout.custom_userguide_view, null, false);
        wvUserGuide = (WebView) dialogLayout.findViewById(R.id.wvUserGuide);
        final ImageView ivClose = (ImageView) dialogLayout.findViewById(R.id.ivClose);
        WebSettings webSettings = wvUserGuide.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        wvUserGuide.setWebChromeClient(new WebChromeClient());
        fontSize = getResources().getDimension(R.dimen.webview_text_size);
        webSettings.setDefaultFontSize((int) fontSize);
        ClassGlobal.hideKeyboard(this);

        String userGuidelineData = SharedPreferencesGlobal.getInstance(this).getUserGuidelineData();
        if (userGuidelineData != null && !userGuidelineData.isEmpty()) {
            String encodedData = Base64.encodeToString(userGuidelineData.getBytes(), Base64.NO_PADDING);
            if (encodedData != null && !encodedData.isEmpty()) {
                wvUserGuide.loadData(encodedData, "text/html", "base64");
            } else {
                if (cd.isConnectingToInternet()) {
                    getOrganizationDetails();
                }
            }
        } else {
            getOrganizationDetails();
        }

        AlertDialog.Builder dialogBuilderBox = new AlertDialog.Builder(this);
        dialogBuilderBox.setView(dialogLayout);
        dialogBuilderBox.setCancelable(false);
        AlertDialog alertDialog = dialogBuilderBox.create();
        ivClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }


    private final BroadcastReceiver mockLocationAlertReceiver;

    // Unregister the receiver
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (localBroadcastReceiver != null) {
                // This calls the no-argument overload below, which goes through
                // LocalBroadcastManager and not Context.unregisterReceiver.
                unregisterReceiver();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unregisterReceiver() {
        try {
            // Errors, such as the receiver never having been registered, are only printed.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(localBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back handling goes entirely through onBack, and the default super behaviour is never
        // called.
        onBack();
    }

    /**
     * This static field must be assigned before checkGPsEnable or openPinLocationFragment runs.
     * Otherwise they end in their catch blocks.
     */
    public static GetLocationUsingGoogleApi getLocationUsingGoogleApi;

    public void openPinLocationFragment(final Fragment f, int reqCode) {
        try {
            //to check gps is enabled or not

            LocationManager locationManager = (LocationManager)
                    getSystemService(Context.LOCATION_SERVICE);
            // Getting GPS status
            boolean isGPSEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

            if (!isGPSEnabled) {
                // GPS is disabled, enable it
                if (!getLocationUsingGoogleApi.enableGps(this, reqCode)) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(ActHome.this);
                    alert.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                    startActivity((new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                    dialog.cancel();
                                }
                            });
                    final AlertDialog alertLocation = alert.create();
                    alertLocation.show();
                }


            } else {
                int permissionLocationFine = ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_FINE_LOCATION);
                int permissionLocationCoarse = ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                // Unlike checkGPsEnable, this path needs only fine or coarse location. Background
                // location is not checked.
                if (permissionLocationFine != PackageManager.PERMISSION_GRANTED && permissionLocationCoarse != PackageManager.PERMISSION_GRANTED) {

                    new android.app.AlertDialog.Builder(ActHome.this)
                            .setMessage("Please allow location permission from setting and try again..!")
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();

                } else {
                    FragmentManager fm = getSupportFragmentManager();
                    // The whole back stack is cleared before f is added. Back from f therefore
                    // returns to the base content, not to earlier screens.
                    fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.content_frame, f);
                    ft.addToBackStack(null);
                    ft.commit();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void allowPermissions() {
        // Despite its name, permissionLocationFine holds the result for CALL_PHONE, and it
        // controls whether CALL_PHONE is requested.
        int permissionLocationFine = ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.CALL_PHONE);
        int permissionRead = ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionWrite = ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionLocationFine1 = ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionLocationCoarse = ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int permissionPhoneState = ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.READ_PHONE_STATE);
        int permissionBackgroundLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        int permissionCamera = ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.CAMERA);
        int permissionRecordAudio = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int permissionPhoneStateNew = ContextCompat.checkSelfPermission(ActHome.this, Manifest.permission.READ_PHONE_STATE);

        List<String> permissions = new ArrayList<>();

        if (permissionRead != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissionWrite != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionLocationFine != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CALL_PHONE);
        }
        if (permissionLocationFine1 != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (permissionLocationCoarse != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (permissionPhoneState != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (permissionRecordAudio != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (permissionPhoneStateNew != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
        }

        if (!permissions.isEmpty()) {
            // Both requests use request code 1, so the result callback cannot tell them apart by
            // code.
            ActivityCompat.requestPermissions(ActHome.this, permissions.toArray(new String[permissions.size()]), 1);
        } else if (permissionBackgroundLocation != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            ActivityCompat.requestPermissions(ActHome.this, permissions.toArray(new String[permissions.size()]), 1);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // An empty string is used when no user is stored. setLocations then sends that empty id.
        user_id = getSharedPreferences("CalroVik", 0).getString("user_id", "");
        getLocation();
        UpdateMobileInfo.initUploadInfo(this);
    }

    private AppUpdateManager appUpdateManager;

    private void checkUpdate() {
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // Requests the update info and checks that the platform will allow the specified type of update.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {

            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Only an immediate update is started. If the platform disallows that type,
                // nothing happens.
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    // Request the update.
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                                // Pass the info that is returned by 'getAppUpdateInfo()'.
                                appUpdateInfo,
                                // Or 'AppUpdateType.FLEXIBLE' for flexible updates.
                                AppUpdateType.IMMEDIATE,
                                // The current activity making the update request.
                                this,
                                // Include a request code to later monitor this update request.
                                5001);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
