/*
 * Prepares process-wide services at startup and refreshes cached server data. onCreate opens the
 * greenDAO database, initialises Fresco and a four-thread executor, then, when a connection is
 * available, fires Volley POSTs whose callbacks write results into the "CalroVik" shared
 * preferences: content update dates, organisation details, and a silent re-login with the stored
 * credentials. Other code reaches the database through getDaoMaster and getDaoSession and the pool
 * through the static getExecutorService. Every request runs asynchronously, so preference values
 * change some time after onCreate returns and stay as they were if a request fails.
 */
package com.calrovik.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.calrovik.ClassGlobal;
import com.calrovik.greendaodb.DaoMaster;
import com.calrovik.greendaodb.DaoSession;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class App extends Application {
    /**
     * Master and session are both built over the same writable database handle in
     * createDatabaseNormal; they stay null until onCreate has run.
     */
    private DaoSession daoSession;
    private DaoMaster daoMaster;

    /**
     * Copy of the "is_login" preference read in onCreate; when true and online, the stored
     * credentials are replayed through LoginUser.
     */
    boolean isLogin;

    /**
     * Credentials last saved in the "CalroVik" preferences and loaded in onCreate; a missing key
     * reads as the empty default.
     */
    String userLoginName, userMobileNo, userPassword;

    String user_name, user_type;

    /**
     * Device description sent as the mobileInfo login parameter, assembled by getMobileInfo from
     * the version fields below.
     */
    private String mobileInfo = "";

    private String model = "";
    private String apkVersion = "";
    private String apiVersion = "";
    private String sdkVersion = "";
    /**
     * Filled later by the Firebase callback in getMobileInfo; keeps its initial value if the token
     * task fails.
     */
    private String firebaseToken = "";

    /**
     * Shared pool of four threads created in onCreate; static so callers can reach it without a
     * Context, and null until the Application has been created.
     */
    private static ExecutorService executorService;

    @Override
    public void onCreate() {
        super.onCreate();

        // The database is opened first so getDaoMaster and getDaoSession return usable objects to
        // any component started after onCreate.
        createDatabaseNormal();

        Fresco.initialize(getApplicationContext());

        executorService = Executors.newFixedThreadPool(4);

        // An empty VmPolicy enables no checks and replaces any VM policy already installed for the
        // process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Connectivity is checked here and again before the login; when offline, this class makes
        // no further attempt at these server refreshes.
        ClassConnectionDetector connectionDetector = new ClassConnectionDetector(App.this);

        if (connectionDetector.isConnectingToInternet()) {
            getProductUpdatedDate();
            getOrganizationDetails();
        }


        // Login state comes from the same preference file that LoginUser and the refresh callbacks
        // write.
        SharedPreferences shpLogin = getSharedPreferences("CalroVik", Context.MODE_PRIVATE);

        userLoginName = shpLogin.getString("userLoginName", "");
        userMobileNo = shpLogin.getString("userMobileNo", "");
        userPassword = shpLogin.getString("userPassword", "");

        isLogin = shpLogin.getBoolean("is_login", false);

        // Runs before LoginUser so the mobileInfo field is filled when the login request builds
        // its form parameters.
        getMobileInfo();

        if (isLogin && connectionDetector.isConnectingToInternet()) {
            LoginUser(userLoginName, userPassword);
        }
    }

    /**
     * Accepts only the words true and false, ignoring case; any other text, including null, yields
     * defaultValue. For example "TRUE" gives true, while "yes" with default false gives false.
     */
    public boolean convertStringToBoolean(String boolString, boolean defaultValue) {
        boolean result = false;
        try {
            if ("true".equalsIgnoreCase(boolString) || "false".equalsIgnoreCase(boolString)) {
                result = Boolean.parseBoolean(boolString);
            } else {
                result = defaultValue;
            }
        } catch (Exception e) {
            result = defaultValue;
        }
        return result;
    }

    // db without encrypt
    private void createDatabaseNormal() {
        // Database file named by ClassGlobal.GREENDAO, opened writable on the calling thread, so
        // startup waits for any table creation or upgrade work.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, ClassGlobal.GREENDAO, null);
        SQLiteDatabase db = helper.getWritableDatabase();

        daoMaster = new DaoMaster(db);
        daoSession = new DaoMaster(db).newSession();

    }

    public DaoMaster getDaoMaster() {
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Asks the server for the latest change date of products, gallery, certificates and videos;
     * for each one whose date differs from the stored value it sets isGetProduct, isGetGallery,
     * isGetCertificates or isGetVideo to true and saves the new date. The flags are only ever
     * raised here, never cleared. A missing key or unparsable body throws before commit, so
     * nothing is written.
     */
    private void getProductUpdatedDate() {
        try {
            StringRequest postRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "getUpdatedDate",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                JSONObject jsonObject = new JSONObject(response);

                                String productUpdated = jsonObject.get("maxDateProduct").toString();
                                String galleryUpdated = jsonObject.get("maxDateGallery").toString();
                                String certificatesUpdated = jsonObject.get("maxDateCertificates").toString();
                                String videoUpdated = jsonObject.getString("maxDateVideo");

                                SharedPreferences shared = getSharedPreferences("CalroVik", MODE_PRIVATE);
                                String get_productUpdatedDate = (shared.getString("productUpdatedDate", ""));
                                String get_galleryUpdatedDate = (shared.getString("galleryUpdatedDate", ""));
                                String get_certificatesUpdatedDate = (shared.getString("certificatesUpdatedDate", ""));
                                String get_videoUpdatedDate = (shared.getString("videoUpdatedDate", ""));
                                SharedPreferences.Editor editor = shared.edit();

                                // Plain string comparison: any difference, earlier or later,
                                // counts as an update.
                                if (!productUpdated.equals(get_productUpdatedDate)) {
                                    editor.putBoolean("isGetProduct", true);
                                    editor.putString("productUpdatedDate", productUpdated);
                                }

                                if (!galleryUpdated.equals(get_galleryUpdatedDate)) {
                                    editor.putBoolean("isGetGallery", true);
                                    editor.putString("galleryUpdatedDate", galleryUpdated);
                                }


                                if (!certificatesUpdated.equals(get_certificatesUpdatedDate)) {
                                    editor.putBoolean("isGetCertificates", true);
                                    editor.putString("certificatesUpdatedDate", certificatesUpdated);
                                }


                                if (!videoUpdated.equals(get_videoUpdatedDate)) {
                                    editor.putBoolean("isGetVideo", true);
                                    editor.putString("videoUpdatedDate", videoUpdated);
                                }

                                // One commit writes every changed flag and date together.
                                editor.commit();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("VolleyError", error.toString());
                        }
                    }) {


                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    return params;
                }

            };
            // 60000 ms timeout with one retry; with the default multiplier of 1 the retry waits up
            // to 120000 ms, so a failing call can take about two minutes before the error listener
            // logs it.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(60000,
                    1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // A fresh queue is built for this request alone.
            RequestQueue requestQueue = Volley.newRequestQueue(App.this);
            requestQueue.add(postRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches organisation contact details and four content texts. The texts go to
     * SharedPreferencesGlobal; name, address, email, contact number and coordinates go to the
     * "CalroVik" preferences. All ten keys are read before anything is stored, so a missing key
     * aborts the whole update.
     */
    private void getOrganizationDetails() {
        try {
            StringRequest postRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "getOrganizationDetails",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                JSONObject jsonObject = new JSONObject(response);

                                String organizationName = jsonObject.get("organizationName").toString();
                                String organizationAddress = jsonObject.get("organizationAddress").toString();
                                String organizationEmail = jsonObject.get("organizationEmail").toString();
                                String organizationContact = jsonObject.get("organizationContact").toString();
                                String organizationLat = jsonObject.get("organizationLat").toString();
                                String organizationLang = jsonObject.get("organizationLang").toString();

                                String organizationHome = jsonObject.get("organizationHome").toString();
                                String organizationContactUs = jsonObject.get("organizationContactUs").toString();
                                String organizationAboutUs = jsonObject.get("organizationAboutUs").toString();
                                String organizationUserGuideLine = jsonObject.get("organizationUserGuideLine").toString();

                                SharedPreferencesGlobal.getInstance(getApplicationContext()).saveAboutUsData(organizationAboutUs);
                                SharedPreferencesGlobal.getInstance(getApplicationContext()).saveContactUsData(organizationContactUs);
                                SharedPreferencesGlobal.getInstance(getApplicationContext()).saveHomeData(organizationHome);
                                SharedPreferencesGlobal.getInstance(getApplicationContext()).saveUserGuideLine(organizationUserGuideLine);



                                SharedPreferences shared = getSharedPreferences("CalroVik", MODE_PRIVATE);

                                SharedPreferences.Editor editor = shared.edit();

                                editor.putString("organizationName", organizationName);
                                editor.putString("organizationAddress", organizationAddress);
                                editor.putString("organizationEmail", organizationEmail);
                                editor.putString("organizationContact", organizationContact);
                                // Coordinates are kept as the server's text, unparsed.
                                editor.putString("organizationLat", organizationLat);
                                editor.putString("organizationLang", organizationLang);

                                editor.commit();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("VolleyError", error.toString());
                        }
                    }) {


                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    return params;
                }

            };
            postRequest.setRetryPolicy(new DefaultRetryPolicy(60000,
                    1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            RequestQueue requestQueue = Volley.newRequestQueue(App.this);
            requestQueue.add(postRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Replays the saved credentials against user_login and refreshes the stored profile. A success
     * for a non-Dealer stores identity, attendance and location-tracking settings; a Dealer
     * success stores identity only with attendance reset; "deactive_user" wipes the whole
     * preference file. Any other status, a network error or a JSONException leaves preferences
     * untouched.
     */
    private void LoginUser(final String user, final String password) {
        StringRequest postRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "user_login",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");

                            // user_type is read only on success, and the && below short-circuits,
                            // so the field is never dereferenced for other statuses.
                            if (status.equals("success")) {
                                user_type = jsonObject.getString("user_type");
                            }

                            if (status.equals("success") && !user_type.equals("Dealer")) {
                                String user_id = jsonObject.getString("user_id");
                                String user_name = jsonObject.getString("user_name");
                                String user_type = jsonObject.getString("user_type");
                                String assignedStates = jsonObject.getString("assignedStates");

                                // getInt and getDouble throw JSONException for missing or
                                // non-numeric values, which skips every write that follows.
                                int minLocationRadius = jsonObject.getInt("minLocationRadius");
                                int minLocationCheckCount = jsonObject.getInt("minLocationCheckCount");
                                double lastLatitude = jsonObject.getDouble("lastLatitude");
                                double lastLongitude = jsonObject.getDouble("lastLongitude");
                                int locationTryTimeout = jsonObject.getInt("locationTryTimeout");

                                // These static settings take effect for location code in this
                                // process at once, before the preferences are committed.
                                GetLocationUsingGoogleApi.MIN_LOCATION_RADIUS = minLocationRadius;
                                GetLocationUsingGoogleApi.MIN_LOCATION_CHECK_COUNT = minLocationCheckCount;

                                boolean isAttend = false;
                                String msg = "";
                                String attend_date = "";

                                // Without an inPunch key, isAttend stays false and attend_date
                                // empty; with it, isAttend is true only for the exact text true
                                // after trimming, and attend_date is today's date as dd-MM-yyyy.
                                if (jsonObject.has("inPunch")) {
                                    msg = jsonObject.getString("inPunch");
                                    if (msg != null && msg.trim().equals("true")) {
                                        isAttend = true;
                                    }

                                    Calendar cal = Calendar.getInstance();
                                    // Locale.ENGLISH keeps ASCII digits whatever the device
                                    // locale.
                                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                                    attend_date = format.format(cal.getTime());
                                }

                                SharedPreferences.Editor shpLogin = getSharedPreferences("CalroVik", Context.MODE_PRIVATE).edit();
                                shpLogin.putString("user_id", user_id);
                                shpLogin.putString("user_name", user_name);
                                shpLogin.putString("user_type", user_type);
                                shpLogin.putBoolean("isAttend", isAttend);
                                shpLogin.putString("attend_date", attend_date);
                                shpLogin.putBoolean("is_login", true);

                                shpLogin.putInt("minLocationRadius", minLocationRadius);
                                shpLogin.putInt("minLocationCheckCount", minLocationCheckCount);
                                shpLogin.putInt("locationTryTimeout", locationTryTimeout);
                                // SharedPreferences has no double setter, so coordinates are
                                // narrowed to float.
                                shpLogin.putFloat("lastLatitude", (float) lastLatitude);
                                shpLogin.putFloat("lastLongitude", (float) lastLongitude);

                                shpLogin.putString("userAssignedState", assignedStates);
                                shpLogin.commit();

                            } else if (status.equals("success") && user_type.equals("Dealer")) {
                                String user_id = jsonObject.getString("user_id");
                                String user_name = jsonObject.getString("user_name");

                                SharedPreferences.Editor shpLogin = getSharedPreferences("CalroVik", Context.MODE_PRIVATE).edit();
                                shpLogin.putString("user_id", user_id);
                                shpLogin.putString("user_name", user_name);
                                shpLogin.putString("user_type", user_type);
                                shpLogin.putBoolean("isAttend", false);
                                shpLogin.putString("attend_date", "");
                                shpLogin.putBoolean("is_login", true);
                                shpLogin.putString("user_type", user_type);
                                shpLogin.putString("user_type", user_type);
                                shpLogin.commit();


                            } else if (status.equals("deactive_user")) {
                                SharedPreferences.Editor shpLogin = getSharedPreferences("CalroVik", Context.MODE_PRIVATE).edit();
                                // clear removes every key in "CalroVik", including is_login, so
                                // the next onCreate skips auto-login.
                                shpLogin.clear();
                                shpLogin.commit();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Failures are ignored; the previously stored login state stays in place.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        ) {


            @Override
            protected Map<String, String> getParams() {
                // mobileInfo is read when Volley builds the body, after getMobileInfo has run in
                // onCreate.
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", user);
                params.put("password", password);
                params.put("mobileInfo", mobileInfo);
                return params;
            }

        };
        // 25000 ms timeout with Volley's default single retry, which waits up to 50000 ms.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(postRequest);
    }

    /**
     * Builds mobileInfo by joining device model, app version, API level and OS release, for
     * example "MODEL_Maker Z5#APK_2.1#API_30#OS_11". Each part has its own try block, so one
     * failure leaves only that part at its previous value. It also requests the Firebase messaging
     * token, whose callback may run after mobileInfo has been built.
     */
    public void getMobileInfo() {

        try {
            String manufacturer = Build.MANUFACTURER;
            String modelname = Build.MODEL;
            // Avoids repeating the maker: maker "Maker" with model "Maker Z5" gives "MODEL_Maker
            // Z5", and model "Z5" gives the same text by joining both with a space.
            if (modelname.startsWith(manufacturer))
                model = "MODEL_" + modelname;
            else
                model = "MODEL_" + manufacturer + " " + modelname;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            apkVersion = "#APK_" + version;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            apiVersion = "#API_" + String.valueOf(Build.VERSION.SDK_INT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            // Only a successful task sets firebaseToken.
                            if (task.isSuccessful()) {
                                firebaseToken = task.getResult();
                            }
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            sdkVersion = "#OS_" + Build.VERSION.RELEASE;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            mobileInfo = model + apkVersion + apiVersion + sdkVersion;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public static ExecutorService getExecutorService() {
        return executorService;
    }
}
