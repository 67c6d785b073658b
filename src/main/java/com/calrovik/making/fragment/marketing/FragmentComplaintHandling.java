/*
 * Runs a complaint form screen, from choosing a customer through to posting the complaint as one
 * multipart request. Crop, class and variety are picked in a chain: picking a crop fetches its
 * classes, picking a class fetches the varieties for that crop, and picking a variety fetches its
 * seasons. Each step stores its chosen id in a string field that the submit handler later
 * validates and sends. Debounced text watchers wait for a pause in typing, then start a search on
 * the UI thread. The search is local for crop, class and variety, and remote for customer and
 * supplier. Photos, the KM reading image, the shop board image, the signature and a trimmed video
 * are gathered in fields and shared state before the submit handler builds the request.
 */
package com.calrovik.making.fragment.marketing;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.adapter.AdapterCrop;
import com.calrovik.making.adapter.AdapterVariety;
import com.calrovik.making.fragment.FragmentSignature;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.CategorySearch;
import com.calrovik.model.DealerAndRetailer;
import com.calrovik.model.DealerName;
import com.calrovik.model.FarmerDetails;
import com.calrovik.model.FarmerDiscussionClass;
import com.calrovik.model.FarmerDiscussionCrop;
import com.calrovik.model.FarmerDiscussionVeriety;
import com.calrovik.model.ModelCrop;
import com.calrovik.model.ModelVariety;
import com.calrovik.model.Season;
import com.calrovik.utils.CameraUtils;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.FragmentCalback;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.Utilities;
import com.google.android.material.textfield.TextInputLayout;
import com.gowtham.library.utils.TrimType;
import com.gowtham.library.utils.TrimVideo;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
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
 * Implements FragmentCalback so the signature screen it opens can call sendMessageToParent and
 * refresh the signature preview. The OnItemSelectedListener methods it implements have empty
 * bodies.
 */
public class FragmentComplaintHandling extends Fragment implements AdapterView.OnItemSelectedListener,FragmentCalback {

    View rootView;
    private TableRow trAddPhoto,trCropDetails;
    private AutoCompleteTextView atvCropSearch,atvClass,atvVeriety,atvSourceofSupplied,atvCustomerName;
    ImageView ivFragmentHeader;
    TextView tvHeaderText,tvSelectCrop,tvAttachment,tvSearchThreeChar,tvSignature;
    Spinner spCustomerType,spSeason;
    ArrayAdapter<String> customerArrayAdapter;
    ClassConnectionDetector cd;
    Button btnSubmit;
    private EditText etLotNo,etComplaintsDetails,etAddress,etEmailId,etSeasion,etDistributerName,etKMReading,
            etCustomerType,etManualDistance,etSearchByCrop,etBagCount,etOutcome,etComplaintsMobileNo,etCustomerName;
    TextInputLayout distributonName; private TextInputLayout txtCustomerName; String strRemarkID = "",imageStoragePath="";
    LinearLayout llSourceofSupplied;
    /**
     * Request code for the image selector. It must stay apart from REQUEST_VIDEO_TRIMMER (gallery video),
     * ClassGlobal.RECORD_VIDEO (camera video) and TrimVideo.VIDEO_TRIMMER_REQ_CODE, which onActivityResult tells apart.
     */
    private int PICK__REQUEST = 1;
    /**
     * Sent as "startLimit" in both customer searches. Nothing in this class changes it, so every
     * search sends 0.
     */
    private long startLimit = 0;
    /**
     * Read from the "CalroVik" preferences in init and empty when nothing is stored there. It is
     * sent with the customer search, the supplier search and the complaint submission.
     */
    String userId;
    List<FarmerDetails> farmerDetailsList = new ArrayList<>();
    List<DealerName> dealerArrayList = new ArrayList<>();
    private ArrayAdapter<FarmerDetails> farmerArrayAdapter;
    private ArrayAdapter<DealerName> dealerNameArrayAdapter;
    FragmentCalback fragmentCalback;
    List<DealerAndRetailer> dealerAndReatailerArrayList = new ArrayList<>();
    private ArrayAdapter<DealerAndRetailer> dealerAndRetailerArrayAdapter;
    // uploadImage2 KM reading Image file
    // uploadImage3 Shopboard Image file
    private static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 1002;

    String attachmentKMReadingImage,attachmentShopBoardImage, fileExtension1 = "", fileExtension2="", fileExtension3="",
    attachImage1,attachImage2,attachImage3;
    MultipartBody.Part uploadImage1 = null;
    /**
     * Stays null until submitComplaintsForm finds a stored KM reading image path. When set, it is
     * sent under the form field name "uploadImage2".
     */
    MultipartBody.Part uploadImage2 = null;
    MultipartBody.Part uploadImage3 = null;
    /**
     * These are static, so they refer to the views of whichever instance of this form was inflated
     * last. img_signature is the one that sendMessageToParent and init update.
     */
    public static ImageView ivSelectFieldImage,ivSelectImageOfKMReading,ivSelectImageOfShopBoardName,ivViewImageOfKMReading,ivViewImageOfShopBoardName,ivSelectComplaintVideo,ivViewFieldImage,img_signature;
    private static AdapterVariety adapterVariety;
    /**
     * Static handles for the two dialogs. Each inflateDialog overload assigns one, and its close
     * icon dismisses that same dialog.
     */
    public static AlertDialog alertDialog,alertDialogVariety;
    private static final int REQUEST_VIDEO_TRIMMER = 1001;
    private static String uploadAttachment = "";
    private static String file_extension,attach_image,attach_video;
    private static String uploadAttachmentVideoPath = "";
    /**
     * Holds the path list returned by the image selector. It is cleared before each launch, so the
     * selector always opens with nothing preselected.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    String videoCompressed = "";
    TextView tvComplaintVideo;


    /**
     * Computed once, when the fragment object is created, as whole seconds since the epoch, so
     * 5,250 ms becomes "5". Every video name built by this instance uses that creation-time value,
     * not the time the video was picked.
     */
    Long currentTimeStamp;String currentTimeStampValue=(currentTimeStamp = System.currentTimeMillis() / 1000L).toString();
    /**
     * Formats as two-digit day, two-digit month and four-digit year with no separators. Like the
     * timestamp above, it is fixed when the fragment is created and is used only in the video file
     * name.
     */
    Date todayDate = Calendar.getInstance().getTime();SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy");
    String formattedDate = df.format(todayDate);

    String strSourceofSupplied;

