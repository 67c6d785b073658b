/*
 * Records a field visit near a dealer or distributor. The user picks a shop from a server-backed
 * dealer search, can narrow a state, district and taluka through chained lookups, fills in text
 * fields, takes two photos and submits everything as one multipart request. Each autocomplete box
 * follows one pattern: a text watcher waits two seconds after the last edit, then either queries
 * the server or shows a locally cached list, and an item-click listener copies the chosen row's id
 * into a field. Photo results arrive in onActivityResult, which compresses the file, records its
 * path and shows the preview views that the submit button checks. init must run after the layout
 * is inflated, because every listener and lookup reads views through rootview.
 */
package com.calrovik.making.fragment.marketing;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.camera.PhotoActivity;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.DealerName;
import com.calrovik.model.District;
import com.calrovik.model.State;
import com.calrovik.model.Taluka;
import com.calrovik.utils.CameraUtils;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.FileUtils;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.Utilities;
import com.squareup.picasso.Picasso;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State lives in plain fields shared by the listeners built in init, the network callbacks and
 * onActivityResult. All of these touch the fields on the UI thread, because the debounce timers
 * hand their work back through runOnUiThread.
 */
public class FragmentOtherActivityNearDealer extends Fragment {
    View rootview;
    ActHome actHome;
    String strRemarkID = "";
    TextView tvHeaderText;
    ImageView ivFragmentHeader;
    /**
     * Path used by the camera-capture branch of onActivityResult. It first holds the file before
     * compression and is then moved to the compressed output.
     */
    String imageStoragePath = "";
    /**
     * Written by submitDealerDistributorDetails. Each part stays null until a submit finds a
     * non-empty path for its slot, and attachImage1 to attachImage3 hold the same file names that
     * were given to the parts.
     */
    String fileExtension1 = "", fileExtension2 = "", fileExtension3 = "";
    MultipartBody.Part uploadImage1 = null;
    MultipartBody.Part uploadImage2 = null;
    MultipartBody.Part uploadImage3 = null;
    String attachImage1, attachImage2, attachImage3;
    Utilities utilities;
    ClassConnectionDetector cd;
    /**
     * Checked only at the top of onActivityResult, where a non-OK result for this code is logged
     * and nothing else happens.
     */
    public static final int MY_REQUEST_CODE = 9005;

    /**
     * Caches of the last server result at each lookup level. The local branch of each watcher
     * rebuilds its dropdown from these without a request, and a pick one level up replaces the
     * lower caches with empty lists.
     */
    ArrayList<State> stateArrayList = new ArrayList<>();
    ArrayList<District> districtArrayList = new ArrayList<>();
    ArrayList<Taluka> talukaArrayList = new ArrayList<>();

    /**
     * Each item-click listener reads the picked row from the adapter the view currently shows, so
     * every place that calls setAdapter also reassigns the matching field here.
     */
    private ArrayAdapter<State> stateArrayAdapter;
    private ArrayAdapter<District> districtArrayAdapter;
    private ArrayAdapter<Taluka> talukaArrayAdapter;
    private ArrayAdapter<DealerName> dealerNameArrayAdapter;

    /**
     * The names hold the trimmed text last typed into each box and drive the searches. The ids
     * hold the last picked row and are sent as the parent filter of the next level: state_id for
     * districts and district_id for talukas. A pick one level up resets the lower ids to "0".
     */
    private String strStateName = "";
    private String strStateId = "";
    private String strDistrictName = "";
    private String strDistrictId = "";
    private String strTalukaName = "";
    private String strTalukaId = "";
    /**
     * Request codes passed to PhotoActivity. onActivityResult tells the two photo slots apart only
     * by these values.
     */
    private static final int REQ_INOUT_PHOTO_FOR_DEALER_DISTRIBUTOR = 707, REQ_INOUT_PHOTO_FOR_SHOP_WITH_BOARD = 708;
    /**
     * Absolute paths of the compressed photos. The update methods set them after a photo result,
     * and submitDealerDistributorDetails reads them to build the upload parts.
     */
    private String imageStoragePathForDealerDistributor, imageStoragePathDealerThird, imageStoragePathForShopWithBoard;

    private AutoCompleteTextView atvDealerName;
    /**
     * strDealerId is "" whenever no dealer is picked, and submit refuses to send in that state.
     * strDealerName holds the trimmed search text that the dealer watcher tests.
     */
    String strDealerName,strMobileNo, strDealerId = "", strSelectedTalukaName = "";
    AutoCompleteTextView atvStateSearch, atvDistrict, atvTaluka;

