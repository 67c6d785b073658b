/*
 * Runs a daily expense entry screen. It uses Retrofit to load the user's vehicles, expense
 * parameters, DA amounts and expense-date status from the server. The user fills in journey,
 * kilometre, DA and per-parameter amounts, and everything is posted as one form request. Totals
 * are recomputed through chained watchers: the kilometre fields call calculate_total_kilometer,
 * which writes the travelling amount, whose debounced watcher calls calculateTotalExpense; the DA
 * field's debounced watcher passes through checkDAAllow first. listExpenseParameters is the one
 * list shared by the adapters, the image-picker result and the submit request, and
 * CheckExpenseLimitDate decides which layout is visible.
 */
package com.calrovik.making.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.NumberFormat;
import android.icu.util.ULocale;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.adapters.GalleryCategorynewAdapter;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.activity.GallerynewActivity;
import com.calrovik.making.adapter.ExpenseParametersAdapterBk;
import com.calrovik.model.BaseResponseDA;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.DAAmontType;
import com.calrovik.model.ExpenseDate;
import com.calrovik.model.ExpenseParameters;
import com.calrovik.model.ModelDailyTrans2;
import com.calrovik.model.Vehicle;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.DateTimeUtils;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.SharedPref;
import com.calrovik.utils.SharedPreferencesGlobal;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the click listener for the submit button and as the row callback of
 * ExpenseParametersAdapterBk, which triggers a total recalculation.
 */
public class FragmentExpenseMaster extends Fragment implements View.OnClickListener, ExpenseParametersAdapterBk.OnExpenseClickListener {
    /**
     * daTotalAmount is filled in checkDAAllow with the whole-kilometre total from total_kilometer
     * and compared against 50 there, so it holds kilometres, not money.
     */
    int totalKm, daTotalAmount;
    private String userId;
    ArrayAdapter<Vehicle> vehicleArrayAdapter;
    ArrayAdapter<String> arrayAdapterFuelType;
    private ProgressDialog dialog;
    SharedPreferences prefss;
    ArrayAdapter<String> arrayAdapterLodgingType;
    ArrayAdapter<String> daArrayAdapter;
    EditText etRemark, daTypeAmount;
    EditText et_journy_from, et_journy_to, et_starting_kilometer, et_closing_kilometer, et_total_kilometer, et_traveling_amount;
    private String userName;
    View viewOpeningKM, viewClosingKM, viewTotalKM, viewFuelType, viewFuelRate;
    /**
     * Time of the last accepted submit click, from SystemClock.elapsedRealtime; clicks within 2000
     * ms of it are dropped.
     */
    private long mLastClickTime = 0;
    private Calendar myCalendar;
    TextView tv_total_amount, tvInOutStatus, tvVehicleType, tvVehicleNumber, tvTravellingAmt, tvAttachment, viewFuelExpense;
    /**
     * Rounded kilometres multiplied by the vehicle's admin rate, recomputed on every kilometre
     * change; 0 when the rate is missing, empty or "0.00".
     */
    float travellingRate = 0;
    TableRow tbOpeningKM, tbClosingKM, tbTotalKM, tbFuelType, tbFuelRate, trTravellingAmt, trTravelingAmount;
    private RecyclerView rvExpenseParameters;
    LinearLayout llExpenseDialog;
    private ExpenseParametersAdapterBk expenseParametersAdapter;
    String strPausestatusIs = "No", strPauseTime = "null";
    LinearLayout llInpunch, ll_Outpunch, ll_expenses_master;
    /**
     * localDa, nightHaltDa and designationDA are overwritten by checkDAType and copied into the DA
     * amount field when the matching DA spinner entry is picked; adminVehicleTypeId and
     * vehicleTypeId are set by getVehicleType.
     */
    String daOwnState, daOtherState, strDAAndAmount, adminVehicleTypeId = "", vehicleTypeId = "", daAmountwithTotal = "", nightHaltDa, localDa, designationDA, attachmentPathDealer;
    /**
     * Last total computed by calculateTotalExpense; it is sent as total_amount and keeps its old
     * value whenever the parameter list is empty.
     */
    double totalSum, totalDAAmount;
    private double daAmount;
    TextView tvHeaderText;
    ImageView ivFragmentHeader, ivEmptyInpunch, ivAllReadyRegister;
    Button btnsubmit, tvInpunch, tvOutpunch;
    TextView tvEmptyInpunch, tvAllReadyRegister;
    Spinner spinnerFuleType, spinnerDaType;
    Spinner spinner_traveling_mode;
    ImageView ivEdit;
    ActHome actHome;
    /**
     * expStatus picks the visible layout in CheckExpenseLimitDate; AddEpenseDate is the number of
     * past days the date picker allows, also taken from that response.
     */
    int expStatus, AddEpenseDate;
    private View myview;
    private String headQuarterDaAmount = "";
    private ClassConnectionDetector cd;
    /**
     * Static, so it outlives this instance; otherExpenseRemark replaces it each time the remark
     * dialog opens.
     */
    public static Dialog popup_dialog;
    Button btnSubmit;
    Button btnCancel;
    /**
     * When non-null at init time, expDate is parsed from it as dd-MM-yyyy; otherwise today's date
     * is used.
     */
    String lastDate;
    private ProgressDialog progressDialog;
    /**
     * Replaced wholesale by getExpenseParameters and by the adapter's list on submit; the dialog
     * adapter, onActivityResult and calculateTotalExpense all work on whatever object this field
     * holds at the time.
     */
    private ArrayList<ExpenseParameters> listExpenseParameters = new ArrayList<>();
    /**
     * Rebuilt each time the expense dialog is closed, from the rows that have both a non-zero
     * amount and a non-empty image name.
     */
    private final ArrayList<ExpenseParameters> finalListExpenseParameters = new ArrayList<>();

    //Expenses Master
    TextView tv_expenses_date;
    String str_journy_from = "", str_journy_to = "", str_starting_kilometer = "", str_closing_kilometer = "",
            str_traveling_mode = "", str_traveling_amount = "", str_total_kilometer = "",
            str_expenses_date = "", str_total_amount = "";

    private final String attachment_path_OpeningKm = "", attachment_path_ClosingKm = "";

    String strFuelType = "", strExpenseRate = "", strRemark = "", strPublicTransport = "";

    /**
     * True when the selected vehicle's opening/closing-km flag is "0"; it lets the user enter the
     * amount by hand and skips the kilometre checks on submit.
     */
    private boolean isPublicTransport;
    private final String attachment_path = "";

    /**
     * Set while the dialog-close loop finds an image with a zero amount; it keeps the dialog open.
     */
    private boolean isEntered = false;

    private String strExpenseDate;

    /**
     * DA amount accepted by checkDAAllow; reset to 0 whenever a DA type other than position 1 is
     * checked, and sent as finalDaAmt.
     */
    private double finalDaAmt = 0.0;

    String strDAType;
    /**
     * Static handler wired to IncomingHandlerCallback in init; a message with what 0 opens the
     * image picker.
     */
    public static Handler handler;
    /**
     * Set by addMedia to the row index and reset to 0 while picker results are processed.
     */
    private static int adapterPosition;

