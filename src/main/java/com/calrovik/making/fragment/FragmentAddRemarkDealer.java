/*
 * Records a dealer visit: a remark, an outcome, a follow-up type and date, an optional cheque, and
 * a purpose of visit. On view creation the fragment loads earlier remarks for the outlet over
 * Volley, and bank names and visit purposes over Retrofit. Pressing submit checks the form, asks
 * for a fresh location fix and shows a timed progress dialog. localBroadcastReceiver then picks up
 * the coordinates and, only while callSubmitFunction is armed, posts the remark. A successful post
 * triggers a shop-out call, which reports back to the target fragment and pops the back stack. The
 * flags isButtonClickable and callSubmitFunction, the shared dialog field and
 * addIndenCollectionArrayList tie these steps together.
 */
package com.calrovik.making.fragment;

import android.animation.ObjectAnimator;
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
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.seltalio.dropdownview.DropDownView;
import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.location.UpdateBackgroundLocation;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.Bank;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.IndenCollection;
import com.calrovik.model.MultipleAddAcepectedOrder;
import com.calrovik.model.PurposeVisit;
import com.calrovik.utils.App;
import com.calrovik.utils.BatteryUtils;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.CommonUtil;
import com.calrovik.utils.DateTimeUtils;
import com.calrovik.utils.GPSTracker;
import com.calrovik.utils.GetLocationUsingGoogleApi;
import com.calrovik.utils.MyLocationHelper;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.NetworkUtils;
import com.calrovik.utils.Utilities;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing DateTimeUtils.SetDateTime lets the DateTimeUtils created in onCreateView hand the
 * picked follow-up date back through setDate.
 */
public class FragmentAddRemarkDealer extends Fragment implements DateTimeUtils.SetDateTime {
    LinearLayout ll_back;
    Spinner spFollowType, spPurposeVisit;
    String dailyTranId, type;
    String purposeVisitDataJson;
    LinearLayout ll_logo;
    AppCompatTextView tv_namme;
    private ProgressDialog dialog;
    SharedPreferences prefs;
    TextView tvHeaderText, tvFollowUpDate;
    private TextView tvFarmerItemsCountDetails;
    private DateTimeUtils dateTimeUtils;
    private String status;
    ImageView ivFragmentHeader, ivSearchMic;
    private EditText etRemark, etOutcome, etWorkType;
    private String user_id;
    @SuppressLint("StaticFieldLeak")
    private static SpeechRecognizer speechRecognizer;
    @SuppressLint("StaticFieldLeak")
    private static Intent speechRecognizerIntent;
    private static boolean isMicEnabled;

    ClassConnectionDetector connectionDetector;
    private FrameLayout xml_add_remark;
    RecyclerView rv_pin_location;
    /**
     * Rows parsed from remark_list, each a map keyed by fld_adm_name, fld_outlet_name, fld_date,
     * fld_time and fld_remark. Remark_List_Adapter holds this same list.
     */
    ArrayList<HashMap<String, Object>> MyArrList_Remark;
    private String str_remark;
    DatePickerDialog picker;

    GPSTracker gps;
    double latitude;
    double longitude;
    private MyLocationHelper locationHelper;
    /**
     * Cleared when a submit attempt starts. Every validation failure, the offline case, a server
     * error and a missing location fix set it back to true, so the next press can go through.
     */
    private boolean isButtonClickable = true;
    private String outlet_id;
    String visitType;

    boolean isOrderDeatails;
    String strLat, strLong;
    String strPausestatusIs = "No";
    String strPauseTime = "null";
    TextView tvCountVisit;
    private ArrayAdapter<String> arrayAdapterFollowUp;
    private View rootview;
    /**
     * Armed by refreshLocation and disarmed by the receiver. Only the first location broadcast
     * after a refresh leads to submit_remark, and later broadcasts are ignored.
     */
    private boolean callSubmitFunction = false;
    private String strOutcome = "";
    Spinner spinnerChequeDepositBank;
    TextView tvChequeDate;
    private EditText etBankName, etChequeNo, etDepositedBankBranch, etChequeAmt;
    ArrayAdapter<Bank> bankArrayAdapter;
    String strPurposeVisitType;

