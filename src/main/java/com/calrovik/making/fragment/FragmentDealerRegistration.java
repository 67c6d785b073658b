/*
 * Runs a dealer registration screen that records a new outlet or edits one passed in the
 * arguments. A server field list decides which inputs show and which are mandatory; state,
 * district and taluka come from cascading spinners fed by Volley, with debounced autocomplete
 * lookups alongside; two photos come back from a camera activity and are compressed. Submit checks
 * the fields in a fixed order; an update posts at once with the last saved coordinates, while a
 * new record starts a location request whose result, by broadcast or listener, triggers the
 * multipart upload. Instance fields, a few statics and the CalroVik preferences carry the shared
 * state.
 */
package com.calrovik.making.fragment;

import android.Manifest;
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
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.KeyPairBoolData;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.camera.PhotoActivity;
import com.calrovik.location.UpdateBackgroundLocation;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.DealerField;
import com.calrovik.model.DealerReatailerWorkType;
import com.calrovik.model.DistributorNames;
import com.calrovik.model.District;
import com.calrovik.model.ModelSpinnerDistrict;
import com.calrovik.model.ModelSpinnerRemark;
import com.calrovik.model.ModelSpinnerState;
import com.calrovik.model.ModelSpinnerTaluka;
import com.calrovik.model.OutletDetails;
import com.calrovik.model.State;
import com.calrovik.model.Taluka;
import com.calrovik.utils.BatteryUtils;
import com.calrovik.utils.CameraUtils;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.ClassMyTextView;
import com.calrovik.utils.FileUtils;
import com.calrovik.utils.GPSTracker;
import com.calrovik.utils.GetLocationUsingGoogleApi;
import com.calrovik.utils.MyLocationHelper;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.NetworkUtils;
import com.calrovik.utils.SharedPref;
import com.calrovik.utils.Utilities;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;

import id.zelory.compressor.Compressor;

import java.io.File;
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
 * Form state lives in instance fields that view listeners, debounce timers and network callbacks
 * read and write directly, so the order in which those callbacks fire decides what is submitted.
 * Several image views, talukaId and isSelfieTaken are static and therefore shared by every
 * instance of this fragment; each onCreateView rebinds the image views to its own layout.
 */
public class FragmentDealerRegistration extends Fragment {
    private int selectionCounter = 0;
    /**
     * Upper bound handed to the multi-select distributor spinner's setLimit, together with the
     * listener that shows the limit toast.
     */
    private final int maxSelections = 3; // Set the maximum selection limit
    /**
     * Elapsed-realtime stamp of the last accepted submit tap; the submit listener ignores taps
     * less than 2000 ms after it.
     */
    private long mLastClickTime = 0;
    /**
     * Request id passed through openPinLocationFragment to enableGps when the GPS provider is off.
     */
    public static final int REQUEST_ID = 222;
    View rootview;
    private MyLocationHelper locationHelper;
    /**
     * Rebuilt from scratch by each multi-select callback; the other-work dialog appends to
     * whichever builder the field holds when its Submit is pressed.
     */
    StringBuilder strBuilder;
    TextView distributorNames;
    /**
     * Reset to the current time by each selectDate call, then overwritten with the picked day.
     */
    Calendar myCalendar;
    TelephonyManager telephonyManager;
    Spinner spFollowType, spCommonType, spWorkType;
    DatePickerDialog picker;
    /**
     * Rows returned by getDistributorMultipleNames for the outlet being edited.
     */
    ArrayList<DistributorNames> distributorNamesArrayList;
    Spinner spinner_Type;
    Spinner spinner_Dealer_Reatailer_Type;
    EditText etDealerCode, etWhatsAppContactNo;
    EditText etMarketplace, etKmReading;
    private LinearLayout llLocationProgress;
    EditText etKmDistance;
    EditText et_outlet_name, etTypes, et_contact_person, et_mobile_no, et_mobile_no2, et_email, etGstNo, et_address, et_remark, etFollowUpDate;
    TableRow tbFollowUpDate, tbFollowUpType;
    TextInputLayout inputlayoutDealercode, inputResponsible, inputLayoutMarketMandi, inputLayoutMobileno,
            inputLayoutWhatsMobileno, inputLayoutAddress, inputLayoutDealername;
    Button btn_submit;
    /**
     * otherWorks starts as an empty string because the submit check compares it with "" and both
     * request builders may send it as distributorIds; it ends up holding a free-text other-work
     * entry, a work-type row's text, or the comma-separated distributor id list built by the
     * multi-select callback.
     */
    String type, otherWork, strType, otherWorks="",  selectedCommonType, stateName, titleType, districtName, talukaName,
            strDistributorNames, update, remarkTypeName;
    /**
     * An empty strspDistributorsSelects means multipleDistributorAdapter preselects nothing.
     */
    String selectedType, strDistributorIds ="", strspDistributorsSelects="", distributorUpdatedId="" ;
    /**
     * Set by the multi-select callback: true when at least one selected row with a non-zero id was
     * added to the list, false otherwise.
     */
    boolean isWorkTypeSelect = true;
    ClassMyTextView tvShopName, tvDealerImage;
    public static ImageView ivViewDealerImage, ivSelectDealerImage, ivSelectShopImage, ivViewShopImage;
    LinearLayout llDistributor;
    private LinearLayout llDealerImage, llShopImage;
    LinearLayout llDealerAnsRetailerType;
    TextView tvHeaderText, tvSelectDist, tv_dealerTypeheader;
    TextView tv_district, tv_taluka, tv_state;
    LinearLayout llType, llCommonType;
    LinearLayout llState, llDistricty, llTaluka;
    ImageView ivFragmentHeader;
    ProgressBar pbDealer;
    Spinner spinner_dist_name;
    Spinner spinner_state_name;
    Spinner spinner_taluka_name;
    ArrayAdapter<String> typeArrayAdapter;
    ArrayAdapter<String> arrayAdapterCommonType;
    /**
     * cd answers the connectivity question for the remark load at start-up and for the new-record
     * location flow.
     */
    ClassConnectionDetector cd;
    Utilities utilities;
    RequestQueue queue;
    ActHome actHome;
    BottomSheetDialog sheetDialog;
    ArrayList<ModelSpinnerTaluka> talukas;
    /**
     * Replaced wholesale by getRemark with the server list, then wrapped in remarkArrayAdapter for
     * spinnerRemark.
     */
    private ArrayList<ModelSpinnerRemark> remarkList = new ArrayList<>() ;
    ArrayAdapter<ModelSpinnerRemark> remarkArrayAdapter;
    private Handler pdCanceller;
    /**
     * Read from preferences with a default of 30 and multiplied by 10 in showDialog, so the
     * default gives a 300 ms wait per location attempt.
     */
    int locationTryTimeout;
    Spinner spinnerRemark;
    private AutoCompleteTextView atvStateSearch;
    private AutoCompleteTextView atvDistrictSearch;
    private AutoCompleteTextView atvTalukaSearch;
    private ArrayAdapter<State> stateArrayAdapter;
    private ArrayAdapter<District> districtArrayAdapter;
    private ArrayAdapter<Taluka> talukaArrayAdapter;
    /**
     * Locality and admin area of the geocoded current address, filled by onUpdateLoc; the district
     * name feeds getDistPosition and getDistrictByLoc, the state name feeds getStatePosition and
     * getStatesbyLoc.
     */
    private String distByGps;
    private String stateByGps;
    /**
     * Shared progress dialog: showDialog, submit_new_outlet_details and update_outlet_details each
     * replace it, the broadcast receiver and the network callbacks dismiss it, and onDestroyView
     * dismisses it if it is still showing.
     */
    ProgressDialog dialog;
    /**
     * Backing items for the multi-select spinner; WorkTypeAdapter clears and refills this same
     * list object, since the field is final and cannot be reassigned.
     */
    final List<KeyPairBoolData> listArray1 = new ArrayList<>();
    OutletDetails outletDetails;
    /**
     * Raised by openPinLocationFragment after the location request starts; whichever of the
     * broadcast receiver or the location listener sees it first submits once and lowers it, so the
     * other one does not submit a second time.
     */
    private boolean callSubmitFunction = false;
    String remarkTypeId = "", strPausestatusIs = "No", strPauseTime = "null";
    ArrayList<DealerReatailerWorkType> workeArrayList;
    /**
     * Snapshots of the edit texts taken at each accepted submit tap; the request builders read
     * these rather than the views, except for the market and remark fields, which they read from
     * the views.
     */
    String str_dealer_code = "", str_password = "", str_confirm_password = "", str_mobile_whatsapp_no = "", str_outlet_name = "", str_contact_person = "", str_mobile_no = ""
            , str_gst_no = "", str_mobile_no2 = "", str_address = "", str_taluka = "",str_remark = "", str_email ="", str_state = "", strMarket = "", strKmReading = "", strManualDistance = "";
    /**
     * The fld_ fields are copied from the OutletDetails parcel in update mode; each one becomes an
     * empty string when the parcel value is null or empty, so later equals calls on them never
     * meet null.
     */
    String fld_outlet_id = "", fld_outlet_name ="", fld_registration_type= "", fld_outlet_person = "", fld_outletper_mobile = "", fld_gst_no ="", fld_outlet_address = "", fld_outlet_district= "", fld_outlet_taluka= "", fld_latitude= "", fld_longitude= "";
    String is_update ="",  fld_outlet_state = "", fld_outlet_mobile= "", fld_outlet_code= "", fld_password= "",
             fld_distributor_ids= "", fld_distributor_names= "";
    String fld_outletper_email ="", fldMarket ="", attachmentPathDealerProof ="",attachmentPathKmReading ="", attachmentPathShop ="";
    Calendar calendar = Calendar.getInstance();
    /**
     * dailyTranId stays "0" until a successful new registration returns its id after the dash in
     * the result string.
     */
    String user_name, dailyTranId = "0", imageStoragePathDealerFirst, imageStoragePathDealerSecond, imageStoragePathDealerThird;
    /**
     * Set to "NEW" just before the location request for a new registration starts.
     */
    String strRegistrationType = "";
    ArrayList<State> stateArrayList = new ArrayList<>();
    ArrayList<District> districtArrayList = new ArrayList<>();
    ArrayList<Taluka> talukaArrayList = new ArrayList<>();
    /**
     * Ids and names tracked by the three autocomplete fields; the strSelected names hold the last
     * picked suggestion so the watchers can tell a fresh search from text that still equals the
     * pick.
     */
    private String strStateName = "", strStateId = "", strDistrictName = "", strDistrictId = "", strTalukaName = "", strTalukaId = "";
    private String strSelectedStateName = "", strSelectedDistrictName = "", strSelectedTalukaName = "";
    /**
     * Static; written by the taluka spinner listener and the update prefill, and sent as "taluka"
     * by both request builders and by get_district_taluka.
     */
    public static String talukaId ="";
    private String imageStoragePath = "";
    private String fileExtension1 = "", fileExtension2 = "", fileExtension3= "";
    /**
     * The multipart image parts stay null unless submit_new_outlet_details finds a stored path for
     * them, and pin_location then receives null for each missing one.
     */
    MultipartBody.Part uploadImage1 = null, uploadImage2 = null, uploadImage3 = null;
    String attachImage1, attachImage2, attachImage3;
    /**
     * Request codes that onActivityResult uses to tell the shop-board photo from the dealer proof
     * photo.
     */
    private static final int  REQ_INOUT_PHOTO_FOR_SHOP_WITH_BOARD =  702;
    private static final int REQ_INOUT_PHOTO_FOR_DEALER_DISTRIBUTOR =  701;
    private LinearLayout llKmImage;
    /**
     * In update mode isDistrictEntered and isTalukaEntered flip to true once the matching
     * autocomplete text changes; from then on getDistrict and getTaluka show suggestion lists
     * instead of matching the stored ids.
     */
    boolean isEntered =false, isTalukaEntered = false,isDistrictEntered = false;
    private String regEx = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    /**
     * Outputs of the Compressor in onActivityResult; the dealer and shop files feed the preview
     * images and the upload paths.
     */
    File compressedImageFile, compressedDealerImage, compressedDealerShopBoardImage;
    /**
     * user_id keeps "0" until a logged-in session supplies one; updatedTalukaId and
     * updateddistrictId keep the edited outlet's ids for preselecting spinner rows.
     */
    String  for_check_update = "", user_id = "0", updatedTalukaId = "", updateddistrictId = "";
    private TextInputLayout txtManualDistance ;
    private boolean isButtonClickable =  true ;
    private TextInputLayout txtKmReading;
    /**
     * Starts true; once the taluka watcher's search branch has called getTaluka and set it false,
     * neither branch of that watcher calls getTaluka again for the life of this instance.
     */
    boolean isClickTalukaSpinner = true;
    /**
     * Last coordinates read by getLocation; 0 on either axis means no position yet, and showDialog
     * keeps retrying while both are 0.
     */
    double latitude =  0, longitude = 0;
    /**
     * Only logged in onActivityResult when its result is not RESULT_OK.
     */
    public static final int MY_REQUEST_CODE = 700;
    public static ImageView ivViewKmReading, ivSelectKmReading;
    /**
     * Static flag raised whenever either photo preview or the camera capture result is shown.
     */
    public static boolean isSelfieTaken;
    MultiSpinnerSearch multiSelectSpinnerWithSearch;
    /**
     * Each strAutostatus flag is "Yes" or "No" after setFormData handles the matching field; it is
     * empty until then, and because the submit checks compare with "Yes", an empty flag leaves its
     * field optional.
     */
    String strAutostatusDealerType = "", strAutostatusDealername = "", strAutostatusDealerCode = "",
            strAutostatusResponsiblePerson = "", strAutostatusMarketOrMandi = "", strAutostatusMobileno = "",
            strAutostatusWhatsMobielNo = "", strAutostatusAddress = "", strAutostatusState = "",
            strAutostatusDistrict = "", strAutostatusTaluka = "", strAutostatusImageProofDealer = "",
            strAutostatusShopmageProofDealer = "";

