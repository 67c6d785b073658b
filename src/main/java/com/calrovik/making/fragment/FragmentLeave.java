/*
 * A screen for applying for leave: the user picks From and To dates through date pickers, chooses
 * a leave type and a leave reason from fixed spinners, and types a reason. selectDate opens each
 * picker and, once both dates are set, locks the type to Full Day for spans of one day or more.
 * The submit button checks the fields in order. When a connection exists, insertLeaveDetails posts
 * them with the stored user id through Retrofit and pops this fragment off the back stack on
 * success. Picked dates and the From date's millisecond value live in fields shared by the
 * listeners.
 */
package com.calrovik.making.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.MyRetrofit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentLeave extends Fragment {
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    EditText etFromDate, etToDate, etReason, et_remark;
    Button btnSubmit;
    private ClassConnectionDetector cd;
    private String status;
    private ProgressDialog dialog;
    String strPausestatusIs = "No";
    Spinner spLeaveType, spLeaveReason;
    TableRow trLeaveType;
    String strLeaveType = "", remark, strLeaveReason = "";
    View rootview;
    String userId;

    /**
     * Shared by every date picker: onDateSet writes the picked day into it, and each new picker
     * opens on the last picked day.
     */
    Calendar calendar = Calendar.getInstance();
    String strPauseTime = "null";
    String strFromDate, strToDate;
    Date toDateSelction = null;
    Date fromDateSelection = null;
    /**
     * Whole days between From and To, set in onDateSet once both dates are filled.
     */
    int diffInDays;
    String strReason;
    private String user_id;
    /**
     * Millisecond value of the picked From day, taken from calendar, which keeps the current time
     * of day; selectDate uses it as the To picker's earliest date.
     */
    long longFromDate;

    ArrayAdapter<String> arrayAdapterLeaveType,arrayAdapterLeaveReason;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootview = inflater.inflate(R.layout.xml_leave, container, false);
        ClassGlobal.getAppInfo(getActivity());

        cd = new ClassConnectionDetector(getActivity());
        // Allows all operations on the main thread without StrictMode reporting them.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        init();
        return rootview;
    }

    private void init() {

        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        spLeaveReason = rootview.findViewById(R.id.spLeaveReason);
        tvHeaderText.setText("Add Leave");
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The header icon toggles the drawer held statically by ActHome.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT))
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                else
                    ActHome.drawer.openDrawer(Gravity.LEFT);
            }
        });
        spLeaveType = rootview.findViewById(R.id.spLeaveType);
        etFromDate = rootview.findViewById(R.id.etFromDate);
        etToDate = rootview.findViewById(R.id.etToDate);

        etReason = rootview.findViewById(R.id.etReason);
        btnSubmit = rootview.findViewById(R.id.btnSubmit);
        trLeaveType = rootview.findViewById(R.id.trLeaveType);

        SharedPreferences prefs = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        userId = prefs.getString("user_id", "");

        // TYPE_NULL keeps the keyboard away, so dates come only from the pickers.
        etFromDate.setInputType(InputType.TYPE_NULL);
        etToDate.setInputType(InputType.TYPE_NULL);

        arrayAdapterLeaveType = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown);
        arrayAdapterLeaveType.setDropDownViewResource(R.layout.spinner_dropdown);

        // Position 0 is a prompt that the submit check rejects; position 1, "Full Day", is the one
        // selectDate forces for spans of one day or more.
        arrayAdapterLeaveType.addAll("Select Leave Type *");
        arrayAdapterLeaveType.addAll("Full Day");
        arrayAdapterLeaveType.addAll("First Half Day");
        arrayAdapterLeaveType.addAll("Second Half Day");

        spLeaveType.setAdapter(arrayAdapterLeaveType);

        arrayAdapterLeaveReason = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown);
        arrayAdapterLeaveReason.setDropDownViewResource(R.layout.spinner_dropdown);

        // Unlike the type, the reason spinner's selection is not checked on submit, so whatever
        // item is selected, including this prompt, is sent as leaveReason.
        arrayAdapterLeaveReason.addAll("Select Leave Reason Type *");
        arrayAdapterLeaveReason.addAll("Sick Leave");
        arrayAdapterLeaveReason.addAll("Casual Leave");
        arrayAdapterLeaveReason.addAll("Privilege Leave");
        arrayAdapterLeaveReason.addAll("Compo Off");

        spLeaveReason.setAdapter(arrayAdapterLeaveReason);

        String deptDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        Calendar cdepart = Calendar.getInstance();

        etFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tomorrow timestamp reaches selectDate only as the minDate used inside
                // onDateSet; the From picker's shown minimum is set from the current time.
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DAY_OF_YEAR, 1);
                selectDate(etFromDate, cal.getTimeInMillis());

                // Clearing To forces it to be picked again after From changes, so To never keeps a
                // value chosen against an older From.
                etToDate.setText("");
            }
        });

        etToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The To picker needs From first; From is parsed back to its midnight value and
                // passed as minDate.
                if (etFromDate.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getActivity(), "Please Enter From Date.!", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                        Date d = formatter.parse(etFromDate.getText().toString());
                        selectDate(etToDate, d.getTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        spLeaveType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View arg1, int pos, long id) {
                strLeaveType = spLeaveType.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        spLeaveReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View arg1, int pos, long id) {
                strLeaveReason = spLeaveReason.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the text fields into the fields that insertLeaveDetails reads later.
                strFromDate = etFromDate.getText().toString().trim();
                strToDate = etToDate.getText().toString().trim();
                strReason = etReason.getText().toString().trim();

                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                Date strToDateDate = null, strFromDateDate = null;
                // An empty date fails to parse here and that Date stays null; the length checks
                // below stop before compareTo uses it.
                try {
                    strToDateDate = sdf.parse(strToDate);
                    strFromDateDate = sdf.parse(strFromDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                if (strFromDate.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter From Date.!", Toast.LENGTH_SHORT).show();
                    etFromDate.requestFocus();
                } else if (strToDate.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter To Date.!", Toast.LENGTH_SHORT).show();
                    etToDate.requestFocus();
                } else if (strFromDateDate.compareTo(strToDateDate) > 0) {
                    Toast.makeText(getActivity(), "From Date must be Less than To Date.!", Toast.LENGTH_SHORT).show();
                } else if (strLeaveType.equals("Select Leave Type *") || strLeaveType.equals("")) {
                    Toast.makeText(getActivity(), "Please Select Leave Type..!", Toast.LENGTH_SHORT).show();
                } else if (strReason.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter Leave Reason..!", Toast.LENGTH_SHORT).show();
                    etReason.requestFocus();
                } else {
                    // With no connection nothing is sent and no message is shown.
                    if (cd.isConnectingToInternet()) {

                        insertLeaveDetails();
                    }
                }
            }
        });
    }

    /**
     * Shows a blocking progress dialog, posts the form as a string map, and dismisses the dialog
     * in both callbacks. On a true status it shows the server message, pops this fragment and
     * hides the keyboard. Otherwise it shows the server message, or a fallback text when the
     * message is null or empty.
     */
    public void insertLeaveDetails() {

        // This local dialog, not the field of the same name, is the one both callbacks dismiss.
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", userId);
            map.put("fromdate", strFromDate);
            map.put("todate", strToDate);
            map.put("leavetype", strLeaveType);
            map.put("leaveReason",strLeaveReason);
            map.put("reason", strReason);
            MyRetrofit.getRetrofitAPI().addLeaveDetails(map).enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    try {
                        dialog.dismiss();
                        // The else branch also runs for a null body; reading getMessage there
                        // throws, and the catch shows the generic error.
                        if (response.body() != null && response.body().getStatus()) {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            getActivity().getSupportFragmentManager().popBackStack();
                            ClassGlobal.hideKeyboard(getActivity());
                        } else {
                            String msg = response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : "Something Went Wrong..!";
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a picker on the day held in calendar. minDate is applied to the picker view inside
     * onDateSet, after a day has been picked.
     */
    public void selectDate(final EditText et_date, final long minDate) {

        final DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

                        view.setMinDate(minDate);

                        et_date.setText(sdf.format(calendar.getTime()));
                        // Only a From pick updates longFromDate, found by comparing the field
                        // reference.
                        if (et_date.equals(etFromDate)) {
                            longFromDate = calendar.getTimeInMillis();
                        }

                        try {
                            SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");

                            // The type lock applies only when both dates are filled. For example,
                            // From on the 10th and To on the 12th gives 2, so Full Day is forced
                            // and the spinner disabled; picking the same day for both re-enables
                            // it.
                            if (!etToDate.getText().toString().equals("") && !etFromDate.getText().toString().equals("")) {
                                toDateSelction = sdf1.parse(etToDate.getText().toString());
                                fromDateSelection = sdf1.parse(etFromDate.getText().toString());

                                // Both dates are parsed at midnight, so the gap divided by
                                // 86,400,000 ms and rounded gives whole days: three days apart
                                // gives 3, and the same day gives 0.
                                diffInDays = (int) Math.round((toDateSelction.getTime() - fromDateSelection.getTime()) / (1000.0 * 60 * 60 * 24));

                                // A leave spanning several days can only be a full day leave
                                if (diffInDays >= 1) {
                                    // Changing the selection fires the spinner's listener, which
                                    // sets strLeaveType to "Full Day" for the submit check and
                                    // request.
                                    spLeaveType.setSelection(1);
                                    spLeaveType.setEnabled(false);

                                    // The row background switches between the two drawables to
                                    // match the spinner's enabled state.
                                    trLeaveType.setBackgroundResource(R.drawable.background_color);
                                } else {
                                    spLeaveType.setEnabled(true);

                                    trLeaveType.setBackgroundResource(R.drawable.border_edittext);
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        dialog.setTitle("Select Date");

        // Once From is set, the To picker starts at longFromDate. The From picker starts at the
        // current time, which makes today the earliest choice.
        if (et_date.equals(etToDate) && etFromDate.getText().toString().trim().length() > 0) {
            dialog.getDatePicker().setMinDate(longFromDate);
            dialog.show();
        } else {
            dialog.getDatePicker().setMinDate(System.currentTimeMillis());
            dialog.show();

        }
    }

    @Override
    public void onResume() {
        // Paired with the ClassGlobal call in onPause.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }

}
