/*
 * Collects a farmer discussion meeting report and posts it as one multipart request, together with
 * the picked photos, the attendee list and a location fix. Attendees reach myInt either through
 * the fragment arguments in onCreateView or through the fragment result registered in onResume,
 * and both paths serialize the list into jsonArray. Most inputs are AutoCompleteTextViews whose
 * debounced TextWatchers schedule a Timer, hop back to the UI thread and then run a remote lookup
 * or a local filter, while item clicks store the ids that checkValidations requires. Submitting
 * takes two phases: checkValidations requests a location and sets callSubmitFunction, then
 * localBroadcastReceiver calls submitFarmerDiscussionMeeting with the broadcast coordinates.
 */
package com.calrovik.making.fragment.marketing;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.Debug;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.adapters.GalleryCategorynewAdapter;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.activity.GallerynewActivity;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.CategorySearch;
import com.calrovik.model.DealerNameList;
import com.calrovik.model.District;
import com.calrovik.model.FarmerDiscussionClass;
import com.calrovik.model.FarmerDiscussionCrop;
import com.calrovik.model.FarmerDiscussionVeriety;
import com.calrovik.model.MeetingBudget;
import com.calrovik.model.MultipleAddFarmer;
import com.calrovik.model.Season;
import com.calrovik.model.State;
import com.calrovik.model.Taluka;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.DateTimeUtils;
import com.calrovik.utils.FragmentCallback;
import com.calrovik.utils.GetLocationUsingGoogleApi;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.Utilities;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements FragmentCallback so the dealer picker can hand its list back through
 * setFarmerMeetingAgendaDetails. It implements DateTimeUtils.SetDateTime so the picker opened from
 * the meeting date field can deliver its result through setDate. Most state lives in fields shared
 * by listeners, network callbacks and the submit path, so the order in which the user picks things
 * decides what gets sent.
 */
public class FragmentFarmerDiscussionMeeting extends Fragment implements FragmentCallback, DateTimeUtils.SetDateTime {

    /**
     * Inflated layout root. init and the argument handling in onCreateView find every view through
     * it, so it must be assigned before either of them runs.
     */
    View rootview;
    private EditText etMeetingPlace;
    EditText meetingExpense, memberAttend;
    private Button btnSubmit;
    private AutoCompleteTextView atvStateSearch, atvDistrictSearch, atvTalukaSearch, atvCropSearch, atvMettingBudgetApproval, atvClass, atvVeriety, atvDealerName;
    private String strMeetingPlace, strMeetingObjective, strKmReading;
    String strMeetingDate, strBudget, strProductPackingName;
    private DateTimeUtils dateTimeUtils;
    Utilities utilities;
    private File file;
    MultipartBody.Part kmReadingImage = null;
    String user_id = "0", user_name;
    ClassConnectionDetector classConnectionDetector;
    Spinner spFarmerMeetingType, spCustomerType;
    private EditText etMeetingObjective;
    private ArrayAdapter<CategorySearch> categorySearchArrayAdapter;
    private EditText etKmReading, meetingDate, etMemberAttend;
    EditText costPerHead, etMeetingExppense, etFuturePlanQty, etBudgetSectionPerhead, etCostPerHead, etMeetingExpenses;
    private EditText etExpectedOutcome, etKmDistance, etNoofDealersInvolved, etObjectionHandle;
    private ImageView ivViewKmReading, ivSelectKmReading, ivDataAddedOrderItemsDetails;
    ImageView ivMeetingImage, ivFragmentHeader, ivDataAddDealerDetails, ivAddMultipleFarmer;
    private TextView tvAddDetails, tvFarmerItemsCountDetails;
    TextView tvHeaderText, tvAttachment, tvCountAddProductDetails, tvCount;
    ActHome actHome;
    /**
     * Request code for the gallery activity started from the add-photo row. onActivityResult acts
     * only on results that carry this code together with RESULT_OK.
     */
    private final int PICK__REQUEST = 1;
    /**
     * Static, so it outlives any one instance of this screen. It holds the absolute paths of the
     * photos chosen in the gallery, and submitFarmerDiscussionMeeting turns each entry into one
     * "pictures[]" part. It is cleared when the add-photo row is tapped, after a successful submit
     * and in openMultipleExpenseImages, so paths from an earlier visit stay until one of those
     * happens.
     */
    public static ArrayList<String> mCropResults = new ArrayList<>();
    private String strClassId = "", imageStoragePath = "", attachmentPathKmReading = "", dailyTranId = "", strVerietyId;
    String fld_farmer_district, fld_farmer_taluka, fld_farmer_state;
    String fileExtension1 = "", strMettingBudgetApproval, strTotalMemberAttend, strTotalMeetingExpenses, strSpSeason, strCostPerHead, strBudgetSectionPerHead, strSeasonName, strFutureSalePlan;
    private String strFarmerNumber;
    LinearLayout llMeet, llFarmerMeetingType;
    TableRow trRightArrowDealerDetails, trContactPersonDetails, trAddPhoto;
    Spinner spSeason, spinnerBudget;
    private ProgressDialog dialog;
    /**
     * isEntered, isDistrictEntered and isTalukaEntered are set by the location watchers only while
     * isUpdate is true. While a flag is unset, getStates, getDistrict and getTaluka match the
     * saved fld_farmer_* id and fill in the name without opening a drop-down. Once the user has
     * typed, those lookups open drop-downs instead.
     */
    boolean isFromDate = false, isEntered = false, isTalukaEntered = false, isDistrictEntered = false;
    String strSubCategoryName, strCustomerType = "", strProductName, strProductId = "", strProductPackingDetailsId = "", strSubCategoryId = "", strProductSearchId = "", strProductsDeatailsId = "", customerType = "", meetingType = "", strSeassonId;
    private String strDealerId = "", strCrop;
    String jsonStringAgendaGridData;
    ArrayList<State> stateArrayList = new ArrayList<>();
    ArrayList<District> districtArrayList = new ArrayList<>();
    ArrayList<Taluka> talukaArrayList = new ArrayList<>();
    /**
     * isOrderDeatails becomes true when attendees arrive through the arguments or when the user
     * opens the attendee screen. checkValidations and farmerDetailsValidation accept the form only
     * when it is true and myInt is not empty.
     */
    boolean isOrderDeatails, isUpdate, isButtonClicked = false;
    private ArrayAdapter<FarmerDiscussionVeriety> verietyArrayAdapter;
    private ArrayList<DealerNameList> dealerNameListGridArrayList = new ArrayList<>();
    /**
     * The strSelected*Name fields keep the label of the last clicked drop-down entry. Each
     * location watcher compares the settled text with it. Equal text means the field still shows
     * the pick, so no lookup runs; different text means the user edited it, so a fresh search
     * runs.
     */
    private String strStateName = "", strTalukaName = "", strDistrictName = "", strSelectedStateName = "", strSelectedDistrictName = "", strSelectedTalukaName = "", strStateId = "", strTalukaId = "", strDistrictId = "";
    JsonArray jsonArray;
    MultipleAddFarmer list;
    private ArrayAdapter<State> stateArrayAdapter;
    private ArrayAdapter<District> districtArrayAdapter;
    private ArrayAdapter<Taluka> talukaArrayAdapter;
    private Location location;
    private String strCropId = "";
    List<MeetingBudget> meetingBudgetApprovalArrayList = new ArrayList<>();
    List<FarmerDiscussionCrop> cropArrayList = new ArrayList<>();
    private ArrayAdapter<FarmerDiscussionCrop> cropArrayAdapter;

    List<FarmerDiscussionVeriety> verietyArrayList = new ArrayList<>();
    List<CategorySearch> categorySearchArrayList = new ArrayList<>();
    List<CategorySearch> filterCategoryArrayList = new ArrayList<>();
    private ArrayAdapter<FarmerDiscussionVeriety> farmerForProductNameArrayAdapter;
    private ArrayAdapter<MeetingBudget> meetingBudgetApprovalNameArrayAdapter;
    String strCategoriesId = "", strCategoriesName;
    List<FarmerDiscussionVeriety> farmerProductArrayList = new ArrayList<>();
    List<FarmerDiscussionVeriety> productFilteredArrayList = new ArrayList<>();
    /**
     * Empty until an approval entry is clicked. checkValidations rejects null, "" and "0", and the
     * budget watcher uses "" and "0" to decide whether a new remote search is allowed.
     */
    private String strMettingBudgetApprovalId = "";
    List<FarmerDiscussionClass> classArrayList = new ArrayList<>();
    List<FarmerDiscussionClass> classFilteredArrayList = new ArrayList<>();
    private ArrayAdapter<FarmerDiscussionClass> classArrayAdapter;
    private static int adapterPosition;
    /**
     * Each flag stays true until the user clicks an entry in that field's drop-down. The crop,
     * class and variety watchers filter only while their flag is true, so the text written by the
     * click itself does not reopen the list.
     */
    boolean isatvCropClick = true, isctvClassClick = true, isctvVarietyClick = true, isctvPakingClick = true;
    ArrayAdapter<String> buddgetArrayAdapter;
    StringBuilder sb = new StringBuilder();
    /**
     * Four parallel lists filled from the arguments in onCreateView. Index i in each list holds
     * the id, name, mobile number and address of the same attendee.
     */
    ArrayList<String> addFarmerArrayList = new ArrayList<>();
    ArrayList<String> addFarmerArrayListName = new ArrayList<>();
    ArrayList<String> addFarmerArrayListMobile = new ArrayList<>();
    ArrayList<String> addFarmerArrayListAddress = new ArrayList<>();
    /**
     * Gate between asking for a location and submitting. checkValidations and refreshLocation set
     * it; the receiver clears it after acting, and onResume clears it too. A location broadcast
     * that arrives while it is false is ignored.
     */
    private boolean callSubmitFunction = false;
    /**
     * Handler and task for the location-timeout fallback built in showDialog. The receiver removes
     * the task when a real broadcast arrives first.
     */
    private Handler pdCanceller;
    private Runnable progressRunnable;
    /**
     * Read from the shared preferences in init, with a default of 30. showDialog multiplies it by
     * 10 to get its delay in milliseconds.
     */
    int locationTryTimeout;
    /**
     * Best known coordinates, filled by getLocationForLatLong, which treats 0.0 in either one as
     * no fix. The showDialog fallback broadcasts these values when no location arrives in time.
     */
    double latitude, longitude;
    /**
     * Attendee list for the meeting. It starts empty and is replaced from the arguments in
     * onCreateView or from the fragment result in onResume; either source leaves it null when its
     * key is missing.
     */
    ArrayList<MultipleAddFarmer> myInt = new ArrayList<>();
    String attachImage1;
    /**
     * Static lists shared beyond this instance. openMultipleExpenseImages clears mResults and
     * passes it as the selector's initial selection.
     */
    public static ArrayList<String> mResults = new ArrayList<>();
    public static ArrayList<String> expImagesList = new ArrayList<>();
    /**
     * Request code passed to ActivityCompat.requestPermissions in checkPermissions and
     * allowPermissions. The results are delivered to the host activity, not to this fragment.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 151515;
    private File compressedImageFile;
    /**
     * Working values for calculateTotalCostPerHead. Only the rounded quotient it writes into
     * costPerHead is later read by checkValidations and submit.
     */
    double totalSum = 0.0, totalMember = 0.0, totalMeetingExpenses = 0.0, travellingAmount = 0.0;
    private List<MultipleAddFarmer> finalOrderDetailsList;
    String strMemberAttend, strMeetingExp, strMeetinType, strSeasionId = "";
    private String strClass, strDealerName, strExpectedOutcome, strKmDistance, strNoofDealersInvolved, strObjectionHandle, strVeriety;

