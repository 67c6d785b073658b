package com.calrovik.making.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.location.UpdateBackgroundLocation;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.fragment.marketing.FragmentAcceptedOrerDeatils;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.CropDetails;
import com.calrovik.model.District;
import com.calrovik.model.FarmerDetails;
import com.calrovik.model.IrrigationDetails;
import com.calrovik.model.ModelSpinnerDistrict;
import com.calrovik.model.ModelSpinnerRemark;
import com.calrovik.model.ModelSpinnerState;
import com.calrovik.model.ModelSpinnerTaluka;
import com.calrovik.model.MultipleAddAcepectedOrder;
import com.calrovik.model.PersonCategory;
import com.calrovik.model.ProductDetails;
import com.calrovik.model.State;
import com.calrovik.model.Taluka;
import com.calrovik.utils.BatteryUtils;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.GetLocationUsingGoogleApi;
import com.calrovik.utils.MyLocationHelper;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.NetworkUtils;
import com.calrovik.utils.Utilities;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements MyLocationHelper.LocationUpdateListener directly, yet onViewCreated hands the helper
 * the separate locationUpdateListener field, so the fix that fills the form and resumes a waiting
 * submit arrives there; the class-level onUpdateLoc below acts only when submitForm is true.
 */
public class FragmentFarmerRegistration extends Fragment implements MyLocationHelper.LocationUpdateListener {

    /**
     * Static fields, so they are shared by every instance of this fragment and reachable from
     * other classes through the class name; init reassigns the four km-reading and
     * photo-with-farmer views each time the layout is inflated.
     */
    public static ImageView ivSelectFarmerImage, ivSelectKmReading, ivSelectPhotoWithFarmer, ivViewFarmerImage, ivViewKmReading, ivViewPhotoWithFarmer;
    ActHome actHome;
    ProgressDialog dialog;
    FarmerDetails farmerDetails;
    Spinner spinner_dist_name, spinner_taluka_name, spinner_state_name;
    EditText etFarmerName, etMobileNo, et_address,
            et_email, etVillage, etContactPersonName, etMarketNearby, etAadhaarCard,
            etAdharCardNo, et_mobile_no2, etWhatsAppContactNo, et_product_used, etMeetingLocation, etCropDiscussion, etFarmerCommitment, etBookingCommitment, etKmReading, etKmDistance;
    ImageView ivFragmentHeader;
    private ImageView ivDataAddedOrderItemsDetails, ivAddMultipleFarmer;
    TextView tvHeaderText, tvCrop, tvCattle, tvProduct;
    private TextView tvFarmerItemsCountDetails;
    Utilities utilities;
    ClassConnectionDetector cd;
    /**
     * True only when the arguments carry a FarmerDetails under "list" and "is_update" equals
     * "yes". It switches the form to edit mode, routes submit to update_farmer_details, and makes
     * the lookups match stored ids instead of showing suggestions.
     */
    boolean isUpdate;
    /**
     * Set when any arguments are present or the add-multiple button is tapped;
     * farmerDetailsValidation reads it.
     */
    boolean isOrderDeatails;
    View rootview;
    Button btn_submit;
    TableRow trContactPersonDetails, trLandDetails, trCattleDetails;
    /**
     * user_id comes from SharedPreferences in init and is sent with every request. stateId,
     * districtId and talukaId follow the spinner selections: the state listener writes stateId,
     * the district listener districtId, the taluka listener talukaId, and get_district_taluka
     * posts all three.
     */
    String user_id = "0", districtId = "", talukaId = "",
            stateId = "", strState, updatedTalukaId = "", updatedFarmerId = "";
    /**
     * Admin area and locality of the reverse-geocoded fix. getStatesbyLoc and getDistrictByLoc
     * look them up by exact name, while getState and ParseJSON_District_taluka use them to pick
     * spinner rows when their lists load. Both stay null until a fix with a resolvable address
     * arrives.
     */
    private String stateByGps, distByGps;
    String districtName, talukaName, stateName;
    private String strSelectedTalukaName = "";
    private double latitude;
    private double longitude;
    private ArrayAdapter<ModelSpinnerState> arrayadapter_state;
    private ArrayAdapter<ModelSpinnerDistrict> arrayadapter_district;
    private ArrayAdapter<ModelSpinnerTaluka> arrayadapter_taluka;
    /**
     * Pause bookkeeping read by onResume: only when strPausestatusIs is "Yes" does it compare
     * strPauseTime, formatted "HH:mm a", with the current time.
     */
    String strPauseTime = "null", strPausestatusIs = "No";
    /**
     * Elapsed-realtime timestamp of the last accepted submit tap, used for the 2-second tap filter
     * in the submit handler.
     */
    private long mLastClickTime = 0;
    /**
     * Latest fix from locationUpdateListener. onResume sets it back to null, so after every resume
     * a submit waits for a new fix instead of reusing an older one.
     */
    private Location location;
    /**
     * Read from SharedPreferences with a default of 30; showDialog multiplies it by 10 and uses
     * the result as a millisecond delay, so the default gives 300 ms before the fallback location
     * is broadcast.
     */
    int locationTryTimeout;
    /**
     * Gate for the fragment's own onUpdateLoc: that callback submits only while this is true and
     * clears it first.
     */
    boolean submitForm = false;
    /**
     * Results of the last search-box lookups. Each response replaces the list object, and the
     * state watcher treats an empty stateArrayList as the cue to fetch states for the first name
     * longer than two characters.
     */
    ArrayList<State> stateArrayList = new ArrayList<>();
    ArrayList<District> districtArrayList = new ArrayList<>();
    ArrayList<Taluka> talukaArrayList = new ArrayList<>();
    /**
     * Ids and texts of the search boxes. An empty id means nothing usable is chosen and makes the
     * dependent boxes clear themselves; "0" is written to the district and taluka ids when a
     * parent item is picked. The strSelected* names remember the last picked item so re-filling a
     * box with that same text does not start another lookup.
     */
    private String strStateName = "";
    private String strStateId = "";
    private String strDistrictName = "";
    private String strDistrictId = "";
    private String strTalukaName = "";
    private String strTalukaId = "";
    private String strSelectedStateName = "";
    private String strSelectedDistrictName = "";

    private AutoCompleteTextView atvStateSearch;
    private AutoCompleteTextView atvDistrictSearch;
    private AutoCompleteTextView atvTalukaSearch;

    /**
     * Rebuilt on each lookup response; the item-click handlers read the picked row from these, so
     * a click position refers to the list of the response that built the adapter.
     */
    private ArrayAdapter<State> stateArrayAdapter;
    private ArrayAdapter<Taluka> talukaArrayAdapter;
    String dailyTranId;
    /**
     * Set when a new-record submit has to wait for coordinates. Whichever of
     * localBroadcastReceiver or locationUpdateListener.onUpdateLoc sees it true first submits and
     * clears it; onResume clears it too, so a pending submit is dropped when the fragment resumes.
     */
    boolean callSubmitFunction = false;
    String attachmentPathKmReading, attachmentPathFarmer, attachmentPathPhotoWithFarmer;
    Spinner spinnerSpecialPersonCategory;
    private ArrayAdapter<PersonCategory> categoryArrayAdapter;
    private ArrayAdapter<District> districtArrayAdapter;
    ArrayAdapter<CropDetails> arrayAdapterCropDetails;
    private ArrayAdapter<IrrigationDetails> arrayAdapterIrrigationDetails;
    private LinearLayout llFarmerImage, llKmImage, llPhotoWithFarmer, llLocationProgress;
    private TextInputLayout txtKmReading, txtManualDistance, txtVillage;

    /**
     * Backing lists of the three spinners, wrapped by the arrayadapter_* adapters. Each
     * ModelSpinnerDistrict carries its own taluka list, so choosing a district copies that list
     * into talukaList without another request.
     */
    private final ArrayList<ModelSpinnerDistrict> districtList = new ArrayList<>();
    private final ArrayList<ModelSpinnerTaluka> talukaList = new ArrayList<>();
    private final ArrayList<ModelSpinnerState> stateList = new ArrayList<>();
    int check = 0;

    private ArrayList<PersonCategory> categoryArrayList = new ArrayList<>();
    /**
     * Row last matched by setStateSelected; it is not reset between calls, so when no id matches
     * the spinner goes back to the previous match, 0 at first.
     */
    private int selectedStatePosition = 0, selectedTalukaPosition = 0;
    private ArrayList<CropDetails> arrayListCropDetailsLand = new ArrayList<>();
    private ArrayList<CropDetails> arrayListCropDetailsCattle = new ArrayList<>();
    private ArrayList<ProductDetails> arrayListProductDetails = new ArrayList<>();
    private ArrayList<ModelSpinnerRemark> remarkList = new ArrayList<>();

    ArrayAdapter<ModelSpinnerRemark> remarkArrayAdapter;

    private RecyclerViewAdapterCrop recyclerViewAdapterLand;
    private RecyclerViewAdapterCattle recyclerViewAdapterCattle;
    private RecyclerViewAdapterProduct recyclerViewAdapterProduct;
    /**
     * Ticked rows of the product, crop and cattle dialogs, keyed by position in the matching list
     * with value true. The dialog adapters receive the same object and mutate it directly, so the
     * fragment field and the adapter agree and a tick survives reopening the dialog.
     */
    private SparseBooleanArray sparseBooleanArrayProduct = new SparseBooleanArray();
    private SparseBooleanArray sparseBooleanArrayLand = new SparseBooleanArray();
    private SparseBooleanArray sparseBooleanArrayCattle = new SparseBooleanArray();
    private ArrayList<IrrigationDetails> arrayListIrrigationDetails = new ArrayList<>();

    /**
     * Comma-joined ids built by the dialog OK handlers and the set*Selected methods, in the order
     * of the ticked positions. selectedCropId, selectedAcers and selectedIrrigationId line up
     * entry by entry, as do selectedCattleId and selectedCattleCount; for example ticks on crops
     * with ids 3 and 7 and acres 2 and 5 give "3,7" and "2,5".
     */
    String selectedProductId = "";
    String selectedCropId = "";
    String selectedAcers = "";
    String selectedIrrigationId = "";
    String selectedCattleId = "";
    String selectedCattleCount = "";
    String strRemarkID = "";
    String imageStoragePath = "";
    /**
     * Values posted to the server. In edit mode onCreateView fills them from the FarmerDetails
     * argument; the submit handler re-reads the text ones from the views and the state, district
     * and taluka ids from the spinners before validating.
     */
    String fld_farmer_id, fld_crop_id, fld_acre, fld_category_id = "", fld_product_id, fld_irrigation_id, fld_meeting_location, fld_contact_person_name, fld_farmer_name, fld_farmer_address, fld_farmer_mobile,
            fld_farmer_whatsapp_mobile, fld_farmer_aadhar_card_no,
            fld_farmer_mobile2, fld_farmer_email, fld_farmer_city, fld_farmer_district, fld_farmer_taluka, fld_farmer_state, fld_used_product;
    String fldCropDiscussion, fldFarmerCommitment, fldBookingCommitment, fldKmDistance,
            fldKmReading, aadhaarNo, marketNearby, cattleId, cattleCount;
    /**
     * File extension, generated upload name and multipart part for each of the three images, built
     * in submitFarmerDetails; a part stays null when its path is null or empty and no earlier
     * submit set it.
     */
    String file_extension1 = "", file_extension2 = "", file_extension3 = "";
    String attach_image1, attach_image2, attach_image3;
    MultipartBody.Part uploadImage1 = null, uploadImage2 = null, uploadImage3 = null;


    private boolean isButtonClickable = true;

    private String regEx = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    /**
     * Set in edit mode once the matching search box's watcher runs its else branch. While false, a
     * lookup response in edit mode is searched for the stored id and its name put in the box; once
     * true, the response is shown as a dropdown instead.
     */
    boolean isEntered = false, isTalukaEntered = false, isDistrictEntered = false;
    /**
     * True until a district is picked from the dropdown or found by getDistrictByLoc. While true
     * the district watcher fetches matches for any text longer than two characters; after a pick
     * it falls through to the name comparison, so the picked text does not trigger a new lookup.
     * Emptying the box sets it back to true.
     */
    boolean isDistrictSelect = true;
    /**
     * Gson form of myInt, rebuilt in submitFarmerDetails and posted as farmerOrderDet.
     */
    JsonArray jsonArrayForMultipleAddProduct = new JsonArray();


    /**
     * Pending order lines for this farmer. They arrive in the arguments under "addFarmerArrayList"
     * or from the order screen's fragment result, go to that screen under "myInt" in
     * replaceFragment, and are posted with a new record.
     */
    ArrayList<MultipleAddAcepectedOrder> myInt = new ArrayList<>();

