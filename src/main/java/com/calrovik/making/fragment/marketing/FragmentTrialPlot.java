/*
 * Collects a trial-plot record for one farmer and uploads it with four images, an optional video
 * and the device location. Creation fills spinners and selection lists from network calls. The
 * farmer field runs a two-character prefix search, and multi-select dialogs turn ticks into
 * comma-joined visit and product ids. Image results arrive through onActivityResult into four
 * static path lists, one per slot. Submit only validates, arms a flag and asks for a location fix;
 * the upload runs in localBroadcastReceiver when a location broadcast arrives, either from the
 * location helper or from the timeout runnable that showDialog posts.
 */
package com.calrovik.making.fragment.marketing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.adapters.GalleryCategorynewAdapter;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.activity.GallerynewActivity;
import com.calrovik.making.activity.VideoTrimmerActivity;
import com.calrovik.model.AttachmentPath;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.CropDetails;
import com.calrovik.model.FarmerDetails;
import com.calrovik.model.IrrigationDetails;
import com.calrovik.model.IrrigationType;
import com.calrovik.model.ProductDetails;
import com.calrovik.model.VisitDetails;
import com.calrovik.utils.CameraUtils;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.GPSTracker;
import com.calrovik.utils.GetLocationUsingGoogleApi;
import com.calrovik.utils.MyAutoCompleteTextView;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.Utilities;
import com.google.android.material.textfield.TextInputLayout;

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
import java.util.Timer;
import java.util.TimerTask;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Assumes its host is ActHome: init casts the activity to it, and the header toggle, the location
 * request and getLocation all go through ActHome's static drawer and location helper, so any other
 * host fails at the cast in init.
 */
public class FragmentTrialPlot extends Fragment {
    View rootview;
    ImageView ivFragmentHeader;
    TextView tvTrialPeriod,tvHeaderText;
    TextInputLayout tvLastYearProduction,tvLastYearPrice,tvLastYearIncome,tvLastYearProductionCost,tvLastYearProfit;
    EditText etVariety,etVisitWith,etArea,etFromDate,etToDate,etCultivationDate,etLastUsedProduct,etPlantationDate,etRefGivenBy,etLastYearProduction,etLastYearPrice,etLastYearIncome,etLastYearProductionCost,etLastYearNetProfit,etProblemStatement,etProblemSolveInPast,etStepsToSolveProblem,etRemark,etDescription1,etDescription2,etDescription3,etDescription4;
    MyAutoCompleteTextView autocompleteFarmerName;
    Button btnSubmit;
    /**
     * Static, so every instance shares these four previews; init reassigns them each time a view
     * is inflated, and onActivityResult writes previews through them rather than through the
     * current view tree.
     */
    public static ImageView ivDescription1,ivDescription2,ivDescription3,ivDescription4;
    /**
     * progressBar ends up as the same view as progressBar_ajax, because init puts only that bar
     * into progressBar_Array and then takes the last entry; the farmer search shows and hides it.
     */
    ProgressBar progressBar,progressBar_ajax;
    private ProgressDialog dialog;
    Spinner spLandType,spIrrigationType,spTrialPlotType,spProblemStatus,spCropSelection;
    CheckBox cbMulchingPaper;
    TableRow trAddVideo;
    ActHome actHome;
    Utilities utilities;
    /**
     * user_id comes from the CalroVik preferences and goes out as userId; fld_visit_id and
     * fld_product_id are the id lists that the visit and product selections preselect when
     * isUpdate is true; problemStatusId holds the problem spinner position as text.
     */
    String user_id,user_name,fld_visit_id,fld_product_id,problemStatusId;
    Dialog dialogGallery;
    boolean is_login;
    SharedPreferences prefs;
    private SharedPreferences prefs1;
    String branchId;
    /**
     * Read from preferences in init with 30 as the default; showDialog multiplies it by 10 to get
     * its delay in milliseconds, so the default gives a 300 ms wait before the fallback location
     * runnable fires.
     */
    int locationTryTimeout;
    /**
     * progressRunnable and pdCanceller are created by showDialog and read by
     * localBroadcastReceiver, which removes the runnable so the timeout fallback does not run
     * after a broadcast has already been handled.
     */
    private Runnable progressRunnable;
    private Handler pdCanceller;
    /**
     * Arms the receiver: the submit handler sets it true after validation, and the receiver
     * uploads only while it is true and sets it false after every broadcast it handles.
     */
    private boolean callSubmitFunction;
    double latitude,longitude;
    /**
     * Holds SystemClock.elapsedRealtime of the last accepted submit tap; taps within 2000 ms of it
     * are dropped. Example: with a tap accepted at 10000 ms, a tap at 11500 ms is ignored because
     * 1500 < 2000, and one at 12100 ms passes.
     */
    private long mLastClickTime = 0;
    /**
     * fromDate and toDate are parsed in the to-date click handler. longFromDate is set only when
     * the from-date picker returns and becomes the minimum of the to-date picker, so it stays 0,
     * the epoch start, until a from date has been picked.
     */
    Date fromDate,toDate;
    long longFromDate;
    
    /**
     * Static label that shows the path of the chosen video as soon as a video result arrives,
     * before the format check runs.
     */
    public static TextView tvAttachmentvideo;
    /**
     * Request code for VideoTrimmerActivity, started once a video result resolves to an existing
     * MP4 file.
     */
    private final static int VIDEO_TRIM = 101;
    private static final int MY_REQUEST_CODE = 5001;
    
    private RecyclerViewAdapterProduct recyclerViewAdapterProduct;
    /**
     * Selections live in SparseBooleanArrays keyed by row position in the product or visit list; a
     * key holding true means the row is ticked, and unticking deletes the key rather than storing
     * false.
     */
    private SparseBooleanArray sparseBooleanArrayProduct = new SparseBooleanArray();
    /**
     * Final lists that getCropAndIrigationDetails clears and refills in place; positions in
     * arrayListProductDetails are the keys of sparseBooleanArrayProduct, so a reload that reorders
     * rows would shift what the stored ticks point to.
     */
    private final ArrayList<ProductDetails> arrayListProductDetails = new ArrayList<>();
    private final ArrayList<CropDetails> arrayListCropDetailsLand = new ArrayList<>();
    private final ArrayList<CropDetails> arrayListCropDetailsCattle = new ArrayList<>();
    private final ArrayList<IrrigationDetails> arrayListIrrigationDetails = new ArrayList<>();
    TextView tvCrop,tvProduct,tvVisitWith;
    private ArrayAdapter<IrrigationDetails> arrayAdapterIrrigationDetails;
    private RecyclerViewAdapterVisit recyclerViewAdapterVisit;
    private final ArrayList<VisitDetails> arrayListVisitDetailsLand=new ArrayList<>();
    /**
     * selectedProductId and selectedVisitId hold comma-joined ids without spaces, built by the
     * dialog OK handlers and sent as productIds and visitWith; when every tick is removed only the
     * label is reset and these keep their last value.
     */
    String  selectedProductId = "",selectedVisitId = "",selectedCropId = "";
    private SparseBooleanArray sparseBooleanArrayLand = new SparseBooleanArray();
    
