/*
 * Builds a leave request screen where the user picks a from date, an end date, a start-day type
 * and an end-day type, and enters a reason. The fragment then works out the number of leave days
 * and posts the request through Retrofit. The date picker callback in selectDate stores the
 * whole-day gap in diffInDays, and the end-type spinner listener adds a half or whole day to it
 * through leaveDaysCount, so both write to the shared fields diffInDays and totalLeaveDays. The
 * start-type listener must run before the end type is chosen, because it refills the end-type
 * choices and decides whether the end date can be edited. On submit, onClick validates the form
 * and calls insertLeaveDetails, which sends the fields and, on success, pops the fragment off the
 * back stack.
 */
package com.calrovik.making.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.adapter.AssignedLeaveAdapter;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.Leave;
import com.calrovik.model.LeaveDetails;
import com.calrovik.model.ReasionLeave;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.DateTimeUtils;
import com.calrovik.utils.MyRetrofit;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements DateTimeUtils.SetDateTime so that setDate and setTime below can be handed to
 * DateTimeUtils as callbacks, and implements View.OnClickListener so that the fragment itself
 * handles the submit button.
 */
public class FragmentAddLeave extends Fragment implements DateTimeUtils.SetDateTime, View.OnClickListener {


    private View rootView;
    private Button btnSubmit;
    private Spinner spLeaveType,spEndDateLeaveType;
    RecyclerView recyclerViewLeave;
    private AssignedLeaveAdapter leaveAdapter;
    private EditText etLeaveNoOfDays;
    EditText etReason;
    private TextInputEditText etApplicationDate,etFromDate,etEndDate;
    private ClassConnectionDetector cd;
    private TableRow trLeaveType, trEndDateLeaveType;
    private ArrayAdapter<String> arrayAdapterLeaveType,arrayAdapterLeaveDayType,arrayAdapterEndDateLeaveType;
    private ArrayList<ReasionLeave> leaveReasionTypeArrayList;
    private ArrayAdapter<ReasionLeave> leaveReasionTypeArrayAdapter;
    private Spinner spReasionLeaveType;
    String userId;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    LinearLayout llLeaveDayType;
    /**
     * Sent as leaveTypeId in insertLeaveDetails, and holds its initial empty string unless
     * something assigns it.
     */
    String strReasionLeaveTypeId = "";
    private Spinner spLeaveDayType;
    String strApplicationDate,strFromDate,strStartDate;
    String strEndDate = "";
    TextInputLayout llDayCount;
    /**
     * strLeaveType and strEndDateLeaveType hold the selected spinner labels as text. The switch
     * statements compare them with the literal labels "Full Day", "First Half Day" and "Second
     * Half Day", so the resource arrays must use exactly those strings.
     */
    String strDayCount,strEndDateLeaveType="",strLeaveType="",strLeaveDayType,strLeaveReason="",strPausestatusIs = "No";
    /**
     * Time of the last accepted submit tap, on the elapsedRealtime clock, used to ignore repeat
     * taps within 2000 ms.
     */
    private long mLastClickTime = 0;
    /**
     * totalLeaveDays is written only by leaveDaysCount, so it stays null until an end type has
     * produced a count.
     */
    String strPauseTime = "null",totalLeaveDays;
    double dayCount = 0.0;
    Date toDate = null;
    Date fromDate = null;
    /**
     * Whole days between the from date and the end date, set in the date picker callback and
     * forced to 0 by the same-date half-day branches.
     */
    int diffInDays = 0;



