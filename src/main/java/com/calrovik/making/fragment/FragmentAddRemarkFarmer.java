/*
 * Shows a farmer's earlier remarks and sends a new remark to the server together with the device's
 * current location. The remark carries a work type, an outcome, a photo and an optional list of
 * order items. On creation the fragment loads the remark list over Volley into a RecyclerView and
 * turns any order items passed in the arguments into a JSON array. Submitting checks the form,
 * then waits for a fresh location behind a progress dialog: the location comes either as a
 * broadcast caught by localBroadcastReceiver or, when a short timeout fires first, from
 * getLocation's fallback chain handed to utilities.broadcastLocation. Only while
 * callSubmitFunction is set does a received location become a submit_remark_farmer call, which
 * posts a multipart Retrofit request and, on success, saves the coordinates and pops the fragment.
 * isButtonClickable blocks a second submit until a validation, network or server failure sets it
 * back.
 */
package com.calrovik.making.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.location.UpdateBackgroundLocation;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.MultipleAddAcepectedOrder;
import com.calrovik.model.MultipleAddAcepectedOrderForRemark;
import com.calrovik.model.ObservationAttachmentPath;
import com.calrovik.utils.App;
import com.calrovik.utils.BatteryUtils;
import com.calrovik.utils.CameraUtils;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.CommonUtil;
import com.calrovik.utils.GPSTracker;
import com.calrovik.utils.GetLocationUsingGoogleApi;
import com.calrovik.utils.MyLocationHelper;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.NetworkUtils;
import com.calrovik.utils.Utilities;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The form state is kept in fields because the click handler, the location callbacks and the
 * Retrofit callback each run at a different time and read values set by one another.
 */
public class FragmentAddRemarkFarmer extends Fragment {
    GPSTracker gps;
    private View rootview;
    /**
     * Both come from the arguments bundle; farmer_id keys the list request, the submit and the
     * bundle handed to the add-multiple screen.
     */
    private String Name, farmer_id;
    TextView tvHeaderText;
    AppCompatTextView tv_names;
    ImageView ivFragmentHeader;
    ActHome actHome;
    RecyclerView rv_pin_location;
    /**
     * One map per server record, keyed by the fld_* names; it is recreated in onCreateView before
     * the fetch.
     */
    ArrayList<HashMap<String, Object>> MyArrList_Remark;
    private EditText etRemark;
    private Button btn_submit;
    /**
     * Holds the status string of the last remark list response.
     */
    private String user_id, status;
    /**
     * The list fetch, the location wait and the submit each replace this with a new
     * ProgressDialog, so every callback dismisses whichever dialog is current at that moment.
     */
    private ProgressDialog dialog;
    /**
     * Second hyphen-separated part of a successful submit result, e.g. "success-42" gives "42"; it
     * is passed to UpdateBackgroundLocation.
     */
    String dailyTranId;
    ClassConnectionDetector cd;
    DatePickerDialog picker;
    private EditText etOutcome;
    LinearLayout ll_logo, ll_back;
    TextView tvChequeDate;
    /**
     * Gate for locationUpdateListener: onUpdateLoc submits only while this is true and clears it
     * first, so one fix yields at most one submit.
     */
    boolean submitForm = false;
    /**
     * Read by onResume; the elapsed-time check there runs only when strPausestatusIs equals "Yes".
     */
    String strPausestatusIs = "No", strPauseTime = "null";
    private EditText etWorkType;
    /**
     * Trimmed form values are captured on click and read later by submit_remark_farmer, after the
     * location wait has ended.
     */
    private String str_remark,strWorkType = "";
    private String strOutcome = "";
    private ImageView ivAddMultipleFarmer;
    private LinearLayout llPhotoWithFarmer;
    Utilities utilities;
    /**
     * Refilled from observationAttachmentPath at each submit; a null or empty path means no image
     * part is built in that call.
     */
    private String attachmentPathPhotoWithFarmer = "";
    private String file_extension1 = "";
    private String imageStoragePath = "";
    private TextView tvFarmerItemsCountDetails;
    /**
     * Starts null; submit_remark_farmer sets it when an image path is present and passes it to
     * addRemarkFarmer.
     */
    MultipartBody.Part uploadImage1 = null;
    /**
     * Filled by getLocation and read by the timeout runnable; submit_remark_farmer takes its own
     * parameters, which shadow these fields.
     */
    double latitude, longitude;
    /**
     * progressRunnable is the location timeout posted on pdCanceller; localBroadcastReceiver
     * removes it, so a location received in time is not followed by a timed-out one.
     */
    private Runnable progressRunnable;
    private Handler pdCanceller;
    /**
     * True from refreshLocation until the next broadcast or onResume; it decides whether a
     * received location broadcast turns into a submit.
     */
    private boolean callSubmitFunction = false;
    /**
     * isButtonClickable blocks repeated submits across the whole location wait and request.
     * mLastClickTime holds the elapsed-realtime value of the last accepted tap for the 2000 ms
     * debounce.
     */
    private boolean isButtonClickable = true;
    private long mLastClickTime = 0;
    private Location location;
    /**
     * Static, so code outside this instance can reach the photo views; the visibility of
     * ivViewPhotoWithFarmerRemark is what the submit check treats as a chosen photo.
     */
    public static ImageView ivSelectPhotoWithFarmer, ivViewPhotoWithFarmerRemark;
    private String attach_image1;
    /**
     * Read from preferences with a default of 30 and multiplied by 10 in showDialog, so the
     * default wait is 300 ms.
     */
    int locationTryTimeout;
    /**
     * Order items as JSON, sent as farmerOrderDet; when this is null an empty string is sent
     * instead.
     */
    JsonArray jsonArrayForMultipleAddProduct;
    public static SpeechRecognizer speechRecognizer;
    public static Intent speechRecognizerIntent;
    public static boolean isMicEnabled = false;
    File file;
    ImageView ivAddMultipleFarmerRemark;
    /**
     * Set when a non-empty order list arrives in the arguments or when the add-multiple screen is
     * opened.
     */
    boolean isOrderDeatails;
    private MyLocationHelper locationHelper;
    /**
     * Static holder; submit_remark_farmer reads the farmer remark image path from it, and
     * onActivityResult stores the compressed photo path in it.
     */
    public static ObservationAttachmentPath observationAttachmentPath = new ObservationAttachmentPath();
    /**
     * Order items for this remark, filled from the arguments or from the add-multiple screen's
     * fragment result and passed to that screen as "myInt".
     */
    ArrayList<MultipleAddAcepectedOrderForRemark> myInt = new ArrayList<>();