    CheckBox checkBox;
    DropDownView dropDownView;
    View collapsedView, expandedView;
    /**
     * Handler and runnable for the location timeout started in showDialog. The receiver removes
     * the pending runnable as soon as any location broadcast arrives.
     */
    private Handler pdCanceller;
    private Runnable progressRunnable;
    /**
     * Read from preferences with a default of 30. showDialog multiplies it by 10 to get the
     * timeout in milliseconds, so the default gives 300 ms.
     */
    int locationTryTimeout;
    private String strrname = "";
    /**
     * Shared by selectDate, so the cheque date picker reopens on the last date picked rather than
     * on today.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Sent to FragmentPurposeVisit as the "VisitResult" argument in replaceFragment.
     */
    ArrayList<MultipleAddAcepectedOrder> myInt = new ArrayList<>();
    /**
     * Replaced wholesale by farmerSelectionListener. Before a submit it is cleared unless the
     * purpose id is "2". submit_remark serialises it into the VisitPurposeData parameter.
     */
    ArrayList<IndenCollection> addIndenCollectionArrayList = new ArrayList<>();
    /**
     * Id of the purpose chosen in spPurposeVisit, sent as purposeOfVisitId. It is also stored
     * under the visitType preference.
     */
    String strPurposeVisitId = "";
    /**
     * Time of the last accepted submit press, on the elapsedRealtime clock, used for the
     * two-second debounce.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_add_remark_dealer, container, false);
        ClassGlobal.getAppInfo(getActivity());
        // Results posted under "requestKey" reach farmerSelectionListener. Binding to the view
        // lifecycle owner means results are only delivered while this view exists.
        getParentFragmentManager().setFragmentResultListener("requestKey", getViewLifecycleOwner(), farmerSelectionListener);
        // Arguments are optional. The outlet_id read here is replaced later in this method by the
        // stored dealerId preference, which is the value the requests send.
        if (getArguments() != null) {
            type = getArguments().getString("type", "");
            Log.d("TAG", "type type registration" + type);
            outlet_id = getArguments().getString("outlet_id");
            strrname = getArguments().getString("name");
        }
        try {
            // The receiver is registered here and again in each refreshLocation.
            // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app, and a failure is only
            // logged.
            ContextCompat.registerReceiver(getActivity(), localBroadcastReceiver, new IntentFilter(ClassGlobal.BROADCAST_NAME), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }


        tv_namme = rootview.findViewById(R.id.tv_namme);
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);

        tvFollowUpDate = rootview.findViewById(R.id.tvFollowUpDate);
        spFollowType = rootview.findViewById(R.id.spFollowType);
        spPurposeVisit = rootview.findViewById(R.id.spPurposeVisit);
        trPurposeVisitDetails = rootview.findViewById(R.id.trPurposeVisitDetails);
        ivVisitDetails = rootview.findViewById(R.id.ivVisitDetails);
        tvCountVisit = rootview.findViewById(R.id.tvCountVisit);

        tv_namme.setText(strrname);
        tvHeaderText.setText("Dealer Remark");
        // A new recognizer is created for each view and bound to the hosting Activity, which is
        // why onDestroyView destroys it.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getActivity());
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ActHome.drawer is a static field on the host activity, so this header button
                // toggles the activity-wide navigation drawer.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else
                    ActHome.drawer.openDrawer(Gravity.LEFT);
            }
        });
        utilities = new Utilities(getActivity());
        connectionDetector = new ClassConnectionDetector(getActivity());
        // Three fixed follow-up options are added in the order Visit, Phone, Mail. The first is
        // selected by default, and the selected text is posted as followUpType.
        arrayAdapterFollowUp = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown);
        arrayAdapterFollowUp.setDropDownViewResource(R.layout.spinner_dropdown);
        arrayAdapterFollowUp.add(FOLLOWUP_TYPE.Visit);
        arrayAdapterFollowUp.add(FOLLOWUP_TYPE.Phone);
        arrayAdapterFollowUp.add(FOLLOWUP_TYPE.Mail);
        spFollowType.setAdapter(arrayAdapterFollowUp);

        dateTimeUtils = new DateTimeUtils(getActivity(), getActivity(), this);
        // TYPE_NULL keeps the soft keyboard from opening on this field. The touch listener below
        // opens the date picker instead.
        tvFollowUpDate.setInputType(InputType.TYPE_NULL);
        tvFollowUpDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP opens the picker, so one tap opens it once. Returning true
                // consumes the event, and the chosen date comes back through setDate.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    DateTimeUtils.getDate("dd-MM-yyyy", DateTimeUtils.getCurrentDate("dd-MM-yyyy"), null);
                    return true;
                }
                return false;
            }
        });

        getLocation();
        locationHelp();
        // The "CalroVik" preferences file holds the session values read below. A missing user_id
        // becomes an empty string.
        prefs = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        user_id = prefs.getString("user_id", "");
        outlet_id = prefs.getString("dealerId", "");
        locationTryTimeout = prefs.getInt("locationTryTimeout", 30);
        locationTryTimeout = prefs.getInt("locationTryTimeout", 30);
        // The last purpose-of-visit id chosen. getPurposeVisit uses it to preselect that purpose
        // once the list loads.
        visitType = prefs.getString("visitType", "");


        xml_add_remark = rootview.findViewById(R.id.xml_add_remark);
        rv_pin_location = rootview.findViewById(R.id.rv_remark);
        // Nested scrolling is turned off, so the remark list scrolls with its parent instead of on
        // its own.
        rv_pin_location.setNestedScrollingEnabled(false);
        etRemark = rootview.findViewById(R.id.etCommitment);
        etOutcome = rootview.findViewById(R.id.etOutcome);

        dropDownView = rootview.findViewById(R.id.dropDownView);

        // Inflate the header and expanded layouts
        collapsedView = LayoutInflater.from(getActivity()).inflate(R.layout.view_my_drop_down_header, null, false);
        // The header holds the checkbox and the expanded view holds the cheque fields. Both are
        // inflated with no parent because DropDownView takes ownership of them.
        expandedView = LayoutInflater.from(getActivity()).inflate(R.layout.view_my_drop_down_expanded, null, false);

        dropDownView.setHeaderView(collapsedView);
        dropDownView.setExpandedView(expandedView);

        //Attach listener
        dropDownView.setDropDownListener(new DropDownView.DropDownListener() {
            @Override
            public void onExpandDropDown() {
                //Animate rotation
                ObjectAnimator.ofFloat(expandedView, View.ROTATION.getName(), 0, 360).start();

            }

            @Override
            public void onCollapseDropDown() {
                //Animate rotation
                ObjectAnimator.ofFloat(collapsedView, View.ROTATION.getName(), -360, 0).start();
            }
        });
        // The cheque widgets live in expandedView, not in rootview, so they must be looked up
        // there.
        tvChequeDate = expandedView.findViewById(R.id.tvChequeDate);
        etChequeAmt = expandedView.findViewById(R.id.etChequeAmt);
        etBankName = expandedView.findViewById(R.id.etBankName);
        spinnerChequeDepositBank = expandedView.findViewById(R.id.spinnerChequeDepositBank);
        etChequeNo = expandedView.findViewById(R.id.etChequeNo);
        etDepositedBankBranch = expandedView.findViewById(R.id.etDepositedBankBranch);
        checkBox = collapsedView.findViewById(R.id.checkBox);

        Calendar today = Calendar.getInstance();
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        // The follow-up date starts as today in dd-MM-yyyy, the same format as the picker result.
        tvFollowUpDate.setText(sdf2.format(today.getTime()));

        spPurposeVisit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long total) {
                // The spinner items are PurposeVisit objects, so the selected item is cast back to
                // read its name and id.
                PurposeVisit purposeVisitType = (PurposeVisit) spPurposeVisit.getSelectedItem();
                strPurposeVisitType = purposeVisitType.getFld_purpose_of_visit();
                strPurposeVisitId = purposeVisitType.getFld_purpose_of_visit_id();

                // Each selection is saved to the visitType preference, so the next time this form
                // opens it preselects the same purpose.
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE).edit();
                editor.putString("visitType", strPurposeVisitId);
                editor.apply();
                // The details row is shown only when the purpose name is exactly "Inden
                // Collection". Validation treats an empty addIndenCollectionArrayList as an error
                // only while that row is visible.
                if (purposeVisitType.getFld_purpose_of_visit().equals("Inden Collection")) {
                    trPurposeVisitDetails.setVisibility(View.VISIBLE);
                } else {
                    trPurposeVisitDetails.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Opens FragmentPurposeVisit on top of this one. The collected rows come back through the
        // "requestKey" result.
        trPurposeVisitDetails.setOnClickListener(view -> {
            replaceFragment(new FragmentPurposeVisit());
        });


        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches do the same thing: any change to the checkbox flips the panel
                // between expanded and collapsed, whatever state it ends in.
                if (buttonView.isChecked()) {
                    if (dropDownView.isExpanded()) {
                        //Collapse it
                        dropDownView.collapseDropDown();
                    } else
                        //Expand it
                        dropDownView.expandDropDown();


                } else {
                    if (dropDownView.isExpanded()) {
                        //Collapse it
                        dropDownView.collapseDropDown();
                    } else {
                        //Expand it
                        dropDownView.expandDropDown();
                    }
                }
            }
        });


        collapsedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header also flips the panel, independently of the checkbox state.
                if (dropDownView.isExpanded()) {
                    //Collapse it
                    dropDownView.collapseDropDown();

                } else {
                    //Expand it
                    dropDownView.expandDropDown();
                }
            }
        });

        tvChequeDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked cheque date is written into tvChequeDate as dd-MM-yyyy and posted as
                // chequeDate.
                selectDate(tvChequeDate);
            }
        });


        // A fresh list is made for each view, and Parse_Remark_ist appends the server rows to it.
        MyArrList_Remark = new ArrayList<HashMap<String, Object>>();
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        sdf.format(c.getTime());
        btn_submit = rootview.findViewById(R.id.btnAddFarmer);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A press within 2000 ms of the last accepted one is dropped. For example, presses
                // at 10.0 s and 11.5 s after boot keep only the first. isButtonClickable then
                // blocks presses while a submit is in progress.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (isButtonClickable) {
                    isButtonClickable = false;
                    // The remark and outcome are trimmed, so input made only of spaces counts as
                    // empty.
                    str_remark = etRemark.getText().toString().trim();
                    strOutcome = etOutcome.getText().toString().trim();

                    // Checks run in a fixed order: visit details (only while the details row is
                    // visible), then remark, then outcome. The first failure shows its toast and
                    // re-enables the button.
                    if (addIndenCollectionArrayList.size() == 0 && trPurposeVisitDetails.getVisibility() == View.VISIBLE) {
                        Toast.makeText(getActivity(), "Please Add Visit Details..!", Toast.LENGTH_SHORT).show();
                        isButtonClickable = true;
                    } else if (str_remark.length() == 0) {
                        Toast.makeText(getActivity(), "Please Enter Remark..!", Toast.LENGTH_SHORT).show();
                        etRemark.requestFocus();
                        isButtonClickable = true;
                    } else if (strOutcome.length() == 0) {
                        Toast.makeText(getActivity(), "Please Enter Outcome..!", Toast.LENGTH_SHORT).show();
                        etOutcome.requestFocus();
                        isButtonClickable = true;
                    } else {
                        // Only purpose id "2" keeps the collected rows. For any other id the list
                        // is emptied, so VisitPurposeData is sent as an empty JSON array "[]".
                        if (!strPurposeVisitId.equals("2")) {
                            addIndenCollectionArrayList.clear();
                        }

                        // Nothing is posted from here. refreshLocation asks for a fix, and the
                        // broadcast receiver calls submit_remark once coordinates arrive. Without
                        // a connection the button is only made clickable again.
                        if (connectionDetector.isConnectingToInternet()) {
                            refreshLocation();
                        } else {
                            isButtonClickable = true;
                        }
                    }

                }
            }
        });

        // The three lists load only when a connection is present. Offline, the bank and purpose
        // spinners stay without adapters.
        if (connectionDetector.isConnectingToInternet()) {
            get_remark_list();
            getBankNames();
            getPurposeVisit();

        }
        return rootview;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void startSpeechToText(final EditText editText) {
        // Create intent for SpeechRecognizer
        speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        speechRecognizerIntent.putExtra("android.speech.extra.DICTATION_MODE", true);

        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
                // This method is called when the SpeechRecognizer is ready for speech input
            }

            @Override
            public void onBeginningOfSpeech() {
                // This method is called when the user starts speaking
                editText.setText("");
                editText.setHint("Listening...");
            }

            @Override
            public void onRmsChanged(float rmsdB) {
                // This method is called when the input level changes
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
                // This method is called when a buffer of audio data is received
            }

            @Override
            public void onEndOfSpeech() {
                // This method is called when the user stops speaking

            }

            @Override
            public void onError(int error) {
                // This method is called when an error occurs during speech recognition
            }

            @Override
            public void onResults(Bundle results) {
                // This method is called when speech recognition is complete
                // You can retrieve the recognized text from the results
                ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                // Only the first entry of the result list is used, the recogniser's top candidate.
                String recognizedText = matches.get(0);
                editText.setText(recognizedText);
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
                // This method is called when partial speech recognition results are available
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
                // This method is called when a speech recognition event occurs
            }
        });

    }

    private void getBankNames() {
        // Fetches every bank, since searchText is empty, and binds the list to the deposit-bank
        // spinner. The modal progress dialog stays up until the response or the failure arrives.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);

        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();

        try {
            HashMap<String, String> reqParam = new HashMap<>();
            reqParam.put("searchText", "");

            Call<BaseRetroResponse<ArrayList<Bank>>> call = MyRetrofit.getRetrofitAPI().getBankDetails(reqParam);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<Bank>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Bank>>> call, Response<BaseRetroResponse<ArrayList<Bank>>> response) {
                    progressDialog.dismiss();
                    if (response.body() != null && response.body().getStatus()) {
                        ArrayList<Bank> bankArrayList = response.body().getResult();
                        // ArrayAdapter shows each Bank by its toString text. submit_remark later
                        // compares that text with the "SELECT DEPOSIT BANK NAME" placeholder.
                        bankArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, bankArrayList);
                        bankArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
                        spinnerChequeDepositBank.setAdapter(bankArrayAdapter);
                        bankArrayAdapter.notifyDataSetChanged();
                    } else {
                        String responseMsg = null;
                        // Uses the server message when it is present and not empty, and the fixed
                        // text otherwise.
                        responseMsg = (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) ? response.body().getMessage() : "Unable to get bank details";
                        Toast.makeText(getActivity(), responseMsg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Bank>>> call, Throwable t) {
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

    @Override
    public void setDate(String selDate) {
        tvFollowUpDate.setText(selDate);
    }

    @Override
    public void setTime(String time) {

    }

    private void refreshLocation() {


        try {
            ContextCompat.registerReceiver(getActivity(), localBroadcastReceiver, new IntentFilter(ClassGlobal.BROADCAST_NAME), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }

        showDialog();
        // Resetting these static counters makes GetLocationUsingGoogleApi count its attempts from
        // zero for this submit.
        GetLocationUsingGoogleApi.locationCallCount = 0;
        GetLocationUsingGoogleApi.locationRequestCount = 0;
        GetLocationUsingGoogleApi.checkLocationForCount = true;
        locationHelper.requestLocationUpdate();
        callSubmitFunction = true;
    }

    private Calendar myCalendar;

    /**
     * Writes the chosen date, as dd-MM-yyyy, into tvCountVisit.
     */
    private DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            tvCountVisit.setText(sdf.format(myCalendar.getTime()));
        }

    };

    /**
     * Opens a picker seeded from the shared calendar. On confirm it updates that calendar and
     * writes dd-MM-yyyy into the given TextView.
     */
    public void selectDate(TextView tv) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                view.setMinDate(System.currentTimeMillis());
                tv.setText(sdf2.format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setTitle("Select Date");
        datePickerDialog.show();
    }

    private void get_remark_list() {

        dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading.. !");
        dialog.setCancelable(false);
        dialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "remark_list", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                try {
                    Parse_Remark_ist(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dialog.dismiss();
                Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("outlet_id", outlet_id);
                return params;
            }
        };
        // Uses a 60000 ms timeout with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    private RequestQueue remarkQueue;

    /**
     * Creates the queue lazily, one per fragment, so every request shares it. onDestroy stops it
     * and nulls it.
     */
    private RequestQueue getRequestQueue() {
        if (remarkQueue == null) {
            remarkQueue = Volley.newRequestQueue(getActivity());
        }
        return remarkQueue;
    }

    //Parses the remark list and shows it in the list
    private void Parse_Remark_ist(String response) {
        // On status "success" each entry of the data array is copied into a map and appended to
        // MyArrList_Remark. The list is not cleared first, so a second call adds its rows again.
        // Any JSON problem, such as a missing field or a body that is not JSON, ends in the "No
        // internet connection" toast. A status other than success or no_records shows nothing.
        try {
            JSONObject jsonObject = new JSONObject(response);
            status = jsonObject.getString("status");
            if (status.equals("success")) {
                HashMap<String, Object> hmap;
                JSONArray posts = jsonObject.getJSONArray("data");
                if (posts.length() > 0) {
                    for (int i = 0; i < posts.length(); i++) {
                        JSONObject post = posts.getJSONObject(i);
                        hmap = new HashMap<String, Object>();
                        hmap.put("fld_adm_name", post.getString("fld_adm_name"));
                        hmap.put("fld_outlet_name", post.getString("fld_outlet_name"));
                        hmap.put("fld_date", post.getString("fld_date"));
                        hmap.put("fld_time", post.getString("fld_time"));
                        hmap.put("fld_remark", post.getString("fld_remark"));
                        MyArrList_Remark.add(hmap);
                    }
                    // A new adapter and layout manager are attached each time a non-empty page is
                    // parsed.
                    Remark_List_Adapter adapter = new Remark_List_Adapter(MyArrList_Remark);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    rv_pin_location.setLayoutManager(layoutManager);
                    rv_pin_location.setItemAnimator(new DefaultItemAnimator());
                    rv_pin_location.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getActivity(), "No records found..!", Toast.LENGTH_SHORT).show();
                }

            } else if (status.equals("no_records")) {
                Toast.makeText(getActivity(), "No record found..!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), "No internet connection..!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered and the queue stopped, so no further location broadcast or
        // queued request is handled for this instance.
        super.onDestroy();
        unregisterReceiver();
        if (remarkQueue != null) {
            remarkQueue.stop();
            remarkQueue = null;
        }
    }

    @Override
    public void onDestroyView() {
        // The recognizer is bound to the activity context, so it is released together with the
        // view. The static field is nulled so no later instance reuses it.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
        super.onDestroyView();
    }

    public void unregisterReceiver() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException. This
        // method runs after each submit response and again in onDestroy, so the catch absorbs the
        // repeat.
        try {
            getActivity().unregisterReceiver(localBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            try {
                if (progressRunnable != null && pdCanceller != null) {
                    pdCanceller.removeCallbacks(progressRunnable);
                }
                if (callSubmitFunction) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    double Latitude;
                    double Longitude;
                    Latitude = intent.getDoubleExtra("latitude", 0.00);
                    Longitude = intent.getDoubleExtra("longitude", 0.00);

                    // Kept as strings because shopOut reads them after the remark is accepted, to
                    // send the same position with the shop-out record.
                    strLat = String.valueOf(Latitude);
                    strLong = String.valueOf(Longitude);
                    submit_remark(Latitude, Longitude);
                    callSubmitFunction = false;
                } else {
                    callSubmitFunction = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    //Submits the remark to the server
    private void submit_remark(final double Latitude, final double Longitude) {

        // A new progress dialog replaces whatever the shared dialog field held. Both branches
        // below dismiss it.
        dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading..!");
        dialog.setCancelable(false);
        dialog.show();

        // A zero on either axis counts as no fix. For example, latitude 12.97 with longitude 0.0
        // goes to the alert branch and no request is sent.
        if (Latitude != 0.00 && Longitude != 0.00) {

            StringRequest stringRequest = new StringRequest(Request.Method.POST, ClassGlobal.Base_Url + "add_remark", new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    dialog.dismiss();
                    unregisterReceiver();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The status carries a transaction id after a hyphen. "success-123" splits
                        // into status "success" and dailyTranId "123".
                        String statusAndTranId = jsonObject.getString("status");
                        String[] data = statusAndTranId.split("-");
                        dailyTranId = data[1];
                        String status = data[0];
                        if (status.equals("success")) {
                            // On success, in this order: the background location is updated with
                            // the transaction id, the local database is truncated, this position
                            // is saved as the last one, and shopOut runs.
                            UpdateBackgroundLocation.updateBackgroundLocation(getActivity(), dailyTranId);
                            utilities.truncateDatabase();
                            SharedPreferences.Editor editor = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE).edit();
                            editor.putFloat("lastLatitude", (float) Latitude);
                            editor.putFloat("lastLongitude", (float) Longitude);
                            // commit writes synchronously, so the next submit computes its
                            // distance from this position.
                            editor.commit();
                            Toast.makeText(getActivity(), "Record Submitted Successfully.!", Toast.LENGTH_SHORT).show();
                            shopOut();
                            try {
                                // getCurrentFocus can return null when no view has focus. The try
                                // keeps that from breaking the success path.
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (status.equals("error")) {
                            Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!", Toast.LENGTH_SHORT).show();
                            isButtonClickable = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        isButtonClickable = true;
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // A network failure re-enables the button and unregisters the receiver. The
                    // next refreshLocation registers it again.
                    dialog.dismiss();
                    isButtonClickable = true;
                    unregisterReceiver();
                    Toast.makeText(getActivity(), "Internal Server Error, \n Please Try Again..!", Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    Location targetLocation = new Location("");
                    Location previouLocation = new Location("");
                    previouLocation.setLatitude(Latitude);
                    previouLocation.setLongitude(Longitude);

                    SharedPreferences prefs = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
                    targetLocation.setLatitude(prefs.getFloat("lastLatitude", 0.00f));
                    targetLocation.setLongitude(prefs.getFloat("lastLongitude", 0.00f));
                    // Distance in metres, from Location.distanceTo, between the stored last
                    // position and this one. It stays 0.0 when no earlier latitude is saved, as on
                    // the first submit.
                    double distance = 0.00;
                    if (targetLocation.getLatitude() != 0.0) {
                        distance = targetLocation.distanceTo(previouLocation);
                    }
                    String locationHistoryString = utilities.getLocationRouteHistory();
                    String geoAddress = ClassGlobal.getGeoAddress(getActivity(), Latitude, Longitude);

                    Gson gson = new Gson();
                    // Serialises the collected rows to a JSON array string, for example "[]" when
                    // the list is empty.
                    JsonArray myCustomArray = gson.toJsonTree(addIndenCollectionArrayList, new TypeToken<List<MultipleAddAcepectedOrder>>() {
                    }.getType()).getAsJsonArray();
                    String VisitPurposeData = myCustomArray.toString();

                    String chequeDepositBankName = "";
                    // The selected bank is sent only when the spinner has a selection that is not
                    // the placeholder. Otherwise chequeDepoBankName is an empty string.
                    if (spinnerChequeDepositBank.getSelectedItem() != null && !spinnerChequeDepositBank.getSelectedItem().toString().equalsIgnoreCase("SELECT DEPOSIT BANK NAME")) {
                        chequeDepositBankName = spinnerChequeDepositBank.getSelectedItem().toString();
                    }

                    params.put("locationHistoryString", locationHistoryString);
                    params.put("differenceByAndroid", String.valueOf(distance));
                    params.put("user_id", user_id);
                    params.put("outlet_id", outlet_id);
                    params.put("remark", str_remark);
                    params.put("latitude", String.valueOf(Latitude));
                    params.put("longitude", String.valueOf(Longitude));
                    // Alongside the fused position, the separate network and GPS readings from
                    // ActHome's shared gpsTracker are sent.
                    params.put("networkLatitude", String.valueOf(ActHome.gpsTracker.getNetworkLatitude()));
                    params.put("networkLongitude", String.valueOf(ActHome.gpsTracker.getNetworkLongitude()));
                    params.put("gpsLatitude", String.valueOf(ActHome.gpsTracker.getGPSLatitude()));
                    params.put("gpsLongitude", String.valueOf(ActHome.gpsTracker.getGPSLongitude()));
                    params.put("chequeNo", etChequeNo.getText().toString());
                    params.put("chequeAmt", etChequeAmt.getText().toString());
                    params.put("bankName", etBankName.getText().toString());
                    params.put("chequeDepoBankName", chequeDepositBankName);
                    params.put("chequeDate", tvChequeDate.getText().toString());
                    params.put("geoAddress", geoAddress);
                    params.put("chequeDepoBankBranchName", etDepositedBankBranch.getText().toString());
                    params.put("strNetworkInfo", NetworkUtils.getNetworkInfo(getActivity()));
                    params.put("strBatteryInfo", String.valueOf(BatteryUtils.getBatteryPercentage(getActivity())));
                    params.put("followUpType", spFollowType.getSelectedItem().toString());
                    params.put("followUpDate", tvFollowUpDate.getText().toString());
                    // The work type is sent with a fixed value; this form has no work type field.
                    params.put("workType", " ");
                    params.put("purposeOfVisitId", strPurposeVisitId);
                    params.put("outcome", strOutcome);
                    params.put("VisitPurposeData", VisitPurposeData);
                    params.put("activityId", "5");

                    return params;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestQueue requestQueue = getRequestQueue();
            requestQueue.add(stringRequest);

        } else {
            // No usable fix: the button is re-enabled and the alert explains the cause. The
            // receiver stays registered for the next attempt.
            dialog.dismiss();
            isButtonClickable = true;
            AlertDialog alert = new AlertDialog.Builder(getActivity()).setTitle("Unable to get Current Location.!").setMessage("Please check your GPS connection, Internet connection or Location Permissions. \nAllow all permissions then restart application and Try Again..!").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                }
            }).show();
        }
    }

    /**
     * Gate for locationUpdateListener. onUpdateLoc clears it before submitting, so one update
     * leads to at most one submission.
     */
    boolean submitForm = false;
    /**
     * Copies the last position from ActHome's shared GetLocationUsingGoogleApi when it can provide
     * one. Otherwise it creates a new provider there. A zero result gets one more try. Values not
     * updated keep whatever they held before.
     */
    public void getLocation() {
        if (ActHome.getLocationUsingGoogleApi != null && ActHome.getLocationUsingGoogleApi.canGetLocation() && ActHome.getLocationUsingGoogleApi.getLocation() != null) {
            latitude = ActHome.getLocationUsingGoogleApi.getLocation().getLatitude();
            longitude = ActHome.getLocationUsingGoogleApi.getLocation().getLongitude();
        } else {
            ActHome.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
        }
        if (latitude == 0.0 || longitude == 0.0) {

            if (ActHome.getLocationUsingGoogleApi != null && ActHome.getLocationUsingGoogleApi.canGetLocation() && ActHome.getLocationUsingGoogleApi.getLocation() != null) {
                latitude = ActHome.getLocationUsingGoogleApi.getLocation().getLatitude();
                longitude = ActHome.getLocationUsingGoogleApi.getLocation().getLongitude();
            } else {
                ActHome.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(getActivity(), getActivity());
            }
        }
    }

    Utilities utilities;

    private void showDialog() {
        // Shows the location wait dialog and schedules progressRunnable. If the dialog is still
        // showing when it fires, no broadcast has cancelled it, so it falls back to getLocation
        // and hands the cached coordinates to utilities.broadcastLocation.
        Context mContext = this.getActivity();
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
        // The Handler is created on the UI thread here, so the runnable runs on the main looper
        // and can touch the dialog.
        pdCanceller = new Handler();
        // The delay is locationTryTimeout times 10 milliseconds. With the default of 30 that is
        // 300 ms.
        pdCanceller.postDelayed(progressRunnable, locationTryTimeout * 10);
    }

    @Override
    public void onResume() {
        // Calls the app-wide foreground hook before the fragment resumes. onPause makes the
        // matching background call.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }

    /**
     * Binds each remark map to a row showing the employee name, the reformatted date and time, and
     * the remark text.
     */
    class Remark_List_Adapter extends RecyclerView.Adapter<Remark_List_Adapter.MyViewHolder> {

        ArrayList<HashMap<String, Object>> MyArrList_pin_location;

        Remark_List_Adapter(ArrayList<HashMap<String, Object>> MyArrList_pin_location) {
            this.MyArrList_pin_location = MyArrList_pin_location;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_remark, parent, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {

            String name = MyArrList_pin_location.get(position).get("fld_adm_name").toString();
            String date = MyArrList_pin_location.get(position).get("fld_date").toString();
            String time = MyArrList_pin_location.get(position).get("fld_time").toString();
            String remark = MyArrList_pin_location.get(position).get("fld_remark").toString();

            String default_date = "0000-00-00";
            String rebuild_date;
            String rebuild_time;
            // The placeholder date "0000-00-00" is shown as "-". Other dates are read as
            // year-month-day and shown as day-month-year. A date with fewer than three parts fails
            // the index and also shows "-".
            if (date.equals(default_date)) {
                rebuild_date = "-";
            } else {
                try {
                    String[] outlet_delivery_date = date.split("-");
                    rebuild_date = outlet_delivery_date[2] + "-" + outlet_delivery_date[1] + "-" + outlet_delivery_date[0];
                } catch (Exception e) {
                    rebuild_date = "-";
                }
            }

            // Drop the seconds part from the time
            rebuild_time = time.replaceAll("(?<=\\d):\\d{2}(?=\\s)", "");

            holder.tv_emp_name.setText(name);
            holder.tv_date.setText(rebuild_date + "\n" + rebuild_time);
            holder.tv_remark.setText(remark);


        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows instead of a crash.
            return (MyArrList_pin_location != null) ? MyArrList_pin_location.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position makes every row its own view type, so RecyclerView never
            // reuses a holder from a different position.
            return position;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_date, tv_emp_name, tv_remark;

            MyViewHolder(View itemView) {
                super(itemView);
                tv_date = itemView.findViewById(R.id.tv_date);
                tv_emp_name = itemView.findViewById(R.id.tv_emp_name);
                tv_remark = itemView.findViewById(R.id.tv_remark);
            }
        }
    }

    private void saveLocation(Location location) {
        // Writes the location to the local database on the app executor, keeping the disk work off
        // the main thread.
        Runnable runnable = () -> CommonUtil.saveLocationInDb(getContext(), location);
        App.getExecutorService().execute(runnable);
    }


    private void locationHelp() {
        // Creates the helper that refreshLocation calls requestLocationUpdate on. Its updates go
        // to locationUpdateListener.
        locationHelper = new MyLocationHelper(getContext(), locationUpdateListener, false);
    }

    private final MyLocationHelper.LocationUpdateListener locationUpdateListener = new MyLocationHelper.LocationUpdateListener() {
        @Override
        public void onStartLoc() {
            Log.i("onStartLoc", "onStartLoc: ");
        }

        @Override
        public void onUpdateLoc(Location location) {
            // Submits only while submitForm is set. The flag is cleared first, so repeated updates
            // do not post the remark twice.
            if (submitForm) {
                submitForm = false;
                saveLocation(location);
                submit_remark(location.getLatitude(), location.getLongitude());
            }
        }

        @Override
        public void onFailureLoc(Exception e) {

        }


    };

    /**
     * Labels for the follow-up spinner. The selected label is posted unchanged as followUpType.
     */
    public static class FOLLOWUP_TYPE {
        public static String Visit = "Visit";
        public static String Phone = "Phone";
        public static String Mail = "Mail";
    }

    private final FragmentResultListener farmerSelectionListener = new FragmentResultListener() {
        @Override
        public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle bundle) {
            // The result list replaces the current one, and its size is shown as the count. For
            // example, three rows returned show "3" in tvCountVisit.
            addIndenCollectionArrayList = (ArrayList<IndenCollection>) bundle.getSerializable("result");
            int count = addIndenCollectionArrayList.size();
            tvCountVisit.setText(String.valueOf(count));
        }
    };

    ImageView ivVisitDetails;

    TableRow trPurposeVisitDetails;

    /**
     * Posts userId and fills the purpose spinner. When the saved visitType matches an id, that
     * item is selected. The spinner's selection callback then stores the selected id back into
     * preferences.
     */
    private void getPurposeVisit() {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.app_name);

        progressDialog.setMessage("Wait while loading..!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        HashMap<String, String> reqParam = new HashMap<>();
        reqParam.put("userId", user_id);
        try {
            Call<BaseRetroResponse<ArrayList<PurposeVisit>>> call = MyRetrofit.getRetrofitAPI().getPurposeVisitType(reqParam);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<PurposeVisit>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<PurposeVisit>>> call, Response<BaseRetroResponse<ArrayList<PurposeVisit>>> response) {
                    try {
                        progressDialog.dismiss();
                        if (response.body() != null && response.body().getStatus()) {
                            ArrayList<PurposeVisit> purposeVisitTypeArrayList = response.body().getResult();
                            if (purposeVisitTypeArrayList.size() > 0) {
                                purposeVisitTypeAdapter(purposeVisitTypeArrayList);
                                for (int i = 0; i < purposeVisitTypeArrayList.size(); i++) {
                                    // A saved id of "0" skips preselection. If several entries
                                    // share the id, the last one wins because the loop does not
                                    // stop.
                                    if (visitType != null && !visitType.equals("0")) {
                                        if (purposeVisitTypeArrayList.get(i).getFld_purpose_of_visit_id().equals(visitType)) {
                                            spPurposeVisit.setSelection(i);
                                        }
                                    }
                                }

                            } else {
                                ClassGlobal.showWarningDialog(getActivity(), "No record found for vehicles", null);
                            }
                        } else {
                            String responseMsg = null;
                            responseMsg = (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) ? response.body().getMessage() : "Unable to get vehicle details";
                            ClassGlobal.showWarningDialog(getActivity(), responseMsg, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<PurposeVisit>>> call, Throwable t) {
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

    private Button btn_submit;

    //Purpose of visit adapter
    private void purposeVisitTypeAdapter(ArrayList<PurposeVisit> purposeVisitTypeArrayList) {
        // Each PurposeVisit is shown by its toString text inside R.id.text1 of the
        // spinner_dropdowns layout.
        ArrayAdapter<PurposeVisit> costAdapter = new ArrayAdapter<PurposeVisit>(getActivity(), R.layout.spinner_dropdowns, R.id.text1, purposeVisitTypeArrayList);
        spPurposeVisit.setAdapter(costAdapter);
        costAdapter.notifyDataSetChanged();
    }

    private void replaceFragment(Fragment fragment) {
        // Passes myInt under "VisitResult" and puts the new fragment in content_frame. Adding to
        // the back stack means back returns here, where the "requestKey" result is delivered.
        Bundle args = new Bundle();
        if (myInt != null) {
            args.putSerializable("VisitResult", myInt);
            fragment.setArguments(args);
        }

        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content_frame, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    private void shopOut() {
        // Records the shop-out for this dealer at the position the receiver saved in strLat and
        // strLong. On success it hands outlet_id to the target fragment and pops the back stack.
        // Any exception while building the request is swallowed.
        try {
            ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.setTitle(R.string.app_name);

            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            String geoAddress = ClassGlobal.getGeoAddress(getActivity(), Double.valueOf(strLat), Double.valueOf(strLong));
            HashMap<String, String> reqParam = new HashMap<>();
            reqParam.put("dealerId", outlet_id);
            reqParam.put("userId", user_id);
            reqParam.put("latitude", String.valueOf(strLat));
            reqParam.put("longitude", String.valueOf(strLong));
            reqParam.put("geoAddress", geoAddress);
            reqParam.put("activityId", "26");
            MyRetrofit.getRetrofitAPI().insertShopOutRecord(reqParam).enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, retrofit2.Response<BaseRetroResponse> response) {
                    try {
                        progressDialog.dismiss();
                        if (response.body() != null) {
                            // The shop-out counts as done only when the body is present, the HTTP
                            // code is 200 and the body status is true. In every other case only a
                            // toast is shown.
                            if (response.code() == 200) {
                                if (response.body().getStatus()) {
                                    BaseRetroResponse baseRetroResponse = response.body();
                                    Toast.makeText(getActivity(), baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent();
                                    intent.putExtra("ShopOut", "ShopOut");
                                    intent.putExtra("outlet_id", outlet_id);
                                    // The target fragment gets RESULT_OK with ShopOut and
                                    // outlet_id extras before this fragment is popped off the back
                                    // stack.
                                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                                    getFragmentManager().popBackStack();

                                } else {
                                    BaseRetroResponse baseRetroResponse = response.body();
                                    Toast.makeText(getActivity(), baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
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
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
        }
    }
}
