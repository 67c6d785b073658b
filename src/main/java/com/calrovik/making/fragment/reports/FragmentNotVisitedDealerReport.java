/*
 * Shows a paged list of dealers not visited within a server-supplied number of days, with
 * tap-to-call on each dealer's mobile number. On view creation the fragment first fetches the day
 * window through getDays, and only when that succeeds does it request the first dealer page
 * through getDealerDetails, sending the day count held in the static strDays. Further pages are
 * requested when the NestedScrollView reaches its bottom, each advancing startLimit by PAGE_SIZE,
 * while swipe-to-refresh resets startLimit to zero and reloads. Each reply is appended into
 * dealerList and rebound through a new DealerAdapter, whose contact view becomes a link that
 * places a call and offers a SIM choice when more than one subscription is active.
 */
package com.calrovik.making.fragment.reports;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.Days;
import com.calrovik.model.NotVisitedDealer;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.MyAutoCompleteTextView;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.Utilities;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentNotVisitedDealerReport extends Fragment {

    View rootview;
    TextView tvHeaderText;
    RecyclerView.LayoutManager layoutManager;
    DealerAdapter dealerAdapter;
    RecyclerView recyclerView;
    ImageView ivFragmentHeader;
    private ProgressBar pbLeaveList;
    /**
     * Set true by the scroll listener just before it calls getDealerDetails, which clears it again
     * at its start and in a successful or empty reply.
     */
    private boolean isflagforloading = false;
    private ArrayList<NotVisitedDealer> dealerList;
    Button btnSearch;
    private ClassConnectionDetector connectionDetector;
    ImageView imgSearch;
    MyAutoCompleteTextView atv_search_data;
    SwipeRefreshLayout srlLeaveList;
    NestedScrollView nvScroll;
    private ProgressDialog dialog1;
    String userId, status, strFromDate, strToDate, empName;

    /**
     * Static, so the value is shared by every instance of this fragment and outlives it; it stays
     * null until getDays succeeds, and getDealerDetails sends whatever it holds as the days
     * parameter.
     */
    public static String strDays;

    /**
     * Row offset of the next page asked from the server: 0 for the first page, then 20, 40 and so
     * on as the user scrolls; it is sent as a string.
     */
    private long startLimit;
    private int currentPage = 0;
    /**
     * Added to startLimit on each bottom-scroll and subtracted when a page fails or comes back
     * empty; only the offset is sent with the request, never this size.
     */
    private final int PAGE_SIZE = 20;

    private boolean isLoading = false;

    private ArrayList<Days> daysList;

    Gson gson;

    Calendar calendar = Calendar.getInstance();

    EditText etFromDate, etToDate;
    String reportingId;
    boolean fromDate;
    boolean isAutoCompleteTextSearched = false;
    TextView tvTotalPresentDay, tvToatalKM, tvTotalExp, tvEmpNameAndDate;

    private ArrayAdapter<String> arrayAdapterLeaveType;
    private Spinner spLeaveType;

    /**
     * The lists and the lenient Gson are built before any view exists; startLimit starts at 0 so
     * the first request fetches the first page.
     */
    public FragmentNotVisitedDealerReport() {
        dealerList = new ArrayList<>();
        daysList = new ArrayList<>();
        gson = new GsonBuilder().setLenient().create();
        startLimit = 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootview = inflater.inflate(R.layout.fragment_not_visited_dealer_report, container, false);

        // The cast requires the host to be an AppCompatActivity; its action bar is hidden while
        // this fragment shows its own header row (tvHeaderText and the drawer icon).
        ActionBar collapsingToolbar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (collapsingToolbar != null) {
            collapsingToolbar.hide();
        }

        /*  APP INFO GLOBAL  */
        ClassGlobal.getAppInfo(getActivity());

        // empName is read only when arguments were supplied; otherwise it stays null.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            empName = bundle.getString("empName");

        }

        recyclerView = rootview.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // This adapter is created but not attached to recyclerView here; the first attach happens
        // in the reply handling of getDealerDetails.
        dealerAdapter = new DealerAdapter(getActivity(), dealerList);

        connectionDetector = new ClassConnectionDetector(getActivity());
        // A missing stored user id gives an empty string rather than null.
        userId = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE).getString("user_id", "");

        srlLeaveList = rootview.findViewById(R.id.srlLeaveList);
        srlLeaveList.setColorSchemeColors(Color.GREEN, Color.RED, Color.BLUE, Color.YELLOW);
        // The refresh spinner stays up until the 3000 ms delay fires; then, only when online, the
        // offset is reset and the first page reloaded with the existing strDays, which is not
        // fetched again. Offline, the spinner just stops.
        srlLeaveList.setOnRefreshListener(() -> new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                srlLeaveList.setRefreshing(false);

                if (connectionDetector.isConnectingToInternet()) {
                    startLimit = 0;// Default startIndex is 0
                    getDealerDetails(String.valueOf(startLimit));
                }
            }
        }, 3000));


        // getDays runs before init, but its Retrofit callback is delivered later on the main
        // thread, after this method returns, so tvHeaderText and pbLeaveList are already bound
        // when the callback uses them.
        getDays();

        init();

        return rootview;
    }

    private void init() {

        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);

        nvScroll = rootview.findViewById(R.id.nvScroll);

        System.out.println("checkDays" + strDays);

        // Fixed text shown until getDays succeeds and replaces it with the server's day count.
        tvHeaderText.setText("Not Visited Report Last 30 Days");

        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ActHome.drawer is a static reference held on the home activity; the header icon
                // toggles its left drawer.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        // Replaces the lists made in the constructor with new empty ones; from here on
        // getDealerDetails appends into this dealerList and builds each new adapter over it.
        dealerList = new ArrayList<NotVisitedDealer>();
        daysList = new ArrayList<Days>();

        pbLeaveList = rootview.findViewById(R.id.pbLeaveList);

        nvScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // True only when fully scrolled down: the position equals content height minus
                // viewport height, e.g. 2400 px of content in a 1600 px viewport fires at scrollY
                // 800.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {


                    if (!isflagforloading) {
                        isflagforloading = true;
                        // The offset moves before the request, so after the first page (0) the
                        // first bottom-reach asks for 20 and the next for 40.
                        startLimit += PAGE_SIZE;

                        recyclerView.setVisibility(View.VISIBLE);
                        getDealerDetails(String.valueOf(startLimit));
                    }
                }
            }
        });


    }

    public void getDays() {
        try {
            // A non-cancelable dialog blocks the screen until the days request answers; both
            // callbacks dismiss it.
            final ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Wait while loading..!!");
            dialog.setCancelable(false);
            dialog.show();
            // The days request is sent with an empty parameter map.
            HashMap<String, String> params = new HashMap<>();


            MyRetrofit.getRetrofitAPI().getDays(params).enqueue(new Callback<BaseRetroResponse<ArrayList<Days>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Days>>> call, Response<BaseRetroResponse<ArrayList<Days>>> response) {
                    dialog.dismiss();

                    try {
                        // A missing body, a false status or an empty result all end up in the
                        // "No Record Found" branch.
                        if (response.body() != null && response.body().getStatus() == true
                                && response.body().getResult() != null && !response.body().getResult().isEmpty()) {

                            daysList = response.body().getResult();
                            // Only the first entry's day count is used.
                            strDays = daysList.get(0).getFld_days();
                            tvHeaderText.setText("Not Visited Report Last  (" + strDays + ")  Days");

                            Log.d("TAG", "strDays: " + strDays);
                            System.out.println("days" + strDays);

                            // The first dealer page is chained after a successful days reply, so
                            // strDays is already set when it is sent.
                            getDealerDetails(String.valueOf(startLimit));

                        } else {
                            Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        // Exceptions while handling the days reply are only printed; no message
                        // reaches the user.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Days>>> call, Throwable t) {
                    dialog.dismiss();

                    // On failure the page progress bar is hidden if it was showing, and no dealer
                    // request follows.
                    if (pbLeaveList.getVisibility() == View.VISIBLE) {
                        pbLeaveList.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests one page at the given offset together with the current strDays. The parameter
     * shadows the field of the same name, so the callbacks reach the field through
     * FragmentNotVisitedDealerReport.this.startLimit, and the log line prints the field, not the
     * argument.
     */
    public void getDealerDetails(String startLimit) {

        try {
            isflagforloading = false;

            // dialog1 is a field, so the callbacks dismiss whichever dialog the most recent call
            // stored there.
            dialog1 = new ProgressDialog(getActivity());
            dialog1.setTitle(R.string.app_name);
            dialog1.setMessage("Wait while loading..!!");
            dialog1.setCancelable(false);
            dialog1.show();

            HashMap<String, String> params = new HashMap<>();
            params.put("days", strDays);
            params.put("startLimit", String.valueOf(startLimit));

            System.out.println("startlimit====" + this.startLimit);

            MyRetrofit.getRetrofitAPI().getNotVisitedDealer(params).enqueue(new Callback<BaseRetroResponse<ArrayList<NotVisitedDealer>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<NotVisitedDealer>>> call, Response<BaseRetroResponse<ArrayList<NotVisitedDealer>>> response) {

                    // Dismissal waits 1500 ms after a reply arrives; the list update below runs at
                    // once beneath the dialog.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog1.dismiss();
                        }
                    }, 1500);

                    // An offset of 0 means a first page or a refresh, so earlier rows are dropped
                    // before the new ones are added; for later offsets rows accumulate.
                    if (FragmentNotVisitedDealerReport.this.startLimit == 0) {
                        dealerList.clear();
                    }
                    try {
                        if (response.body() != null && response.body().getStatus() == true) {

                            isflagforloading = false;

                            // A true status with a null result throws here, and the catch below
                            // then shows the error dialog.
                            dealerList.addAll(response.body().getResult());

                            // Each page rebinds the whole accumulated list through a new adapter
                            // and a new layout manager, rather than notifying only the inserted
                            // range.
                            dealerAdapter = new DealerAdapter(getContext(), dealerList);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            recyclerView.setAdapter(dealerAdapter);
                            dealerAdapter.notifyDataSetChanged();
                        } else {
                            isflagforloading = false;
                            // A page with no records steps the offset back, so the next
                            // bottom-scroll asks for the same page again.
                            FragmentNotVisitedDealerReport.this.startLimit = Math.max(0, FragmentNotVisitedDealerReport.this.startLimit - PAGE_SIZE);
                            Toast.makeText(getActivity(), "No Record found.!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                        // getActivity is null once the fragment is detached before the reply
                        // arrives; the error is then dropped without a dialog.
                        if (getActivity() != null)
                            ClassGlobal.showErrorDialog(getActivity(), getActivity().getString(R.string.error_message), null);
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<NotVisitedDealer>>> call, Throwable t) {
                    // On network failure the dialog is closed and the offset is stepped back, so
                    // the next bottom-scroll asks for the same page again.
                    dialog1.dismiss();
                    FragmentNotVisitedDealerReport.this.startLimit = Math.max(0, FragmentNotVisitedDealerReport.this.startLimit - PAGE_SIZE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the given list through a new adapter; dealerList and startLimit are left unchanged, so
     * later pages still append to dealerList.
     */
    public void addAdapter(ArrayList<NotVisitedDealer> result) {

        dealerAdapter = new DealerAdapter(getActivity(), result);
        recyclerView.setAdapter(dealerAdapter);
        dealerAdapter.notifyDataSetChanged();

    }


    /**
     * Holds the row view and the four text views the adapter fills on each bind.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        View view;
        TextView tvName, tvAddress, tvContact, tvLastDate;
        ImageView imgStatus;
        Button btnApproved, btnReject;
        TextView tvReadMore;
        LinearLayout llStatusBtn, llEmpName;

        TableRow trDealerDetails;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);

            view = itemView;
            tvName = view.findViewById(R.id.tvName);
            tvAddress = view.findViewById(R.id.tvAddress);
            tvContact = view.findViewById(R.id.tvContact);
            tvLastDate = view.findViewById(R.id.tvLastDate);
        }
    }

    @Override
    public void onResume() {

        /*  FOR APP PAUSES AGAINST BACKGROUND AND RESUME FROM RECENT APPS...  */
        ClassGlobal.getOnResumeBackground(getActivity());

        // The app-wide background hook runs before the superclass resume.
        super.onResume();
    }

    @Override
    public void onPause() {

        /*  FOR APP PAUSES AGAINST BACKGROUND AND RESUME FROM RECENT APPS...  */
        ClassGlobal.getOnPouseBackground();

        // The app-wide background hook runs before the superclass pause.
        super.onPause();
    }


    /**
     * Its own dealerList field shadows the fragment's; since getDealerDetails passes the
     * fragment's list itself, rows appended there show after the next rebind.
     */
    public class DealerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

        private Context context;
        ArrayList<NotVisitedDealer> dealerList;

        public DealerAdapter(Context context, ArrayList<NotVisitedDealer> dealerList) {
            this.context = context;
            this.dealerList = dealerList;
        }

        @NonNull
        @Override
        public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_dealer_not_visited, viewGroup, false);
            return new RecyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {

            // Name, prefixed address and the plain mobile number are set on every bind, which also
            // replaces any link span left by an earlier tap on a reused row.
            holder.tvName.setText(dealerList.get(position).getFld_outlet_name());
            holder.tvAddress.setText("Address :  " + dealerList.get(position).getFld_outlet_address());
            holder.tvContact.setText(dealerList.get(position).getFld_outletper_mobile());
            // A null last transaction date hides the date line; the else branch is needed because
            // holders are reused and may still be visible from an earlier row.
            if (dealerList.get(position).getLast_transaction_date() != null) {
                holder.tvLastDate.setVisibility(View.VISIBLE);
                holder.tvLastDate.setText("Last Date : " + dealerList.get(position).getLast_transaction_date());
            } else {
                holder.tvLastDate.setVisibility(View.GONE);
            }

            // The first tap on the contact only turns the number into a link span and installs
            // LinkMovementMethod; the call itself is placed when the link is tapped afterwards.
            holder.tvContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context != null) {
                        // The number is read again at tap time for the bound position; a null
                        // number leaves the view as it is.
                        String mobilenumber = dealerList.get(position).getFld_outletper_mobile();
                        if (mobilenumber == null) {
                            return;
                        }
                        SpannableString spannableString = new SpannableString(mobilenumber);
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View textView) {
                                // Without CALL_PHONE the tap only asks for the permission, which
                                // requires the adapter's context to be an Activity; the call is
                                // not retried after the grant, so the user taps the link again.
                                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions((Activity) context,
                                            new String[]{Manifest.permission.CALL_PHONE},
                                            200);

                                } else {

                                   TelephonyManager telemamanger = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                                    // A null subscription list, like a single active SIM, falls
                                    // through to account index 0.
                                    List<SubscriptionInfo> subInfoList = SubscriptionManager.from(context).getActiveSubscriptionInfoList();

                                    if (subInfoList != null && subInfoList.size() > 1) {
                                        // Show dialog to select SIM
                                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                        builder.setTitle("Choose SIM");

                                        // Dialog entries follow subscription list order, so the
                                        // chosen index maps straight back into subInfoList.
                                        CharSequence[] sims = new CharSequence[subInfoList.size()];
                                        for (int i = 0; i < subInfoList.size(); i++) {
                                            sims[i] = subInfoList.get(i).getDisplayName();
                                        }

                                        builder.setItems(sims, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The chosen subscription is matched to its entry
                                                // in the call-capable account list.
                                                SubscriptionInfo chosen = subInfoList.get(which);
                                                makeCallWithSim(Utilities.accountIndexFor(context, chosen.getSubscriptionId(), chosen.getSimSlotIndex()));
                                            }
                                        });

                                        builder.show();
                                    } else {
                                        // At most one SIM: call with the first account
                                        makeCallWithSim(0);
                                    }
                                }

                            }
                            // The argument indexes the call-capable account list, not a physical
                            // slot; e.g. with two accounts, index 1 uses the second. An index
                            // beyond the list starts no call and shows nothing, and a
                            // SecurityException from the permission-guarded calls is only printed.
                            private void makeCallWithSim(int simSlotIndex) {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    intent.setData(Uri.parse("tel:" + mobilenumber));

                                    TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                                    if (telecomManager != null) {
                                        List<PhoneAccountHandle> accounts = telecomManager.getCallCapablePhoneAccounts();
                                        if (accounts.size() > simSlotIndex) {
                                            Bundle extras = new Bundle();
                                            // The key string is the value of
                                            // TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, which
                                            // tells the dialer which account to call from.
                                            extras.putParcelable("android.telecom.extra.PHONE_ACCOUNT_HANDLE", accounts.get(simSlotIndex));
                                            intent.putExtras(extras);
                                            context.startActivity(intent);
                                        }
                                    }
                                } catch (SecurityException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Draws the number as an underlined dark-blue link.
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(true);
                                ds.setColor(ContextCompat.getColor(context, android.R.color.holo_blue_dark));
                            }
                        };
                        // The span covers the whole number, from index 0 to its length.
                        spannableString.setSpan(clickableSpan, 0, mobilenumber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.tvContact.setText(spannableString);
                        holder.tvContact.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // A null list counts as empty rather than throwing.
            return dealerList != null ? dealerList.size() : 0;
        }

    }
}
