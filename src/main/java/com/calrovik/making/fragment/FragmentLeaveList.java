/*
 * Shows the stored user's leave requests for a date range as a list. On creation it reads the user
 * id from shared preferences, fills the from and to fields with the last seven days and, when a
 * connection is available, fetches leaves; the Search button repeats that fetch with whatever the
 * fields hold. getLeaveDetails posts the user id and both dates through Retrofit, and its callback
 * either attaches a fresh LeaveAdapter and layout manager to the RecyclerView or shows a warning
 * dialog. The two date pickers bound each other through the fromDate flag, and the header icon
 * toggles ActHome's static drawer.
 */
package com.calrovik.making.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.Leave;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.MyRetrofit;

import java.text.DateFormat;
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

public class FragmentLeaveList extends Fragment {

    RecyclerView recyclerView;
    View rootview;
    private ClassConnectionDetector connectionDetector;

    /**
     * Shared with the adapter built in onCreateView, so clearing it empties the shown list; a
     * successful response replaces it with the server's list and a new adapter.
     */
    private ArrayList<Leave> leaveList = new ArrayList<>();
    /**
     * Compared with 0 in the response callback; at 0 each response first clears the rows already
     * shown.
     */
    private long startLimit = 0;
    LeaveAdapter leaveAdapter;
    /**
     * Written by onBindViewHolder for every row bound, so it holds the status code of the last row
     * bound.
     */
    String status;
    EditText etFromDate, etToDate;
    /**
     * userId comes from preferences in onCreateView and is an empty string when no user_id was
     * stored; the two date strings are re-read from the fields on each fetch.
     */
    String strFromDate, strToDate, userId;
    Button btnSearch;
    /**
     * Becomes true once the to picker has been opened while the from field held text, and nothing
     * here resets it; from then on the from picker caps its range at the to date instead of today.
     */
    boolean fromDate;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_leave_list, container, false);
        ClassGlobal.getAppInfo(getActivity());
        recyclerView = rootview.findViewById(R.id.recyclerView);
        leaveAdapter = new LeaveAdapter(getActivity(), leaveList);
        connectionDetector = new ClassConnectionDetector(getActivity());
        // The user id must be read before the first fetch, since getLeaveDetails sends it in every
        // request.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("user_id", "");
        // init has to run before getLeaveDetails, which reads the from and to fields that init
        // fills with defaults.
        init();
        // Without a connection no request is made, and the list stays empty until Search is
        // pressed while online.
        if (connectionDetector.isConnectingToInternet()) {
            getLeaveDetails();
        }

        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Leave List");
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon opens the drawer when it is closed and closes it when it is open.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        return rootview;
    }

    private void init() {
        etFromDate = rootview.findViewById(R.id.etFromDateOfLeaveList);
        etToDate = rootview.findViewById(R.id.etToDateOfLeaveList);
        btnSearch = rootview.findViewById(R.id.btn_search_OfLeaveList);

        // Both defaults use dd-MM-yyyy, the pattern the pickers write and the bound checks parse.
        // Subtracting via DAY_OF_YEAR rolls across month and year ends: on the 3rd of a month that
        // follows a 30-day month, the from field gets the 26th of that previous month.
        String currentDateText = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, -7);
        String weekAgoDateText = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(cal.getTime());

        //Turn off keyboard
        etFromDate.setInputType(InputType.TYPE_NULL);
        etToDate.setInputType(InputType.TYPE_NULL);

        // Default range: the last seven days up to today
        etFromDate.setText(weekAgoDateText);
        etToDate.setText(currentDateText);
        etFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The from picker cannot go later than the to date, or today before that is known.
                selectDateFrom(etFromDate, "from");

            }
        });

        // Passing "to" makes the picker refuse days before the from date and sets the fromDate
        // flag.
        etToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDateFrom(etToDate, "to");
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search reuses the same fetch; a tap while offline does nothing and shows no
                // message.
                if (connectionDetector.isConnectingToInternet()) {
                    getLeaveDetails();
                }
            }
        });
    }

    /**
     * Sends the current range as dd-MM-yyyy text under the keys userId, fromDate and toDate, then
     * returns at once. The result arrives later in the callbacks below on the main thread, which
     * is why the dialog is dismissed there and not here.
     */
    public void getLeaveDetails() {
        try {
            strFromDate = etFromDate.getText().toString().trim();
            strToDate = etToDate.getText().toString().trim();

            // The dialog cannot be cancelled, so the screen stays blocked until onResponse or
            // onFailure dismisses it.
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Wait while loading..!!");
            dialog.setCancelable(false);
            dialog.show();

            HashMap<String, String> hmap = new HashMap<>();
            hmap.put("userId", userId);
            Log.d("ContentValues", "getLeaveDetailsUserID: " + userId);
            hmap.put("fromDate", strFromDate == null ? "" : strFromDate);
            hmap.put("toDate", strToDate == null ? "" : strToDate);
            MyRetrofit.getRetrofitAPI().getLeaveDetails(hmap).enqueue(new Callback<BaseRetroResponse<ArrayList<Leave>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Leave>>> call, Response<BaseRetroResponse<ArrayList<Leave>>> response) {
                    dialog.dismiss();
                    // Clearing and notifying before the body is read means that any later failure
                    // leaves an empty list and not rows from the previous range.
                    if (startLimit == 0) {
                        leaveList.clear();
                        leaveAdapter.notifyDataSetChanged();
                    }
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            if (response.body().getMessage() != null)
                                response.body().getMessage().split("-");
                            // A null result becomes an empty list, so the next fetch's clear call
                            // has a list to act on.
                            leaveList = response.body().getResult();
                            if (leaveList == null)
                                leaveList = new ArrayList<>();

                            // A new adapter and layout manager are attached on each success; the
                            // adapter holds this response's list, which is the list the next fetch
                            // clears.
                            leaveAdapter = new LeaveAdapter(getActivity(), leaveList);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                            recyclerView.setLayoutManager(mLayoutManager);
                            recyclerView.setAdapter(leaveAdapter);
                            leaveAdapter.notifyDataSetChanged();

                        } else {
                            // A non-empty server message replaces the default text. A null body
                            // also reaches this branch through the && above; calling getMessage on
                            // it throws, and the catch below shows the generic error instead.
                            String msg = "Something Went Wrong..!";
                            if (response.body().getMessage() != null &&
                                    !response.body().getMessage().isEmpty()) {
                                msg = response.body().getMessage();
                            }
                            // getActivity returns null when the fragment was detached before the
                            // reply arrived, and the dialog is then skipped.
                            if (getActivity() != null)
                                ClassGlobal.showWarningDialog(getActivity(), msg, null);
                            leaveAdapter.notifyDataSetChanged();
                            leaveList.clear();
                        }
                    } catch (Exception e) {
                        if (getActivity() != null)
                            ClassGlobal.showWarningDialog(getActivity(), getString(R.string.error_message), null);
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Leave>>> call, Throwable t) {
                    dialog.dismiss();
                    // Network and conversion failures land here, and the same detach check guards
                    // the dialog.
                    if (getActivity() != null)
                        ClassGlobal.showWarningDialog(getActivity(), getString(R.string.error_message), null);
                }

            });
        } catch (Exception e) {
            // An exception while reading the fields, showing the dialog or building the call is
            // only logged, and if it happened before enqueue no request is sent.
            e.printStackTrace();
        }

    }

    private void selectDateTo(final EditText editText, String whichDate) {
        // Get Current Date
        final Calendar c = Calendar.getInstance();

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String myFormat = "dd-MM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                editText.setText(sdf.format(c.getTime()));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        if (whichDate.equals("to")) {

            try {
                if (etFromDate.getText().toString().trim().length() > 0) {
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                    Date date = formatter.parse(etFromDate.getText().toString());

                    final Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(date.getTime());
                    fromDate = true;

                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        datePickerDialog.show();
    }

    /**
     * Opens a picker preset to today that writes the chosen day back into editText as dd-MM-yyyy.
     * For "to" the earliest selectable day is the from field's date; for any other value the
     * latest day is the to field's date once fromDate is set, and otherwise today. Example: with
     * the defaults, opening the to picker bars days before the week-ago date and sets fromDate,
     * after which the from picker stops at the to field's date.
     */
    private void selectDateFrom(final EditText editText, String whichDate) {
        // c starts as the current time and serves as the picker's initial day and, when no to date
        // applies, as its max bound; the listener overwrites its fields only after a day is
        // picked.
        final Calendar c = Calendar.getInstance();

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String myFormat = "dd-MM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                editText.setText(sdf.format(c.getTime()));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        if (whichDate.equals("to")) {

            try {
                // An empty from field leaves the picker unbounded below and the flag unchanged.
                if (etFromDate.getText().toString().trim().length() > 0) {
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                    Date date = formatter.parse(etFromDate.getText().toString());

                    final Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(date.getTime());
                    // The parsed date carries no time, so the bound is midnight at the start of
                    // that day, and the from day itself stays selectable.
                    datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                    fromDate = true;

                }

            } catch (ParseException e) {
                // A from text that does not parse is only logged, and the picker then opens
                // without a lower bound.
                e.printStackTrace();
            }
        } else {
            try {
                if (fromDate && etToDate.getText().toString().trim().length() > 0) {
                    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                    Date date = formatter.parse(etToDate.getText().toString());

                    final Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(date.getTime());
                    datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());

                } else {
                    // c still holds the current time here, so the from picker cannot go past
                    // today.
                    datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        datePickerDialog.show();
    }

    /**
     * Binds one list_item_leave_list row per Leave. It reads from the list it was constructed
     * with, not the fragment's field, so it keeps showing that list even after the field is
     * reassigned.
     */
    public class LeaveAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

        private Context context;
        ArrayList<Leave> leaveList;

        public LeaveAdapter(Context context, ArrayList<Leave> lList) {
            this.context = context;
            this.leaveList = lList;
        }

        @NonNull
        @Override
        public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_item_leave_list, viewGroup, false);
            return new RecyclerViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
            // Each text view takes the model's string directly; binding runs for every visible
            // position, and again for each after notifyDataSetChanged.
            holder.tvFromDate.setText(leaveList.get(position).getFld_from_date());
            holder.tvToDate.setText(leaveList.get(position).getFld_to_date());
            holder.tvReason.setText(leaveList.get(position).getFld_remark());
            holder.tvLeaveDays.setText(leaveList.get(position).getFld_leave_days());
            holder.tvLeaveType.setText(leaveList.get(position).getFld_leave_type());

            // Status codes map as "0" to a yellow badge and Pending, "1" to green and Approved,
            // and "2" to red and Rejected; any other value sets neither the badge nor the label.
            status = leaveList.get(position).getFld_status();

            if (status.equals("0")) {
                holder.imgStatus.setBackgroundResource(R.drawable.circular_shape_yellow);
                holder.tvStatus.setText("Pending");
            } else if (status.equals("1")) {
                holder.imgStatus.setBackgroundResource(R.drawable.circular_shape_green);
                holder.tvStatus.setText("Approved");
            } else if (status.equals("2")) {
                holder.imgStatus.setBackgroundResource(R.drawable.circular_shape_red);
                holder.tvStatus.setText("Rejected");
            }


        }

        @Override
        public int getItemCount() {

            // A null list counts as zero rows.
            return leaveList != null ? leaveList.size() : 0;
        }
    }

    /**
     * Looks up the seven child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tvFromDate, tvToDate, tvReason, tvStatus, tvLeaveDays, tvLeaveType;
        ImageView imgStatus;

        public RecyclerViewHolder(View v) {
            super(v);
            view = v;

            tvFromDate = view.findViewById(R.id.tvFromDate);
            tvToDate = view.findViewById(R.id.tvToDate);
            tvReason = view.findViewById(R.id.tvReason);
            tvStatus = view.findViewById(R.id.tvStatus);
            imgStatus = view.findViewById(R.id.imgStatus);
            tvLeaveDays = view.findViewById(R.id.tvLeaveDays);
            tvLeaveType = view.findViewById(R.id.tvLeaveType);
        }

    }

    @Override
    public void onResume() {
        // In both onResume and onPause the ClassGlobal hook runs before the superclass call, each
        // time the fragment resumes or pauses.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }
}