    /**
     * Inflates the layout, lets init bind views and start the list requests, then reads the
     * arguments: any arguments mark the screen as order-related and may carry the order list, and
     * a FarmerDetails under "list" with "is_update" set to "yes" switches the form into edit mode
     * before the fields are filled.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootview = inflater.inflate(R.layout.xml_farmer_registration, container, false);
        ClassGlobal.getAppInfo(getActivity());
        ActHome.Flag = 1;
        init();
        Bundle bundle = getArguments();

        // Any argument bundle counts as coming from the order flow. When the list key is absent
        // getSerializable returns null, myInt.size() throws, and the catch leaves the count badge
        // hidden.
        if (getArguments() != null) {
            try {
                isOrderDeatails = true;
                bundle = getArguments();
                myInt = (ArrayList<MultipleAddAcepectedOrder>) bundle.getSerializable("addFarmerArrayList");
                Log.i("TAG", "onCreateView: " + myInt.size());
                ivDataAddedOrderItemsDetails.setVisibility(View.VISIBLE);
                tvFarmerItemsCountDetails.setVisibility(View.VISIBLE);
                tvFarmerItemsCountDetails.setText(String.valueOf(myInt.size()));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Listens for ClassGlobal.BROADCAST_NAME, the location broadcast that lets a waiting
        // submit continue. The three-argument overload with RECEIVER_NOT_EXPORTED is used from API
        // 26; older devices get the two-argument form.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getActivity().registerReceiver(localBroadcastReceiver, new IntentFilter(ClassGlobal.BROADCAST_NAME), Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(localBroadcastReceiver, new IntentFilter(ClassGlobal.BROADCAST_NAME));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Preloads latitude and longitude; update_farmer_details measures its distance from these
        // and the showDialog fallback broadcasts them.
        getLocation();
        if (bundle != null) {
            farmerDetails = bundle.getParcelable("list");
            // Only a parcelled FarmerDetails fills the fields; without it isUpdate stays false
            // even if "is_update" is present.
            if (farmerDetails != null) {
                fld_farmer_id = farmerDetails.getFarmerId();
                fld_contact_person_name = farmerDetails.getFld_contact_person_name();
                fld_farmer_name = farmerDetails.getFld_farmer_name();
                fld_farmer_address = farmerDetails.getFld_address();
                fld_farmer_mobile = farmerDetails.getFld_mobile_no();
                fld_farmer_mobile2 = farmerDetails.getFld_mobile_no2();
                // Both the second number and the WhatsApp number start from the record's
                // mobile_no2, and both submit paths post the WhatsApp field as the second mobile
                // number.
                fld_farmer_whatsapp_mobile = farmerDetails.getFld_mobile_no2();
                fld_farmer_aadhar_card_no = farmerDetails.getFld_aadhaar_no();
                fld_farmer_email = farmerDetails.getFld_email();
                fld_farmer_state = farmerDetails.getState_id();
                fld_farmer_district = farmerDetails.getDist_id();
                strState = farmerDetails.getState_id();
                stateId = farmerDetails.getState_id();
                // updatedFarmerId holds a district id.
                updatedFarmerId = farmerDetails.getDist_id();
                updatedTalukaId = farmerDetails.getTaluka_id();

                strDistrictId = farmerDetails.getDist_id();
                strTalukaId = farmerDetails.getTaluka_id();

                System.out.println("MY ID :" + updatedFarmerId);
                System.out.println("MY ID :" + updatedTalukaId);
                System.out.println("MY ID :" + stateId);
                System.out.println("MY ID :" + strState);
                System.out.println("MY ID :" + strDistrictId);
                System.out.println("MY ID :" + strTalukaId);
                System.out.println("MY ID :" + fld_farmer_state);
                fld_farmer_taluka = farmerDetails.getTaluka_id();
                fld_farmer_city = farmerDetails.getVillage();


                // Crop, acre and irrigation strings are kept both as fld_* values, which
                // setCropSelected uses to tick rows, and as selected* values, which are posted
                // unchanged if the crop dialog is never confirmed.
                fld_crop_id = farmerDetails.getCrop_id();
                selectedCropId = farmerDetails.getCrop_id();

                fld_acre = farmerDetails.getAcre();
                selectedAcers = farmerDetails.getAcre();

                fld_used_product = farmerDetails.getCurrent_product_used();
                selectedIrrigationId = farmerDetails.getIrrigation_id();
                fld_irrigation_id = farmerDetails.getIrrigation_id();
                fld_product_id = farmerDetails.getProduct_id();

                fld_contact_person_name = farmerDetails.getFld_contact_person_name();
                fld_meeting_location = farmerDetails.getFld_meeting_location();

                fld_category_id = farmerDetails.getFld_category_id();
                fldCropDiscussion = farmerDetails.getFldDiscussCropVariety();
                fldFarmerCommitment = farmerDetails.getFldFarmerCommitment();
                fldBookingCommitment = farmerDetails.getFldCommitmentAboutBooking();


                aadhaarNo = farmerDetails.getFld_aadhaar_no();
                marketNearby = farmerDetails.getFld_market_nearby();
                cattleId = farmerDetails.getFld_cattle_id();
                cattleCount = farmerDetails.getFld_cattle_count();

                System.out.println("FarmerDistrictId :" + strDistrictId);
                System.out.println("FarmerTalukaId :" + strTalukaId);
                System.out.println("FarmerstateId :" + strState);

                isUpdate = bundle.getString("is_update", "").equals("yes");
            }
        }

        // Edit mode hides the contact-person row, shows the village field and pre-fills the text
        // fields from the stored record.
        if (isUpdate) {
            trContactPersonDetails.setVisibility(View.GONE);
            txtVillage.setVisibility(View.VISIBLE);
            btn_submit.setText("UPDATE");
            etMobileNo.setText(fld_farmer_mobile);
            etMobileNo.setFocusable(true);
            et_mobile_no2.setText(fld_farmer_mobile2);
            etWhatsAppContactNo.setText(fld_farmer_whatsapp_mobile);
            etAdharCardNo.setText(fld_farmer_aadhar_card_no);
            et_address.setText(fld_farmer_address);
            et_product_used.setText(fld_used_product);
            etVillage.setText(fld_farmer_city);
            et_email.setText(fld_farmer_email);
            etMeetingLocation.setText(fld_meeting_location);
            etContactPersonName.setText(fld_contact_person_name);
            etFarmerName.setText(fld_farmer_name);
            etAadhaarCard.setText(aadhaarNo);
            etMarketNearby.setText(marketNearby);
            etCropDiscussion.setText(fldCropDiscussion);
            etFarmerCommitment.setText(fldFarmerCommitment);
            // The boxes first show the stored district and taluka ids; getDistrict("") and
            // getTaluka("") then post an empty search, and while isDistrictEntered and
            // isTalukaEntered are still false their responses replace each id with the matching
            // name.
            atvDistrictSearch.setText(fld_farmer_district);
            atvTalukaSearch.setText(fld_farmer_taluka);
            getDistrict("");
            getTaluka("");
        } else {
            btn_submit.setText("SUBMIT");
        }
        return rootview;
    }

    /**
     * A location helper is created only for new records, so only new records get GPS-filled state,
     * district and address; the new-record submit path relies on it when no fix is cached.
     * onCreateView has already set isUpdate by the time this runs.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isUpdate) {
            locationHelper = new MyLocationHelper(getContext(), locationUpdateListener);
        }
    }

    /**
     * Binds views, loads settings from SharedPreferences, seeds placeholder rows, starts the
     * person-category, crop/irrigation/product and state requests when online, and installs the
     * listeners: spinner cascade, debounced search boxes, dialog openers and the submit handler.
     * onCreateView calls it before reading the arguments, so isUpdate is still false while it
     * runs.
     */
    private void init() {
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        trContactPersonDetails = rootview.findViewById(R.id.trContactPersonDetails);
        trContactPersonDetails.setVisibility(View.GONE);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Farmer Registration");
        // The adapters keep references to stateList, districtList and talukaList, which is why
        // most of the code edits those lists in place and then calls notifyDataSetChanged.
        arrayadapter_state = new ArrayAdapter(getActivity(), R.layout.spinner_dropdown_latest, R.id.text1, stateList);
        arrayadapter_district = new ArrayAdapter(getActivity(), R.layout.spinner_dropdown_latest, R.id.text1, districtList);
        arrayadapter_taluka = new ArrayAdapter(getActivity(), R.layout.spinner_dropdown_latest, R.id.text1, talukaList);

        pbFarmer = rootview.findViewById(R.id.pbFarmer);
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        actHome = (ActHome) getActivity();
        // user_id defaults to an empty string when nothing is stored under it; locationTryTimeout
        // defaults to 30.
        SharedPreferences settings = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        user_id = settings.getString("user_id", "");
        locationTryTimeout = settings.getInt("locationTryTimeout", 30);

        // Initialized Common Functions Class
        utilities = new Utilities(getActivity());
        cd = new ClassConnectionDetector(getActivity());

        // Each picker starts with a "0" placeholder row so the spinners show a prompt before their
        // data arrives; getCropAndIrigationDetails clears the irrigation list and re-adds its
        // placeholder.
        categoryArrayAdapter = new ArrayAdapter<PersonCategory>(getActivity(), R.layout.spinner_dropdown,
                categoryArrayList);
        categoryArrayList.add(new PersonCategory("0", "Select Person Category"));

        arrayAdapterCropDetails = new ArrayAdapter<CropDetails>(getActivity(), R.layout.spinner_dropdown,
                arrayListCropDetailsLand);
        arrayAdapterIrrigationDetails = new ArrayAdapter<IrrigationDetails>(getActivity(), R.layout.spinner_dropdown,
                arrayListIrrigationDetails);
        arrayAdapterIrrigationDetails.add(new IrrigationDetails("0", "Select Type"));

        etFarmerName = rootview.findViewById(R.id.etFarmerName);
        et_address = rootview.findViewById(R.id.et_address);
        etMobileNo = rootview.findViewById(R.id.etContactNo);
        etWhatsAppContactNo = rootview.findViewById(R.id.etWhatsAppContactNo);
        etAdharCardNo = rootview.findViewById(R.id.etAdharCardNo);
        et_mobile_no2 = rootview.findViewById(R.id.et_mobile_no2);
        etVillage = rootview.findViewById(R.id.etVillage);
        et_email = rootview.findViewById(R.id.et_email);
        et_product_used = rootview.findViewById(R.id.et_product_used);

        spinnerSpecialPersonCategory = rootview.findViewById(R.id.spinner_spicial_person_cate);

        spinner_dist_name = rootview.findViewById(R.id.spinner_dist_name);
        spinner_taluka_name = rootview.findViewById(R.id.spinner_taluka_name);
        spinner_state_name = rootview.findViewById(R.id.spinner_state_name);
        atvStateSearch = rootview.findViewById(R.id.atvStateSearch);
        atvDistrictSearch = rootview.findViewById(R.id.atvDistrict);
        atvTalukaSearch = rootview.findViewById(R.id.atvTaluka);

        atvStateSearch.setText(stateName);
        atvDistrictSearch.setText(districtName);
        atvTalukaSearch.setText(talukaName);


        tvCrop = rootview.findViewById(R.id.tvCrop);
        trLandDetails = rootview.findViewById(R.id.trLandDetails);

        tvFarmerItemsCountDetails = rootview.findViewById(R.id.tvCountOrderItemsDetailsForFarmer);

        llLocationProgress = rootview.findViewById(R.id.llLocationProgress);

        tvProduct = rootview.findViewById(R.id.tvProduct);
        etContactPersonName = rootview.findViewById(R.id.etContactPersonName);
        etMeetingLocation = rootview.findViewById(R.id.etmeetingLocation);

        btn_submit = rootview.findViewById(R.id.btnAddFarmer);
        etMarketNearby = rootview.findViewById(R.id.etMarketNearby);
        etAadhaarCard = rootview.findViewById(R.id.etAadhaarCard);
        etCropDiscussion = rootview.findViewById(R.id.etCropDiscussion);
        etFarmerCommitment = rootview.findViewById(R.id.etFarmerCommitment);

        etKmReading = rootview.findViewById(R.id.etKmReading);
        etKmDistance = rootview.findViewById(R.id.etKmDistance);

        ivViewKmReading = rootview.findViewById(R.id.ivViewKmReading);
        ivSelectKmReading = rootview.findViewById(R.id.ivSelectKmReading);

        txtVillage = rootview.findViewById(R.id.txtVillage);

        llPhotoWithFarmer = rootview.findViewById(R.id.llPhotoWithFarmer);
        ivViewPhotoWithFarmer = rootview.findViewById(R.id.ivViewPhotoWithFarmer);
        ivSelectPhotoWithFarmer = rootview.findViewById(R.id.ivSelectPhotoWithFarmer);

        ivDataAddedOrderItemsDetails = rootview.findViewById(R.id.ivDataAddedOrderItemsDetails);
        ivAddMultipleFarmer = rootview.findViewById(R.id.ivAddMultipleFarmer);

        // Opens the accepted-order screen with the current myInt list; its result comes back
        // through the "requestKey" listener set in onResume.
        ivAddMultipleFarmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOrderDeatails = true;
                replaceFragment(new FragmentAcceptedOrerDeatils());
            }
        });

        // Lists are requested only when a connection is reported; offline, the spinners keep their
        // placeholder rows and the crop and product dialogs open without rows.
        if (cd.isConnectingToInternet()) {
            getCropAndIrigationDetails();
            getPersonCategory();
            getState();
        }

        // Taluka list of the placeholder district; the search watchers below also work on this list
        ArrayList<ModelSpinnerTaluka> arrayList = new ArrayList();
        arrayList.add(new ModelSpinnerTaluka("0", "Select Taluka *"));
        // Placeholder state and district rows whose id "0" the submit validation rejects; the
        // placeholder district carries the placeholder taluka list.
        districtList.clear();
        districtList.add(new ModelSpinnerDistrict("0", "Select District *", arrayList));
        stateList.clear();
        stateList.add(new ModelSpinnerState("0", "Select State *"));
        spinner_state_name.setAdapter(arrayadapter_state);
        spinner_dist_name.setAdapter(arrayadapter_district);
        spinner_taluka_name.setAdapter(arrayadapter_taluka);

        // Selecting a real state fetches its districts with their talukas; choosing the "0"
        // placeholder or a state without an id resets districts to the placeholder and empties
        // talukaList.
        spinner_state_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ModelSpinnerState modelSpinnerState = (ModelSpinnerState) spinner_state_name.getSelectedItem();
                if (modelSpinnerState != null) {
                    stateId = modelSpinnerState.getState_id();
                    if (modelSpinnerState.getState_id() == null || modelSpinnerState.getState_id().equals("0")) {
                        districtList.clear();
                        talukaList.clear();
                        ArrayList<ModelSpinnerTaluka> arrayList = new ArrayList();
                        arrayList.add(new ModelSpinnerTaluka("0", "Select Taluka *"));
                        districtList.add(new ModelSpinnerDistrict("0", "Select District *", arrayList));
                        arrayadapter_district.notifyDataSetChanged();
                        arrayadapter_taluka.notifyDataSetChanged();
                    } else {
                        get_district_taluka(stateId);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Copies the chosen district's taluka list into talukaList and rebinds the taluka spinner,
        // then tries to re-select updatedTalukaId. A failure here, such as an index beyond
        // districtList after it was cleared, is caught and logged.
        spinner_dist_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    System.out.println("districtList :" + districtList.get(0).getDistrict_name());
                    if (!districtList.get(i).getDistrict_name().isEmpty()) {
                        districtId = districtList.get(i).getDistrict_id();
                        talukaList.clear();
                        {
                            talukaList.addAll(districtList.get(i).getTalukaList());
                            arrayadapter_taluka.notifyDataSetChanged();
                            spinner_taluka_name.setAdapter(arrayadapter_taluka);
                            // Both branches do the same; for a new record updatedTalukaId is
                            // empty, so no taluka id matches and the spinner stays on its first
                            // row.
                            if (isUpdate) {
                                isUpdate = true;
                                setTalukaSelected(updatedTalukaId);
                            } else {
                                setTalukaSelected(updatedTalukaId);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Stores the chosen taluka id, which get_district_taluka posts with the next state
        // selection; the submit handler reads the spinner itself.
        spinner_taluka_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    talukaId = talukaList.get(i).getTaluka_id();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (talukaId == null || talukaId.isEmpty() || talukaId.equals("0")) {
                } else {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // State search box. Each edit restarts a 1-second timer, so only the text present one
        // second after the last keystroke is acted on; typing four letters quickly schedules four
        // tasks but the first three are cancelled.
        atvStateSearch.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 1000;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    strStateName = atvStateSearch.getText().toString().trim();
                    // Cancelling a java.util.Timer ends it for good, so a fresh Timer is made for
                    // each keystroke.
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    // The TimerTask runs on the timer's background thread; views
                                    // may only be touched on the UI thread, hence runOnUiThread,
                                    // and the null check skips the work once the fragment is
                                    // detached.
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {

                                                    // First lookup: more than two characters and no
                                                    // states loaded yet. Afterwards the else branch
                                                    // refetches only when the text differs from the last
                                                    // picked state name, so text equal to the picked
                                                    // name starts no request.
                                                    if (strStateName.length() > 2 && stateArrayList.size() == 0) {
                                                        getStates(strStateName);

                                                    } else {
                                                        // In edit mode any edit reaching this branch marks
                                                        // the state as user-entered, so later getStates
                                                        // responses open the dropdown instead of silently
                                                        // matching the stored state id.
                                                        if (isUpdate) {
                                                            isEntered = true;

                                                        }
                                                        if (strStateName.length() == 0 || strSelectedStateName.equals(strStateName)) {

                                                        } else {
                                                            stateArrayList.clear();
                                                            getStates(strStateName);
                                                        }

                                                        // An emptied state box clears every dependent id and
                                                        // text, and the cleared district and taluka boxes
                                                        // then run their own watchers.
                                                        if (strStateName.length() == 0) {
                                                            strStateId = "";
                                                            fld_farmer_state = "";
                                                            stateArrayList.clear();
                                                            districtArrayList.clear();
                                                            arrayList.clear();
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
                                }
                            },
                            DELAY
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Picking a state stores its id in both fld_farmer_state and strStateId and empties the
        // district and taluka boxes. The ids are set to "0" here, but about a second later the
        // emptied district box's watcher sets the district and taluka ids back to empty strings.
        atvStateSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                fld_farmer_state = strStateId = stateArrayAdapter.getItem(position).getFldStateId();
                strSelectedStateName = stateArrayAdapter.getItem(position).getFldName();
                atvDistrictSearch.setText("");
                strDistrictId = "0";
                atvTalukaSearch.setText("");
                strTalukaId = "0";
                atvStateSearch.dismissDropDown();
                ClassGlobal.hideKeyboard(getActivity());

            }
        });

        // District search box, debounced like the state box. It needs a state id first: with
        // strStateId empty the box is cleared again, so a district cannot be typed before a state
        // is picked.
        atvDistrictSearch.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 1000;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the cursor at the end of the trimmed text while typing; the same call
                // follows each programmatic change below.
                atvDistrictSearch.setSelection(atvDistrictSearch.getText().toString().trim().length());
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    strDistrictName = atvDistrictSearch.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    // Fetch when more than two characters are typed, a
                                                    // state is known and no district has been picked
                                                    // since the box was last emptied.
                                                    if (strDistrictName.length() > 2 && (strStateId != null && !strStateId.isEmpty()) && isDistrictSelect) {

                                                        getDistrict(strDistrictName);
                                                        atvDistrictSearch.setSelection(atvDistrictSearch.getText().toString().trim().length());
                                                    } else {

                                                        if (isUpdate) {
                                                            isDistrictEntered = true;
                                                            atvDistrictSearch.setSelection(atvDistrictSearch.getText().toString().trim().length());
                                                        }
                                                        if (strStateId.isEmpty()) {
                                                            fld_farmer_district = "";
                                                            strDistrictId = "";
                                                            atvDistrictSearch.setText("");
                                                            atvDistrictSearch.setSelection(atvDistrictSearch.getText().toString().trim().length());
                                                        } else {
                                                            // Emptying the box drops the district and taluka
                                                            // ids, clears the taluka box and re-arms
                                                            // isDistrictSelect for the next search.
                                                            if (strDistrictName.length() == 0) {
                                                                fld_farmer_district = "";
                                                                strDistrictId = "";
                                                                districtArrayList.clear();
                                                                fld_farmer_taluka = "";
                                                                strTalukaId = "";
                                                                arrayList.clear();
                                                                atvTalukaSearch.setText("");
                                                                isDistrictSelect = true;

                                                                atvDistrictSearch.setSelection(atvDistrictSearch.getText().toString().trim().length());
                                                            }
                                                            // After a pick, edits that change the text away from
                                                            // the picked name run a new lookup.
                                                            if (strDistrictName.length() == 0 || strSelectedDistrictName.equals(strDistrictName)) {

                                                            } else {
                                                                districtArrayList.clear();
                                                                getDistrict(strDistrictName);
                                                                atvDistrictSearch.setSelection(atvDistrictSearch.getText().toString().trim().length());
                                                            }
                                                        }
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                }
                            },
                            DELAY
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // isDistrictSelect goes false so the picked text does not start another lookup. The taluka
        // box is emptied and the taluka id set to "0" until a taluka is chosen.
        atvDistrictSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                isDistrictSelect = false;
                fld_farmer_district = strDistrictId = districtArrayAdapter.getItem(position).getFldDistId();
                strSelectedDistrictName = districtArrayAdapter.getItem(position).getFldDistName();
                atvTalukaSearch.setText("");
                atvDistrictSearch.setSelection(atvDistrictSearch.getText().toString().trim().length());
                strTalukaId = "0";
                atvDistrictSearch.dismissDropDown();
                ClassGlobal.hideKeyboard(getActivity());

            }
        });


        // Taluka search box, debounced like the others. It depends on both parents: an empty state
        // id or an empty district id clears the box and the matching ids.
        atvTalukaSearch.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 1000;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    strTalukaName = atvTalukaSearch.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    // Initial lookup: more than two characters, the init
                                                    // placeholder list already emptied by the state or
                                                    // district watcher, and a district id present.
                                                    if (strTalukaName.length() > 2 && (arrayList.size() == 0) && (strDistrictId != null && !strDistrictId.isEmpty())) {

                                                        getTaluka(strTalukaName);

                                                    } else {

                                                        if (isUpdate) {
                                                            isTalukaEntered = true;
                                                        }
                                                        if (strStateId.isEmpty()) {
                                                            fld_farmer_state = "";
                                                            strStateId = "";
                                                            atvTalukaSearch.setText("");
                                                        } else if (strDistrictId.isEmpty()) {
                                                            fld_farmer_taluka = "";
                                                            strTalukaId = "";
                                                            atvTalukaSearch.setText("");
                                                        } else {
                                                            // Later edits refetch only when the text differs
                                                            // from the last picked taluka name; an empty box
                                                            // drops the taluka id.
                                                            if (strTalukaName.length() == 0 || strSelectedTalukaName.equals(strTalukaName)) {

                                                            } else {
                                                                arrayList.clear();
                                                                getTaluka(strTalukaName);
                                                            }

                                                            if (strTalukaName.length() == 0) {
                                                                fld_farmer_taluka = "";
                                                                strTalukaId = "";
                                                            }
                                                        }

                                                    }


                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                }
                            },
                            DELAY
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Stores the picked taluka id in fld_farmer_taluka and strTalukaId and closes the
        // dropdown; unlike the other picks it clears no dependent field, since taluka is the last
        // level.
        atvTalukaSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                fld_farmer_taluka = strTalukaId = talukaArrayAdapter.getItem(position).getFldTalukaId();
                strSelectedTalukaName = talukaArrayAdapter.getItem(position).getFldName();
                atvTalukaSearch.dismissDropDown();
                ClassGlobal.hideKeyboard(getActivity());


            }
        });

        etFarmerName.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 500;

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    final String farmerName = etFarmerName.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    try {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (farmerName.length() > 0) {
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

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });


        // Tapping the land-details row opens the crop picker, which writes its summary into
        // tvCrop.
        trLandDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openMultiSelectionDialogLandDetails(tvCrop);
            }
        });


        tvProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMultiSelectionDialogProduct(tvProduct);
            }
        });


        // Submit handler: filters fast repeat taps, reads the form, validates in a fixed order
        // stopping at the first failure, then updates an existing record or submits a new one,
        // waiting for coordinates when no fix is cached.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Taps within 2000 ms of the last accepted tap are dropped; a tap at 10,000 ms
                // followed by one at 11,500 ms is ignored because 1,500 is under 2,000.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Second guard against double submission. Every validation failure and the update
                // path set it back to true. The new-record path leaves it false after handing off
                // the request, until that request fails.
                if (isButtonClickable) {
                    isButtonClickable = false;

                    fld_farmer_name = etFarmerName.getText().toString().trim();
                    fld_farmer_address = et_address.getText().toString().trim();
                    fld_farmer_mobile = etMobileNo.getText().toString().trim();
                    fld_farmer_whatsapp_mobile = etWhatsAppContactNo.getText().toString().trim();
                    fld_farmer_aadhar_card_no = etAdharCardNo.getText().toString().trim();
                    fld_farmer_mobile2 = et_mobile_no2.getText().toString().trim();
                    fld_farmer_city = etVillage.getText().toString().trim();
                    fld_farmer_email = et_email.getText().toString().trim();
                    fld_used_product = et_product_used.getText().toString().trim();
                    fldCropDiscussion = etCropDiscussion.getText().toString().trim();
                    fldFarmerCommitment = etFarmerCommitment.getText().toString().trim();

                    // When a spinner has a selected row its id replaces the id written by the
                    // search boxes, so for the three location fields the spinners decide what is
                    // validated and sent.
                    ModelSpinnerState state = (ModelSpinnerState) spinner_state_name.getSelectedItem();
                    if (state != null) {
                        fld_farmer_state = state.getState_id();
                    }
                    ModelSpinnerDistrict district = (ModelSpinnerDistrict) spinner_dist_name.getSelectedItem();
                    if (district != null) {
                        fld_farmer_district = district.getDistrict_id();
                    }
                    ModelSpinnerTaluka taluka = (ModelSpinnerTaluka) spinner_taluka_name.getSelectedItem();
                    if (taluka != null) {
                        fld_farmer_taluka = taluka.getTaluka_id();
                    }

                    // Checks run in this order and stop at the first failure: name, mobile,
                    // WhatsApp number, state, district, taluka, village for new records only, then
                    // at least one ticked crop. A mobile of "98765" fails the second check because
                    // its length 5 is below 10.
                    if (fld_farmer_name.length() == 0) {
                        Toast.makeText(getActivity(), "Please Enter Farmer Name", Toast.LENGTH_SHORT).show();
                        etFarmerName.requestFocus();
                        isButtonClickable = true;
                    } else if (fld_farmer_mobile.length() < 10) {
                        Toast.makeText(getActivity(), "Please Enter Valid Mobile No.", Toast.LENGTH_SHORT).show();
                        etMobileNo.requestFocus();
                        isButtonClickable = true;
                    } else if (fld_farmer_whatsapp_mobile.length() < 10) {
                        Toast.makeText(getActivity(), "Please Enter Valid Whatsapp Mobile No.", Toast.LENGTH_SHORT).show();
                        etWhatsAppContactNo.requestFocus();
                        isButtonClickable = true;
                    } else if (fld_farmer_state != null && fld_farmer_state.equals("0")) {
                        if (getActivity() != null) {
                            ClassGlobal.showWarningDialog(getActivity(), "Please Select State", null);
                        }
                        isButtonClickable = true;
                    } else if (fld_farmer_district != null && fld_farmer_district.equals("0")) {
                        if (getActivity() != null) {
                            ClassGlobal.showWarningDialog(getActivity(), "Please Select District", null);
                        }
                        isButtonClickable = true;
                    } else if (fld_farmer_taluka != null && fld_farmer_taluka.equals("0")) {
                        if (getActivity() != null) {
                            ClassGlobal.showWarningDialog(getActivity(), "Please Select Taluka", null);
                        }
                        isButtonClickable = true;
                    } else if (fld_farmer_city.length() == 0 && !isUpdate) {
                        etVillage.requestFocus();
                        Toast.makeText(getActivity(), "Please Enter Village Name", Toast.LENGTH_SHORT).show();
                        isButtonClickable = true;
                    } else if (sparseBooleanArrayLand.size() == 0) {
                        Toast.makeText(getActivity(), "Please Select Crop", Toast.LENGTH_SHORT).show();
                        isButtonClickable = true;
                    } else if (isUpdate) {
                        update_farmer_details();
                        isButtonClickable = true;
                    } else {
                        try {
                            // A fix already delivered by locationUpdateListener is used directly.
                            if (location != null) {
                                submitFarmerDetails(location.getLatitude(), location.getLongitude());
                            } else {
                                // No fix yet: register for the location broadcast, show the
                                // waiting dialog with its fallback timer, reset the static
                                // counters of GetLocationUsingGoogleApi, ask the helper for a new
                                // fix and mark the submit as pending. locationHelper exists here
                                // because onViewCreated builds it whenever isUpdate is false.
                                try {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        getActivity().registerReceiver(localBroadcastReceiver, new IntentFilter(ClassGlobal.BROADCAST_NAME), Context.RECEIVER_NOT_EXPORTED);
                                    } else {
                                        getActivity().registerReceiver(localBroadcastReceiver, new IntentFilter(ClassGlobal.BROADCAST_NAME));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                showDialog();
                                GetLocationUsingGoogleApi.locationCallCount = 0;
                                GetLocationUsingGoogleApi.locationRequestCount = 0;
                                GetLocationUsingGoogleApi.checkLocationForCount = true;
                                locationHelper.requestLocationUpdate();

                                // Until this is set, a location callback fills the form instead of
                                // submitting and the receiver ignores the broadcast.
                                callSubmitFunction = true;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }

            }

        });
    }


    /**
     * Closes the drawer and swaps the given fragment into content_frame, adding the transaction to
     * the back stack so Back returns here. The current order list travels under "myInt"; with a
     * null list no arguments are attached.
     */
    private void replaceFragment(Fragment subFragment) {

        if (ActHome.drawer != null) {
            ActHome.drawer.closeDrawer(Gravity.LEFT);
        }

        Bundle bundleAcceptedOrder = new Bundle();

        if (myInt != null) {
            bundleAcceptedOrder.putSerializable("myInt", myInt);
            subFragment.setArguments(bundleAcceptedOrder);

        }
        FragmentManager fragmentManagerInvoice = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManagerInvoice.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, subFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


    /**
     * Unregisters the location receiver when the fragment is destroyed; the update request also
     * unregisters it on both success and error.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (localBroadcastReceiver != null) {
            unregisterReceiver();
        }
    }

    /**
     * The catch absorbs the IllegalArgumentException Android throws for a receiver that is not
     * registered, as well as a null activity, so this can be called more than once.
     */
    public void unregisterReceiver() {
        try {
            getActivity().unregisterReceiver(localBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so one Volley queue serves every instance of this fragment; it is built lazily from
     * the application context.
     */
    private static RequestQueue sharedRequestQueue;

    private RequestQueue getRequestQueue() {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        return sharedRequestQueue;
    }

    /**
     * Loads the person categories into categoryArrayList after the "0" placeholder that init
     * added, showing a blocking progress dialog until the POST with no parameters returns.
     */
    private void getPersonCategory() {

        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setTitle(R.string.app_name);
        pd.setMessage("Loading please wait..");
        pd.setCancelable(false);
        pd.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "get_person_category",
                new Response.Listener<String>() {
                    public void onResponse(String response) {
                        pd.dismiss();
                        try {
                            // The response is parsed as a JSON array of objects with
                            // fld_category_id and fld_category_name; malformed JSON is only
                            // logged, and an empty array leaves the placeholder alone.
                            JSONArray jsonArray = new JSONArray(response);
                            if (jsonArray.length() > 0) {
                                JSONObject jsonObject = null;
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    jsonObject = jsonArray.getJSONObject(i);

                                    categoryArrayList.add(new PersonCategory(jsonObject.getString("fld_category_id"), jsonObject.getString("fld_category_name")));

                                    // Setting the adapter inside the loop re-binds the spinner
                                    // once per row; the last binding shows the full list.
                                    categoryArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                                    spinnerSpecialPersonCategory.setAdapter(categoryArrayAdapter);

                                }
                                if (isUpdate) {
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pd.dismiss();
                        Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        // Each attempt gets 25,000 ms. With Volley's default of one retry and a backoff multiplier
        // of 1, the retry waits up to 50,000 ms. All calls share one RequestQueue.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Sends a new farmer record with up to three images and the pending order list. Zero
     * coordinates abort with a dialog. The button is re-enabled with setClickable and
     * isButtonClickable only on failure.
     */
    private void submitFarmerDetails(double lat, double longitd) {

        // The response, failure and zero-coordinate branches each dismiss this non-cancelable
        // dialog.
        ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setTitle(R.string.app_name);
        pd.setMessage("Loading please wait..");
        pd.setCancelable(false);
        pd.show();

        attachmentPathKmReading = ActHome.observationAttachmentPath.getKmReadingImage();
        attachmentPathFarmer = ActHome.observationAttachmentPath.getFarmerImage();
        attachmentPathPhotoWithFarmer = ActHome.observationAttachmentPath.getPhotoWithFarmer();

        // Each present image is renamed before upload: a fixed prefix, the day stamp in ddMMyyyy,
        // an underscore, the Unix time in seconds and the original extension, so a km-reading
        // photo ending in .jpg becomes FarmerRegistrationKmReadingImage, stamp, "_", seconds,
        // ".jpg".
        if (attachmentPathKmReading != null && !attachmentPathKmReading.isEmpty()) {
            String uniqueID = (Long.valueOf(System.currentTimeMillis() / 1000l).toString());

            Date date = Calendar.getInstance().getTime();
            // Formatting the date
            SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH);
            String dateStamp = dateFormat.format(date);

            File mFile = new File(attachmentPathKmReading);
            // lastIndexOf keeps the dot, so "a.b.jpg" yields ".jpg"; a path with no dot gives
            // index -1 and substring throws.
            file_extension1 = attachmentPathKmReading.substring(attachmentPathKmReading.lastIndexOf("."));
            attach_image1 = "FarmerRegistrationKmReadingImage" + dateStamp + "_" + uniqueID + file_extension1;
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), mFile);
            uploadImage1 = MultipartBody.Part.createFormData("kmReadingImage", attach_image1, requestBody);

        }

        if (attachmentPathFarmer != null && !attachmentPathFarmer.isEmpty()) {

            String uniqueID = (Long.valueOf(System.currentTimeMillis() / 1000l).toString());

            Date date = Calendar.getInstance().getTime();
            // Formatting the date
            SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH);
            String dateStamp = dateFormat.format(date);

            File mFile = new File(attachmentPathFarmer);
            file_extension2 = attachmentPathFarmer.substring(attachmentPathFarmer.lastIndexOf("."));
            attach_image2 = "FarmerRegistrationFarmerImage" + dateStamp + "_" + uniqueID + file_extension2;
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), mFile);
            uploadImage2 = MultipartBody.Part.createFormData("farmerImage", attach_image2, requestBody);

        }

        if (attachmentPathPhotoWithFarmer != null && !attachmentPathPhotoWithFarmer.isEmpty()) {

            String uniqueID = (Long.valueOf(System.currentTimeMillis() / 1000l).toString());

            Date date = Calendar.getInstance().getTime();
            // Formatting the date
            SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH);
            String dateStamp = dateFormat.format(date);

            File mFile = new File(attachmentPathPhotoWithFarmer);
            file_extension3 = attachmentPathPhotoWithFarmer.substring(attachmentPathPhotoWithFarmer.lastIndexOf("."));
            attach_image3 = "FarmerRegistrationPhotoWithFarmer" + dateStamp + "_" + uniqueID + file_extension3;
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), mFile);
            uploadImage3 = MultipartBody.Part.createFormData("photoWithFarmer", attach_image3, requestBody);


        }
        // The order list is serialised with Gson as a JSON array and posted as a string under
        // farmerOrderDet.
        Gson gson = new Gson();
        jsonArrayForMultipleAddProduct = gson.toJsonTree(myInt, new TypeToken<List<MultipleAddAcepectedOrder>>() {
        }.getType()).getAsJsonArray();

        // Both coordinates must be non-zero; a fix with latitude 18.5 and longitude 0 already
        // takes the error-dialog branch.
        if (lat != 0 && longitd != 0) {
            Location loc1 = new Location("");
            Location loc2 = new Location("");
            double difference = 0;
            loc2.setLatitude(lat);
            loc2.setLongitude(longitd);
            // differenceByAndroid is the straight-line distance in metres from the coordinates
            // saved after the last successful submit; it stays 0 when no latitude has been saved
            // yet.
            SharedPreferences preferences = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
            float lastLatitude = preferences.getFloat("lastLatitude", 0);
            float lastLongitude = preferences.getFloat("lastLongitude", 0);
            loc1.setLatitude(lastLatitude);
            loc1.setLongitude(lastLongitude);
            if (loc1.getLatitude() != 0) {
                difference = loc1.distanceTo(loc2);
            }

            // Address text, network description and battery percentage are sent alongside the
            // coordinates.
            String geoAddress = ClassGlobal.getGeoAddress(getActivity(), lat, longitd);

            String strNetworkInfo = NetworkUtils.getNetworkInfo(getActivity());
            String strBatteryInfo = String.valueOf(BatteryUtils.getBatteryPercentage(getActivity()));

            Map<String, String> params = new HashMap<>();
            // The location route history from utilities is sent with the record, and
            // utilities.truncateDatabase is called after a successful submit.
            params.put("locationHistoryString", utilities.getLocationRouteHistory());
            params.put("fld_farmer_name", fld_farmer_name);
            params.put("user_id", user_id);
            // Category is sent as "0" regardless of the person-category spinner.
            params.put("fld_category_id", "0");
            params.put("state", fld_farmer_state);
            params.put("district", fld_farmer_district);
            params.put("taluka", fld_farmer_taluka);
            params.put("fld_mobile_no", fld_farmer_mobile);
            params.put("fld_mobile_no2", fld_farmer_whatsapp_mobile);
            params.put("aadhaarNo", fld_farmer_aadhar_card_no);
            params.put("fld_total_acre", selectedAcers);
            params.put("fld_village", fld_farmer_city);
            params.put("selectedProductId", selectedProductId);
            params.put("selectedCropId", selectedCropId);
            params.put("selectedAcers", selectedAcers);
            params.put("selectedIrrigationId", "");
            params.put("selectedCattleId", selectedCattleId);
            params.put("selectedCattleCount", selectedCattleCount);
            params.put("latitude", String.valueOf(lat));
            params.put("longitude", String.valueOf(longitd));
            // The network and GPS coordinates reported separately by ActHome.gpsTracker accompany
            // the chosen fix.
            params.put("networkLatitude", String.valueOf(ActHome.gpsTracker.getNetworkLatitude()));
            params.put("networkLongitude", String.valueOf(ActHome.gpsTracker.getNetworkLongitude()));
            params.put("gpsLatitude", String.valueOf(ActHome.gpsTracker.getGPSLatitude()));
            params.put("gpsLongitude", String.valueOf(ActHome.gpsTracker.getGPSLongitude()));
            params.put("differenceByAndroid", String.valueOf(difference));
            params.put("contactPersonName", etContactPersonName.getText().toString());
            params.put("meetingLocation", etMeetingLocation.getText().toString());
            params.put("marketNearby", etMarketNearby.getText().toString());
            params.put("remark", "");
            params.put("geoAddress", geoAddress);
            params.put("strNetworkInfo", strNetworkInfo);
            params.put("strBatteryInfo", strBatteryInfo);
            params.put("CropDiscussion", fldCropDiscussion);
            params.put("farmerCommitment", fldFarmerCommitment);
            params.put("farmerOrderDet", jsonArrayForMultipleAddProduct.toString());
            params.put("activityId", "2");


            // Posts the parameter map and the three image parts through the Retrofit API; the
            // callback runs on the main thread, so it may touch views.
            Call<BaseRetroResponse<String>> call = MyRetrofit.getRetrofitAPI().add_farmer_details(params, uploadImage1, uploadImage2, uploadImage3);
            call.enqueue(new Callback<BaseRetroResponse<String>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<String>> call, retrofit2.Response<BaseRetroResponse<String>> response) {
                    pd.dismiss();

                    try {

                        // Success needs a body with status true and a result string shaped
                        // "word-id".
                        if (response.body() != null && response.body().getStatus()) {
                            String result = String.valueOf(response.body().getResult());
                            if (result != null && result.length() > 0) {
                                String converted = result;
                                // A result of "success-457" splits into "success" and "457", and
                                // "457" becomes dailyTranId. A result with no dash makes parts[1]
                                // throw, which the catch below turns into an error toast and a
                                // re-enabled button.
                                String[] parts = converted.split("-");
                                dailyTranId = parts[1];
                                if (parts[0].equals("success")) {
                                    // On success, background location is tied to the new
                                    // transaction id, the local route store is truncated and this
                                    // fix is saved as the reference point for the next
                                    // differenceByAndroid.
                                    UpdateBackgroundLocation.updateBackgroundLocation(getActivity(), dailyTranId);
                                    utilities.truncateDatabase();

                                    SharedPreferences sp = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.putFloat("lastLatitude", (float) lat);
                                    editor.putFloat("lastLongitude", (float) longitd);
                                    editor.commit();

                                    Toast.makeText(getActivity(), "Record Added Successfully.!", Toast.LENGTH_SHORT).show();
                                    ClassGlobal.hideKeyboard(getActivity());

                                    // Moves on to FragmentEditFarmer on the back stack.
                                    FragmentEditFarmer fragment = new FragmentEditFarmer();
                                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                    transaction.replace(R.id.content_frame, fragment);
                                    transaction.addToBackStack(null);
                                    transaction.commit();
                                }
                            }

                        } else {
                            // A body with status false supplies its own message when one is
                            // present; a null body makes getMessage throw and lands in the catch
                            // below.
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

                @Override
                public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    btn_submit.setClickable(true);
                    isButtonClickable = true;

                }
            });

        } else {
            // The error dialog's Ok only closes it; the user retries with another tap once GPS or
            // permissions are sorted out.
            pd.dismiss();
            btn_submit.setClickable(true);
            isButtonClickable = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Unable to get Current Location.!")
                    .setMessage("Please check your GPS connection, Internet connection or Location Permissions. \nAllow all permissions then restart application and Try Again..!")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    }).show();
        }
    }

    /**
     * Posts the edited record to update_farmer_details as Volley form parameters. Success pops
     * back to the previous screen; a status of "error" toasts, and any other status leaves the
     * form open silently.
     */
    private void update_farmer_details() {

        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setTitle(R.string.app_name);
        pd.setMessage("Loading please wait..");
        pd.setCancelable(false);
        pd.show();

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST, ClassGlobal.Base_Url + "update_farmer_details",
                new Response.Listener<String>() {
                    public void onResponse(String response) {
                        pd.dismiss();
                        // Both outcomes end the broadcast listening started in onCreateView.
                        unregisterReceiver();

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            if (status.equals("success")) {
                                utilities.truncateDatabase();

                                SharedPreferences sp = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.commit();

                                Toast.makeText(getActivity(), "Record Updated Successfully.!", Toast.LENGTH_SHORT).show();
                                getActivity().getSupportFragmentManager().popBackStack();

                                // getCurrentFocus can be null when no view has focus; the try
                                // keeps that from interrupting the success path.
                                try {
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (status.equals("error")) {
                                Toast.makeText(getActivity(), "Not Updated", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pd.dismiss();
                        unregisterReceiver();
                        Toast.makeText(getActivity(), "Internal Server Error..\nPlease Try Again..", Toast.LENGTH_SHORT).show();
                    }
                }) {
            // Volley asks for these parameters when it builds the request body, so they reflect
            // field values at send time rather than when the request was queued.
            @Override
            protected Map<String, String> getParams() {

                Location loc1 = new Location("");
                Location loc2 = new Location("");
                double difference = 0;
                SharedPreferences preferences = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
                float lastLatitude = preferences.getFloat("lastLatitude", 0);
                float lastLongitude = preferences.getFloat("lastLongitude", 0);
                loc1.setLatitude(lastLatitude);
                loc1.setLongitude(lastLongitude);
                loc2.setLatitude(latitude);
                loc2.setLongitude(longitude);
                // The distance is measured only when a previous submit saved a latitude and
                // getLocation produced non-zero coordinates; otherwise 0 is sent.
                if (loc1.getLatitude() != 0 && latitude != 0 && longitude != 0) {
                    difference = loc1.distanceTo(loc2);
                }
                Map<String, String> params = new HashMap<>();
                String locationHistoryString = utilities.getLocationRouteHistory();

                // fld_farmer_id comes from the FarmerDetails argument and identifies the record
                // being updated.
                params.put("farmerID", fld_farmer_id);
                params.put("locationHistoryString", locationHistoryString);
                params.put("farmer_name", fld_farmer_name);
                params.put("address", fld_farmer_address);
                params.put("user_id", user_id);
                params.put("category_id", "0");
                params.put("state", fld_farmer_state);
                params.put("district", fld_farmer_district);
                params.put("taluka", fld_farmer_taluka);
                params.put("mobile_no", fld_farmer_mobile);
                params.put("mobile_no2", fld_farmer_whatsapp_mobile);
                params.put("aadhaarNo", fld_farmer_aadhar_card_no);
                // Unlike the new-record request, total acre goes out empty here, while email,
                // address, irrigation ids, current product and booking commitment are included.
                params.put("fld_total_acre", "");
                params.put("email_id", fld_farmer_email);
                params.put("village", fld_farmer_city);
                params.put("selectedProductId", selectedProductId);
                params.put("selectedCropId", selectedCropId);
                params.put("selectedAcers", selectedAcers);
                params.put("selectedIrrigationId", selectedIrrigationId);
                params.put("selectedCattleId", selectedCattleId);
                params.put("selectedCattleCount", selectedCattleCount);
                params.put("currentProductUsed", fld_used_product);

                params.put("networkLatitude", String.valueOf(ActHome.gpsTracker.getNetworkLatitude()));
                params.put("networkLongitude", String.valueOf(ActHome.gpsTracker.getNetworkLongitude()));
                params.put("gpsLatitude", String.valueOf(ActHome.gpsTracker.getGPSLatitude()));
                params.put("gpsLongitude", String.valueOf(ActHome.gpsTracker.getGPSLongitude()));
                params.put("differenceByAndroid", String.valueOf(difference));

                params.put("contactPersonName", etContactPersonName.getText().toString());
                params.put("meetingLocation", etMeetingLocation.getText().toString());
                params.put("marketNearby", etMarketNearby.getText().toString());
                params.put("remark", "");
                params.put("remarkId", strRemarkID);
                params.put("CropDiscussion", fldCropDiscussion);
                params.put("farmerCommitment", fldFarmerCommitment);
                params.put("BookingCommitment", fldBookingCommitment);

                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Loads crop, irrigation and product lists in one POST. Each list has its own try, so a
     * missing key leaves only that list empty. In edit mode the stored choices are then ticked by
     * building the adapters early and calling the set*Selected methods, which also fill the
     * summary texts.
     */
    private void getCropAndIrigationDetails() {

        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setTitle(R.string.app_name);
        pd.setMessage("Loading please wait..");
        pd.setCancelable(false);
        pd.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "getCropAndIrigationDetails",
                new Response.Listener<String>() {
                    public void onResponse(String response) {
                        pd.dismiss();
                        try {
                            JSONObject jo = new JSONObject(response);
                            JSONArray jsonArray = null;
                            JSONObject jsonObject = null;

                            // Clearing before parsing makes a reload replace the lists rather than
                            // append to them.
                            arrayListCropDetailsLand.clear();
                            try {
                                jsonArray = jo.getJSONArray("cropDetailsData");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    jsonObject = jsonArray.getJSONObject(i);
                                    arrayListCropDetailsLand.add(new CropDetails(jsonObject.getString("fld_crop_id"), jsonObject.getString("fld_crop_name")));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The placeholder is added only after irrigationDetailsData is found;
                            // if that key is missing the list, including init's placeholder, stays
                            // empty.
                            arrayListIrrigationDetails.clear();
                            try {
                                jsonArray = jo.getJSONArray("irrigationDetailsData");
                                arrayListIrrigationDetails.add(new IrrigationDetails("0", "Select Type"));
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    jsonObject = jsonArray.getJSONObject(i);
                                    arrayListIrrigationDetails.add(new IrrigationDetails(jsonObject.getString("fld_id"), jsonObject.getString("fld_irrigation_name")));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            arrayListProductDetails.clear();
                            try {
                                jsonArray = jo.getJSONArray("productDetailsData");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    jsonObject = jsonArray.getJSONObject(i);
                                    arrayListProductDetails.add(new ProductDetails(jsonObject.getString("fld_product_id"), jsonObject.getString("fld_product_name")));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (arrayListProductDetails.size() > 0) {
                            try {
                                // The adapter is built here because setProductSelected reads the
                                // selection back through recyclerViewAdapterProduct.
                                if (isUpdate) {
                                    recyclerViewAdapterProduct = new RecyclerViewAdapterProduct(getActivity(), arrayListProductDetails, sparseBooleanArrayProduct);
                                    setProductSelected(fld_product_id);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (arrayListCropDetailsLand.size() > 0) {
                            try {
                                if (isUpdate) {
                                    recyclerViewAdapterLand = new RecyclerViewAdapterCrop(getActivity(), arrayListCropDetailsLand, sparseBooleanArrayLand, arrayListIrrigationDetails);
                                    setCropSelected(fld_crop_id, fld_acre, fld_irrigation_id);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (arrayListCropDetailsCattle.size() > 0) {
                            try {
                                if (isUpdate) {
                                    recyclerViewAdapterCattle = new RecyclerViewAdapterCattle(getActivity(), arrayListCropDetailsCattle, sparseBooleanArrayCattle);
                                    setCattleSelected(cattleId, cattleCount);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pd.dismiss();
                        Toast.makeText(getActivity(), "Server Error", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();


                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Row holder for the product picker: same row layout as the crop and cattle pickers, with the
     * quantity field hidden.
     */
    class RecyclerViewHolderProduct extends RecyclerView.ViewHolder {
        RelativeLayout rl_select_row;
        TextView alertTextView;
        CheckBox alertCheckbox;

        RecyclerViewHolderProduct(final View itemView) {
            super(itemView);
            alertTextView = itemView.findViewById(R.id.alertTextView);
            alertCheckbox = itemView.findViewById(R.id.alertCheckbox);
            rl_select_row = itemView.findViewById(R.id.rl_select_row);
            EditText etAcer = itemView.findViewById(R.id.etAcer);
            etAcer.setVisibility(View.GONE);
        }
    }

    /**
     * Adapter for product ticks. It holds the caller's SparseBooleanArray, so toggling a row
     * changes the fragment's selection directly.
     */
    class RecyclerViewAdapterProduct extends RecyclerView.Adapter<RecyclerViewHolderProduct> {

        ArrayList<ProductDetails> arrayListproductDetails;
        private SparseBooleanArray sparseBooleanArrayselectedItems;

        RecyclerViewAdapterProduct(Context context, ArrayList<ProductDetails> arrayListproductDetails, SparseBooleanArray sparseBooleanArrayselectedItems) {
            this.arrayListproductDetails = arrayListproductDetails;
            this.sparseBooleanArrayselectedItems = sparseBooleanArrayselectedItems;
            this.context = context;
        }

        /**
         * Returning the position as view type gives each row its own view type, so a holder is
         * only reused for the position it was created for and the position-bound click and text
         * listeners do not act on another row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        private Context context;

        SparseBooleanArray getSparseBooleanArrayselectedItems() {
            return sparseBooleanArrayselectedItems;
        }

        /**
         * With one view type per position, a row layout is inflated for each position the first
         * time it is shown.
         */
        @Override
        public RecyclerViewHolderProduct onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_multiple_spinner, parent, false);

            RecyclerViewHolderProduct recycle = new RecyclerViewHolderProduct(v);
            return recycle;
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolderProduct holder, final int position) {
            holder.alertTextView.setText(arrayListproductDetails.get(position).getFld_product_name());
            if (sparseBooleanArrayselectedItems.get(position, false)) {
                holder.alertCheckbox.setChecked(true);
            } else {
                holder.alertCheckbox.setChecked(false);
            }
            // The whole row toggles the tick. A ticked position is deleted from the array rather
            // than stored as false, so size() counts only ticked rows.
            holder.rl_select_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (sparseBooleanArrayselectedItems.get(position, false)) {
                            sparseBooleanArrayselectedItems.delete(position);
                            holder.alertCheckbox.setChecked(false);
                        } else {
                            sparseBooleanArrayselectedItems.put(position, true);
                            holder.alertCheckbox.setChecked(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return (arrayListproductDetails != null) ? arrayListproductDetails.size() : 0;
        }
    }

    /**
     * Crop row holder; the shared quantity field is shown with hint Acre.
     */
    class RecyclerViewHolderCrop extends RecyclerView.ViewHolder {
        RelativeLayout rl_select_row;
        TextView alertTextView;
        Spinner spinnerIrrigationType;
        CheckBox alertCheckbox;
        EditText etAcer;

        RecyclerViewHolderCrop(final View itemView) {
            super(itemView);
            alertTextView = itemView.findViewById(R.id.alertTextView);
            alertCheckbox = itemView.findViewById(R.id.alertCheckbox);
            rl_select_row = itemView.findViewById(R.id.rl_select_row);
            etAcer = itemView.findViewById(R.id.etAcer);
            etAcer.setVisibility(View.VISIBLE);
            etAcer.setHint("Acre");
        }
    }


    /**
     * Cattle row holder; the same field is shown with hint Count and its value is stored through
     * setAcer.
     */
    class RecyclerViewHolderCattle extends RecyclerView.ViewHolder {
        RelativeLayout rl_select_row;
        TextView alertTextView;
        CheckBox alertCheckbox;
        EditText etAcer;

        RecyclerViewHolderCattle(final View itemView) {
            super(itemView);
            alertTextView = itemView.findViewById(R.id.alertTextView);
            alertCheckbox = itemView.findViewById(R.id.alertCheckbox);
            rl_select_row = itemView.findViewById(R.id.rl_select_row);
            etAcer = itemView.findViewById(R.id.etAcer);
            etAcer.setVisibility(View.VISIBLE);
            etAcer.setHint("Count");
        }
    }

    /**
     * Cattle adapter: the count typed in each row is written into that row's CropDetails via
     * setAcer, and the checkbox toggles the shared selection.
     */
    class RecyclerViewAdapterCattle extends RecyclerView.Adapter<RecyclerViewHolderCattle> {

        ArrayList<CropDetails> arrayListCropDetails;
        private SparseBooleanArray sparseBooleanArrayselectedItems;

        RecyclerViewAdapterCattle(Context context, ArrayList<CropDetails> arrayListCropDetails, SparseBooleanArray sparseBooleanArrayselectedItems) {
            this.arrayListCropDetails = arrayListCropDetails;
            this.sparseBooleanArrayselectedItems = sparseBooleanArrayselectedItems;
            this.context = context;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        private Context context;

        SparseBooleanArray getSparseBooleanArrayselectedItems() {
            return sparseBooleanArrayselectedItems;
        }

        @Override
        public RecyclerViewHolderCattle onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_multiple_spinner, parent, false);


            RecyclerViewHolderCattle recycle = new RecyclerViewHolderCattle(v);
            return recycle;
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolderCattle holder, final int position) {
            holder.alertTextView.setText(arrayListCropDetails.get(position).getFld_crop_name());
            // Restores a previously typed count when the dialog is rebuilt, since values live on
            // the list items, not on the views.
            if (arrayListCropDetails.get(position).getAcer() != null) {
                holder.etAcer.setText(arrayListCropDetails.get(position).getAcer());
            }

            if (sparseBooleanArrayselectedItems.get(position, false)) {
                holder.alertCheckbox.setChecked(true);
            } else {
                holder.alertCheckbox.setChecked(false);
            }
            // A watcher is added on each bind; because each holder only binds its own position,
            // repeated watchers all write the same item.
            holder.etAcer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    arrayListCropDetails.get(position).setAcer(holder.etAcer.getText().toString());
                }

            });

            // Only the checkbox toggles here, not the whole row; deleting on untick keeps size()
            // equal to the number of ticked rows.
            holder.alertCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (sparseBooleanArrayselectedItems.get(position, false)) {
                            sparseBooleanArrayselectedItems.delete(position);
                            holder.alertCheckbox.setChecked(false);
                        } else {
                            sparseBooleanArrayselectedItems.put(position, true);
                            holder.alertCheckbox.setChecked(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }


        @Override
        public int getItemCount() {
            return (arrayListCropDetails != null) ? arrayListCropDetails.size() : 0;
        }
    }

    /**
     * Crop adapter: same pattern as the cattle adapter, with acres in the quantity field.
     */
    class RecyclerViewAdapterCrop extends RecyclerView.Adapter<RecyclerViewHolderCrop> {

        ArrayList<CropDetails> arrayListCropDetails;
        ArrayList<IrrigationDetails> arrayListIrrigationDetails;
        private SparseBooleanArray sparseBooleanArrayselectedItems;

        RecyclerViewAdapterCrop(Context context, ArrayList<CropDetails> arrayListCropDetails, SparseBooleanArray sparseBooleanArrayselectedItems, ArrayList<IrrigationDetails> arrayListIrrigationDetails) {
            this.arrayListCropDetails = arrayListCropDetails;
            this.sparseBooleanArrayselectedItems = sparseBooleanArrayselectedItems;
            this.arrayListIrrigationDetails = arrayListIrrigationDetails;
            this.context = context;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        private Context context;

        SparseBooleanArray getSparseBooleanArrayselectedItems() {
            return sparseBooleanArrayselectedItems;
        }

        @Override
        public RecyclerViewHolderCrop onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_multiple_spinner, parent, false);


            RecyclerViewHolderCrop recycle = new RecyclerViewHolderCrop(v);
            return recycle;
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolderCrop holder, final int position) {
            holder.alertTextView.setText(arrayListCropDetails.get(position).getFld_crop_name());
            if (arrayListCropDetails.get(position).getAcer() != null) {
                holder.etAcer.setText(arrayListCropDetails.get(position).getAcer());
            }

            if (sparseBooleanArrayselectedItems.get(position, false)) {
                holder.alertCheckbox.setChecked(true);
            } else {
                holder.alertCheckbox.setChecked(false);
            }
            // Typed acres go straight onto the CropDetails item, so the OK handler reads them from
            // arrayListCropDetailsLand rather than from the row views.
            holder.etAcer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    arrayListCropDetails.get(position).setAcer(holder.etAcer.getText().toString());
                }

            });

            holder.alertCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (sparseBooleanArrayselectedItems.get(position, false)) {
                            sparseBooleanArrayselectedItems.delete(position);
                            holder.alertCheckbox.setChecked(false);
                        } else {
                            sparseBooleanArrayselectedItems.put(position, true);
                            holder.alertCheckbox.setChecked(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }


        @Override
        public int getItemCount() {
            return (arrayListCropDetails != null) ? arrayListCropDetails.size() : 0;
        }
    }


    /**
     * Fills latitude and longitude from the shared ActHome location helper, trying it twice and
     * creating a new helper when it cannot supply a fix; if either value is still 0 it falls back
     * to the strings saved under currentLatitude and currentLongitude, where the default "0" and
     * an empty string both give 0.
     */
    public void getLocation() {
        if (ActHome.getLocationUsingGoogleApi != null && ActHome.getLocationUsingGoogleApi.canGetLocation() && ActHome.getLocationUsingGoogleApi.getLocation() != null) {
            latitude = ActHome.getLocationUsingGoogleApi.getLocation().getLatitude();
            longitude = ActHome.getLocationUsingGoogleApi.getLocation().getLongitude();
        } else {
            ActHome.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
        }
        // Second attempt against the helper, which may be the one just created above.
        if (latitude == 0 || longitude == 0) {
            if (ActHome.getLocationUsingGoogleApi != null && ActHome.getLocationUsingGoogleApi.canGetLocation() && ActHome.getLocationUsingGoogleApi.getLocation() != null) {
                latitude = ActHome.getLocationUsingGoogleApi.getLocation().getLatitude();
                longitude = ActHome.getLocationUsingGoogleApi.getLocation().getLongitude();
            } else {
                ActHome.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
            }
        }
        if (latitude == 0 || longitude == 0) {

            SharedPreferences preferences = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
            String currentLatitude = preferences.getString("currentLatitude", "0");
            String currentLongitude = preferences.getString("currentLongitude", "0");
            // A saved string that is not a number makes parseDouble throw NumberFormatException
            // out of this method.
            latitude = currentLatitude.trim().length() > 0 ? Double.parseDouble(currentLatitude) : 0;
            longitude = currentLongitude.trim().length() > 0 ? Double.parseDouble(currentLongitude) : 0;
        }


    }

    /**
     * Builds a fresh crop adapter over the shared list and selection on every opening, so ticks
     * and typed acres from earlier openings reappear; OK rebuilds the summary text and the
     * selected* crop strings from the ticks.
     */
    private void openMultiSelectionDialogLandDetails(final TextView tvCrop) {

        try {
            recyclerViewAdapterLand = new RecyclerViewAdapterCrop(getActivity(),
                    arrayListCropDetailsLand, sparseBooleanArrayLand, arrayListIrrigationDetails);

            final Dialog dialogStateList = new Dialog(getActivity());
            dialogStateList.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogStateList.setContentView(R.layout.xml_popup_spinner_multiselect2);
            dialogStateList.setCanceledOnTouchOutside(false);

            RecyclerView rv_crop = dialogStateList.findViewById(R.id.rv_crop);
            TextView tvOk = dialogStateList.findViewById(R.id.tvOk);
            TextView tvCancel = dialogStateList.findViewById(R.id.tvCancel);
            TextView tvPopupTitle = dialogStateList.findViewById(R.id.tvPopupTitle);
            tvPopupTitle.setText("SELECT CROP");

            // Cancel only closes; ticks toggled while the dialog was open are already in
            // sparseBooleanArrayLand and stay.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogStateList.dismiss();
                }
            });

            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String userName = "", crop_id = "", acer = "", irrigationId = "";
                        // The adapter holds the same SparseBooleanArray instance, so this
                        // assignment keeps the field pointing at the live selection.
                        sparseBooleanArrayLand = recyclerViewAdapterLand.getSparseBooleanArrayselectedItems();
                        for (int i = 0; i < sparseBooleanArrayLand.size(); i++) {
                            int pos = sparseBooleanArrayLand.keyAt(i);
                            if (pos < 0) {
                                sparseBooleanArrayLand.delete(pos);
                            } else {
                                String strValue = arrayListCropDetailsLand.get(pos).getFld_crop_name();
                                crop_id = arrayListCropDetailsLand.get(pos).getFld_crop_id();
                                acer = arrayListCropDetailsLand.get(pos).getAcer();

                                irrigationId = arrayListCropDetailsLand.get(pos).getFld_irrigation_id();
                                // A crop without a chosen irrigation type is recorded as "0" so
                                // the three joined strings stay aligned.
                                if (irrigationId == null) {
                                    irrigationId = "0";
                                }
                                // A ticked crop without acres stops the handler with a toast and
                                // leaves the dialog open; selected* strings already rebuilt for
                                // earlier crops in this pass remain as they are until the next OK.
                                if (acer == null || acer.trim().isEmpty()) {
                                    Toast.makeText(getActivity(), "Please Enter Valid Acer Count ..!", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                // The loop index, not the position, decides the first entry: ticks
                                // at positions 2 and 5, say Wheat with 3 acres and Gram with 1.5,
                                // give the label "Wheat (3), Gram (1.5)" and acres "3,1.5".
                                if (i == 0) {
                                    userName = strValue + " (" + acer.trim() + ")";
                                    selectedCropId = crop_id;
                                    selectedAcers = acer.trim();
                                    selectedIrrigationId = irrigationId;
                                } else {
                                    userName += ", " + strValue + " (" + acer.trim() + ")";
                                    selectedCropId += ("," + crop_id);
                                    selectedAcers += ("," + acer.trim());
                                    selectedIrrigationId += ("," + irrigationId);
                                }
                            }
                        }

                        try {
                            // With no ticks the prompt text returns; the selected* strings keep
                            // their previous values because the loop did not run.
                            if (sparseBooleanArrayLand.size() > 0) {
                                tvCrop.setText(userName);

                            } else {
                                sparseBooleanArrayLand.clear();
                                tvCrop.setText("Select Crop *");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialogStateList.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialogStateList.dismiss();
                    }
                }
            });

            // An empty crop list leaves the dialog without an adapter, so it opens with no rows.
            if (arrayListCropDetailsLand.size() > 0) {
                try {
                    rv_crop.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rv_crop.setItemAnimator(new DefaultItemAnimator());
                    rv_crop.setAdapter(recyclerViewAdapterLand);
                    recyclerViewAdapterLand.notifyDataSetChanged();
                    if (isUpdate) {
                        setCropSelected(fld_crop_id, fld_acre, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = dialogStateList.getWindow();
            lp.copyFrom(window.getAttributes());
            //This makes the dialog take up the full width
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            dialogStateList.show();
            dialogStateList.getWindow().setAttributes(lp);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the crop picker for cattle: ticks and counts are read on OK into
     * selectedCattleId and selectedCattleCount, and the summary goes into the TextView passed in.
     */
    private void openMultiSelectionDialogCattle(final TextView tvCattle) {
        try {
            recyclerViewAdapterCattle = new RecyclerViewAdapterCattle(getActivity(),
                    arrayListCropDetailsCattle, sparseBooleanArrayCattle);

            final Dialog dialogStateList = new Dialog(getActivity());
            dialogStateList.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogStateList.setContentView(R.layout.xml_popup_spinner_multiselect2);
            dialogStateList.setCanceledOnTouchOutside(false);

            RecyclerView rv_crop = dialogStateList.findViewById(R.id.rv_crop);
            TextView tvOk = dialogStateList.findViewById(R.id.tvOk);
            TextView tvCancel = dialogStateList.findViewById(R.id.tvCancel);
            TextView tvPopupTitle = dialogStateList.findViewById(R.id.tvPopupTitle);
            tvPopupTitle.setText("SELECT CATTLE");

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogStateList.dismiss();
                }
            });

            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String userName = "", cattleId = "", count = "";
                        sparseBooleanArrayCattle = recyclerViewAdapterCattle.getSparseBooleanArrayselectedItems();
                        for (int i = 0; i < sparseBooleanArrayCattle.size(); i++) {
                            int pos = sparseBooleanArrayCattle.keyAt(i);
                            if (pos < 0) {
                                sparseBooleanArrayCattle.delete(pos);
                            } else {
                                String strValue = arrayListCropDetailsCattle.get(pos).getFld_crop_name();
                                cattleId = arrayListCropDetailsCattle.get(pos).getFld_crop_id();
                                count = arrayListCropDetailsCattle.get(pos).getAcer();

                                // A ticked cattle row without a count stops with a toast and keeps
                                // the dialog open.
                                if (count == null || count.trim().isEmpty()) {
                                    Toast.makeText(getActivity(), "Please Enter Valid Count ..!", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                if (i == 0) {
                                    userName = strValue + " (" + count.trim() + ")";
                                    selectedCattleId = cattleId;
                                    selectedCattleCount = count.trim();
                                } else {
                                    userName += ", " + strValue + " (" + count.trim() + ")";
                                    selectedCattleId += ("," + cattleId);
                                    selectedCattleCount += ("," + count.trim());
                                }
                            }
                        }

                        try {
                            if (sparseBooleanArrayCattle.size() > 0) {
                                tvCattle.setText(userName);
                            } else {
                                sparseBooleanArrayCattle.clear();
                                tvCattle.setText("Select Cattle *");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialogStateList.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialogStateList.dismiss();
                    }
                }
            });

            if (arrayListCropDetailsCattle.size() > 0) {
                try {
                    rv_crop.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rv_crop.setItemAnimator(new DefaultItemAnimator());
                    rv_crop.setAdapter(recyclerViewAdapterCattle);
                    recyclerViewAdapterCattle.notifyDataSetChanged();
                    if (isUpdate) {
                        setCattleSelected(fld_crop_id, fld_acre);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = dialogStateList.getWindow();
            lp.copyFrom(window.getAttributes());
            //This makes the dialog take up the full width
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            dialogStateList.show();
            dialogStateList.getWindow().setAttributes(lp);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Product picker without quantities; OK joins product names for the label and ids into
     * selectedProductId.
     */
    private void openMultiSelectionDialogProduct(final TextView tvProduct) {
        try {
            recyclerViewAdapterProduct = new RecyclerViewAdapterProduct(getActivity(),
                    arrayListProductDetails, sparseBooleanArrayProduct);

            final Dialog dialogStateList = new Dialog(getActivity());
            dialogStateList.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogStateList.setContentView(R.layout.xml_popup_spinner_multiselect2);
            dialogStateList.setCanceledOnTouchOutside(false);

            RecyclerView rv_crop = dialogStateList.findViewById(R.id.rv_crop);
            TextView tvOk = dialogStateList.findViewById(R.id.tvOk);
            TextView tvCancel = dialogStateList.findViewById(R.id.tvCancel);
            TextView tvPopupTitle = dialogStateList.findViewById(R.id.tvPopupTitle);
            tvPopupTitle.setText("SELECT PRODUCT (उत्पादने)");

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogStateList.dismiss();
                }
            });

            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String Product_name = "", product_id = "";
                        sparseBooleanArrayProduct = recyclerViewAdapterProduct.getSparseBooleanArrayselectedItems();
                        for (int i = 0; i < sparseBooleanArrayProduct.size(); i++) {
                            int pos = sparseBooleanArrayProduct.keyAt(i);
                            if (pos < 0) {
                                sparseBooleanArrayProduct.delete(pos);
                            } else {
                                String strValue = arrayListProductDetails.get(pos).getFld_product_name();
                                product_id = arrayListProductDetails.get(pos).getFld_product_id();

                                // Ticks at positions 0 and 4 with ids 11 and 15 give
                                // selectedProductId "11,15".
                                if (i == 0) {
                                    Product_name = strValue;
                                    selectedProductId = product_id;
                                } else {
                                    Product_name += ", " + strValue;
                                    selectedProductId += ("," + product_id);
                                }
                            }
                        }

                        try {
                            // With nothing ticked the prompt returns; selectedProductId keeps its
                            // previous value because the loop did not run.
                            if (sparseBooleanArrayProduct.size() > 0) {
                                tvProduct.setText(Product_name);
                            } else {
                                sparseBooleanArrayProduct.clear();
                                tvProduct.setText("Select Suggested Product (उत्पादने) *");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialogStateList.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialogStateList.dismiss();
                    }
                }
            });

            if (arrayListProductDetails.size() > 0) {
                try {
                    rv_crop.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rv_crop.setItemAnimator(new DefaultItemAnimator());
                    rv_crop.setAdapter(recyclerViewAdapterProduct);
                    recyclerViewAdapterProduct.notifyDataSetChanged();
                    if (isUpdate) {
                        setProductSelected(fld_product_id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = dialogStateList.getWindow();
            lp.copyFrom(window.getAttributes());
            //This makes the dialog take up the full width
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            dialogStateList.show();
            dialogStateList.getWindow().setAttributes(lp);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Listener method of the fragment itself; it resubmits only while submitForm is true, updating
     * in edit mode and otherwise submitting with the given coordinates.
     */
    @Override
    public void onUpdateLoc(Location location) {
        if (submitForm) {
            submitForm = false;
            if (isUpdate) {
                update_farmer_details();
            } else {
                submitFarmerDetails(location.getLatitude(), location.getLongitude());
            }
        }
    }

    @Override
    public void onFailureLoc(Exception e) {

    }

    @Override
    public void onStartLoc() {

    }

    /**
     * Receives the location broadcast. It first cancels the showDialog fallback so it cannot fire
     * a second broadcast, then, only if a submit is waiting, closes the waiting dialog and sends
     * the record with the broadcast coordinates.
     */
    BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (progressRunnable != null && pdCanceller != null) {
                    pdCanceller.removeCallbacks(progressRunnable);
                }

                if (callSubmitFunction) {
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();

                    // Missing extras default to 0, which for a new record leads
                    // submitFarmerDetails into its error dialog.
                    double lat = intent.getDoubleExtra("latitude", 0);
                    double longi = intent.getDoubleExtra("longitude", 0);

                    if (isUpdate) {
                        update_farmer_details();
                    } else {
                        // The button is made unclickable while the request runs; the failure paths
                        // of submitFarmerDetails make it clickable again.
                        btn_submit.setClickable(false);
                        submitFarmerDetails(lat, longi);
                    }
                    // Cleared after the call so a later broadcast does not submit the same form
                    // again.
                    callSubmitFunction = false;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Fallback timer state from showDialog; the receiver removes progressRunnable from pdCanceller
     * when a real broadcast arrives first.
     */
    private Runnable progressRunnable;
    private Handler pdCanceller;

    /**
     * Shows a non-cancelable waiting dialog and schedules a fallback: after locationTryTimeout ×
     * 10 ms, if the dialog is still open, it closes it, refreshes latitude and longitude through
     * getLocation and broadcasts them via utilities.broadcastLocation.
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
                    // The isShowing check turns the fallback into a no-op once the receiver has
                    // already dismissed the dialog.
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

        pdCanceller = new Handler();
        // With the default timeout of 30 the delay is 300 ms. Handler() binds to the calling
        // thread's looper, here the UI thread of the click handler.
        pdCanceller.postDelayed(progressRunnable, locationTryTimeout * 10);

    }

    /**
     * Ticks the products whose ids appear in a comma-separated string such as "11,15", then
     * rebuilds selectedProductId and the product label from all ticks. It reads back through
     * recyclerViewAdapterProduct, so that adapter must exist and share sparseBooleanArrayProduct;
     * a null id string does nothing.
     */
    public void setProductSelected(String str_pro_id) {
        if (str_pro_id != null) {
            String[] split = str_pro_id.split(",");
            for (int j = 0; j < split.length; j++) {
                for (int i = 0; i < arrayListProductDetails.size(); i++) {
                    if (arrayListProductDetails.get(i).getFld_product_id().equals(split[j])) {
                        sparseBooleanArrayProduct.put(i, true);
                    }
                }
            }

            try {
                String userName = "", product_id = "";
                // The adapter shares sparseBooleanArrayProduct, so the ticks just added are the
                // ones read back.
                sparseBooleanArrayProduct = recyclerViewAdapterProduct.getSparseBooleanArrayselectedItems();
                for (int i = 0; i < sparseBooleanArrayProduct.size(); i++) {
                    int pos = sparseBooleanArrayProduct.keyAt(i);
                    if (pos < 0) {
                        sparseBooleanArrayProduct.delete(pos);
                    } else {
                        String strValue = arrayListProductDetails.get(pos).getFld_product_name();
                        product_id = arrayListProductDetails.get(pos).getFld_product_id();

                        if (i == 0) {
                            userName = strValue;
                            selectedProductId = product_id;
                        } else {
                            userName += ", " + strValue;
                            selectedProductId += ("," + product_id);
                        }
                    }
                }
                try {
                    if (sparseBooleanArrayProduct.size() > 0) {
                        tvProduct.setText(userName);
                    } else {
                        sparseBooleanArrayProduct.clear();
                        tvProduct.setText("Select Suggested Product (उत्पादने) *");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Edit-mode counterpart of the crop OK handler. The three strings are split on comma plus
     * space and matched by index, so "3, 7" with "2, 5" and "1, 0" ticks crops 3 and 7 with 2 and
     * 5 acres and irrigation 1 and 0. A failure while matching, such as fewer acre entries than
     * crop ids, returns before the label is rebuilt.
     */
    public void setCropSelected(String str_crop, String acre, String strIrrigation_id) {
        if (str_crop != null) {
            try {
                String[] str_crops = str_crop.split(", ");
                String[] acres = acre.split(", ");
                String[] str_irrigations = strIrrigation_id.split(", ");
                for (int j = 0; j < str_crops.length; j++) {
                    for (int i = 0; i < arrayListCropDetailsLand.size(); i++) {
                        if (arrayListCropDetailsLand.get(i).getFld_crop_id().equals(str_crops[j])) {
                            sparseBooleanArrayLand.put(i, true);
                            arrayListCropDetailsLand.get(i).setAcer(acres[j]);
                            arrayListCropDetailsLand.get(i).setFld_irrigation_id(str_irrigations[j]);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            try {
                String userName = "", crop_id = "", acer = "", irrigationId = "";
                // Same rebuild as the dialog OK handler, reading through recyclerViewAdapterLand.
                sparseBooleanArrayLand = recyclerViewAdapterLand.getSparseBooleanArrayselectedItems();
                for (int i = 0; i < sparseBooleanArrayLand.size(); i++) {
                    int pos = sparseBooleanArrayLand.keyAt(i);
                    if (pos < 0) {
                        sparseBooleanArrayLand.delete(pos);
                    } else {
                        String strValue = arrayListCropDetailsLand.get(pos).getFld_crop_name();
                        crop_id = arrayListCropDetailsLand.get(pos).getFld_crop_id();
                        acer = arrayListCropDetailsLand.get(pos).getAcer();

                        irrigationId = arrayListCropDetailsLand.get(pos).getFld_irrigation_id();

                        if (acer == null || acer.trim().isEmpty()) {
                            Toast.makeText(getActivity(), "Please Enter Valid Acre Count ..!", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (i == 0) {
                            userName = strValue + " (" + acer.trim() + ")";
                            selectedCropId = crop_id;
                            selectedAcers = acer.trim();
                            selectedIrrigationId = irrigationId;
                        } else {
                            userName += ", " + strValue + " (" + acer.trim() + ")";
                            selectedCropId += ("," + crop_id);
                            selectedAcers += ("," + acer.trim());
                            selectedIrrigationId += ("," + irrigationId);
                        }
                    }
                }

                try {
                    if (sparseBooleanArrayLand.size() > 0) {
                        tvCrop.setText(userName);
                    } else {
                        sparseBooleanArrayLand.clear();
                        tvCrop.setText("Select Crop *");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Cattle version: ids and counts are split on comma plus space and matched by index, counts
     * stored with setAcer, then the label and selectedCattleId and selectedCattleCount rebuilt.
     */
    public void setCattleSelected(String str_cattles, String str_cattleCount) {
        if (str_cattles != null) {
            try {
                String[] str_cattleIds = str_cattles.split(", ");
                String[] counts = str_cattleCount.split(", ");
                for (int j = 0; j < str_cattleIds.length; j++) {
                    for (int i = 0; i < arrayListCropDetailsCattle.size(); i++) {
                        if (arrayListCropDetailsCattle.get(i).getFld_crop_id().equals(str_cattleIds[j])) {
                            sparseBooleanArrayCattle.put(i, true);
                            arrayListCropDetailsCattle.get(i).setAcer(counts[j]);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            try {
                String userName = "", cattleId = "", count = "";
                sparseBooleanArrayCattle = recyclerViewAdapterCattle.getSparseBooleanArrayselectedItems();
                for (int i = 0; i < sparseBooleanArrayCattle.size(); i++) {
                    int pos = sparseBooleanArrayCattle.keyAt(i);
                    if (pos < 0) {
                        sparseBooleanArrayCattle.delete(pos);
                    } else {
                        String strValue = arrayListCropDetailsCattle.get(pos).getFld_crop_name();
                        cattleId = arrayListCropDetailsCattle.get(pos).getFld_crop_id();
                        count = arrayListCropDetailsCattle.get(pos).getAcer();


                        if (count == null || count.trim().isEmpty()) {
                            Toast.makeText(getActivity(), "Please Enter Valid Count ..!", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (i == 0) {
                            userName = strValue + " (" + count.trim() + ")";
                            selectedCattleId = cattleId;
                            selectedCattleCount = count.trim();
                        } else {
                            userName += ", " + strValue + " (" + count.trim() + ")";
                            selectedCattleId += ("," + cattleId);
                            selectedCattleCount += ("," + count.trim());
                        }
                    }
                }

                try {
                    if (sparseBooleanArrayCattle.size() > 0) {
                        tvCattle.setText(userName);
                    } else {
                        sparseBooleanArrayCattle.clear();
                        tvCattle.setText("Select Cattle Details *");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Selects the first category row whose id equals the argument, provided the spinner's adapter
     * already holds that many rows.
     */
    public void setSpecialCategorySelected(String str_spicial_personcate) {
        for (int i = 0; i < categoryArrayList.size(); i++) {
            if (str_spicial_personcate.equals(categoryArrayList.get(i).getFld_category_id())) {
                if (spinnerSpecialPersonCategory.getAdapter().getCount() > i) {
                    spinnerSpecialPersonCategory.setSelection(i, false);
                    break;
                }
            }
        }
    }

    /**
     * Index of the irrigation row with the given id, or 0, the "Select Type" placeholder once
     * loaded, when none matches.
     */
    public int getIrrigationSelectionPosition(String strIrrigationId) {
        for (int i = 0; i < arrayAdapterIrrigationDetails.getCount(); i++) {
            if (arrayAdapterIrrigationDetails.getItem(i).getFld_id().equals(strIrrigationId)) {
                return i;
            }
        }
        return 0;
    }


    /**
     * Searches states on the server for the typed text. In edit mode, until the user has edited
     * the box, the response is scanned for the stored state id and its name written into the box;
     * otherwise the results feed a new dropdown adapter that is shown at once. An empty or failed
     * result clears the box and toasts the server message or the generic error.
     */
    public void getStates(final String txt) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("user_id", user_id);
            params.put("searchText", txt);

            Call<BaseRetroResponse<ArrayList<State>>> call = MyRetrofit.getRetrofitAPI().get_state(params);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<State>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<State>>> call, retrofit2.Response<BaseRetroResponse<ArrayList<State>>> response) {
                    if (response.body() != null && response.body().getStatus()) {

                        // The response list replaces stateArrayList, which the state watcher
                        // checks for emptiness.
                        stateArrayList = response.body().getResult();

                        if (stateArrayList != null && stateArrayList.size() > 0) {
                            if (isUpdate && !isEntered) {
                                for (int i = 0; i < stateArrayList.size(); i++) {
                                    String stateID = stateArrayList.get(i).getFldStateId();
                                    if (fld_farmer_state.equals(stateID)) {
                                        stateName = stateArrayList.get(i).getFldName();
                                        atvStateSearch.setText(stateName);
                                        strSelectedStateName = stateArrayList.get(i).getFldName();
                                        fld_farmer_state = strStateId = stateArrayList.get(i).getFldStateId();
                                        break;
                                    }
                                }

                            } else {
                                // A fresh adapter over the response list replaces the previous
                                // one, so item clicks index into these results.
                                stateArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, stateArrayList);
                                atvStateSearch.setAdapter(stateArrayAdapter);
                                atvStateSearch.showDropDown();
                            }
                        } else {
                            atvStateSearch.setText("");

                            String message = getResources().getString(R.string.error_message);
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                message = response.body().getMessage();
                            }

                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        atvStateSearch.setText("");

                        String message = getResources().getString(R.string.error_message);
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                            message = response.body().getMessage();
                        }

                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<State>>> call, Throwable t) {
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * District search scoped by strStateId, with the same edit-mode matching against
     * fld_farmer_district as getStates; an empty or unsuccessful result only clears the box,
     * without a toast, while a network failure toasts.
     */
    public void getDistrict(final String txt) {
        try {
            HashMap<String, String> params = new HashMap<>();

            params.put("user_id", user_id);
            params.put("searchText", txt);
            params.put("state_id", strStateId);

            Call<BaseRetroResponse<ArrayList<District>>> call = MyRetrofit.getRetrofitAPI().get_district(params);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<District>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<District>>> call, retrofit2.Response<BaseRetroResponse<ArrayList<District>>> response) {
                    if (response.body() != null && response.body().getStatus()) {

                        districtArrayList = response.body().getResult();

                        if (districtArrayList != null && districtArrayList.size() > 0) {
                            // In edit mode, until the user edits the district box, the stored
                            // district id is matched and its name written; otherwise results open
                            // as suggestions.
                            if (isUpdate && !isDistrictEntered) {

                                for (int i = 0; i < districtArrayList.size(); i++) {
                                    String districtId = districtArrayList.get(i).getFldDistId();
                                    if (fld_farmer_district.equals(districtId)) {

                                        districtName = districtArrayList.get(i).getFldDistName();
                                        atvDistrictSearch.setText(districtName);
                                        strSelectedDistrictName = districtArrayList.get(i).getFldDistName();
                                        fld_farmer_district = strDistrictId = districtArrayList.get(i).getFldDistId();
                                        break;
                                    }
                                }

                            } else {

                                districtArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, districtArrayList);
                                atvDistrictSearch.setAdapter(districtArrayAdapter);
                                atvDistrictSearch.showDropDown();
                            }
                        } else {
                            atvDistrictSearch.setText("");
                        }
                    } else {
                        atvDistrictSearch.setText("");
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<District>>> call, Throwable t) {
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Taluka search scoped by strDistrictId, matching fld_farmer_taluka in edit mode until
     * isTalukaEntered is set, and otherwise opening the results as suggestions.
     */
    public void getTaluka(final String str_taluka) {
        try {
            HashMap<String, String> params = new HashMap<>();

            params.put("user_id", user_id);
            params.put("searchText", str_taluka);
            params.put("district_id", strDistrictId);


            Call<BaseRetroResponse<ArrayList<Taluka>>> call = MyRetrofit.getRetrofitAPI().get_taluka(params);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<Taluka>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Taluka>>> call, retrofit2.Response<BaseRetroResponse<ArrayList<Taluka>>> response) {
                    if (response.body() != null && response.body().getStatus()) {

                        talukaArrayList = response.body().getResult();

                        if (talukaArrayList != null && talukaArrayList.size() > 0) {
                            if (isUpdate && !isTalukaEntered) {
                                for (int i = 0; i < talukaArrayList.size(); i++) {
                                    String talukaId = talukaArrayList.get(i).getFldTalukaId();
                                    if (fld_farmer_taluka.equals(talukaId)) {
                                        talukaName = talukaArrayList.get(i).getFldName();
                                        atvTalukaSearch.setText(talukaName);
                                        strSelectedTalukaName = talukaArrayList.get(i).getFldName();
                                        fld_farmer_taluka = strTalukaId = talukaArrayList.get(i).getFldTalukaId();
                                        break;
                                    }
                                }
                            } else {

                                talukaArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, talukaArrayList);
                                atvTalukaSearch.setAdapter(talukaArrayAdapter);
                                atvTalukaSearch.showDropDown();
                            }
                        } else {
                            atvTalukaSearch.setText("");
                        }
                    } else {
                        atvTalukaSearch.setText("");
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Taluka>>> call, Throwable t) {
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Re-arms background tracking through ClassGlobal, optionally sends the user home after a long
     * pause, drops any pending submit and cached fix, and registers for the order-screen result.
     */
    @Override
    public void onResume() {
        ClassGlobal.getOnResumeBackground(getActivity());

        // Run only when strPausestatusIs is "Yes". Both times are parsed as "HH:mm a" with no
        // date, so a pause at 10:15 AM and a resume at 10:18 AM give 180,000 ms, 0 days, 0 hours
        // and 3 minutes, and more than one minute restarts ActHome. A pause time that does not
        // parse ends in the ParseException catch.
        if (strPausestatusIs.equals("Yes")) {

            Calendar calander = Calendar.getInstance();

            SimpleDateFormat simpledateformat = new SimpleDateFormat("dd MM yyyy, HH:mm a", Locale.ENGLISH);
            String currentDateTime = simpledateformat.format(calander.getTime());
            String[] dateTimeSeprate = currentDateTime.split(",");
            String strCurrentTime = dateTimeSeprate[1];
            SimpleDateFormat sdff = new SimpleDateFormat("HH:mm a");
            try {

                Date date1 = sdff.parse(strCurrentTime);
                Date date2 = sdff.parse(strPauseTime);

                long difference = date1.getTime() - date2.getTime();

                int days = (int) (difference / (1000 * 60 * 60 * 24));
                int hours = (int) ((difference - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
                int min = (int) (difference - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);

                if (min > 1)
                    startActivity(new Intent(getActivity(), ActHome.class));

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // A submit waiting for coordinates is abandoned and the cached fix dropped, so the next
        // submit waits for a new fix.
        callSubmitFunction = false;
        location = null;

        super.onResume();

        // Registered with this fragment as lifecycle owner; setting it again on each resume
        // replaces the earlier listener for "requestKey". The order screen's list arrives under
        // "key" and updates the count badge; a null or empty list leaves the badge as it was.
        getParentFragmentManager().setFragmentResultListener(
                "requestKey", this, new FragmentResultListener() {
                    @Override
                    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle bundle) {

                        if (requestKey.equals("requestKey")) {
                            myInt = bundle.getParcelableArrayList("key");
                            if (myInt != null && myInt.size() > 0 && ivDataAddedOrderItemsDetails != null && tvFarmerItemsCountDetails != null){
                                ivDataAddedOrderItemsDetails.setVisibility(View.VISIBLE);
                                tvFarmerItemsCountDetails.setVisibility(View.VISIBLE);
                                tvFarmerItemsCountDetails.setText(String.valueOf(myInt.size()));
                            }
                        }
                    }
                }
        );
    }


    /**
     * GPS variant of the state search: looks up the geocoded admin area, picks the state whose
     * name equals it exactly, fills the box and chains getDistrictByLoc with the geocoded
     * locality. No exact match leaves the fields untouched; a failed response clears the box and
     * toasts.
     */
    public void getStatesbyLoc(String txt) {

        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setTitle(R.string.app_name);
        pd.setMessage("Wait while loading..!!");
        pd.setCancelable(false);
        pd.show();

        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("user_id", user_id);
            params.put("searchText", txt);

            Call<BaseRetroResponse<ArrayList<State>>> call = MyRetrofit.getRetrofitAPI().get_state(params);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<State>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<State>>> call, retrofit2.Response<BaseRetroResponse<ArrayList<State>>> response) {
                    pd.dismiss();
                    // Cleared first, then replaced by the response list; after an unsuccessful
                    // response it stays empty, so the next state typing triggers a fresh lookup.
                    stateArrayList.clear();
                    if (response.body() != null && response.body().getStatus()) {

                        stateArrayList = response.body().getResult();

                        if (stateArrayList != null && stateArrayList.size() > 0) {

                            for (State state : stateArrayList) {

                                // Exact, case-sensitive comparison, so a geocoded name that
                                // differs only in case or spacing finds no state.
                                if (state.getFldName().equals(txt)) {
                                    fld_farmer_state = strStateId = state.getFldStateId();
                                    strSelectedStateName = state.getFldName();
                                    atvStateSearch.setText(strSelectedStateName);
                                    atvStateSearch.dismissDropDown();
                                    ClassGlobal.hideKeyboard(getActivity());
                                    // The district lookup starts only after the state id is known,
                                    // since getDistrictByLoc posts strStateId.
                                    getDistrictByLoc(distByGps);
                                    break;
                                }
                            }
                        } else {
                            atvStateSearch.setText("");
                            String message = getResources().getString(R.string.error_message);
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                message = response.body().getMessage();
                            }
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        atvStateSearch.setText("");
                        String message = getResources().getString(R.string.error_message);
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                            message = response.body().getMessage();
                        }
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<State>>> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            pd.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * GPS variant of the district search in the state just found: the locality is sent as the
     * search text when non-null, and the district whose name equals it exactly is stored and
     * shown; isDistrictSelect goes false so the filled box does not start another lookup.
     */
    public void getDistrictByLoc(String txt) {

        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setTitle(R.string.app_name);
        pd.setMessage("Wait while loading..!!");
        pd.setCancelable(false);
        pd.show();

        try {
            HashMap<String, String> params = new HashMap<>();

            params.put("user_id", user_id);
            if (txt != null) {
                params.put("searchText", txt);
            }
            params.put("state_id", strStateId);

            Call<BaseRetroResponse<ArrayList<District>>> call = MyRetrofit.getRetrofitAPI().get_district(params);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<District>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<District>>> call, retrofit2.Response<BaseRetroResponse<ArrayList<District>>> response) {
                    pd.dismiss();
                    if (response.body() != null && response.body().getStatus()) {

                        districtArrayList = response.body().getResult();

                        if (districtArrayList != null && districtArrayList.size() > 0) {

                            for (District district : districtArrayList) {

                                // Exact, case-sensitive match on the locality; when nothing
                                // matches, the box keeps its text and no id is stored.
                                if (district.getFldDistName().equals(txt)) {
                                    fld_farmer_district = strDistrictId = district.getFldDistId();
                                    strSelectedDistrictName = district.getFldDistName();
                                    atvDistrictSearch.setText(txt);
                                    atvDistrictSearch.dismissDropDown();
                                    isDistrictSelect = false;
                                    ClassGlobal.hideKeyboard(getActivity());
                                    break;
                                }
                            }

                        } else {
                            atvDistrictSearch.setText("");
                            String message = getResources().getString(R.string.error_message);
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                message = response.body().getMessage();
                            }
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        atvDistrictSearch.setText("");
                        String message = getResources().getString(R.string.error_message);
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                            message = response.body().getMessage();
                        }
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<District>>> call, Throwable t) {
                    pd.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            pd.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inline progress bar shown while the spinner list requests run.
     */
    ProgressBar pbFarmer;

    /**
     * Fetches districts with their talukas for a state. A non-empty JSON array goes to
     * ParseJSON_District_taluka; an empty array replaces both spinners' adapters with single
     * prompt rows.
     */
    private void get_district_taluka(final String state_id) {

        if (pbFarmer.getVisibility() == View.GONE) {
            pbFarmer.setVisibility(View.VISIBLE);
        }
        // Method code 1 is Request.Method.POST.
        StringRequest stringRequest = new StringRequest(1, ClassGlobal.Base_Url + "get_district_taluka_new",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (pbFarmer.getVisibility() == View.VISIBLE) {
                            pbFarmer.setVisibility(View.GONE);
                        }
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            if (jsonArray.length() == 0) {
                                districtList.clear();
                                talukaList.clear();
                                try {
                                    List<String> labels = new ArrayList<String>();

                                    labels.add(0, "Select District *");

                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                                            android.R.layout.simple_spinner_item, labels);

                                    dataAdapter
                                            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    // These prompt adapters hold plain Strings, so while they are
                                    // bound the spinners' selected items are Strings rather than
                                    // ModelSpinnerDistrict or ModelSpinnerTaluka objects.
                                    spinner_dist_name.setAdapter(dataAdapter);
                                    spinner_dist_name.setSelection(0);

                                    labels = new ArrayList<String>();

                                    labels.add(0, "Select Taluka *");

                                    dataAdapter = new ArrayAdapter<String>(getActivity(),
                                            android.R.layout.simple_spinner_item, labels);

                                    dataAdapter
                                            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinner_taluka_name.setAdapter(dataAdapter);
                                    spinner_taluka_name.setSelection(0);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ParseJSON_District_taluka(response);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (pbFarmer.getVisibility() == View.VISIBLE) {
                            pbFarmer.setVisibility(View.GONE);
                        }
                        ClassGlobal.showResponseError(getActivity(), error, null);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Posts the state plus the last selected taluka and district ids; for a first
                // selection those are still empty.
                Map<String, String> params = new HashMap<>();
                params.put("user_id", user_id);
                params.put("state_id", state_id);
                params.put("taluka_id", talukaId);
                params.put("district_id", districtId);

                return params;
            }

        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Rebuilds districtList from the response, each district with its own taluka list, and binds a
     * new adapter. In edit mode it then re-selects the stored district; for a new record it
     * selects the district whose name matches the geocoded locality. The rebuilt list starts with
     * the first district of the response.
     */
    private void ParseJSON_District_taluka(String json) {

        try {
            JSONArray jsonArray = new JSONArray(json);
            if (jsonArray.length() > 0) {
                JSONObject jasonObject = null;
                JSONArray jsonArray_taluka = null;
                JSONObject jsonObject_taluka = null;

                districtList.clear();
                ArrayList<ModelSpinnerTaluka> arrayList_taluka = new ArrayList();
                arrayList_taluka.add(new ModelSpinnerTaluka("0", "Select Taluka *"));

                for (int i = 0; i < jsonArray.length(); i++) {
                    jasonObject = jsonArray.getJSONObject(i);

                    jsonArray_taluka = jasonObject.getJSONArray("taluka");
                    // Each district gets its own taluka list built from its "taluka" array of
                    // fld_taluka_id and fld_name.
                    ArrayList<ModelSpinnerTaluka> arrayList_taluka_new = new ArrayList<>();
                    for (int j = 0; j < jsonArray_taluka.length(); j++) {
                        arrayList_taluka_new.add(new ModelSpinnerTaluka(jsonArray_taluka.getJSONObject(j).getString("fld_taluka_id"),
                                jsonArray_taluka.getJSONObject(j).getString("fld_name")));
                    }
                    districtList.add(new ModelSpinnerDistrict(jasonObject.getString("fld_dist_id"), jasonObject.getString("fld_dist_name"), arrayList_taluka_new));
                }

            }

            // A new adapter replaces arrayadapter_district, so the spinner and later
            // notifyDataSetChanged calls use this one; it still wraps the same districtList
            // object.
            arrayadapter_district = new ArrayAdapter(getActivity(), R.layout.spinner_dropdown_latest, R.id.text1, districtList);
            arrayadapter_district.notifyDataSetChanged();
            spinner_dist_name.setAdapter(arrayadapter_district);

            if (isUpdate) {
                isUpdate = true;
                setDistrictSelected(strDistrictId);
            } else if (!districtList.isEmpty()) {
                int distPosition = getDistPosition(distByGps);
                if (distPosition > 0) {
                    spinner_dist_name.setSelection(distPosition);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads all states into stateList, then selects the row of stateId when that is non-empty, or
     * otherwise, while the first row is selected, the row named like the geocoded admin area. That
     * selection fires the state listener, which loads the districts.
     */
    private void getState() {

        if (pbFarmer.getVisibility() == View.GONE) {
            pbFarmer.setVisibility(View.VISIBLE);
        }

        StringRequest request = new StringRequest(1, ClassGlobal.Base_Url + "get_state_list", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (pbFarmer.getVisibility() == View.VISIBLE) {
                    pbFarmer.setVisibility(View.GONE);
                }

                try {

                    JSONArray jsonArray = new JSONArray(response);

                    // Clearing drops the init placeholder, so the spinner shows only the states
                    // the server returns.
                    stateList.clear();

                    if (jsonArray.length() > 0) {

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            try {
                                // In edit mode the stored state's id is copied into stateId so the
                                // selection below picks it.
                                if (fld_farmer_state != null && fld_farmer_state.equals(jsonObject.getString("fld_state_id"))) {
                                    stateId = jsonObject.getString("fld_state_id");
                                    String fld_name = jsonObject.getString("fld_name");
                                    stateList.add(new ModelSpinnerState(jsonObject.getString("fld_state_id"), jsonObject.getString("fld_name")));
                                } else {
                                    stateList.add(new ModelSpinnerState(jsonObject.getString("fld_state_id"), jsonObject.getString("fld_name")));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            spinner_state_name.setAdapter(arrayadapter_state);
                            arrayadapter_state.notifyDataSetChanged();

                        }

                        if (stateId != null && !stateId.equals("")) {
                            setStateSelected(stateId);
                        } else if (spinner_state_name.getSelectedItemPosition() == 0 && !stateList.isEmpty()) {
                            int statePosition = getStatePosition(stateByGps);
                            if (statePosition > 0) {
                                spinner_state_name.setSelection(statePosition);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pbFarmer.getVisibility() == View.VISIBLE) {
                    pbFarmer.setVisibility(View.GONE);
                }
                ClassGlobal.showResponseError(getActivity(), error, null);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", user_id);
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue queue = getRequestQueue();
        queue.add(request);
    }

    /**
     * Selects, without animation, the row whose id equals the argument; the selection fires the
     * state listener, which loads that state's districts.
     */
    public void setStateSelected(String strstateId) {
        for (int i = 0; i < stateList.size(); i++) {
            String stateId = stateList.get(i).getState_id();
            System.out.println("Data is :" + stateId);
            System.out.println("Data is :" + fld_farmer_state);
            if (strstateId.equals(stateId)) {
                selectedStatePosition = i;
                break;
            }
        }
        spinner_state_name.setSelection(selectedStatePosition, false);
    }


    /**
     * Matches rows against fld_farmer_district; its one caller passes strDistrictId, which
     * onCreateView set from the same stored district id. The row must be within the adapter's
     * count before it is selected.
     */
    public void setDistrictSelected(String strDistrict) {
        for (int i = 0; i < districtList.size(); i++) {
            String distId = districtList.get(i).getDistrict_id();
            System.out.println("Dist Id :" + distId);
            System.out.println("Dist Id :" + fld_farmer_district);
            if (fld_farmer_district.equals(distId)) {
                if (spinner_dist_name.getAdapter().getCount() > i) {
                    spinner_dist_name.setSelection(i, false);
                    break;
                }
            }
        }
    }

    /**
     * Case-insensitive match of the given district name against the trimmed list names. Index 0
     * is skipped, the last match wins, and a null name or no match returns 0.
     */
    private int getDistPosition(String strDistVal) {
        int selectedDistrict = 0;

        for (int i = 1; i < districtList.size(); i++) {

            ModelSpinnerDistrict state_model = districtList.get(i);
            System.out.println("Dist id :" + districtList.get(i).getDistrict_id());
            System.out.println("Dist id :" + fld_farmer_district);
            System.out.println("Dist id :" + fld_farmer_district);
            if (strDistVal != null && strDistVal.trim().equalsIgnoreCase(state_model.getDistrict_name().trim())) {
                selectedDistrict = i;
            }

        }
        return selectedDistrict;
    }


    /**
     * Selects the taluka row with the given id; a null id throws inside the try and is only
     * logged, and no match leaves the spinner where it was.
     */
    public void setTalukaSelected(String strTaluka) {
        try {
            System.out.println("List Size :" + talukaList.size());

            for (int i = 0; i < talukaList.size(); i++) {
                String talukaId = talukaList.get(i).getTaluka_id();
                System.out.println("taluka_id :" + talukaId);
                System.out.println("taluka_id :" + strTaluka);
                if (strTaluka.equals(talukaId)) {

                    selectedTalukaPosition = i;
                    spinner_taluka_name.setSelection(i, false);
                    break;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First row from index 1 whose trimmed name equals the given name ignoring case; the given
     * name itself is not trimmed. Null or no match returns 0.
     */
    private int getStatePosition(String mystateStr) {
        int pos = 0;
        if (mystateStr == null) {
            return pos;
        }
        // Starting at 1 skips the first row, which is where the spinner already sits.
        for (int i = 1; i < stateList.size(); i++) {
            ModelSpinnerState modelSpinnerState = stateList.get(i);
            if (modelSpinnerState.getState_name().trim().equalsIgnoreCase(mystateStr)) {
                pos = i;
                return pos;
            }
        }
        return pos;
    }

    /**
     * && binds tighter than ||, so this reads (contact row visible and myInt null) or not from the
     * order flow: whenever isOrderDeatails is false the toast shows and the name field is cleared,
     * whatever the row state.
     */
    private void farmerDetailsValidation() {

        if (trContactPersonDetails.getVisibility() == View.VISIBLE && myInt == null || !isOrderDeatails) {
            Toast.makeText(getActivity(), "At First Add Expected Order Details", Toast.LENGTH_SHORT).show();
            etFarmerName.setText("");
        }

    }


    @Override
    public void onPause() {

        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }


    /**
     * Created in onViewCreated only for new records.
     */
    private MyLocationHelper locationHelper;
    /**
     * Listener given to MyLocationHelper. It shows the location progress row while a fix is
     * sought, stores each fix and reverse-geocodes it: with a submit pending it sends the record,
     * otherwise it fills the address and starts the state and district lookup by name.
     */
    private final MyLocationHelper.LocationUpdateListener locationUpdateListener = new MyLocationHelper.LocationUpdateListener() {

        @Override
        public void onStartLoc() {
            Log.i("TAG", "onStartLoc: ");
            llLocationProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onUpdateLoc(Location location) {
            llLocationProgress.setVisibility(View.GONE);
            // Stored so the submit handler can use this fix directly instead of waiting.
            FragmentFarmerRegistration.this.location = location;

            if (getContext() != null) {
                Address address = ClassGlobal.getAddress(getContext(), location);
                // A fix whose address cannot be resolved is kept in location but neither submits
                // nor fills the form, even with a submit pending.
                if (address == null) {
                    return;
                }
                String stringAddress = ClassGlobal.getStringAddress(address);
                Log.i("TAG", "Address: " + stringAddress);
                // With a submit pending the fix is used at once and the flag cleared; the form is
                // not re-filled from the address in that case.
                if (callSubmitFunction) {
                    submitFarmerDetails(location.getLatitude(), location.getLongitude());
                    callSubmitFunction = false;
                } else {
                    // Admin area and locality become stateByGps and distByGps, used by
                    // getStatesbyLoc now and by getState and ParseJSON_District_taluka when their
                    // lists arrive.
                    stateByGps = address.getAdminArea();
                    distByGps = address.getLocality();
                    getStatesbyLoc(stateByGps);
                    et_address.setText(stringAddress);
                }
            }

        }

        @Override
        public void onFailureLoc(Exception e) {
            llLocationProgress.setVisibility(View.GONE);
            Log.i("TAG", "onCompleteLoc: ");
        }
    };
}