    EditText etWorkDetails,etResponsiblePerson,etMarketMandi,etMobileNumber,etDiscussionAbout,etWorkDone,etOutput,etKMReading,etManualDistance;
    String strResponsiblePerson,strMarketMandi,strWorkDetails,strDiscussionAbout,strWorkDone,strOutput,strKmReading,strManualDistance;

    Button btnSubmit;
    /**
     * Static references to views in this layout. The submit check treats a VISIBLE
     * ivImageForDealerDistributor or ivImageShopWithBoardName as proof that the matching photo was
     * taken. In this class only the two update methods make them visible.
     */
    public static ImageView ivImageShopWithBoardName,ivImageForDealerDistributor,ivViewKmReading;
    public static ImageView ivSelectImageForDealerDistributor, ivSelectImageForImageShopWithBoardName, ivSelectKmReading;
    /**
     * Selects the branch of onActivityResult that compresses compressedImageFile with Luban and
     * shows the result.
     */
    public final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 656;
    /**
     * Static, so the value is shared by every instance of this fragment and outlives any one of
     * them. It is set to true whenever a photo result is shown.
     */
    public static boolean isSelfieTaken = false;
    File compressedImageFile;
    /**
     * Compressor output for each photo slot. The update methods read these and change nothing
     * while they are null.
     */
    File compressedDealerDistributorImage,compressedShopWithBoardImage;
    String strSelectedDistrictName, strSelectedStateName;
    /**
     * init replaces this with the saved "user_id" preference, which falls back to "" when the key
     * is missing. The value is then sent with every request.
     */
    String userId = "0";
    private String attachmentDealerDistributorProofImage;
    private String attachmentShopBoardImage;
    private String attachmentPathKmReading;
    TextView tvImageForDealerDistributor,tvKmReading;

    /**
     * Holds the last dealer search result, and the dealer adapter is built directly over this
     * list.
     */
    List<DealerName> dealerArrayList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view must be inflated before init runs, because init looks up every view through
        // rootview.
        rootview = inflater.inflate(R.layout.xml_neardealer_distributor, container, false);
        ClassGlobal.getAppInfo(getActivity());
        getArguments();

