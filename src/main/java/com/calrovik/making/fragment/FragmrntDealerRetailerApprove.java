/*
 * Shows a distributor's dealer orders as a filterable list, fetched from the server through
 * Retrofit, and lets the user approve or cancel an order or open its details. onCreateView calls
 * init, which wires the views and the two text watchers, fills the date range with the last seven
 * days and loads the list if a connection is available. Every filter path (dealer name, free-text
 * search, Search and Reset buttons, a finished status update) ends in getOrderList, which reads
 * the current field values and the status tag, then swaps in a new adapter. Row actions come back
 * through the adapter listener methods; approve and cancel both end in updateOrderStatus, which
 * reloads the list on success.
 */
package com.calrovik.making.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.adapters.AppoveAndCacelAdapter;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.DistributorTransferOrderList;
import com.calrovik.model.OrderListStatus;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.DateTimeUtils;
import com.calrovik.utils.MyAutoCompleteTextView;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.Utilities;
import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the row-action listener for the order adapter and as the click handler for the Search
 * and Reset buttons.
 */
public class FragmrntDealerRetailerApprove extends Fragment implements AppoveAndCacelAdapter.OnOrderIteMClickListener, View.OnClickListener {
  private View rootview;
  private ClassConnectionDetector cd;
  private Context mContext;
  private RecyclerView orderRecyclerview;
  private AppoveAndCacelAdapter orderAdapter;
  private String strUserId;
  /**
   * Reset to 0 each time a dealer-name search starts or the dealer field is emptied.
   */
  private long startLimit = 0l;
  private ArrayList<DistributorTransferOrderList> orderLists = new ArrayList<>();
  private AlertDialog alertDialog = null;
  private SharedPreferences preferences;
  /**
   * fromDate is set to true only after the to-date picker has applied a lower bound from a parsed
   * from-date. From then on, the from-date picker is capped at the to-date instead of today.
   */
  boolean isFromDate = false;
  boolean fromDate;
  /**
   * Becomes true after a dealer search of three or more characters is scheduled. It lets a later
   * empty dealer field still pass the guard in afterTextChanged and reload the unfiltered list.
   */
  boolean isAutoCompleteTextSearched = false;
  /**
   * Runs on the main looper and holds the pending 2-second dealer searches. Each new search clears
   * it first, so at most one is queued.
   */
  private final Handler searchHandler = new Handler(Looper.getMainLooper());

  private View llSearchFilterHeader;
  private View llSearchFilter;

  TextInputEditText etFromDate, etToDate, etSearch;
  MyAutoCompleteTextView atv_dealer_name;
  AutoCompleteTextView atvStatus;
  Button btnReset;
  Button btnSearch;
  private DateTimeUtils dateTimeUtils;
  /**
   * Tells dateSetListener which field receives the date picked through DateTimeUtils.
   */
  private int dateSelectionType = 1;      //1 = From-Date, 2 = To-Date
  ImageView ivExpandStateArrow;


  public FragmrntDealerRetailerApprove() {
    // Required empty public constructor
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    rootview = inflater.inflate(R.layout.fragment_fragmrnt_dealer_retailer_approve, container, false);
    ClassGlobal.getAppInfo(getActivity());
    // mContext must be set before init, because init reads shared preferences and builds the
    // connection detector's checks through it.
    mContext = inflater.getContext();
    cd = new ClassConnectionDetector(mContext);

    init();
    return rootview;
  }

  @Override
  public void onDestroyView() {
    // Drops any queued dealer search, so getOrderList does not run against views that no longer
    // exist.
    searchHandler.removeCallbacksAndMessages(null);
    super.onDestroyView();
  }