    int totalTime;
    /**
     * Static result lists: addMedia clears mResults, and onActivityResult appends every attached
     * path to mCropResults without clearing it.
     */
    public static ArrayList<String> mResults = new ArrayList<>();
    public static ArrayList<String> mCropResults = new ArrayList<>();
    /**
     * Path of the first image from the last picker result; it is attached to the selected expense
     * row.
     */
    public static String imageStoragePath = "";
    public static ArrayList<String> expImagesList = new ArrayList<>();
    File file, compressedImageFile;
    private final int PICK__REQUEST = 1;
    /**
     * Date the expense is filed for; it drives the date shown, the vehicle request's lastDate, the
     * status check and the submitted expenses_date.
     */
    Date expDate;
    String strTotalKM = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated root is stored in myview because init looks up every widget through it.
        myview = inflater.inflate(R.layout.xml_expense_master, container, false);
        ClassGlobal.getAppInfo(getActivity());
        cd = new ClassConnectionDetector(getActivity());
        // user_id and user_name are read once here; every request in this class sends this userId.
        prefss = getActivity().getSharedPreferences("CalroVik",
                Context.MODE_PRIVATE);
        userId = prefss.getString("user_id", "");
        userName = prefss.getString("user_name", "");
        // The cast assumes the host activity is ActHome; the punch dialogs call its
        // showCustomSelfieDialog.
        actHome = (ActHome) getActivity();