    /**
     * Handled in onActivityResult by running Luban on compressedImageFile.
     */
    public final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 655;
    /**
     * Slots 0, 1 and 2 hold the current debounce Timer of the state, district and taluka watchers,
     * so onDestroyView can cancel pending lookups after the view is gone.
     */
    private final Timer[] searchTimers = new Timer[3];
    /**
     * Asks the form-setup endpoint for the dealer form's field list and, on HTTP 200 with a true
     * status and a non-empty result, appends the rows to dealerFields, stores today's date and
     * applies the rows through setFormData. Rows are appended rather than replaced, so when a
     * field name appears more than once setFormData applies the rows in list order and the last
     * one decides.
     */
    private void getApicall_formdata() {
        HashMap<String, String> postParam = new HashMap<>();
        postParam.put("form_name", "dealer");
        // Logs each request parameter; the map holds only form_name here.
        for (Map.Entry<String, String> formItem : postParam.entrySet()) {
            Log.e("TAG", "Key:=" + formItem.getKey() + " : " + formItem.getValue());
        }
        MyRetrofit.getRetrofitAPI().getandroidFormSetup(postParam).enqueue(new Callback<BaseRetroResponse<List<DealerField>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseRetroResponse<List<DealerField>>> call, @NonNull Response<BaseRetroResponse<List<DealerField>>> response) {
                // Any status other than HTTP 200 ends in the generic toast without touching the
                // form.
                if (response.code() == 200) {
                    if (response.body() != null && response.body().getStatus()) {
                        if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                            dealerFields.addAll(response.body().getResult());
                            // Today's date in yyyy-MM-dd, the same format onCreateView uses when
                            // it compares with the stored value; commit writes synchronously
                            // before setFormData runs.
                            SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            String dateStr = curFormater.format(new Date());

                            SharedPreferences.Editor editor2 = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE).edit();
                            editor2.putString("Apicalldateandtime", dateStr);
                            editor2.commit();
                            setFormData();
                        } else
                            Toast.makeText(getActivity(), "No Match Record Found", Toast.LENGTH_SHORT).show();
                    } else {
                        // The server message is shown when present and non-empty, otherwise a
                        // fixed fallback.
                        String errorMsg = response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : "Something went wrong";
                        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                } else
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<List<DealerField>>> call, Throwable t) {
                // A transport failure only shows a toast; dealerFields and the form stay as they
                // were, so every strAutostatus flag stays empty and no field is treated as
                // required.
                Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Walks every row of dealerFields and, for each of thirteen known field names, applies two
     * switches: fld_hide_show "1" shows the matching layout and any other value hides it, and
     * fld_iscompulsory "1" sets that field's strAutostatus flag to "Yes" with a hint ending in a
     * red asterisk, while any other value sets "No" with a plain hint. Rows with other names are
     * ignored, and an empty list changes nothing.
     */
    private void setFormData() {
        if (dealerFields.size()>0){
            for (int i = 0; i < dealerFields.size(); i++) {
                //DealerType
                if (dealerFields.get(i).getFld_field_name().equals("dealer_type")) {
                    if (dealerFields.get(i).getFld_hide_show().equals("1")) {
                        llCommonType.setVisibility(View.VISIBLE);
                    } else
                        llCommonType.setVisibility(View.GONE);

                    // The span covers exactly the asterisk: "Dealer Type *" has 13 characters, so
                    // start 12 and end 13 select its last one; every other field uses the same
                    // rule with its own label length.
                    if (dealerFields.get(i).getFld_iscompulsory().equals("1")) {
                        strAutostatusDealerType = "Yes";
                        SpannableString str = new SpannableString("Dealer Type *");
                        str.setSpan(new ForegroundColorSpan(Color.RED), 12, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_dealerTypeheader.setText(str);
                    } else {
                        strAutostatusDealerType = "No";
                        tv_dealerTypeheader.setText("Dealer Type");
                    }
                }
                //Dealer Name
                if (dealerFields.get(i).getFld_field_name().equals("dealer_name")) {
                    if (dealerFields.get(i).getFld_hide_show().equals("1")) {
                        inputLayoutDealername.setVisibility(View.VISIBLE);
                    } else
                        inputLayoutDealername.setVisibility(View.GONE);

                    // The dealer name hint goes on the EditText itself, while most other fields
                    // put the hint on their TextInputLayout.
                    if (dealerFields.get(i).getFld_iscompulsory().equals("1")) {
                        strAutostatusDealername = "Yes";
                        SpannableString str = new SpannableString("Dealer Name *");
                        str.setSpan(new ForegroundColorSpan(Color.RED), 12, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        et_outlet_name.setHint(str);
                    } else {
                        strAutostatusDealername = "No";
                        et_outlet_name.setHint("Dealer Name");
                    }
                }
                //Dealer Code
                if (dealerFields.get(i).getFld_field_name().equals("dealer_code")) {
                    if (dealerFields.get(i).getFld_hide_show().equals("1")) {
                        inputlayoutDealercode.setVisibility(View.VISIBLE);
                    } else
                        inputlayoutDealercode.setVisibility(View.GONE);

                    if (dealerFields.get(i).getFld_iscompulsory().equals("1")) {
                        strAutostatusDealerCode = "Yes";
                        SpannableString str = new SpannableString("Dealer Code *");
                        str.setSpan(new ForegroundColorSpan(Color.RED), 12, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        inputlayoutDealercode.setHint(str);
                    } else {
                        strAutostatusDealerCode = "No";
                        inputlayoutDealercode.setHint("Dealer Code");
                    }
                }
                //Responsible Person
                if (dealerFields.get(i).getFld_field_name().equals("responsible_person")) {
                    if (dealerFields.get(i).getFld_hide_show().equals("1")) {
                        inputResponsible.setVisibility(View.VISIBLE);
                    } else
                        inputResponsible.setVisibility(View.GONE);

                    if (dealerFields.get(i).getFld_iscompulsory().equals("1")) {
                        strAutostatusResponsiblePerson = "Yes";
                        SpannableString str = new SpannableString("Responsible Person *");
                        // "Responsible Person *" is 20 characters long, so the asterisk sits at
                        // index 19.
                        str.setSpan(new ForegroundColorSpan(Color.RED), 19, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        inputResponsible.setHint(str);
                    } else {
                        strAutostatusResponsiblePerson = "No";
                        inputResponsible.setHint("Responsible Person");
                    }
                }
                //Market or Mandi
                if (dealerFields.get(i).getFld_field_name().equals("market_or_mandi")) {
                    if (dealerFields.get(i).getFld_hide_show().equals("1")) {
                        inputLayoutMarketMandi.setVisibility(View.VISIBLE);
                    } else
                        inputLayoutMarketMandi.setVisibility(View.GONE);

                    if (dealerFields.get(i).getFld_iscompulsory().equals("1")) {
                        strAutostatusMarketOrMandi = "Yes";
                        SpannableString str = new SpannableString("Market Or Mandi *");
                        // "Market Or Mandi *" is 17 characters, placing the asterisk at index 16.
                        str.setSpan(new ForegroundColorSpan(Color.RED), 16, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        inputLayoutMarketMandi.setHint(str);
                    } else {
                        strAutostatusMarketOrMandi = "No";
                        inputLayoutMarketMandi.setHint("Market Or Mandi");
                    }
                }
                //Mobileno
                if (dealerFields.get(i).getFld_field_name().equals("mobile_no")) {
                    if (dealerFields.get(i).getFld_hide_show().equals("1")) {
                        inputLayoutMobileno.setVisibility(View.VISIBLE);
                    } else
                        inputLayoutMobileno.setVisibility(View.GONE);

                    if (dealerFields.get(i).getFld_iscompulsory().equals("1")) {
                        strAutostatusMobileno = "Yes";
                        SpannableString str = new SpannableString("Mobile No. *");
                        // In "Mobile No. *", "Mobile" takes 0 to 5, "No." 7 to 9, and the asterisk
                        // is at 11 after the second space.
                        str.setSpan(new ForegroundColorSpan(Color.RED), 11, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        inputLayoutMobileno.setHint(str);
                    } else {
                        strAutostatusMobileno = "No";
                        inputLayoutMobileno.setHint("Mobile No.");
                    }
                }
                //Whatsapp Mobileno
                if (dealerFields.get(i).getFld_field_name().equals("whatsapp_no")) {
                    if (dealerFields.get(i).getFld_hide_show().equals("1")) {
                        inputLayoutWhatsMobileno.setVisibility(View.VISIBLE);
                    } else
                        inputLayoutWhatsMobileno.setVisibility(View.GONE);

                    if (dealerFields.get(i).getFld_iscompulsory().equals("1")) {
                        strAutostatusWhatsMobielNo = "Yes";
                        SpannableString str = new SpannableString("Whatsapp Mobile No. *");
                        // Index 20 is the asterisk of "Whatsapp Mobile No. *", which is 21
                        // characters.
                        str.setSpan(new ForegroundColorSpan(Color.RED), 20, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        inputLayoutWhatsMobileno.setHint(str);
                    } else {
                        strAutostatusWhatsMobielNo = "No";
                        inputLayoutWhatsMobileno.setHint("Whatsapp Mobile No.");
                    }
                }
                //Address
                if (dealerFields.get(i).getFld_field_name().equals("dealer_address")) {
                    if (dealerFields.get(i).getFld_hide_show().equals("1")) {
                        inputLayoutAddress.setVisibility(View.VISIBLE);
                    } else
                        inputLayoutAddress.setVisibility(View.GONE);

                    if (dealerFields.get(i).getFld_iscompulsory().equals("1")) {
                        strAutostatusAddress = "Yes";
                        SpannableString str = new SpannableString("Address *");
                        str.setSpan(new ForegroundColorSpan(Color.RED), 8, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        inputLayoutAddress.setHint(str);
                    } else {
                        strAutostatusAddress = "No";
                        inputLayoutAddress.setHint("Address");
                    }
                }
                //State
                if (dealerFields.get(i).getFld_field_name().equals("state")) {
                    if (dealerFields.get(i).getFld_hide_show().equals("1")) {
                        // State, district and taluka hide whole rows (llState, llDistricty,
                        // llTaluka) and put their hints on the header text views rather than on
                        // input layouts.
                        llState.setVisibility(View.VISIBLE);
                    } else
                        llState.setVisibility(View.GONE);

                    if (dealerFields.get(i).getFld_iscompulsory().equals("1")) {
                        strAutostatusState = "Yes";
                        SpannableString str = new SpannableString("State *");
                        str.setSpan(new ForegroundColorSpan(Color.RED), 6, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_state.setHint(str);
                    } else{
                        strAutostatusState = "No";
                        tv_state.setHint("State");
                    }
                }
                //District
                if (dealerFields.get(i).getFld_field_name().equals("district")) {
                    if (dealerFields.get(i).getFld_hide_show().equals("1")) {
                        llDistricty.setVisibility(View.VISIBLE);
                    } else
                        llDistricty.setVisibility(View.GONE);

                    if (dealerFields.get(i).getFld_iscompulsory().equals("1")) {
                        strAutostatusDistrict = "Yes";
                        SpannableString str = new SpannableString("District *");
                        str.setSpan(new ForegroundColorSpan(Color.RED), 9, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_district.setHint(str);
                    } else{
                        strAutostatusDistrict = "No";
                        tv_district.setHint("District");
                    }
                }
                //Taluka
                if (dealerFields.get(i).getFld_field_name().equals("taluka")) {
                    if (dealerFields.get(i).getFld_hide_show().equals("1")) {
                        llTaluka.setVisibility(View.VISIBLE);
                    } else
                        llTaluka.setVisibility(View.GONE);

                    if (dealerFields.get(i).getFld_iscompulsory().equals("1")) {
                        strAutostatusTaluka = "Yes";
                        SpannableString str = new SpannableString("Taluka *");
                        str.setSpan(new ForegroundColorSpan(Color.RED), 7, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_taluka.setHint(str);
                    } else{
                        strAutostatusTaluka = "No";
                        tv_taluka.setHint("Taluka");
                    }
                }
                // Image Proof of Dealer
                if (dealerFields.get(i).getFld_field_name().equals("dealer_image")) {
                    if (dealerFields.get(i).getFld_hide_show().equals("1")) {
                        llDealerImage.setVisibility(View.VISIBLE);
                    } else
                        llDealerImage.setVisibility(View.GONE);

                    if (dealerFields.get(i).getFld_iscompulsory().equals("1")) {
                        strAutostatusImageProofDealer = "Yes";
                        SpannableString str = new SpannableString("Image Proof of Dealer *");
                        // "Image Proof of Dealer *" is 23 characters, so the red span runs from 22
                        // to 23.
                        str.setSpan(new ForegroundColorSpan(Color.RED), 22, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvDealerImage.setHint(str);
                    } else{
                        strAutostatusImageProofDealer = "No";
                        tvDealerImage.setHint("Image Proof of Dealer");
                    }
                }
                //Image of Shop With Board Name
                if (dealerFields.get(i).getFld_field_name().equals("dealer_image_of_shop_with_board_name")) {
                    if (dealerFields.get(i).getFld_hide_show().equals("1")) {
                        llShopImage.setVisibility(View.VISIBLE);
                    } else
                        llShopImage.setVisibility(View.GONE);

                    if (dealerFields.get(i).getFld_iscompulsory().equals("1")) {
                        strAutostatusShopmageProofDealer = "Yes";
                        SpannableString str = new SpannableString("Image of Shop With Board Name *");
                        // "Image of Shop With Board Name *" is 31 characters; the span 30 to 31
                        // covers the asterisk.
                        str.setSpan(new ForegroundColorSpan(Color.RED), 30, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvShopName.setHint(str);
                    } else{
                        strAutostatusShopmageProofDealer = "No";
                        tvShopName.setHint("Image of Shop With Board Name ");
                    }
                }
            }
        }
    }
    /**
     * Filled only by getApicall_formdata and read only by setFormData.
     */
    public ArrayList<DealerField> dealerFields = new ArrayList<>();
    /**
     * Builds the whole screen in one pass: requests the form setup, reads type and is_update from
     * the arguments, binds views, installs every listener, starts remark and state loading, and in
     * update mode fills the inputs from the parcel. The Retrofit and Volley callbacks run on the
     * main thread after this method returns, so the views they touch are already bound even though
     * some requests start before the binding lines.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_outlet_details, container, false);
        ClassGlobal.getAppInfo(getActivity());
        SharedPreferences prefs = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        // The stored date is written by getApicall_formdata in the same yyyy-MM-dd format; the
        // form setup is requested on either outcome of the comparison.
        String apiCalledDate = prefs.getString("Apicalldateandtime","");
        SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String currentdate = curFormater.format(new Date());
        if (!apiCalledDate.equals(currentdate)) {
            getApicall_formdata();
        }else {
            getApicall_formdata();
        }
        // Static flag on the hosting activity, set each time this screen is created.
        ActHome.Flag = 1;
        actHome = (ActHome)getActivity();

        Bundle mBundle = getArguments();
        if (mBundle != null) {
            // type selects the layout variant below ("Distributor", "Dealer" or
            // "Dealer/Retailer"); for_check_update only changes the distributor label and the type
            // row, while is_update, read later from the same Bundle, drives update mode.
            type= mBundle.getString("type","");
            for_check_update= mBundle.getString("is_update","");
            Log.d("TAG", "type type registration" + type);
        }

        llTaluka = rootview.findViewById(R.id.llTaluka);
        llDistricty = rootview.findViewById(R.id.llDistricty);
        llState = rootview.findViewById(R.id.llState);
        tv_state = rootview.findViewById(R.id.tv_state);
        tv_district = rootview.findViewById(R.id.tv_district);
        tv_taluka = rootview.findViewById(R.id.tv_taluka);
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tv_dealerTypeheader = rootview.findViewById(R.id.tv_dealerTypeheader);
        tvDealerImage = rootview.findViewById(R.id.tvDealerImage);
        tvShopName = rootview.findViewById(R.id.tvShopName);
        inputLayoutDealername = rootview.findViewById(R.id.inputLayoutDealername);
        inputlayoutDealercode = rootview.findViewById(R.id.textInputlayoutDealercode);
        inputResponsible = rootview.findViewById(R.id.inputResponsible);
        inputLayoutMarketMandi = rootview.findViewById(R.id.inputLayoutMarketMandi);
        inputLayoutMobileno = rootview.findViewById(R.id.inputLayoutMobileno);
        inputLayoutWhatsMobileno = rootview.findViewById(R.id.inputLayoutWhatsMobileno);
        inputLayoutAddress = rootview.findViewById(R.id.inputLayoutAddress);
        tvHeaderText.setText("Dealer Registration");

        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header icon toggles the activity's static drawer from the left edge.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        cd = new ClassConnectionDetector(getActivity());
        SharedPreferences pref = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        boolean is_login = pref.getBoolean("is_login", false);
        locationTryTimeout = pref.getInt("locationTryTimeout", 30);
        utilities = new Utilities(getActivity());
        // Without a stored login flag user_id stays "0", and that is the value the requests below
        // send.
        if (is_login)
        {
            user_id = pref.getString("user_id", "");
            user_name = pref.getString("user_name", "");
        }
        // Starts reading a location early so latitude and longitude may already be filled when the
        // user submits.
        getLocation();
        // Remarks load only when a connection is reported; otherwise spinnerRemark keeps no
        // adapter.
        if (cd.isConnectingToInternet()) {
            getRemark();
        }
         llLocationProgress = rootview.findViewById(R.id.llLocationProgress);
         etTypes = rootview.findViewById(R.id.etRetailerAndDealer);
         distributorNames = rootview.findViewById(R.id.distributorNames);
         et_outlet_name = rootview.findViewById(R.id.etOutletName);
         et_contact_person = rootview.findViewById(R.id.etContactPerson);
         etDealerCode = rootview.findViewById(R.id.etDealerCode);
         et_mobile_no = rootview.findViewById(R.id.etContactNo);
         et_mobile_no2 = rootview.findViewById(R.id.et_mobile_no2);
         etWhatsAppContactNo = rootview.findViewById(R.id.etWhatsAppContactNo);
         et_email = rootview.findViewById(R.id.et_email);
         etGstNo = rootview.findViewById(R.id.etGstNo);
         et_address = rootview.findViewById(R.id.et_address);
        spinnerRemark = rootview.findViewById(R.id.spinnerRemark);
        et_remark = rootview.findViewById(R.id.etCommitment);
        // The remark text box stays hidden in both modes; update_outlet_details still sends
        // whatever it contains.
        et_remark.setVisibility(View.GONE);
        etFollowUpDate = rootview.findViewById(R.id.etFollowUpDate);
        spFollowType =  rootview.findViewById(R.id.spFollowType);
        tbFollowUpDate =  rootview.findViewById(R.id.tbFollowUpDate);
        tbFollowUpType =  rootview.findViewById(R.id.tbFollowUpType);
        ivViewDealerImage =  rootview.findViewById(R.id.ivViewDealerImage);
        ivSelectDealerImage =  rootview.findViewById(R.id.ivSelectDealerImage);
        ivSelectShopImage =  rootview.findViewById(R.id.ivSelectShopImage);
        ivViewShopImage =  rootview.findViewById(R.id.ivViewShopImage);
        etMarketplace =  rootview.findViewById(R.id.etMarketplace);
        llDealerImage=  rootview.findViewById(R.id.llDealerImage);
        llShopImage = rootview.findViewById(R.id.llShopImage);
        llType = rootview.findViewById(R.id.llType);
        llDealerAnsRetailerType = rootview.findViewById(R.id.llDealerAnsRetailerType);
        llCommonType = rootview.findViewById(R.id.llCommonType);
        spCommonType = rootview.findViewById(R.id.spCommonType);
        pbDealer = rootview.findViewById(R.id.pbDealer);
        spWorkType = rootview.findViewById(R.id.spWorkType);
        llDistributor = rootview.findViewById(R.id.llDistributor);
        tvSelectDist = rootview.findViewById(R.id.tvSelectDist);


        // For the Distributor type the distributor selector is hidden; the distributor-list check
        // at submit runs only for "Dealer/Retailer", and other types send a single space as
        // distributorIds.
        if (type.equals("Distributor"))
        {
            llDistributor.setVisibility(View.GONE);
        }

        multiSelectSpinnerWithSearch = rootview.findViewById(R.id.multipleItemSelectionSpinner);
        multiSelectSpinnerWithSearch.setSearchEnabled(false);

        // selectedCommonType holds the row text; the submit check compares it with the prompt
        // "Select Dealer Type *", and both requests send it as registrationType.
        spCommonType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedCommonType = spCommonType.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Choosing the row named "Other Work" opens a dialog whose text, once non-empty and
        // confirmed, replaces otherWorks; any other row writes that row's text into otherWorks
        // directly. Cancelling the dialog leaves otherWorks as it was.
        spWorkType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DealerReatailerWorkType worktype = (DealerReatailerWorkType) spWorkType.getSelectedItem();
                if (worktype.getFld_outlet_name().equals("Other Work")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    View ViewOther = getLayoutInflater().inflate(R.layout.custom_dialog_other_work, null);
                    EditText otherork = ViewOther.findViewById(R.id.etOtherWork);
                    Button btnCancel = ViewOther.findViewById(R.id.btnCancel);
                    Button btnSubmit = ViewOther.findViewById(R.id.btnSubmit);
                    builder.setView(ViewOther);
                    final AlertDialog alertDialog = builder.create();
                    // Touches outside do not close the dialog, so it ends only through Cancel or a
                    // non-empty Submit.
                    alertDialog.setCanceledOnTouchOutside(false);

                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                    btnSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Empty text keeps the dialog open with a toast.
                            if (!otherork.getText().toString().equals("")) {
                                otherWorks = otherork.getText().toString();
                                alertDialog.dismiss();
                            } else {
                                Toast.makeText(getActivity(), "Enter Other Work..!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    if (alertDialog != null) {
                        alertDialog.show();
                    }
                } else
                    otherWorks = spWorkType.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The multi-select callback rebuilds the distributor id list each time: every selected row
        // with a non-zero id adds "id," and the trailing comma is cut afterwards, so ids 5 and 9
        // give "5,9". A selected row with id 0 instead opens the other-work dialog; its text is
        // appended later, after a comma when the builder is not empty, giving "5,9,text".
        try {
            multiSelectSpinnerWithSearch.setItems(listArray1, items -> {
                strBuilder = new StringBuilder();
                for (int i = 0; i < items.size(); i++) {
                    Log.i("ContentValues", i + " : " + items.get(i).getName() + " : " + items.get(i).isSelected());
                    if (items.get(i).isSelected()) {
                        // Id 0 marks the free-text entry, so it is never added to the id list
                        // itself.
                        if (items.get(i).getId() == 0) {
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
                            View ViewOther = getLayoutInflater().inflate(R.layout.custom_dialog_other_work, null);
                            EditText otherork = ViewOther.findViewById(R.id.etOtherWork);
                            Button btnCancel = ViewOther.findViewById(R.id.btnCancel);
                            Button btnSubmit = ViewOther.findViewById(R.id.btnSubmit);
                            builder2.setView(ViewOther);
                            final AlertDialog alertDialog = builder2.create();
                            alertDialog.setCanceledOnTouchOutside(false);

                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });
                            btnSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!otherork.getText().toString().equals("")) {
                                        if (strBuilder.length() > 0) {
                                            strBuilder.append("," + otherork.getText().toString());
                                        } else {
                                            strBuilder.append(otherork.getText().toString());
                                        }
                                        alertDialog.dismiss();
                                        Log.i("TAG", String.valueOf(strBuilder));
                                        otherWorks = String.valueOf(strBuilder);
                                    } else {
                                        Toast.makeText(getActivity(), "Enter Other Work..!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            if (alertDialog != null) {
                                alertDialog.show();
                            }
                        } else
                            strBuilder.append(items.get(i).getId() + ",");
                    }
                }
                // deleteCharAt removes the comma left by the last appended id; when only the id-0
                // row or nothing is selected the builder is empty and isWorkTypeSelect turns
                // false.
                if (strBuilder.length() > 0) {
                    strBuilder.deleteCharAt(strBuilder.length() - 1);
                    Log.i("TAG", String.valueOf(strBuilder));
                    isWorkTypeSelect = true;
                } else {
                    isWorkTypeSelect = false;
                }
                // Both otherWork and otherWorks receive the list, and it is also saved under
                // "WorkType" in SharedPref; an empty list here makes the distributor check fail
                // for "Dealer/Retailer".
                otherWork = otherWorks = String.valueOf(strBuilder);
                SharedPref.getInstance(getActivity()).saveString("WorkType", otherWorks);

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A pick beyond maxSelections shows "Limit exceed".
        multiSelectSpinnerWithSearch.setLimit(maxSelections, new MultiSpinnerSearch.LimitExceedListener() {
            @Override
            public void onLimitListener(KeyPairBoolData data) {
                Toast.makeText(getActivity(), "Limit exceed ", Toast.LENGTH_LONG).show();
            }
        });

        // Fills spCommonType; its row order must match items1 in the update prefill, which maps
        // the stored registration type to a position.
        CommonType();

        // Dealer/Retailer hides the fixed type text and the type row and relies on
        // spinner_Dealer_Reatailer_Type instead; Distributor and Dealer show their type as fixed
        // text.
        if (type.equals("Dealer/Retailer"))
        {
            etTypes.setVisibility(View.GONE);
            llType.setVisibility(View.GONE);
        }

        if (type.equals("Distributor"))
        {
            etTypes.setText(type);
            llType.setVisibility(View.GONE);
            llDealerAnsRetailerType.setVisibility(View.GONE);
        }
        if (type.equals("Dealer"))
        {
            etTypes.setText(type);
            llType.setVisibility(View.GONE);
        }

        // Both branches set the same hint; the type spinners' listeners can replace it once a row
        // is selected.
        if (type.equals("Distributor")) {
            et_outlet_name.setHint("Dealer Name *");
        }
        else
            et_outlet_name.setHint("Dealer Name *");

        spinner_Type = rootview.findViewById(R.id.spinner_dealerAndRetailerType);
        spinner_Dealer_Reatailer_Type = rootview.findViewById(R.id.spinner_Dealer_AndRetailer_Type);
        // One adapter with rows "Dealer" and "Retailer" serves both type spinners.
        typeArrayAdapter =  new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown);
        typeArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        typeArrayAdapter.add("Dealer");
        typeArrayAdapter.add("Retailer");
        spinner_Type.setAdapter(typeArrayAdapter);

        // Both type spinners write selectedType, so whichever listener fired last decides the type
        // sent for a Dealer/Retailer registration; this one rewrites the name hint only when type
        // is "Dealer".
        spinner_Type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedType = spinner_Type.getSelectedItem().toString();
                Log.d("TAG", "strBudget: " + spinner_Type);
                if (type.equals("Dealer")) {
                    et_outlet_name.setHint("Name of  " + selectedType + "*");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner_Dealer_Reatailer_Type.setAdapter(typeArrayAdapter);

        // For Dealer/Retailer the hint names the chosen shop type; for any other type it becomes
        // "Distributor Name *".
        spinner_Dealer_Reatailer_Type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedType = spinner_Dealer_Reatailer_Type.getSelectedItem().toString();
                Log.d("TAG", "strBudget: " + spinner_Dealer_Reatailer_Type);
                if (type.equals("Dealer/Retailer")) {
                    et_outlet_name.setHint("Name of Shop " + selectedType + "*");
                }
                else
                    et_outlet_name.setHint("Distributor Name *");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The follow-up date starts as today in dd-MM-yyyy; tapping the field lets selectDate
        // overwrite it.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        etFollowUpDate.setText(simpleDateFormat.format(calendar.getTime()));

        etFollowUpDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate(etFollowUpDate);
            }
        });
        telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // Rows come from the FOLLOWUP_TYPE constants; the selected text is sent as followUpType
        // with a new record.
        arrayAdapterFollowUp =  new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown);
        arrayAdapterFollowUp.setDropDownViewResource(R.layout.spinner_dropdown);
        arrayAdapterFollowUp.add(FOLLOWUP_TYPE.Visit);
        arrayAdapterFollowUp.add(FOLLOWUP_TYPE.Phone);
        arrayAdapterFollowUp.add(FOLLOWUP_TYPE.Mail);
        spFollowType.setAdapter(arrayAdapterFollowUp);

        // get back Data
        if (mBundle != null)
        {
            // The parcel under "list" holds the outlet being edited; without it every fld_ field
            // stays an empty string and is_update is not read from the Bundle.
            outletDetails = mBundle.getParcelable("list");
            if(outletDetails != null)
            {
                // Each copy follows one rule: a null or empty parcel value becomes "".
                fld_outlet_id = outletDetails.getFldOutletId() != null && !outletDetails.getFldOutletId().isEmpty() ? outletDetails.getFldOutletId() : "";
                fld_outlet_name = outletDetails.getFldOutletName() != null && !outletDetails.getFldOutletName().isEmpty() ? outletDetails.getFldOutletName() : "";
                System.out.println("fld_outlet_name-=="+fld_outlet_name);
                fld_registration_type = outletDetails.getFld_registration_type() != null && !outletDetails.getFld_registration_type().isEmpty() ? outletDetails.getFld_registration_type() : "";
                fld_outlet_person = outletDetails.getFldOutletPerson() != null && !outletDetails.getFldOutletPerson().isEmpty() ? outletDetails.getFldOutletPerson() : "";
                fld_outletper_mobile = outletDetails.getFldOutletperMobile() != null && !outletDetails.getFldOutletperMobile().isEmpty() ? outletDetails.getFldOutletperMobile() : "";
                fld_outlet_mobile = outletDetails.getFldOutletMobile() != null && !outletDetails.getFldOutletMobile().isEmpty() ? outletDetails.getFldOutletMobile() : "";
                fld_outlet_code = outletDetails.getFld_code() != null && !outletDetails.getFld_code().isEmpty() ? outletDetails.getFld_code() : "";
                fld_password = outletDetails.getDealer_password() != null && !outletDetails.getDealer_password().isEmpty() ? outletDetails.getDealer_password() : "";
                fld_distributor_ids = outletDetails.getFld_distributor_ids() != null && !outletDetails.getFld_distributor_ids().isEmpty() ? outletDetails.getFld_distributor_ids() : "";
                fld_distributor_names = outletDetails.getFld_distributor_names() != null && !outletDetails.getFld_distributor_names().isEmpty() ? outletDetails.getFld_distributor_names() : "";

                fld_outletper_email = outletDetails.getFldOutletperEmail() != null && !outletDetails.getFldOutletperEmail().isEmpty() ? outletDetails.getFldOutletperEmail()   : "";
                fld_gst_no = outletDetails.getFldGstNo() != null && !outletDetails.getFldGstNo().isEmpty() ? outletDetails.getFldGstNo()  : "";
                fld_outlet_address = outletDetails.getFldOutletAddress() != null && !outletDetails.getFldOutletAddress().isEmpty() ? outletDetails.getFldOutletAddress()  : "";
                // The stored state, district and taluka ids seed stateId, districtId and the
                // static talukaId, which are the values both requests send until a spinner
                // selection overwrites them.
                fld_outlet_state = outletDetails.getFldOutletState() != null && !outletDetails.getFldOutletState().isEmpty() ? outletDetails.getFldOutletState()  : ""; // current StateId
                stateId = fld_outlet_state;  //state id
                fld_outlet_district = outletDetails.getFldOutletDistrict() != null && !outletDetails.getFldOutletDistrict().isEmpty() ? outletDetails.getFldOutletDistrict()  : "";  //current districtId
                districtId = fld_outlet_district;  //district Id
                fld_outlet_taluka = outletDetails.getFldOutletTaluka() != null && !outletDetails.getFldOutletTaluka().isEmpty() ? outletDetails.getFldOutletTaluka()  : "";  //current TalukaId
                talukaId = fld_outlet_taluka;   //taluka Id

                // District and taluka ids used for preselection on update
                fld_outlet_district = outletDetails.getFldOutletDistrict() != null && !outletDetails.getFldOutletDistrict().isEmpty() ? outletDetails.getFldOutletDistrict()  : "";  //updated districtId
                updateddistrictId = fld_outlet_district;  // updated district Id
                fld_outlet_taluka   = outletDetails.getFldOutletTaluka() != null && !outletDetails.getFldOutletTaluka().isEmpty() ? outletDetails.getFldOutletTaluka()  : "";  //updated TalukaId
                updatedTalukaId = fld_outlet_taluka;   //updated  Taluka Id

                fld_latitude = outletDetails.getFldLatitude() != null && !outletDetails.getFldLatitude().isEmpty() ? outletDetails.getFldLatitude()   : "";
                fld_longitude = outletDetails.getFldLongitude() != null && !outletDetails.getFldLongitude().isEmpty() ? outletDetails.getFldLongitude()  : "";
                fldMarket = outletDetails.getFldMarket() != null && !outletDetails.getFldMarket().isEmpty() ? outletDetails.getFldMarket()  : "";
                // is_update is read only when a parcel was present; "yes" switches the submit path
                // and the prefill below to update mode.
                is_update = mBundle.getString("is_update");
            }}

        btn_submit = rootview.findViewById(R.id.btnAddFarmer);
        // Starts the Volley state-list request; its response fills stateList and may preselect a
        // state, whose listener then loads districts.
        getState();

        atvStateSearch = rootview.findViewById(R.id.atvStateSearch);
        atvDistrictSearch = rootview.findViewById(R.id.atvDistrict);
        atvTalukaSearch = rootview.findViewById(R.id.atvTaluka);

        // Each image row opens the photo activity with its own request code; onActivityResult
        // routes the result by that code.
        llDealerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PhotoActivity.class);
                startActivityForResult(intent, REQ_INOUT_PHOTO_FOR_DEALER_DISTRIBUTOR);


            }
        });

        llShopImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PhotoActivity.class);
                startActivityForResult(intent, REQ_INOUT_PHOTO_FOR_SHOP_WITH_BOARD);
            }
        });
        // talukas1 is a local list captured by the text watchers: it starts with one prompt row,
        // so the taluka watcher's search branch, which needs it empty, can fire only after a state
        // or district clear or a changed taluka text has emptied it.
        ArrayList<ModelSpinnerTaluka> talukas1 = new ArrayList<>();
        talukas1.add(new ModelSpinnerTaluka("0", "Select Taluka *"));

        // Each spinner list starts with a prompt row whose id is "0"; the submit checks treat "0"
        // as nothing selected.
        districtList.clear();
        districtList.add(new ModelSpinnerDistrict("0", "Select District *", talukas1));

        stateList.clear();
        stateList.add(new ModelSpinnerState("0", "Select State *"));

        spinner_state_name = rootview.findViewById(R.id.spinner_state_name);
        spinner_dist_name = rootview.findViewById(R.id.spinner_dist_name);
        spinner_taluka_name = rootview.findViewById(R.id.spinner_taluka_name);

        // The adapters wrap the lists themselves, so the code mutates those lists in place and
        // calls notifyDataSetChanged instead of creating new adapters.
        arrayadapter_state = new ArrayAdapter<ModelSpinnerState>(getActivity(), R.layout.spinner_dropdown_latest, R.id.text1,stateList);
        arrayadapter_district = new ArrayAdapter<ModelSpinnerDistrict>(getActivity(), R.layout.spinner_dropdown_latest, R.id.text1, districtList);
        arrayadapter_taluka = new ArrayAdapter<ModelSpinnerTaluka>(getActivity(), R.layout.spinner_dropdown_latest, R.id.text1, talukaList);

        spinner_state_name.setAdapter(arrayadapter_state);
        spinner_dist_name.setAdapter(arrayadapter_district);
        spinner_taluka_name.setAdapter(arrayadapter_taluka);

        // A prompt row (id "0" or null) resets the district list to its prompt, empties the taluka
        // list and sends no request; any real state loads its districts and talukas in one call
        // through get_district_taluka.
        spinner_state_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ModelSpinnerState selectedModel = (ModelSpinnerState) spinner_state_name.getSelectedItem();
                if (selectedModel != null) {
                    stateId = selectedModel.getState_id();

                    if (selectedModel.getState_id() == null || selectedModel.getState_id().equals("0")) {
                        districtList.clear();
                        talukaList.clear();
                        ArrayList<ModelSpinnerTaluka> talukalist = new ArrayList<>();
                        talukalist.add(new ModelSpinnerTaluka("0", "Select Taluka *"));
                        districtList.add(new ModelSpinnerDistrict("0", "Select District *", talukalist));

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
        // Uses the position to index districtList, records districtId and copies that district's
        // talukas into talukaList. Outside the isUpdate path a "Select Taluka" prompt goes to
        // index 0, the adapter is reattached and updatedTalukaId is tried for preselection.
        // getWorkType then reloads the distributor choices for the new districtId; any exception
        // is printed and skips the rest.
        spinner_dist_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {

                    System.out.println("districtList :" +  districtList.get(0).getDistrict_name());

                    if (!districtList.get(i).getDistrict_name().isEmpty()) {
                        districtId = districtList.get(i).getDistrict_id();
                        talukaList.clear();
                        talukaList.addAll(districtList.get(i).getTalukaList());
                        if (isUpdate) {
                            isUpdate = true;
                            setTalukaSelected(updatedTalukaId);
                        } else {
                            talukaList.add(0, new ModelSpinnerTaluka("0", "Select Taluka"));
                            arrayadapter_taluka.notifyDataSetChanged();
                            spinner_taluka_name.setAdapter(arrayadapter_taluka);
                            setTalukaSelected(updatedTalukaId);  // for update
                        }
                    }
                    getWorkType();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Copies the chosen row's id into the static talukaId; a real id (non-empty and not "0")
        // moves focus to the remark box.
        spinner_taluka_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    talukaId = talukaList.get(i).getTaluka_id();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (talukaId != null && !talukaId.isEmpty() && !talukaId.equals("0"))
                {
                    et_remark.requestFocus();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //for Display dropDown of Search
        atvStateSearch.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 1000;
            private Timer timer = searchTimers[0] = new Timer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {



            }

            @Override
            public void afterTextChanged(final Editable s) {


                try {
                    strStateName = atvStateSearch.getText().toString().trim();

                    // A cancelled Timer cannot schedule again, so a fresh one replaces it and is
                    // stored in searchTimers for onDestroyView.
                    timer.cancel();
                    timer = searchTimers[0] = new Timer();
                    timer.schedule (new TimerTask() {
                        @Override
                        public void run() {

                            Activity activity = getActivity();
                            if (activity != null)
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {
                                            // With more than two characters and no loaded states
                                            // nothing happens; all the clearing below belongs to
                                            // the other case.
                                            if (strStateName.length() > 2 && stateArrayList.size() == 0) {

                                            } else {
                                                // In update mode any settled edit of the state text
                                                // marks the state as user-entered.
                                                if (is_update.equals("yes")) {
                                                    isEntered = true;
                                                }
                                                // Text that differs from the last picked state name
                                                // drops the cached suggestions.
                                                if (strStateName.length() != 0) {
                                                    if (!strSelectedStateName.equals(strStateName))
                                                        stateArrayList.clear();
                                                }

                                                // An emptied state field clears every dependent id
                                                // and blanks the district and taluka fields, whose
                                                // own watchers then run their clearing a second
                                                // later.
                                                if ((strStateName.length()) == 0) {
                                                    strStateId = "";
                                                    fld_outlet_state = "";
                                                    stateArrayList.clear();
                                                    districtArrayList.clear();
                                                    talukas1.clear();
                                                    atvDistrictSearch.setText("");
                                                    atvTalukaSearch.setText("");
                                                    strDistrictId = ""; strTalukaId = "";
                                                    fld_outlet_taluka = "";
                                                    fld_outlet_district = "";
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

        // Picking a state stores its id in both strStateId and fld_outlet_state and blanks
        // district and taluka. Their ids are set to "0" here, but the blanked district text makes
        // the district watcher set strDistrictId to "" one second later.
        atvStateSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                strStateId = stateArrayAdapter.getItem(position).getFldStateId();
                fld_outlet_state = strStateId;
                strSelectedStateName = stateArrayAdapter.getItem(position).getFldName();
                atvDistrictSearch.setText("");
                strDistrictId = "0";
                atvTalukaSearch.setText("");
                strTalukaId =  "0";
                atvStateSearch.dismissDropDown();
                ClassGlobal.hideKeyboard(getActivity());
            }
        });

        // Same one-second debounce as the state field, tied to searchTimers[1].
        atvDistrictSearch.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 1000;
            private Timer timer = searchTimers[1] = new Timer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    strDistrictName = atvDistrictSearch.getText().toString().trim();

                    timer.cancel();
                    timer = searchTimers[1] = new Timer();
                    timer.schedule (new TimerTask() {
                        @Override
                        public void run() {

                            Activity activity = getActivity();
                            if (activity != null)
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {

                                            // A search runs when more than two characters are
                                            // typed, no districts are cached and a state id
                                            // exists; otherwise the branches below clear or
                                            // refresh.
                                            if (strDistrictName.length() > 2 && districtArrayList.size() == 0 && strStateId != null && !strStateId.isEmpty()) {
                                                getDistrict(strDistrictName);
                                            } else {
                                                if (is_update.equals("yes")) {
                                                    isDistrictEntered = true;
                                                }
                                                //When Empty textbox of State
                                                if (strStateId.isEmpty()) {
                                                    fld_outlet_district = "";
                                                    strDistrictId = "";
                                                    atvDistrictSearch.setText("");
                                                } else {
                                                    //When Empty textbox of district
                                                    if (strDistrictName.length() == 0) {
                                                        fld_outlet_district = "";
                                                        strDistrictId = "";
                                                        districtArrayList.clear();

                                                        fld_outlet_taluka = "";
                                                        strTalukaId = "";
                                                        talukas1.clear();
                                                        atvTalukaSearch.setText("");
                                                    }
                                                    // Typed text that no longer equals the picked name
                                                    // clears the cache and searches again.
                                                    if (strDistrictName.length() != 0) {
                                                        if (!strSelectedDistrictName.equals(strDistrictName)) {
                                                            districtArrayList.clear();
                                                            getDistrict(strDistrictName);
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

        // Picking a district stores its id and name and blanks the taluka field, setting its id to
        // "0" for now.
        atvDistrictSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                strDistrictId = districtArrayAdapter.getItem(position).getFldDistId();
                fld_outlet_district = strDistrictId;
                strSelectedDistrictName = districtArrayAdapter.getItem(position).getFldDistName();
                atvTalukaSearch.setText("");
                strTalukaId =  "0";
                atvDistrictSearch.dismissDropDown();
                ClassGlobal.hideKeyboard(getActivity());
            }
        });

        // One-second debounce as above, tied to searchTimers[2].
        atvTalukaSearch.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 1000;
            private Timer timer = searchTimers[2] = new Timer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    strTalukaName = atvTalukaSearch.getText().toString().trim();

                    timer.cancel();
                    timer = searchTimers[2] = new Timer();
                    timer.schedule (new TimerTask() {
                        @Override
                        public void run() {

                            Activity activity = getActivity();
                            if (activity != null)
                                activity.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {

                                        try {

                                            // A search runs when more than two characters are
                                            // typed, talukas1 is empty, a district id exists and
                                            // isClickTalukaSpinner is still true; this is the only
                                            // place that lowers that flag.
                                            if (strTalukaName.length() > 2 && talukas1.size() == 0 && strDistrictId != null && !strDistrictId.isEmpty()) {
                                                if (isClickTalukaSpinner){
                                                    getTaluka(strTalukaName);
                                                    isClickTalukaSpinner =false;
                                                }
                                            } else {

                                                if (is_update.equals("yes")) {
                                                    isTalukaEntered = true;
                                                }
                                                //When Empty textbox of state
                                                if (strStateId.isEmpty()) {
                                                    fld_outlet_state = "";
                                                    strStateId = "";
                                                    atvTalukaSearch.setText("");

                                                } else {
                                                    //When Empty textbox of district
                                                    if (strDistrictId.isEmpty()) {
                                                        fld_outlet_taluka = "";
                                                        strTalukaId = "";
                                                        atvTalukaSearch.setText("");

                                                    } else {

                                                        // Changed text clears talukas1 and searches again,
                                                        // but only while isClickTalukaSpinner is still true.
                                                        if (strTalukaName.length() != 0) {
                                                            if (!strSelectedTalukaName.equals(strTalukaName)) {
                                                                talukas1.clear();
                                                                if (isClickTalukaSpinner)
                                                                    getTaluka(strTalukaName);
                                                            }
                                                        }

                                                        // An emptied taluka field clears its ids.
                                                        if ((strTalukaName.length()) == 0) {
                                                            fld_outlet_taluka = "";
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

        // The picked taluka id lands in fld_outlet_taluka, strTalukaId and str_taluka at once.
        atvTalukaSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fld_outlet_taluka = strTalukaId = str_taluka = talukaArrayAdapter.getItem(position).getFldTalukaId();
                strSelectedTalukaName = talukaArrayAdapter.getItem(position).getFldName();
                atvTalukaSearch.dismissDropDown();
                ClassGlobal.hideKeyboard(getActivity());
            }
        });

        // The label is the same in both modes; only update mode hides the dealer/retailer type
        // row.
        if (!for_check_update.equals("yes"))  //NEW
        {
            tvSelectDist.setText("Select Distributor *");
        }
        else {
            tvSelectDist.setText("Select Distributor *");   //Update
            llDealerAnsRetailerType.setVisibility(View.GONE);
        }

        // Submit snapshots the inputs, reads the three spinner ids, then runs the checks as one
        // else-if chain in fixed order, so only the first failing rule shows its message. Passing
        // every check sends an update at once or starts the location flow for a new record.
        btn_submit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // Taps within 2000 ms of the last accepted tap return without moving the stamp:
                // after one accepted at 10000 ms, a tap at 11500 is ignored and one at 12100 is
                // accepted.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                str_outlet_name = et_outlet_name.getText().toString().trim();
                str_contact_person = et_contact_person.getText().toString().trim();
                str_dealer_code = etDealerCode.getText().toString().trim();
                str_gst_no = etGstNo.getText().toString().trim();
                str_mobile_no = et_mobile_no.getText().toString().trim();
                str_mobile_no2 = et_mobile_no2.getText().toString().trim();
                str_mobile_whatsapp_no= etWhatsAppContactNo.getText().toString().trim();
                str_email= et_email.getText().toString().trim();
                str_address = et_address.getText().toString().trim();
                strMarket = etMarketplace.getText().toString().trim();

                // Each id defaults to "0" when its spinner has no selection, which the mandatory
                // checks below read as missing.
                ModelSpinnerState item = (ModelSpinnerState) spinner_state_name.getSelectedItem();
                String state_Id = "0";
                if (item != null) {
                    state_Id = item.getState_id();
                }

                ModelSpinnerDistrict item2 = (ModelSpinnerDistrict) spinner_dist_name.getSelectedItem();
                String district_Id = "0";
                if (item2 != null) {
                    district_Id = item2.getDistrict_id();
                }

                ModelSpinnerTaluka item3 = (ModelSpinnerTaluka) spinner_taluka_name.getSelectedItem();
                String Taluka_Id = "0";
                if (item3 != null) {
                    Taluka_Id = item3.getTaluka_id();
                }
                 // Each mandatory check applies only when setFormData marked the field "Yes"; the
                 // dealer type fails while the prompt row is selected.
                 if (strAutostatusDealerType.equals("Yes") && (selectedCommonType.equals("Select Dealer Type *"))){
                    Toast.makeText(getActivity() , "Please Select Dealer Type" , Toast.LENGTH_SHORT ).show();
                }
                else if (strAutostatusDealername.equals("Yes") && (str_outlet_name.length() == 0)){
                    if (type.equals("Dealer/Retailer"))
                    {
                        et_outlet_name.requestFocus();
                        Toast.makeText(getActivity() , "Please Enter Name of Dealer / Retailer" , Toast.LENGTH_SHORT ).show();
                    }
                    else {
                        Toast.makeText(getActivity() , "Please Enter Name of Dealer" , Toast.LENGTH_SHORT ).show();
                    }
                }
                else if (strAutostatusResponsiblePerson.equals("Yes") && (str_contact_person.length() == 0)) {
                    et_contact_person.requestFocus();
                    Toast.makeText(getActivity(), "Please Enter Responsible Person Name", Toast.LENGTH_SHORT).show();
                }
                else if (strAutostatusMarketOrMandi.equals("Yes") &&(strMarket.length() == 0)) {
                    etMarketplace.requestFocus();
                    Toast.makeText(getActivity(), "Please Enter Market or Mandi", Toast.LENGTH_SHORT).show();
                }
                else if (strAutostatusMobileno.equals("Yes") && (str_mobile_no.length() < 10))
                {
                    et_mobile_no.requestFocus();
                    Toast.makeText(getActivity(), "Please Enter Valid Mobile No.", Toast.LENGTH_SHORT).show();
                }
                else if (strAutostatusWhatsMobielNo.equals("Yes") && (str_mobile_whatsapp_no.length() < 10))
                {
                    etWhatsAppContactNo.requestFocus();
                    Toast.makeText(getActivity(), "Please Enter Valid Whatsapp Mobile No.", Toast.LENGTH_SHORT).show();
                }
               else if ((strAutostatusState.equals("Yes")) && (state_Id != null && state_Id.equals("0"))) {
                    if (getActivity() != null) {
                        ClassGlobal.showWarningDialog(getActivity(), "Please Select State", null);
                    }
                }
                else if ((strAutostatusDistrict.equals("Yes")) && (district_Id != null && district_Id.equals("0"))) {
                    if (getActivity() != null) {
                        ClassGlobal.showWarningDialog(getActivity(), "Please Select District", null);
                    }
                }
                else if ((strAutostatusTaluka.equals("Yes")) && Taluka_Id != null && Taluka_Id.equals("0")) {
                    if (getActivity() != null) {
                        ClassGlobal.showWarningDialog(getActivity(), "Please Select Taluka", null);
                    }
                }
                else if (otherWorks.equals("") && type.equals("Dealer/Retailer"))
                {
                    Toast.makeText(getActivity(), "Please Select Distributor..!", Toast.LENGTH_SHORT).show();
                }
                else if (strAutostatusImageProofDealer.equals("Yes") && ivViewDealerImage.getVisibility() != View.VISIBLE && is_update.equals(""))
                {
                    Toast.makeText(getActivity(), "Please Select Dealer or Distributor Image", Toast.LENGTH_SHORT).show();
                    isButtonClickable = true;
                }
                else if (strAutostatusShopmageProofDealer.equals("Yes") && ivViewShopImage.getVisibility() != View.VISIBLE && is_update.equals(""))
                {
                    Toast.makeText(getActivity(), "Please Select Shop Image", Toast.LENGTH_SHORT).show();
                }
                else
                    {
                    // An update skips the location request and sends the last coordinates saved in
                    // preferences; with none saved both are 0.0.
                    if (is_update.equals("yes")) {
                        // Use the last saved location
                        SharedPreferences PREF = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
                        float lastLatitude = PREF.getFloat("lastLatitude", 0.0f);
                        float lastLongitude = PREF.getFloat("lastLongitude", 0.0f);
                        Float latitude = lastLatitude;
                        Float longitude = lastLongitude;
                        Double latitude1 = latitude.doubleValue();
                        Double longitude2 = longitude.doubleValue();

                        update_outlet_details(latitude1, longitude2);
                    }
                    else {
                        // A new record goes through openPinLocationFragment, which leads to a
                        // submit once a location arrives.
                        openPinLocationFragment(REQUEST_ID);
                    }
                }
            }
        });

        // Update mode hides the follow-up and photo rows, relabels the button and copies the
        // parcel values into the inputs.
        if (is_update.equals("yes"))
        {
            tbFollowUpDate.setVisibility(View.GONE);
            tbFollowUpType.setVisibility(View.GONE);
            llShopImage.setVisibility(View.GONE);
            llDealerImage.setVisibility(View.GONE);

            btn_submit.setText("UPDATE");
            etTypes.setText(type);
            et_outlet_name.setText(fld_outlet_name);
            System.out.println("fld_outlet_name=="+fld_outlet_name);
            et_contact_person.setText(fld_outlet_person);
            etDealerCode.setText(fld_outlet_code);
            // items1 mirrors the rows added by CommonType, so the matching index is a spinner
            // position: a stored "Existing Dealer" selects position 2, and an unknown value leaves
            // the selection alone.
            String[] items1 = new String[] { "Select Dealer Type *","New Dealer","Existing Dealer"};
            int flag = -1;
            for (int i = 0; i < 3; i++) {
                if (items1[i].equals(fld_registration_type))
                {
                    System.out.println("fld_registration_type="+fld_registration_type);
                    flag = i;
                    break;
                }
            }
            if (flag != -1) {
                spCommonType.setSelection(flag);
            }
            etGstNo.setText(fld_gst_no);
            et_mobile_no.setText(fld_outletper_mobile);
            et_mobile_no2.setText(fld_outlet_mobile);
            // The WhatsApp field is filled from fld_outlet_mobile, the same value as the second
            // mobile field.
            etWhatsAppContactNo.setText(fld_outlet_mobile);
            et_email.setText(fld_outletper_email);
            et_address.setText(fld_outlet_address);
            et_remark.setVisibility(View.GONE);
            etMarketplace.setText(fldMarket);


            // The autocomplete fields first receive the stored ids; getDistrict("") and
            // getTaluka("") then fetch rows, and while the entered flags are still false their
            // callbacks look for the stored ids and write the matching names into the fields.
            atvStateSearch.setText(fld_outlet_state);
            atvDistrictSearch.setText(fld_outlet_district);
            atvTalukaSearch.setText(fld_outlet_taluka);
            if (fld_outlet_state != null && !fld_outlet_state.equals("0")) {
            }
            getDistrict("");
            getTaluka("");
            getDistributorMultipleNames();


            // districtName and talukaName are assigned by the getDistrict and getTaluka callbacks,
            // which run only after this method returns, so these calls use whatever values the
            // fields held before.
            atvStateSearch.setText(stateName);
            atvDistrictSearch.setText(districtName);
            atvTalukaSearch.setText(talukaName);

            // In update mode the current distributor names, loaded by getDistributorMultipleNames,
            // are shown.
            distributorNames.setVisibility(View.VISIBLE);
        }

        return rootview;
    }

    /**
     * Opens a date picker preset to today and writes the picked day into the given field as
     * dd-MM-yyyy. DatePicker months and Calendar.MONTH both count from 0, so monthOfYear is stored
     * without adjustment.
     */
    public void selectDate(final EditText mEditText) {
        myCalendar = Calendar.getInstance();
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                mEditText.setText(simpleDateFormat.format(myCalendar.getTime()));
            }
        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH))
                .show();
    }

    /**
     * Receives broadcasts for ClassGlobal.BROADCAST_NAME while openPinLocationFragment has it
     * registered. It first cancels the pending retry runnable, then, only if a submit is pending,
     * closes the progress dialog and sends an update or a new record with the broadcast
     * coordinates; missing extras give 0, which submit_new_outlet_details turns into a location
     * alert. The pending flag is lowered in every case.
     */
    BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                if((progressRunnable != null) && (pdCanceller != null))
                    pdCanceller.removeCallbacks(progressRunnable);

                if (callSubmitFunction)
                {
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();

                    double latitude = intent.getDoubleExtra("latitude", 0);
                    double longitude = intent.getDoubleExtra("longitude", 0);

                    if (is_update.equals("yes")) {
                        update_outlet_details(latitude, longitude);
                    } else {
                        submit_new_outlet_details(latitude, longitude);
                    }

                    callSubmitFunction = false;
                }
                else
                    callSubmitFunction = false;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    };
    /**
     * Unregisters the location receiver and stops the Volley queue; nulling the queue lets
     * getRequestQueue build a new one if a request is made later.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
        if (queue != null) {
            queue.stop();
            queue = null;
        }
    }

    /**
     * Creates the Volley queue on first use; the state, district-taluka and update requests share
     * it.
     */
    private RequestQueue getRequestQueue() {
        if (queue == null)
            queue = Volley.newRequestQueue(getActivity());
        return queue;
    }
    /**
     * Unregistering a receiver that was never registered throws IllegalArgumentException, which is
     * caught here, so this can be called whether or not a submit ever registered it.
     */
    public void unregisterReceiver() {
        try {
            getActivity().unregisterReceiver(localBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads a new outlet: shows a blocking progress dialog, builds up to three image parts from
     * stored paths and, only when both coordinates are non-zero, posts the form fields and images
     * through pin_location. A result of the form "success-id" hands the id to background location,
     * empties the local route store, records this point as the last location and closes the
     * screen.
     */
    private void submit_new_outlet_details(final double lat, final double longitd) {
        dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.show();
        dialog.setCancelable(false);

        // Refreshes ActHome.gpsTracker and the cached coordinates; the GPS values read below come
        // from that new tracker.
        getLocation();

        attachmentPathDealerProof = ActHome.observationAttachmentPath.getDealerDistributorProofImage();
        attachmentPathShop = ActHome.observationAttachmentPath.getShopBoardImage();

        if ((imageStoragePathDealerFirst != null) && (!imageStoragePathDealerFirst.isEmpty()))
        {
            // Each part name is a prefix, the ddMMyyyy date, "_", epoch seconds and the extension
            // taken from the last dot of the path, so a path ending in ".jpg" keeps ".jpg".
            String timeStamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH);
            String todaysDate = simpleDateFormat.format(date);

            File file1 = new File(imageStoragePathDealerFirst);
            fileExtension1 = imageStoragePathDealerFirst.substring(imageStoragePathDealerFirst.lastIndexOf("."));
            attachImage1 = "DealerRegistrationProofImage" + todaysDate + "_" + timeStamp + fileExtension1;
             // The form field name, dealerProof, kmReadingImage or shopImage, tells the server
             // which image each part is.
             uploadImage1 = MultipartBody.Part.createFormData("dealerProof", attachImage1, RequestBody.create(MediaType.parse("image/*"), file1));
        }

        // The km-reading part is built only when imageStoragePathDealerThird holds a path.
        if ((imageStoragePathDealerThird != null) && (!imageStoragePathDealerThird.isEmpty()))
        {
            String timeStamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH);
            String todaysDate = simpleDateFormat.format(date);

            File file1 = new File(imageStoragePathDealerThird);
            fileExtension2 = imageStoragePathDealerThird.substring(imageStoragePathDealerThird.lastIndexOf("."));
            attachImage2 = "DealerRegistrationKmReadingImage" + todaysDate + "_" + timeStamp + fileExtension2;
            uploadImage2 = MultipartBody.Part.createFormData("kmReadingImage", attachImage2, RequestBody.create(MediaType.parse("image/*"), file1));
        }

        if ((imageStoragePathDealerSecond != null) && (!imageStoragePathDealerSecond.isEmpty()))
        {
            String timeStamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH);
            String todaysDate = simpleDateFormat.format(date);

            File file1 = new File(imageStoragePathDealerSecond);
            fileExtension3 = imageStoragePathDealerSecond.substring(imageStoragePathDealerSecond.lastIndexOf("."));
            attachImage3 = "DealerRegistrationKShopImage" + todaysDate + "_" + timeStamp + fileExtension3;
            uploadImage3 = MultipartBody.Part.createFormData("shopImage", attachImage3, RequestBody.create(MediaType.parse("image/*"), file1));
        }

        // A zero on either axis, such as the receiver's default, skips the request and shows the
        // location alert instead.
        if(lat !=0.0 && longitd != 0.0)
        {
            Map<String, String> params = new HashMap<>();
            Location locationA = new Location("");
            Location locationB = new Location("");
            locationB.setLatitude(lat);
            locationB.setLongitude(longitd);
            SharedPreferences PREF = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
            float lastLatitude = PREF.getFloat("lastLatitude", 0.0f);
            float lastLongitude = PREF.getFloat("lastLongitude", 0.0f);
            locationA.setLatitude(lastLatitude);
            locationA.setLongitude(lastLongitude);
            // Straight-line distance in metres from the last saved point, left at 0.0 when no
            // point has been saved.
            Double dist = 0.0;
            if (locationA.getLatitude() != 0)
                dist = (double) locationA.distanceTo(locationB);
            // The stored route history and a geocoded address of the submitted point go with the
            // record.
            String locationHistory = utilities.getLocationRouteHistory();
            String geoAddress = ClassGlobal.getGeoAddress(getActivity(), lat, longitd);
            params.put("locationHistoryString", locationHistory);
            params.put("user_id", user_id);
            params.put("outlet_name", str_outlet_name);
            params.put("contact_person", str_contact_person);
            params.put("dealerCode", str_dealer_code);
            params.put("mobile_no", str_mobile_no);
            params.put("mobile_no2", str_mobile_whatsapp_no);
            params.put("address", str_address);

            // distributorIds carries the multi-select list only for Dealer/Retailer; other types
            // send a single space.
            if (type.equals("Dealer/Retailer")) {
                params.put("distributorIds", otherWorks);
            }
            else
                params.put("distributorIds", " ");

            // stateId, districtId and talukaId come from the spinner listeners or the update
            // prefill, not from the autocomplete fields.
            params.put("state", stateId);
            params.put("district", districtId);
            params.put("taluka", talukaId);

            System.out.println("Id :"+stateId);
            System.out.println("Id :"+districtId);
            System.out.println("Id :"+talukaId);

            // A non-zero GPS value from the tracker takes precedence over the passed coordinate,
            // decided separately for latitude and longitude.
            if (ActHome.gpsTracker.getGPSLatitude() != 0)
                params.put("latitude", String.valueOf(ActHome.gpsTracker.getGPSLatitude()));
            else
                params.put("latitude", String.valueOf(lat));

            if (ActHome.gpsTracker.getGPSLongitude() != 0)
                params.put("longitude", String.valueOf(ActHome.gpsTracker.getGPSLongitude()));
            else
                params.put("longitude", String.valueOf(longitd));

            params.put("networkLatitude", String.valueOf(ActHome.gpsTracker.getNetworkLatitude()));
            params.put("networkLongitude", String.valueOf(ActHome.gpsTracker.getNetworkLongitude()));
            params.put("gpsLatitude", String.valueOf(ActHome.gpsTracker.getGPSLatitude()));
            params.put("gpsLongitude", String.valueOf(ActHome.gpsTracker.getGPSLongitude()));
            // The cheque and bank fields are sent as empty strings on this form.
            params.put("chequeNo", "");
            params.put("chequeAmt", "");
            params.put("bankName", "");
            params.put("chequeDepoBankName", "");
            params.put("chequeDate", "");
            params.put("geoAddress", geoAddress);
            params.put("chequeDepoBankBranchName", "");
            params.put("strNetworkInfo", NetworkUtils.getNetworkInfo(getActivity()));
            params.put("strBatteryInfo", String.valueOf(BatteryUtils.getBatteryPercentage(getActivity())));

            // FollowUp
            params.put("followUpType", spFollowType.getSelectedItem().toString());
            params.put("followUpDate", "");
            params.put("market",etMarketplace.getText().toString().trim());
            params.put("kmReading", "");
            params.put("manualDistance", " ");
            params.put("registrationType",selectedCommonType);

            // Dealer/Retailer sends the type picked in the spinner, other types send their fixed
            // type; activityId is the same in both.
            if (type.equals("Dealer/Retailer"))
            {
                params.put("type",selectedType);
                params.put("activityId","30");
            }
            else {
                params.put("type",type);
                params.put("activityId","30");
            }

            MyRetrofit.getRetrofitAPI().pin_location(params,uploadImage1,uploadImage2,uploadImage3)
                    .enqueue(new Callback<BaseRetroResponse<String>>() {
                        @Override
                        public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                            // The dialog closes first so every outcome below leaves the screen
                            // usable.
                            dialog.dismiss();
                            try {

                                // The result is split on "-": "success-1234" gives "success" and
                                // the id "1234". A result without a dash makes s[1] throw, and the
                                // catch below shows the error message.
                                if(response.body() != null && response.body().getStatus()) {

                                    String result = String.valueOf(response.body().getResult());
                                    if (result != null && result.length() > 0) {
                                        String[] s = result.split("-");
                                        dailyTranId = s[1];
                                        if(s[0].equals("success"))
                                        {
                                            //Update Daily Transaction Id in Table
                                            UpdateBackgroundLocation.updateBackgroundLocation(getActivity(), dailyTranId);
                                            // The route store is emptied and this point saved, so
                                            // the next record measures its distance from here.
                                            utilities.truncateDatabase();
                                            SharedPreferences PREF = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = PREF.edit();
                                            editor.putFloat("lastLatitude", (float) lat);
                                            editor.putFloat("lastLongitude", (float) longitd);
                                            editor.commit();
                                            Toast.makeText(getActivity(), "Record Added Successfully.!", Toast.LENGTH_SHORT).show();
                                            getActivity().getSupportFragmentManager().popBackStack();
                                            ClassGlobal.hideKeyboard(getActivity());
                                        }}
                                }
                                else {
                                    String errorMsg = response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : "Something went wrong..!";
                                    Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                            dialog.dismiss();
                            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
        else
        {
            // Without a location only the dialog closes and an alert lists the possible causes;
            // nothing is sent.
            dialog.dismiss();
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
     * Cancels all three debounce timers so no scheduled lookup runs against a destroyed view, and
     * closes the shared progress dialog.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (Timer t : searchTimers) {
            if (t != null)
                t.cancel();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Posts the edited outlet to update_pin_location with Volley. The response is a JSON object
     * whose status is "success" (toast, close the screen, clear the route store, save this point),
     * "already_exists_mobile_no" (warning dialog) or "error" (toast); any other status only closes
     * the dialog. A network error also unregisters the location receiver.
     */
    private void update_outlet_details(final double lat, final double longtd) {
        dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.show();

        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "update_pin_location", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                try {
                    JSONObject jo = new JSONObject(response);

                    String status = jo.getString("status");
                    if (status.equals("success")) {
                        Toast.makeText(getActivity(), "Record Updated Successfully.!", Toast.LENGTH_SHORT).show();
                        getActivity().getSupportFragmentManager().popBackStack();
                        utilities.truncateDatabase();
                        SharedPreferences PREF = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = PREF.edit();
                        editor.putFloat("lastLatitude", (float) lat);
                        editor.putFloat("lastLongitude", (float) longtd);
                        editor.commit();
                    } else if (status.equals("already_exists_mobile_no")) {
                        ClassGlobal.showWarningDialog(getActivity(), "Already Exists Mobile No", null);
                    } else if (status.equals("error")) {
                        Toast.makeText(getActivity(), "Error while updating record. Please try later", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Error while updating record. Please try later", Toast.LENGTH_SHORT).show();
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

            // Volley calls getParams when it builds the request body, so the fields and snapshots
            // are read at that moment rather than when update_outlet_details starts.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                Location locationA = new Location("");
                Location locationB = new Location("");
                locationB.setLatitude(lat);
                locationB.setLongitude(longtd);
                SharedPreferences PREF = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
                float lastLatitude = PREF.getFloat("lastLatitude", 0.0f);
                float lastLongitude = PREF.getFloat("lastLongitude", 0.0f);
                locationA.setLatitude(lastLatitude);
                locationA.setLongitude(lastLongitude);
                Double dist = 0.0;
                // differenceByAndroid is the distance in metres from the last saved point, "0.0"
                // when no point is saved.
                if (lastLatitude != 0.0)
                    dist = (double) locationA.distanceTo(locationB);
                String geoAddress = ClassGlobal.getGeoAddress(getActivity(), lat, longtd);
                params.put("differenceByAndroid", String.valueOf(dist));

                params.put("outlet_id", fld_outlet_id);
                params.put("user_id", user_id);

                params.put("outlet_name", str_outlet_name);
                params.put("contact_person", str_contact_person);
                params.put("dealerCode",str_dealer_code);
                params.put("registrationType",selectedCommonType);

                System.out.println("selectedCommonType="+selectedCommonType);
                if (type.equals("Dealer/Retailer")) {
                    params.put("distributorIds", otherWorks);
                }
                else
                    params.put("distributorIds", " ");

                params.put("gst_no", str_gst_no);
                params.put("mobile_no", str_mobile_no);
                params.put("mobile_no2", str_mobile_whatsapp_no);
                params.put("email_id", str_email);
                params.put("address", str_address);
                params.put("state", stateId);
                params.put("district", districtId);
                params.put("taluka", talukaId);
                // remark is taken from the hidden remark box as it stands; market is read from its
                // view rather than the submit snapshot.
                params.put("remark", et_remark.getText().toString());
                params.put("market", etMarketplace.getText().toString().trim());
                params.put("city", "");
                if (ActHome.gpsTracker.getGPSLatitude() != 0)
                    params.put("latitude", String.valueOf(ActHome.gpsTracker.getGPSLatitude()));
                else
                    params.put("latitude", String.valueOf(lat));
                if (ActHome.gpsTracker.getGPSLongitude() != 0)
                    params.put("longitude", String.valueOf(ActHome.gpsTracker.getGPSLongitude()));
                else
                    params.put("longitude", String.valueOf(longtd));
                params.put("networkLatitude", String.valueOf(ActHome.gpsTracker.getNetworkLatitude()));
                params.put("networkLongitude", String.valueOf(ActHome.gpsTracker.getNetworkLongitude()));
                params.put("gpsLatitude", String.valueOf(ActHome.gpsTracker.getGPSLatitude()));
                params.put("gpsLongitude", String.valueOf(ActHome.gpsTracker.getGPSLongitude()));

                params.put("geoAddress", geoAddress);
                params.put("remarkId", str_remark);

                return params;
            }

        };

        // Each attempt may wait 25000 ms, with Volley's default retry count and backoff.
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The fragment's shared RequestQueue is used.
        getRequestQueue().add(MyStringRequest);
    }

    /**
     * Loads the remark options into spinnerRemark behind a blocking dialog; an empty or failed
     * result leaves the spinner without options.
     */
    private void getRemark() {

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Loading please wait..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            MyRetrofit.getRetrofitAPI().getRemarkList().enqueue(new Callback<BaseRetroResponse<ArrayList<ModelSpinnerRemark>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ModelSpinnerRemark>>> call, Response<BaseRetroResponse<ArrayList<ModelSpinnerRemark>>> response) {
                    progressDialog.dismiss();
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            remarkList = response.body().getResult();
                            if (remarkList != null && remarkList.size() > 0) {
                                remarkArrayAdapter = new ArrayAdapter<ModelSpinnerRemark>(getActivity(), R.layout.spinner_dropdown,
                                        remarkList);
                                remarkArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                                spinnerRemark.setAdapter(remarkArrayAdapter);
                                remarkArrayAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Toast.makeText(requireContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(@NonNull Call<BaseRetroResponse<ArrayList<ModelSpinnerRemark>>> call, @NonNull Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Searches districts of strStateId for the given text. In update mode before the district text
     * has been edited, the callback looks for the stored fld_outlet_district among the rows and
     * writes its name and id into the field; otherwise it attaches the rows as suggestions and
     * opens the drop-down. An empty list or a false status blanks the field, which in turn runs
     * the district watcher.
     */
    public void getDistrict(final String strSearchText) {

        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("user_id", user_id);
            hashMap.put("searchText", strSearchText);
            hashMap.put("state_id", strStateId);

            MyRetrofit.getRetrofitAPI().get_district(hashMap).enqueue(new Callback<BaseRetroResponse<ArrayList<District>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<District>>> call, Response<BaseRetroResponse<ArrayList<District>>> response) {
                    dialog.dismiss();
                    if (response.body() != null && response.body().getStatus()) {

                        districtArrayList = response.body().getResult();

                        if (districtArrayList != null && districtArrayList.size() > 0) {

                            if(is_update.equals("yes") && !isDistrictEntered){
                                for (int i = 0; i < districtArrayList.size(); i++) {
                                    String distId = districtArrayList.get(i).getFldDistId();
                                    if (fld_outlet_district.equals(distId)) {
                                        districtName = districtArrayList.get(i).getFldDistName();
                                        // Writing the name fires the district watcher; one second
                                        // later its else branch sets isDistrictEntered, because
                                        // the cached list is no longer empty, so later lookups
                                        // show suggestions.
                                        atvDistrictSearch.setText(districtName);
                                        strSelectedDistrictName = districtArrayList.get(i).getFldDistName();
                                        strDistrictId = fld_outlet_district = districtArrayList.get(i).getFldDistId();
                                        break;
                                    }
                                }
                            } else {
                                districtArrayAdapter = new ArrayAdapter<District>(getActivity(),
                                        R.layout.spinner_dropdown,
                                        districtArrayList);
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
     * Same pattern as getDistrict for the talukas of strDistrictId: update mode matches the stored
     * fld_outlet_taluka, otherwise the rows become suggestions.
     */
    public void getTaluka(final String strSearchText) {

        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("user_id", user_id);
            hashMap.put("searchText", strSearchText);
            hashMap.put("district_id", strDistrictId);

            MyRetrofit.getRetrofitAPI().get_taluka(hashMap).enqueue(new Callback<BaseRetroResponse<ArrayList<Taluka>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Taluka>>> call, Response<BaseRetroResponse<ArrayList<Taluka>>> response) {
                    dialog.dismiss();
                    if (response.body() != null && response.body().getStatus()) {
                        talukaArrayList = response.body().getResult();
                        if (talukaArrayList != null && talukaArrayList.size() > 0) {

                            if(is_update.equals("yes") && !isTalukaEntered){
                                for (int i = 0; i < talukaArrayList.size(); i++) {
                                    String t_id = talukaArrayList.get(i).getFldTalukaId();
                                    if (fld_outlet_taluka.equals(t_id)) {
                                        talukaName = talukaArrayList.get(i).getFldName();
                                        atvTalukaSearch.setText(talukaName);
                                        strSelectedTalukaName = talukaArrayList.get(i).getFldName();
                                        fld_outlet_taluka= strTalukaId = talukaArrayList.get(i).getFldTalukaId();
                                        break;
                                    }
                                }

                            }else {

                                talukaArrayAdapter = new ArrayAdapter<Taluka>(getActivity(), R.layout.spinner_dropdown, talukaArrayList);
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
     * Shows a blocking "getting location" dialog and schedules a retry after locationTryTimeout ×
     * 10 ms, 300 ms with the default 30. If the dialog is still up then, it closes it, rereads the
     * location and either repeats the whole cycle while both coordinates are 0 or passes them to
     * utilities.broadcastLocation. A received broadcast removes the pending retry.
     */
    private void showDialog()
    {
        Context mContext = getActivity();
        dialog = new ProgressDialog(mContext);

        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Getting your current location..!");
        dialog.setCancelable(false);
        dialog.show();

        progressRunnable = new Runnable() {
            @Override
            public void run() {
                try
                {
                    // The dialog check turns the runnable into a no-op once something else, such
                    // as the receiver, has already closed the dialog.
                    if (dialog != null && dialog.isShowing())
                    {
                        dialog.dismiss();
                        getLocation();

                        if((latitude == 0) && (longitude == 0))
                            showDialog();
                        else
                            utilities.broadcastLocation(mContext, latitude, longitude);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        };

        // Each call makes a new Handler on the calling thread's looper; pdCanceller always points
        // at the latest one, which is the one the receiver cancels through.
        pdCanceller = new Handler();
        pdCanceller.postDelayed(progressRunnable, locationTryTimeout * 10);
    }

    private Runnable progressRunnable;

    /**
     * Refreshes ActHome.gpsTracker and copies the activity's Google-API location into latitude and
     * longitude when one is available, otherwise creates a new location source on the activity. A
     * second pass repeats this when either value is still 0; when no location is available the
     * previous values stay.
     */
    public void getLocation() {
        ActHome.gpsTracker = new GPSTracker(getActivity());
        if ((ActHome.getLocationUsingGoogleApi != null) && ActHome.getLocationUsingGoogleApi.canGetLocation() && (ActHome.getLocationUsingGoogleApi.getLocation() != null)) {
            latitude = ActHome.getLocationUsingGoogleApi.getLocation().getLatitude();
            longitude = ActHome.getLocationUsingGoogleApi.getLocation().getLongitude();
        } else {
            ActHome.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
        }

        if(latitude == 0 || longitude == 0)
        {
            if ((ActHome.getLocationUsingGoogleApi != null) && ActHome.getLocationUsingGoogleApi.canGetLocation() && (ActHome.getLocationUsingGoogleApi.getLocation() != null)) {
                latitude = ActHome.getLocationUsingGoogleApi.getLocation().getLatitude();
                longitude = ActHome.getLocationUsingGoogleApi.getLocation().getLongitude();
            } else {
                ActHome.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
            }
        }

    }

    /**
     * Gatekeeper for a new record's location: with the GPS provider off it asks enableGps first
     * and shows a settings dialog when that returns false; with GPS on but neither fine nor coarse
     * permission it only shows a message; with both in place and a connection it registers the
     * receiver, shows the retry dialog, resets the Google-API counters, requests updates and marks
     * a submit as pending. Offline, nothing happens.
     */
    public void openPinLocationFragment(int request_id) {
        try {
            LocationManager mLocationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                if (!ActHome.getLocationUsingGoogleApi.enableGps(getActivity(), request_id)) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                    startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                    dialog.cancel();
                                }
                            });
                    final AlertDialog alert = builder.create();
                    alert.show();
                }

            } else {

                if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("Please allow location permission from setting and try again..!")
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            }).show();
                } else {
                    if (cd.isConnectingToInternet()) {

                        strRegistrationType = "NEW";

                        try {
                            // From Android O the receiver is registered as not exported, so
                            // broadcasts from other apps do not reach it.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                                getActivity().registerReceiver(localBroadcastReceiver, new IntentFilter(ClassGlobal.BROADCAST_NAME), Context.RECEIVER_NOT_EXPORTED);
                            else
                                getActivity().registerReceiver(localBroadcastReceiver, new IntentFilter(ClassGlobal.BROADCAST_NAME));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        showDialog();
                        // The three static counters of GetLocationUsingGoogleApi are reset before
                        // the new update request.
                        GetLocationUsingGoogleApi.locationCallCount = 0;
                        GetLocationUsingGoogleApi.locationRequestCount = 0;
                        GetLocationUsingGoogleApi.checkLocationForCount = true;

                        ActHome.getLocationUsingGoogleApi.mRequestLocationUpdates();
                        // The pending flag is what lets the receiver or onUpdateLoc submit exactly
                        // once.
                        callSubmitFunction = true;

                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up states with the geocoded admin area as search text; an exact, case-sensitive name
     * match stores its id and name, fills the state field and chains getDistrictByLoc with the
     * geocoded locality. Without a match only stateArrayList is replaced.
     */
    public void getStatesbyLoc(final String strStateSearchText) {

        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("user_id", user_id);
            hashMap.put("searchText", strStateSearchText);
            MyRetrofit.getRetrofitAPI().get_state(hashMap).enqueue(new Callback<BaseRetroResponse<ArrayList<State>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<State>>> call, Response<BaseRetroResponse<ArrayList<State>>> response) {
                    dialog.dismiss();

                    // The cached list is cleared before any outcome, so a false status leaves no
                    // stale suggestions.
                    stateArrayList.clear();

                    if (response.body() != null && response.body().getStatus()) {

                        stateArrayList = response.body().getResult();
                        if (stateArrayList != null && stateArrayList.size() > 0) {
                            for (State state : stateArrayList) {
                                if (state.getFldName().equals(strStateSearchText)) {
                                    fld_outlet_state = strStateId = state.getFldStateId();
                                    strSelectedStateName = state.getFldName();
                                    atvStateSearch.setText(strSelectedStateName);
                                    atvStateSearch.dismissDropDown();
                                    ClassGlobal.hideKeyboard(getActivity());

                                    getDistrictByLoc(distByGps);
                                    break;
                                }
                            }
                        } else {
                            atvStateSearch.setText("");
                            String error_message = response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : getResources().getString(R.string.error_message);
                            Toast.makeText(getActivity(), error_message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        atvStateSearch.setText("");
                        Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();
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

    /**
     * Looks up districts of strStateId and, on an exact name match with the given text, stores the
     * id and name and fills the district field. A null search text is left out of the request.
     */
    public void getDistrictByLoc(final String strDistSearchText) {

        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("user_id", user_id);
            if (strDistSearchText != null)
                hashMap.put("searchText", strDistSearchText);
            hashMap.put("state_id", strStateId);

            MyRetrofit.getRetrofitAPI().get_district(hashMap).enqueue(new Callback<BaseRetroResponse<ArrayList<District>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<District>>> call, Response<BaseRetroResponse<ArrayList<District>>> response) {
                    dialog.dismiss();
                    if (response.body() != null && response.body().getStatus()) {

                        districtArrayList = response.body().getResult();
                        if (districtArrayList != null && districtArrayList.size() > 0) {
                            for (District district : districtArrayList) {
                                if (district.getFldDistName().equals(strDistSearchText)) {
                                    fld_outlet_district = strDistrictId = district.getFldDistId();
                                    strSelectedDistrictName = district.getFldDistName();
                                    atvDistrictSearch.setText(strDistSearchText);
                                    atvDistrictSearch.dismissDropDown();
                                    ClassGlobal.hideKeyboard(getActivity());
                                    break;
                                }
                            }

                        } else {
                            atvDistrictSearch.setText("");
                            String error_message = response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : getResources().getString(R.string.error_message);
                            Toast.makeText(getActivity(), error_message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        atvDistrictSearch.setText("");
                        String error_message = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : getResources().getString(R.string.error_message);
                        Toast.makeText(getActivity(), error_message, Toast.LENGTH_SHORT).show();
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

    /**
     * The three rows here, including the prompt at position 0, are the ones the update prefill
     * maps by index.
     */
    private void CommonType() {
        List<String> myOption = new ArrayList<String>();
        arrayAdapterCommonType =
                new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown_updated, R.id.text1, myOption);
        arrayAdapterCommonType.addAll("Select Dealer Type *", "New Dealer", "Existing Dealer");
        spCommonType.setAdapter(arrayAdapterCommonType);
    }

    /**
     * Receives results from MyLocationHelper: a progress row shows while locating and hides on any
     * outcome. A location is reverse-geocoded; without an address the method returns and a pending
     * submit stays pending. With a submit pending it uploads with this location and lowers the
     * flag; otherwise it starts the state lookup from the admin area, or a new helper when there
     * is none, preselects the matching state row and writes the address text.
     */
    private MyLocationHelper.LocationUpdateListener locationUpdateListener = new MyLocationHelper.LocationUpdateListener() {
        @Override
        public void onStartLoc() {
            Log.i("TAG", "onStartLoc: ");
            llLocationProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onUpdateLoc(Location location) {
            llLocationProgress.setVisibility(View.GONE);

            FragmentDealerRegistration.this.location = location;
            if (getContext() != null) {
                Address address = ClassGlobal.getAddress(getContext(), location);
                if (address == null)
                    return;
                String currentAddress = ClassGlobal.getStringAddress(address);
                Log.i("TAG", "Address: " + currentAddress);

                if (callSubmitFunction) {
                    submit_new_outlet_details(location.getLatitude(), location.getLongitude());
                    callSubmitFunction = false;
                } else {
                    stateByGps = address.getAdminArea();
                    distByGps = address.getLocality();
                    if (stateByGps != null)
                        getStatesbyLoc(stateByGps);
                    else
                        locationHelper = new MyLocationHelper(getContext(), locationUpdateListener);

                    // Index 0 is the prompt row, so only a real match changes the selection.
                    if ((stateList != null) && (!stateList.isEmpty())) {
                        int index = getStatePosition(stateByGps);
                        if (index > 0)
                            spinner_state_name.setSelection(index);
                    }

                    et_address.setText(currentAddress);
                    et_address.setText(currentAddress);
                }
            }
        }

        @Override
        public void onFailureLoc(Exception e) {
            llLocationProgress.setVisibility(View.GONE);
            Log.i("TAG", "onCompleteLoc: ");
        }
    };

    /**
     * Only new records start the location helper; is_update has already been set in onCreateView,
     * which runs before this.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!is_update.equals("yes"))
            locationHelper = new MyLocationHelper(getContext(), locationUpdateListener);
    }

    private Location location;

    /**
     * Returns the first row after the prompt whose trimmed name equals the given name ignoring
     * case, or 0 for a null name or no match; a row "  Alpha " matches "ALPHA", but the given name
     * itself is not trimmed.
     */
    private int getStatePosition(String stateName) {
        if (stateName == null)
            return 0;

        for (int i = 1; i < stateList.size(); i++) {
            ModelSpinnerState state = stateList.get(i);
            if (state.getState_name().trim().equalsIgnoreCase(stateName)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * ClassGlobal's background hooks run before the framework resume here and before the framework
     * pause below.
     */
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

    /**
     * The three strings are both the follow-up spinner rows and the values sent as followUpType;
     * being public non-final statics, any code can change them for every instance.
     */
    public static class FOLLOWUP_TYPE {
        public static String Visit = "Visit";
        public static String Phone = "Phone";
        public static String Mail = "Mail";
    }

    /**
     * Rebuilds listArray1 from the work-type rows: each row's id is parsed as a long and its name
     * copied. A non-numeric id throws NumberFormatException out of this method, which
     * getWorkType's handler catches, leaving the list filled only up to that row.
     */
    private void WorkTypeAdapter(ArrayList<DealerReatailerWorkType> workTypeArrayList)
    {
        listArray1.clear();
        if (workTypeArrayList.size() >= 1) {
            for (int i = 0; i < workTypeArrayList.size(); i++) {
                KeyPairBoolData h = new KeyPairBoolData();
                h.setId(Long.parseLong(workTypeArrayList.get(i).getFld_outlet_id()));
                h.setName(String.valueOf(workTypeArrayList.get(i).getFld_outlet_name()));
                listArray1.add(h);
            }
        }
    }

    /**
     * Loads distributor choices for the current districtId behind a blocking dialog. A true status
     * with rows refills listArray1; a false status clears both lists. Transport failures only
     * close the dialog.
     */
    private void getWorkType()
    {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("dealerDistId", districtId);
        System.out.println("dealer=" + districtId);
        try {
            MyRetrofit.getRetrofitAPI().getDealerReatailerWorkType(params).enqueue(new Callback<BaseRetroResponse<ArrayList<DealerReatailerWorkType>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<DealerReatailerWorkType>>> call, Response<BaseRetroResponse<ArrayList<DealerReatailerWorkType>>> response) {
                    try {
                        dialog.dismiss();
                        if (response.body() != null && response.body().getStatus()) {
                            workeArrayList = response.body().getResult();
                            if (workeArrayList.size() > 0) {
                                WorkTypeAdapter(workeArrayList);
                            }
                        } else {
                            String errorMsg = response.body().getMessage() != null && !response.body().getMessage().isEmpty() ?
                                    response.body().getMessage() : "";
                            workeArrayList.clear();
                            listArray1.clear();
                            workTypeArrayAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<DealerReatailerWorkType>>> call, Throwable t) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
            ClassGlobal.showErrorDialog(getActivity(), e.getMessage(), null);
        }
    }

    private ArrayAdapter<DealerReatailerWorkType> workTypeArrayAdapter;
    private ArrayAdapter<String> arrayAdapterFollowUp;
    /**
     * Fills spWorkType with the rows and, when strspDistributorsSelects is set, selects the row
     * with that name; the loop does not stop at a match, so the last equal row wins.
     */
    private void multipleDistributorAdapter(ArrayList<DealerReatailerWorkType> purposeVisitTypeArrayList) {
        ArrayAdapter<DealerReatailerWorkType> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdowns, R.id.text1, purposeVisitTypeArrayList);
        spWorkType.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        if (!strspDistributorsSelects.equals("")) {
            for (int i = 0; i < purposeVisitTypeArrayList.size(); i++) {
                if (purposeVisitTypeArrayList.get(i).getFld_outlet_name().equals(strspDistributorsSelects)) {
                    spWorkType.setSelection(i);
                }
            }
        }

    }

    /**
     * Requests the user's distributors with dealerType "Distributor" and shows them in spWorkType;
     * an empty list or a false status ends in a warning dialog.
     */
    private void getMultipleDistributorUpdated() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("dealerType", "Distributor");
        try {
            MyRetrofit.getRetrofitAPI().getDealerReatailerWorkTypeUpdated(params).enqueue(new Callback<BaseRetroResponse<ArrayList<DealerReatailerWorkType>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<DealerReatailerWorkType>>> call, Response<BaseRetroResponse<ArrayList<DealerReatailerWorkType>>> response) {
                    try {
                        dialog.dismiss();
                        if (response.body() != null && response.body().getStatus()) {

                            ArrayList<DealerReatailerWorkType> servicePackages = response.body().getResult();
                            if (servicePackages.size() > 0) {
                                multipleDistributorAdapter(servicePackages);
                            } else {
                                ClassGlobal.showWarningDialog(getActivity(), "No record found", null);
                            }
                        } else {
                            String errorMsg = response.body().getMessage() != null && !response.body().getMessage().isEmpty() ?
                                    response.body().getMessage() : "Unable to get vehicle details";
                            ClassGlobal.showWarningDialog(getActivity(), errorMsg, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<DealerReatailerWorkType>>> call, Throwable t) {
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
     * Fetches the distributor names linked to fld_outlet_id and writes them into distributorNames
     * one at a time, so only the last row's name remains: rows A then B show B.
     */
    private void getDistributorMultipleNames() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("outletId", fld_outlet_id);

        try {
            MyRetrofit.getRetrofitAPI().getDistributorNames(params).enqueue(new Callback<BaseRetroResponse<ArrayList<DistributorNames>>>() {
                @Override
                public void onResponse(@NonNull Call<BaseRetroResponse<ArrayList<DistributorNames>>> call, @NonNull Response<BaseRetroResponse<ArrayList<DistributorNames>>> response) {
                    try {
                        dialog.dismiss();
                        if (response.body() != null && response.body().getStatus()) {
                            distributorNamesArrayList = response.body().getResult();
                            for (int i = 0; i < distributorNamesArrayList.size(); i++) {
                                strDistributorNames = distributorNamesArrayList.get(i).getFld_distributor_name();
                                distributorNames.setText(strDistributorNames);
                            }
                        } else {
                            String errorMsg = response.body().getMessage() != null && !response.body().getMessage().isEmpty() ?
                                    response.body().getMessage() : "";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseRetroResponse<ArrayList<DistributorNames>>> call, @NonNull Throwable t) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
            ClassGlobal.showErrorDialog(getActivity(), e.getMessage(), null);
        }

    }

    /**
     * Both ids are sent as state and district by both requests; districtId also filters
     * getWorkType and get_district_taluka, and the spinner listeners overwrite both.
     */
    String districtId = "", stateId = "" ;

    /**
     * Selects the first row whose id equals the given id, without animation. With no match
     * selectedStatePosition keeps its previous value, which is 0, the prompt row, until some call
     * has found a match.
     */
    public void setStateSelected (String stateId)
    {
        for (int i = 0; i < stateList.size(); i++) {

            String st_Id = stateList.get(i).getState_id();
            System.out.println("Data is :"+st_Id);
            System.out.println("Data is :"+fld_outlet_state);

            if (stateId.equals(st_Id))
            {
                selectedStatePosition = i;
                break;
            }
        }
        spinner_state_name.setSelection(selectedStatePosition, false);
    }

    /**
     * Looks for the row whose id equals fld_outlet_district and selects it without animation,
     * provided the spinner's current adapter has more rows than that index.
     */
    public void setDistrictSelected (String districtId)
    {
        for (int i = 0; i < districtList.size(); i++) {

            String DistId = districtList.get(i).getDistrict_id();

            if (fld_outlet_district.equals(DistId))
            {
                if ((spinner_dist_name.getAdapter().getCount()) > i) {
                    spinner_dist_name.setSelection(i, false);
                }
                break;
            }
        }
    }
    /**
     * Backing lists of the three spinner adapters; they are changed in place so the adapters see
     * the changes after notifyDataSetChanged.
     */
    private ArrayList<ModelSpinnerDistrict> districtList = new ArrayList<>();
    private ArrayList<ModelSpinnerTaluka> talukaList = new ArrayList<>();
    private ArrayList<ModelSpinnerState> stateList = new ArrayList<>();

    private ArrayAdapter<ModelSpinnerDistrict> arrayadapter_district;
    private ArrayAdapter<ModelSpinnerTaluka> arrayadapter_taluka;
    private ArrayAdapter<ModelSpinnerState> arrayadapter_state;
    int check = 0;
    boolean isUpdate = false;
    /**
     * Last positions found by setStateSelected and setTalukaSelected.
     */
    private int selectedStatePosition = 0;
    private int selectedTalukaPosition = 0;
    private int selectedDistrictPosition = 0;

    /**
     * Finds the row whose id equals updateddistrictId or whose name matches districtName, starting
     * at row 1. Returns the last match,
     * or 0 when none matches.
     */
    private int getDistPosition(String districtName) {
        // With rows prompt, North (id 4) and South (id 7), updateddistrictId "7" and districtName
        // "North", row 1 matches by name and row 2 by id, so the result is 2.
        int index = 0;
        for (int i = 1; i < districtList.size(); i++) {
            ModelSpinnerDistrict district = districtList.get(i);
            System.out.println("Dist id :"+districtList.get(i).getDistrict_id());
            System.out.println("Dist id :"+fld_outlet_district);
            System.out.println("Dist id :"+updateddistrictId);
            if (updateddistrictId.equalsIgnoreCase(district.getDistrict_id())
                    || district.getDistrict_name().trim().equalsIgnoreCase(districtName)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Selects the first taluka row whose id equals the given id, without animation, and records
     * its position; a null id throws inside the try and changes nothing.
     */
    public void setTalukaSelected(String str_taluka) {
        try {
            for (int i = 0; i < talukaList.size(); i++) {

                if (str_taluka.equals(talukaList.get(i).getTaluka_id())) {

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
     * Loads all states for the user with Volley and rebuilds stateList from a prompt row plus one
     * row per JSON object with fld_state_id and fld_name. Afterwards a known stateId selects its
     * row; otherwise, while the spinner still shows the prompt, the GPS state name is tried. A
     * malformed response is printed and leaves stateList as far as it got.
     */
    private void getState() {

        if (pbDealer.getVisibility() == View.GONE) {
            pbDealer.setVisibility(View.VISIBLE);
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "get_state_list", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (pbDealer.getVisibility() == View.VISIBLE) {
                    pbDealer.setVisibility(View.GONE);
                }

                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // stateList is rebuilt from the prompt row and the response rows.
                    stateList.clear();
                    stateList.add(new ModelSpinnerState("0", "Select State *"));
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jo = jsonArray.getJSONObject(i);
                            // A row matching the stored state id re-stores that id in stateId; the
                            // row is added the same way in both branches.
                            if (fld_outlet_state.equals(jo.getString("fld_state_id"))) {
                                stateId = jo.getString("fld_state_id");
                                String stateName = jo.getString("fld_name");
                                stateList.add(new ModelSpinnerState(jo.getString("fld_state_id"), jo.getString("fld_name")));
                            } else
                                stateList.add(new ModelSpinnerState(jo.getString("fld_state_id"), jo.getString("fld_name")));

                            spinner_state_name.setAdapter(arrayadapter_state);

                            arrayadapter_state.notifyDataSetChanged();
                        }

                        // A non-empty stateId wins over the GPS state; the GPS name is tried only
                        // while the spinner still sits on the prompt.
                        if ((stateId != null) && (!stateId.equals(""))) {
                            setStateSelected(stateId);
                        } else if ((spinner_state_name.getSelectedItemPosition() == 0) && (!stateList.isEmpty())) {
                            int index = getStatePosition(stateByGps);
                            if (index > 0)
                                spinner_state_name.setSelection(index);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (pbDealer.getVisibility() == View.VISIBLE) {
                    pbDealer.setVisibility(View.GONE);
                }

                ClassGlobal.showResponseError(getActivity(), error, null);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parameters = new HashMap<>();

                parameters.put("user_id", user_id);

                return parameters;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Loads every district of the state with its talukas in one Volley call, also sending the
     * current taluka and district ids. An empty array swaps both spinners to plain adapters
     * holding only the prompts; any other array goes to ParseJSON_District_taluka. The progress
     * bar shows while the request runs.
     */
    private void get_district_taluka(final String stateId) {

        if (pbDealer.getVisibility() == View.GONE) {
            pbDealer.setVisibility(View.VISIBLE);
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "get_district_taluka_new", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (pbDealer.getVisibility() == View.VISIBLE) {
                    pbDealer.setVisibility(View.GONE);
                }

                try {
                    JSONArray jsonArray = new JSONArray(response);
                    if (jsonArray.length() == 0) {
                        districtList.clear();
                        talukaList.clear();
                        try {
                            List<String> myDistrict = new ArrayList<String>();
                            myDistrict.add(0, "Select District *");

                            ArrayAdapter<String> districtArrayAdapter = new ArrayAdapter<String>(
                                    getActivity(),
                                    android.R.layout.simple_spinner_item, myDistrict);
                            districtArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // These temporary String adapters stay until ParseJSON_District_taluka
                            // reattaches arrayadapter_district; arrayadapter_taluka is reattached
                            // by the district listener.
                            spinner_dist_name.setAdapter(districtArrayAdapter);
                            spinner_dist_name.setSelection(0);

                            List<String> myTaluka = new ArrayList<String>();
                            myTaluka.add(0, "Select Taluka *");

                            ArrayAdapter<String> talukaArrayAdapter = new ArrayAdapter<String>(
                                    getActivity(),
                                    android.R.layout.simple_spinner_item, myTaluka);
                            talukaArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinner_taluka_name.setAdapter(talukaArrayAdapter);
                            spinner_taluka_name.setSelection(0);

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    } else
                        ParseJSON_District_taluka(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (pbDealer.getVisibility() == View.VISIBLE) {
                    pbDealer.setVisibility(View.GONE);
                }

                ClassGlobal.showResponseError(getActivity(), error, null);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parameters = new HashMap<>();
                parameters.put("user_id", user_id);
                parameters.put("state_id", stateId);
                parameters.put("taluka_id", talukaId);
                parameters.put("district_id", districtId);


                return parameters;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Parses an array of districts shaped like {fld_dist_id, fld_dist_name, taluka:
     * [{fld_taluka_id, fld_name}]} into districtList behind a prompt row, reattaches the district
     * adapter and preselects a district: in update mode through setDistrictSelected, otherwise by
     * the GPS locality or the stored district id through getDistPosition.
     */
    private void ParseJSON_District_taluka(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            if (jsonArray.length() > 0) {
                districtList.clear();
                districtList.add(new ModelSpinnerDistrict("0", "Select District *", new ArrayList<>()));
                ArrayList<ModelSpinnerDistrict> disttrictList1 = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jo = jsonArray.getJSONObject(i);

                    JSONArray ja = jo.getJSONArray("taluka");
                    // talukas is replaced for each district, so after the loop the field holds the
                    // last district's talukas.
                    talukas = new ArrayList<>();
                    for (int j = 0; j < ja.length(); j++) {
                        talukas.add(new ModelSpinnerTaluka(ja.getJSONObject(j).getString("fld_taluka_id"),
                                ja.getJSONObject(j).getString("fld_name")));
                    }
                    districtList.add(new ModelSpinnerDistrict(jo.getString("fld_dist_id"), jo.getString("fld_dist_name"),talukas));

                }
            }
            arrayadapter_district.notifyDataSetChanged();
            // Reattaching the adapter also undoes the plain String adapter an empty response may
            // have set.
            spinner_dist_name.setAdapter(arrayadapter_district);

            if (isUpdate)
            {
                isUpdate = true;
                setDistrictSelected(strDistrictId);
            } else if (!districtList.isEmpty()) {
                int index = getDistPosition(distByGps);
                if (index > 0)
                {spinner_dist_name.setSelection(index);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes camera results by request code, acting only on RESULT_OK. Both photo rows read the
     * image Uri from the extra "androidx.multidex.IMAGE_URI", turn it into a file, compress it
     * with Compressor and refresh the matching preview; failures are logged and leave the previous
     * photo in place. The camera-capture code compresses compressedImageFile with Luban instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.d("ContentValues", "onActivityResult: ");
        if (requestCode == MY_REQUEST_CODE) {
            if (resultCode != Activity.RESULT_OK) {
                Log.d("UPDATE", "Update flow failed! Result code: " + resultCode);
            }
        }

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_INOUT_PHOTO_FOR_SHOP_WITH_BOARD:
                    if (data != null) {
                        Uri uri = (Uri) data.getExtras().get("androidx.multidex.IMAGE_URI");
                        try {
                            File imageFile = FileUtils.getFileFromUri(getActivity(), uri);
                            Log.i("TAG", "onActivityResult: " + imageFile.length());

                            Compressor compressor = new Compressor(getActivity());
                            compressedDealerShopBoardImage = compressor.compressToFile(imageFile);
                            updateDealerShopBoardDialogView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i("ContentValues", "onActivityResult: ", e);
                        }
                    }
                    break;
                case REQ_INOUT_PHOTO_FOR_DEALER_DISTRIBUTOR:
                    if (data != null) {
                        Uri uri = (Uri) data.getExtras().get("androidx.multidex.IMAGE_URI");
                        try {
                            File imageFile = FileUtils.getFileFromUri(getActivity(), uri);
                            Log.i("TAG", "onActivityResult: " + imageFile.length());

                            Compressor compressor = new Compressor(getActivity());
                            compressedDealerImage = compressor.compressToFile(imageFile);
                            updateDealerDialogView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i("ContentValues", "onActivityResult: ", e);
                        }
                    }
                    break;
                case CAMERA_CAPTURE_IMAGE_REQUEST_CODE:
                    // imageStoragePath first holds the uncompressed path; onSuccess refreshes the
                    // gallery for that path and then replaces it with the compressed file's path.
                    if (compressedImageFile != null)
                        imageStoragePath = compressedImageFile.getAbsolutePath();

                    Luban.compress(getActivity(), compressedImageFile)
                            .setMaxSize(500)                // limit the final image size（unit：Kb）
                            .putGear(4)                     // compression mode
                            .launch(new OnCompressListener() { //set listener
                                @Override public void onSuccess(File file) {
                                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                    ivSelectDealerImage.setVisibility(View.VISIBLE);
                                    ivSelectDealerImage.setImageBitmap(bitmap);
                                    isSelfieTaken = true;
                                    if (file != null) {
                                        CameraUtils.refreshGallery(getActivity(), imageStoragePath);
                                        imageStoragePath = file.getAbsolutePath();
                                    }
                                }
                                @Override public void onError(Throwable e) { }
                                @Override public void onStart() { }
                            });

                    break;
            }
        }

        // The framework handler runs for every result, whether handled above or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the compressed dealer photo and makes ivViewDealerImage visible, which is what the
     * submit check tests; the file path becomes the dealerProof upload.
     */
    private void updateDealerDialogView() {
        if (compressedDealerImage != null) {
            Picasso.get().load(compressedDealerImage).into(ivSelectDealerImage);
            ivSelectDealerImage.setVisibility(View.VISIBLE);
            ivViewDealerImage.setVisibility(View.VISIBLE);
            isSelfieTaken = true;
            imageStoragePathDealerFirst = compressedDealerImage.getAbsolutePath();
            CameraUtils.refreshGallery(getActivity(), imageStoragePathDealerFirst);
        }
    }

    /**
     * Does the same for the shop-board photo, whose path becomes the shopImage upload.
     */
    private void updateDealerShopBoardDialogView() {
        if (compressedDealerShopBoardImage != null) {
            Picasso.get().load(compressedDealerShopBoardImage).into(ivSelectShopImage);
            ivSelectShopImage.setVisibility(View.VISIBLE);
            ivViewShopImage.setVisibility(View.VISIBLE);
            isSelfieTaken = true;
            imageStoragePathDealerSecond = compressedDealerShopBoardImage.getAbsolutePath();
            CameraUtils.refreshGallery(getActivity(), imageStoragePathDealerSecond);
        }
    }

    /**
     * All three rules must hold: "abcdefg1" has eight characters and a digit but no uppercase
     * letter, so it fails, while "Abcdefg1" passes.
     */
    private boolean isPasswordValid(String password) {
        // Check minimum length of 8 characters
        if (password.length() < 8) {
            return false;
        }

        // Check for at least one uppercase letter
        if (!password.matches(".*[A-Z].*")) {
            return false;
        }

        // Check for at least one digit
        if (!password.matches(".*\\d.*")) {
            return false;
        }

        return true; // Password is valid
    }
}