    private ArrayList<Leave> leaveList = new ArrayList<>();
    private ArrayList<LeaveDetails> leaveDetails = new ArrayList<>();
    boolean isButtonClicked = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_add_leave, container, false);
        ClassGlobal.getAppInfo(getActivity());

        // The user id comes from the app's private preferences and falls back to an empty string
        // when none is stored.
        SharedPreferences sp = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        cd = new ClassConnectionDetector(getActivity());
        userId =sp.getString("user_id","");

        // init looks up every view through rootView, so it has to run after the inflate above.
        init();
        return rootView;
    }


    private void init() {

        ivFragmentHeader = rootView.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootView.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Add Leave");

        // Toggles the navigation drawer kept as a static field on ActHome, which must already
        // exist when the icon is tapped.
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
        etApplicationDate = rootView.findViewById(R.id.etApplicationDate);
        etFromDate = rootView.findViewById(R.id.etFromDate);
        etEndDate = rootView.findViewById(R.id.etEndDate);
        etLeaveNoOfDays = rootView.findViewById(R.id.etLeaveNoOfDays);
        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        spLeaveType = rootView.findViewById(R.id.spLeaveType);
        spEndDateLeaveType = rootView.findViewById(R.id.spEndDateLeaveType);
        trLeaveType = rootView.findViewById(R.id.trLeaveType);
        trEndDateLeaveType = rootView.findViewById(R.id.trEndDateLeaveType);
        llDayCount = rootView.findViewById(R.id.llDayCount);
        etReason = rootView.findViewById(R.id.etReason);

        // The same row layout serves both the closed spinner and its dropdown list.
        arrayAdapterLeaveType = new ArrayAdapter<>(getActivity(),R.layout.spinner_dropdown_list);
        arrayAdapterLeaveType.setDropDownViewResource(R.layout.spinner_dropdown_list);

        // Fills the start type from a resource array; the validation checks treat position 0 as
        // "nothing chosen".
        arrayAdapterLeaveType.addAll(getResources().getStringArray(R.array.leave_types));
        spLeaveType.setAdapter(arrayAdapterLeaveType);

        cd.isConnectingToInternet();

        // The end-type adapter starts empty and gets its choices from the start-type listener or
        // from the end-date click handler.
        arrayAdapterEndDateLeaveType = new ArrayAdapter<>(getActivity(),R.layout.spinner_dropdown_list);
        arrayAdapterEndDateLeaveType.setDropDownViewResource(R.layout.spinner_dropdown_list);


        // Both dates default to today in dd-MM-yyyy, the pattern that every parse in this class
        // expects.
        etApplicationDate.setText(DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
        etFromDate.setText(DateTimeUtils.getCurrentDate("dd-MM-yyyy"));

        // Passes this fragment as the SetDateTime callback whose setDate and setTime methods
        // appear further down.
        new DateTimeUtils(getActivity(), this);

        etFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Calendar calendar = Calendar.getInstance();
                selectDate(etFromDate,calendar.getTimeInMillis(),"from");

            }
        });

        // The end-date tap clears the old day count, refills the end-type choices for the current
        // start type, and opens the picker only when a from date and a start type are present.
        etEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                etLeaveNoOfDays.setText("");

                // No case is needed for "First Half Day", because the start-type listener disables
                // the end date in that mode; any other value leaves the adapter as it is.
                switch (strLeaveType) {

                    case "Full Day":

                        arrayAdapterEndDateLeaveType.clear();
                        arrayAdapterEndDateLeaveType.addAll(getResources().getStringArray(R.array.leave_types_one));
                        spEndDateLeaveType.setAdapter(arrayAdapterEndDateLeaveType);

                        break;

                    case "Second Half Day":

                        arrayAdapterEndDateLeaveType.clear();
                        arrayAdapterEndDateLeaveType.addAll(getResources().getStringArray(R.array.leave_types_two));
                        spEndDateLeaveType.setAdapter(arrayAdapterEndDateLeaveType);

                        break;

                }

                if(etFromDate.getText().toString().trim().isEmpty() )
                {
                    Toast.makeText(getActivity(),"Please Enter From Date.!", Toast.LENGTH_SHORT).show();
                }
                else if (spLeaveType.getSelectedItemPosition() < 1) {
                    Toast.makeText(getActivity(),"Please Select Leave Type..!", Toast.LENGTH_SHORT).show();
                }
                else {

                    try {

                        // The from date becomes the picker's minimum; a parse failure is caught
                        // and no picker opens.
                        SimpleDateFormat fromUser = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                        Date setminDate = fromUser.parse(etFromDate.getText().toString());
                        selectDate(etEndDate,setminDate.getTime(),"to");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });



        // Each start type picks which end-type array to show and whether the end date and end type
        // can be edited.
        spLeaveType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                // The label text is what the switch matches on, so the first entry, selected when
                // the spinner is first laid out, matches no case and changes nothing.
                strLeaveType = spLeaveType.getSelectedItem().toString();

                switch (strLeaveType){

                    // A full-day start clears the end date and the count so the user must choose a
                    // new end date.
                    case "Full Day" :
                        spEndDateLeaveType.setSelection(1);
                        spEndDateLeaveType.setEnabled(true);
                        arrayAdapterEndDateLeaveType.clear();
                        arrayAdapterEndDateLeaveType.addAll(getResources().getStringArray(R.array.leave_types_one));
                        spEndDateLeaveType.setAdapter(arrayAdapterEndDateLeaveType);

                        etEndDate.setText("");
                        etLeaveNoOfDays.setText("");
                        etEndDate.setEnabled(true);
                        break;

                    // A first-half start locks the end date to the from date and fixes the end
                    // type at its first entry, which makes this a single half-day request.
                    case "First Half Day" :

                        arrayAdapterEndDateLeaveType.clear();
                        arrayAdapterEndDateLeaveType.addAll(getResources().getStringArray(R.array.leave_types_three));
                        spEndDateLeaveType.setAdapter(arrayAdapterEndDateLeaveType);
                        spEndDateLeaveType.setSelection(0);
                        spEndDateLeaveType.setEnabled(false);
                        etEndDate.setText(etFromDate.getText().toString());
                        etEndDate.setEnabled(false);

                        break;

                    // A second-half start pre-fills the end date with the from date but leaves
                    // both the date and the end type editable.
                    case "Second Half Day" :
                        arrayAdapterEndDateLeaveType.clear();
                        arrayAdapterEndDateLeaveType.addAll(getResources().getStringArray(R.array.leave_types_Four));
                        spEndDateLeaveType.setAdapter(arrayAdapterEndDateLeaveType);
                        spEndDateLeaveType.setSelection(0);
                        spEndDateLeaveType.setEnabled(true);
                        etEndDate.setText(etFromDate.getText().toString());
                        etEndDate.setEnabled(true);
                        break;

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        // Combines the start type and the end type to choose how much to add to diffInDays; for a
        // full-day start and a full-day end from the 1st to the 4th, the result is 3 + 1 = 4.0.
        spEndDateLeaveType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                strEndDateLeaveType = spEndDateLeaveType.getSelectedItem().toString();

                switch (strEndDateLeaveType){

                    case "Full Day" :

                        // Two full-day ends count both boundary days, so the listener adds 1 to
                        // the gap.
                        if(strLeaveType.equals("Full Day")){
                            leaveDaysCount(1);
                        }
                        else {
                            // A half-day start cannot end on the same date with a full day, so
                            // that case clears the end date and warns. For a second-half start on
                            // the 1st and a full-day end on the 3rd, the count is 2 + 0.5 = 2.5.
                            if( etFromDate.getText().toString().equals(etEndDate.getText().toString())){
                                etEndDate.setText("");
                                ClassGlobal.showWarningDialog(getActivity(),"Please Select Greater End Leave Date",null);
                            }
                            else {
                                leaveDaysCount(0.5);
                            }
                        }
                        break;

                    case "First Half Day" :
                        // A second-half start with a first-half end needs different dates; from
                        // the 1st to the 3rd it gives 2 + 0 = 2.0, since the two half days add up
                        // to one day.
                        if(strLeaveType.equals("Second Half Day")){
                            if( etFromDate.getText().toString().equals(etEndDate.getText().toString())){
                                etEndDate.setText("");
                                ClassGlobal.showWarningDialog(getActivity(),"Please Select Greater End Leave Date",null);
                            }
                            else {
                                leaveDaysCount(0.0);
                            }
                        }
                        else {
                            // Any other start with a first-half end adds half a day. When both
                            // dates match, diffInDays is reset to 0 so the result is exactly 0.5;
                            // for a full-day start on the 1st and an end on the 3rd, the result is
                            // 2.5.
                            if( etFromDate.getText().toString().equals(etEndDate.getText().toString())){
                                diffInDays=0;
                                leaveDaysCount(0.5);
                            }
                            else {
                                leaveDaysCount(0.5);
                            }
                        }

                        break;

                    case "Second Half Day" :

                        // A first-half start with a second-half end on the same date is rejected.
                        // On different dates nothing is added, so the 1st to the 3rd gives 2.0.
                        if(strLeaveType.equals("First Half Day")){
                            if( etFromDate.getText().toString().equals(etEndDate.getText().toString())){
                                etEndDate.setText("");
                                ClassGlobal.showWarningDialog(getActivity(),"Please Select Greater End Leave Date",null);
                            }
                            else {
                                leaveDaysCount(0.0);
                            }
                        }
                        else if( etFromDate.getText().toString().equals(etEndDate.getText().toString())){
                            diffInDays=0;
                            leaveDaysCount(0.5);
                        }
                        else if (!etFromDate.getText().toString().equals(etEndDate.getText().toString())){
                            leaveDaysCount(0.5);
                        }
                        else {
                            leaveDaysCount(0.0);
                        }
                        break;

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnSubmit.setOnClickListener(this);

    }

    /**
     * Opens a date picker that starts on the current value of the end or from field. A chosen date
     * is written to that field and to etEndDate, and diffInDays is recomputed; for end dates the
     * end-type listener is then run again so the count follows the new date.
     */
    public void selectDate(final EditText editText, final long minDate, String comingFrom) {

        Boolean isDatePickerFor = comingFrom.equals("to"); // true when picking the end date, so the picker starts at the current end date

        TextInputEditText etDate = isDatePickerFor ? etEndDate : etFromDate;
        final Calendar calendar = Calendar.getInstance();
        String strDate = etDate.getText().toString().trim();
        // getDateFromString returns null for empty or unparsable text, and in that case the picker
        // opens on today.
        Date setDate = getDateFromString(strDate);
        if (setDate != null)
            calendar.setTime(setDate);

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                String myFormat = "dd-MM-yyyy";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(myFormat, Locale.US);

                view.setMinDate(minDate);
                editText.setText(simpleDateFormat.format(calendar.getTime()));
                // etEndDate is written even when the from date is picked, so a new from date also
                // becomes the end date and diffInDays drops to 0 until another end date is chosen.
                etEndDate.setText(simpleDateFormat.format(calendar.getTime()));

                try {

                    SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);

                    if(!(etEndDate.getText().toString().equals("")) && !(etFromDate.getText().toString().equals(""))){
                        toDate = date.parse(etEndDate.getText().toString());
                        fromDate = date.parse(etFromDate.getText().toString());
                        // Whole days between end and from date, rounded to the nearest multiple of
                        // 86,400,000 ms so a daylight-saving shift does not change the count. For
                        // example, a from date on the 1st and an end date on the 4th give 3.
                        diffInDays = (int) Math.round((toDate.getTime() - fromDate.getTime()) / (1000d * 60 * 60 * 24));
                        // Spinner does not call its listener when the selection stays the same, so
                        // the listener is called by hand here to redo the count with the new
                        // diffInDays.
                        if (isDatePickerFor && spEndDateLeaveType.getSelectedItem() != null) {
                            spEndDateLeaveType.getOnItemSelectedListener().onItemSelected(spEndDateLeaveType,
                                    spEndDateLeaveType.getSelectedView(),
                                    spEndDateLeaveType.getSelectedItemPosition(),
                                    spEndDateLeaveType.getSelectedItemId());
                        }
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // The end picker allows dates from minDate up to the from date plus 30 days; for a from
        // date of 01-03-2024, the last choice is 31-03-2024.
        if (comingFrom.equals("to")) {

            try {
                SimpleDateFormat fromUser = new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);
                Date setminDate = fromUser.parse(etFromDate.getText().toString());
                Calendar c30 = Calendar.getInstance();
                c30.setTimeInMillis(setminDate.getTime());
                c30.add(Calendar.DATE,30);

                dialog.getDatePicker().setMinDate(minDate); // setting min date
                dialog.getDatePicker().setMaxDate(c30.getTimeInMillis());
                dialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            // The from picker's minimum is the current moment, which blocks past dates.
            try {
                Calendar c1 = Calendar.getInstance();
                dialog.getDatePicker().setMinDate(c1.getTimeInMillis());
                dialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses dd-MM-yyyy text and returns null, after logging, when parsing fails.
     */
    private Date getDateFromString(String strDate) {
        Date date = null;
        SimpleDateFormat inFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        try {
            date = inFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Adds the increment to the whole-day gap and shows it as text from a double, so a gap of 3
     * plus 1 appears as "4.0".
     */
    private void leaveDaysCount(double count) {
        try {
            totalLeaveDays = String.valueOf(diffInDays + count);
            etLeaveNoOfDays.setText(totalLeaveDays);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * DateTimeUtils calls this with a chosen date; the end date is cleared so it is not left
     * behind an earlier from date.
     */
    @Override
    public void setDate(String date) {
        etFromDate.setText(date);
        etEndDate.setText("");
    }

    /**
     * Has an empty body because it is only here to satisfy the SetDateTime interface.
     */
    @Override
    public void setTime(String time) {

    }
    // onClick submit button leave function
    @Override
    public void onClick(View view) {

        // Taps less than 2000 ms after the last accepted one are dropped, which prevents duplicate
        // submissions.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // Sends a Done action to the reason field; by default this dismisses the soft keyboard
        // before validation.
        etReason.onEditorAction(EditorInfo.IME_ACTION_DONE);

        strFromDate = etFromDate.getText().toString().trim();
        strEndDate = etEndDate.getText().toString().trim();
        strLeaveReason = etReason.getText().toString().trim();

        // The checks run in order (start type, then end date, then reason), and only the first one
        // that fails is reported.
        if (spLeaveType.getSelectedItemPosition() < 1) {
            Toast.makeText(getActivity(),"Please Select Leave Type..!", Toast.LENGTH_SHORT).show();
        }
        else if(strEndDate.equals("")){

            Toast.makeText(getActivity(),"Please Enter End Date.!",Toast.LENGTH_SHORT).show();
        }
        else if(strLeaveReason.equals("")){

            etReason.setError("Please  Enter Leave Reason..!");
            etReason.requestFocus();

        }
        else {
            // When isConnectingToInternet returns false, no request is made.
            if (cd.isConnectingToInternet())
                insertLeaveDetails();
        }

    }

    /**
     * Sends the form fields as a string map to the addLeave call. The progress dialog shown first
     * is dismissed on the success, error, failure and exception paths.
     */
    public void insertLeaveDetails(){

        final ProgressDialog dialog = ClassGlobal.showProgressDialog(getActivity(),"Wait while loading..!");

        try {

            final HashMap<String, String> inserUserParam = new HashMap<String, String>();
            inserUserParam.put("userId", userId);
            inserUserParam.put("strFromDate", strFromDate);
            inserUserParam.put("strEndDate", etEndDate.getText().toString().trim());
            inserUserParam.put("spStartLeaveType", strLeaveType);
            inserUserParam.put("spEndLeaveType", strEndDateLeaveType);

            // If no count was ever computed, totalLeaveDays is null and String.valueOf turns it
            // into the text "null".
            inserUserParam.put("strTotalLeaveDays", String.valueOf(totalLeaveDays));
            inserUserParam.put("reason", strLeaveReason);
            inserUserParam.put("leaveTypeId", strReasionLeaveTypeId);

            Call<BaseRetroResponse> callback = MyRetrofit.getRetrofitAPI().addLeave(inserUserParam);
            // enqueue runs the request in the background, and Retrofit delivers onResponse or
            // onFailure on the Android main thread.
            callback.enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    try {
                        dialog.dismiss();
                        // Success needs a non-null body whose status is true; closing the success
                        // dialog pops the back stack to the previous screen.
                        if(response.body() != null && response.body().getStatus()) {
                            ClassGlobal.showSuccessDialog(getActivity(), getString(R.string.msg_record_submitted), v -> {
                                getActivity().getSupportFragmentManager().popBackStack();
                            });
                        } else {
                            // When the body is missing, or its message is null or empty, a generic
                            // message is shown instead.
                            String msg = "Something Went Wrong..!";

                            if(response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                msg = response.body().getMessage();
                            }

                            ClassGlobal.showErrorDialog(getActivity(), msg, null);
                        }
                    } catch (Exception e) {
                        // Any exception while the response is handled falls back to the generic
                        // error dialog.
                        e.printStackTrace();
                        ClassGlobal.showErrorDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    // Runs on network or conversion errors, which ClassGlobal.showResponseError
                    // turns into a message for the user.
                    dialog.dismiss();
                    ClassGlobal.showResponseError(getActivity(), t, null);

                }
            });
        } catch (Exception e) {
            // Covers failures while the call is being built or queued, before any network callback
            // can run.
            dialog.dismiss();
            ClassGlobal.showErrorDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);
        }
    }

    // end submit button

    @Override
    public void onResume() {
        // Calls the shared ClassGlobal resume hook before the framework's own onResume.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        // Calls the matching ClassGlobal pause hook before super.onPause.
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }
}