        init();
        // Relaxes StrictMode's thread policy for the calling (main) thread so that none of its
        // checks report on it.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        return myview;
    }


    /**
     * Binds views, builds the spinner adapters and text watchers, sets the starting date and, when
     * online, starts the vehicle, expense-parameter and DA requests; the expense-date status
     * request always runs at the end.
     */
    public void init() {
        tvAllReadyRegister = myview.findViewById(R.id.tvAllreadyRegister);
        ivAllReadyRegister = myview.findViewById(R.id.ivAllReadyRegister);
        daTypeAmount = myview.findViewById(R.id.et_of_local_outstation);
        ivEmptyInpunch = myview.findViewById(R.id.ivEmptyInpunch);
        tvEmptyInpunch = myview.findViewById(R.id.tvEmptyInpunch);
        ll_expenses_master = myview.findViewById(R.id.ll_expenses_master);
        ll_Outpunch = myview.findViewById(R.id.llOutpunch);
        // The out-punch block stays hidden until CheckExpenseLimitDate reports status 2.
        ll_Outpunch.setVisibility(View.GONE);
        tvOutpunch = myview.findViewById(R.id.tvOutpunch);
        tvOutpunch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isAttend chooses the verb in the prompt: "Out" when true, "In" when false or
                // missing.
                SharedPreferences prefs = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
                String str = "Out";
                boolean isAttendad = prefs.getBoolean("isAttend", false);
                if (isAttendad == true) {
                    str = "Out";
                } else {
                    str = "In";
                }
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                // Only the Yes button does anything; the punch itself is left to
                                // the host activity's selfie dialog.
                                actHome.showCustomSelfieDialog();
                                break;

                            case DialogInterface.BUTTON_NEGATIVE:

                                break;
                        }
                    }
                };
                // Not cancelable, so the user has to answer Yes or No.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Are you sure you want to " + str + "?").setPositiveButton("Yes", dialogClickListener)
                        .setNegativeButton("No", dialogClickListener).setCancelable(false).setTitle("Exit").show();

            }
        });
        llInpunch = myview.findViewById(R.id.llInpunch);
        tvInpunch = myview.findViewById(R.id.tvInpunch);
        // Behaves exactly like the out-punch button: same prompt built from isAttend, and the same
        // selfie dialog on Yes.
        tvInpunch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
                String str = "Out";
                boolean isAttendad = prefs.getBoolean("isAttend", false);
                if (isAttendad == true) {
                    str = "Out";
                } else {
                    str = "In";
                }
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                actHome.showCustomSelfieDialog();
                                break;

                            case DialogInterface.BUTTON_NEGATIVE:
                                break;
                        }
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Are you sure you want to " + str + "?").setPositiveButton("Yes", dialogClickListener)
                        .setNegativeButton("No", dialogClickListener).setCancelable(false).setTitle("Exit").show();

            }
        });

        ivFragmentHeader = myview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = myview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Expense Entry");
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshes the punch status in ActHome's static fields, then toggles the
                // navigation drawer.
                checkgetPunchStatus();
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT))
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                else
                    ActHome.drawer.openDrawer(Gravity.LEFT);
            }
        });
        ivEmptyInpunch = myview.findViewById(R.id.ivEmptyInpunch);
        tvEmptyInpunch = myview.findViewById(R.id.tvEmptyInpunch);
        ll_expenses_master = myview.findViewById(R.id.ll_expenses_master);
        ll_Outpunch = myview.findViewById(R.id.llOutpunch);
        ll_Outpunch.setVisibility(View.GONE);
        rvExpenseParameters = myview.findViewById(R.id.rvExpenseParameters);
        llExpenseDialog = myview.findViewById(R.id.llexpenseDialog);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvExpenseParameters.setLayoutManager(layoutManager);
        // The adapter field is still null here on first creation; getExpenseParameters attaches a
        // real adapter once the list arrives.
        rvExpenseParameters.setAdapter(expenseParametersAdapter);

        // Fuel-type choices; this adapter is attached to spinnerFuleType near the end of init, and
        // its selection is read on submit.
        arrayAdapterFuelType = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown);
        arrayAdapterFuelType.setDropDownViewResource(R.layout.spinner_dropdown);
        arrayAdapterFuelType.addAll("Petrol");
        arrayAdapterFuelType.addAll("Diesel");

        arrayAdapterLodgingType = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown);
        arrayAdapterLodgingType.setDropDownViewResource(R.layout.spinner_dropdown);
        arrayAdapterLodgingType.addAll("Plan 1");
        arrayAdapterLodgingType.addAll("Plan 2");
        arrayAdapterLodgingType.addAll("Plan 3");


        //Expenses Master
        tv_expenses_date = myview.findViewById(R.id.tv_expenses_date);
        et_total_kilometer = myview.findViewById(R.id.et_total_kilometer);
        tv_total_amount = myview.findViewById(R.id.tvTotal);
        et_journy_from = myview.findViewById(R.id.et_journy_from);
        et_journy_to = myview.findViewById(R.id.et_journy_to);
        et_starting_kilometer = myview.findViewById(R.id.et_starting_kilometer);
        et_closing_kilometer = myview.findViewById(R.id.et_closing_kilometer);
        et_traveling_amount = myview.findViewById(R.id.et_traveling_amount);
        etRemark = myview.findViewById(R.id.etRemark);

        spinner_traveling_mode = myview.findViewById(R.id.spinner_traveling_mode);
        spinnerFuleType = myview.findViewById(R.id.spinnerFuleType);

        tbFuelType = myview.findViewById(R.id.tbFuelType);
        tbFuelRate = myview.findViewById(R.id.tbFuelRate);
        tbOpeningKM = myview.findViewById(R.id.tbOpeningKM);
        tbClosingKM = myview.findViewById(R.id.tbClosingKM);
        tbTotalKM = myview.findViewById(R.id.tbTotalKM);
        viewOpeningKM = myview.findViewById(R.id.viewOpeningKM);
        viewClosingKM = myview.findViewById(R.id.viewClosingKM);
        viewTotalKM = myview.findViewById(R.id.viewTotalKM);
        viewFuelType = myview.findViewById(R.id.viewFuelType);
        viewFuelRate = myview.findViewById(R.id.viewFuelRate);
        tvVehicleType = myview.findViewById(R.id.tvVehicleType);
        tvVehicleNumber = myview.findViewById(R.id.tvVehicleNumber);
        tvAttachment = myview.findViewById(R.id.tvAttachment);
        viewFuelExpense = myview.findViewById(R.id.viewFuelExpense);
        tvTravellingAmt = myview.findViewById(R.id.tvTravellingAmt);
        trTravelingAmount = myview.findViewById(R.id.trTravelingAmount);
        tvInOutStatus = myview.findViewById(R.id.tvInOutStatus);
        spinnerDaType = myview.findViewById(R.id.spinnerDaType);
        // The position order matters: 0 is the placeholder that blocks submit and DA entry, and
        // positions 1 to 3 map to localDa, nightHaltDa and designationDA in the listener below.
        daArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinners_dropdowns);
        daArrayAdapter.setDropDownViewResource(R.layout.spinners_dropdowns);

        daArrayAdapter.add("Select DA Type *");
        daArrayAdapter.add("DA");
        daArrayAdapter.add("NIGHT HALT DA");
        daArrayAdapter.add("DA AMT DESIGNATION");
        spinnerDaType.setAdapter(daArrayAdapter);

        // At this point the parameter list is still empty, so the call leaves totalSum and the
        // label unchanged.
        calculateTotalExpense();

        // Seeds the total label from totalSum, which is still at its starting value of 0.0.
        String num = convertMarathiToEnglishNumber(String.valueOf(totalSum));
        tv_total_amount.setText(num + "0");

        // Choosing a DA type writes that type's amount into the DA field, which starts the DA
        // watcher and through it checkDAAllow.
        spinnerDaType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    {
                        strDAType = spinnerDaType.getSelectedItem().toString();
                        // For an ArrayAdapter the item id is the position, so this is "0" to "3".
                        strDATypeId = String.valueOf(spinnerDaType.getSelectedItemId());
                        // Position 0 leaves the DA field as it is; if a DA value has not arrived
                        // yet, setText receives null.
                        if (spinnerDaType.getSelectedItemPosition() == 1) {
                            daTypeAmount.setText(localDa);
                        } else if (spinnerDaType.getSelectedItemPosition() == 2) {
                            daTypeAmount.setText(nightHaltDa);
                        } else if (spinnerDaType.getSelectedItemPosition() == 3) {
                            daTypeAmount.setText(designationDA);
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

        Log.d(" DA TAG", "strDAAndAmount: " + strDAAndAmount);

        // Must exist before any row asks for the picker, because IncomingHandlerCallback is the
        // only route into addMedia.
        handler = new Handler(new IncomingHandlerCallback());
        // Opens the per-parameter expense dialog on top of the same listExpenseParameters, so
        // amounts typed there feed calculateTotalExpense and the submit request directly.
        llExpenseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prevents a second dialog from opening; the close button turns clicking back on.
                llExpenseDialog.setClickable(false);
                strTotalKM = et_total_kilometer.getText().toString();
                str_traveling_mode = spinner_traveling_mode.getSelectedItem().toString();
                Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.setContentView(R.layout.expense_dialog);
                dialog.setCancelable(false);
                ImageView ivClose = dialog.findViewById(R.id.ivClose);
                et_traveling_amount.getText().toString().trim();
                RecyclerView rvDialogParameters = dialog.findViewById(R.id.rvExpenseParameters);
                // Replaces the adapter field with the dialog's adapter, so later getList calls on
                // submit and the refresh in onActivityResult go through this one.
                expenseParametersAdapter = new ExpenseParametersAdapterBk(getActivity(), listExpenseParameters, FragmentExpenseMaster.this);
                rvDialogParameters.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvDialogParameters.setHasFixedSize(true);
                // Cache sized to the whole list, so rows that scroll off screen keep their views
                // instead of being rebound.
                rvDialogParameters.setItemViewCacheSize(listExpenseParameters.size());
                rvDialogParameters.setAdapter(expenseParametersAdapter);
                expenseParametersAdapter.notifyDataSetChanged();
                // Closing validates the rows: an image with a zero amount keeps the dialog open
                // with a toast, and otherwise the dialog closes.
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cleared first so that an earlier failed close does not block this one.
                        isEntered = false;
                        llExpenseDialog.setClickable(true);
                        finalListExpenseParameters.clear();
                        // With an empty list, the close button re-enables the trigger and
                        // dismisses the dialog.
                        if (listExpenseParameters.size() > 0) {
                            // Stops at the first row that has an image but a 0 amount; that row
                            // alone is enough to refuse closing.
                            for (ExpenseParameters expenseParameters : listExpenseParameters) {
                                if (expenseParameters.getFldImageName() != null && expenseParameters.getAmount() == 0) {
                                    Toast.makeText(getActivity(), "Please insert amount for selected image..!", Toast.LENGTH_SHORT).show();
                                    isEntered = true;
                                    break;
                                }
                            }
                            // Example: rows (amount 50, image "a.jpg"), (0, null) and (20, "")
                            // leave only the first row in finalListExpenseParameters.
                            if (listExpenseParameters.size() > 0) {
                                int i = 0;
                                for (ExpenseParameters expenseParameters : listExpenseParameters) {
                                    if ((expenseParameters.getAmount() != 0) && (expenseParameters.getFldImageName() != null) && (!expenseParameters.getFldImageName().isEmpty())) {
                                        // add data to the updated list
                                        finalListExpenseParameters.add(listExpenseParameters.get(i));
                                    }
                                    ++i;
                                }
                            }
                            // The check runs after the trigger was already made clickable again,
                            // so a refused close leaves the dialog open and the trigger active.
                            if (!isEntered) {
                                dialog.dismiss();
                                isEntered = false;
                            }
                        } else {
                            dialog.dismiss();
                        }


                    }
                });
                // Starts from the window's current attributes so that only width and height
                // change: full width, content height.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.show();
                // Applied after show(), once the dialog window is in place.
                dialog.getWindow().setAttributes(layoutParams);
            }
        });

        //Expenses Master
        totalKilometerTextChangeListener(et_starting_kilometer);
        // Both kilometre fields recompute the total distance and travelling amount on every
        // character change.
        totalKilometerTextChangeListener(et_closing_kilometer);

        // Debounced by 500 ms: each edit cancels the pending timer and starts a new one, so only
        // the last edit in a burst recalculates the total.
        et_traveling_amount.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 500; // Milliseconds

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    final String travellingAmt = et_traveling_amount.getText().toString().trim();
                    // A cancelled Timer cannot be reused, so a fresh one is created for every
                    // edit.
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {

                                    try {
                                        // The timer fires on its own thread; the view-touching
                                        // recalculation has to run on the UI thread.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                // Both branches recalculate, because an empty field
                                                // simply counts as 0 in calculateTotalExpense.
                                                if (travellingAmt.length() > 0) {
                                                    calculateTotalExpense();
                                                } else {
                                                    calculateTotalExpense();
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

        // Debounced by 1000 ms, like the travelling-amount watcher; a non-empty value goes through
        // checkDAAllow before the total is updated.
        daTypeAmount.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 1000; // Milliseconds

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                try {

                    final String da = daTypeAmount.getText().toString();
                    // Converted before the delay starts; the result has grouping commas, which are
                    // removed before parsing below.
                    final String strTotal_amount = convertMarathiToEnglishNumber(da);
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {


                                    // Skipped when the fragment has lost its activity by the time
                                    // the timer fires.
                                    if(getActivity()!=null)
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            if (da.length() > 0) {
                                                // Typing an amount before picking a DA type clears
                                                // the field, which fires this watcher again with
                                                // empty text and recalculates.
                                                if (spinnerDaType.getSelectedItemPosition() == 0) {
                                                    daTypeAmount.setText("");
                                                    Toast.makeText(getActivity(), "Please select first DA Type", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    // Example: "1,200" becomes 1200.0 before the
                                                    // allowance check.
                                                    checkDAAllow(Double.parseDouble(strTotal_amount.replace(",", "")));
                                                }

                                            } else {
                                                // An emptied DA field recalculates the total right
                                                // away, with DA counted as 0.
                                                calculateTotalExpense();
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

        // The fragment itself handles the click; see onClick(View).
        btnsubmit = myview.findViewById(R.id.bt_submit);
        btnsubmit.setOnClickListener(this);

        // Fixes the starting expense date before any request uses expDate.
        if (lastDate != null)
            expDate = DateTimeUtils.getDateFromString("dd-MM-yyyy", lastDate);
        else
            expDate = Calendar.getInstance().getTime();


        tv_expenses_date.setText(DateTimeUtils.getFormattedDate(expDate, "dd-MM-yyyy"));

        // The picker opens on today's date and sets myCalendar, which the date listener writes
        // into.
        tv_expenses_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myCalendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));

                Calendar minCal = Calendar.getInstance();
                // Example: AddEpenseDate 3 makes the earliest selectable day three days before
                // today; with 0 only today is allowed.
                minCal.add(Calendar.DAY_OF_YEAR, -AddEpenseDate);
                datePickerDialog.getDatePicker().setMinDate(minCal.getTimeInMillis());
                // No future dates can be picked.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();

            }
        });

        // These three requests are skipped entirely when offline, so vehicles, parameters and DA
        // amounts then stay empty.
        if (cd.isConnectingToInternet()) {
            getVehicleType();
            getExpenseParameters();
            checkDAType();
        }
        // Keeps the date label from taking focus, so taps go straight to its click listener.
        tv_expenses_date.setFocusable(false);

        // Fills the kilometre, route and amount fields from the chosen vehicle and switches the
        // form between the public-transport and metered layouts.
        spinner_traveling_mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Vehicle vehicle = (Vehicle) spinner_traveling_mode.getSelectedItem();
                if (vehicle != null) {
                    // Assumes the vehicle has this flag set; "0" marks public transport.
                    isPublicTransport = vehicle.getFld_opening_closing_km().equals("0");
                    strExpenseRate = vehicle.getFld_vehicle_rate_admin();
                    // Clearing both fields first makes the km watchers recompute from an empty
                    // state before the new values arrive.
                    et_starting_kilometer.getText().clear();
                    et_closing_kilometer.getText().clear();

                    // Both km fields get the same starting km, so the distance and computed amount
                    // come out as 0 and the user types the fare into the now-enabled amount field.
                    if (isPublicTransport) {
                        et_starting_kilometer.setText(vehicle.getFld_starting_km());
                        et_closing_kilometer.setText(vehicle.getFld_starting_km());
                        et_journy_from.setText(vehicle.getFld_todays_route());
                        et_traveling_amount.setText("");
                        tbOpeningKM.setVisibility(View.GONE);
                        tbClosingKM.setVisibility(View.GONE);
                        tbFuelType.setVisibility(View.GONE);
                        tbFuelRate.setVisibility(View.GONE);
                        tbTotalKM.setVisibility(View.GONE);
                        viewOpeningKM.setVisibility(View.GONE);
                        viewClosingKM.setVisibility(View.GONE);
                        viewFuelType.setVisibility(View.GONE);
                        viewFuelRate.setVisibility(View.GONE);
                        // The amount and total fields stay editable here because nothing computes
                        // them for public transport.
                        et_traveling_amount.setEnabled(true);
                        et_total_kilometer.setEnabled(true);
                        calculate_total_kilometer();
                    } else {
                        // Setting the km fields fires their watchers, which compute the distance
                        // and amount; the amount is then cleared and calculate_total_kilometer
                        // runs again so the computed amount ends up in the field.
                        et_starting_kilometer.setText(vehicle.getFld_starting_km());
                        et_closing_kilometer.setText(vehicle.getFld_closing_km());
                        et_journy_from.setText(vehicle.getFld_todays_route());
                        et_traveling_amount.setText("");
                        tbOpeningKM.setVisibility(View.VISIBLE);
                        tbClosingKM.setVisibility(View.VISIBLE);
                        viewOpeningKM.setVisibility(View.VISIBLE);
                        viewClosingKM.setVisibility(View.VISIBLE);
                        tbTotalKM.setVisibility(View.VISIBLE);
                        // The amount and total fields are locked because calculate_total_kilometer
                        // writes them from the vehicle's rate.
                        et_traveling_amount.setEnabled(false);
                        et_total_kilometer.setEnabled(false);
                        calculate_total_kilometer();
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        spinnerFuleType.setAdapter(arrayAdapterFuelType);


        tv_expenses_date.setFocusable(false);

        // Runs whether or not the device is online; a failed request is reported through
        // showResponseError.
        CheckExpenseLimitDate();

    }

    /**
     * Accepts the typed DA only for position 1 ("DA") when the trip is at least 50 km and the
     * amount does not exceed localDa; any other type sets finalDaAmt to 0, and the total is always
     * recalculated.
     */
    private void checkDAAllow(double daAmount) {

        if (spinnerDaType.getSelectedItemPosition() == 1) {
            // Uses total_kilometer from the last calculate_total_kilometer run. Example: 60 km
            // with localDa "300" accepts 250 but clears 350.
            daTotalAmount = Integer.parseInt(String.valueOf(total_kilometer));

            // Example: 49 km rejects any DA amount and clears the field, which fires the DA
            // watcher again with empty text.
            if (daTotalAmount >= 50) {

                // localDa comes from checkDAType. Until that response arrives it is null, and
                // the amount is then rejected.
                if (localDa != null && daAmount <= Double.parseDouble(localDa)) {
                    finalDaAmt = daAmount;
                } else {
                    daTypeAmount.setText("");
                    Toast.makeText(getActivity(), "You have not allowed DA", Toast.LENGTH_SHORT).show();
                }
            } else {
                daTypeAmount.setText("");
                Toast.makeText(getActivity(), "DA Only Above 50 KM", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Night-halt and designation DA do not set finalDaAmt; their amount still reaches the
            // request as daAmount from the text field.
            finalDaAmt = 0;

        }


        // Runs even after the field was cleared; the cleared text then counts as 0.
        calculateTotalExpense();
    }

    /**
     * Loads the vehicles valid for the user on expDate. A vehicle assigned by the admin locks the
     * spinner and the km fields; without one the list stays freely selectable.
     */
    private void getVehicleType() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // The server expects yyyy-MM-dd, while the label uses dd-MM-yyyy.
        params.put("lastDate", DateTimeUtils.getFormattedDate(expDate, "yyyy-MM-dd"));

        try {
            MyRetrofit.getRetrofitAPI().getVehicleType(params).enqueue(new Callback<BaseRetroResponse<ArrayList<Vehicle>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Vehicle>>> call, Response<BaseRetroResponse<ArrayList<Vehicle>>> response) {
                    dialog.dismiss();
                    try {
                        // A null body or a false status both end in the warning dialog below.
                        if (response.body() != null && response.body().getStatus()) {
                            ArrayList<Vehicle> vehicleList = response.body().getResult();
                            if (vehicleList.size() > 0) {

                                // For each vehicle without an admin type id the adapter is rebuilt
                                // and that index selected, so the last such vehicle ends up
                                // selected; the first admin-assigned one stops the loop.
                                for (int i = 0; i < vehicleList.size(); i++) {
                                    // Both ids are overwritten on each pass, so after the loop
                                    // they come from the last vehicle visited.
                                    adminVehicleTypeId = vehicleList.get(i).getFld_vehicle_type_id_admin();
                                    vehicleTypeId = vehicleList.get(i).getVehicle_type_id();
                                    // Runs once per vehicle visited; each run works on the current
                                    // parameter list and fields.
                                    calculateTotalExpense();
                                    // Null or "0" means no admin-assigned vehicle type for this
                                    // entry.
                                    if (adminVehicleTypeId == null || adminVehicleTypeId.equals("0")) {
                                        // Uses the text1 view inside the dropdown layout, with
                                        // each Vehicle's toString as the label.
                                        vehicleArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdowns, R.id.text1, vehicleList);
                                        spinner_traveling_mode.setAdapter(vehicleArrayAdapter);
                                        vehicleArrayAdapter.notifyDataSetChanged();
                                        spinner_traveling_mode.setEnabled(true);
                                        spinner_traveling_mode.setSelection(i);

                                    } else {

                                        // An admin vehicle marked "0" is public transport, so the
                                        // km and fuel rows are hidden.
                                        if (vehicleList.get(i).getFld_opening_closing_km().equals("0")) {
                                            tbOpeningKM.setVisibility(View.GONE);
                                            tbClosingKM.setVisibility(View.GONE);
                                            tbFuelType.setVisibility(View.GONE);
                                            tbFuelRate.setVisibility(View.GONE);
                                            viewOpeningKM.setVisibility(View.GONE);
                                            viewClosingKM.setVisibility(View.GONE);
                                            viewFuelType.setVisibility(View.GONE);
                                            viewFuelRate.setVisibility(View.GONE);
                                        } else {

                                            // These values are written into the km and route
                                            // fields after the second loop.
                                            str_starting_kilometer = vehicleList.get(i).getFld_starting_km();
                                            str_closing_kilometer = vehicleList.get(i).getFld_closing_km();
                                            str_journy_from = vehicleList.get(i).getFld_todays_route();
                                            System.out.println("str_journy_from=" + str_journy_from);
                                            et_starting_kilometer.setEnabled(false);
                                            et_closing_kilometer.setEnabled(false);

                                            // Stores the starting km in SharedPref under
                                            // "starting_km".
                                            SharedPref.getInstance(requireActivity()).saveString("starting_km", response.body().getResult().get(i).getFld_starting_km());
                                            tbOpeningKM.setVisibility(View.GONE);
                                            tbClosingKM.setVisibility(View.GONE);
                                            viewOpeningKM.setVisibility(View.VISIBLE);
                                            viewClosingKM.setVisibility(View.VISIBLE);
                                        }

                                        vehicleArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdowns, R.id.text1, vehicleList);
                                        spinner_traveling_mode.setAdapter(vehicleArrayAdapter);
                                        vehicleArrayAdapter.notifyDataSetChanged();
                                        spinner_traveling_mode.setSelection(i);
                                        // The spinner is locked on the admin-assigned vehicle, and
                                        // the break leaves vehicleTypeId at this vehicle's value.
                                        spinner_traveling_mode.setEnabled(false);
                                        break;
                                    }
                                }

                                // When vehicleTypeId is set and not "0", the vehicle with a
                                // matching type id is selected and the spinner locked; with
                                // several matches, the last one wins.
                                for (int i = 0; i < vehicleList.size(); i++) {
                                    if (vehicleTypeId != null && !vehicleTypeId.equals("0")) {

                                        if (vehicleList.get(i).getFld_vehicle_type_id().equals(vehicleTypeId)) {
                                            spinner_traveling_mode.setSelection(i);
                                            spinner_traveling_mode.setEnabled(false);
                                        }
                                    }

                                }
                                // Setting these fields fires the km watchers, which recompute the
                                // distance and amount.
                                et_starting_kilometer.setText(str_starting_kilometer);
                                et_closing_kilometer.setText(str_closing_kilometer);
                                et_journy_from.setText(str_journy_from);

                            } else {

                                // A successful but empty list leaves the spinner without an
                                // adapter.
                                ClassGlobal.showWarningDialog(getActivity(), "No record found for vehicles", null);
                            }

                        } else {
                            // The server's message is preferred when present; otherwise a fixed
                            // text is shown.
                            String msg = "Unable to get vehicle details";
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                msg = response.body().getMessage();
                            ClassGlobal.showWarningDialog(getActivity(), msg, null);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Vehicle>>> call, Throwable t) {
                    // Network or conversion failures dismiss the dialog and show a generic
                    // response error.
                    dialog.dismiss();
                    ClassGlobal.showResponseError(getActivity(), t, null);
                }
            });
        } catch (
                Exception e) {
            // Reached when the call cannot even be queued.
            dialog.dismiss();
            e.printStackTrace();

            ClassGlobal.showErrorDialog(getActivity(), e.getMessage(), null);
        }

    }

    /**
     * Fetches the expense parameter rows; an empty result or a false status leaves the screen by
     * popping the back stack.
     */
    private void getExpenseParameters() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        HashMap<String, String> params = new HashMap<>();
        try {
            MyRetrofit.getRetrofitAPI().getExpenseParameters(params).enqueue(new Callback<BaseRetroResponse<ArrayList<ExpenseParameters>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ExpenseParameters>>> call, Response<BaseRetroResponse<ArrayList<ExpenseParameters>>> response) {
                    dialog.dismiss();
                    // Any other HTTP code only shows the status message and keeps the current
                    // list.
                    if (response.code() == 200) {
                        BaseRetroResponse<ArrayList<ExpenseParameters>> baseResponse = response.body();
                        if (baseResponse.getStatus()) {
                            // Replaces the list object, so adapters built earlier keep pointing at
                            // the old one until they are rebuilt.
                            listExpenseParameters = baseResponse.getResult();

                            if (listExpenseParameters != null && listExpenseParameters.size() > 0) {
                                // Attached to the main recycler; the dialog builds its own adapter
                                // on this same list when opened.
                                expenseParametersAdapter = new ExpenseParametersAdapterBk(getActivity(), listExpenseParameters, FragmentExpenseMaster.this);
                                rvExpenseParameters.setAdapter(expenseParametersAdapter);
                                expenseParametersAdapter.notifyDataSetChanged();

                            } else {
                                // An empty parameter list closes this screen.
                                getActivity().getSupportFragmentManager().popBackStack();
                                Toast.makeText(getActivity(), "No Records Found", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            getActivity().getSupportFragmentManager().popBackStack();
                            Toast.makeText(getActivity(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            Log.i("ERROR:", baseResponse.getMessage());
                        }
                    } else {
                        // Non-200 responses keep the screen open.
                        Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                        Log.i("ERROR:", response.message());
                    }

                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ExpenseParameters>>> call, Throwable t) {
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
     * Posts the whole expense as one form request; images are sent as Base64 text inside the
     * expenseJson array and the plain fields come from values captured in onClick.
     */
    private void add_details_expenses_master(ArrayList<ExpenseParameters> finalExpParameters) {
        // A missing remark is sent as a single space; see otherExpenseRemark below.
        String rm = SharedPref.getInstance(getContext()).getString("remark");
        // Dismissed in both callbacks.
        progressDialog = ClassGlobal.showProgressDialog(getContext(), "Loading please wait..");
        Map<String, String> params = new HashMap<>();

        if (finalExpParameters != null && finalExpParameters.size() > 0) {
            // Holds the original path per index so it can be restored after serialization; entries
            // stay null for rows without an image.
            String[] imagePaths = new String[finalExpParameters.size()];
            for (int i = 0; i < finalExpParameters.size(); i++) {
                ExpenseParameters expenseParameters = finalExpParameters.get(i);
                if (expenseParameters.getFldImageName() != null) {
                    // This replaces the stored file path on the shared list item with its Base64
                    // text for the request; the path is put back once the JSON is built.
                    imagePaths[i] = expenseParameters.getFldImageName();
                    expenseParameters.setFldImageName(ClassGlobal.getBase64FromImgPath(expenseParameters.getFldImageName()));
                }

                // The row with id "1" takes its amount from the travelling field rather than from
                // the dialog row.
                if (expenseParameters.getFldExpId().equals("1")) {
                    expenseParameters.setAmount(Double.parseDouble(et_traveling_amount.getText().toString().trim()));
                }
                finalExpParameters.set(i, expenseParameters);

            }
            // Serialized with Gson as a JSON array of ExpenseParameters.
            params.put("expenseJson",
                    new Gson().toJsonTree(finalExpParameters,
                                    new TypeToken<List<ExpenseParameters>>() {
                                    }.getType())
                            .getAsJsonArray()
                            .toString());
            // Restores the file paths on the shared list items so the screen keeps pointing at
            // local files.
            for (int i = 0; i < finalExpParameters.size(); i++) {
                if (imagePaths[i] != null)
                    finalExpParameters.get(i).setFldImageName(imagePaths[i]);
            }

        }

        // The plain fields below come from the values captured in onClick.
        params.put("user_id", String.valueOf(userId));
        params.put("expenses_date", DateTimeUtils.getFormattedDate(expDate, "yyyy-MM-dd"));
        params.put("starting_kilometer", str_starting_kilometer);
        params.put("visited_place", str_journy_from);
        params.put("closing_kilometer", str_closing_kilometer);
        params.put("travaling_amount", str_traveling_amount);
        params.put("travaling_mode", str_traveling_mode);

        params.put("journy_from", str_journy_from);
        params.put("journy_to", str_journy_to);
        params.put("total_kilometer", str_total_kilometer);
        // Example: a totalSum of 1234.5 is sent as "1,234.5", with English grouping commas.
        params.put("total_amount", String.valueOf(convertMarathiToEnglishNumber(String.valueOf(totalSum))));
        params.put("remark", strRemark);
        params.put("finalDaAmt", String.valueOf(finalDaAmt));
        if (rm == null)
            params.put("otherExpenseRemark", " ");
        else
            params.put("otherExpenseRemark", rm);
        params.put("daType", strDAType);
        // The raw DA text is sent as daAmount, next to the checked finalDaAmt.
        params.put("daAmount", daTypeAmount.getText().toString());
        params.put("activityId", "7");

        // The request is queued only; the result arrives on the callbacks below.
        Call<BaseRetroResponse<String>> call = MyRetrofit.getRetrofitAPI().add_expense_details(params);

        call.enqueue(new Callback<BaseRetroResponse<String>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                // Both outcomes turn the submit button back on.
                progressDialog.dismiss();
                btnsubmit.setFocusable(true);
                btnsubmit.setClickable(true);


                try {
                    BaseRetroResponse<String> baseRetroResponse = response.body();

                    // Success shows the server message, clears the stored last date, leaves the
                    // screen and hides the keyboard.
                    if (baseRetroResponse != null && response.body().getStatus()) {
                        String msg = "Something went wrong..!";
                        if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                            msg = response.body().getMessage();

                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        // Only a confirmed save clears the stored last date.
                        SharedPreferencesGlobal.getInstance(getContext()).removeLastDate();
                        getActivity().getSupportFragmentManager().popBackStack();
                        ClassGlobal.hideKeyboard(getActivity());

                    } else {
                        // A failure status keeps the screen open so the user can retry.
                        String msg = "Something went wrong..!";
                        if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                            msg = response.body().getMessage();
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                // The submit button is turned back on for a retry.
                progressDialog.dismiss();
                btnsubmit.setFocusable(true);
                btnsubmit.setClickable(true);
                Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Collects every form value, validates it in a fixed order (place, opening km, closing km, km
     * order, total, DA type) and, when online, submits one second later.
     */
    @Override
    public void onClick(View v) {
        // Clicks within 2 s of the last accepted one are dropped.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        if (v.getId() == R.id.bt_submit) {

            // Every form value is captured into the fields that add_details_expenses_master sends
            // later.
            str_expenses_date = tv_expenses_date.getText().toString().trim();
            str_total_kilometer = et_total_kilometer.getText().toString().trim();


            str_total_amount = tv_total_amount.getText().toString().trim();
            str_journy_from = et_journy_from.getText().toString().trim();
            str_journy_to = et_journy_to.getText().toString().trim();
            str_starting_kilometer = et_starting_kilometer.getText().toString().trim();
            str_closing_kilometer = et_closing_kilometer.getText().toString().trim();
            str_traveling_mode = spinner_traveling_mode.getSelectedItem().toString();
            str_traveling_amount = et_traveling_amount.getText().toString().trim();
            strRemark = etRemark.getText().toString().trim();
            strFuelType = spinnerFuleType.getSelectedItem().toString();

            double totalAmount = 0;
            double startingKM = 0;
            double closingkm = 0;
            // Text that does not parse leaves the affected value at 0, and the checks below then
            // treat it as missing.
            try {
                totalAmount = str_total_amount.isEmpty() ? 0.0 : Double.parseDouble(str_total_amount);
                closingkm = str_closing_kilometer.isEmpty() ? 0.0 : Double.parseDouble(str_closing_kilometer);
                startingKM = str_starting_kilometer.isEmpty() ? 0.0 : Double.parseDouble(str_starting_kilometer);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String str_journy_from = et_journy_from.getText().toString().trim();
            // Picks up the adapter's current list, including amounts and images edited in the
            // dialog.
            if (expenseParametersAdapter != null)
                listExpenseParameters = expenseParametersAdapter.getList();

            // The first failing check shows its message and stops; nothing is submitted.
            if (str_journy_from.isEmpty()) {
                Toast.makeText(getActivity(), "Please Enter Visited Place!", Toast.LENGTH_SHORT).show();
                et_journy_from.requestFocus();
            } else if (startingKM == 0 && !isPublicTransport) {
                Toast.makeText(getActivity(), "Please Enter Opening Kilometer Manually..!", Toast.LENGTH_SHORT).show();
                et_starting_kilometer.requestFocus();
            } else if (closingkm == 0 && !isPublicTransport) {
                Toast.makeText(getActivity(), "Please Enter Closing Kilometer Manually..!!", Toast.LENGTH_SHORT).show();
                et_closing_kilometer.requestFocus();
            } else if (closingkm < startingKM) {
                Toast.makeText(getActivity(), "Closing KM cannot be less than Starting KM", Toast.LENGTH_SHORT).show();
            } else if (totalAmount <= 0) {
                Toast.makeText(getActivity(), "Total Amount should be greater than 0 (Zero)", Toast.LENGTH_SHORT).show();

            } else if (spinnerDaType.getSelectedItem().equals("Select DA Type *")) {
                // The toast-free warning needs a live activity.
                if(getActivity()!=null)
                        ClassGlobal.showWarningDialog(getActivity(), "Please Select DA Type", null);
            } else if (cd.isConnectingToInternet()) {
                // Built as "type:amount", e.g. "DA:250".
                strDAAndAmount = strDAType + ":" + daTypeAmount.getText().toString();

                // The button is disabled until the request answers. It is turned back on in
                // onResponse and in onFailure.
                btnsubmit.setFocusable(false);
                btnsubmit.setClickable(false);

                // The request starts one second after the click, on the main thread.
                Handler handler = new Handler(getContext().getMainLooper());
                handler.postDelayed(new Runnable() {

                    public void run() {

                        add_details_expenses_master(listExpenseParameters);
                    }
                }, 1000L);


            }
        }
    }

    /**
     * Wraps a string as a text/plain request body.
     */
    public static RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }


    //Expenses Master
    public void totalKilometerTextChangeListener(EditText et) {
        // Text changes in either kilometre field recompute the total at once, without a debounce.
        et.addTextChangedListener(new TextWatcher() {
            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every keystroke, as well as on each setText from the vehicle listeners.
                calculate_total_kilometer();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Computes the rounded trip distance, multiplies it by the vehicle rate, and writes the
     * amount, the distance field and total_kilometer.
     */
    private void calculate_total_kilometer() {
        double totalkilometer = 0;
        String startkm = et_starting_kilometer.getText().toString().trim();
        String closekm = et_closing_kilometer.getText().toString().trim();

        try {
            // Both fields must be non-empty, otherwise the distance stays 0.
            if (startkm.length() != 0 && closekm.length() != 0) {
                double km_start = Double.parseDouble(startkm);
                double km_close = Double.parseDouble(closekm);
                // A closing km equal to or below the opening km gives a distance of 0. Example:
                // 1200 to 1250.4 gives 50.4, which rounds to 50.
                if (km_start < km_close) {
                    totalkilometer = km_close - km_start;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            // Rounded to the nearest whole kilometre.
            int totalKM = (int) Math.round(totalkilometer);
            // A missing, empty or "0.00" rate resets travellingRate to 0.
            if (strExpenseRate != null && !strExpenseRate.isEmpty() && !strExpenseRate.equals("0.00"))
                travellingRate = totalKM * Float.parseFloat(strExpenseRate);
            else
                travellingRate = 0;
            // Example: 50 km at rate "3.5" gives 175.0, shown as "175.00"; this setText fires the
            // travelling-amount watcher, which recalculates the total.
            et_traveling_amount.setText(String.valueOf(travellingRate + "0"));
            et_total_kilometer.setText(String.valueOf(totalKM));
            // checkDAAllow reads this value for the 50 km rule.
            total_kilometer = totalKM;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when both read and write external storage permissions are granted.
     */
    public boolean checkPermissions(Context context) {
        int permissionState1 = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionState2 = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissionState1 == PackageManager.PERMISSION_GRANTED && permissionState2 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Called by the parameter adapter when a row changes; the total is recomputed.
     */
    @Override
    public void onClick(int position) {
        calculateTotalExpense();
    }

    /**
     * Whole kilometres from the last calculate_total_kilometer run; 0 until the first run.
     */
    int total_kilometer;

    /**
     * The total is the travelling field plus DA plus every parameter amount except row "1", whose
     * amount is the travelling amount.
     */
    public void calculateTotalExpense() {
        double sum = 0;

        // With no parameters loaded nothing is computed, and totalSum and the label keep their
        // earlier values.
        if ((listExpenseParameters != null) && (listExpenseParameters.size() > 0)) {
            for (ExpenseParameters expenseParameters : listExpenseParameters) {
                // Skipped so the travelling amount is not counted twice; it is added from the text
                // field below.
                if (expenseParameters.getFldExpId().equals("1")) {
                    continue;
                } else
                    sum += expenseParameters.getAmount();
            }

            double tAmount = 0.0;
            double daAmount = 0.0;
            // Field text goes through the number conversion and loses its grouping commas before
            // parsing; an empty field counts as 0.
            if (et_traveling_amount.getText().toString().length() > 0) {
                tAmount = Double.parseDouble(convertMarathiToEnglishNumber(et_traveling_amount.getText().toString().trim()).replace(",", ""));
            }


            if (daTypeAmount.getText().toString().length() > 0) {
                daAmount = Double.parseDouble(convertMarathiToEnglishNumber(daTypeAmount.getText().toString().trim()).replace(",", ""));
            }

            // Example: rows 40 and 20, travelling "175.00" and DA "250" give 485.0.
            totalSum = tAmount + sum + daAmount;

            String num = String.valueOf(convertMarathiToEnglishNumber(String.valueOf(totalSum)));

            // For a metered vehicle, formatted text equal to "0.0" shows the zero-expense alert
            // instead of updating the label.
            if (!isPublicTransport && num.equals("0.0")) {
                showExpenseAlert();

            } else {
                // Example: 485.0 is shown as "485.00".
                String amt = totalSum + "0";
                tv_total_amount.setText(amt);
            }
        }


    }

    /**
     * Parses the text with the "mr" locale's number format and reformats it with the "en" format,
     * so the result uses ASCII digits, "." for decimals and "," for grouping.
     */
    public String convertMarathiToEnglishNumber(String value) {
        NumberFormat format = NumberFormat.getInstance(new ULocale.Builder().setLanguage("mr").build());
        try {
            Number number = format.parse(value);
            // The default English format keeps at most three fraction digits and adds grouping,
            // e.g. 1234.5 becomes "1,234.5".
            return NumberFormat.getInstance(new ULocale.Builder().setLanguage("en").build()).format(number);
        } catch (Exception e) {
            e.printStackTrace();
            // Callers receive null when the text cannot be parsed.
            return null;
        }
    }

    /**
     * Opens GallerynewActivity with an image count of 2, under request code 101; the result is
     * handled in onActivityResult.
     */
    public void addMedia(int from, Activity activity, int index) {
        mResults.clear();
        adapterPosition = index;
        Intent dashboard = new Intent(activity, GallerynewActivity.class);
        // Allows up to two images per pick.
        dashboard.putExtra("IMG_COUNT", 2);
        dashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityForResult(dashboard, 101);
    }

    /**
     * Every result is handled the same way: the selected paths are read from the static
     * GalleryCategorynewAdapter.finallist, whatever the request and result codes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An empty selection shows a toast and changes nothing.
        if (!(GalleryCategorynewAdapter.finallist.size() > 0)) {
            Toast.makeText(getActivity(), "Image is not select", Toast.LENGTH_SHORT).show();
            return;
        }

        for (int i = 0; i < GalleryCategorynewAdapter.finallist.size(); i++) {
            String strImagepath = GalleryCategorynewAdapter.finallist.get(i).getStrImagepath();
            // Reset on each entry.
            adapterPosition = 0;
            if (!strImagepath.equals("")) {
                // Only the first selected path becomes imageStoragePath, so each later iteration
                // attaches that same path again.
                if (i == 0) {

                    imageStoragePath = strImagepath;
                }

                {
                    mCropResults.add(imageStoragePath);
                    // The target row is the static ExpenseParametersAdapterBk.selectPos, not the
                    // index given to addMedia.
                    listExpenseParameters.get(ExpenseParametersAdapterBk.selectPos).setFldImageName(imageStoragePath);
                    expenseParametersAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    /**
     * Message 0 opens the image picker for row index 0; other codes are ignored.
     */
    private class IncomingHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    addMedia(ClassGlobal.EXPENSE_IMAGES, getActivity(), 0);
                    break;
            }
            // Returning false lets the Handler run its own handleMessage afterwards.
            return false;
        }
    }

    /**
     * Asks the server about expDate and shows one of five layouts depending on exp_status; it also
     * stores how many past days the date picker allows.
     */
    private void CheckExpenseLimitDate() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(userId));
        params.put("expenses_date", DateTimeUtils.getFormattedDate(expDate, "yyyy-MM-dd"));
        Call<BaseRetroResponse<ExpenseDate>> call = MyRetrofit.getRetrofitAPI().getExpensesDateStatus(params);

        call.enqueue(new Callback<BaseRetroResponse<ExpenseDate>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ExpenseDate>> call, Response<BaseRetroResponse<ExpenseDate>> response) {
                try {
                    if (response.body() != null && response.body().getStatus()) {

                        ExpenseDate expenseDate = response.body().getResult();

                        // A null result throws inside the try block and shows the generic error
                        // dialog.
                        expStatus = expenseDate.getExp_status();
                        // Used as the number of past days in the date picker's minimum date.
                        AddEpenseDate = expenseDate.getAllow_day();
                        // Status 0 shows the expense form and hides every other block.
                        if (expStatus == 0) {
                            ll_expenses_master.setVisibility(View.VISIBLE);
                            tvAllReadyRegister.setVisibility(View.GONE);
                            ivAllReadyRegister.setVisibility(View.GONE);
                            tvEmptyInpunch.setVisibility(View.GONE);
                            ivEmptyInpunch.setVisibility(View.GONE);
                            ll_Outpunch.setVisibility(View.GONE);
                            llInpunch.setVisibility(View.GONE);

                        } else if (expStatus == 1) {
                            // Status 1 shows only the "already registered" views.
                            ll_expenses_master.setVisibility(View.GONE);
                            tvAllReadyRegister.setVisibility(View.VISIBLE);
                            ivAllReadyRegister.setVisibility(View.VISIBLE);
                            tvEmptyInpunch.setVisibility(View.GONE);
                            ivEmptyInpunch.setVisibility(View.GONE);
                            ll_Outpunch.setVisibility(View.GONE);
                            llInpunch.setVisibility(View.GONE);
                        } else if (expStatus == 2) {
                            // Status 2 shows only the out-punch block.
                            tvAllReadyRegister.setVisibility(View.GONE);
                            ivAllReadyRegister.setVisibility(View.GONE);
                            ll_expenses_master.setVisibility(View.GONE);
                            tvEmptyInpunch.setVisibility(View.GONE);
                            ivEmptyInpunch.setVisibility(View.GONE);
                            llInpunch.setVisibility(View.GONE);
                            ll_Outpunch.setVisibility(View.VISIBLE);

                        } else if (expStatus == 3) {
                            // Status 3 shows only the empty in-punch views.
                            ll_expenses_master.setVisibility(View.GONE);
                            tvAllReadyRegister.setVisibility(View.GONE);
                            ivAllReadyRegister.setVisibility(View.GONE);
                            tvEmptyInpunch.setVisibility(View.VISIBLE);
                            ivEmptyInpunch.setVisibility(View.VISIBLE);
                            ll_Outpunch.setVisibility(View.GONE);
                            llInpunch.setVisibility(View.GONE);

                        } else if (expStatus == 4) {
                            // Status 4 shows the in-punch block without changing ll_Outpunch's
                            // visibility.
                            tvAllReadyRegister.setVisibility(View.GONE);
                            ivAllReadyRegister.setVisibility(View.GONE);
                            ll_expenses_master.setVisibility(View.GONE);
                            tvEmptyInpunch.setVisibility(View.GONE);
                            ivEmptyInpunch.setVisibility(View.GONE);
                            llInpunch.setVisibility(View.VISIBLE);

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ClassGlobal.showErrorDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ExpenseDate>> call, Throwable t) {
                // A failed request leaves the current layout as it is.
                ClassGlobal.showResponseError(getActivity(), t, null);
            }
        });
    }

    /**
     * Relies on myCalendar having been created by the date label's click listener before the
     * picker opened.
     */
    private final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            // Only the date fields are changed; the time of day stays at the moment the picker
            // opened.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            expDate = myCalendar.getTime();
            tv_expenses_date.setText(DateTimeUtils.getFormattedDate(expDate, "dd-MM-yyyy"));
            // A new date reloads the vehicles, rechecks the date status and refreshes the DA
            // amounts.
            getVehicleType();
            CheckExpenseLimitDate();
            checkDAType();
        }

    };


    /**
     * Loads the user's DA amounts; if several entries come back, the last one's values are kept.
     */
    private void checkDAType() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        Call<BaseResponseDA> call = MyRetrofit.getRetrofitAPI().checkDAType(params);

        call.enqueue(new Callback<BaseResponseDA>() {
            @Override
            public void onResponse(Call<BaseResponseDA> call, Response<BaseResponseDA> response) {
                try {
                    if (response.body() != null && response.body().getStatus()) {

                        List<DAAmontType> daAmontTypes = response.body().getResult();


                        // Each pass overwrites all three values, so only the final entry counts.
                        for (DAAmontType dAmontType : daAmontTypes) {
                            localDa = dAmontType.getFld_da();
                            nightHaltDa = dAmontType.getFld_night_halt_da();
                            designationDA = dAmontType.getFld_designation_da();
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ClassGlobal.showErrorDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseDA> call, Throwable t) {
                ClassGlobal.showResponseError(getActivity(), t, null);
            }
        });
    }

    /**
     * Clears the whole back stack, then puts the fragment into content_frame as a new back-stack
     * entry.
     */
    private void replaceFragment(Fragment someFragment) {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        // Pops every entry, including the bottom one.
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.content_frame, someFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * pinRemark holds the text from the remark dialog; strDATypeId is set by the DA spinner.
     */
    String pinRemark = "", strDATypeId = "";

    /**
     * Opens a dialog for an extra remark; Submit copies its text into pinRemark and Cancel clears
     * it.
     */
    public void otherExpenseRemark() {

        pinRemark = "";
        popup_dialog = new Dialog(getActivity());
        popup_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        popup_dialog.setContentView(R.layout.custom_dialog_for_other_expense_remark);
        popup_dialog.setCanceledOnTouchOutside(false);
        popup_dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // Rebinds the etRemark field to the dialog's EditText, so onClick then reads the remark
        // from this dialog instead of the form.
        etRemark = popup_dialog.findViewById(R.id.etRemark);

        btnSubmit = popup_dialog.findViewById(R.id.btnSubmit);

        btnCancel = popup_dialog.findViewById(R.id.btnCancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popup_dialog.dismiss();
                pinRemark = "";
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup_dialog.dismiss();
                // The text is read after dismiss, from the same EditText.
                pinRemark = etRemark.getText().toString();


            }
        });

        popup_dialog.show();
    }

    /**
     * The date status is checked again on each resume, so the layout follows changes made
     * elsewhere.
     */
    @Override
    public void onResume() {
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
        // Runs after super.onResume, once the fragment is active.
        CheckExpenseLimitDate();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }


    /**
     * Shows a zero-total alert whose OK button starts ActHome.
     */
    private void showExpenseAlert() {
        final android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(getActivity());
        alertDialog.setTitle("Expense Alert");
        alertDialog.setMessage("Expense Total Amount is  0.00");

        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Starts a new ActHome activity.
                Intent intent = new Intent(getActivity(), ActHome.class);
                startActivity(intent);
            }
        });
        alertDialog.create().show();

    }

    /**
     * Fetches the last transaction and copies its status, date and expense status into ActHome's
     * static fields and drawer label.
     */
    private void checkgetPunchStatus() {
        ProgressDialog progressDialog = ClassGlobal.showProgressDialog(getActivity(), "Please wait while loading...");

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        MyRetrofit.getRetrofitAPI().getLastTransactionForStatus(params).enqueue(new Callback<BaseRetroResponse<ModelDailyTrans2>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ModelDailyTrans2>> call, Response<BaseRetroResponse<ModelDailyTrans2>> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus()) {
                        // Stored as text; "1" and "0" are the only values that change the label
                        // below.
                        ActHome.strStatus = String.valueOf(response.body().getResult().getFldInOutStatus());
                        ActHome.isAttendedDate = String.valueOf(response.body().getResult().getFldDate());
                        ActHome.strExpenseStatus = String.valueOf(response.body().getResult().getFld_expense_status());

                        // "1" sets the label to "OUT PUNCH" and "0" to "IN PUNCH"; any other value
                        // leaves it unchanged.
                        if ("1".equals(ActHome.strStatus)) {
                            ActHome.tv_in_out.setText("OUT PUNCH");
                            ActHome.strInOutStatus = "Out Punch";
                        } else if ("0".equals(ActHome.strStatus)) {
                            ActHome.tv_in_out.setText("IN PUNCH");
                            ActHome.strInOutStatus = "In Punch";
                        }


                    }
                } else {
                    // An unsuccessful HTTP response shows its status message.
                    Toast.makeText(getActivity(), "Request fail: " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ModelDailyTrans2>> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), getString(R.string.error_message), Toast.LENGTH_SHORT).show();
            }
        });
    }


}
