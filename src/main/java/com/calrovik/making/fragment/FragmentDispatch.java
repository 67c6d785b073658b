/*
 * Shows a filterable list of dispatch records for the stored user, fetched from a remote API and
 * drawn in a RecyclerView. onCreateView inflates the layout and calls init. init finds the views
 * and reads the user id. It fetches an unfiltered list when the device reports connectivity, then
 * attaches the filter, date and button listeners. getDispatchList turns the user id and any
 * non-empty filters into a request map. On a response it replaces the shared dispatchList and
 * builds a new inner adapter over it, and each row opens a details fragment on tap. The two date
 * fields share one picker callback, and dateSelectionType tells it which field gets the chosen
 * date.
 */
package com.calrovik.making.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.DispatchListUpdated;
import com.calrovik.model.OrderListStatus;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.DateTimeUtils;
import com.calrovik.utils.MyRetrofit;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reset and search buttons itself through the View.OnClickListener it implements;
 * other views get their own listeners in init.
 */
public class FragmentDispatch extends Fragment implements View.OnClickListener {


    Context mContext;
    View rootview;
    ImageView ivFragmentHeader, ivExpandStateArrow, ivNoData;
    RecyclerView dispatchRecyclerview;
    DispatchAdapter dispatchAdapter;
    /**
     * Used only to decide whether init makes the first request; later searches and resets call the
     * API without this check.
     */
    ClassConnectionDetector cd;
    View llSearchFilterHeader, llSearchFilter;
    AutoCompleteTextView atvStatus;
    TextInputEditText etSearch;
    TextInputEditText etFromDate, etToDate;
    Button btnReset, btnSearch;
    TextInputLayout textInputLayout;
    ProgressBar pbDispatch;
    TextView tvNoRecords, tvHeaderText;

    /**
     * Filled in init from shared preferences, and sent as userId in every request.
     */
    String strUserId;
    /**
     * Reassigned on each successful response, so each adapter holds whichever list object was
     * current when it was built.
     */
    ArrayList<DispatchListUpdated> dispatchList = new ArrayList<>();
    boolean refreshList = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootview = inflater.inflate(R.layout.fragment_dispatch, container, false);
        // This context also backs the connection detector, the preferences, each adapter and the
        // error Toast.
        mContext = inflater.getContext();

        cd = new ClassConnectionDetector(mContext);

        // Initialize
        init();