    String attachment_path = "";
    /**
     * Cleared on every keystroke in the customer field and set only by a dropdown pick. Submit
     * refuses null, "" and "0", so typed text that was never picked from the list cannot be
     * submitted.
     */
    String strCustomerId = "";
    /**
     * Cleared on every keystroke in the supplier field. It is set only when an entry is picked
     * while the customer type is Farmer or Retailer, and it is submitted as-is, so it may be
     * empty.
     */
    String ComplaintSupplier  = "";
    /**
     * The spinner's selected item id as a string. For an ArrayAdapter the id is the position, so
     * "Dealer" gives "1", "Farmer" gives "2" and "Retailer" gives "3".
     */
    String strCustomerTypeId = "";
    /**
     * Paths of the compressed field photos. onActivityResult appends to it and
     * submitComplaintsForm turns every entry into a "pictures[]" part. Nothing in this class
     * removes entries, so a second pick adds to the first.
     */
    private ArrayList<String> mFeildImg = new ArrayList<>();
    /**
     * The crop tree with each crop's variety list, filled by getCropVarietyDetails. At submit
     * time, its checked crops and selected varieties become the comma-joined cropId and varietyId
     * values.
     */
    private ArrayList<ModelCrop> modelCropArrayList = new ArrayList<>();
    ArrayList<ModelCrop> modelFilteredCropArrayList = new ArrayList<>();
    /**
     * Scratch flags for the crop dialog's close check. They are reset at the start of each close
     * click.
     */
    boolean isVarieties = false,isToastShowed = false,isCrops = false,isCropVarietyDataInserted = false;
    MultipartBody.Part image=null;MultipartBody.Part video=null;
    String videoLatestCompressed="";
    private RecyclerView cropRecyclerView; private static RecyclerView varietyRecyclerView; private AdapterCrop adapterCrop;
    List<FarmerDiscussionCrop> cropArrayList = new ArrayList<>();
    List<FarmerDiscussionVeriety> verietyArrayList = new ArrayList<>();
    private static ImageView ivClose;
    private ArrayAdapter<FarmerDiscussionVeriety> verietyArrayAdapter;
    private ArrayAdapter<FarmerDiscussionCrop> cropArrayAdapter;
    private String strCropId = "",strVerietyId,strVeriety,strCrop,strClassId = "",strClass;
    TextView ivFieldImage;
    String strAppendedCropIds, strAppendedVarietyIds;
    List<CategorySearch> categorySearchArrayList = new ArrayList<>();
    List<CategorySearch> filterCategoryArrayList = new ArrayList<>();
    private ArrayAdapter<CategorySearch> categorySearchArrayAdapter;
    List<FarmerDiscussionVeriety> farmerProductArrayList=new ArrayList<>();
    List<FarmerDiscussionVeriety> productFilteredArrayList = new ArrayList<>();
    List<FarmerDiscussionClass> classArrayList=new ArrayList<>();
    List<FarmerDiscussionClass> classFilteredArrayList = new ArrayList<>();
    /**
     * strCategoriesId is the picked crop id, strSubCategoryId the class id and strProductId the
     * variety id. They start as "" so the equals("") checks in submit and in the pick handlers
     * never meet null.
     */
    String strCategoriesName,strSubCategoryId = "",strSubCategoryName,strCategoriesId="",
            strProductId="",strProductSearchId = "",strProductsDeatailsId="",
            strProductName,strProductPackingDetailsId="",strProductPackingName;
    /**
     * Each flag is true while typing should trigger a search. A dropdown pick sets it false so the
     * text the dropdown writes back does not search again, and emptying the field sets it true
     * again.
     */
    boolean isatvSourceofSuppliedClick = true,isatvCropClick = true,
            isctvClassClick = true,isctvVarietyClick = true,isctvPakingClick = true;
    private ArrayAdapter<FarmerDiscussionVeriety> farmerForProductNameArrayAdapter;
    private ArrayAdapter<FarmerDiscussionClass> classArrayAdapter;
    String strSeasionId = "",strState,strDistrict,strBlock,strSeletedState,strSeletedDistrict,strSeletedTaluka,seasionProduct,strFarmerAddress,strSelectedCustomerName,strSelectedAddress;
    /**
     * Set by the season spinner's selection listener. It is null until a season has been selected,
     * in which case submit sends "".
     */
    private String strSeassonId;
    /**
     * strCustomerType holds the customer spinner's current text. Many handlers compare it against
     * the literal labels added to customerArrayAdapter, so those labels and these comparisons must
     * change together.
     */
    String strComplaintsMobileNo,strComplaintsDetails,strLotNumber,strAtvCropSearch,strAtvSouceofSupplied,strAddress,
    strKmReading,strNumberBags,strRecommendation,strManualDistance,strCustomerName,strCustomerType,strSeasonName;
    private String strComplaintAddress,strComplaintsDistributerName,strEmailId;