  private void init() {
    ImageView ivMenu = rootview.findViewById(R.id.ivFragmentHeader);
    llSearchFilterHeader = rootview.findViewById(R.id.llSearchFilterHeader);
    llSearchFilter = rootview.findViewById(R.id.llSearchFilter);
    ivExpandStateArrow = rootview.findViewById(R.id.ivExpandStateArrow);
    etFromDate = rootview.findViewById(R.id.etFromDate);
    etToDate = rootview.findViewById(R.id.etToDate);
    etSearch = rootview.findViewById(R.id.etSearch);
    atvStatus = rootview.findViewById(R.id.atvStatus);
    btnReset = rootview.findViewById(R.id.btnReset);
    btnSearch = rootview.findViewById(R.id.btnSearch);

    atv_dealer_name = rootview.findViewById(R.id.atv_dealer_name);
    // Debounces in two stages: a 50 ms Timer per keystroke, then a 2000 ms post on searchHandler.
    // Each keystroke cancels the previous timer and clears the handler, so only the last text
    // typed triggers a load.
    atv_dealer_name.addTextChangedListener(new TextWatcher() {
      private Timer timer = null;
      private final long DELAY = 50;

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        try {
          // Skips the edit only when the field is empty and no dealer search has run. Clearing a
          // never-searched field does nothing, but clearing it after searching "abc" reaches the
          // reload branch below.
          if (!((s == null || s.length() <= 0) && !isAutoCompleteTextSearched)) {
            try {
              final String strSearchText = atv_dealer_name.getText().toString().trim();
              // Cancelling the old timer stops the previous keystroke's task from firing. The text
              // is captured before scheduling, so the task searches the value as it was at this
              // edit.
              if (timer != null) timer.cancel();
              final Timer current = new Timer();
              timer = current;
              timer.schedule(
                  new TimerTask() {
                    @Override
                    public void run() {
                      // A Timer keeps its own thread alive. Cancelling it inside its single task
                      // lets that thread end once the task runs.
                      current.cancel();
                      try {
                        // TimerTask runs on the timer thread, so the view and handler work is
                        // moved to the UI thread. If the fragment is detached, getActivity() is
                        // null and the exception is caught and logged below.
                        getActivity().runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                            // A search runs only from three characters up. An emptied field drops
                            // the filter and reloads everything.
                            if (strSearchText.length() > 2) {
                              // Lengths 1 and 2 fall through both branches, so typing "ab" leaves
                              // the current list and any queued search as they are.
                              startLimit = 0;
                              isAutoCompleteTextSearched = true;
                              searchHandler.removeCallbacksAndMessages(null);
                              searchHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                  Utilities.dismissProgressDialog();
                                  getOrderList(strSearchText);
                                }
                              }, 2000);
                            } else if (strSearchText.length() == 0) {
                              startLimit = 0;
                              // Clearing the flag means later empty edits are ignored again by the
                              // guard above, until a new search of three or more characters runs.
                              isAutoCompleteTextSearched = false;
                              searchHandler.removeCallbacksAndMessages(null);
                              searchHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                  Utilities.dismissProgressDialog();
                                  getOrderList(strSearchText);
                                }
                              }, 2000);
                            }
                          }
                        });
                      } catch (Exception e1) {
                        e1.printStackTrace();
                      }
                    }
                  },
                  DELAY
              );
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    // Tapping the header toggles the filter panel. The initial call keeps it collapsed when the
    // screen opens.
    llSearchFilterHeader.setOnClickListener(v -> expandSortFilter(!(llSearchFilter.getVisibility() == View.VISIBLE)));
    expandSortFilter(false);


    // DateTimeUtils reports picked dates to dateSetListener. The date fields' own click listeners
    // below use selectDate instead.
    dateTimeUtils = new DateTimeUtils(getActivity(), dateSetListener);
    initStatusDropdown();

    // The default range runs from seven days ago to today. Subtracting from DAY_OF_YEAR rolls back
    // across month and year ends, so day 3 of a month gives a from-date in the previous month.
    final String date = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
    Calendar weekTime = Calendar.getInstance();
    weekTime.add(Calendar.DAY_OF_YEAR, -7);
    final String befor7Date = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(weekTime.getTime());
    // TYPE_NULL keeps the soft keyboard from opening, so the date fields change only through the
    // picker.
    etFromDate.setInputType(InputType.TYPE_NULL);
    etToDate.setInputType(InputType.TYPE_NULL);

    etFromDate.setText(befor7Date);
    etToDate.setText(date);

    etFromDate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        selectDate(etFromDate, "from");
      }
    });

    etToDate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        selectDate(etToDate, "to");
      }
    });

    btnReset.setOnClickListener(this);
    btnSearch.setOnClickListener(this);

    // Single-stage 500 ms debounce; only text of three or more characters reloads. Shortening or
    // clearing this field does not reload. getOrderList reads this field itself and uses it only
    // when the dealer field is empty.
    etSearch.addTextChangedListener(new TextWatcher() {
      private Timer timer = null;
      private final long DELAY = 500;


      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {

        try {
          final String search = etSearch.getText().toString().trim();
          if (timer != null) timer.cancel();
          final Timer current = new Timer();
          timer = current;
          timer.schedule(
              new TimerTask() {
                @Override
                public void run() {
                  current.cancel();
                  try {
                    getActivity().runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                        if (search.length() > 2) {
                          getOrderList("");
                        }
                      }
                    });
                  } catch (Exception e1) {
                    e1.printStackTrace();
                  }
                }
              },
              DELAY);
        } catch (Exception e) {
          e.printStackTrace();
        }


      }
    });

    TextView tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
    tvHeaderText.setText("Dealer/Retailer Order History");

    ivMenu.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Toggles the home activity's shared drawer from the header menu icon.
        if (ActHome.drawer.isDrawerOpen(Gravity.LEFT))
          ActHome.drawer.closeDrawer(Gravity.LEFT);
        else
          ActHome.drawer.openDrawer(Gravity.LEFT);
      }
    });

    preferences = mContext.getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
    // The stored user id, or "0" when none is saved, is sent as distributorId in list requests and
    // as empId in status updates.
    strUserId = preferences.getString("user_id", "0");
    orderRecyclerview = rootview.findViewById(R.id.recyclerView);

    // Without a connection the list stays empty until the user searches or resets.
    if (cd.isConnectingToInternet())
      getOrderList("");

  }

  /**
   * Fills the status dropdown from ClassGlobal's status list. The chosen status id is kept in the
   * view's tag, which getOrderList reads as the status filter.
   */
  private void initStatusDropdown() {
    ArrayAdapter<OrderListStatus> myAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinners_dropdowns, ClassGlobal.getOrderListStatus());
    atvStatus.setAdapter(myAdapter);
    atvStatus.setOnItemClickListener((parent, view, position, id) -> {
      OrderListStatus item = myAdapter.getItem(position);
      atvStatus.setTag(item.getStatusId());
    });
  }

  /**
   * Sets dateSelectionType from the tapped field's id and opens the DateTimeUtils picker in
   * dd-MM-yyyy. Whichever branch runs, today's date is passed as the initial value.
   */
  private final View.OnClickListener dateClickListener = view -> {
    String currentDate;
    if (etFromDate.getText().toString().isEmpty()) {
      currentDate = DateTimeUtils.getCurrentDate("dd-MM-yyyy");
    } else {
      currentDate = DateTimeUtils.getCurrentDate("dd-MM-yyyy");
    }
    if (view.getId() == R.id.etFromDate) {
      dateSelectionType = 1;
      dateTimeUtils.openDatePicker("dd-MM-yyyy", null, currentDate);
    } else if (view.getId() == R.id.etToDate) {
      dateSelectionType = 2;
      dateTimeUtils.openDatePicker("dd-MM-yyyy", null, currentDate);
    }
  };

  /**
   * Writes the picked date into the from-field when dateSelectionType is 1 and into the to-field
   * for any other value. Time picks are ignored.
   */
  private final DateTimeUtils.SetDateTime dateSetListener = new DateTimeUtils.SetDateTime() {
    @Override
    public void setDate(String dateString) {
      if (dateSelectionType == 1) etFromDate.setText(dateString);
      else etToDate.setText(dateString);
    }

    @Override
    public void setTime(String timeString) {
    }
  };

  /**
   * Shows or hides the filter panel. The arrow is chosen from the resulting visibility: up when
   * the panel is shown, down when hidden.
   */
  private void expandSortFilter(boolean isEnable) {
    llSearchFilter.setVisibility(isEnable ? View.VISIBLE : View.GONE);
    int imageResourse = (llSearchFilter.getVisibility() == View.VISIBLE) ?
        R.drawable.ic_round_keyboard_arrow_up_24 : R.drawable.ic_round_keyboard_arrow_down_24;
    ivExpandStateArrow.setImageResource(imageResourse);
  }

  /**
   * Builds the filter request from the dealer field (or, when it is empty, the search field), status
   * tag and date fields, then replaces the list with the result. A blocking progress dialog stays
   * up until the call ends.
   */
  public void getOrderList(String strSearchText) {
    // The dialog cannot be cancelled by the user. It is dismissed in the response, failure and
    // exception paths.
    final ProgressDialog dialog = new ProgressDialog(getActivity());
    dialog.setTitle(R.string.app_name);
    dialog.setMessage("Wait while loading..!!");
    dialog.setCancelable(false);
    dialog.show();
    try {
      Map<String, String> param = new HashMap<>();
      param.put("distributorId", strUserId);
      param.put("orderType", "dealer");
      param.put("orderSubType", "DistributorDealer");
      // A missing tag or -1 (set by Reset) sends an empty status, meaning no status filter. A tag
      // of 3 is sent as "3".
      int selectedStatusId = atvStatus.getTag() != null ? ((int) atvStatus.getTag()) : -1;
      String status = selectedStatusId >= 0 ? String.valueOf(atvStatus.getTag()) : "";
      // Dates are sent exactly as shown in dd-MM-yyyy; after Reset they are empty strings.
      String fromDate = etFromDate.getText().toString();
      String toDate = etToDate.getText().toString();
      // The dealer field takes priority. For example, an empty dealer field with search text " abc
      // " sends "abc". The search text is trimmed, but the dealer text is sent as typed.
      param.put("searchText", atv_dealer_name.getText().toString().isEmpty() ? etSearch.getText().toString().trim() : atv_dealer_name.getText().toString());
      param.put("status", status);   //1=Approve,3=Cancel
      param.put("fromDate", fromDate);
      param.put("toDate", toDate);

      MyRetrofit.getRetrofitAPI().getDistributorTransferOrderList(param).enqueue(new Callback<BaseRetroResponse<ArrayList<DistributorTransferOrderList>>>() {
        @Override
        public void onResponse(Call<BaseRetroResponse<ArrayList<DistributorTransferOrderList>>> call, Response<BaseRetroResponse<ArrayList<DistributorTransferOrderList>>> response) {
          dialog.dismiss();
          try {
            // The old list is cleared before the reference is replaced by the server's list. The
            // new adapter below is then built on that same list object.
            orderLists.clear();
            if (response.body() != null && response.body().getStatus()) {
              orderLists = response.body().getResult();
              if (orderLists.size() > 0) {

                // A fresh adapter is created for every non-empty result, with this fragment as
                // listener, so row taps reach viewOrderDetails, orderApproved and orderCancel.
                orderAdapter = new AppoveAndCacelAdapter(orderLists, mContext,   FragmrntDealerRetailerApprove.this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                orderRecyclerview.setLayoutManager(layoutManager);
                orderRecyclerview.setAdapter(orderAdapter);
                orderAdapter.notifyDataSetChanged();
              } else {
                // An empty result clears the list and notifies the adapter from the previous load,
                // so old rows disappear from the screen.
                Toast.makeText(getActivity(), "No Orders found.!", Toast.LENGTH_SHORT).show();
                orderLists.clear();
                orderAdapter.notifyDataSetChanged();
              }
            } else {
              Toast.makeText(getActivity(), "No Orders found.!", Toast.LENGTH_SHORT).show();
              orderLists.clear();
              orderAdapter.notifyDataSetChanged();
            }
          } catch (Exception e) {
            dialog.dismiss();
            e.printStackTrace();
          }
        }

        @Override
        public void onFailure(Call<BaseRetroResponse<ArrayList<DistributorTransferOrderList>>> call, Throwable t) {
          dialog.dismiss();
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
   * Posts an order complaint with today's date as yyyy-MM-dd and dealerId "0". The caller's dialog
   * is closed only on success, so the user can retry after a failure.
   */
  private void submitComplaint(String orderId, String remark, String empId, final AlertDialog alertDialog) {
    final ProgressDialog dialog = new ProgressDialog(getActivity());
    dialog.setTitle(R.string.app_name);
    dialog.setMessage("Wait while loading ..!!");
    dialog.setCancelable(false);
    dialog.show();

    try {
      String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
      HashMap<String, String> param = new HashMap<>();

      param.put("orderId", orderId);
      param.put("empId", empId);
      param.put("type", "order");
      param.put("date", date);
      param.put("message", remark);
      param.put("dealerId", "0");
      MyRetrofit.getRetrofitAPI().submitComplaint(param).enqueue(new Callback<BaseRetroResponse<String>>() {
        @Override
        public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
          dialog.dismiss();
          String message = "";
          try {
            if (response.body() != null && response.body().getStatus()) {
              message = (response != null && response.body().getMessage() != null) ? response.body().getMessage() : "2131886238";
              Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
              alertDialog.dismiss();
            } else {
              Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_LONG).show();
            }
          } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_LONG).show();
          }

        }

        @Override
        public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
          dialog.dismiss();
          Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_LONG).show();
        }
      });

    } catch (Exception e) {
      dialog.dismiss();
      Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
    }

  }

  @Override
  public void onClick(View v) {
    // Search applies the panel's current filters. Reset empties every filter, sets the status tag
    // to -1 and loads with no filters.
    switch (v.getId()) {
      case R.id.btnSearch: {
        ClassGlobal.hideKeyboard(getActivity());
        getOrderList("");
        expandSortFilter(false);
      }
      break;

      case R.id.btnReset: {
        etSearch.getText().clear();
        // Setting the dealer field to "" fires its watcher. If a dealer search had run, a second
        // unfiltered load follows about two seconds after this one.
        atv_dealer_name.setText("");
        atvStatus.clearListSelection();
        atvStatus.getText().clear();
        atvStatus.setTag(-1);
        // Both dates are cleared, so the reload after Reset sends empty fromDate and toDate
        // instead of the default seven-day range.
        etFromDate.getText().clear();
        etToDate.getText().clear();
        ClassGlobal.hideKeyboard(getActivity());
        expandSortFilter(false);
        getOrderList("");
      }
      break;
    }
  }

  /**
   * Passes the row's order details, outlet name and season to the details fragment before
   * committing. It is added on top of this one rather than replacing it, and the back stack entry
   * lets Back return to the list.
   */
  @Override
  public void viewOrderDetails(DistributorTransferOrderList orderLists) {
    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
    FragmentDistributorTranferHistoryListDetails newFragment = new FragmentDistributorTranferHistoryListDetails();
    newFragment.getOrderDetails(orderLists.getOrderDetails(), orderLists.getFld_outlet_name(), orderLists.getFld_season());
    ft.add(R.id.content_frame, newFragment, "NewFragmentTag");
    ft.addToBackStack(null);
    ft.commit();
  }

  /**
   * The picker opens on today and writes the chosen date as dd-MM-yyyy into the given field. For
   * "to", the range runs from the from-date to today; otherwise the from-picker is capped at the
   * to-date or at today.
   */
  private void selectDate(final EditText editText, String str) {
    final Calendar myCalendar = Calendar.getInstance();
    final DatePickerDialog pickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat, Locale.US);
        editText.setText(dateFormat.format(myCalendar.getTime()));
      }

    }, myCalendar
        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
        myCalendar.get(Calendar.DAY_OF_MONTH));

    if (str.equals("to")) {
      try {
        if (etFromDate.getText().toString().trim().length() > 0) {

          // If the text does not parse as dd-MM-yyyy, the exception is logged and the to-picker
          // opens without either bound.
          Date mDate = new SimpleDateFormat("dd-MM-yyyy").parse(etFromDate.getText().toString());
          Calendar sDate = Calendar.getInstance();
          sDate.setTimeInMillis(mDate.getTime());
          pickerDialog.getDatePicker().setMinDate(sDate.getTimeInMillis());
          pickerDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
          // This is the only place fromDate is set. Until the to-picker has been opened with a
          // from-date present, the from-picker is capped at today.
          fromDate = true;
        }

      } catch (ParseException e) {
        e.printStackTrace();
      }


    } else {
      try {
        // Caps the from-date at the chosen to-date, so the range cannot be inverted once both ends
        // are set.
        if (fromDate && etToDate.getText().toString().trim().length() > 0) {
          Date mDate = new SimpleDateFormat("dd-MM-yyyy").parse(etToDate.getText().toString());
          Calendar sDate = Calendar.getInstance();
          sDate.setTimeInMillis(mDate.getTime());
          pickerDialog.getDatePicker().setMaxDate(sDate.getTimeInMillis());
        } else
          pickerDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
      } catch (ParseException e) {
        e.printStackTrace();
      }


    }


    pickerDialog.setTitle("Select Date");
    pickerDialog.show();
  }

  /**
   * Sends the new status for one order, with this user as empId and the remark as cancelRemark
   * (empty for approvals). On success it shows the server message, or a fallback if it is blank,
   * and reloads the list. On a failed status the message is shown but the list is not reloaded.
   */
  private void updateOrderStatus(String strRemark, String orderId, String status, String reportingToId) {
    final ProgressDialog dialog = new ProgressDialog(getActivity());
    dialog.setTitle(R.string.app_name);
    dialog.setMessage("Loading please wait..");
    dialog.setCancelable(false);
    dialog.show();

    Map<String, String> param = new HashMap<>();
    param.put("orderId", orderId);
    param.put("empId", strUserId);
    param.put("orderStatus", status);
    param.put("orderType", "Distributor");
    param.put("cancelRemark", strRemark);

    MyRetrofit.getRetrofitAPI().updateOrderStatus(param).enqueue(new Callback<BaseRetroResponse<String>>() {
      @Override
      public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
        dialog.dismiss();
        try {
          String statusMessage = "Something went wrong..!";
          if (response.body() != null && response.body().getStatus()) {
            statusMessage = (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                ? response.body().getMessage() : statusMessage;
            // The callback can arrive after the fragment is detached, so dialogs are shown only
            // while an activity is attached.
            if (getActivity() != null) {
              ClassGlobal.showWarningDialog(getActivity(), statusMessage, null);
            }
            getOrderList("");
          } else {
            statusMessage = (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                ? response.body().getMessage() : statusMessage;
            if (getActivity() != null) {
              ClassGlobal.showWarningDialog(getActivity(), statusMessage, null);
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
          if (getActivity() != null) {
            ClassGlobal.showWarningDialog(getActivity(), getActivity().getString(R.string.error_message), null);
          }
        }
      }

      @Override
      public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
        dialog.dismiss();
        if (getActivity() != null) {
          ClassGlobal.showWarningDialog(getActivity(), getActivity().getString(R.string.error_message), null);
        }
      }
    });

  }

  /**
   * Opens a full-width remark dialog. strOrdersId is forwarded to updateOrderStatus as the status
   * code, which orderCancel passes as "3".
   */
  private void orderStatus(String orderId, String strOrdersId, String reportingToId) {
    final Dialog dialog = new Dialog(getActivity());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    dialog.setContentView(R.layout.remark);
    dialog.setCancelable(false);

    final EditText remark = dialog.findViewById(R.id.etRemark);
    Button submit = dialog.findViewById(R.id.btnSubmit);
    Button btncanel = dialog.findViewById(R.id.btnCancel);

    submit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String strRemark = remark.getText().toString().trim();
        // The remark is trimmed first, so input of only spaces is rejected and the dialog stays
        // open.
        if (strRemark.isEmpty() && strRemark.equals("")) {
          Toast.makeText(getActivity(), "Please Enter Remark.!", Toast.LENGTH_SHORT).show();
        } else {
          updateOrderStatus(strRemark, orderId, strOrdersId, reportingToId);
          dialog.dismiss();
        }
      }
    });
    btncanel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });

    // The window attributes are copied and widened to MATCH_PARENT, then applied after show().
    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
    lp.copyFrom(dialog.getWindow().getAttributes());
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    dialog.show();
    dialog.getWindow().setAttributes(lp);

  }

  /**
   * Approval needs only a Yes confirmation. It sends status "1" with an empty remark and opens no
   * remark dialog.
   */
  @Override
  public void orderApproved(DistributorTransferOrderList orderLists) {
    final String orderId = orderLists.getFld_order_id();
    final String reportingToId = orderLists.getFld_emp_id();
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setMessage("Do you want to Approve this order ?");
    builder.setTitle("Order Status !");
    builder.setCancelable(false);
    builder.setPositiveButton("Yes", (dialog, which) -> {
      updateOrderStatus("", orderId, "1", reportingToId);
    });

    builder.setNegativeButton("No", (dialog, which) -> dialog.cancel());
    AlertDialog alert = builder.create();
    alert.show();
  }

  /**
   * Cancellation asks for confirmation, then opens the remark dialog; the update with status "3"
   * is sent only after a non-blank remark is submitted.
   */
  @Override
  public void orderCancel(DistributorTransferOrderList orderLists) {
    final String orderId = orderLists.getFld_order_id();
    final String reportingToId = orderLists.getFld_emp_id();
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setMessage("Do you want to Cancel this order ?");
    builder.setTitle("Order Status !");
    builder.setCancelable(false);
    builder.setPositiveButton("Yes", (dialog, which) -> {
      orderStatus(orderId, "3", reportingToId);
    });

    builder.setNegativeButton("No", (dialog, which) -> dialog.cancel());
    AlertDialog alert = builder.create();
    alert.show();
  }

  @Override
  public void orderComplaint(DistributorTransferOrderList orderLists) {

  }
}
