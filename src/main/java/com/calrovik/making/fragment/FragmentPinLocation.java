package com.calrovik.making.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.location.UpdateBackgroundLocation;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.ModelDailyTrans2;
import com.calrovik.model.ModelUserPreferences;
import com.calrovik.model.OutletDetails;
import com.calrovik.utils.BatteryUtils;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.DateTimeUtils;
import com.calrovik.utils.GPSTracker;
import com.calrovik.utils.GetLocationUsingGoogleApi;
import com.calrovik.utils.MyAutoCompleteTextView;
import com.calrovik.utils.MyLocationHelper;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.NetworkUtils;
import com.calrovik.utils.SharedPref;
import com.calrovik.utils.Utilities;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment state lives in fields mutated from UI callbacks, Timer threads (through runOnUiThread)
 * and network callbacks, so every flag below is read and written on the main thread except where a
 * Timer posts back to it.
 */
public class FragmentPinLocation extends Fragment {

    /**
     * Passed as the request code to openPinLocationFragment, where it reaches only enableGps when
     * the GPS provider is off.
     */
    public static final int REQUEST_ID = 222;
    RecyclerView rv_pin_location;
    private List<OutletDetails> outletList;
    MyAutoCompleteTextView atv_dealer_name;
    ProgressDialog dialog;
    ClassConnectionDetector cd;

    String user_id, user_name;
    double latitude, longitude;
    /**
     * Read from preferences in onCreateView, falling back to 30 when nothing is stored.
     */
    int locationTryTimeout;
    boolean is_login;
    ImageView ivFragmentHeader, imgRefresh;
    TextView tvHeaderText;
    TextView tv_CurrentLatlong;
    public FloatingActionButton tv_pin_location;
    View myview;
    /**
     * Filled alongside outletList by getDiagnosticNearByOutlets, one map of raw string fields per
     * outlet in the diagnostic reply.
     */
    ArrayList<HashMap<String, Object>> arrayListPinLocation;
    ArrayList<HashMap<String, Object>> arrayListPinLocationFiltered = new ArrayList<>();
    /**
     * When true, the next location broadcast posts an IN or OUT punch, but only if dealerId is
     * empty. The IN dialogs set it, and it is cleared once the punch request has been started.
     */
    boolean callAddInOutFunction = false;
    boolean goForOutPin = false;
    /**
     * Routes the next location broadcast to getDealerLocation, and the receiver clears it before
     * doing so.
     */
    boolean currentDealerLocation = false;
    Utilities utilities;
    private Outlet_Details_Adapter mAdapter;
    LinearLayout ll_back;
    ProgressBar pbDealerReg;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Offset sent as startLimit to getNearByOutlets. Zero marks a first page: a progress dialog, a
     * location check, and a cleared list when the reply arrives. Each scroll to the end adds 25.
     */
    private long startLimit = 0;
    /**
     * Set when the scroll listener asks for another page and cleared on every reply, failure or
     * exception in get_outlet_details, so only one extra page is requested at a time.
     */
    private boolean isPageLoading = false;
    /**
     * Static, so every instance of the fragment shares one Volley queue, created lazily by
     * getRequestQueue.
     */
    private static RequestQueue requestQueue;
    /**
     * Set by an accepted tap on the pin button and cleared by resetButtonStateAfterDelay five
     * seconds later.
     */
    private boolean isButtonClicked = false;
    String type;
    /**
     * elapsedRealtime of the last accepted pin-button tap, compared against a 3000 ms window.
     */
    private long mLastClickTime = 0;
    /**
     * True while a search of three or more characters is active. It lets afterTextChanged react to
     * an emptied field, and makes paging send the search text instead of an empty string.
     */
    boolean isAutoCompleteTextSearched = false;
    /**
     * Outlet chosen for a location update. While non-empty it sends location broadcasts to
     * addExistingDealerLocation instead of a punch, and a successful upload clears it back to "".
     */
    private String dealerId = "";
    /**
     * Sent by diagnosePinLocation as dealerListFetchingLatitude and dealerListFetchingLongitude.
     */
    double currentDealersFetchingLatitude;
    double currentDealersFetchingLongitude;

    FrameLayout xml_pin_location;

    SharedPreferences prefs;
    String dailyTranId;
    /**
     * When both this and progressRunnable are set, the location receiver removes the runnable
     * before handling coordinates.
     */
    private Handler pdCanceller;
    private Runnable progressRunnable;
    String in_out_status = "";

    /**
     * Receives the outlet_id extra returned to onActivityResult for request code 100.
     */
    String strShopStaus = "";
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Tells locationUpdateListener to upload the next received location for dealerId. It is set by
     * updateDealerLocation and cleared after one upload.
     */
    private boolean callUpdateDealerLocation;
    private MyLocationHelper locationHelper;
    /**
     * Sent unchanged by diagnosePinLocation as earlierLat, earlierLong and earlierRadius, and
     * empty unless assigned elsewhere.
     */
    private String earLat = "";
    private String earLong = "";
    private String earRadius = "";

    /**
     * Pieces assembled by getMobileInfo. Each keeps its previous value if its own step throws.
     */
    private String mobileInfo = "";
    private String model = "";
    private String apkVersion = "";
    private String apiVersion = "";
    private String sdkVersion = "";
    private String firebaseToken = "";
    /**
     * Punch status as text, set only by a successful checkgetPunchStatus reply. Until that reply
     * arrives it is "", and every punch-gated click then falls through to checkPunchStatus.
     */
    String strStatus = "";

    /**
     * One listener serves every request from locationHelper. The progress dialog opened in
     * onStartLoc is closed by the next update or failure.
     */
    private MyLocationHelper.LocationUpdateListener locationUpdateListener = new MyLocationHelper.LocationUpdateListener() {
        // Opened by onStartLoc and dismissed by onUpdateLoc or onFailureLoc, so each request must
        // report its start before its result.
        private ProgressDialog  progressDialog;

        @Override
        public void onStartLoc() {
            Log.i("TAG", "onStartLoc: ");
            progressDialog = ClassGlobal.showProgressDialog(getContext(),getString(R.string.msg_getting_your_location));
        }

        @Override
        public void onUpdateLoc(Location location) {
            progressDialog.dismiss();
            Log.i("TAG", "onUpdateLoc: "+location);
            // Clearing the flag right after the upload keeps later updates from the same helper
            // from posting the dealer location again.
            if(callUpdateDealerLocation) {
                addExistingDealerLocation(location.getLatitude(),location.getLongitude());
                callUpdateDealerLocation = false;
            }
        }

        @Override
        public void onFailureLoc(Exception e) {
            progressDialog.dismiss();
            handleOnLocationFailure(e);
        }
    };

    /**
     * Expects an ApiException, since the cast runs first. RESOLUTION_REQUIRED opens the system
     * settings dialog, SETTINGS_CHANGE_UNAVAILABLE is only logged, and any other status code does
     * nothing.
     */
    protected void handleOnLocationFailure(Exception exception) {
        int statusCode = ((ApiException) exception).getStatusCode();
        switch (statusCode) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                Log.i("TAG", "locationSettingsRequest: dialog positive clicked");
                try {
                    ResolvableApiException rae = (ResolvableApiException) exception;
                    // The user's choice returns to the activity's onActivityResult under code 214,
                    // and an error dialog is shown if the resolution cannot be started.
                    rae.startResolutionForResult(getActivity(), 214);
                } catch (Exception sie) {
                    Log.i("TAG", "Unable to Execute Request" + exception);
                    ClassGlobal.showErrorDialog(getActivity(), "Failed to retrieve location",null);
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                Log.i("TAG", "Location Settings are Inadequate, and Cannot be fixed here. Fix in Settings");
                break;
        }
    }

