/*
 * Shows the expenses of the user whose id is stored in the CalroVik prefs for a From–To date
 * range, and lets the user open the expense heads of any day. init fills both date fields with a
 * default range and loads once if the device is online; the search button reloads with whatever
 * dates the fields hold. The date fields are filled only through DateTimeUtils, whose setDate
 * callback writes into the field chosen by the shared isFromDate flag, so that flag must be set
 * before each picker opens. Each load replaces expensesArrayList and builds a new ExpenseAdapter,
 * whose "view more" links call showExpenseDetailsDialog.
 */
package com.calrovik.making.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.databinding.ExpenseDialogBinding;
import com.calrovik.databinding.ListItemExpensesBinding;
import com.calrovik.databinding.XmlLeaveListBinding;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.adapter.ExpenseMoreParametersAdapter;
import com.calrovik.model.Expenses;
import com.calrovik.model.GlobalRetroResponse;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.DateTimeUtils;
import com.calrovik.utils.MyRetrofit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Expense list (drawer row tr_expenses_list, dashboard tile 39): the daily expenses the user
 * submitted through FragmentExpenseMaster between two dates (the last seven days at first), one
 * row per day with mode, places visited, claimed and approved amounts and the approval status.
 * "View more" opens a popup listing that day's expense heads with their amounts.
 */
public class FragmentExpenseList extends Fragment implements DateTimeUtils.SetDateTime {

