/*
 * Shows a login screen that empties the three local cart tables when its view is created, checks
 * the typed credentials, posts them with device details to the user_login endpoint through Volley,
 * and on success saves the session in the shared preferences file and opens ActHome. The login
 * type string picks the path: "Employee" checks username and password through sign_up, and any
 * other value checks mobile number and password through check_common_type. Both paths end in
 * LoginUser. The checked values are kept in members that getParams reads when Volley builds the
 * request body, and that the response listener then writes into preferences.
 */
package com.calrovik.making.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.greendaodb.DaoSession;
import com.calrovik.greendaodb.TblCartProductsDao;
import com.calrovik.greendaodb.TblCartProductsDealerDao;
import com.calrovik.greendaodb.TblCartProductsSalesRequestDao;
import com.calrovik.making.activity.ActHome;
import com.calrovik.utils.App;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.GetLocationUsingGoogleApi;
import com.calrovik.utils.UpdateMobileInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentLogin extends Fragment {

    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    Button btn_sign_up;
    View rootView;
    EditText et_password, et_username;
    /**
     * Set by sign_up or check_common_type just before LoginUser runs. getParams and the response
     * listener read them afterwards, so they must be filled before a request is queued.
     */
    String str_username, str_password,str_Mobile;
    LinearLayout xml_login;
    ArrayList<HashMap<String, Object>> MyArrList_Login;
    /**
     * Set from the reply's user_type only when status is success. The branches that read it test
     * status first, so a failed login never reaches it.
     */
    String user_type;
    ProgressDialog dialog;
    ClassConnectionDetector cd;
    String strPausestatusIs = "No";
    String strPauseTime = "null";
    private String mobileInfo = "";
    private String model = "";
    private String apkVersion = "";
    private String apiVersion = "";
    private String sdkVersion = "";
    /**
     * Written by the Firebase callback after getMobileInfo has returned, so it stays empty until
     * the token task completes successfully.
     */
    private String firebaseToken = "";
    TextInputLayout tilUserPassword,tilMobileNo,tilUserName;
    EditText etMobileNo;
    Chip cEmp;
    TblCartProductsDao tblCartProductsDao;
    TblCartProductsDealerDao tblCartProductsDealerDao;
    TblCartProductsSalesRequestDao tblCartProductsSalesRequestDao;
    /**
     * Device ANDROID_ID read in init. LoginUser sends it as macAddress only when it is neither
     * null nor empty.
     */
    String androidId = "";
    /**
     * Created on the first LoginUser call and reused for later attempts. onDestroy stops it and
     * sets it back to null.
     */
    private RequestQueue requestQueue;

    /**
     * Drives the whole login path. "Employee" routes a click to sign_up and sends the username
     * field. "Distributor" or "Dealer/Retailer" send the mobile field as username and read
     * district and state from the reply. The value is also stored in preferences and passed to
     * ActHome.
     */
    private String strLoginType = "Employee";
    /*----------Inflate the login view and clear the cart tables-------------*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.xml_login, container, false);

        ClassGlobal.getAppInfo(getActivity());
        /*---------------Connection detector class--------------*/
        cd = new ClassConnectionDetector(getActivity());
        MyArrList_Login = new ArrayList<>();
        // Hides the home activity's static bottom navigation bar while the login screen is shown;
        // that static view must already be set when this runs.
        ActHome.llBottomNavigationItems.setVisibility(View.GONE);


        /*-------------------xml_login all id's------------------*/
        init();
        // Builds the device description strings and starts the asynchronous FCM token request,
        // whose result arrives later in firebaseToken.
        getMobileInfo();

        // The DAO session comes from the App application class, so the host's application context
        // must be an App instance or this cast fails.
        DaoSession daoSession = ((App) getActivity().getApplicationContext()).getDaoSession();
        tblCartProductsDao = daoSession.getTblCartProductsDao();
        tblCartProductsDealerDao = daoSession.getTblCartProductsDelaerDao();
        tblCartProductsSalesRequestDao = daoSession.getTblCartProductsSalesRequestDao();
        // Emptying all three cart tables each time the view is created means no cart rows from an
        // earlier session remain when a new user logs in.
        tblCartProductsDao.deleteAll();
        tblCartProductsDealerDao.deleteAll();
        tblCartProductsSalesRequestDao.deleteAll();
        return rootView;
    }

    /*------------Initialize Data-----------*/
    private void init() {

        androidId = Settings.Secure.getString(getActivity().getContentResolver(),Settings.Secure.ANDROID_ID);
        xml_login = rootView.findViewById(R.id.xml_login);
        et_password = rootView.findViewById(R.id.etUserPassword);
        et_username = rootView.findViewById(R.id.etUserName);
        etMobileNo = rootView.findViewById(R.id.etMobileNo);
        btn_sign_up = rootView.findViewById(R.id.btn_sign_up);
        tilUserPassword = rootView.findViewById(R.id.tilUserPassword);
        tilUserName = rootView.findViewById(R.id.tilUserName);
        tilMobileNo = rootView.findViewById(R.id.tilMobileNo);
        // The click routes on strLoginType. The null check guards the equals call, and any
        // non-null value other than "Employee" goes to the mobile-number path.
        btn_sign_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if(strLoginType!=null&& strLoginType.equals("Employee")){
                    sign_up();
                }else{
                    check_common_type();
                }



            }
        });
        // The mobile number field starts hidden, matching the default "Employee" type, which uses
        // the username field instead.
        tilMobileNo.setVisibility(View.GONE);

    }

    /*------------Sign up---------------*/
    private void sign_up() {
        str_username = et_username.getText().toString().trim();
        str_password = et_password.getText().toString().trim();

        // Checks run in order and stop at the first empty field. Both values are trimmed, so input
        // made only of spaces counts as empty.
        if (str_username.length() == 0) {
            Toast.makeText(getActivity(), "Please Enter Username", Toast.LENGTH_SHORT).show();
            et_username.requestFocus();
        } else if (str_password.length() == 0) {
            Toast.makeText(getActivity(), "Please Enter Password", Toast.LENGTH_SHORT).show();
            et_password.requestFocus();
        } else {
            /*---------------Connection is available---------------*/
            if (cd.isConnectingToInternet()) {
                // When cd reports no connection, nothing is sent and no message is shown.
                LoginUser();

            }
        }
    }


    /**
     * Shows a blocking progress dialog and queues one POST to Base_Url plus "user_login". The
     * listener dismisses the dialog, then either saves the session and opens ActHome or shows a
     * toast for a known failure status. Network or server errors reach the error listener, which
     * dismisses the dialog and shows a generic toast.
     */
    private void LoginUser() {

        dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        // Not cancelable, so the user cannot act again until one of the two listeners dismisses
        // it.
        dialog.setCancelable(false);
        dialog.show();

        /*-------calling login api-------*/
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST,
                ClassGlobal.Base_Url + "user_login", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before parsing, so a malformed reply, whose JSONException is only
                // printed, does not leave the dialog on screen.
                dialog.dismiss();
                try {
                    JSONObject MyJson = new JSONObject(response);
                    String strJsonStatus = MyJson.getString("status");


                    String user_district = "";
                    String str_user_state = "";
                    // District and state are read only for the two mobile-number login types. The
                    // inner try keeps a missing key from stopping the login, and that value then
                    // stays an empty string.
                    if(strLoginType.equals("Distributor")||strLoginType.equals("Dealer/Retailer")) {
                        try {
                           user_district = MyJson.getString("user_district");
                            str_user_state = MyJson.getString("user_state");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                       // A success reply without user_type throws here. The outer catch only
                       // prints it, so no session is saved and no screen opens.
                       if(strJsonStatus.equals("success")) {
                           user_type = MyJson.getString("user_type");
                    }
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences(
                            "CalroVik", Context.MODE_PRIVATE).edit();

                    // Each condition tests status before user_type, so user_type is read only
                    // after it was set from this reply. Any success whose type is not exactly
                    // "Dealer" takes this branch.
                    if (strJsonStatus.equals("success") && !user_type.equals("Dealer")) {//Non-dealer user
                        String user_id = MyJson.getString("user_id");
                        String user_name = MyJson.getString("user_name");
                        // This local variable reads user_type from the reply again and hides the
                        // field of the same name within this branch.
                        String user_type = MyJson.getString("user_type");
                        String strUserDepartment = "";
                        // Only employees receive the department and location settings. Any missing
                        // key among them throws JSONException, which stops the whole login without
                        // opening ActHome.
                        if (strLoginType.equals("Employee")) {

                            strUserDepartment = MyJson.getString("fld_department_id");
                          int   strminLocationRadius = MyJson.getInt("minLocationRadius");
                          int  strminLocationCheckCount = MyJson.getInt("minLocationCheckCount");
                          Double  strLastLatitude = MyJson.getDouble("lastLatitude");
                          Double  strLastLongitude = MyJson.getDouble("lastLongitude");
                            int  strLocationTryTimeout = MyJson.getInt("locationTryTimeout");
                            // The static fields are updated right away so location code in this
                            // process uses the server values. The preference entries keep the same
                            // values for later launches.
                            GetLocationUsingGoogleApi.MIN_LOCATION_RADIUS = strminLocationRadius;
                            GetLocationUsingGoogleApi.MIN_LOCATION_CHECK_COUNT = strminLocationCheckCount;

                            editor.putInt("minLocationRadius",strminLocationRadius);
                            editor.putInt("minLocationCheckCount",strminLocationCheckCount);
                            editor.putInt("locationTryTimeout",strLocationTryTimeout);

                            // Preferences have no double type, so the coordinates are narrowed to
                            // float, which keeps about seven significant digits.
                            editor.putFloat("lastLatitude",strLastLatitude.floatValue());
                            editor.putFloat("lastLongitude",strLastLongitude.floatValue());

                            editor.putString("Apicalldateandtime","");
                        }


                        String user_punchInStatus = "";
                        Boolean isAttendance = false;
                        String user_punchInDate = "";
                        // Attendance is true only when inPunch, once trimmed, is exactly "true".
                        // When the key is absent, the flag stays false and the date stays empty.
                        if (MyJson.has("inPunch")) {
                            user_punchInStatus = MyJson.getString("inPunch");
                            if (user_punchInStatus!=null && user_punchInStatus.trim().equals("true")) {
                                isAttendance = true;
                            } else {
                                isAttendance = false;
                            }
                            Calendar c = Calendar.getInstance();
                            // The attendance date is today's device date in day-month-year form
                            // with a four-digit year, so the 5th of March starts as 05-03.
                            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                            user_punchInDate = df.format(c.getTime());
                        }


                        /*------------- Logging in user-------------*/
                        editor.putString("user_id", user_id);
                        editor.putString("user_name", user_name);
                        editor.putString("user_type", user_type);
                        editor.putBoolean("isAttend", isAttendance);
                        editor.putString("attend_date", user_punchInDate);
                        editor.putBoolean("is_login", true);
                        editor.putString("userLoginName", str_username);
                        editor.putString("userMobileNo", str_Mobile);
                        editor.putString("userPassword", str_password);
                        editor.putString("userDepartment", strUserDepartment);
                        editor.putString("Logoutstatus", "false");
                        editor.putString("loginType", strLoginType);
                        editor.putString("user_District", user_district);
                        editor.putString("user_state", str_user_state);
                        editor.putString("Apicalldateandtime","");
                        // commit writes synchronously, so the session is on disk before ActHome
                        // starts and reads it.
                        editor.commit();
                        Intent intent = new Intent(getActivity(), ActHome.class);
                        intent.putExtra("loginType", strLoginType);
                        intent.putExtra("user_District", user_district);
                        intent.putExtra("user_state", str_user_state);
                        startActivity(intent);
                        // Finishing the host activity removes the login screen from the back
                        // stack, so Back does not return to it.
                        getActivity().finish();
                    } else if (strJsonStatus.equals("success") && user_type.equals("Dealer")) {//Dealer
                        String user_id = MyJson.getString("user_id");
                        String user_name = MyJson.getString("user_name");

                        //TODO Replace attendance with "false" where to get the this in Distributor
                        /*-------------------Logging in user-------------------*/
                        editor.putString("user_id", user_id);
                        editor.putString("user_name", user_name);
                        editor.putString("user_type", user_type);
                        editor.putBoolean("isAttend", false);
                        editor.putString("attend_date", "");
                        editor.putBoolean("is_login", true);
                        editor.putString("user_type", user_type);
                        editor.putString("userLoginName", str_username);
                        editor.putString("userMobileNo", str_Mobile);
                        editor.putString("userPassword", str_password);
                        editor.putString("loginType", strLoginType);
                        editor.putString("user_District", user_district);
                        editor.putString("user_state", str_user_state);
                        editor.putString("Apicalldateandtime","");
                        editor.commit();

                        Intent intent = new Intent(getActivity(), ActHome.class);
                        intent.putExtra("loginType", strLoginType);
                        intent.putExtra("user_District", user_district);
                        intent.putExtra("user_state", str_user_state);
                        startActivity(intent);
                        getActivity().finish();
                    }
                    else if (strJsonStatus.equals("invalid_user")) {
                        Toast.makeText(getActivity(), "Invalid Username or password..!!", Toast.LENGTH_SHORT).show();
                    }
                    else if (strJsonStatus.equals("error")) {
                        Toast.makeText(getActivity(), "Invalid Username or password..!!", Toast.LENGTH_SHORT).show();
                    }
                    else if (strJsonStatus.equals("Invalid Password")) {
                        Toast.makeText(getActivity(), "Invalid Username or password..!!", Toast.LENGTH_SHORT).show();
                    }
                    else if (strJsonStatus.equals("Invalid Username")) {
                        Toast.makeText(getActivity(), "Invalid Username or password..!!", Toast.LENGTH_SHORT).show();
                    }
                    else if (strJsonStatus.equals("user_already_login")) {
                        Toast.makeText(getActivity(), "Someone Already Logged In With These Credentials..!!", Toast.LENGTH_SHORT).show();
                    }
                    else if (strJsonStatus.equals("deactive_user")) {
                        Toast.makeText(getActivity(), "Account Activation is required by Admin.!!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley calls this after the retry policy's attempts are used up or on an error
                // response, so one toast covers both cases.
                dialog.dismiss();
                Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it encodes the POST body, so these values are read
                // at send time from the fields set during validation.
                Map<String, String> MyMap = new HashMap<String, String>();
                if(strLoginType.equals("Distributor")||strLoginType.equals("Dealer/Retailer")) {


                    // The mobile-number login types send the mobile field's text, untrimmed, as
                    // the username.
                    MyMap.put("username", etMobileNo.getText().toString());
                }else{
                    MyMap.put("username", str_username);
                }
                MyMap.put("password", str_password);
                MyMap.put("loginType", strLoginType);
                // The device string sent here comes from UpdateMobileInfo.getMobileInfo with the
                // current context.
                MyMap.put("mobileInfo", UpdateMobileInfo.getMobileInfo(getContext()));
                // The macAddress key is left out of the body entirely when the ID is null or
                // empty.
                if(androidId==null || androidId.isEmpty()) {

                }else{
                    MyMap.put("macAddress", androidId);
                }
                return MyMap;
            }
        };

        /*----------25 second timeout with a single retry---------*/
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(25000,
                1,
                1.0f));
        // Under the retry policy above, Volley adds timeout times 1.0 before the retry. The second
        // attempt can therefore wait up to 50000 ms, and the worst case before the error listener
        // runs is about 75 seconds.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        RequestQueue MyRequestQueue = requestQueue;
        MyRequestQueue.add(MyStringRequest);

    }

    /**
     * Builds a device description from manufacturer, model, app version, API level and OS release
     * into mobileInfo, and starts the FCM token request. Each step has its own try, so one failure
     * leaves only that part empty.
     */
    private void getMobileInfo() {
        String manufacturer = "";
        String modelName = "";
        try {
            manufacturer = Build.MANUFACTURER;
            modelName = Build.MODEL;

            // Avoids repeating the maker when the model name already starts with it. Manufacturer
            // "Acme" with model "Acme X1" gives "MODEL_Acme X1", and model "X1" gives the same
            // result.
            if (modelName.startsWith(manufacturer)) {
                model = "MODEL_" + modelName;
            } else {
                model = "MODEL_" + manufacturer + " " + modelName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String version = pInfo.versionName;
            apkVersion = "#APK_" + version;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // SDK_INT is the numeric API level, so level 33 becomes "#API_33".
            apiVersion = "#API_" + String.valueOf(Build.VERSION.SDK_INT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            // On failure the token stays empty. This callback runs when the task
                            // completes, after getMobileInfo has already returned.
                            if (!task.isSuccessful()) {
                                return;
                            }

                            // Get new FCM registration token
                            firebaseToken = task.getResult();
                            Log.e("firebaseToken", firebaseToken);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sdkVersion = "#OS_" + Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The parts join with no separator beyond their own prefixes, for example "MODEL_Acme
            // X1#APK_" plus the version name, then "#API_33#OS_" plus the release string.
            mobileInfo = model + apkVersion + apiVersion + sdkVersion;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // stop halts the queue's dispatchers, so no further queued request is processed. Clearing
        // the field makes any later LoginUser create a fresh queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }
    /**
     * Checks the mobile-number login. The number must be non-empty after trimming and at least 10
     * characters long as typed, and the password must be non-empty. For example, a 9-digit number
     * gets the valid-number toast and sends no request.
     */
    private void check_common_type() {
        str_Mobile = etMobileNo.getText().toString().trim();
        str_password = et_password.getText().toString().trim();

        if (str_Mobile.length() == 0) {
            Toast.makeText(getActivity(), "Please Enter Mobile No.", Toast.LENGTH_SHORT).show();
            et_username.requestFocus();
        }
        else if (etMobileNo.getText().toString().length()<10) {
            Toast.makeText(getActivity(), "Please Enter Valid Mobile Number", Toast.LENGTH_LONG).show();
        }

        else if (str_password.length() == 0) {
            Toast.makeText(getActivity(), "Please Enter Password", Toast.LENGTH_SHORT).show();
            et_password.requestFocus();
        } else {
            /*---------------Connection is available---------------*/
            if (cd.isConnectingToInternet()) {
                LoginUser();

            }
        }
    }
}
