/*
 * Shows the signed-in user's farmers in a paged, searchable list and sends each row's actions to
 * the registration, remark, call or punch screens. On creation it reads the user from shared
 * preferences, takes a location fix, asks the server for the last punch status and then loads the
 * first page. getFarmerList fills one list that the adapter holds by reference: it clears the list
 * whenever startLimit is 0 and appends to it otherwise. Search text, swipe-to-refresh, the refresh
 * icon and scrolling to the end each reset or advance startLimit before calling getFarmerList. The
 * add, edit and remark actions first check strStatus, so the status request must have answered "1"
 * before any of those screens opens.
 */
package com.calrovik.making.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.FarmerDetails;
import com.calrovik.model.ModelDailyTrans2;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.DateTimeUtils;
import com.calrovik.utils.GetLocationUsingGoogleApi;
import com.calrovik.utils.MyAutoCompleteTextView;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.Utilities;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentEditFarmer extends Fragment {

    private View myview;
    public FloatingActionButton btnAddFarmer;
    /**
     * Opened on the "CalroVik" preferences file in onCreateView; user_id comes from there and is
     * sent with every list, status and call-history request.
     */
    SharedPreferences prefs;
    String user_id, user_name;
    boolean is_login;
    /**
     * Zero in either coordinate counts as "no fix". getLocation retries while either is zero, and
     * the remark action refuses to open until both are non-zero.
     */
    double latitude, longitude;
    MyAutoCompleteTextView atv_farmer_name;
    /**
     * The adapter is given this same list object, so clearing or appending here changes what it
     * shows, but only after a notifyDataSetChanged call.
     */
    private List<FarmerDetails> farmerDetailsList;
    ImageView imgRefresh;
    public FragmentEditFarmer() {
    }

    RecyclerView recyclerView;
    RecycleFarmerAdapter farmerAdapter;
    RecyclerView.LayoutManager layoutManager;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Row views for one farmer, looked up once per inflated row so onBindViewHolder can reuse them
     * when rows are recycled.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPinLocation, ivCall;
        TextView tvFarmerName, tvFarmerMobile, tv_aadhar_card_no, tv_owner_Whatsapp_mobile_no;
        RelativeLayout rlLastDateTime, rlAadharCardNo;
        TextView tvlastDateTime, tvFarmerAddress;
        LinearLayout llFarmerEdit, ll_add_remark;

        ViewHolder(View v) {
            super(v);
            imgPinLocation = v.findViewById(R.id.imgPinLocation);
            ivCall = v.findViewById(R.id.ivCall);
            tvFarmerName = v.findViewById(R.id.tv_name);
            tvFarmerMobile = v.findViewById(R.id.tv_owner_mobile);
            tv_aadhar_card_no = v.findViewById(R.id.tv_aadhar_card_no);
            tv_owner_Whatsapp_mobile_no = v.findViewById(R.id.tv_owner_Whatsapp_mobile_no);
            rlLastDateTime = v.findViewById(R.id.rlLastDate);
            rlAadharCardNo = v.findViewById(R.id.rlAadharCardNo);
            tvlastDateTime = v.findViewById(R.id.tv_ForFarmerlastDateTime);
            tvFarmerAddress = v.findViewById(R.id.tv_address);
            llFarmerEdit = v.findViewById(R.id.ll_edit);
            ll_add_remark = v.findViewById(R.id.ll_add_remark);
        }
    }

    /**
     * Stays empty until checkgetPunchStatus gets an answer, so taps made before then fall into the
     * punch-prompt branch of each handler. Only "1" opens the registration, edit or remark
     * screens, and "2" starts a fresh status check.
     */
    String strStatus = "";
    /**
     * The positive "IN" button of the punch prompts sets this to true. Opening registration from
     * the add button sets it back to false.
     */
    boolean callAddInOutFunction = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myview = inflater.inflate(R.layout.xml_edti_farmer, container, false);
        ClassGlobal.getAppInfo(getActivity());
        ActHome.Flag = 0;
        prefs = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        user_id = prefs.getString("user_id", "");
        user_name = prefs.getString("user_name", "");
        is_login = prefs.getBoolean("is_login",false);
        getLocation();

        // The result arrives later on the main thread and only updates strStatus. No dialog or
        // navigation depends on it here.
        checkgetPunchStatus();

        init();
        return myview;
    }

    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    ClassConnectionDetector cd;
    private long mLastClickTime = 0;

    /**
     * Wires every view and listener, then loads the first page if a connection is available. It
     * must run after myview is inflated, because every lookup goes through it.
     */
    public void init() {
        ivFragmentHeader = myview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = myview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Farmer");

        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header icon toggles the shared drawer held statically by ActHome, closing it
                // if it is open on the left and opening it otherwise.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        cd = new ClassConnectionDetector(getActivity());
        btnAddFarmer = myview.findViewById(R.id.btnAddFarmer);
        atv_farmer_name = myview.findViewById(R.id.atv_dealer_name);
        farmerDetailsList = new ArrayList<>();
        imgRefresh = myview.findViewById(R.id.imgRefresh);
        recyclerView = myview.findViewById(R.id.recycleFarmer);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Passing farmerDetailsList here, rather than a copy, is what lets getFarmerList update
        // the rows by mutating the field.
        farmerAdapter = new RecycleFarmerAdapter(getActivity(), farmerDetailsList);
        recyclerView.setAdapter(farmerAdapter);

        swipeRefreshLayout = myview.findViewById(R.id.simpleSwipeRefreshLayoutForFarmer);
        // The spinner shows for a fixed 3000 ms before the reload starts. The reload then always
        // asks for the unfiltered first page, whatever is typed in the search box.
        swipeRefreshLayout.setOnRefreshListener(
                () -> new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);

                        getLocation();
                        startLimit = 0;
                        getFarmerList("");
                    }
                }, 3000)
        );

        btnAddFarmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ignore repeated taps within two seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // "1" opens registration through the GPS and permission checks in
                // openPinLocationFragment. "2" asks the server again and may show the forced
                // out-punch prompt. Any other value, including the empty string before the status
                // arrives, shows the punch prompt.
                if (strStatus.equals("1")) {
                    callAddInOutFunction = false;
                    openPinLocationFragment(new FragmentFarmerRegistration(), REQUEST_ID);
                } else if (strStatus.equals("2")) {
                    checkPunchStatus();
                } else {
                    DialogInterface.OnClickListener o = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // -1 is DialogInterface.BUTTON_POSITIVE, so only the "IN" button sets
                            // the flag and "Later" does nothing.
                            if (i == -1) {
                                callAddInOutFunction = true;
                            }
                        }
                    };
                    // This prompt can be dismissed by tapping outside it, unlike the same prompt
                    // on a row's edit button, which is built with setCancelable(false).
                    new AlertDialog.Builder(getActivity()).setMessage("Currently you don't have done IN Punch, Do it Now?").setPositiveButton("IN", o)
                            .setNegativeButton("Later", o).setCancelable(true).setTitle("Exit").show();
                }

            }
        });

        atv_farmer_name.addTextChangedListener(new TextWatcher() {
            // Each change cancels the pending TimerTask and schedules a new one, so within a burst
            // of typing only the last change, 50 ms after it, reaches the UI-thread logic.
            private Timer timer = new Timer();
            private final long DELAY = 50; // milliseconds
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(final Editable s) {
                // Because && binds tighter than ||, empty text passes only while a search is
                // active. Clearing the box therefore reloads the full list only when a filtered
                // list is on screen, and an idle empty box does nothing.
                if (s != null && s.length() > 0 || isAutoCompleteTextSearched) {
                    try {
                        final String strSearchText = atv_farmer_name.getText().toString().trim();
                        // A cancelled java.util.Timer cannot schedule again, which is why a new
                        // Timer replaces it on every change.
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {
                                        try {
                                            // TimerTask runs on the timer's own thread, so view
                                            // changes and Retrofit callbacks that touch views are
                                            // posted to the UI thread. If the fragment is
                                            // detached, getActivity() is null and the catch below
                                            // absorbs the failure.
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    imgRefresh.setVisibility(View.GONE);
                                                    // A search needs at least 3 characters; 1 or 2
                                                    // characters do nothing.
                                                    // Either branch waits another 2000 ms, about 2.05 s
                                                    // after the last change.
                                                    if (strSearchText.length()>2) {
                                                        // A new search always starts from offset 0, so the
                                                        // response clears whatever list was shown before.
                                                        startLimit = 0;
                                                        isAutoCompleteTextSearched = true;
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Utilities.dismissProgressDialog();
                                                                getFarmerList(strSearchText);
                                                            }
                                                        },2000);
                                                    }else if (strSearchText.length() == 0){
                                                        imgRefresh.setVisibility(View.VISIBLE);
                                                        startLimit = 0;
                                                        isAutoCompleteTextSearched = false;
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Utilities.dismissProgressDialog();
                                                                getFarmerList(strSearchText);
                                                            }
                                                        },2000);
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
            }
        });

        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the coordinates forces getLocation to run its second attempt and take a
                // fresh fix, instead of keeping the old one.
                latitude = 0;
                longitude = 0;
                getLocation();
                // Without a connection the tap only refreshes the location and the list stays as
                // it is.
                if (cd.isConnectingToInternet()){
                    startLimit = 0;
                    getFarmerList("");
                }

            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isDragging = false;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // Worked case: with 8 rows visible, the first visible at index 17 and 25 rows
                // loaded, 8 + 17 = 25 reaches the total and a next page is requested. The check on
                // pastVisibleItems skips the case where no row is laid out and the position is -1.
                int pastVisibleItems = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                // load the next page once the end of the list is reached
                if ( (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                    if (pastVisibleItems >= 0){
                        // A list shorter than 20 rows is taken as complete, so no further page is
                        // fetched. isPageLoading blocks repeated onScrolled calls while one
                        // request is pending.
                        if (farmerDetailsList.size() >= 20 && !isPageLoading) {
                            isPageLoading = true;
                            // Offsets advance by 25 per page: a first page with 25 rows is
                            // followed by startLimit 25, then 50, and so on. getFarmerList sends
                            // this value as startLimit.
                            startLimit = startLimit + 25;
                            // While a search is active the next page uses the same text, so
                            // appended rows match the rows already shown.
                            getFarmerList(isAutoCompleteTextSearched ? atv_farmer_name.getText().toString().trim() : "");
                        }
                    }
                }
            }
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                 if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    isDragging = false;
                } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    isDragging = true;
                } else if (RecyclerView.SCROLL_STATE_SETTLING == newState) {
                    isDragging = false;
                }
            }
        });

        // First load on screen creation. getLocation runs again here, so the fix may be newer than
        // the one taken in onCreateView.
        if (cd.isConnectingToInternet()) {
            getLocation();
            getFarmerList("");
        }
    }

    /**
     * Binds the shared farmer list to rows. Each row's buttons read strStatus and the location
     * fields of the enclosing fragment at tap time, not at bind time.
     */
    private class RecycleFarmerAdapter extends RecyclerView.Adapter<ViewHolder> {

        Context context;
        List<FarmerDetails> farmerDetailsList;

        public RecycleFarmerAdapter(Context context, List<FarmerDetails> farmerDetailsArrayList) {
            this.context = context;
            this.farmerDetailsList = farmerDetailsArrayList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.xml_edit_farmer_row, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            FarmerDetails farmerDetails = farmerDetailsList.get(position);
            // String.format with %s writes "null" for a null field, so missing values show as that
            // text instead of an empty view.
            holder.tvFarmerName.setText(String.format("%s", farmerDetails.getFld_farmer_name()));
            holder.tvFarmerMobile.setText(String.format("%s",farmerDetails.getFld_mobile_no()));
            holder.tv_aadhar_card_no.setText(String.format("%s",farmerDetails.getFld_aadhaar_no()));
            holder.tv_owner_Whatsapp_mobile_no.setText(String.format("%s",farmerDetails.getFld_mobile_no2()));
            // The address is built as district, taluka and village in that order, separated by
            // commas.
            holder.tvFarmerAddress.setText(String.format("%s, %s , %s",farmerDetails.getDist_name(),farmerDetails.getTaluka_name(),farmerDetails.getVillage()));
            // The Aadhaar row is hidden for a null or empty number, so rows without one take up no
            // space.
            if (farmerDetails.getFld_aadhaar_no()== null || farmerDetails.getFld_aadhaar_no().equals("") || farmerDetails.getFld_aadhaar_no().isEmpty()){
                holder.rlAadharCardNo.setVisibility(View.GONE);
            } else {
                holder.rlAadharCardNo.setVisibility(View.VISIBLE);
            }

            // strip the seconds from the last visit time
            String strLastDate = null;
            try {
                String last_date_time = farmerDetails.getLast_date_time();
                if (last_date_time != null) {
                    // The pattern removes a colon and two digits that follow a digit and come
                    // before whitespace. For example, "10:15:30 AM" becomes "10:15 AM", while a
                    // time with no whitespace after the seconds is left unchanged.
                    strLastDate = last_date_time.replaceAll("(?<=\\d):\\d{2}(?=\\s)", "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null time shows a fixed placeholder. strLastDate would otherwise be null here.
            if (farmerDetails.getLast_date_time() == null) {
                holder.tvlastDateTime.setText("00-00-0000 00:00");
            } else {
                holder.tvlastDateTime.setText(strLastDate);
            }

            // The handler captures the bind-time position and uses it to pick the FarmerDetails to
            // edit from the list.
            holder.llFarmerEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (strStatus.equals("1")) {
                        Bundle args = new Bundle();
                        // The chosen farmer goes to the registration screen as a Parcelable under
                        // "list", with "is_update" set to "yes" so that screen can tell editing
                        // from adding.
                        args.putParcelable("list", farmerDetailsList.get(position));
                        args.putString("is_update", "yes");

                        startLimit = 0;
                        FragmentFarmerRegistration fragmentFarmerRegistration = new FragmentFarmerRegistration();
                        fragmentFarmerRegistration.setArguments(args);
                        // Clearing the box fires the search watcher. If a search was active, that
                        // watcher schedules a reload of the unfiltered list about 2 s later.
                        atv_farmer_name.setText("");
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.content_frame, fragmentFarmerRegistration);
                        transaction.addToBackStack(null);
                        transaction.commit();
                    } else if (strStatus.equals("2")) {
                        checkPunchStatus();
                    } else {
                        DialogInterface.OnClickListener o = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (i == -1) {
                                    callAddInOutFunction = true;
                                }
                            }
                        };
                        new AlertDialog.Builder(getActivity()).setMessage("Currently You don't have done IN Punch, Do it Now?").setPositiveButton("IN", o)
                                .setNegativeButton("Later", o).setCancelable(false).setTitle("Exit").show();

                    }
                }
            });
            holder.ll_add_remark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (strStatus.equals("1")) {
                        // A remark needs a location fix, because both coordinates are passed on to
                        // FragmentAddRemarkFarmer.
                        if (latitude != 0 && longitude != 0) {
                            String farmerId = farmerDetailsList.get(position).getFarmerId();
                            Bundle bundle = new Bundle();
                            bundle.putString("farmerName", farmerDetails.getFld_farmer_name());
                            bundle.putString("farmer_id", farmerId);
                            bundle.putDouble("latitude", latitude);
                            bundle.putDouble("longitude", longitude);
                            bundle.putString("Name", farmerDetails.getFld_farmer_name());

                            FragmentAddRemarkFarmer fragmentAddRemarkFarmer = new FragmentAddRemarkFarmer();
                            fragmentAddRemarkFarmer.setArguments(bundle);

                            atv_farmer_name.setText("");
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.content_frame, fragmentAddRemarkFarmer);
                            transaction.addToBackStack(null);
                            transaction.commit();
                        } else {
                            Toast.makeText(getActivity(), "Please check your GPS connection and try again..!", Toast.LENGTH_SHORT).show();
                        }
                    } else if (strStatus.equals("2")) {
                        checkPunchStatus();
                    } else {
                        // The punch prompt here comes from ClassGlobal, and any button the helper
                        // reports sets callAddInOutFunction, since the lambda ignores which one it
                        // was.
                        ClassGlobal.showPunchAlert(getActivity(),
                                (dialog, which) ->
                                        callAddInOutFunction = true
                        );
                    }
                }
            });
            // Calling needs no punch status, unlike the other row actions.
            holder.ivCall.setOnClickListener(view -> startCallIntent(farmerDetails));
        }

        @Override
        public int getItemCount() {
            return farmerDetailsList.size();
        }

        private SpannableString concatNameAndAddress(String name, String mobile) {
            Spanned spanned = Html.fromHtml("<b>" + name + "</b>" + " <br>(Mob. " + mobile + ")");
            return new SpannableString(spanned);
        }
    }

    /**
     * Logs the call before dialing: user, farmer id, number, the type "Farmer" and the current
     * time in 12-hour "hh:mm aa" form go to ClassGlobal.addCallingHistory. The same launcher is
     * then given to startCall for any phone-permission request.
     */
    private void startCallIntent(FarmerDetails farmerDetails) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("strUserId", user_id);
        hashMap.put("strCallToId", farmerDetails.getFarmerId());
        hashMap.put("strMobNo", farmerDetails.getFld_mobile_no());
        hashMap.put("strType", "Farmer");
        hashMap.put("strTime", DateTimeUtils.getCurrentTime("hh:mm aa"));
        ClassGlobal.addCallingHistory(hashMap);
        ClassGlobal.startCall(getActivity(), callPhonePermissionResult, farmerDetails.getFld_mobile_no());
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created. A result that arrives does nothing beyond returning.
     */
    private final ActivityResultLauncher<String> callPhonePermissionResult =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {

                }
                return;
            });

    /**
     * The request code passed to enableGps when opening registration with GPS turned off.
     */
    public static final int REQUEST_ID = 222;

    /**
     * Opens the given fragment only when GPS is on and a location permission is held. Otherwise it
     * asks to enable GPS or tells the user to grant permission, and in both cases it stays on this
     * screen. Any exception is printed and swallowed.
     */
    public void openPinLocationFragment(Fragment fragment, int requestCode) {
        try {
            LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            boolean statusOfGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!statusOfGPS) {
                // When enableGps returns false, the fallback dialog sends the user to the system
                // location settings. Either result leaves navigation for a later tap.
                if (!ActHome.getLocationUsingGoogleApi.enableGps(getActivity(), requestCode)) {

                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    final String action = Settings.ACTION_LOCATION_SOURCE_SETTINGS;
                    final String message = "Your GPS seems to be disabled, do you want to enable it?";
                    builder.setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                            startActivity(new Intent(action));
                                        }
                                    })
                            .setNegativeButton("No",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                            dialog.cancel();
                                        }
                                    });
                    final AlertDialog alert = builder.create();
                    alert.show();
                }
            } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // This branch runs only when neither fine nor coarse location is granted, so
                // holding either one is enough to proceed. "Ok" only closes the dialog.
                new AlertDialog.Builder(getActivity())
                        .setMessage("Please allow location permission from setting and try again..!")
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        })
                        .show();
            } else {
                // The offset is reset so the list loads from the first page when the user comes
                // back.
                startLimit = 0;
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frame, fragment);
                ft.addToBackStack(null);
                ft.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The row offset for the next request: 0 means a first page that replaces the list, and any
     * positive value appends.
     */
    private long startLimit = 0;
    // Set while a later page is on its way, and kept set once a later page comes back empty, so
    // scrolling sends no further page until a first page is loaded again.
    private boolean isPageLoading = false;
    boolean isAutoCompleteTextSearched = false;
    /**
     * Requests one page for user_id at startLimit, filtered by strSearchText, where empty text
     * means the unfiltered list. First pages show a progress dialog and replace the list. Later
     * pages append silently, and their errors show no toast.
     */
    public void getFarmerList(String strSearchText) {
        try {
            // Starting a first page also releases the paging block, so a list that reached its
            // last page can page again after a reset.
            if(startLimit == 0 ) {
                isPageLoading = false;
                Utilities.showProgressDialog(getActivity());
            }
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("user_id", user_id);
            hashMap.put("startLimit", String.valueOf(startLimit));
            hashMap.put("searchText", strSearchText);
            // enqueue runs asynchronously and delivers the callbacks on the main thread, so the
            // callbacks below may touch the list and adapter directly.
            MyRetrofit.getRetrofitAPI().getFramerList(hashMap).enqueue(new Callback<BaseRetroResponse<List<FarmerDetails>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDetails>>> call, Response<BaseRetroResponse<List<FarmerDetails>>> response) {
                    // A later page that brings no rows was the last one.
                    isPageLoading = startLimit > 0 && (response.body() == null || response.body().getResult() == null || response.body().getResult().isEmpty());
                    // startLimit is read when the response arrives, not when the request was sent.
                    // A search or refresh that resets it in between decides whether this response
                    // clears the list.
                    if(startLimit == 0 ) {
                        Utilities.dismissProgressDialog();
                        farmerDetailsList.clear();
                    }
                    // Only HTTP 200 with a true status adds rows. A false status or another code
                    // leaves the list as it is, except that a cleared first page is redrawn empty.
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().getStatus()) {
                            ClassGlobal.hideKeyboard(getActivity());
                            Utilities.dismissProgressDialog();

                            // Both branches append and redraw. An empty result adds nothing but
                            // still redraws the list cleared above, then reports that nothing was
                            // found.
                            if (response.body().getResult().size() > 0) {
                                    farmerDetailsList.addAll(response.body().getResult());
                                    farmerAdapter.notifyDataSetChanged();
                            } else {
                                farmerDetailsList.addAll(response.body().getResult());
                                farmerAdapter.notifyDataSetChanged();
                                Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();
                                // If a search was active, clearing the box makes the search
                                // watcher reload the unfiltered list about 2 s later.
                                atv_farmer_name.setText("");
                            }
                        } else {
                            // The redraw is needed only for a first page, because only then was
                            // the list cleared above.
                            if(startLimit == 0 ) {
                                farmerAdapter.notifyDataSetChanged();
                            }
                            Toast.makeText(getActivity(), "No Match Record Found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Errors on later pages are silent, so scrolling does not repeat the
                        // toast. The rows already shown stay in place.
                        if(startLimit == 0 ) {
                            farmerAdapter.notifyDataSetChanged();
                            Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<FarmerDetails>>> call, Throwable t) {
                    // Clearing the flag lets the next scroll to the end retry the same offset,
                    // since startLimit was already advanced.
                    isPageLoading = false;
                    if(startLimit == 0 ) {
                        Utilities.dismissProgressDialog();
                        {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // A request that fails to build is treated like a network failure: paging may retry,
            // and a first-page dialog is closed.
            isPageLoading = false;
            if(startLimit == 0 ) {
                Utilities.dismissProgressDialog();
            }
            e.printStackTrace();
        }
    }

    /**
     * Reads the fix from the location helper held statically by ActHome. If the helper is missing
     * or has no location, it is replaced with a new one. One more attempt follows when either
     * coordinate is still zero, so a fresh helper that already has a fix fills them on the same
     * call.
     */
    public void getLocation() {
        if (ActHome.getLocationUsingGoogleApi != null && ActHome.getLocationUsingGoogleApi.canGetLocation() && ActHome.getLocationUsingGoogleApi.getLocation() != null) {
            latitude = ActHome.getLocationUsingGoogleApi.getLocation().getLatitude();
            longitude = ActHome.getLocationUsingGoogleApi.getLocation().getLongitude();
        } else {
            ActHome.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
        }
        // Worked case: after the refresh icon sets both coordinates to 0, a first attempt that
        // replaced the helper leaves them at 0, and this second check reads from the new helper at
        // once.
        if (latitude == 0 || longitude == 0) {
            if (ActHome.getLocationUsingGoogleApi != null && ActHome.getLocationUsingGoogleApi.canGetLocation() && ActHome.getLocationUsingGoogleApi.getLocation() != null) {
                latitude = ActHome.getLocationUsingGoogleApi.getLocation().getLatitude();
                longitude = ActHome.getLocationUsingGoogleApi.getLocation().getLongitude();
            } else {
                ActHome.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
            }
        }
    }

    @Override
    public void onResume() {
        // The ClassGlobal resume hook runs before the framework resume and the pause hook before
        // the framework pause, so each sees the fragment still in its earlier state.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }

    /**
     * Fetches the last punch transaction and keeps only its in/out status as strStatus. A false
     * status leaves strStatus as it was, and a failed request shows a toast.
     */
    private void checkgetPunchStatus() {
        ProgressDialog progressDialog = ClassGlobal.showProgressDialog(getActivity(), "Please wait while loading...");

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", user_id);

        MyRetrofit.getRetrofitAPI().getLastTransactionForStatus(hashMap).enqueue(new Callback<BaseRetroResponse<ModelDailyTrans2>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ModelDailyTrans2>> call, Response<BaseRetroResponse<ModelDailyTrans2>> response) {
                // The dialog is dismissed before the detach check so it cannot stay open after the
                // fragment has gone.
                progressDialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus()) {
                        // String.valueOf turns the numeric status into the text that the handlers
                        // compare with "1" and "2".
                        strStatus = String.valueOf(response.body().getResult().getFldInOutStatus());
                        System.out.println("strStatus" + strStatus);
                    }
                } else {
                    Toast.makeText(getActivity(), "Request fail: " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ModelDailyTrans2>> call, Throwable t) {
                progressDialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), getString(R.string.error_message), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks for the same last transaction again when strStatus is "2" and, on a true status, shows
     * a non-cancellable-style alert from ClassGlobal. Its action opens FragmentLastOutPunchDialog
     * with that transaction. strStatus itself is not updated here.
     */
    private void checkPunchStatus() {
        ProgressDialog progressDialog = ClassGlobal.showProgressDialog(getContext(), "Please wait while loading...");

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", user_id);

        MyRetrofit.getRetrofitAPI().getLastTransactionForStatus(hashMap).enqueue(new Callback<BaseRetroResponse<ModelDailyTrans2>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ModelDailyTrans2>> call, Response<BaseRetroResponse<ModelDailyTrans2>> response) {
                progressDialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus()) {
                        ClassGlobal.getAlertDialogSec(getContext(), null,
                                getString(R.string.msg_force_out_punch),
                                (dialog, which) -> {
                                    Bundle bundle = new Bundle();
                                    // The whole ModelDailyTrans2 result is passed as a
                                    // Serializable under "dailyTransaction" for the out-punch
                                    // dialog to use.
                                    bundle.putSerializable("dailyTransaction", response.body().getResult());
                                    FragmentLastOutPunchDialog.showAsDialog(getActivity().getSupportFragmentManager(), bundle);
                                }, null, false).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Request fail: " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ModelDailyTrans2>> call, Throwable t) {
                progressDialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), getString(R.string.error_message), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