    // Receives the fetched location and submits the meeting once a submit is pending
    BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // When a real broadcast wins the race, the pending fallback from showDialog is
                // removed. Otherwise it could dismiss the dialog and broadcast cached coordinates
                // a second time.
                if (progressRunnable != null && pdCanceller != null) {
                    pdCanceller.removeCallbacks(progressRunnable);
                }
                // Only a pending submit reacts; any other broadcast on the same action just leaves
                // the flag false.
                if (callSubmitFunction) {
                    if (dialog != null && dialog.isShowing()) {
                        // The location dialog from showDialog is closed first, because
                        // submitFarmerDiscussionMeeting reuses the same dialog field for its own
                        // progress dialog.
                        dialog.dismiss();
                    }
                    // Missing extras read as 0.0, and those zeros are then sent as the meeting
                    // coordinates.
                    double lat = intent.getDoubleExtra("latitude", 0.0);
                    double longitd = intent.getDoubleExtra("longitude", 0.0);
                    submitFarmerDiscussionMeeting(lat, longitd);
                    // Cleared as soon as the request is queued, so a second location broadcast
                    // cannot post the same meeting again.
                    callSubmitFunction = false;
                } else {
                    callSubmitFunction = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_farmer_discussion_meeting, container, false);
        ClassGlobal.getAppInfo(getActivity());
        // Runs before init so latitude and longitude are primed and so a location helper exists on
        // ActHome by the time the fallback or a submit needs one.
        getLocationForLatLong();
        // init finds every view. The argument handling below writes to tvFarmerItemsCountDetails,
        // so it depends on init having run first.
        init();
        // Season entries load asynchronously. Until they arrive, spSeason has no selection and
        // checkValidations treats the season as not chosen.
        getSeason();

        // Arguments carry a ready attendee list under "addFarmerArrayList" along with the customer
        // type and, for farmers, the meeting type.
        if (this.getArguments() != null) {
            try {
                isOrderDeatails = true;
                Bundle bundle = this.getArguments();
                // Unchecked cast of the serialized list. If the key is absent, myInt becomes null
                // and the size call throws; the catch below then leaves isOrderDeatails true with
                // no jsonArray built.
                myInt = (ArrayList<MultipleAddFarmer>) bundle.getSerializable("addFarmerArrayList");
                Log.i("TAG", "onCreateView: " + myInt.size());
                customerType = bundle.getString("customerType");
                strCustomerType = customerType;
                // meetingType is read only for farmers. For other types it keeps its initial empty
                // string, which FarmerMeetingTypeAdapter reads as no preselection.
                if (customerType.equals("Farmer")) {
                    meetingType = bundle.getString("meetingType");

                }
                tvFarmerItemsCountDetails.setVisibility(View.VISIBLE);
                tvFarmerItemsCountDetails.setText(String.valueOf(myInt.size()));
                Gson gson = new Gson();
                // The TypeToken keeps the element type, so Gson writes out each attendee's fields.
                // jsonArray is the payload submit sends under the key that matches the customer
                // type.
                JsonElement jsonElement = gson.toJsonTree(myInt, new TypeToken<List<MultipleAddFarmer>>() {
                }.getType());
                jsonArray = jsonElement.getAsJsonArray();
                // Splits each attendee into the four parallel lists at the same index.
                for (int i = 0; i < myInt.size(); i++) {
                    MultipleAddFarmer farmer = myInt.get(i);
                    addFarmerArrayList.add(farmer.getFld_farmer_id());
                    addFarmerArrayListName.add(farmer.getFld_name());
                    addFarmerArrayListMobile.add(farmer.getFld_mobileno());
                    addFarmerArrayListAddress.add(farmer.getFld_Address());
                    Log.d("TAG", "addFarmerArrayList====: " + addFarmerArrayList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Both spinner adapters are built after the arguments are read, so strCustomerType and
        // meetingType can select their matching entries.
        meetingTypeAdapter();
        FarmerMeetingTypeAdapter();
        return rootview;
    }

    private void init() {
        // The fragment passes itself as the SetDateTime callback, so a picked date returns through
        // setDate.
        dateTimeUtils = new DateTimeUtils(getActivity(), getActivity(), this);
        classConnectionDetector = new ClassConnectionDetector(getActivity());
        finalOrderDetailsList = new ArrayList<>();
        atvStateSearch = rootview.findViewById(R.id.atvStateSearch);
        atvDistrictSearch = rootview.findViewById(R.id.atvDistrict);
        atvTalukaSearch = rootview.findViewById(R.id.atvTaluka);
        tvFarmerItemsCountDetails = rootview.findViewById(R.id.tvCountOrderItemsDetails);
        ivDataAddedOrderItemsDetails = rootview.findViewById(R.id.ivDataAddedOrderItemsDetails);
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        ivMeetingImage = rootview.findViewById(R.id.ivMeetingImage);
        atvMettingBudgetApproval = rootview.findViewById(R.id.atvMeetingBudgetApprovalSearch);
        atvCropSearch = rootview.findViewById(R.id.atvCropSearch);
        atvClass = rootview.findViewById(R.id.atvClass);
        atvVeriety = rootview.findViewById(R.id.atvVeriety);
        etFuturePlanQty = rootview.findViewById(R.id.etFuturePlanQty);
        etBudgetSectionPerhead = rootview.findViewById(R.id.etBudgetSectionPerhead);
        llMeet = rootview.findViewById(R.id.llMeet);
        tvAddDetails = rootview.findViewById(R.id.tvAddDetails);
        tvHeaderText.setText("Farmer Discussion Meeting");

        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ActHome.drawer is static on the host activity. The header icon opens the left
                // drawer when it is closed and closes it when it is open.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        actHome = (ActHome) getActivity();
        utilities = new Utilities(getActivity());
        // user_id keeps its initial "0" unless the preferences show a login. That value goes into
        // the state, district and taluka lookups and into the submit form.
        SharedPreferences prefs = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        if (prefs.getBoolean("is_login", false)) {
            user_id = prefs.getString("user_id", "");
            user_name = prefs.getString("user_name", "");
        }
        // Example: with no saved value this is 30, which gives showDialog a fallback delay of 300
        // ms.
        locationTryTimeout = prefs.getInt("locationTryTimeout", 30);

        etMeetingPlace = rootview.findViewById(R.id.etMeetingPlace);
        etMemberAttend = rootview.findViewById(R.id.etMemberattend);
        etMeetingExppense = rootview.findViewById(R.id.etMeetingExppense);
        etMeetingObjective = rootview.findViewById(R.id.etMeetingObjective);
        etMeetingPlace = rootview.findViewById(R.id.etMeetingPlace);
        etKmReading = rootview.findViewById(R.id.etKmReading);
        tvAttachment = rootview.findViewById(R.id.tvAttachment);
        trAddPhoto = rootview.findViewById(R.id.trAddPhoto);
        ivSelectKmReading = rootview.findViewById(R.id.ivSelectKmReading);
        ivViewKmReading = rootview.findViewById(R.id.ivViewKmReading);
        btnSubmit = rootview.findViewById(R.id.btnSubmit);
        trRightArrowDealerDetails = rootview.findViewById(R.id.trRightArrowProductDetails);
        ivDataAddDealerDetails = rootview.findViewById(R.id.ivDataAddProductDetails);
        tvCountAddProductDetails = rootview.findViewById(R.id.tvCountAddProductDetails);
        trContactPersonDetails = rootview.findViewById(R.id.trContactPersonDetails);
        costPerHead = rootview.findViewById(R.id.etCostPerHead);
        // Loads the full crop list once. Crop typing later filters this local copy instead of
        // calling the server again.
        getCategoryList();

        // Debounce pattern shared by every watcher in init. Each change cancels the previous Timer
        // and schedules a fresh one, so only the last change within the delay runs. Timer tasks
        // run on a background thread, so all view work is posted back with runOnUiThread. Here,
        // after 500 ms without a change, a non-empty place triggers farmerDetailsValidation.
        etMeetingPlace.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 500; // Milliseconds
            private Timer timer = new Timer();

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Captured at the keystroke, so the delayed task acts on this snapshot even if
                    // the field changes before it runs.
                    String meetingPlace = etMeetingPlace.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {

                            try {
                                // getActivity() is null once the fragment is detached. The
                                // resulting exception is caught just below, so a late timer ends
                                // without effect.
                                getActivity().runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        if (meetingPlace.length() > 0) {
                                            // With no attendees this clears the field, which fires
                                            // this watcher again with an empty string that does
                                            // nothing.
                                            farmerDetailsValidation();
                                        }


                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, DELAY);


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // After 500 ms without a change, the cost per head is recomputed whatever the text is. An
        // empty or non-numeric value makes the parse in calculateTotalCostPerHead fail, and
        // costPerHead keeps its current text.
        etMemberAttend.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 500; // Milliseconds
            private Timer timer = new Timer();

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String memberAttendAmt = etMemberAttend.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {

                            try {
                                getActivity().runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        if (memberAttendAmt.length() > 0) {
                                            calculateTotalCostPerHead();
                                        } else {
                                            calculateTotalCostPerHead();
                                        }


                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, DELAY);


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Same recomputation as the member watcher, driven by the expense field, so a change in
        // either field updates the cost per head.
        etMeetingExppense.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 500; // Milliseconds
            private Timer timer = new Timer();

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String meetingExpenseAmt = etMeetingExppense.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {

                            try {
                                getActivity().runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        if (meetingExpenseAmt.length() > 0) {
                                            calculateTotalCostPerHead();
                                        } else {
                                            calculateTotalCostPerHead();
                                        }


                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, DELAY);


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        spinnerBudget = rootview.findViewById(R.id.spinner_budget);
        // Two fixed labels. Submit sends the chosen label text itself, not its index, as
        // farmerBudgetType.
        buddgetArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown);
        buddgetArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        buddgetArrayAdapter.add("Budget Meeting");
        buddgetArrayAdapter.add("Non Budget Meeting");
        spinnerBudget.setAdapter(buddgetArrayAdapter);
        spinnerBudget.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A Spinner reports its initial selection once an adapter is attached, so
                // strBudget becomes "Budget Meeting" even if the user never opens the list.
                strBudget = spinnerBudget.getSelectedItem().toString();
                Log.d("TAG", "strBudget: " + strBudget);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spSeason = rootview.findViewById(R.id.spSeason);
        meetingDate = rootview.findViewById(R.id.etMeetingDate);


        // Edit Text date
        meetingDate.setInputType(InputType.TYPE_NULL);
        // TYPE_NULL, set just above, keeps the soft keyboard away, so the date can only come from
        // the picker. The picker is asked for the dd-MM-yyyy pattern, and its result arrives
        // through setDate.
        meetingDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dateTimeUtils.getDate("dd-MM-yyyy", null,
                        DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
                isFromDate = true;
            }

        });

        // spinner
        spCustomerType = rootview.findViewById(R.id.spMeetingType);
        llFarmerMeetingType = rootview.findViewById(R.id.llFarmerMeetingType);
        spFarmerMeetingType = rootview.findViewById(R.id.spFarmerMeetingType);

        spCustomerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only Farmer shows the farmer meeting-type row. The prompt entry leaves the
                // current visibility unchanged.
                if (spCustomerType.getSelectedItem().equals("Dealer")) {
                    llMeet.setVisibility(View.VISIBLE);
                    tvAddDetails.setText("Add Details*");
                    llFarmerMeetingType.setVisibility(View.GONE);
                } else if (spCustomerType.getSelectedItem().equals("Farmer")) {
                    llMeet.setVisibility(View.VISIBLE);
                    tvAddDetails.setText("Add  Details*");
                    llFarmerMeetingType.setVisibility(View.VISIBLE);
                } else if (spCustomerType.getSelectedItem().equals("Retailer")) {
                    llMeet.setVisibility(View.VISIBLE);
                    tvAddDetails.setText("Add Details*");
                    llFarmerMeetingType.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spFarmerMeetingType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The cast relies on purposeVisitTypeAdapter having filled this spinner with Season
        // objects. The id kept here is what submit sends as farmerseason.
        spSeason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Season selectedSeason = (Season) spSeason.getSelectedItem();
                strSeassonId = selectedSeason.getFld_season_id();
                Log.d("TAG", "onItemSelected: " + strSeassonId);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        trContactPersonDetails.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // For an ArrayAdapter the item id equals the position, so 0 is the "Select
                // Customer Type *" prompt.
                if (spCustomerType.getSelectedItemId() == 0) {
                    Toast.makeText(requireActivity(), "Please Select Customer Type", Toast.LENGTH_SHORT).show();
                } else {
                    // Set before leaving, so on return the form already counts as having an
                    // attendee step. The attendees themselves come back through the result
                    // listener in onResume.
                    isOrderDeatails = true;
                    FragmentAddMultipleFarmer fragmentAddMultipleFarmer = new FragmentAddMultipleFarmer();
                    replaceFragment(fragmentAddMultipleFarmer);
                }
            }
        });

        // Remote search with a 2 s debounce. strMettingBudgetApproval is a field, so the delayed
        // task reads the latest text rather than a snapshot.
        atvMettingBudgetApproval.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 2000; // Milliseconds
            private Timer timer = new Timer();


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    strMettingBudgetApproval = atvMettingBudgetApproval.getText().toString().trim();

                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {

                            if (getActivity() != null)
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // A search runs when more than two characters are typed
                                        // and nothing is picked yet, or whenever the id is "0".
                                        // Example: "ab" with id "" does nothing, while "abc"
                                        // searches. After a click stores a real id, further typing
                                        // no longer searches.
                                        if (strMettingBudgetApproval.length() > 2 && strMettingBudgetApprovalId.equals("")) {
                                            getMettingBudgetApprovalList(strMettingBudgetApproval);

                                        } else if (strMettingBudgetApprovalId.equals("0")) {
                                            getMettingBudgetApprovalList(strMettingBudgetApproval);
                                            if (strMettingBudgetApproval.length() == 0) {
                                                // With id "0", an emptied field resets the id to "",
                                                // so the next typing follows the first rule again.
                                                strMettingBudgetApprovalId = "";
                                            }
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }, DELAY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
       atvMettingBudgetApproval.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the adapter currently attached, which getMettingBudgetApprovalList
                // replaces after every successful search.
                strMettingBudgetApprovalId = meetingBudgetApprovalNameArrayAdapter.getItem(position).getFld_id();
            }
        });