    /**
     * Receives coordinates broadcast under ClassGlobal.BROADCAST_NAME and sends them to exactly
     * one consumer. A pending punch goes first, then a diagnosis, then a dealer location update
     * when dealerId is set. Any exception is logged and swallowed.
     */
    BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Cancels a pending runnable and dismisses the shared dialog before any new work
                // opens its own dialog in the same field.
                if (progressRunnable != null && pdCanceller != null) {
                    pdCanceller.removeCallbacks(progressRunnable);
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                // Missing extras become 0.0, which add_in_out_details, diagnosePinLocation and
                // addExistingDealerLocation all treat as "no location" and answer with an alert.
                double latitude = intent.getDoubleExtra("latitude", 0.0);
                double longitude = intent.getDoubleExtra("longitude", 0.0);

                if (callAddInOutFunction) {
                    // With a dealer selected, a pending punch is neither sent nor cleared, so
                    // callAddInOutFunction stays true for the next broadcast.
                    if (dealerId.length() == 0) {
                        add_in_out_details(latitude, longitude);
                        callAddInOutFunction = false;
                    }
                } else if (currentDealerLocation) {
                    currentDealerLocation = false;
                    getDealerLocation(latitude, longitude);
                } else {
                    if (dealerId.length() > 0) {
                        addExistingDealerLocation(latitude, longitude);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, as the
     * Activity Result API requires. startCallIntent hands it to ClassGlobal.startCall, and the
     * grant result is ignored here.
     */
    private final ActivityResultLauncher<String> callPhonePermissionResult =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    isGranted -> { }
            );

    /**
     * Host activity cast in onCreateView. The IN dialogs call its showCustomSelfieDialog.
     */
    ActHome actHome;

    /**
     * Order matters here. Preferences supply user_id before checkgetPunchStatus sends it,
     * getLocation fills latitude and longitude before init shows them and loads page zero, and the
     * receiver is registered last. The punch status reply can arrive after init has finished.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        myview = inflater.inflate(R.layout.xml_pin_location, container, false);

        ClassGlobal.getAppInfo(getActivity());
        ActHome.Flag = 0;
        cd = new ClassConnectionDetector(getActivity());
        outletList = new ArrayList<>();

        prefs = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        actHome = (ActHome) getActivity();

        user_id = prefs.getString("user_id", "");
        user_name = prefs.getString("user_name", "");
        is_login = prefs.getBoolean("is_login", false);
        // Falls back to 30 when the key is absent.
        locationTryTimeout = prefs.getInt("locationTryTimeout", 30);

        // Asynchronous, so strStatus may still be "" when the first list loads or the first tap
        // arrives.
        checkgetPunchStatus();
        getLocation();
        init();
        try {
            // Registered as not exported, so only broadcasts from inside the app reach the
            // receiver. It is unregistered in onDestroy and also after any punch reply.
            ContextCompat.registerReceiver(getActivity(), localBroadcastReceiver, new IntentFilter(ClassGlobal.BROADCAST_NAME), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return myview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Created here, after onCreateView has run, so updateDealerLocation must not be reached
        // before the view exists.
        locationHelper = new MyLocationHelper(getContext(), locationUpdateListener);
        ModelUserPreferences userModel = SharedPref.getInstance(getContext()).getModel(ModelUserPreferences.class);

    }

    /**
     * Binds views and listeners and, when online, loads page zero. The search watcher, scroll
     * listener, swipe refresh, refresh icon and pin button all funnel into get_outlet_details with
     * startLimit either reset to 0 or advanced by 25.
     */
    private void init() {
        Bundle bundle = this.getArguments();
        // Without arguments, type stays null and is forwarded as such to the server and to child
        // fragments.
        if (bundle != null) {
            type = bundle.getString("type", "");
            Log.d("TAG", "typetypetypetype: " + type);
        }
        ivFragmentHeader = myview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = myview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Dealer List");
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        pbDealerReg = myview.findViewById(R.id.pbDealerReg);

        tv_CurrentLatlong = myview.findViewById(R.id.tv_CurrentLatlong);
        // Set once from the coordinates getLocation produced just before init.
        tv_CurrentLatlong.setText("Current:-" + " Lat:" + latitude + " " + "-Long:" + longitude);
        imgRefresh = myview.findViewById(R.id.imgRefresh);

        arrayListPinLocation = new ArrayList<>();
        rv_pin_location = myview.findViewById(R.id.rv_pin_location);
        xml_pin_location = myview.findViewById(R.id.xml_pin_location);
        atv_dealer_name = myview.findViewById(R.id.atv_dealer_name);
        utilities = new Utilities(getActivity());

        rv_pin_location.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rv_pin_location.setLayoutManager(mLayoutManager);
        rv_pin_location.setItemAnimator(new DefaultItemAnimator());

        atv_dealer_name.addTextChangedListener(new TextWatcher() {
            // Each keystroke cancels the previous timer and starts a new one, so only a pause of
            // at least 50 ms lets the TimerTask run.
            private Timer timer = new Timer();
            private final long DELAY = 50;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    // Since && binds tighter than ||, this means "non-empty text, or a search is
                    // active". Emptying the field therefore reaches the timer only when a search
                    // was in progress, and that is how a search is ended.
                    if (s != null && s.length() > 0 || isAutoCompleteTextSearched) {
                        try {
                            // user typed: start the timer
                            final String strSearchText = atv_dealer_name.getText().toString().trim();
                            timer.cancel();
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                               @Override
                                               public void run() {
                                                   try {
                                                       // The TimerTask runs on the Timer's thread, so view
                                                       // work is posted back to the UI thread. If the
                                                       // fragment is detached, getActivity returns null and
                                                       // the exception is caught below.
                                                       getActivity().runOnUiThread(new Runnable() {
                                                           @Override
                                                           public void run() {
                                                               imgRefresh.setVisibility(View.GONE);
                                                               // A search starts only at three or more characters
                                                               // and only once a list has loaded or a search is active. One or two
                                                               // characters do nothing. An empty field ends the
                                                               // search, shows the refresh icon and reloads page
                                                               // zero with an empty search text.
                                                               if (strSearchText.length() > 2 && (outletList.size() != 0 || isAutoCompleteTextSearched)) {
                                                                   startLimit = 0;
                                                                   isAutoCompleteTextSearched = true;
                                                                   // These 2000 ms posts are not cancelled by later
                                                                   // keystrokes. Typing "abc", pausing, then typing "d"
                                                                   // schedules two fetches, one for "abc" and one for
                                                                   // "abcd", both from offset 0.
                                                                   new Handler().postDelayed(new Runnable() {
                                                                       @Override
                                                                       public void run() {
                                                                           Utilities.dismissProgressDialog();
                                                                           get_outlet_details(strSearchText);
                                                                       }
                                                                   }, 2000);
                                                               } else if (strSearchText.length() == 0) {
                                                                   imgRefresh.setVisibility(View.VISIBLE);
                                                                   startLimit = 0;
                                                                   isAutoCompleteTextSearched = false;
                                                                   new Handler().postDelayed(new Runnable() {
                                                                       @Override
                                                                       public void run() {
                                                                           Utilities.dismissProgressDialog();
                                                                           get_outlet_details(strSearchText);
                                                                       }
                                                                   }, 2000);
                                                               }
                                                           }
                                                       });
                                                   } catch (Exception e) {
                                                       e.printStackTrace();
                                                   }
                                               }
                                           },
                                    DELAY
                            );
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Replaces the layout manager set a few lines above. The field layoutManager is what the
        // scroll listener measures, and get_outlet_details replaces it again on each page-zero
        // reply.
        layoutManager = new LinearLayoutManager(getActivity());
        rv_pin_location.setLayoutManager(layoutManager);
        rv_pin_location.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new Outlet_Details_Adapter(outletList);
        rv_pin_location.setAdapter(mAdapter);

        rv_pin_location.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isDragging = false;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = ((LinearLayoutManager) rv_pin_location.getLayoutManager()).findFirstVisibleItemPosition();
                // Loads more once the last item is visible. With 25 items and 6 visible starting
                // at position 19, 6 + 19 = 25 ≥ 25, so startLimit goes from 0 to 25. Lists shorter
                // than 20 never page, and isPageLoading stops a second request while one is in
                // flight.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && outletList.size() >= 20 && !isPageLoading) {
                    isPageLoading = true;
                    startLimit = startLimit + 25;
                    get_outlet_details(isAutoCompleteTextSearched ? atv_dealer_name.getText().toString().trim() : "");
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isDragging = false;
                } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    isDragging = true;
                } else if (RecyclerView.SCROLL_STATE_SETTLING == newState) {
                    isDragging = false;
                }
            }
        });

