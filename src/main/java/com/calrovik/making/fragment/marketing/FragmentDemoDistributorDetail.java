/*
 * Builds a form screen where a field user records a demo distribution to a dealer or a farmer and
 * posts it to a server. onCreateView inflates the layout, init wires every field and starts
 * loading crop categories, and getIrrigation fills the irrigation spinner. Text fields are
 * debounced with a Timer whose task moves back to the UI thread, then either runs a server search
 * (customer, state, district, taluka) or filters a list already loaded (crop, class, variety).
 * Dropdown picks write ids into shared fields, and a parent pick clears what sits under it. The
 * submit button checks those ids in a fixed order before submitDistributorDetail sends them with
 * up to two photo parts.
 */
package com.calrovik.making.fragment.marketing;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.adapter.AdapterCrop;
import com.calrovik.making.adapter.AdapterVariety;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.CategorySearch;
import com.calrovik.model.DealerName;
import com.calrovik.model.District;
import com.calrovik.model.FarmerDetails;
import com.calrovik.model.FarmerDiscussionClass;
import com.calrovik.model.FarmerDiscussionCrop;
import com.calrovik.model.FarmerDiscussionVeriety;
import com.calrovik.model.Irregation;
import com.calrovik.model.ModelCrop;
import com.calrovik.model.ModelVariety;
import com.calrovik.model.State;
import com.calrovik.model.Taluka;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.DateUtils;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.Utilities;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
 * Registers itself as the DateUtils.SetDateTime callback, so a date chosen in the picker opened by
 * either date field comes back through setDate. Its own OnItemSelectedListener methods are empty,
 * because the customer type spinner ends up with a separate listener set in init.
 */
public class FragmentDemoDistributorDetail extends Fragment implements AdapterView.OnItemSelectedListener, DateUtils.SetDateTime {
    /**
     * Root of the inflated layout. init finds every control through it, so it must be assigned
     * before init runs.
     */
    View rootView;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    ActHome actHome;
    /**
     * Opens the date picker for both date fields and hands the chosen date back to setDate on this
     * fragment.
     */
    private DateUtils dateUtils;

    private TextInputLayout txtCustomerName;
    EditText etSalesPersonName, etSearchByCrop;
    EditText etKMReading, etManualDistance, etVillage, etDateSowing, etTPDate, etPreviousYearProduct;
    EditText etNoOfPkt, etWtKg, etCK, etFieldDay;
    TextView tvSelectCrop, tvSearchThreeChar;
    TextView tvImageShopWithBoardName;
    /**
     * Static, so the reference belongs to the class rather than to one instance, and init
     * overwrites it each time a new view is built.
     */
    public static ImageView ivViewImageOfKMReading;
    public static ImageView ivViewPacketPhoto, ivSelectPacketPhoto;
    Button btnSubmit;
    private AutoCompleteTextView  atvStateSearch, atvVeriety;
    private AutoCompleteTextView  atvDistrictSearch, atvTalukaSearch;
    private AutoCompleteTextView  atvCropSearch, atvClass, atvCustomerName;
    AutoCompleteTextView atvFarmerName;

    /**
     * Filled from shared preferences in init. A missing key leaves the empty default, and every
     * search request sends this value as user_id.
     */
    String userId = "", userType, user_name;
    ClassConnectionDetector cd;
    /**
     * strCustomerTypeId is the spinner's selected item id turned into text. An ArrayAdapter
     * reports an item's position as its id, so Dealer gives "1", Farmer gives "2" and the prompt
     * gives "0".
     */
    String strCustomerType, strCustomerTypeId = "";
    private ArrayAdapter<District> districtArrayAdapter;
    private ArrayAdapter<State> stateArrayAdapter;
    private ArrayAdapter<Taluka> talukaArrayAdapter;
    private ArrayAdapter<DealerName> dealerNameArrayAdapter;
    private ArrayAdapter<FarmerDiscussionVeriety> farmerForProductNameArrayAdapter;
    private ArrayAdapter<CategorySearch> categorySearchArrayAdapter;
    private ArrayAdapter<ModelCrop> modelCropArrayAdapter;
    private ArrayAdapter<FarmerDiscussionClass> classArrayAdapter;
    private ArrayAdapter<FarmerDiscussionCrop> cropArrayAdapter;
    private ArrayAdapter<FarmerDiscussionVeriety> verietyArrayAdapter;
    private ArrayAdapter<FarmerDetails> farmerArrayAdapter;
    private ArrayAdapter<ModelVariety> modelVarietyArrayAdapter;
    // Customer Type Spinner
    Spinner spCustomerType;
    /**
     * Holds the three fixed entries added in init. Their order decides the ids that
     * strCustomerTypeId carries, so reordering them changes what the server receives.
     */
    ArrayAdapter<String> customerArrayAdapter;
    /**
     * setDate stores a converted form of the picked date here. The submit handler then reassigns
     * both values from the field text before validating, so the value posted is the text shown in
     * the field.
     */
    String strSowingDate = "", strTPDate = "", strFielddDay;
    String strKmReading = "", strManualDistance = "", strFarmerName = "", strNoPkt = "", strCk, strVillage;
    String strPktWt = "", strFarmerId = "", strSelectedFarmerName = "";
    String strProductName, strProductPackingName;
    String strVarietyName = "";
    private String strVeriety;
    String strCropName = "";
    private String strCrop;
    String strSelectedCropName = "";
    String strVarietyId = "";
    private String strVerietyId;
    String strSelectedVarietyName = "";
    String strCropId = "";
    private String strClassId = "";
    private String strClass;
    /**
     * When true, getStates, getDistrict and getTaluka look for the stored id in the result and
     * write its name into the field instead of opening a dropdown. Each level keeps doing this
     * until its isEntered flag is raised by an edit.
     */
    boolean isUpdate;
    String strIrrigationId;
    Spinner spIrregation;

    String strSeasonName;
    TableRow trCropDetails;
    TextView tvCropName;
    private static ImageView ivClose;
    private RecyclerView cropRecyclerView;
    private static RecyclerView varietyRecyclerView;
    private AdapterCrop adapterCrop;
    private static AdapterVariety adapterVariety;
    public static AlertDialog alertDialog, alertDialogVariety;
    String fileExtension1 = "", fileExtension2 = "", imageStoragePath = "";
    //Upload Images
    MultipartBody.Part uploadImage1 = null, uploadImage2 = null;
    //Attached Images
    String attachImage1, attachImage2;
    //Image view for show selected image
    public static ImageView ivSelectImageOfKMReading;
    /**
     * Replaced by the list returned from getFarmerList. The farmer adapter is built over it, so a
     * dropdown position indexes into this list.
     */
    List<FarmerDetails> farmerDetailsList = new ArrayList<>();
    /**
     * Sent as startLimit with every customer search. Nothing in this class changes it from 0.
     */
    private long startLimit = 0;
    private List<ModelCrop> modelCrops = new ArrayList<>();
    private List<ModelVariety> modelVarieties = new ArrayList<>();
    String strSelectedCustomerName;
    String strAppendedCropIds, strAppendedVarietyIds;
    String strCustomerName;
    String strCategoriesName;
    String strSubCategoryName;
    String strRemarkID = "";
    String strSeasionId = "";
    String attachmentShopBoardImage = "", attachmentKMReadingImage = "";
    /**
     * Replaced by getCropVarietyDetails with the server's crops, each carrying its own variety
     * list. The crop dialog edits the ticked flags on these objects, and submit walks them to
     * build the comma-joined crop and variety id strings.
     */
    ArrayList<ModelCrop> modelCropArrayList = new ArrayList<>();
    /**
     * Reused by the crop search inside the dialog: it is cleared and refilled on each search, then
     * handed to a fresh AdapterCrop.
     */
    ArrayList<ModelCrop> modelFilteredCropArrayList = new ArrayList<>();
    /**
     * Scratch flags for the crop dialog's close button. isCrops marks the crop being examined as
     * ticked, isVarieties marks that it has at least one selected variety, and isToastShowed marks
     * that a warning was shown, which keeps the dialog open.
     */
    boolean isVarieties = false;
    boolean isToastShowed = false;
    boolean isCrops = false;
    boolean isCropVarietyDataInserted = false;