        // Local crop filter with a 500 ms debounce, run against categorySearchArrayList as loaded
        // by getCategoryList.
        atvCropSearch.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 500; // Milliseconds
            private Timer timer = new Timer();


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String stratvCrop = atvCropSearch.getText().toString().trim().toLowerCase();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (getActivity() != null)
                                getActivity().runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        try {
                                            // The length check uses the trimmed snapshot. The
                                            // filter term is the field's text at run time,
                                            // lowercased but not trimmed.
                                            if (stratvCrop.length() > 0 && isatvCropClick) {
                                                performCropSearch(s.toString().toLowerCase());
                                            }


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                        }
                    }, DELAY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        atvCropSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stops further crop filtering, keeps the chosen crop's id and name, and loads the
                // class list for that id into classArrayList.
                isatvCropClick = false;
                strCategoriesId = categorySearchArrayAdapter.getItem(position).getFld_category_id();
                strCategoriesName = categorySearchArrayAdapter.getItem(position).getFld_category_name();
                getClassRecords();
            }
        });

        atvClass.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 500; // Milliseconds
            private Timer timer = new Timer();


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("TAG", "afterTextChanged: " + strCategoriesId);
                try {
                    String stratvClass = atvClass.getText().toString().trim().toLowerCase();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (getActivity() != null)
                                getActivity().runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        try {
                                            if (stratvClass.length() > 0 && isctvClassClick) {
                                                performClassSearch(s.toString().toLowerCase());
                                            }


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                        }
                    }, DELAY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // A class pick keeps its id and name. The variety list is then loaded by crop id only, and
        // only once a crop has been picked.
        atvClass.setOnItemClickListener((parent, view, position, id) -> {
            isctvClassClick = false;
            strSubCategoryId = classArrayAdapter.getItem(position).getFld_subcategory_id();
            strSubCategoryName = classArrayAdapter.getItem(position).getFld_subcategory_name();

            if (strCategoriesId.equals("")) {
                Toast.makeText(getActivity(), "Please select first crop from drop down.", Toast.LENGTH_LONG).show();
            } else {
                getProductList();
            }
        });

        atvVeriety.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 500; // Milliseconds
            private Timer timer = new Timer();


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String stratvVariety = atvVeriety.getText().toString().trim().toLowerCase();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (getActivity() != null)
                                getActivity().runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        try {
                                            if (stratvVariety.length() > 0 && isctvVarietyClick) {
                                                // Filters the variety list loaded by getProductList,
                                                // using the trimmed, lowercased snapshot as the
                                                // search term.
                                                performSearch(stratvVariety);
                                            }


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                        }
                    }, DELAY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        atvVeriety.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isctvVarietyClick = false;
                // The entry comes from the adapter that performSearch attached for the latest
                // filter, so the position matches the list that was shown.
                strProductId = farmerForProductNameArrayAdapter.getItem(position).getFld_product_id();
                strProductName = farmerForProductNameArrayAdapter.getItem(position).getFld_product_name();
                // Only a warning: the variety id stays set, and checkValidations later stops on
                // the missing class id instead.
                if (strSubCategoryId.equals("")) {
                    Toast.makeText(getActivity(), "Please select first Class from drop down.", Toast.LENGTH_LONG).show();
                }
            }
        });

        trRightArrowDealerDetails.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dealer picker gets this fragment as its callback and the current dealer
                // list, so earlier choices show up again.
                FragmentFarmerDiscussionDealerName fragmentFarmerMeetingAgenda = new FragmentFarmerDiscussionDealerName();

                fragmentFarmerMeetingAgenda.setCallback(FragmentFarmerDiscussionMeeting.this);
                fragmentFarmerMeetingAgenda.setAgendaDetails(dealerNameListGridArrayList);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // add rather than replace keeps this fragment and its view alive underneath the
                // picker, so the callback can update the visible count.
                transaction.add(R.id.content_frame, fragmentFarmerMeetingAgenda);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        ivSelectKmReading.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The camera opens only when ActHome reports the permissions as granted. The image
                // taken under ClassGlobal.KM_READING_IMAGE is later read in submit through
                // ActHome.observationAttachmentPath.getKmReadingImage().
                if (actHome.checkPermissions(getActivity())) {
                    try {
                        actHome.openCamera(ClassGlobal.KM_READING_IMAGE);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        trAddPhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Earlier picks are dropped first, so the gallery result replaces the photo list
                // instead of adding to it.
                mCropResults.clear();

                Intent intent = new Intent(getActivity(), GallerynewActivity.class);
                // IMG_COUNT is handed to GallerynewActivity. The picked paths come back through
                // GalleryCategorynewAdapter.finallist, which onActivityResult reads.
                intent.putExtra("IMG_COUNT", 21);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(intent, PICK__REQUEST);

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Runs validation and, when it passes, the location request. The upload itself
                // happens later, in the broadcast receiver.
                checkValidations();

            }
        });


        // State lookup with a 1 s debounce. The district and taluka watchers follow the same
        // pattern against their parent id.
        atvStateSearch.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 1000; // Milliseconds
            private Timer timer = new Timer();

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    strStateName = atvStateSearch.getText().toString().trim();

                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {

                            if (getActivity() != null)
                            getActivity().runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    try {
                                        // The first branch needs more than two characters and an
                                        // empty list, but the else branch also searches whenever
                                        // the text is non-empty and differs from the last picked
                                        // name. Example: "a" with nothing picked still calls
                                        // getStates("a"), while text equal to strSelectedStateName
                                        // calls nothing.
                                        if (strStateName.length() > 2 && stateArrayList.size() == 0) {
                                            getStates(strStateName);

                                        } else {
                                            if (isUpdate) {
                                                isEntered = true;
                                            }
                                            if (strStateName.length() != 0 && !strSelectedStateName.equals(strStateName)) {
                                                stateArrayList.clear();
                                                getStates(strStateName);
                                            }

                                            // An emptied state field wipes the whole chain: the
                                            // ids, the lists, and the district and taluka texts,
                                            // whose own watchers then clear their ids as well.
                                            if (strStateName.length() == 0) {
                                                strStateId = "";
                                                fld_farmer_state = "";
                                                stateArrayList.clear();
                                                districtArrayList.clear();
                                                talukaArrayList.clear();

                                                atvDistrictSearch.setText("");
                                                atvTalukaSearch.setText("");
                                                strDistrictId = "";
                                                strTalukaId = "";
                                                fld_farmer_taluka = "";
                                                fld_farmer_district = "";

                                            }

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }, DELAY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        atvStateSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // fld_farmer_state is the copy that checkValidations and submit read; strStateId
                // feeds the district lookup.
                strStateId = stateArrayAdapter.getItem(position).getFldStateId();
                fld_farmer_state = strStateId;
                fld_farmer_state = strStateId;

                strSelectedStateName = stateArrayAdapter.getItem(position).getFldName();
                // The child fields are reset to "0", which checkValidations rejects. Turning a
                // non-empty district text into "" also fires the district watcher, which a second
                // later sets strDistrictId and fld_farmer_district to "", so a new district must
                // be picked.
                atvDistrictSearch.setText("");
                strDistrictId = "0";
                atvTalukaSearch.setText("");
                strTalukaId = "0";
                atvStateSearch.dismissDropDown();
                ClassGlobal.hideKeyboard(getActivity());
            }
        });
        atvDistrictSearch.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 1000; // Milliseconds
            private Timer timer = new Timer();

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    strDistrictName = atvDistrictSearch.getText().toString().trim();

                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (getActivity() != null)
                                getActivity().runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        try {
                                            // District lookups need a state id. Without one, any
                                            // typed text is wiped, so a district cannot be entered
                                            // before a state is chosen.
                                            if (strDistrictName.length() > 2 && districtArrayList.size() == 0 && strStateId != null
                                                    && !strStateId.isEmpty()) {
                                                getDistrict(strDistrictName);
                                            } else {
                                                if (isUpdate) {
                                                    isDistrictEntered = true;
                                                }
                                                if (strStateId.isEmpty()) {
                                                    fld_farmer_district = "";
                                                    strDistrictId = "";
                                                    atvDistrictSearch.setText("");
                                                } else {
                                                    // An emptied district also clears the taluka ids,
                                                    // list and text.
                                                    if (strDistrictName.length() == 0) {
                                                        fld_farmer_district = "";
                                                        strDistrictId = "";
                                                        districtArrayList.clear();


                                                        fld_farmer_taluka = "";
                                                        strTalukaId = "";
                                                        talukaArrayList.clear();

                                                        atvTalukaSearch.setText("");
                                                    }
                                                    // As with states, any non-empty text that differs
                                                    // from the last picked district name triggers a new
                                                    // search, even below three characters.
                                                    if (strDistrictName.length() != 0 && !strSelectedDistrictName.equals(strDistrictName)) {
                                                        districtArrayList.clear();
                                                        getDistrict(strDistrictName);

                                                    }
                                                }

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                        }
                    }, DELAY);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        atvDistrictSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // fld_farmer_district is what validation and submit read. The taluka is reset to
                // "0" and a non-empty taluka text is cleared, which lets the taluka watcher then
                // empty its ids.
                strDistrictId = districtArrayAdapter.getItem(position).getFldDistId();
                fld_farmer_district = strDistrictId;
                strSelectedDistrictName = districtArrayAdapter.getItem(position).getFldDistName();
                atvTalukaSearch.setText("");
                strTalukaId = "0";
                atvDistrictSearch.dismissDropDown();
                ClassGlobal.hideKeyboard(getActivity());
            }

        });
        atvTalukaSearch.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 1000; // Milliseconds
            private Timer timer = new Timer();
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    strTalukaName = atvTalukaSearch.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {

                            if (getActivity() != null)
                                getActivity().runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        try {

                                            // Taluka lookups need a district id. A "0" written by
                                            // a state click counts as non-empty here.
                                            if (strTalukaName.length() > 2 && talukaArrayList.size() == 0 && strDistrictId != null
                                                    && !strDistrictId.isEmpty()) {
                                                getTaluka(strTalukaName);

                                            } else {
                                                if (isUpdate) {
                                                    isTalukaEntered = true;
                                                }
                                                // Without a state, the taluka text is wiped along
                                                // with the state ids.
                                                if (strStateId.isEmpty()) {
                                                    fld_farmer_state = "";
                                                    strStateId = "";
                                                    atvTalukaSearch.setText("");
                                                } else {
                                                    if (strDistrictId.isEmpty()) {
                                                        fld_farmer_taluka = "";
                                                        strTalukaId = "";
                                                        atvTalukaSearch.setText("");
                                                    } else {
                                                        if (strTalukaName.length() != 0 && !strSelectedTalukaName.equals(strTalukaName)) {
                                                            talukaArrayList.clear();
                                                            getTaluka(strTalukaName);

                                                        }

                                                        if (strTalukaName.length() == 0) {
                                                            fld_farmer_taluka = "";
                                                            strTalukaId = "";
                                                        }
                                                    }

                                                }

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                        }
                    }, DELAY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        atvTalukaSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The taluka id is stored in both fields; fld_farmer_taluka is the one sent as
                // farmerBlock.
                strTalukaId = talukaArrayAdapter.getItem(position).getFldTalukaId();
                fld_farmer_taluka = strTalukaId;
                strSelectedTalukaName = talukaArrayAdapter.getItem(position).getFldName();
                atvTalukaSearch.dismissDropDown();
                ClassGlobal.hideKeyboard(getActivity());
            }
        });
    }

    /**
     * Reads every input, then walks the checks in screen order and stops at the first failure with
     * a toast and, for text fields, focus on that field. Only when every check passes and a
     * connection exists does it start the location request. The submit itself runs later, in
     * localBroadcastReceiver.
     */
    private void checkValidations() {
        strMeetingPlace = etMeetingPlace.getText().toString().trim();
        strFarmerNumber = etMemberAttend.getText().toString().trim();
        strMeetingObjective = etMeetingObjective.getText().toString().trim();
        strMeetingDate = meetingDate.getText().toString().trim();
        strKmReading = etKmReading.getText().toString().trim();
        strFutureSalePlan = etFuturePlanQty.getText().toString().trim();
        strTotalMemberAttend = etMemberAttend.getText().toString().trim();
        strTotalMeetingExpenses = etMeetingExppense.getText().toString().trim();
        strCostPerHead = costPerHead.getText().toString().trim();
        strBudgetSectionPerHead = etBudgetSectionPerhead.getText().toString().trim();
        // Before seasons load, the spinner has no item, so the prompt string is used and the
        // season check below fails. A loaded Season is compared through its toString.
        strSpSeason = spSeason.getSelectedItem() != null ? spSeason.getSelectedItem().toString() : "SELECT SEASON *";

        if (spCustomerType.getSelectedItem().toString().equals("Select Customer Type *")) {
            Toast.makeText(getActivity(), "Please Customer Type..!", Toast.LENGTH_SHORT).show();
        } else if (spCustomerType.getSelectedItem().equals("Farmer") && spFarmerMeetingType.getSelectedItem().toString().equals("Select Meeting Type *")) {
            Toast.makeText(getActivity(), "Please Select Meeting Type..!", Toast.LENGTH_SHORT).show();
        } else if (isOrderDeatails && !myInt.isEmpty() && !myInt.equals(null)) {
            if (strMeetingDate.length() == 0) {
                meetingDate.requestFocus();
                Toast.makeText(getActivity(),
                        "Please Enter Meeting Date", Toast.LENGTH_SHORT)
                        .show();
            } else if (strMeetingPlace.length() == 0) {
                etMeetingPlace.requestFocus();
                Toast.makeText(getActivity(),
                        "Please Enter Meeting Place", Toast.LENGTH_SHORT)
                        .show();
            } else if (strMeetingObjective.length() == 0) {
                etMeetingObjective.requestFocus();
                Toast.makeText(getActivity(),
                        "Please Enter Meeting Objective", Toast.LENGTH_SHORT)
                        .show();

            } else if (fld_farmer_state == null || fld_farmer_state.equals("")) {
                atvStateSearch.requestFocus();
                Toast.makeText(getActivity(),
                        "Please Enter State", Toast.LENGTH_SHORT)
                        .show();

            } else if (fld_farmer_district == null || fld_farmer_district.equals("0") || fld_farmer_district.equals("")) {
                atvDistrictSearch.requestFocus();
                Toast.makeText(getActivity(),
                        "Please Enter District", Toast.LENGTH_SHORT)
                        .show();
            } else if (fld_farmer_taluka == null || fld_farmer_taluka.equals("0") || fld_farmer_taluka.equals("")) {
                atvTalukaSearch.requestFocus();
                Toast.makeText(getActivity(),
                        "Please Enter Block", Toast.LENGTH_SHORT)
                        .show();

            } else if (strMettingBudgetApprovalId == null || strMettingBudgetApprovalId.equals("0") || strMettingBudgetApprovalId.equals("")) {
                atvMettingBudgetApproval.requestFocus();
                Toast.makeText(getActivity(),
                        "Please Select Meeting Budget Approval Receive", Toast.LENGTH_SHORT)
                        .show();

            } else if (strCategoriesId.equals("")) {
                Toast.makeText(getActivity(), "Please Enter Crop.", Toast.LENGTH_LONG).show();
            } else if (strSubCategoryId.equals("")) {
                Toast.makeText(getActivity(), "Please Enter Class ", Toast.LENGTH_LONG).show();
            } else if (strProductId.equals("")) {
                Toast.makeText(getActivity(), "Please Enter Variety ", Toast.LENGTH_LONG).show();
            } else if (strSpSeason.equals("SELECT SEASON *")) {
                Toast.makeText(getActivity(),
                        "Please select Season", Toast.LENGTH_LONG)
                        .show();

            } else if (strFutureSalePlan.length() == 0) {
                etFuturePlanQty.requestFocus();
                Toast.makeText(getActivity(),
                        "Please Enter Future Plan Qty", Toast.LENGTH_SHORT)
                        .show();

            } else if (strTotalMemberAttend.length() == 0) {
                etMemberAttend.requestFocus();
                Toast.makeText(getActivity(),
                        "Please Enter Total Member Attend", Toast.LENGTH_SHORT)
                        .show();

            } else if (strTotalMeetingExpenses.length() == 0) {
                etMeetingExppense.requestFocus();
                Toast.makeText(getActivity(),
                        "Please Enter Total Meeting Expenses", Toast.LENGTH_SHORT)
                        .show();

            } else if (strCostPerHead.length() == 0) {
                costPerHead.requestFocus();
                Toast.makeText(getActivity(),
                        "Please Enter Coast Per Head", Toast.LENGTH_SHORT)
                        .show();
            } else if (strBudgetSectionPerHead.length() == 0) {
                etBudgetSectionPerhead.requestFocus();
                Toast.makeText(getActivity(),
                        "Please Enter Budget Section Per Head", Toast.LENGTH_SHORT)
                        .show();
            } else {
                // When offline, nothing happens and no message is shown.
                if (classConnectionDetector.isConnectingToInternet()) {
                    // Disabled until the response or failure callback of the submit request
                    // enables it again.
                    btnSubmit.setClickable(false);
                    try {
                        getActivity().registerReceiver(localBroadcastReceiver, new IntentFilter(ClassGlobal.BROADCAST_NAME));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showDialog();
                    // The static location helper's shared counters and flag are reset before it is
                    // asked for fresh updates.
                    GetLocationUsingGoogleApi.locationCallCount = 0;
                    GetLocationUsingGoogleApi.locationRequestCount = 0;
                    GetLocationUsingGoogleApi.checkLocationForCount = true;
                    ActHome.getLocationUsingGoogleApi.mRequestLocationUpdates();
                    // Set last, after the receiver is registered and updates are requested; the
                    // receiver acts only while this is true.
                    callSubmitFunction = true;

                }
            }

        } else {
            Toast.makeText(getActivity(), "Add  Details", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Builds the form map and the photo parts and posts them. On a true status it shows the server
     * message, clears the photo list and pops back. The caller has already validated every field
     * read here.
     */
    private void submitFarmerDiscussionMeeting(double lat, double longitd) {

        dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.show();
        dialog.setCancelable(false);
        Debug.getLocation();
        // Path of the camera image taken through ActHome, read from the shared attachment holder
        // at submit time.
        attachmentPathKmReading = ActHome.observationAttachmentPath.getKmReadingImage();

        // One part per stored photo path, all under the same "pictures[]" field. With no photos
        // the array is empty and only the form fields are sent.
        MultipartBody.Part[] fileToUploadForOrder = new MultipartBody.Part[mCropResults.size()];

        for (int i = 0; i < mCropResults.size(); i++) {
            File file1 = new File(mCropResults.get(i));
            // The file's content is read when OkHttp writes the request body, not at this point.
            fileToUploadForOrder[i] = MultipartBody.Part.createFormData("pictures[]", file1.getName(), RequestBody.create(MediaType.parse("image/*"), file1));
        }

        // location1 holds the last saved position and location2 the current one.
        Location location1 = new Location("");
        Location location2 = new Location("");
        location2.setLatitude(lat);
        location2.setLongitude(longitd);

        SharedPreferences pref = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);

        // Saved as floats and widened to double here. A saved latitude of 0 leaves distance at
        // 0.0; otherwise distanceTo gives the distance in metres.
        location1.setLatitude((double) pref.getFloat("lastLatitude", 0));
        location1.setLongitude((double) pref.getFloat("lastLongitude", 0));
        double distance = 0.0d;
        if (location1.getLatitude() != 0.0d) {
            distance = (double) location1.distanceTo(location2);
        }
        // Address text for the submitted coordinates, sent as geoAddress.
        String geoAddress = ClassGlobal.getGeoAddress(getActivity(), lat, longitd);

        Map<String, String> params = new HashMap<>();
        // user_id is "0" when the preferences do not show a login.
        params.put("userId", user_id);
        if (etMeetingPlace.getText().toString() != null)
            params.put("meetingPlace", etMeetingPlace.getText().toString().trim());
        else
            params.put("meetingPlace", "");

        if (etMeetingObjective.getText().toString() != null)
            params.put("meetingObjective", etMeetingObjective.getText().toString().trim());
        else
            params.put("meetingObjective", "");

        // Inputs this form does not collect are sent as a single space.
        params.put("objectionHandle", " ");

        params.put("expectedOutcome", " ");

        params.put("kmReading", " ");

        params.put("KmDistance", " ");

        params.put("dealerId", strDealerId);

        params.put("dealerCount", " ");

        params.put("farmerCount", " ");

        if (etMeetingPlace.getText().toString() != null)
            params.put("totalMemberAttend", etMemberAttend.getText().toString().trim());
        else
            params.put("totalMemberAttend", "");

        if (meetingDate.getText().toString() != null)
            params.put("meetingDate", meetingDate.getText().toString());
        else
            params.put("meetingDate", "");

        params.put("farmerState", fld_farmer_state);

        params.put("farmerDistrict", fld_farmer_district);

        params.put("farmerBlock", fld_farmer_taluka);

        // Each id comes from a drop-down click; strBudget is the selected budget label text.
        params.put("farmerMeetingBudgetApprovalReceive", strMettingBudgetApprovalId);
        params.put("farmerCrop", strCategoriesId);
        params.put("farmerClass", strSubCategoryId);

        params.put("farmerVeriety", strProductId);
        params.put("farmerseason", strSeassonId);
        params.put("farmerBudgetType", strBudget);
        if (etFuturePlanQty.getText().toString() != null)
            params.put("farmerFutureSaleQty", etFuturePlanQty.getText().toString());
        else
            params.put("farmerFutureSaleQty", "");

        if (etMeetingExppense.getText().toString() != null)
            params.put("farmerMeetingExpense", etMeetingExppense.getText().toString());
        else
            params.put("farmerMeetingExpense", "");

        if (costPerHead.getText().toString() != null)
            params.put("farmerCostPerHead", costPerHead.getText().toString());
        else
            params.put("farmerCostPerHead", "");

        if (etBudgetSectionPerhead.getText().toString() != null)
            params.put("farmerBudgetSectionPerHead", etBudgetSectionPerhead.getText().toString());
        else
            params.put("farmerBudgetSectionPerHead", "");

        // The coordinates sent are the ones from the broadcast, not the latitude and longitude
        // fields.
        params.put("latitude", String.valueOf(lat));
        params.put("longitude", String.valueOf(longitd));
        params.put("geoAddress", geoAddress);
        params.put("activityId", "12");

        // The customer type comes from the arguments, or from the spinner when attendees return. The attendee
        // JSON goes under a key chosen by that type, and an unknown type sends no attendee data at
        // all.
        params.put("meetingType", customerType);
        if (customerType.equals("Farmer")) {
            params.put("farmerType", meetingType);
            params.put("farmerData", jsonArray.toString());
        } else if (customerType.equals("Dealer")) {
            params.put("dealerData", jsonArray.toString());
            params.put("farmerType", "");
        } else if (customerType.equals("Retailer")){
            params.put("farmerType", "");
            params.put("retailerData", jsonArray.toString());
        }


        // Form fields and photo parts go in one call. Retrofit delivers the callbacks on the main
        // thread, so they touch views directly.
        MyRetrofit.getRetrofitAPI().submitFarmerMeetingDetails(params, fileToUploadForOrder).enqueue(new Callback<BaseRetroResponse<String>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                // Both outcomes close the dialog and enable the button again before doing anything
                // else.
                dialog.dismiss();
                btnSubmit.setClickable(true);
                try {
                    if (response.body() != null) {
                        // Only a true status shows a toast and leaves the screen. A false status
                        // or an empty body leaves the form as it is, with no message.
                        if (response.body().getStatus()) {
                            String msg;
                            // On success, an empty server message still produces the generic
                            // "Something went wrong..!" text.
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                msg = response.body().getMessage();
                            else
                                msg = "Something went wrong..!";
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            // The photo list is static, so it is emptied before leaving.
                            mCropResults.clear();
                            getActivity().getSupportFragmentManager().popBackStack();
                            ClassGlobal.hideKeyboard(getActivity());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                dialog.dismiss();
                btnSubmit.setClickable(true);
                Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Callback from FragmentFarmerDiscussionDealerName. It shows the count and keeps the returned
     * list, which is passed back in when the picker is opened again.
     */
    @Override
    public void setFarmerMeetingAgendaDetails(boolean isDataGridAdded, int gridDataItems, ArrayList<DealerNameList> dealerNameListArrayList) {
        ivDataAddDealerDetails.setVisibility(View.VISIBLE);
        tvCountAddProductDetails.setVisibility(View.VISIBLE);
        tvCountAddProductDetails.setText(String.valueOf(gridDataItems));
        dealerNameListGridArrayList = dealerNameListArrayList;
    }


    /**
     * Searches budget approvals on the server and opens the drop-down with the results. Its
     * progress dialog is local, so it does not touch the dialog field used by submit.
     */
    private void getMettingBudgetApprovalList(String strSearchText) {


        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {

            HashMap<String, String> data = new HashMap<String, String>();
            data.put("searchName", strSearchText);

            MyRetrofit.getRetrofitAPI().getMeetingBudget(data).enqueue(new Callback<BaseRetroResponse<List<MeetingBudget>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<MeetingBudget>>> call, Response<BaseRetroResponse<List<MeetingBudget>>> response) {
                    dialog.dismiss();
                    // Cleared first, so a failed or empty response leaves no stale entries. A
                    // successful response then swaps in the server's list.
                    meetingBudgetApprovalArrayList.clear();
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            meetingBudgetApprovalArrayList = response.body().getResult();
                            if (meetingBudgetApprovalArrayList != null && meetingBudgetApprovalArrayList.size() > 0) {

                                meetingBudgetApprovalNameArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, meetingBudgetApprovalArrayList);
                                atvMettingBudgetApproval.setAdapter(meetingBudgetApprovalNameArrayAdapter);

                                atvMettingBudgetApproval.showDropDown();
                            } else {
                                String msg;
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                    msg = response.body().getMessage();
                                else
                                    msg = getResources().getString(R.string.error_message);
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                // Only an exact "NO RECORD FOUND" message empties the field. That
                                // fires the watcher with an empty string and an empty id, which
                                // searches nothing.
                                if (msg.equals("NO RECORD FOUND"))
                                    atvMettingBudgetApproval.setText("");
                            }

                        } else {
                            String msg;
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                msg = response.body().getMessage();
                            else
                                msg = getResources().getString(R.string.error_message);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<MeetingBudget>>> call, Throwable t) {
                    dialog.dismiss();
                    // Also closes the dialog held by Utilities, in case one is open.
                    Utilities.dismissProgressDialog();
                    Toast.makeText(getActivity(),
                            "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Utilities.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Sends the typed text with an empty searchId and shows the matching crops in atvCropSearch's
     * drop-down through cropArrayAdapter.
     */
    private void getCropList(String strSearchText) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {

            HashMap<String, String> data = new HashMap<String, String>();
            data.put("searchName", strSearchText);
            data.put("searchId", "");


            MyRetrofit.getRetrofitAPI().getCropRecords(data).enqueue(new Callback<BaseRetroResponse<List<FarmerDiscussionCrop>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDiscussionCrop>>> call, Response<BaseRetroResponse<List<FarmerDiscussionCrop>>> response) {
                    dialog.dismiss();
                    // Cleared before the response is read, so a false status leaves an empty list
                    // behind.
                    cropArrayList.clear();
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            cropArrayList = response.body().getResult();
                            if (cropArrayList != null && cropArrayList.size() > 0) {

                                cropArrayAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_dropdown, cropArrayList);
                                atvCropSearch.setAdapter(cropArrayAdapter);

                                atvCropSearch.showDropDown();
                            }

                        } else {
                            dialog.dismiss();
                            String msg;
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                msg = response.body().getMessage();
                            else
                                msg = getResources().getString(R.string.error_message);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<FarmerDiscussionCrop>>> call, Throwable t) {
                    Utilities.dismissProgressDialog();
                    dialog.dismiss();
                    Toast.makeText(getActivity(),
                            "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Utilities.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Server search for classes by text, sending strCropId as categoryId. Matches appear in
     * atvClass's drop-down.
     */
    private void getClassRecords(String strSearchText) {

        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {

            HashMap<String, String> data = new HashMap<String, String>();
            data.put("searchName", strSearchText);
            data.put("searchId", "");
            data.put("categoryId", strCropId);


            MyRetrofit.getRetrofitAPI().getClassRecords(data).enqueue(new Callback<BaseRetroResponse<List<FarmerDiscussionClass>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDiscussionClass>>> call, Response<BaseRetroResponse<List<FarmerDiscussionClass>>> response) {
                    dialog.dismiss();
                    classArrayList.clear();
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            classArrayList = response.body().getResult();
                            if (classArrayList != null && classArrayList.size() > 0) {

                                classArrayAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_dropdown, classArrayList);
                                atvClass.setAdapter(classArrayAdapter);

                                atvClass.showDropDown();
                            }


                        } else {
                            dialog.dismiss();
                            String msg;
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                msg = response.body().getMessage();
                            else
                                msg = getResources().getString(R.string.error_message);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<FarmerDiscussionClass>>> call, Throwable t) {
                    Utilities.dismissProgressDialog();
                    dialog.dismiss();
                    Toast.makeText(getActivity(),
                            "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Utilities.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Server search for varieties by text, sending strCropId and strClassId as the category and
     * subcategory ids. Matches appear in atvVeriety's drop-down.
     */
    private void getVerietyRecords(String strSearchText) {

        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {

            HashMap<String, String> data = new HashMap<String, String>();
            data.put("searchName", strSearchText);
            data.put("searchId", "");
            data.put("categoryId", strCropId);
            data.put("subcategoryId", strClassId);


            MyRetrofit.getRetrofitAPI().getVarietyRecords(data).enqueue(new Callback<BaseRetroResponse<List<FarmerDiscussionVeriety>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDiscussionVeriety>>> call, Response<BaseRetroResponse<List<FarmerDiscussionVeriety>>> response) {
                    dialog.dismiss();
                    verietyArrayList.clear();
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            verietyArrayList = response.body().getResult();
                            if (verietyArrayList != null && verietyArrayList.size() > 0) {

                                verietyArrayAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_dropdown, verietyArrayList);
                                atvVeriety.setAdapter(verietyArrayAdapter);

                                atvVeriety.showDropDown();
                            }

                        } else {
                            dialog.dismiss();
                            String msg;
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                msg = response.body().getMessage();
                            else
                                msg = getResources().getString(R.string.error_message);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }

                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<FarmerDiscussionVeriety>>> call, Throwable t) {
                    Utilities.dismissProgressDialog();
                    dialog.dismiss();
                    Toast.makeText(getActivity(),
                            "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Utilities.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Opens the attendee screen with the current list and spinner labels. replace with a
     * back-stack entry destroys only this fragment's view. On return, onCreateView runs again on
     * the same instance, and the onResume listener then delivers the edited list.
     */
    private void replaceFragment(Fragment fragment) {
        if (ActHome.drawer != null)
            ActHome.drawer.closeDrawer(Gravity.LEFT);
        Bundle bundle = new Bundle();
        // myInt can be null after a result or argument bundle without the list; in that case the
        // new fragment gets no arguments at all.
        if (myInt != null) {
            bundle.putSerializable("myInt", myInt);
            // Labels are passed rather than positions, matching how onCreateView and onResume read
            // the customer and meeting type.
            bundle.putString("customerType", spCustomerType.getSelectedItem().toString());
            if (spCustomerType.getSelectedItem().equals("Farmer"))
                bundle.putString("meetingType", spFarmerMeetingType.getSelectedItem().toString());
            fragment.setArguments(bundle);
        }
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Shows the location dialog and arms a fallback. If no broadcast has removed the task and the
     * dialog is still up when it runs, the task dismisses the dialog, refreshes the cached
     * coordinates and broadcasts them itself, so the receiver submits with those. Example:
     * locationTryTimeout 30 fires the fallback after 300 ms.
     */
    private void showDialog() {
        // Captured once, so the delayed task broadcasts with the same context even if the fragment
        // detaches in the meantime.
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
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        getLocationForLatLong();
                        utilities.broadcastLocation(mContext, latitude, longitude);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Created on the calling thread, which is the main thread here, so the task runs there and
        // can touch the dialog.
        pdCanceller = new Handler();
        // The delay is locationTryTimeout * 10 ms, as on the other screens that read this setting.
        pdCanceller.postDelayed(progressRunnable, locationTryTimeout * 10);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws, so the helper catches the
        // exception; this happens when the screen closes without a submit attempt.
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
     * Repeats the registration, dialog and location request of a successful checkValidations and
     * arms the same submit, without running any field checks.
     */
    private void refreshLocation() {
        try {
            getActivity().registerReceiver(localBroadcastReceiver, new IntentFilter(ClassGlobal.BROADCAST_NAME));
        } catch (Exception e) {
            e.printStackTrace();
        }
        showDialog();
        GetLocationUsingGoogleApi.locationCallCount = 0;
        GetLocationUsingGoogleApi.locationRequestCount = 0;
        GetLocationUsingGoogleApi.checkLocationForCount = true;
        ActHome.getLocationUsingGoogleApi.mRequestLocationUpdates();
        callSubmitFunction = true;
    }

    /**
     * Tries three sources in order and skips the later ones once both coordinates are non-zero:
     * the shared location helper, the helper again, then the saved currentLatitude and
     * currentLongitude strings. When the helper is missing or has no fix, a new one is created on
     * ActHome.
     */
    public void getLocationForLatLong() {
        if (ActHome.getLocationUsingGoogleApi != null && ActHome.getLocationUsingGoogleApi.canGetLocation() && ActHome.getLocationUsingGoogleApi.getLocation() != null) {
            latitude = ActHome.getLocationUsingGoogleApi.getLocation().getLatitude();
            longitude = ActHome.getLocationUsingGoogleApi.getLocation().getLongitude();

        } else {
            ActHome.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
        }
        // 0.0 stands for no fix, so a real coordinate of exactly zero also falls through to the
        // next source.
        if (latitude == 0.0 || longitude == 0.0) {

            if (ActHome.getLocationUsingGoogleApi != null && ActHome.getLocationUsingGoogleApi.canGetLocation() && ActHome.getLocationUsingGoogleApi.getLocation() != null) {
                latitude = ActHome.getLocationUsingGoogleApi.getLocation().getLatitude();
                longitude = ActHome.getLocationUsingGoogleApi.getLocation().getLongitude();
            } else {
                ActHome.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
            }
        }
        if (latitude == 0.0 || longitude == 0.0) {
            SharedPreferences prefs = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
            String currentLatitude = prefs.getString("currentLatitude", "0");
            String currentLongitute = prefs.getString("currentLongitude", "0");
            // The saved strings default to "0" and parse to 0.0. An empty or blank string also
            // gives 0.0 through the length check, while a non-numeric one makes parseDouble throw.
            latitude = currentLatitude.trim().length() > 0 ? Double.parseDouble(currentLatitude) : 0.0;
            longitude = currentLongitute.trim().length() > 0 ? Double.parseDouble(currentLongitute) : 0.0;
        }
    }

    /**
     * count becomes the request code. Both static lists are cleared first, so the selector starts
     * with no initial selection and the old photo paths are gone. Nothing opens when
     * checkPermissions returns false.
     */
    public void openMultipleExpenseImages(int count) throws IOException {
        if (checkPermissions(getActivity())) {
            mResults.clear();
            mCropResults.clear();
            Intent intent = new Intent(getActivity(), ImagesSelectorActivity.class);
            // max number of images to be selected
            intent.putExtra("selector_max_image_number", 20);
            // min size of image which will be shown; to filter tiny images (mainly icons)
            intent.putExtra("selector_min_image_size", 5000);
            // show camera or not
            intent.putExtra("selector_show_camera", true);
            // pass current selected images as the initial value
            intent.putStringArrayListExtra("selector_initial_selected_list", mResults);
            // start the selector
            startActivityForResult(intent, count);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The chosen paths are read from the static GalleryCategorynewAdapter.finallist, not from
        // the result intent.
        if (resultCode == Activity.RESULT_OK && requestCode == PICK__REQUEST) {

            try {
                if (GalleryCategorynewAdapter.finallist.size() > 0) {
                    String img = "";
                    // Empty paths are skipped. Every non-empty path is appended to mCropResults,
                    // which was cleared when the gallery opened.
                    for (int i = 0; i < GalleryCategorynewAdapter.finallist.size(); i++) {
                        String StrImagePath = GalleryCategorynewAdapter.finallist.get(i).getStrImagepath();
                        System.out.println("Path is :" + StrImagePath);
                        if (!StrImagePath.equals("")) {
                            // The last segment of the path, the file name, is shown. For example,
                            // "/storage/emulated/0/Pictures/x.jpg" splits into "", "storage",
                            // "emulated", "0", "Pictures", "x.jpg", giving "x.jpg".
                            String[] img1 = StrImagePath.split("/");
                            // Names are joined with a leading comma, so "/a/x.jpg" and "/a/y.jpg"
                            // give ",x.jpg,y.jpg" as the attachment label.
                            img = img + "," + img1[img1.length - 1];
                            // Only index 0 sets the preview path. If that entry is empty, the
                            // preview keeps whatever path it held before.
                            if (i == 0) {
                                imageStoragePath = StrImagePath;
                            }
                            mCropResults.add(StrImagePath);
                        }

                    }

                    Uri imageUri = Uri.parse(imageStoragePath);
                    ivMeetingImage.setImageURI(imageUri);
                    tvAttachment.setText(img);
                } else {
                    Toast.makeText(getActivity(), "Image is not select", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Toast.makeText(getActivity(), "Please select another images...selected images may be corrupted.", Toast.LENGTH_SHORT).show();

                e.printStackTrace();
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /* get all the states*/
    public void getStates(final String strSearchText) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {
            HashMap<String, String> data = new HashMap<>();
            data.put("user_id", user_id);
            data.put("searchText", strSearchText);
            MyRetrofit.getRetrofitAPI().get_state(data).enqueue(new Callback<BaseRetroResponse<ArrayList<State>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<State>>> call,
                                       Response<BaseRetroResponse<ArrayList<State>>> response) {
                    dialog.dismiss();
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            stateArrayList = response.body().getResult();
                            if (stateArrayList != null && stateArrayList.size() > 0) {
                                // Writing the text here fires the state watcher. That watcher sets
                                // isEntered and, because the text now equals strSelectedStateName,
                                // runs no further lookup.
                                if (isUpdate && !isEntered) {
                                    for (int i = 0; i < stateArrayList.size(); i++) {
                                        String state_id = stateArrayList.get(i).getFldStateId();
                                        if (fld_farmer_state.equals(state_id)) {
                                            String state_name = stateArrayList.get(i).getFldName();
                                            atvStateSearch.setText(state_name);
                                            strSelectedStateName = stateArrayList.get(i).getFldName();
                                            strStateId = stateArrayList.get(i).getFldStateId();
                                            fld_farmer_state = stateArrayList.get(i).getFldStateId();

                                            break;
                                        }
                                    }

                                } else {
                                    stateArrayAdapter = new ArrayAdapter(getActivity(),
                                            R.layout.spinner_dropdown, stateArrayList);
                                    atvStateSearch.setAdapter(stateArrayAdapter);
                                    atvStateSearch.showDropDown();
                                }

                            } else {
                                // An empty result clears the field, which runs the watcher's
                                // empty-text branch and wipes the district and taluka as well.
                                atvStateSearch.setText("");
                                String msg;
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                    msg = response.body().getMessage();
                                else
                                    msg = getResources().getString(R.string.error_message);
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }

                        } else {

                            atvStateSearch.setText("");
                            String msg;
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                msg = response.body().getMessage();
                            else
                                msg = getResources().getString(R.string.error_message);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<State>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /* get all the districts*/
    public void getDistrict(final String strSearchText) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {
            HashMap<String, String> data = new HashMap<>();
            data.put("user_id", user_id);
            data.put("searchText", strSearchText);
            data.put("state_id", strStateId);
            MyRetrofit.getRetrofitAPI().get_district(data).enqueue(new Callback<BaseRetroResponse<ArrayList<District>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<District>>> call, Response<BaseRetroResponse<ArrayList<District>>> response) {
                    dialog.dismiss();
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            districtArrayList = response.body().getResult();
                            if (districtArrayList != null && districtArrayList.size() > 0) {

                                if (isUpdate && !isDistrictEntered) {
                                    for (int i = 0; i < districtArrayList.size(); i++) {
                                        String dist_id = districtArrayList.get(i).getFldDistId();
                                        if (fld_farmer_district.equals(dist_id)) {
                                            String dist_name = districtArrayList.get(i).getFldDistName();
                                            atvDistrictSearch.setText(dist_name);
                                            strSelectedDistrictName = districtArrayList.get(i).getFldDistName();
                                            // The chained assignment stores the matched id in both
                                            // district fields.
                                            fld_farmer_district = strDistrictId = districtArrayList.get(i).getFldDistId();

                                            break;
                                        }
                                    }

                                } else {
                                    districtArrayAdapter = new ArrayAdapter(
                                            getActivity(),
                                            R.layout.spinner_dropdown, districtArrayList);
                                    atvDistrictSearch
                                            .setAdapter(districtArrayAdapter);

                                    atvDistrictSearch.showDropDown();
                                }
                            } else {
                                // Clearing the text runs the district watcher's empty branch,
                                // which resets the taluka too when a state id is set.
                                atvDistrictSearch.setText("");
                                String msg;
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                    msg = response.body().getMessage();
                                else
                                    msg = getResources().getString(R.string.error_message);
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            atvDistrictSearch.setText("");
                            String msg;
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                msg = response.body().getMessage();
                            else
                                msg = getResources().getString(R.string.error_message);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<District>>> call, Throwable t) {
                    dialog.dismiss();

                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /* get all the taluka*/
    public void getTaluka(final String strSearchText) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {
            HashMap<String, String> data = new HashMap<>();
            data.put("user_id", user_id);
            data.put("searchText", strSearchText);
            data.put("district_id", strDistrictId);
            MyRetrofit.getRetrofitAPI().get_taluka(data).enqueue(new Callback<BaseRetroResponse<ArrayList<Taluka>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Taluka>>> call, Response<BaseRetroResponse<ArrayList<Taluka>>> response) {
                    dialog.dismiss();
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            talukaArrayList = response.body().getResult();
                            if (talukaArrayList != null && talukaArrayList.size() > 0) {
                                if (isUpdate && !isTalukaEntered) {
                                    for (int i = 0; i < talukaArrayList.size(); i++) {
                                        String taluka_id = talukaArrayList.get(i).getFldTalukaId();
                                        if (fld_farmer_taluka.equals(taluka_id)) {
                                            String taluka_name = talukaArrayList.get(i).getFldName();
                                            atvTalukaSearch.setText(taluka_name);
                                            strSelectedTalukaName = talukaArrayList.get(i).getFldName();
                                            // The chained assignment stores the matched id in both
                                            // taluka fields.
                                            fld_farmer_taluka = strTalukaId = talukaArrayList.get(i).getFldTalukaId();

                                            break;
                                        }
                                    }

                                } else {
                                    talukaArrayAdapter = new ArrayAdapter(
                                            getActivity(),
                                            R.layout.spinner_dropdown, talukaArrayList);


                                    atvTalukaSearch.setAdapter(talukaArrayAdapter);

                                    atvTalukaSearch.showDropDown();
                                }

                            } else {
                                atvTalukaSearch.setText("");
                                String msg;
                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                    msg = response.body().getMessage();
                                else
                                    msg = getResources().getString(R.string.error_message);
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            atvTalukaSearch.setText("");
                            String msg;
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                msg = response.body().getMessage();
                            else
                                msg = getResources().getString(R.string.error_message);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Taluka>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads season entries with an empty request map and puts them into spSeason. An empty list or
     * a false status shows a warning dialog instead, using the server message when there is one.
     */
    private void getSeason() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        HashMap<String, String> data = new HashMap<>();
        try {
            MyRetrofit.getRetrofitAPI().getSeasonType(data).enqueue(new Callback<BaseRetroResponse<ArrayList<Season>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Season>>> call,
                                       Response<BaseRetroResponse<ArrayList<Season>>> response) {
                    try {
                        dialog.dismiss();
                        if (response.body() != null && response.body().getStatus()) {
                            ArrayList<Season> purposeVisitTypeArrayList = response.body().getResult();
                            if (purposeVisitTypeArrayList.size() > 0) {
                                purposeVisitTypeAdapter(purposeVisitTypeArrayList);
                            } else {
                                ClassGlobal.showWarningDialog(getActivity(), "No record found for vehicles", null);
                            }
                        } else {
                            String msg;
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                msg = response.body().getMessage();
                            else
                                msg = "Unable to get vehicle details";

                            ClassGlobal.showWarningDialog(getActivity(), msg, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Season>>> call, Throwable t) {
                    dialog.dismiss();
                    ClassGlobal.showResponseError(getActivity(), t, null);
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
            ClassGlobal.showErrorDialog(getActivity(), e.getMessage(), null);
        }
    }

    private void purposeVisitTypeAdapter(ArrayList<Season> purposeVisitTypeArrayList) {
        // Uses spinner_dropdowns with its text1 view. Each Season's toString supplies both the
        // label shown and the value that checkValidations compares.
        ArrayAdapter<Season> adapter = new ArrayAdapter<Season>(getActivity(), R.layout.spinner_dropdowns, R.id.text1, purposeVisitTypeArrayList);
        spSeason.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Cost per head is expenses divided by members, passed to ClassGlobal.roundTarget with 2.
     * Example: 1500 and 30 give 50.0 before rounding. An empty or non-numeric field throws
     * NumberFormatException, which is caught below, and costPerHead keeps its old text. Zero
     * members gives Infinity, because double division does not throw, and that value goes to
     * roundTarget.
     */
    public void calculateTotalCostPerHead() {
        try {
            strMemberAttend = etMemberAttend.getText().toString();
            strMeetingExp = etMeetingExppense.getText().toString();
            totalMember = Double.parseDouble(strMemberAttend);
            totalMeetingExpenses = Double.parseDouble(strMeetingExp);
            totalSum = (totalMeetingExpenses / totalMember);
            costPerHead.setText(ClassGlobal.roundTarget(Double.parseDouble((String.valueOf(totalSum))), 2));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picker callback. The picked string goes straight into the field that checkValidations and
     * submit read.
     */
    @Override
    public void setDate(String selectedDate) {
        meetingDate.setText(selectedDate);
    }

    /**
     * No time is picked on this screen, so the time callback does nothing.
     */
    @Override
    public void setTime(String selectedDate) {

    }

    /**
     * Substring filter over farmerProductArrayList, as loaded by getProductList, comparing trimmed
     * lowercase names. Example: "ric" matches "Rice 12" but not "Paddy". When nothing matches, the
     * product id is cleared, so validation fails until a new variety is clicked.
     */
    private void performSearch(String strProductName) {
        if (farmerProductArrayList != null) {
            productFilteredArrayList.clear();
            for (int i = 0; i < farmerProductArrayList.size(); i++) {
                String strProductListName = farmerProductArrayList.get(i).getFld_product_name() != null ? farmerProductArrayList.get(i).getFld_product_name().trim().toLowerCase() : "";
                if (strProductListName.contains(strProductName)) {
                    productFilteredArrayList.add(farmerProductArrayList.get(i));
                }
            }
        }
        if (productFilteredArrayList != null && productFilteredArrayList.size() > 0) {
            farmerForProductNameArrayAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_dropdown, productFilteredArrayList);
            atvVeriety.setAdapter(farmerForProductNameArrayAdapter);
            atvVeriety.showDropDown();
        } else {
            Toast.makeText(getActivity(), "Record not found", Toast.LENGTH_LONG).show();
            strProductPackingDetailsId = "";
            strProductId = "";
        }
    }

    /**
     * Fetches every crop with an empty request map into categorySearchArrayList. No drop-down
     * opens here; performCropSearch shows the matches as the user types.
     */
    private void getCategoryList() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            HashMap<String, String> data = new HashMap<String, String>();
            MyRetrofit.getRetrofitAPI().getCrop(data).enqueue(new Callback<BaseRetroResponse<List<CategorySearch>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<CategorySearch>>> call, Response<BaseRetroResponse<List<CategorySearch>>> response) {
                    dialog.dismiss();
                    categorySearchArrayList.clear();
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            categorySearchArrayList = response.body().getResult();
                        } else {
                            String msg;
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                msg = response.body().getMessage();
                            else
                                msg = getResources().getString(R.string.error_message);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<CategorySearch>>> call, Throwable t) {
                    dialog.dismiss();

                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Loads varieties for the picked crop id into farmerProductArrayList behind the shared
     * Utilities progress dialog. performSearch filters them as the user types.
     */
    private void getProductList() {
        Utilities.showProgressDialog(getActivity());
        try {
            HashMap<String, String> data = new HashMap<String, String>();
            data.put("categoryId", strCategoriesId);

            MyRetrofit.getRetrofitAPI().getVarietyRecords(data).enqueue(new Callback<BaseRetroResponse<List<FarmerDiscussionVeriety>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDiscussionVeriety>>> call, Response<BaseRetroResponse<List<FarmerDiscussionVeriety>>> response) {
                    Utilities.dismissProgressDialog();
                    // Cleared first, so a false status or an empty body leaves performSearch with
                    // nothing to match.
                    farmerProductArrayList.clear();
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            farmerProductArrayList = response.body().getResult();
                        } else {
                            String msg;
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                msg = response.body().getMessage();
                            else
                                msg = getResources().getString(R.string.error_message);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<FarmerDiscussionVeriety>>> call, Throwable t) {
                    Utilities.dismissProgressDialog();
                    Toast.makeText(getActivity(),
                            "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Utilities.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Filters the locally loaded crops by lowercase substring. With no match it clears the crop,
     * class and variety ids, so all three must be picked again in that order. Example: "zz", with
     * no crop name containing it, shows "Record not found" and empties all three ids.
     */
    private void performCropSearch(String strCategoryName) {
        if (categorySearchArrayList != null) {
            filterCategoryArrayList.clear();
            for (CategorySearch category : categorySearchArrayList) {
                String categoryName = category.getFld_category_name() != null
                        ? category.getFld_category_name().toLowerCase() : "";
                if (categoryName.contains(strCategoryName)) {
                    filterCategoryArrayList.add(category);
                }
            }
            if (filterCategoryArrayList != null && filterCategoryArrayList.size() > 0) {
                categorySearchArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, filterCategoryArrayList);
                atvCropSearch.setAdapter(categorySearchArrayAdapter);
                atvCropSearch.showDropDown();
            } else {
                Toast.makeText(getActivity(), "Record not found", Toast.LENGTH_LONG).show();
                strProductPackingDetailsId = "";
                strProductId = "";
                strSubCategoryId = "";
                strCategoriesId = "";
            }
        }
    }

    private void getClassRecords() {
        // Loads the class records of the selected crop
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {

            HashMap<String, String> data = new HashMap<String, String>();
            // Only the crop id is sent. The class list is kept for performClassSearch, and no
            // drop-down opens here.
            data.put("categoryId", strCategoriesId);


            MyRetrofit.getRetrofitAPI().getClassRecords(data).enqueue(new Callback<BaseRetroResponse<List<FarmerDiscussionClass>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDiscussionClass>>> call, Response<BaseRetroResponse<List<FarmerDiscussionClass>>> response) {
                    dialog.dismiss();
                    classArrayList.clear();
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            classArrayList = response.body().getResult();
                        } else {
                            String msg;
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                msg = response.body().getMessage();
                            else
                                msg = getResources().getString(R.string.error_message);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<FarmerDiscussionClass>>> call, Throwable t) {
                    t.printStackTrace();
                    dialog.dismiss();

                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
        }
    }

    private void performClassSearch(String strClassSearch) {
        // Filters the loaded class records by the typed text
        if (classArrayList != null) {
            classFilteredArrayList.clear();
            for (int i = 0; i < classArrayList.size(); i++) {
                String strSubCategoryList = classArrayList.get(i).getFld_subcategory_name() != null ? classArrayList.get(i).getFld_subcategory_name().trim().toLowerCase() : "";
                if (strSubCategoryList.contains(strClassSearch)) {
                    classFilteredArrayList.add(classArrayList.get(i));
                }
            }
        }
        if (classFilteredArrayList != null && classFilteredArrayList.size() > 0) {
            classArrayAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_dropdown, classFilteredArrayList);
            atvClass.setAdapter(classArrayAdapter);
            atvClass.showDropDown();
        } else {
            // Unlike the crop filter, no match leaves the picked class id as it is.
            Toast.makeText(getActivity(), "Record not found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Requests the season list with an empty map and only reports an empty or failed response; the
     * entries it receives are not put into any view.
     */
    private void getMeetingType() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        HashMap<String, String> data = new HashMap<>();
        try {
            MyRetrofit.getRetrofitAPI().getSeasonType(data).enqueue(new Callback<BaseRetroResponse<ArrayList<Season>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Season>>> call,
                                       Response<BaseRetroResponse<ArrayList<Season>>> response) {
                    try {
                        dialog.dismiss();
                        if (response.body() != null && response.body().getStatus()) {
                            ArrayList<Season> purposeVisitTypeArrayList = response.body().getResult();
                            if (!(purposeVisitTypeArrayList.size() > 0)) {
                                ClassGlobal.showWarningDialog(getActivity(), "No record found for vehicles", null);
                            }
                        } else {
                            String msg;
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                msg = response.body().getMessage();
                            else
                                msg = "Unable to get vehicle details";

                            ClassGlobal.showWarningDialog(getActivity(), msg, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Season>>> call, Throwable t) {
                    dialog.dismiss();
                    ClassGlobal.showResponseError(getActivity(), t, null);
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
            ClassGlobal.showErrorDialog(getActivity(), e.getMessage(), null);
        }
    }

    /**
     * Three labels with the prompt at position 0. A customer type from the arguments or a result
     * selects its entry. Example: "Dealer" selects position 2, and the listener set in init then
     * shows the details row and hides the farmer meeting-type row.
     */
    private void meetingTypeAdapter() {
        ArrayAdapter<String> adapterMeetingType = new ArrayAdapter<String>(getActivity(),
                R.layout.spinner_dropdown);
        adapterMeetingType.setDropDownViewResource(R.layout.spinner_dropdown);
        adapterMeetingType.add("Select Customer Type *");
        adapterMeetingType.add("Farmer");
        adapterMeetingType.add("Dealer");
        spCustomerType.setAdapter(adapterMeetingType);
        if (!strCustomerType.equals("")) {
            for (int spinnerPosition = 0; spinnerPosition < adapterMeetingType.getCount(); spinnerPosition++) {
                if (adapterMeetingType.getItem(spinnerPosition).equals(strCustomerType)) {
                    spCustomerType.setSelection(spinnerPosition);
                }
            }
        }
    }

    /**
     * Same request and reporting as getMeetingType; the returned entries are not put into any
     * view.
     */
    private void getFarmerMeetingType() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        HashMap<String, String> data = new HashMap<>();
        try {
            MyRetrofit.getRetrofitAPI().getSeasonType(data).enqueue(new Callback<BaseRetroResponse<ArrayList<Season>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Season>>> call,
                                       Response<BaseRetroResponse<ArrayList<Season>>> response) {
                    try {
                        dialog.dismiss();
                        if (response.body() != null && response.body().getStatus()) {
                            ArrayList<Season> purposeVisitTypeArrayList = response.body().getResult();
                            if (!(purposeVisitTypeArrayList.size() > 0)) {
                                ClassGlobal.showWarningDialog(getActivity(), "No record found for vehicles", null);
                            }
                        } else {
                            String msg;
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                msg = response.body().getMessage();
                            else
                                msg = "Unable to get vehicle details";

                            ClassGlobal.showWarningDialog(getActivity(), msg, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Season>>> call, Throwable t) {
                    dialog.dismiss();
                    ClassGlobal.showResponseError(getActivity(), t, null);
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
            ClassGlobal.showErrorDialog(getActivity(), e.getMessage(), null);
        }
    }

    /**
     * Two labels and no prompt, so "Pre Meeting" at position 0 is selected by default. A saved
     * meetingType selects its matching entry, for example "Crop Show" at position 1.
     */
    private void FarmerMeetingTypeAdapter() {
        ArrayAdapter<String> adapterUnitName = new ArrayAdapter<String>(getActivity(),
                R.layout.spinner_dropdown);
        adapterUnitName.setDropDownViewResource(R.layout.spinner_dropdown);
        adapterUnitName.add("Pre Meeting");
        adapterUnitName.add("Crop Show");
        spFarmerMeetingType.setAdapter(adapterUnitName);
        adapterUnitName.notifyDataSetChanged();

        if (!meetingType.equals("")) {
            for (int spinnerPosition = 0; spinnerPosition < adapterUnitName.getCount(); spinnerPosition++) {
                if (adapterUnitName.getItem(spinnerPosition).equals(meetingType)) {
                    spFarmerMeetingType.setSelection(spinnerPosition);
                }
            }
        }
    }

    /**
     * Guard used by the meeting-place watcher. Without a confirmed attendee list, the typed place
     * is wiped and the user is told to add attendees first.
     */
    private void farmerDetailsValidation() {
        if (!isOrderDeatails || myInt.isEmpty() || myInt.equals(null)) {
            Toast.makeText(getActivity(), "At First Add Farmer Details", Toast.LENGTH_SHORT).show();
            etMeetingPlace.setText("");
        }
    }

    /**
     * callSubmitFunction is cleared, so a broadcast arriving after coming back cannot submit, and
     * the attendee result listener is registered with this fragment as its lifecycle owner.
     */
    @Override
    public void onResume() {
        ClassGlobal.getOnResumeBackground(getActivity());
        callSubmitFunction = false;
        location = null;
        super.onResume();

        // Registered on every resume; a newer registration for the same key replaces the old one.
        // A result set while this screen was away is delivered once the listener exists and the
        // fragment is started.
        getParentFragmentManager().setFragmentResultListener("requestKeyPinForMultipleFarmer", FragmentFarmerDiscussionMeeting.this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                if (requestKey.equals("requestKeyPinForMultipleFarmer")) {
                    // The list arrives under "keyPinForFarmer". A missing key leaves myInt null,
                    // and the rest is skipped.
                    myInt = result.getParcelableArrayList("keyPinForFarmer");
                    if (myInt != null && myInt.size() > 0) {
                        if (ivDataAddedOrderItemsDetails != null && tvFarmerItemsCountDetails != null) {
                            ivDataAddedOrderItemsDetails.setVisibility(View.VISIBLE);
                            tvFarmerItemsCountDetails.setVisibility(View.VISIBLE);
                            tvFarmerItemsCountDetails.setText(String.valueOf(myInt.size()));
                        }
                        // Customer and meeting type are read again from the spinners, matching the
                        // labels passed to the attendee screen. jsonArray is then rebuilt for
                        // submit.
                        customerType = spCustomerType.getSelectedItem().toString();
                        strCustomerType = customerType;
                        if (customerType.equals("Farmer"))
                            meetingType = spFarmerMeetingType.getSelectedItem().toString();
                        jsonArray = new Gson().toJsonTree(myInt, new TypeToken<List<MultipleAddFarmer>>() {
                        }.getType()).getAsJsonArray();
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
     * Asks for the camera when it is denied, but the request is asynchronous, so this call still
     * returns false. It returns true only when read storage, write storage and camera are all
     * already granted.
     */
    private boolean checkPermissions(Context context) {
        int permissionCALL_PHONE = ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA);
        if (permissionCALL_PHONE == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, REQUEST_ID_MULTIPLE_PERMISSIONS);
        }
        int resultRead = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int resultWrite = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int resultCamera = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA);

        return resultRead == PackageManager.PERMISSION_GRANTED
                && resultWrite == PackageManager.PERMISSION_GRANTED
                && resultCamera == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Collects every permission not yet granted and requests them together. Background location is
     * requested in a separate call, on Q and later, and only when nothing else is missing.
     */
    private void allowPermissions() {


        int callPhone = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);
        int readExternal = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeExternal = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int accessFineLocation = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        int accessCoarseLocation = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
        int readPhoneLocation = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE);
        int backgroundLocation = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        int camera = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        int recordPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO);
        int phoneStatePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (readExternal != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (writeExternal != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (callPhone != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CALL_PHONE);
        }
        if (accessFineLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (accessCoarseLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (readPhoneLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (recordPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }
        // On R and later, READ_PHONE_STATE is checked a second time through phoneStatePermission.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            if (phoneStatePermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
            }
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(getActivity(), listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
        } else {
            if (backgroundLocation != PackageManager.PERMISSION_GRANTED) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    listPermissionsNeeded.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                    ActivityCompat.requestPermissions(getActivity(), listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
                }
            }
        }


    }
}