    /**
     * Computed once when the fragment object is created: seconds since the epoch and the day as
     * ddMMyyyy. submitPlotsDetails builds the uploaded video name from them, so repeated submits
     * from one instance reuse the same name.
     */
    Long currentTimeStamp = System.currentTimeMillis() / 1000;
    String currentTimeStampValue = currentTimeStamp.toString();
    Date todayDate = Calendar.getInstance().getTime();
    SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH);
    String formattedDate = df.format(todayDate);
    String strProblemStatus,strTrialPeriod;
    /**
     * Last URI returned by the gallery or camera video picker; getPath also reads its scheme when
     * the URI is not a document URI.
     */
    Uri selectedVideoUri = null;
    String videoCompressed = "";
    
    ArrayAdapter<String> problemStatusdAdapter;
    ArrayList<String> problemStatusArrayList=new ArrayList<>();
    /**
     * cropArrayList and irrigationTypeArrayList are replaced by the server lists in getCropDetails
     * and getIrrigationTypeDetails and back the spinners, whose listeners read the selected entry
     * at the same position.
     */
    private ArrayList<CropDetails> cropArrayList = new ArrayList<>();
    private ArrayList<IrrigationType>irrigationTypeArrayList = new ArrayList<>();
    private ArrayList<String> trialPlotTypeArrayList = new ArrayList<>();
    
    String filename1 = "",filename2 = "",filename3 = "",filename4 = "";
    String file_extension1 = "",file_extension2 = "",file_extension3 = "",file_extension4 = "";
    
    /**
     * Static per-slot lists of local image paths, one list for each of the four image slots;
     * submit requires each to be non-empty and sends one multipart part per entry, and being
     * static they outlive the fragment instance.
     */
    public static ArrayList<String> mResultsTreatedImage1 = new ArrayList<>();
    public static ArrayList<String> mResultsTreatedImage2 = new ArrayList<>();
    public static ArrayList<String> mResultsTreatedImage3 = new ArrayList<>();
    public static ArrayList<String> mResultsTreatedImage4 = new ArrayList<>();
    List<ProgressBar> progressBar_Array = new ArrayList<>();
    /**
     * file, compressedImageFile and imageStoragePath are shared by every slot's result handler.
     * openCameraTreatedImage1 to 4 set compressedImageFile to the camera's output file before
     * launch, and the camera result branches read it back to find the photo.
     */
    File file;
    private Uri filePathUri;
    File compressedImageFile;
    String imageStoragePath = "";
    
    Calendar calendar;
    ArrayAdapter<String> landTypeAdapter,trialPlotTypeArrayAdapter;
    String strVisitWith;
    ArrayAdapter<CropDetails> cropArrayAdapter;
    /**
     * Ids of the current crop and irrigation spinner entries, empty until a selection event
     * arrives.
     */
    String strIrrigationId="",strCropId="";
    ArrayAdapter<IrrigationType> irrigationTypeArrayAdapter;
    /**
     * strFarmerName is the two-character prefix last typed, strOldFarmername the prefix whose
     * search last answered, and farmerId is set only by picking an entry from the dropdown; submit
     * refuses to proceed while it is empty.
     */
    String strOldFarmername = "", strFarmerName = "",farmerId = "";
    private ArrayAdapter<FarmerDetails> farmerDetailsArrayAdapter;
    private ArrayList<FarmerDetails> farmerList = new ArrayList<>();
    ClassConnectionDetector connectionDetector;
    /**
     * uploadAttachmentVideoPath is reloaded from the MY_PREFS_NAME preferences on each submit, and
     * attach_video and file_extension are derived from it there.
     */
    private static String uploadAttachmentVideoPath = "";
    private static String attach_video,file_extension;
    /**
     * Video part for the upload, built in submitPlotsDetails only when a stored video path exists;
     * it starts as null.
     */
    MultipartBody.Part video = null;
    String strtrialPlotPosition,strTrialPlotid =" ";
    
    /**
     * Static holder of plot image paths; submitPlotsDetails reads the four paths and blanks them
     * after a successful upload.
     */
    public static AttachmentPath attachmentPath = new AttachmentPath();
    private String attachment_path1 = "",attachment_path2 = "",attachment_path3 = "",attachment_path4 = "";
    MultipartBody.Part uploadImage1 = null;
    MultipartBody.Part uploadImage2 = null;
    MultipartBody.Part uploadImage3 = null;
    MultipartBody.Part uploadImage4 = null;
    String attach_image1,attach_image2,attach_image3,attach_image4;
    
    private String commonAttachmentPath = "";
    /**
     * Set only in the date picker callback once both date fields hold text, and sent as the trial
     * dates in the default Date.toString form, which spells out day name, month name, day, time,
     * zone and year.
     */
    Date toDateSelction=null,fromDateSelection=null;
    /**
     * isUpdate gates preselection: when true the product dialog calls setProductSelected and
     * getVisit calls setVisitSelected. isSetToDate records that the to-date picker was opened
     * after the last from-date change.
     */
    boolean isUpdate,isSetToDate = false;
    /**
     * Months between the chosen dates as computed by monthsBetween; getDate resets it to 0
     * whenever a date picker is opened.
     */
    int month;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_trial_plot, container, false);
        connectionDetector = new ClassConnectionDetector(getActivity());
        calendar = Calendar.getInstance();
        // init finds every view through rootview, so it must run after inflation; it also starts
        // the network loads, which need getActivity to be non-null.
        init();
        // branchId comes from the same CalroVik preferences file that init reads through prefs.
        prefs1 = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        branchId = prefs1.getString("user_branch", "");
        return rootview;
    }
    
    private void init() {
        ivFragmentHeader=rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText=rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("TRIAL PLOT");
        // The header image toggles the left drawer of ActHome through its static drawer reference.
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
        // Login data comes from the CalroVik preferences; a missing user_id yields the empty
        // string, and that is what submit then sends.
        prefs = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        user_id = prefs.getString("user_id", "");
        user_name = prefs.getString("user_name", "");
        is_login = prefs.getBoolean("is_login", false);
        progressBar_ajax = rootview.findViewById(R.id.progressBar_ajax);
        // Only one bar goes into progressBar_Array, at index 0, so the get at size minus one
        // returns that same bar.
        progressBar_Array.add(0, progressBar_ajax);
        progressBar = progressBar_Array.get(progressBar_Array.size() - 1);
        utilities = new Utilities(getActivity());
        actHome = (ActHome) getActivity();
        // Clears the app-wide signature image name whenever this form's view is built.
        ClassGlobal.SIGNATURE_IMAGE_NAME = "";
        locationTryTimeout = prefs.getInt("locationTryTimeout", 30);
        
        spCropSelection= rootview.findViewById(R.id.spCropSelection);
        spLandType= rootview.findViewById(R.id.spLandType);
        spIrrigationType= rootview.findViewById(R.id.spIrrigationType);
        spTrialPlotType= rootview.findViewById(R.id.spTrialPlotType);
        spProblemStatus= rootview.findViewById(R.id.spProblemStatus);
        etVariety= rootview.findViewById(R.id.etVariety);
        etVisitWith= rootview.findViewById(R.id.etVisitWith);
        etArea= rootview.findViewById(R.id.etArea);
        tvAttachmentvideo = rootview.findViewById(R.id.tvAttachmentvideo);
        etFromDate= rootview.findViewById(R.id.etFromDate);
        etToDate= rootview.findViewById(R.id.etToDate);
        etPlantationDate= rootview.findViewById(R.id.etPlantationDate);
        etRefGivenBy= rootview.findViewById(R.id.etRefGivenBy);
        etLastYearProduction= rootview.findViewById(R.id.etLastYearProduction);
        etLastYearPrice= rootview.findViewById(R.id.etLastYearPrice);
        etLastYearIncome= rootview.findViewById(R.id.etLastYearIncome);
        etLastYearProductionCost= rootview.findViewById(R.id.etLastYearProductionCost);
        etLastYearNetProfit= rootview.findViewById(R.id.etLastYearNetProfit);
        etCultivationDate= rootview.findViewById(R.id.etCultivationDate);
        etLastUsedProduct= rootview.findViewById(R.id.etLastUsedProduct);
        etProblemStatement= rootview.findViewById(R.id.etProblemStatement);
        etProblemSolveInPast= rootview.findViewById(R.id.etProblemSolveInPast);
        etStepsToSolveProblem= rootview.findViewById(R.id.etStepsToSolveProblem);
        tvTrialPeriod= rootview.findViewById(R.id.tvTrialPeriod);
        etRemark= rootview.findViewById(R.id.etRemark);
        tvLastYearProduction= rootview.findViewById(R.id.tvLastYearProduction);
        tvLastYearPrice= rootview.findViewById(R.id.tvLastYearPrice);
        tvLastYearIncome= rootview.findViewById(R.id.tvLastYearIncome);
        tvLastYearProductionCost= rootview.findViewById(R.id.tvLastYearProductionCost);
        tvLastYearProfit= rootview.findViewById(R.id.tvLastYearProfit);
        cbMulchingPaper= rootview.findViewById(R.id.cbMulchingPaper);
        btnSubmit= rootview.findViewById(R.id.btnSubmit);
        tvProduct=rootview.findViewById(R.id.tvProductForProduct);
        trAddVideo=rootview.findViewById(R.id.trAddVideo);
        tvVisitWith=rootview.findViewById(R.id.tvVisitWith);
        
        // Position 0 is a placeholder; the listener below compares the selected text with Old and
        // New, and submit treats the placeholder text as no selection.
        trialPlotTypeArrayAdapter=new ArrayAdapter<String>(getActivity(),R.layout.spinners_dropdowns);
        trialPlotTypeArrayAdapter.setDropDownViewResource(R.layout.spinners_dropdowns);
        trialPlotTypeArrayList.add("SELECT TRIAL PLOT TYPE");
        trialPlotTypeArrayList.add("Old");
        trialPlotTypeArrayList.add("New");
        trialPlotTypeArrayAdapter.addAll(trialPlotTypeArrayList);
        spTrialPlotType.setAdapter(trialPlotTypeArrayAdapter);
        
        // TYPE_NULL keeps the soft keyboard from opening on these fields, so their text is set
        // only by the date pickers and by code.
        etFromDate.setInputType(InputType.TYPE_NULL);
        etToDate.setInputType(InputType.TYPE_NULL);
        etPlantationDate.setInputType(InputType.TYPE_NULL);
        etRefGivenBy.setInputType(InputType.TYPE_CLASS_TEXT);
        
        new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        Calendar calendar = Calendar.getInstance();
        // The from date starts as today in dd-MM-yyyy form, the same pattern every parse in this
        // class uses, so the to-date handler can parse it before any from-date picker has been
        // used.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH); // the format of your date
        String formattedDate = simpleDateFormat.format(calendar.getTime());
        simpleDateFormat.format(calendar.getTime());
        etFromDate.setText(formattedDate);
        
        etFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DAY_OF_YEAR, 1);
                getDate(etFromDate, cal.getTimeInMillis(), "from");
                // getDate shows its dialog and returns at once, so the to date is cleared while
                // the picker is still open; a to date chosen against an older start is not kept
                // and has to be picked again.
                etToDate.setText("");
                isSetToDate = false;
            }
        });
        
        trAddVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchImagePicker();
            }
        });
        
        // The to date needs a from date to measure against; with an empty from field only a toast
        // is shown.
        etToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!etFromDate.getText().toString().trim().isEmpty()) {
                    try {
                        isSetToDate = true;
                        SimpleDateFormat objSDF = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                        fromDate = objSDF.parse(etFromDate.getText().toString());
                        // getDate returns as soon as the dialog is shown, so the parse after it
                        // reads whatever the to field held before this pick; an empty field makes
                        // it throw ParseException, which the catch below absorbs.
                        getDate(etToDate, fromDate.getTime(), "to");
                        toDate = objSDF.parse(etToDate.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {
                    Toast.makeText(getActivity(),"Please Enter From Date.!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        autocompleteFarmerName= rootview.findViewById(R.id.autocompleteFarmerName);
        etDescription1 = rootview.findViewById(R.id.etDescription1);
        etDescription2 = rootview.findViewById(R.id.etDescription2);
        etDescription3 = rootview.findViewById(R.id.etDescription3);
        etDescription4 = rootview.findViewById(R.id.etDescription4);
        
        ivDescription1 = rootview.findViewById(R.id.ivTreatedImage1);
        ivDescription2 = rootview.findViewById(R.id.ivTreatedImage2);
        ivDescription3 = rootview.findViewById(R.id.ivTreatedImage3);
        ivDescription4 = rootview.findViewById(R.id.ivTreatedImage4);
     
        // The crop, irrigation, product and visit lists load only when a connection is detected;
        // without one they stay empty, and the visit and product dialogs then show no rows.
        if (connectionDetector.isConnectingToInternet()){
            getCropAndIrigationDetails();
           
            getVisit();
        }
        
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdfcurrent = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        String currentDate = sdfcurrent.format(c.getTime());
        // The cultivation date also defaults to today in the same dd-MM-yyyy pattern.
        etCultivationDate.setText(currentDate);
        
        // Position 0 is a placeholder that submit maps to an empty land type.
        landTypeAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinners_dropdowns);
        landTypeAdapter.add("SELECT LAND TYPE");
        landTypeAdapter.add("SANDY SOIL (वालुकामय माती)");
        landTypeAdapter.add("SLIT SOIL (गाळ माती)");
        landTypeAdapter.add("CLAY SOIL (िकणमाती माती)");
        landTypeAdapter.add("LOAMY SOIL (लॅमी माती)");
        spLandType.setAdapter(landTypeAdapter);
        
        // The listener is attached before the adapter; once the adapter is set the spinner reports
        // its first item, Yes, so the three problem fields start visible.
        spProblemStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                strProblemStatus = adapterView.getSelectedItem().toString();
                // problemStatusId is the position as text: 0 for Yes and 1 for No, because this
                // adapter has no placeholder row.
                problemStatusId=String.valueOf(adapterView.getSelectedItemPosition());
                if (strProblemStatus.equals("Yes")){
                    etProblemStatement.setVisibility(View.VISIBLE);
                    etProblemSolveInPast.setVisibility(View.VISIBLE);
                    etStepsToSolveProblem.setVisibility(View.VISIBLE);
                }
                else if (strProblemStatus.equals("No")){
                    // Choosing No hides the three problem fields and also empties them, so text
                    // typed while Yes was selected is not left behind.
                    etProblemStatement.setVisibility(View.GONE);
                    etProblemSolveInPast.setVisibility(View.GONE);
                    etStepsToSolveProblem.setVisibility(View.GONE);
                    etProblemStatement.getText().clear();
                    etProblemSolveInPast.getText().clear();
                    etStepsToSolveProblem.getText().clear();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            
            }
        });
        
        problemStatusdAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinners_dropdowns);
        problemStatusdAdapter.setDropDownViewResource(R.layout.spinners_dropdowns);
        problemStatusArrayList.add("Yes");
        problemStatusArrayList.add("No");
        problemStatusdAdapter.addAll(problemStatusArrayList);
        spProblemStatus.setAdapter(problemStatusdAdapter);
        
        etCultivationDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DAY_OF_YEAR, 1);
                selectDate(etCultivationDate);
                // selectDate shows its picker and returns at once, so this line first writes the
                // time held by the calendar declared locally in init, captured when init ran,
                // using init's local format; the picker's callback overwrites the field once a
                // date is chosen.
                etCultivationDate.setText(simpleDateFormat.format(calendar.getTime()));
            }
        });
    
        etPlantationDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DAY_OF_YEAR, 1);
                selectDate(etPlantationDate);
                // Same pattern as the cultivation date: an immediate reset to the date captured in
                // init, then the picker result when one is chosen.
                etPlantationDate.setText(simpleDateFormat.format(calendar.getTime()));
            }
        });
    
        // Each preview opens the gallery-or-camera dialog for its own slot; the slot decides which
        // static list and which preview the returned image fills.
        ivDescription1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchImagePickerTreatedImage1();
            }
        });
    
        ivDescription2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchImagePickerTreatedImage2();
            }
        });
        ivDescription3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchImagePickerTreatedImage3();
            }
        });
        ivDescription4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchImagePickerTreatedImage4();
            }
        });
    
        // These two Retrofit calls fill the crop and irrigation type spinners, separately from the
        // Volley call above that fills the product and irrigation detail lists.
        if (connectionDetector.isConnectingToInternet()) {
            getCropDetails();
            getIrrigationTypeDetails();
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops a repeat tap within two seconds; the timestamp is updated only when a tap
                // gets past this check.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                String strFromDate = etFromDate.getText().toString();
                String strToDate = etToDate.getText().toString();

                //getting view values
                strVisitWith = etVisitWith.getText().toString().trim();
                
                // Checks run in order and stop at the first failure. The farmer must have been
                // picked from the dropdown, since typing alone never sets farmerId.
                if (farmerId.equals("")) {
                    Toast.makeText(getActivity(), "Please Select Farmer", Toast.LENGTH_LONG).show();
                    autocompleteFarmerName.requestFocus();
                }
                else if (tvVisitWith.getText().toString().equals("Select Suggested Visit *")) {
                    // The visit and product checks compare the labels with the placeholder text
                    // their dialogs restore when nothing is ticked, not the id strings.
                    Toast.makeText(getActivity(), "Please Select Visit", Toast.LENGTH_SHORT).show();

                }
                else if (tvProduct.getText().toString().equals("Select Suggested Product *")) {
                    Toast.makeText(getActivity(), "Please Select Product", Toast.LENGTH_SHORT).show();
            
                }
                else if (etArea.getText().toString().isEmpty()) {
                    // Only emptiness is checked here; the area text is sent exactly as typed.
                    Toast.makeText(getActivity(), "Please Enter Trial Plot", Toast.LENGTH_LONG).show();
                    etArea.requestFocus();
                }
                else if (etToDate.getText().toString().isEmpty()){
                    // The to date can be set only by its picker, whose callback also stores the
                    // parsed date pair and the trial period.
                    Toast.makeText(getActivity(), "Please Select Crop Schedule Date", Toast.LENGTH_LONG).show();
                    etToDate.requestFocus();
                }
               
                else if (mResultsTreatedImage1.size() == 0 || etDescription1.getText().toString().isEmpty()){
                    // Every slot needs at least one image and a description; a slot whose camera
                    // compression failed has an empty list and stops here.
                    Toast.makeText(getActivity(), "Please Select Image First And Enter Image Description", Toast.LENGTH_SHORT).show();
                    etDescription1.requestFocus();
                } else if (mResultsTreatedImage2.size() == 0 || etDescription2.getText().toString().isEmpty()){
                    Toast.makeText(getActivity(), "Please Select Image Second And Enter Image Description", Toast.LENGTH_SHORT).show();
                    etDescription2.requestFocus();
                } else if (mResultsTreatedImage3.size() == 0 || etDescription3.getText().toString().isEmpty()){
                    Toast.makeText(getActivity(), "Please Select Image Third And Enter Image Description", Toast.LENGTH_SHORT).show();
                    etDescription3.requestFocus();
                } else if (mResultsTreatedImage4.size() == 0 || etDescription4.getText().toString().isEmpty()){
                    Toast.makeText(getActivity(), "Please Select Image Forth And Enter Image Description", Toast.LENGTH_SHORT).show();
                    etDescription4.requestFocus();
                } else if (etRemark.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please Give Remark", Toast.LENGTH_LONG).show();
                    etRemark.requestFocus();
                } 
                else{
                    // The receiver is registered before the location request so the broadcast that
                    // carries the fix is not missed; a new registration happens on every tap that
                    // passes validation.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        getActivity().registerReceiver(localBroadcastReceiver, new IntentFilter(ClassGlobal.BROADCAST_NAME), Context.RECEIVER_NOT_EXPORTED);
                    } else {
                        getActivity().registerReceiver(localBroadcastReceiver, new IntentFilter(ClassGlobal.BROADCAST_NAME));
                    }
                    // showDialog also posts the timeout runnable that broadcasts a fallback
                    // location if nothing arrives before the delay ends.
                    showDialog();
                    // Resets the location helper's static counters and check flag before a new
                    // round of updates is requested.
                    GetLocationUsingGoogleApi.locationCallCount = 0;
                    GetLocationUsingGoogleApi.locationRequestCount = 0;
                    GetLocationUsingGoogleApi.checkLocationForCount = true;
                    ActHome.getLocationUsingGoogleApi.mRequestLocationUpdates();
                    // Arming the flag after the request is enough because a registered receiver's
                    // onReceive runs later on the main thread, after this click handler returns.
                    callSubmitFunction = true;
                }
            }
        });
        
        spIrrigationType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The id comes from irrigationTypeArrayList at the selected position, the same
                // list that backs the spinner adapter after loading; a null entry gives an empty
                // id.
                strIrrigationId = irrigationTypeArrayList.get(i) != null ? String.valueOf(irrigationTypeArrayList.get(i).getFld_id()) : "";
            }
            
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            
            }
        });
    
        spTrialPlotType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Old reveals the five last-year inputs; New hides them and clears their text; the
                // placeholder leaves them as they are.
                String selectedTrialPlot = parent.getSelectedItem().toString();
                if (selectedTrialPlot.equals("Old")){
                    tvLastYearProduction.setVisibility(View.VISIBLE);
                    tvLastYearPrice.setVisibility(View.VISIBLE);
                    tvLastYearIncome.setVisibility(View.VISIBLE);
                    tvLastYearProductionCost.setVisibility(View.VISIBLE);
                    tvLastYearProfit.setVisibility(View.VISIBLE);
                }
                else if (selectedTrialPlot.equals("New")){
                    tvLastYearProduction.setVisibility(View.GONE);
                    tvLastYearPrice.setVisibility(View.GONE);
                    tvLastYearIncome.setVisibility(View.GONE);
                    tvLastYearProductionCost.setVisibility(View.GONE);
                    tvLastYearProfit.setVisibility(View.GONE);
                    etLastYearProduction.getText().clear();
                    etLastYearPrice.getText().clear();
                    etLastYearIncome.getText().clear();
                    etLastYearProductionCost.getText().clear();
                    etLastYearNetProfit.getText().clear();
                }
            }
            
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            
            }
        });
        
        spCropSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same position lookup as the irrigation spinner, against cropArrayList and its
                // crop id.
                strCropId = cropArrayList.get(i) != null ? String.valueOf(cropArrayList.get(i).getFld_crop_id()) : "";
            }
            
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            
            }
        });
        
        // Debounced farmer search: each new prefix cancels the pending timer and schedules a task
        // 50 ms later, so a burst of edits ends in a single request for the latest prefix.
        autocompleteFarmerName.addTextChangedListener(new TextWatcher() {
            private Timer timer;
            private final long DELAY = 50; // milliseconds
            
            {
                // The instance initializer creates the first timer, because afterTextChanged
                // cancels the current timer before every schedule.
                timer = new Timer();
            }
            
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            
            }
            
            @Override
            public void afterTextChanged(Editable editable) {
                try{
                    // The search key is always the first two characters of the trimmed text; with
                    // fewer than two, substring throws and the catch ignores the change. Once a
                    // search for Ra has answered, typing Ram or Rama keeps the key Ra and sends
                    // nothing new.
                    strFarmerName = autocompleteFarmerName.getText().toString().trim().substring(0, 2);
                    if (strFarmerName.length() > 1){
                        // A new prefix starts a search; the same prefix as the last answered
                        // search clears farmerId instead, so editing the name after choosing a
                        // farmer requires choosing from the dropdown again.
                        if (!strOldFarmername.equalsIgnoreCase(strFarmerName)){
                            progressBar.setVisibility(View.VISIBLE);
                            // A cancelled Timer cannot schedule again, so a new one replaces it;
                            // cancelling drops the task not yet run.
                            timer.cancel();
                            timer = new Timer();
                            timer.schedule( new TimerTask() {
                                @Override
                                public void run() {
                                    try{
                                        // The TimerTask runs on the timer's own thread, so the
                                        // request is started on the UI thread; if the fragment is
                                        // detached, getActivity is null and the resulting
                                        // exception is caught and printed.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (strFarmerName.length() > 0){
                                                    getFarmerList(strFarmerName);
                                                }
                                            }
                                        });
                                    } catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            }, DELAY);
                        } else {
                            farmerId = "";
                        }
                    } else {
                        farmerId = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        
        autocompleteFarmerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The adapter item is the FarmerDetails object itself, so its id is read directly;
                // an item without an id leaves farmerId empty and submit keeps refusing.
                FarmerDetails farmerDetails = (FarmerDetails) adapterView.getAdapter().getItem(position);
                if (farmerDetails != null && farmerDetails.getFarmerId() != null){
                    farmerId = farmerDetails.getFarmerId();
                }
                else {
                    farmerId = "";
                }
            }
        });
    

        tvProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMultiSelectionDialogProduct(tvProduct);
            }
        });
        
        tvVisitWith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMultiSelectionDialogVisit(tvVisitWith);
            }
        });
    }
    
    
    /**
     * Shows a non-cancelable wait dialog and schedules a fallback: when the delay ends with the
     * dialog still up, it closes the dialog, reads whatever location is cached and broadcasts it
     * through utilities.broadcastLocation. The receiver removes this runnable when it handles a
     * broadcast first.
     */
    private void showDialog() {
        final Context mContext = getActivity();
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
                        getLocation();
                        utilities.broadcastLocation(mContext, latitude, longitude);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        pdCanceller = new Handler();
        // The delay is locationTryTimeout times 10 milliseconds: 30 gives 300 ms, 500 gives 5 s.
        pdCanceller.postDelayed(progressRunnable, locationTryTimeout * 10);
    }
    
    
    /**
     * Reads the cached location of ActHome's shared helper into latitude and longitude when it has
     * one, otherwise replaces the helper with a new instance; the second pass repeats this only
     * when either coordinate is still 0. Without a location both fields keep their previous
     * values, which start at 0.
     */
    public void getLocation() {
        // A new GPSTracker is stored on ActHome on every call; its value is not read in this
        // method.
        ActHome.gpsTracker = new GPSTracker(getActivity());
        if (ActHome.getLocationUsingGoogleApi != null && ActHome.getLocationUsingGoogleApi.canGetLocation() && ActHome.getLocationUsingGoogleApi.getLocation() != null) {
            latitude = ActHome.getLocationUsingGoogleApi.getLocation().getLatitude();
            longitude = ActHome.getLocationUsingGoogleApi.getLocation().getLongitude();
        } else {
            ActHome.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
        }
        
        if (latitude == 0 || longitude == 0) {
            if (ActHome.getLocationUsingGoogleApi != null && ActHome.getLocationUsingGoogleApi.canGetLocation() && ActHome.getLocationUsingGoogleApi.getLocation() != null) {
                latitude = ActHome.getLocationUsingGoogleApi.getLocation().getLatitude();
                longitude = ActHome.getLocationUsingGoogleApi.getLocation().getLongitude();
            } else {
                ActHome.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
            }
        }
    }
    
    /**
     * Asks the server for farmers matching the two-character prefix and shows the answer as
     * dropdown entries.
     */
    public void getFarmerList(String farmerName) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("farmerName", farmerName);
    
            Call<BaseRetroResponse<ArrayList<FarmerDetails>>> call = MyRetrofit.getRetrofitAPI().getFarmerListUpdated(params);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<FarmerDetails>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<FarmerDetails>>> call, Response<BaseRetroResponse<ArrayList<FarmerDetails>>> response) {
                    progressBar.setVisibility(View.GONE);
                    // The prefix is remembered only after an answer, so a failed request leaves it
                    // unchanged and the same prefix is searched again on the next edit.
                    strOldFarmername = strFarmerName;
                    try {
                        BaseRetroResponse<ArrayList<FarmerDetails>> baseRetroResponse = response.body();
                        call.cancel();
                        // A missing body makes getResult throw, which lands in the catch with the
                        // Please Try Later toast; an empty list or a false status clears the typed
                        // text instead.
                        farmerList.clear();
                        farmerList = baseRetroResponse.getResult();
                        baseRetroResponse.getMessage();
                        if (farmerList.size() > 0 && baseRetroResponse.getStatus()){
    
                            // A new adapter is built for every answer, then the dropdown is shown
                            // and a filter pass is forced with the current text.
                            farmerDetailsArrayAdapter = new ArrayAdapter<FarmerDetails>(getActivity(), R.layout.spinners_dropdowns);
                            farmerDetailsArrayAdapter.clear();
                            farmerDetailsArrayAdapter.setDropDownViewResource(R.layout.spinners_dropdowns);
                            farmerDetailsArrayAdapter.addAll(farmerList);
                            autocompleteFarmerName.setAdapter(farmerDetailsArrayAdapter);
                            autocompleteFarmerName.showDropDown();
                            autocompleteFarmerName.performFiltering(autocompleteFarmerName.getText().toString().trim(), 1);
                        } else {
                            // Clearing the text fires the text watcher again; the empty text makes
                            // substring throw there, which is caught, so no new search starts.
                            autocompleteFarmerName.setText("");
                            Toast.makeText(getActivity(), "Farmer Not Available", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "Please Try Later.!", Toast.LENGTH_SHORT).show();
                    }
                }
    
                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<FarmerDetails>>> call, Throwable t) {
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Opens a date picker starting at the shared calendar field and writes the chosen date into
     * tvDate as dd-MM-yyyy. getDate changes the same calendar, so each picker opens on the date
     * last chosen in any picker.
     */
    private void selectDate(final TextView tvDate) {
        final DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
            
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH); // the format of your date
                tvDate.setText(simpleDateFormat.format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle("Select Date");
        dialog.show();
    }
    
    /**
     * Opens a date picker for the from or to field, chosen by commingfrom. The callback writes the
     * date, records longFromDate for the from field and, when a to date is picked with both fields
     * filled, parses both into fromDateSelection and toDateSelction and shows the monthsBetween
     * count as the trial period.
     */
    public void getDate(final EditText etDate, final long minDate, final String commingfrom) {
        month = 0;
        final DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                calendar.set(Calendar.YEAR, selectedYear);
                calendar.set(Calendar.MONTH, selectedMonth);
                calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH); // the format of your date
                datePicker.setMinDate(minDate);
                etDate.setText(simpleDateFormat.format(calendar.getTime()));
    
                // Views compare by identity here, so this holds only for the from-date field.
                if (etDate.equals(etFromDate)) {
                    longFromDate = calendar.getTimeInMillis();
                }
                try {
                    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH); // the format of your date
                    // Both fields must hold text; after a from pick the click handler has just
                    // emptied the to field, so the parsed pair is stored only by a to pick.
                    if (!etToDate.getText().toString().equals("") &&
                            !etFromDate.getText().toString().equals("")) {
                        toDateSelction = simpleDateFormat1.parse(etToDate.getText().toString());
                        fromDateSelection = simpleDateFormat1.parse(etFromDate.getText().toString());
                        // The trial period is computed only for a to pick and is also kept in
                        // strTrialPeriod for later use.
                        if (commingfrom.equals("to")) {
                            month = monthsBetween(fromDateSelection, toDateSelction);
                            tvTrialPeriod.setText(String.valueOf(month));
                            strTrialPeriod=String.valueOf(month);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle("Select Date");
        // The to picker cannot go earlier than longFromDate; when no from date was ever picked
        // that minimum stays 0.
        if (commingfrom.equals("to")) {
            try {
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                Date formattedDate = simpleDateFormat1.parse(etFromDate.getText().toString());
                Calendar toCalendar = Calendar.getInstance();
                toCalendar.setTimeInMillis(formattedDate.getTime());
                toCalendar.add(Calendar.DATE, +365);
                dialog.getDatePicker().setMinDate(longFromDate);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The from picker is shown without any minimum or maximum date.
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                DatePicker datePicker = dialog.getDatePicker();
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Counts whole months from the earlier date to the later one by stepping a calendar forward
     * one month at a time until it is no longer before the later date, then subtracting one. Day
     * 10 to day 15 two months later steps three times and returns 2; day 10 to day 10 two months
     * later steps twice and returns 1.
     */
    static int monthsBetween(Date a, Date b) {
        Calendar cal = Calendar.getInstance();
        // Argument order does not matter: the later date always ends up in b and the calendar
        // starts at the earlier one.
        if (a.before(b)) {
            cal.setTime(a);
        } else {
            cal.setTime(b);
            b = a;
        }
        int c = 0;
        while (cal.getTime().before(b)) {
            cal.add(Calendar.MONTH, 1);
            c++;
        }
        // Only equal dates skip the loop; a gap shorter than a month steps once and returns 0
        // through the subtraction below.
        if (c == 0) {
            return c;
        }
        return (c - 1);
    }
    
    /**
     * Loads the crop list for the crop spinner behind a non-cancelable dialog. On success the list
     * and a new adapter replace the old ones; a null body, false status, thrown exception or
     * failure only shows a toast and keeps the previous list.
     */
    private void getCropDetails() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading ..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            Call<BaseRetroResponse<ArrayList<CropDetails>>> call1 = MyRetrofit.getRetrofitAPI().getCropDetails();
            call1.enqueue(new Callback<BaseRetroResponse<ArrayList<CropDetails>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<CropDetails>>> call, Response<BaseRetroResponse<ArrayList<CropDetails>>> response) {
                    dialog.dismiss();
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            cropArrayList = response.body().getResult();
                            cropArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinners_dropdowns, cropArrayList);
                            cropArrayAdapter.setDropDownViewResource(R.layout.spinners_dropdowns);
                            spCropSelection.setAdapter(cropArrayAdapter);
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                    }
                }
    
                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<CropDetails>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same flow as getCropDetails for the irrigation type spinner; the spinner listener resolves
     * its id from irrigationTypeArrayList, which this replaces.
     */
    private void getIrrigationTypeDetails() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading ..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            Call<BaseRetroResponse<ArrayList<IrrigationType>>> call1 = MyRetrofit.getRetrofitAPI().getIrrigationTypeDetails();
            call1.enqueue(new Callback<BaseRetroResponse<ArrayList<IrrigationType>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<IrrigationType>>> call, Response<BaseRetroResponse<ArrayList<IrrigationType>>> response) {
                    dialog.dismiss();
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            irrigationTypeArrayList = response.body().getResult();
                            irrigationTypeArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinners_dropdowns, irrigationTypeArrayList);
                            irrigationTypeArrayAdapter.setDropDownViewResource(R.layout.spinners_dropdowns);
                            spIrrigationType.setAdapter(irrigationTypeArrayAdapter);
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                    }
                }
    
                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<IrrigationType>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Builds and sends the multipart upload with the coordinates handed over by the receiver.
     * Image parts come from the four static lists, the optional video from the path stored in
     * preferences, and text fields are wrapped by toRequestBody.
     */
    private void submitPlotsDetails(double latitudeGPS,double longitudeGPS) {
        attachment_path1 = attachmentPath.getPlotImage1();
        attachment_path2 = attachmentPath.getPlotImage2();
        attachment_path3 = attachmentPath.getPlotImage3();
        attachment_path4 = attachmentPath.getPlotImage4();
    
        // One part per stored path under the slot's field name, upload_image1 here; the file
        // content is read when OkHttp writes the request body.
        MultipartBody.Part[] imageUpload1 = new MultipartBody.Part[mResultsTreatedImage1.size()];
        for (int i = 0; i < mResultsTreatedImage1.size(); i++) {
            File file = new File(mResultsTreatedImage1.get(i));
            MultipartBody.Part mpRegImage = MultipartBody.Part.createFormData("upload_image1", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            imageUpload1[i] = mpRegImage;
        }
        MultipartBody.Part[] imageUpload2 = new MultipartBody.Part[mResultsTreatedImage2.size()];
        for (int i = 0; i < mResultsTreatedImage2.size(); i++) {
            File file = new File(mResultsTreatedImage2.get(i));
            MultipartBody.Part mpRegImage = MultipartBody.Part.createFormData("upload_image2", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            imageUpload2[i] = mpRegImage;
        }
        MultipartBody.Part[] imageUpload3 = new MultipartBody.Part[mResultsTreatedImage3.size()];
        for (int i = 0; i < mResultsTreatedImage3.size(); i++) {
            File file = new File(mResultsTreatedImage3.get(i));
            MultipartBody.Part mpRegImage = MultipartBody.Part.createFormData("upload_image3", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            imageUpload3[i] = mpRegImage;
        }
        MultipartBody.Part[] imageUpload4 = new MultipartBody.Part[mResultsTreatedImage4.size()];
        for (int i = 0; i < mResultsTreatedImage4.size(); i++) {
            File file = new File(mResultsTreatedImage4.get(i));
            MultipartBody.Part mpRegImage = MultipartBody.Part.createFormData("upload_image4", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            imageUpload4[i] = mpRegImage;
        }
    
        // The video path is stored under INTENT_VIDEO_FILE in MY_PREFS_NAME; the video picker
        // options empty it before launching and a successful upload empties it again.
        SharedPreferences prefs = getActivity().getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE);
        String storedVideoPath = prefs.getString("INTENT_VIDEO_FILE", "");
        uploadAttachmentVideoPath = storedVideoPath.trim();
        Log.e("name1234",storedVideoPath);
        if (uploadAttachmentVideoPath != null && !uploadAttachmentVideoPath.isEmpty()) {
            attach_video = "";
            File fileVideo = new File(uploadAttachmentVideoPath.trim());
            // The extension keeps its dot, taken from the last dot in the path; a path with no dot
            // makes substring throw before the upload dialog appears, and the exception reaches
            // the receiver's catch.
            file_extension=uploadAttachmentVideoPath.substring(uploadAttachmentVideoPath.lastIndexOf("."));
            // The upload name is VID_, then the ddMMyyyy day, an underscore, the epoch seconds
            // from construction, then the extension, such as .mp4 for an MP4 file.
            attach_video = "VID_" + formattedDate + "_"+ currentTimeStampValue + file_extension;
            RequestBody groupSelectedAttachmentVideoPath = RequestBody.create(MediaType.parse("video/*"), fileVideo);
            video = MultipartBody.Part.createFormData("video", attach_video, groupSelectedAttachmentVideoPath);
        }
        
    
    
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading ..!!");
        dialog.setCancelable(false);
        // The upload dialog is dismissed in the response, failure and exception paths below.
        dialog.show();
    
        boolean multchingPaper=cbMulchingPaper.isChecked();
    
        // The placeholder texts map to an empty land type and a single-space trial plot id; other
        // entries give the item text or the position as text.
        String landType="";
        if (spLandType.getSelectedItem().toString().equalsIgnoreCase("SELECT LAND TYPE")){
            landType="";
        }
        else {
            landType=   spLandType.getSelectedItem().toString();
        }
        
        if (spTrialPlotType.getSelectedItem().toString().equalsIgnoreCase("SELECT TRIAL PLOT TYPE")){
            strTrialPlotid=" ";
        }
        else {
            strTrialPlotid= String.valueOf((spTrialPlotType.getSelectedItemPosition()));
        }
       
        try {
            // Turns the coordinates into an address through ClassGlobal before any request body is
            // built.
            String strGeoAddress = ClassGlobal.getGeoAddress(getContext(), latitudeGPS,longitudeGPS);
            String plantationDate = etPlantationDate.getText().toString().trim();
            if (plantationDate != null){
                if (plantationDate.isEmpty()){
                    plantationDate = "";
                }
            }
    
            HashMap<String, RequestBody> params = new HashMap<>();
            // Every value goes as a text/plain part; multi-entry ids travel as the comma-joined
            // strings built by the selection dialogs.
            params.put("userId", toRequestBody(user_id));
            params.put("farmerId", toRequestBody(farmerId));
            params.put("cropId", toRequestBody(strCropId));
            
            params.put("branchId", toRequestBody(""));
            params.put("variety",toRequestBody(""));
            
            params.put("area", toRequestBody(etArea.getText().toString()));
            
            // Dates are sent in the default Date.toString form, not in the dd-MM-yyyy form shown
            // on screen.
            params.put("trialFromDate", toRequestBody(fromDateSelection.toString()));
            System.out.println("selectedProductId=="+fromDateSelection);
            params.put("trialToDate", toRequestBody(toDateSelction.toString()));
            System.out.println("selectedProductId=="+toDateSelction);
            
            params.put("cultivationDate", toRequestBody(""));
            params.put("landType", toRequestBody(""));
            params.put("irrigationId",toRequestBody(strIrrigationId));
            
            params.put("productIds", toRequestBody(selectedProductId));
            System.out.println("selectedProductId=="+selectedProductId);
            params.put("visitWith",toRequestBody(selectedVisitId));
            
            params.put("lastUsedProducts", toRequestBody(""));
            params.put("multchingPaper", toRequestBody(""));
            
            params.put("remark",toRequestBody(etRemark.getText().toString().trim()));
            params.put("description1", toRequestBody(etDescription1.getText().toString().trim()));
            params.put("description2", toRequestBody(etDescription2.getText().toString().trim()));
            params.put("description3", toRequestBody(etDescription3.getText().toString().trim()));
            params.put("description4", toRequestBody(etDescription4.getText().toString().trim()));
           
            params.put("latitude", toRequestBody(String.valueOf(latitudeGPS)));
            params.put("longitude", toRequestBody(String.valueOf(longitudeGPS)));
            params.put("geoAddress", toRequestBody(strGeoAddress));
            
            params.put("trialCropPeriod", toRequestBody(""));
            params.put("plantationDate", toRequestBody(""));
            
            params.put("trialPlotId", toRequestBody(""));
            
            params.put("lastYearProduction",toRequestBody(""));
            params.put("lastYearPrice",toRequestBody(""));
            params.put("lastYearIncome",toRequestBody(""));
            params.put("lastYearProductionCost",toRequestBody(""));
            params.put("lastYearNetProfit",toRequestBody(""));
            
            params.put("plotReferenceGivenBy",toRequestBody(""));
            
            params.put("problemStatusId", toRequestBody(""));
            params.put("problemStatement", toRequestBody(""));
            params.put("problemSolvedInPast", toRequestBody(""));
            params.put("stepsToSolveProblem", toRequestBody(""));
            
            // Images go as four part arrays and the video as one part that may be null, next to
            // the text map.
            Call<BaseRetroResponse<String>> call = MyRetrofit.getRetrofitAPI().submitPlotsDetails(params,imageUpload1,imageUpload2,imageUpload3,imageUpload4,video);
            call.enqueue(new Callback<BaseRetroResponse<String>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                    dialog.dismiss();
                    try {
                        // Only a non-null body with a true status counts as success; it blanks the
                        // shared attachment paths and the stored video path, shows the server
                        // message and opens ActHome again.
                        if (response.body() != null && response.body().getStatus()) {
                            attachmentPath.setPlotImage1("");
                            attachmentPath.setPlotImage2("");
                            attachmentPath.setPlotImage3("");
                            attachmentPath.setPlotImage4("");
                            SharedPreferences.Editor editor = getActivity().getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE).edit();
                            editor.putString("INTENT_VIDEO_FILE","");
                            editor.apply();
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                            ClassGlobal.hideKeyboard(getActivity());
                            Intent intent = new Intent(getActivity(), ActHome.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                    }
                }
                
                @Override
                public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                    t.getMessage();
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
            Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Wraps a string as a text/plain request body, content type first; callers pass empty strings
     * for absent values.
     */
    RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }
    
    /**
     * Runs the app-wide resume hook before the framework's own onResume, then sets the activity
     * title.
     */
    @Override
    public void onResume() {
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
        getActivity().setTitle("TRIAL PLOT");
    }
    /**
     * Shows the products with checkboxes in a dialog. The new adapter shares
     * sparseBooleanArrayProduct, so ticks persist between openings; OK turns ticked positions into
     * the label and selectedProductId, while Cancel only closes, leaving ticks made in the dialog
     * in the shared array without changing label or ids.
     */
    private void openMultiSelectionDialogProduct(final TextView textViewProductList ) {
        try {
            recyclerViewAdapterProduct = new RecyclerViewAdapterProduct(getActivity(),  arrayListProductDetails, sparseBooleanArrayProduct);
            final Dialog dialogStateList = new Dialog(getActivity());
            //this removes the title
            dialogStateList.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogStateList.setContentView(R.layout.xml_popup_spinner_multiselect);
            dialogStateList.setCanceledOnTouchOutside(false);
            RecyclerView rv_product = dialogStateList.findViewById(R.id.rv_crop);
            TextView tv_ok = dialogStateList.findViewById(R.id.tv_ok);
            TextView tv_cancel = dialogStateList.findViewById(R.id.tv_cancel);
            TextView tv_popupTitle = dialogStateList.findViewById(R.id.tv_popupTitle);
            tv_popupTitle.setText("SELECT PRODUCT (उत्पादने)");
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogStateList.dismiss();
                }
            });
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String productNames = "";
                        // The adapter returns the same array object it was given, so this
                        // assignment keeps the field pointing at the shared selection.
                        sparseBooleanArrayProduct = recyclerViewAdapterProduct.getSparseBooleanArrayselectedItems();
                        // Keys come back in ascending position order, so the label follows list
                        // order, not tick order: ticks at positions 5 and 2 with ids 9 and 7 give
                        // selectedProductId 7,9 and names joined by a comma and a space.
                        for (int i = 0; i < sparseBooleanArrayProduct.size(); i++) {
                            int pos = sparseBooleanArrayProduct.keyAt(i);
                            if (pos < 0) {
                                sparseBooleanArrayProduct.delete(pos);
                            } else {
                                String str_product_name = arrayListProductDetails.get(pos).getFld_product_name();
                                String str_product_id   = arrayListProductDetails.get(pos).getFld_product_id();
                                // i counts entries in the array, so the first ticked entry starts
                                // both strings and later ones are appended after separators.
                                if (i == 0) {
                                    selectedProductId = str_product_id;
                                    productNames = str_product_name;
                                } else {
                                    productNames = productNames + ", " + str_product_name;
                                    selectedProductId  = selectedProductId + "," + str_product_id;
                                }
                            }
                        }
                        
                        try {
                            // With nothing ticked the label falls back to the placeholder that the
                            // submit check looks for.
                            if (sparseBooleanArrayProduct.size() > 0) {
                                textViewProductList.setText(productNames);
                            } else {
                                sparseBooleanArrayProduct.clear();
                                textViewProductList.setText("Select Suggested Product *");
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
            // Rows are attached only when products were loaded; otherwise the dialog opens with an
            // empty list.
            if (arrayListProductDetails.size() > 0) {
                try {
                    rv_product.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rv_product.setItemAnimator(new DefaultItemAnimator());
                    rv_product.setAdapter(recyclerViewAdapterProduct);
                    recyclerViewAdapterProduct.notifyDataSetChanged();
                    if (isUpdate) {
                        setProductSelected(fld_product_id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The attributes are applied after show so the dialog spans the screen width and wraps
            // its height.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialogStateList.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogStateList.show();
            dialogStateList.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    
    /**
     * Holder for a product row; the shared row layout also carries an acre field and an irrigation
     * row, which are hidden for products.
     */
    class RecyclerViewHolderProduct extends RecyclerView.ViewHolder {
        CheckBox alertCheckbox;
        TextView alertTextView;
        RelativeLayout rl_select_row;
        
        RecyclerViewHolderProduct(View itemView) {
            super(itemView);
            alertTextView = itemView.findViewById(R.id.alertTextView);
            alertCheckbox = itemView.findViewById(R.id.alertCheckbox);
            rl_select_row = itemView.findViewById(R.id.rl_select_row);
            EditText etAcer = itemView.findViewById(R.id.etAcer);
            TableRow trIrrigationType = itemView.findViewById(R.id.trIrrigationType);
            trIrrigationType.setVisibility(View.GONE);
            etAcer.setVisibility(View.GONE);
        }
    }
    
    /**
     * Adapter for the product dialog that marks rows from the shared selection array and flips
     * them on row taps.
     */
    class RecyclerViewAdapterProduct extends RecyclerView.Adapter<RecyclerViewHolderProduct> {
        private SparseBooleanArray sparseBooleanArrayselectedItems;
        ArrayList<ProductDetails> arrayListproductDetails;
        private Context context;
        
        
        RecyclerViewAdapterProduct(Context context, ArrayList<ProductDetails> arrayList,
                                   SparseBooleanArray sparseBooleanArrayselectedItems) {
            this.arrayListproductDetails = arrayList;
            this.sparseBooleanArrayselectedItems = sparseBooleanArrayselectedItems;
            this.context = context;
        }
        
        SparseBooleanArray getSparseBooleanArrayselectedItems() {
            return sparseBooleanArrayselectedItems;
        }
        
        @Override
        public int getItemCount() {
            if (arrayListproductDetails != null) {
                return arrayListproductDetails.size();
            } else {
                return 0;
            }
            
        }
        
        @Override
        public RecyclerViewHolderProduct onCreateViewHolder(ViewGroup view, final int viewType) {
            final View itemLayoutView = LayoutInflater.from(view.getContext())
                    .inflate(R.layout.list_item_multiple_product_spinner, view, false);
            RecyclerViewHolderProduct rcv = new RecyclerViewHolderProduct(itemLayoutView);
            return rcv;
        }
        @Override
        public void onBindViewHolder(@NonNull final RecyclerViewHolderProduct holder, final int position) {
            final String name = arrayListproductDetails.get(position).getFld_product_name();
            holder.alertTextView.setText(name);
            // The checkbox state is set on every bind from the selection array, so a row always
            // shows its stored tick.
            if (sparseBooleanArrayselectedItems.get(position, false)) {
                holder.alertCheckbox.setChecked(true);
            } else {
                holder.alertCheckbox.setChecked(false);
            }
            
            // A tap anywhere on the row toggles it: a ticked position is deleted from the array,
            // an unticked one is stored as true, and the checkbox follows.
            holder.rl_select_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
        /**
         * Returning the position gives each row its own view type, so RecyclerView never rebinds a
         * holder to a different position and the position captured in the click listener always
         * matches its row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }
    
    /**
     * Fetches crop, irrigation and product lists in one parameterless Volley POST. Each of the
     * three arrays is parsed in its own try block, so a missing or malformed array leaves only its
     * list empty or partly filled while the others still fill.
     */
    private void getCropAndIrigationDetails() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);
        dialog.show();
        StringRequest postRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "getCropAndIrigationDetails",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            arrayListCropDetailsLand.clear();
                            try {
                                JSONArray cropDetailsDataArray = jsonObject.getJSONArray("cropDetailsData");
                                for (int i = 0; i < cropDetailsDataArray.length(); i++) {
                                    JSONObject jsonObjectData = cropDetailsDataArray.getJSONObject(i);
                                    arrayListCropDetailsLand.add(new CropDetails(jsonObjectData.getString("fld_crop_id"), jsonObjectData.getString("fld_crop_name")));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            arrayListIrrigationDetails.clear();
                            try {
                                JSONArray cropDetailsDataArray = jsonObject.getJSONArray("irrigationDetailsData");
                                // The irrigation list starts with a Select Type entry whose id is
                                // 0, ahead of the server rows.
                                arrayListIrrigationDetails.add(new IrrigationDetails("0", "Select Type"));
                                for (int i = 0; i < cropDetailsDataArray.length(); i++) {
                                    JSONObject jsonObjectData = cropDetailsDataArray.getJSONObject(i);
                                    arrayListIrrigationDetails.add(new IrrigationDetails(jsonObjectData.getString("fld_id"), jsonObjectData.getString("fld_irrigation_name")));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            arrayListProductDetails.clear();
                            try {
                                JSONArray cropDetailsDataArray = jsonObject.getJSONArray("productDetailsData");
                                for (int i = 0; i < cropDetailsDataArray.length(); i++) {
                                    JSONObject jsonObjectData = cropDetailsDataArray.getJSONObject(i);
                                    arrayListProductDetails.add(new ProductDetails(jsonObjectData.getString("fld_product_id"), jsonObjectData.getString("fld_product_name")));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (arrayListCropDetailsLand.size() > 0) {
                            try {
                                boolean update = isUpdate;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dialog.dismiss();
                        ClassGlobal.showResponseError(getActivity(), error, null);
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        // Each attempt may wait 25 s, with Volley's default retry count and backoff multiplier.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                25000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new request queue is created for every call.
        Volley.newRequestQueue(getActivity()).add(postRequest);
    }



    /**
     * Ticks every product whose id appears in the comma-separated productId, then rebuilds the
     * label and selectedProductId the same way the dialog's OK handler does. It reads the
     * selection through recyclerViewAdapterProduct, so that adapter must exist, as it does when
     * openMultiSelectionDialogProduct calls this; ids without a match are skipped.
     */
    public void setProductSelected(String productId) {
        if (productId!=null){
            // A repeated id ticks the same position once, because the key just gets true again.
            String str[]=productId.split(",");
            
            for(int i=0;i<str.length;i++){
                for(int j = 0; j<arrayListProductDetails.size(); j++) {
                    if (arrayListProductDetails.get(j).getFld_product_id().equals(str[i])) {
                        sparseBooleanArrayProduct.put(j, true);
                    }
                }
            }
            try {
                String productNames = "";
                sparseBooleanArrayProduct = recyclerViewAdapterProduct.getSparseBooleanArrayselectedItems();
                for (int i = 0; i < sparseBooleanArrayProduct.size(); i++) {
                    int pos = sparseBooleanArrayProduct.keyAt(i);
                    if (pos < 0) {
                        sparseBooleanArrayProduct.delete(pos);
                    } else {
                        String str_product_name =arrayListProductDetails.get(pos).getFld_product_name();
                        String str_product_id   =arrayListProductDetails.get(pos).getFld_product_id();
                        if (i == 0) {
                            selectedProductId = str_product_id;
                            productNames = str_product_name;
                        } else {
                            productNames = productNames + ", " + str_product_name;
                            selectedProductId = selectedProductId + "," + str_product_id;
                        }
                    }
                }
                
                try {
                    if (sparseBooleanArrayProduct.size() > 0) {
                        tvProduct.setText(productNames);
                    } else {
                        sparseBooleanArrayProduct.clear();
                        tvProduct.setText("Select Suggested Product *");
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
     * Runs the app-wide pause hook before the framework's own onPause.
     */
    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }
    /**
     * Picker for the video attachment from gallery or camera. Results come back with codes 1157
     * and ClassGlobal.RECORD_VIDEO and go on to VideoTrimmerActivity.
     */
    private void launchImagePicker() {
        dialogGallery = new Dialog(getActivity(), android.R.style.Theme_Dialog);
        dialogGallery.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogGallery.setContentView(R.layout.custom_gallery_camera_pick);
        dialogGallery.setCanceledOnTouchOutside(false);
        AppCompatImageView btnClose=dialogGallery.findViewById(R.id.btnClose);
        LinearLayout linearGallery = dialogGallery.findViewById(R.id.linearGallery);
        LinearLayout linearCamera = dialogGallery.findViewById(R.id.linearCamera);
        LinearLayout linearVideos = dialogGallery.findViewById(R.id.linearVideos);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogGallery.dismiss();
            }
        });

        linearGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both choices blank the stored video path first, so a path from an earlier trim
                // is not uploaded if this pick is abandoned.
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE).edit();
                editor.putString("INTENT_VIDEO_FILE", "");
                editor.apply();
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 1157);
                dialogGallery.dismiss();
            }
        });
        
        linearCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE).edit();
                editor.putString("INTENT_VIDEO_FILE", "");
                editor.apply();
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                startActivityForResult(intent, ClassGlobal.RECORD_VIDEO);
                dialogGallery.dismiss();
            }
        });
        // The transparent window background lets the dialog layout's own shape show through.
        dialogGallery.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogGallery.show();
    }
    /**
     * Turns a picked URI into a file path. Document URIs from external storage, downloads and
     * media providers are resolved by their document id; other content URIs are queried directly,
     * file URIs give their path, and anything unmatched returns the empty string.
     */
    private String getPath(final Uri uri) {
        String filePath = "";
        Uri contentUri = null;
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(getActivity(), uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // Document ids have the form type:path; only the primary volume maps to the
                // external storage directory, and other volumes fall through to the empty result.
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The download document id must be numeric, since Long.valueOf throws otherwise
                // and the exception propagates to the caller.
                final Uri contentUri1 = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                return getDataColumn(getActivity(), contentUri1, null, null);
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];
                // The media type picks the table and the part after the colon becomes the _id
                // selection argument; an unknown type leaves contentUri null.
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                final String selection = "_id=?";
                final String[] selectionArgs = new String[] {split[1]};
                return getDataColumn(getActivity(), contentUri, selection, selectionArgs);
            }
        } else {
            if ("content".equalsIgnoreCase(selectedVideoUri.getScheme())) {
                return getDataColumn(getActivity(), uri, null, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        return filePath;
    }
    /**
     * Reads the _data column of the first row matching the query. URIs from the app's own provider
     * are resolved by display name instead, under DCIM on mounted external storage or under the
     * app files directory. No row gives null, a null column gives the empty string, an exception
     * gives the empty string, and the cursor is closed in every case.
     */
    private String getDataColumn(Context context, Uri uri, String selection,
                                 String[] selectionArgs) {
        
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && uri.toString().contains(getString(R.string.app_provider))) {
                // files shared through the app's own provider are resolved by display name
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                    if (cursor.getString(columnIndex) != null) {
                        File file = null;
                        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
                            file = new File(Environment.getExternalStorageDirectory() + "/DCIM/", cursor.getString(columnIndex));
                        else
                            file = new File(context.getFilesDir(), cursor.getString(columnIndex));
                        return file.getAbsolutePath();
                    }
                    return "";
                } else {
                    return null;
                }
            } else {
                cursor = context.getContentResolver().query(uri, projection, selection,
                        selectionArgs, null);
                if (cursor != null && cursor.moveToFirst()) {
                    final int index = cursor.getColumnIndexOrThrow(column);
                    if (cursor.getString(index) != null)
                        return cursor.getString(index);
                    else
                        return "";
                } else {
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return "";
    }
    /**
     * Authority checks for the three document providers that getPath resolves.
     */
    private boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
    /**
     * Request codes: ClassGlobal.RECORD_VIDEO is camera video, 1157 is gallery video, 117 to 120 are gallery images
     * for slots one to four, and 25 to 28 are camera images for slots one to four. Nothing happens
     * unless the result is RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result is handled; a canceled picker falls straight through to super.
        if(resultCode==Activity.RESULT_OK) {
            try {
                if (requestCode == ClassGlobal.RECORD_VIDEO) {
                    selectedVideoUri = data.getData();
                    if (selectedVideoUri != null) {
                        String selectedVideoPath = getPath(selectedVideoUri);
                        File file = new File(selectedVideoPath);
                        // The extension comes from the file URI of the resolved path and is
                        // compared case-insensitively, so both mp4 and MP4 pass.
                        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                        // The label shows the path before the extension check, so it displays even
                        // a rejected file.
                        tvAttachmentvideo.setText(selectedVideoPath);
                        if (extension.equalsIgnoreCase("MP4")) {
                            File myFile = new File(selectedVideoPath);
                            if (myFile.exists()) {
                                // Only an existing MP4 goes on to the trimmer, with the path in
                                // EXTRA_PATH and the transition animation turned off.
                                Intent intent=new Intent(getActivity(), VideoTrimmerActivity.class).putExtra("EXTRA_PATH",selectedVideoPath);
                                startActivityForResult(intent, VIDEO_TRIM);
                                getActivity().overridePendingTransition(0, 0);


                            } else {
                                Toast.makeText(getActivity(),"Please select proper video", Toast.LENGTH_LONG).show();
                            }
                            
                        }
                        else {
                            Toast.makeText(getActivity(), getString(R.string.file_format)+" ," + extension, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                
                else if (requestCode == 1157) {
                    // Gallery video results follow the same route as camera ones: resolve the
                    // path, set the label, check MP4 and existence, then start the trimmer.
                    selectedVideoUri = data.getData();
                    if (selectedVideoUri != null) {
                        String selectedVideoPath = getPath(selectedVideoUri);
                        File file = new File(selectedVideoPath);
                        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                        
                        tvAttachmentvideo.setText(selectedVideoPath);
                        if (extension.equalsIgnoreCase("MP4")) {
                            File myFile = new File(selectedVideoPath);
                            if (myFile.exists()) {
                                Intent intent=new Intent(getActivity(), VideoTrimmerActivity.class).putExtra("EXTRA_PATH",selectedVideoPath);
                                startActivityForResult(intent, VIDEO_TRIM);
                                getActivity().overridePendingTransition(0, 0);
                            } else {
                                Toast.makeText(getActivity(),"Please select proper video", Toast.LENGTH_LONG).show();
                            }
                            
                        }
                        else {
                            Toast.makeText(getActivity(), getString(R.string.file_format)+" ," + extension, Toast.LENGTH_SHORT).show();
                        }
                        
                        
                    }
                }
                else if (requestCode == 117) {//treated image1
                    // Gallery picks arrive through the static finallist of
                    // GalleryCategorynewAdapter, not through the intent data; each non-empty path
                    // is compressed and the compressed copy's path is added to the slot list.
                    if (GalleryCategorynewAdapter.finallist.size() > 0) {
                        String imgnamelist = "";
                        for (int i = 0; i < GalleryCategorynewAdapter.finallist.size(); i++) {
                            String imagepath = GalleryCategorynewAdapter.finallist.get(i).getStrImagepath();
                            String imageuri = GalleryCategorynewAdapter.finallist.get(i).getStrImageUri();
                            if (!imagepath.equals("")) {
                                // The last "/"-separated segment, the file name, is listed.
                                imgnamelist = imgnamelist + "," + imagepath.substring(imagepath.lastIndexOf("/") + 1);//getting img name list
                                if (i==0) {
                                    imageStoragePath = imageuri;
                                }
                                
                                // Compressor writes a smaller copy of the picked image, and when
                                // it returns a file, that file's path is what the list stores and
                                // submit uploads.
                                compressedImageFile = new File(imagepath);
                                try {
                                    file = new Compressor(getActivity())
                                            .compressToFile(compressedImageFile);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                if (file != null) {
                                    imageStoragePath = file.getAbsolutePath();
                                }
                                
                                mResultsTreatedImage1.add(imageStoragePath);
                            }
                        }
                        
                        // The preview shows the last stored path of this pick.
                        ivDescription1.setImageURI(Uri.parse(imageStoragePath));
                    }
                    else {
                        Toast.makeText(getActivity(), "Image is not select", Toast.LENGTH_SHORT).show();
                    }
                }
                
                else if (requestCode == 25) {
                    // compressedImageFile is the output file that openCameraTreatedImage1 handed
                    // to the camera; the slot list is emptied before compression starts.
                    if (compressedImageFile != null) {
                        imageStoragePath = compressedImageFile.getAbsolutePath();
                    }
   
                    mResultsTreatedImage1.clear();
                    // Luban compresses in the background; the path is added only in onSuccess, and
                    // onError leaves the list empty so validation blocks submit until the slot is
                    // filled again.
                    Luban.compress(getActivity(), compressedImageFile).setMaxSize(500).putGear(4).launch(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        
                        }
        
                        @Override
                        public void onSuccess(File file) {
                            BitmapFactory.decodeFile(file.getAbsolutePath());
                            // The preview and the gallery refresh use the original photo path
                            // still held in imageStoragePath; only afterwards is it replaced by
                            // the compressed file's path that goes into the list.
                            ivDescription1.setImageURI(Uri.parse(imageStoragePath));
                            if (file != null) {
                                CameraUtils.refreshGallery(getActivity(), imageStoragePath);
                                imageStoragePath = file.getAbsolutePath();
                                mResultsTreatedImage1.add(imageStoragePath);
                            }
                        }
        
                        @Override
                        public void onError(Throwable e) {
                        }
                    });

                }
    
                else if (requestCode == 118) {//treated image2
                    // Same gallery handling as slot one, filling mResultsTreatedImage2 and the
                    // second preview.
                    if (GalleryCategorynewAdapter.finallist.size() > 0) {
                        String imgnamelist = "";
                        for (int i = 0; i < GalleryCategorynewAdapter.finallist.size(); i++) {
                            String imagepath = GalleryCategorynewAdapter.finallist.get(i).getStrImagepath();
                            String imageuri = GalleryCategorynewAdapter.finallist.get(i).getStrImageUri();
                            if (!imagepath.equals("")) {
                                imgnamelist = imgnamelist + "," + imagepath.substring(imagepath.lastIndexOf("/") + 1);
                                if (i==0) {
                                    imageStoragePath = imageuri;
                                }
                                compressedImageFile = new File(imagepath);
                                try {
                                    file = new Compressor(getActivity())
                                            .compressToFile(compressedImageFile);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                if (file != null) {
                                    imageStoragePath = file.getAbsolutePath();
                                }
                                mResultsTreatedImage2.add(imageStoragePath);
                            }
                        }
                        
                        ivDescription2.setImageURI(Uri.parse(imageStoragePath));
                    }
                    else {
                        Toast.makeText(getActivity(), "Image is not select", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (requestCode == 26) {
                    // Same camera handling as slot one, for mResultsTreatedImage2 and the second
                    // preview.
                    if (compressedImageFile != null) {
                        imageStoragePath = compressedImageFile.getAbsolutePath();
                    }
  
                    mResultsTreatedImage2.clear();
                    Luban.compress(getActivity(), compressedImageFile).setMaxSize(500).putGear(4).launch(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        
                        }
        
                        @Override
                        public void onSuccess(File file) {
                            BitmapFactory.decodeFile(file.getAbsolutePath());
                            ivDescription2.setImageURI(Uri.parse(imageStoragePath));
                            if (file != null) {
                                CameraUtils.refreshGallery(getActivity(), imageStoragePath);
                                imageStoragePath = file.getAbsolutePath();
            
                                mResultsTreatedImage2.add(imageStoragePath);
                            }
                        }
        
                        @Override
                        public void onError(Throwable e) {
                        }
                    });

                }
    
                else if (requestCode == 119) {//treated image3
                    // Same gallery handling as slot one, filling mResultsTreatedImage3 and the
                    // third preview.
                    if (GalleryCategorynewAdapter.finallist.size() > 0) {
                        String imgnamelist = "";
                        for (int i = 0; i < GalleryCategorynewAdapter.finallist.size(); i++) {
                            String imagepath = GalleryCategorynewAdapter.finallist.get(i).getStrImagepath();
                            String imageuri = GalleryCategorynewAdapter.finallist.get(i).getStrImageUri();
                            if (!imagepath.equals("")) {
                                imgnamelist = imgnamelist + "," + imagepath.substring(imagepath.lastIndexOf("/") + 1);
                                if (i==0) {
                                    imageStoragePath = imageuri;
                                }
                                
                                compressedImageFile = new File(imagepath);
                                try {
                                    file = new Compressor(getActivity())
                                            .compressToFile(compressedImageFile);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                if (file != null) {
                                    imageStoragePath = file.getAbsolutePath();
                                }
                                
                                mResultsTreatedImage3.add(imageStoragePath);
                            }
                        }
                        
                        ivDescription3.setImageURI(Uri.parse(imageStoragePath));
                    }
                    else {
                        Toast.makeText(getActivity(), "Image is not select", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (requestCode == 27) {
                    // Same camera handling as slot one, for mResultsTreatedImage3 and the third
                    // preview.
                    if (compressedImageFile != null) {
                        imageStoragePath = compressedImageFile.getAbsolutePath();
                    }
  
                    mResultsTreatedImage3.clear();
                    Luban.compress(getActivity(), compressedImageFile).setMaxSize(500).putGear(4).launch(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        
                        }
        
                        @Override
                        public void onSuccess(File file) {
                            BitmapFactory.decodeFile(file.getAbsolutePath());
                            ivDescription3.setImageURI(Uri.parse(imageStoragePath));
                            if (file != null) {
                                CameraUtils.refreshGallery(getActivity(), imageStoragePath);
                                imageStoragePath = file.getAbsolutePath();
             
                                mResultsTreatedImage3.add(imageStoragePath);
                            }
                        }
        
                        @Override
                        public void onError(Throwable e) {
                        }
                    });

                }
    
                else if (requestCode == 120) {//treated image4
                    // Same gallery handling as slot one, filling mResultsTreatedImage4 and the
                    // fourth preview.
                    if (GalleryCategorynewAdapter.finallist.size() > 0) {
                        String imgnamelist = "";
                        for (int i = 0; i < GalleryCategorynewAdapter.finallist.size(); i++) {
                            String imagepath = GalleryCategorynewAdapter.finallist.get(i).getStrImagepath();
                            String imageuri = GalleryCategorynewAdapter.finallist.get(i).getStrImageUri();
                            if (!imagepath.equals("")) {
                                imgnamelist = imgnamelist + "," + imagepath.substring(imagepath.lastIndexOf("/") + 1);
                                if (i==0) {
                                    imageStoragePath = imageuri;
                                }
                                
                                compressedImageFile = new File(imagepath);
                                try {
                                    file = new Compressor(getActivity())
                                            .compressToFile(compressedImageFile);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                if (file != null) {
                                    imageStoragePath = file.getAbsolutePath();
                                }
                                
                                mResultsTreatedImage4.add(imageStoragePath);
                            }
                        }
                        
                        ivDescription4.setImageURI(Uri.parse(imageStoragePath));
                    }
                    else {
                        Toast.makeText(getActivity(), "Image is not select", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (requestCode == 28) {
                    // Same camera handling as slot one, for mResultsTreatedImage4 and the fourth
                    // preview.
                    if (compressedImageFile != null) {
                        imageStoragePath = compressedImageFile.getAbsolutePath();
                    }
   
                    mResultsTreatedImage4.clear();
                    Luban.compress(getActivity(), compressedImageFile).setMaxSize(500).putGear(4).launch(new OnCompressListener() {
                        @Override
                        public void onStart() {
            
                        }
        
                        @Override
                        public void onSuccess(File file) {
                            BitmapFactory.decodeFile(file.getAbsolutePath());
                            ivDescription4.setImageURI(Uri.parse(imageStoragePath));
                            if (file != null) {
                                CameraUtils.refreshGallery(getActivity(), imageStoragePath);
                                imageStoragePath = file.getAbsolutePath();

                                mResultsTreatedImage4.add(imageStoragePath);
                            }
                        }
        
                        @Override
                        public void onError(Throwable e) {
                        }
                    });
                }
            }
            catch(Exception e) {
                // Any exception in the branches above, such as an unresolvable path, ends here
                // with this toast.
                Toast.makeText(getActivity(), "Please select another images...selected images may be corrupted.", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // super runs for every result, whether handled above or not.
        super.onActivityResult(requestCode, resultCode,data);
    }
    /**
     * Resolves a URI to a path and, for an existing MP4, starts the trimmer the same way the video
     * result branches do; any other extension gets the file format toast.
     */
    private void loadImage(Uri filepath) {
        String selectedVideoPath = getPath(filepath);
        File file = new File(selectedVideoPath);
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        if (extension.equalsIgnoreCase("MP4")) {
            File myFile = new File(selectedVideoPath);
            Log.d("ContentValues", "loadImageloadImageloadImageloadImage: "+selectedVideoPath);
            Log.d("ContentValues", "loadImageloadImageloadImageloadImage: "+myFile.length());
            if (myFile.exists()) {
                Intent intent=new Intent(getActivity(), VideoTrimmerActivity.class).putExtra("EXTRA_PATH",selectedVideoPath);
                startActivityForResult(intent, VIDEO_TRIM);
                getActivity().overridePendingTransition(0, 0);
            } else {
                Toast.makeText(getActivity(),"Please select proper video", Toast.LENGTH_LONG).show();
            }

        } else {
            Toast.makeText(getActivity(), getString(R.string.file_format)+" ," + extension, Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Visit counterpart of the product dialog, using sparseBooleanArrayLand and
     * arrayListVisitDetailsLand; OK writes the joined employee names to the label and the joined
     * employee ids to selectedVisitId, which is sent as visitWith.
     */
    private void openMultiSelectionDialogVisit(final TextView textViewCropListLand ) {
        try {
            recyclerViewAdapterVisit = new RecyclerViewAdapterVisit(getActivity(),  arrayListVisitDetailsLand, sparseBooleanArrayLand);
            final Dialog dialogStateList = new Dialog(getActivity());
            //this removes the title
            dialogStateList.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogStateList.setContentView(R.layout.xml_popup_spinner__multiselect_visit);
            dialogStateList.setCanceledOnTouchOutside(false);
            RecyclerView rv_crop = dialogStateList.findViewById(R.id.rv_crop);
            TextView tv_ok = dialogStateList.findViewById(R.id.tv_ok);
            TextView tv_cancel = dialogStateList.findViewById(R.id.tv_cancel);
            TextView tv_popupTitle = dialogStateList.findViewById(R.id.tv_popupTitle);
            tv_popupTitle.setText("SELECT VISIT");
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogStateList.dismiss();
                }
            });
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String empName = "";
                        // As in the product dialog, this is the same array object the adapter was
                        // given, so the field keeps the shared selection.
                        sparseBooleanArrayLand = recyclerViewAdapterVisit.getSparseBooleanArrayselectedItems();
                     
                        // Ticked positions are read in ascending order; employees with ids 3 and 8
                        // give selectedVisitId 3,8, with no space after the comma.
                        for (int i = 0; i < sparseBooleanArrayLand.size(); i++) {
                            int pos = sparseBooleanArrayLand.keyAt(i);
                            if (pos < 0) {
                                sparseBooleanArrayLand.delete(pos);
                            } else {
                                String str_emp_name = arrayListVisitDetailsLand.get(pos).getEmpName();
                                String str_emp_id   = arrayListVisitDetailsLand.get(pos).getEmpId();
                                if (i == 0) {
                                    selectedVisitId = str_emp_id;
                                    System.out.println("selectedVisitId"+ selectedVisitId);
                                    empName = str_emp_name;
                                } else {
                                    empName = empName + ", " + str_emp_name;
                                    selectedVisitId = selectedVisitId + "," + str_emp_id;
                                    System.out.println("selectedVisitId"+ selectedVisitId);
                                }
                            }
                        }
                        try {
                            if (sparseBooleanArrayLand.size() > 0) {
                                textViewCropListLand.setText(empName);
                            } else {
                                sparseBooleanArrayLand.clear();
                                textViewCropListLand.setText("Select Suggested Visit *");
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
            if (arrayListVisitDetailsLand.size() > 0) {
                try {
                    rv_crop.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rv_crop.setItemAnimator(new DefaultItemAnimator());
                    rv_crop.setAdapter(recyclerViewAdapterVisit);
                    recyclerViewAdapterVisit.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialogStateList.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogStateList.show();
            dialogStateList.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Ticks visits whose employee id appears in visitId split on a comma followed by a space, then
     * rebuilds the label. Each label entry adds, in brackets, the acre value of
     * arrayListCropDetailsLand at the same position; a blank value shows a toast and returns,
     * leaving the label as it was.
     */
    public void setVisitSelected(String visitId) {
        if (visitId == null) {
            return;
        }
        try{
            String str[]=visitId.split(", ");

            for(int i=0;i<str.length;i++){
                for(int j = 0; j<arrayListVisitDetailsLand.size(); j++) {
                    if (arrayListVisitDetailsLand.get(j).getEmpId().equals(str[i])) {
                        sparseBooleanArrayLand.put(j, true);
                    }
                }
            }
            try {
                String empName = "";
                for (int i = 0; i < sparseBooleanArrayLand.size(); i++) {
                    int pos = sparseBooleanArrayLand.keyAt(i);
                    if (pos < 0) {
                        sparseBooleanArrayLand.delete(pos);
                    } else {
                        String str_emp_name =arrayListVisitDetailsLand.get(pos).getEmpName();
                        String str_emp_id   =arrayListVisitDetailsLand.get(pos).getEmpId();
                        String landAcer = arrayListCropDetailsLand.get(pos).getAcer();
                        arrayListCropDetailsLand.get(pos).getFld_irrigation_id();
                        landAcer = landAcer != null ? landAcer.trim() : "";
                        if (landAcer.isEmpty()) {
                            Toast.makeText(getActivity(), "Please Enter Valid Acer Count ..!", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (i == 0) {
                            empName = str_emp_name + " (" + landAcer + ")";
                            selectedCropId = str_emp_id;
                        } else {
                            empName = empName + ", " + str_emp_name + " (" + landAcer + ")";
                            selectedCropId = selectedCropId + "," + str_emp_id;
                        }
                    }
                }

                try {
                    if (sparseBooleanArrayLand.size() > 0) {
                        tvVisitWith.setText(empName);
                    } else {
                        sparseBooleanArrayLand.clear();
                        tvVisitWith.setText("Select Suggested Visit *");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Loads the employee list for the visit dialog with a parameterless Volley POST; a parse error
     * keeps whatever rows were added before it. When isUpdate is true and rows exist, it builds
     * the visit adapter and preselects fld_visit_id.
     */
    private void getVisit() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);
        dialog.show();
        StringRequest postRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "getEmployeeList",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
 
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            
                                arrayListVisitDetailsLand.clear();
                                try {
                                    JSONArray employeeDataArray = jsonObject.getJSONArray("result");
                                    for (int i = 0; i < employeeDataArray.length(); i++) {
                                        JSONObject jsonObjectData = employeeDataArray.getJSONObject(i);
                                        arrayListVisitDetailsLand.add(new VisitDetails(jsonObjectData.getString("empId"), jsonObjectData.getString("empName")));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (arrayListVisitDetailsLand.size() > 0) {
                            try {
                                
                                if (isUpdate) {
                                    recyclerViewAdapterVisit = new RecyclerViewAdapterVisit(getActivity(), arrayListVisitDetailsLand, sparseBooleanArrayLand);
                                    setVisitSelected(fld_visit_id);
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
                        dialog.dismiss();
                        ClassGlobal.showResponseError(getActivity(), error, null);
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        // Same 25 s per-attempt timeout and default retries as the crop, irrigation and product
        // request.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                25000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(getActivity()).add(postRequest);
    }

    /**
     * Holder for a visit row, which also shows an acre field and an irrigation spinner bound to
     * arrayAdapterIrrigationDetails.
     */
    class RecyclerViewHolderVisit extends RecyclerView.ViewHolder {
        CheckBox alertCheckbox;
        TextView alertTextView;
        EditText etAcer;
        RelativeLayout rl_select_row;
        Spinner spinnerIrrigationType;
        RecyclerViewHolderVisit(View itemView) {
            super(itemView);
            alertTextView = itemView.findViewById(R.id.alertTextView);
            alertCheckbox = itemView.findViewById(R.id.alertCheckbox);
            rl_select_row = itemView.findViewById(R.id.rl_select_row);

            etAcer = itemView.findViewById(R.id.etAcer);
            spinnerIrrigationType=itemView.findViewById(R.id.spinnerIrrigationType);
            TableRow trIrrigationType = itemView.findViewById(R.id.trIrrigationType);
            spinnerIrrigationType.setAdapter(arrayAdapterIrrigationDetails);
            etAcer.setHint("Acer");
        }
    }
    /**
     * Adapter for the visit dialog; unlike the product adapter, only a tap on the checkbox toggles
     * a row, not a tap elsewhere on the row.
     */
    class RecyclerViewAdapterVisit extends RecyclerView.Adapter<RecyclerViewHolderVisit> {
        private SparseBooleanArray sparseBooleanArrayselectedItems;
        ArrayList<VisitDetails> arrayListVisitDetails;
        ArrayList<IrrigationDetails> arrayListIrrigationDetails;
        private Context context;

        RecyclerViewAdapterVisit(Context context, ArrayList<VisitDetails> arrayList,
                                 SparseBooleanArray sparseBooleanArrayselectedItems) {
            this.arrayListVisitDetails = arrayList;
            this.sparseBooleanArrayselectedItems = sparseBooleanArrayselectedItems;
            this.arrayListIrrigationDetails =arrayListIrrigationDetails;
            this.context = context;
        }

        SparseBooleanArray getSparseBooleanArrayselectedItems() {
            return sparseBooleanArrayselectedItems;
        }

        @Override
        public int getItemCount() {
            if (arrayListVisitDetails != null) {
                return arrayListVisitDetails.size();
            } else {
                return 0;
            }
        }

        @Override
        public RecyclerViewHolderVisit onCreateViewHolder(ViewGroup view, final int viewType) {
            final View itemLayoutView = LayoutInflater.from(view.getContext())
                    .inflate(R.layout.list_item_multiple_spinner_for_visit_with, view, false);
            RecyclerViewHolderVisit rcv = new RecyclerViewHolderVisit(itemLayoutView);
            return rcv;
        }
        @Override
        public void onBindViewHolder(@NonNull final RecyclerViewHolderVisit holder, final int position) {

            final String name = arrayListVisitDetails.get(position).getEmpName();
            holder.alertTextView.setText(name);
            if (sparseBooleanArrayselectedItems.get(position, false)) {
                holder.alertCheckbox.setChecked(true);
            } else {
                holder.alertCheckbox.setChecked(false);
            }

            holder.alertCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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

        /**
         * One view type per position, as in the product adapter, so holders are never shared
         * between rows.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }
    /**
     * Slot-one picker: the gallery option empties mResultsTreatedImage1 and opens
     * GallerynewActivity, the camera option goes through openCameraTreatedImage1; the other three
     * slot pickers differ only in layout, list and request codes.
     */
    private void launchImagePickerTreatedImage1() {
        dialogGallery = new Dialog(getActivity(), android.R.style.Theme_Dialog);
        dialogGallery.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogGallery.setContentView(R.layout.custom_gallery_camera_pick_for_image_first);
        dialogGallery.setCanceledOnTouchOutside(false);
        AppCompatImageView btnClose=dialogGallery.findViewById(R.id.btnClose);
        LinearLayout linearGallery = dialogGallery.findViewById(R.id.linearGallery);
        LinearLayout linearCamera = dialogGallery.findViewById(R.id.linearCamera);
        LinearLayout linearVideos = dialogGallery.findViewById(R.id.linearVideos);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogGallery.dismiss();
            }
        });
    
        linearGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mResultsTreatedImage1.clear();
                Intent intent = new Intent(getActivity(), GallerynewActivity.class);
                intent.putExtra("IMG_COUNT", 2);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(intent,117);
                dialogGallery.dismiss();
            }
        });
    
        linearCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    openCameraTreatedImage1(25);
                    dialogGallery.dismiss();
                } catch (IOException e) {
                    // An IOException from creating the camera file is rethrown unchecked, so
                    // nothing in this handler catches it.
                    throw new RuntimeException(e);
                }
            }
        });
    
        linearVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        dialogGallery.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogGallery.show();
    }
    
    /**
     * Creates the camera output file, keeps it in compressedImageFile for the result handler, and
     * passes its URI through EXTRA_OUTPUT so the camera writes the photo there; the result handler
     * reads that file, not the intent.
     */
    public void openCameraTreatedImage1(int requestCode) throws IOException {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        compressedImageFile = CameraUtils.getOutputMediaFile(getActivity(), 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtils.getOutputMediaFileUri(getActivity(), compressedImageFile));
        intent.putExtra("android.intent.extras.CAMERA_FACING",0);
        startActivityForResult(intent, requestCode);
    }
    /**
     * Slot-two version of the slot-one picker, filling mResultsTreatedImage2 through its own
     * gallery and camera request codes.
     */
    private void launchImagePickerTreatedImage2() {
        dialogGallery = new Dialog(getActivity(), android.R.style.Theme_Dialog);
        dialogGallery.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogGallery.setContentView(R.layout.custom_gallery_camera_pick_for_image_second);
        dialogGallery.setCanceledOnTouchOutside(false);
        AppCompatImageView btnClose=dialogGallery.findViewById(R.id.btnClose);
        LinearLayout linearGallery = dialogGallery.findViewById(R.id.linearGallery);
        LinearLayout linearCamera = dialogGallery.findViewById(R.id.linearCamera);
        LinearLayout linearVideos = dialogGallery.findViewById(R.id.linearVideos);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogGallery.dismiss();
            }
        });
        
        linearGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mResultsTreatedImage2.clear();
                Intent intent = new Intent(getActivity(), GallerynewActivity.class);
                intent.putExtra("IMG_COUNT", 2);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(intent,118);
                dialogGallery.dismiss();
            }
        });
        
        linearCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    openCameraTreatedImage2(26);
                    dialogGallery.dismiss();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        
        linearVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        dialogGallery.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogGallery.show();
    }

    /**
     * Same as openCameraTreatedImage1; compressedImageFile is shared, so only the most recent
     * camera launch's output file is remembered.
     */
    public void openCameraTreatedImage2(int requestCode) throws IOException {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        compressedImageFile = CameraUtils.getOutputMediaFile(getActivity(), 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtils.getOutputMediaFileUri(getActivity(), compressedImageFile));
        intent.putExtra("android.intent.extras.CAMERA_FACING",0);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Slot-three version of the slot-one picker, filling mResultsTreatedImage3 through its own
     * gallery and camera request codes.
     */
    private void launchImagePickerTreatedImage3() {
        dialogGallery = new Dialog(getActivity(), android.R.style.Theme_Dialog);
        dialogGallery.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogGallery.setContentView(R.layout.custom_gallery_camera_pick_for_image_third);
        dialogGallery.setCanceledOnTouchOutside(false);
        AppCompatImageView btnClose=dialogGallery.findViewById(R.id.btnClose);
        LinearLayout linearGallery = dialogGallery.findViewById(R.id.linearGallery);
        LinearLayout linearCamera = dialogGallery.findViewById(R.id.linearCamera);
        LinearLayout linearVideos = dialogGallery.findViewById(R.id.linearVideos);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogGallery.dismiss();
            }
        });
        
        linearGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mResultsTreatedImage3.clear();
                Intent intent = new Intent(getActivity(), GallerynewActivity.class);
                intent.putExtra("IMG_COUNT", 2);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(intent,119);
                dialogGallery.dismiss();
            }
        });
        
        linearCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    openCameraTreatedImage3(27);
                    dialogGallery.dismiss();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        
        linearVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        dialogGallery.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogGallery.show();
    }
    /**
     * Same as openCameraTreatedImage1, writing the shared compressedImageFile for slot three.
     */
    public void openCameraTreatedImage3(int requestCode) throws IOException {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        compressedImageFile = CameraUtils.getOutputMediaFile(getActivity(), 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtils.getOutputMediaFileUri(getActivity(), compressedImageFile));
        intent.putExtra("android.intent.extras.CAMERA_FACING",0);
        startActivityForResult(intent, requestCode);
    }
    /**
     * Slot-four version of the slot-one picker, filling mResultsTreatedImage4 through its own
     * gallery and camera request codes.
     */
    private void launchImagePickerTreatedImage4() {
        dialogGallery = new Dialog(getActivity(), android.R.style.Theme_Dialog);
        dialogGallery.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogGallery.setContentView(R.layout.custom_gallery_camera_pick_for_image_fourth);
        dialogGallery.setCanceledOnTouchOutside(false);
        AppCompatImageView btnClose=dialogGallery.findViewById(R.id.btnClose);
        LinearLayout linearGallery = dialogGallery.findViewById(R.id.linearGallery);
        LinearLayout linearCamera = dialogGallery.findViewById(R.id.linearCamera);
        LinearLayout linearVideos = dialogGallery.findViewById(R.id.linearVideos);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogGallery.dismiss();
            }
        });
        
        linearGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mResultsTreatedImage4.clear();
                Intent intent = new Intent(getActivity(), GallerynewActivity.class);
                intent.putExtra("IMG_COUNT", 2);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(intent,120);
                dialogGallery.dismiss();
            }
        });
        
        linearCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    openCameraTreatedImage4(28);
                    dialogGallery.dismiss();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        
        linearVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        dialogGallery.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogGallery.show();
    }
    /**
     * Same as openCameraTreatedImage1, writing the shared compressedImageFile for slot four.
     */
    public void openCameraTreatedImage4(int requestCode) throws IOException {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        compressedImageFile = CameraUtils.getOutputMediaFile(getActivity(), 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtils.getOutputMediaFileUri(getActivity(), compressedImageFile));
        intent.putExtra("android.intent.extras.CAMERA_FACING",0);
        startActivityForResult(intent, requestCode);
    }
    
    /**
     * Receives the location broadcasts registered by the submit handler. It first removes the
     * pending timeout runnable; then, if submit is armed, it closes the wait dialog and uploads
     * with the latitude and longitude extras, which default to 0. Without a connection nothing is
     * sent and no message appears, yet the flag is still reset.
     */
    BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (progressRunnable != null && pdCanceller != null) {
                    pdCanceller.removeCallbacks(progressRunnable);
                }
                if (callSubmitFunction) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
             
                    double lattitudeGPS = intent.getDoubleExtra("latitude", 0);
                    double longitudeGPS = intent.getDoubleExtra("longitude", 0);
                    if (connectionDetector.isConnectingToInternet()){
                        submitPlotsDetails(lattitudeGPS,longitudeGPS);
                    }
                    callSubmitFunction = false;
                } else {
                    callSubmitFunction = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    
}