    /**
     * Replaced by the dealer search result. The dealer adapter is built over it, and its positions
     * map a pick to an outlet id.
     */
    List<DealerName> dealerArrayList = new ArrayList<>();
    /**
     * Empty means no customer has been picked from the dropdown. Every keystroke in the customer
     * field resets it, and the submit check rejects null, empty or "0".
     */
    String strCustomerId = "";
    private String strStateName = "";
    private String strStateId = "";
    private String strDistrictName = "";
    private String strDistrictId = "";
    private String strTalukaName = "";
    private String strTalukaId = "";
    /**
     * Name written into the field by the last pick or restore. The watchers compare the typed text
     * with it to tell whether the user has changed the text and a new search is needed.
     */
    private String strSelectedStateName;
    private String strSelectedDistrictName;
    private String strSelectedTalukaName = "";
    /**
     * Location ids written by the same picks that set strStateId, strDistrictId and strTalukaId.
     * Submit validates and posts these fld_ values, not the str ones.
     */
    String fld_farmer_state, fld_farmer_district, fld_farmer_taluka;
    /**
     * Results of the last location searches. An empty list lets a watcher run a first search,
     * while a filled one makes the watcher compare the text with the selected name instead.
     */
    ArrayList<State> stateArrayList = new ArrayList<>();
    ArrayList<District> districtArrayList = new ArrayList<>();
    ArrayList<Taluka> talukaArrayList = new ArrayList<>();
    /**
     * In update mode each flag is raised by the first watcher run that takes the else branch.
     * After that, results open a dropdown instead of being matched to the stored id.
     */
    boolean isEntered = false, isTalukaEntered = false, isDistrictEntered = false;
    List<FarmerDiscussionCrop> cropArrayList = new ArrayList<>();
    List<FarmerDiscussionVeriety> verietyArrayList = new ArrayList<>();
    /**
     * Set true by a touch on the sowing field and false by a touch on the TP field, so setDate
     * knows which field the picker result belongs to.
     */
    boolean isetDateSowingClick = false;
    /**
     * Full crop categories from getCategoryList. Typing in the crop field filters this list into
     * filterCategoryArrayList without another server call.
     */
    List<CategorySearch> categorySearchArrayList = new ArrayList<>();
    List<CategorySearch> filterCategoryArrayList = new ArrayList<>();
    /**
     * Varieties loaded by getProductList after a class pick, plus the filtered copy shown by the
     * variety field. The variety pick reads its id from the adapter built over the filtered copy.
     */
    List<FarmerDiscussionVeriety> farmerProductArrayList = new ArrayList<>();
    List<FarmerDiscussionVeriety> productFilteredArrayList = new ArrayList<>();
    /**
     * Classes loaded by getClassRecords after a crop pick, plus the filtered copy built by
     * performClassSearch and shown in the class field.
     */
    List<FarmerDiscussionClass> classArrayList = new ArrayList<>();
    List<FarmerDiscussionClass> classFilteredArrayList = new ArrayList<>();
    /**
     * Ids of the picked crop, class and variety. A crop pick clears the class and variety ids, and
     * submit requires all three to be non-empty.
     */
    String strCategoriesId = "";
    String strProductId = "";
    String strProductSearchId = "";
    String strProductsDeatailsId = "";
    String strProductPackingDetailsId = "";
    /**
     * isatvCropClick, isctvClassClick and isctvVarietyClick are raised by any edit of their field
     * and lowered by a pick from its dropdown. While a flag is down, the debounced task skips
     * filtering, so the text written by a pick does not reopen the list.
     */
    boolean isatvCropClick = true, isctvClassClick = true, isctvVarietyClick =  true, isctvPakingClick = true;
    String strSubCategoryId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must be inflated before init, because init looks up all its views through
        // rootView.
        rootView = inflater.inflate(R.layout.xml_demo_distributor_detail, container, false);
        ClassGlobal.getAppInfo(getActivity());
        // init runs before getIrrigation because the irrigation callback sets an adapter on
        // spIrregation, and init is what looks that spinner up.
        init();
        getIrrigation();
        return rootView;
    }

    /**
     * Finds every control, reads the login values, then attaches the listeners. The listeners
     * share the id and list fields declared above, so the order in which a user fills the form
     * decides which ids are set at submit time.
     */
    private void init() {
        ivFragmentHeader = rootView.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootView.findViewById(R.id.tvHeaderText);
        spIrregation = rootView.findViewById(R.id.spIrrigation);

        tvHeaderText.setText("DEMO DISTRIBUTOR DETAIL");

        // Tapping the header icon toggles ActHome's static drawer from the left edge.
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
        // The cast means this fragment can only be hosted by ActHome; any other host activity
        // throws ClassCastException here.
        actHome = (ActHome) getActivity();

        // Reads the login values stored under the CalroVik preferences file. Missing keys fall
        // back to empty strings.
        SharedPreferences preferences = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);

        //Shared preference
        userId = preferences.getString("user_id", "");
        userType = preferences.getString("user_type", "");
        user_name = preferences.getString("user_name", "");

        cd = new ClassConnectionDetector(getActivity());
        // Passing this as the callback is what routes picked dates to setDate.
        dateUtils = new DateUtils(getActivity(), getActivity(), this);

        //Find EditText Controls
        atvCustomerName = rootView.findViewById(R.id.atvCustomerName);
        // The two date fields, quantity, village, CK, field day and weight are plain inputs read
        // back by the submit handler.
        etDateSowing = rootView.findViewById(R.id.etDateSowing);
        etTPDate = rootView.findViewById(R.id.etTPDate);
        etKMReading = rootView.findViewById(R.id.etKMReading);
        etNoOfPkt = rootView.findViewById(R.id.etNoOfPkt);
        etVillage = rootView.findViewById(R.id.etVillage);
        etCK = rootView.findViewById(R.id.etCK);
        etFieldDay = rootView.findViewById(R.id.etFieldDay);
        etWtKg = rootView.findViewById(R.id.etWtKg);
        tvSelectCrop = rootView.findViewById(R.id.tvSelectCrop);

        tvImageShopWithBoardName = rootView.findViewById(R.id.tvImageShopWithBoardName);
        ivViewImageOfKMReading = rootView.findViewById(R.id.ivViewImageOfKMReading);
        ivSelectImageOfKMReading = rootView.findViewById(R.id.ivSelectImageOfKMReading);
        ivViewPacketPhoto = rootView.findViewById(R.id.ivViewPacketPhoto);
        ivSelectPacketPhoto = rootView.findViewById(R.id.ivSelectPacketPhoto);
        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        atvStateSearch = rootView.findViewById(R.id.atvStateSearch);
        atvDistrictSearch = rootView.findViewById(R.id.atvDistrict);
        atvTalukaSearch = rootView.findViewById(R.id.atvTaluka);
        atvCropSearch = rootView.findViewById(R.id.atvCropSearch);
        atvClass = rootView.findViewById(R.id.atvClass);
        atvVeriety = rootView.findViewById(R.id.atvVeriety);
        etPreviousYearProduct = rootView.findViewById(R.id.etPreviousYearProduct);
        txtCustomerName = rootView.findViewById(R.id.txtCustomerName);
        tvSearchThreeChar = rootView.findViewById(R.id.tvSearchThreeChar);

        //Customer  Type
        spCustomerType = rootView.findViewById(R.id.spCustomerType);
        // Starts the category download while the view is being built, so the crop field can filter
        // locally once the result arrives. Typing before then filters an empty list and shows
        // Record not found.
        getCategoryList();

        //Customer Type Spin
        spCustomerType.setOnItemSelectedListener(FragmentDemoDistributorDetail.this);
        // The spinner_dropdown layout is used both for the closed spinner and for its dropdown
        // rows.
        customerArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown);
        customerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        // Position 0 is a prompt, not a type. The listener hides the name field while it is
        // selected, and submit rejects it.
        customerArrayAdapter.add("Select Customer Type");
        customerArrayAdapter.add("Dealer");
        customerArrayAdapter.add("Farmer");

        spCustomerType.setAdapter(customerArrayAdapter);

        // Replaces the fragment itself, which was registered as listener a few lines above,
        // because a spinner keeps only one listener. This is the one that runs on each selection,
        // including the selection reported for position 0 once the adapter is set.
        spCustomerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                try {
                    // The spinner text drives every later Dealer/Farmer branch, so these strings
                    // must stay in step with the entries added above.
                    strCustomerType = spCustomerType.getSelectedItem().toString();
                    strCustomerTypeId = String.valueOf(spCustomerType.getSelectedItemId());

                    // Clearing the name fires its watcher, which also resets strCustomerId, so a
                    // name picked under the other type cannot be submitted. strCustomerType is
                    // updated first, so the later debounced task searches with the new type.
                    atvCustomerName.setText("");

                    // Drops the results of the previous search so neither list carries entries
                    // across a type change.
                    farmerDetailsList.clear();
                    dealerArrayList.clear();

                    // matches is a whole-string regular expression test; with these literals it
                    // behaves as an equality check.
                    if (strCustomerType.matches("Select Customer Type")) {
                        txtCustomerName.setVisibility(View.GONE);
                        tvSearchThreeChar.setVisibility(View.GONE);
                    } else if (strCustomerType.matches("Dealer")) {
                        txtCustomerName.setVisibility(View.VISIBLE);
                        tvSearchThreeChar.setVisibility(View.VISIBLE);
                        txtCustomerName.setHint("Dealer Name*");
                    } else if (strCustomerType.matches("Farmer")) {
                        txtCustomerName.setHint("Farmer Name*");
                        txtCustomerName.setVisibility(View.VISIBLE);
                        tvSearchThreeChar.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Debounces customer searches: the server is asked only after the text has been still for
        // DELAY and no dropdown pick is in effect.
        atvCustomerName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the id, including the text written by a dropdown pick.
                // AutoCompleteTextView writes the chosen text before calling the item click
                // listener, so the id set in onItemClick survives the pick.
                strCustomerId = "";
            }

            // One Timer per watcher. Each keystroke cancels it and builds a new one, because a
            // cancelled Timer cannot schedule again.
            private Timer timer = new Timer();
            // Example: typing "Ram" as three keystrokes schedules three tasks. The first two are
            // cancelled, and only the task scheduled by the last key runs, 2000 ms after it.
            private final long DELAY = 2000; // milliseconds

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    // Kept in a field rather than captured, so the task reads whatever text is
                    // current when it fires.
                    strCustomerName = atvCustomerName.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    // The task runs on the Timer thread and may fire after the
                                    // fragment is detached. In that case getActivity is null and
                                    // the search is skipped; otherwise runOnUiThread moves the
                                    // view work onto the main thread.
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            public void run() {
                                                try {
                                                    // Three or more characters and no picked id are both
                                                    // needed. "Ra" sends nothing and "Ram" searches. The
                                                    // text written by a pick also sends nothing, because
                                                    // onItemClick has set the id by the time the task
                                                    // fires.
                                                    if (strCustomerName.length() > 2 && strCustomerId.equals("")) {
                                                        // Any type other than Dealer takes the farmer
                                                        // search.
                                                        if (strCustomerType.equals("Dealer")) {
                                                            getDealerList(strCustomerName);
                                                        } else {
                                                            getFarmerList(strCustomerName);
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
        // The current type decides which adapter to read from. It matches the adapter on the
        // field, because each search installs the adapter for the type it ran under.
        atvCustomerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (strCustomerType.equals("Dealer")) {
                    strCustomerId = dealerNameArrayAdapter.getItem(position).getOutlet_id();
                    strSelectedCustomerName = dealerNameArrayAdapter.getItem(position).getFld_outlet_name();
                } else {
                    strCustomerId = farmerArrayAdapter.getItem(position).getFarmerId();
                    strSelectedCustomerName = farmerArrayAdapter.getItem(position).getFld_farmer_name();
                }
            }
        });

        // Setting an adapter selects position 0, which the spinner reports here. As a result,
        // strIrrigationId holds the first entry's id even if the user never touches the spinner.
        spIrregation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The cast holds because purposeIrrigationAdapter fills the spinner with
                // Irregation objects.
                Irregation irregate = (Irregation) spIrregation.getSelectedItem();

                strIrrigationId = irregate.getFld_id();

                final String TAG = "TAG";
                Log.d(TAG, "onItemSelected: " + strIrrigationId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // State watcher. Once the text has been still for 1000 ms it does one of three things:
        // runs a first search, repeats the search when the text no longer matches the picked name,
        // or, when the field is emptied, clears the state and everything under it.
        atvStateSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            private Timer timer = new Timer();
            private final long DELAY = 1000; // milliseconds

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    strStateName = atvStateSearch.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            public void run() {
                                                try {
                                                    // First search: more than two characters and no
                                                    // results held yet. Example: "Guj" with an empty
                                                    // list calls getStates("Guj").
                                                    if (strStateName.length() > 2 && stateArrayList.size() == 0) {
                                                        getStates(strStateName);
                                                    } else {
                                                        // In update mode the first edit that reaches this
                                                        // branch ends automatic restoring of the stored
                                                        // state.
                                                        if (isUpdate) {
                                                            isEntered = true;
                                                        }
                                                        // With results already held, any text other than the
                                                        // last picked name clears them and searches again,
                                                        // even with fewer than three characters. After a
                                                        // pick the field shows exactly strSelectedStateName,
                                                        // so the pick itself does not trigger a new search.
                                                        if (strStateName.length() != 0 && !strSelectedStateName.equals(strStateName)) {
                                                            stateArrayList.clear();
                                                            getStates(strStateName);
                                                        }
                                                        // An empty state field clears the state and its
                                                        // district and taluka, both ids and text. The
                                                        // setText calls fire those watchers, which then run
                                                        // their own clearing branches.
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
                                }
                            },
                            DELAY
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A pick stores the id in both strStateId and fld_farmer_state, remembers the name for the
        // watcher's comparison, and empties the district and taluka fields, which belonged to the
        // old state.
        atvStateSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                strStateId = stateArrayAdapter.getItem(position).getFldStateId();
                fld_farmer_state = strStateId = stateArrayAdapter.getItem(position).getFldStateId();
                strSelectedStateName = stateArrayAdapter.getItem(position).getFldName();
                atvDistrictSearch.setText("");
                strDistrictId = "0";
                atvTalukaSearch.setText("");
                strTalukaId = "0";
                // Closing the dropdown and hiding the keyboard after the pick leaves the form
                // ready for the district field.
                atvStateSearch.dismissDropDown();
                ClassGlobal.hideKeyboard(getActivity());
            }
        });

        // District watcher: same debounce and branches as the state field, except that searching
        // needs a chosen state, and without one the typed district text is wiped.
        atvDistrictSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            private Timer timer = new Timer();
            private final long DELAY = 1000; // milliseconds

            @Override
            public void afterTextChanged(final Editable s) {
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
                                            public void run() {
                                                try {
                                                    // A first search needs more than two characters, no
                                                    // district results held, and a state id. The state
                                                    // id goes out as state_id, so the results belong to
                                                    // that state.
                                                    if (strDistrictName.length() > 2 && districtArrayList.size() == 0 && strStateId != null && !strStateId.isEmpty()) {
                                                        getDistrict(strDistrictName);
                                                    } else {
                                                        if (isUpdate) {
                                                            isDistrictEntered = true;
                                                        }
                                                        // No state chosen: the district id and text are
                                                        // cleared, so a district cannot be entered before a
                                                        // state.
                                                        if (strStateId.isEmpty()) {
                                                            fld_farmer_district = "";
                                                            strDistrictId = "";
                                                            atvDistrictSearch.setText("");
                                                        } else {
                                                            // Emptying the district clears it and the taluka
                                                            // below it, both ids and list.
                                                            if (strDistrictName.length() == 0) {
                                                                fld_farmer_district = "";
                                                                strDistrictId = "";
                                                                districtArrayList.clear();
                                                                fld_farmer_taluka = "";
                                                                strTalukaId = "";
                                                                talukaArrayList.clear();
                                                                atvTalukaSearch.setText("");
                                                            }
                                                            // As in the state field, text that differs from the
                                                            // last picked name triggers a fresh search scoped to
                                                            // the current state.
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

                                }
                            },
                            DELAY
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A pick sets the district id in both places, remembers the name for the watcher
        // comparison, and empties the taluka field, which belonged to the old district.
        atvDistrictSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                strDistrictId = districtArrayAdapter.getItem(position).getFldDistId();
                fld_farmer_district = districtArrayAdapter.getItem(position).getFldDistId();
                strSelectedDistrictName = districtArrayAdapter.getItem(position).getFldDistName();
                atvTalukaSearch.setText("");
                strTalukaId = "0";
                atvDistrictSearch.dismissDropDown();
                ClassGlobal.hideKeyboard(getActivity());
            }
        });

        // Taluka watcher: a search needs a district id, and the field is emptied whenever the
        // state or the district is missing.
        atvTalukaSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            private Timer timer = new Timer();
            private final long DELAY = 1000; // milliseconds

            @Override
            public void afterTextChanged(final Editable s) {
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
                                            public void run() {
                                                try {
                                                    // The district id goes out as district_id in
                                                    // getTaluka, so a first search waits for a non-empty
                                                    // district id.
                                                    if (strTalukaName.length() > 2 && talukaArrayList.size() == 0 && strDistrictId != null && !strDistrictId.isEmpty()) {
                                                        getTaluka(strTalukaName);
                                                    } else {
                                                        if (isUpdate) {
                                                            isTalukaEntered = true;
                                                        }
                                                        // Without a state, the taluka text is emptied and
                                                        // the state ids are reset.
                                                        if (strStateId.isEmpty()) {
                                                            fld_farmer_state = "";
                                                            strStateId = "";
                                                            atvTalukaSearch.setText("");
                                                        } else if (strDistrictId.isEmpty()) {
                                                            fld_farmer_taluka = "";
                                                            strTalukaId = "";
                                                            atvTalukaSearch.setText("");
                                                        } else {
                                                            // Text that differs from the last picked taluka name
                                                            // re-runs the search under the current district.
                                                            if (strTalukaName.length() != 0 && !strSelectedTalukaName.equals(strTalukaName)) {
                                                                talukaArrayList.clear();
                                                                getTaluka(strTalukaName);
                                                            }
                                                            // An emptied taluka clears its ids, which makes
                                                            // submit stop at the Block check.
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
        // A pick stores the taluka id for submit and the name for the watcher's comparison.
        // Nothing sits below taluka, so nothing else is cleared.
        atvTalukaSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                strTalukaId = talukaArrayAdapter.getItem(position).getFldTalukaId();
                fld_farmer_taluka = talukaArrayAdapter.getItem(position).getFldTalukaId();
                strSelectedTalukaName = talukaArrayAdapter.getItem(position).getFldName();
                atvTalukaSearch.dismissDropDown();
                ClassGlobal.hideKeyboard(getActivity());
            }
        });

        // Crop field watcher: 500 ms after the last edit, it filters the category list already
        // loaded by getCategoryList.
        atvCropSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            private Timer timer = new Timer();
            private final long DELAY = 500; // milliseconds

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    // Any edit re-arms filtering. onItemClick lowers the flag after the pick has
                    // written its text, so the task scheduled by that text finds the flag down and
                    // does not reopen the list.
                    isatvCropClick = true;
                    String stratvCrop = atvCropSearch.getText().toString().trim().toLowerCase();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            public void run() {
                                                try {
                                                    // Blank or whitespace-only text filters nothing.
                                                    if (stratvCrop.length() > 0 && isatvCropClick) {
                                                        performCropSearch(s.toString().toLowerCase());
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

        // A crop pick invalidates the class and variety chosen for the old crop, stores the new
        // crop id and name, and loads the classes for that crop.
        atvCropSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isatvCropClick = false;
                strSubCategoryId = "";
                strProductId = "";
                // The adapter here is the one built by performCropSearch over the filtered list,
                // so position indexes that list.
                strCategoriesId = categorySearchArrayAdapter.getItem(position).getFld_category_id();
                strCategoriesName = categorySearchArrayAdapter.getItem(position).getFld_category_name();
                getClassRecords();
            }
        });

        // Class field watcher: 500 ms after the last edit, it filters the classes loaded by
        // getClassRecords.
        atvClass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            private Timer timer = new Timer();
            private final long DELAY = 500; // milliseconds

            @Override
            public void afterTextChanged(final Editable s) {
                Log.d("TAG", "afterTextChanged: " + strCategoriesId);
                try {
                    isctvClassClick = true;
                    String stratvClass = atvClass.getText().toString().trim().toLowerCase();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            public void run() {
                                                try {
                                                    // isctvClassClick is set false by a class pick after
                                                    // the pick writes its text, and any later edit sets
                                                    // it true again, so later edits filter the list.
                                                    if (stratvClass.length() > 0 && isctvClassClick) {

                                                        performClassSearch(s.toString().toLowerCase());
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
        // A class pick stores the class id and name, then loads the crop's varieties. If no crop
        // id is set, it only shows a warning and loads nothing.
        atvClass.setOnItemClickListener((parent, view, position, id) -> {
            isctvClassClick = false;
             // position indexes the adapter built by performClassSearch over the filtered classes.
             strSubCategoryId = classArrayAdapter.getItem(position).getFld_subcategory_id();
             strSubCategoryName = classArrayAdapter.getItem(position).getFld_subcategory_name();
            if (strCategoriesId.equals("")) {
                Toast.makeText(getActivity(), "Please select first crop from drop down.", Toast.LENGTH_LONG).show();
            } else {
                getProductList();
            }
        });

        // Variety field watcher: 500 ms after the last edit, it filters the varieties loaded by
        // getProductList.
        atvVeriety.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            private Timer timer = new Timer();
            private final long DELAY = 500; // milliseconds

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    isctvVarietyClick = true;
                    String stratvVariety = atvVeriety.getText().toString().trim().toLowerCase();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            public void run() {
                                                try {
                                                    // As with the class field, the text written by a
                                                    // variety pick does not filter the list; later edits do.
                                                    if (stratvVariety.length() > 0 && isctvVarietyClick) {
                                                        // Passes the trimmed, lowercased text to the
                                                        // one-argument performSearch overload.
                                                        performSearch(stratvVariety);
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
        // The id comes from the adapter built by the one-argument performSearch, which holds only
        // the varieties that matched the last filter.
        atvVeriety.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isctvVarietyClick = false;
                strProductId = farmerForProductNameArrayAdapter.getItem(position).getFld_product_id();
                strProductName = farmerForProductNameArrayAdapter.getItem(position).getFld_product_name();
                // A variety picked without a class keeps its id and only shows a warning; submit
                // still stops at the class check.
                if (strSubCategoryId.equals("")) {
                    Toast.makeText(getActivity(), "Please select first Class from drop down.", Toast.LENGTH_LONG).show();
                }
            }
        });

        // TYPE_NULL keeps the soft keyboard from opening, so the date can only come from the
        // picker opened on touch.
        etDateSowing.setInputType(InputType.TYPE_NULL);
        etDateSowing.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The flag is set on every touch event, before the ACTION_UP test, so it already
                // names this field when the picker reports back.
                isetDateSowingClick = true;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dateUtils.getDate("dd-MM-yyyy");
                    // Returning true consumes the release, so the field does not run its default
                    // click handling; earlier events of the gesture return false.
                    return true;
                }
                return false;
            }
        });

        etTPDate.setInputType(InputType.TYPE_NULL);
        etTPDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same as the sowing field, but marks the TP field as the picker's target.
                isetDateSowingClick = false;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dateUtils.getDate("dd-MM-yyyy");
                    return true;
                }
                return false;
            }
        });


        // Validation runs top to bottom and stops at the first failure with a toast. The order is
        // customer type, customer, state, district, block, village, crop, class, variety,
        // quantity, sowing date, TP date, CK and field day. The form is sent only when all pass
        // and a connection is reported.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validation and submit...
                strSowingDate = etDateSowing.getText().toString().trim();
                // Reading the text here overrides what setDate stored, so the dates sent are in
                // the field's display format.
                strTPDate = etTPDate.getText().toString().trim();
                strNoPkt = etNoOfPkt.getText().toString().trim();
                strVillage = etVillage.getText().toString();
                strCk = etCK.getText().toString();
                strFielddDay = etFieldDay.getText().toString();
                strKmReading = etKMReading.getText().toString().trim();

                // The prompt entry counts as no type.
                if (strCustomerType.matches("Select Customer Type")) {
                    Toast.makeText(getActivity(), "Please Enter Customer Type", Toast.LENGTH_SHORT).show();
                    spCustomerType.requestFocus();
                } else {
                    // A customer counts as chosen only after a dropdown pick; typed text alone
                    // leaves the id empty.
                    if (strCustomerId == null || strCustomerId.equals("0") || strCustomerId.equals("")) {
                        if (strCustomerType.equals("Dealer"))
                            Toast.makeText(getActivity(), "Please Enter Dealer Name", Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(getActivity(), "Please Enter Farmer Name", Toast.LENGTH_SHORT).show();
                    } else {
                        // Location is validated on the fld_ ids, which only picks and the
                        // watchers' clearing branches change. "0" counts as missing for district
                        // and block.
                        if (fld_farmer_state == null || fld_farmer_state.equals("")) {
                            atvStateSearch.requestFocus();
                            Toast.makeText(getActivity(), "Please Enter State", Toast.LENGTH_SHORT).show();
                        } else {
                            if (fld_farmer_district == null || fld_farmer_district.equals("0") || fld_farmer_district.equals("")) {
                                atvDistrictSearch.requestFocus();
                                Toast.makeText(getActivity(), "Please Enter District", Toast.LENGTH_SHORT).show();
                            } else {
                                if (fld_farmer_taluka == null || fld_farmer_taluka.equals("0") || fld_farmer_taluka.equals("")) {
                                    atvTalukaSearch.requestFocus();
                                    Toast.makeText(getActivity(), "Please Enter Block", Toast.LENGTH_SHORT).show();
                                } else if (strVillage.length() == 0) {
                                    Toast.makeText(getActivity(), "Please Enter Village", Toast.LENGTH_SHORT).show();
                                } else if (strCategoriesId.equals("")) {
                                    Toast.makeText(getActivity(), "Please select crop from drop down.", Toast.LENGTH_LONG).show();
                                } else if (strSubCategoryId.equals("")) {
                                    Toast.makeText(getActivity(), "Please select class from drop down.", Toast.LENGTH_LONG).show();
                                } else if (strProductId.equals("")) {
                                    Toast.makeText(getActivity(), "Please select variety from drop down.", Toast.LENGTH_LONG).show();
                                } else if (strNoPkt.length() == 0) {
                                    Toast.makeText(getActivity(), "Please Enter No of QTY", Toast.LENGTH_SHORT).show();
                                    etNoOfPkt.requestFocus();

                                } else if (strSowingDate.length() == 0) {
                                    Toast.makeText(getActivity(), "Please Enter Sowing Date", Toast.LENGTH_SHORT).show();
                                    etDateSowing.requestFocus();
                                } else if (strTPDate.length() == 0) {
                                    Toast.makeText(getActivity(), "Please Enter T P Date", Toast.LENGTH_SHORT).show();
                                    etTPDate.requestFocus();
                                } else if (strCk.length() == 0) {
                                    Toast.makeText(getActivity(), "Please Enter CK", Toast.LENGTH_SHORT).show();
                                } else if (strFielddDay.length() == 0) {
                                    Toast.makeText(getActivity(), "Please Enter Field Day", Toast.LENGTH_SHORT).show();
                                } else {
                                    // With no connection reported, nothing is sent and no message
                                    // is shown.
                                    if (cd.isConnectingToInternet()) {
                                        submitDistributorDetail();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Farmer search: posts user_id, the typed text and startLimit. A non-empty result builds a new
     * adapter on the customer field and opens its dropdown.
     */
    private void getFarmerList(String strSearchText) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        // Not cancellable, so the user waits until the response or the failure callback dismisses
        // it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", userId);
            map.put("searchText", strSearchText);
            map.put("startLimit", String.valueOf(startLimit));
            MyRetrofit.getRetrofitAPI().getFramerList(map).enqueue(new Callback<BaseRetroResponse<List<FarmerDetails>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDetails>>> call, Response<BaseRetroResponse<List<FarmerDetails>>> response) {
                    progressDialog.dismiss();
                    // A body must exist and report status true. Otherwise the server's message is
                    // shown, or the app's error text when there is no message.
                    if (response.body() != null && response.body().getStatus()) {
                        // The adapter below is built over this list, which is why onItemClick can
                        // read the farmer id by position.
                        farmerDetailsList = response.body().getResult();
                        if (farmerDetailsList != null && farmerDetailsList.size() > 0) {
                            farmerArrayAdapter = new ArrayAdapter<FarmerDetails>(getActivity(), R.layout.spinner_dropdown, farmerDetailsList);
                            atvCustomerName.setAdapter(farmerArrayAdapter);
                            atvCustomerName.showDropDown();
                        } else {
                            // An empty result uses the same message rule as a failed status.
                            String strFinalMessage = "";
                            if (response.body().getMessage() == null || response.body().getMessage().isEmpty()) {
                                strFinalMessage = getResources().getString(R.string.error_message);
                            } else {
                                strFinalMessage = response.body().getMessage();
                            }
                            Toast.makeText(getActivity(), strFinalMessage, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        progressDialog.dismiss();
                        String strFinalMessage = "";
                        if (response.body() == null || response.body().getMessage() == null || response.body().getMessage().isEmpty()) {
                            strFinalMessage = getResources().getString(R.string.error_message);
                        } else {
                            strFinalMessage = response.body().getMessage();
                        }
                        Toast.makeText(getActivity(), strFinalMessage, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<FarmerDetails>>> call, Throwable t) {
                    Utilities.dismissProgressDialog();
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Utilities.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Dealer search: same request as getFarmerList but on the dealer endpoint. Unlike the farmer
     * search, an empty result shows no message.
     */
    private void getDealerList(String strSearchText) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", userId);
            map.put("searchText", strSearchText);
            map.put("startLimit", String.valueOf(startLimit));

            MyRetrofit.getRetrofitAPI().getDealer(map).enqueue(new Callback<BaseRetroResponse<List<DealerName>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<DealerName>>> call, Response<BaseRetroResponse<List<DealerName>>> response) {
                    progressDialog.dismiss();
                    // Clearing empties the list the previous dealer adapter was built on, before
                    // the field is given a new adapter.
                    dealerArrayList.clear();
                    if (response.body() != null && response.body().getStatus()) {
                        dealerArrayList = response.body().getResult();
                        if (dealerArrayList != null && dealerArrayList.size() > 0) {
                            dealerNameArrayAdapter = new ArrayAdapter<DealerName>(getActivity(), R.layout.spinner_dropdown, dealerArrayList);
                            atvCustomerName.setAdapter(dealerNameArrayAdapter);
                            atvCustomerName.showDropDown();
                        }
                    } else {
                        progressDialog.dismiss();
                        String strFinalMessage = "";
                        if (response.body() == null || response.body().getMessage() == null || response.body().getMessage().isEmpty()) {
                            strFinalMessage = getResources().getString(R.string.error_message);
                        } else {
                            strFinalMessage = response.body().getMessage();
                        }
                        Toast.makeText(getActivity(), strFinalMessage, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<DealerName>>> call, Throwable t) {
                    Utilities.dismissProgressDialog();
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Utilities.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Gathers the form into a field map plus up to two image parts and posts them. On success it
     * pops this fragment off the back stack.
     */
    private void submitDistributorDetail() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Loading please wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Photo paths come from ActHome's shared attachment holder, not from this fragment. A null
        // or empty path means that photo is left out.
        attachmentKMReadingImage = ActHome.observationAttachmentPath.getKmReadingImage();
        attachmentShopBoardImage = ActHome.observationAttachmentPath.getShopBoardImage();
        if (attachmentKMReadingImage != null && !attachmentKMReadingImage.isEmpty()) {
            // Milliseconds divided by 1000 give whole seconds since the epoch. Combined with the
            // ddMMyyyy date, this makes the upload name change every second.
            String epochTime = Long.valueOf(System.currentTimeMillis() / 1000L).toString();
            Date mdate = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy");
            String strDate = df.format(mdate);
            File file2 = new File(attachmentKMReadingImage);
            // The extension is everything from the last dot, so a path ending in photo.jpg gives
            // ".jpg". The path must contain a dot: lastIndexOf returns -1 otherwise, and
            // subSequence then throws.
            fileExtension1 = (String) attachmentKMReadingImage.subSequence(attachmentKMReadingImage.lastIndexOf("."), attachmentKMReadingImage.length());
            // Example name: "KmReadingImage", then the ddMMyyyy date, then "_", then the seconds,
            // then ".jpg".
            attachImage1 = "KmReadingImage" + strDate + "_" + epochTime + fileExtension1;
            uploadImage1 = MultipartBody.Part.createFormData("uploadImage1", attachImage1, RequestBody.create(MediaType.parse("image/*"), file2));
        }
        // Same steps for the shop board photo, which is sent as uploadImage2.
        if (attachmentShopBoardImage != null && !attachmentShopBoardImage.isEmpty()) {
            String epochTime = Long.valueOf(System.currentTimeMillis() / 1000L).toString();
            Date mdate = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy");
            String strDate = df.format(mdate);
            File file2 = new File(attachmentShopBoardImage);
            fileExtension2 = (String) attachmentShopBoardImage.subSequence(attachmentShopBoardImage.lastIndexOf("."), attachmentShopBoardImage.length());
            attachImage2 = "ShopOfBoardImage" + strDate + "_" + epochTime + fileExtension2;
            uploadImage2 = MultipartBody.Part.createFormData("uploadImage2", attachImage2, RequestBody.create(MediaType.parse("image/*"), file2));
        }

        StringBuilder stringBuilderForCropId = new StringBuilder();
        StringBuilder stringBuilderForVarietyId = new StringBuilder();

        // Joins the ids of ticked crops, and of the selected varieties under them, with commas.
        // The separator starts empty and becomes "," after the first id, so no leading or trailing
        // comma appears.
        if (modelCropArrayList != null && modelCropArrayList.size() > 0) {
            String strCropId = "";
            String strVarietyId = "";

            for (int i = 0; i < modelCropArrayList.size(); i++) {
                if (modelCropArrayList.get(i).isCropChecked()) {
                    stringBuilderForCropId.append(strCropId)
                            .append(modelCropArrayList.get(i).getStrCropId());
                    strCropId = ",";

                    // Varieties are read only under ticked crops, and their separator is shared
                    // across crops. Example: crop 3 ticked with varieties 7 and 9 selected, crop 4
                    // unticked, and crop 5 ticked with variety 2 give crop ids "3,5" and variety
                    // ids "7,9,2".
                    for (int j = 0; j < modelCropArrayList.get(i).getVarietyList().size(); j++) {
                        if (modelCropArrayList.get(i).getVarietyList().get(j).isVarietySelected()) {
                            stringBuilderForVarietyId.append(strVarietyId)
                                    .append(modelCropArrayList.get(i).getVarietyList().get(j).getStrVarietyId());
                            strVarietyId = ",";
                        }
                    }
                }
            }
        }

        strAppendedCropIds = stringBuilderForCropId.toString();
        strAppendedVarietyIds = stringBuilderForVarietyId.toString();

        // The keys are the form fields sent to the server. Values come from the ids set by picks
        // and from the raw text of the remaining fields.
        Map<String, String> postDistributorMap = new HashMap<>();
        postDistributorMap.put("userId", userId);
        postDistributorMap.put("customerType", strCustomerType);
        postDistributorMap.put("customerTypeId", strCustomerTypeId);
        postDistributorMap.put("customerId", strCustomerId);
        postDistributorMap.put("farmerId", strFarmerId);
        postDistributorMap.put("demoStateId", fld_farmer_state);
        postDistributorMap.put("demoDistrictId", fld_farmer_district);
        postDistributorMap.put("demoBlockId", fld_farmer_taluka);
        postDistributorMap.put("demoVillage", etVillage.getText().toString());
        postDistributorMap.put("demoCropId", strCategoriesId);
        postDistributorMap.put("demoClassId", strSubCategoryId);
        postDistributorMap.put("demoVarietyId", strProductId);
        postDistributorMap.put("noOfPkt", etNoOfPkt.getText().toString());
        postDistributorMap.put("demoTPDate", strTPDate);
        postDistributorMap.put("demoPreviousYear", etPreviousYearProduct.getText().toString());
        postDistributorMap.put("demoIrrigationId", strIrrigationId);
        postDistributorMap.put("demoCK", etCK.getText().toString());
        postDistributorMap.put("demoFieldDay", etFieldDay.getText().toString());
        // pktWt, kmReading and manualDistance are sent as a single space, and activityId as the
        // fixed text "13".
        postDistributorMap.put("pktWt", " ");
        postDistributorMap.put("sowingDate", strSowingDate);
        postDistributorMap.put("kmReading", " ");
        postDistributorMap.put("manualDistance", " ");
        postDistributorMap.put("activityId", "13");
        // The two parts are the fields set above, which stay null until a path has been supplied.
        MyRetrofit.getRetrofitAPI().submitDemoDistributorDetail(postDistributorMap, uploadImage1, uploadImage2).enqueue(new Callback<BaseRetroResponse<String>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                progressDialog.dismiss();
                try {
                    // Success closes the form by popping the back stack and shows the server's
                    // message.
                    if (response.body() != null && response.body().getStatus()) {
                        if (String.valueOf(response.body().getStatus()).equals("true")) {
                            getActivity().getSupportFragmentManager().popBackStack();
                            ClassGlobal.hideKeyboard(getActivity());
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A failed status shows the server's message, or a fixed text when it is
                        // empty. Exceptions in this handler end in the app's error toast.
                        String strFinalMessage = "";
                        if (response.body().getMessage() == null || response.body().getMessage().isEmpty()) {
                            strFinalMessage = "Something went wrong..!";
                        } else {
                            strFinalMessage = response.body().getMessage();
                        }
                        Toast.makeText(getActivity(), strFinalMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills whichever date field was touched last and stores the picked date, converted by
     * DateUtils.getDatabaseDateFormat, in the matching field.
     */
    @Override
    public void setDate(String showingDate) {
        if (isetDateSowingClick) {
            etDateSowing.setText(showingDate);
            strSowingDate = DateUtils.getDatabaseDateFormat(showingDate);
        } else {
            etTPDate.setText(showingDate);
            strTPDate = DateUtils.getDatabaseDateFormat(showingDate);
        }

    }

    @Override
    public void setTime(String selectedTime) {

    }

    /**
     * The customer type spinner's listener is replaced in init, so its selections are handled
     * there instead of here.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Crop dialog: lists the crops with their varieties for ticking and lets the user filter them
     * by name. It closes only when every ticked crop up to the first failure has a selected
     * variety.
     */
    public void inflateDialog(final ArrayList<ModelCrop> modelCropArrayList) {
        final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.xml_crop_dialog, null, false);

        try {
            cropRecyclerView = dialogView.findViewById(R.id.cropRecyclerView);
            ivClose = dialogView.findViewById(R.id.ivClose);
            etSearchByCrop = dialogView.findViewById(R.id.etSearchByCrop);
            adapterCrop = new AdapterCrop(getActivity(), modelCropArrayList, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            cropRecyclerView.setLayoutManager(linearLayoutManager);
            cropRecyclerView.setAdapter(adapterCrop);
            adapterCrop.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Close handler: walks the crops in order and stops at the first ticked crop with no
        // selected variety, showing a warning and keeping the dialog open. Example: A ticked with
        // a variety, B ticked with none, C ticked with one; the walk breaks at B, isToastShowed is
        // true, and dismiss is skipped.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flags are reset on each tap, so a warning from an earlier tap does not keep
                // the dialog open.
                isVarieties = false;
                isToastShowed = false;
                isCrops = false;
                if (modelCropArrayList != null && modelCropArrayList.size() > 0) {
                    for (int i = 0; i < modelCropArrayList.size(); i++) {
                        if (modelCropArrayList.get(i).isCropChecked()) {
                            isCrops = true;
                            // Reset for each crop, so an earlier crop's varieties do not count for
                            // this one.
                            isVarieties = false;
                            for (int j = 0; j < modelCropArrayList.get(i).getVarietyList().size(); j++) {
                                if (modelCropArrayList.get(i).getVarietyList().get(j).isVarietySelected()) {
                                    isVarieties = true;
                                }
                            }
                            if (!isVarieties) {
                                Toast.makeText(getActivity(), "Please select atleast one variety..!", Toast.LENGTH_SHORT).show();
                                isToastShowed = true;
                            }
                        } else {
                            isCrops = false;
                        }
                        // The walk continues while the crop has a variety or is unticked, and
                        // breaks at the first ticked crop without one, so at most one warning is
                        // shown per tap.
                        if (isVarieties || !isCrops) {
                        } else break;
                    }
                    tvSelectCrop.setText("Crop Selected");
                } else {
                    tvSelectCrop.setText("Select Crop*");
                }
                // Dismisses only when no warning was shown. The dialog is not cancelable, so this
                // button is the way out.
                if (!isToastShowed) {
                    alertDialog.dismiss();
                }
            }
        });


        // Dialog search: after 500 ms without typing, it filters the crops by name, or restores
        // the full list when the box is empty.
        etSearchByCrop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Hides the keyboard as soon as the box is cleared.
                if (charSequence.length() <= 0) {
                    ClassGlobal.hideKeyboard(getActivity());
                }
            }

            private Timer timer = new Timer();
            private final long DELAY = 500; // milliseconds

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    final String name = etSearchByCrop.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    try {
                                        getActivity().runOnUiThread(new Runnable() {
                                            public void run() {
                                                if (name.length() > 0) {
                                                    // The filtered list holds the same ModelCrop objects
                                                    // as the full list, so ticks made while filtered are
                                                    // kept when the full list is restored and when
                                                    // submit reads it.
                                                    performSearch(name.trim().toLowerCase(), modelCropArrayList);
                                                } else {
                                                    // An empty box rebuilds the adapter over the full
                                                    // list rather than the last filtered one.
                                                    adapterCrop = new AdapterCrop(getActivity(), modelCropArrayList, FragmentDemoDistributorDetail.this);
                                                    cropRecyclerView.setAdapter(adapterCrop);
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
        });

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        // Not cancelable: the back key and outside taps do not close it, which leaves ivClose,
        // with its variety check, as the only exit.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setView(dialogView);
        // Kept in the static field that the close handler dismisses.
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Case-insensitive substring match on trimmed crop names; the caller lowercases the query.
     * Example: "ric" matches "Rice" and "Hybrid Rice". The filtered list is reused and cleared on
     * each call.
     */
    private void performSearch(String cropName, ArrayList<ModelCrop> cropArrayList) {
        if (cropArrayList != null) {
            modelFilteredCropArrayList.clear();
            for (int i = 0; i < cropArrayList.size(); i++) {
                final String text = cropArrayList.get(i).getStrCropName() != null
                        ? cropArrayList.get(i).getStrCropName().trim().toLowerCase()
                        : "";
                if (text.contains(cropName)) {
                    modelFilteredCropArrayList.add(cropArrayList.get(i));
                }
            }
        }
        // Both branches show the filtered list; the empty case also shows a toast and leaves an
        // empty list on screen.
        if (modelFilteredCropArrayList.size() == 0) {
            Toast.makeText(getActivity(), "No Crops Found.!", Toast.LENGTH_SHORT).show();
            adapterCrop = new AdapterCrop(getActivity(), modelFilteredCropArrayList, this);
            cropRecyclerView.setAdapter(adapterCrop);
            adapterCrop.notifyDataSetChanged();
        } else {
            adapterCrop = new AdapterCrop(getActivity(), modelFilteredCropArrayList, this);
            cropRecyclerView.setAdapter(adapterCrop);
            adapterCrop.notifyDataSetChanged();
        }
    }

    /**
     * Variety dialog, an overload with a different parameter list. It shows the given crop name
     * and its varieties with a close button and no search, and uses the supplied context rather
     * than the fragment's activity.
     */
    public void inflateDialog(final ArrayList<ModelVariety> modelVarietyArrayList, final Context context, ArrayList<ModelCrop> modelCropArrayList, String strCropName) {
        View view = LayoutInflater.from(context).inflate(R.layout.xml_variety_dialog, null, false);

        try {
            varietyRecyclerView = view.findViewById(R.id.varietyRecyclerView);
            tvCropName = view.findViewById(R.id.tvCropName);
            // ivClose is a shared static field, so it now points at the variety dialog's button;
            // the crop dialog's listener stays attached to its own view.
            ivClose = view.findViewById(R.id.ivClose);
            tvCropName.setText(strCropName);
            adapterVariety = new AdapterVariety(context, modelVarietyArrayList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            varietyRecyclerView.setLayoutManager(linearLayoutManager);
            varietyRecyclerView.setAdapter(adapterVariety);
            adapterVariety.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses whichever dialog alertDialogVariety currently holds, which is the one
                // created below.
                alertDialogVariety.dismiss();
            }
        });

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        // Not cancelable, so the close button is the only way out.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setView(view);
        alertDialogVariety = alertDialogBuilder.create();
        alertDialogVariety.show();
    }

    /**
     * Fetches every crop with its varieties and opens the crop dialog over the result.
     */
    public void getCropVarietyDetails() {
        try {
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle(R.string.app_name);
            progressDialog.setMessage("Wait while loading..!!");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // The request sends no filters.
            HashMap<String, String> map = new HashMap<>();

            MyRetrofit.getRetrofitAPI().getCropsAndVariety(map).enqueue(new Callback<BaseRetroResponse<ArrayList<ModelCrop>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ModelCrop>>> call, Response<BaseRetroResponse<ArrayList<ModelCrop>>> response) {
                    progressDialog.dismiss();
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            // Replaces the list the crop dialog and submit read, so ticks from an
                            // earlier dialog are lost on each call.
                            modelCropArrayList = response.body().getResult();
                            // An empty result opens nothing and shows no message.
                            if (modelCropArrayList != null && modelCropArrayList.size() > 0) {
                                inflateDialog(modelCropArrayList);
                            }
                        } else {
                            String strFinalMessage = "";
                            if (response.body().getMessage() == null || response.body().getMessage().isEmpty()) {
                                strFinalMessage = "Something Went Wrong..!";
                            } else {
                                strFinalMessage = response.body().getMessage();
                            }
                            Toast.makeText(getActivity(), strFinalMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ModelCrop>>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Loads the irrigation options once when the view is created and hands them to
     * purposeIrrigationAdapter. Problems are shown through ClassGlobal dialogs rather than toasts.
     */
    private void getIrrigation() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        HashMap<String, String> map = new HashMap<>();

        try {
            MyRetrofit.getRetrofitAPI().getIrregation(map).enqueue(new Callback<BaseRetroResponse<ArrayList<Irregation>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Irregation>>> call, Response<BaseRetroResponse<ArrayList<Irregation>>> response) {
                    try {
                        progressDialog.dismiss();
                        if (response.body() != null && response.body().getStatus()) {
                            ArrayList<Irregation> result = response.body().getResult();
                            // An empty list shows a warning and leaves the spinner without items,
                            // so strIrrigationId stays unset.
                            if (result.size() > 0) {
                                purposeIrrigationAdapter(result);
                            } else {
                                ClassGlobal.showWarningDialog(getActivity(), "No record found for vehicles", null);
                            }
                        } else {
                            String strFinalMessage = "";
                            if (response.body().getMessage() == null || response.body().getMessage().isEmpty()) {
                                strFinalMessage = "Unable to get vehicle details";
                            } else {
                                strFinalMessage = response.body().getMessage();
                            }
                            ClassGlobal.showWarningDialog(getActivity(), strFinalMessage, null);
                        }
                    } catch (Exception er) {
                        er.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Irregation>>> call, Throwable t) {
                    progressDialog.dismiss();
                    ClassGlobal.showResponseError(getActivity(), t, null);
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
            ClassGlobal.showErrorDialog(getActivity(), e.getMessage(), null);
        }
    }

    /**
     * A raw ArrayAdapter that shows each Irregation's text in the text1 view of spinner_dropdowns.
     * Setting it selects position 0, which sets strIrrigationId through the listener in init.
     */
    private void purposeIrrigationAdapter(ArrayList<Irregation> arrayList) {
        ArrayAdapter spinner_regation = new ArrayAdapter(getActivity(), R.layout.spinner_dropdowns, R.id.text1, arrayList);
        spIrregation.setAdapter(spinner_regation);
        spinner_regation.notifyDataSetChanged();
    }

    /**
     * State search: posts user_id and the typed text. In update mode it restores the stored
     * state's name instead of offering a list.
     */
    public void getStates(String strSearchText) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", userId);
            map.put("searchText", strSearchText);
            MyRetrofit.getRetrofitAPI().get_state(map).enqueue(new Callback<BaseRetroResponse<ArrayList<State>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<State>>> call, Response<BaseRetroResponse<ArrayList<State>>> response) {
                    progressDialog.dismiss();
                    if (response.body() != null && response.body().getStatus()) {
                        stateArrayList = response.body().getResult();
                        if (stateArrayList != null && stateArrayList.size() > 0) {
                            // Restore path: finds the result whose id equals fld_farmer_state and
                            // writes its name and ids. Writing the text fires the watcher, which
                            // raises isEntered; the list is then non-empty and the text equals
                            // strSelectedStateName, so no further search follows.
                            if (isUpdate && !isEntered) {
                                for (int i = 0; i < stateArrayList.size(); i++) {
                                    String id = stateArrayList.get(i).getFldStateId();
                                    if (fld_farmer_state.equals(id)) {
                                        String state_name = stateArrayList.get(i).getFldName();
                                        atvStateSearch.setText(state_name);
                                        strSelectedStateName = stateArrayList.get(i).getFldName();
                                        strStateId = stateArrayList.get(i).getFldStateId();
                                        fld_farmer_state = strStateId;
                                        break;
                                    }
                                }
                            } else {
                                // Normal path: the dropdown lists every returned state, and its
                                // positions are what onItemClick reads.
                                stateArrayAdapter = new ArrayAdapter<State>(getActivity(), R.layout.spinner_dropdown, stateArrayList);
                                atvStateSearch.setAdapter(stateArrayAdapter);
                                atvStateSearch.showDropDown();
                            }
                        } else {
                            // No results clears the field, which in turn makes its watcher clear
                            // the state and its children.
                            atvStateSearch.setText("");
                            String strFinalMessage = "";
                            if (response.body().getMessage() == null || response.body().getMessage().isEmpty()) {
                                strFinalMessage = getResources().getString(R.string.error_message);
                            } else {
                                strFinalMessage = response.body().getMessage();
                            }
                            Toast.makeText(getActivity(), strFinalMessage, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Same clearing and message rule when the status fails or the body is
                        // missing.
                        atvStateSearch.setText("");
                        String strFinalMessage = "";
                        if (response.body() == null || response.body().getMessage() == null || response.body().getMessage().isEmpty()) {
                            strFinalMessage = getResources().getString(R.string.error_message);
                        } else {
                            strFinalMessage = response.body().getMessage();
                        }
                        Toast.makeText(getActivity(), strFinalMessage, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<State>>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * District search: like getStates but scoped by state_id, and it restores fld_farmer_district
     * in update mode.
     */
    public void getDistrict(String strSearchText) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", userId);
            map.put("searchText", strSearchText);
            // strStateId is empty until a state is picked; the district watcher checks it before
            // running a first search.
            map.put("state_id", strStateId);
            MyRetrofit.getRetrofitAPI().get_district(map).enqueue(new Callback<BaseRetroResponse<ArrayList<District>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<District>>> call, Response<BaseRetroResponse<ArrayList<District>>> response) {
                    progressDialog.dismiss();
                    if (response.body() != null && response.body().getStatus()) {
                        districtArrayList = response.body().getResult();
                        if (districtArrayList != null && districtArrayList.size() > 0) {
                            if (isUpdate && !isDistrictEntered) {
                                for (int i = 0; i < districtArrayList.size(); i++) {
                                    String id = districtArrayList.get(i).getFldDistId();
                                    if (fld_farmer_district.equals(id)) {
                                        String districtName = districtArrayList.get(i).getFldDistName();
                                        atvDistrictSearch.setText(districtName);
                                        strSelectedDistrictName = districtArrayList.get(i).getFldDistName();
                                        strDistrictId = districtArrayList.get(i).getFldDistId();
                                        fld_farmer_district = strDistrictId;
                                        break;
                                    }
                                }
                            } else {
                                districtArrayAdapter = new ArrayAdapter<District>(getActivity(), R.layout.spinner_dropdown, districtArrayList);
                                atvDistrictSearch.setAdapter(districtArrayAdapter);
                                atvDistrictSearch.showDropDown();
                            }
                        } else {
                            // Emptying the field fires the district watcher, which clears the
                            // district and taluka ids.
                            atvDistrictSearch.setText("");
                            String strFinalMessage = "";
                            if (response.body().getMessage() == null || response.body().getMessage().isEmpty()) {
                                strFinalMessage = getResources().getString(R.string.error_message);
                            } else {
                                strFinalMessage = response.body().getMessage();
                            }
                            Toast.makeText(getActivity(), strFinalMessage, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        atvDistrictSearch.setText("");
                        String strFinalMessage = "";
                        if (response.body() == null || response.body().getMessage() == null || response.body().getMessage().isEmpty()) {
                            strFinalMessage = getResources().getString(R.string.error_message);
                        } else {
                            strFinalMessage = response.body().getMessage();
                        }
                        Toast.makeText(getActivity(), strFinalMessage, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<District>>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Taluka search: like getDistrict but scoped by district_id, and it restores fld_farmer_taluka
     * in update mode.
     */
    public void getTaluka(String strSearchText) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", userId);
            map.put("searchText", strSearchText);
            map.put("district_id", strDistrictId);
            MyRetrofit.getRetrofitAPI().get_taluka(map).enqueue(new Callback<BaseRetroResponse<ArrayList<Taluka>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Taluka>>> call, Response<BaseRetroResponse<ArrayList<Taluka>>> response) {
                    progressDialog.dismiss();
                    if (response.body() != null && response.body().getStatus()) {
                        talukaArrayList = response.body().getResult();
                        if (talukaArrayList != null && talukaArrayList.size() > 0) {
                            if (isUpdate && !isTalukaEntered) {
                                for (int i = 0; i < talukaArrayList.size(); i++) {
                                    String id = talukaArrayList.get(i).getFldTalukaId();

                                    if (fld_farmer_taluka.equals(id)) {
                                        String talu_name = talukaArrayList.get(i).getFldName();
                                        atvTalukaSearch.setText(talu_name);
                                        strSelectedTalukaName = talukaArrayList.get(i).getFldName();
                                        strTalukaId = talukaArrayList.get(i).getFldTalukaId();
                                        fld_farmer_taluka = strTalukaId;
                                        break;
                                    }
                                }
                            } else {
                                talukaArrayAdapter = new ArrayAdapter<Taluka>(getActivity(), R.layout.spinner_dropdown, talukaArrayList);
                                atvTalukaSearch.setAdapter(talukaArrayAdapter);
                                atvTalukaSearch.showDropDown();
                            }
                        } else {
                            // Emptying the field lets the taluka watcher clear the taluka ids.
                            atvTalukaSearch.setText("");
                            String strFinalMessage = "";
                            if (response.body().getMessage() == null || response.body().getMessage().isEmpty()) {
                                strFinalMessage = getResources().getString(R.string.error_message);
                            } else {
                                strFinalMessage = response.body().getMessage();
                            }
                            Toast.makeText(getActivity(), strFinalMessage, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        atvTalukaSearch.setText("");
                        String strFinalMessage = "";
                        if (response.body() == null || response.body().getMessage() == null || response.body().getMessage().isEmpty()) {
                            strFinalMessage = getResources().getString(R.string.error_message);
                        } else {
                            strFinalMessage = response.body().getMessage();
                        }
                        Toast.makeText(getActivity(), strFinalMessage, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Taluka>>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    private void getCropList(String keyWord) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            HashMap<String, String> postDetailsMap = new HashMap<>();
            postDetailsMap.put("searchName", keyWord);
            postDetailsMap.put("searchId", "");
            MyRetrofit.getRetrofitAPI().getCropRecords(postDetailsMap).enqueue(new Callback<BaseRetroResponse<List<FarmerDiscussionCrop>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDiscussionCrop>>> call, Response<BaseRetroResponse<List<FarmerDiscussionCrop>>> response) {
                    progressDialog.dismiss();
                    cropArrayList.clear();
                    if (response.body() != null && response.body().getStatus()) {
                        cropArrayList = response.body().getResult();
                        if (cropArrayList != null && cropArrayList.size() > 0) {
                            cropArrayAdapter = new ArrayAdapter<FarmerDiscussionCrop>(getActivity(), R.layout.spinner_dropdown, cropArrayList);
                            atvCropSearch.setAdapter(cropArrayAdapter);
                            atvCropSearch.showDropDown();
                        }
                    } else {
                        progressDialog.dismiss();
                        String strFinalMessage = "";
                        if (response.body().getMessage() == null || response.body().getMessage().isEmpty()) {
                            strFinalMessage = getResources().getString(R.string.error_message);
                        } else {
                            strFinalMessage = response.body().getMessage();
                        }
                        Toast.makeText(getActivity(), strFinalMessage, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<FarmerDiscussionCrop>>> call, Throwable t) {
                    Utilities.dismissProgressDialog();
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Utilities.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    private void getClassRecords(String keyword) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            HashMap<String, String> postDetailsMap = new HashMap<>();
            postDetailsMap.put("searchName", keyword);
            postDetailsMap.put("searchId", "");
            postDetailsMap.put("categoryId", strCropId);
            MyRetrofit.getRetrofitAPI().getClassRecords(postDetailsMap).enqueue(new Callback<BaseRetroResponse<List<FarmerDiscussionClass>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDiscussionClass>>> call, Response<BaseRetroResponse<List<FarmerDiscussionClass>>> response) {
                    progressDialog.dismiss();
                    classArrayList.clear();
                    if (response.body() != null && response.body().getStatus()) {
                        classArrayList = response.body().getResult();
                        if (classArrayList != null && classArrayList.size() > 0) {
                            classArrayAdapter = new ArrayAdapter<FarmerDiscussionClass>(getActivity(), R.layout.spinner_dropdown, classArrayList);
                            atvClass.setAdapter(classArrayAdapter);
                            atvClass.showDropDown();
                        }
                    } else {
                        progressDialog.dismiss();
                        String strFinalMessage = "";
                        if (response.body().getMessage() == null || response.body().getMessage().isEmpty()) {
                            strFinalMessage = getResources().getString(R.string.error_message);
                        } else {
                            strFinalMessage = response.body().getMessage();
                        }
                        Toast.makeText(getActivity(), strFinalMessage, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<FarmerDiscussionClass>>> call, Throwable t) {
                    Utilities.dismissProgressDialog();
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Utilities.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    private void getVerietyRecords(String keyword) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            HashMap<String, String> postDetailsMap = new HashMap<>();
            postDetailsMap.put("searchName", keyword);
            postDetailsMap.put("searchId", "");
            postDetailsMap.put("categoryId", strCropId);
            postDetailsMap.put("subcategoryId", strClassId);
            MyRetrofit.getRetrofitAPI().getVarietyRecords(postDetailsMap).enqueue(new Callback<BaseRetroResponse<List<FarmerDiscussionVeriety>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDiscussionVeriety>>> call, Response<BaseRetroResponse<List<FarmerDiscussionVeriety>>> response) {
                    progressDialog.dismiss();
                    verietyArrayList.clear();
                    if (response.body() != null && response.body().getStatus()) {
                        verietyArrayList = response.body().getResult();
                        if (verietyArrayList != null && verietyArrayList.size() > 0) {
                            verietyArrayAdapter = new ArrayAdapter<FarmerDiscussionVeriety>(getActivity(), R.layout.spinner_dropdown, verietyArrayList);
                            atvVeriety.setAdapter(verietyArrayAdapter);
                            atvVeriety.showDropDown();
                        }
                    } else {
                        progressDialog.dismiss();
                        String strFinalMessage = "";
                        if (response.body().getMessage() == null || response.body().getMessage().isEmpty()) {
                            strFinalMessage = getResources().getString(R.string.error_message);
                        } else {
                            strFinalMessage = response.body().getMessage();
                        }
                        Toast.makeText(getActivity(), strFinalMessage, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<FarmerDiscussionVeriety>>> call, Throwable t) {
                    Utilities.dismissProgressDialog();
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Utilities.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Variety filter, the one-argument overload: case-insensitive substring match on trimmed
     * product names from the list getProductList loaded. The matches become a new adapter on the
     * variety field.
     */
    private void performSearch(String productName) {
        if (farmerProductArrayList != null) {
            productFilteredArrayList.clear();
            for (int i = 0; i < farmerProductArrayList.size(); i++) {
                final String text = farmerProductArrayList.get(i).getFld_product_name() != null
                        ? farmerProductArrayList.get(i).getFld_product_name().trim().toLowerCase()
                        : "";
                if (text.contains(productName)) {
                    productFilteredArrayList.add(farmerProductArrayList.get(i));
                }
            }
        }
        if (productFilteredArrayList != null && productFilteredArrayList.size() > 0) {
            farmerForProductNameArrayAdapter = new ArrayAdapter<FarmerDiscussionVeriety>(getActivity(), R.layout.spinner_dropdown, productFilteredArrayList);
            atvVeriety.setAdapter(farmerForProductNameArrayAdapter);
            atvVeriety.showDropDown();
        } else {
            // No match clears the variety id, so submit stops at the variety check until a listed
            // variety is picked.
            Toast.makeText(getActivity(), "Record not found", Toast.LENGTH_LONG).show();
            strProductPackingDetailsId = "";
            strProductId = "";
        }
    }

    /**
     * Loads every crop category once, sending no filters. The result only replaces
     * categorySearchArrayList; the crop field builds its dropdown from it while filtering.
     */
    private void getCategoryList() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            HashMap<String, String> map = new HashMap<>();
            MyRetrofit.getRetrofitAPI().getCrop(map).enqueue(new Callback<BaseRetroResponse<List<CategorySearch>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<CategorySearch>>> call, Response<BaseRetroResponse<List<CategorySearch>>> response) {
                    progressDialog.dismiss();
                    // Cleared first, so a failed load leaves an empty list and crop filtering
                    // finds nothing.
                    categorySearchArrayList.clear();
                    if (response.body() != null && response.body().getStatus()) {
                        categorySearchArrayList = response.body().getResult();
                    } else {
                        String strFinalMessage = "";
                        if (response.body() == null || response.body().getMessage() == null || response.body().getMessage().isEmpty()) {
                            strFinalMessage = getResources().getString(R.string.error_message);
                        } else {
                            strFinalMessage = response.body().getMessage();
                        }
                        Toast.makeText(getActivity(), strFinalMessage, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<CategorySearch>>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Loads the varieties for the picked crop, sending only categoryId. The result is stored for
     * the variety field to filter, and nothing is shown until the user types.
     */
    private void getProductList() {
        // Uses the shared Utilities progress dialog rather than a local one; both callbacks and
        // the catch dismiss it.
        Utilities.showProgressDialog(getActivity());
        try {
            HashMap<String, String> postDetailsMap = new HashMap<>();
            postDetailsMap.put("categoryId", strCategoriesId);
            MyRetrofit.getRetrofitAPI().getVarietyRecords(postDetailsMap).enqueue(new Callback<BaseRetroResponse<List<FarmerDiscussionVeriety>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDiscussionVeriety>>> call, Response<BaseRetroResponse<List<FarmerDiscussionVeriety>>> response) {
                    Utilities.dismissProgressDialog();
                    // Cleared first, so a failed load leaves no varieties from the previous crop
                    // to filter.
                    farmerProductArrayList.clear();
                    if (response.body() != null && response.body().getStatus()) {
                        farmerProductArrayList = response.body().getResult();
                    } else {
                        String strFinalMessage = "";
                        if (response.body() == null || response.body().getMessage() == null || response.body().getMessage().isEmpty()) {
                            strFinalMessage = getResources().getString(R.string.error_message);
                        } else {
                            strFinalMessage = response.body().getMessage();
                        }
                        Toast.makeText(getActivity(), strFinalMessage, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<FarmerDiscussionVeriety>>> call, Throwable t) {
                    Utilities.dismissProgressDialog();
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Utilities.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Crop filter: case-insensitive substring match of the text against category names. Example:
     * "whe" matches "Wheat". The matches go into a new adapter on the crop field.
     */
    private void performCropSearch(String categoryName) {
        if (categorySearchArrayList != null) {
            filterCategoryArrayList.clear();
            for (CategorySearch action : categorySearchArrayList) {
                final String text = action.getFld_category_name() != null ? action.getFld_category_name().toLowerCase() : "";
                if (text.contains(categoryName)) {
                    filterCategoryArrayList.add(action);
                }
            }
            if (filterCategoryArrayList != null && filterCategoryArrayList.size() > 0) {
                categorySearchArrayAdapter = new ArrayAdapter<CategorySearch>(getActivity(), R.layout.spinner_dropdown, filterCategoryArrayList);
                atvCropSearch.setAdapter(categorySearchArrayAdapter);
                atvCropSearch.showDropDown();
            } else {
                // No match clears the crop id and everything picked under it, so submit stops at
                // the crop check.
                Toast.makeText(getActivity(), "Record not found", Toast.LENGTH_LONG).show();
                strProductPackingDetailsId = "";
                strProductId = "";
                strSubCategoryId = "";
                strCategoriesId = "";
            }
        }
    }

    /**
     * Loads the classes for strCategoriesId after a crop pick. The result is stored for the class
     * field to filter, without opening a dropdown.
     */
    private void getClassRecords() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            HashMap<String, String> postDetailsMap = new HashMap<>();
            postDetailsMap.put("categoryId", strCategoriesId);
            MyRetrofit.getRetrofitAPI().getClassRecords(postDetailsMap).enqueue(new Callback<BaseRetroResponse<List<FarmerDiscussionClass>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDiscussionClass>>> call, Response<BaseRetroResponse<List<FarmerDiscussionClass>>> response) {
                    progressDialog.dismiss();
                    classArrayList.clear();
                    if (response.body() != null && response.body().getStatus()) {
                        classArrayList = response.body().getResult();
                    } else {
                        // A failed load removes the class field's adapter, so classes from the
                        // previous crop are no longer offered.
                        atvClass.setAdapter((ArrayAdapter<FarmerDiscussionClass>) null);
                        String strFinalMessage = "";
                        if (response.body() == null || response.body().getMessage() == null || response.body().getMessage().isEmpty()) {
                            strFinalMessage = getResources().getString(R.string.error_message);
                        } else {
                            strFinalMessage = response.body().getMessage();
                        }
                        Toast.makeText(getActivity(), strFinalMessage, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<FarmerDiscussionClass>>> call, Throwable t) {
                    t.printStackTrace();
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Class filter: case-insensitive substring match on trimmed class names from getClassRecords.
     * Matches replace the class field's adapter; no match only shows a toast and keeps any class
     * id already set.
     */
    private void performClassSearch(String className) {
        if (classArrayList != null) {
            classFilteredArrayList.clear();
            for (int i = 0; i < classArrayList.size(); i++) {
                final String text = classArrayList.get(i).getFld_subcategory_name() != null
                        ? classArrayList.get(i).getFld_subcategory_name().trim().toLowerCase()
                        : "";
                if (text.contains(className)) {
                    classFilteredArrayList.add(classArrayList.get(i));
                }
            }
        }
        if (classFilteredArrayList != null && classFilteredArrayList.size() > 0) {
            classArrayAdapter = new ArrayAdapter<FarmerDiscussionClass>(getActivity(), R.layout.spinner_dropdown, classFilteredArrayList);
            atvClass.setAdapter(classArrayAdapter);
            atvClass.showDropDown();
        } else {
            Toast.makeText(getActivity(), "Record not found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Lets ClassGlobal act on every resume of this screen, before the base class's own resume
     * handling runs.
     */
    @Override
    public void onResume() {
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    /**
     * Lets ClassGlobal act on every pause of this screen, before the base class's own pause
     * handling runs.
     */
    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }
}