    ImageView ivDealerNameMic;
    private ImageView ivDataAddedOrderItemsDetails;

    /**
     * Takes location broadcasts on ClassGlobal.BROADCAST_NAME whose latitude and longitude extras
     * default to 0.0; a 0.0 coordinate makes submit_remark_farmer show the location alert instead
     * of posting.
     */
    BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The pending timeout is cancelled first so it cannot dismiss the dialog and
                // produce a second location.
                if (progressRunnable != null && pdCanceller != null) {
                    pdCanceller.removeCallbacks(progressRunnable);
                }
                // Only a submit started by refreshLocation turns a location into a request; a
                // broadcast arriving at any other time is ignored.
                if (callSubmitFunction) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    double latitude = intent.getDoubleExtra("latitude", 0.0);
                    double longitude = intent.getDoubleExtra("longitude", 0.0);
                    submit_remark_farmer(latitude, longitude);
                    // Cleared after the call so a later broadcast does not submit the same form
                    // again.
                    callSubmitFunction = false;
                } else {
                    callSubmitFunction = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds the form, registers the location receiver, loads the remark list and reads the order
     * items from the arguments. getLocation and locationHelp run here, so locationHelper already
     * exists when the submit button calls refreshLocation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        actHome = (ActHome) getActivity();
        rootview = inflater.inflate(R.layout.xml_add_remark, container, false);

        ClassGlobal.getAppInfo(getActivity());

        ActHome.Flag = 1;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app; the older
                // overload takes no such flag.
                getActivity().registerReceiver(this.localBroadcastReceiver, new IntentFilter(ClassGlobal.BROADCAST_NAME), Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(this.localBroadcastReceiver, new IntentFilter(ClassGlobal.BROADCAST_NAME));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tv_names = rootview.findViewById(R.id.tv_names);
        tvHeaderText.setText("Farmer Remark");

        // The header icon opens ActHome's left drawer when it is closed and closes it when it is
        // open.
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

        utilities = new Utilities(getActivity());
        cd = new ClassConnectionDetector(getActivity());
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getActivity());
        // Without arguments, farmer_id and Name stay null and the order-item block further down is
        // skipped.
        Bundle bundle = getArguments();
        if (bundle != null) {
            farmer_id = bundle.getString("farmer_id");
            Name = bundle.getString("Name");
            Log.d("TAG", "farmer_id: " + farmer_id);
        }

        getLocation();
        locationHelp();

        SharedPreferences sharedPreference = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        user_id = sharedPreference.getString("user_id", "");
        locationTryTimeout = sharedPreference.getInt("locationTryTimeout", 30);
        rv_pin_location = rootview.findViewById(R.id.rv_remark);
        etRemark = rootview.findViewById(R.id.etCommitment);
        tvChequeDate = rootview.findViewById(R.id.tvChequeDate);
        etWorkType = rootview.findViewById(R.id.etWorkType);
        etOutcome = rootview.findViewById(R.id.etOutcome);
        llPhotoWithFarmer = rootview.findViewById(R.id.llPhotoWithFarmer);
        ivViewPhotoWithFarmerRemark = rootview.findViewById(R.id.ivViewPhotoWithFarmer);
        ivSelectPhotoWithFarmer = rootview.findViewById(R.id.ivSelectPhotoWithFarmer);
        tvFarmerItemsCountDetails = rootview.findViewById(R.id.tvCountVisitOrderItemsDetailsForFarmer);
        tv_names.setText(Name);

        ivDataAddedOrderItemsDetails = rootview.findViewById(R.id.ivDataAddedOrderItemsDetails);

        ivSelectPhotoWithFarmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassGlobal.FROM_WHICH_FRAGMENT = "FragmentAddRemarkFarmer";

                actHome.openCameraSelectionDialog();
            }
        });
        ivAddMultipleFarmerRemark = rootview.findViewById(R.id.ivAddMultiplefarmer);
        // Opens the add-multiple screen with the current order items and farmer_id; results sent
        // under "requestKeyPin" are taken by the listener set in onResume.
        ivAddMultipleFarmerRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOrderDeatails = true;
                replaceFragment(new FragmentNewAddMultipleRemarkFarmer());
            }
        });


        // Recreated on every view creation, so the fetched rows replace the earlier ones instead
        // of being added to them.
        MyArrList_Remark = new ArrayList<HashMap<String, Object>>();
        Calendar calendar = Calendar.getInstance();
        String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(calendar.getTime());

        btn_submit = rootview.findViewById(R.id.btnAddFarmer);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //mis-clicking prevention, using threshold of 2000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // isButtonClickable lasts longer than the debounce: it stays false through the
                // location wait and the request, and only failure branches set it back.
                if (isButtonClickable) {
                    isButtonClickable = false;// to stop multile click

                    str_remark = etRemark.getText().toString().trim();
                    strWorkType = etWorkType.getText().toString().trim();
                    strOutcome = etOutcome.getText().toString().trim();
                    // The checks run in order and stop at the first miss, and each miss re-enables
                    // the button: remark, then work type, then outcome, then the photo preview.
                    if (str_remark.length() < 1) {
                        Toast.makeText(getActivity(), "Please Enter Remark..!", Toast.LENGTH_SHORT).show();
                        etRemark.requestFocus();
                        isButtonClickable = true;
                    } else if (strWorkType.length() == 0) {
                        Toast.makeText(getActivity(), "Please Enter Work Type..!", Toast.LENGTH_SHORT).show();
                        etWorkType.requestFocus();
                        isButtonClickable = true;
                    } else if (strOutcome.length() == 0) {
                        Toast.makeText(getActivity(), "Please Enter Outcome..!", Toast.LENGTH_SHORT).show();
                        etOutcome.requestFocus();
                        isButtonClickable = true;
                    } else if (ivViewPhotoWithFarmerRemark.getVisibility() != View.VISIBLE) {
                        Toast.makeText(getActivity(), "Please Select Photo With Farmer", Toast.LENGTH_SHORT).show();
                        isButtonClickable = true;
                    } else if (cd.isConnectingToInternet()) {
                        refreshLocation();
                    } else {
                        Toast.makeText(getActivity(), "No internet connection..!", Toast.LENGTH_SHORT).show();
                        isButtonClickable = true;
                    }
                }
            }
        });

        // The list is requested only when a connection is present; offline, it stays empty and no
        // message is shown.
        if (cd.isConnectingToInternet()) {
            get_farmer_remark_list();
        }

        // Order items passed as "addFarmerArrayList" are counted into the badge and converted into
        // the JSON array that is later sent as farmerOrderDet.
        if (bundle != null) {
            // Any exception in this block is caught, including the one raised when a missing key
            // leaves myInt null at the size call; the badge and the JSON conversion are then
            // skipped.
            try {
                myInt = (ArrayList<MultipleAddAcepectedOrderForRemark>) getArguments().getSerializable("addFarmerArrayList");
                Log.i("TAG", "onCreateViewforaddRemark: " + myInt.size());
                ivDataAddedOrderItemsDetails.setVisibility(View.VISIBLE);
                tvFarmerItemsCountDetails.setVisibility(View.VISIBLE);
                tvFarmerItemsCountDetails.setText(String.valueOf(myInt.size()));
                // isOrderDeatails is set only for a non-empty list.
                if (myInt != null && myInt.size() > 0) {
                    isOrderDeatails = true;
                }
                Gson gson = new Gson();
                JsonElement jsonElement = gson.toJsonTree(myInt, new TypeToken<List<MultipleAddAcepectedOrder>>() {
                }.getType());
                jsonArrayForMultipleAddProduct = jsonElement.getAsJsonArray();
                Log.i("TAG", "jsonArrayForMultipleAddProduct: " + jsonArrayForMultipleAddProduct);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return rootview;
    }

    /**
     * Starts one submit attempt: it re-registers the receiver, shows the location dialog with its
     * timeout, resets GetLocationUsingGoogleApi's counters and asks locationHelper for a new fix.
     * callSubmitFunction is set last, which is enough because the receiver and the timeout
     * runnable both run on the main thread after this method returns.
     */
    private void refreshLocation() {
        try {

            // This registration is wrapped in try so that a registration error does not stop the
            // location request below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getActivity().registerReceiver(this.localBroadcastReceiver, new IntentFilter(ClassGlobal.BROADCAST_NAME), Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(this.localBroadcastReceiver, new IntentFilter(ClassGlobal.BROADCAST_NAME));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showDialog();
        // The static counters are reset so GetLocationUsingGoogleApi counts this request from
        // zero.
        GetLocationUsingGoogleApi.locationCallCount = 0;
        GetLocationUsingGoogleApi.locationRequestCount = 0;
        GetLocationUsingGoogleApi.checkLocationForCount = true;
        locationHelper.requestLocationUpdate();
        callSubmitFunction = true;
    }

    /**
     * Posts farmer_id to farmer_remark_list and passes the body to Parse_Remark_list_farmer; the
     * blocking dialog is dismissed on both success and error.
     */
    private void get_farmer_remark_list() {

        dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);
        dialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "farmer_remark_list", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                try {
                    Parse_Remark_list_farmer(response);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("farmer_id", farmer_id);
                return params;
            }
        };

        // 60 s socket timeout, with Volley's default retry count and backoff multiplier.
        int socketTimeout = 60000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        // The queue is created once and reused by later requests; onDestroy stops it and sets it
        // back to null.
        if (remarkQueue == null) {
            remarkQueue = Volley.newRequestQueue(getActivity());
        }
        remarkQueue.add(stringRequest);
    }

    private RequestQueue remarkQueue;

    /**
     * Expects an object with "status" and a "data" array. On "success", each entry becomes a map
     * of five fld_* strings added to MyArrList_Remark, and then a new adapter is attached. A
     * missing field or malformed JSON lands in the catch, which shows the no-internet toast.
     */
    private void Parse_Remark_list_farmer(String str_response) {
        try {
            JSONObject jsonObject = new JSONObject(str_response);
            status = jsonObject.getString("status");
            if (status.equals("success")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // An empty data array with a success status gets a no-records toast like
                // "no_records"; any other status shows nothing.
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject_pic = jsonArray.getJSONObject(i);

                        HashMap<String, Object> MyHashMap_Emp = new HashMap<String, Object>();
                        MyHashMap_Emp.put("fld_adm_name", jsonObject_pic.getString("fld_adm_name"));
                        // fld_farmer_name is stored, but the adapter binds only the name, date,
                        // time and remark.
                        MyHashMap_Emp.put("fld_farmer_name", jsonObject_pic.getString("fld_farmer_name"));
                        MyHashMap_Emp.put("fld_date", jsonObject_pic.getString("fld_date"));
                        MyHashMap_Emp.put("fld_time", jsonObject_pic.getString("fld_time"));
                        MyHashMap_Emp.put("fld_remark", jsonObject_pic.getString("fld_remark"));
                        MyArrList_Remark.add(MyHashMap_Emp);
                    }

                    Remark_List_Adapter HA = new Remark_List_Adapter(MyArrList_Remark);
                    LinearLayoutManager MyLayoutManager = new LinearLayoutManager(getActivity());
                    rv_pin_location.setLayoutManager(MyLayoutManager);
                    rv_pin_location.setItemAnimator(new DefaultItemAnimator());
                    rv_pin_location.setAdapter(HA);
                    HA.notifyDataSetChanged();
                } else {
                    Toast.makeText(getActivity(), "No records found..!", Toast.LENGTH_SHORT).show();
                }

            } else if (status.equals("no_records")) {
                Toast.makeText(getActivity(), "No record found..!", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "No internet connection..!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds the remark maps into list_item_remark rows; it holds the list instance it is given and
     * does not copy it.
     */
    class Remark_List_Adapter extends RecyclerView.Adapter<Remark_List_Adapter.MyViewHolder> {
        ArrayList<HashMap<String, Object>> MyArrList_pin_location;

        Remark_List_Adapter(ArrayList<HashMap<String, Object>> arr) {
            this.MyArrList_pin_location = arr;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.list_item_remark, parent, false);

            return new MyViewHolder(view);
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // Parse_Remark_list_farmer puts all four keys into every map, so these lookups find a
            // value.
            String name = MyArrList_pin_location.get(position).get("fld_adm_name").toString();
            String strdate = MyArrList_pin_location.get(position).get("fld_date").toString();
            String strTime = MyArrList_pin_location.get(position).get("fld_time").toString();
            String remark = MyArrList_pin_location.get(position).get("fld_remark").toString();

            // "0000-00-00", and any date that does not split into three parts, is shown as "-".
            String convert_date = "-", time = "";
            if (!strdate.equals("0000-00-00")) {
                try {
                    // Reverses a year-month-day string, e.g. parts YYYY, MM, DD become DD-MM-YYYY.
                    String[] date_1 = strdate.split("-");
                    convert_date = date_1[2] + "-" + date_1[1] + "-" + date_1[0];
                } catch (Exception ex) {

                }
            }

            // drop the seconds part of the time, e.g. "10:15:30 AM" -> "10:15 AM"
            time = strTime.replaceAll("(?<=\\d):\\d{2}(?=\\s)", "");

            holder.tv_emp_name.setText(name);
            // Date and time share one view, on two lines.
            holder.tv_date.setText(convert_date + "\n" + time);
            holder.tv_remark.setText(remark);
        }

        @Override
        public int getItemCount() {
            return (null != MyArrList_pin_location ? MyArrList_pin_location.size() : 0);
        }

        /**
         * Returning the position gives every row its own view type, so a holder is only reused for
         * the same position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_emp_name, tv_date, tv_remark;

            MyViewHolder(View view) {
                super(view);
                tv_date = view.findViewById(R.id.tv_date);
                tv_emp_name = view.findViewById(R.id.tv_emp_name);
                tv_remark = view.findViewById(R.id.tv_remark);

            }
        }
    }

    /**
     * Unregisters the location receiver and stops the Volley queue when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
        if (remarkQueue != null) {
            remarkQueue.stop();
            remarkQueue = null;
        }
    }

    /**
     * Any exception is printed and ignored, such as the one raised when unregistering a receiver
     * that is not registered.
     */
    public void unregisterReceiver() {
        try {
            getActivity().unregisterReceiver(this.localBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts the remark with the given coordinates; both must be non-zero, otherwise the dialog is
     * dismissed, the button re-enabled and a location alert shown. A present image path from
     * observationAttachmentPath becomes the selfie_capture_image part. A success result saves the
     * coordinates as lastLatitude and lastLongitude for the next call's distance value.
     */
    private void submit_remark_farmer(double latitude, double longitude) {
        dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);
        dialog.show();
        attachmentPathPhotoWithFarmer = observationAttachmentPath.getFarmerRemarkImage();
        if (attachmentPathPhotoWithFarmer != null && !attachmentPathPhotoWithFarmer.isEmpty()) {
            // The upload name is the fixed prefix, the date as ddMMyyyy, an underscore, the epoch
            // seconds and the original extension including its dot, such as ".jpg".
            String uniqueRandom = Long.valueOf(System.currentTimeMillis() / 1000).toString();
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH);
            String formattedDateVisitPlan = df.format(c.getTime());
            File file = new File(attachmentPathPhotoWithFarmer);
            file_extension1 = attachmentPathPhotoWithFarmer.substring(attachmentPathPhotoWithFarmer.lastIndexOf("."));
            attach_image1 = "FarmerRegistrationPhotoWithFarmer" + formattedDateVisitPlan + '_' + uniqueRandom + file_extension1;
            RequestBody requestFile = RequestBody.create(
                    MediaType.parse("image/*"),
                    file
            );
            uploadImage1 = MultipartBody.Part.createFormData("selfie_capture_image", attach_image1, requestFile);

        }

        // A zero in either coordinate counts as no location, so a point exactly on the equator or
        // the prime meridian is also rejected.
        if (latitude != 0.0 && longitude != 0.0) {
            try {
                Map<String, String> params = new HashMap<>();

                // differenceByAndroid is the distance in metres from the last successfully
                // submitted location to this one; it stays 0.0 while no saved latitude exists.
                double differenceByAndroid = 0.0;
                Location destinationLocation = new Location("");
                Location currentLocation = new Location("");
                currentLocation.setLatitude(latitude);
                currentLocation.setLongitude(longitude);
                SharedPreferences sharedPreferenceLatLen = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
                destinationLocation.setLatitude(sharedPreferenceLatLen.getFloat("lastLatitude", 0));
                destinationLocation.setLongitude(sharedPreferenceLatLen.getFloat("lastLongitude", 0));

                if (destinationLocation.getLatitude() != 0) {
                    differenceByAndroid = destinationLocation.distanceTo(currentLocation);
                }
                String locationHistoryString = utilities.getLocationRouteHistory();
                String geoAddress = ClassGlobal.getGeoAddress(getActivity(), latitude, longitude);

                params.put("locationHistoryString", locationHistoryString);
                params.put("differenceByAndroid", String.valueOf(differenceByAndroid));
                params.put("user_id", user_id);
                params.put("farmer_id", farmer_id);
                params.put("remark", str_remark);
                params.put("latitude", String.valueOf(latitude));
                params.put("longitude", String.valueOf(longitude));
                // The separate network and GPS readings from ActHome.gpsTracker are sent alongside
                // the chosen latitude and longitude.
                params.put("networkLatitude", String.valueOf(ActHome.gpsTracker.getNetworkLatitude()));
                params.put("networkLongitude", String.valueOf(ActHome.gpsTracker.getNetworkLongitude()));
                params.put("gpsLatitude", String.valueOf(ActHome.gpsTracker.getGPSLatitude()));
                params.put("gpsLongitude", String.valueOf(ActHome.gpsTracker.getGPSLongitude()));
                params.put("geoAddress", geoAddress);
                params.put("strNetworkInfo", NetworkUtils.getNetworkInfo(getActivity()));
                params.put("strBatteryInfo", String.valueOf(BatteryUtils.getBatteryPercentage(getActivity())));
                params.put("workType", strWorkType);
                params.put("outcome", strOutcome);

                if (jsonArrayForMultipleAddProduct != null) {
                    params.put("farmerOrderDet", jsonArrayForMultipleAddProduct.toString());
                } else {
                    params.put("farmerOrderDet", "");
                }
                params.put("activityId", "6");
                MyRetrofit.getRetrofitAPI().addRemarkFarmer(params, uploadImage1).enqueue(new Callback<BaseRetroResponse<String>>() {
                    @Override
                    public void onResponse(Call<BaseRetroResponse<String>> call, retrofit2.Response<BaseRetroResponse<String>> response) {
                        dialog.dismiss();
                        try {
                            // A true status with a result such as "success-42" completes the
                            // submit, and the second hyphen-separated part becomes dailyTranId.
                            if (response.body() != null && response.body().getStatus()) {
                                String message = String.valueOf(response.body().getResult());
                                if (message != null && message.length() > 0) {
                                    // A result without a hyphen makes separated[1] throw, and the
                                    // catch below shows the error toast and re-enables the button.
                                    String[] separated = message.split("-");
                                    dailyTranId = separated[1];
                                    if (separated[0].equals("success")) {
                                        // On success the route data is truncated after the
                                        // background location update and the coordinates are
                                        // saved. The fragment is then popped, so isButtonClickable
                                        // is not reset.
                                        UpdateBackgroundLocation.updateBackgroundLocation(getActivity(), dailyTranId);
                                        utilities.truncateDatabase();
                                        SharedPreferences sharedPreferenceLatLen = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedPreferenceLatLen.edit();
                                        editor.putFloat("lastLatitude", (float) latitude);
                                        editor.putFloat("lastLongitude", (float) longitude);
                                        editor.commit();

                                        Toast.makeText(getActivity(), "Record Submitted Successfully.!", Toast.LENGTH_SHORT).show();
                                        getActivity().getSupportFragmentManager().popBackStack();
                                        ClassGlobal.hideKeyboard(getActivity());
                                    } else if (separated[0].equals("error")) {
                                        Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!", Toast.LENGTH_SHORT).show();
                                        isButtonClickable = true;
                                    }
                                }
                            } else {
                                // For a false status, the server's message is shown when it has
                                // one, and otherwise a generic message.
                                String message = "Something went wrong..!";
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                    message = response.body().getMessage();
                                }
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                btn_submit.setClickable(true);
                                isButtonClickable = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                            btn_submit.setClickable(true);
                            isButtonClickable = true;
                        }
                    }

                    // Transport failures dismiss the dialog, show the error message and re-enable
                    // the button.
                    @Override
                    public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        btn_submit.setClickable(true);
                        isButtonClickable = true;
                    }
                });
            } catch (Exception e) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                e.printStackTrace();
            }
        } else {
            dialog.dismiss();
            isButtonClickable = true;
            new AlertDialog.Builder(getActivity())
                    .setTitle("Unable to get Current Location.!")
                    .setMessage("Please check your GPS connection, Internet connection or Location Permissions. \nAllow all permissions then restart application and Try Again..!")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    }).show();
        }
    }

    /**
     * Fills latitude and longitude from up to three sources: ActHome's shared
     * GetLocationUsingGoogleApi, then a second try after that helper has been replaced, then the
     * currentLatitude and currentLongitude strings in preferences. A zero in either coordinate
     * moves on to the next source; the preference strings default to "0", and a blank one gives
     * 0.0.
     */
    public void getLocation() {
        if (ActHome.getLocationUsingGoogleApi != null && ActHome.getLocationUsingGoogleApi.canGetLocation() && ActHome.getLocationUsingGoogleApi.getLocation() != null) {
            latitude = ActHome.getLocationUsingGoogleApi.getLocation().getLatitude();
            longitude = ActHome.getLocationUsingGoogleApi.getLocation().getLongitude();
        } else {
            // When the shared helper is missing or has no fix, a new one replaces it in ActHome,
            // so later readers use the new instance.
            ActHome.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
        }

        // The second attempt reads from the instance created just above when the first attempt
        // found none.
        if (latitude == 0.0 || longitude == 0.0) {
            if (ActHome.getLocationUsingGoogleApi != null && ActHome.getLocationUsingGoogleApi.canGetLocation() && ActHome.getLocationUsingGoogleApi.getLocation() != null) {
                latitude = ActHome.getLocationUsingGoogleApi.getLocation().getLatitude();
                longitude = ActHome.getLocationUsingGoogleApi.getLocation().getLongitude();
            } else {
                ActHome.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
            }
        }

        if (latitude == 0.0 || longitude == 0.0) {
            SharedPreferences sharedPreference = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
            String lastLatitudeString = sharedPreference.getString("currentLatitude", "0");
            String lastLongitudeString = sharedPreference.getString("currentLongitude", "0");

            // Only blank strings are mapped to 0.0; any other stored text is parsed as a double.
            latitude = lastLatitudeString.trim().length() > 0 ? Double.parseDouble(lastLatitudeString) : 0.0;
            longitude = lastLongitudeString.trim().length() > 0 ? Double.parseDouble(lastLongitudeString) : 0.0;
        }
    }

    /**
     * Shows the location wait dialog and posts progressRunnable after locationTryTimeout * 10 ms,
     * which is 300 ms with the default 30. If the dialog is still showing when the runnable fires,
     * it dismisses the dialog, re-reads getLocation and hands the result to
     * utilities.broadcastLocation.
     */
    private void showDialog() {
        Context mContext = getActivity();
        dialog = new ProgressDialog(mContext);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Getting your current location..!");
        dialog.setCancelable(false);
        dialog.show();

        progressRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // The isShowing check keeps the runnable from acting once the wait has already
                    // ended.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        getLocation();
                        utilities.broadcastLocation(mContext, latitude, longitude);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Handler() binds to the calling thread's looper, here the main thread, so the runnable
        // runs on the UI thread.
        pdCanceller = new Handler();
        pdCanceller.postDelayed(progressRunnable, locationTryTimeout * 10);
    }

    /**
     * Handles request code 1016 with RESULT_OK: it compresses ActHome.fragmentCompressedImageFile,
     * shows the result in the preview, refreshes the gallery for the uncompressed path and stores
     * the compressed path in observationAttachmentPath. The shared ActHome file is cleared
     * afterwards so a later result cannot reuse it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // if the result is capturing Image
        if (resultCode == Activity.RESULT_OK && requestCode == 1016) {
            //compress image
            if (ActHome.fragmentCompressedImageFile != null) {
                // imageStoragePath first holds the uncompressed path for the gallery refresh and
                // is then overwritten with the compressed path.
                imageStoragePath = ActHome.fragmentCompressedImageFile.getAbsolutePath();
            }
            try {
                file = new Compressor(getActivity()).compressToFile(ActHome.fragmentCompressedImageFile);
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                ivViewPhotoWithFarmerRemark.setVisibility(View.VISIBLE);
                ivViewPhotoWithFarmerRemark.setImageBitmap(bitmap);
                if (file != null) {
                    CameraUtils.refreshGallery(getActivity(), imageStoragePath);
                    imageStoragePath = file.getAbsolutePath();
                    observationAttachmentPath.setPhotoWithFarmer(imageStoragePath);
                    ActHome.fragmentCompressedImageFile = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Closes the drawer and shows the given fragment in content_frame on the back stack, so
     * pressing back returns here. It passes farmer_id and, when present, the order items under
     * "myInt".
     */
    private void replaceFragment(Fragment fragment) {
        if (ActHome.drawer != null) {
            ActHome.drawer.closeDrawer(Gravity.LEFT);
        }
        Bundle args = new Bundle();
        if (myInt != null) {
            args.putSerializable("myInt", myInt);
            fragment.setArguments(args);
        }
        args.putString("farmer_id", farmer_id);
        fragment.setArguments(args);
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_frame, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * When strPausestatusIs is "Yes", compares the current clock time with strPauseTime and
     * restarts ActHome when min exceeds 30. min is the minutes left after whole days and hours are
     * removed; for example, a pause at 10:00 AM and a resume at 10:45 AM give 45, which restarts
     * ActHome.
     */
    @Override
    public void onResume() {
        ClassGlobal.getOnResumeBackground(getActivity());
        if (strPausestatusIs.equals("Yes")) {
            Calendar calendar = Calendar.getInstance();
            String date = new SimpleDateFormat("dd MM yyyy, HH:mm a", Locale.ENGLISH).format(calendar.getTime());
            String[] strCurrentTime = date.split(",");
            SimpleDateFormat format = new SimpleDateFormat("HH:mm a");
            try {
                Date strCurrentTime_24Format = format.parse(strCurrentTime[1]);
                Date strPauseTime_24Format = format.parse(strPauseTime);
                long difference = strCurrentTime_24Format.getTime() - strPauseTime_24Format.getTime();
                long days = difference / (1000 * 60 * 60 * 24);
                long hours = (difference - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60);
                long min = (difference - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);

                if (min > 30) {
                    Intent intent = new Intent(getActivity(), ActHome.class);
                    startActivity(intent);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Clearing callSubmitFunction drops any submit still waiting for a location, so a
        // broadcast arriving after the user comes back does not post the form.
        callSubmitFunction = false;
        location = null;
        super.onResume();
        // Registered with this fragment as lifecycle owner, so results are delivered only while it
        // is started, and each resume replaces the previous listener for the key.
        getParentFragmentManager().setFragmentResultListener("requestKeyPin", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String resultKey, Bundle bundle) {
                if (resultKey.equals("requestKeyPin")) {
                    // A result from the add-multiple screen replaces myInt and the orders sent as
                    // farmerOrderDet. The count views are updated only for a non-empty list.
                    myInt = bundle.getParcelableArrayList("keyPin");
                    if (myInt != null) jsonArrayForMultipleAddProduct = new Gson().toJsonTree(myInt, new TypeToken<List<MultipleAddAcepectedOrder>>() {
                    }.getType()).getAsJsonArray();
                    if (myInt != null && myInt.size() > 0 && ivDataAddedOrderItemsDetails != null && tvFarmerItemsCountDetails != null) {
                        ivDataAddedOrderItemsDetails.setVisibility(View.VISIBLE);
                        tvFarmerItemsCountDetails.setVisibility(View.VISIBLE);
                        tvFarmerItemsCountDetails.setText(String.valueOf(myInt.size()));
                    }
                }
            }
        });

    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }

    /**
     * Location listener handed to MyLocationHelper in locationHelp; onUpdateLoc acts only while
     * submitForm is true, and the other callbacks only log or do nothing.
     */
    private final MyLocationHelper.LocationUpdateListener locationUpdateListener = new MyLocationHelper.LocationUpdateListener() {

        @Override
        public void onStartLoc() {
            Log.i("onStartLoc", "onStartLoc: ");

        }

        @Override
        public void onUpdateLoc(Location location) {
            if (submitForm) {
                submitForm = false;
                // The fix is written to the database off the main thread, and the submit then uses
                // the same coordinates.
                saveLocation(location);
                submit_remark_farmer(location.getLatitude(), location.getLongitude());
            }
        }

        @Override
        public void onFailureLoc(Exception e) {

        }
    };

    /**
     * Runs CommonUtil.saveLocationInDb on App's executor so the database write does not block the
     * UI thread.
     */
    private void saveLocation(Location location) {
        App.getExecutorService().execute(() -> {
            CommonUtil.saveLocationInDb(getContext(), location);
        });
    }

    /**
     * Must run before refreshLocation, which calls locationHelper.requestLocationUpdate;
     * onCreateView calls it before the submit button is wired.
     */
    private void locationHelp() {
        locationHelper = new MyLocationHelper(getContext(), locationUpdateListener, false);
    }
}