        swipeRefreshLayout = myview.findViewById(R.id.simpleSwipeRefreshLayoutForDealer);
        // After a 3 s wait the spinner stops, location is re-read and page zero reloads with an
        // empty search text, while the search field keeps whatever it shows.
        swipeRefreshLayout.setOnRefreshListener(() -> new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
                getLocation();
                startLimit = 0;
                get_outlet_details("");
            }
        }, 3000));


        /*refresh the page on clicking*/
        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zeroing first means that if getLocation finds no fix, get_outlet_details sees
                // 0.0 and shows the location alert instead of querying with old coordinates.
                latitude = 0.0;
                longitude = 0.0;
                getLocation();
                if (cd.isConnectingToInternet()) {
                    startLimit = 0;
                    get_outlet_details("");
                }
            }
        });

        tv_pin_location = myview.findViewById(R.id.tv_pin_location);
        tv_pin_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled until openPinLocationFragment or the 5 s reset turns it back on.
                // isButtonClicked is reset after 5 s, and taps within 3 s of the last accepted one
                // are dropped. elapsedRealtime is unaffected by changes to the wall clock.
                tv_pin_location.setEnabled(false);
                // A tap that finds isButtonClicked already true does nothing except schedule
                // another reset.
                if (!isButtonClicked) {
                    isButtonClicked = true;
                    tv_pin_location.setClickable(false);
                    //Preventing multiple clicks, using threshold of 3 second
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    // "1" opens dealer registration. Clearing callAddInOutFunction keeps a later
                    // location broadcast from posting a punch.
                    if (strStatus.equals("1")) {
                        callAddInOutFunction=false;
                        openPinLocationFragment(new FragmentDealerRegistration(), REQUEST_ID);
                    } else if (strStatus.equals("0")) {
                        // Both dialog buttons share this listener, and only the positive "IN"
                        // button acts: it marks a punch as pending and opens the selfie dialog,
                        // whose location broadcast later triggers add_in_out_details.
                        DialogInterface.OnClickListener positiveClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        callAddInOutFunction = true;
                                        actHome.showCustomSelfieDialog();
                                        break;
                                }
                            }
                        };

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("Currently you don't have done IN Punch, Do it Now?")
                                .setPositiveButton("IN", positiveClickListener)
                                .setNegativeButton("Later", positiveClickListener)
                                .setCancelable(true)
                                .setTitle("Exit").show();
                    } else {
                        // Any other status, including "" before checkgetPunchStatus has answered,
                        // asks the server again.
                        checkPunchStatus();
                    }
                }
                // Reached on every path except the early return of a repeated tap, so the button
                // comes back five seconds after an accepted tap.
                resetButtonStateAfterDelay();
            }
        });

        // Offline at creation, the list stays empty until a refresh or search loads it.
        if (cd.isConnectingToInternet()) {
            getLocation();
            startLimit = 0;
            get_outlet_details("");
        }
    }

    @Override
    public void onResume() {
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    /**
     * This clears the double-tap guard and turns the button back on. openPinLocationFragment
     * also restores the button's enabled state.
     */
    private void resetButtonStateAfterDelay() {
        // The Handler is created on the UI thread that runs the click, so the reset also runs
        // there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isButtonClicked = false;
                tv_pin_location.setEnabled(true);
                tv_pin_location.setClickable(true);
            }
        }, 5000);
    }


    /**
     * Check whether punch-in is done for the day..
     **/
    private void checkPunchStatus() {
        // Asks for the user's last transaction. When the body's status is true it shows
        // msg_force_out_punch, and Ok opens FragmentLastOutPunchDialog with that transaction.
        // strStatus is left untouched, so a later tap comes here again.
        ProgressDialog progressDialog = ClassGlobal.showProgressDialog(getContext(), "Please wait while loading...");
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", user_id);
        Call<BaseRetroResponse<ModelDailyTrans2>> call = MyRetrofit.getRetrofitAPI().getLastTransactionForStatus(params);
        call.enqueue(new Callback<BaseRetroResponse<ModelDailyTrans2>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ModelDailyTrans2>> call, Response<BaseRetroResponse<ModelDailyTrans2>> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus()) {
                        ClassGlobal.getAlertDialogSec(
                                getContext(),
                                null,
                                getString(R.string.msg_force_out_punch),
                                (dialog, which) -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("dailyTransaction", response.body().getResult());
                                    FragmentLastOutPunchDialog.showAsDialog(getActivity().getSupportFragmentManager(), bundle);
                                },
                                null,
                                false
                                ).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Request fail: " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ModelDailyTrans2>> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), getString(R.string.error_message), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Unregisters here, and the punch callbacks may already have done so. The second unregister
     * then throws IllegalArgumentException, which unregisterReceiver catches.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

    public void unregisterReceiver() {
        try {
            getActivity().unregisterReceiver(localBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built from the application context, so the shared static queue keeps no reference to any
     * activity.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Posts an IN or OUT punch to add_in_out_details at the given coordinates. A reply whose
     * "result" reads "success-42" splits on '-' into "success" and "42". "42" then starts
     * background location tracking, the local route history is truncated, and the punch date and
     * coordinates are saved as the new distance baseline.
     */
    private void add_in_out_details(final double latitude, final double longitude) {
        dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);
        dialog.show();

        // A coordinate that is exactly 0.0 in either axis counts as no fix.
        if (latitude == 0.0 || longitude == 0.0) {
            dialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Unable to get Current Location.!")
                    .setMessage("Please check your GPS connection, Internet connection or Location Permissions. \nAllow all permissions then restart application and Try Again..!")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    }).show();
        } else {
            // Mirrors the value computed again in getParams. It is kept in the field so the reply
            // toast can tell IN ("1") from OUT ("2").
            in_out_status = "1".equals(strStatus) ? "2" : "1";
            StringRequest request = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "add_in_out_details", new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    dialog.dismiss();
                    // After any reply, success or not, the receiver is unregistered, so later
                    // broadcasts no longer reach this instance.
                    unregisterReceiver();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String strResult = jsonObject.getString("result");
                        String strArray[] = strResult.split("-");
                        // A result without '-' gives an empty id, and a result like "error" fails
                        // the success test below.
                        dailyTranId = strArray.length > 1 ? strArray[1] : "";
                        if (strArray[0].equals("success")) {
                            UpdateBackgroundLocation.updateBackgroundLocation(getActivity(), dailyTranId);
                            utilities.truncateDatabase();
                            String strMessage = "You are punched out successfully...!";
                            if (in_out_status.equals("1")) {
                                strMessage = "You are punched in successfully...!";
                            }
                            Toast.makeText(getActivity(), strMessage, Toast.LENGTH_SHORT).show();

                            try {
                                Calendar c = Calendar.getInstance();
                                SimpleDateFormat postFormater = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                                String attend_date = postFormater.format(c.getTime());

                                SharedPreferences prefs = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString("attend_date", attend_date);
                                editor.putFloat("lastLatitude", (float) latitude);
                                editor.putFloat("lastLongitude", (float) longitude);
                                editor.commit();

                                try {
                                    NavigationView navigationView = getActivity().findViewById(R.id.nav_view);
                                    TextView tv_in_out = navigationView.findViewById(R.id.tv_in_out);
                                    // strStatus is not changed by a successful punch, so the label
                                    // follows the status read before the punch was sent.
                                    if (strStatus.equals("1")) {
                                        tv_in_out.setText("OUT PUNCH");
                                    } else {
                                        tv_in_out.setText("IN PUNCH");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    dialog.dismiss();
                    unregisterReceiver();
                    Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!", Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // Computes the metres between the last saved punch or dealer point and the new
                    // point, using Location.distanceTo. With nothing saved, the start latitude
                    // reads 0.0f, the distance stays 0.0, and the server receives "0.0".
                    Location startPoint = new Location("");
                    Location endPoint = new Location("");
                    endPoint.setLatitude(latitude);
                    endPoint.setLongitude(longitude);
                    double distance = 0.0;

                    SharedPreferences prefs = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
                    startPoint.setLatitude(prefs.getFloat("lastLatitude", 0.0f));
                    startPoint.setLongitude(prefs.getFloat("lastLongitude", 0.0f));

                    // Only the latitude is tested, so a saved point with latitude 0 and any
                    // longitude is treated as absent.
                    if (startPoint.getLatitude() != 0.00) {
                        distance = startPoint.distanceTo(endPoint);
                    }

                    String locationHistoryString = utilities.getLocationRouteHistory();

                    // Run inside getParams, on Volley's network thread, when the request is
                    // dispatched.
                    String geoAddress = ClassGlobal.getGeoAddress(getActivity(), latitude, longitude);

                    Map<String, String> params = new HashMap<String, String>();
                    if("1".equals(strStatus)){
                        params.put("in_out_status", "2");
                    }else{
                        params.put("in_out_status", "1");
                    }
                    params.put("user_id", user_id);
                    params.put("latitude", String.valueOf(latitude));
                    params.put("longitude", String.valueOf(longitude));
                    params.put("networkLatitude", String.valueOf(ActHome.gpsTracker.getNetworkLatitude()));
                    params.put("networkLongitude", String.valueOf(ActHome.gpsTracker.getNetworkLongitude()));
                    params.put("gpsLatitude", String.valueOf(ActHome.gpsTracker.getGPSLatitude()));
                    params.put("gpsLongitude", String.valueOf(ActHome.gpsTracker.getGPSLongitude()));
                    params.put("differenceByAndroid", String.valueOf(distance));
                    params.put("locationHistoryString", locationHistoryString);
                    params.put("geoAddress", geoAddress);
                    params.put("strNetworkInfo", NetworkUtils.getNetworkInfo(getActivity()));
                    params.put("strBatteryInfo", String.valueOf(BatteryUtils.getBatteryPercentage(getActivity())));
                    return params;
                }
            };
            // 25 s timeout, one retry, and a backoff multiplier of 1.0. Volley adds multiplier ×
            // current timeout after a failure, so the retry waits 50 s, about 75 s in total.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    25000,
                    1,
                    1.0f
            ));
            RequestQueue queue = getRequestQueue();
            queue.add(request);
        }
    }

    /**
     * On page zero, shows progress and refuses to run without coordinates. It then sends the
     * query, and the reply clears outletList only for page zero before appending the result. Later
     * pages skip the location check and add rows after the existing ones.
     */
    private void get_outlet_details(String strSearchText) {
        try {
            if (startLimit == 0) {
                pbDealerReg.setVisibility(View.VISIBLE);
                Utilities.showProgressDialog(getActivity());

                // Later pages skip this check and send whatever coordinates are held.
                if (latitude == 0.0 || longitude == 0.0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("Unable to get Current Location.!")
                            .setMessage("Please check your GPS connection, Internet connection or Location Permissions. \nAllow all permissions then restart application and Try Again..!")
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            }).show();
                    Utilities.dismissProgressDialog();
                    pbDealerReg.setVisibility(View.GONE);
                    return;
                }
            }

            HashMap<String, String> params = new HashMap<>();
            params.put("user_id", user_id);
            params.put("latitude", String.valueOf(latitude));
            params.put("longitude", String.valueOf(longitude));
            params.put("startLimit", String.valueOf(startLimit));
            params.put("searchText", strSearchText);
            params.put("type", type);

            //add this code to identify log request for api
            for (Map.Entry<String, String> entry : params.entrySet()) {
                Log.e("TAG", "Key:=" + entry.getKey() + " : " + entry.getValue());
            }

            Call<BaseRetroResponse<List<OutletDetails>>> call = MyRetrofit.getRetrofitAPI().getNearByOutlets(params);
            call.enqueue(new Callback<BaseRetroResponse<List<OutletDetails>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<OutletDetails>>> call, Response<BaseRetroResponse<List<OutletDetails>>> response) {
                    isPageLoading = false;
                    // The old rows stay visible until a reply arrives, because clearing waits
                    // until now.
                    if (startLimit == 0) {
                        Utilities.dismissProgressDialog();
                        outletList.clear();
                    }

                    pbDealerReg.setVisibility(View.GONE);
                    int status = response.code();
                    String message = "Something went wrong";
                    if (status == 200) {
                        if (response.body() != null && response.body().getStatus()) {
                            BaseRetroResponse<List<OutletDetails>> baseResponse = response.body();
                            // An empty later page only shows a toast. startLimit has already
                            // grown, so each further scroll to the end adds another 25, for
                            // example 25 → 50 → 75.
                            if (baseResponse.getResult()!=null && baseResponse.getResult().size()>0) {
                                ClassGlobal.hideKeyboard(getActivity());
                                Utilities.dismissProgressDialog();

                                outletList.addAll(baseResponse.getResult());


                                // On page zero a fresh adapter is bound to the same outletList,
                                // which also resets the scroll position to the top.
                                if (startLimit == 0) {
                                    layoutManager = new LinearLayoutManager(getActivity());
                                    rv_pin_location.setLayoutManager(layoutManager);
                                    rv_pin_location.setItemAnimator(new DefaultItemAnimator());
                                    mAdapter = new Outlet_Details_Adapter(outletList);
                                    rv_pin_location.setAdapter(mAdapter);
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {
                                if (startLimit == 0) {
                                    mAdapter.notifyDataSetChanged();
                                }
                                Toast.makeText(getActivity(), "No Match Record Found", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            // A false status on page zero clears the search box. If a search was
                            // active, the text watcher then reloads page zero after its delays.
                            if (startLimit == 0) {
                                if (response.body() != null && response.body().getMessage() != null &&
                                        !response.body().getMessage().isEmpty()) {
                                    message = response.body().getMessage();
                                }
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                mAdapter.notifyDataSetChanged();
                                atv_dealer_name.setText("");
                            }
                        }
                    } else {
                        // Other HTTP codes only toast on page zero. The list was cleared above
                        // without a notify in this branch.
                        if (startLimit == 0) {
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<OutletDetails>>> call, Throwable t) {
                    isPageLoading = false;
                    if (startLimit == 0) {
                        Utilities.dismissProgressDialog();
                        Toast.makeText(getActivity(), "Internal Server Error.!" + "Please Try Later.!", Toast.LENGTH_SHORT).show();
                        if (pbDealerReg.getVisibility() == View.VISIBLE) {
                            pbDealerReg.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while building or enqueueing clears isPageLoading so paging can try
            // again.
            isPageLoading = false;
            if (startLimit == 0) {
                Utilities.dismissProgressDialog();
            }
            e.printStackTrace();
        }
    }

    /**
     * Opens the given fragment with type, update="update" and is_update="No" as arguments. It
     * needs the GPS provider on and either location permission granted, and otherwise shows a
     * permission alert or asks to enable GPS.
     */
    public void openPinLocationFragment(Fragment fragment, final int requestCode) {
        // Runs before any check, so the pin button is usable again even when the fragment does not
        // open.
        tv_pin_location.setEnabled(true);
        try {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("update", "update");
            bundle.putString("is_update", "No");
            fragment.setArguments(bundle);

            LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.content_frame, fragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("Please allow location permission from setting and try again..!")
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            }).show();
                }

            } else {

                // When enableGps returns false, a dialog offers the system location settings
                // instead.
                if (!ActHome.getLocationUsingGoogleApi.enableGps(getActivity(), requestCode)) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    final String alert = "Your GPS seems to be disabled, do you want to enable it?";
                    builder.setMessage(alert).setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                            startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                            dialog.cancel();
                        }
                    });
                    final AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds one device string, e.g. manufacturer "Acme" and model "X1" give "MODEL_Acme
     * X1#APK_<versionName>#API_<SDK_INT>#OS_<release>". A model that already starts with the
     * manufacturer, such as "Acme X1", is not prefixed twice.
     */
    @SuppressWarnings("deprecation")
    private String getMobileInfo() {
        try {
            String manufacturerName = Build.MANUFACTURER;
            model = Build.MODEL;
            if (model.startsWith(manufacturerName)) {
                model = "MODEL_" + model;
            } else {
                model = "MODEL_" + manufacturerName + " " + model;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            apkVersion = "#APK_" + pInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            apiVersion = "#API_" + String.valueOf(Build.VERSION.SDK_INT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            sdkVersion = "#OS_" + Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mobileInfo = model + apkVersion + apiVersion + sdkVersion;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mobileInfo;
    }

    /**
     * The shop-in record uses the fragment's current coordinates. A successful reply reloads the
     * list from the first page. A failed call only closes the dialog.
     */
    private void shopIn(final String fldOutletId) {
        try {

            final ProgressDialog dialog = new ProgressDialog(getContext());
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Please Wait...");
            dialog.setCancelable(false);
            dialog.show();

            // Geocodes on the calling thread before the request is built.
            String geoAddress = ClassGlobal.getGeoAddress(getActivity(), latitude, longitude);
            HashMap<String, String> params = new HashMap<>();
            params.put("dealerId", fldOutletId);
            params.put("userId", user_id);
            params.put("latitude", String.valueOf(latitude));
            params.put("longitude", String.valueOf(longitude));
            params.put("geoAddress", geoAddress);
            params.put("activityId", "25");
            final Call<BaseRetroResponse<String>> call = MyRetrofit.getRetrofitAPI().insertShopInRecord(params);
            call.enqueue(new Callback<BaseRetroResponse<String>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                    try {
                        dialog.dismiss();
                        // The body is checked before the HTTP code. A null body gives the generic
                        // toast whatever the code.
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                if (response.body().getStatus()) {
                                    BaseRetroResponse<String> baseResponse = response.body();
                                    Toast.makeText(getActivity(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                    // Only a true status resets to page zero and reloads, so the
                                    // row shows the server's new shop state.
                                    startLimit = 0;
                                    get_outlet_details("");

                                } else {
                                    BaseRetroResponse<String> baseResponse = response.body();
                                    Toast.makeText(getActivity(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
        }
    }

    private void shopOut(final String fldOutletId) {
        try {
            final ProgressDialog dialog = new ProgressDialog(getContext());
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Please Wait...");
            dialog.setCancelable(false);
            dialog.show();
            String geoAddress = ClassGlobal.getGeoAddress(getActivity(), Double.valueOf("19.9677451"), Double.valueOf("73.7774812"));
            HashMap<String, String> params = new HashMap<>();
            params.put("dealerId", fldOutletId);
            params.put("userId", user_id);
            params.put("latitude", "19.9677451");
            params.put("longitude", "73.7774812");
            params.put("geoAddress", geoAddress);
            params.put("activityId", "26");

            final Call<BaseRetroResponse> call = MyRetrofit.getRetrofitAPI().insertShopOutRecord(params);
            call.enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    try {
                        dialog.dismiss();
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                // Both a true and a false status reload the list. startLimit is
                                // not reset, so the reload uses the current offset.
                                if (response.body().getStatus()) {
                                    BaseRetroResponse baseResponse = response.body();
                                    Toast.makeText(getActivity(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                    get_outlet_details("");
                                } else {
                                    BaseRetroResponse baseResponse = response.body();
                                    Toast.makeText(getActivity(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                    get_outlet_details("");
                                }
                            } else {
                                Toast.makeText(getActivity(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Replaces ActHome.gpsTracker on every call and copies the shared helper's last fix into
     * latitude and longitude. With no fix it builds a new helper and leaves the coordinates
     * unchanged. The second block retries once when a coordinate is still 0.0, possibly against
     * the helper just created.
     */
    public void getLocation() {
        ActHome.gpsTracker = new GPSTracker(getActivity());

        if (ActHome.getLocationUsingGoogleApi != null
                && ActHome.getLocationUsingGoogleApi.canGetLocation()
                && ActHome.getLocationUsingGoogleApi.getLocation() != null) {

            latitude = ActHome.getLocationUsingGoogleApi.getLocation().getLatitude();
            longitude = ActHome.getLocationUsingGoogleApi.getLocation().getLongitude();
        } else {

            ActHome.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
        }

        if (latitude == 0.0 || longitude == 0.0) {
            if (ActHome.getLocationUsingGoogleApi != null
                    && ActHome.getLocationUsingGoogleApi.canGetLocation()
                    && ActHome.getLocationUsingGoogleApi.getLocation() != null) {

                latitude = ActHome.getLocationUsingGoogleApi.getLocation().getLatitude();
                longitude = ActHome.getLocationUsingGoogleApi.getLocation().getLongitude();
            } else {

                ActHome.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
            }
        }
    }

    /**
     * Replaces outletList and arrayListPinLocation with the diagnostic reply, a JSON array of
     * outlet objects. getString throws JSONException on any missing key, which stops parsing and
     * leaves the lists cleared or partly filled.
     */
    private void getDiagnosticNearByOutlets(final String outletId, final String outletDistance) {
        dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading Shop Details..");
        dialog.setCancelable(false);
        dialog.show();

        StringRequest request = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "getDiagnosticNearByOutlets", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                arrayListPinLocation.clear();
                arrayListPinLocationFiltered.clear();
                outletList.clear();
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        hashMap.put("fld_outlet_id", jsonObject.getString("fld_outlet_id"));
                        hashMap.put("fld_outlet_name", jsonObject.getString("fld_outlet_name"));
                        hashMap.put("fld_outlet_person", jsonObject.getString("fld_outlet_person"));
                        hashMap.put("fld_fertilizer_licence", jsonObject.getString("fld_fertilizer_licence"));
                        hashMap.put("fld_outletper_mobile", jsonObject.getString("fld_outletper_mobile"));
                        hashMap.put("fld_outlet_mobile", jsonObject.getString("fld_outlet_mobile"));
                        hashMap.put("fld_outletper_email", jsonObject.getString("fld_outletper_email"));
                        hashMap.put("fld_pesticides_licence", jsonObject.getString("fld_pesticides_licence"));
                        hashMap.put("fld_outlet_address", jsonObject.getString("fld_outlet_address"));
                        hashMap.put("fld_outlet_state", jsonObject.getString("fld_outlet_state"));
                        hashMap.put("fld_outlet_district", jsonObject.getString("fld_outlet_district"));
                        hashMap.put("fld_outlet_taluka", jsonObject.getString("fld_outlet_taluka"));
                        hashMap.put("fld_outlet_city", jsonObject.getString("fld_outlet_city"));

                        hashMap.put("fld_remark", jsonObject.getString("fld_remark"));
                        hashMap.put("fld_latitude", jsonObject.getString("fld_latitude"));
                        hashMap.put("fld_longitude", jsonObject.getString("fld_longitude"));
                        hashMap.put("fld_dist_name", jsonObject.getString("fld_dist_name"));
                        hashMap.put("fld_name", jsonObject.getString("fld_name"));
                        hashMap.put("definedRadius", jsonObject.getString("definedRadius"));
                        hashMap.put("outletDistance", jsonObject.getString("outletDistance"));

                        hashMap.put("fld_gst_no", jsonObject.getString("fld_gst_no"));
                        hashMap.put("fld_dob", jsonObject.getString("fld_dob"));
                        hashMap.put("fld_anniversary_date", jsonObject.getString("fld_anniversary_date"));
                        hashMap.put("fld_company_details", jsonObject.getString("fld_company_details"));
                        hashMap.put("fld_turn_over", jsonObject.getString("fld_turn_over"));
                        hashMap.put("fld_established_year", jsonObject.getString("fld_established_year"));
                        hashMap.put("fld_firm_type", jsonObject.getString("fld_firm_type"));

                        hashMap.put("fld_accountant_name", jsonObject.getString("fld_accountant_name"));
                        hashMap.put("fld_accountant_email", jsonObject.getString("fld_accountant_email"));
                        arrayListPinLocation.add(hashMap);
                        // The list shows outletList, so each entry is also read as an outlet.
                        outletList.add(new Gson().fromJson(jsonObject.toString(), OutletDetails.class));
                    }
                    // Re-setting the adapter redraws the rows from the rebuilt outletList. An
                    // empty array leaves the list empty and shows a warning.
                    if (arrayListPinLocation.size() > 0) {
                        dialog.dismiss();
                        rv_pin_location.setAdapter(mAdapter);
                    } else {

                        ClassGlobal.showWarningDialog(getActivity(), "No Match Record Found", null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                ClassGlobal.showResponseError(getActivity(), error, null);
            }
        }) {
            // Runs on Volley's thread when the request is sent, capturing the outlet id and
            // distance passed in.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("user_id", user_id);
                map.put("outletId", outletId);
                map.put("outletDistance", outletDistance);
                return map;
            }
        };
        // Same policy as the punch request: 25 s, then 50 s on the single retry.
        request.setRetryPolicy(new DefaultRetryPolicy(
                25000,
                1,
                1.0f
        ));
        RequestQueue queue = getRequestQueue();
        queue.add(request);
    }

    /**
     * The flag must be set before requesting, because onUpdateLoc reads it when the fix arrives
     * and then uploads the location for dealerId.
     */
    private void updateDealerLocation() {
        callUpdateDealerLocation = true;
        locationHelper.requestLocationUpdate();
    }

    /**
     * Asks before diagnosing. Submit runs diagnosePinLocation only when online, and Cancel shares
     * the listener but does nothing.
     */
    private void getDealerLocation(double latitude, double longitude) {
        DialogInterface.OnClickListener positiveClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    if (cd.isConnectingToInternet()) {

                        diagnosePinLocation(latitude, longitude);
                    }
                    break;
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("For pin location diagnostic purpose you need to submit your dealer information ?")
                .setPositiveButton("Submit", positiveClickListener)
                .setNegativeButton("Cancel", positiveClickListener)
                .setCancelable(false)
                .setTitle("Pin Location Diagnose").show();

    }

    /**
     * Sends the current fix with the selected dealer, device info and earlier values to
     * diagnosePinLocation. On an HTTP 200 reply it passes the result's text as outletDistance to
     * getDiagnosticNearByOutlets, which replaces the list.
     */
    private void diagnosePinLocation(final double currentLat, final double currentLong) {
        dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.show();
        dialog.setCancelable(false);

        if (currentLat == 0.0 || currentLong == 0.0) {
            dialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Unable to get Current Location.!")
                    .setMessage("Please check your GPS connection, Internet connection or Location Permissions. \nAllow all permissions then restart application and Try Again..!")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    }).show();
        } else {

            HashMap<String, String> params = new HashMap<>();
            params.put("empId", user_id);
            params.put("dealerId", dealerId);

            params.put("currentLat", String.valueOf(currentLat));
            params.put("currentLong", String.valueOf(currentLong));
            params.put("dealerListFetchingLatitude", String.valueOf(currentDealersFetchingLatitude));
            params.put("dealerListFetchingLongitude", String.valueOf(currentDealersFetchingLongitude));

            params.put("earlierLat", earLat);
            params.put("earlierLong", earLong);
            params.put("earlierRadius", earRadius);

            String geoAddress = ClassGlobal.getGeoAddress(getActivity(), currentLat, currentLong);
            params.put("geoAddress", geoAddress);
            params.put("mobileInfo", getMobileInfo());
            String networkInfo = NetworkUtils.getNetworkInfo(getActivity());
            // Network info and battery percentage are joined with "/".
            params.put("batteryInfo", networkInfo + "/" + String.valueOf(BatteryUtils.getBatteryPercentage(getActivity())));


            try {
                Call<BaseRetroResponse> call = MyRetrofit.getRetrofitAPI().diagnosePinLocation(params);
                call.enqueue(new Callback<BaseRetroResponse>() {
                    @Override
                    public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                        try {
                            dialog.dismiss();
                            if (response.body() != null) {
                                // Success is judged by HTTP 200 alone. The body's status flag is
                                // not read.
                                if (response.code() == 200) {
                                    BaseRetroResponse baseResponse = response.body();
                                    Toast.makeText(getActivity(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                    String result = response.body().getResult().toString();
                                    getDiagnosticNearByOutlets(dealerId, result);

                                } else {
                                    ClassGlobal.showErrorDialog(getActivity(), "Failed to send dealer location, please try again later",null);
                                }
                            } else {
                                ClassGlobal.showErrorDialog(getActivity(), "Failed to send dealer location, please try again later",null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                        dialog.dismiss();
                    }
                });
            } catch (Exception e) {

            }

        }
    }

    /**
     * Uploads the given coordinates as the location of dealerId. On HTTP 200 with a body it saves
     * them as the distance baseline, clears dealerId and reloads page zero. Any coordinate equal
     * to 0.0 shows the location alert instead.
     */
    private void addExistingDealerLocation(final double latitude, final double longitude) {
        dialog = ClassGlobal.showProgressDialog(getActivity(),"Loading please wait..");
        // Called for its side effect of replacing ActHome.gpsTracker, whose network and GPS
        // readings are sent below. The upload itself uses the parameters, not the refreshed
        // fields.
        getLocation();

        if (latitude == 0.0 || longitude == 0.0) {
            dialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Unable to get Current Location.!")
                    .setMessage("Please check your GPS connection, Internet connection or Location Permissions. \nAllow all permissions then restart application and Try Again..!")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    }).show();
        } else {
            try {
                Location startPoint = new Location("");
                Location endPoint = new Location("");
                endPoint.setLatitude(latitude);
                endPoint.setLongitude(longitude);
                double distance = 0.0;

                SharedPreferences prefs = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
                startPoint.setLatitude(prefs.getFloat("lastLatitude", 0.0f));
                startPoint.setLongitude(prefs.getFloat("lastLongitude", 0.0f));

                // Same baseline rule as the punch: no saved latitude means a distance of 0.0.
                if (startPoint.getLatitude() != 0.00) {
                    distance = startPoint.distanceTo(endPoint);
                }

                String locationHistoryString = utilities.getLocationRouteHistory();
                String geoAddress = ClassGlobal.getGeoAddress(getActivity(), latitude, longitude);

                HashMap<String, String> params = new HashMap<>();
                params.put("dealerId", dealerId);
                params.put("userId", user_id);
                params.put("locationHistoryString", locationHistoryString);
                params.put("latitude", String.valueOf(latitude));
                params.put("longitude", String.valueOf(longitude));
                params.put("networkLatitude", String.valueOf(ActHome.gpsTracker.getNetworkLatitude()));
                params.put("networkLongitude", String.valueOf(ActHome.gpsTracker.getNetworkLongitude()));
                params.put("gpsLatitude", String.valueOf(ActHome.gpsTracker.getGPSLatitude()));
                params.put("gpsLongitude", String.valueOf(ActHome.gpsTracker.getGPSLongitude()));
                params.put("geoAddress", geoAddress);
                params.put("differenceByAndroid", String.valueOf(distance));
                params.put("mobile_info", "");
                params.put("mobile_imei", "");
                params.put("strNetworkInfo", NetworkUtils.getNetworkInfo(getActivity()));
                params.put("strBatteryInfo", String.valueOf(BatteryUtils.getBatteryPercentage(getActivity())));

                Call<BaseRetroResponse> call = MyRetrofit.getRetrofitAPI().addExistingDealerLocation(params);
                call.enqueue(new Callback<BaseRetroResponse>() {
                    @Override
                    public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                        try {
                            dialog.dismiss();
                            if (response.body() != null) {
                                // As in diagnosePinLocation, only the HTTP code decides success.
                                if (response.code() == 200) {
                                    BaseRetroResponse baseResponse = response.body();
                                    Toast.makeText(getActivity(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();

                                    SharedPreferences prefs = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = prefs.edit();
                                    editor.putFloat("lastLatitude", (float) latitude);
                                    editor.putFloat("lastLongitude", (float) longitude);
                                    editor.commit();

                                    dealerId = "";
                                    startLimit = 0;
                                    get_outlet_details("");

                                } else {
                                    ClassGlobal.showErrorDialog(getActivity(), "Failed to send dealer location, please try again later",null);
                                }
                            } else {
                                ClassGlobal.showErrorDialog(getActivity(), "Failed to send dealer location, please try again later",null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                        dialog.dismiss();
                        ClassGlobal.showResponseError(getActivity(), t,null);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the list it is given by reference, so changes to outletList appear after a notify
     * without a new adapter.
     */
    class Outlet_Details_Adapter extends RecyclerView.Adapter<MyViewHolder> {

        List<OutletDetails> outletDetailsList;

        public Outlet_Details_Adapter(List<OutletDetails> outletDetailsList) {
            this.outletDetailsList = outletDetailsList;
        }

        @Override
        public int getItemViewType(int position) {

            // Every position gets its own view type, so a holder is only reused for the same
            // position and each row inflates its own view.
            return position;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pin_location, parent, false);
            return new MyViewHolder(itemView);
        }

        /**
         * Binds one outlet row. Parsed radius and distance decide whether the shop-in and remark
         * controls appear, and zero or empty coordinates show the set-location control. Each click
         * re-checks strStatus at click time, not at bind time.
         */
        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            final OutletDetails outletDetails = outletDetailsList.get(position);
            final String fldLatitude = outletDetails.getFldLatitude();
            final String fldLongitude = outletDetails.getFldLongitude();
            final String definedRadius = outletDetails.getDefinedRadius();
            final String outletDistance = outletDetails.getOutletDistance();

            boolean isLatLongZero = false;
            double definedRadiusDouble = 0;
            double outletDistDouble = 0;
            // Parses in order radius, distance, latitude, longitude, and stops at the first bad
            // value. With radius "0.5" and distance "" the radius becomes 0.5, the distance stays
            // 0 and the coordinate check is skipped, so isLatLongZero stays false.
            try {
                definedRadiusDouble = Double.parseDouble(definedRadius);
                outletDistDouble = Double.parseDouble(outletDistance);
                double outLatitude = Double.parseDouble(outletDetails.getFldLatitude());
                double outLongitude = Double.parseDouble(outletDetails.getFldLongitude());
                if (Utilities.isZero(outLatitude, 0D) || Utilities.isZero(outLongitude, 0D)) {
                    isLatLongZero = true;
                }
                Log.e("isLatLongZero", isLatLongZero + "");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }


            if (isLatLongZero) {
                holder.llSetLocation.setVisibility(View.VISIBLE);
            } else {
                // Catches rows whose empty coordinates made parsing fail above. A row with only
                // one coordinate empty keeps the control hidden.
                if (outletDetails.getFldLatitude().equals("") && outletDetails.getFldLongitude().equals("") ) {
                    holder.llSetLocation.setVisibility(View.VISIBLE);
                } else {
                    holder.llSetLocation.setVisibility(View.GONE);
                }
            }


            String player = atv_dealer_name.getText().toString().trim();
            String dealer = outletDetails.getFldOutletPerson();

            holder.tv_owner.setText(String.format("%s", outletDetails.getFldOutletPerson()));

            holder.tv_owner_mobile.setText(String.format("%s", outletDetails.getFldOutletperMobile()));

            holder.tv_outlet_Whatsapp_mobile_no.setText(String.format("%s", outletDetails.getFldOutletMobile()));

            String checkDealerPlayerCode = outletDetails.getFld_code();
            int end = checkDealerPlayerCode.length();

            Spannable spanRange = new SpannableString(checkDealerPlayerCode);
            spanRange.setSpan(new StyleSpan(Typeface.BOLD), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Distributors show the bare name, while others get the type appended, e.g. "Shop A(
            // Retailer)".
            if (outletDetails.getFld_outlet_type().equals("Distributor")) {
                holder.tv_name.setText(outletDetails.getFldOutletName());
            } else {
                String dealer_name = (outletDetails.getFldOutletName()) + "( " + (outletDetails.getFld_outlet_type()) + ")";
                holder.tv_name.setText(dealer_name);
            }

            String lastDateTime = null;
            try {
                String dateTime=outletDetails.getLast_date_time();
                if(dateTime!=null){
                    // Drops a two-digit ":ss" that follows a digit and precedes whitespace, so
                    // "10:30:45 AM" becomes "10:30 AM". Text without that trailing space is left
                    // as is.
                    lastDateTime = dateTime.replaceAll("(?<=\\d):\\d{2}(?=\\s)", "");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // A null time shows a zero placeholder instead of the stripped text.
            if (outletDetails.getLast_date_time() == null) {
                holder.tvlastDateTime.setText("00-00-00 00:00");
            } else {
                holder.tvlastDateTime.setText(lastDateTime);
            }

            holder.llSetLocation.setOnClickListener(view-> {
                // With status "1" and confirmation, the row's outlet becomes dealerId and a fresh
                // fix is requested for upload. Otherwise only callAddInOutFunction is set, with no
                // dialog.
                if (strStatus.equals("1")){
                    ClassGlobal.getAlertDialogSec(
                            getActivity(),
                            "Set Dealer Location",
                            getString(R.string.msg_set_dealer_location),
                            (dialogInterface, i)-> {
                                dealerId = outletDetails.getFldOutletId();
                                updateDealerLocation();
                                // Runs right after the fix is requested, before the upload. A
                                // successful upload reloads page zero again.
                                get_outlet_details("");
                            },
                            null, true)
                            .show();
                } else {
                    callAddInOutFunction = true;
                }
            });


            holder.ll_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only an empty string or exactly "0.00000000" counts as unset here, unlike
                    // the numeric test above. "0.0" would allow editing.
                    if (fldLatitude.length() == 0 || fldLatitude.equalsIgnoreCase("0.00000000") ||
                            fldLongitude.length() == 0 || fldLongitude.equalsIgnoreCase("0.00000000")) {
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                                .setMessage("Please set dealer location before editing.")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setCancelable(false).setTitle("SET LOCATION").show();
                    } else {

                        DialogInterface.OnClickListener positiveClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        callAddInOutFunction = true;
                                        actHome.showCustomSelfieDialog();
                                        break;
                                }
                            }
                        };

                        if (strStatus.equals("1")) {
                            Bundle bundle = new Bundle();
                            // The row's outlet goes as a Parcelable with is_update "yes", in
                            // contrast to "No" for a new registration.
                            bundle.putParcelable("list", outletDetailsList.get(position));
                            bundle.putString("is_update", "yes");
                            bundle.putString("type", type);
                            System.out.println("listtttttttt" + outletDetailsList.size());

                            // Clearing the search box fires the text watcher. With a search active
                            // it reloads page zero after its delays, even while the edit screen
                            // opens.
                            atv_dealer_name.setText("");
                            startLimit = 0;
                            Fragment fragmentDealerRegistration = new FragmentDealerRegistration();
                            fragmentDealerRegistration.setArguments(bundle);

                            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.content_frame, fragmentDealerRegistration);
                            // Named back-stack entry, unlike the unnamed entries used elsewhere in
                            // the fragment.
                            fragmentTransaction.addToBackStack("FragmentPinLocation");
                            fragmentTransaction.commit();
                        } else if (strStatus.equals("0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage("Currently you don't have done IN Punch, Do it Now?")
                                    .setPositiveButton("IN", positiveClickListener)
                                    .setNegativeButton("Later", positiveClickListener)
                                    .setCancelable(true)
                                    .setTitle("Exit").show();
                        } else {

                            checkPunchStatus();

                        }
                    }
                }

            });


            // Inside the radius when the defined radius is at least the distance. Radius 0.2 and
            // distance 0.35 fall outside, and two unparsed values leave 0 ≥ 0, which counts as
            // inside.
            if (definedRadiusDouble >= outletDistDouble) {

                // Status "2" shows the remark control in place of shop-in. Any other value,
                // including null, shows shop-in.
                if(outletDetails.getFld_shop_in_out_status() != null && outletDetails.getFld_shop_in_out_status().equals("2")){
                    holder.ll_add_remark.setVisibility(View.VISIBLE);
                    holder.ll_add_remark.setClickable(true);
                    holder.llShopInOut.setVisibility(View.GONE);
                }else {
                    holder.ll_add_remark.setVisibility(View.GONE);
                    holder.llShopInOut.setVisibility(View.VISIBLE);
                }


                holder.ll_add_remark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences prefs = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
                        if (strStatus.equals("1")) {
                            // Uses the fragment's own coordinates from the last getLocation, not
                            // the outlet's.
                            if (latitude != 0.0 && longitude != 0.0) {
                                final String outletId = outletDetails.getFldOutletId();

                                Bundle bundle = new Bundle();
                                bundle.putString("outlet_id", outletId);
                                bundle.putDouble("latitude", latitude);
                                bundle.putDouble("longitude", longitude);
                                bundle.putString("type", type);
                                bundle.putString("name", outletDetails.getFldOutletName());


                                SharedPreferences.Editor editor = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE).edit();
                                editor.putString("dealerId", outletId);
                                editor.putString("visitType", "");

                                editor.commit();

                                FragmentAddRemarkDealer fragmentAddRemarkDealer = new FragmentAddRemarkDealer();
                                fragmentAddRemarkDealer.setArguments(bundle);
                                // Request code 100 is the one onActivityResult checks, so the
                                // remark screen's result lands there.
                                fragmentAddRemarkDealer.setTargetFragment(FragmentPinLocation.this, 100);

                                FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.content_frame, fragmentAddRemarkDealer);
                                fragmentTransaction.addToBackStack(null);
                                fragmentTransaction.commit();
                            } else {
                                Toast.makeText(getActivity(), "Please check your GPS connection and try again..!", Toast.LENGTH_SHORT).show();
                            }
                        } else if (strStatus.equals("0")) {
                            DialogInterface.OnClickListener positiveClickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            callAddInOutFunction = true;
                                            actHome.showCustomSelfieDialog();
                                            break;
                                    }
                                }
                            };

                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage("Currently you don't have done IN Punch, Do it Now?")
                                    .setPositiveButton("IN", positiveClickListener)
                                    .setNegativeButton("Later", positiveClickListener)
                                    .setCancelable(true)
                                    .setTitle("Exit").show();
                        } else {
                            checkPunchStatus();
                        }

                    }
                });
            } else {
                // Out-of-radius rows hide every shop control. Because holders are reused only for
                // the same position, these settings stay with that row.
                holder.imgPinLocation.setVisibility(View.GONE);
                holder.tvShop.setVisibility(View.GONE);
                holder.ll_add_remark.setVisibility(View.GONE);
                holder.ll_add_remark.setClickable(false);
                holder.llShopInOut.setVisibility(View.GONE);
                holder.llShopInOut.setClickable(false);
            }

            // The UI switches to the remark control before the server answers, and a failed shopIn
            // does not switch it back.
            holder.llShopInOut.setOnClickListener(view->{
                holder.ll_add_remark.setVisibility(View.VISIBLE);
                holder.ll_add_remark.setClickable(true);
                shopIn(outletDetails.getFldOutletId());
                holder.llShopInOut.setVisibility(View.GONE);
            });

            String distance = outletDetails.getOutletDistance();
            try {
                // Falls back to the raw distance text when it is not a number.
                distance = String.valueOf(ClassGlobal.roundFromString(Double.parseDouble(outletDetails.getOutletDistance()), 2));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            holder.tvlatitude.setText("Lat:" + outletDetails.getFldLatitude() + "-" + "Long:" + outletDetails.getFldLongitude() + "(" + distance + " " + "km)");
            holder.ivCall.setOnClickListener(v -> startCallIntent(outletDetails));
        }

        /**
         * Builds a bold first line and a plain second line from HTML.
         */
        private SpannableString concatDealerInfo(String player_name, String dealer_name) {
            return new SpannableString(Html.fromHtml("<b>" + player_name + "</b> <br>" + dealer_name));
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return outletDetailsList != null ? outletDetailsList.size() : 0;
        }
    }


    /**
     * Caches the row's views once per holder. Some fields are bound only by lookup here.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_address, tvShopStatus, tv_owner, tv_owner_mobile, tv_outlet_Whatsapp_mobile_no, tvlastDateTime;
        LinearLayout ll_edit, ll_add_remark;
        ImageView inShopInOut;
        TextView tvlatitude, tvShop;
        ImageView imgPinLocation, ivSetLocation, ivCall;

        RelativeLayout rlLastDateTime;
        LinearLayout llShopInOut, llSetLocation;

        MyViewHolder(View itemView) {
            super(itemView);
            imgPinLocation = itemView.findViewById(R.id.imgPinLocation);
            ivCall = itemView.findViewById(R.id.ivCall);
            tvlatitude = itemView.findViewById(R.id.tvlatitude);
            tv_owner = itemView.findViewById(R.id.tv_owner);
            tv_owner_mobile = itemView.findViewById(R.id.tv_owner_mobile);
            tv_outlet_Whatsapp_mobile_no = itemView.findViewById(R.id.tv_outlet_Whatsapp_mobile_no);
            rlLastDateTime = itemView.findViewById(R.id.rlLastDate);
            tvlastDateTime = itemView.findViewById(R.id.tv_lastDateTime);
            tvShop = itemView.findViewById(R.id.tvShop);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_address = itemView.findViewById(R.id.tv_address);

            ll_edit = itemView.findViewById(R.id.ll_edit);
            ll_add_remark = itemView.findViewById(R.id.ll_add_remark);
            ivSetLocation = itemView.findViewById(R.id.ivSetLocation);
            llShopInOut = itemView.findViewById(R.id.llShopInOut);
            tvShopStatus = itemView.findViewById(R.id.tvShopStatus);
            inShopInOut = itemView.findViewById(R.id.inShopInOut);
            llSetLocation = itemView.findViewById(R.id.llSetLocation);
            ivSetLocation = itemView.findViewById(R.id.ivSetLocation);

        }
    }

    /**
     * Closes the drawer, pops the whole back stack, then shows the given fragment with type as its
     * only argument under a named back-stack entry.
     */
    private void replaceFragments(Fragment nextFragment) {
        if (ActHome.drawer != null) {
            ActHome.drawer.closeDrawer(Gravity.LEFT);
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        nextFragment.setArguments(bundle);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, nextFragment);
        fragmentTransaction.addToBackStack("FragmentDealerRegistration");
        fragmentTransaction.commit();
    }

    /**
     * Records the call in calling history with the time formatted as "hh:mm aa", e.g. "03:07 PM",
     * then starts the call through the permission launcher registered above.
     */
    private void startCallIntent(OutletDetails outletDetails) {

        HashMap<String , String> params = new HashMap<>();
        params.put("strUserId",user_id);
        params.put("strCallToId",outletDetails.getFldOutletId());
        params.put("strMobNo",outletDetails.getFldOutletperMobile());
        params.put("strType","Dealer");
        String currentTime = DateTimeUtils.getCurrentTime("hh:mm aa");
        params.put("strTime",currentTime);

        ClassGlobal.addCallingHistory(params);
        ClassGlobal.startCall(getActivity(), callPhonePermissionResult, outletDetails.getFldOutletperMobile());
    }

    /**
     * Handles only request code 100 from the remark screen. The local strStatus shadows the field,
     * so the punch status is never changed here, and only strShopStaus receives the outlet_id
     * extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String strShopOut = data.getStringExtra("ShopOut");
                    String strStatus = data.getStringExtra("outlet_id");
                    if (strStatus != null) {
                        Log.v("TAG", "Data passed from Child fragment = " + strStatus);
                        strShopStaus = strStatus;
                    }
                }
            }
        }
    }
    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }

    /**
     * Builds a non-cancelable dialog showing only the message. Ok dismisses it and starts ActHome,
     * and Cancel, added only when isCancelButtonNeeded is true, just dismisses. The fragment's own
     * calls go to ClassGlobal.getAlertDialogSec, not this method.
     */
    public static AlertDialog getAlertDialogSec(Context mContext, String Title, String message,
                                                DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener cancelButton,
                                                boolean isCancelButtonNeeded) {
        AlertDialog retDialog = null;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);

        alertDialog.setMessage(message);

        alertDialog.setCancelable(false);

        if (isCancelButtonNeeded)
            alertDialog.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());

        alertDialog.setPositiveButton("Ok", (dialogInterface, which) -> {
            dialogInterface.dismiss();
                mContext.startActivity(new Intent(mContext, ActHome.class));
        });

        retDialog = alertDialog.create();

        return retDialog;
    }

    /**
     * Reloads with an empty search without resetting startLimit, so a non-zero offset fetches that
     * page and appends it.
     */
    public void refreshFragment() {
        get_outlet_details("");
    }

    /**
     * Check whether punch-in is done for the day..
     **/
    private void checkgetPunchStatus() {
        ProgressDialog progressDialog = ClassGlobal.showProgressDialog(getActivity(), "Please wait while loading...");
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", user_id);
        Call<BaseRetroResponse<ModelDailyTrans2>> call = MyRetrofit.getRetrofitAPI().getLastTransactionForStatus(params);
        call.enqueue(new Callback<BaseRetroResponse<ModelDailyTrans2>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ModelDailyTrans2>> call, Response<BaseRetroResponse<ModelDailyTrans2>> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus()) {

                        strStatus = String.valueOf(response.body().getResult().getFldInOutStatus());
                        System.out.println("strStatus"+strStatus);
                    }
                } else {
                    Toast.makeText(getActivity(), "Request fail: " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ModelDailyTrans2>> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), getString(R.string.error_message), Toast.LENGTH_SHORT).show();
            }
        });
    }


}