        init();
        return rootview;
    }

    /**
     * Finds the views, reads the user id and attaches the debounced watchers, item-click
     * listeners, photo buttons and submit handler. It calls getActivity() throughout, so it must
     * run while the fragment is attached.
     */
    public void init() {
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("ACTIVITY NEAR DEALER DISTRIBUTOR");

        // Toggles the left drawer that ActHome holds statically: it closes the drawer when it is
        // open and opens it otherwise.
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

        actHome = (ActHome) getActivity();
        // Reads the logged-in user id from the private "CalroVik" preferences file. Every lookup
        // and the submit send this id.
        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        userId = sharedpreferences.getString("user_id", "");
        cd = new ClassConnectionDetector(getActivity());

        etResponsiblePerson = rootview.findViewById(R.id.etResponsiblePerson);
        etMarketMandi = rootview.findViewById(R.id.etMarketMandi);
        etMobileNumber = rootview.findViewById(R.id.etMobileNumber);
        etDiscussionAbout = rootview.findViewById(R.id.etDiscussionAbout);
        etWorkDone = rootview.findViewById(R.id.etWorkDone);
        etOutput = rootview.findViewById(R.id.etOutput);
        etKMReading = rootview.findViewById(R.id.etKMReading);
        etManualDistance = rootview.findViewById(R.id.etManualDistance);
        atvStateSearch = rootview.findViewById(R.id.atvStateSearch);
        etWorkDetails = rootview.findViewById(R.id.etWorkDetails);
        atvDistrict = rootview.findViewById(R.id.atvDistrict);
        atvTaluka = rootview.findViewById(R.id.atvTaluka);

        tvImageForDealerDistributor = rootview.findViewById(R.id.tvImageForDealerDistributor);
        ivSelectImageForDealerDistributor = rootview.findViewById(R.id.ivSelectImageForDealerDistributor);
        ivViewKmReading = rootview.findViewById(R.id.ivViewKmReading);
        ivSelectKmReading = rootview.findViewById(R.id.ivSelectKmReading);
        ivImageForDealerDistributor = rootview.findViewById(R.id.ivImageForDealerDistributor);
        ivSelectImageForImageShopWithBoardName = rootview.findViewById(R.id.ivSelectPacketPhoto);
        ivImageShopWithBoardName = rootview.findViewById(R.id.ivViewPacketPhoto);
        tvKmReading = rootview.findViewById(R.id.tvKmReading);

        btnSubmit = rootview.findViewById(R.id.btnAddFarmer);
        atvDealerName = rootview.findViewById(R.id.atvDealerName);
        // Debounced dealer search. Each edit cancels the pending Timer and schedules a new one for
        // DELAY, so only the last edit in a burst fires. For example, typing "rama" at one key per
        // second runs a single check two seconds after the final "a", not four checks.
        atvDealerName.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 2000; // milliseconds

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    strDealerName = atvDealerName.getText().toString().trim();
                    // Any edit forgets the picked dealer. AutoCompleteTextView replaces the text
                    // before it calls the item-click listener, so a dropdown pick also passes
                    // through here and clears the id, and the listener then sets it. The delayed
                    // check then sees a non-empty id and skips the search.
                    strDealerId = "";
                    timer.cancel();
                    timer = new Timer();
                    // The task cancels its own Timer after its single run so that the Timer's
                    // background thread ends. The task then has to move to the UI thread, because
                    // it touches views and starts a request.
                    final Timer current = timer;
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    current.cancel();
                                    // getActivity() returns null once the fragment is detached. In
                                    // that case the delayed work is dropped instead of touching
                                    // views that are gone.
                                    Activity activity = getActivity();
                                    if (activity != null) activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // A dealer search needs at least three characters
                                                // and runs only while no dealer is picked. Every
                                                // edit clears strDealerId, and only a pick from
                                                // the dropdown sets it again.
                                                if (strDealerName.length() > 2 && strDealerId.equals("")) {
                                                    getDealerList(strDealerName);
                                                } else if (strDealerId.equals("0") && strDealerName.length() == 0) {
                                                    // Turns an id of "0" back to "" when the box is
                                                    // empty, so the submit check still sees that no
                                                    // dealer is picked.
                                                    strDealerId = "";
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            },
                            DELAY
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        atvDealerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes the adapter's current filtered items, so the id comes from
                // the row the user tapped. The submit later sends it as strShopId.
                strDealerId = dealerNameArrayAdapter.getItem(i).getOutlet_id();

            }
        });
        atvStateSearch.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 2000; // milliseconds

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // The text is trimmed before the length test, so leading or trailing spaces do
                    // not count toward the three-character threshold.
                    strStateName = atvStateSearch.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    final Timer current = timer;
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    current.cancel();
                                    Activity activity = getActivity();
                                    if (activity != null) activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // The server is asked for every search of three or
                                                // more characters. Shorter text rebuilds the
                                                // adapter from the cached list, and the adapter
                                                // filters it by the typed
                                                // text.
                                                if (strStateName.length() > 2) {
                                                    // getStates replaces the state cache with each
                                                    // successful result, so the next short text filters
                                                    // the latest server rows.
                                                    getStates(strStateName);
                                                } else {
                                                    // The local branch builds a fresh adapter over the
                                                    // cached list. Before any server search the cache is
                                                    // empty, and the dropdown opens with no rows.
                                                    stateArrayAdapter = new ArrayAdapter<State>(getActivity(), R.layout.spinner_dropdown);
                                                    stateArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                                                    stateArrayAdapter.addAll(stateArrayList);
                                                    atvStateSearch.setAdapter(stateArrayAdapter);
                                                    atvStateSearch.showDropDown();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            },
                            DELAY
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        atvStateSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Only a pick sets strStateId. Typing alone leaves the previous id in place, and
                // getDistrict sends that id as state_id.
                strStateId = stateArrayAdapter.getItem(position).getFldStateId();
                strSelectedStateName = stateArrayAdapter.getItem(position).getFldName();

                //clear district
                districtArrayList = new ArrayList<>();
                // Districts and talukas belong to a state, so a new state drops both caches and
                // both adapters. Clearing the text fires their watchers, which after two seconds
                // take the local branch with empty text and show empty dropdowns. The ids become
                // "0", and the lower lookups send that value until a new pick.
                atvDistrict.setAdapter((ArrayAdapter<District>) null);
                talukaArrayList = new ArrayList<>();
                atvTaluka.setAdapter((ArrayAdapter<Taluka>) null);
                atvDistrict.setText("");
                strDistrictId = "0";
                atvTaluka.setText("");
                strTalukaId = "0";
            }
        });
        atvDistrict.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 2000; // milliseconds

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Same debounce as the dealer box: only the last edit within two seconds
                    // reaches the check below.
                    strDistrictName = atvDistrict.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    final Timer current = timer;
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    current.cancel();
                                    Activity activity = getActivity();
                                    if (activity != null) activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // Fetch once while the cache is empty, then filter
                                                // the cached districts locally. Picking a state
                                                // empties the cache.
                                                if (strDistrictName.length() > 2 && districtArrayList.size() == 0) {
                                                    getDistrict(strDistrictName);
                                                } else {
                                                    // Example: with 12 cached districts and the text
                                                    // "nas", this builds an adapter over all 12 rows,
                                                    // and the adapter's filter narrows them by the typed
                                                    // text.
                                                    districtArrayAdapter = new ArrayAdapter<District>(getActivity(), R.layout.spinner_dropdown);
                                                    districtArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                                                    districtArrayAdapter.addAll(districtArrayList);
                                                    atvDistrict.setAdapter(districtArrayAdapter);
                                                    atvDistrict.showDropDown();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            },
                            DELAY
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        atvDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The picked district id is what getTaluka sends as district_id.
                strDistrictId = districtArrayAdapter.getItem(position).getFldDistId();
                strSelectedDistrictName = districtArrayAdapter.getItem(position).getFldDistName();

                //clear tehsil
                talukaArrayList = new ArrayList<>();
                // A new district makes the taluka cache stale. The cache is emptied, so the next
                // taluka search of three or more characters asks the server again with the new
                // district_id.
                atvTaluka.setAdapter((ArrayAdapter<Taluka>) null);
                atvTaluka.setText("");
                strTalukaId = "0";
            }
        });
        atvTaluka.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 2000; // milliseconds

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    strTalukaName = atvTaluka.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    final Timer current = timer;
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    current.cancel();
                                    Activity activity = getActivity();
                                    if (activity != null) activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // Talukas follow the district rule: one server fetch
                                                // while the cache is empty, then local filtering of
                                                // the cached rows. The cache empties whenever a
                                                // district or state is picked. For example, after a
                                                // district pick, typing "hav" fetches from the
                                                // server, and a later edit to "have" only filters
                                                // the rows already fetched.
                                                if (strTalukaName.length() > 2 && talukaArrayList.size() == 0) {
                                                    getTaluka(strTalukaName);
                                                } else {
                                                    talukaArrayAdapter = new ArrayAdapter<Taluka>(getActivity(), R.layout.spinner_dropdown);
                                                    talukaArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                                                    talukaArrayAdapter.addAll(talukaArrayList);
                                                    atvTaluka.setAdapter(talukaArrayAdapter);
                                                    atvTaluka.showDropDown();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            },
                            DELAY
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Keeps the picked taluka's id and name from the adapter row at the tapped position.
        atvTaluka.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                strTalukaId = talukaArrayAdapter.getItem(i).getFldTalukaId();
                strSelectedTalukaName = talukaArrayAdapter.getItem(i).getFldName();

            }
        });

        // Opens PhotoActivity for the dealer-distributor photo. The result comes back through
        // onActivityResult with REQ_INOUT_PHOTO_FOR_DEALER_DISTRIBUTOR.
        ivSelectImageForDealerDistributor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivity(), PhotoActivity.class), REQ_INOUT_PHOTO_FOR_DEALER_DISTRIBUTOR);
            }
        });
        // Opens PhotoActivity for the shop photo. The result comes back with
        // REQ_INOUT_PHOTO_FOR_SHOP_WITH_BOARD.
        ivSelectImageForImageShopWithBoardName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivity(), PhotoActivity.class), REQ_INOUT_PHOTO_FOR_SHOP_WITH_BOARD);
            }
        });
        // Reads and trims every text field, then checks in order: dealer pick, discussion text,
        // work-done text, dealer-distributor photo and shop photo. The first failure shows a toast
        // and stops. The other fields may be empty. If all checks pass but there is no connection,
        // the click does nothing further.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strResponsiblePerson = etResponsiblePerson.getText().toString().trim();
                strMarketMandi = etMarketMandi.getText().toString().trim();
                strMobileNo = etMobileNumber.getText().toString().trim();
                strWorkDetails = etWorkDetails.getText().toString().trim();
                strDiscussionAbout = etDiscussionAbout.getText().toString().trim();
                strWorkDone = etWorkDone.getText().toString().trim();
                strOutput = etOutput.getText().toString().trim();
                strKmReading = etKMReading.getText().toString().trim();
                strManualDistance = etManualDistance.getText().toString().trim();

                // A dealer counts as chosen only through a dropdown pick, because typing clears
                // strDealerId. A name that was typed but never picked fails here.
                if ((strDealerId == null) || (strDealerId.equals(""))) {
                    Toast.makeText(getActivity(), "Please Enter Shop Name", Toast.LENGTH_SHORT).show();
                    atvDealerName.requestFocus();
                } else if (strDiscussionAbout.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Discussion About", Toast.LENGTH_SHORT).show();
                    etDiscussionAbout.requestFocus();
                }else if(strWorkDone.length() == 0){
                    Toast.makeText(getActivity(), "Please Enter Work Done", Toast.LENGTH_SHORT).show();
                    etWorkDone.requestFocus();
                }else if (ivImageForDealerDistributor.getVisibility() != View.VISIBLE) {
                    Toast.makeText(getActivity(), "Please Select Dealer Distributor Image", Toast.LENGTH_SHORT).show();
                }  else if (ivImageShopWithBoardName.getVisibility() != View.VISIBLE) {
                    Toast.makeText(getActivity(), "Please Select Shop Image", Toast.LENGTH_SHORT).show();
                } else if (cd.isConnectingToInternet()) {
                    submitDealerDistributorDetails();
                }

            }
        });
    }

    /**
     * Searches states on the server by the typed text. A non-cancelable progress dialog blocks the
     * screen until a callback or the catch dismisses it. On success the result replaces the state
     * cache and, when it has rows, becomes the new adapter and opens the dropdown. An empty result
     * leaves the current adapter in place.
     */
    public void getStates(String strSearchText) {
        ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setTitle(R.string.app_name);
        pDialog.setMessage("Wait while loading..!!");
        pDialog.setCancelable(false);
        pDialog.show();
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", userId);
            map.put("searchText", strSearchText);

            Call<BaseRetroResponse<ArrayList<State>>> call = MyRetrofit.getRetrofitAPI().get_state(map);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<State>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<State>>> call, Response<BaseRetroResponse<ArrayList<State>>> response) {
                    pDialog.dismiss();
                    // A failed status or a missing body shows the server's message when there is
                    // one, and otherwise the app's generic error string.
                    if (response.body() != null && response.body().getStatus()) {
                        stateArrayList = response.body().getResult();
                        if (stateArrayList != null && stateArrayList.size() > 0) {
                            stateArrayAdapter = new ArrayAdapter<State>(getActivity(), R.layout.spinner_dropdown, stateArrayList);
                            atvStateSearch.setAdapter(stateArrayAdapter);
                            atvStateSearch.showDropDown();
                        }
                    } else {
                        String errorMsg;
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                            errorMsg = response.body().getMessage();
                        } else {
                            errorMsg = getResources().getString(R.string.error_message);
                        }
                        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<State>>> call, Throwable t) {
                    pDialog.dismiss();
                    // Network or parsing failures show the generic error string, and the state
                    // cache keeps its previous contents.
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Reached only when building or queuing the call throws. Asynchronous errors go to
            // onFailure instead.
            pDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as getStates, for districts. The picked strStateId is added, so the server
     * searches inside that state, and the result fills the district cache that the district
     * watcher filters locally afterward.
     */
    public void getDistrict(String strSearchText) {
        ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setTitle(R.string.app_name);
        pDialog.setMessage("Wait while loading..!!");
        pDialog.setCancelable(false);
        pDialog.show();
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", userId);
            map.put("searchText", strSearchText);
            map.put("state_id", strStateId);

            Call<BaseRetroResponse<ArrayList<District>>> call = MyRetrofit.getRetrofitAPI().get_district(map);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<District>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<District>>> call, Response<BaseRetroResponse<ArrayList<District>>> response) {
                    pDialog.dismiss();
                    if (response.body() != null && response.body().getStatus()) {
                        districtArrayList = response.body().getResult();
                        if (districtArrayList != null && districtArrayList.size() > 0) {
                            districtArrayAdapter = new ArrayAdapter<District>(getActivity(), R.layout.spinner_dropdown, districtArrayList);
                            atvDistrict.setAdapter(districtArrayAdapter);
                            atvDistrict.showDropDown();
                        }
                    } else {
                        String errorMsg;
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                            errorMsg = response.body().getMessage();
                        } else {
                            errorMsg = getResources().getString(R.string.error_message);
                        }
                        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<District>>> call, Throwable t) {
                    pDialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            pDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow for talukas, filtered by the picked strDistrictId. The result fills the taluka
     * cache.
     */
    public void getTaluka(String strSearchText) {
        ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setTitle(R.string.app_name);
        pDialog.setMessage("Wait while loading..!!");
        pDialog.setCancelable(false);
        pDialog.show();
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", userId);
            map.put("searchText", strSearchText);
            map.put("district_id", strDistrictId);

            Call<BaseRetroResponse<ArrayList<Taluka>>> call = MyRetrofit.getRetrofitAPI().get_taluka(map);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<Taluka>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Taluka>>> call, Response<BaseRetroResponse<ArrayList<Taluka>>> response) {
                    pDialog.dismiss();
                    if (response.body() != null && response.body().getStatus()) {
                        talukaArrayList = response.body().getResult();
                        if (talukaArrayList != null && talukaArrayList.size() > 0) {
                            talukaArrayAdapter = new ArrayAdapter<Taluka>(getActivity(), R.layout.spinner_dropdown, talukaArrayList);
                            atvTaluka.setAdapter(talukaArrayAdapter);
                            atvTaluka.showDropDown();
                        }
                    } else {
                        String errorMsg;
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                            errorMsg = response.body().getMessage();
                        } else {
                            errorMsg = getResources().getString(R.string.error_message);
                        }
                        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Taluka>>> call, Throwable t) {
                    pDialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            pDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the upload parts and the form map, then sends the visit record. A progress dialog
     * blocks the screen until a callback or the outer catch dismisses it.
     */
    private void submitDealerDistributorDetails() {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Loading please wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            attachmentDealerDistributorProofImage = ActHome.observationAttachmentPath.getDealerDistributorProofImage();
            attachmentPathKmReading = ActHome.observationAttachmentPath.getKmReadingImage();
            attachmentShopBoardImage = ActHome.observationAttachmentPath.getShopBoardImage();

            // The km-reading path from ActHome's shared observationAttachmentPath becomes
            // uploadImage1 when it is non-empty.
            if (attachmentPathKmReading != null && !attachmentPathKmReading.isEmpty()) {
                // Seconds since the epoch. Parts built in the same second share this value but
                // keep distinct names through their prefixes.
                String ts = Long.valueOf(System.currentTimeMillis() / 1000).toString();
                Calendar calendarDate = Calendar.getInstance();
                Date currentLocalTime = calendarDate.getTime();
                DateFormat date = new SimpleDateFormat("ddMMyyyy");
                String Date2 = date.format(currentLocalTime);

                File file1 = new File(attachmentPathKmReading);
                String attachmentPathFile = attachmentPathKmReading;
                // Each upload name is a prefix, the date as ddMMyyyy, an underscore, the Unix
                // seconds and the extension copied from the path's last dot. For example,
                // "/files/p.jpg" gives ".jpg". A path with no dot makes lastIndexOf return -1,
                // substring throws, and the outer catch only dismisses the dialog, so nothing is
                // sent.
                fileExtension1 = attachmentPathFile.substring(attachmentPathFile.lastIndexOf("."));
                String fileName1 = "DealerDistributorKmReadingImage" + Date2 + "_" + ts + fileExtension1;
                attachImage1 = fileName1;
                RequestBody requestFile1 = RequestBody.create(MediaType.parse("image/*"), file1);
                uploadImage1 = MultipartBody.Part.createFormData("uploadImage1", fileName1, requestFile1);
            }

            // The dealer-distributor path comes from updateDealerDistributorDialogView, and its
            // part is sent under the form name "uploadImage2".
            if (imageStoragePathForDealerDistributor != null && !imageStoragePathForDealerDistributor.isEmpty()) {
                String ts = Long.valueOf(System.currentTimeMillis() / 1000).toString();
                Calendar calendarDate = Calendar.getInstance();
                Date currentLocalTime = calendarDate.getTime();
                DateFormat date = new SimpleDateFormat("ddMMyyyy");
                String Date2 = date.format(currentLocalTime);

                File file2 = new File(imageStoragePathForDealerDistributor);
                String attachmentPathFile = imageStoragePathForDealerDistributor;
                fileExtension2 = attachmentPathFile.substring(attachmentPathFile.lastIndexOf("."));
                String fileName2 = "DealerDistributorProofImage" + Date2 + "_" + ts + fileExtension2;
                attachImage2 = fileName2;
                RequestBody requestFile2 = RequestBody.create(MediaType.parse("image/*"), file2);
                uploadImage2 = MultipartBody.Part.createFormData("uploadImage2", fileName2, requestFile2);
            }

            // The shop photo path comes from updateShopWithBoardDialogView and is sent under the
            // form name "uploadImage3".
            if (imageStoragePathForShopWithBoard != null && !imageStoragePathForShopWithBoard.isEmpty()) {
                String ts = Long.valueOf(System.currentTimeMillis() / 1000).toString();
                Calendar calendarDate = Calendar.getInstance();
                Date currentLocalTime = calendarDate.getTime();
                DateFormat date = new SimpleDateFormat("ddMMyyyy");
                String Date2 = date.format(currentLocalTime);

                File file3 = new File(imageStoragePathForShopWithBoard);
                String attachmentPathFile = imageStoragePathForShopWithBoard;
                fileExtension3 = attachmentPathFile.substring(attachmentPathFile.lastIndexOf("."));
                String fileName3 = "AttachmentShopBoardImage" + Date2 + "_" + ts + fileExtension3;
                attachImage3 = fileName3;
                RequestBody requestFile3 = RequestBody.create(MediaType.parse("image/*"), file3);
                uploadImage3 = MultipartBody.Part.createFormData("uploadImage3", fileName3, requestFile3);
            }

            // Text fields go as a string map. strShopId carries the picked dealer's outlet id.
            Map<String, String> map = new HashMap<>();
            map.put("strShopId", strDealerId);
            map.put("workDetails", strWorkDetails);
            map.put("discussionAbout", strDiscussionAbout);
            map.put("workDone", strWorkDone);
            map.put("output", strOutput);
            map.put("kmReading", strKmReading);
            map.put("manualDistance", strManualDistance);
            map.put("userId", userId);
            map.put("activityId", "15");

            // The request carries the form map with the dealer-distributor and shop parts. In this
            // class the submit button calls this only after both preview views became visible, and
            // that happens only when the matching path is set.
            Call<BaseRetroResponse<String>> call = MyRetrofit.getRetrofitAPI().submitDealerDistributor(map, uploadImage2, uploadImage3);
            call.enqueue(new Callback<BaseRetroResponse<String>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                    progressDialog.dismiss();
                    try {
                        // On success the fragment leaves the screen by popping the back stack,
                        // hides the keyboard and shows the server's message or a default one.
                        if (response.body() != null && response.body().getStatus()) {
                            getActivity().getSupportFragmentManager().popBackStack();
                            ClassGlobal.hideKeyboard(getActivity());
                            String errorMsg;
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                errorMsg = response.body().getMessage();
                            } else {
                                errorMsg = "Submitted successfully..!";
                            }
                            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                        }else {

                            // A null body reaches getMessage here and throws, and the catch below
                            // then shows the generic error string.
                            String errorMsg;
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                errorMsg = response.body().getMessage();
                            } else {
                                errorMsg = "Something went wrong..!";
                            }
                            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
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
        } catch (Exception e) {
            // Reached only when building the parts or the call throws, for example on a path with
            // no dot. No toast is shown in that case.
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }
    /**
     * Searches dealers by the typed text, starting at row "0", and shows the result as the dealer
     * dropdown. Only the dealer watcher calls this, once at least three characters are typed and
     * no dealer is picked.
     */
    private void getDealerList(String strSearchText) {
        ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setTitle(R.string.app_name);
        pDialog.setMessage("Wait while loading..!!");
        pDialog.setCancelable(false);
        pDialog.show();
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", userId);
            map.put("searchText", strSearchText);
            map.put("startLimit", "0");

            Call<BaseRetroResponse<List<DealerName>>> call = MyRetrofit.getRetrofitAPI().getDealer(map);
            call.enqueue(new Callback<BaseRetroResponse<List<DealerName>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<DealerName>>> call, Response<BaseRetroResponse<List<DealerName>>> response) {

                    pDialog.dismiss();
                    // The old rows are emptied first, so a failed search does not leave earlier
                    // results in dealerArrayList.
                    dealerArrayList.clear();
                    if (response.body() != null && response.body().getStatus()) {
                        dealerArrayList = response.body().getResult();
                        if (dealerArrayList != null && dealerArrayList.size() > 0) {
                            dealerNameArrayAdapter = new ArrayAdapter<DealerName>(getActivity(), R.layout.spinner_dropdown, dealerArrayList);
                            atvDealerName.setAdapter(dealerNameArrayAdapter);
                            atvDealerName.showDropDown();
                        }
                    } else {
                        String errorMsg;
                        if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                            errorMsg = response.body().getMessage();
                        } else {
                            errorMsg = getResources().getString(R.string.error_message);
                        }
                        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                        // When the server reports no match, the typed text is wiped. That edit
                        // goes through the watcher again with empty text, which starts no search
                        // and clears strDealerId.
                        if (errorMsg.equals("No Record Found")) {
                            atvDealerName.setText("");
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<DealerName>>> call, Throwable t) {
                    Utilities.dismissProgressDialog();
                    pDialog.dismiss();
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Utilities.dismissProgressDialog();
            pDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Handles the photo results. Only RESULT_OK results are processed. Canceled results, and
     * request codes without a case, go straight to the super call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("ContentValues", "onActivityResult: ");
        if (requestCode == MY_REQUEST_CODE) {
            if (resultCode != Activity.RESULT_OK) {
                Log.d("UPDATE", "Update flow failed! Result code: " + resultCode);
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CAMERA_CAPTURE_IMAGE_REQUEST_CODE:
                    // compressedImageFile must already be set when this result arrives, because
                    // Luban compresses that file. The path is stored first so that the gallery
                    // refresh in onSuccess can name the file before compression.
                    if (compressedImageFile != null) {
                        imageStoragePath = compressedImageFile.getAbsolutePath();
                    }
                    Luban.compress(getActivity(), compressedImageFile)
                            .setMaxSize(500)
                            .putGear(4)
                            .launch(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                // On success the compressed bitmap is shown on the
                                // dealer-distributor select view and the gallery is told about the
                                // earlier path. imageStoragePath then moves to the compressed
                                // file.
                                @Override
                                public void onSuccess(File file) {
                                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                    ivSelectImageForDealerDistributor.setVisibility(View.VISIBLE);
                                    ivSelectImageForDealerDistributor.setImageBitmap(myBitmap);
                                    isSelfieTaken = true;
                                    if (file != null) {
                                        CameraUtils.refreshGallery(getActivity(), imageStoragePath);
                                        imageStoragePath = file.getAbsolutePath();
                                    }

                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            });


                    break;
                case REQ_INOUT_PHOTO_FOR_DEALER_DISTRIBUTOR:
                    if (data != null) {
                        // PhotoActivity must return the photo's Uri under this exact extra key. A
                        // null Uri or an unreadable file ends in the catch below.
                        Uri uri = (Uri) data.getExtras().get("androidx.multidex.IMAGE_URI");

                        try {
                            // The Uri is resolved to a local File, and Compressor writes a smaller
                            // copy, which is kept for the update method. Any failure is only
                            // logged, so an earlier photo, if there is one, stays in place.
                            File compressedImageFile = FileUtils.getFileFromUri(getActivity(), uri);
                            Log.i("TAG", "onActivityResult: " + compressedImageFile.length());
                            compressedDealerDistributorImage = new Compressor(getActivity()).compressToFile(compressedImageFile);
                            updateDealerDistributorDialogView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i("ContentValues", "onActivityResult: ", e);
                        }

                    }
                    break;
                case REQ_INOUT_PHOTO_FOR_SHOP_WITH_BOARD:
                    if (data != null) {
                        // Same steps as the dealer-distributor case, feeding
                        // compressedShopWithBoardImage and updateShopWithBoardDialogView.
                        Uri uri = (Uri) data.getExtras().get("androidx.multidex.IMAGE_URI");

                        try {
                            File compressedImageFile = FileUtils.getFileFromUri(getActivity(), uri);
                            Log.i("TAG", "onActivityResult: " + compressedImageFile.length());
                            compressedShopWithBoardImage = new Compressor(getActivity()).compressToFile(compressedImageFile);
                            updateShopWithBoardDialogView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i("ContentValues", "onActivityResult: ", e);
                        }

                    }
                    break;

            }

        }
        // super is called for every result, after this fragment's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the compressed dealer-distributor photo and records its path. Making
     * ivImageForDealerDistributor visible is what lets the submit check pass, and the stored path
     * is what submit uploads as "uploadImage2". A null file changes nothing.
     */
    private void updateDealerDistributorDialogView() {
        if (compressedDealerDistributorImage != null) {
            Picasso.get().load(compressedDealerDistributorImage).into(ivSelectImageForDealerDistributor);
            ivSelectImageForDealerDistributor.setVisibility(View.VISIBLE);
            ivImageForDealerDistributor.setVisibility(View.VISIBLE);
            isSelfieTaken = true;
            imageStoragePathForDealerDistributor = compressedDealerDistributorImage.getAbsolutePath();
            CameraUtils.refreshGallery(getActivity(), imageStoragePathForDealerDistributor);
        }
    }
    /**
     * Same steps for the shop photo: this unlocks the shop-image check and supplies the path that
     * submit uploads as "uploadImage3".
     */
    private void updateShopWithBoardDialogView() {
        if (compressedShopWithBoardImage != null) {
            Picasso.get().load(compressedShopWithBoardImage).into(ivSelectImageForImageShopWithBoardName);
            ivSelectImageForImageShopWithBoardName.setVisibility(View.VISIBLE);
            ivImageShopWithBoardName.setVisibility(View.VISIBLE);
            isSelfieTaken = true;
            imageStoragePathForShopWithBoard = compressedShopWithBoardImage.getAbsolutePath();
            CameraUtils.refreshGallery(getActivity(), imageStoragePathForShopWithBoard);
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
}