    /**
     * rootView must be assigned before init runs, because init finds every view through it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.xml_complaint_handling, container, false);
        ClassGlobal.getAppInfo(getActivity());
        init();
        return rootView;
    }

    /**
     * Wires the whole form: finds the views, starts the crop list download, and attaches the
     * watchers, pick handlers and submit handler. Handlers attached later replace earlier ones on
     * the same view.
     */
    private void init() {

        ivFragmentHeader = rootView.findViewById(R.id.ivFragmentHeader);tvHeaderText = rootView.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("COMPLAINT FORM");
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the host activity's navigation drawer through its static drawer field.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT))
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                else
                    ActHome.drawer.openDrawer(Gravity.LEFT);
            }
        });

        // The host must be an ActHome, or this cast throws. The stored reference is used for the
        // KM reading camera permission check and launch.
        actHome = (ActHome) getActivity(); SharedPreferences settings = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        userId = settings.getString("user_id", "");

        cd = new ClassConnectionDetector(getActivity());
        btnSubmit = rootView.findViewById(R.id.btnSubmit);etCustomerType  = rootView.findViewById(R.id.etCustomerType); etLotNo = rootView.findViewById(R.id.etLotNo);
        etComplaintsDetails = rootView.findViewById(R.id.etComplaintsDetails);llSourceofSupplied = rootView.findViewById(R.id.llSourceofSupplied);
        etKMReading = rootView.findViewById(R.id.etKMReading);atvCustomerName = rootView.findViewById(R.id.atvCustomerName);
        ivSelectFieldImage = rootView.findViewById(R.id.ivSelectFieldImage);
        ivViewImageOfKMReading = rootView.findViewById(R.id.ivViewImageOfKMReading);
        ivSelectImageOfKMReading = rootView.findViewById(R.id.ivSelectImageOfKMReading);
        spCustomerType = rootView.findViewById(R.id.spCustomerType);
        // This registers the fragment's empty onItemSelected, but the anonymous listener set
        // further down replaces it, and that one is what handles customer type changes.
        spCustomerType.setOnItemSelectedListener(this);
        img_signature = rootView.findViewById(R.id.imgSignature);
        tvSelectCrop = rootView.findViewById(R.id.tvSelectCrop);tvAttachment  = rootView.findViewById(R.id.tvAttachment);
        trAddPhoto = rootView.findViewById(R.id.trAddPhoto);
        txtCustomerName  = rootView.findViewById(R.id.txtCustomerName);tvSearchThreeChar  = rootView.findViewById(R.id.tvSearchThreeChar);
        // Starts the crop list download early, so crop names are already loaded when the user
        // types in the crop field, which is filtered locally.
        tvSignature  = rootView.findViewById(R.id.tvSignature);getCategoryList();
        atvCropSearch = rootView.findViewById(R.id.atvCropSearch); atvClass = rootView.findViewById(R.id.atvClass);
        atvVeriety = rootView.findViewById(R.id.atvVeriety); spSeason = rootView.findViewById(R.id.spSeason);
        distributonName = rootView.findViewById(R.id.atvSourceOfProductSupply);etAddress = rootView.findViewById(R.id.etAddress);
        atvSourceofSupplied  = rootView.findViewById(R.id.atvSourceofSupplied);etEmailId = rootView.findViewById(R.id.etEmailId);
        etSeasion = rootView.findViewById(R.id.etSeasion);etDistributerName = rootView.findViewById(R.id.etDistributerName);
        spSeason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because purposeVisitTypeAdapter is the only code here that gives
                // spSeason an adapter, and that adapter holds Season objects.
                Season season = (Season) spSeason.getSelectedItem();
                strSeassonId = season.getFld_season_id();
                Log.d("TAG", "onItemSelected: "+strSeassonId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        img_signature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The signature screen is added on top of this one, not put in its place, so this
                // form's views and fields keep what the user entered. Back returns here through
                // the back stack.
                FragmentSignature fragSignature = new FragmentSignature();FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // Registers this fragment so the signature screen can call sendMessageToParent
                // once a signature exists.
                fragSignature.setFragmentCalback(FragmentComplaintHandling.this);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.content_frame, fragSignature);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.addToBackStack(null); fragmentTransaction.commit();
            }
        });


        trAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selector is launched only when CameraUtils reports the needed permissions.
                // Otherwise the tap has no effect here.
                if (CameraUtils.checkPermissions(getActivity())) {
                    mResults.clear();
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
                    startActivityForResult(intent, PICK__REQUEST);
                }

            }
        });
        try {
            // ClassGlobal.SIGNATURE_IMAGE_NAME is a class-level value, so a signature saved
            // earlier in the app's process is shown again. If the decode throws, the placeholder
            // is shown instead.
            if (!ClassGlobal.SIGNATURE_IMAGE_NAME.equals("")) {
                String path = getActivity().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)+ "/Fritz Haber Agritech LLP/"+ ClassGlobal.SIGNATURE_IMAGE_NAME;
                img_signature.setImageBitmap(BitmapFactory.decodeFile(path));
            } else {
                img_signature.setImageResource(R.mipmap.signature);
            }
        }catch (Exception e){e.printStackTrace();img_signature.setImageResource(R.mipmap.signature);}

        ivSelectImageOfKMReading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The KM reading photo is taken through the host activity. Submit later reads the
                // stored path from ActHome.observationAttachmentPath, not from this fragment.
                if (actHome.checkPermissions(getActivity())) {
                    try{actHome.openCamera(ClassGlobal.KM_READING_IMAGE);}catch (IOException e){e.printStackTrace();}
                }
            }
        });




        atvSourceofSupplied.addTextChangedListener(new TextWatcher() {
            // Each watcher owns one Timer, and this one waits 2000 ms. A cancelled Timer cannot
            // schedule again, so every keystroke cancels the old Timer and creates a new one, and
            // only a 2-second pause in typing lets the task run.
            private Timer timer = new Timer();private final long DELAY = 2000;// milliseconds
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Any edit drops the chosen supplier id. The dropdown replaces the text before it
                // calls the item listener, so a pick's id set there survives this reset.
                ComplaintSupplier = "";
            }
            @Override
            public void afterTextChanged(Editable sequence) {
                try {
                    strSourceofSupplied = atvSourceofSupplied.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The Timer task runs on a background thread, so the work is posted to
                            // the UI thread. The work is skipped when the fragment is no longer
                            // attached to an activity.
                            Activity activity = getActivity(); if (activity != null) activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Needs at least 3 characters, and searches the
                                        // dealer/retailer list. A pick stops the search until the
                                        // field is emptied.
                                        if(strSourceofSupplied.length() > 2 && isatvSourceofSuppliedClick) {
                                            getDealerRetailerList(strSourceofSupplied);
                                        } else if (strSourceofSupplied.length() == 0) isatvSourceofSuppliedClick = true;
                                    }
                                    catch (Exception e){e.printStackTrace();}

                                }

                            });

                        }
                    }, DELAY);

                } catch (Exception e) {
                    e.printStackTrace();

                }

            }

        });

        atvSourceofSupplied.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Stops the text the dropdown writes into the field from starting another supplier
                // search.
                isatvSourceofSuppliedClick = false;
                // For "Dealer" the supplier section is hidden, so no branch applies and
                // ComplaintSupplier stays "".
                if(strCustomerType.equals("Farmer")){
                    ComplaintSupplier =dealerAndRetailerArrayAdapter.getItem(position).getFld_outlet_id();

                }else if(strCustomerType.equals("Retailer")){
                    ComplaintSupplier =dealerAndRetailerArrayAdapter.getItem(position).getFld_outlet_id();
                }

            }
        });

        atvCropSearch.addTextChangedListener(new TextWatcher() {
            // Waits 500 ms, unlike the 2000 ms of the remote searches, because crop matching runs
            // on the list already downloaded.
            private Timer timer = new Timer();private final long DELAY = 500;// milliseconds
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try{
                    // The trimmed text only decides empty versus non-empty. The search itself uses
                    // s as it stands when the task runs, lowercased but not trimmed, so a trailing
                    // space becomes part of the match text.
                    final String stratvCrop= atvCropSearch.getText().toString().trim().toLowerCase();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask(){
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (stratvCrop.length() > 0){
                                                if(isatvCropClick){
                                                    // Filters categorySearchArrayList, which
                                                    // getCategoryList filled. No request is made per
                                                    // keystroke.
                                                    performCropSearch(s.toString().toLowerCase());
                                                }
                                            }else{
                                                isatvCropClick = true;
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }

                        }
                    },DELAY);

                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }
        });

        atvCropSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isatvCropClick = false;
                // The crop id and name come from the filtered adapter, so position refers to the
                // dropdown's current list, not to the full crop list.
                strCategoriesId = categorySearchArrayAdapter.getItem(position).getFld_category_id();
                strCategoriesName = categorySearchArrayAdapter.getItem(position).getFld_category_name();
                // Each crop pick reloads the class list for that crop id. Classes typed afterwards
                // are matched against this fresh list.
                getClassRecords();
            }
        });

        atvClass.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();private final long DELAY = 500;// milliseconds
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("TAG", "afterTextChanged: "+strCategoriesId);
                try{
                    final String stratvClass= atvClass.getText().toString().trim().toLowerCase();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask(){
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (stratvClass.length() > 0){
                                                if(isctvClassClick){
                                                    // Matches against classArrayList as last loaded by
                                                    // getClassRecords. If no crop has been picked, that
                                                    // list is empty and every search reports no record.
                                                    performClassSearch(s.toString().toLowerCase());
                                                }
                                            }else{
                                                isctvClassClick = true;
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }

                        }
                    },DELAY);

                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        atvClass.setOnItemClickListener((parent,view,position,id)->{
                isctvClassClick = false;
                // The class id is stored even when no crop is chosen. The varieties are then not
                // loaded until a crop is picked and the class is picked again.
                strSubCategoryId = classArrayAdapter.getItem(position).getFld_subcategory_id();
                strSubCategoryName = classArrayAdapter.getItem(position).getFld_subcategory_name();
                if(strCategoriesId.equals("")){
                    Toast.makeText(getActivity(), "Please select first crop from drop down.", Toast.LENGTH_LONG).show();
                }else {
                    // getProductList requests varieties by crop id (categoryId), not by the class
                    // id just picked.
                    getProductList();
                }
        });


        atvVeriety.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();private final long DELAY = 500;// milliseconds
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try{
                    final String stratvVariety= atvVeriety.getText().toString().trim().toLowerCase();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask(){
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (stratvVariety.length() > 0){
                                                if(isctvVarietyClick){
                                                    // Unlike the crop and class searches, this uses the
                                                    // trimmed text captured before the delay.
                                                    performSearch(stratvVariety);
                                                }
                                            }else{
                                                isctvVarietyClick = true;
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }

                        }
                    },DELAY);

                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {


            }
        });

        atvVeriety.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isctvVarietyClick = false;
                strProductId = farmerForProductNameArrayAdapter.getItem(position).getFld_product_id();
                strProductName = farmerForProductNameArrayAdapter.getItem(position).getFld_product_name();
                // The season request starts before the class check below, and that check only
                // shows a toast, so it does not stop the request.
                getSeason();
                if (strSubCategoryId.equals("")) {
                    Toast.makeText(getActivity(), "Please select first Class from drop down.", Toast.LENGTH_LONG).show();
                }
            }
        });



        // The order of these adds sets the positions, and so the customer type ids: 0 for the
        // placeholder, then 1, 2 and 3.
        customerArrayAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_dropdown);
        customerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        customerArrayAdapter.add("Select Customer Type *");
        customerArrayAdapter.add("Dealer");
        customerArrayAdapter.add("Farmer");
        customerArrayAdapter.add("Retailer");
        spCustomerType.setAdapter(customerArrayAdapter);


        atvCustomerName.addTextChangedListener(new TextWatcher() {
            // Waits 2000 ms before querying the server, so a customer search starts only after
            // typing pauses.
            private Timer timer = new Timer();private final long DELAY = 2000;// milliseconds
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                strCustomerId = "";
            }
            @Override
            public void afterTextChanged(Editable sequence) {
                try {
                    strCustomerName = atvCustomerName.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            Activity activity = getActivity(); if (activity != null) activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Searches only with three or more characters and no
                                        // picked customer. "Ram" starts a search and "Ra" does
                                        // not. After a pick, strCustomerId is non-empty, so the
                                        // text the dropdown writes does not search again.
                                        if (strCustomerName.length() > 2 && strCustomerId.equals("")) {
                                            // Dealer and Retailer both use the outlet search,
                                            // which passes the type along. Any other type, in
                                            // practice Farmer, uses the farmer search.
                                            if(strCustomerType.equals("Dealer") || strCustomerType.equals("Retailer")) getDealerList(strCustomerName);
                                            else  getFarmerList(strCustomerName);
                                        }
                                    }
                                    catch (Exception e){e.printStackTrace();}

                                }

                            });

                        }
                    }, DELAY);

                } catch (Exception e) {
                    e.printStackTrace();

                }

            }

        });

        atvCustomerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Dealer and Retailer read the same adapter fields. The address is written as
                // "taluka, district, state", so a pick with taluka A, district B and state C fills
                // "A, B, C".
                if(strCustomerType.equals("Dealer")){
                    strCustomerId =dealerNameArrayAdapter.getItem(position).getOutlet_id();
                    strSelectedCustomerName = dealerNameArrayAdapter.getItem(position).getFld_outlet_name();
                    strSeletedTaluka = dealerNameArrayAdapter.getItem(position).getFld_name();
                    strSeletedDistrict = dealerNameArrayAdapter.getItem(position).getFld_dist_name();
                    strSeletedState = dealerNameArrayAdapter.getItem(position).getState_name();
                    strSelectedAddress = strSeletedTaluka + ", " + strSeletedDistrict + ", " + strSeletedState;
                    etAddress.setText(strSelectedAddress);
                }else if(strCustomerType.equals("Retailer")){
                    strCustomerId =dealerNameArrayAdapter.getItem(position).getOutlet_id();
                    strSelectedCustomerName = dealerNameArrayAdapter.getItem(position).getFld_outlet_name();
                    strSeletedTaluka = dealerNameArrayAdapter.getItem(position).getFld_name();
                    strSeletedDistrict = dealerNameArrayAdapter.getItem(position).getFld_dist_name();
                    strSeletedState = dealerNameArrayAdapter.getItem(position).getState_name();
                    strSelectedAddress = strSeletedTaluka + ", " + strSeletedDistrict + ", " + strSeletedState;
                    etAddress.setText(strSelectedAddress);
                }
                else {
                    // The farmer branch builds the address in block, district, state order from
                    // the farmer adapter's item.
                    strCustomerId =farmerArrayAdapter.getItem(position).getFarmerId();
                    strSelectedCustomerName = farmerArrayAdapter.getItem(position).getFld_farmer_name();
                    strState = farmerArrayAdapter.getItem(position).getState_name();
                    strDistrict = farmerArrayAdapter.getItem(position).getDist_name();
                    strBlock = farmerArrayAdapter.getItem(position).getTaluka_name();
                    strFarmerAddress = strBlock + ", " + strDistrict + ", "+strState;
                    etAddress.setText(strFarmerAddress);
                }

            }
        });


        // This replaces the listener registered at the top of init. Changing the type empties the
        // customer field, and through onTextChanged that clears strCustomerId, so a customer
        // picked under the old type cannot be submitted under the new one.
        spCustomerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // strCustomerType keeps the label and strCustomerTypeId the position, for
                    // example "Farmer" and "2".
                    strCustomerType = spCustomerType.getSelectedItem().toString();strCustomerTypeId = String.valueOf(spCustomerType.getSelectedItemId());
                    atvCustomerName.setText("");
                    farmerDetailsList.clear(); dealerArrayList.clear();
                    if (strCustomerType.equals("Select Customer Type *")) {
                        txtCustomerName.setVisibility(View.GONE); tvSearchThreeChar.setVisibility(View.GONE);
                        llSourceofSupplied.setVisibility(View.VISIBLE);
                        tvSignature.setText("Customer \nSignature");
                    } else if (strCustomerType.matches("Dealer")) {
                        txtCustomerName.setVisibility(View.VISIBLE); tvSearchThreeChar.setVisibility(View.VISIBLE);
                        txtCustomerName.setHint("Dealer Name*");
                        tvSignature.setText("Dealer\nSignature");
                        // Dealer hides both the distributor field and the whole supplier section.
                        // Farmer and Retailer hide the distributor field and show the supplier
                        // section.
                        distributonName.setVisibility(View.GONE);
                        llSourceofSupplied.setVisibility(View.GONE);
                    }else if(strCustomerType.matches("Farmer")){
                        tvSignature.setText("Farmer\nSignature");
                        txtCustomerName.setHint("Farmer Name*"); txtCustomerName.setVisibility(View.VISIBLE);
                        tvSearchThreeChar.setVisibility(View.VISIBLE); distributonName.setVisibility(View.GONE);llSourceofSupplied.setVisibility(View.VISIBLE);

                    }else if(strCustomerType.matches("Retailer")){
                        tvSignature.setText("Retailer\nSignature");
                        txtCustomerName.setHint("Retailer Name*");txtCustomerName.setVisibility(View.VISIBLE);
                        tvSearchThreeChar.setVisibility(View.VISIBLE);
                        distributonName.setVisibility(View.GONE);llSourceofSupplied.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){e.printStackTrace();}
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strLotNumber = etLotNo.getText().toString();
                strComplaintsDetails = etComplaintsDetails.getText().toString();
                strAtvCropSearch = atvCropSearch.getText().toString();
                strAtvSouceofSupplied = atvSourceofSupplied.getText().toString();
                strAddress = etAddress.getText().toString();
                strKmReading = etKMReading.getText().toString();
            // Checks run in a fixed order and only the first failing one is reported: type,
            // customer, crop, class, variety, lot number, address, details, then signature.
            if (strCustomerType.equals("Select Customer Type *")) {
                    Toast.makeText(getActivity(), "Please Enter Customer Type", Toast.LENGTH_SHORT).show();
                    spCustomerType.requestFocus();
                }
                else if(strCustomerId == null || strCustomerId.equals("0") || strCustomerId.equals("")){
                if(strCustomerType.matches("Dealer"))Toast.makeText(getActivity(), "Please Enter Dealer Name", Toast.LENGTH_SHORT).show();
                else Toast.makeText(getActivity(), "Please Enter Farmer Name", Toast.LENGTH_SHORT).show();
                atvCustomerName.requestFocus();
                }

                else if (strCategoriesId.equals("")) {
                    Toast.makeText(getActivity(), "Please select crop from drop down.", Toast.LENGTH_LONG).show();
                }
                else if (strSubCategoryId.equals("")) {
                    Toast.makeText(getActivity(), "Please select class from drop down.", Toast.LENGTH_LONG).show();
                }else if (strProductId.equals("")) {
                    Toast.makeText(getActivity(), "Please select variety from drop down.", Toast.LENGTH_LONG).show();
                }
                else if (strLotNumber.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Lot Number", Toast.LENGTH_SHORT).show();
                    etLotNo.requestFocus();
                } else if (strAddress.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Address", Toast.LENGTH_SHORT).show();
                    etAddress.requestFocus();
                }
                else if (strComplaintsDetails.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Complaints in Brief", Toast.LENGTH_SHORT).show();
                    etComplaintsDetails.requestFocus();
                } else if (ClassGlobal.SIGNATURE_IMAGE_NAME.equals("")) {
                    if (strCustomerType.matches("Dealer"))Toast.makeText(getActivity(), "Please Add Dealer signature", Toast.LENGTH_SHORT).show();
                    else Toast.makeText(getActivity(), "Please Add Farmer signature", Toast.LENGTH_SHORT).show();
                } else if (cd.isConnectingToInternet()) {
                    submitComplaintsForm();
                    // The button stays disabled while the request is in flight. The failure paths
                    // in submitComplaintsForm re-enable it, and success leaves the screen.
                    btnSubmit.setEnabled(false);

                }
            }
        });



    }
    /**
     * The flag decides whether anything happens. When it is true, the preview is rebuilt the same
     * way init builds it, from the same folder and file name, falling back to the placeholder.
     */
    @Override
    public void sendMessageToParent(boolean isFromChildFragment) {
        if (isFromChildFragment) {
            try {
                if (!ClassGlobal.SIGNATURE_IMAGE_NAME.equals("")) {
                    String path = getActivity().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)+ "/Fritz Haber Agritech LLP/"+ ClassGlobal.SIGNATURE_IMAGE_NAME;
                    img_signature.setImageBitmap(BitmapFactory.decodeFile(path));
                    Log.e("TAG", "this Path: "+ getActivity().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)+ ClassGlobal.SIGNATURE_IMAGE_NAME);
                } else {
                    img_signature.setImageResource(R.mipmap.signature);

                }
            }catch (Exception e){e.printStackTrace(); img_signature.setImageResource(R.mipmap.signature);}
        }
    }

    /**
     * Assigned in init. Used for the KM reading camera permission check and launch.
     */
    ActHome actHome;

    /**
     * Searches outlets of the current customer type by name and shows them in the customer field's
     * dropdown. The dropdown text for each entry is its toString, as with every ArrayAdapter of
     * model objects in this class.
     */
    private void getDealerList(String strSearchText) {
         final ProgressDialog dialog = new ProgressDialog(getActivity());
         dialog.setTitle(R.string.app_name);
         dialog.setMessage("Wait while loading..!!");
         dialog.setCancelable(false);
         // The progress dialog cannot be cancelled, so the user is blocked until the response or
         // the failure callback dismisses it.
         dialog.show();
        try {
            HashMap<String, String> mDealerNameHashMap = new HashMap<>();
            mDealerNameHashMap.put("user_id", userId);
            mDealerNameHashMap.put("searchText", strSearchText);
            mDealerNameHashMap.put("searchType", strCustomerType);
            mDealerNameHashMap.put("startLimit", String.valueOf(startLimit));


            MyRetrofit.getRetrofitAPI().getDealer(mDealerNameHashMap).enqueue(new Callback<BaseRetroResponse<List<DealerName>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<DealerName>>> call, Response<BaseRetroResponse<List<DealerName>>> response) {
                        dialog.dismiss();
                        // Clearing this list also empties the adapter built on it by the previous
                        // search, because ArrayAdapter keeps the list it was given. The field is
                        // then pointed at the response's list.
                        dealerArrayList.clear();
                        String strResponse;
                        if (response.body() != null && response.body().getStatus()) {
                            dealerArrayList = response.body().getResult();
                            // A successful response with no rows shows nothing, and the previous
                            // dropdown data is already cleared.
                            if (dealerArrayList != null && dealerArrayList.size() > 0) {
                                dealerNameArrayAdapter = new ArrayAdapter<DealerName>(getActivity(), R.layout.spinner_dropdown, dealerArrayList);
                                atvCustomerName.setAdapter(dealerNameArrayAdapter);
                                atvCustomerName.showDropDown();
                            }

                        }else {
                            dialog.dismiss();
                            strResponse = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage(): getResources().getString(R.string.error_message);
                            Toast.makeText(getActivity(), strResponse, Toast.LENGTH_SHORT).show();

                        }

                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<DealerName>>> call, Throwable t) {
                    dialog.dismiss();
                    // Also closes any progress dialog shown through Utilities, such as the one
                    // from getProductList.
                    Utilities.dismissProgressDialog();
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            Utilities.dismissProgressDialog();
            e.printStackTrace();
        }

    }

    /**
     * Searches farmers by name. Unlike the outlet search, it sends no type, and a successful
     * response with no rows shows the server's message or the default error.
     */
    private void getFarmerList(String strSearchText) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            HashMap<String, String> mGetFarmerListHashMap = new HashMap<>();
            mGetFarmerListHashMap.put("user_id", userId);
            mGetFarmerListHashMap.put("searchText", strSearchText);
            mGetFarmerListHashMap.put("startLimit", String.valueOf(startLimit));


            MyRetrofit.getRetrofitAPI().getFramerList(mGetFarmerListHashMap).enqueue(new Callback<BaseRetroResponse<List<FarmerDetails>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDetails>>> call, Response<BaseRetroResponse<List<FarmerDetails>>> response) {
                    dialog.dismiss();
                    farmerDetailsList.clear();
                    String strResponse;
                    if (response.body() != null && response.body().getStatus()) {
                        farmerDetailsList = response.body().getResult();
                        if (farmerDetailsList != null && farmerDetailsList.size() > 0) {
                            farmerArrayAdapter = new ArrayAdapter<FarmerDetails>(getActivity(), R.layout.spinner_dropdown, farmerDetailsList);
                            atvCustomerName.setAdapter(farmerArrayAdapter);
                            atvCustomerName.showDropDown();
                        }
                        else {
                        // This branch only runs when the body is non-null, so reading its message
                        // here is guarded by the check above.
                        strResponse = response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : getResources().getString(R.string.error_message);
                        Toast.makeText(getActivity(), strResponse, Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        dialog.dismiss();
                        strResponse = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : getResources().getString(R.string.error_message);
                        Toast.makeText(getActivity(), strResponse, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<FarmerDetails>>> call, Throwable t) {
                    dialog.dismiss();
                    Utilities.dismissProgressDialog();
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            Utilities.dismissProgressDialog();
            e.printStackTrace();
        }

    }


    /**
     * Looks up the dealer or retailer that supplied the product and fills the supplier dropdown.
     * The keys differ from the customer search: dealerName, dealerType and userId.
     */
    private void getDealerRetailerList(String strSearchText) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            HashMap<String, String> deaNameHashMap = new HashMap<>();
            deaNameHashMap.put("dealerName", strSearchText);
            deaNameHashMap.put("dealerType", strCustomerType);
            deaNameHashMap.put("userId", userId);

            MyRetrofit.getRetrofitAPI().getDealerRetailerList(deaNameHashMap).enqueue(new Callback<BaseRetroResponse<List<DealerAndRetailer>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<DealerAndRetailer>>> call, Response<BaseRetroResponse<List<DealerAndRetailer>>> response) {
                    dialog.dismiss();
                    dealerAndReatailerArrayList.clear();
                    String strResponse;
                    if (response.body() != null && response.body().getStatus()) {
                        dealerAndReatailerArrayList = response.body().getResult();
                        if (dealerAndReatailerArrayList!= null && dealerAndReatailerArrayList.size() > 0) {
                            dealerAndRetailerArrayAdapter = new ArrayAdapter<DealerAndRetailer>(getActivity(), R.layout.spinner_dropdown, dealerAndReatailerArrayList);
                            atvSourceofSupplied.setAdapter(dealerAndRetailerArrayAdapter);
                            atvSourceofSupplied.showDropDown();
                        }
                    }else {
                        dialog.dismiss();
                        strResponse = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : getResources().getString(R.string.error_message);
                        Toast.makeText(getActivity(), strResponse, Toast.LENGTH_SHORT).show();

                    }

                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<DealerAndRetailer>>> call, Throwable t) {
                    dialog.dismiss();
                    Utilities.dismissProgressDialog();
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            Utilities.dismissProgressDialog();
            e.printStackTrace();
        }

    }

    /**
     * Gathers every attachment and form value into one multipart request. Submit calls it only
     * after its checks pass.
     */
    private void submitComplaintsForm() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);
        dialog.show();

        // The KM reading and shop board paths come from the shared holder on ActHome. A null or
        // empty path leaves the matching part as it was, null unless an earlier submit set it.
        attachmentKMReadingImage = ActHome.observationAttachmentPath.getKmReadingImage();
        if (attachmentKMReadingImage != null && !attachmentKMReadingImage.isEmpty()) {
            Long currentTimeStamp = System.currentTimeMillis() / 1000L;
            String timeStamp = currentTimeStamp.toString(); Date todayDate = Calendar.getInstance().getTime();SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy");
            String formattedDate = df.format(todayDate);
            // The extension keeps its dot: ".../reading.jpg" gives ".jpg", and the upload name
            // becomes "KmReadingImage", then the date, "_", the seconds and ".jpg".
            File file = new File(attachmentKMReadingImage); fileExtension2 = attachmentKMReadingImage.substring(attachmentKMReadingImage.lastIndexOf("."));
            attachImage2 = "KmReadingImage" +formattedDate + "_" +timeStamp +fileExtension2;
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            uploadImage2 = MultipartBody.Part.createFormData("uploadImage2", attachImage2, requestFile);

        }

        // Same steps as the KM image, with the name prefix "ShopBoardImage" and the form field
        // "uploadImage3".
        attachmentShopBoardImage = ActHome.observationAttachmentPath.getShopBoardImage();
        if (attachmentShopBoardImage != null && !attachmentShopBoardImage.isEmpty()) {
            Long currentTimeStamp = System.currentTimeMillis() / 1000L;
            String timeStamp = currentTimeStamp.toString();
            Date todayDate = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy");
            String formattedDate = df.format(todayDate);
            File file = new File(attachmentShopBoardImage);
            fileExtension3 = attachmentShopBoardImage.substring(attachmentShopBoardImage.lastIndexOf("."));
            attachImage3 = "ShopBoardImage" + formattedDate + "_" + timeStamp + fileExtension3;
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            uploadImage3 = MultipartBody.Part.createFormData("uploadImage3", attachImage3, requestFile);

        }

        // One "pictures[]" part per compressed photo, named with the file's own name. With no
        // photos the array is empty.
        MultipartBody.Part[] uploadImages1 = new MultipartBody.Part[mFeildImg.size()];
        for (int index = 0; index < mFeildImg.size(); index++) {
            File file = new File(mFeildImg.get(index));
            RequestBody surveyBody = RequestBody.create(MediaType.parse("image/*"), file);
            uploadImages1[index] = MultipartBody.Part.createFormData("pictures[]", file.getName(), surveyBody);
        }


        // Only filled if getCropVarietyDetails loaded the crop tree. Otherwise both joined strings
        // are "".
        StringBuilder stringBuilderCropId = new StringBuilder();
        StringBuilder stringBuilderVarietyId = new StringBuilder();
        if (modelCropArrayList!=null && modelCropArrayList.size()>0){
            String separator = "";
            String separatorvariety = "";
            for (int i = 0; i < modelCropArrayList.size(); i++) {
                if(modelCropArrayList.get(i).isCropChecked()) {
                    // The separator starts empty and becomes "," after the first match. Crops A
                    // (v1, v2 selected), B (unchecked) and C (v5 selected) give cropId "A,C" and
                    // varietyId "v1,v2,v5". Varieties under unchecked crops are skipped.
                    stringBuilderCropId.append(separator);
                    stringBuilderCropId.append(modelCropArrayList.get(i).getStrCropId());
                    for (int j=0; j<modelCropArrayList.get(i).getVarietyList().size();j++){
                        if(modelCropArrayList.get(i).getVarietyList().get(j).isVarietySelected()){
                            stringBuilderVarietyId.append(separatorvariety);
                            stringBuilderVarietyId.append(modelCropArrayList.get(i).getVarietyList().get(j).getStrVarietyId());
                        // separatorvariety is declared outside the crop loop, so the commas run on
                        // across crops and the variety list stays one flat list.
                        separatorvariety = ",";
                        }
                    }
                    separator = ",";
                }

            }
        }
        strAppendedCropIds = stringBuilderCropId.toString();
        strAppendedVarietyIds = stringBuilderVarietyId.toString();
        strComplaintsDistributerName = etDistributerName.getText().toString().trim();
        strComplaintAddress = etAddress.getText().toString().trim();
        strEmailId = etEmailId.getText().toString().trim();

        Map<String, String> complaintmap = new HashMap<>();
        complaintmap.put("userId", userId);
        complaintmap.put("customerType", strCustomerType);
        // Both the type label and its position are sent, for example "Retailer" and "3".
        complaintmap.put("customerTypeId", strCustomerTypeId);
        complaintmap.put("customerId", strCustomerId);
        complaintmap.put("cropId", strAppendedCropIds);
        complaintmap.put("varietyId", strAppendedVarietyIds);
        complaintmap.put("lotNumber", strLotNumber);
        complaintmap.put("complaintsDetails", strComplaintsDetails);
        complaintmap.put("complaintCrop", strCategoriesId);
        complaintmap.put("complaintClass", strSubCategoryId);
        complaintmap.put("complaintVeriety", strProductId);
        complaintmap.put("seasionProductId", strSeassonId != null ? strSeassonId : "");
        complaintmap.put("ComplaintDistributerName", strComplaintsDistributerName);
      complaintmap.put("noOfBags", "strNumberBags");
        complaintmap.put("recommendationAction", "strRecommendation");
        complaintmap.put("kmReading", strKmReading);
        complaintmap.put("manualDistance", "strManualDistance");
        // Only the signature's file name goes into the form fields. No file part for the signature
        // is built in this method.
        complaintmap.put("farmerSignature", ClassGlobal.SIGNATURE_IMAGE_NAME);
        complaintmap.put("ComplaintEmailId", etEmailId.getText().toString());
        complaintmap.put("ComplaintSupplier", ComplaintSupplier);
        // A fixed value, sent with every complaint from this form.
        complaintmap.put("activityId", "9");


        // video is null unless a trimmed video was returned in onActivityResult.
        MyRetrofit.getRetrofitAPI().submitComplaintForm(complaintmap, uploadImages1, uploadImage2, uploadImage3,video).enqueue(new Callback<BaseRetroResponse<String>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                dialog.dismiss();
                try {
                    if (response.body() != null && response.body().getStatus()) {
                        // On success the form is popped off the back stack, so the user returns to
                        // the previous screen.
                        getActivity().getSupportFragmentManager().popBackStack();
                        ClassGlobal.hideKeyboard(getActivity());
                        Toast.makeText(getActivity(), "Complaint submitted successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        String strResponse = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : "Something went wrong..!";
                        // A rejected submission re-enables the button so the user can correct the
                        // form and try again.
                        btnSubmit.setEnabled(true);
                        Toast.makeText(getActivity(), strResponse, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                dialog.dismiss();
                btnSubmit.setEnabled(true);
                Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Reused for each image in the selection loop. After the loop they hold the last image's
     * source and compressed file.
     */
    File compressedImageFile;File file;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results skip all handling, but super is still called below.
        if (resultCode == Activity.RESULT_OK) {
            try {

                if (requestCode == PICK__REQUEST) {
                    // Each selected path is compressed to a new file. The compressed path is
                    // queued and pushed to the gallery. An image that fails to compress is dropped
                    // but still counted in the label, so three picks show "Totally 3 images
                    // selected:", a line break, then "COMPLAINT_IMG_1 , COMPLAINT_IMG_2 ,
                    // COMPLAINT_IMG_3 , ".
                    mResults = data.getStringArrayListExtra("selector_results");
                    StringBuffer stringBuffer = new StringBuffer();stringBuffer.append(String.format("Totally %d images selected:", mResults.size())).append("\n");
                    for (int i = 0; i < mResults.size(); i++) {
                        compressedImageFile = new File(mResults.get(i));
                        try {
                            file = new Compressor(getActivity()).compressToFile(compressedImageFile);
                        } catch (IOException e) {e.printStackTrace(); file = null;}
                        if (file != null) {
                            attachment_path = file.getAbsolutePath();CameraUtils.refreshGallery(getActivity(), attachment_path);
                            mFeildImg.add(attachment_path);
                        }
                        stringBuffer.append("COMPLAINT_IMG_" + (i + 1)).append(" , ");
                    }

                    tvAttachment.setText(stringBuffer);
                }else if (requestCode == REQUEST_VIDEO_TRIMMER) {
                    Uri selectedMediaUri = data.getData();
                    if (selectedMediaUri != null) {startTrimActivity(selectedMediaUri);}
                    else Toast.makeText(getActivity(), R.string.noVideoSelected, Toast.LENGTH_SHORT).show();
                } else if (requestCode == ClassGlobal.RECORD_VIDEO) {
                    Uri selectedMediaUri = data.getData();
                    if (selectedMediaUri != null) {
                        startTrimActivity(selectedMediaUri);
                    }
                    else Toast.makeText(getActivity(), R.string.noVideoSelected, Toast.LENGTH_SHORT).show();
                }
                else if (requestCode == TrimVideo.VIDEO_TRIMMER_REQ_CODE && data != null) {
                    // The trimmer returns a file path. Its extension, with the dot, and the
                    // fragment's creation date and seconds name the upload, for example "VID_" +
                    // date + "_" + seconds + ".mp4".
                    Uri trimmedVideoUri = Uri.parse(TrimVideo.getTrimmedVideoPath(data));
                    uploadAttachmentVideoPath = trimmedVideoUri.toString();
                    if (uploadAttachmentVideoPath != null && !uploadAttachmentVideoPath.isEmpty()) {
                        videoCompressed = new File(uploadAttachmentVideoPath).getAbsolutePath();
                        attach_video="";
                        File file = new File(videoCompressed);
                        file_extension = videoCompressed.substring(videoCompressed.lastIndexOf("."));
                        attach_video="VID_"+formattedDate+"_"+currentTimeStampValue+file_extension;
                        RequestBody requestFile = RequestBody.create(MediaType.parse("video/*"), file);
                        // Replaces any earlier video part, so only the latest trimmed video is
                        // submitted.
                        video = MultipartBody.Part.createFormData("video", attach_video, requestFile);
                    }
                }

            }catch (Exception e){Toast.makeText(getActivity(), "Please select another images...selected images may be corrupted.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Downloads the full crop and variety tree with an empty request map and opens the crop dialog
     * when at least one crop comes back.
     */
    public void getCropVarietyDetails() {

        try {
            final ProgressDialog dialog=new ProgressDialog(getActivity());dialog.setTitle(R.string.app_name);
            dialog.setMessage("Wait while loading..!!");dialog.setCancelable(false);dialog.show();
            HashMap<String, String> qcPointMap = new HashMap<>();

            MyRetrofit.getRetrofitAPI().getCropsAndVariety(qcPointMap).enqueue(new Callback<BaseRetroResponse<ArrayList<ModelCrop>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ModelCrop>>> call, Response<BaseRetroResponse<ArrayList<ModelCrop>>> response) {
                    dialog.dismiss();
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            // The downloaded list replaces modelCropArrayList, which submit later
                            // walks to build cropId and varietyId.
                            modelCropArrayList = response.body().getResult();
                            if (modelCropArrayList != null && modelCropArrayList.size()>0) {
                                inflateDialog(modelCropArrayList);
                            }
                        } else {
                            // A null body throws here and is caught below, which shows the generic
                            // error.
                            String strResponse = response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : "Something Went Wrong..!";
                            Toast.makeText(getActivity(), strResponse, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ModelCrop>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds the crop chooser dialog, whose adapter receives this fragment. The parameter shadows
     * the field of the same name, so the close check and the search here work on the list passed
     * in.
     */
    public void inflateDialog(final ArrayList<ModelCrop> modelCropArrayList) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.xml_crop_dialog,null,false);
        try {
            cropRecyclerView = dialogView.findViewById(R.id.cropRecyclerView);ivClose = dialogView.findViewById(R.id.ivClose);
            etSearchByCrop = dialogView.findViewById(R.id.etSearchByCrop);adapterCrop = new AdapterCrop(getActivity(), modelCropArrayList, FragmentComplaintHandling.this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());cropRecyclerView.setLayoutManager(layoutManager);
            cropRecyclerView.setAdapter(adapterCrop);adapterCrop.notifyDataSetChanged();
        }catch (Exception e){e.printStackTrace();}


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reset on each close click, so a toast from an earlier attempt does not keep the
                // dialog open.
                isVarieties = false;isToastShowed = false;isCrops = false;
                if (modelCropArrayList!=null && modelCropArrayList.size()>0){
                    for(int i=0;i<modelCropArrayList.size();i++){
                        // Every checked crop needs at least one selected variety. Checking stops
                        // at the first checked crop without one.
                        if (modelCropArrayList.get(i).isCropChecked()){
                            isCrops = true;isVarieties = false;
                            for (int j=0;j<modelCropArrayList.get(i).getVarietyList().size();j++){
                                if (modelCropArrayList.get(i).getVarietyList().get(j).isVarietySelected()){
                                    isVarieties = true;
                                }
                            }
                            if (!isVarieties){
                                Toast.makeText(getActivity(), "Please select at least one variety..!", Toast.LENGTH_SHORT).show();
                                isToastShowed = true;
                            }
                        }else{isCrops = false;}
                        // Example: [A checked, nothing selected] shows the toast and breaks, and
                        // the dialog stays open. [A unchecked, B checked with one variety] passes
                        // A, passes B, and the dialog closes.
                        if (!isVarieties && isCrops) break;
                    }tvSelectCrop.setText("Crop Selected");

                }else tvSelectCrop.setText("Select Crop*");
                // The dialog closes only when no variety toast was shown in this click.
                if(!isToastShowed)alertDialog.dismiss();


            }
        });

        etSearchByCrop.addTextChangedListener(new TextWatcher() {
            // Filters the dialog list 500 ms after typing stops. Clearing the field rebuilds the
            // adapter over the full list.
            private Timer timer = new Timer();private final long DELAY = 500;
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the keyboard as soon as the search text is cleared.
                if(s.length() <= 0){
                    ClassGlobal.hideKeyboard(getActivity());
                }
            }
            public void afterTextChanged(Editable s) {
                try{
                    final String name= etSearchByCrop.getText().toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask(){
                        @Override
                        public void run() {
                            try {
                                // Runs inside the try, so if the fragment is detached, the
                                // exception from getActivity is caught and printed.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (name.length() > 0)performSearch(name.trim().toLowerCase(),modelCropArrayList);
                                        else{
                                            adapterCrop = new AdapterCrop(getActivity(),modelCropArrayList,FragmentComplaintHandling.this);
                                            cropRecyclerView.setAdapter(adapterCrop);
                                        }
                                    }
                                });
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    },DELAY);

                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

        });
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        // Not cancelable, so back and outside taps do not close it. Only the close icon can, and
        // only once its check passes.
        dialogBuilder.setCancelable(false);dialogBuilder.setView(dialogView);
        alertDialog = dialogBuilder.create();alertDialog.show();

    }

    /**
     * Case-insensitive substring match on trimmed crop names. "ric" matches "Rice" and "Ricebean".
     * No match shows a toast and an empty list.
     */
    private void performSearch(String searchText, ArrayList<ModelCrop> modelCropArrayList) {

        if(modelCropArrayList != null){
            // The filtered list is a shared field that is cleared on each search. A new adapter is
            // built every time, so the previous adapter's data changes with it.
            modelFilteredCropArrayList.clear();
            for( int index = 0; index < modelCropArrayList.size(); index++)
            {
                String tname = modelCropArrayList.get(index).getStrCropName() != null ? modelCropArrayList.get(index).getStrCropName().trim().toLowerCase() : "";
                if (tname.contains(searchText))modelFilteredCropArrayList.add(modelCropArrayList.get(index));
            }
        }
        if (modelFilteredCropArrayList.size() == 0){
            Toast.makeText(getActivity(), "No Crops Found.!", Toast.LENGTH_SHORT).show();
            adapterCrop = new AdapterCrop(getActivity(),modelFilteredCropArrayList,FragmentComplaintHandling.this);
            cropRecyclerView.setAdapter(adapterCrop);adapterCrop.notifyDataSetChanged();
        }else {
            adapterCrop = new AdapterCrop(getActivity(),modelFilteredCropArrayList,FragmentComplaintHandling.this);
            cropRecyclerView.setAdapter(adapterCrop);
            adapterCrop.notifyDataSetChanged();
        }

    }

    /**
     * Variety dialog overload, built with the given context, not the fragment's activity. Its
     * close icon only dismisses it and runs no checks.
     */
    public void inflateDialog(final ArrayList<ModelVariety> modelVarietyArrayList, Context context, ArrayList<ModelCrop> modelCropArrayList) {


        View dialogView = LayoutInflater.from(context).inflate(R.layout.xml_variety_dialog,null,false);
        try {
            // ivClose is a static field, so this overwrites the crop dialog's reference. The
            // listener already attached to the crop dialog's icon keeps working.
            varietyRecyclerView = dialogView.findViewById(R.id.varietyRecyclerView);ivClose = dialogView.findViewById(R.id.ivClose);
            adapterVariety = new AdapterVariety(context, modelVarietyArrayList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);varietyRecyclerView.setLayoutManager(layoutManager);
            varietyRecyclerView.setAdapter(adapterVariety); adapterVariety.notifyDataSetChanged();
        }catch (Exception e){e.printStackTrace();}

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialogVariety.dismiss();

            }
        });
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setView(dialogView);
        alertDialogVariety = dialogBuilder.create();
        alertDialogVariety.show();
    }




    /**
     * Camera results come back under ClassGlobal.RECORD_VIDEO and gallery results under REQUEST_VIDEO_TRIMMER. Both need
     * READ_EXTERNAL_STORAGE first. Without it, permission is requested and the user has to choose
     * again.
     */
    private void showVideoChooserDialog() {
        // setup the alert builder
        final CharSequence[] options ={"From Camera","From Gallery","Cancel"};
        AlertDialog.Builder builder =new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Video Selection Option");
        builder.setItems(options, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int item)
            {
                if (options[item].equals("From Camera"))
                {
                    // Camera capture also needs read-storage permission here. When it is missing,
                    // the user is asked and the capture does not start.
                    if (ActivityCompat.checkSelfPermission(getActivity(),Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                        {requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.project_id),REQUEST_STORAGE_READ_ACCESS_PERMISSION);}
                    else {
                        Intent takeMovieIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                        startActivityForResult(takeMovieIntent, ClassGlobal.RECORD_VIDEO);}
                }
                else if (options[item].equals("From Gallery"))
                { if (ActivityCompat.checkSelfPermission(getActivity(),Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                      {requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.project_id),REQUEST_STORAGE_READ_ACCESS_PERMISSION);}
                else {
                    // setTypeAndNormalize clears the content URI given to the constructor, and
                    // setAction replaces ACTION_PICK. The chooser therefore receives a GET_CONTENT
                    // request for openable video items.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    intent.setTypeAndNormalize("video/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.putExtra("selector_show_camera", true);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(Intent.createChooser(intent,getString(R.string.complaintVideo)), REQUEST_VIDEO_TRIMMER);
            }

                } else if (options[item].equals("Cancel"))
                {  dialog.dismiss();}
            }
        });
        builder.show();
    }

    private void startTrimActivity(@NonNull Uri uri)
    {
        // Sends the trim result back to this fragment under TrimVideo.VIDEO_TRIMMER_REQ_CODE,
        // passing the duration bounds 10 and 30 to the trimmer.
        TrimVideo.activity(uri.toString()).setTrimType(TrimType.MIN_MAX_DURATION).setMinToMax(10L, 30L).start(this);
    }

    /**
     * If a rationale should be shown, a dialog appears first and only its positive button requests
     * the permission. Otherwise the permission is requested at once. The request goes through the
     * activity, so the result is delivered to the activity's permission callback.
     */
    private void requestPermission(final String permission, String rationale, final int requestCode)
    {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());builder.setTitle(getString(R.string.project_id));
            // The title, button labels and message all come from string resources passed in or
            // looked up here.
            builder.setMessage(rationale);builder.setPositiveButton(getString(R.string.google_app_id), new DialogInterface.OnClickListener()
            {@Override public void onClick(DialogInterface dialog, int which){ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);}});
            builder.setNegativeButton(getString(R.string.accept), null);builder.show();
        }
        else {ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);}
    }




    /**
     * Loads the seasons for the picked variety id, pre-fills etSeasion with the first one's name
     * and fills spSeason with all of them.
     */
    private void getSeason() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        HashMap<String, String> mHashMap= new HashMap<>();
        mHashMap.put("productId", strProductId);
        try{
            MyRetrofit.getRetrofitAPI().getSeasonProduct(mHashMap).enqueue(new Callback<BaseRetroResponse<ArrayList<Season>>>() {
                @Override
                public void onResponse(@NonNull Call<BaseRetroResponse<ArrayList<Season>>> call, @NonNull Response<BaseRetroResponse<ArrayList<Season>>> response) {
                    try {
                        // Dismissed first inside the try, so the dialog closes before anything
                        // below can throw.
                        dialog.dismiss();
                        if (response.body() != null && response.body().getStatus()) {
                            ArrayList<Season> purposeVisitTypeArrayList =response.body().getResult();
                            if(purposeVisitTypeArrayList.size()>0){
                                // The first season returned becomes the default shown in
                                // etSeasion. The whole list goes to spSeason, whose pick is the
                                // one submitted.
                                Season season=purposeVisitTypeArrayList.get(0);
                                 seasionProduct =season.getFld_season();
                                etSeasion.setText(seasionProduct);
                                purposeVisitTypeAdapter(purposeVisitTypeArrayList);
                            }
                            else {
                                // A successful response with no seasons shows a warning dialog,
                                // and the spinner keeps its previous list.
                                ClassGlobal.showWarningDialog(getActivity(), "No record found for vehicles", null);}
                        } else {
                            // A null body throws here and ends in the catch, which only logs it,
                            // so the user sees no message.
                            String message = response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : "Unable to get vehicle details";
                            ClassGlobal.showWarningDialog(getActivity(), message, null); }
                    } catch (Exception e) {e.printStackTrace();}
                }
                @Override
                public void onFailure(@NonNull Call<BaseRetroResponse<ArrayList<Season>>> call, @NonNull Throwable t) {dialog.dismiss(); ClassGlobal.showResponseError(getActivity(), t, null);}
            });
        }catch (Exception e){dialog.dismiss();e.printStackTrace();ClassGlobal.showErrorDialog(getActivity(), e.getMessage(), null);}
    }
    /**
     * The spinner shows each Season through its toString in the text1 view of spinner_dropdowns.
     */
    private void purposeVisitTypeAdapter(ArrayList<Season> purposeVisitTypeArrayList) {
        ArrayAdapter<Season> visitTypeArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdowns,R.id.text1, purposeVisitTypeArrayList);
        spSeason.setAdapter(visitTypeArrayAdapter);
        visitTypeArrayAdapter.notifyDataSetChanged();
    }

    /**
     * Case-insensitive substring match against the variety list that getProductList loaded. With
     * no match, strProductId is cleared, so submit's variety check fails until a new pick.
     */
    private void performSearch(String productName) {


        if (farmerProductArrayList != null) {
            productFilteredArrayList.clear();
            for (int i = 0; i < farmerProductArrayList.size(); i++) {
                String tname = farmerProductArrayList.get(i).getFld_product_name() != null ? farmerProductArrayList.get(i).getFld_product_name().trim().toLowerCase() : "";
                if (tname.contains(productName))
                    productFilteredArrayList.add(farmerProductArrayList.get(i));
            }
        }
        if (productFilteredArrayList != null && productFilteredArrayList.size() > 0) {
            farmerForProductNameArrayAdapter = new ArrayAdapter<FarmerDiscussionVeriety>(getActivity(), R.layout.spinner_dropdown, productFilteredArrayList);
            atvVeriety.setAdapter(farmerForProductNameArrayAdapter);
            atvVeriety.showDropDown();
        } else {
            Toast.makeText(getActivity(), "Record not found", Toast.LENGTH_LONG).show();
            strProductPackingDetailsId = "";
            strProductId = "";
        }


    }


    /**
     * Same matching as the variety search above, over the same list and the same variety field,
     * with the same clearing of ids when nothing matches.
     */
    private void performSearchForSouceofSupplied(String productName) {

        if (farmerProductArrayList != null) {
            productFilteredArrayList.clear();
            for (int i = 0; i < farmerProductArrayList.size(); i++) {
                String tname = farmerProductArrayList.get(i).getFld_product_name() != null ? farmerProductArrayList.get(i).getFld_product_name().trim().toLowerCase() : "";
                if (tname.contains(productName))
                    productFilteredArrayList.add(farmerProductArrayList.get(i));
            }
        }
        if (productFilteredArrayList != null && productFilteredArrayList.size() > 0) {
            farmerForProductNameArrayAdapter = new ArrayAdapter<FarmerDiscussionVeriety>(getActivity(), R.layout.spinner_dropdown, productFilteredArrayList);
            atvVeriety.setAdapter(farmerForProductNameArrayAdapter);
            atvVeriety.showDropDown();
        } else {
            Toast.makeText(getActivity(), "Record not found", Toast.LENGTH_LONG).show();
            strProductPackingDetailsId = "";
            strProductId = "";
        }


    }


    /**
     * Loads every crop once, with an empty request map. Crop typing later filters this list
     * locally.
     */
    private void getCategoryList() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false); dialog.show();
        try {
            HashMap<String, String> categoryMap = new HashMap<>();
            MyRetrofit.getRetrofitAPI().getCrop(categoryMap).
                    enqueue(new Callback<BaseRetroResponse<List<CategorySearch>>>() {
                        @Override
                        public void onResponse(Call<BaseRetroResponse<List<CategorySearch>>> call, Response<BaseRetroResponse<List<CategorySearch>>> response) {
                            dialog.dismiss();
                            // The list is cleared before the success check, so a failed reload
                            // leaves no crops to match.
                            categorySearchArrayList.clear();
                            if (response.body() != null && response.body().getStatus()) {
                                categorySearchArrayList = response.body().getResult();

                            } else {
                                String strResponse = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : getResources().getString(R.string.error_message);
                                Toast.makeText(getActivity(), strResponse, Toast.LENGTH_SHORT).show();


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
     * Uses the shared progress dialog from Utilities, unlike the other loaders. It only refills
     * the variety list and opens no dropdown; typing in the variety field does that.
     */
    private void getProductList() {
        Utilities.showProgressDialog(getActivity());
        try {
            HashMap<String, String> productListMap = new HashMap<>();
            productListMap.put("categoryId", strCategoriesId);
            MyRetrofit.getRetrofitAPI().getVarietyRecords(productListMap).enqueue(new Callback<BaseRetroResponse<List<FarmerDiscussionVeriety>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDiscussionVeriety>>> call, Response<BaseRetroResponse<List<FarmerDiscussionVeriety>>> response) {
                    Utilities.dismissProgressDialog();
                    // Cleared before the status check, so a failed load leaves variety search
                    // reporting no record.
                    farmerProductArrayList.clear();
                    if (response.body() != null && response.body().getStatus()) {
                        farmerProductArrayList = response.body().getResult();
                    } else {
                        String strResponse = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : getResources().getString(R.string.error_message);
                        Toast.makeText(getActivity(), strResponse, Toast.LENGTH_SHORT).show();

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
     * Unlike the class and variety searches, crop names are not trimmed before matching.
     */
    private void performCropSearch(String categoryName) {
        if (categorySearchArrayList != null) {
            filterCategoryArrayList.clear();
            for (CategorySearch obj : categorySearchArrayList) {
                String tname = obj.getFld_category_name() != null ? obj.getFld_category_name().toLowerCase() : "";
                if (tname.contains(categoryName))
                    filterCategoryArrayList.add(obj);
            }
            if (filterCategoryArrayList != null && filterCategoryArrayList.size() > 0) {
                categorySearchArrayAdapter = new ArrayAdapter<CategorySearch>(getActivity(), R.layout.spinner_dropdown, filterCategoryArrayList);
                atvCropSearch.setAdapter(categorySearchArrayAdapter);
                atvCropSearch.showDropDown();
            } else {
                Toast.makeText(getActivity(), "Record not found", Toast.LENGTH_LONG).show();
                strProductPackingDetailsId = "";
                // With no matching crop, the crop, class and variety ids are all cleared, so
                // submit's checks force the whole chain to be picked again.
                strProductId = "";strSubCategoryId = "";strCategoriesId = "";
            }
        }
    }

    /**
     * Fetches the classes for the picked crop id. The result replaces classArrayList, which class
     * typing filters.
     */
    private void getClassRecords() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            HashMap<String, String> categoryidHashMap = new HashMap<>();
            categoryidHashMap.put("categoryId", strCategoriesId);
            MyRetrofit.getRetrofitAPI().getClassRecords(categoryidHashMap).enqueue(new Callback<BaseRetroResponse<List<FarmerDiscussionClass>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<FarmerDiscussionClass>>> call, Response<BaseRetroResponse<List<FarmerDiscussionClass>>> response) {
                    progressDialog.dismiss();
                    classArrayList.clear();
                    if (response.body() != null && response.body().getStatus()) {
                        classArrayList = response.body().getResult();
                    } else {

                        String strResponse = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : getResources().getString(R.string.error_message);
                        Toast.makeText(getActivity(), strResponse, Toast.LENGTH_SHORT).show();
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
     * Case-insensitive substring match on trimmed class names. No match only shows a toast and
     * keeps the class already picked.
     */
    private void performClassSearch(String classSearch) {
        if (classArrayList != null) {
            classFilteredArrayList.clear();
            for (int i = 0; i < classArrayList.size(); i++) {
                String tname = classArrayList.get(i).getFld_subcategory_name() != null ? classArrayList.get(i).getFld_subcategory_name().trim().toLowerCase() : "";
                if (tname.contains(classSearch))

                    classFilteredArrayList.add(classArrayList.get(i));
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
     * Empty. The customer type spinner's listener is replaced in init, so selection there is
     * handled by the anonymous listener.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onResume() {
        // Calls the ClassGlobal hook before the framework's onResume, and onPause calls its hook
        // before the framework's onPause.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();

    }

    /**
     * Stores the given callback in fragmentCalback.
     */
    public void setFragmentCalback(FragmentCalback fragmentCalback) {
        this.fragmentCalback = fragmentCalback;
    }

}