        return rootview;
    }

    /**
     * Must run after rootview is inflated, since every lookup goes through it, and before any
     * request, since getDispatchList reads these views.
     */
    private void init() {


        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Order Dispatch");

        // Open Navigation Drawer
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ActHome.drawer is a static field on the home activity; the header icon toggles
                // its left drawer open or closed.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        llSearchFilterHeader = rootview.findViewById(R.id.llSearchFilterHeader);
        ivExpandStateArrow = rootview.findViewById(R.id.ivExpandStateArrow);
        llSearchFilter = rootview.findViewById(R.id.llSearchFilter);

        etFromDate = rootview.findViewById(R.id.etFromDate);
        etToDate = rootview.findViewById(R.id.etToDate);
        etSearch = rootview.findViewById(R.id.etSearch);
        atvStatus = rootview.findViewById(R.id.atvStatus);

        btnReset = rootview.findViewById(R.id.btnReset);
        btnSearch = rootview.findViewById(R.id.btnSearch);
        textInputLayout = rootview.findViewById(R.id.textInputLayout);

        pbDispatch = rootview.findViewById(R.id.pbDispatch);
        tvNoRecords = rootview.findViewById(R.id.tvNoRecordsDispatch);
        // The empty-state text and image start visible and are hidden only by a response that
        // reports success.
        tvNoRecords.setVisibility(View.VISIBLE);
        ivNoData = rootview.findViewById(R.id.imgNotificationForDispatch);
        ivNoData.setVisibility(View.VISIBLE);
        // Shared Preferences
        SharedPreferences prefs = mContext.getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        // Falls back to "0" when no user id has been stored.
        strUserId = prefs.getString("user_id", "0");

        dispatchRecyclerview = rootview.findViewById(R.id.recyclerView);

        // With no connection at startup nothing is requested, and the empty-state views stay until
        // the user searches or resets.
        if (cd.isConnectingToInternet()) {
            getDispatchList("");
        }

        // Passes true when the panel is currently hidden, so each header tap flips the panel.
        llSearchFilterHeader.setOnClickListener(v -> expandSortFilter(llSearchFilter.getVisibility() != View.VISIBLE));

        // Needs dateSetListener, which is a field initialised when the fragment is built, so it is
        // set before this runs.
        dateTimeUtils = new DateTimeUtils(getActivity(), dateSetListener);

        initStatusDropdown();

        etFromDate.setOnClickListener(dateClickListener);
        etToDate.setOnClickListener(dateClickListener);

        btnReset.setOnClickListener(this);
        btnSearch.setOnClickListener(this);

        // Debounces typing: each edit cancels the pending Timer and starts a new one, so only an
        // edit followed by 500 ms with no further change reaches the task body. Typing does not
        // request the list; the search button does.
        etSearch.addTextChangedListener(new TextWatcher() {

            private Timer timer;
            private final long DELAY = 500; // milliseconds

            @Override
            public void afterTextChanged(final Editable s) {
                try {
                    final String search = etSearch.getText().toString().trim();
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    // Keeps the Timer this task belongs to, so the finally block cancels that one
                    // and not a newer Timer that a later edit put in the field.
                    final Timer current = timer;
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                // A TimerTask runs on the Timer's own background thread, so work
                                // on views has to be posted back to the UI thread. If the fragment
                                // has been detached, getActivity() returns null and the catch
                                // block logs the exception.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        search.length();
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                current.cancel();
                            }
                        }
                    }, DELAY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });


        // The end icon only clears the text; the list is not fetched again until search or reset
        // is pressed.
        textInputLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
            }
        });


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Reset clears every filter, collapses the panel and fetches the list with no filters,
            // so the request carries only userId.
            case R.id.btnReset:
                etSearch.getText().clear();
                atvStatus.clearListSelection();
                atvStatus.getText().clear();
                // -1 marks "no status": getDispatchList adds orderStatusId only when the tag is
                // zero or more.
                atvStatus.setTag(-1);
                etFromDate.getText().clear();
                etToDate.getText().clear();
                ClassGlobal.hideKeyboard(getActivity());
                expandSortFilter(false);
                getDispatchList("");
                break;

            case R.id.btnSearch:
                // Hides the keyboard before the request so it does not cover the progress bar or
                // the warning dialog.
                ClassGlobal.hideKeyboard(getActivity());

                if (etSearch.getText().toString().trim() != null) {
                    // The trimmed text only decides whether a search key is sent. getDispatchList
                    // then sends the field text untrimmed. For example, "  ab " sends "  ab ", and
                    // "   " trims to empty, so no searchText key is sent.
                    getDispatchList(etSearch.getText().toString().trim());
                }
                expandSortFilter(false);
                break;

        }

    }

    /**
     * The arrow icon is chosen from the panel's resulting visibility, so it matches the panel
     * after each call.
     */
    private void expandSortFilter(boolean bExpanded) {
        llSearchFilter.setVisibility(bExpanded ? View.VISIBLE : View.GONE);

        ivExpandStateArrow.setImageResource(llSearchFilter.getVisibility() == View.VISIBLE ? R.drawable.ic_round_keyboard_arrow_up_24 : R.drawable.ic_round_keyboard_arrow_down_24);
    }


    /**
     * Picking an entry stores its status id in the view's tag, which getDispatchList reads. Typing
     * into the field without picking leaves the tag as it was.
     */
    private void initStatusDropdown() {
        ArrayAdapter<OrderListStatus> statusDropdown = new ArrayAdapter<>(getActivity(), R.layout.spinners_dropdowns, ClassGlobal.getDispatchListStatus());
        atvStatus.setAdapter(statusDropdown);

        atvStatus.setOnItemClickListener((parent, view, position, id) -> {

            OrderListStatus item = statusDropdown.getItem(position);
            atvStatus.setTag(item.getStatusId());
        });

    }

    private void getDispatchList(String searchText) {
        pbDispatch.setVisibility(View.VISIBLE);
        try {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("userId", strUserId);

            String statusId = "";

            // The tag is null until a status is picked or reset runs; in both the null and the -1
            // case no status filter is sent.
            if (atvStatus.getTag() != null && (int) atvStatus.getTag() >= 0) {
                statusId = String.valueOf(atvStatus.getTag());
            }

            // The dates are sent as the text in the fields, which only the date picker callback or
            // reset changes.
            String strFromDate = etFromDate.getText().toString();
            String strToDate = etToDate.getText().toString();


            // Each optional key is added only when its value is non-empty. With no filters set,
            // the map holds just userId.
            if (!searchText.isEmpty()) {
                hashMap.put("searchText", etSearch.getText().toString());
            }

            if (!strFromDate.isEmpty()) {
                hashMap.put("fromDate", strFromDate);
            }

            if (!strToDate.isEmpty()) {
                hashMap.put("toDate", strToDate);
            }

            if (!statusId.isEmpty()) {
                hashMap.put("orderStatusId", statusId);
            }


            // enqueue returns at once and the callbacks run later. Retrofit on Android delivers
            // them on the main thread, so they can touch views directly; each path hides the
            // progress bar.
            MyRetrofit.getRetrofitAPI()
                    .getDispatchDetailsUpdated(hashMap)
                    .enqueue(new Callback<BaseRetroResponse<ArrayList<DispatchListUpdated>>>() {
                        @Override
                        public void onResponse(Call<BaseRetroResponse<ArrayList<DispatchListUpdated>>> call, Response<BaseRetroResponse<ArrayList<DispatchListUpdated>>> response) {
                            pbDispatch.setVisibility(View.GONE);
                            try {
                                // Clears the list object the current adapter also holds, so the
                                // old rows are gone before either branch below builds a new
                                // adapter.
                                dispatchList.clear();
                                if (response.body() != null && response.body().getStatus()) {
                                    tvNoRecords.setVisibility(View.GONE);
                                    ivNoData.setVisibility(View.GONE);
                                    // The field now points at the list from the response (or an
                                    // empty list when it has none), so the fragment and the
                                    // adapter built below share one list object.
                                    dispatchList = response.body().getResult() != null ? response.body().getResult() : new ArrayList<>();

                                    // The layout manager is set only on this path; the empty paths
                                    // attach an adapter with no items.
                                    if (dispatchList.size() > 0) {
                                        dispatchAdapter = new DispatchAdapter(dispatchList, mContext);

                                        LinearLayoutManager llm = new LinearLayoutManager(getActivity());

                                        dispatchRecyclerview.setLayoutManager(llm);
                                        dispatchRecyclerview.setAdapter(dispatchAdapter);
                                        dispatchAdapter.notifyDataSetChanged();
                                    } else {
                                        dispatchAdapter = new DispatchAdapter(dispatchList, mContext);
                                        dispatchRecyclerview.setAdapter(dispatchAdapter);
                                        dispatchAdapter.notifyDataSetChanged();

                                        if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                            response.body().getMessage();

                                        // A successful response with no rows still shows an empty
                                        // list, plus this warning dialog.
                                        ClassGlobal.showWarningDialog(getActivity(), "No Orders found.!", null);
                                    }
                                } else {
                                    // A null body or a false status leaves dispatchList as the
                                    // cleared list. The view is emptied and the same warning
                                    // dialog is shown.
                                    dispatchAdapter = new DispatchAdapter(dispatchList, mContext);
                                    dispatchRecyclerview.setAdapter(dispatchAdapter);
                                    dispatchAdapter.notifyDataSetChanged();

                                    if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                        response.body().getMessage();

                                    ClassGlobal.showWarningDialog(getActivity(), "No Orders found.!", null);

                                }
                            } catch (Exception e) {
                                // Any exception while handling the response, such as from the
                                // adapter setup or the dialog calls, shows the generic error
                                // dialog.
                                pbDispatch.setVisibility(View.GONE);
                                ClassGlobal.showErrorDialog(getActivity(), getString(R.string.error_message), null);
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseRetroResponse<ArrayList<DispatchListUpdated>>> call, Throwable t) {
                            pbDispatch.setVisibility(View.GONE);
                            // Called for network failures and for bodies that could not be
                            // converted; ClassGlobal.showResponseError builds the message from the
                            // Throwable.
                            ClassGlobal.showResponseError(getActivity(), t, null);

                        }
                    });
        } catch (Exception e) {
            // Catches exceptions thrown before or during enqueue, such as the int cast of the
            // status tag, and reports them with a Toast.
            pbDispatch.setVisibility(View.GONE);
            e.printStackTrace();
            Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * A non-static inner class so rows can use the fragment's getResources and getFragmentManager.
     * It keeps the list it is given as a reference, not a copy.
     */
    public class DispatchAdapter extends RecyclerView.Adapter<DispatchAdapter.DispatchClass> {

        ArrayList<DispatchListUpdated> dispatchLists;
        Context context;


        private DispatchAdapter(ArrayList<DispatchListUpdated> dispatchList, Context context) {
            super();
            this.dispatchLists = dispatchList;
            this.context = context;
        }

        @NonNull
        @Override
        public DispatchClass onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.list_item_dispatch_list_updated, viewGroup, false);

            return new DispatchClass(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final DispatchClass holder, final int position) {

            // This local dispatchList is one row's record; it shadows the fragment's list field
            // inside this method.
            final DispatchListUpdated dispatchList = dispatchLists.get(position);

            try {
                // Reformats a day-month-year date with dashes into a form with the day, the short
                // month name and the year. On a ParseException only the stack trace is printed and
                // the date text is not set.
                Date date = new SimpleDateFormat("dd-MM-yyyy").parse(dispatchList.getFld_order_date());

                String stringDate = new SimpleDateFormat("dd MMM yyyy").format(date);
                holder.tvOrderDate.setText(stringDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            holder.tvOrderBy.setText(dispatchList.getFld_outlet_name());
            holder.tvOrderNo.setText(dispatchList.getFld_order_no());

            // Maps the status code text to a label and a colour. A code outside "0", "1", "2", "3"
            // and "5" sets neither, so the holder keeps whatever it showed before.
            switch (dispatchList.getFld_status()) {
                case "0":
                    holder.tvOrderStatus.setText("Pending");
                    holder.ivStatus.setBackgroundColor(getResources().getColor(R.color.yellow));
                    break;

                case "2":
                    holder.tvOrderStatus.setText(" Partial Dispatched");
                    holder.ivStatus.setBackgroundColor(getResources().getColor(R.color.colorSuccess));
                    break;

                case "1":
                    holder.tvOrderStatus.setText("Approved");
                    holder.ivStatus.setBackgroundColor(getResources().getColor(R.color.blue));
                    break;

                case "3":
                    holder.tvOrderStatus.setText("Cancelled");
                    holder.ivStatus.setBackgroundColor(getResources().getColor(R.color.red));
                    break;

                case "5":
                    holder.tvOrderStatus.setText("Dispatch");
                    holder.ivStatus.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                    break;
            }

            holder.tvProductQty.setText(String.valueOf(dispatchList.getFld_total_qty()));
            holder.tvDispatchQty.setText(String.valueOf(dispatchList.getFld_total_dispatch_qty()));

            // Shows total qty minus total dispatched qty. For example, total 10
            // and dispatched 4 show 6.
            int qty = calculateDispatchPendingQty(dispatchList.getFld_total_qty(), dispatchList.getFld_total_dispatch_qty());

            // Pending qty is computed here from two fields, while the remaining dispatch qty on
            // the next line comes straight from the record.
            holder.tvPendingCaseQty.setText(String.valueOf(qty));
            holder.tvRemainingDispatchQty.setText(String.valueOf(dispatchList.getFld_remaining_dispatch_qty()));
            holder.tvDriverName.setText(String.valueOf(dispatchList.getFld_driver_name()));
            holder.tvDriverVechileNo.setText(String.valueOf(dispatchList.getFld_vehicle_no()));
            holder.tvDriverMobileNo.setText(String.valueOf(dispatchList.getFld_driver_mobile()));

            holder.btnDispatchDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // add, not replace, puts the details fragment over the list in content_frame.
                    // addToBackStack lets the back button remove it and show the list again.
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    FragmentDispatchDetailsUpdated fragment = new FragmentDispatchDetailsUpdated();

                    // The row's dispatch details go to the new fragment through this method call
                    // before the transaction commits.
                    fragment.getDispatchDetailsUpdated(dispatchList.getDispatchDetails());
                    transaction.add(R.id.content_frame, fragment, "NewFragmentTag");

                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            });

        }

        @Override
        public int getItemCount() {
            // Returns 0 when the adapter was given a null list.
            return (dispatchLists != null) ? dispatchLists.size() : 0;
        }

        /**
         * Looks up the row's views once per inflated item, so binding a recycled row only sets
         * values.
         */
        private class DispatchClass extends RecyclerView.ViewHolder {

            TextView tvOrderDate, tvOrderNo, tvProductQty, tvTotalAmount, tvOrderBy, tvOrderStatus, tvDispatchQty,
                    tvPendingCaseQty, tvRemainingDispatchQty, tvDriverVechileNo, tvDriverName, tvDriverMobileNo;

            TextView btnDispatchDetails;
            View ivStatus;

            private DispatchClass(@NonNull View itemView) {
                super(itemView);
                btnDispatchDetails = itemView.findViewById(R.id.btnDispatchDetails);

                tvOrderDate = itemView.findViewById(R.id.tvOrderDate);
                tvOrderNo = itemView.findViewById(R.id.tvOrderNo);
                tvProductQty = itemView.findViewById(R.id.tvProductQty);
                tvTotalAmount = itemView.findViewById(R.id.tvTotalAmount);
                tvOrderBy = itemView.findViewById(R.id.tvOrderBy);
                tvDispatchQty = itemView.findViewById(R.id.tvDispatchQty);
                tvPendingCaseQty = itemView.findViewById(R.id.tvPendingCaseQty);
                tvOrderStatus = itemView.findViewById(R.id.tvOrderStatus);
                ivStatus = itemView.findViewById(R.id.viewStatus);
                tvDriverName = itemView.findViewById(R.id.tvDriverName);
                tvDriverVechileNo = itemView.findViewById(R.id.tvVechileNo);
                tvDriverMobileNo = itemView.findViewById(R.id.tvDriverMobileNo);

                tvRemainingDispatchQty = itemView.findViewById(R.id.tvRemainingDispatchQty);

            }
        }
    }

    /**
     * Created in init with dateSetListener, so the date fields must not be clicked before init has
     * run.
     */
    private DateTimeUtils dateTimeUtils;
    /**
     * 1 targets the from-date field and 2 the to-date field. It is set just before a picker opens,
     * so the shared callback can tell which field to fill.
     */
    private int dateSelectionType = 1;

    /**
     * Both fields open the same picker with today's date. The to-date picker gets the current
     * from-date text as its second argument, where the from-date picker gets null.
     */
    private final View.OnClickListener dateClickListener = view -> {

        String today = etFromDate.getText().toString().isEmpty() ? DateTimeUtils.getCurrentDate("dd-MM-yyyy")
                : DateTimeUtils.getCurrentDate("dd-MM-yyyy");
        if (view.getId() == R.id.etFromDate) {
            dateSelectionType = 1;
            dateTimeUtils.openDatePicker("dd-MM-yyyy", null, today);
        } else if (view.getId() == R.id.etToDate) {
            dateSelectionType = 2;
            dateTimeUtils.openDatePicker("dd-MM-yyyy", etFromDate.getText().toString(),
                    DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
        }
    };


    /**
     * Writes the chosen date into the field named by dateSelectionType; any value other than 1
     * goes to the to-date field. setTime does nothing because only dates are picked here.
     */
    private final DateTimeUtils.SetDateTime dateSetListener = new DateTimeUtils.SetDateTime() {
        @Override
        public void setDate(String selectedDate) {
            if (dateSelectionType == 1) {
                etFromDate.setText(selectedDate);
            } else {
                etToDate.setText(selectedDate);
            }
        }

        @Override
        public void setTime(String selectedTime) {

        }
    };


    /*Calculate Total Pending Qty*/
    private int calculateDispatchPendingQty(int fld_total_qty, int fld_total_dispatch_qty) {
        // No clamping: for example, total 3 and dispatched 5 give -2, which the row shows as is.
        return fld_total_qty - fld_total_dispatch_qty;
    }


}