    /**
     * Binding of the leave-list layout, reused for this screen, so the date fields and search
     * button keep their leave-list ids while holding the expense range.
     */
    XmlLeaveListBinding xmlLeaveListBinding;
    View rootview;
    /**
     * Taken from the inflater in onCreateView and used for prefs, the connection check and the
     * failure toasts.
     */
    Context mContext;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    ClassConnectionDetector connectionDetector;
    ExpenseAdapter expenseAdapter;
    /**
     * Replaced rather than cleared on each load; the adapter keeps the list object it was built
     * with.
     */
    ArrayList<Expenses> expensesArrayList = new ArrayList<>();
    private DateTimeUtils dateTimeUtils;
    /**
     * Set by each date field's click before its picker opens, and read by setDate to decide which
     * field gets the picked date; it starts false, so the To field is the default target.
     */
    boolean isFromDate = false;
    /**
     * strFromDate and strToDate keep the range of the last load exactly as sent; strUserId is
     * empty when no user_id is stored and is then sent as an empty value.
     */
    String strUserId = "", strFromDate = "", strToDate = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        xmlLeaveListBinding = XmlLeaveListBinding.inflate(inflater, container, false);
        rootview = xmlLeaveListBinding.getRoot();
        ClassGlobal.getAppInfo(getActivity());
        mContext = inflater.getContext();
        connectionDetector = new ClassConnectionDetector(mContext);
        init();
        return rootview;
    }

    private void init() {
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Expense List");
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

        // The same prefs file the rest of the app uses, read once here, so a user change needs a
        // fresh view.
        SharedPreferences prefs = mContext.getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        strUserId = prefs.getString("user_id", "");

        xmlLeaveListBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This fragment is the SetDateTime listener, so picked values come back through setDate
        // and setTime.
        dateTimeUtils = new DateTimeUtils(getActivity(), getActivity(), this);

        // Default range: the last seven days up to today, as in the leave list.
        String currentDateText = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        Calendar cal = Calendar.getInstance();
        // Adding days to DAY_OF_YEAR rolls across month and year ends, so in the first week of
        // January the From date falls in December of the previous year.
        cal.add(Calendar.DAY_OF_YEAR, -7);
        String weekAgoDateText = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(cal.getTime());
        // TYPE_NULL keeps the soft keyboard away, so the dates change only through the pickers.
        xmlLeaveListBinding.etFromDateOfLeaveList.setInputType(InputType.TYPE_NULL);
        xmlLeaveListBinding.etToDateOfLeaveList.setInputType(InputType.TYPE_NULL);
        xmlLeaveListBinding.etFromDateOfLeaveList.setText(weekAgoDateText);
        xmlLeaveListBinding.etToDateOfLeaveList.setText(currentDateText);

        xmlLeaveListBinding.etFromDateOfLeaveList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFromDate = true;
                // Passes null where the To picker passes the From date, so From has no earlier
                // limit; both pickers get today in the same dd-MM-yyyy pattern.
                dateTimeUtils.openDatePicker("dd-MM-yyyy", null, DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
            }
        });
        xmlLeaveListBinding.etToDateOfLeaveList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The To date cannot be earlier than the From date.
                isFromDate = false;
                dateTimeUtils.openDatePicker("dd-MM-yyyy", xmlLeaveListBinding.etFromDateOfLeaveList.getText().toString().trim(), DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
            }
        });

        xmlLeaveListBinding.btnSearchOfLeaveList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connectionDetector.isConnectingToInternet()) {
                    // Reloads with the dates now in the fields; nothing else in this screen
                    // triggers a reload after the first one.
                    getExpenses();
                } else {
                    Toast.makeText(getActivity(), "Please check internet connection.!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The first load runs only when online; offline, the list stays empty with no toast until
        // the user taps search.
        if (connectionDetector.isConnectingToInternet()) {
            getExpenses();
        }
    }

    /**
     * Loads the user's submitted expenses between the two dates and shows them; an empty or failed
     * answer leaves an empty list and a toast.
     */
    private void getExpenses() {
        // The field text is sent to the server unchanged, so the server receives dd-MM-yyyy
        // strings written with Locale.ENGLISH digits.
        strFromDate = xmlLeaveListBinding.etFromDateOfLeaveList.getText().toString().trim();
        strToDate = xmlLeaveListBinding.etToDateOfLeaveList.getText().toString().trim();

        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        // Not cancellable, so the dialog stays until a callback or the outer catch dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        try {
            Map<String, String> map = new HashMap<>();
            map.put("user_id", strUserId);
            map.put("fromDate", strFromDate);
            map.put("toDate", strToDate);
            // Asynchronous; Retrofit on Android delivers these callbacks on the main thread, which
            // lets them touch the views directly.
            MyRetrofit.getRetrofitAPI().getExpenses(map).enqueue(new Callback<GlobalRetroResponse<Expenses>>() {
                @Override
                public void onResponse(Call<GlobalRetroResponse<Expenses>> call, Response<GlobalRetroResponse<Expenses>> response) {
                    dialog.dismiss();
                    try {
                        // Reset first so that a null body or null list ends as an empty list with
                        // the "Record Not Found" toast instead of leaving the previous results.
                        expensesArrayList = new ArrayList<>();
                        if (response.body() != null && response.body().getModelArrayList() != null) {
                            expensesArrayList = response.body().getModelArrayList();
                        }
                        if (expensesArrayList.size() == 0) {
                            Toast.makeText(getActivity(), "Record Not Found.!", Toast.LENGTH_SHORT).show();
                        }
                        // A new adapter is set on every load rather than notifying the old one.
                        expenseAdapter = new ExpenseAdapter(expensesArrayList);
                        xmlLeaveListBinding.recyclerView.setAdapter(expenseAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GlobalRetroResponse<Expenses>> call, Throwable t) {
                    dialog.dismiss();
                    // On a network failure the list is left as the previous load showed it.
                    Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
            Toast.makeText(mContext, R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the expense heads of one day (name and amount each) in the expense dialog.
     */
    private void showExpenseDetailsDialog(Expenses expenses) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ExpenseDialogBinding expenseDialogBinding = ExpenseDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(expenseDialogBinding.getRoot());
        dialog.setCancelable(true);

        expenseDialogBinding.tvPopupTitle.setText("Expenses of " + expenses.getFld_expense_date());
        expenseDialogBinding.rvExpenseParameters.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The rows are the day's detail entries; the link that opens this dialog is shown only
        // when that list is non-empty.
        expenseDialogBinding.rvExpenseParameters.setAdapter(new ExpenseMoreParametersAdapter(getActivity(), expenses.getDetails()));
        expenseDialogBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the current attributes keeps the dialog's other window settings while only width
        // and height change: full screen width, height wrapping the content.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        // Applied after show(), once the dialog's window is on screen.
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Date picker callback: the picked date goes to the From or the To field.
     */
    @Override
    public void setDate(String date) {
        // For example, tapping From sets isFromDate to true, so the date picked next lands in the
        // From field.
        if (isFromDate) {
            xmlLeaveListBinding.etFromDateOfLeaveList.setText(date);
        } else {
            xmlLeaveListBinding.etToDateOfLeaveList.setText(date);
        }
    }

    /**
     * Left empty because this screen opens only date pickers.
     */
    @Override
    public void setTime(String time) {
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

    /**
     * One submitted day per row: date, travelling mode, places visited, daily total, approved
     * amount and status, with "view more" for the expense heads.
     */
    public class ExpenseAdapter extends RecyclerView.Adapter<ExpenseAdapter.ExpenseHolder> {

        ArrayList<Expenses> expensesList;

        /**
         * Keeps the list reference it is given; getExpenses builds a new adapter for every load.
         */
        private ExpenseAdapter(ArrayList<Expenses> expensesList) {
            this.expensesList = expensesList;
        }

        @NonNull
        @Override
        public ExpenseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ExpenseHolder(ListItemExpensesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ExpenseHolder holder, int position) {
            // Final so the "view more" listener can capture this row's expenses.
            final Expenses expenses = expensesList.get(position);
            ListItemExpensesBinding binding = holder.binding;

            // Amounts and texts are shown as the server strings, without formatting.
            binding.tvDate.setText(expenses.getFld_expense_date());
            binding.tvMode.setText(expenses.getFld_travelling_mode());
            binding.tvPlaceVisited.setText(expenses.getFld_visited_place());
            binding.tvDailyAmount.setText(expenses.getFld_daily_tot());
            binding.tvApproved.setText(expenses.getFld_approve_amount());

            // Status "0" pending, "1" approved, "2" rejected, as in the leave list. A missing
            // status is shown as pending.
            String status = expenses.getFld_status() != null ? expenses.getFld_status() : "0";
            // Any value other than "1" or "2", for example "3", also falls through to Pending.
            if (status.equals("1")) {
                binding.tvStatus.setText("Approved");
                binding.imgStatus.setBackgroundResource(R.drawable.circular_shape_green);
            } else if (status.equals("2")) {
                binding.tvStatus.setText("Rejected");
                binding.imgStatus.setBackgroundResource(R.drawable.circular_shape_red);
            } else {
                binding.tvStatus.setText("Pending");
                binding.imgStatus.setBackgroundResource(R.drawable.circular_shape_yellow);
            }

            // "View more" is offered only for a day that has expense heads.
            if (expenses.getDetails() != null && expenses.getDetails().size() > 0) {
                binding.tvViewMore.setVisibility(View.VISIBLE);
                binding.tvViewMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showExpenseDetailsDialog(expenses);
                    }
                });
            } else {
                binding.tvViewMore.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Guards against a null list, which then shows no rows.
            return expensesList != null ? expensesList.size() : 0;
        }

        public class ExpenseHolder extends RecyclerView.ViewHolder {
            ListItemExpensesBinding binding;

            /**
             * The holder keeps the binding so onBindViewHolder reaches the row's views without
             * looking them up.
             */
            private ExpenseHolder(ListItemExpensesBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
